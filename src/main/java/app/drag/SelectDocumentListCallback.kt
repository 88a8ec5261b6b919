/*
 * Publishes a received list to the model's mutableForms after dropping its null elements.
 */
package app.drag

import kr.co.solvemex.office.ui.approval.listener.SelectDocumentFormViewModel

class SelectDocumentListCallback(
  @JvmField
  val model: SelectDocumentFormViewModel
) : (List<*>) -> Unit {
  override fun invoke(forms: List<*>) {
    model.mutableForms.value = forms.filterNotNull()
  }
}
