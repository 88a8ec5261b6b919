/*
 * Calls onComplete once a bodiless request succeeds; failures use the inherited error handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class VoidFinishCallback(
	private val onComplete: () -> Unit,
	context: Context
) : NetworkCallback<Void>(context) {
	override fun onSuccess(data: Void?) = onComplete()
}
