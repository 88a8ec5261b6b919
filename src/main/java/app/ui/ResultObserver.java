/*
 * One class serves as the LiveData observer for three owners and as an activity result callback.
 * In onChanged, the fragment field selects the owner: 0 is PostReadFragment, 2 is
 * VacationRequestFragment, and any other value is SelectRepeatBottomSheet. onActivityResult
 * ignores that field and always treats the owner as PostWriteFragment, so instances registered for
 * results must be built with one.
 */
package app.ui;

import android.net.Uri;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.co.solvemex.office.databinding.BottomSheetSelectRepeatBinding;
import kr.co.solvemex.office.databinding.FragmentPostReadBinding;
import kr.co.solvemex.office.databinding.ViewVacationRequestBinding;

import app.adapter.VacationCalendarAdapter;
import androidx.viewbinding.ViewBinding;
import app.hr.ui.BaseWorkRequestWriteFragment;
import app.hr.ui.VacationRequestFragment;
import app.mail.select.BaseBottomSheet;
import app.runtime.Checks;
import app.schedule.ui.SelectRepeatBottomSheet;
import app.support2.CollectionUtil2;

public final class ResultObserver implements Observer, ActivityResultCallback {
    public final Object owner;
    public final int fragment;

    public ResultObserver(Fragment owner, int id) {
        this.fragment = id;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object t) {
        switch (fragment) {
            case 0 :
                PostReadFragment owner = (PostReadFragment) this.owner;
                Boolean toExpand = (Boolean) t;
                PostReadFragment.Companion companion = PostReadFragment.Companion;
                Checks.checkNotNullParameter(owner, "this$0");
                ViewBinding binding = owner.binding;
                Checks.checkNotNull(binding);
                Checks.checkNotNullExpressionValue(toExpand, "it");
                ((FragmentPostReadBinding) binding).expandLayout.setExpandImage(toExpand);
                owner.getViewModel().updateLiveData();
                return;
            case 2 :
                BaseWorkRequestWriteFragment owner2 = (VacationRequestFragment) this.owner;
                List vacationList = (List) t;
                int unused = VacationRequestFragment.NO_INDEX;
                Checks.checkNotNullParameter(owner2, "this$0");

                ViewBinding contentBinding = owner2.contentHolder;
                Checks.checkNotNull(contentBinding);
                RecyclerView.Adapter adapter = ((ViewVacationRequestBinding) contentBinding).calendarList.getAdapter();
                // The list is submitted only when the calendar list's adapter is a
                // VacationCalendarAdapter. A missing or different adapter means the update is
                // dropped.
                androidx.recyclerview.widget.ListAdapter listAdapter = adapter instanceof VacationCalendarAdapter ? (VacationCalendarAdapter) adapter : null;
                if (listAdapter != null) {
                    Checks.checkNotNullExpressionValue(vacationList, "vacationCalendar");
                    List list = CollectionUtil2.toList(vacationList);
                    listAdapter.submitList(list);
                }
                return;
            // Cases 0 and 2 return, so every other value, including 1, leaves the switch and runs
            // the bottom-sheet code below.
            default:
        }

        BaseBottomSheet bottomSheet = (SelectRepeatBottomSheet) this.owner;
        Integer value = (Integer) t;
        int unused = SelectRepeatBottomSheet.NO_VALUE;
        Checks.checkNotNullParameter(bottomSheet, "this$0");
        BottomSheetSelectRepeatBinding binding = (BottomSheetSelectRepeatBinding) bottomSheet.binding;
        // A null binding, meaning the sheet's view is not present, skips the update.
        if (binding != null) {
            EditText editText = binding.selectRepeatEndAfterRepeatEdit;
            if (editText != null) {
                String text = editText.getText().toString();
                String s = String.valueOf(value);
                // The field is written only when its text differs. For example, if the field shows
                // "3" and the value is 3, nothing changes and the cursor stays where it is.
                if (!Checks.areEqual(text, s)) {
                    editText.setText(s);
                    // After replacing the text, the cursor is moved to its end.
                    editText.setSelection(s.length());
                }
            }
        }
    }

    @Override
    public void onActivityResult(Object result) {
        PostWriteFragment owner = (PostWriteFragment) this.owner;
        ActivityResult activityResult = (ActivityResult) result;
        int unused = PostWriteFragment.NONE;
        Checks.checkNotNullParameter(owner, "this$0");
        Checks.checkNotNullExpressionValue(activityResult, "result");
        // -1 is Activity.RESULT_OK. Cancelled or failed captures are ignored.
        if (activityResult.getResultCode() == -1) {
            Uri uri = owner.captureUri;
            // captureUri is the owner's field, read only after a successful result. If it is null,
            // nothing is handled.
            if (uri != null) {
                owner.handleSingleUri(uri, true);
            }
        }
    }
}
