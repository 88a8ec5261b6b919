/*
 * Lists the readers of a post and shares PostReadViewModel with its parent fragment. The title
 * shows the read count, readers are requested when the view is created, readersLiveData fills the
 * PostReadAdapter, and a ReadCountPagingListener watches the list's scrolling.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetPostReaderBinding
import kr.co.solvemex.office.ui.board.PostReadViewModel
import app.util3.RecyclerViewUtil
import app.clicks.PostReadAdapter

class PostReaderSheet : HiltBaseFragment<BottomSheetPostReaderBinding>() {

    /**
     * Scoped to the parent fragment, so this sheet sees the same post detail and readers that the
     * parent holds.
     */
    val viewModel by viewModels<PostReadViewModel>({ requireParentFragment() })

    companion object {
        const val NO_REQUEST_FLAGS = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = BottomSheetPostReaderBinding.inflate(inflater, container, false)
        this.binding = inflate
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Shows 0 when no post detail is loaded yet. The title is set only once here and is not
        // refreshed.
        binding?.title?.apply { text = this@PostReaderSheet.context?.getString(R.string.post_read, viewModel.postDetailLiveData.value?.post?.readCount ?: 0) }

        viewModel.loadReaders()
        binding?.listOfReads?.apply {
            adapter = PostReadAdapter()

            overScrollMode = View.OVER_SCROLL_NEVER

            layoutManager = LinearLayoutManager(context)
            // The cast holds because a LinearLayoutManager was assigned just before.
            addOnScrollListener(ReadCountPagingListener(layoutManager as LinearLayoutManager, this@PostReaderSheet))

            RecyclerViewUtil.addDivider(this)
        }
    }

    override fun onViewReady() {
        binding?.icClose?.setOnClickListener { onBackPressed() }
        binding?.deleteReader?.setOnClickListener { }
    }

    override fun setupViews() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. The as? cast
        // turns an update into a no-op if the list or its adapter is missing.
        viewModel.readersLiveData.observe(viewLifecycleOwner, Observer { response ->
            (binding?.listOfReads?.adapter as? PostReadAdapter)?.setPostReaders(response)
        })
    }
}
