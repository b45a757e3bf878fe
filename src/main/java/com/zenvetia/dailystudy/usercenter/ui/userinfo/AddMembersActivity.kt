/*
 * Shows a form for adding a family member, or for editing one passed in the launch intent under
 * "bundleData", and returns the saved member to the caller. onCreate starts the member-type fetch,
 * then sets row titles and hints, then fills the rows from the passed entity, then wires the
 * listeners. Pickers and dialogs write bold text into the rows, and that shown text is the only
 * copy of most answers. On save, validateInput checks the rows, the text is parsed back into a
 * FamilyMemberEntity, and membersModel.saveMember is called. A non-null saveResult is sent back as
 * RESULT_OK and the screen finishes.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.bigkoo.pickerview.builder.TimePickerBuilder
import viewbinding.ViewBindingDelegate
import com.zenvetia.appblogic.databinding.ActivityAddMembersBinding
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.dailystudy.usercenter.entity.FamilyMemberEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy.HealthySettingDialog
import app.common.OptionPicker
import app.common.TimeUtils2
import app.common.ToastUtils
import app.res.ArrayIds
import app.res.StringResources
import app.res2.StringIds
import java.util.Calendar

class AddMembersActivity : BaseActivity() {

    private val mViewBinding: ActivityAddMembersBinding by ViewBindingDelegate(ActivityAddMembersBinding::class.java, this)

    /**
     * Scoped to this activity through ViewModelProvider, so it outlives configuration changes. Its
     * memberTypes list feeds the edit-mode row, the type picker and the code lookup on save.
     */
    val membersModel: MembersModel by lazy {
        ViewModelProvider(this)[MembersModel::class.java]
    }

    /**
     * Null means add mode, and non-null means edit mode. Its id is copied into every saved entity,
     * so a new member is saved with a null id.
     */
    private val bundleEntity by lazy {
        intent.extras?.getParcelable<FamilyMemberEntity>("bundleData")
    }

    /**
     * When the extra is missing this is false, which hides the sport row and skips the sport check
     * in validateInput.
     */
    private val showSport by lazy {
        intent.extras?.getBoolean("bundleDataExt") ?: false
    }
    /**
     * Built on first use. The callback truncates with toInt, so 172.6 is shown as "172CM". The
     * wheel starts at the entity's height, truncated the same way, or at "160". Save strips "CM"
     * and calls toFloat, so the text must stay a number followed by that suffix.
     */
    private val heightDialog by lazy {
        HealthySettingDialog
            .create(this, { value, _ ->
                mViewBinding.height.infoContent.text = formatHtml("${value.toInt()}CM")
            }, bundleEntity?.height?.toInt()?.toString() ?: "160")
            .apply {
                setupWheel("USER_HEIGHT")
            }
    }
    /**
     * Starts at the entity's weight or at 50.0, passed as "50.0". The picked value is written as
     * is, followed by "KG", and save strips "KG" and parses the rest with toFloat.
     */
    private val weightDialog by lazy {
        HealthySettingDialog
            .create(this, { value, _ ->
                mViewBinding.weight.infoContent.text = formatHtml("$value" + "KG")
            }, (bundleEntity?.weight ?: 50.0).toString())
            .apply {
                setupWheel("WEIGHT")
            }
    }

    /**
     * The label at index i is saved as sport level i + 1 by showSportPicker.
     */
    private val sportLevel by lazy {
        resources.getStringArray(ArrayIds.sport_level)
    }

    /**
     * bindMemberInfo runs after initView because it overwrites row contents that initView gave
     * hints. setupListeners runs last and also registers the saveResult observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatisticsHelper.recordAction("addfamilymembers_page","addfamilymembers_page")
        loadData()
        initView()
        bindMemberInfo()
        setupListeners()
    }

    private fun loadData() {
        membersModel.fetchMemberTypes()
    }

    /**
     * Edit mode fills each row in the same text format the pickers write, because save parses that
     * text back. Add mode only sets the title and the button text.
     */
    private fun bindMemberInfo() {
        bundleEntity?.let { bundleEntity ->
            mViewBinding.pageTitle.text = getString(StringResources.al_add_member_info)
            // The row is filled each time the types list is delivered. A null memberType is
            // matched as code 0. If no code matches, the row is left empty, and validateInput then
            // rejects it unless the member is the self entry.
            membersModel.memberTypes.observe(this) {
                val temp = bundleEntity.memberType ?: 0
                val type = it.firstOrNull { temp == it.code }
                mViewBinding.memberInfo.infoContent.setText(formatHtml(type?.des ?: ""))
            }

            // Gender 0 shows the woman label, and any other value shows the man label. This is the
            // same mapping that the picker and the save handler use.
            bundleEntity.gender?.let {
                mViewBinding.gender.infoContent.text =
                    formatHtml(
                        if (bundleEntity.gender == 0)
                            getString(StringResources.birthday_divination_woman)
                        else getString(StringResources.birthday_divination_man)
                    )
            }
            mViewBinding.nickName.infoContent.setText(bundleEntity.name ?: "")
            // The timestamp is shown as a formatted date. Save sends that text unchanged as
            // updateBirthDay.
            bundleEntity.birth?.let {
                mViewBinding.birthday.infoContent.text = formatHtml(TimeUtils2.getDateByTimeStamp(it))
            }
            // A missing height or weight clears the row so that the hint shows, and validateInput
            // then demands a choice.
            bundleEntity.height?.let {
                mViewBinding.height.infoContent.visibility = View.VISIBLE
                mViewBinding.height.infoContent.text = formatHtml("${it.toInt()}CM")
            } ?: run {
                mViewBinding.height.infoContent.text = ""
            }
            bundleEntity.weight?.let {
                mViewBinding.weight.infoContent.visibility = View.VISIBLE
                mViewBinding.weight.infoContent.text = formatHtml("${it}KG")
            } ?: run {
                mViewBinding.weight.infoContent.text = ""
            }
            mViewBinding.saveButton.text = getString(StringResources.al_add_member_modify_info)
            // Rows that are not focusable act as buttons that open pickers instead of taking typed
            // input. The nickname row is left editable here.
            mViewBinding.height.infoContent.isFocusable = false
            mViewBinding.weight.infoContent.isFocusable = false
            mViewBinding.memberInfo.infoContent.isFocusable = false
            mViewBinding.gender.infoContent.isFocusable = false
            mViewBinding.birthday.infoContent.isFocusable = false
            mViewBinding.movement.infoContent.isFocusable = false
            // For the entry whose name equals the self label, the nickname cannot be edited and
            // the member-type row is hidden. validateInput skips the identity check for it, and
            // save keeps its original memberType.
            mViewBinding.nickName.infoContent.isEnabled = bundleEntity.name != getString(StringResources.al_my_selft)
            if (bundleEntity.name == getString(StringResources.al_my_selft)) {
                mViewBinding.memberInfo.root.visibility = View.GONE
                mViewBinding.nickName.infoArrow.visibility = View.INVISIBLE
                mViewBinding.nickName.infoContent.textSize = 16f
                mViewBinding.nickName.infoContent.setTextColor(Color.parseColor("#999999"))
            }
            //banner
            mViewBinding.banner.visibility = View.GONE
        } ?: run {
            mViewBinding.pageTitle.text = getString(StringResources.al_add_member)
            mViewBinding.saveButton.text = getString(StringResources.al_add_member_complete)
            mViewBinding.memberInfo.infoContent.isFocusable = false
            mViewBinding.gender.infoContent.isFocusable = false
            mViewBinding.height.infoContent.isFocusable = false
            mViewBinding.weight.infoContent.isFocusable = false
            mViewBinding.movement.infoContent.isFocusable = false
            //banner
            mViewBinding.banner.visibility = View.GONE
        }
    }

    /**
     * Index 0 is woman and index 1 is man, in the same order as the labels written to the row.
     */
    private fun showGenderPicker() {
        OptionPicker.Builder(this)
            .setCancelText(getString(StringResources.cancel))
            .setOptions(getString(StringIds.option_menu_woman_text), getString(StringIds.option_menu_man_text))
            .setCyclic(true)
            .setOnSelectListener(object : OptionPicker.OnOptionSelectedListener {
                override fun onOptionSelected(index: Int) {
                    mViewBinding.gender.infoContent.text =
                        formatHtml(
                            if (index == 0)
                                getString(StringResources.birthday_divination_woman)
                            else getString(StringResources.birthday_divination_man)
                        )
                }

                override fun onDismiss() {
                }
            }).build().show()
    }

    private fun showHeightDialog(view: View) {
        AndroidUtils.hideKeyboard(view)
        heightDialog.show()
    }

    /**
     * The option order is the order of memberTypes, so the selected index reads the same list back
     * to get its description.
     */
    private fun showMemberTypePicker() {
        OptionPicker.Builder(this)
            .setCancelText(getString(StringResources.cancel))
            .setOptionsOrNull(membersModel.memberTypes.value?.map { it.des }?.toTypedArray())
            .setOnSelectListener(object : OptionPicker.OnOptionSelectedListener {
                override fun onOptionSelected(index: Int) {
                    mViewBinding.memberInfo.infoContent.setText(formatHtml(membersModel.memberTypes.value?.get(index)?.des ?: ""))
                    onDismiss()
                }

                override fun onDismiss() {
                }
            }).build().show()
    }

    /**
     * Starts at 0 and changes only when the sport picker selects a level, so it is never loaded
     * from a passed entity. Picking the first label sets it to 1.
     */
    private var sport = 0
    private fun showSportPicker() {
        OptionPicker.Builder(this)
            .setCancelText(getString(StringResources.cancel))
            .setOptionArray(sportLevel)
            .setCyclic(true)
            .setOnSelectListener(object : OptionPicker.OnOptionSelectedListener {
                override fun onOptionSelected(index: Int) {
                    sport = index + 1
                    mViewBinding.movement.infoContent.text = sportLevel[index]
                }

                override fun onDismiss() {
                }
            }).build().show()
    }

    private fun showWeightDialog(view: View) {
        AndroidUtils.hideKeyboard(view)
        weightDialog.show()
    }

    /**
     * Checks the rows in order and stops at the first failure, which shows one toast and returns
     * false. An empty row means nothing was chosen, because only the pickers and bindMemberInfo
     * fill those rows. The nickname is trimmed and must be 1 to 8 characters long.
     */
    private fun validateInput(): Boolean {

        if (mViewBinding.memberInfo.infoContent.text.trim().isEmpty() && bundleEntity?.name != getString(StringResources.al_my_selft)) {
            ToastUtils.showToast(this@AddMembersActivity, getString(StringResources.al_add_member_select_identity))
            return false
        }

        if (mViewBinding.gender.infoContent.text.isEmpty()) {
            ToastUtils.showToast(this@AddMembersActivity, getString(StringResources.al_add_member_select_sex))
            return false
        }

        if (mViewBinding.nickName.infoContent.text.trim().isEmpty()) {
            ToastUtils.showToast(this@AddMembersActivity, getString(StringResources.al_add_member_select_nickname))
            return false
        }

        if (mViewBinding.nickName.infoContent.text.trim().length > 8) {
            ToastUtils.showToast(this@AddMembersActivity, getString(StringResources.al_add_member_nickname_tips))
            return false
        }

        if (mViewBinding.birthday.infoContent.text.isEmpty()) {
            ToastUtils.showToast(this@AddMembersActivity, getString(StringResources.al_add_member_select_birthday))
            return false
        }

        if (mViewBinding.height.infoContent.text.isEmpty()) {
            ToastUtils.showToast(this@AddMembersActivity, getString(StringResources.al_add_member_select_height))
            return false
        }

        if (mViewBinding.weight.infoContent.text.isEmpty()) {
            ToastUtils.showToast(this@AddMembersActivity, getString(StringResources.al_add_member_select_weight))
            return false
        }

        // When the sport row is hidden, every other check has already passed, so the form is
        // valid.
        if (!showSport) {
            return true
        }

        if (mViewBinding.movement.infoContent.text.isNotEmpty()) {
            return true
        }

        ToastUtils.showToast(this@AddMembersActivity, getString(StringResources.al_add_member_select_sport_amount))

        return false
    }

    /**
     * Shown values go through here, except the nickname: save code reads the plain text back,
     * and the parse would change a name's &, < and runs of spaces.
     */
    private fun formatHtml(s: String): Spanned {
        return Html.fromHtml("<b>${s}</b>")

    }

    /**
     * Hints get a 14dp size span. The same span object is set on both strings, and each row
     * receives its own SpannableString copy.
     */
    private fun initView() {
        with(mViewBinding) {
            memberInfo.infoTitle.text = resources.getString(StringResources.add_members_member)
            gender.infoTitle.text = resources.getString(StringResources.add_members_gender)
            nickName.infoTitle.text = resources.getString(StringResources.add_members_nickname)
            birthday.infoTitle.text = resources.getString(StringResources.add_members_birthday)
            height.infoTitle.text = resources.getString(StringResources.add_members_height)
            weight.infoTitle.text = resources.getString(StringResources.add_members_weight)
            movement.infoTitle.text = resources.getString(StringResources.add_members_sport)

            val text = SpannableString(getString(StringResources.usercenter_please_select))
            val text1 = SpannableString(getString(StringResources.al_please_input))
            val textSizeSpan = AbsoluteSizeSpan(14, true)
            text.setSpan(textSizeSpan, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text1.setSpan(textSizeSpan, 0, text1.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            memberInfo.infoContent.hint = SpannableString(text)
            gender.infoContent.hint = SpannableString(text)
            nickName.infoContent.hint = SpannableString(text1)
            birthday.infoContent.hint = SpannableString(text)
            // Turning off focus in touch mode makes a tap reach the click listener, which opens
            // the date picker instead of the keyboard.
            birthday.infoContent.isFocusableInTouchMode = false
            height.infoContent.hint = SpannableString(text)
            weight.infoContent.hint = SpannableString(text)
            movement.infoContent.hint = SpannableString(text)
            movement.root.visibility = if (showSport) View.VISIBLE else View.GONE
        }
    }

    /**
     * Rebuilt from the rows on every save tap that passes validation.
     */
    private var editedEntity: FamilyMemberEntity? = null

    private fun setupListeners() {
        with(mViewBinding) {

            nickName.infoContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // Bold is used only while there is typed text, so the empty row shows its hint in
                // the default typeface.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if ((s?.length ?: 0) > 0) {
                        nickName.infoContent.typeface = Typeface.DEFAULT_BOLD
                    } else {
                        nickName.infoContent.typeface = Typeface.DEFAULT
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })

            // Pushes the back button 20dp down from its default position.
            DensityUtils2.setMarginTop(personInfoBack, DensityUtils2.dpToPx(20).toInt())
            personInfoBack.setOnClickListener {
                finish()
            }
            height.infoContent.setOnClickListener {
                showHeightDialog(it)
            }

            height.infoArrow.setOnClickListener {
                showHeightDialog(it)
            }

            weight.infoContent.setOnClickListener {
                showWeightDialog(it)
            }

            weight.infoArrow.setOnClickListener {
                showWeightDialog(it)
            }

            memberInfo.infoArrow.setOnClickListener {
                showMemberTypePicker()
            }

            memberInfo.infoContent.setOnClickListener {
                showMemberTypePicker()
            }

            gender.infoContent.setOnClickListener {
                showGenderPicker()
            }

            gender.infoArrow.setOnClickListener {
                showGenderPicker()
            }

            movement.infoArrow.setOnClickListener {
                showSportPicker()
            }

            movement.infoContent.setOnClickListener {
                showSportPicker()
            }

            // Builds the entity entirely from the shown text. The member type is found by matching
            // the row text to a description, so a description that formatHtml's parse changes
            // would yield a null code. Gender is 0 only if the text equals the woman label, and is
            // otherwise 1. For example, "172CM" becomes 172.0f. Sport is set only when its row is
            // shown.
            mViewBinding.saveButton.setOnClickListener {
                if (validateInput()) {
                    editedEntity = FamilyMemberEntity()
                    editedEntity?.id = bundleEntity?.id
                    editedEntity?.memberType =
                        if (bundleEntity?.name == getString(StringResources.al_my_selft)) {
                            bundleEntity?.memberType
                        } else {
                            membersModel.memberTypes.value
                                ?.firstOrNull { memberInfo.infoContent.text.toString() == it.des }
                                ?.code
                        }
                    editedEntity?.gender =
                        if (gender.infoContent.text.toString() == getString(StringResources.birthday_divination_woman)) 0 else 1
                    editedEntity?.name = nickName.infoContent.text.toString().trim()
                    editedEntity?.updateBirthDay = birthday.infoContent.text.toString()
                    editedEntity?.height = height.infoContent.text?.toString()?.removeSuffix("CM")?.toFloat()
                    editedEntity?.weight = weight.infoContent.text?.toString()?.removeSuffix("KG")?.toFloat()
                    if (showSport) {
                        editedEntity?.sport = sport
                    }
                    // The add and edit cases make the same call. The only difference carried is
                    // the id, which stays null in add mode.
                    editedEntity?.let { entity ->
                        if (bundleEntity == null) {
                            membersModel.saveMember(entity)
                        } else {
                            membersModel.saveMember(entity)
                        }
                    }
                }
            }
        }

        // A null result is ignored and the screen stays open. A non-null result is returned under
        // the same "bundleData" key that start() uses for input.
        membersModel.saveResult.observe(this) {
            it?.let {
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtras(Bundle().apply {
                        putParcelable("bundleData", it)
                    })
                })
                finish()
            }
        }

        // Calendar months are zero-based, so the picker opens at 1 January 1990 and allows dates
        // from 1 January 1900 up to now. Only the year, month and day wheels are shown, and a tap
        // outside does not cancel. If formatting returns null, the row is left unchanged.
        mViewBinding.birthday.infoContent.setOnClickListener {
            DensityUtils.hideSoftInput(this, mViewBinding.birthday.infoContent)
            val instance =
                Calendar.getInstance().apply {
                    this.set(1990,0,1)
                }
            val instanceMin =
                Calendar.getInstance().apply {
                    this.set(1900,0,1)
                }
            TimePickerBuilder(this) { date, _ ->
                val dateString = TimeUtils2.formatDate(date)
                if (dateString != null) {
                    mViewBinding.birthday.infoContent.text = formatHtml(dateString)
                }
            }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText(getString(StringResources.cancel))//取消按钮文字
                .setSubmitText(getString(StringResources.confirm))//确认按钮文字
                .setDate(instance)
                .setRangeDate(instanceMin, Calendar.getInstance())
                .setOutSideCancelable(false)
                .build()
                .show()
        }
    }

    companion object Navigator {
        /**
         * Request code 1000 identifies this screen's result in the caller's onActivityResult. A
         * null entity opens add mode, and ext controls whether the sport row is shown.
         */
        fun start(mContext: Activity, entity: FamilyMemberEntity? = null, ext: Boolean? = false){
            val intent = Intent(mContext,AddMembersActivity::class.java)
            intent.putExtra("bundleData",entity)
            intent.putExtra("bundleDataExt",ext)
            mContext.startActivityForResult(intent,1000)
        }
    }
}
