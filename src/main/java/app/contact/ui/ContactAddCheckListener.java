/*
 * Radio-group listener for the add-contact form: any selection change clears the view model's
 * tags, and picking contact_add_optional hides the detail layout (8 is View.GONE) while any other
 * choice shows it (0 is View.VISIBLE).
 */
package app.contact.ui;

import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import kotlin.collections.EmptyList;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.databinding.FragmentContactAddBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ContactAddCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final /* synthetic */ ContactAddFragment f$0;

    public /* synthetic */ ContactAddCheckListener(ContactAddFragment contactAddFragment) {
        this.f$0 = contactAddFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        ContactAddFragment contactAddFragment = this.f$0;
        int i2 = ContactAddFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(contactAddFragment, "this$0");
        // postValue delivers the empty list on the main thread later, not synchronously.
        contactAddFragment.getViewModel().getTags().postValue(EmptyList.INSTANCE);
        ViewBinding viewBinding = contactAddFragment.binding;
        // Throws NullPointerException when the binding is null, that is after the view is torn
        // down.
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentContactAddBinding) viewBinding).detailLayout.setVisibility(i == R.id.contact_add_optional ? 8 : 0);
    }
}
