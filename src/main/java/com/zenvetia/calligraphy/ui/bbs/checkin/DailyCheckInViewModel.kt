package com.zenvetia.calligraphy.ui.bbs.checkin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.ui.bbs.BBSBaseViewModel
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.getDailyCheckIn
import kotlinx.coroutines.launch

/**
 * The daily cards of DailyCheckInDialog and DailyCheckInActivity. The activity's pager is endless
 * and starts at CENTER: the card there is the start card (the one handed in, or the one of the
 * given show date, or today's when none is given); the page left of a card shows its previousDate,
 * the page right of it its nextDate, each fetched once its neighbour towards CENTER is there.
 */
class DailyCheckInViewModel(repo: BbsApiService) : BBSBaseViewModel(repo) {

    private val pages = HashMap<Int, MutableLiveData<DailyCheckInDataObject>>()
    private val loading = HashSet<Int>()
    private var startDate: String? = null
    private var currentPosition = CENTER
    private var dataLoaded = false

    private val previousEnabled = MutableLiveData<Boolean>()
    private val nextEnabled = MutableLiveData<Boolean>()
    private val loadingState = MutableLiveData<Boolean>()
    private val imageUrls = MutableLiveData<List<String?>?>()

    fun previousEnabled() = previousEnabled
    fun nextEnabled() = nextEnabled
    fun getHasPrevious() = previousEnabled
    fun canSlideLeft(): LiveData<Boolean> = previousEnabled
    fun canSlideRight(): LiveData<Boolean> = nextEnabled
    fun showLeftButton(): LiveData<Boolean> = previousEnabled
    fun loadingState() = loadingState
    fun imageUrls(): LiveData<List<String?>?> = imageUrls
    fun isDataLoaded() = dataLoaded
    fun markLoaded(loaded: Boolean) {
        dataLoaded = loaded
    }

    /** The start card (today's for the dialog). */
    fun getCheckInData(): MutableLiveData<DailyCheckInDataObject>? = getDailyData(CENTER, false)

    fun loadCheckInData() = loadByShowDate(null)

    fun initData(dataObject: DailyCheckInDataObject) {
        getDailyData(CENTER, false).value = dataObject
    }

    fun loadByShowDate(showDate: String?) {
        startDate = showDate
        getDailyData(CENTER, true)
    }

    fun clearData() {
        pages.clear()
        dataLoaded = false
    }

    fun onPageChanged(position: Int, reset: Boolean) {
        currentPosition = position
        setCurrentData(pages[position]?.value)
    }

    fun setCurrentData(dataObject: DailyCheckInDataObject?) {
        previousEnabled.value = !dataObject?.previousDate.isNullOrEmpty()
        nextEnabled.value = !dataObject?.nextDate.isNullOrEmpty()
    }

    /** The card of a pager position; with load, it is fetched once the card it follows from is there. */
    fun getDailyData(position: Int, load: Boolean): MutableLiveData<DailyCheckInDataObject> =
        pages.getOrPut(position) { MutableLiveData() }.also { if (load) fill(position) }

    private fun fill(position: Int) {
        val page = pages[position] ?: return
        if (page.value != null || position in loading) return
        val showDate = when {
            position == CENTER -> startDate
            position < CENTER -> pages[position + 1]?.value?.previousDate?.takeIf { it.isNotEmpty() } ?: return
            else -> pages[position - 1]?.value?.nextDate?.takeIf { it.isNotEmpty() } ?: return
        }
        loading += position
        viewModelScope.launch {
            val resp = getDailyCheckIn(showDate)
            loading -= position
            if (!resp.isSuccessDataNotNull()) {
                toastMessage.value = resp.error
                return@launch
            }
            page.value = resp.value
            imageUrls.value = pages.values.mapNotNull { it.value?.picUrl }
            if (position == currentPosition) setCurrentData(resp.value)
            fill(position - 1)
            fill(position + 1)
        }
    }

    companion object {
        /** The middle of the endless pager (Integer.MAX_VALUE / 2), where it starts. */
        const val CENTER = 1073741823
    }
}
