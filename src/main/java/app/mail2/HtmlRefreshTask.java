/*
 * Runnable for the mail composer that clicks relativeLayout2 in code and then loads the rich
 * editor's current HTML back into the same editor.
 */
package app.mail2;

import jp.wasabeef.richeditor.RichEditor;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.databinding.FragmentMailWriteBinding;

public final class HtmlRefreshTask implements Runnable {
    public final BaseMailWriteFragment fragment;

    public HtmlRefreshTask(BaseMailWriteFragment baseMailWriteFragment) {
        this.fragment = baseMailWriteFragment;
    }

    @Override
    public final void run() {
        BaseMailWriteFragment baseMailWriteFragment = this.fragment;
        int i = 0;
        // performClick runs relativeLayout2's click listener synchronously, so its effects are
        // complete before getHtml and setHtml run.
        Intrinsics.checkNotNullParameter(baseMailWriteFragment, "this$0");
        ((FragmentMailWriteBinding) baseMailWriteFragment.binding).relativeLayout2.performClick();
        // 현재 HTML 내용을 에디터에 다시 설정한다
        RichEditor editor = ((FragmentMailWriteBinding) baseMailWriteFragment.binding).editor;
        editor.setHtml(((FragmentMailWriteBinding) baseMailWriteFragment.binding).editor.getHtml());
    }

}
