/*
 * Predicate that keeps only projects whose isShared flag is set.
 */
package app.schedule.ui

import kotlin.jvm.internal.Lambda
import kr.co.solvemex.office.network.model.schedule.ResponseProject

object SharedProjectFilter : Lambda<Boolean>(1), (ResponseProject) -> Boolean {
    override fun invoke(project: ResponseProject): Boolean {
        return project.isShared
    }
}
