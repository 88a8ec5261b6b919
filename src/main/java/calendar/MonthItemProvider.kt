/*
 * Supplies the items for a given YearMonth, and may return null.
 */
package calendar

import java.time.YearMonth
import decorators.MonthItem

interface MonthItemProvider {

    fun getMonthItems(month: YearMonth): List<MonthItem<*>>?
}
