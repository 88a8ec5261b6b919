/*
 * Returns the activity's own store at each call, so view models follow the activity's lifetime.
 */
package kr.co.solvemex.office

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Store for MainActivity's viewModels() delegate
class ViewModelStoreLambda(private val activity: ComponentActivity) : (() -> ViewModelStore) {
	override fun invoke(): ViewModelStore {
		return activity.viewModelStore
	}
}
