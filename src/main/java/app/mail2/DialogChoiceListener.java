/*
 * Handles a choice from a list dialog for one of two fragments, chosen by the action code given at
 * construction. Code 0 treats the fragment as a mail reader and opens the editor in a reply mode
 * for the current mail. Any other code treats it as a certificate request screen and selects a
 * form. The fragment must match its code, or the cast fails when the user picks an item.
 */
package app.mail2;

import android.content.DialogInterface;

import app.hr.ui.CertificateRequestFragment;
import app.mail.select.BindingFragment;
import office.types.ReplyMode;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object fragment;

    public DialogChoiceListener(BindingFragment bindingFragment, int i) {
        this.action = i;
        fragment = bindingFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.action) {
            case 0:
                MailReadFragment mailReadFragment = (MailReadFragment) this.fragment;
                MailReadFragment dialogChoiceListener = mailReadFragment;
                int i2 = MailReadFragment.DEFAULT_FLAGS;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogChoiceListener, "this$0");

                ReplyMode modeCases;
                // Item 0 replies, item 1 replies to all, and any other index, for example 2,
                // forwards.
                switch (i) {
                    case 0:
                        modeCases = ReplyMode.REPLY;
                        break;
                    case 1:
                        modeCases = ReplyMode.REPLY_ALL;
                        break;
                    default:
                        modeCases = ReplyMode.FORWARD;
                }

                dialogChoiceListener.openMailEditor(modeCases, dialogChoiceListener.getViewModel().mail.getValue());

                return;
            default: {
                CertificateRequestFragment certificateRequestFragment = (CertificateRequestFragment) this.fragment;
                int i3 = CertificateRequestFragment.defaultIndex;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(certificateRequestFragment, "this$0");
                // The chosen item index is passed on unchanged as the form index.
                certificateRequestFragment.getViewModel().selectForm(i);
            }
        }
    }
}
