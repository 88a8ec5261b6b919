/*
 * Previews in a panel one file, chosen by the "id" argument and looked up in the FileListFragment
 * held by MainActivity. onViewCreated sets up the top bar. For image or text files it then fetches
 * a preview URL and loads the image or the text, falling back to the empty state when a step
 * yields null. initObservers wires the top-bar buttons and a scroll position counter. The public
 * actions (star, download, delete, paste mode) report through snackbars and fragment results, and
 * all but sendPasteMode first resolve currentFile and stop on null.
 */
package app.file.action

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ChoiceDialog
import app.mail2.ActionClickListener2
import app.mail2.ClickDispatcher
import app.mail2.SheetClickListener
import app.util3.FragmentActions
import app.util3.ImageLoader
import app.util3.getThemeAttr
import app.util3.requestStoragePermission
import app.util3.showSnackbar
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentFilePreviewBinding
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.ui.file.FilePreviewViewModel

class FilePreviewFragment : HiltPanelFragment<FragmentFilePreviewBinding>() {

    val viewModel: FilePreviewViewModel by viewModels()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Stores the inflated binding before returning its root, since onViewCreated, initObservers
     * and showEmptyState all read it with !!.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentFilePreviewBinding.inflate(inflater, container, false).run {
            binding = this
            root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // currentFile already shows a snackbar and dismisses when it returns null, so this only
        // stops setup.
        val file = currentFile ?: return

        binding!!.run {
            /**
             * TopSubNavigationBarView
             */
            with(this.viewTopSubNavigationBar) {
                title.text = file.title
                backButton.setImageResource(R.drawable.ic_close)
                imageButtonOne.apply {
                    // The share button shows only when OfficeApp.loginUserData.fileDownload is
                    // true; the delete and more buttons always show.
                    isVisible = OfficeApp.loginUserData.fileDownload
                    setImageResource(R.drawable.ic_share)
                }
                imageButtonTwo.apply {
                    isVisible = true
                    setImageResource(R.drawable.ic_top_delete)
                }
                imageButtonThree.apply {
                    isVisible = true
                    setImageResource(R.drawable.ic_more)
                }
            }

            e.layoutManager = LinearLayoutManager(context)
            f.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

            // Files that are neither image nor text make b visible at once with no network call;
            // because run is inline, this return leaves onViewCreated.
            if (!file.isImage && !file.isText) {
                b.visibility = View.VISIBLE
                return
            }

            viewModel.getFileUrlForPreview(file.id) { fileUrl ->
                if (fileUrl == null) {
                    showEmptyState()
                } else {
                    // A returned URL U is requested as U?disposition=inline by both branches.
                    val imageUrl = "$fileUrl?disposition=inline"
                    when {
                        file.isImage -> {
                            c.visibility = View.VISIBLE
                            // The trailing lambda falls back to the empty state; ImageLoader
                            // decides when to call it.
                            ImageLoader.load(c, imageUrl) { showEmptyState() }
                        }
                        // The text is fetched from the inline URL, not the file id, so it runs
                        // only after the preview URL call returns non-null.
                        file.isText -> viewModel.getFileTextContent(imageUrl) { fileContent ->
                            if (fileContent == null) {
                                showEmptyState()
                            } else {
                                h.visibility = View.VISIBLE
                                g.text = fileContent
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initObservers() {
        binding!!.run {
            /**
             * TopSubNavigationBarView
             */
            viewTopSubNavigationBar.imageButtonOne.setOnClickListener(SheetClickListener(this@FilePreviewFragment, 3))
            viewTopSubNavigationBar.imageButtonTwo.setOnClickListener(ClickDispatcher(this@FilePreviewFragment, 6))
            viewTopSubNavigationBar.imageButtonThree.setOnClickListener(ActionClickListener2(this@FilePreviewFragment, 5))


            /**
             * 스크롤 위치 확인
             */
            e.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The cast relies on the LinearLayoutManager given to e in onViewCreated.
                    val firstItemPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    // findFirstVisibleItemPosition returns -1 when no item is laid out, so the
                    // counter keeps its last text; e.g. first visible index 2 of 10 items shows 3
                    // / 10.
                    if (firstItemPosition > -1) {
                        d.text = "${firstItemPosition + 1} / ${recyclerView.adapter?.itemCount}"
                    }
                }
            })
        }
    }

    /**
     * 파일 Preview (이미지가 아닌 경우 또는 로드가 불가한 경우)
     */
    private fun showEmptyState() {
        binding!!.b.visibility = View.VISIBLE
    }

    /**
     * Sends the chosen mode with the current id as the fragment result, then closes the panel.
     */
    fun sendPasteMode(type: FileListFragment.PasteMode) {
        // The id comes straight from the arguments without a currentFile check, so a missing
        // argument sends a null id.
        FragmentActions.setResult(
            this,
            FilePreviewFragment::class.java.simpleName,
            mapOf(
                "id" to arguments?.getString("id"),
                "mode" to type
            )
        )
        dismissBottomSheet()
    }

    /**
     * Recomputed on each access: it reads the "id" argument and asks the FileListFragment found in
     * MainActivity under its simple name for that item. A missing id, a non-MainActivity host, an
     * absent list fragment or an unknown item each show a snackbar, dismiss the panel and give
     * null.
     */
    val currentFile: ResponseFileOrDir? get() {
        val currentId = arguments?.getString("id") ?: run {
            activity?.let { it.showSnackbar(R.string.something_went_wrong) }
            dismissBottomSheet()
            return null
        }

        return ((activity as? kr.co.solvemex.office.MainActivity)?.findFragment(FileListFragment::class.java.simpleName) as? FileListFragment)?.findItemById(currentId)
            ?: run {
                activity?.let { it.showSnackbar(R.string.something_went_wrong) }
                dismissBottomSheet()
                return null
            }
    }

    /**
     * 즐겨찾기 설정/해제
     */
    fun setStarred(starred: Boolean) {
        val file = currentFile ?: return

        // Runs only after the view model call completes; it shows the add or remove message for
        // the file title and sends the flag as the fragment result.
        val action: () -> Unit = {
            activity?.run {
                showSnackbar(
                    this@FilePreviewFragment.getString(
                        if (starred) R.string.success_star_add else R.string.success_star_remove,
                        file.title
                    )
                )
            }
            FragmentActions.setResult(
                this@FilePreviewFragment,
                this::class.java.simpleName,
                mapOf(
                    "id" to file.id,
                    "starFag" to starred
                )
            )
        }

        // Both calls get the same action, so the message and result follow the starred flag.
        if (starred) {
            viewModel.removeItem(file.id, action)
        } else {
            viewModel.purgeItem(file.id, action)
        }
    }

    /**
     * 다운로드
     */
    fun downloadFile() {
        // Permission is checked before currentFile, so a denied request returns without the
        // lookup's snackbar or dismissal; with no activity the check is skipped.
        activity?.run {
            if (!this.requestStoragePermission()) {
                return
            }
        }

        val file = currentFile ?: return

        activity?.let { it.showSnackbar(R.string.str_download_progress) }

        // If the fragment has lost its activity, this returns silently after the progress
        // snackbar.
        viewModel.getFileUrlForDownload(file.id, OpenFileLambda(viewModel, activity ?: return, file))
    }

    /**
     * 삭제 다이얼로그 표출
     */
    fun confirmDelete() {
        // The activity serves as the dialog's context and is passed to DeleteSuccessAction; the
        // delete starts only from onOkClick.
        val file = currentFile ?: return
        val context = activity ?: return

        ChoiceDialog(
            context = context,
            title = getString(R.string.label_confirm_to_delete_file, file.title),
            titleHighLightText = file.title,
            message = getString(R.string.message_delete_dir_or_file),
            okBtnText = getString(R.string.delete),
            okTextColor = context.getThemeAttr(R.color.red),
            onOkClick = {
                viewModel.deleteFile(file.id, DeleteSuccessAction(this, file, context))
            }
        ).show()
    }
}
