/*
 * Handles a pick from a list of contact source labels for the recipient row at index in a mail
 * compose fragment. The chosen label is matched against string resources. The receiver label adds
 * a chip from a text field, and the personal-only or total label opens SelectContactListFragment
 * with a share type. The group label shows a blocking progress dialog and starts a contact list
 * coroutine, and the share label starts a contact selection coroutine. A label matching none of
 * these does nothing.
 */
package app.mail2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import app.contact.ui.SelectContactListFragment;

import app.util3.AppContextKt;

import coroutines.core.DialogHolder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.databinding.FragmentMailWriteBinding;
import kr.co.solvemex.office.ui.views.FlowLayout;

import office.types.ShareType;

public final class ContactTypeClickListener implements DialogInterface.OnClickListener {
    public final List<String> items;
    public final BaseMailWriteFragment fragment;
    /**
     * Identifies which recipient row, and so which FlowLayout, the choice applies to; every branch
     * forwards it.
     */
    public final int index;

    public ContactTypeClickListener(final List<String> items, final BaseMailWriteFragment fragment, final int index) {
        this.items = items;
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        final List<String> items = this.items;
        final BaseMailWriteFragment fragment = this.fragment;
        final int index = this.index;
        final int                    default_items = 0;
        Intrinsics.checkNotNullParameter(items, "$items");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // n is the tapped position, so items must be the same list the dialog shows; a position
        // past its end throws.
        final String s = items.get(n);
        if(Intrinsics.areEqual(s,fragment.getString(R.string.mail_receiver))) {
            final FlowLayout recipientLayout = fragment.getFlowLayout(index);
            final ViewBinding viewBinding = fragment.binding;
            // Throws when the fragment's binding is null at the moment of the click.
            Intrinsics.checkNotNull(viewBinding);
            // The current text of textView5 becomes the chip text, so whatever is typed there is
            // added as the recipient.
            fragment.addRecipientChip(recipientLayout,((FragmentMailWriteBinding)viewBinding).textView5.getText().toString(),true);
        }
        else if(!(Intrinsics.areEqual(s,fragment.getString(R.string.personal_only)))?Intrinsics.areEqual(s,fragment.getString(R.string.total)):true) {
            final Bundle bundle = new Bundle();
            // Example: personal-only maps to ShareType.Private and total maps to ShareType.Shared,
            // since only those two labels reach this line.
            bundle.putSerializable("contactType",Intrinsics.areEqual(items.get(n),fragment.getString(R.string.personal_only))?ShareType.Private:ShareType.Shared);
            bundle.putInt("index",index);
            final androidx.fragment.app.Fragment selectContactListFragment = new SelectContactListFragment();
            selectContactListFragment.setArguments(bundle);
            fragment.showFragmentWithTag(selectContactListFragment);
        }
        else if(Intrinsics.areEqual(s,fragment.getString(R.string.group))) {
            final androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
            // Any dialog already held in DialogHolder is dismissed and cleared first, so at most
            // one progress dialog is tracked at a time.
            final Dialog previousDialog = DialogHolder.dialog;
            if(previousDialog!=null) {
                previousDialog.dismiss();
            }
            DialogHolder.dialog = null;
            // With no activity no dialog is shown, but the coroutine below is still launched.
            if(activity!=null) {
                final ProgressBar progressBar = new ProgressBar(activity);
                progressBar.setBackgroundColor(AppContextKt.getThemeAttr(activity,R.color.white_transparent));
                final Dialog dialog = new Dialog(activity);
                dialog.setContentView(progressBar);
                // Not cancelable, so it stays up until code dismisses the DialogHolder entry.
                dialog.setCancelable(false);
                final Window window = dialog.getWindow();
                if(window!=null) {
                    window.setBackgroundDrawableResource(R.color.white_transparent);
                }
                final Window window2 = dialog.getWindow();
                if(window2!=null) {
                    window2.clearFlags(2);
                }
                dialog.show();
                DialogHolder.dialog = dialog;
            }
            // Runs on the IO dispatcher in the fragment's lifecycle scope, so the work ends with
            // that lifecycle.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ShowContactListOptionCoroutine(fragment,index).run(continuation));
        }
        else if(Intrinsics.areEqual(s,fragment.getString(R.string.share))) {
            // Unlike the group branch, no progress dialog is shown before this launch.
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragment), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new ShowContactSelectionCoroutine(fragment,index).run(continuation));
        }
    }
}
