/*
 * Holds the menu keys checked so far for a callback that receives them as one string.
 */
package menu

/**
 * The checked menus of a menu selection list: a checkbox click (app.selection.ClickHandler, kind
 * 2) adds or removes the menu's key and hands the whole selection to [callback].
 */
class MenuAdapter(@JvmField val callback: Callback) {
    @JvmField
    val selected: MutableSet<String> = linkedSetOf()

    fun interface Callback {
        fun update(menus: String)
    }
}
