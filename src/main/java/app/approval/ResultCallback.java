/*
 * Callback that receives a DocumentListFragment2 as the only argument of onResult.
 */
package app.approval;

public interface ResultCallback {
    void onResult(DocumentListFragment2 context);
}
