package kr.co.solvemex.office

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.IxvoMexRepository
import app.repository.MailAccountRepository
import app.repository.MenuServiceHolder
import app.repository.RequestMenusCoroutine
import kotlinx.coroutines.launch
import kr.co.solvemex.office.network.model.menu.ResponseMenu

/**
 * The modules that can take what another app shares: mail (when the user's mail account is
 * active) and shared mail, among the user's menus.
 */
class SelectShareSolutionViewModel(
    private val menuRepository: MenuServiceHolder,
    private val mailAccountRepository: MailAccountRepository,
    val ixvoMexRepository: IxvoMexRepository
) : ViewModel() {

    private val mutableMenus = MutableLiveData<List<ResponseMenu>>()
    val menus: LiveData<List<ResponseMenu>> = mutableMenus

    fun loadMenus() {
        viewModelScope.launch {
            val menus = RequestMenusCoroutine(menuRepository)()
            val useMail = mailAccountRepository.requestUseMailSolution()
            mutableMenus.value = menus.filter {
                (useMail && MailLinkMenuPredicate.INSTANCE.test(it)) || SharedLinkMenuPredicate.INSTANCE.test(it)
            }
        }
    }
}
