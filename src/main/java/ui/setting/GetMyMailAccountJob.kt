/*
 * Stores the mail-solution query result in the view model's isPositionsLoaded flag.
 */
package ui.setting

import kr.co.solvemex.office.ui.setting.UserInfoViewModel

internal suspend fun UserInfoViewModel.requestGetMyMailAccount() {
    isPositionsLoaded = mailRepository.requestUseMailSolution()
}
