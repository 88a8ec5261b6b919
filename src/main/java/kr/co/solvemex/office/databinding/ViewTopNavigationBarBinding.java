/*
 * Binds the top navigation bar: a RelativeLayout root holding a logo, a custom check box,
 * AppCompat and image buttons, nested layouts, title and subtitle texts, and a search field. bind
 * is the only factory: it casts the root, resolves twenty-nine child ids in a fixed order, throws
 * naming the first one missing, and passes everything positionally to the constructor. The
 * constructor keeps twenty-eight of those children, does not store innerLayout or the root-valued
 * layoutOne argument, and looks up topNaviBottomArrow on its own.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.ui.views.ItemCheckBox;

/**
 * Binding for the top navigation bar. It stores 27 child views plus the root. layoutTwo and
 * innerLayout are required but not stored.
 */
public final class ViewTopNavigationBarBinding implements ViewBinding {
  /**
   * This is the same object that bind passes as the layoutOne argument, and it is what getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView logo;

  /**
   * Filled from R.id.navCheckBox with an ItemCheckBox from the ui.views package.
   */
  @NonNull
  public final ItemCheckBox checkBox;

  @NonNull
  public final AppCompatButton buttonOne;

  @NonNull
  public final AppCompatButton buttonTwo;

  @NonNull
  public final AppCompatButton buttonThree;

  @NonNull
  public final ImageButton imageButtonOne;

  @NonNull
  public final ImageButton imageButtonTwo;

  @NonNull
  public final ImageButton imageButtonThree;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout layoutThree;

  @NonNull
  public final ImageButton imageButtonFour;

  @NonNull
  public final ImageButton imageButtonFive;

  @NonNull
  public final ImageButton imageButtonSix;

  @NonNull
  public final ImageButton imageButtonSeven;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final AppCompatButton buttonFour;

  @NonNull
  public final AppCompatButton buttonFive;

  @NonNull
  public final ImageButton imageButtonEight;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final RelativeLayout layoutFive;

  @NonNull
  public final ConstraintLayout layoutSix;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageButton topNaviRightBtn0;

  @NonNull
  public final ImageButton topNaviRightBtn1;

  @NonNull
  public final ImageButton topNaviProfileButton;

  @NonNull
  public final ImageButton topNaviActionButton;

  /**
   * layoutTwo is required by bind and stored here. The innerLayout that follows it in the argument
   * list is required too but not kept.
   */
  @NonNull
  public final RelativeLayout layoutTwo;

  /** The arrow beside the subtitle that tells the title opens a picker; hidden by default. */
  @NonNull
  public final ImageView topNaviBottomArrow;

