/*
 * Decodes a typed response body into a Bitmap for the caller. A null body, or bytes that
 * BitmapFactory returns null for, leads to no call.
 */
package app.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.network.NetworkCallback
import okhttp3.ResponseBody

class ProfileBitmapCallback(private val callback: (Bitmap) -> Unit, context: Context) : NetworkCallback<ResponseBody?>(context) {
        override fun onSuccess(data: ResponseBody?) {
            data?.also {
                // An exception while reading the bytes or decoding them is caught here, so the
                // callback stays uncalled.
                try {
                    val bin = it.bytes()
                    val bitmap = BitmapFactory.decodeByteArray(bin, 0, bin.size)
                    bitmap?.run(callback)
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }
