/*
 * Resolves a tag's context menu in ContactListFragment by the tapped label. delete_tag opens a
 * ChoiceDialog whose body, title and extra choices depend on the tag, and ContactTagMenuAction
 * handles the answer. change_name opens an EditDialog given the tag name and wired to
 * TagCreateCallback and TagNameUpdater. Labels are resolved through the captured context while
 * dialog text comes from the fragment's resources; any other label is ignored.
 */
package app.contact.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.Locale;

import app.dialog.ChoiceDialog;
import app.dialog.EditDialog;
import app.approval.UiUtils;
import app.util3.AppContextKt;

import kotlin.collections.EmptyList;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.db.model.ContactTag;

import office.types.ShareType;

import kotlin.jvm.internal.Intrinsics;

public final class ContactTagMenuClickListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ List f$0;
    public final /* synthetic */ Context f$1;
    public final /* synthetic */ ContactListFragment f$2;
    public final /* synthetic */ ContactTag f$3;

    public /* synthetic */ ContactTagMenuClickListener(List list, Context context, ContactListFragment contactListFragment, ContactTag contactTag) {
        this.f$0 = list;
        this.f$1 = context;
        this.f$2 = contactListFragment;
        this.f$3 = contactTag;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        List list = this.f$0;
        Context context = this.f$1;
        ContactListFragment contactListFragment = this.f$2;
        ContactTag contactTag = this.f$3;
        int i2 = ContactListFragment.NO_FLAGS;
        Intrinsics.checkNotNullParameter(list, "$menuArr");
        Intrinsics.checkNotNullParameter(context, "$this_apply");
        Intrinsics.checkNotNullParameter(contactListFragment, "this$0");
        Intrinsics.checkNotNullParameter(contactTag, "$tag");
        // An index beyond the captured list throws IndexOutOfBoundsException.
        String str = (String) list.get(i);
        if (Intrinsics.areEqual(str, context.getString(R.string.delete_tag))) {
            FragmentActivity activity = contactListFragment.getActivity();
            // Both branches need the host activity and do nothing when the fragment is detached.
            if (activity != null) {
                // Editable tags offer two extra choices, cancel and contact_move_cancel;
                // non-editable tags get an empty list.
                List choices = contactTag.canEdit() ? kotlin.collections.CollectionsKt.listOf(new String[]{contactListFragment.getString(R.string.cancel), contactListFragment.getString(R.string.contact_move_cancel)}) : EmptyList.INSTANCE;
                StringBuilder sb = new StringBuilder();
                String str2 = contactTag.label;
                // A tag whose label matches gets the contact_tag_delete_shared_first sentence
                // before the confirm text; otherwise the body is just contact_tag_delete_confirm.
                // The match is decided by UiUtils.equalsIgnoreLocale comparing ShareType.Shared's
                // name with the label under Locale.ROOT.
                sb.append(UiUtils.equalsIgnoreLocale(ShareType.Shared.name(), Locale.ROOT, "this as java.lang.String).toLowerCase(Locale.ROOT)", str2) ? contactListFragment.getString(R.string.contact_tag_delete_shared_first) : "");
                sb.append(contactListFragment.getString(R.string.contact_tag_delete_confirm));
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "StringBuilder().apply(builderAction).toString()");
                String title = contactListFragment.getString(R.string.message_delete_tag, contactTag.name);
                String name = contactTag.name;
                // A null tag name becomes an empty subtitle instead of null.
                String subtitle = name == null ? "" : name;
                String deleteLabel = contactListFragment.getString(R.string.delete);
                int themeAttr = AppContextKt.getThemeAttr(activity, R.color.secondaryColor);
                // canEdit is passed to the dialog alongside the choices list built from the same
                // check.
                boolean canEdit = contactTag.canEdit();
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.messa…ete_tag, contactTag.name)");
                Intrinsics.checkNotNullExpressionValue(deleteLabel, "getString(R.string.delete)");
                ContactTagMenuAction action = new ContactTagMenuAction(contactListFragment, contactTag);
                ChoiceDialog choiceDialog = new ChoiceDialog(activity, title, subtitle, sb2, null, 0, null, 0, deleteLabel, themeAttr, null, null, canEdit, false, choices, null, action, 44272);
                choiceDialog.show();
            }
        } else if (Intrinsics.areEqual(str, context.getString(R.string.change_name))) {
            FragmentActivity activity2 = contactListFragment.getActivity();
            if (activity2 != null) {
                String name = contactTag.name;
                // The rename callbacks capture the fragment and tag, and TagCreateCallback also
                // captures the activity the dialog runs in.
                TagCreateCallback callback = new TagCreateCallback(contactListFragment, contactTag, activity2);
                TagNameUpdater updater = new TagNameUpdater(contactListFragment, contactTag);
                // Passes the tag's current name, which may be null, along with three resource ids
                // and both callbacks.
                new EditDialog(activity2, R.string.change_tag_name, R.string.message_input_tag_name, R.string.message_tag_name_required, name, null, 0, 24, 0, false, null, false, callback, updater, 3936)
                        .show();
            }
        }
    }
}
