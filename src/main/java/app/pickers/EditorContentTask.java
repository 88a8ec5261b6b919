/*
 * Runnable that, when run, replaces the editor's content with the text captured at construction; a
 * null editor or text fails the not-null checks.
 */
package app.pickers;

import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.ui.views.SynapEditorWebView;

public final class EditorContentTask implements Runnable {
   public final SynapEditorWebView editor;
   public final String text;

   public EditorContentTask(SynapEditorWebView editor, String text) {
      this.editor = editor;
      this.text = text;
   }

   @Override
   public final void run() {
      SynapEditorWebView editor = this.editor;
      String text = this.text;
      int flags = SynapEditorWebView.defaultFlags;
      Intrinsics.checkNotNullParameter(editor, "this$0");
      Intrinsics.checkNotNullParameter(text, "$text");
      editor.setContent(text);
   }
}
