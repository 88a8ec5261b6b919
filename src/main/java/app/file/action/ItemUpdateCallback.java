/*
 * Callback told of an item change, receiving the ShareDirBottomSheet involved.
 */
package app.file.action;

public interface ItemUpdateCallback {
   void onItemChanged(ShareDirBottomSheet sheet);
}
