/*
 * Callback whose single method receives the document write fragment when an item is selected.
 */
package app.approval;

public interface ItemSelectListener {
    void onItemSelected(DocumentWriteFragment documentWriteFragment);
}
