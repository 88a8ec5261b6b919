/*
 * A bottom sheet that pages horizontally through media passed in its arguments and lets the user
 * change which ids are selected. onViewCreated builds the adapter from "items", "selectedItemIds"
 * and "position". onViewReady adds the click listeners and snapping. finishWithResult hands the
 * adapter's id list back as a fragment result before dismissing.
 */
package app.mediapicker

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetMediaPreviewBinding
import app.approval.ButtonClickListener
import app.mail.select.BaseBottomSheet
import app.approval.DispatchClickListener
import app.board.model.Media
import app.util3.FragmentActions

class MediaPreviewFragment : BaseBottomSheet<BottomSheetMediaPreviewBinding>() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetMediaPreviewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.titleLayout?.secondaryButton?.apply {
            isEnabled = selectedItemIds.isNotEmpty()
            visibility = View.VISIBLE
            // A missing key makes getInt return 0, and null arguments give null; both fall back to
            // R.string.title_checked.
            setText(arguments?.getInt("btnTextResId").takeIf { it != 0 } ?: R.string.title_checked)
        }

        binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

            // The ids are copied into a new list, so selection edits change the adapter's copy and
            // never the argument array; finishWithResult reads that copy.
            adapter = MediaPreviewAdapter(
                selectedIds = selectedItemIds.toMutableList(),
                listener = PreviewListenerAdapter(this@MediaPreviewFragment)
            )

            (adapter as? MediaPreviewAdapter)?.let { previewAdapter ->
                val items = arguments?.let {
                    // API 33 and above use the typed getter; older releases read untyped
                    // Parcelables and cast each one to Media.
                    if (Build.VERSION.SDK_INT >= 33) {
                        it.getParcelableArray("items", Media::class.java)
                    } else {
                        it.getParcelableArray("items")?.map { p -> p as Media }?.toTypedArray()
                    }
                }
                // The scroll runs in the commit callback so the target row exists; if the
                // "position" key is missing, getInt gives 0 and the list scrolls to the first
                // item.
                previewAdapter.submitList(items?.let { it.toList() }) {
                    val position = arguments?.getInt("position") ?: return@submitList

                    (layoutManager as? LinearLayoutManager)?.scrollToPosition(position)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onViewReady() {
        binding?.titleLayout?.back?.setOnClickListener(DispatchClickListener(this, 9))
        binding?.titleLayout?.secondaryButton?.setOnClickListener(ButtonClickListener(this, 11))
        binding?.recyclerView?.let { recyclerView ->
            val snapHelper = PagerSnapHelper()
            // PagerSnapHelper makes each swipe settle on a single item.
            snapHelper.attachToRecyclerView(recyclerView)
            recyclerView.addOnScrollListener(SnapPositionScrollListener(snapHelper))
        }
    }

    override fun isCancelBlocked(): Boolean {
        // A cancel is handled as finishing with isCancel set to true.
        finishWithResult(true)
        return true
    }

    /**
     * Does nothing, not even dismiss, when no MediaPreviewAdapter is attached; otherwise posts the
     * ids under this class's simple name.
     */
    fun finishWithResult(cancel: Boolean) {
        (binding?.recyclerView?.adapter as? MediaPreviewAdapter)?.selectedIds?.let {
            FragmentActions.setResult(
                this,
                MediaPreviewFragment::class.java.simpleName,
                androidx.core.os.bundleOf(
                    "selectedItemIds" to it.toLongArray(),
                    "isCancel" to cancel
                )
            )

            dismiss()
        }
    }

    /**
     * Read fresh from the arguments on each access; an empty array when the key is absent.
     */
    val selectedItemIds: LongArray
        get() = arguments?.getLongArray("selectedItemIds") ?: LongArray(0)
}
