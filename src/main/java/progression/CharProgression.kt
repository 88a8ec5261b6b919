package progression

import u1.b_2

/**
 * 문자 값의 프로그레션을 나타냅니다.
 *
 * @property start 이 프로그레션의 첫 번째 요소
 * @property endInclusive 이 프로그레션의 마지막 요소
 * @property step 연속된 요소 간의 간격
 */
open class CharProgression(
    start: Char,
    endInclusive: Char,
    step: Int
) : Iterable<Char> {
    init {
        // A zero step would never advance, so iteration could not end.
        if (step == 0) throw IllegalArgumentException("Step must be non-zero.")
        // Negating Int.MIN_VALUE overflows back to itself, so a reversed progression could not be
        // built.
        if (step == Int.MIN_VALUE) throw IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * 포함된 이 프로그레션의 첫 번째 요소입니다.
     */
    val start: Char = start

    /**
     * 포함된 이 프로그레션의 마지막 요소입니다.
     */
    val endInclusive: Char = b_2.f(start.code, endInclusive.code, step).toChar()

    /**
     * 연속된 요소 간의 간격입니다.
     */
    val step: Int = step

    public override fun iterator(): Iterator<Char> = CharProgressionIterator(start, endInclusive, step)
}
