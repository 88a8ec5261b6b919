package kr.co.solvemex.office.ui.hr

import app.repository.HrTimeCheckRepository

/**
 * All behaviour is inherited from BaseWorkPlaceViewModel.
 */
class WorkPlaceDetailViewModel(
    workPlaceRepository: HrTimeCheckRepository
) : BaseWorkPlaceViewModel(workPlaceRepository)
