/*
 * Holds the change-my-info form's values and converts them into the network request
 * RequestChangeMyInfo.
 */
package ui.setting

import app.board.model.FileInfo
import kr.co.solvemex.office.network.model.account.RequestChangeMyInfo

/**
 * What the change-my-info screen saves: the fields as entered ("Y"/"N" visibility flags), the
 * chosen job's number and, when one was picked, a new profile picture.
 */
data class UpdateUserRequest(
    val position: String,
    val job: String,
    val jobNo: Int = 0,
    val phone: String,
    val cell: String,
    val isCellVisible: String,
    val email: String,
    val isEmailVisible: String,
    val companyNum: String,
    val isCompanyVisible: String,
    val joinDate: String,
    val isJoinDateVisible: String,
    val birthDayType: String?,
    val birthDay: String,
    val isBirthDayVisible: String,
    val zipCode: String,
    val address: String,
    val isAddressVisible: String,
    val introduce: String,
    val isIntroVisible: String,
    val profileImage: FileInfo? = null
) {
    /**
     * Arguments are positional, so their order must match RequestChangeMyInfo's constructor.
     * Position, job, companyNum, joinDate and profileImage are not passed, and a null birthDayType
     * becomes "S". The visibility flags go in the order cell, email, birthday, company, intro,
     * join date, address, which differs from the field order.
     */
    fun toRequest() = RequestChangeMyInfo(
        jobNo, email, phone, cell, zipCode, address, birthDay, birthDayType ?: "S", introduce,
        isCellVisible, isEmailVisible, isBirthDayVisible, isCompanyVisible, isIntroVisible, isJoinDateVisible, isAddressVisible
    )
}
