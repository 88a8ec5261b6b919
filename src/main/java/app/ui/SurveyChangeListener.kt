/*
 * Re-checks the survey fragment's submit button each time the item adapter reports a change.
 */
package app.ui

import survey.SurveyWriteListener

class SurveyChangeListener(private val surveyFragment: SurveyWriteFragment) : SurveyWriteListener {
    override fun onItemsChanged() {
        surveyFragment.updateSubmitButton()
    }
}
