/*
 * Shows the alarm list and routes a tapped alarm to the screen it points at. The fragment gives
 * the RecyclerView an AlarmAdapter whose callback calls back into handleAlarm. It observes
 * viewModel.alarms to refill the list, and asks viewModel.loadMore with the type argument when
 * scrolling reaches the end. handleAlarm first marks the alarm read, then branches on its service
 * to open mail, shared items, drive, board, approval, links, HR or schedule views. Locked
 * mailboxes take a detour: a password screen's result comes back through registerResultListener,
 * which then calls openMail.
 */
package app.alarm

import app.util3.RecyclerViewUtil
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.alarm2.AlarmAdapter
import app.approval.DocumentReadFragment
import app.board.model.MailItem
import app.dialog.ChoiceDialog
import app.file.action.FileListFragment
import app.hr.ui.CertificateDetailFragment
import app.mail.InputMailBoxPwdFragment
import app.mail.MailReadFragment
import app.messaging.ViewStateObserver
import app.schedule.ui.ScheduleDetailFragment
import app.ui.PostListFragment
import app.ui.PostReadFragment
import app.util3.FragmentActions
import app.util3.getThemeAttr
import app.util4.ViewUtils.dpToPxTruncated
import java.net.URLDecoder
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentAlarmListBinding
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarm
import kr.co.solvemex.office.ui.alarm.AlarmListViewModel
import office.types.AppModule
import office.types.MenuItem
import office.types.ShareFilter

class AlarmListFragment : BindingFragment<FragmentAlarmListBinding>() {

    val viewModel: AlarmListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAlarmListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides two navigation-bar controls and sets the subtitle: type "office" picks
        // title_approval, and any other value, including the empty default, picks share.
        topNavigationBar!!.imageButtonFour.setVisibility(View.GONE)
        topNavigationBar!!.layoutThree.setVisibility(View.GONE)
        topNavigationBar!!.subtitle.setText(if (type == "office") R.string.title_approval else R.string.share)
        topNavigationBar!!.subtitle.setPadding(dpToPxTruncated(20), 0, 0, 0)

