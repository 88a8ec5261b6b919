/*
 * Callback that receives the form-selection fragment once its contacts have loaded.
 */
package app.approval;

public interface ContactsLoadListener {
    void onContactsLoaded(SelectDocumentFormFragment fragment);
}
