/*
 * Delivers a directory listing only while the current path still equals the path the request was
 * made for.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class DirectoryListCallback(
	private val pathProvider: () -> String,
	private val path: String,
	private val callback: (List<ResponseFileOrDir>) -> Unit,
	context: Context
) : NetworkCallback<BaseResponse<List<ResponseFileOrDir>>>(context) {
	override fun onSuccess(data: BaseResponse<List<ResponseFileOrDir>>?) {
		// A response for a path that is no longer current is dropped, and the callback is not
		// called.
		if(pathProvider() != path) return
		data?.data?.let(callback)
	}
}
