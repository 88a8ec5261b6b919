/*
 * Turns the raw string returned by a WebView script evaluation into plain text and passes it to
 * the callback. Java-style escapes are undone, then one leading and one trailing quote are
 * removed, and the literal "null" becomes an empty string.
 */
package app.pickers;

import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.ui.views.SynapEditorWebView;

public final class ContentsCallback implements ValueCallback {
   public final Function1 callback;

   public ContentsCallback(Function1 callback) {
      this.callback = callback;
   }

   @Override
   public final void onReceiveValue(Object o) {
      Function1 callback = this.callback;
      String result = (String)o;
      int flags = SynapEditorWebView.defaultFlags;
      Intrinsics.checkNotNullParameter(callback, "$callback");
      // Unescaping runs before quote stripping, so escaped inner quotes become plain quotes and
      // only the outer pair is cut off.
      String content = org.apache.commons.text.StringEscapeUtils.unescapeJava(result);
      Intrinsics.checkNotNullExpressionValue(content, "content");
      // Strip the surrounding quotes of the returned JS string
      if (content.startsWith("\"")) {
         content = content.substring(1, content.length());
         Intrinsics.checkNotNullExpressionValue(content, "this as java.lang.String\u2026ing(startIndex, endIndex)");
      }

      if (content.endsWith("\"")) {
         content = content.substring(0, content.length() - 1);
         Intrinsics.checkNotNullExpressionValue(content, "this as java.lang.String\u2026ing(startIndex, endIndex)");
      }

      Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("synapEditor    getContents result = ", content), "message");
      // Both a JS null and a quoted "null" end up here as the bare word null, and both are passed
      // on as an empty string.
      callback.invoke(Intrinsics.areEqual(content, "null") ? "" : content);
   }
}
