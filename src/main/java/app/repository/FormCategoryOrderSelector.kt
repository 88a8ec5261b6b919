/*
 * Function object that maps a form category to its order value, for use as a selector.
 */
package app.repository

import kr.co.solvemex.office.network.model.approval.ResponseFormCategory

class FormCategoryOrderSelector: Function1<ResponseFormCategory, Any?> {
    override fun invoke(p1: ResponseFormCategory): Any? {
        return p1.order
    }
}
