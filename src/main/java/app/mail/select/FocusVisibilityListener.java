/*
 * Shows the approver screen's focusView while the watched view has focus and sets it to GONE when
 * focus leaves; the view argument itself is not used.
 */
package app.mail.select;

import android.view.View;

import kr.co.solvemex.office.databinding.FragmentSelectApproverBinding;

public final class FocusVisibilityListener implements View.OnFocusChangeListener {
  public final ApproverSelectFragment fragment;

  public FocusVisibilityListener(ApproverSelectFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onFocusChange(View view, boolean z) {
    BindingFragment<?> bindingFragment = fragment;
    ((FragmentSelectApproverBinding) bindingFragment.binding).focusView.setVisibility(z ? 0 : 8);
  }
}
