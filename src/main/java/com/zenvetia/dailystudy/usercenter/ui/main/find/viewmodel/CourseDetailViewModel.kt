package com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.OrderApi
import app.network2.ZenvetiaService
import com.zenvetia.dailystudy.usercenter.entity.CourseDetailEntity
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * The course goods' detail page (itemNo): the detail, and ordering it. A failed detail request posts
 * its message to errorLiveData; a failed order posts a result without an order number. Applying for
 * a course asks whether the user already holds it: then showAddTeacher is true and the teacher's
 * WeChat id and QR code (addTeacherData, addTeacherDataExt) are set; else it is false and the page
 * orders the course.
 */
class CourseDetailViewModel : ViewModel() {

    val courseDetailLiveData = MutableLiveData<CourseDetailEntity?>()
    val createOrderLiveData = MutableLiveData<CourseOrderResult?>()
    val errorLiveData = MutableLiveData<String?>()
    val showAddTeacher = MutableLiveData<Boolean?>()
    val addTeacherData = MutableLiveData<String?>()
    val addTeacherDataExt = MutableLiveData<String?>()

    private val api by lazy { ZenvetiaService.create(OrderApi::class.java) }

    fun loadCourseDetail(itemNo: String) {
        viewModelScope.launch {
            try {
                val resp = api.getCourseDetail(JSONObject().put("itemNo", itemNo))
                if (resp.isSuccess) courseDetailLiveData.value = resp.value else errorLiveData.value = resp.msg
            } catch (e: Exception) {
                errorLiveData.value = e.message
            }
        }
    }

    fun applyCourse(itemNo: String) {
        viewModelScope.launch {
            try {
                val resp = api.queryPaidInfo(JSONObject().put("itemNo", itemNo))
                val data = resp.value
                if (!resp.isSuccess || data == null) {
                    errorLiveData.value = resp.rsdesp
                    return@launch
                }
                addTeacherData.value = data.optString("wechatId")
                addTeacherDataExt.value = data.optString("qrCodeUrl")
                showAddTeacher.value = data.optBoolean("isMain")
            } catch (e: Exception) {
                errorLiveData.value = e.message
            }
        }
    }

    /** Orders the course itemNo of the course group groupId. */
    fun createOrder(groupId: Int, itemNo: String, mobile: String?, orderType: String, orderStyle: String) =
        createOrder(itemNo, mobile, orderType, orderStyle, groupId)

    fun createOrder(itemId: String, mobile: String?, orderType: String, orderStyle: String, groupId: Int? = null) {
        viewModelScope.launch {
            val body = JSONObject().put("itemNo", itemId).put("mobile", mobile.orEmpty())
                .put("orderType", orderType).put("orderStyle", orderStyle)
            if (groupId != null) body.put("groupId", groupId)
            createOrderLiveData.value = try {
                val resp = api.createOrder(body)
                CourseOrderResult(resp.value?.orderNumber.takeIf { resp.isSuccess }, resp.msg)
            } catch (e: Exception) {
                CourseOrderResult(null, null)
            }
        }
    }

    /** A created order's number, or the server's message when none was created. */
    class CourseOrderResult(val orderNumber: String?, val errorMsg: String?)
}
