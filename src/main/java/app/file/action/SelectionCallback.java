/*
 * Callback told of a selection change, receiving the FileListFragment involved.
 */
package app.file.action;

public interface SelectionCallback {
   void onSelectionChanged(FileListFragment fragment);
}
