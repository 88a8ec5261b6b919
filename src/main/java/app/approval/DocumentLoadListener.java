/*
 * Callback that receives the document-read fragment once its document has loaded.
 */
package app.approval;

public interface DocumentLoadListener {
    void onDocumentLoaded(DocumentReadFragment fragment);
}
