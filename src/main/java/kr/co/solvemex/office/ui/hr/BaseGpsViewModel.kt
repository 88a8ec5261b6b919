/*
 * A ViewModel that only holds the GPS repository, with no state or logic of its own.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.ViewModel

import app.repository.KakaoServerRepository

class BaseGpsViewModel(
    val gpsRepository: KakaoServerRepository
): ViewModel()
