/*
 * A ViewModel that only holds an ApplicationRepository, with no state or methods of its own.
 */
package kr.co.solvemex.office.ui.setting

import androidx.lifecycle.ViewModel
import app.repository.ApplicationRepository

class AlarmKindsViewModel(
    @JvmField
    val applicationRepository: ApplicationRepository
) : ViewModel()
