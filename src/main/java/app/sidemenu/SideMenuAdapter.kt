package app.sidemenu

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.sidemenu2.TreeViewHolder
import app.tree.TreeNode
import app.tree.adapter.TreeNodeAdapter
import solvatra.ItemSelectListener
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemBoldDividerBinding
import kr.co.solvemex.office.databinding.ItemSideMenuCategoryBinding
import kr.co.solvemex.office.databinding.ItemSideMenuChildBinding
import kr.co.solvemex.office.databinding.ItemSideMenuDividerBinding
import kr.co.solvemex.office.databinding.ItemSideMenuHeaderBinding
import menu.MenuItem

/**
 * SideMenu를 구현하기 위한 RecyclerView Adapter 클래스입니다. TreeNodeAdapter를 확장하여 트리 구조의 사이드 메뉴를 지원합니다.
 *
 * @param nodes 메뉴 항목들의 트리 구조 리스트
 * @param selectedItem 현재 선택된 자식 메뉴 항목
 * @param listener 메뉴 항목 선택 이벤트를 처리하는 콜백 리스너
 */
class SideMenuAdapter(
    nodes: List<TreeNode<MenuItem>>,
    selectedItem: MenuItem.ChildMenuItem?,
    val selectionCallback: ItemSelectListener<MenuItem.ChildMenuItem>
) : TreeNodeAdapter<MenuItem, TreeViewHolder<MenuItem, *>>(nodes)
{
    /**
     * 현재 선택된 자식 메뉴 항목
     */
    var selectedItem : MenuItem.ChildMenuItem? = selectedItem

    /**
     * Runs with isUpdateView false because no views exist yet during construction; this only marks
     * the matching child as selected.
     */
    init {
        if (selectedItem != null) {
            updateSelection(nodes, selectedItem, false)
        }
    }

    /**
     * 각 아이템의 타입을 반환합니다.
     * MenuItem의 layoutRes를 기반으로 결정됩니다.
     *
     * @param position 아이템 위치
     * @return 아이템의 뷰 타입
     */
    override fun getItemViewType(position: Int): Int {
        // The layout resource id doubles as the view type, so each MenuItem subtype must report
        // one of the layouts handled in onCreateViewHolder.
        return (displayNodes[position].content as MenuItem)._LAYOUT_RES
    }

    /**
     * ViewHolder를 생성합니다.
     * 아이템 타입에 따라 적절한 ViewHolder를 생성합니다.
     *
     * @param parent 부모 ViewGroup
     * @param viewType 아이템 뷰 타입
     * @return 생성된 ViewHolder
     * @throws RuntimeException 지원되지 않는 뷰 타입인 경우
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreeViewHolder<MenuItem, *> {
        val inflater = LayoutInflater.from(parent.context)
        // Any layout id not listed here throws, so adding a MenuItem type also requires a branch
        // here.
        return when (viewType)
        {
            // 대분류 항목
            R.layout.item_side_menu_category -> CategoryViewHolder(ItemSideMenuCategoryBinding.inflate(
                inflater, parent, false))

            // 기본 자식 메뉴 항목
            R.layout.item_side_menu_child -> ChildViewHolder(
                ItemSideMenuChildBinding.inflate(inflater, parent, false),
                ChildClickHandler(this)  // 클릭 이벤트 핸들러 전달
            )

            // 구분선
            R.layout.item_side_menu_divider -> DividerViewHolder(ItemSideMenuDividerBinding.inflate(
                inflater, parent, false))

            // 굵은 구분선
            R.layout.item_bold_divider -> BoldDividerViewHolder(
                ItemBoldDividerBinding.inflate(inflater, parent, false))

            // 헤더 항목
            R.layout.item_side_menu_header -> HeaderViewHolder(
                ItemSideMenuHeaderBinding.inflate(inflater, parent, false))

            else -> throw RuntimeException("ViewType 이 적합하지 않습니다.")
        }
    }

    /**
     * 아이템을 뷰에 연결합니다.
     * ViewHolder에 데이터를 바인딩합니다.
     *
     * @param holder ViewHolder
     * @param position 아이템 위치
     */
    override fun onBindViewHolder(holder: TreeViewHolder<MenuItem, *>, position: Int) {
        holder.bindNode(displayNodes[position])
    }

    /**
     * 선택 상태를 업데이트합니다.
     * 트리 구조의 모든 노드를 순회하며 선택된 항목의 상태를 업데이트하고, isUpdateView가 true면 notifyDataSetChanged()를 호출합니다.
     *
     * @param nodes 트리 노드 리스트
     * @param selectedItem 선택된 메뉴 항목
     * @param isUpdateView true면 UI를 업데이트
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSelection(
        nodes: List<TreeNode<MenuItem>>,
        selectedItem: MenuItem.ChildMenuItem,
        isUpdateView: Boolean)
    {
        // Children inside a tree node are reached only through non-child nodes; a ChildMenuItem's
        // own children are never visited.
        for (node in nodes)
        {
            val item = node.content
            when (item)
            {
                is MenuItem.ChildMenuItem ->
                {
                    // Every other child is cleared, so at most one item stays selected for each
                    // match by equality; if several items are equal, all of them become selected.
                    if (item == selectedItem)
                    {
                        item.selected = true
                        // selectedItem changes only when a match is found; with no match every
                        // child is cleared, but the previous value is kept.
                        this.selectedItem = selectedItem
                    }
                    else
                    {
                        item.selected = false
                    }
                }
                else ->
                {
                    // Recursive calls pass false so that the full list is refreshed only once, at
                    // the top level.
                    if (node.hasChildren()) updateSelection(node.children, selectedItem, false)
                }
            }
        }
        // The whole list is redrawn because selected and deselected rows may sit anywhere in the
        // tree.
        if (isUpdateView) notifyDataSetChanged()
    }
}
