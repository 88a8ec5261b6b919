/*
 * Acts on one entry of a per-contact menu in ContactListFragment, dispatching by the tapped label.
 * Bookmark toggles the favorite flag through the repository, and title_add_contact_duplicate dials
 * the contact's phone. contact_duplicate fetches the full contact with a ContactDataHandler
 * callback, and contact_delete asks for confirmation through a ChoiceDialog handled by
 * ContactListSelectAction. Repository results go to the handler objects built here, which capture
 * the fragment and, for the favorite toggle, the contact.
 */
package app.contact.ui;

import android.content.Context;
import android.content.DialogInterface;

import java.util.List;
import java.util.Objects;

import app.dialog.ChoiceDialog;
import app.mail2.MailUtils;
import app.repository.ContactRepository;
import app.util3.FragmentActions;
import app.util3.AppContextKt;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.db.model.Contact;
import kr.co.solvemex.office.ui.contact.ContactListViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class ContactItemMenuClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ List f$0;
    public final /* synthetic */ ContactListFragment f$1;
    public final /* synthetic */ Contact f$2;

    public /* synthetic */ ContactItemMenuClickListener(List list, ContactListFragment contactListFragment, Contact contact) {
        this.f$0 = list;
        this.f$1 = contactListFragment;
        this.f$2 = contact;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        List list = this.f$0;
        ContactListFragment contactListFragment = this.f$1;
        Contact contact = this.f$2;
        int i2 = ContactListFragment.NO_FLAGS;
        Intrinsics.checkNotNullParameter(list, "$menuArr");
        Intrinsics.checkNotNullParameter(contactListFragment, "this$0");
        Intrinsics.checkNotNullParameter(contact, "$item");
        // Labels, not positions, select the action, so menu order can change freely, but the
        // strings must match the fragment's resources exactly.
        String str = (String) list.get(i);
        boolean areEqual = Intrinsics.areEqual(str, contactListFragment.getString(R.string.bookmark));
        // Both bookmark and remove_bookmark run the same toggle; the direction comes from the
        // contact's current state, not from which label was tapped.
        if (areEqual ? true : Intrinsics.areEqual(str, contactListFragment.getString(R.string.remove_bookmark))) {
            ContactListViewModel viewModel = contactListFragment.getViewModel();
            String id = contact.id;
            // Sends the inverse of the current flag: a starred contact sends false, an unstarred
            // one sends true.
            boolean starred = !contact.isStarred();
            ContactSaveResultHandler handler = new ContactSaveResultHandler(contactListFragment, contact);
            Objects.requireNonNull(viewModel);
            // Throws NullPointerException if the contact has no id, before the repository is
            // touched.
            Intrinsics.checkNotNullParameter(id, "id");
            viewModel.getRepository().setFavorite(id, starred, handler);
        } else if (Intrinsics.areEqual(str, contactListFragment.getString(R.string.title_add_contact_duplicate))) {
            String str3 = contact.phone;
            // Contacts without a phone number ignore this option.
            if (str3 != null) {
                FragmentActions.dial(contactListFragment, str3);
            }
        } else if (Intrinsics.areEqual(str, contactListFragment.getString(R.string.contact_duplicate))) {
            ContactListViewModel viewModel = contactListFragment.getViewModel();
            String contactId = contact.id;
            ContactDataHandler handler = new ContactDataHandler(contactListFragment);
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(contactId, "contactId");
            // Requests the contact together with the four listed collections; ContactDataHandler
            // receives the result.
            viewModel.getRepository().fetchContact(contactId, "emails,tags,phones,addresses", handler, null);
        } else if (Intrinsics.areEqual(str, contactListFragment.getString(R.string.contact_delete))) {
            Context context = contactListFragment.getContext();
            if (context != null) {
                // Private contacts get the private delete wording; all others get the
                // shared-contact wording.
                String string = context.getString(contact.isPrivate() ? R.string.message_delete_private_contact : R.string.message_delete_contact_for_shared);
                Intrinsics.checkNotNullExpressionValue(string, "getString(if (item.isPri…elete_contact_for_shared)");
                String string2 = context.getString(R.string.message_delete_contact);
                String stringResource = MailUtils.getStringResource(string2, "getString(R.string.message_delete_contact)", context, R.string.delete, "getString(R.string.delete)");
                int themeAttr = AppContextKt.getThemeAttr(context, R.color.secondaryColor);
                ChoiceDialog choiceDialog = new ChoiceDialog(context, string2, null, string, null, 0, null, 0, stringResource, themeAttr, null, null, false, false, null, null, new ContactListSelectAction(contactListFragment, contact), 64756);
                choiceDialog.show();
            }
        }
    }
}
