/*
 * Provides String extension helpers for input checks, case-insensitive matching, HTML text,
 * duration and date formatting, file-type icons and keyword highlighting. Check methods show a
 * snackbar on the given Activity when it is not null and return false on failure. Date helpers try
 * a UTC pattern ending in 'Z' first and fall back to the same pattern without the Z, read in the
 * device time zone. Highlight helpers search lowercase copies of both strings and put colour spans
 * on the original text at the same offsets.
 */
package app.util3

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import app.hr.Duration2
import androidx.core.content.ContextCompat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kr.co.solvemex.office.R

object TextUtils2 {
    @JvmStatic
    fun String.validateEmail(activity: Activity?): Boolean {
        // An empty string passes; only non-empty text that fails the pattern returns false, and it
        // does so even when activity is null.
        if (isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(this).matches()) {
            activity?.showSnackbar(R.string.message_invalid_email)
            return false
        }
        return true
    }

    @JvmStatic
    fun String.validatePhone(activity: Activity?): Boolean {
        if (isNotEmpty() && !Patterns.PHONE.matcher(this).matches()) {
            activity?.showSnackbar(R.string.message_invalid_phone)
            return false
        }
        return true
    }

    @JvmStatic
    fun String.validateNotEmpty(activity: Activity?): Boolean {
        // Shows the empty-phone-number message whatever field is being checked.
        if (isEmpty()) {
            activity?.showSnackbar(R.string.message_empty_phone_number)
            return false
        }
        return true
    }

    /**
     * Locale.ROOT keeps case mapping independent of the device language, so results do not change
     * with a locale such as Turkish.
     */
    @JvmStatic
    fun String.containsIgnoreCase(string: String): Boolean
            = this.lowercase(Locale.ROOT).contains(string.lowercase(Locale.ROOT))

    /**
     * Newlines become <br> before parsing, because HTML parsing would otherwise fold them into
     * spaces. toString then drops the markup and keeps the decoded text.
     */
    @JvmStatic
    fun String.newlinesToHtmlText(): String
            = Html.fromHtml(this.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY).toString()

    @JvmStatic
    fun String.formatDuration(context: Context) : String {
        // Expects "H:M:S". Fewer than three parts gives "", and a part that is not a number throws
        // NumberFormatException.
        val time = this.split(":")
        if (time.size < 3) return ""

        var str = context.getString(R.string.work_hour_format, time[0].toInt())
        val minutes = time[1].toInt()
        val seconds = time[2].toInt()

        // Minutes are added whenever seconds are non-zero, so "1:00:05" shows zero minutes before
        // the seconds. "2:00:00" shows only the hours.
        if (minutes != 0 || seconds != 0) {
            str += " " + context.getString(R.string.work_min_format, minutes)
        }
        if (seconds != 0) {
            str += " " + seconds + context.getString(R.string.work_sec)
        }
        return str
    }
    @JvmStatic
    fun String.equalsIgnoreCase(string: String): Boolean =
            this.lowercase(Locale.ROOT) == string.lowercase(Locale.ROOT)
    @JvmStatic
    fun String.stripTagsAndQuotes(): String {

        // All spaces are removed first. Only the first <...> segment is cut out, and surrounding
        // quotes are stripped only when a tag was found. For example, "\"a\" <b>" becomes
        // "\"a\"<b>", then "\"a\"", then a. Without a tag, the original text, spaces included, is
        // returned.
        var ret = Pattern.compile(" ").matcher(this).replaceAll("")
        val startPos = ret.indexOf("<")
        val endPos = ret.indexOf(">")

        if (startPos > -1 && endPos > -1 && startPos < endPos) {
            val str = ret.subSequence(startPos, endPos + 1).toString()
            val index = ret.indexOf(str)
            if (index >= 0) {
                ret = ret.replaceRange(index, index + str.length, "").toString()
            }

            if (ret.length > 2) {
                if (ret[0] == '"' && ret[ret.length - 1] == '"') {
                    ret = ret.substring(1, ret.length - 1)
                }
            }
            // If removing the tag leaves nothing, the original string is returned instead of an
            // empty one.
            if (ret.isNotEmpty()) return ret
        }

        return this
    }

