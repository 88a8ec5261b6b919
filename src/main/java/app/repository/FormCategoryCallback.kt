/*
 * Groups forms into the given categories and hands the callback every category, sorted by order
 * and then id, with each non-empty category's forms sorted the same way.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.approval.ResponseForm
import kr.co.solvemex.office.network.model.approval.ResponseFormCategory
import kr.co.solvemex.office.network.model.common.BaseResponse

internal class FormCategoryCallback(
    private val categories: List<ResponseFormCategory>,
    private val callback: (List<ResponseFormCategory>) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<List<ResponseForm>>>(context) {
    override fun onSuccess(data: BaseResponse<List<ResponseForm>>?) {
        val forms = data?.data
        // Categories are keyed by id, so a later category with a duplicate id replaces the earlier
        // one.
        val categoryMap = hashMapOf<Any?, ResponseFormCategory>()
        categories.forEach { category ->
            categoryMap[category.id] = category
        }
        // A form whose categoryNo matches no category is dropped, because each ?. call does
        // nothing for it.
        forms?.forEach { form ->
            if (categoryMap[form.categoryNo]?.forms == null) {
                categoryMap[form.categoryNo]?.forms = mutableListOf()
            }
            // A matched category gets an empty list even when all its forms are hidden, so it
            // appears in the result with no forms.
            if (form.isShowing) {
                categoryMap[form.categoryNo]?.forms?.add(form)
            }
        }
        val satisfiedForms = categoryMap.values.filter {
            !it.forms.isNullOrEmpty()
        }
        satisfiedForms.forEach {
            it.forms?.sortWith(compareBy({ form -> form.order }, { form -> form.id }))
        }
        // The result is built from categoryMap.values, not from satisfiedForms, so categories
        // without forms are also passed on.
        callback(categoryMap.values.sortedWith(
            compareBy(
                { category -> category.order },
                { category -> category.id }
            )
        ))
    }
}
