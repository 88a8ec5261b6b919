/*
 * Satisfies the ViewBinding interface with no fields, no factories and no child lookups.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewEmptySchedulesBinding implements ViewBinding {
  @Override
  public View getRoot() {
    return null;
  }
}
