/*
 * Returns the captured fragment every time it is called.
 */
package app.file.action

import androidx.fragment.app.Fragment

internal class ViewModelOwnerLambda(private val owner: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return this.owner
    }
}
