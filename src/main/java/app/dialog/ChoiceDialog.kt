/*
 * Builds a confirmation dialog from the DialogItemChoiceBinding layout, with title and message
 * passed through highlightKeyword, up to three buttons chosen by buttonCount and an optional
 * two-option radio group. All wiring happens once in init. The OK button gets a
 * ChoiceOkClickListener holding onOkClick and the binding. The cancel button gets a ClickHandler
 * of type 0, which dismisses and then runs onCancelClick, and the third button an
 * ActionClickListener holding onThirdClick.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.approval.related.ActionClickListener
import app.util3.TextUtils2
import app.util3.TextUtils2.highlightKeyword
import app.util3.getThemeAttr
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.DialogItemChoiceBinding

/**
 * buttonCount 0 shows no buttons, 1 only OK, 2 adds cancel, and 3 or more adds the third. In the
 * Java form, a null string whose bit is clear becomes "". onThirdClick, showRadioGroup and both
 * click callbacks pass through whatever the bits say, and onDismissCallback is always null.
 * Example: defaults = 320 (bits 6 and 8) takes the cancel and yes strings from resources.
 */
class ChoiceDialog(
    context: Context,
    title: String = "",
    titleHighLightText: String = "",
    message: String = "",
    messageHighLightText: String = "",
    buttonCount: Int = 2,
    cancelBtnText: String = context.getString(R.string.cancel),
    cancelTextColor: Int = context.getThemeAttr(R.color.gray_494949),
    okBtnText: String = context.getString(R.string.yes),
    okTextColor: Int = context.getThemeAttr(R.color.red_FF3C30),
    thirdBtnText: String = "",
    onThirdClick: (() -> Unit)? = null,
    showRadioGroup: Boolean = false,
    cancelable: Boolean = true,
    radioBtnTextArr: List<String> = ArrayList(),
    onCancelClick: (() -> Unit)? = null,
    /** Runs whenever the dialog goes away, by a button or by cancelling. */
    onDismissCallback: (() -> Unit)? = null,
    onOkClick: ((Int) -> Unit)? = null
) : Dialog(context) {

    /**
     * The form Java callers use: every parameter whose bit is set in [defaults] (the context is
     * bit 0, onOkClick bit 16) takes its default value.
     */
    constructor(
        context: Context, title: String?, titleHighLightText: String?, message: String?,
        messageHighLightText: String?, buttonCount: Int, cancelBtnText: String?, cancelTextColor: Int,
        okBtnText: String?, okTextColor: Int, thirdBtnText: String?, onThirdClick: (() -> Unit)?,
        showRadioGroup: Boolean, cancelable: Boolean, radioBtnTextArr: List<String>?,
        onCancelClick: (() -> Unit)?, onOkClick: ((Int) -> Unit)?, defaults: Int
    ) : this(
        context,
        if (defaults and (1 shl 1) != 0) "" else title.orEmpty(),
        if (defaults and (1 shl 2) != 0) "" else titleHighLightText.orEmpty(),
        if (defaults and (1 shl 3) != 0) "" else message.orEmpty(),
        if (defaults and (1 shl 4) != 0) "" else messageHighLightText.orEmpty(),
        if (defaults and (1 shl 5) != 0) 2 else buttonCount,
        if (defaults and (1 shl 6) != 0) context.getString(R.string.cancel) else cancelBtnText.orEmpty(),
        if (defaults and (1 shl 7) != 0) context.getThemeAttr(R.color.gray_494949) else cancelTextColor,
        if (defaults and (1 shl 8) != 0) context.getString(R.string.yes) else okBtnText.orEmpty(),
        if (defaults and (1 shl 9) != 0) context.getThemeAttr(R.color.red_FF3C30) else okTextColor,
        if (defaults and (1 shl 10) != 0) "" else thirdBtnText.orEmpty(),
        onThirdClick,
        showRadioGroup,
        if (defaults and (1 shl 13) != 0) true else cancelable,
        radioBtnTextArr ?: ArrayList(),
        onCancelClick,
        onOkClick = onOkClick
    )

    companion object {
        // Threshold for buttonCount: any count above 0 shows the OK button.
        val defaultValue = 0
    }

    init {
        // Registered first, so the callback is in place for every later dismiss, including the one
        // the cancel button's ClickHandler makes.
        onDismissCallback?.let { callback -> setOnDismissListener { callback() } }
        val binding = DialogItemChoiceBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setCancelable(cancelable)

        // Replaces the default dialog window background with a transparent one, so only the
        // inflated layout draws a background.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // An empty title hides the view; the text is still assigned below, which changes nothing
        // visible.
        if (title.isEmpty()) binding.tvTitle.visibility = View.GONE
        binding.tvTitle.text = title.highlightKeyword(
            context = context,
            keyword = titleHighLightText
        )

        binding.tvMessage.text =
            message.highlightKeyword(context, messageHighLightText)

        if (buttonCount > defaultValue) {
            binding.btnOk.visibility = View.VISIBLE
            binding.btnOk.text = okBtnText
            binding.btnOk.setTextColor(okTextColor)
            binding.btnOk.setOnClickListener(
                ChoiceOkClickListener(
                    this, onOkClick, binding
                )
            )
        }

        if (buttonCount > 1) {
            binding.quest.visibility = View.VISIBLE
            binding.quest.text = cancelBtnText
            binding.quest.setTextColor(cancelTextColor)
            binding.quest.setOnClickListener(ClickHandler(this, onCancelClick, 0))
        }

        // The third button keeps its text colour from the layout, since no colour parameter exists
        // for it.
        if (buttonCount > 2) {
            binding.btnThird.visibility = View.VISIBLE
            binding.btnThird.text = thirdBtnText
            binding.btnThird.setOnClickListener(ActionClickListener(this, onThirdClick, 2))
        }

        // Only the first two entries of radioBtnTextArr are used: with an empty list both radio
        // buttons keep their layout text, and extra entries are ignored.
        if (showRadioGroup) {
            binding.radioGroup.visibility = View.VISIBLE
            if (radioBtnTextArr.isNotEmpty()) binding.rbFirst.text = radioBtnTextArr[0]
            if (radioBtnTextArr.size > 1) binding.rbSecond.text = radioBtnTextArr[1]
        }
    }
}
