/*
 * Base class for fragments backed by a view binding. It keeps the binding of type T in a field and
 * clears that field when the view is destroyed. Once the view exists, it runs the subclass setup
 * hooks and then wires the back button of the layout's top navigation bar. A subclass must assign
 * its binding before onViewCreated runs. onViewCreated then matches the binding's runtime class
 * against a fixed list of layouts, picks the included bar for that layout, and sends a click on
 * its backButton to the host activity's back handling.
 */
package app.mail.select

import android.os.Bundle
import android.view.View

import kr.co.solvemex.office.databinding.FragmentAlarmKindsBinding
import kr.co.solvemex.office.databinding.FragmentAttachmentPreviewBinding
import kr.co.solvemex.office.databinding.FragmentCertificateDetailBinding
import kr.co.solvemex.office.databinding.FragmentCertificateRequestBinding
import kr.co.solvemex.office.databinding.FragmentChangeApprovalLineBinding
import kr.co.solvemex.office.databinding.FragmentChangeMyinfoBinding
import kr.co.solvemex.office.databinding.FragmentContactAddBinding
import kr.co.solvemex.office.databinding.FragmentContactDetailBinding
import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding
import kr.co.solvemex.office.databinding.FragmentDocumentWriteBinding
import kr.co.solvemex.office.databinding.FragmentFilePreviewBinding
import kr.co.solvemex.office.databinding.FragmentInputMailBoxPwdBinding
import kr.co.solvemex.office.databinding.FragmentLicenseBinding
import kr.co.solvemex.office.databinding.FragmentMailApprovalBinding
import kr.co.solvemex.office.databinding.FragmentMailDeleteBinding
import kr.co.solvemex.office.databinding.FragmentMailReadBinding
import kr.co.solvemex.office.databinding.FragmentMailWriteBinding
import kr.co.solvemex.office.databinding.FragmentMyLocationBinding
import kr.co.solvemex.office.databinding.FragmentNavigationMenuBtnPositionBinding
import kr.co.solvemex.office.databinding.FragmentNotDisturbTimeBinding
import kr.co.solvemex.office.databinding.FragmentPayDetailBinding
import kr.co.solvemex.office.databinding.FragmentPolarisPreviewBinding
import kr.co.solvemex.office.databinding.FragmentPolicyBinding
import kr.co.solvemex.office.databinding.FragmentPostApprovalBinding
import kr.co.solvemex.office.databinding.FragmentPostReadBinding
import kr.co.solvemex.office.databinding.FragmentPostWriteBinding
import kr.co.solvemex.office.databinding.FragmentReadReceiptBinding
import kr.co.solvemex.office.databinding.FragmentScheduleAddBinding
import kr.co.solvemex.office.databinding.FragmentScheduleDetailBinding
import kr.co.solvemex.office.databinding.FragmentScreenStyleBinding
import kr.co.solvemex.office.databinding.FragmentSearchZipcodeBinding
import kr.co.solvemex.office.databinding.FragmentSelectApproverBinding
import kr.co.solvemex.office.databinding.FragmentSelectDocumentFormBinding
import kr.co.solvemex.office.databinding.FragmentSetWorkCheckDeviceBinding
import kr.co.solvemex.office.databinding.FragmentSettingCalendarBinding
import kr.co.solvemex.office.databinding.FragmentSignatureBinding
import kr.co.solvemex.office.databinding.FragmentUserInfoBinding
import kr.co.solvemex.office.databinding.FragmentVacationDetailBinding
import kr.co.solvemex.office.databinding.FragmentWorkFromHomePlaceRegisterBinding
import kr.co.solvemex.office.databinding.FragmentWorkFromHomeSettingBinding
import kr.co.solvemex.office.databinding.FragmentWorkPlaceBinding
import kr.co.solvemex.office.databinding.FragmentWorkPlaceManagementBinding
import kr.co.solvemex.office.databinding.FragmentWorkRequestDetailBinding
import kr.co.solvemex.office.databinding.FragmentWorkRequestFilterBinding
import kr.co.solvemex.office.databinding.FragmentWorkRequestWriteBinding
import kr.co.solvemex.office.databinding.ViewTopSubNavigationBarBinding
import androidx.viewbinding.ViewBinding

