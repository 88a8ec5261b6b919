/*
 * Watches the reader sheet's list and starts the view model's next reader load from scroll events.
 * The view model holds the loaded readers, the offset and the post's read count.
 */
package app.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page of readers once the last row is shown and fewer readers are listed than
 * the post's read count.
 */
class ReadCountPagingListener(
    private val layoutManager: LinearLayoutManager,
    private val sheet: PostReaderSheet
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val viewModel = sheet.viewModel
        val loaded = viewModel.readersLiveData.value.size
        val total = viewModel.postDetailLiveData.value?.post?.readCount ?: 0
        // Only downward scrolls count; without post detail the total is zero, so nothing loads.
        if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= loaded - 1 && loaded < total && loaded == viewModel.readersOffset) {
            viewModel.loadReaders()
        }
    }
}
