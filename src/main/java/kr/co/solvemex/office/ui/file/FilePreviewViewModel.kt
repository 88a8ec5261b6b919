package kr.co.solvemex.office.ui.file

import androidx.lifecycle.ViewModel
import app.repository.FileService

/**
 * The repository is held but not used by any member.
 */
class FilePreviewViewModel internal constructor(
    private val repository: FileService
) : ViewModel()
