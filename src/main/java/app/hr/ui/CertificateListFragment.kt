/*
 * Lists certificates in a paged, pull-to-refresh RecyclerView whose rows open a detail screen. The
 * view model holds the paging state: offset, totalCount and the certificates LiveData. Reaching
 * the end of the list raises offset by 20 and requests more, while pull-to-refresh and a refresh
 * result from CertificateRequestFragment reset both values to 0 before requesting again.
 */
package app.hr.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CertificateAdapter
import app.approval.DispatchClickListener
import app.attendance.MenuTypes
import app.callbacks.MapLabelCallback
import app.ui.MultiScreenObserver
import app.util3.RecyclerViewUtil
import app.util3.getThemeAttr
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentCertificateListBinding
import kr.co.solvemex.office.ui.hr.CertificateListViewModel

class CertificateListFragment :
    HiltFragmentA<FragmentCertificateListBinding>() {
    val viewModel: CertificateListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = FragmentCertificateListBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.setMenuType(MenuTypes.of(8))
        topNavigationBar.subtitle.setText(R.string.certificate)
        topNavigationBar.imageButtonSix.visibility = View.GONE
        topNavigationBar.imageButtonSeven.visibility = View.GONE

        // Without a context the refresh spinner gets the colour value 0.
        binding.certificateRefreshLayout.setColorSchemeColors(context?.getThemeAttr(R.color.colorPrimary) ?: 0)
        val recyclerView = binding.certificateRecyclerView
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context)
        RecyclerViewUtil.addDivider(recyclerView)
        // Row taps go through CertificateClickListener, which shows the detail fragment through
        // this fragment.
        recyclerView.adapter =
            CertificateAdapter(CertificateClickListener(this))
    }

    override fun initViews() {
        super.initViews()

        viewModel.certificates.observe(
            viewLifecycleOwner,
            MapLabelCallback(this, 5)
        )

        viewModel.errorMessageId.observe(
            viewLifecycleOwner,
            MultiScreenObserver(this, 2)
        )
    }

    override fun initObservers() {
        super.initObservers()

        binding.requestCertificateButton.setOnClickListener(DispatchClickListener(this, 6))

        val recyclerView = binding.certificateRecyclerView
        RecyclerViewUtil.addOnScrollEndListener(
            recyclerView
        ) {
            // A totalCount of 0 is the reset state, so no page is requested. Example: with
            // totalCount 45 and 20 rows listed, offset becomes 20; with 40 listed it becomes 40;
            // with 45 listed nothing more is requested. If the LiveData holds no list yet, a
            // request is still made.
            val totalCount = viewModel.totalCount

            // Load the next page of 20 until every certificate is listed
            if (totalCount != 0) {
                val certificates = viewModel.certificates.value
                if (!(certificates != null && totalCount == certificates.size)) {
                    viewModel.offset += 20
                    viewModel.requestCertificates()
                }
            }
        }

        // Both values are reset before the request so the reload starts from the first page
        // instead of after the last one fetched.
        binding.certificateRefreshLayout.setOnRefreshListener {
            viewModel.totalCount = 0
            viewModel.offset = 0
            viewModel.requestCertificates()
        }
    }

    override fun onFragmentStart() {
        setFragmentResultListener(
            CertificateRequestFragment::class.java.simpleName
        ) { _, bundle ->
            if (bundle.getBoolean("refresh")) {
                viewModel.totalCount = 0
                viewModel.offset = 0
                viewModel.requestCertificates()
            }
        }
    }

    companion object {
        const val INITIAL_OFFSET = 0
    }
}
