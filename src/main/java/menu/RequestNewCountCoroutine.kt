/*
 * Reads the menus saved in the view model's state. It requests module counts and then alarm
 * counts, one after the other, and posts a copy of each menu with a new badge count.
 */
package menu

import app.repository.AlarmCountLoader
import app.repository.MenuNewCountCoroutine
import androidx.lifecycle.MutableLiveData
import kr.co.solvemex.office.network.model.menu.ResponseMenu
import kr.co.solvemex.office.ui.menu.MenuViewModel
import office.types.AppModule
import office.types.MenuItem

/**
 * Blocking: fetches the new-item counts and publishes the full menu's modules with their badges.
 */
class RequestNewCountCoroutine(private val viewModel: MenuViewModel) {
    operator fun invoke() {
        // An empty list when no menus were saved, in which case an empty list is posted.
        val menus = viewModel.savedStateHandle.get<ArrayList<ResponseMenu>>("menus") ?: arrayListOf()
        val counts = MenuNewCountCoroutine(viewModel.countRepository).request()
        val alarms = AlarmCountLoader(viewModel.officeAlarmRepository).requestNewCount()
        (viewModel.menuList as MutableLiveData<List<ResponseMenu>>).postValue(menus.map { menu ->
            menu.copy(badgeCount = when (menu.menu) {
                MenuItem.Mail -> counts.mail
                MenuItem.Approval -> counts.approval
                // A yes/no flag shown as a badge of 1 or 0.
                MenuItem.IxvoMex -> if (counts.shared) 1L else 0L
                // Sums the counts of every service.
                MenuItem.TotalAlarm -> alarms.services.sumOf { it.count }
                // Sums only the services whose name matches the Mail module's value.
                MenuItem.MailAlarm -> alarms.services.filter { it.service == AppModule.Mail.value }.sumOf { it.count }
                else -> menu.badgeCount
            })
        })
    }
}
