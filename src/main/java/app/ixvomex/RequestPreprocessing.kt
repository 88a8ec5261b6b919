/*
 * Fetches the serial key and the account's write settings concurrently, then stores both in the
 * write view model.
 */
package app.ixvomex

import app.repository.SerialKeyCoroutine
import app.repository.ixvoMexAccountSettingCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kr.co.solvemex.office.ui.ixvomex.IxvoMexWriteViewModel

suspend fun CoroutineScope.requestPreprocessing(viewModel: IxvoMexWriteViewModel, accountNo: String) {
  val accountWriteSettingDeferred = async {
    val repository = viewModel.repository3
    ixvoMexAccountSettingCoroutine(repository, accountNo)
  }
  val serialKeyDeferred = async {
    val repository = viewModel.repository3
    SerialKeyCoroutine(repository)()
  }

  // The serial key is awaited and stored first. A null settings result leaves
  // mutableAccountSetting as it was.
  viewModel.keyword.value = serialKeyDeferred.await()
  accountWriteSettingDeferred.await()?.let {
    viewModel.mutableAccountSetting.value = it
  }
}