        binding.alarmRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            RecyclerViewUtil.addDivider(this)
            // The callback holds this fragment, so adapter clicks reach handleAlarm and viewModel
            // directly.
            adapter = AlarmAdapter(AlarmItemCallback(this@AlarmListFragment))
        }
    }

    override fun observeViewModel() {
        // Each emitted list replaces the adapter contents and ends any running refresh animation.
        viewModel.alarms.observe(viewLifecycleOwner) { updateAlarm(it) }
    }

    override fun bindListeners() {
        super.bindListeners()
        // Reaching the end of the list asks the view model for the next page of the same type.
        RecyclerViewUtil.addOnScrollEndListener(binding.alarmRecyclerView,
            block = {
                viewModel.loadMore(type)
            }
        )

        // Without a context the color falls back to 0.
        binding.swipeRefreshLayout.setColorSchemeColors(
            context?.getThemeAttr(R.color.primary) ?: 0
        )
        binding.swipeRefreshLayout.setOnRefreshListener(ViewStateObserver(this, 0))
    }

    override fun registerResultListener() {
        // Listens under InputMailBoxPwdFragment's simple name; only a non-empty accessToken
        // together with a positive mailNo opens the mail, so a partial result does nothing.
        setFragmentResultListener(InputMailBoxPwdFragment::class.java.simpleName) { _, bundle ->
            val mailBoxPwd = bundle.getString("accessToken", "")
            val mailNo = bundle.getLong("mailNo")
            if (mailBoxPwd.isNotEmpty() && mailNo > 0L) {
                // post queues openMail on the root view's message queue, so it runs after this
                // result callback has returned rather than inside it.
                binding.root.post {
                    openMail(mailNo, mailBoxPwd)
                }
            }
        }
    }

    /**
     * Empty string when there are no arguments or no "type" entry.
     */
    val type: String
        get() = arguments?.getString("type").orEmpty()

    private fun updateAlarm(items: List<ResponseOfficeAlarm>) {
        (binding.alarmRecyclerView.adapter as AlarmAdapter).submitList(items)
        binding.swipeRefreshLayout.isRefreshing = false
    }

    fun handleAlarm(alarm: ResponseOfficeAlarm) {
        // Only an alarm whose read is not yet 2 is changed. The object is set to 2 in place, the
        // adapter redraws everything because no new list is submitted, and markRead is sent once.
        // Tapping the same alarm again skips all three steps.
        if (alarm.read != 2) {
            alarm.read = 2
            binding.alarmRecyclerView.adapter?.notifyDataSetChanged()
            viewModel.markRead(alarm.id)
        }
        when (alarm.service) {
            AppModule.Mail.value -> {
                // A missing number ends handling here, after the read mark has already been
                // applied.
                val mailNo = alarm.meta?.params?.no?.toLong() ?: return
                viewModel.checkMailBoxAccessToken(mailNo.toString()) { mailBox ->  //현재 가지고 있는 mailAccessToken 유효성 검사
                    if (mailBox != null) {
                        if (mailBox.isLocked()) {  //인증 필요하면 바로 인증 창으로
                            InputMailBoxPwdFragment().apply {
                                arguments = Bundle().apply {
                                    // registerResultListener expects mailNo back in the result
                                    // bundle so it can open this same mail.
                                    putParcelable("mailBox", mailBox)
                                    putLong("mailNo", mailNo)
                                }
                                this@AlarmListFragment.showFragmentWithTag(this)
                            }
                        } else { //인증 필요없으면 바로 이메일 오픈
                            openMail(mailNo, null)
                        }
                    } else {
                        // A null mailBox shows a single-button, non-cancelable dialog with
                        // message_not_exist_mail, but only while a context exists; its dismissal
                        // is passed to MainActivity.onDialogDismissed.
                        context?.let {
                            val message = getString(R.string.message_not_exist_mail)
                            ChoiceDialog(
                                context = it,
                                message = message,
                                buttonCount = 1,
                                cancelable = false,
                                onDismissCallback = {
                                    val activity = (activity as? MainActivity)
                                    activity?.onDialogDismissed(this)
                                },
                            ).show()
                        }
                    }
                }
            }
            AppModule.Shared.value -> {
                // A missing number still opens the reader, with the text "null" as its id
                val mailNo = alarm.meta?.params?.no
                val item = MailItem(mailNo.toString(), isRead = false)
                // Uses the MailReadFragment from app.ixvomex, not the app.mail one that openMail
                // shows.
                app.ixvomex.MailReadFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("mail", item)
                    }
                    this@AlarmListFragment.showFragmentWithTag(this)
                }
            }
            AppModule.Drive.value -> {
                val fragment = FileListFragment().apply {
                    arguments = Bundle().apply {
                        // Only SharedToMe and EsPreExp pass the alarm's nodeId and action.
                        // Infected points the list at the fixed node "quarantined". Any other
                        // action leaves the arguments empty.
                        when (alarm.meta?.action) {
                            ShareFilter.SharedToMe.value, ShareFilter.EsPreExp.value -> {
                                putString("nodeId", alarm.meta!!.params?.nodeId.toString())
                                putString("action", alarm.meta!!.action)
                            }
                            ShareFilter.Infected.value -> {
                                putString("nodeId", "quarantined")
                            }
                        }
                    }
                }
                (activity as? MainActivity)?.selectMenu(MenuItem.Drive)
                (activity as? MainActivity)?.showFragment(fragment)
            }
            AppModule.Board.value -> {
                // Without params or a boardId nothing opens.
                if (alarm.meta?.params == null) return
                val id = alarm.meta?.params?.boardId ?: return
                val no = alarm.meta?.params?.postId
                // No postId opens the board's post list and switches the menu to Board; otherwise
                // the single post opens.
                if ( no == null ) {
                    (activity as? MainActivity)?.also { mainActivity ->
                        val fragment = PostListFragment().apply {
                            arguments = Bundle().also {
                                it.putLong("boardId", id)
                            }
                        }
                        mainActivity.showFragment(fragment)
                        mainActivity.selectMenu(MenuItem.Board)
                    }
                } else {
                    PostReadFragment().apply {
                        arguments = Bundle().apply {
                            putLong("boardId", id)
                            putLong("postId", no)
                        }
                        // The tag joins the class name, boardId and postId; for example, boardId 5
                        // and postId 12 give "PostReadFragment512", so the tag varies with the
                        // post shown.
                        this@AlarmListFragment.showFragmentWithTag(
                            fragment = this,
                            tag = PostReadFragment::class.java.simpleName + id + no,
                        )
                    }
                }
            }
            AppModule.Approval.value -> {
                // A missing documentNo opens nothing; the number is converted with toLong before
                // it is wrapped in a ResponseDocument.
                alarm.meta?.params?.documentNo?.also {
                    DocumentReadFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("document", ResponseDocument(it.toLong()))
                        }
                        this@AlarmListFragment.showFragmentWithTag(this)
                    }
                }
            }
            AppModule.Custom.value -> {
                // Null or empty links are ignored; any other link goes straight to
                // FragmentActions.openLink.
                alarm.links.link?.also {
                    if (it.isEmpty()) return@also
                    FragmentActions.openLink(this@AlarmListFragment, it)
                }
            }
            AppModule.User.value -> {
                alarm.links.link?.also {
                    if (it.isEmpty()) return@also

                    // The last path segment is a Base64-encoded, URL-encoded link
                    val splitUrl = it.split("/")
                    if (splitUrl.isEmpty()) return@also
                    // Takes the text after the last slash; for example, "a/b/xyz" yields "xyz".
                    val encodedUrl = splitUrl[splitUrl.size - 1]
                    // Decodes with Base64.DEFAULT, then URL-decodes the result as UTF-8; malformed
                    // input makes Base64.decode throw IllegalArgumentException.
                    val url = Base64.decode(encodedUrl.toByteArray(), Base64.DEFAULT)
                    val link = URLDecoder.decode(String(url), "UTF-8")
                    FragmentActions.openLink(this@AlarmListFragment, link)
                }
            }
            AppModule.Hr.value -> {
                val action = alarm.meta?.action
                // A "pay" action stores the alarm in the activity's intent under
                // ResponseOfficeAlarm and switches the menu to HR. A "cert" action opens a
                // certificate when certificateId is present. Other actions do nothing.
                if (action == "pay") {
                    activity?.intent?.putExtra("ResponseOfficeAlarm", alarm)
                    (activity as? MainActivity)?.changeMenu(MenuItem.HR)
                } else if (action == "cert") {
                    val certificateId = alarm.meta!!.params?.certificateId ?: return
                    CertificateDetailFragment().apply {
                        arguments = Bundle().apply {
                            putString("certificateId", certificateId)
                        }
                        this@AlarmListFragment.showFragmentWithTag(this)
                    }
                }
            }
            AppModule.Schedule.value -> {
                // All three of projectId, scheduleId and targetDate are required; if any one is
                // null, no screen opens.
                val projectId = alarm.meta?.params?.projectId ?: return
                val scheduleId = alarm.meta!!.params!!.scheduleId ?: return
                val targetDate = alarm.meta!!.params!!.targetDate ?: return
                ScheduleDetailFragment().apply {
                    arguments = Bundle().apply {
                        putLong("scheduleId", scheduleId)
                        putString("targetDate", targetDate)
                        putLong("projectId", projectId)
                    }
                    this@AlarmListFragment.showFragmentWithTag(this)
                }
            }
        }
    }

    /**
     * Opens the app.mail mail reader for mailNo; mailBoxAccessToken is null on the unlocked path
     * and carries the password screen's value after unlocking.
     */
    fun openMail(mailNo: Long, mailBoxAccessToken: String?) {
        MailReadFragment().apply {
            arguments = Bundle().apply {
                val item = MailItem(mailNo.toString(), isRead = false)
                putParcelable("mail", item)
                putString("mailBoxAccessToken", mailBoxAccessToken)
            }
            this@AlarmListFragment.showFragmentWithTag(this)
        }
    }


    companion object {
        /** Read by the Java listeners; they ignore the value. */
        const val initialPage = 0
    }
}
