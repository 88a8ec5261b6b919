/*
 * Predicate that accepts a document whose id appears in a fixed list of numbers, scanning the
 * whole list on each test.
 */
package app.approval;

import java.util.List;
import java.util.function.Predicate;

import kr.co.solvemex.office.network.model.approval.ResponseDocument;

public final class RemovedDocumentPredicate implements Predicate<ResponseDocument> {
	public final List<Long> removeItemNos;
	
	public RemovedDocumentPredicate(final List<Long> removeItemNos) {
		this.removeItemNos = removeItemNos;
	}
	
	@Override
	public boolean test(final ResponseDocument document) {
        //true if the document's id is one of the removed item numbers
		for (Long removeItemNo : removeItemNos) {
			// An empty list always gives false, and a null element throws when it is unboxed here.
			if (document.getId() == removeItemNo.longValue()) {
				return true;
			}
		}
		return false;
	}
}