/** Null until the view is created; an unbounded type parameter keeps Kotlin from checking it. */
@Suppress("UNCHECKED_CAST")
private fun <R> noBindingYet(): R = null as R

/**
 * T is fixed per subclass, and onViewCreated tests the concrete generated class of the binding, so
 * back wiring happens only when T is one of the listed binding types.
 */
abstract class BindingFragment<T : ViewBinding> : BaseFragment() {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var binding : T = noBindingYet()

    // 각 바인딩 뷰가 가진 TopSubNavigationBar에 대한 뒤로가기 클릭 리스너 설정
    fun setBackClickListener(binding: ViewTopSubNavigationBarBinding) {
        // The parameter shadows the binding field, so this works on the bar that was passed in,
        // not on the fragment's own binding. Setting a listener replaces any earlier click
        // listener on backButton. If the fragment is no longer attached, activity is null and the
        // click does nothing.
        binding.backButton.setOnClickListener {//뒤로가기
            activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        // The field is reset only after super has finished its own teardown.
        super.onDestroyView()
        // The fragment instance can outlive its view, for example while it sits on the back stack.
        // Resetting the field drops the reference to the destroyed view tree, and the next view
        // creation must assign a fresh binding.
        binding = noBindingYet()
    }

    /**
     * The when has no else branch, so a binding class not in the list passes through with no back
     * wiring. Each is-check smart-casts currentBinding, which is how a branch reaches its layout's
     * own property name. For example, FragmentMailReadBinding wires viewTopSubNavigationBar, while
     * FragmentContactAddBinding uses includeTopNavigationBar. Every chosen property must be a
     * ViewTopSubNavigationBarBinding, the only type setBackClickListener accepts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The subclass hooks run before the back wiring. For a listed layout, any click listener
        // they put on the same backButton is overwritten below.
        initViews()
        // Observers are registered after initViews, so views set up there already exist when the
        // first observed values arrive.
        initObservers()

        // 뒤로가기 클릭 리스너 설정이 필요한 View
        when (val currentBinding = binding!!) {
            is FragmentAttachmentPreviewBinding -> setBackClickListener(currentBinding.topBar)
            is FragmentPolarisPreviewBinding -> setBackClickListener(currentBinding.topSubNavigationBarBinding)

            is FragmentMailReadBinding -> setBackClickListener(currentBinding.viewTopSubNavigationBar)
            is FragmentMailWriteBinding -> setBackClickListener(currentBinding.viewTopSubNavigationBar)
            is FragmentInputMailBoxPwdBinding -> setBackClickListener(currentBinding.viewTopSubNavigationBar)
            is FragmentMailApprovalBinding -> setBackClickListener(currentBinding.viewTopSubNavigationBar)
            is FragmentReadReceiptBinding -> setBackClickListener(currentBinding.viewTopSubNavigationBar)

            ///// contact
            is FragmentContactDetailBinding -> setBackClickListener(currentBinding.viewTopSubNavigationBar)
            is FragmentContactAddBinding -> setBackClickListener(currentBinding.includeTopNavigationBar)
            is FragmentFilePreviewBinding -> setBackClickListener(currentBinding.viewTopSubNavigationBar)

            is FragmentSelectDocumentFormBinding -> setBackClickListener(currentBinding.viewTopSubNavigationBar)
            is FragmentDocumentWriteBinding -> setBackClickListener(currentBinding.viewTopSubNavigationBar)
            is FragmentDocumentReadBinding -> setBackClickListener(currentBinding.viewTopSubNavigationBar)
            is FragmentSelectApproverBinding -> setBackClickListener(currentBinding.topSubNavigationBar)
            is FragmentPostApprovalBinding -> setBackClickListener(currentBinding.topSubNavigationBarBinding)
            is FragmentChangeApprovalLineBinding -> setBackClickListener(currentBinding.toolbar)
            is FragmentScreenStyleBinding -> {
                // Block branches behave the same as the one-line branches. In this layout the
                // included bar is named topSubNavigationBarBinding.
                setBackClickListener(currentBinding.topSubNavigationBarBinding)
            }
            is FragmentPolicyBinding -> {
                setBackClickListener(currentBinding.topSubNavigationBarBinding)
            }
            is FragmentLicenseBinding -> {
                setBackClickListener(currentBinding.topSubNavigationBarBinding)
            }
            is FragmentNotDisturbTimeBinding -> {
                // In this layout the bar is exposed as viewToolbar. Renaming the include's id in
                // the layout changes this generated property, and this branch must change with it.
                setBackClickListener(currentBinding.viewToolbar)
            }
            is FragmentNavigationMenuBtnPositionBinding -> {
                setBackClickListener(currentBinding.viewTopSubNavigationBar)
            }
            is FragmentAlarmKindsBinding -> {
                setBackClickListener(currentBinding.topSubNavigationBarBinding)
            }
            is FragmentMailDeleteBinding -> {
                setBackClickListener(currentBinding.topSubNavigationBarBinding)
            }
            is FragmentUserInfoBinding -> {
                setBackClickListener(currentBinding.viewTopSubNavigationBar)
            }
            is FragmentSearchZipcodeBinding -> {
                // The zipcode search layout names its bar topNavigationBar, unlike the
                // viewTopSubNavigationBar used by most mail and schedule layouts.
                setBackClickListener(currentBinding.topNavigationBar)
            }
            is FragmentChangeMyinfoBinding -> {
                // This layout and the schedule detail layout both expose the bar as navigationBar.
                setBackClickListener(currentBinding.navigationBar)
            }
            is FragmentSignatureBinding -> setBackClickListener(currentBinding.topBar)

            is FragmentPostReadBinding -> setBackClickListener(currentBinding.viewTopSubNavigationBar)
            is FragmentPostWriteBinding -> setBackClickListener(currentBinding.viewTopSubNavigationBar)
            is FragmentSetWorkCheckDeviceBinding -> setBackClickListener(currentBinding.subNavigationBar)
            is FragmentMyLocationBinding -> setBackClickListener(currentBinding.viewTopSubNavigationBar)
            is FragmentWorkPlaceManagementBinding -> setBackClickListener(currentBinding.subNavigationBar)
            is FragmentWorkPlaceBinding -> setBackClickListener(currentBinding.topSubNavigationBar)
            is FragmentWorkFromHomePlaceRegisterBinding -> setBackClickListener(currentBinding.subNavigationBar)
            is FragmentWorkFromHomeSettingBinding -> setBackClickListener(currentBinding.viewTopSubNavigationBar)

            is FragmentWorkRequestWriteBinding -> setBackClickListener(currentBinding.header)

            is FragmentVacationDetailBinding -> setBackClickListener(currentBinding.header)
            is FragmentPayDetailBinding -> setBackClickListener(currentBinding.subNavigationBar)
            is FragmentWorkRequestDetailBinding -> setBackClickListener(currentBinding.topSection)
            is FragmentWorkRequestFilterBinding -> setBackClickListener(currentBinding.viewTopSubNavigationBar)
            is FragmentCertificateDetailBinding -> setBackClickListener(currentBinding.subNavigationBar)
            is FragmentCertificateRequestBinding -> setBackClickListener(currentBinding.viewTopSubNavigationBar)
            is FragmentScheduleAddBinding -> setBackClickListener(currentBinding.viewTopSubNavigationBar)
            is FragmentScheduleDetailBinding -> setBackClickListener(currentBinding.navigationBar)
            is FragmentSettingCalendarBinding -> setBackClickListener(currentBinding.viewTopSubNavigationBar)
        }
    }

    /**
     * Companion members are reachable as BindingFragment.DEFAULT_MODE from outside, and without
     * qualification from subclasses.
     */
    companion object{
        /**
         * const makes this a compile-time value that is inlined at each use site. Nothing in this
         * class reads it.
         */
        const val DEFAULT_MODE = 0
    }
}
