/*
 * Acts as both a LiveData observer and a swipe-refresh listener for several fragments. A refresh
 * always goes to a(), which treats viewTarget as a MailListFragment. Each observed value goes to
 * e(), where kind picks a document-read, document-write, work-change or vacation-detail handler,
 * and each handler casts viewTarget and the value to its own types. b() stands apart: it turns a
 * task's result Bundle into a string or an IOException. The caller must pair kind with a matching
 * fragment, since a wrong pair throws ClassCastException.
 */
package app.messaging;

import app.approval.DocumentReadFragment;
import app.approval.DocumentWriteFragment;
import app.hr.WorkData;
import app.hr.ui.ChangeWorkCheckRequestFragment;
import app.hr.ui.VacationDetailFragment;
import app.approval2.ApprovalAction;
import app.approval2.ApprovalStatus;
import app.mail.select.BindingFragment;
import app.mail2.MailListFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;


import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding;
import kr.co.solvemex.office.databinding.FragmentDocumentWriteBinding;
import kr.co.solvemex.office.databinding.FragmentMailListBinding;
import kr.co.solvemex.office.databinding.FragmentVacationDetailBinding;
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser;
import kr.co.solvemex.office.network.model.approval.ResponseDocument;
import kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestViewModel;
import kr.co.solvemex.office.ui.views.SynapEditorWebView;

import app.util3.ViewKt;

import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.R;

