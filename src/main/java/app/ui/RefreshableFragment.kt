package app.ui

/**
 * A screen whose content [PageSelectedCallback] reloads each time a page is selected.
 */
interface RefreshableFragment {
    /** Loads the content again. */
    fun p1()
}
