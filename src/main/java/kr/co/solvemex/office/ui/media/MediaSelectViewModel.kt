/*
 * Holds a picker's media list and runs the query that fills it away from the main thread.
 * loadMedia must be called from a coroutine. It reorders its arguments and passes the view model
 * itself to loadMedias, together with the uri, projection and sort order.
 */
package kr.co.solvemex.office.ui.media

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.board.model.Media
import app.mediapicker.loadMedias
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MediaSelectViewModel(
    val context: Context,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * loadMedias posts the list; observers see it through the read-only media property.
     */
    val mediaList: MutableLiveData<List<Media>> = MutableLiveData()

    val media: LiveData<List<Media>> = mediaList

    suspend fun loadMedia(projection: Array<String>, uri: Uri, sortOrder: String) {
        // withContext suspends the caller until loadMedias returns, so code after loadMedia runs
        // only once the query is done.
        withContext(Dispatchers.IO) {
            loadMedias(this@MediaSelectViewModel, uri, projection, sortOrder)
        }
    }
}
