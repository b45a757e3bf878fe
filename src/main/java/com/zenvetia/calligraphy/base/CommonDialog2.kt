/*
 * Lays out a confirm dialog in code from the Builder it is given. Builder only records values into
 * its internal fields, and create hands the builder itself to the dialog. onCreate reads those
 * fields when the dialog is first shown, so settings changed between create and show still apply.
 * The many setter names all lead to one setter per field, and the last call for a field wins.
 */
package com.zenvetia.calligraphy.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * The app's confirm dialog: a title, a message (and an optional second message) and up to two
 * buttons. Tapping a button runs its listener and closes the dialog. A button without text is
 * left out, except the positive one, which falls back to the system's "OK".
 */
class CommonDialog2 private constructor(context: Context, private val spec: Builder) : Dialog(context) {

    /**
     * Runs on the first show, not at create. Every spec value, listeners included, is copied into
     * the views here, so builder changes after the first show have no effect.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 20dp on every side in pixels; at density 2.75 that is 55.
        val pad = dp(20)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
        }
        // Null or empty text adds no view at all, so an unset title or second message leaves no
        // gap. Each added text keeps 12dp below it.
        fun addText(text: CharSequence?, sizeSp: Float, gravity: Int, color: Int) {
            if (text.isNullOrEmpty()) return
            root.addView(TextView(context).apply {
                this.text = text
                this.gravity = gravity
                setTextColor(color)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
                setPadding(0, 0, 0, dp(12))
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // The title is always centered; spec.gravity only aligns the message and the second
        // message.
        addText(spec.title, 18f, Gravity.CENTER, Color.BLACK)
        addText(spec.message, 15f, spec.gravity, Color.DKGRAY)
        addText(spec.subMessage, 13f, spec.gravity, Color.GRAY)
        val buttons = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        // Each button gets width 0 and weight 1, so the buttons split the row evenly and a lone
        // positive button fills it. A color of 0 keeps the button's default text color, since 0 is
        // never a valid color resource.
        fun addButton(text: CharSequence?, listener: View.OnClickListener?, @ColorRes color: Int = 0) {
            buttons.addView(Button(context).apply {
                this.text = text
                if (color != 0) setTextColor(ContextCompat.getColor(context, color))
                // The button's listener runs first and dismiss after, so a dismiss listener fires
                // only once the click has been handled. A null listener makes the button just
                // close the dialog.
                setOnClickListener { view ->
                    listener?.onClick(view)
                    dismiss()
                }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        // Added first so it sits on the left; with no negative text, the negative listener is
        // never used.
        if (!spec.negativeText.isNullOrEmpty()) addButton(spec.negativeText, spec.negativeListener)
        // The positive button is always present. Null or empty text falls back to the system OK
        // string, and only this button takes positiveTextColor.
        addButton(if (spec.positiveText.isNullOrEmpty()) context.getString(android.R.string.ok) else spec.positiveText, spec.positiveListener, spec.positiveTextColor)
        root.addView(buttons)
        setContentView(root)
        // Clears the default window background so only the root's white panel shows.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With false, back and outside taps no longer close the dialog; the buttons still do.
        setCancelable(spec.cancelable)
        // Left unset when none was given. Once set, it fires for button taps, cancels and dismiss
        // calls alike.
        spec.dismissListener?.let { setOnDismissListener(it) }
    }

    /**
     * Truncates; 12dp at density 1.5 gives 18 px.
     */
    private fun dp(value: Int) = (value * context.resources.displayMetrics.density).toInt()

    /**
     * Collects the dialog's texts and listeners. The screens use several names for each setting;
     * each name sets the same field.
     */
    open class Builder(private val context: Context) {
        internal var title: CharSequence? = null
        internal var message: CharSequence? = null
        internal var subMessage: CharSequence? = null
        // Aligns the message and the second message only; CENTER until changed.
        internal var gravity: Int = Gravity.CENTER
        internal var positiveText: CharSequence? = null
        internal var negativeText: CharSequence? = null
        internal var positiveListener: View.OnClickListener? = null
        internal var negativeListener: View.OnClickListener? = null
        // 0 means no color was chosen, and the button keeps its default text color.
        @ColorRes internal var positiveTextColor: Int = 0
        internal var dismissListener: DialogInterface.OnDismissListener? = null
        // When true, back and outside taps close the dialog.
        internal var cancelable: Boolean = true

        // Resolves the string against the builder's context when the setter is called, not when
        // the dialog is shown.
        private fun text(@StringRes id: Int): String = context.getString(id)

        fun setTitle(title: CharSequence?) = apply { this.title = title }
        fun setTitle(@StringRes id: Int) = setTitle(text(id))
        fun setTitleRes(@StringRes id: Int) = setTitle(text(id))
        fun setTitleText(title: CharSequence?) = setTitle(title)
        fun title(title: CharSequence?) = setTitle(title)
        fun title(@StringRes id: Int) = setTitle(text(id))

        fun setMessage(message: CharSequence?) = apply { this.message = message }
        fun setMessage(@StringRes id: Int) = setMessage(text(id))
        fun setMessageRes(@StringRes id: Int) = setMessage(text(id))
        fun setMessageText(message: CharSequence?) = setMessage(message)
        fun setContent(message: CharSequence?) = setMessage(message)
        fun setContent(@StringRes id: Int) = setMessage(text(id))
        fun setContentRes(@StringRes id: Int) = setMessage(text(id))
        fun message(message: CharSequence?) = setMessage(message)
        fun message(@StringRes id: Int) = setMessage(text(id))
        fun messageRes(@StringRes id: Int) = setMessage(text(id))
        fun content(message: CharSequence?) = setMessage(message)
        fun contentRes(@StringRes id: Int) = setMessage(text(id))
        // Takes only a string resource; there is no text form for the second message.
        fun setSubMessage(@StringRes id: Int) = apply { subMessage = text(id) }

