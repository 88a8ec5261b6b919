/*
 * Shows a single board post. It reads the board and post ids from its arguments and asks
 * PostReadViewModel to load the detail. It then renders the HTML body, attachments, surveys,
 * shared posts and comments through LiveData observers. User actions such as cheering, writing or
 * deleting comments and answering surveys call the view model with success and error callbacks.
 * When an action changes something a post row shows, it publishes a result keyed by its own simple
 * class name. It also listens for PostWriteFragment results so it can reload after an edit or open
 * a newly written reply.
 */
package app.ui

import app.util3.FragmentActions
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.ActionClickListener3
import app.approval.DispatchClickListener
import app.approval.LiveDataObserver
import app.approval.OptionClickListener
import app.approval.ScreenCallback
import app.approval.ToolbarClickListener
import app.board.ui.SharedPostAdapter
import app.board.ui.SharedPostClickListener
import app.comment.PostCommentAdapter
import app.comment.PostCommentListener
import app.dialog.ChoiceDialog
import app.mail.select.BaseFragment
import app.mail2.ActionClickListener2
import app.mail2.ClickDispatcher
import app.mail2.ContactClickListener
import app.post.model.PostSmallChange
import app.selection.AttachmentAdapter
import app.util3.DividerDecoration
import app.util3.clicks
import app.util3.getColorCompat
import app.util3.goneIfVisible
import app.util3.initRecyclerView
import app.util3.show
import app.util3.showSnackbar
import app.util3.throttleFirst
import app.widget.CheckedStateListener
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kr.co.solvemex.office.ObserverCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentPostReadBinding
import kr.co.solvemex.office.network.model.board.ResponseSurveyContents
import kr.co.solvemex.office.network.model.board.ResponsePostDetail
import kr.co.solvemex.office.network.model.board.SharedPost
import office.types.ContentKind
import kr.co.solvemex.office.ui.board.PostReadViewModel
import office.types.ActionType
import survey.SurveyAdapter
import survey.SurveyItemListener

/**
 * Acts as the survey, comment and shared-post listener for its own adapters, so adapter callbacks
 * land in the override methods at the bottom of the class.
 */
