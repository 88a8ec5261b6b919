/*
 * Models one file or directory entry that is read from server JSON through the Gson field names
 * and passed between Android components through a hand-written Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. Each nullable
 * non-string field is preceded by a 1/0 presence int. The nested SharedStatus, FileInfo and Path
 * classes parcel themselves and are called from the outer methods. The derived properties turn raw
 * fields into display state, and getIconResourceId and makeDateText use that state to pick a
 * drawable and a date label.
 */
package kr.co.solvemex.office.network.model.file

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kr.co.solvemex.office.R
import office.types.DateRange
import app.util3.TextUtils2.getFileIconRes
import app.util3.TextUtils2.reformatDate

data class ResponseFileOrDir @JvmOverloads constructor(
    val id : String,
    var title : String,
    @SerializedName("node_type") val nodeType : String,
    @SerializedName("starred") var isStar : Boolean = false,
    val permission : String? = null,
    var path: List<Path>? = emptyList(),
    val originalPath : String? = null,
    @SerializedName("owner_name") val ownerName : String? = null,
    @SerializedName("created_at") val createdAt : String? = null,
    @SerializedName("created_at_group") val createdAtGroup : DateRange? = null,
    @SerializedName("file_info") val fileInfo: FileInfo? = null,
    @SerializedName("parent_id") val parentId : String? = null,
    @SerializedName("child_title_left") val childTitleLeft : Int? = null,
	@SerializedName("thumbnail_link") val thumbnailLink : String? = null,
	@SerializedName("download_link") var downloadLink : String? = null,

    //파일공유 공유관련 정보
    @SerializedName("shared_status") val sharedStatus : SharedStatus = SharedStatus(),
    @SerializedName("is_mine") val isMine : Boolean = false,
    @SerializedName("shared_at") val sharedAt : String? = null,
    @SerializedName("access_type") val accessType : String? = null,

    //취약점 리스트 관련 정보
    @SerializedName("external_shared_at") val externalSharedAt : String? = null,
    val createdByName : String? = null,
    val deletedByName : String? = null,
    val deletedAt : String? = null,
    val virusTitle : String? = null,
    val quarantinedAt : String? = null,

    val isExistChild : Boolean = false,
    val searchKeyword : String? = null,
    val searchSelectItemTime : String? = null,
    val searchSelectItemType : String? = null,

    //다운로드 크기 관련 정보
    var downloadSize : Int = 0,

    //업로드 여부
    val isUploading : Boolean = false,
    //업로드 실패 여부
    val isUploadFail : Boolean = false

) : Parcelable{

    // The flags are mutable vars and are changed in place by setDirShareFlag and
    // setExternalLinkFlag. A data-class copy of the outer object shares this instance unless the
    // no-argument copy() is used.
    data class SharedStatus(
        @SerializedName("is_office_shared")  var isOfficeShared : Boolean = false,
        @SerializedName("is_external_shared") var isExternalShared : Boolean = false
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Booleans are stored as 1/0 ints, and the reader treats any nonzero value as true.
            dest.writeInt(if (isOfficeShared) 1 else 0)
            dest.writeInt(if (isExternalShared) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<SharedStatus> {
            override fun createFromParcel(parcel: Parcel): SharedStatus {
                // The reads must follow the write order above. Office-shared comes first and
                // external-shared second.
                val isOfficeShared = parcel.readInt() != 0
                val isExternalShared = parcel.readInt() != 0
                return SharedStatus(isOfficeShared, isExternalShared)
            }

            override fun newArray(size: Int): Array<SharedStatus?> {
                return arrayOfNulls(size)
            }
        }

    }


    // ext and mimeType may be null because writeString accepts null and readString returns it
    // unchanged. size is written as a full long.
    data class FileInfo(
        val ext : String?,
        val size : Long,
        @SerializedName("mime_type")  val mimeType : String?
    ): Parcelable{

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(ext)
            dest.writeLong(size)
            dest.writeString(mimeType)
        }

        companion object CREATOR : Parcelable.Creator<FileInfo> {
            override fun createFromParcel(parcel: Parcel): FileInfo {
                val ext = parcel.readString()
                val size = parcel.readLong()
                val mimeType = parcel.readString()
                return FileInfo(ext, size, mimeType)
            }

            override fun newArray(size: Int): Array<FileInfo?> {
                return arrayOfNulls(size)
            }
        }

    }

	data class Path(
            val id : String,
			val title: String
	) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(title)
        }

        companion object CREATOR : Parcelable.Creator<Path> {
            override fun createFromParcel(parcel: Parcel): Path {
                // The !! mirrors the non-null id and title, which writeToParcel always writes as
                // real strings.
                val id = parcel.readString()!!
                val title = parcel.readString()!!
                return Path(id, title)
            }

            override fun newArray(size: Int): Array<Path?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Each read consumes the next value written by writeToParcel. Adding, removing or reordering a
    // field on one side without the other misaligns every later field.
    companion object CREATOR : Parcelable.Creator<ResponseFileOrDir> {
        override fun createFromParcel(parcel: Parcel): ResponseFileOrDir {
            val id = parcel.readString()!!
            val title = parcel.readString()!!
            val nodeType = parcel.readString()!!
            val isStar = parcel.readInt() != 0
            val permission = parcel.readString()
            // A path is stored as a presence flag, then a count, then each Path. For example, two
            // entries become 1, 2, id, title, id, title. An empty list round-trips as an empty
            // ArrayList, and null stays null.
            val path = if(parcel.readInt() != 0) {
                ArrayList<Path>().apply {
                    repeat(parcel.readInt()) {
                        add(Path.CREATOR.createFromParcel(parcel))
                    }
                }
            }else{
                null
            }
            val originalPath = parcel.readString()
            val ownerName = parcel.readString()
            val createdAt = parcel.readString()
            val createdAtGroup = if(parcel.readInt() != 0){
                // The enum is stored by its name. valueOf throws IllegalArgumentException if the
                // stored name no longer matches a DateRange constant.
                DateRange.valueOf(parcel.readString()!!)
            }else{
                null
            }
            val fileInfo = if(parcel.readInt() != 0){
                FileInfo.createFromParcel(parcel)
            }else{
                null
            }
            val parentId = parcel.readString()
            // The presence flag lets a null childTitleLeft be told apart from a real 0.
            val childTitleLeft = if(parcel.readInt() != 0){
                parcel.readInt()
            }else{
                null
            }
            val thumbnailLink = parcel.readString()
            val downloadLink = parcel.readString()

            //파일공유 공유관련 정보
            val sharedStatus = SharedStatus.createFromParcel(parcel)
            val isMine = parcel.readInt() != 0
            val sharedAt = parcel.readString()
            val accessType = parcel.readString()

            //취약점 리스트 관련 정보
            val externalSharedAt = parcel.readString()
            val createdByName = parcel.readString()
            val deletedByName = parcel.readString()
            val deletedAt = parcel.readString()
            val virusTitle = parcel.readString()
            val quarantinedAt = parcel.readString()

            val isExistChild = parcel.readInt() != 0
            val searchKeyword = parcel.readString()
            val searchSelectItemTime = parcel.readString()
            val searchSelectItemType = parcel.readString()

            //다운로드 크기 관련 정보
            val downloadSize = parcel.readInt()

            //업로드 중 여부
            val isUploading = parcel.readInt() != 0

            //업로드 실패 여부
            val isUploadFail = parcel.readInt() != 0

            // The arguments are positional and follow the primary constructor order. Swapping two
            // adjacent String arguments still compiles but mixes up their values.
            return ResponseFileOrDir(id, title, nodeType, isStar, permission, path, originalPath, ownerName,
                    createdAt, createdAtGroup, fileInfo,parentId, childTitleLeft, thumbnailLink, downloadLink,
                    sharedStatus, isMine, sharedAt, accessType,
                    externalSharedAt, createdByName, deletedByName, deletedAt,
                    virusTitle, quarantinedAt,
                    isExistChild, searchKeyword, searchSelectItemTime, searchSelectItemType, downloadSize, isUploading, isUploadFail)
        }

        override fun newArray(size: Int): Array<ResponseFileOrDir?> {
            return arrayOfNulls(size)
        }
    }


    // Maps a trash entry into this type. A missing nodeType becomes "", so isDir is false. The
    // trash path string goes into originalPath, while the path list keeps its empty default.
    // isMine keeps its false default, so isBeShared is true. Copying deletedAt makes isTrash true
    // whenever that field is set.
    constructor(responseTrashFileOrDir : ResponseTrashFileOrDir): this(
        id = responseTrashFileOrDir.id,
        title = responseTrashFileOrDir.title,
        nodeType = responseTrashFileOrDir.nodeType ?: "",

        originalPath = responseTrashFileOrDir.path,
        createdAt = responseTrashFileOrDir.createdAt,
        createdByName = responseTrashFileOrDir.createdByName,
        deletedByName = responseTrashFileOrDir.deletedByName,
        deletedAt = responseTrashFileOrDir.deletedAt,
        virusTitle = responseTrashFileOrDir.virusTitle,
        quarantinedAt = responseTrashFileOrDir.quarantinedAt,
        downloadLink = responseTrashFileOrDir.downloadLink,

        fileInfo = responseTrashFileOrDir.fileInfo?.let { FileInfo(it.ext, it.size, it.mimeType) }
    )

    // Copy with its own SharedStatus instance so the flags can be changed independently
    fun copy(): ResponseFileOrDir = copy(sharedStatus = sharedStatus.copy())


    override fun describeContents(): Int {
        return 0
    }

    // The write order here defines the parcel layout that createFromParcel reads back.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(nodeType)
        dest.writeInt(if (isStar) 1 else 0)
        dest.writeString(permission)
        if(path == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The !! is needed because path is a var, so Kotlin cannot smart-cast it after the
            // null check.
            path!!.size.also {
                dest.writeInt(it)
                path!!.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(originalPath)
        dest.writeString(ownerName)
        dest.writeString(createdAt)
        if(createdAtGroup == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // Only the enum name is written. createFromParcel rebuilds the value with
            // DateRange.valueOf.
            dest.writeString(createdAtGroup.name)
        }
        if(fileInfo == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            fileInfo.writeToParcel(dest, flags)
        }
        dest.writeString(parentId)
        if(childTitleLeft == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // A smart cast works here because childTitleLeft is a val.
            dest.writeInt(childTitleLeft)
        }
        dest.writeString(thumbnailLink)
        dest.writeString(downloadLink)

        //파일공유 공유관련 정보
        sharedStatus.writeToParcel(dest, flags)
        dest.writeInt(if(isMine) 1 else 0)
        dest.writeString(sharedAt)
        dest.writeString(accessType)

        dest.writeString(externalSharedAt)
        dest.writeString(createdByName)
        dest.writeString(deletedByName)
        dest.writeString(deletedAt)
        dest.writeString(virusTitle)
        dest.writeString(quarantinedAt)

        dest.writeInt(if(isExistChild) 1 else 0)
        dest.writeString(searchKeyword)
        dest.writeString(searchSelectItemTime)
        dest.writeString(searchSelectItemType)

        //다운로드 크기 관련 정보
        dest.writeInt(downloadSize)

        //업로드 정보
        dest.writeInt(if (isUploading) 1 else 0)
        // This is the last field in the layout. New fields have to be appended at the same
        // position here and in createFromParcel.
        dest.writeInt(if (isUploadFail) 1 else 0)
    }


    // The comparison is exact and case-sensitive. Any other nodeType, including the "" from the
    // trash constructor, counts as a file.
    val isDir: Boolean
        get() = "DIRECTORY" == nodeType

    // A directory name gets ".zip" appended, so "Reports" becomes "Reports.zip". A file keeps its
    // title unchanged.
    val fileName : String
        get() = if(isDir) "${title}.zip" else title

    // Any non-null deletedAt counts as trashed, even an empty string.
    val isTrash : Boolean
        get() = deletedAt != null

    val isQuarantined : Boolean
        get() = this.quarantinedAt != null

    // True only when the entry is not the user's own and path has exactly one element. A null path
    // gives false because null never equals 1.
    val isBeSharedRoot : Boolean
        get() = isBeShared && path?.size == 1

    val isBeShared : Boolean
        get() = !isMine

    // Checks for "W" anywhere in the permission string, case-sensitively. A null permission yields
    // false.
    val isWriting : Boolean
        get() = this.permission?.contains("W") ?: false

    val isOfficeShared : Boolean
        get() = this.sharedStatus.isOfficeShared

    val isExternalShared : Boolean
        get() = this.sharedStatus.isExternalShared

    val isShared : Boolean
        get() = this.isExternalShared || this.isOfficeShared

    // True for a MIME type starting with "text/", an exact "application/json", or an extension of
    // exactly "md". A file with extension "MD" and no matching MIME type is not text.
    val isText : Boolean
            get() = this.isCheckMimeType("text/") || this.isEqualsCheckMimeType("application/json") || this.isEqualsExt("md")

    val isImage : Boolean
            get() = this.isCheckMimeType("image/")

    // The smart cast on fileInfo.ext works because both fileInfo and ext are vals.
    private fun isEqualsExt(ext : String) : Boolean {
        if (fileInfo?.ext != null) {
            return (fileInfo.ext == ext)
        }
        return false
    }

    // This is a prefix match, so "image/png" matches "image/". isEqualsCheckMimeType below
    // requires the whole string to match.
    private fun isCheckMimeType(mimeType : String) : Boolean {
        if (fileInfo?.mimeType != null) {
            return fileInfo.mimeType.startsWith(mimeType)
        }
        return false
    }

    private fun isEqualsCheckMimeType(mimeType : String) : Boolean {
        if (fileInfo?.mimeType != null) {
            return fileInfo.mimeType == mimeType
        }
        return false
    }

    // This mutates the SharedStatus instance in place. Any data-class copy made with copy(...)
    // that shares this instance will see the change as well.
    fun setDirShareFlag(isShared : Boolean){
        this.sharedStatus.isOfficeShared = isShared
    }

    fun setExternalLinkFlag(isShared : Boolean){
        this.sharedStatus.isExternalShared = isShared
    }

    // Directories choose by state. Trashed ones get the plain folder. Owned ones get the share
    // folder only when office-shared. Others get the edit variant when isWriting holds. Files use
    // the extension icon, falling back to the unknown icon when fileInfo or ext is null.
    fun getIconResourceId(): Int {
        return when {
            isDir -> when {
                //쓰레기통에서는 따로 처리
                isTrash -> R.drawable.ic_folder_fill_x24
                else -> {
                    when {
                        // Only the office-shared flag is checked here. An owned directory that is
                        // only externally shared still shows the plain folder icon.
                        isMine -> when {
                            //사내공유 타입 선택
                            isOfficeShared -> R.drawable.ic_folder_share_x24
                            else -> R.drawable.ic_folder_fill_x24
                        }
                        else -> when {
                            isWriting -> R.drawable.ic_folder_shared_edit_x24
                            else -> R.drawable.ic_folder_shared_x24
                        }
                    }
                }
            }
            else -> fileInfo?.ext?.getFileIconRes() ?: R.drawable.ic_file_unknow_x24
        }
    }



    // Labels follow a fixed priority: upload state, then externalSharedAt, then deletedAt, then
    // sharedAt, then createdAt, and otherwise an empty string. For example, an entry with both
    // deletedAt and sharedAt shows the delete label. Each timestamp is reformatted from the
    // millisecond ISO-like pattern to minutes.
    fun makeDateText(context: Context) : String {
        //업로드 정보를 우선 처리
        if(this.isUploading){
            // isUploadFail is consulted only while isUploading is true. A failed flag on its own
            // falls through to the date labels.
            return if(this.isUploadFail){
                context.getString(R.string.txt_upload_failed)
            }else{
                context.getString(R.string.uploading)
            }
        }
        //묶음 날짜 먼저 세팅
        if(externalSharedAt != null){
            return "${context.getString(R.string.file_shard_link_access_time)} ${externalSharedAt.reformatDate("yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd HH:mm", false)}"
        }else if(deletedAt != null){
            val deleteStr = "${context.getString(R.string.delete)} ${deletedAt.reformatDate("yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd HH:mm", false)}"
            return deleteStr
        }else if(sharedAt != null){
            // An owned item reuses the link-access-time label, while an item shared with the user
            // gets the be-shared label. Both are followed by the reformatted sharedAt.
            val deleteStr = "${if(this.isMine) context.getString(R.string.file_shard_link_access_time) else context.getString(R.string.txt_shared_be_mine_time)} ${sharedAt.reformatDate("yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd HH:mm", false)}"
            return deleteStr
        }else{
            return if(createdAt != null){
                "${context.getString(R.string.txt_created)} ${createdAt.reformatDate("yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd HH:mm", false)}"
            }else{
                ""
            }
        }
    }

}
