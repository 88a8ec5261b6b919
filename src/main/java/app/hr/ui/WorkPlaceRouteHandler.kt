/*
 * Routes from the work-check screen: a registered place opens WorkFromHomeSettingFragment,
 * otherwise WorkFromHomePlaceRegisterFragment.
 */
package app.hr.ui

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class WorkPlaceRouteHandler(private val base: WorkCheckFragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(hasRegisteredPlace: Boolean) {
        if(hasRegisteredPlace) {
            base.navigateToFragment(WorkFromHomeSettingFragment())
        } else {
            base.navigateToFragment(WorkFromHomePlaceRegisterFragment())
        }
    }
}
