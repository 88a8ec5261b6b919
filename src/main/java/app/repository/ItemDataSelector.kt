/*
 * Maps an AppModule to its value, typed as Any?.
 */
package app.repository

import office.types.AppModule

object ItemDataSelector : (AppModule) -> Any? {
    override fun invoke(p1: AppModule): Any? = p1.value
}
