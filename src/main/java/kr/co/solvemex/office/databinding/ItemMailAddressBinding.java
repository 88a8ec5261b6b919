/*
 * Provides a ViewBinding with no views; getRoot always returns null.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemMailAddressBinding implements ViewBinding {

  @Override
  public View getRoot() {
    return null;
  }
}
