/*
 * Shows the posts of one board at a time, with a board tree in the side menu, a search bar with a
 * list of search types, a list or card layout switch, swipe-to-flag and paging when the list is
 * scrolled to its end. The view model loads boards and posts, and the observers registered in
 * initViews push those results into the views. User actions go through the view model or its
 * boardRepository, and their callbacks change the PostAdapter rows in place or reload the current
 * board. Results from the read and write screens come back through fragment result listeners,
 * keyed by each screen's class simple name and registered in onFragmentStart.
 */
package app.ui

import app.util3.RecyclerViewUtil
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approval.UiStateObserver
import app.clicks.PostAdapter
import app.observer.BoardObserver
import app.messaging.ViewStateObserver
import app.post.model.PostSmallChange
import app.selection.SearchAdapter
import app.swipe.SwipeActionPainter
import app.tree.ListItem
import app.util4.TimePickerUtils.setImageButtonEnabledAlt
import app.util3.getThemeAttr
import app.util3.showSnackbar
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentPostListBinding
import kr.co.solvemex.office.network.model.board.ResponsePost
import kr.co.solvemex.office.network.model.board.ResponsePostGoodJob
import kr.co.solvemex.office.network.model.board.ResponsePostImportant
import kr.co.solvemex.office.ui.board.PostListViewModel
import office.types.ActionType

/**
 * Acts as the PostAdapter.PostListener, so the adapter's click, selection and image callbacks all
 * arrive here; every callback reads and writes the adapter through binding.postListRecyclerView.
 */
