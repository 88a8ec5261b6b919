/*
 * Backs the menu screen with a fixed default menu and a menu list, and starts a count request as
 * soon as it is built. The init block sets the defaults to Messenger then Commute. It then
 * launches RequestNewCountCoroutine on the IO dispatcher inside viewModelScope, so clearing the
 * view model cancels that request.
 */
package kr.co.solvemex.office.ui.menu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.CountServerHolder
import app.repository.OfficeAlarmRepository
import app.repository.ProfileImageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.solvemex.office.network.model.menu.ResponseMenu
import menu.RequestNewCountCoroutine
import office.types.MenuItem

class MenuViewModel(
    val savedStateHandle: SavedStateHandle,
    val countRepository: CountServerHolder,
    private val notificationRepository: ProfileImageRepository,
    val officeAlarmRepository: OfficeAlarmRepository
) : ViewModel() {

    private val _menus: MutableLiveData<List<ResponseMenu>> = MutableLiveData()
    val menuList: LiveData<List<ResponseMenu>> = _menus

    /**
     * Declared as read-only LiveData but created mutable, which lets init cast it back and set the
     * value once.
     */
    val defaultMenus: LiveData<List<ResponseMenu>> = MutableLiveData()

    init {
        (defaultMenus as MutableLiveData<List<ResponseMenu>>).value =
            listOf(ResponseMenu(menu = MenuItem.Messenger), ResponseMenu(menu = MenuItem.Commute))
        // The request object is built with this view model and then invoked as a function.
        viewModelScope.launch(Dispatchers.IO) { RequestNewCountCoroutine(this@MenuViewModel)() }
    }
}
