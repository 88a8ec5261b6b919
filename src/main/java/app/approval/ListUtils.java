/*
 * Small helpers: concat joins text around a fragment's string form, and addItem wraps a mail menu
 * item in a tree node before appending it to the given list.
 */
package app.approval;

import java.util.ArrayList;

import app.tree.ListItem;
import app.tree.TreeNode;

public final class ListUtils {
    public static String concat(String prefix, androidx.fragment.app.Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }
    public static void addItem(ListItem.SelectableItem.MailMenuItem selectableItem, ArrayList list) {
        list.add(new TreeNode(selectableItem));
    }
}
