/*
 * Holds the side menu tree and marks its current row. setMenuType maps a menu type to an id, and
 * selectMenu walks the tree through markSelected, changing items in place. It then posts the same
 * list again so observers redraw.
 */
package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.attendance.MenuTypes
import app.tree.ListItem
import app.tree.TreeNode

class HrSideMenuViewModel:ViewModel(){
    val menuItems = MutableLiveData<List<TreeNode<ListItem>>>()
    /** Marks the row of the given menu type (MenuTypes.TYPE_*) as the selected one. */
    fun setMenuType(type: Int) = selectMenu(MenuTypes.getMenuId(type))

    fun selectMenu(selectedMenuId:String){
        menuItems.value?.let{
            markSelected(it,selectedMenuId)
            menuItems.postValue(it)
        }
    }
    private fun markSelected(nodes:List<TreeNode<ListItem>>,selectedId:String){
        nodes.forEach{
            // A selectable item is set true only on an id match, else false; other nodes are
            // descended into, so children under a selectable item are never visited.
            when(val item = it.content){
                is ListItem.SelectableItem->{
                    if(item.id == selectedId){
                        item.id
                        item.selected = true
                    }else{
                        item.selected = false
                    }
                }
                else -> {
                    if(it.hasChildren()) markSelected(it.children, selectedId )
                }

            }
        }
    }


}
