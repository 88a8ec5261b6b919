/*
 * Checks that MemberOrderComparator sorts members by their order value: member builds each
 * ResponseMember from a number and an order, so the rows here differ only in those two.
 */
package app.approval

import kr.co.solvemex.office.network.model.hr.ResponseMember
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MemberOrderTest {
    private fun member(no: Long, order: Int, master: Long? = null) =
        ResponseMember(no, no, 0, false, master, null, "dept", "pos", "name$no", order)

    @Test
    fun membersFollowTheirOrder() {
        val sorted = listOf(member(1, 3), member(2, 1), member(3, 2)).sortedWith(MemberOrderComparator())
        // Orders 3, 1 and 2 on members 1, 2 and 3 must come out as members 2, 3, 1, ascending by
        // order.
        assertEquals(listOf(2L, 3L, 1L), sorted.map { it.officeUserNo })
    }
}
