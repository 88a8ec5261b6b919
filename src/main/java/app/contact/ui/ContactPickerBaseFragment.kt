package app.contact.ui

import androidx.viewbinding.ViewBinding

/**
 * The navigation-screen base under the hook names the contact picker uses: listeners, then
 * observers, once the bar is bound.
 */
abstract class ContactPickerBaseFragment<T : ViewBinding> : SelectContactListBaseFragment<T>() {
    open fun setupListeners() {}

    open fun setupObservers() {}

    /** The screen's close action. */
    open fun onCloseButtonClicked() = closeScreen()

    override fun initObservers() {
        super.initObservers()
        setupListeners()
        setupObservers()
    }

    fun closeScreen() = popBackStack()
}
