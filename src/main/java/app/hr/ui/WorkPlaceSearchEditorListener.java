/*
 * Runs a work place search when the keyboard's search action fires in the search field. Empty
 * input shows a snackbar and returns focus to the field. Any other input clears the view model's
 * paging state and earlier results, then starts a new search and hides the keyboard. Other editor
 * actions are not handled here.
 */
package app.hr.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import app.approval.related.TextUtil;
import app.mail.select.BaseFragment;
import app.util3.ActivityUtilsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.R;
import kr.co.solvemex.office.databinding.FragmentWorkPlaceSearchBinding;
import kr.co.solvemex.office.ui.hr.WorkPlaceSearchViewModel;

public final class WorkPlaceSearchEditorListener implements TextView.OnEditorActionListener {
    public final WorkPlaceSearchFragment fragment;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        WorkPlaceSearchFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 3 is the "search" IME action
        if (i != 3) {
            return false;
        } else {
            // Zero-length text is rejected here so that no search starts with an empty query.
            if (TextUtil.textLength(textView, "textView.text") == 0) {
                FragmentActivity activity = this$0.getActivity();
                // The activity can be null once the fragment is detached; in that case the
                // snackbar is skipped, but focus is still requested.
                if (activity != null) {
                    ActivityUtilsKt.showSnackbar(activity, R.string.message_input_work_place);
                }
                ViewBinding binding = this$0.binding;
                Intrinsics.checkNotNull(binding);
                ((FragmentWorkPlaceSearchBinding) binding).topNavigationBarBinding.searchField.requestFocus();
            } else {
                WorkPlaceSearchViewModel viewModel = this$0.getViewModel();
                // Paging and end flags are reset before searching, so the new query starts at page
                // 1 with an empty result list instead of adding to the previous one.
                viewModel.setPage(1);
                viewModel.setKeywordEnd(false);
                viewModel.setAddressEnd(false);
                viewModel.setKeywordSearched(false);
                viewModel.getResults().setValue(CollectionsKt.emptyList());
                // Failures go to WorkPlaceSearchFailHandler, which holds this fragment.
                this$0.getViewModel().searchPlaces(textView.getText().toString(), new WorkPlaceScrollListener.WorkPlaceSearchFailHandler(this$0));
                this$0.hideKeyboard(null);
            }
            // Both branches consume the search action.
            return true;
        }
    }

    public WorkPlaceSearchEditorListener(WorkPlaceSearchFragment fragment) {
        this.fragment = fragment;
    }
}
