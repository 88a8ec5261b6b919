package app.mail

import app.util3.RecyclerViewUtil
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.board.model.MailItem
import app.recipient.ReceiptConfirmAdapter
import app.dialog.ChoiceDialog
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentReadReceiptBinding
import kr.co.solvemex.office.ui.mail.ReadReceiptViewModel

/**
 * 메일의 수신 확인(읽음 확인) 내역을 표시하는 Fragment.
 *
 * arguments로 전달받은 [MailItem]을 기반으로
 * [ReadReceiptViewModel]을 통해 수신 확인 목록을 로딩한다.
 *
 * [HiltBindingListFragment]를 상속하며 [FragmentReadReceiptBinding]을 관리한다.
 *
 * @see MailReadFragment
 * @see ReadReceiptViewModel
 */
class ReadReceiptFragment : HiltBindingListFragment<FragmentReadReceiptBinding>() {

    /** 수신 확인 데이터를 관리하는 ViewModel */
    val viewModel: ReadReceiptViewModel by viewModels()

    /**
     * 수신 확인 목록을 관찰하여 목록에 반영한다.
     */
    override fun initViews() {
        viewModel.receiptConfirms.observe(viewLifecycleOwner) { receiptConfirms ->
            (binding!!.readReceiptRecyclerView.adapter as? ReceiptConfirmAdapter)?.submitList(receiptConfirms)
        }
    }

    /**
     * ViewBinding을 초기화하고 루트 View를 반환한다.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = FragmentReadReceiptBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding!!.root
    }

    /**
     * 이전 Fragment에서 전달받은 [MailItem] 객체를 가져온다.
     *
     * @return [MailItem] 객체, arguments가 없으면 null
     */
    val mail: MailItem?
        get() {
            // Arguments that are missing or lack a "mail" entry both yield null.
            val arguments = arguments ?: return null
            // API 33 and later use the typed getParcelable; older versions cast the untyped
            // result.
            return if (Build.VERSION.SDK_INT >= 33) {
                arguments.getParcelable("mail", MailItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                arguments.getParcelable<Parcelable>("mail") as? MailItem
            }
        }

    /**
     * 메일 읽기 화면([MailReadFragment])으로 이동한다.
     *
     * @param initialState 메일함 접근 토큰 (없으면 null)
     */
    fun openMailBox(initialState: String?) {
        val bundle = Bundle().apply {
            putParcelable("mail", mail)
            // A null token is passed when the mailbox is not locked.
            putString("mailBoxAccessToken", initialState)
        }
        MailReadFragment().apply {
            arguments = bundle
        }.also { f ->
            showFragmentWithTag(f)
        }
    }

    /**
     * View 생성 후 수신 확인 목록을 로딩하고 UI를 구성한다.
     *
     * 메일 정보가 없으면 안내 다이얼로그를 표시하고, 확인 시 화면을 닫는다.
     * 메일 설명과 수신자를 표시하고, RecyclerView로 수신 확인 목록을 렌더링한다.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a mail argument nothing is set up, and only the dialog below is shown.
        mail?.let { mail ->
            binding!!.readReceiptRecyclerView.run {
                RecyclerViewUtil.addDivider(this)
                layoutManager = LinearLayoutManager(context)
                // The click listener gets this RecyclerView so it can take its context for the
                // confirm dialog.
                adapter = ReceiptConfirmAdapter(
                    ReceiptConfirmClickListener(
                        this,
                        this@ReadReceiptFragment,
                    )
                )
            }
            viewModel.loadReadReceipts(mail)
            binding!!.tvMailDescription.run {
                text = mail.getDescription(context)
            }
            binding!!.tvRecipients.text = mail.recipientEmails
        } ?: kotlin.run {
            // If the fragment is already detached, neither the dialog nor a dismissal happens.
            val context = context ?: return
            ChoiceDialog(
                context = context,
                message = getString(R.string.message_not_exist_mail),
                buttonCount = 1,
                cancelable = false,
                onOkClick = {
                    dismissBottomSheet()
                },
            ).show()
        }
    }

    /**
     * 전체 발송 취소 버튼, 닫기 버튼, 목록 추가 로딩을 설정한다
     */
    override fun initObservers() {
        with(binding!!) {
            tvCloseAction.setOnClickListener {
                // A detached fragment ignores the tap.
                val context = context ?: return@setOnClickListener
                ChoiceDialog(
                    context = context,
                    message = getString(R.string.question_send_cancel_message),
                    onOkClick = { CancelAllSendListener(this@ReadReceiptFragment)(0) },
                ).show()
            }
            ivBack.setOnClickListener { requireActivity().onBackPressed() }
            RecyclerViewUtil.addOnScrollEndListener(readReceiptRecyclerView) {
                with(viewModel) {
                    // More pages exist only while the loaded count is below totalCount; a null
                    // list counts as zero items.
                    val hasMoreItems = totalCount > (receiptConfirms.value?.size ?: 0)
                    if (hasMoreItems) {
                        // The offset advances by a fixed page size of 20 before the next request.
                        offset += 20
                        // This reloads with the mail from savedStateHandle, not from the arguments
                        // used on first load.
                        loadReadReceipts(savedStateHandle.get("mail"))
                    }
                }
            }
        }
    }

    /**
     * Fragment가 시작될 때 호출된다.
     *
     * 메일함 비밀번호 입력 화면 [InputMailBoxPwdFragment]의
     * 결과(접근 토큰)를 받아 메일 읽기 화면을 연다.
     */
    override fun onFragmentStart() {
        // The request key must equal the simple class name of InputMailBoxPwdFragment for the
        // result to arrive.
        val requestKeyIsMailBoxAccess = InputMailBoxPwdFragment::class.java.simpleName
        setFragmentResultListener(
            requestKeyIsMailBoxAccess
        ) { _, bundle ->
            val result = bundle.getString("accessToken")
            // A null or empty token means the mailbox was not unlocked, so the mail is not opened.
            if (result.isNullOrEmpty())
                return@setFragmentResultListener
            // Opening is posted to the view so the fragment transaction runs after the result
            // callback returns.
            binding!!.root.post {
                openMailBox(result)
            }
        }
    }
}
