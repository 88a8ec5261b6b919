/*
 * Exposes a mutable public TextView field as its root; getRoot returns it and yields null until a
 * caller assigns it.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemFileRouteBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return rootView;
  }
  public TextView rootView;
}
