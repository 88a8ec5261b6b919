package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import app.approval.related.ActionClickListener
import app.util3.TextUtils2
import app.util3.getThemeAttr
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.DialogItemChoiceBinding

class ChoiceDialog(
    context: Context,
    title: String = "",
    titleHighLightText: String = "",
    message: String = "",
    messageHighLightText: String = "",
    buttonCount: Int = 2,
    cancelBtnText: String = context.getString(R.string.cancel2),
    cancelTextColor: Int = context.getThemeAttr(R.color.gray_494949),
    okBtnText: String = context.getString(R.string.yes),
    okTextColor: Int = context.getThemeAttr(R.color.red_FF3C30),
    thirdBtnText: String = "",
    onThirdClick: (() -> Unit)? = null,
    showRadioGroup: Boolean = false,
    cancelable: Boolean = true,
    radioBtnTextArr: List<String> = ArrayList(),
    onCancelClick: (() -> Unit)? = null,
    onOkClick: ((DialogItemChoiceBinding) -> Unit)? = null
) : Dialog(context) {

    companion object {
        val defaultValue = 0
    }

    init {
        val binding = DialogItemChoiceBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setCancelable(cancelable)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // An empty title hides the title view but still sets its text.
        if (title.isEmpty()) binding.tvTitle.visibility = View.GONE
        binding.tvTitle.text = TextUtils2.highlightKeyword(
            dstText = title,
            context = context,
            highlightText = titleHighLightText
        )

        binding.tvMessage.text =
            TextUtils2.highlightKeyword(message, context, messageHighLightText)

        // Buttons appear cumulatively: a count of 1 shows OK only, 2 adds the cancel button, and 3
        // or more add the third button; a count of 0 or less shows no buttons.
        if (buttonCount > defaultValue) {
            binding.btnOk.visibility = View.VISIBLE
            binding.btnOk.text = okBtnText
            binding.btnOk.setTextColor(okTextColor)
            // onOkClick receives the binding so it can read the state of the radio buttons.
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
            // Type 0 makes ClickHandler dismiss this dialog and then invoke onCancelClick.
            binding.quest.setOnClickListener(ClickHandler(this, onCancelClick, 0))
        }

        if (buttonCount > 2) {
            binding.btnThird.visibility = View.VISIBLE
            binding.btnThird.text = thirdBtnText
            binding.btnThird.setOnClickListener(ActionClickListener(this, onThirdClick, 2))
        }

        if (showRadioGroup) {
            binding.radioGroup.visibility = View.VISIBLE
            // Only the first two labels are used; with fewer entries the layout text stays in
            // place for the missing buttons.
            if (radioBtnTextArr.isNotEmpty()) binding.rbFirst.text = radioBtnTextArr[0]
            if (radioBtnTextArr.size > 1) binding.rbSecond.text = radioBtnTextArr[1]
        }
    }
}
