/*
 * Shows address suggestions for a typed keyword on the mail compose screen. It sets the suggestion
 * area's visibility according to whether the list is empty. It then either refreshes the attached
 * AddressSuggestionAdapter with the new items and query or installs a new adapter built from them.
 */
package app.mail2;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.mail3.AddressSuggestionAdapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import kr.co.solvemex.office.databinding.FragmentMailWriteBinding;

public final class ItemsUpdater implements Runnable {
    public final  BaseMailWriteFragment         fragment;
    public final List items;
    public final String keyword;

    public ItemsUpdater(final BaseMailWriteFragment fragment,final List items,final String keyword) {
        this.fragment = fragment;
        this.items = items;
        this.keyword = keyword;
    }

    @Override
    public final void run() {
        final BaseMailWriteFragment fragment = this.fragment;
        final List items = this.items;
        final String keyword = this.keyword;
        final int                    default_items = 0;
        Intrinsics.checkNotNullParameter(fragment,"this$0");
        Intrinsics.checkNotNullParameter(items,"$items");
        Intrinsics.checkNotNullParameter(keyword,"$keyword");
        ViewBinding viewBinding = fragment.binding;
        // Each binding access re-checks for null, so running this after the fragment's binding is
        // cleared throws.
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentMailWriteBinding)viewBinding).autoCompleteLayout.setVisibility(items.isEmpty()?8:0);
        viewBinding = fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        final RecyclerView.Adapter adapter = ((FragmentMailWriteBinding)viewBinding).recyclerView.getAdapter();
        // result serves only as a flag that records whether an existing adapter was updated.
        Unit result = null;
        AddressSuggestionAdapter addressSuggestionAdapter;
        // Any other adapter type, or no adapter at all, counts as missing and is replaced below.
        if((addressSuggestionAdapter = (adapter instanceof AddressSuggestionAdapter)?((AddressSuggestionAdapter) adapter):null)!=null) {
            addressSuggestionAdapter.setItems(items);
            addressSuggestionAdapter.setQuery(keyword);
            // The whole list is rebound, because both the items and the query have changed.
            addressSuggestionAdapter.notifyDataSetChanged();
            result = Unit.INSTANCE;
        }
        // No suggestion adapter attached yet: create one
        if(result==null) {
            viewBinding = fragment.binding;
            Intrinsics.checkNotNull(viewBinding);
            ((FragmentMailWriteBinding)viewBinding).recyclerView.setAdapter(new AddressSuggestionAdapter(items,keyword,fragment));
        }
    }
}
