package solvatra

import android.os.Parcelable

import androidx.annotation.StringRes

import kotlinx.parcelize.Parcelize
import kr.co.solvemex.office.R

/**
 * Listener lambdas are fields of a Parcelable; the sheet itself reads this only after createParam
 * builds it from arguments.
 */
@Parcelize
data class CheckableBottomSheetParam<T : Parcelable>(

    /**
     * 이미 선택된 아이템
     */
    val alreadyCheckedItem: T? = null,

    /**
     * 선택 불가능한 아이템
     */
    val disableItemIds: List<String> = emptyList(),
    @StringRes
    val title: Int,

    @StringRes
    val topRightTextButtonTitle: Int = R.string.ok,

    /**
     * 부제목
     */
    @StringRes
    val description: Int? = null,
    val topLeftButtonType: TopLeftButtonType = TopLeftButtonType.NoButton,
    val onItemClickListener: ((T, CheckableBottomSheet2<T>) -> Unit)? = null,
    val onTopLeftButtonClickListener: ((CheckableBottomSheet2<T>) -> Unit)? = null,
    val onTopRightButtonClickListener: ((T, CheckableBottomSheet2<T>) -> Unit)
) : Parcelable {
    /** What closing the sheet does instead of just closing it: the top-left (close) button's action. */
    @Suppress("UNCHECKED_CAST")
    val onDismissRequest: ((CheckableBottomSheet2<*>) -> Unit)?
        get() = onTopLeftButtonClickListener as ((CheckableBottomSheet2<*>) -> Unit)?

    /** The form the post editor's notice sheet builds. */
    constructor(
        selectedItem: T?,
        @StringRes title: Int,
        topLeftButtonType: TopLeftButtonType,
        @StringRes topRightButtonTextRes: Int,
        topRightButtonClicked: (T, CheckableBottomSheet2<T>) -> Unit,
        itemSelected: ((T, CheckableBottomSheet2<T>) -> Unit)?
    ) : this(
        alreadyCheckedItem = selectedItem,
        title = title,
        topRightTextButtonTitle = topRightButtonTextRes,
        topLeftButtonType = topLeftButtonType,
        onItemClickListener = itemSelected,
        onTopRightButtonClickListener = topRightButtonClicked
    )

    /** The form the board sheets build: a title, the action button's label and the list's heading. */
    constructor(
        disableItemIds: List<String> = emptyList(),
        @StringRes titleRes: Int,
        @StringRes actionTextRes: Int = R.string.ok,
        @StringRes listTitleRes: Int? = null,
        onActionButtonClick: (T, CheckableBottomSheet2<T>) -> Unit
    ) : this(
        disableItemIds = disableItemIds,
        title = titleRes,
        topRightTextButtonTitle = actionTextRes,
        description = listTitleRes,
        onTopRightButtonClickListener = onActionButtonClick
    )
}
