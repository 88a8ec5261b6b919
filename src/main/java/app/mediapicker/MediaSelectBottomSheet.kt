/*
 * Shows a bottom sheet grid of device images or videos, lets the user pick some, and returns the
 * picks as a fragment result. Each resume reads the "type" entry from the view model's saved
 * state, queries MediaStore off the main thread through loadMedias, and the observer set in
 * setupViews feeds each emitted list into the grid adapter. The adapter holds the selection state,
 * which the preview fragment's result can overwrite. Both the title button and the bottom button
 * can end in submitSelection, which posts the selected items with a request code and dismisses the
 * sheet.
 */
package app.mediapicker

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.FragmentActions
import app.util3.getScreenSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetMediaSelectBinding
import kr.co.solvemex.office.ui.media.MediaSelectViewModel

class MediaSelectBottomSheet : BaseBottomSheet<BottomSheetMediaSelectBinding>() {

    val viewModel: MediaSelectViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val rootView = inflater
            .inflate(R.layout.bottom_sheet_media_select, parent, false)

        // The binding is kept in the base class field so later callbacks reach the views through
        // it; they read it with safe calls, so they do nothing while it is null.
        val binding = BottomSheetMediaSelectBinding.bind(rootView)
        this.binding = binding

        return rootView
    }

    @SuppressLint("InlinedApi")
    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the grid is reloaded each time the sheet returns to the
        // foreground; a "type" that is missing or starts with neither "image" nor "video" loads
        // nothing.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val savedStateHandle = viewModel.savedStateHandle
            savedStateHandle.get<String>("type")?.let { storageType ->
                when {
                    storageType.startsWith("image") -> {
                        withContext(Dispatchers.IO) {
                            // 외부 저장소 설정
                            val collection =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    // From Android Q the collection is taken from the external
                                    // volume by name; older versions use the fixed external
                                    // content URI.
                                    MediaStore.Images.Media.getContentUri(
                                        MediaStore.VOLUME_EXTERNAL
                                    )
                                } else {
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                }

                            // 쿼리할 정보에 대한 인덱스 가져오기
                            val projection = arrayOf(
                                MediaStore.Images.Media._ID,
                                MediaStore.Images.Media.DISPLAY_NAME,
                                MediaStore.Images.Media.SIZE,
                                MediaStore.Images.Media.MIME_TYPE,
                            )
                            // Newest items come first because rows are sorted by DATE_ADDED
                            // descending.
                            val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"

                            // 미디어 리스트 업데이트
                            loadMedias(
                                viewModel = viewModel,
                                collectionUri = collection,
                                projection = projection,
                                sortOrder = sortOrder,
                            )
                        }
                    }
                    storageType.startsWith("video") -> {
                        withContext(Dispatchers.IO) {
                            // 외부 저장소 설정
                            val collection =
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    MediaStore.Video.Media.getContentUri(
                                        MediaStore.VOLUME_EXTERNAL
                                    )
                                } else {
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                }

                            // 쿼리할 정보에 대한 인덱스 가져오기
                            val projection = arrayOf(
                                MediaStore.Video.Media._ID,
                                MediaStore.Video.Media.DISPLAY_NAME,
                                MediaStore.Video.Media.SIZE,
                                MediaStore.Video.Media.MIME_TYPE,
                            )
                            // The projection order matters here as for images: loadMedias reads
                            // columns 0 to 3 as id, name, size and MIME type.
                            val sortOrder = MediaStore.Video.Media.DATE_ADDED + " DESC"

                            // 미디어 리스트 업데이트
                            loadMedias(
                                viewModel = viewModel,
                                collectionUri = collection,
                                projection = projection,
                                sortOrder = sortOrder,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.titleBinding?.apply {
            secondaryButton.apply {
                // The secondary button starts disabled and shows buttonTextRes.
                isEnabled = false
                visibility = View.VISIBLE
                setText(buttonTextRes)
            }
        }

        binding?.recyclerView?.apply {
            // This return leaves onViewCreated itself, so without an activity or with a zero width
            // the grid gets no layout manager or adapter.
            val screenWidth = activity?.let { it.getScreenSize().width } ?: return
            if (0 == screenWidth) {
                return
            }
            // Columns are roughly 300 pixels wide, e.g. a 1080 pixel screen gives 3 columns and
            // square cells 360 pixels tall.
            val spanCount = screenWidth / 300
            layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
            adapter = MediaSelectAdapter(
                itemHeight = screenWidth / spanCount,
                listener = MediaSelectListenerAdapter(fragment = this@MediaSelectBottomSheet),
            )
        }
    }

    override fun onViewReady() {
        binding?.titleBinding?.apply {
            back.setOnClickListener {
                dismissAllowingStateLoss()
            }
            secondaryButton.setOnClickListener {
                // With the viewer flag set, the button opens the preview at position 0 with the
                // current selection instead of submitting.
                if (ConstValue.MEDIA_VIEWER) {
                    (binding?.recyclerView?.adapter as? MediaSelectAdapter)?.let { it.listener.openPreview(0, it.selectedItems) }
                } else {
                    submitSelection()
                }
            }
        }
        binding?.button?.setOnClickListener {
            submitSelection()
        }
    }

    override fun onSheetStart() {
        // 미디어 미리보기 프래그먼트에서 선택된 아이템을 받음
        setFragmentResultListener(MediaPreviewFragment::class.java.simpleName) { _, bundle ->
            val isCancel = bundle.getBoolean("isCancel")
            // Only a result carrying "selectedItemIds" changes anything; ids not found in the
            // adapter's current list are dropped from the selection.
            bundle.getLongArray("selectedItemIds")?.let { selectedItemIds ->
                (binding?.recyclerView?.adapter as? MediaSelectAdapter)?.let { adapter ->
                    adapter.selectedItems.clear()
                    adapter.selectedItems.addAll(
                        adapter.currentList.filter { media ->
                            selectedItemIds.contains(media.id)
                        }
                    )
                    // A full refresh is used because the list itself is unchanged and only the
                    // selection marks must be redrawn.
                    adapter.notifyDataSetChanged()
                    // The listener learns the new count against the total item count.
                    adapter.listener.onSelectionChanged(
                        selectedSize = adapter.selectedItems.size,
                        maxSize = adapter.itemCount,
                    )
                }
                // 선택 완료 콜백
                if (false == isCancel) {
                    // A result with "isCancel" false submits right away, so confirming in the
                    // preview also closes this sheet.
                    submitSelection()
                }
            }
        }
    }

    override fun setupViews() {
        // Each emitted list replaces the grid contents, with null shown as an empty list.
        viewModel.media.observe(viewLifecycleOwner) { mediaList ->
            (binding?.recyclerView?.adapter as? MediaSelectAdapter)?.submitList(mediaList.orEmpty())
        }
    }

    val buttonTextRes: Int
        get() {
            // getInt yields 0 for a missing key, so null comes only from absent arguments.
            val btnTextResId = arguments?.getInt("btnTextResId")

            // Both a null and a zero id fall back to R.string.viewer; e.g. no "btnTextResId"
            // argument gives 0 and thus the viewer label.
            return when {
                null == btnTextResId -> {
                    R.string.viewer
                }
                0 != btnTextResId -> {
                    btnTextResId
                }
                else -> {
                    R.string.viewer
                }
            }
        }

    /**
     * 미디어 선택
     */
    fun submitSelection() {
        (binding?.recyclerView?.adapter as? MediaSelectAdapter)?.let { adapter ->
            FragmentActions.setResult(
                this@MediaSelectBottomSheet,
                MediaSelectBottomSheet::class.java.simpleName,
                bundleOf(
                    "selectedItems" to adapter.selectedItems,
                    "requestCode" to (arguments?.getInt("requestCode") ?: NO_SELECTION),
                ),
            )
            // The sheet is dismissed only after the result is set, and only when the grid has its
            // adapter.
            dismiss()
        }
    }

    companion object {
        /**
         * Request code sent when the sheet has no arguments at all.
         */
        const val NO_SELECTION = 0
    }
}
