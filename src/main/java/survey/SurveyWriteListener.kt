/*
 * One callback for the survey editor, with no arguments.
 */
package survey

/**
 * Told by WriteItemAdapter whenever an option's text changes, so the survey editor can check its
 * submit button again.
 */
interface SurveyWriteListener {
    /**
     * Carries no data: the listener must read the options again itself.
     */
    fun onItemsChanged()
}
