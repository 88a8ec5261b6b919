/*
 * Handles a choice from the detail screen's action list by reading the tapped label from the
 * captured menu list and matching it against the restore and completely_delete strings. Restore
 * hands the shown contact's id to the repository with a ContactRestoreHandler callback. Completely
 * delete opens a ChoiceDialog whose confirmation is handled by ContactDetailObserver. Labels other
 * than these two do nothing.
 */
package app.contact.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.dialog.ChoiceDialog;
import app.util3.AppContextKt;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.ui.contact.ContactDetailViewModel;

import dto.ContactDto;

import kotlin.jvm.internal.Intrinsics;

public final class ContactDetailActionListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ List f$0;
    public final /* synthetic */ ContactDetailFragment f$1;

    public /* synthetic */ ContactDetailActionListener(List list, ContactDetailFragment contactDetailFragment) {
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
        // Dispatch is by label, not position, so the menu list must hold the same localized
        // strings the fragment resolves; an index outside the list throws
        // IndexOutOfBoundsException.
        String str = (String) list.get(i);
        boolean areEqual = Intrinsics.areEqual(str, contactDetailFragment.getString(R.string.restore));
        if (areEqual) {
            ContactDetailViewModel viewModel = contactDetailFragment.getViewModel();
            ContactRestoreHandler handler = new ContactRestoreHandler(contactDetailFragment);
            // Dereferences the view model, so a null one fails here with NullPointerException.
            viewModel.getClass();
            ContactDto value = viewModel.getDetailData().getValue();
            // With no detail data loaded yet, restore is silently skipped.
            if (value != null) {
                viewModel.getRepository().restoreContacts(kotlin.collections.CollectionsKt.listOf(value.getId()), handler);
            }
        } else if (Intrinsics.areEqual(str, contactDetailFragment.getString(R.string.completely_delete))) {
            FragmentActivity activity = contactDetailFragment.getActivity();
            // A detached fragment has no activity, in which case no dialog is shown.
            if (activity != null) {
                String string = activity.getString(R.string.message_completely_delete_contact);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.messa…ompletely_delete_contact)");
                String string2 = activity.getString(R.string.message_cannot_restore);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.message_cannot_restore)");
                String string3 = activity.getString(R.string.completely_delete);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.completely_delete)");
                ChoiceDialog choiceDialog = new ChoiceDialog(activity, string, null, string2, null, 0, null, 0, string3, AppContextKt.getThemeAttr(activity, R.color.secondaryColor), null, null, false, false, null, null, new ContactDetailObserver(contactDetailFragment, activity), 64756);
                choiceDialog.show();
            }
        }
    }
}
