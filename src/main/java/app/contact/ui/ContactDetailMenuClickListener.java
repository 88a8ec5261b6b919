/*
 * Resolves a tap in the detail screen's overflow list by its label. Modify opens
 * ContactAddFragment with the displayed contact in its arguments. Delete opens a confirmation
 * ChoiceDialog whose result goes to ContactDetailBinder. Unmatched labels are ignored.
 */
package app.contact.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import java.util.List;

import app.dialog.ChoiceDialog;
import app.mail.select.BaseFragment;
import app.mail2.MailUtils;
import app.util3.AppContextKt;

import dto.ContactDto;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.db.model.Contact;

import kotlin.jvm.internal.Intrinsics;

public final class ContactDetailMenuClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ List f$0;
    public final /* synthetic */ ContactDetailFragment f$1;

    public /* synthetic */ ContactDetailMenuClickListener(List list, ContactDetailFragment contactDetailFragment) {
        this.f$0 = list;
        this.f$1 = contactDetailFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        List list = this.f$0;
        ContactDetailFragment contactDetailFragment = this.f$1;
        int i2 = ContactDetailFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(list, "$menuArr");
        Intrinsics.checkNotNullParameter(contactDetailFragment, "this$0");
        // An index past the end of the captured list throws IndexOutOfBoundsException before any
        // match is tried.
        String str = (String) list.get(i);
        if (Intrinsics.areEqual(str, contactDetailFragment.getString(R.string.modify))) {
            Bundle bundle = new Bundle();
            ContactDto contactDto = contactDetailFragment.getViewModel().getDetailView().getValue();
            // With no detail value the bundle stays empty, and the add screen opens without a
            // contact argument.
            if (contactDto != null) {
                // Modify reads getDetailView while delete below reads getContact, so the two
                // branches depend on different LiveData being populated.
                bundle.putParcelable("contact", contactDto);
            }
            ContactAddFragment contactAddFragment = new ContactAddFragment();
            contactAddFragment.setArguments(bundle);
            contactDetailFragment.showFragmentWithTag(contactAddFragment);
        } else if (Intrinsics.areEqual(str, contactDetailFragment.getString(R.string.delete))) {
            Context context = contactDetailFragment.getContext();
            // Without a context, as when the fragment is detached, no dialog appears.
            if (context != null) {
                Contact value = contactDetailFragment.getViewModel().getContact().getValue();
                // A null contact falls to the shared-contact message; only a contact whose
                // isPrivate() is true gets the private wording.
                String string = context.getString(value != null && value.isPrivate() ? R.string.message_delete_private_contact : R.string.message_delete_contact_for_shared);
                Intrinsics.checkNotNullExpressionValue(string, "getString(if (contactDet…elete_contact_for_shared)");
                String string2 = context.getString(R.string.message_delete_contact);
                String str2 = MailUtils.getStringResource(string2, "getString(R.string.message_delete_contact)", context, R.string.delete, "getString(R.string.delete)");
                int themeAttr = AppContextKt.getThemeAttr(context, R.color.secondaryColor);
                // The second argument is the title and the fourth the body, as the named arguments
                // in ContactTagMenuClickListener show; here the generic delete string is the title
                // and the private/shared text is the body.
                ChoiceDialog choiceDialog = new ChoiceDialog(context, string2, null, string, null, 0, null, 0, str2, themeAttr, null, null, false, false, null, null, new ContactDetailBinder(contactDetailFragment), 64756);
                choiceDialog.show();
            }
        }
    }
}
