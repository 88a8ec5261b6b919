/*
 * Runnable that, when run, moves the editor to the end of its document through moveToDocumentEnd.
 */
package app.pickers;

import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.ui.views.SynapEditorWebView;

public final class EditorInitTask implements Runnable {
   public final SynapEditorWebView editor;

   public EditorInitTask(SynapEditorWebView editor) {
      this.editor = editor;
   }

   @Override
   public final void run() {
      SynapEditorWebView editor = this.editor;
      int flags = SynapEditorWebView.defaultFlags;
      Intrinsics.checkNotNullParameter(editor, "this$0");
      editor.moveToDocumentEnd();
   }
}
