/*
 * When invoked, passes the fail message string id to the given message callback.
 */
package app.hr.ui

import kr.co.solvemex.office.R

class ShowFailMessage(private val message:(Int) -> Unit):()-> Unit{
    override fun invoke() {
        message(R.string.fail_message)
    }
}