class PostReadFragment :
    BaseHiltFragment<FragmentPostReadBinding>(),
    SurveyItemListener, PostCommentListener, SharedPostClickListener {

    companion object {
        /** 원문보기(게시물 화면 이동) */
        fun showPost(
            fragment: Fragment,
            boardId: Long,
            postId: Long,
            specificBoardName: String? = null,
            threadKey: String? = null,
        ) {
            // Each call builds a fresh instance. Only the two ids are always stored; the board
            // name and thread key are written only when non-null, so a reader sees them as absent
            // rather than as null strings.
            val readFragment = PostReadFragment()
            readFragment.arguments = Bundle().apply {
                putLong("boardId", boardId)
                putLong("postId", postId)
                specificBoardName?.let { putString("specificBoardName", it) }
                threadKey?.let { putString("threadKey", it) }
            }

            (fragment as? BaseFragment)?.showFragmentWithTag(
                readFragment,
                PostReadFragment::class.java.simpleName + boardId + postId
            )
        }
    }

    /**
     * The view model is scoped to this fragment, so the ids, detail and comment state set here
     * live as long as the fragment, not just its view.
     */
    val viewModel by viewModels<PostReadViewModel>()

    /**
     * Every observer is tied to viewLifecycleOwner, so callbacks stop when the view is destroyed
     * and are attached again with a new view.
     */
    override fun initViews() {
        viewModel.postDetailLiveData.observe(viewLifecycleOwner, MultiScreenObserver(this, 0))
        // The HTML string is loaded with no base URL, as UTF-8 text/html.
        viewModel.contentLiveData.observe(viewLifecycleOwner) { html ->
            binding.postReadContent.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }
        // Each attachment update also ends the pull-to-refresh spinner. The file group and count
        // come from getFileCount() rather than the size of the emitted list.
        viewModel.attachments.observe(viewLifecycleOwner) { files ->
            binding.postReadRefresh.isRefreshing = false
            binding.postReadFileGroup.visibility = if (viewModel.getFileCount() > 0) View.VISIBLE else View.GONE
            binding.expandLayout.submitItems(files)
            binding.postReadFileCount.text = viewModel.getFileCount().toString()
        }
        viewModel.sharedPostsLiveData.observe(viewLifecycleOwner, ObserverCallback(this, 2))
        // An empty survey list hides the whole container. Otherwise the adapter's list is cleared
        // and refilled in place, so the adapter keeps the same list object.
        viewModel.surveyContentsLiveData.observe(viewLifecycleOwner) { contents ->
            binding.postReadSurveyContainer.visibility = if (contents.isEmpty()) View.GONE else View.VISIBLE
            (binding.postReadSurveyList.adapter as? SurveyAdapter)?.apply {
                this.contents.clear()
                this.contents.addAll(contents)
                notifyDataSetChanged()
            }
        }
        // In RESULT mode the submit button is hidden, so no answer can be sent from a results
        // view.
        viewModel.surveyViewTypeLiveData.observe(viewLifecycleOwner) { kind ->
            (binding.postReadSurveyList.adapter as? SurveyAdapter)?.apply {
                viewType = kind
                notifyDataSetChanged()
            }
            binding.postReadSurveySubmit.visibility = if (kind == ContentKind.RESULT) View.GONE else View.VISIBLE
        }
        viewModel.surveyResultLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 1))
        // The header count uses the size of the list just received. For example, five comments put
        // "5" into the comments_count string.
        viewModel.commentsLiveData.observe(viewLifecycleOwner) { comments ->
            (binding.postReadCommentList.adapter as? PostCommentAdapter)?.submitList(comments)
            binding.postReadActionText.text = getString(R.string.comments_count, comments.size.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPostReadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The colour is fetched only when a context is present. If the fragment is detached, the
        // spinner keeps its default colours.
        binding.postReadRefresh.apply {
            this@PostReadFragment.context?.getColor(R.color.colorPrimary)?.let { setColorSchemeColors(it) }
        }

        // Both values are null only when there is no arguments bundle. For a missing key, getLong
        // returns 0L, which still passes this check.
        val boardId = arguments?.getLong("boardId")
        val postId = arguments?.getLong("postId")
        if (boardId != null && postId != null) {
            viewModel.boardId = boardId
            viewModel.postId = postId
            viewModel.loadBoardWithCategory()
            // The thread key is copied into the view model before loadPostDetail is called.
            arguments?.getString("threadKey")?.let {
                viewModel.threadKey = it
            }
            // A load failure goes through requestPostErrorCallback, which stops the refresh
            // spinner before showing the dialog.
            viewModel.loadPostDetail(errorCallback = { errorMessage ->
                requestPostErrorCallback(errorMessage)
            })
        } else {
            // Without arguments, nothing is loaded and only the error dialog is shown.
            showMessageDialog(getString(R.string.error_wrong_screen))
        }

        binding.viewTopSubNavigationBar.imageButtonOne.apply {
            show()
            setImageResource(R.drawable.ic_sidemenu_enlarge)
            isClickable = false
        }

        // The content view is given the outer scroll view. The scroll view forwards pinch gestures
        // to a listener built around this content view.
        binding.postReadContent.apply {
            setParentScrollView(binding.postReadScroll)
            binding.postReadScroll.setOnPinchZoomListener(ZoomScrollListener(this))
            installWebViewClient(CopyHtmlHandler(this@PostReadFragment))
        }

        binding.expandLayout.apply {
            val layoutManager = LinearLayoutManager(context)
            // The attachment list is read-only here (no cancel button) and shows file type icons.
            // The same layout manager goes to both the adapter and setupList.
            val adapter = AttachmentAdapter(
                showCancelButton = false,
                showTypeImage = true,
                listener = AttachmentActions(this@PostReadFragment),
                layoutManager = layoutManager
            )
            setupList(adapter, layoutManager)
        }

        binding.postReadSurveyList.apply {
            // 평가 리스트
            layoutManager = LinearLayoutManager(context)
            adapter = SurveyAdapter().apply {
                this.listener = this@PostReadFragment
            }
        }

        binding.postReadCommentList.apply {
            // 댓글 리스트
            layoutManager = LinearLayoutManager(context)
            adapter = PostCommentAdapter().apply {
                this.listener = this@PostReadFragment
            }
        }

        binding.postReadSharedPostList.apply {
            // 공유 게시물 리스트
            layoutManager = LinearLayoutManager(context)
            adapter = SharedPostAdapter().apply {
                this.listener = this@PostReadFragment
            }
            initRecyclerView()
            addItemDecoration(DividerDecoration(true, true, 16))
        }
    }

    override fun initObservers() {
        binding.postReadRefresh.setOnRefreshListener(ScreenCallback(this, 3))

        binding.viewTopSubNavigationBar.imageButtonOne.setOnClickListener(ActionClickListener2(this, 1))

        binding.postReadCheckBox.setOnClickListener(ContactClickListener(this, 1))

        binding.postReadCheckBox.setOnCheckedChangeListener(CheckedChangeListener(this, 0))

        // expand or collapse
        binding.expandLayout.setExpandListener { viewModel.toggleAttachments() }

        binding.postReadActionText.setOnClickListener(ActionClickListener3(this, 2))

        binding.postReadSurveySubmit.setOnClickListener {
            val selected = (binding.postReadSurveyList.adapter as? SurveyAdapter)?.selectedItem ?: return@setOnClickListener
            viewModel.answerSurvey(selected.id) { message -> activity?.showSnackbar(message) }
        }

        binding.postReadButton2.setOnClickListener(ToolbarClickListener(this, 1))

        binding.postReadButton1.setOnClickListener(OptionClickListener(this, 1))

        binding.postReadChipGroup.setOnCheckedChangeListener(CheckedStateListener(this, 2))

        // Taps are throttled over an 800 ms window before reaching the handler. The flow is
        // launched in the fragment's lifecycleScope, not the view's. If the loaded detail has no
        // goodJob data, a tap does nothing.
        binding.postReadGoodJob.clicks.throttleFirst(800L)
            .onEach {
                // The current didGoodJob flag decides the direction: true cancels the cheer, false
                // registers one.
                viewModel.postDetailLiveData.value?.goodJob?.let { goodJobData ->
                    if (goodJobData.didGoodJob) {
                        // 응원 취소
                        viewModel.unregisterGoodJob(
                            successFunction = { newCount ->
                                activity?.showSnackbar(R.string.success_cancel_good_job)
                                viewModel.updateGoodJob(newCount, false)
                                sendSmallChangeResult()
                            },
                            errorFunction = { message ->
                                activity?.showSnackbar(message)
                            }
                        )
                    } else {
                        // 응원하기
                        viewModel.registerGoodJob(
                            successFunction = { newGoodJobData ->
                                activity?.showSnackbar(R.string.success_register_good_job)
                                viewModel.updateGoodJob(newGoodJobData.goodJobCount, newGoodJobData.didGoodJob)
                                sendSmallChangeResult()
                            },
                            errorFunction = { message ->
                                activity?.showSnackbar(message)
                            }
                        )
                    }
                }
            }
            .launchIn(lifecycleScope)

        binding.postReadSharedPostMore.setOnClickListener(DispatchClickListener(this, 3))

        binding.postReadModify.setOnClickListener(ClickDispatcher(this, 1))

        // 댓글 입력 감지 (등록 버튼 컨트롤)
        binding.postReadCommentEdit.addTextChangedListener(object : TextWatcher {
            // The button's visibility follows the text: whitespace-only input counts as blank and
            // hides the write button.
            override fun afterTextChanged(s: Editable?) {
                binding.postReadCommentWrite.let {
                    if (s.isNullOrBlank()) {
                        it.goneIfVisible()
                    } else {
                        it.show()
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // 댓글 등록
        binding.postReadCommentWrite.clicks.throttleFirst(500L)
            .onEach {
                // On success, clearing the text fires afterTextChanged with blank input, which
                // hides the write button again. On error the text stays in place so it can be
                // resent.
                viewModel.register(
                    content = binding.postReadCommentEdit.text.toString(),
                    successFunction = {
                        hideKeyboard()
                        binding.postReadCommentEdit.clearFocus()
                        binding.postReadCommentEdit.text.clear()
                        sendSmallChangeResult()
                    },
                    errorFunction = { message ->
                        hideKeyboard()
                        binding.postReadCommentEdit.clearFocus()
                        activity?.showSnackbar(message)
                    }
                )
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Stops the refresh spinner first, so it does not keep spinning behind the dialog.
     */
    fun requestPostErrorCallback(message: String) {
        binding.postReadRefresh.isRefreshing = false

        showMessageDialog(message)
    }

    fun showMessageDialog(message: String) {
        // Returns silently when detached. The dialog has one button, cannot be cancelled, and its
        // OK action calls dismissBottomSheet.
        val context = context ?: return
        ChoiceDialog(
            context,
            message = message,
            buttonCount = 1,
            cancelable = false,
            onOkClick = { dismissBottomSheet() }
        ).show()
    }

    /**
     * Opens the writer with the current board and post ids plus the requested ActionType, stored
     * as a Serializable under postWriteType.
     */
    fun showFragmentForPostWrite(type: ActionType) {
        val postWriteFragment = PostWriteFragment().apply {
            arguments = Bundle().apply {
                putLong("boardId", this@PostReadFragment.viewModel.boardId)
                putLong("postId", this@PostReadFragment.viewModel.postId)
                putSerializable("postWriteType", type)
            }
        }

        showFragmentWithTag(postWriteFragment)
    }

    /**
     * Uses the same result key and bundle keys as sendSmallChangeResult, so one listener can tell
     * the two apart by postWriteType.
     */
    fun sendPostWriteResult(postWriteType: ActionType, boardId: Long, postId: Long) {
        FragmentActions.setResult(this, PostReadFragment::class.java.simpleName, Bundle().apply {
            putSerializable("postWriteType", postWriteType)
            putLong("postWriteBoardId", boardId)
            putLong("postWritePostId", postId)
        })
    }

    // 특정 수정 이후 동작으로 인해 게시물 리스트에서 변경이 필요한 경우 결과를 전달
    fun sendSmallChangeResult() {
        // Nothing is sent until the detail, its post and its goodJob data are all loaded.
        val detail = viewModel.postDetailLiveData.value ?: return
        val post = detail.post ?: return
        val goodJob = detail.goodJob ?: return
        // The values are read from the view model's current state. Callers therefore update that
        // state first; the cheer handlers, for example, call updateGoodJob before this. Four
        // comments in commentsLiveData give commentCount 4L.
        val smallChange = PostSmallChange(
            isNotice = post.isNotice,
            goodJobCount = goodJob.totalCount,
            didGoodJob = goodJob.didGoodJob,
            importantFlag = post.importantFlag,
            commentCount = viewModel.commentsLiveData.value.size.toLong(),
        )

        // SMALL_MODIFY marks a partial change, and the PostSmallChange parcel carries the new row
        // values.
        FragmentActions.setResult(this, PostReadFragment::class.java.simpleName, Bundle().apply {
            putSerializable("postWriteType", ActionType.SMALL_MODIFY)
            putLong("postWriteBoardId", viewModel.boardId)
            putLong("postWritePostId", viewModel.postId)
            putParcelable("postSmallChange", smallChange)
        })
    }

    /**
     * Enables the submit button and restores full opacity for any selection; the chosen survey is
     * not read here.
     */
    override fun onItemSelected(survey: ResponseSurveyContents) {
        binding.postReadSurveySubmit.run {
            isEnabled = true
            alpha = 1.0F
        }
    }

    override fun onGoodJobToggled(commentId: String, isLike: Boolean) {
        // isLike describes the current state, so true means the user already liked the comment and
        // this call removes the like. No error callback is passed in either branch.
        if (isLike) {
            viewModel.unregisterCommentGoodJob(
                commentId = commentId,
                successFunction = { newComment ->
                    activity?.showSnackbar(R.string.success_cancel_comment_good_job)
                    viewModel.replaceComment(newComment)
                }
            )
        } else {
            viewModel.registerCommentGoodJob(
                commentId = commentId,
                successFunction = { newComment ->
                    activity?.showSnackbar(R.string.success_register_comment_good_job)
                    viewModel.replaceComment(newComment)
                }
            )
        }
    }

    /**
     * Deletion runs only after the user confirms in the dialog. Once it completes, a small-change
     * result is sent so the comment count is refreshed.
     */
    override fun onDeleteClicked(commentId: String) {
        val context = context ?: return
        val message = context.getString(R.string.question_delete_comment)
        ChoiceDialog(
            context,
            message = message,
            okBtnText = context.getString(R.string.delete),
            okTextColor = context.getColorCompat(R.color.colorDelete),
            onOkClick = {
                viewModel.deleteComment(commentId) {
                    sendSmallChangeResult()
                }
            }
        ).show()
    }

    override fun onPostClick(post: SharedPost) {
        // A shared post opens with ids only, with no board name or thread key.
        showPost(this, post.boardId, post.postId)
    }

    override fun showDefaultProfile(imageView: ImageView) {
        // The bitmap arrives through a callback and is set on whichever image view the adapter
        // passed in.
        viewModel.loadDefaultProfile { bitmap ->
            imageView.setImageBitmap(bitmap)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closing drops the writer's result key, which the list below took first (both listen in the
        // activity's manager): the list takes it back.
        (findFragmentByTag(PostListFragment::class.java.name) as? PostListFragment)?.onFragmentStart()
    }

    /**
     * The result listener is keyed by PostWriteFragment's simple name. On API 33 and later the
     * typed getSerializable overload is used; on older versions the deprecated call plus a cast is
     * used. A missing or unreadable type falls back to CREATE, which reaches the empty else branch
     * and does nothing.
     */
    override fun onFragmentStart() {
        setFragmentResultListener(PostWriteFragment::class.java.simpleName) { _, bundle ->
            val postWriteType = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    bundle.getSerializable("postWriteType", ActionType::class.java)
                }
                else -> @Suppress("DEPRECATION") bundle.getSerializable("postWriteType") as? ActionType
            } ?: ActionType.CREATE

            when (postWriteType) {
                // After an edit, the detail is reloaded and the change is passed on with this
                // screen's own ids.
                ActionType.MODIFY -> {
                    viewModel.loadPostDetail(errorCallback = { errorMessage ->
                        requestPostErrorCallback(errorMessage)
                    })
                    sendPostWriteResult(postWriteType, viewModel.boardId, viewModel.postId)
                }
                ActionType.REPLY -> {
                    // The ids come from the writer's bundle. getLong returns 0L for a missing key,
                    // so board 5 with post 0 opens nothing and sends no result.
                    val boardId = bundle.getLong("postWriteBoardId")
                    val postId = bundle.getLong("postWritePostId")

                    if (boardId != 0L && postId != 0L) {
                        // The reply opens as a new reader instance, and the REPLY result is passed
                        // on with the reply's ids.
                        showPost(this@PostReadFragment, boardId, postId)
                        sendPostWriteResult(postWriteType, boardId, postId)
                    }
                }
                else -> {}
            }
        }
    }
}
