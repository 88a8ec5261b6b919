/*
 * Runs a paged place search that queries a keyword search and an address search at the same time.
 * Each search is a callback-based Kakao call wrapped in a suspending continuation. One round adds
 * the hits from both sources to a shared temporary list, then appends that list to results and
 * advances the page. A mutex makes overlapping rounds run one after another, and a per-source end
 * flag stops requests to a source that has no more pages. A failed round restores the flags and
 * sends its message to the caller's error handler.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace
import kr.co.solvemex.office.network.model.kakao.ResponseKakaoAddressPlace
import kr.co.solvemex.office.network.model.kakao.ResponseKakaoKeywordPlace
import kr.co.solvemex.office.network.model.kakao.ResponseMetaForKakaoPlace

import app.repository.KakaoPlaceCallback
import app.repository.KakaoPlaceCallback2
import app.repository.KakaoServerRepository

class WorkPlaceSearchViewModel(private val searcher: KakaoServerRepository) : ViewModel() {
    /**
     * Both searches use this one page number. It goes up by one after each successful round.
     */
    private var page = 1

    val results: MutableLiveData<List<ResponseWorkPlace>> = MutableLiveData()
    /**
     * Overlapping searchPlaces calls run one after another, so the second call reads the page
     * number the first one already advanced.
     */
    private val mutex: Mutex = Mutex()

    /**
     * These flags are set from each response's end marker. Once both are true, searchPlaces
     * returns at once.
     */
    var keywordSearched = false
    var isKeywordEnd = false
    var isAddressEnd = false

    /** Sets the next page to fetch; a new query starts again at 1. */
    fun setPage(value: Int) {
        page = value
    }

    /**
     * Fetches the current page from every source not yet at its end and appends the combined hits
     * to results. A failure from either source goes to onError through SearchErrorHandler.
     */
    fun searchPlaces(query: String, onError: (String?) -> Unit) = viewModelScope.launch(SearchErrorHandler(onError)) {
        if (isAddressEnd && isKeywordEnd) return@launch
        if (query.isEmpty()) return@launch

        mutex.withLock {
            val tempList = mutableListOf<ResponseWorkPlace>()
            val jobList = mutableListOf<Job>()
            // A source that succeeded may already have set its end flag before the other source
            // failed. The flags are restored so the same page is fetched again on the next call.
            val keywordEndBefore = isKeywordEnd
            val addressEndBefore = isAddressEnd

            // Both jobs are children of this coroutine and add to the same list. If one fails, the
            // whole round is cancelled and joinAll throws.
            if (!isKeywordEnd) jobList += launch { KeywordSearchJob(this@WorkPlaceSearchViewModel, query, tempList).run() }
            if (!isAddressEnd) jobList += launch { AddressSearchJob(this@WorkPlaceSearchViewModel, query, tempList).run() }

            try {
                jobList.joinAll()
            } catch (e: Throwable) {
                isKeywordEnd = keywordEndBefore
                isAddressEnd = addressEndBefore
                throw e
            }

            // Runs only after both sources succeed. For example, a successful round on page 1
            // makes the next call ask for page 2.
            page++
            keywordSearched = true
            // Hits appear in the order their responses arrived, so the keyword results may come
            // before or after the address results.
            results.value = results.value.orEmpty() + tempList
        }
    }

    /**
     * Receives the uncaught failure of a round and passes its message to the caller.
     */
    class SearchErrorHandler(private val onError: (String?) -> Unit) : CoroutineExceptionHandler {
        override val key: CoroutineContext.Key<*> = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError.invoke(exception.message)
        }

    }

    class KeywordSearchJob(
        private val model: WorkPlaceSearchViewModel,
        private val keyword: String,
        private val results: MutableList<ResponseWorkPlace>
    ) {
        /**
         * Suspends until the callback fires. The success handler or the failure handler then
         * resumes the continuation.
         */
        suspend fun run() = suspendCancellableCoroutine<Unit> { cont ->
            model.searcher.kakaoServerService.searchKeyword(keyword, model.page).enqueue(
                KakaoPlaceCallback2(
                    KeywordSuccessHandler(model, results, cont),
                    KeywordFailureHandler(cont),
                    model.searcher.context
                )
            )
        }

        class KeywordSuccessHandler(
            private val model: WorkPlaceSearchViewModel,
            private val results: MutableList<ResponseWorkPlace>,
            private val cont: CancellableContinuation<Unit>
        ) : (ResponseMetaForKakaoPlace, List<ResponseKakaoKeywordPlace>) -> Unit {
            override fun invoke(meta: ResponseMetaForKakaoPlace, kakaoPlaces: List<ResponseKakaoKeywordPlace>) {
                // The end flag is skipped when the round is no longer active, for example after
                // the address search failed. This keeps a stale end marker from being recorded.
                if (cont.isActive) model.isKeywordEnd = meta.isEnd
                results.addAll(kakaoPlaces.map { ResponseWorkPlace(it) })
                cont.resume(Unit)
            }
        }

        /**
         * Turns the failure message into an exception, so it reaches SearchErrorHandler and
         * becomes onError's text.
         */
        class KeywordFailureHandler(private val cont: CancellableContinuation<Unit>) : (String) -> Unit {
            override fun invoke(message: String) {
                cont.resumeWithException(Exception(message))
            }
        }
    }

    class AddressSearchJob(
        private val model: WorkPlaceSearchViewModel,
        private val address: String,
        private val results: MutableList<ResponseWorkPlace>
    ) {
        suspend fun run() = suspendCancellableCoroutine<Unit> { cont ->
            model.searcher.kakaoServerService.searchAddress(address, model.page).enqueue(
                KakaoPlaceCallback(
                    AddressSuccessHandler(model, results, cont),
                    AddressFailureHandler(cont),
                    model.searcher.context
                )
            )
        }

        class AddressSuccessHandler(
            private val model: WorkPlaceSearchViewModel,
            private val results: MutableList<ResponseWorkPlace>,
            private val cont: CancellableContinuation<Unit>
        ) : (ResponseMetaForKakaoPlace, List<ResponseKakaoAddressPlace>) -> Unit {
            override fun invoke(meta: ResponseMetaForKakaoPlace, kakaoPlaces: List<ResponseKakaoAddressPlace>) {
                // Works the same way as the keyword side, but for the address end flag.
                if (cont.isActive) model.isAddressEnd = meta.isEnd
                results.addAll(kakaoPlaces.map { ResponseWorkPlace(it) })
                cont.resume(Unit)
            }
        }

        class AddressFailureHandler(private val cont: CancellableContinuation<Unit>) : (String) -> Unit {
            override fun invoke(message: String) {
                cont.resumeWithException(Exception(message))
            }
        }
    }
}