  /**
   * Takes thirty-one arguments in the order bind resolves them, not the order of the fields. Many
   * neighbours share a type, such as the twelve ImageButtons and five AppCompatButtons, so a
   * misplaced argument compiles and lands in the wrong field.
   */
  public ViewTopNavigationBarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutOne, @NonNull ImageView logo, @NonNull ItemCheckBox checkBox,
      @NonNull AppCompatButton buttonOne, @NonNull AppCompatButton buttonTwo,
      @NonNull AppCompatButton buttonThree, @NonNull ImageButton imageButtonOne,
      @NonNull ImageButton imageButtonTwo, @NonNull ImageButton imageButtonThree,
      @NonNull RelativeLayout layoutOne2, @NonNull TextView title,
      @NonNull RelativeLayout layoutTwo, @NonNull RelativeLayout innerLayout,
      @NonNull RelativeLayout layoutThree,
      @NonNull ImageButton imageButtonFour, @NonNull ImageButton imageButtonFive,
      @NonNull ImageButton imageButtonSix, @NonNull ImageButton imageButtonSeven,
      @NonNull LinearLayout layoutFour, @NonNull AppCompatButton buttonFour,
      @NonNull AppCompatButton buttonFive, @NonNull ImageButton imageButtonEight,
      @NonNull EditText searchField, @NonNull RelativeLayout layoutFive,
      @NonNull ConstraintLayout layoutSix, @NonNull TextView subtitle,
      @NonNull ImageButton topNaviRightBtn0, @NonNull ImageButton topNaviRightBtn1,
      @NonNull ImageButton topNaviProfileButton, @NonNull ImageButton topNaviActionButton) {
    // These are plain reference copies with no checks, so a direct caller passing null leaves a
    // null field.
    this.rootView = rootView;
    this.logo = logo;
    this.checkBox = checkBox;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.imageButtonOne = imageButtonOne;
    this.imageButtonTwo = imageButtonTwo;
    this.imageButtonThree = imageButtonThree;
    // The field takes the looked-up child layoutOne2. The second constructor argument, which bind
    // fills with the root itself, is not stored.
    this.layoutOne = layoutOne2;
    this.title = title;
    this.layoutThree = layoutThree;
    this.imageButtonFour = imageButtonFour;
    this.imageButtonFive = imageButtonFive;
    this.imageButtonSix = imageButtonSix;
    this.imageButtonSeven = imageButtonSeven;
    this.layoutFour = layoutFour;
    this.buttonFour = buttonFour;
    this.buttonFive = buttonFive;
    this.imageButtonEight = imageButtonEight;
    this.searchField = searchField;
    this.layoutFive = layoutFive;
    this.layoutSix = layoutSix;
    this.subtitle = subtitle;
    this.topNaviRightBtn0 = topNaviRightBtn0;
    this.topNaviRightBtn1 = topNaviRightBtn1;
    this.topNaviProfileButton = topNaviProfileButton;
    this.topNaviActionButton = topNaviActionButton;
    this.layoutTwo = layoutTwo;
    // Unlike every other child, this one is found with View.findViewById on the root, which can
    // also match the root itself, and bind does not require it. A layout without
    // R.id.topNaviBottomArrow leaves this field null instead of throwing.
    this.topNaviBottomArrow = rootView.findViewById(R.id.topNaviBottomArrow);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Children are searched among the root's descendants only, never the root itself. With several
   * children missing, the one earliest in the order below is reported.
   */
  @NonNull
  public static ViewTopNavigationBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Casting first means a root of any other type throws ClassCastException before a single id
      // is checked, whereas the other bindings here cast last.
      RelativeLayout layoutOne = (RelativeLayout) rootView;

      // logo is checked first, so an empty RelativeLayout root reports logo as missing.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The id navCheckBox feeds the checkBox field. A view there that is not an ItemCheckBox
      // throws ClassCastException at this assignment.
      id = R.id.navCheckBox;
      ItemCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.buttonOne;
      AppCompatButton buttonOne = ViewBindings.findChildViewById(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.buttonTwo;
      AppCompatButton buttonTwo = ViewBindings.findChildViewById(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.buttonThree;
      AppCompatButton buttonThree = ViewBindings.findChildViewById(rootView, id);
      if (buttonThree == null) {
        break missingId;
      }

      id = R.id.imageButtonOne;
      ImageButton imageButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonOne == null) {
        break missingId;
      }

      id = R.id.imageButtonTwo;
      ImageButton imageButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonTwo == null) {
        break missingId;
      }

      id = R.id.imageButtonThree;
      ImageButton imageButtonThree = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonThree == null) {
        break missingId;
      }

      // This id is a child under the root, distinct from the root cast above, and it becomes the
      // layoutOne field.
      id = R.id.layoutOne;
      RelativeLayout layoutOne2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.layoutTwo;
      RelativeLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      // innerLayout must exist for bind to succeed, although the constructor does not store it.
      id = R.id.innerLayout;
      RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      id = R.id.layoutThree;
      RelativeLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.imageButtonFour;
      ImageButton imageButtonFour = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFour == null) {
        break missingId;
      }

      id = R.id.imageButtonFive;
      ImageButton imageButtonFive = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFive == null) {
        break missingId;
      }

      id = R.id.imageButtonSix;
      ImageButton imageButtonSix = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSix == null) {
        break missingId;
      }

      id = R.id.imageButtonSeven;
      ImageButton imageButtonSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonSeven == null) {
        break missingId;
      }

      id = R.id.layoutFour;
      LinearLayout layoutFour = ViewBindings.findChildViewById(rootView, id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.buttonFour;
      AppCompatButton buttonFour = ViewBindings.findChildViewById(rootView, id);
      if (buttonFour == null) {
        break missingId;
      }

      id = R.id.buttonFive;
      AppCompatButton buttonFive = ViewBindings.findChildViewById(rootView, id);
      if (buttonFive == null) {
        break missingId;
      }

      id = R.id.imageButtonEight;
      ImageButton imageButtonEight = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonEight == null) {
        break missingId;
      }

      id = R.id.searchField;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // Another RelativeLayout slot. layoutOne2, layoutTwo, innerLayout, layoutThree and
      // layoutFive are all RelativeLayouts, so the constructor cannot tell them apart by type.
      id = R.id.layoutFive;
      RelativeLayout layoutFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.layoutSix;
      // The containers here mix RelativeLayouts, the LinearLayout layoutFour and this
      // ConstraintLayout. Each lookup's declared type must match the view's actual class or one of
      // its supertypes, or the assignment throws ClassCastException.
      ConstraintLayout layoutSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutSix == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The four topNavi buttons are the last lookups, so they are reported missing only after all
      // earlier ids have resolved.
      id = R.id.topNaviRightBtn0;
      ImageButton topNaviRightBtn0 = ViewBindings.findChildViewById(rootView, id);
      if (topNaviRightBtn0 == null) {
        break missingId;
      }

      id = R.id.topNaviRightBtn1;
      ImageButton topNaviRightBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (topNaviRightBtn1 == null) {
        break missingId;
      }

      id = R.id.topNaviProfileButton;
      ImageButton topNaviProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (topNaviProfileButton == null) {
        break missingId;
      }

      id = R.id.topNaviActionButton;
      ImageButton topNaviActionButton = ViewBindings.findChildViewById(rootView, id);
      if (topNaviActionButton == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as the layoutOne argument, because
      // layoutOne was set to the cast root above. The child found under R.id.layoutOne travels as
      // layoutOne2.
      return new ViewTopNavigationBarBinding((RelativeLayout) rootView, layoutOne, logo, checkBox,
          buttonOne, buttonTwo, buttonThree, imageButtonOne, imageButtonTwo, imageButtonThree,
          layoutOne2, title, layoutTwo, innerLayout, layoutThree, imageButtonFour, imageButtonFive,
          imageButtonSix, imageButtonSeven, layoutFour, buttonFour, buttonFive, imageButtonEight,
          searchField, layoutFive, layoutSix, subtitle, topNaviRightBtn0, topNaviRightBtn1,
          topNaviProfileButton, topNaviActionButton);
    }
    // This point is reached only through a break, so id holds the one lookup that failed, and the
    // message carries its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
