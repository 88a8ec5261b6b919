/*
 * Turns a comment response into a board Comment and hands it to the callback.
 */
package app.repository

import android.content.Context
import app.board.model.Comment
import app.network.NetworkCallback
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexComment

class IxvoMexCommentCallback(
    private val callback: (Comment) -> Unit,
    context: Context
) : NetworkCallback<Any?>(context) {
    /**
     * The data is typed Any? and cast to the comment response. The Comment takes its id, date,
     * user number and content from the response, but its user name comes from the logged-in user.
     */
    override fun onSuccess(data: Any?) {
        (data as BaseResponse<JSONApiResponseAttribute<ResponseIxvoMexComment>>?)?.data?.let { response ->
            callback.invoke(
                Comment(
                    response.id,
                    response.attribute.actionDate,
                    response.attribute.userInfoNo,
                    OfficeApp.loginUserData.userName,
                    response.attribute.content
                )
            )
        }
    }
}
