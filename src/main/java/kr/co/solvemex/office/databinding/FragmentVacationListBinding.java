/*
 * Gives typed access to the views of the fragment_vacation_list layout so callers skip repeated
 * findViewById calls. The inflate overloads build the view tree and pass its root to bind, which
 * looks up each required child by id in a fixed order and calls the private constructor only when
 * all six are found. The first child that is not found stops the lookups and raises a
 * NullPointerException naming its id. getRoot returns the LinearLayout root, the view a fragment
 * returns as its content.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kr.co.solvemex.office.R;

/**
 * The vacation screen: top bar, the year with its previous and next buttons, the pager of vacation
 * years and the request button.
 */
public final class FragmentVacationListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewTopNavigationBarBinding topNavigationBarBinding;

  @NonNull
  public final ImageView prevImage;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final ViewPager2 vacationPager;

  @NonNull
  public final FloatingActionButton addButton;

  /**
   * Reached only through bind, so every instance holds non-null views that were all present in the
   * same tree; each field is final and assigned once.
   */
  private FragmentVacationListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopNavigationBarBinding topNavigationBarBinding,
      @NonNull ImageView prevImage,
      @NonNull ImageView nextImage,
      @NonNull TextView tvPeriod,
      @NonNull ViewPager2 vacationPager,
      @NonNull FloatingActionButton addButton) {
    this.rootView = rootView;
    this.topNavigationBarBinding = topNavigationBarBinding;
    this.prevImage = prevImage;
    this.nextImage = nextImage;
    this.tvPeriod = tvPeriod;
    this.vacationPager = vacationPager;
    this.addButton = addButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout attributes on the root are not resolved against any
   * container, and the caller must add getRoot to a parent itself.
   */
  @NonNull
  public static FragmentVacationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false builds layout parameters for that
    // parent without adding the view. The view is added below only when attachToParent is true,
    // and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vacation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacationListBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block past the return, and id still holds the
    // identifier that failed. For example, if nextImage is absent, id is R.id.nextImage and the
    // later views are never searched.
    missingId: {
      id = R.id.topNavigationBarBinding;
      View topNavigationBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBarBinding == null) {
        break missingId;
      }
      ViewTopNavigationBarBinding binding_topNavigationBarBinding = ViewTopNavigationBarBinding.bind(topNavigationBarBinding);

      id = R.id.prevImage;
      ImageView prevImage = ViewBindings.findChildViewById(rootView, id);
      if (prevImage == null) {
        break missingId;
      }

      id = R.id.nextImage;
      ImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.tvPeriod;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.vacationPager;
      ViewPager2 vacationPager = ViewBindings.findChildViewById(rootView, id);
      if (vacationPager == null) {
        break missingId;
      }

      id = R.id.addButton;
      FloatingActionButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new FragmentVacationListBinding((LinearLayout) rootView, binding_topNavigationBarBinding, prevImage, nextImage, tvPeriod, vacationPager, addButton);
    }
    // getResourceName turns the int id into its full name, in package:id/name form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
