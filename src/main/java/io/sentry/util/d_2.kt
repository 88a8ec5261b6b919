/*
 * An Observer that routes each LiveData value to one screen method, chosen by index.
 */
package io.sentry.util

import androidx.lifecycle.Observer
import app.hr.ui.BaseWorkPlaceFragment
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace

/**
 * Observer shared by screens under one shrunk name; [index] says which screen [target] is and how
 * the value is shown. 3: the work place form shows the place its view model holds.
 */
class d_2(private val target: Any, private val index: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            // Index 3 casts the target to BaseWorkPlaceFragment and passes the value, which may be
            // null; any other index drops the value.
            3 -> (target as BaseWorkPlaceFragment<*>).showWorkPlace(value as ResponseWorkPlace?)
        }
    }
}