// Shared callback class; kind selects which observer body e() runs.
public final class RefreshListener implements
        androidx.lifecycle.Observer<Object>,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * Values 1, 2 and 4 choose their own bodies in e(); any other value, including 0 or 3, falls
     * to the vacation-detail body.
     */
    public final int kind;
    /**
     * Fragment the callbacks act on; the class it must have depends on which method runs and, for
     * e(), on kind.
     */
    public final Object viewTarget;

    public RefreshListener(Object viewTarget, int kind) {
        this.kind = kind;
        this.viewTarget = viewTarget;
    }

    @Override
    public void onRefresh() {
        a();
    }

    @Override
    public void onChanged(Object o) {
        e(o);
    }

    /**
     * When refreshing is disabled, this only stops the spinner. Otherwise, unless a load is
     * already running, it clears the view model's mails and restarts the search. While loading,
     * nothing happens and the spinner is left as it is.
     */
    public void a() {
        MailListFragment fragment = (MailListFragment) this.viewTarget;
        int noPosition = MailListFragment.NO_POSITION;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.isRefreshDisabled()) {
            androidx.viewbinding.ViewBinding binding = fragment.binding;
            Intrinsics.checkNotNull(binding);
            ((FragmentMailListBinding) binding).mailListRefreshLayout.setRefreshing(false);
        } else if (!fragment.isLoading()) {
            fragment.getViewModel().clearMails();
            fragment.getViewModel().refreshSearch();
        }
    }

    /**
     * Returns registration_id if present, else unregistered. Otherwise it throws an IOException
     * with message INSTANCE_ID_RESET for error RST, with the error text for any other error, or
     * SERVICE_NOT_AVAILABLE when the bundle is null or has none of the three keys. Every
     * throwable, including the checked IOException, is rethrown unchanged through sneakyThrow, so
     * callers can receive it even though b declares no exception.
     */
    public Object b(com.google.android.gms.tasks.Task<?> task) {
        try {
            // Throws NullPointerException if the listener was built without a target, even though
            // the target is not read further here.
            Objects.requireNonNull(this.viewTarget);
            // getResult(IOException.class) rethrows an IOException that failed the task as that
            // IOException rather than wrapping it.
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            String registrationId = bundle.getString("registration_id");
            if (registrationId == null) {
                // A reply without registration_id can carry its value under unregistered, which is
                // then returned instead.
                registrationId = bundle.getString("unregistered");
                if (registrationId == null) {
                    String error = bundle.getString("error");
                    // For example, error RST gives INSTANCE_ID_RESET, while an error value X gives
                    // an IOException whose message is X.
                    if ("RST".equals(error)) {
                        throw new IOException("INSTANCE_ID_RESET");
                    }
                    if (error != null) {
                        throw new IOException(error);
                    }
                    // Reached only when none of the three keys is present; the fresh Throwable
                    // puts the current stack into the log.
                    Log.w("FirebaseMessaging", "Unexpected response: " + bundle, new Throwable());
                    throw new IOException("SERVICE_NOT_AVAILABLE");
                }
            }
            return registrationId;
        } catch (Throwable thrown) {
            // sneakyThrow itself always throws, so this outer throw is never reached; it only lets
            // the method end without a return value.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The shared found flag starts at 0 and is set only inside case 1, so case 2 always reads 0.
     */
    public void e(Object o) {
        int kind = this.kind;

        int found = 0;
        switch (kind) {
            case 1: {
                DocumentReadFragment fragment = (DocumentReadFragment) this.viewTarget;
                List list = (List) o;
                int defaultId = DocumentReadFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(list, "it");
                androidx.viewbinding.ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The first top-bar button is VISIBLE (0) only when the document is not read-only
                // and the action list is non-empty; otherwise it is GONE (8).
                Button approvalButton = ((FragmentDocumentReadBinding) binding).viewTopSubNavigationBar.buttonOne;
                approvalButton.setVisibility(
                        !fragment.isReadOnly() && !list.isEmpty() ?
                                0 : 8
                );
                ReqResApprovalLineUser user = fragment.getViewModel().getApprovalUser().getValue();
                // The label is set only when an approval user exists; with none, the button keeps
                // whatever text it had.
                if (user != null) {
                    // Scans the actions for CHECK or POST_APPROVAL_CHECK. Running out of items
                    // breaks out of the block with found still 0, and leaving the loop normally
                    // means a match, which sets found to 1.
                    l1:
                    {
                        if (!list.isEmpty()) {
                            Iterator iterator = list.iterator();
                            ApprovalAction action;
                            do {
                                if (!iterator.hasNext()) {
                                    break l1;
                                }
                                action = (ApprovalAction) iterator.next();
                            } while ((
                                    action != ApprovalAction.CHECK
                                            && action != ApprovalAction.POST_APPROVAL_CHECK
                                            ? 0 : 1
                            ) == 0);
                            found = 1;
                        }
                    }
                    // The label is sign only when no check action was found and the user is not
                    // APPROVED. For example, actions [CHECK] give ok, and an empty list with a
                    // user not yet APPROVED gives sign.
                    approvalButton.setText(
                            found == 0 && user.getStatus() != ApprovalStatus.APPROVED
                                    ? R.string.sign : R.string.ok
                    );
                }
                return;
            }

            // Fills the write form from the loaded document: a category-and-title line, then the
            // title field, then the editor body.
            case 2: {
                BindingFragment fragment = (DocumentWriteFragment) this.viewTarget;
                ResponseDocument document = (ResponseDocument) o;
                int defaultIndex = DocumentWriteFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(document, "it");
                androidx.viewbinding.ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                TextView categoryView = ((FragmentDocumentWriteBinding) binding).textView12;
                String formCategory = document.getFormCategory();
                // The separator appears only for a non-empty category: category HR with title
                // Leave shows HR > Leave, and an empty category shows just Leave.
                categoryView.setText(
                        new StringBuilder()
                                .append((Object) formCategory)
                                .append(
                                        (formCategory == null || formCategory.length() == 0 ?
                                                1 : found) != 0
                                                ? ""
                                                : " > "
                                ).append(document.getFormTitle())
                                .toString()
                );
                androidx.viewbinding.ViewBinding binding1 = fragment.binding;
                Intrinsics.checkNotNull(binding1);
                ((FragmentDocumentWriteBinding) binding1).editText
                        .setText(document.getTitle());
                androidx.viewbinding.ViewBinding binding2 = fragment.binding;
                Intrinsics.checkNotNull(binding2);
                SynapEditorWebView editor = ((FragmentDocumentWriteBinding) binding2).editor;
                String content = document.getContent();
                // A null content leaves the editor's current content in place instead of clearing
                // it.
                if (content != null) {
                    editor.setContent(content);
                }
                return;
            }

            // Rebuilds users from the view model's current filtered items, keeping only those not
            // marked isDeleted. For example, three items with one deleted yield a two-item list.
            // When the filtered items are null, users is left unchanged.
            case 4: {
                ChangeWorkCheckRequestFragment fragment = (ChangeWorkCheckRequestFragment) this.viewTarget;
                List list = (List) o;
                int defaultValue2 = 0;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ChangeWorkCheckRequestViewModel model = fragment.getViewModel();
                Iterable iterable = (List<WorkData>) model.getFilteredItems().getValue();
                if (iterable != null) {
                    androidx.lifecycle.MutableLiveData users = model.users;
                    ArrayList filtered = new ArrayList<>();
                    for (Object item : iterable) {
                        Object workItem;
                        Object itemCopy = workItem = item;
                        if (!((WorkData) workItem).isDeleted) {
                            filtered.add(itemCopy);
                        }
                    }
                    // setValue must be called on the main thread, which holds here because
                    // LiveData delivers observer calls there.
                    users.setValue(filtered);
                }
                return;
            }

            // Expects the observed value to be the approval line's row count; a null value fails
            // the checkNotNullExpressionValue check.
            default: {
                BindingFragment fragment = (VacationDetailFragment) this.viewTarget;
                Integer integer = (Integer) o;
                int initialValue = VacationDetailFragment.initialValue;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(integer, "rowCount");
                // With more than three rows, the divider and expand icon are shown; with three or
                // fewer, they are hidden. For example, 4 shows them and 3 hides them.
                if (integer.intValue() > 3) {
                    androidx.viewbinding.ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View divider = ((FragmentVacationDetailBinding) binding).vacationDetailApprovalLineDivider;
                    Intrinsics.checkNotNullExpressionValue(divider, "binding.vacationDetailApprovalLineDivider");
                    ViewKt.showIfHidden(divider);
                    androidx.viewbinding.ViewBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    ImageView expandImage = ((FragmentVacationDetailBinding) binding1).vacationDetailApprovalLineExpand;
                    Intrinsics.checkNotNullExpressionValue(expandImage, "binding.vacationDetailApprovalLineExpand");
                    ViewKt.showIfHidden(expandImage);
                } else {
                    androidx.viewbinding.ViewBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View divider = ((FragmentVacationDetailBinding) binding).vacationDetailApprovalLineDivider;
                    Intrinsics.checkNotNullExpressionValue(divider, "binding.vacationDetailApprovalLineDivider");
                    ViewKt.goneIfVisible(divider);
                    androidx.viewbinding.ViewBinding binding1 = fragment.binding;
                    Intrinsics.checkNotNull(binding1);
                    ImageView expandImage = ((FragmentVacationDetailBinding) binding1).vacationDetailApprovalLineExpand;
                    Intrinsics.checkNotNullExpressionValue(expandImage, "binding.vacationDetailApprovalLineExpand");
                    ViewKt.goneIfVisible(expandImage);
                }
                return;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
