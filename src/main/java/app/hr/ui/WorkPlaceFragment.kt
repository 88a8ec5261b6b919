/*
 * Shows one work place read-only, with Delete and Modify buttons in the header. Delete goes
 * through a confirmation dialog whose OK handler receives this fragment. Modify opens the register
 * screen in MODIFY mode with the current place. When the register screen sends back an updated
 * place, this fragment refreshes its own display. It also sends a list-refresh flag under its own
 * class name, so the edit reaches the screen before this one as well.
 */
package app.hr.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.attendance.EditMode
import app.dialog.ChoiceDialog
import app.util3.FragmentActions
import app.util3.showIfHidden
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkPlaceBinding
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace
import kr.co.solvemex.office.ui.hr.WorkPlaceDetailViewModel

class WorkPlaceFragment : HiltWorkPlaceFragment<WorkPlaceDetailViewModel>() {
    override val viewModel: WorkPlaceDetailViewModel by viewModels()

    companion object {
        const val ZERO = 0
    }

    override fun onFragmentStart() {
        setFragmentResultListener(WorkPlaceRegisterFragment::class.java.simpleName) { _, bundle ->
            val workPlace: ResponseWorkPlace? = if (Build.VERSION.SDK_INT >= 33) {
                    bundle.getParcelable("updatedWorkPlace",ResponseWorkPlace::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable<Parcelable>("updatedWorkPlace") as? ResponseWorkPlace
                }
            // A missing place ends here without sending any result or changing the display.
            workPlace?.let {
                val params = Bundle().apply {
                    putBoolean("workPlaceListUpdateFlag", true) // 목록 갱신 필요함을 전달
                }
                FragmentActions.setResult(this, this.javaClass.simpleName, params)
                updateWorkPlace(it)
            }
        }
    }

    /**
     * The inputs only display the loaded place; editing happens in the register screen.
     */
    override fun setupViews() {
        (binding as FragmentWorkPlaceBinding).accountNameInput.isEnabled = false
        (binding as FragmentWorkPlaceBinding).addressInput.isEnabled = false
        (binding as FragmentWorkPlaceBinding).radiusInput.isEnabled = false
    }

    override fun setupListeners() {
        // Only the labels and visibility of the header buttons are set here; their click handlers
        // are attached later in initObservers.
        val headerBinding = (binding as FragmentWorkPlaceBinding).topSubNavigationBar
        headerBinding.title.text = getString(R.string.workzoneTitle)
        headerBinding.buttonOne.showIfHidden()
        headerBinding.buttonOne.text = getString(R.string.delete)
        headerBinding.subNavigationRightBtn2.showIfHidden()
        headerBinding.subNavigationRightBtn2.text = getString(R.string.modify)
    }

    override fun initObservers() {
        super.initObservers()

        val headerBinding = (binding as FragmentWorkPlaceBinding).topSubNavigationBar
        headerBinding.buttonOne.setOnClickListener { // 삭제하기
            showDeleteConfirmDialog()
        }
        headerBinding.subNavigationRightBtn2.setOnClickListener { // 수정하기
            handleModifyButton()
        }
    }

    /** Asks before the place is deleted; the answer goes to [WorkPlaceIdHandler]. */
    fun showDeleteConfirmDialog() {
        // If the fragment has no context, the dialog is skipped silently.
        val context = context ?: return
        ChoiceDialog(context, title = getString(R.string.delete), message = getString(R.string.confirm_delete_work_place), onOkClick = WorkPlaceIdHandler(this)).show()
    }

    /** Opens the place in the register screen to be changed. */
    fun handleModifyButton() =
        WorkPlaceRegisterFragment.launch(this, EditMode.MODIFY, viewModel.workPlace.value ?: ResponseWorkPlace())

}
