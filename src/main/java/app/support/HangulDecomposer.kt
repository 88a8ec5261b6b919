/*
 * Pure arithmetic over the Unicode Hangul syllable block, with no state.
 */
package app.support

/**
 * Splits a precomposed Hangul syllable into its initial, medial and final letters (compatibility
 * jamo), and gives the index letters of the contact list.
 */
object HangulDecomposer {
    private const val FIRST = 0xAC00
    private const val LAST = 0xD7A3
    private const val INITIALS = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ"
    private const val MEDIALS = "ㅏㅐㅑㅒㅓㅔㅕㅖㅗㅘㅙㅚㅛㅜㅝㅞㅟㅠㅡㅢㅣ"
    /**
     * Position 0 is never read, because decompose returns null for it, so the finals line up with
     * slots 1 to 27 of the 28.
     */
    private const val FINALS = " ㄱㄲㄳㄴㄵㄶㄷㄹㄺㄻㄼㄽㄾㄿㅀㅁㅂㅄㅅㅆㅇㅈㅊㅋㅌㅍㅎ"

    /** The sections of the contact list: the initial letters, then A to Z. */
    val initialChars: List<Char> = INITIALS.toList() + ('A'..'Z')

    /** [jong] is null for a syllable without a final letter. */
    data class Syllable(val cho: Char, val jung: Char, val jong: Char?)

    /** Null for anything but a precomposed Hangul syllable. */
    fun decompose(c: Char): Syllable? {
        // FIRST and LAST bound the precomposed syllables; anything outside them, including the
        // single jamo, returns null.
        if (c.code !in FIRST..LAST) return null
        // Each initial spans 21 × 28 = 588 syllables and each medial spans 28. Example: the
        // syllable at FIRST+1 gives index 1, which is initial 0 (ㄱ), medial 0 (ㅏ) and final 1 (ㄱ).
        val index = c.code - FIRST
        val jong = index % 28
        return Syllable(
            INITIALS[index / (21 * 28)],
            MEDIALS[index / 28 % 21],
            if (jong == 0) null else FINALS[jong]
        )
    }
}
