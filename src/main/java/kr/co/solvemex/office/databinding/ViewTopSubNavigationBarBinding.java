/*
 * Binds the secondary top bar: a RelativeLayout root with a back button, two AppCompat buttons,
 * three image buttons, a title and two LinearLayout groups. bind resolves nine ids, casts the root
 * partway through, and throws naming the first id it cannot find. The constructor keeps seven of
 * those children and does not store the root-valued layoutOne or the two LinearLayouts.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class ViewTopSubNavigationBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppCompatButton buttonOne;

  @NonNull
  public final AppCompatButton subNavigationRightBtn2;

  @NonNull
  public final ImageButton imageButtonOne;

  @NonNull
  public final ImageButton imageButtonTwo;

  @NonNull
  public final ImageButton imageButtonThree;

  @NonNull
  public final TextView title;

  /**
   * Takes eleven positional arguments in bind's lookup order, with the root-valued layoutOne in
   * third place. The AppCompatButton buttonTwo is stored as subNavigationRightBtn2.
   */
  public ViewTopSubNavigationBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backButton, @NonNull RelativeLayout layoutOne,
      @NonNull AppCompatButton buttonOne, @NonNull AppCompatButton buttonTwo,
      @NonNull LinearLayout layoutTwo, @NonNull ImageButton imageButtonOne,
      @NonNull ImageButton imageButtonTwo, @NonNull ImageButton imageButtonThree,
      @NonNull TextView title, @NonNull LinearLayout layoutThree) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.buttonOne = buttonOne;
    this.subNavigationRightBtn2 = buttonTwo;
    this.imageButtonOne = imageButtonOne;
    this.imageButtonTwo = imageButtonTwo;
    this.imageButtonThree = imageButtonThree;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Searches only below the root, so a root that is not a ViewGroup finds nothing and reports
   * subNavBackButton. A ViewGroup of another kind that does contain the back button throws
   * ClassCastException at the cast right after that lookup.
   */
  @NonNull
  public static ViewTopSubNavigationBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.subNavBackButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Holds the same object as rootView and is passed as the constructor's layoutOne argument.
      RelativeLayout layoutOne = (RelativeLayout) rootView;

      id = R.id.subNavButtonOne;
      AppCompatButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      // Found under R.id.subNavButtonTwo and stored as subNavigationRightBtn2.
      id = R.id.subNavButtonTwo;
      AppCompatButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      // Both LinearLayouts, subNavLayoutTwo here and subNavLayoutThree at the end, must exist for
      // bind to succeed, though neither is kept.
      id = R.id.subNavLayoutTwo;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.subNavImageButtonOne;
      ImageButton imageButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonOne == null) {
        break missingId;
      }

      id = R.id.subNavImageButtonTwo;
      ImageButton imageButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonTwo == null) {
        break missingId;
      }

      id = R.id.subNavImageButtonThree;
      ImageButton imageButtonThree = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonThree == null) {
        break missingId;
      }

      id = R.id.subNavTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This id is checked last, so it is reported only when the eight earlier ids all resolve.
      id = R.id.subNavLayoutThree;
      LinearLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      return new ViewTopSubNavigationBarBinding((RelativeLayout) rootView, backButton, layoutOne,
          buttonOne, buttonTwo, layoutTwo, imageButtonOne, imageButtonTwo, imageButtonThree, title,
          layoutThree);
    }
    // Reached only through a break. The message names the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
