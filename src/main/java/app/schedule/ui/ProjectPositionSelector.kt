/*
 * Maps a project to its position value, for use wherever a function from ResponseProject to Int is
 * expected.
 */
package app.schedule.ui

import kotlin.jvm.internal.Lambda
import kr.co.solvemex.office.network.model.schedule.ResponseProject

object ProjectPositionSelector : Lambda<Int>(1), (ResponseProject) -> Int {
    override fun invoke(project: ResponseProject): Int {
        return project.position
    }
}
