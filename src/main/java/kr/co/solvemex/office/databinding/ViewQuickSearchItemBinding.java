/*
 * Implements ViewBinding with no fields, no factory methods and no child lookups.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewQuickSearchItemBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }

}
