/*
 * Shows and edits the signed-in user's own profile. It reads a DetailUserInfo and a job list from
 * the fragment arguments and fills the form from them. Each visibility checkbox is ticked when the
 * matching field is hidden. A profile picture can come from the gallery launcher, the camera
 * launcher or the media sheet result; all three pass through loadImage into selectedImage. The
 * register button runs checkInput, builds an UpdateUserRequest from the form, sends it through the
 * view model, publishes the outcome under this fragment's class name and then closes the screen.
 */
package ui.setting

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.approval.FragmentClickListener
import app.board.model.FileInfo
import app.board.model.Media
import app.hr.DetailUserInfo
import app.mediapicker.MediaSelectBottomSheet
import app.pickers.DateTimePickerDialog
import app.util.formatDate
import app.util3.launchCameraCapture
import app.util3.launchMediaPicker
import app.util3.saveUriToFile
import app.util3.showIfHidden
import java.util.Calendar
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentChangeMyinfoBinding
import kr.co.solvemex.office.network.model.hr.ResponsePositionOrJob
import kr.co.solvemex.office.ui.setting.ChangeMyInfoViewModel

/**
 * 내정보변경 화면
 */
class ChangeMyInfoFragment : HiltChangeMyInfoFragment<FragmentChangeMyinfoBinding>() {
    /**
     * Scoped to this fragment. It loads the current profile picture and sends the update request.
     */
    val viewModel by viewModels<ChangeMyInfoViewModel>()

