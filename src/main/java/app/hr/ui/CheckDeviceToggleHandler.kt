/*
 * Casts the callback's value to Boolean and stores it as the view model's check-device result.
 */
package app.hr.ui

import kr.co.solvemex.office.ui.hr.SetWorkCheckDeviceViewModel

class CheckDeviceToggleHandler(private val model: SetWorkCheckDeviceViewModel) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val v = value as Boolean
        model.checkDeviceResult.value = v
        }
}
