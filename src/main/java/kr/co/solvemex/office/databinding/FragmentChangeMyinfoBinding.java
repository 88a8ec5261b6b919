/*
 * Binds the screen for editing one's own profile, holding every view as a final field. These are a
 * photo area, name, node path and position texts, job and birthday type spinners, phone, email,
 * birthday, address and introduction inputs, and visibility checkboxes. inflate builds the tree
 * and passes it to bind, which finds the 26 required children in a fixed order and then calls the
 * constructor. A missing child ends the lookups with a NullPointerException. The constructor is
 * public and checks nothing, so an instance built directly holds whatever views were passed.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 내 정보 변경 화면: 사진, 소속, 연락처, 생일, 주소, 소개와 각 항목의 공개 여부.
 */
public final class FragmentChangeMyinfoBinding implements ViewBinding {

  /**
   * Comes from the view given to bind and is cast to LinearLayout, so a root of any other type
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the nested bar binding; the raw included view lives only in bind's local
   * navigationBarView.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding navigationBar;

  /**
   * profileLayout and profileImageView are looked up separately from the root, so each must exist
   * somewhere below it regardless of how they are nested.
   */
  @NonNull
  public final FrameLayout profileLayout;

  @NonNull
  public final ImageView profileImageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nodePathText;

  @NonNull
  public final TextView positionText;

  /**
   * Both spinners are only located; no adapter or selection is set on them here.
   */
  @NonNull
  public final Spinner jobSpinner;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final EditText cellEdit;

  /**
   * The checkboxes keep whatever checked state the layout gives them; this class reads and writes
   * none of it.
   */
  @NonNull
  public final CheckBox cellVisibleCheck;

  @NonNull
  public final TextView changeMyInfoEmailDescription;

  /**
   * emailText and emailEdit are both required. A child with visibility gone is still found by id,
   * so hiding one at runtime is fine, but removing it from the layout makes bind throw.
   */
  @NonNull
  public final TextView emailText;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final CheckBox emailVisibleCheck;

  @NonNull
  public final TextView companyNumText;

  @NonNull
  public final CheckBox companyVisibleCheck;

  @NonNull
  public final TextView joinDateText;

  @NonNull
  public final CheckBox joinDateVisibleCheck;

  @NonNull
  public final Spinner birthDayTypeSpinner;

  @NonNull
  public final EditText birthDayEdit;

  @NonNull
  public final CheckBox birthDayVisibleCheck;

  @NonNull
  public final TextView zipCodeText;

  @NonNull
  public final CheckBox addressCheckBox;

  @NonNull
  public final EditText addressEdit;

  @NonNull
  public final EditText introduceEdit;

  @NonNull
  public final CheckBox introVisibleCheck;

