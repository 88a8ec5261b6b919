/*
 * Builds a new two-element array on every call, holding 1 then 2.
 */
package variants

/**
 * The check box variants, in the order of the `mode` attribute's values: 1 is the plain look, 2
 * the alternate drawables.
 */
object VariantTable {
    fun table(): IntArray = intArrayOf(1, 2)
}
