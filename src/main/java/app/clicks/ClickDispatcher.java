/*
 * One click listener serves three screens. The kind code fixed at construction decides how target
 * and payload are cast and what the click does. Each kind must be paired with a matching target
 * type and payload type, or onClick throws ClassCastException.
 */
package app.clicks;

import android.view.View;

import app.contact.ui.ContactDetailFragment;
import app.schedule.ui.CustomRepeatBottomSheet;
import app.util3.FragmentActions;

import kr.co.solvemex.office.databinding.BottomSheetSelectCustomRepeatBinding;
import kr.co.solvemex.office.network.model.board.ResponsePost;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * 0 means a post row and 1 means a contact value to dial; every other value takes the
     * custom-repeat branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickDispatcher(Object target, Object payload, int kind) {
        this.target = target;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
       switch (this.kind) {
            case 0: {
                PostAdapter adapter = (PostAdapter) this.target;
                ResponsePost post = (ResponsePost) this.payload;
                // The post goes to the adapter's listener, not to the adapter itself.
                adapter.listener.onPostSelected(post);
                break;
            }
            case 1: {
                ContactDetailFragment fragment = (ContactDetailFragment) this.target;
                String value = (String) this.payload;
                FragmentActions.dial(fragment, value);
                break;
            }
            default: {
                // Every kind other than 0 and 1 lands here, so an unexpected kind is treated as
                // the repeat sheet.
                CustomRepeatBottomSheet sheet = (CustomRepeatBottomSheet) this.target;
                BottomSheetSelectCustomRepeatBinding binding = (BottomSheetSelectCustomRepeatBinding) this.payload;
                // The clicked view's id becomes the selected option; true and the weekly control's
                // id are the other two arguments.
                sheet.selectOption(view.getId(), true, binding.weekly.getId());
            }
        }
    }

}