  /**
   * No argument is checked here, unlike in bind. Many neighbouring parameters share a type, such
   * as nameText, nodePathText and positionText, so swapping two of them in a call still compiles
   * but binds the wrong views.
   */
  public FragmentChangeMyinfoBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding navigationBar, @NonNull FrameLayout profileLayout,
      @NonNull ImageView profileImageView, @NonNull TextView nameText, @NonNull TextView nodePathText,
      @NonNull TextView positionText, @NonNull Spinner jobSpinner, @NonNull EditText phoneEdit,
      @NonNull EditText cellEdit, @NonNull CheckBox cellVisibleCheck,
      @NonNull TextView changeMyInfoEmailDescription, @NonNull TextView emailText,
      @NonNull EditText emailEdit, @NonNull CheckBox emailVisibleCheck,
      @NonNull TextView companyNumText, @NonNull CheckBox companyVisibleCheck,
      @NonNull TextView joinDateText, @NonNull CheckBox joinDateVisibleCheck,
      @NonNull Spinner birthDayTypeSpinner, @NonNull EditText birthDayEdit,
      @NonNull CheckBox birthDayVisibleCheck, @NonNull TextView zipCodeText,
      @NonNull CheckBox addressCheckBox, @NonNull EditText addressEdit,
      @NonNull EditText introduceEdit, @NonNull CheckBox introVisibleCheck) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.profileLayout = profileLayout;
    this.profileImageView = profileImageView;
    this.nameText = nameText;
    this.nodePathText = nodePathText;
    this.positionText = positionText;
    this.jobSpinner = jobSpinner;
    this.phoneEdit = phoneEdit;
    this.cellEdit = cellEdit;
    this.cellVisibleCheck = cellVisibleCheck;
    this.changeMyInfoEmailDescription = changeMyInfoEmailDescription;
    this.emailText = emailText;
    this.emailEdit = emailEdit;
    this.emailVisibleCheck = emailVisibleCheck;
    this.companyNumText = companyNumText;
    this.companyVisibleCheck = companyVisibleCheck;
    this.joinDateText = joinDateText;
    this.joinDateVisibleCheck = joinDateVisibleCheck;
    this.birthDayTypeSpinner = birthDayTypeSpinner;
    this.birthDayEdit = birthDayEdit;
    this.birthDayVisibleCheck = birthDayVisibleCheck;
    this.zipCodeText = zipCodeText;
    this.addressCheckBox = addressCheckBox;
    this.addressEdit = addressEdit;
    this.introduceEdit = introduceEdit;
    this.introVisibleCheck = introVisibleCheck;
  }

  /**
   * Returns the same LinearLayout as rootView, narrowing ViewBinding's View return type so callers
   * need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeMyinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout attributes are not resolved against a container and
    // the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeMyinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but not attached by inflate, so root is always
    // the inflated view. Attaching happens only through addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_change_myinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeMyinfoBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    // Labeled block: a break jumps past the return to the throw, so the constructor runs only
    // after all 26 lookups succeed.
    missingId: {
      id = R.id.view_top_sub_navigation_bar;
      View navigationBarView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarView == null) {
        break missingId;
      }
      // The nested bind runs here, before profile_layout is checked; an exception from it leaves
      // bind at once.
      ViewTopSubNavigationBarBinding navigationBar = ViewTopSubNavigationBarBinding.bind(navigationBarView);

      id = R.id.profile_layout;
      // findChildViewById returns the type of the variable it is assigned to. If the view with an
      // id is of another class, this assignment throws ClassCastException rather than reaching the
      // missing-id message.
      FrameLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      ImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.node_path_text;
      TextView nodePathText = ViewBindings.findChildViewById(rootView, id);
      if (nodePathText == null) {
        break missingId;
      }

      id = R.id.position_text;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      // Example: if job_spinner and zip_code_text are both absent, the lookups stop at job_spinner
      // and only that id is named; zip_code_text is never checked.
      id = R.id.job_spinner;
      Spinner jobSpinner = ViewBindings.findChildViewById(rootView, id);
      if (jobSpinner == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.cell_edit;
      EditText cellEdit = ViewBindings.findChildViewById(rootView, id);
      if (cellEdit == null) {
        break missingId;
      }

      id = R.id.cell_visible_check;
      CheckBox cellVisibleCheck = ViewBindings.findChildViewById(rootView, id);
      if (cellVisibleCheck == null) {
        break missingId;
      }

      id = R.id.change_my_info_email_description;
      TextView changeMyInfoEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (changeMyInfoEmailDescription == null) {
        break missingId;
      }

      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.email_edit;
      EditText emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.email_visible_check;
      CheckBox emailVisibleCheck = ViewBindings.findChildViewById(rootView, id);
      if (emailVisibleCheck == null) {
        break missingId;
      }

      id = R.id.company_num_text;
      TextView companyNumText = ViewBindings.findChildViewById(rootView, id);
      if (companyNumText == null) {
        break missingId;
      }

      id = R.id.company_visible_check;
      CheckBox companyVisibleCheck = ViewBindings.findChildViewById(rootView, id);
      if (companyVisibleCheck == null) {
        break missingId;
      }

      id = R.id.join_date_text;
      TextView joinDateText = ViewBindings.findChildViewById(rootView, id);
      if (joinDateText == null) {
        break missingId;
      }

      id = R.id.join_date_visible_check;
      CheckBox joinDateVisibleCheck = ViewBindings.findChildViewById(rootView, id);
      if (joinDateVisibleCheck == null) {
        break missingId;
      }

      id = R.id.birth_day_type_spinner;
      Spinner birthDayTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (birthDayTypeSpinner == null) {
        break missingId;
      }

      id = R.id.birth_day_edit;
      EditText birthDayEdit = ViewBindings.findChildViewById(rootView, id);
      if (birthDayEdit == null) {
        break missingId;
      }

      id = R.id.birth_day_visible_check;
      CheckBox birthDayVisibleCheck = ViewBindings.findChildViewById(rootView, id);
      if (birthDayVisibleCheck == null) {
        break missingId;
      }

      id = R.id.zip_code_text;
      TextView zipCodeText = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeText == null) {
        break missingId;
      }

      id = R.id.address_check_box;
      CheckBox addressCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (addressCheckBox == null) {
        break missingId;
      }

      id = R.id.address_edit;
      EditText addressEdit = ViewBindings.findChildViewById(rootView, id);
      if (addressEdit == null) {
        break missingId;
      }

      id = R.id.introduce_edit;
      EditText introduceEdit = ViewBindings.findChildViewById(rootView, id);
      if (introduceEdit == null) {
        break missingId;
      }

      id = R.id.intro_visible_check;
      CheckBox introVisibleCheck = ViewBindings.findChildViewById(rootView, id);
      if (introVisibleCheck == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Because it is positional, adding a
      // view means adding a field, a parameter, a lookup above and an argument here, all in
      // matching positions.
      return new FragmentChangeMyinfoBinding((LinearLayout) rootView, navigationBar, profileLayout,
          profileImageView, nameText, nodePathText, positionText, jobSpinner, phoneEdit, cellEdit,
          cellVisibleCheck, changeMyInfoEmailDescription, emailText, emailEdit, emailVisibleCheck,
          companyNumText, companyVisibleCheck, joinDateText, joinDateVisibleCheck,
          birthDayTypeSpinner, birthDayEdit, birthDayVisibleCheck, zipCodeText, addressCheckBox,
          addressEdit, introduceEdit, introVisibleCheck);
    }
    // getResourceName turns the numeric id into package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