        fun setGravity(gravity: Int) = apply { this.gravity = gravity }
        fun setContentGravity(gravity: Int) = setGravity(gravity)
        fun forContentTextAlignment(gravity: Int) = setGravity(gravity)
        fun setMessageGravity(gravity: Int) = setGravity(gravity)
        fun gravity(gravity: Int) = setGravity(gravity)
        fun contentGravity(gravity: Int) = setGravity(gravity)

        // Null or empty is allowed here; onCreate then shows the system OK text instead.
        fun setPositiveText(text: CharSequence?) = apply { positiveText = text }
        fun setPositiveText(@StringRes id: Int) = setPositiveText(text(id))
        fun setPositiveTextRes(@StringRes id: Int) = setPositiveText(text(id))
        fun setPositiveButton(text: CharSequence?) = setPositiveText(text)
        fun setPositiveButton(@StringRes id: Int) = setPositiveText(text(id))
        fun setPositiveButtonRes(@StringRes id: Int) = setPositiveText(text(id))
        fun setRightButton(@StringRes id: Int) = setPositiveText(text(id))
        fun setRightButtonRes(@StringRes id: Int) = setPositiveText(text(id))
        fun setRightButtonText(@StringRes id: Int) = setPositiveText(text(id))
        fun setRightText(@StringRes id: Int) = setPositiveText(text(id))
        fun setConfirmText(text: CharSequence?) = setPositiveText(text)
        fun positiveText(text: CharSequence?) = setPositiveText(text)
        fun positiveText(@StringRes id: Int) = setPositiveText(text(id))
        fun positiveButton(@StringRes id: Int) = setPositiveText(text(id))

        // Null or empty here leaves the negative button out of the dialog.
        fun setNegativeText(text: CharSequence?) = apply { negativeText = text }
        fun setNegativeText(@StringRes id: Int) = setNegativeText(text(id))
        fun setNegativeTextRes(@StringRes id: Int) = setNegativeText(text(id))
        fun setNegativeButton(text: CharSequence?) = setNegativeText(text)
        fun setNegativeButton(@StringRes id: Int) = setNegativeText(text(id))
        fun setNegativeButtonRes(@StringRes id: Int) = setNegativeText(text(id))
        fun setLeftButton(@StringRes id: Int) = setNegativeText(text(id))
        fun setLeftButtonRes(@StringRes id: Int) = setNegativeText(text(id))
        fun setLeftButtonText(@StringRes id: Int) = setNegativeText(text(id))
        fun setLeftText(@StringRes id: Int) = setNegativeText(text(id))
        fun setCancelText(text: CharSequence?) = setNegativeText(text)
        fun negativeText(text: CharSequence?) = setNegativeText(text)
        fun negativeText(@StringRes id: Int) = setNegativeText(text(id))
        fun negativeButton(@StringRes id: Int) = setNegativeText(text(id))

        fun setPositiveListener(listener: View.OnClickListener?) = apply { positiveListener = listener }
        fun setPositiveClickListener(listener: View.OnClickListener?) = setPositiveListener(listener)
        fun setPositiveClick(listener: View.OnClickListener?) = setPositiveListener(listener)
        fun setPositiveButtonClickListener(listener: View.OnClickListener?) = setPositiveListener(listener)
        fun setRightButtonClickListener(listener: View.OnClickListener?) = setPositiveListener(listener)
        fun setRightButtonClick(listener: View.OnClickListener?) = setPositiveListener(listener)
        fun setRightClickListener(listener: View.OnClickListener?) = setPositiveListener(listener)
        fun setOnConfirmListener(listener: View.OnClickListener?) = setPositiveListener(listener)
        fun onPositiveClick(listener: View.OnClickListener?) = setPositiveListener(listener)
        fun positiveClick(listener: View.OnClickListener?) = setPositiveListener(listener)
        fun onPositive(listener: View.OnClickListener?) = setPositiveListener(listener)
        fun positiveListener(listener: View.OnClickListener?) = setPositiveListener(listener)
        fun positiveClickListner(listener: View.OnClickListener?) = setPositiveListener(listener)

        fun setPositiveTextColor(@ColorRes color: Int) = apply { positiveTextColor = color }

        fun setNegativeListener(listener: View.OnClickListener?) = apply { negativeListener = listener }
        fun onNegative(listener: View.OnClickListener?) = setNegativeListener(listener)
        fun setNegativeClick(listener: View.OnClickListener?) = setNegativeListener(listener)

        fun onDismiss(listener: DialogInterface.OnDismissListener?) = apply { dismissListener = listener }

        fun setCancelable(cancelable: Boolean) = apply { this.cancelable = cancelable }

        // Each call makes a new dialog sharing this builder, so changes to the builder reach every
        // dialog not yet shown.
        fun create(): CommonDialog2 = CommonDialog2(context, this)
        fun build(): CommonDialog2 = create()
        // Creates and shows in one step and returns the shown dialog, so it can be dismissed
        // later.
        fun show(): CommonDialog2 = create().also { it.show() }
    }

    /** The builder the permission screens use: the same settings as Builder. */
    class PermissionDialogBuilder(context: Context) : Builder(context)

    /** The builder the course screens use: the same settings as Builder. */
    class AlertDialogBuilder(context: Context) : Builder(context)
}
