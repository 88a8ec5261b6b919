package app.sidemenu

import android.graphics.PorterDuff
import android.graphics.Typeface
import androidx.viewbinding.ViewBinding
import app.mail2.ActionClickHandler
import app.sidemenu2.TreeViewHolder
import app.tree.TreeNode
import app.util3.getThemeAttr
import app.util3.goneIfVisible
import app.util3.setLeftTopMargins
import app.util3.showIfHidden
import app.util4.ViewUtils
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemSideMenuChildBinding
import menu.MenuItem

/**
 * 자식 메뉴 항목을 표시하는 ViewHolder
 * TreeViewHolder를 상속받아 트리 구조의 자식 항목을 구현합니다.
 */
class ChildViewHolder(
    val x: ItemSideMenuChildBinding,
    val clickListener: ChildClickListener
) : TreeViewHolder<MenuItem, ViewBinding>(x.root)
{
    /**
     * 메뉴 항목 클릭 이벤트를 처리하는 리스너 인터페이스
     */
    interface ChildClickListener
    {
        /**
         * 메뉴 항목이 클릭되었을 때 호출됩니다.
         *
         * @param item 클릭된 메뉴 항목
         */
        fun onChildClick(item: MenuItem.ChildMenuItem)
    }

    /**
     * The click listener is attached once per holder instead of on every bind; the handler is
     * built with this holder and the value 3.
     */
    init
    {
        // 전체 뷰 클릭 이벤트 설정
        x.root.setOnClickListener(ActionClickHandler(this, 3))
    }

    override val binding: ViewBinding
        get() = x

    companion object {
        /** No indent applied yet; the Java click handler reads it. */
        const val UNSET_INDENT = 0
    }

    /**
     * 자식 레벨에 따라 들여쓰기를 적용합니다.
     * 아이콘도 함께 들여쓰기 처리됩니다.
     *
     * @param node 메뉴 항목 노드
     */
    override fun applyIndent(node: TreeNode<MenuItem>)
    {
        x.apply {
            // 아이콘 영역 패딩 설정
            iconImage.apply {
                // The icon's padding and margin are reset on every bind, so a recycled row never
                // keeps a previous row's offsets.
                setPadding(0, ViewUtils.dpToPx(10), ViewUtils.dpToPx(10), ViewUtils.dpToPx(10))
                setLeftTopMargins(leftDp = 0f)
            }

            // 전체 패딩 설정
            root.setPadding(
                Math.max(INDENT_PX, INDENT_PX * node.level),
                root.paddingTop,
                root.paddingEnd,
                root.paddingBottom
            )
        }
    }

    /**
     * 항목의 내용을 뷰에 바인딩합니다.
     * 아이콘, 제목, 색상 등을 설정합니다.
     *
     * @param node 메뉴 항목 노드
     */
    override fun onBindContent(node: TreeNode<MenuItem>)
    {
        val content = node.content
        if (content !is MenuItem.ChildMenuItem) return
        x.apply {
            // 아이콘 설정
            iconImage.apply {
                setImageResource(content.iconRes)
                // Selected takes priority over highlighted, which takes priority over the default
                // color; the same order is used for the title.
                val iconColorRes = if (content.selected) R.color.primary
                else if (content.highlighted) R.color.dark_sections
                else R.color.black_materials
                // SRC_ATOP tints only the icon's opaque pixels, so its transparency is kept.
                setColorFilter(
                    this.context.getThemeAttr(iconColorRes),
                    PorterDuff.Mode.SRC_ATOP
                )
            }

            // 제목 설정
            titleText.apply {
                text = content.title
                val colorThemRes =
                    if (content.selected) R.color.primary
                    else if (content.highlighted) R.color.dark_sections
                    else R.color.black_main
                setTextColor(this.context.getThemeAttr(colorThemRes))
                // The typeface is reset on every bind so that a recycled row does not stay bold
                // after it is deselected.
                typeface = if (content.selected) Typeface.DEFAULT_BOLD
                else Typeface.DEFAULT
            }

            // 추가 작업 버튼 설정 (선택 시 표시)
            actionButton.apply {
                setImageResource(R.drawable.ic_check_24dp)
                // The check mark is shown only on the selected row.
                if (content.selected) showIfHidden()
                else goneIfVisible()
            }
        }
    }
}
