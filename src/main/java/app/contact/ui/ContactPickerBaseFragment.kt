/*
 * Splits the base's initObservers into two hooks, with listeners bound before observers.
 */
package app.contact.ui

import androidx.viewbinding.ViewBinding

/**
 * The navigation-screen base under the hook names the contact picker uses: listeners, then
 * observers, once the bar is bound.
 */
abstract class ContactPickerBaseFragment<T : ViewBinding> : SelectContactListBaseFragment<T>() {
    /**
     * Both hooks default to doing nothing.
     */
    open fun setupListeners() {}

    open fun setupObservers() {}

    override fun initObservers() {
        super.initObservers()
        setupListeners()
        setupObservers()
    }
}
