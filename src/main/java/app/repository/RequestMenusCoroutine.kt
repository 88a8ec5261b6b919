/*
 * Awaits the menu list and sets each menu's menu field from convertMenu, changing the objects in
 * place. It keeps only supported, in-use menus and sorts them by ascending order. A null response
 * or null data yields an empty list.
 */
package app.repository

import app.util.CallUtil
import kr.co.solvemex.office.network.model.menu.ResponseMenu

class RequestMenusCoroutine(private val repository: MenuServiceHolder) {
    class MenuOrderComparator: Comparator<ResponseMenu> {
        override fun compare(p0: ResponseMenu, p1: ResponseMenu): Int {
            return compareValues(p0.order, p1.order)
        }
    }

    suspend operator fun invoke() = CallUtil.await(repository.menuService.listMenus())?.data?.map { menu ->
        menu.also { it.menu = it.convertMenu() }
    }?.filter { it.isSupportService() && it.isUse }?.sortedWith(MenuOrderComparator()) ?: emptyList()
}
