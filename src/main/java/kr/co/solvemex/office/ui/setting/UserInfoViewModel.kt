/*
 * Loads a user profile, fills in position and job names from lookup tables, checks whether the
 * user has a mail account, and then publishes the profile and whether it belongs to the signed-in
 * user. Names are looked up at bind time, so tables filled later do not change a profile that is
 * already bound. loadDetail reads the posted ownership and profile, so it depends on bindUserInfo
 * having posted them.
 */
package kr.co.solvemex.office.ui.setting

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.attendance.Ownership
import app.hr.DetailUserInfo
import app.repository.MailAccountRepository
import app.repository.OrganizationTreeLoader
import app.repository.ProfileImageRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.setting.requestGetMyMailAccount
import ui.setting.requestPositionAndJobs
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.hr.ResponsePositionOrJob

class UserInfoViewModel(
    private val userRepository: ProfileImageRepository,
    val mailRepository: MailAccountRepository,
    val positionRepository: OrganizationTreeLoader
) : ViewModel() {

    val mutableUserType = MutableLiveData<Ownership>()

    val userType: LiveData<Ownership> get() = mutableUserType

    private val mutableUserInfo = MutableLiveData<DetailUserInfo>()
    @JvmField
    val userInfo: LiveData<DetailUserInfo> = mutableUserInfo

    /**
     * Builds the signed-in user's profile with its id from OfficeApp.loginUserData and job left
     * null; bindUserInfo then sets both position and job by table lookup.
     */
    fun loadUserInfo() {
        userRepository.loadUserInfo {
            val myInfo = DetailUserInfo(
                id = OfficeApp.loginUserData.userNo.toLong(),
                masterUserNo = it.masterUserNo,
                userId = it.userId,
                cell = it.cell,
                email = it.email,
                jobNo = it.jobNo,
                job = null,
                joinDate = it.joinDate,
                address = it.address,
                introduce = it.introduce,
                name = it.name,
                companyNum = it.companyNum,
                birthDay = it.birthDay,
                birthDayType = it.birthDayType,
                phone = it.phone,
                positionNo = it.positionNo,
                position = it.position,
                zipCode = it.zipCode,
                isCellVisible = it.isCellVisible,
                isEmailVisible = it.isEmailVisible,
                isBirthDayVisible = it.isBirthDayVisible,
                isCompanyVisible = it.isCompanyVisible,
                isIntroVisible = it.isIntroVisible,
                isAddressVisible = it.isAddressVisible,
                isJoinDateVisible = it.isJoinDateVisible,
                nodes = it.nodes,
            )
            bindUserInfo(Ownership.MINE, myInfo)
        }
    }

    val mutableProfileImage = MutableLiveData<Bitmap>()

    fun loadDetail() {
        // If no ownership has been posted yet, this takes the own-picture branch; for another user
        // with no profile posted yet, nothing is loaded.
        if (mutableUserType.value == Ownership.ANOTHER) {
            userInfo.value?.let { info ->
                userRepository.loadUserProfileImage(info.masterUserNo.toString()) {
                    mutableProfileImage.postValue(it)
                }
            }
        } else {
            userRepository.loadProfileImage {
                mutableProfileImage.postValue(it)
            }
        }
    }

    /**
     * These are the lookup tables for bindUserInfo; while they are empty, every position and job
     * name it sets comes out null.
     */
    var positions: List<ResponsePositionOrJob> = emptyList()
    var jobs: List<ResponsePositionOrJob> = emptyList()
    var isPositionsLoaded = false
    var isJobsLoaded = false

    fun bindUserInfo(userType: Ownership, userInfo: DetailUserInfo) {
        // This overwrites position even when the source already had one: a positionNo of 3 takes
        // the codeContent of the entry with id 3, or null if no entry matches.
        userInfo.position = positions.find { it.id == userInfo.positionNo }?.codeContent
        userInfo.job = jobs.find { it.id == userInfo.jobNo }?.codeContent

        // The passed object is changed in place, and nothing is posted until the mail-account
        // check answers. A profile whose id equals the signed-in user's number is marked MINE
        // whatever userType was passed. Ownership is posted before the profile, so an observer of
        // userType can see it before userInfo updates.
        mailRepository.loadMailAccountExist(userInfo.masterUserNo) {
            userInfo.useCompanyEmail = it
            val myType = if (userInfo.id == OfficeApp.loginUserData.userNo.toLong()) Ownership.MINE
                            else userType
            mutableUserType.postValue(myType)
            mutableUserInfo.postValue(userInfo)
        }
    }

    /** Asks whether the signed-in user's mail account is active (GET accounts/me). */
    fun getMyAccount() {
        viewModelScope.launch { requestGetMyMailAccount() }
    }

    /** Loads the office's positions and jobs, then runs [onComplete] (which loads the user). */
    fun loadMyPositionAndJobs(onComplete: () -> Unit) {
        viewModelScope.launch { requestPositionAndJobs(onComplete) }
    }
}
