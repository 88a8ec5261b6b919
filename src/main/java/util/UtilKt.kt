package util

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.board.model.FileInfo
import app.density.DensityUtils
import app.util3.AnalyticsLogger
import app.util3.CalendarUtils
import app.util3.RecyclerViewUtil
import app.util3.addDividerDecoration
import app.util3.TextUtils2.extractBracketed
import app.util3.hasCamera
import app.util3.invisibleIfVisible
import app.util3.TextUtils2.isYes
import app.util3.TextUtils2.newlinesToHtmlText
import app.util3.TextUtils2.normalizeQuotes
import app.util3.TextUtils2.parseLocalDate
import app.util3.TextUtils2.reformatDate
import app.util3.TextUtils2.reformatIsoDate
import app.util3.saveUriToFile
import app.util3.showSnackbar
import app.util3.showToast
import app.util3.TextUtils2.stripTagsAndQuotes
import app.util.formatDate
import app.util4.ViewUtils
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.TemporalAccessor

/*
 * The app-wide helpers of app.util, app.util3 and app.util4, under the package `util` that some
 * screens import them from.
 */

fun RecyclerView.addItemDivider() = addDividerDecoration()

fun RecyclerView.setOnLoadMoreListener(onLoadMore: (Int) -> Unit) = RecyclerViewUtil.addOnScrollEndListener(this, onLoadMore)

fun dpToPx(dp: Int): Int = ViewUtils.dpToPx(dp)

fun dpToPxFloat(dp: Float): Float = DensityUtils.dpToPxFloat(dp)

fun Context.getThemeAttr(id: Int): Int = app.util3.getThemeAttr(this, id)

fun Context.hasCamera(): Boolean = hasCamera

fun Context.getFileInfo(uri: Uri, isTemporary: Boolean = false): FileInfo? = saveUriToFile(uri, isCameraCapture = isTemporary)

fun View.invisibleIfVisible() = invisibleIfVisible()

fun String.extractBracketed(): String = extractBracketed()

fun String.stripTagsAndQuotes(): String = stripTagsAndQuotes()

fun String.newlinesToHtmlText(): String = newlinesToHtmlText()

fun String.normalizeQuotes(): String = normalizeQuotes()

fun String.isYes(): Boolean = isYes()

/** "Y" flags of the HR settings. */
fun String.isTrueFlag(): Boolean = isYes()

fun String.reformatDate(oldPattern: String, newPattern: String, utc: Boolean = true): String? = reformatDate(oldPattern, newPattern, utc)

fun String.reformatIsoDate(newPattern: String): String? = reformatIsoDate(newPattern)

fun String.toLocalDate(pattern: String): LocalDate? = parseLocalDate(pattern)

fun TemporalAccessor.format(pattern: String): String = formatDate(pattern)

fun TemporalAccessor.toFormattedString(pattern: String): String = formatDate(pattern)

fun LocalDate.toYearMonth(): YearMonth = YearMonth.from(this)

fun LocalDate.getWeekOfMonth(): Int = CalendarUtils.getWeekNumInMonth(this)

/** Whether this date lies in start..end, both days included. */
fun LocalDate.isBetween(start: LocalDate, end: LocalDate): Boolean = !isBefore(start) && !isAfter(end)

fun Activity.showMessage(message: CharSequence?) = showSnackbar(message)

fun Activity.showMessageResource(resId: Int) = showSnackbar(resId)

fun Activity.showSnackbarText(message: CharSequence?) = showSnackbar(message)

fun Context.showToastMessage(message: CharSequence?) = showToast(message)