    /**
     * Read again from the arguments on every access. On API 33 and later the typed overload is
     * used; below that, elements that are not ResponsePositionOrJob are dropped. The result is
     * null when there are no arguments or no "jobs" entry.
     */
    val jobs: Array<ResponsePositionOrJob>?
        get() = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelableArray("jobs", ResponsePositionOrJob::class.java)
            } else {
                args.getParcelableArray("jobs")?.filterIsInstance<ResponsePositionOrJob>()?.toTypedArray()
            }
        } as Array<ResponsePositionOrJob>?

    var selectedImage: FileInfo? = null
        /**
         * Only loadImage writes this, so the request's profileImage is always the last picked
         * picture saved to a file.
         */
        private set

    /** Set when the user chose the default picture. */
    var isDeleteRequested = false

    /** Set while a profile picture request runs. */
    @JvmField
    var isRequesting = false
    /**
     * Set when the camera is launched and read back in cameraLauncher, because the camera result
     * carries no image URI of its own.
     */
    private var cameraImageUri: Uri? = null
    private var imagePending = false

    /**
     * Registered in a property initializer so that registration happens before the fragment is
     * created, as the Activity Result API requires. Results with no intent data or no URI change
     * nothing.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        val data = result.data ?: return@registerForActivityResult
        val uri = data.data
        if (uri != null) {
            loadImage(uri, false)
        }
    }

    fun launchGallery() {
        activity?.launchMediaPicker(
            mediaTypeFilter = "image/*",
            requestCode = REQ_GALLERY,
            isMultiSelect = false,
            launcher = galleryLauncher
        )
    }

    /**
     * Acts only on RESULT_OK. The picture is read from cameraImageUri, which was stored at launch.
     */
    private val cameraLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri = cameraImageUri
            if (uri != null) {
                loadImage(uri, true)
            }
        }
    }

    /**
     * Keeps the URI returned by launchCameraCapture, or null when the fragment has no activity.
     */
    fun launchCamera() {
        cameraImageUri = activity?.let { it.launchCameraCapture(REQ_CAMERA, cameraLauncher) }
    }

    companion object {
        /** Read by the Java listeners; they ignore the value. */
        const val NO_FLAGS = 0
        /**
         * These codes are shared by onPermissionGranted and by the media sheet's "requestCode"
         * entry, and they decide whether loadImage treats the image as a camera capture.
         */
        private const val REQ_GALLERY = 1003
        private const val REQ_CAMERA = 1004
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept on the base class so that the other callbacks can reach the views.
        val binding = FragmentChangeMyinfoBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * 이미지 세팅
     */
    private fun loadImage(uri: Uri?, isCamera: Boolean) {
        // 컨텍스트가 있는데 uri가 없으면 아무것도 바꾸지 않음
        selectedImage = context?.saveUriToFile(uri ?: return, isCameraCapture = isCamera)
        imagePending = false
        // The preview shows the source URI, while selectedImage holds the copy that saveUriToFile
        // made.
        binding.profileImageView.setImageURI(uri)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Same API 33 split as jobs. Without a DetailUserInfo the screen cannot be filled and is
        // closed below.
        val userInfo = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getParcelable("myInfo", DetailUserInfo::class.java)
            } else {
                args.getParcelable<Parcelable>("myInfo") as? DetailUserInfo
            }
        }
        userInfo?.let {
            // Starts the profile picture load before the rest of the form is filled in.
            viewModel.loadImage(ChangeMyInfoImageSetter(this))
            /* 상단 */
            binding.nameText.text = it.name
            it.nodes?.takeIf { nodes -> nodes.isNotEmpty() }?.run {
                binding.nodePathText.visibility = View.VISIBLE
                // Each node gives one line, with "|" shown as " > ". For example, "HQ|Sales"
                // becomes "HQ > Sales".
                binding.nodePathText.text = this.joinToString("\n") { it.fullName }.replace("|", " > ")
            }

            /* 필수항목 */
            binding.positionText.text = it.position
            binding.phoneEdit.setText(it.phone)
            binding.cellEdit.setText(it.cell)

            // The checkbox means "hide", so it is the inverse of the visibility flag.
            // checkedToYesNo reverses this again on submit.
            binding.cellVisibleCheck.isChecked = !it.isCellVisible

            if (it.useCompanyEmail) {
                binding.changeMyInfoEmailDescription.showIfHidden()
                binding.emailText.showIfHidden()
                // The company address is built from the host stored in app prefs and is shown in
                // addition to the editable email below.
                binding.emailText.text = it.buildEmail(OfficeApp.prefs.host)
            }
            binding.emailEdit.setText(it.email)
            binding.emailVisibleCheck.isChecked = !it.isEmailVisible

            /* 부가정보 */
            binding.companyNumText.text = it.companyNum
            binding.companyVisibleCheck.isChecked = !it.isCompanyVisible

            binding.joinDateText.text = it.joinDate
            binding.joinDateVisibleCheck.isChecked = !it.isJoinDateVisible

            // 직위 스피너
            context?.let { context ->
                jobs?.let { jobsArray ->
                    val difficultyList = arrayListOf(getString(R.string.select)).apply {
                        // Position 0 holds the "select" label, and job i sits at position i + 1.
                        // setListeners and checkInput rely on this offset.
                        addAll(ArrayList<String>(jobsArray.size).apply {
                            jobsArray.forEach { item ->
                                this.add(item.codeContent)
                            }
                        })
                    }

                    val adapter = ArrayAdapter(context, R.layout.spinner_item, difficultyList)
                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    binding.jobSpinner.adapter = adapter

                    // Preselects the user's current job by matching its text. If two jobs share
                    // the same codeContent, the first one in the list wins.
                    jobsArray.firstOrNull { p -> p.id == it.jobNo }
                        ?.also { job ->
                            binding.jobSpinner.setSelection(difficultyList.indexOf(job.codeContent))
                        }
                }
            }

            // 생년월일 구분
            context?.let {
                val adapter = ArrayAdapter.createFromResource(
                    it, R.array.birthDayType, R.layout.spinner_item
                )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // Positions map to birthday types: "M" selects 1 and anything else selects 0. On
                // submit, 0 is sent as "S" and 1 as "M".
                binding.birthDayTypeSpinner.adapter = adapter
            }

            // 생년월일
            binding.birthDayTypeSpinner.setSelection(if (it.birthDayType == "M") 1 else 0)
            binding.birthDayEdit.setText(it.birthDay)
            binding.birthDayVisibleCheck.isChecked = !it.isBirthDayVisible

            // 주소
            binding.zipCodeText.text = it.zipCode
            binding.addressEdit.setText(it.address)
            binding.addressCheckBox.isChecked = !it.isAddressVisible

            // 자기소개
            binding.introduceEdit.setText(it.introduce)
            binding.introVisibleCheck.isChecked = !it.isIntroVisible
        } ?: run {
            // Returning here skips the navigation bar setup, since the screen is closing.
            popBackStack()
            return
        }

        binding.navigationBar.run {
            title.text = getString(R.string.change_myinfo)
            buttonOne.visibility = View.VISIBLE
            buttonOne.text = getString(R.string.text_register)
        }
    }

    /**
     * Runs after a permission request succeeds and reopens the source the user asked for.
     */
    override fun onPermissionGranted(requestCode: Int) {
        when (requestCode) {
            REQ_GALLERY -> launchGallery()
            REQ_CAMERA -> launchCamera()
        }
    }

    /**
     * Each listener is keyed by the sending class's simpleName, so the sender must use the same
     * key.
     */
    override fun registerResultListeners() {
        // 주소찾기
        setFragmentResultListener(SearchZipcodeFragment::class.java.simpleName) { _, bundle ->
            val zipcode = bundle.getString("zipcode") as String
            val address = bundle.getString("address") as String
            // Replaces both the zip code and the address line with the search result.
            binding.zipCodeText.text = zipcode
            binding.addressEdit.setText(address)
        }
        // 생년월일
        setFragmentResultListener(DateTimePickerDialog::class.java.simpleName) { _, bundle ->
            val calendar = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("calendar", Calendar::class.java)
            } else {
                bundle.getSerializable("calendar") as? Calendar
            }
            if (calendar != null) {
                // Stored as text in yyyy-MM-dd form, and that text is sent as birthDay.
                binding.birthDayEdit.setText(calendar.time.formatDate("yyyy-MM-dd"))
            }
        }
        // 카메라, 갤러리 선택
        setFragmentResultListener(MediaSelectBottomSheet::class.java.simpleName) { _, bundle ->
            val selectedMedia = if (Build.VERSION.SDK_INT >= 33) {
                // Only the first selected item is used. The bundle's requestCode decides whether
                // the image counts as a camera capture.
                bundle.getParcelableArrayList("selectedItems", Media::class.java)
            } else {
                bundle.getParcelableArrayList<Media>("selectedItems")
            }
            if (!selectedMedia.isNullOrEmpty()) {
                when (val requestCode = bundle.getInt("requestCode")) {
                    REQ_GALLERY, REQ_CAMERA -> loadImage(selectedMedia[0].uri, requestCode == REQ_CAMERA)
                }
            }
        }
    }

    override fun setListeners() {
        binding.navigationBar.buttonOne.setOnClickListener {
            if (checkInput()) {
                // For an ArrayAdapter the item id equals the position, so id 0 is "S", id 1 is
                // "M", and anything else is sent as null.
                val birthDayType = when {
                    binding.birthDayTypeSpinner.selectedItemId == 0L -> "S"
                    binding.birthDayTypeSpinner.selectedItemId == 1L -> "M"
                    else -> null
                }

                // The job index is shifted by one for the label entry. For example, position 3
                // picks jobs[2], and position 0 would give jobNo 0.
                val item = UpdateUserRequest(
                    position = binding.positionText.text.toString(),
                    job = binding.jobSpinner.selectedItem.toString(),
                    // the first spinner entry is the empty choice, so jobs are offset by one
                    jobNo = jobs?.getOrNull(binding.jobSpinner.selectedItemPosition - 1)?.id ?: 0,
                    phone = binding.phoneEdit.text.toString(),
                    cell = binding.cellEdit.text.toString(),
                    isCellVisible = binding.cellVisibleCheck.checkedToYesNo(),
                    email = binding.emailEdit.text.toString(),
                    isEmailVisible = binding.emailVisibleCheck.checkedToYesNo(),
                    companyNum = binding.companyNumText.text.toString(),
                    isCompanyVisible = binding.companyVisibleCheck.checkedToYesNo(),
                    joinDate = binding.joinDateText.text.toString(),
                    isJoinDateVisible = binding.joinDateVisibleCheck.checkedToYesNo(),
                    birthDayType = birthDayType,
                    birthDay = binding.birthDayEdit.text.toString(),
                    isBirthDayVisible = binding.birthDayVisibleCheck.checkedToYesNo(),
                    zipCode = binding.zipCodeText.text.toString(),
                    address = binding.addressEdit.text.toString(),
                    isAddressVisible = binding.addressCheckBox.checkedToYesNo(),
                    introduce = binding.introduceEdit.text.toString(),
                    isIntroVisible = binding.introVisibleCheck.checkedToYesNo(),
                    profileImage = selectedImage
                )

                // The callback receives the update result. It is passed back under this screen's
                // key, for the user info screen to reload, before this screen closes.
                viewModel.modifyUserInfo(item) {
                    // The same callback value goes under both "refresh" and "refreshProfile". It
                    // is set before popBackStack so the previous screen receives it.
                    setFragmentResult(
                        ChangeMyInfoFragment::class.java.simpleName,
                        bundleOf("refresh" to it, "refreshProfile" to it),
                    )
                    popBackStack()
                }
            }
        }
        // Tapping the profile offers camera, album or the default picture.
        binding.profileLayout.setOnClickListener(FragmentClickListener(this, 10))
        // The chosen date comes back through the DateTimePickerDialog listener in
        // registerResultListeners.
        binding.birthDayEdit.setOnClickListener {
            DateTimePickerDialog.showDatePickerDialog(parentFragmentManager)
        }
        // When a result arrives under SearchZipcodeFragment's name, the listener fills in the zip
        // code and address.
        binding.zipCodeText.setOnClickListener {
            navigateToDirections(ChangeMyInfoFragmentDirections.toSearchZipCodeDialog())
        }
    }

    /**
     * A ticked box means hidden, so checked gives "N" (not visible) and unchecked gives "Y".
     */
    private fun CheckBox.checkedToYesNo(): String = if (isChecked) "N" else "Y"

    /**
     * Rules are checked in order and the first failure alerts and returns false. For example,
     * "0101234" is not empty but has 7 characters, so it fails the second rule and focus moves to
     * the cell field.
     */
    private fun checkInput(): Boolean {
        return when {
            binding.cellEdit.text.isNullOrEmpty() -> {
                showAlert(getString(R.string.requestCellNumber))
                binding.cellEdit.requestFocus()
                false // 휴대전화번호 입력해 주세요"
            }

            !binding.cellEdit.text.isNullOrEmpty() &&
                binding.cellEdit.text.length < 10 -> {
                showAlert(getString(R.string.requestCorrectCellNumber))
                binding.cellEdit.requestFocus()
                false // 휴대전화번호를 정확히 입력해 주세요"
            }

            // Position 0 is the "select" label added above, not a job.
            binding.jobSpinner.selectedItemPosition == 0 -> {
                showAlert(getString(R.string.requestSelectJob))
                false // 직위를 선택해주세요.
            }

            else -> true
        }
    }
}
