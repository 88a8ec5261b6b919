/*
 * On each back stack change, calls onResume on whatever fragment now sits in the activity's
 * fragmentContainer; nothing happens when the container holds no fragment.
 */
package app.mail.select;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import kr.co.solvemex.office.R;

public final class FragmentDismissCallback implements FragmentManager.OnBackStackChangedListener {
  public final BaseActivity activity;

  public FragmentDismissCallback(BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onBackStackChanged() {
    Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    if (fragment != null) {
      fragment.onResume();
    }
  }
}
