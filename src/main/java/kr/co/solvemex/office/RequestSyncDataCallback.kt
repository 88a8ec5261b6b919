/*
 * Runs after the app version check. Only when checkAppVersion passes, it registers device info
 * again if the FCM token is unregistered, the last registration is over 30 days old, or the stored
 * version code is below the installed one. It then asks for storage permission, refreshes the new
 * count and starts the data sync.
 */
package kr.co.solvemex.office

import kr.co.solvemex.office.network.model.application.RequestAddDeviceInfo
import kr.co.solvemex.office.network.model.application.ResponseAppVersion
import app.repository.PreferenceSaveCallback
import helper.checkAppVersion
import app.util3.getAppVersionCode

internal class RequestSyncDataCallback(private val activity: MainActivity) : (ResponseAppVersion) -> Unit {
	override fun invoke(result: ResponseAppVersion) {
		if (checkAppVersion(activity, result)) {
			// 60*60*24*30 is 2,592,000 seconds. A version code that is not numeric counts as 0.
			if (OfficeApp.prefs.fcmTokenRegistered == false
				|| (System.currentTimeMillis() - OfficeApp.prefs.addDeviceTimestamp) / 1000 > 60 * 60 * 24 * 30
				|| (OfficeApp.prefs.addDeviceAppVersionCode.toLongOrNull() ?: 0) < (activity.getAppVersionCode().toLongOrNull() ?: 0)
			) {
				val repository = activity.viewModel.applicationRepository
				val request = RequestAddDeviceInfo(repository.context.getAppVersionCode())
				repository.applicationService.addDeviceInfo(request).enqueue(PreferenceSaveCallback(repository.context))
			}
			activity.askStoragePermission()
			activity.viewModel.requestNewCount()
			activity.viewModel.requestSyncData(MainActivitySyncDataAction(activity))
		}
	}
}
