package app.tree.adapter

import androidx.recyclerview.widget.RecyclerView
import app.sidemenu2.TreeViewHolder
import app.tree.Identifiable
import app.tree.TreeNode

/**
 * 노드들이 트리의 형태로 구성되어 있지만 화면을 그릴 때는 리스트의 형태로 그리는 원리를 사용
 * 노드들을 화면이 표시되는 순서대로 displayNodes 에 넣고 이 리스트를 화면에 그림.
 * 노드의 열고 닫음을 제어하는 함수를 구현.
 * insertChildren( ) 은 부모의 펼쳐짐 처리를 위해 자식을 추가하는 용도로 호출됨.
 * addNodes( ) 는 최초 화면이 표시되면서 펼쳐진 부모들을 동시에 그려주기 위해 expanded 를 확인하며 displayNodes 키운다.
 * removeItem( ) 은 해당 아이템의 위치를 찾아 그 항목만 다시 그리도록 알리는 함수이고 removeChildren( ) 는 부모의 접힘 처리를 위해 자식들을 지우는 용도로 호출됨.
 * toggleNode( ) 에서는 선택된 노드의 열고 닫혔음을 판단하여 각 상황에 맞는 갯수 만큼 노드를 추가/삭제함.
 */
abstract class TreeNodeAdapter<T, VH : TreeViewHolder<T, *>>(
    nodes: List<TreeNode<T>>
) : RecyclerView.Adapter<VH>() where T : Identifiable {

    /**
     * Flattened list in screen order; each position here is an adapter position.
     */
    val displayNodes = ArrayList<TreeNode<T>>()

    init {
        addNodes(nodes)
    }

    override fun getItemCount() = this.displayNodes.size

    /**
     * 노드를 펼쳤을 때 자식들을 화면에 그리기 위함. 질문한 노드의 위치 다음(position) 부터
     * 자식 노드가 있을 경우 자식 노드를 까지 합쳐서 count 를 넘겨줌
     * 펼쳐진 경우에만 추가하고 아니면 그냥 넘어감
     * position : 호출한 노드 바로 아래의 위치
     * 리턴값은 이 노드 아래로 삽입된 리스트의 item 수
     */
    private fun insertChildren(node: TreeNode<T>, position: Int): Int {
        var count = 0
        for (child in node.children) {
            // count grows before the recursive call, so each grandchild lands right after its own
            // parent. Example: children A(expanded, 2 kids), B gives A, a1, a2, B and returns 4.
            this.displayNodes.add(position + count++, child)
            if (child.expanded) {
                count += insertChildren(child, position + count)
            }
        }
        // A child that was already expanded keeps its state; only the node being opened is
        // flipped.
        if (!node.expanded) {
            node.toggleExpanded()
        }
        return count
    }

    /**
     * 어댑터 생성 시 한번만 호출 - toggleNode 에서 자식 노드 관리를 위해서 꼭 필요
     * displayNodes 호출하였을 때 리스트와 동일한 형태를 보여줘야 함
     *
     */
    private fun addNodes(nodes: List<TreeNode<T>>) {
        for (node in nodes) {
            this.displayNodes.add(node)
            // Collapsed or childless nodes add only themselves, so displayNodes matches what
            // insertChildren would build.
            if (!node.hasChildren() || !node.expanded) {
                continue
            }
            addNodes(node.children)
        }
    }

    /**
     * Replaces the whole tree, e.g. when the screen behind the side menu changes.
     */
    fun submitList(nodes: List<TreeNode<T>>) {
        displayNodes.clear()
        addNodes(nodes)
        notifyDataSetChanged()
    }

    /** Redraws the row of [item] after the item itself was changed. */
    fun updateItem(item: T) {
        val index = displayNodes.indexOfFirst { it.content === item }
        if (index >= 0) notifyItemChanged(index)
    }

    fun findNodeById(nodeId: String): TreeNode<T>? {
        for (node in this.displayNodes) {
            if (node.content.id == nodeId) {
                return node
            }
        }
        return null
    }

    fun findNodeByItem(item: T?): TreeNode<T>? {
        return this.displayNodes.find { it.content == item }
    }

    /**
     * Does not remove anything; it only redraws the matching row with a non-empty payload, which
     * takes the partial-bind path in subclasses.
     */
    fun removeItem(item: T) {
        val delIndex = this.displayNodes.indexOfFirst { it.content == item }
        if (delIndex > -1) {
            notifyItemChanged(delIndex, Unit)
        }
    }

    /**
     * @param self : 자신의 펼침 상태도 함께 바꿀 것인지 결정하기 위함
     * @return : 삭제된 갯수를 반환한다.
     */
    private fun removeChildren(node: TreeNode<T>, self: Boolean): Int {
        // Starts with the direct children; expanded descendants add their own counts below.
        var count = node.children.size
        // 현재 노드 아래에 있는 자식 노드들을 매개변수로 던져서 지울 수 있는 것은 모두 지운다.
        this.displayNodes.removeAll(node.children.toSet())
        // 지운 노드 중에 동적으로 펼쳐진 노드가 있는지 확인. 펼쳐진 노드가 있다면 다시 넘겨주어 자식 목록을 조회해야 함
        for (child in node.children) {
            if (child.expanded) {
                // Passing false keeps expanded descendants marked expanded, so reopening the
                // parent restores their subtrees.
                count += removeChildren(child, false)
            }
        }
        // 자신의 펼침 상태 변경
        if (self) {
            node.toggleExpanded()
        }
        return count
    }

    /**
     * node 의 열림 닫힘 상태를 변경
     * node 의 open 값 반대로 바꾸고 추가 또는 삭제된 노드가 몇개인지 알려줌. 펼쳐질때는 insertChildren() 안되어있다면 insert, 닫힐 때는 removeChildren()
     */
    fun toggleNode(node: TreeNode<T>) {
        if (node.children.isEmpty()) {
            // just toggle
            node.toggleExpanded()
        } else {
            // insert or remove children
            val start = displayNodes.indexOf(node) + 1
            if (node.expanded) {
                // The count must equal the rows actually removed, or the range notification will
                // not match the list.
                val removedCount = removeChildren(node, true)
                notifyItemRangeRemoved(start, removedCount)
            } else {
                val insertedCount = insertChildren(node, start)
                notifyItemRangeInserted(start, insertedCount)
            }
        }
    }
}
