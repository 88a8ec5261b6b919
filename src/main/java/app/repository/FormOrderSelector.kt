/*
 * Reusable function object that returns a form's order field, which may be null.
 */
package app.repository

import kr.co.solvemex.office.network.model.approval.ResponseForm

object FormOrderSelector : (ResponseForm) -> Int? by { it.order }
