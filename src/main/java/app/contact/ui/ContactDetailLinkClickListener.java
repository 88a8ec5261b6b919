/*
 * Click listener that forwards its two captured strings, in capture order, to the fragment's
 * composeMail.
 */
package app.contact.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ContactDetailLinkClickListener implements View.OnClickListener {
    public final /* synthetic */ ContactDetailFragment f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;

    public /* synthetic */ ContactDetailLinkClickListener(ContactDetailFragment contactDetailFragment, String str, String str2) {
        this.f$0 = contactDetailFragment;
        this.f$1 = str;
        this.f$2 = str2;
    }

    @Override
    public final void onClick(View view) {
        ContactDetailFragment contactDetailFragment = this.f$0;
        String str = this.f$1;
        String str2 = this.f$2;
        int i = ContactDetailFragment.DEFAULT_FLAG;
        Intrinsics.checkNotNullParameter(contactDetailFragment, "this$0");
        // Neither string is null-checked here, so whatever was captured, null included, reaches
        // composeMail unchanged.
        contactDetailFragment.composeMail(str, str2);
    }
}
