package kr.co.solvemex.office.ui.setting

import androidx.lifecycle.ViewModel
import app.repository.ProfileImageRepository

/**
 * Holds only the repository and exposes no state of its own.
 */
class ChangeMyInfoViewModel(
    val userRepository: ProfileImageRepository
) : ViewModel()
