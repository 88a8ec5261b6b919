package app.sidemenu

import menu.MenuItem

/**
 * SideMenu 자식 항목 클릭 시 호출되는 콜백을 구현하는 핸들러 클래스입니다.
 * 클릭 이벤트를 처리하고 선택된 항목을 업데이트합니다.
 */
class ChildClickHandler(
    val adapter: SideMenuAdapter
) : ChildViewHolder.ChildClickListener
{
    // The selection callback runs before the selection state is updated, so the listener still
    // sees the previous selectedItem on the adapter.
    override fun onChildClick(item: MenuItem.ChildMenuItem)
    {
        // 클릭 이벤트를 전달한다.
        adapter.selectionCallback.onItemSelected(item)

        // 선택 상태를 업데이트 한다.
        adapter.updateSelection(adapter.displayNodes, item, true)
    }
}
