/*
 * Receives a script evaluation result. When it is exactly "true", parent views are stopped from
 * intercepting the web view's touch events; any other result, including "null", lets them
 * intercept again.
 */
package app.pickers;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.ui.views.SynapEditorWebView;

public final class TouchInterceptCallback implements ValueCallback {
   public final SynapEditorWebView webView;

   public TouchInterceptCallback(SynapEditorWebView webView) {
      this.webView = webView;
   }

   @Override
   public final void onReceiveValue(Object o) {
      WebView webView = this.webView;
      String result = (String)o;
      int flags = SynapEditorWebView.defaultFlags;
      Intrinsics.checkNotNullParameter(webView, "this$0");
      webView.requestDisallowInterceptTouchEvent(Intrinsics.areEqual(result, "true"));
   }
}