    @JvmStatic
    fun appendCountSuffix(str: String, cnt: Int): String
            = StringBuilder().also {
        it.append(str)
        // Zero or a negative count adds nothing; ("Inbox", 3) gives "Inbox(+3)".
        if (cnt > 0) it.append("(+$cnt)")
    }.toString()

    @JvmStatic
    fun String.getFileExtension(): String {
        // Takes the text after the last dot: "a.tar.gz" gives "gz", "a" gives "", and "a." gives
        // "".
        val seperated = this.split(".")
        return if (seperated.size > 1) seperated[seperated.size - 1] else ""
    }
    @JvmStatic
    fun String.getFileIconRes(): Int
            = when (this.lowercase(Locale.ROOT)) {
        "htm" -> R.drawable.ic_file_htm
        "html" -> R.drawable.ic_file_htm
        "txt" -> R.drawable.ic_file_txt
        "doc" -> R.drawable.ic_file_doc
        "docx" -> R.drawable.ic_file_doc
        "rtf" -> R.drawable.ic_file_rtf
        "xlsx" -> R.drawable.ic_file_xls
        "xls" -> R.drawable.ic_file_xls
        "xls_new" -> R.drawable.ic_file_xls
        "ppt" -> R.drawable.ic_file_ppt
        "pptx" -> R.drawable.ic_file_ppt
        "csv" -> R.drawable.ic_file_txt
        "pdf" -> R.drawable.ic_file_pdf
        "jpeg" -> R.drawable.ic_file_jpg
        "jpg" -> R.drawable.ic_file_jpg
        "png" -> R.drawable.ic_file_png
        "bmp" -> R.drawable.ic_file_jpg
        "gif" -> R.drawable.ic_file_gif
        "pcx" -> R.drawable.ic_file_jpg
        "tar" -> R.drawable.ic_file_zip
        "arj" -> R.drawable.ic_file_zip
        "lha" -> R.drawable.ic_file_exe
        "rar" -> R.drawable.ic_file_zip
        "zip" -> R.drawable.ic_file_zip
        "gz" -> R.drawable.ic_file_zip
        "exe" -> R.drawable.ic_file_exe
        "com" -> R.drawable.ic_file_txt
        "bat" -> R.drawable.ic_file_bat
        "bin" -> R.drawable.ic_file_bin
        "hwp" -> R.drawable.ic_file_hwp
        "ra" -> R.drawable.ic_file_mp3
        "ram" -> R.drawable.ic_file_mp3
        "wav" -> R.drawable.ic_file_mp3
        "mp3" -> R.drawable.ic_file_mp3
        "avi" -> R.drawable.ic_file_avi
        "mpeg" -> R.drawable.ic_file_avi
        "mpg" -> R.drawable.ic_file_avi
        "mp4" -> R.drawable.ic_file_avi
        "mov" -> R.drawable.ic_file_avi
        "rm" -> R.drawable.ic_file_rm
        "asf" -> R.drawable.ic_file_rm
        "flv" -> R.drawable.ic_file_rm
        "swf" -> R.drawable.ic_file_fla
        "fla" -> R.drawable.ic_file_fla
        "ai" -> R.drawable.ic_file_ai
        "eps" -> R.drawable.ic_file_eps
        "psd" -> R.drawable.ic_file_psd
        "iso" -> R.drawable.ic_file_iso
        else -> R.drawable.ic_file_etc
    }

    @JvmStatic
    fun String.getFileIconResForName(): Int {
        if (this.isEmpty()) return R.drawable.ic_file_etc
        val seperated = this.split(".")
        // Splits the name the same way as getFileExtension and passes the last part to
        // getFileIconRes.
        return if (seperated.size < 2) R.drawable.ic_file_etc else
            seperated[seperated.size - 1].getFileIconRes()
    }

    @JvmStatic
    fun String.extractBracketed(): String {
        var start = indexOf("<")
        val end = indexOf(">")

        // Returns the text between the first '<' and the first '>' when '<' comes first, so "x
        // <y>" gives "y". When neither character is present, both indexes are -1 and the string is
        // returned unchanged.
        if (start >= end)
            return this

        return substring(start+1, end)
    }

