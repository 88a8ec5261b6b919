/*
 * Exposes a public, non-final LinearLayout as its root; nothing in this class assigns it.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewPostListAttachBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
