/*
 * Checks the schedule editor's repeat rules: how RepeatRule turns a date into a rule key, how
 * SelectRepeatViewModel decides whether a stored rule is a preset or custom, and what it builds to
 * send. Each model gets its rule and date through a SavedStateHandle, with the test's Wednesday as
 * the default date. The label test needs string resources from the application context, which is
 * why the class runs under Robolectric.
 */
package calendar.model

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import kr.co.solvemex.office.network.model.schedule.ScheduleRepeat
import kr.co.solvemex.office.ui.schedule.SelectRepeatViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repeat rules of the schedule editor: rule keys, presets versus custom, and what is sent. */
@RunWith(RobolectricTestRunner::class)
class RepeatRulesTest {
    // 2024-05-15 is the third Wednesday of May; 2024-05-29 the last one.
    private val wednesday = LocalDate.of(2024, 5, 15)
    /**
     * The date used wherever formatKey is asked for the last-week form.
     */
    private val lastWednesday = LocalDate.of(2024, 5, 29)

    /**
     * The view model reads its rule and date from these two keys, so a null repeat stands for no
     * rule at all.
     */
    private fun model(repeat: ScheduleRepeat?, date: LocalDate = wednesday) =
        SelectRepeatViewModel(SavedStateHandle(mapOf("repeatInfo" to repeat, "localDate" to date)))

    @Test
    fun keysFollowTheScheduleDate() {
        // Weekly keys have one letter per weekday starting at Sunday, so Wednesday is the Y at
        // index 3.
        assertEquals("NNNYNNN", RepeatRule.W.formatKey(wednesday, false))
        assertEquals("15", RepeatRule.MD.formatKey(wednesday, false))
        // Monthly by weekday is week/weekday: the third week, weekday 3.
        assertEquals("3/3", RepeatRule.MW.formatKey(wednesday, false))
        // With the last-week flag, the week part is 0, meaning the last week of the month.
        assertEquals("0/3", RepeatRule.MW.formatKey(lastWednesday, true))
        assertEquals("05/15", RepeatRule.YD.formatKey(wednesday, false))
        // Yearly by weekday puts the two-digit month before the same week/weekday pair.
        assertEquals("05/0/3", RepeatRule.YW.formatKey(lastWednesday, true))
        // Daily rules and a null date both give an empty key.
        assertEquals("", RepeatRule.D.formatKey(wednesday, false))
        assertEquals("", RepeatRule.W.formatKey(null, false))
    }

    @Test
    fun aPresetChangedInFrequencyOrDaysIsCustom() {
        // A weekly rule whose days match the date and whose frequency is left at the default is
        // the weekly preset.
        assertEquals(RepeatRule.W, model(ScheduleRepeat(kind = RepeatRule.W, kindValue = "NNNYNNN")).resolveKind())
        // The same days every second week no longer match the preset, so the rule is custom.
        assertEquals(RepeatRule.CUSTOM, model(ScheduleRepeat(kind = RepeatRule.W, freq = 2, kindValue = "NNNYNNN")).resolveKind())
        // An extra Monday differs from the date's own day, which also makes the rule custom.
        assertEquals(RepeatRule.CUSTOM, model(ScheduleRepeat(kind = RepeatRule.W, kindValue = "NYNYNNN")).resolveKind())
        assertEquals(RepeatRule.CUSTOM, model(ScheduleRepeat(kind = RepeatRule.D, freq = 3)).resolveKind())
        // A null rule resolves to NONE.
        assertEquals(RepeatRule.NONE, model(null).resolveKind())
    }

    @Test
    fun whatIsSentForEachEnd() {
        // no end: range -1, no end date; the kind value comes from the date when none is set
        val open = model(ScheduleRepeat(kind = RepeatRule.MD)).buildRepeat()!!
        // An open end is sent as range -1 with no end date.
        assertEquals(-1, open.range)
        assertNull(open.endDate)
        // No kind value was set, so the day of month, 15, is taken from the date.
        assertEquals("15", open.kindValue)
        // a count is kept
        assertEquals(5, model(ScheduleRepeat(kind = RepeatRule.D, range = 5)).buildRepeat()!!.range)
        // until a date: range 0 and the date as yyyy-MM-dd
        val until = model(ScheduleRepeat(kind = RepeatRule.W, range = 0, endDate = "2024-12-31")).buildRepeat()!!
        // An end by date is sent as range 0 with the date kept as given.
        assertEquals(0, until.range)
        assertEquals("2024-12-31", until.endDate)
        // no repeat
        assertEquals(RepeatRule.NONE, model(null).buildRepeat()!!.kind)
    }

    @Test
    fun labelsDescribeFrequencyDaysAndEnd() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("3일마다", ScheduleRepeat(kind = RepeatRule.D, freq = 3).makeFrequencyString(context, wednesday))
        // two weekdays with no interval still list the days
        assertEquals("1주마다 월, 수", ScheduleRepeat(kind = RepeatRule.W, kindValue = "NYNYNNN").makeFrequencyString(context, wednesday))
        // A frequency of 2 changes only the interval at the front of the label.
        assertEquals("2주마다 월, 수", ScheduleRepeat(kind = RepeatRule.W, freq = 2, kindValue = "NYNYNNN").makeFrequencyString(context, wednesday))
        // every second month on the last Wednesday ("0/3": last week, weekday 3)
        assertEquals("2개월마다 매월 마지막 " + java.time.format.DateTimeFormatter.ofPattern("EEEE").format(lastWednesday),
            ScheduleRepeat(kind = RepeatRule.MW, freq = 2, kindValue = "0/3").makeFrequencyString(context, lastWednesday))
        // Range -1 adds the never-ending wording and range 5 adds the count, both after the
        // frequency.
        assertEquals("3일마다, 계속 반복", ScheduleRepeat(kind = RepeatRule.D, freq = 3, range = -1).makeRepeatString(context, wednesday))
        assertEquals("3일마다, 5횟수", ScheduleRepeat(kind = RepeatRule.D, freq = 3, range = 5).makeRepeatString(context, wednesday))
    }
}