    // 대소문자 구분없이 특정문자열색변경
    @JvmStatic
    @JvmOverloads
    fun String.highlightKeyword(context: Context, keyword: String,
                                      color: Int = ContextCompat.getColor(context, R.color.text_point_color)): CharSequence {
        if (isEmpty() || keyword.isEmpty())
            return this

        val ret = SpannableString(this)
        var i = -1

        var sList = lowercase(Locale.ROOT)
        var tList = keyword.lowercase(Locale.ROOT)

        // Searching from i + 1 after each hit also colours overlapping matches: "aaa" with "aa"
        // gets spans at 0 and 1.
        while (true) {
            i = sList.indexOf(tList, i + 1)
            if (i >= sList.length || i < 0)
                break
            ret.setSpan(ForegroundColorSpan(color), i, i+tList.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        return ret
    }

    // highlight keyword from offset
    @JvmStatic
    @JvmOverloads
    fun String.highlightFrom(context: Context, keyword: String, from: Int = 0,
                                   color: Int = ContextCompat.getColor(context, R.color.text_point_color)): CharSequence
            = when {
                isEmpty() || keyword.isEmpty() -> this
                else -> {
                    val ret = SpannableString(this)

                    var sList = lowercase(Locale.ROOT)
                    var tList = keyword.lowercase(Locale.ROOT)

                    // Colours only the first match at or after from, unlike highlightKeyword,
                    // which colours every match.
                    val i = sList.indexOf(tList, from)
                    i.takeUnless { it < 0 || it >= sList.length }?.let {
                        ret.setSpan(ForegroundColorSpan(color), i, i + tList.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    ret
                }
            }

    @JvmStatic
    fun String.normalizeQuotes(): String
            = replace("\u201c", "\"").replace("\u201d", "\"")

    @JvmStatic
    fun String.isYes(): Boolean
            = this == "Y"


    @JvmStatic
    @JvmOverloads
    fun String.parseDate(format: String, utc: Boolean = true): Date? {
        // Parses with the default locale. With utc set, the text is read as UTC; otherwise it uses
        // the device time zone. A ParseException gives null.
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        if (utc) sdf.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            sdf.parse(this)
        } catch (pe: ParseException) {
            pe.message
            null
        }
    }

    @JvmStatic
    fun String.parseIsoDate(): Date? = parseDate("yyyy-MM-dd'T'HH:mm:ss'Z'")
            ?: parseDate("yyyy-MM-dd'T'HH:mm:ss", false)

    @JvmStatic
    fun String.parseLocalDate(pattern: String): LocalDate?
            = DateTimeFormatter.ofPattern(pattern)?.let {
        // LocalDate.parse fails on text that does not fully match the pattern, and runCatching
        // turns that failure into null.
        runCatching {
            LocalDate.parse(this, it)
        }.getOrNull()
    }
    @JvmStatic
    fun String.parseLocalDateTime(pattern: String): LocalDateTime?
            = DateTimeFormatter.ofPattern(pattern)?.let {
        runCatching {
            LocalDateTime.parse(this, it)
        }.getOrNull()
    }

    @JvmStatic
    @JvmOverloads
    fun String.reformatDate(oldPattern: String, newPattern: String, utc: Boolean = true): String? {
        val sdf = SimpleDateFormat(oldPattern, Locale.getDefault())
        if (utc) sdf.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            // The output formatter uses the default locale and time zone, so a UTC input is shown
            // as local time.
            SimpleDateFormat(newPattern).format(sdf.parse(this))
        } catch (pe: ParseException) {
            pe.message
            null
        }
    }

    @JvmStatic
    fun String.reformatIsoDate(newPattern: String): String?
            = this.reformatDate("yyyy-MM-dd'T'HH:mm:ss'Z'", newPattern)
        ?: this.reformatDate("yyyy-MM-dd'T'HH:mm:ss", newPattern, false)

    @JvmStatic
    fun String.capitalizeFirst(): String = when (isEmpty() || this[0].isUpperCase()) {
        true -> this
        else -> this[0].uppercaseChar() + substring(1)
    }

    // safe parse, null on failure
    @JvmStatic
    fun String.decodeOrNull(): Duration2?
            = runCatching {
                // Any exception thrown by Duration2.parse becomes null.
                Duration2.parse(this)
            }.getOrNull()
}
