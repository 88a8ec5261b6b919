package kr.co.solvemex.office

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Creation extras for MainActivity's viewModels() delegate
class ViewModelExtrasLambda(extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : (() -> CreationExtras) {
	// The given producer is not kept; the activity's default extras are used.
	private val extrasProducer: (() -> CreationExtras)? = null

	/**
	 * Because the stored producer is always null, this always returns the activity's default
	 * extras.
	 */
	override fun invoke(): CreationExtras {
		return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras;
	}
}
