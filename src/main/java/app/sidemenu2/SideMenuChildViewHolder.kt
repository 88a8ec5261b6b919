/*
 * Renders a mail menu row with an icon, a title, a badge and an optional action button, and
 * indents it by tree level. Plain click listeners on the row and on the button forward the current
 * MailMenuItem to the two listener callbacks. onBindContent switches the icon tint and title color
 * between blue and gray according to selected state. It also hides the badge and the button
 * according to the item's fields. applyIndent first resets the icon's padding and margins, then
 * sets the row's start padding.
 */
package app.sidemenu2

import android.content.res.ColorStateList
import android.view.View
import androidx.core.content.ContextCompat
import app.tree.ListItem
import app.tree.TreeNode
import app.util3.getThemeAttr
import app.util3.setLeftTopMargins
import app.util4.ViewUtils.dpToPx
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemSideMenuChildBinding

class SideMenuChildViewHolder(
    override val binding: ItemSideMenuChildBinding,
    val listener: ChildListener,
) : TreeViewHolder<ListItem, ItemSideMenuChildBinding>(binding.rootView) {

    interface ChildListener {
        fun onChildClick(item: ListItem.SelectableItem.MailMenuItem)
        fun onChildActionClick(item: ListItem.SelectableItem.MailMenuItem)
    }

    init {
        // The node is read when the click happens, so the callback gets the item bound most
        // recently; other content types are ignored.
        binding.rootView.setOnClickListener {
            (node?.content as? ListItem.SelectableItem.MailMenuItem)?.let {
                listener.onChildClick(it)
            }
        }

        binding.actionButton.setOnClickListener {
            (node?.content as? ListItem.SelectableItem.MailMenuItem)?.let {
                listener.onChildActionClick(it)
            }
        }
    }

    override fun onBindContent(node: TreeNode<ListItem>) {
        (node.content as? ListItem.SelectableItem.MailMenuItem)?.let { child ->
            binding.iconImage.setImageResource(child.leftIconRes)

            // A single-color ColorStateList, resolved from a theme attribute, tints the icon for
            // every view state.
            binding.iconImage.imageTintList =
                ColorStateList.valueOf(binding.iconImage.context.getThemeAttr(if (child.selected) R.attr.semantic_icon_blue else R.attr.semantic_icon_gray_9))

            binding.titleText.text = child.title

            // Selected titles use the same blue attribute as the icon, and unselected ones use
            // gray 7.
            binding.titleText.setTextColor(
                binding.titleText.context.getThemeAttr(
                    if (!child.selected) R.attr.semantic_text_gray_7
                    else R.attr.semantic_icon_blue
                )
            )

            binding.titleText.apply {
                // setCompoundDrawables does not size drawables itself, which is why bounds are set
                // to the intrinsic size. A resource id of 0 leaves the end slot empty.
                setCompoundDrawables(
                    null, null,
                    if (child.titleRightDrawableRes != 0) {
                        ContextCompat.getDrawable(
                            context,
                            child.titleRightDrawableRes
                        )?.apply {
                            setBounds(
                                0, 0,
                                intrinsicWidth,
                                intrinsicHeight
                            )
                        }
                    } else
                        null,
                    null
                )
            }

            // 아이콘 우측 Badge Text
            binding.badgeText.text = child.subTitle

            // subTitleColor is used as a color resource id, not as a resolved color value.
            binding.badgeText.setTextColor(
                binding.badgeText.context.getColor(
                    child.subTitleColor
                )
            )

            // Only the exact text "0" hides the badge; any other subtitle shows it.
            binding.badgeText.visibility = if (child.subTitle == "0")
                View.GONE
            else
                View.VISIBLE

            // 아이콘 우측 액션 버튼
            binding.actionButton.apply {
                visibility =
                    if (!child.isVisibleRightButton)
                        View.GONE
                    else
                        View.VISIBLE

                setImageResource(child.rightButtonRes)

                // ZERO marks the absence of a tint color resource, and only non-zero ids are
                // resolved and applied.
                if (child.rightButtonTintColor != ZERO) {
                    imageTintList = ColorStateList.valueOf(
                        context.getColor(child.rightButtonTintColor)
                    )
                }
            }
        }
    }

    /**
     * The icon gets a zero start padding and 10 dp on its other sides. The row's start padding is
     * level × INDENT_PX, with a floor of INDENT_PX. Levels 0 and 1 therefore both give INDENT_PX,
     * and level 3 gives 3 × INDENT_PX.
     */
    override fun applyIndent(node: TreeNode<ListItem>) {
        // 아이콘 패딩과 마진 조정
        binding.iconImage.setPadding(
            ZERO,
            dpToPx(10),
            dpToPx(10),
            dpToPx(10)
        )

        // setLeftTopMargins(0f) is applied on every indent pass, so the icon's margins do not
        // depend on earlier layouts.
        binding.iconImage.setLeftTopMargins(0f)

        // 자식 아이템의 레벨을 기반으로 indent 적용
        binding.rootView.setPadding(
            maxOf(
                INDENT_PX,
                node.level * INDENT_PX
            ),
            binding.rootView.paddingTop,
            binding.rootView.paddingEnd,
            binding.rootView.paddingBottom
        )
    }

    companion object {
        /**
         * Stands for "no resource" in the tint check and for a zero start padding on the icon.
         */
        const val ZERO = 0
    }
}
