/*
 * Holds the pay slip list views: an included top navigation bar; a password area with its field,
 * clear and visibility icons and a login button; then a year text and a ViewPager2 for the slips.
 * inflate builds fragment_pay_list and hands the root to bind. bind finds the children in that
 * order and throws a NullPointerException naming the first id it cannot find. The private
 * constructor leaves bind as the only way to get a binding, and its final fields are filled once
 * from that single lookup.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import kr.co.solvemex.office.R;

/**
 * The pay slip list: top bar, the password gate, then the year title and the pager of pay slips.
 */
public final class FragmentPayListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the top navigation bar binding, not the sub bar binding. It is built from the included
   * view before any password view is searched.
   */
  @NonNull
  public final ViewTopNavigationBarBinding topNavigationBarBinding;

  /**
   * The password views and the pager are both held at once, since the layout contains all of them.
   * Which of them is visible is not decided here.
   */
  @NonNull
  public final LinearLayout passwordLayout;

  /**
   * Held as a plain EditText; no input type or text is set by this binding.
   */
  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ImageView passwordClearImage;

  @NonNull
  public final ImageView passwordVisibilityImage;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView payslipYearText;

  @NonNull
  public final ViewPager2 payslipPager;

  private FragmentPayListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopNavigationBarBinding topNavigationBarBinding,
      @NonNull LinearLayout passwordLayout,
      @NonNull EditText passwordEditText,
      @NonNull ImageView passwordClearImage,
      @NonNull ImageView passwordVisibilityImage,
      @NonNull Button loginButton,
      @NonNull TextView payslipYearText,
      @NonNull ViewPager2 payslipPager) {
    this.rootView = rootView;
    this.topNavigationBarBinding = topNavigationBarBinding;
    this.passwordLayout = passwordLayout;
    this.passwordEditText = passwordEditText;
    this.passwordClearImage = passwordClearImage;
    this.passwordVisibilityImage = passwordVisibilityImage;
    this.loginButton = loginButton;
    this.payslipYearText = payslipYearText;
    this.payslipPager = payslipPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand. Passing true for attachToParent with a
    // null parent therefore fails in addView.
    View root = inflater.inflate(R.layout.fragment_pay_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one error path. A successful pass
    // returns before reaching it.
    missingId: {
      id = R.id.topNavigationBarBinding;
      View topNavigationBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBarBinding == null) {
        break missingId;
      }
      ViewTopNavigationBarBinding binding_topNavigationBarBinding = ViewTopNavigationBarBinding.bind(topNavigationBarBinding);

      id = R.id.passwordLayout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordClearImage;
      ImageView passwordClearImage = ViewBindings.findChildViewById(rootView, id);
      if (passwordClearImage == null) {
        break missingId;
      }

      id = R.id.passwordVisibilityImage;
      ImageView passwordVisibilityImage = ViewBindings.findChildViewById(rootView, id);
      if (passwordVisibilityImage == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.payslipYearText;
      TextView payslipYearText = ViewBindings.findChildViewById(rootView, id);
      if (payslipYearText == null) {
        break missingId;
      }

      id = R.id.payslipPager;
      // The pager is searched last, so a layout that lacks only the pager still passes all seven
      // earlier checks before failing here.
      ViewPager2 payslipPager = ViewBindings.findChildViewById(rootView, id);
      if (payslipPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentPayListBinding((LinearLayout) rootView, binding_topNavigationBarBinding, passwordLayout, passwordEditText, passwordClearImage, passwordVisibilityImage, loginButton, payslipYearText, payslipPager);
    }
    // id holds the first missing view's id, for example the one named passwordEditText, given in
    // the package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
