package app.mail.select

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

@Suppress("DEPRECATION")
open class BaseBottomSheet<T : ViewBinding> : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
    @JvmField
    var binding: T? = null

    open fun setupViews() {}

    /**
     * When this returns true, cancelling the dialog re-expands the sheet instead of dismissing it.
     */
    open fun isCancelBlocked(): Boolean = false

    /**
     * A sheet shown as the next screen (BaseActivity.showFragment, in the container and on the back
     * stack under its tag) closes by popping its entry, so that no stale entry stays behind it.
     */
    override fun dismiss() {
        val manager = if (isAdded && !showsDialog) parentFragmentManager else null
        val count = manager?.backStackEntryCount ?: 0
        if (manager != null && count > 0 && manager.getBackStackEntryAt(count - 1).name == tag) {
            manager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            super.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // The BottomSheetDialog constructor reads the edge-to-edge flag from the theme.
        return object : com.google.android.material.bottomsheet.BottomSheetDialog(context, 0) {
            override fun cancel() {
                if (isCancelBlocked()) {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                } else {
                    super.cancel()
                }
            }
        }.apply {
            // Back key events are handled by BackKeyListener rather than the default dialog
            // handling.
            setOnKeyListener(BackKeyListener(this@BaseBottomSheet))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener resizes the sheet after layout and detaches itself once the behaviour has
        // been updated.
        view.viewTreeObserver.addOnGlobalLayoutListener(SheetLayoutListener(this, view))
        setupViews()
        setListeners()
        onViewReady()
    }

    /** Wires the sheet's buttons, once its views are set up. */
    open fun setListeners() {}

    /**
     * Back on the sheet (the back key or its close button); true when it was dealt with. By
     * default the sheet is cancelled, which [isCancelBlocked] may refuse.
     */
    open fun onBackPressed(): Boolean {
        dialog?.cancel() ?: dismiss()
        return true
    }

    open fun onViewReady() {}

    open fun onSheetStart() {}

    override fun onResume() {
        super.onResume()
        onSheetStart()
    }

    companion object {
        // Screen height scaled by the "heightRatio" argument (0.8 when absent)
        fun computeSheetHeight(sheet: BaseBottomSheet<*>): Int {
            val windowManager = sheet.activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            // Without a window manager the screen height is 0, so the computed sheet height is 0.
            val screenHeight = if (windowManager == null) {
                0
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                windowManager.currentWindowMetrics.bounds.height()
            } else {
                val displayMetrics = DisplayMetrics()
                @Suppress("DEPRECATION")
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.heightPixels
            }
            // A 2400 px screen with the default ratio gives (2400 * 0.8).toInt() = 1920 px.
            val heightRatio = sheet.arguments?.getFloat("heightRatio", 0.8f) ?: 0.8f
            return (screenHeight * heightRatio).toInt()
        }
    }
}
