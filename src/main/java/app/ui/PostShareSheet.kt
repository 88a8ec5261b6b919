/*
 * Lets the user add a comment and share the current post to a board taken from the arguments,
 * using the parent fragment's PostReadViewModel. Each throttled share click runs
 * ShareSubmitCoroutine. With no board, it only removes the parent's child fragments. Otherwise it
 * calls sharePostToBoard, whose ShareDoneCallback removes those fragments, shows a message and
 * notifies the OnShareListener from the arguments.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kr.co.solvemex.office.databinding.BottomSheetPostShareBinding
import kr.co.solvemex.office.network.model.board.ResponseBoard
import kr.co.solvemex.office.ui.board.PostReadViewModel
import app.base.PersistentFragment
import app.focus.FocusRunnable
import app.util3.clicks
import app.util3.throttleFirst
import java.io.Serializable

class PostShareSheet : HiltBaseFragment2<BottomSheetPostShareBinding>() {

    internal val viewModel: PostReadViewModel by viewModels({ requireParentFragment() })

    /** 인자로 전달받은 대상 게시판 */
    internal val selectedBoard: ResponseBoard? by lazy {
        // Read lazily, once. The typed getParcelable overload exists from API 33. Older versions
        // use the untyped call, and the as? cast gives null for a wrong type.
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("KEY_SELECTED_BOARD", ResponseBoard::class.java)
            } else {
                args.getParcelable<Parcelable>("KEY_SELECTED_BOARD") as? ResponseBoard
            }
        }
    }

    internal val shareListener: OnShareListener? by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                // Same pattern for the listener, which has to be Serializable to travel in the
                // arguments bundle.
                args.getSerializable("KEY_POST_SHARE_LISTENER", OnShareListener::class.java)
            } else {
                args.getSerializable("KEY_POST_SHARE_LISTENER") as? OnShareListener
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetPostShareBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.icClose?.setOnClickListener { onBackPressed() }
        binding?.share?.apply {
            // Clicks go through throttleFirst(1500L) before each one starts a share. Collection
            // runs in the fragment's lifecycleScope, so it ends with the fragment.
            this.clicks.throttleFirst(1500L)
                    .onEach { ShareSubmitCoroutine(this@PostShareSheet).invokeSuspend() }
                    .launchIn(lifecycleScope)
        }

        // Hands focus to the comment field 300 ms later. The !! throws if the binding has no
        // comment view at this point.
        binding?.comment?.postDelayed(FocusRunnable(binding?.comment!!, this), 300)
    }

    /** [PersistentFragment]를 제외한 부모 프래그먼트의 자식 프래그먼트를 모두 제거 */
    internal fun removeChildFragments() {
        // For a child fragment, parentFragmentManager is the parent's childFragmentManager, so
        // every removal goes through one transaction. This sheet is in the list and is removed
        // too, unless it is a PersistentFragment.
        val fragments = requireParentFragment().childFragmentManager.fragments
        val transaction = parentFragmentManager.beginTransaction()
        fragments.forEach { fragment ->
            when (fragment) {
                is PersistentFragment -> return@forEach
                else -> transaction.remove(fragment)
            }
        }
        // commit is asynchronous, so the removals take effect when the manager next runs its
        // pending transactions.
        transaction.commit()
    }

    /**
     * onShared receives the target board id and the shared post id. ShareDoneCallback passes 0 for
     * either one when it is unknown.
     */
    interface OnShareListener : Serializable {
        fun onShared(boardId:Long, postId: Long)
    }

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }
}
