package app.mediapicker

import android.content.ContentUris
import android.net.Uri
import app.board.model.Media
import com.google.gson.internal.k_2
import java.io.FileNotFoundException
import kr.co.solvemex.office.ui.media.MediaSelectViewModel

/**
 * 모든 미디어 정보 로딩 함수
 * @param viewModel 연결된 ViewModel
 * @param collectionUri 미디어 타입별 Uri
 * @param projection 쿼리할 정보
 * @param sortOrder 쿼리된 정보의 정렬 기준
 */
internal fun loadMedias(
    viewModel: MediaSelectViewModel,
    collectionUri: Uri,
    projection: Array<String>,
    sortOrder: String?,
) {
    val medias = mutableListOf<Media>()

    viewModel.context.contentResolver.query(
        collectionUri,
        projection,
        null,
        null,
        sortOrder,
    )?.use { cursor ->
        // 캐시용 인덱스
        val idColumn = cursor.getColumnIndexOrThrow(projection[0])
        val nameColumn = cursor.getColumnIndexOrThrow(projection[1])
        val sizeColumn = cursor.getColumnIndexOrThrow(projection[2])
        val mimeTypeColumn = cursor.getColumnIndexOrThrow(projection[3])

        while (cursor.moveToNext()) {
            // 정보 캐싱
            val id = cursor.getLong(idColumn)
            // Each item's URI is built from the collection URI and its row id, so it stays valid
            // for the chosen volume.
            val contentUri = ContentUris.withAppendedId(collectionUri, id)
            val displayName =
                cursor.getString(nameColumn)
            val size =
                cursor.getLong(sizeColumn)
            val mimeType =
                cursor.getString(mimeTypeColumn)

            try {
                val bitmap = when {
                    // A row with a null MIME type matches neither branch and gets no thumbnail;
                    // the catch below only covers FileNotFoundException.
                    mimeType?.startsWith("video") == true -> {
                        k_2.k(contentUri, viewModel.context)
                    }
                    mimeType?.startsWith("image") == true -> {
                        k_2.h(contentUri, viewModel.context)
                    }
                    else -> null
                }

                // Items without a thumbnail, including types that are neither image nor video, are
                // left out of the list.
                if (null != bitmap) {
                    medias.add(
                        Media(
                            id = id,
                            uri = contentUri,
                            name = displayName,
                            size = size,
                            mimeType = mimeType,
                            bitmap = bitmap,
                        ),
                    )
                }
            } catch (e: FileNotFoundException) {
                // 썸네일을 만들 수 없는 항목은 건너뜀
                e.message
            }
        }
        // use already closes the cursor when the block ends; closing it twice has no effect.
        cursor.close()
    }

    // Published once after the whole scan, so observers get a single complete list; a null cursor
    // publishes an empty list.
    viewModel.mediaList.postValue(medias)
}
