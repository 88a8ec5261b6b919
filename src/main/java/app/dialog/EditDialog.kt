/*
 * Shows a text input dialog and lets the caller react to edits and to confirmation. init fills the
 * label, message, initial text, hint and an optional length limit, then posts a
 * ShowKeyboardRunnable carrying the selection range. InputWatcher reads the public binding to
 * toggle the clear button and passes trimmed text to textChangedListener. ConfirmClickListener
 * handles OK with onConfirm and dismissOnConfirm. validateName, when the caller runs it with the
 * current text, shows or hides the error and enables OK.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.view.View
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.DialogEditBinding

/**
 * selectionEnd defaults to the initial text's length, so with selectionStart 0 the range spans the
 * whole text. In the Java form, a set bit 8 recomputes it after initialText's own defaulting:
 * initialText "report" with defaults 256 gives 6, and with bit 4 also set gives 0. titleResId is
 * never shown as a title; only validateName uses it, as message text.
 */
class EditDialog(
    activity: Activity,
    labelResId: Int = 0,
    val messageResId: Int = 0,
    val titleResId: Int = 0,
    val initialText: String? = null,
    var hint: String? = null,
    selectionStart: Int = 0,
    maxLength: Int = 0,
    selectionEnd: Int = initialText?.length ?: 0,
    cancelable: Boolean = true,
    okBtnText: String = activity.getString(R.string.save),
    dismissOnConfirm: Boolean = true,
    textChangedListener: ((String, EditDialog) -> Unit)? = null,
    onConfirm: ((String, EditDialog) -> Unit)? = null
) : Dialog(activity) {
    /**
     * A plain field so InputWatcher can reach btnClear and btnOk.
     */
    @JvmField
    val binding: DialogEditBinding

    /**
     * The form Java callers use: every parameter whose bit is set in [defaults] (the activity is
     * bit 0, onConfirm bit 13) takes its default value.
     */
    constructor(
        activity: Activity, labelResId: Int, messageResId: Int, titleResId: Int, initialText: String?,
        hint: String?, selectionStart: Int, maxLength: Int, selectionEnd: Int, cancelable: Boolean,
        okBtnText: String?, dismissOnConfirm: Boolean, textChangedListener: ((String, EditDialog) -> Unit)?,
        onConfirm: ((String, EditDialog) -> Unit)?, defaults: Int
    ) : this(
        activity,
        if (defaults and (1 shl 1) != 0) 0 else labelResId,
        if (defaults and (1 shl 2) != 0) 0 else messageResId,
        if (defaults and (1 shl 3) != 0) 0 else titleResId,
        if (defaults and (1 shl 4) != 0) null else initialText,
        if (defaults and (1 shl 5) != 0) null else hint,
        if (defaults and (1 shl 6) != 0) 0 else selectionStart,
        if (defaults and (1 shl 7) != 0) 0 else maxLength,
        if (defaults and (1 shl 8) == 0) selectionEnd
        else if (defaults and (1 shl 4) != 0) 0 else initialText?.length ?: 0,
        if (defaults and (1 shl 9) != 0) true else cancelable,
        if (defaults and (1 shl 10) != 0) activity.getString(R.string.save) else okBtnText.orEmpty(),
        if (defaults and (1 shl 11) != 0) true else dismissOnConfirm,
        textChangedListener,
        onConfirm
    )
    companion object {
        // Resource ids and maxLength take effect only when above this value, so 0 means unset.
        val defaultFlag = 0
    }

    init {
        binding = DialogEditBinding.inflate(layoutInflater)
        setContentView(binding.root)

        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setCancelable(cancelable)

        if (labelResId > defaultFlag) binding.tvTitle.setText(labelResId)
        if (messageResId > defaultFlag) binding.tvMessage.setText(messageResId)

        // The text is set before the watcher is added below, so the initial text runs neither
        // InputWatcher nor textChangedListener.
        binding.input.setText(initialText)
        binding.input.hint = hint
        if (maxLength > defaultFlag) {
            binding.input.filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }

        // Runs 100 ms later on the input's message queue, after init has finished.
        binding.input.postDelayed(
            ShowKeyboardRunnable(
                binding.input,
                activity,
                selectionStart,
                selectionEnd,
                this
            ), 100
        )

        binding.input.addTextChangedListener(InputWatcher(this, textChangedListener))
        // Clearing fires the watcher, which hides this button again.
        binding.btnClear.setOnClickListener { binding.input.text?.clear() }
        binding.quest.setOnClickListener { dismiss() }
        binding.btnOk.text = okBtnText
        binding.btnOk.setOnClickListener(ConfirmClickListener(this, dismissOnConfirm, onConfirm))
    }

    // Flags the name as invalid when rejected by the caller or, if requested, when it contains characters not allowed in file names.
    fun validateName(line: String, result: Boolean, bl: Boolean = false) {
        // Example: initialText "Plan", line "plan/2", result false and bl true give msg true. The
        // line differs from initialText, so the message shows titleResId text on a red frame and
        // OK is disabled. A line equal to initialText ignoring case never shows the error and
        // keeps OK enabled.
        var msg = result || bl && (line.contains("₩") || line.contains("`") ||
                line.contains("/") || line.contains(":") ||
                line.contains("*") || line.contains("?") ||
                line.contains("\"") || line.contains("<") ||
                line.contains(">") || line.contains("|"))

        binding.tvMessage.visibility =
            if (msg && !initialText.equals(line, ignoreCase = true)) View.VISIBLE else View.GONE
        // result picks the error text: messageResId when the caller rejected the name, titleResId
        // otherwise.
        val textResId = if (result) messageResId else titleResId
        if (textResId > defaultFlag) binding.tvMessage.setText(textResId)
            binding.layoutInput.setBackgroundResource(
            if (msg && !initialText.equals(
                    line,
                    ignoreCase = true
                )
            ) R.drawable.btn_confirm_red else R.drawable.btn_confirm_gray
        )

        binding.btnOk.isEnabled = initialText.equals(line, ignoreCase = true) || !msg
    }
}
