/*
 * Cuts a month's schedules into week-long pieces. It returns the view model's cached eventsByMonth
 * list when there is one, and otherwise builds, stores and returns a new list, with week
 * boundaries taken from firstDayOfWeek.
 */
package app.schedule.ui

import app.schedule.model.WeeklySplitSchedule
import java.time.YearMonth
import java.time.temporal.TemporalAdjusters

/**
 * 월 단위로 일정을 로드하기 위한 코드. 일정의 범위는 start와 endDate 값에 주 단위로 스플릿함
 */
class MonthScheduleLoader(val owner: ScheduleFragment): Function1<YearMonth, List<WeeklySplitSchedule>> {
    override fun invoke(yearMonth: YearMonth): List<WeeklySplitSchedule> {
        val vm = owner.viewModel
        // 이미 스플릿된 결과가 있으면 재사용
        if (vm.eventsByMonth[yearMonth] != null) {
            return vm.eventsByMonth[yearMonth] ?: emptyList()
        }
        val result = ArrayList<WeeklySplitSchedule>()
        vm.schedulesByMonth[yearMonth]?.forEach { schedule ->
            val weekStart = vm.firstDayOfWeek
            val splits = ArrayList<WeeklySplitSchedule>()
            val parts: Collection<WeeklySplitSchedule> = run {
                // Null dates give no pieces.
                var currentStartTime = schedule.convertStartDate()?.atStartOfDay() ?: return@run emptyList()
                val endTime = schedule.convertEndDate()?.atStartOfDay() ?: return@run emptyList()
                while (!currentStartTime.isAfter(endTime)) {
                    // Each piece ends the day before the next week start. With Sunday as week
                    // start, a schedule from a Wednesday to the Tuesday two weeks later gives
                    // Wednesday–Saturday, Sunday–Saturday and Sunday–Tuesday.
                    var splitEnd = currentStartTime.with(TemporalAdjusters.previousOrSame(weekStart)).plusDays(6)
                    if (!endTime.isAfter(splitEnd)) {
                        splitEnd = endTime
                    }
                    splits.add(WeeklySplitSchedule(schedule, currentStartTime.toLocalDate(), splitEnd.toLocalDate()))
                    currentStartTime = splitEnd.plusDays(1)
                }
                splits
            }
            result.addAll(parts)
        } ?: return emptyList()
        vm.eventsByMonth[yearMonth] = result
        return result
    }
}
