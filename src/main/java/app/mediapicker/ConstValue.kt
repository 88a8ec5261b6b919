/*
 * A compile-time switch; as a const val its value is inlined where it is used.
 */
package app.mediapicker

/**
 * Media picker options: with MEDIA_VIEWER the title button opens the viewer of the chosen items
 * before they are handed back.
 */
object ConstValue {
    const val MEDIA_VIEWER = true
}
