/*
 * Holds the menu API service passed at construction so other code can read it.
 */
package app.repository

import api.office.MenuApi

class MenuServiceHolder(menuServerService: MenuApi) {

    val menuService: MenuApi = menuServerService
}
