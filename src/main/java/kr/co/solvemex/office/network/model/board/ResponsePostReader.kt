/*
 * Describes one reader of a post: an id, an owner flag, a display name and a thumbnail URL.
 */
package kr.co.solvemex.office.network.model.board

import j7.b_2

data class ResponsePostReader(
    @b_2("id") val id: Int,
    @b_2("is_owner") val isOwner: Boolean,
    @b_2("name") val name: String,
    @b_2("thumbnail_file_url") val thumbnailFileUrl: String
)