class PostListFragment : BaseBindingHiltFragment<FragmentPostListBinding>(),
    PostAdapter.PostListener {

    /**
     * Created by the viewModels delegate, so it is scoped to this fragment and survives a view
     * rebuild; the observers registered in initViews are scoped to the view lifecycle.
     */
    val viewModel by viewModels<PostListViewModel>()

    /**
     * Gives an empty string when no board has been chosen yet.
     */
    override val selectedFilter: String
        get() = viewModel.currentBoardId ?: ""

    override fun getSearchKeyword(): String = viewModel.searchKeyword.value

    /**
     * Stores the binding before returning the root view, because every other method reaches its
     * views through binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentPostListBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    /**
     * Pull-to-refresh stays disabled while the search layout is open, and hideSearchBar turns it
     * back on.
     */
    override fun openSearchBar() {
        super.openSearchBar()
        binding.searchLayout.visibility = View.VISIBLE
        binding.writeButton.visibility = View.GONE
        binding.swipeRefreshLayout.isEnabled = false
    }

    /**
     * Returns true only when both the search method and the keyword are non-empty and a board is
     * selected; the state is then reset and that board's posts reloaded. The "?: return false"
     * leaves the whole method, so updateWriteButton is skipped on that path. Both LiveData values
     * must be non-null here because of the !! reads.
     */
    override fun hideSearchBar(): Boolean {
        super.hideSearchBar()
        binding.swipeRefreshLayout.isEnabled = true
        binding.searchLayout.visibility = View.GONE
        binding.emptyText.visibility = View.GONE
        binding.noticeButton.visibility = View.VISIBLE

        return if (viewModel.mutableSearchMethod.value!!.isNotEmpty() && viewModel.mutableSearchKeyword.value!!.isNotEmpty()) {
            viewModel.reset()
            val b = viewModel.currentBoardId ?: return false
            viewModel.loadPosts(b, onError = { activity?.let { it1 -> it1.showSnackbar(it) } })
            true
        } else {
            false
        }.also { updateWriteButton() }
    }

    /**
     * All three observers are bound to viewLifecycleOwner, so they are removed when the view is
     * destroyed and added again when it is rebuilt.
     */
    override fun initViews() {
        viewModel.board.observe(viewLifecycleOwner, BoardObserver(this, 3))
        viewModel.mutableBoardTree.observe(viewLifecycleOwner, UiStateObserver(this, 1))
        viewModel.posts.observe(viewLifecycleOwner, ViewStateObserver(this, 3))
    }

    /**
     * updateWriteButton runs as soon as selectBoard returns, so it uses whatever board data the
     * view model holds at that moment.
     */
    override fun onItemClicked(item: ListItem.SelectableItem) {
        viewModel.selectBoard(item.id, { activity?.let { it1 -> it1.showSnackbar(it) } })
            .also { updateWriteButton() }
    }

    /**
     * When the alarm toggle returns, a snackbar is shown and the matching board in the loaded tree
     * is updated. A null result counts as off, because only enabled == true sets the "on" message
     * and flag.
     */
    override fun onItemActionClicked(item: ListItem.SelectableItem.MailMenuItem) {
        viewModel.boardRepository.toggleAlarm(item.id, { enabled ->
            activity?.let { ia ->
                val message = if (enabled == true) {
                    getString(R.string.success_alarm_on, item.title)
                } else {
                    getString(R.string.success_alarm_off, item.title)
                }
                ia.showSnackbar(message)
            }

            // Board ids are compared as strings; for example, boardId 12 matches a menu item whose
            // id is "12".
            viewModel.board.value?.allBoards?.find { board -> board.boardId.toString() == item.id }
                ?.apply {
                    isUserAlarm = enabled == true
                    // The item takes its icon and tint from the board after isUserAlarm has been
                    // changed, so it shows the new alarm state before sideMenuAdapter.removeItem
                    // is called.
                    item.rightButtonRes = rightIcon
                    item.rightButtonTintColor = rightIconTintColor
                    sideMenuAdapter?.removeItem(item)
                }

        })
    }

    /**
     * The type1 radio button means LIST and any other checked button means CARD. The adapter reads
     * this value through the listener interface.
     */
    override fun getPostViewType(): Int =
        (if (binding.radioGroup.checkedRadioButtonId == R.id.type1) PostViewType.LIST else PostViewType.CARD).value

    override fun initObservers() {
        super.initObservers()
        binding.noticeButton.setOnClickListener { setOrRemoveNotice() }

        // Each change rebuilds the layout manager and the adapter; see onRadioButtonSelect.
        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            onRadioButtonSelect()
        }

        binding.writeButton.setOnClickListener { writePost() }

        topNavigationBar.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Only acts while isHighlightEnabled() is true. The clear button (imageButtonEight) is
            // shown only for non-empty text, and the search-type list is redrawn and kept visible
            // as the user types.
            override fun afterTextChanged(s: Editable?) {
                if (isHighlightEnabled()) {
                    val pass = (s != null && s.isNotEmpty())
                    topNavigationBar.imageButtonEight.visibility =
                        if (pass) View.VISIBLE else View.GONE
                    binding.searchRecyclerView.adapter?.notifyDataSetChanged()
                    binding.searchLayout.visibility = View.VISIBLE
                }
            }

        })

        // Only the IME search action is consumed and starts a search; any other action returns
        // false so the default handling still runs.
        topNavigationBar.searchField.setOnEditorActionListener { tv, actionId, _ ->

            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(tv.text.toString())

                true
            } else false
        }

        // A drag-direction value of 0 turns off reordering, and swipes are accepted in both
        // directions.
        val simpleCallback: ItemTouchHelper.SimpleCallback =
            object : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT) {
                override fun onChildDraw(
                    c: Canvas,
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    dX: Float,
                    dY: Float,
                    actionState: Int,
                    isCurrentlyActive: Boolean,
                ) {
                    (binding.postListRecyclerView.adapter as? PostAdapter)?.let { adapter ->
                        try {
                            // NO_POSITION (-1) means the holder is not bound to an adapter row.
                            // The return leaves onChildDraw itself, so super.onChildDraw is also
                            // skipped for that frame.
                            val position = viewHolder.adapterPosition
                            if (position == -1) return
                            val post = adapter.posts[position]
                            // Both sides get the same colour and, in effect, the same icon: a post
                            // already flagged important shows ic_list_flag_no, and an unflagged
                            // one shows ic_list_flag_blue. This previews the toggle the swipe will
                            // request.
                            SwipeActionPainter(
                                c,
                                recyclerView,
                                viewHolder,
                                dX,
                                dY,
                                actionState,
                                isCurrentlyActive
                            ).apply {
                                leftColor =
                                    recyclerView.context.getThemeAttr(R.color.hiwork_point_orange)
                                leftIcon =
                                    if (post.importantFlag) R.drawable.ic_list_flag_no
                                    else R.drawable.ic_list_flag_blue
                                rightColor =
                                    recyclerView.context.getThemeAttr(R.color.hiwork_point_orange)
                                rightIcon =
                                    if (!post.importantFlag) R.drawable.ic_list_flag_blue
                                    else R.drawable.ic_list_flag_no
                            }.draw()
                        } catch (e: IndexOutOfBoundsException) {
                            // A position that is past the end of adapter.posts skips the painted
                            // background, but super.onChildDraw below still runs.
                            e.message
                        }
                    }

                    // Lets ItemTouchHelper apply the default translation of the row after the
                    // background has been painted.
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
                }

                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder,
                ) = false

                // A swipe in either direction sends the important-flag request through
                // onPostOpened. The list and the flag are updated later by updatePostImportant,
                // not here.
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

                    (binding.postListRecyclerView.adapter as? PostAdapter)?.let { postAdapter ->
                        postAdapter.posts[viewHolder.adapterPosition]?.let { post ->
                            // Swiped post
                            onPostOpened(post.boardId, post.id)
                        }
                    }
                }
            }
        // Attaching the helper is what makes the callback above take effect on the post list.
        val itemTouchHelper = ItemTouchHelper(simpleCallback)
        itemTouchHelper.attachToRecyclerView(binding.postListRecyclerView)

        // The next page is requested only while fewer rows are loaded than the total reported by
        // the view model. The page index moves by 30 each time, so it goes 0, 30, 60.
        // mutableTotalCount must already hold a value, because it is read with !!.
        RecyclerViewUtil.addOnScrollEndListener(
            binding.postListRecyclerView,
            block = { totalItemCount ->
                viewModel.currentBoardId?.let { id ->
                    if (totalItemCount < viewModel.mutableTotalCount.value!!) {
                        viewModel.mutablePageIndex.value = viewModel.mutablePageIndex.value + 30
                        viewModel.loadPosts(
                            category = id,
                            onError = { activity?.let { it1 -> it1.showSnackbar(it) } }
                        )
                    }
                }
            })

        // Falls back to colour 0 when the fragment has no context.
        binding.swipeRefreshLayout.setColorSchemeColors(context?.getThemeAttr(R.color.colorPrimary) ?: 0)
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Pull-to-refresh reloads the whole board structure with reset = true, not only the
            // posts of the current board.
            viewModel.loadBoard(reset = true)
        }
    }

    /**
     * Startup order: set the title and hint, restore the notice toggle and layout type from prefs,
     * set the board passed in the arguments, load boards if none are held, and finally hand any
     * pending board intent from MainActivity to its handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleText(getString(R.string.board))
        topNavigationBar.searchField.hint = getString(R.string.hint_board_search)
        topNavigationBar.topNaviRightBtn1.visibility = View.GONE

        binding.noticeButton.isSelected = OfficeApp.prefs.showingBoardNotice
        refreshSearchState(binding.noticeButton)

        // Starts with one column; onRadioButtonSelect later swaps in a manager with the span count
        // from viewModel.listViewType.
        binding.postListRecyclerView.layoutManager =
            GridLayoutManager(context, 1)

        binding.searchRecyclerView.apply {
            layoutManager = LinearLayoutManager(this.context, RecyclerView.VERTICAL, false)

            adapter = SearchAdapter(
                resources.getStringArray(R.array.post_search_type),
                PostSearchCallback(this@PostListFragment)
            )
        }

        binding.radioGroup.check(if (OfficeApp.prefs.listBoard) R.id.type1 else R.id.type2) // Post list type

        // Select the board passed in the fragment arguments
        val selectedBoardId = arguments?.getLong("boardId")
        // Bundle.getLong gives 0 when the key is missing, so arguments without a boardId still set
        // currentBoardId to "0".
        selectedBoardId?.let { viewModel.currentBoardId = selectedBoardId.toString() }

        // Boards are loaded only when none are held yet, so a rebuilt view keeps the data it
        // already has.
        if (viewModel.mutableBoard.value == null) {
            viewModel.loadBoard()
        }

        (activity as? MainActivity)?.let {
            // The activity's pending board intent is handled after currentBoardId has been set
            // from the arguments.
            if (it.hasPendingBoardIntent(it.intent)) {
                val intent = it.intent
                it.handleBoardIntent(intent)
            }
        }
    }

    /**
     * A passed itemCount takes the place of the adapter's count; updatePostImportant passes 0
     * right after the last row is removed. With zero rows the empty-state layout is shown, and its
     * text depends on whether search highlighting is on.
     */
    fun updateNavigationButtons(itemCount: Int? = null) {
        val totalCount = itemCount ?: run {
            binding.postListRecyclerView.adapter?.itemCount ?: 0
        }

        topNavigationBar.topNaviRightBtn0.setImageButtonEnabledAlt(totalCount > 0)
        topNavigationBar.topNaviRightBtn1.setImageButtonEnabledAlt(totalCount > 0)

        binding.contentLayout.visibility = if (totalCount > 0) View.GONE else View.VISIBLE
        binding.titleText.setText(
            if (isHighlightEnabled()) R.string.message_no_search_result
            else R.string.message_empty_board_post
        )

    }

    /**
     * Registers both result listeners. In the read-screen listener, DELETE removes the post by id
     * before the ids are checked. Other results need non-zero board and post ids, which
     * Bundle.getLong gives as 0 when missing. SHARE and MOVE open the post again, SMALL_MODIFY
     * updates matching rows in place, and every type other than SMALL_MODIFY (including SHARE,
     * MOVE and null) reselects the board to reload it.
     */
    override fun onFragmentStart() {
        setFragmentResultListener(PostReadFragment::class.java.simpleName) { _, bundle ->
            val postWriteType: ActionType? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("postWriteType", ActionType::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("postWriteType") as? ActionType
            }
            val postWriteBoardId = bundle.getLong("postWriteBoardId")
            val postWritePostId = bundle.getLong("postWritePostId")

            if (postWriteType == ActionType.DELETE) {
                (binding.postListRecyclerView.adapter as? PostAdapter)?.removePostsById(
                    postId = postWritePostId
                )
                return@setFragmentResultListener
            } else if (postWriteBoardId == 0L || postWritePostId == 0L) {
                return@setFragmentResultListener
            }

            if (postWriteType == ActionType.SHARE || postWriteType == ActionType.MOVE) {
                PostReadFragment.showPost(
                    this@PostListFragment,
                    postWriteBoardId,
                    postWritePostId
                )
            }

            if (postWriteType == ActionType.SMALL_MODIFY) {

                // Uses the same version split as postWriteType, this time for the parcelable
                // change record.
                val smallChange: PostSmallChange? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("postSmallChange", PostSmallChange::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable("postSmallChange")
                }
                smallChange?.let {
                    val postAdapter = (binding.postListRecyclerView.adapter as? PostAdapter)

                    // filter makes a separate list, so removing rows from posts inside forEach
                    // does not disturb the loop. indexOf still searches the live list.
                    postAdapter?.posts
                        ?.filter { it.id == postWritePostId }
                        ?.forEach { post ->
                            val index = postAdapter.posts.indexOf(post)
                            // A post that was a notice but is no longer one is removed from the
                            // list instead of updated, and return@forEach moves on to the next
                            // match.
                            if (post.isNotice && !it.isNotice) { // Remove notice
                                postAdapter.posts.removeAt(index)
                                postAdapter.notifyItemRemoved(index)
                                return@forEach
                            }

                            post.goodJob.didGoodJob = it.didGoodJob
                            post.goodJobCount = it.goodJobCount.toInt()
                            post.importantFlag = it.importantFlag
                            post.commentCount = it.commentCount.toInt()

                            // The index guard skips the notify when the post is not found in the
                            // live list.
                            if (index > -1) postAdapter.notifyItemChanged(index)
                        }
                }

            } else {
                // For SHARE and MOVE this runs after showPost has already opened the post.
                viewModel.selectBoard(postWriteBoardId.toString())
                { activity?.let { ia -> ia.showSnackbar(it) } }
            }
        }

        // After a successful write, the new post is opened and the board it was written to becomes
        // selected, which reloads its list.
        setFragmentResultListener(PostWriteFragment::class.java.simpleName) { _, bundle ->
            val postWriteBoardId = bundle.getLong("postWriteBoardId")
            val postWritePostId = bundle.getLong("postWritePostId")

            // Missing ids come back as 0 from getLong, so nothing happens in that case.
            if (postWriteBoardId == 0L || postWritePostId == 0L) return@setFragmentResultListener

            PostReadFragment.showPost(
                this@PostListFragment,
                postWriteBoardId,
                postWritePostId
            )
            viewModel.selectBoard(
                categoryId = postWriteBoardId.toString(),
                onError = { activity?.let { it1 -> it1.showSnackbar(it) } }
            )
        }
    }

    /**
     * Shows the button only when the current board is found in the tree and allows writing. No
     * selection gives a null id, which matches no board, so the button is hidden. A non-numeric id
     * such as "important" makes toLong throw, and the catch then shows the button.
     */
    fun updateWriteButton(){
        val showWriteButton = try {
            val boardId = viewModel.currentBoardId?.toLong()
            val board = viewModel.board.value
                ?.allBoards
                ?.find { it.boardId == boardId }

            board != null && board.isWritePermission
        } catch (e: Exception) {
            true
        }
        binding.writeButton.visibility = if (showWriteButton) View.VISIBLE else View.GONE
    }

    /**
     * Acts as a good-job toggle: a post the user already liked is sent through registerBoard with
     * the post id as parentBoardId, and any other post goes through likePost. Each success
     * callback writes the returned count into the adapter row.
     */
    override fun onPostClick(post: ResponsePost) {
        if (post.goodJob.didGoodJob) {
            // Remove good job
            viewModel.boardRepository.registerBoard(
                onSuccess = { count ->
                    (binding.postListRecyclerView.adapter as? PostAdapter)?.apply {
                        activity?.let { it1 -> it1.showSnackbar(R.string.cancel_good_job) }
                        updateGoodJob(post.id, false, count.toInt())
                    }
                },
                onError = { activity?.let { it1 -> it1.showSnackbar(it) } },
                boardId = post.boardId,
                parentBoardId = post.id
            )
        } else {
            // Post good job
            viewModel.boardRepository.likePost(
                boardId = post.boardId,
                postId = post.id,
                success = { goodJob: ResponsePostGoodJob ->
                    (binding.postListRecyclerView.adapter as? PostAdapter)
                        ?.apply {
                            activity?.let { ia -> ia.showSnackbar(R.string.apply_good_job) }
                            updateGoodJob(post.id, goodJob.didGoodJob, goodJob.goodJobCount.toInt())
                        }
                },
                onError = { activity?.let { ia -> ia.showSnackbar(it) } }
            )
        }
    }

    /**
     * The tag adds the board and post ids to the class name; for example, board 5 and post 42 give
     * "PostReadFragment542". The board name and thread key are added to the arguments only when
     * they are non-null.
     */
    override fun onPostSelected(post: ResponsePost) {
        showFragmentWithTag(
            PostReadFragment().apply {
                val boardName = this@PostListFragment.viewModel.findSelectedBoard()?.title
                val threadKey = post.threadKey
                arguments = Bundle().apply {
                    putLong("boardId", post.boardId)
                    putLong("postId", post.id)
                    if (boardName != null) putString("specificBoardName", boardName)
                    if (threadKey != null) putString("threadKey", threadKey)
                }
            },
            PostReadFragment::class.java.simpleName + post.boardId + post.id
        )
    }

    /**
     * Fills the given ImageView from the bitmap that the view model returns.
     */
    override fun loadProfileImage(memberId: Long, imageView: ImageView) =
        viewModel.fetchGlideImage(memberId, { bmp -> imageView.setImageBitmap(bmp) })

    /**
     * Swipes reach this method. It asks the repository to change the important flag and passes the
     * response to updatePostImportant.
     */
    override fun onPostOpened(boardId: Long, postId: Long) {
        viewModel.boardRepository.markImportant(
            onSuccess = { updatePostImportant(it) },
            onError = { activity?.let { it1 -> it1.showSnackbar(it) } },
            boardId = boardId,
            parentBoardId = postId
        )
    }

    /**
     * A null response shows the "off" message and redraws the whole list. In the "important"
     * board, clearing the flag removes the post, and the empty state is shown once no rows remain.
     * Otherwise every row with that post id takes the new flag. When no board is selected, the
     * return still runs, so nothing is redrawn.
     */
    private fun updatePostImportant(responsePostImportant: ResponsePostImportant?) {
        activity?.let { ia ->
            ia.showSnackbar(
                if (responsePostImportant?.importantFlag == true) {
                    R.string.success_important_on
                } else {
                    R.string.success_important_off
                }
            )
        }

        (binding.postListRecyclerView.adapter as? PostAdapter)?.apply {
            responsePostImportant?.let { post ->
                viewModel.currentBoardId?.let { id ->
                    if (id == "important" && !post.importantFlag) {
                        removePostsById(post.postId)
                        if (itemCount == 0) updateNavigationButtons(0)
                    } else {
                        posts.filter { it.id == post.postId }
                            .forEach {
                                val index = posts.indexOf(it)
                                it.importantFlag = post.importantFlag
                                if (index > -1) notifyItemChanged(index)
                            }
                    }
                }
                return
            }

            notifyDataSetChanged()
        }
    }

    /**
     * The span count comes from viewModel.listViewType, and a new adapter is built from the view
     * model each time. The chosen layout is saved so that onViewCreated can restore it.
     */
    private fun onRadioButtonSelect() {
        binding.postListRecyclerView.layoutManager = GridLayoutManager(context, viewModel.listViewType)
        binding.postListRecyclerView.adapter = viewModel.getPostsAdapter(this)
        OfficeApp.prefs.listBoard = binding.radioGroup.checkedRadioButtonId == R.id.type1
    }

    /**
     * Flips the saved notice preference, mirrors it on the button, then clears the view model
     * state and reloads the current board's posts, if a board is selected.
     */
    private fun setOrRemoveNotice() {
        OfficeApp.prefs.apply {
            showingBoardNotice = !showingBoardNotice
            binding.noticeButton.isSelected = showingBoardNotice
            refreshSearchState(binding.noticeButton)

            viewModel.apply {
                reset()
                currentBoardId?.let { categoryId ->
                    loadPosts(
                        categoryId,
                        onError = { activity?.let { it1 -> it1.showSnackbar(it) } }
                    )
                }
            }
        }
    }

    private fun writePost() {
        showFragmentWithTag(
            PostWriteFragment().apply {
                arguments = Bundle().apply {
                    // Sends 0 when no board is selected or its id is not numeric, for example
                    // "important".
                    putLong("boardId", this@PostListFragment.viewModel.currentBoardId?.toLongOrNull() ?: 0L)
                }
            },
            PostWriteFragment::class.java.simpleName
        )
    }

    /**
     * Setting hasNext to true and calling resetRx before reloading makes the search start again
     * from the first results of the current board; with no board selected, only the state is
     * reset.
     */
    private fun doSearch(searchQuery: String = "") {
        viewModel.hasNext = true
        viewModel.mutableSearchKeyword.value = searchQuery
        viewModel.resetRx()

        viewModel.currentBoardId?.let { id ->
            viewModel.loadPosts(
                id,
                onError = { activity?.let { it1 -> it1.showSnackbar(it) } }
            )
        }
    }

    /**
     * Only TextView instances are handled. post() delays the refresh until the view's next layout
     * pass, so the selected state set just before it is drawn.
     */
    fun refreshSearchState(view: View) {
        (view as? TextView)?.apply {
            // Runs once the text view has been laid out
            post {
                view.refreshDrawableState()
            }
        }
    }

    /**
     * Loads the shared default profile bitmap into the given view.
     */
    override fun setDefaultProfileImage(imageView: ImageView) =
        viewModel.fetchDefaultGlideImage({ bmp -> imageView.setImageBitmap(bmp) }) // Default profile icon

    companion object {
        /** Read by the Java listeners; they ignore the value. */
        const val initialValue = 0
    }
}
