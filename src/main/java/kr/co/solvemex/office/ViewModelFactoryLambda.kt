/*
 * Gives the activity's default factory at each call, so it is read when the delegate asks for it,
 * not when this object is made.
 */
package kr.co.solvemex.office

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Default factory for MainActivity's viewModels() delegate
class ViewModelFactoryLambda(private val activity: ComponentActivity) : (() -> ViewModelProvider.Factory) {
	override fun invoke(): ViewModelProvider.Factory {
		return activity.defaultViewModelProviderFactory
	}
}
