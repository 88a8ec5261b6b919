/*
 * Holds a LinearLayout root and two TextViews given by the caller through the constructor; getRoot
 * returns the root. There are no inflate or bind helpers, so the caller must locate the views
 * itself.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemSecurityMailChildBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public ItemSecurityMailChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
