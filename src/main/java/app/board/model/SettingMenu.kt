/*
 * Describes one settings row: its type, texts, left icon resource, and whether it shows an arrow
 * or a switch.
 */
package app.board.model

data class SettingMenu(
        val type: Int,
        var text: String = "",
        val drawableLeftResId: Int = 0,
        var rightText: String = "",
        val isExistRightArrow: Boolean = true,
        val isExistRightSwitch: Boolean = false,
        var isCheckedSwitch: Boolean = false)
