/*
 * Click handler that reports its document to the owning adapter's listener as a delete request
 * when the view is tapped. The adapter and document are fixed at construction.
 */
package app.approval.related;

import android.view.View;

import kr.co.solvemex.office.network.model.approval.ResponseRelatedDocument;

public final class RelatedDocumentClickListener implements View.OnClickListener {
    public final RelatedDocumentAdapter owner;
    public final ResponseRelatedDocument document;

    @Override
    public final void onClick(View view) {
        RelatedDocumentAdapter owner = this.owner;
        ResponseRelatedDocument document = this.document;
        // The listener is read from the adapter at click time, so a listener assigned after this
        // handler was built is still used.
        RelatedDocumentAdapter.RelatedDocumentListener listener = owner.listener;
        listener.onDeleteClick(document);
    }

    public RelatedDocumentClickListener(RelatedDocumentAdapter owner, ResponseRelatedDocument document) {
        this.owner = owner;
        this.document = document;
    }
}
