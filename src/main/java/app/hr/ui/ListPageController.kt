/*
 * Adds a listener hook that runs once per created view, after the base's own setup.
 */
package app.hr.ui

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import app.mail.select.BaseNavFragment

/**
 * Base of the HR list screens that keep the top navigation bar with its search field: after the
 * observers it sets the screen's listeners.
 */
abstract class ListPageController<T : ViewBinding> : HrSideMenuFragment<T>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }

    /**
     * Does nothing by default; subclasses override it.
     */
    open fun initListeners() {}
}
