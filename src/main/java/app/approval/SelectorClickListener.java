/*
 * One click listener handles three selection actions chosen by an action code, each with a target
 * and an argument cast to the types that branch expects. Code 0 opens a single-choice dialog for a
 * document's preserved term, code 1 passes a vacation item to its view holder's listener, and any
 * other code returns a zipcode item through the adapter's callbacks.
 */
package app.approval;

import app.util3.FragmentActionsKt;
import android.view.View;
import android.widget.TextView;

import app.adapter.SubmitVacationAdapter;
import app.hr.SubmitVacation;
import zipcode.ZipcodeAdapter;
import app.util3.FragmentActions;

import kotlin.text.StringsKt;

import kr.co.solvemex.office.network.model.setting.Item;
import kr.co.solvemex.office.R;

public final class SelectorClickListener implements View.OnClickListener {
    /**
     * Selects the branch: 0, 1, or any other value for the default.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    public SelectorClickListener(Object obj, Object obj2, int i) {
        this.action = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index of the option to preselect; it stays 0 when the label contains none of the checked
        // numbers.
        int i = 0;
        switch (action) {
            case 0:
                TextView textView = (TextView) target;
                DocumentWriteFragment documentWriteFragment = (DocumentWriteFragment) argument;
                int defaultIndex = DocumentWriteFragment.DEFAULT_INDEX;
                // Preselect the option that matches the number shown in the label
                CharSequence textFor10 = textView.getText();
                // "10" is checked first because any label containing 10 also contains 1: such a
                // label gets index 1, whereas checking "1" first would give it 4.
                if (!StringsKt.contains(textFor10, "10", false)) {
                    CharSequence textFor5 = textView.getText();
                    if (StringsKt.contains(textFor5, "5", false)) {
                        i = 2;
                    } else {
                        CharSequence textFor3 = textView.getText();
                        if (StringsKt.contains(textFor3, "3", false)) {
                            i = 3;
                        } else {
                            CharSequence textFor1 = textView.getText();
                            if (StringsKt.contains(textFor1, "1", false)) {
                                i = 4;
                            }
                        }
                    }
                } else {
                    i = 1;
                }
                String[] stringArray = documentWriteFragment.getResources().getStringArray(R.array.preserved_term_options);
                // DocumentWriteActionHandler receives the option the user picks.
                FragmentActionsKt.showSingleChoiceDialog(documentWriteFragment, R.string.preserved_term, stringArray, i, new DocumentWriteActionHandler(documentWriteFragment));
                return;
            case 1:
                SubmitVacationAdapter.SubmitViewHolder submitViewHolder = (SubmitVacationAdapter.SubmitViewHolder) target;
                SubmitVacation submitVacation = (SubmitVacation) argument;
                int stateNone = SubmitVacationAdapter.SubmitViewHolder.STATE_NONE;
                // The holder's listener receives the vacation item bound to this row.
                submitViewHolder.listener.onItemClick(submitVacation);
                return;
            default:
                ZipcodeAdapter adapter = (ZipcodeAdapter) target;
                Item item = (Item) argument;
                // Hands the clicked item back through the adapter's callbacks.
                adapter.callbacks.returnSelectedItem(item);
                return;
        }
    }
}
