/*
 * Passes a zipcode-list request's error message to the search fragment's error callback.
 */
package ui.setting

class ZipcodeListErrorHandler(private val owner: SearchZipcodeFragment) : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        owner.errorCallbackRequestZipcodeList(errorMessage)
    }
}
