/*
 * Shows a payslip password form that, once the view model reports AuthEvent.LIST, gives way to a
 * pager with one page per year. The view model's payListViewType drives showViewType.
 * initObservers wires the buttons and the password field, and tracks the soft keyboard to switch
 * the main activity options. A result from PayDetailFragment and handleTokenExpired both go
 * through handleSessionExpired, which sets the view type back to LOGIN.
 */
package app.hr.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.approval.ClickHandler
import app.adapter.PayslipHistoryAdapter
import app.attendance.AuthEvent
import java.time.LocalDate
import app.attendance.MenuTypes
import app.support.ImeVisibilityTracker
import app.util3.showSnackbar
import kr.co.solvemex.office.ActionClickListener
import kr.co.solvemex.office.ApprovalClickListener
import kr.co.solvemex.office.ProjectClickListener
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentPayListBinding
import kr.co.solvemex.office.ui.hr.PayListViewModel

class PayListFragment : HiltViewModelFragment<FragmentPayListBinding>() {
    val viewModel: PayListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflated = FragmentPayListBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainViewModel.setMenuType(MenuTypes.of(7))
        topNavigationBar.subtitle.text = getString(R.string.payslip)
        topNavigationBar.imageButtonSix.visibility = View.GONE
        topNavigationBar.imageButtonSeven.visibility = View.GONE
    }

    override fun initViews() {
        super.initViews()

        viewModel.payListViewType.observe(viewLifecycleOwner) { showViewType(it) }
    }

    override fun initObservers() {
        super.initObservers()

        run {
            topNavigationBar.imageButtonFour.setOnClickListener(
                ApprovalClickListener(this, 6)
            )
        }

        run {
            binding.loginButton.setOnClickListener(ActionClickListener(this, 5))
        }

        run {
            binding.passwordEditText.setOnEditorActionListener(
                FragmentPayListEditorListener(this)
            )

            val rootView = binding.root

            // Keyboard shown turns both main activity options off; keyboard hidden turns both back
            // on.
            val onVisibilityChanged = fun(visible: Boolean) {
                if (visible) {
                    setMainActivityOptions(false, false)
                } else {
                    setMainActivityOptions(true, true)
                }
            }

            // The tracker receives insets on the root of the whole view hierarchy, not on this
            // fragment's root, and reports keyboard visibility to the callback above.
            val imeVisibilityTracker = ImeVisibilityTracker(rootView)
            imeVisibilityTracker.client = onVisibilityChanged
            val insetsTarget = imeVisibilityTracker.view.rootView
            androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(
                insetsTarget,
                imeVisibilityTracker
            )
            // That hierarchy root can outlive this fragment's view, so the listener is removed on
            // destroy; otherwise the tracker would keep calling into this fragment.
            viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(insetsTarget, null)
                }
            })
        }

        run {
            binding.passwordClearImage.setOnClickListener(
                ProjectClickListener(this, 4)
            )
        }

        run {
            binding.passwordVisibilityImage.setOnClickListener(
                ClickHandler(this, 4)
            )
        }
    }

    override fun onFragmentStart() {
        // Any result posted under PayDetailFragment's name is treated as an expired session,
        // whatever its bundle holds.
        setFragmentResultListener(
            PayDetailFragment::class.java.simpleName
        ) { _, _ ->
            handleSessionExpired(this)
        }
    }

    /**
     * The password form until the pay password is accepted, then one page of payslips per year,
     * starting at the current year.
     */
    fun showViewType(type: AuthEvent) = with(binding) {
        // The pager and year label share one visibility; every type other than LIST shows the
        // password form instead.
        passwordLayout.visibility = if (type == AuthEvent.LIST) View.GONE else View.VISIBLE
        payslipYearText.visibility = if (type == AuthEvent.LIST) View.VISIBLE else View.GONE
        payslipPager.visibility = payslipYearText.visibility
        when (type) {
            // The adapter is built only once, so repeated LIST events keep the current page.
            AuthEvent.LIST -> if (payslipPager.adapter == null) {
                val year = LocalDate.now().year
                // Spans PAYSLIP_YEARS years ending at the current one: for a current year Y, the
                // range is Y-9 to Y.
                val adapter = PayslipHistoryAdapter(year - PAYSLIP_YEARS + 1, year, PayslipCallbacks(this@PayListFragment))
                payslipPager.adapter = adapter
                payslipPager.registerOnPageChangeCallback(PayslipPageListener(adapter, this@PayListFragment))
                // Opens on the last page, the current year, with no scroll animation.
                payslipPager.setCurrentItem(adapter.itemCount - 1, false)
            }
            AuthEvent.INCORRECT -> {
                // The rejected password is cleared so the next attempt starts empty.
                passwordEditText.text.clear()
                activity?.showSnackbar(getString(R.string.title_password_not_match))
            }
            // Too many wrong passwords end the session.
            AuthEvent.LOGOUT -> PayListLoadAction(this@PayListFragment).invoke(0)
            // LOGIN needs nothing beyond the visibility changes above, which show the password
            // form.
            AuthEvent.LOGIN -> {}
        }
    }

    /** The payment token expired: back to the password form. */
    fun handleTokenExpired() = handleSessionExpired(this)

    /**
     * The snackbar is skipped when the fragment has no activity; the view type is still set to
     * LOGIN.
     */
    private fun handleSessionExpired(fragment: PayListFragment) {
        fragment.activity?.showSnackbar(fragment.getString(R.string.payslip_session_expired))
        fragment.viewModel.setPayListViewType(AuthEvent.LOGIN)
    }

    companion object {
        const val INITIAL_OFFSET = 0
        const val PAYSLIP_YEARS = 10
    }
}
