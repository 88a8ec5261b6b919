/*
 * Routes SharedMemberAdapter's callbacks to SelectAlarmReceiverFragment: the fragment's alarm
 * channel, header refreshes, and profile images loaded through its view model.
 */
package app.schedule.ui

import android.widget.ImageView
import app.schedule.SharedMemberAdapter
import calendar.model.SendChannel

class MemberAdapterCallbacks(private val fragment: SelectAlarmReceiverFragment) : SharedMemberAdapter.SharedMemberListener {

    override fun getContactType(): SendChannel? {
       return fragment.alarmType
    }


    /**
     * positionStart and itemCount arrive at updateHeader as the selected and available counts.
     */
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        fragment.updateHeader(positionStart, itemCount)
    }

    override fun loadProfileImage(userNo: Long, imageView: ImageView) {
        fragment.viewModel.loadProfileImage(userNo) { bitmap -> imageView.setImageBitmap(bitmap) }
    }

}
