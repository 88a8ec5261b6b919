/*
 * Wraps one TextView that is itself the root view, passed in through the constructor and returned
 * unchanged by getRoot; there are no inflate or bind helpers.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemInvalidReceiverBinding implements ViewBinding {

  @NonNull
  public final TextView rootView;

  public ItemInvalidReceiverBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
