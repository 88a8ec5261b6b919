/*
 * Handles a two-option dialog for one contact in ContactListFragment by position rather than by
 * label. Position 0 restores the contact, with the result going to ContactRestoreSuccessAction.
 * Position 1 asks for permanent deletion, and ContactDetailLoader handles the confirmation along
 * with the contact and context.
 */
package app.contact.ui;

import android.content.Context;
import android.content.DialogInterface;

import app.dialog.ChoiceDialog;
import app.mail2.MailUtils;
import app.util3.AppContextKt;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.db.model.Contact;
import kr.co.solvemex.office.ui.contact.ContactListViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ContactListDialogClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ ContactListFragment f$0;
    public final /* synthetic */ Contact f$1;

    public /* synthetic */ ContactListDialogClickListener(ContactListFragment contactListFragment, Contact contact) {
        this.f$0 = contactListFragment;
        this.f$1 = contact;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ContactListFragment contactListFragment = this.f$0;
        Contact contact = this.f$1;
        int i2 = ContactListFragment.NO_FLAGS;
        Intrinsics.checkNotNullParameter(contactListFragment, "this$0");
        Intrinsics.checkNotNullParameter(contact, "$item");
        // Option order in the dialog must stay restore first and completely delete second; any
        // other position does nothing.
        if (i == 0) {
            ContactListViewModel viewModel = contactListFragment.getViewModel();
            // Fails with NullPointerException on a null view model before the repository is
            // reached.
            viewModel.getClass();
            Intrinsics.checkNotNullParameter(contact.id, "id");
            // Restores just this one contact by wrapping its id in a single-element list.
            viewModel.getRepository().restoreContacts(kotlin.collections.CollectionsKt.listOf(contact.id), new ContactRestoreSuccessAction(contactListFragment, contact));
        } else if (i == 1) {
            Context context = contactListFragment.getContext();
            // If the fragment has no context, the confirmation is skipped.
            if (context != null) {
                String string = context.getString(R.string.message_completely_delete_contact);
                String str = MailUtils.getStringResource(string, "getString(R.string.messa…ompletely_delete_contact)", context, R.string.message_cannot_restore, "getString(R.string.message_cannot_restore)");
                String string2 = context.getString(R.string.completely_delete);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.completely_delete)");
                ChoiceDialog choiceDialog = new ChoiceDialog(context, string, null, str, null, 0, null, 0, string2, AppContextKt.getThemeAttr(context, R.color.secondaryColor), null, null, false, false, null, null, new ContactDetailLoader(contactListFragment, contact, context), 64756);
                choiceDialog.show();
            }
        }
    }
}
