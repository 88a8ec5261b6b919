/*
 * Function object that returns a form's id, for use as a selector.
 */
package app.repository

import kr.co.solvemex.office.network.model.approval.ResponseForm

class FormIdSelector: Function1<ResponseForm, Any?> {
    override fun invoke(p1: ResponseForm): Any? {
        return p1.id
    }
}
