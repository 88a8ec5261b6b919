/*
 * Binds the work check device layout: the root, the included navigation bar, an account image and
 * an account text. inflate builds the view tree and always finishes in bind. bind resolves the
 * three children in order and throws with the resource name of the first one absent. The private
 * constructor leaves bind as the only way in.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The work check device screen: navigation bar and the registered account with its state image.
 */
public final class FragmentSetWorkCheckDeviceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested binding built from the view with id subNavigationBar.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding subNavigationBar;

  @NonNull
  public final ImageView setWorkCheckDeviceAccountImage;

  /**
   * Paired with the account image; both must be present for bind to succeed.
   */
  @NonNull
  public final TextView accountText;

  private FragmentSetWorkCheckDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding subNavigationBar,
      @NonNull ImageView setWorkCheckDeviceAccountImage,
      @NonNull TextView accountText) {
    this.rootView = rootView;
    this.subNavigationBar = subNavigationBar;
    this.setWorkCheckDeviceAccountImage = setWorkCheckDeviceAccountImage;
    this.accountText = accountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static FragmentSetWorkCheckDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetWorkCheckDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_set_work_check_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetWorkCheckDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subNavigationBar;
      View subNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (subNavigationBar == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(subNavigationBar);

      id = R.id.setWorkCheckDeviceAccountImage;
      ImageView setWorkCheckDeviceAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (setWorkCheckDeviceAccountImage == null) {
        break missingId;
      }

      // Checked last; its absence is reported only when the bar and the image were both found.
      id = R.id.accountText;
      TextView accountText = ViewBindings.findChildViewById(rootView, id);
      if (accountText == null) {
        break missingId;
      }

      // The cast means the layout root must be a LinearLayout, or a ClassCastException is thrown
      // here.
      return new FragmentSetWorkCheckDeviceBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, setWorkCheckDeviceAccountImage, accountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
