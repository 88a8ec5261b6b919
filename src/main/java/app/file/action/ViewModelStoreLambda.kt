/*
 * Calls the owner producer on each invoke and returns that owner's ViewModelStore, so the owner is
 * resolved only when needed.
 */
package app.file.action

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLambda(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val store = this.ownerProducer().viewModelStore
        return store
    }
}
