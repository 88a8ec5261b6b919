/*
 * Binds the contact add and edit form, holding each part as a final field. The parts are the
 * navigation bar, contact type choice, name, the phone and email base rows, optional birthday, a
 * more section with company fields, addresses, tags, memo, the calendar switch and the action
 * button. inflate creates the tree and hands it to bind, which resolves the 31 required children
 * in a fixed order. bind builds nested bindings for the bar and the two base rows as it goes.
 * Because the constructor is private, every instance has passed all those lookups.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The contact add or edit screen: private or shared type, name, phones, emails, birthday, company
 * details, addresses, tags, memo and calendar sync.
 */
public final class FragmentContactAddBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and cast to LinearLayout, so a different root type fails
   * there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested bar binding; bar views are reached through it, not as fields here.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding includeTopNavigationBar;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RadioGroup rgContactType;

  @NonNull
  public final TextView contactAddLabel;

  @NonNull
  public final EditText etContactName;

  /**
   * llPhone and contactAddPhoneBase are found independently from the root. The binding records
   * only views present when bind ran, so any views added to llPhone afterwards have no field here.
   */
  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final ViewContactAddPhoneBinding contactAddPhoneBase;

  /**
   * Same arrangement as the phone pair: llEmail and the contactAddEmailBase binding are separate
   * lookups, fixed at bind time.
   */
  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final ViewContactAddEmailBinding contactAddEmailBase;

  @NonNull
  public final LinearLayout contactOptionLayout;

  /**
   * btnAddBirthday and btnMore are plain TextViews, so bind only checks that a view with each id
   * exists and is a TextView or subclass.
   */
  @NonNull
  public final TextView btnAddBirthday;

  /**
   * contactAddBirthSpinner gets no adapter here; populating it is left to the caller.
   */
  @NonNull
  public final Spinner contactAddBirthSpinner;

  @NonNull
  public final TextView contactAddBirthText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageButton ibBirthdayDeleteBtn;

  @NonNull
  public final TextView btnMore;

  /**
   * llMore and detailLayout must be in the tree even when hidden. findViewById finds gone views,
   * so hiding is fine, but removing the view makes bind throw.
   */
  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final EditText etCompany;

  @NonNull
  public final EditText etDepartment;

  @NonNull
  public final EditText etGrade;

  @NonNull
  public final EditText etHomepage;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final LinearLayout layoutAddContactTag;

  @NonNull
  public final ImageView ivAddTag;

  @NonNull
  public final LinearLayout tagLayout;

  /**
   * tagContainer and emptyTagView are bound once. Children added to tagContainer afterwards are
   * not fields, and nothing here toggles emptyTagView.
   */
  @NonNull
  public final LinearLayout tagContainer;

  @NonNull
  public final TextView emptyTagView;

  @NonNull
  public final EditText etMemo;

  /**
   * Typed as the appcompat SwitchCompat, so the layout must use that class or a subclass for
   * sbCalendarModify, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat sbCalendarModify;

  @NonNull
  public final Button actionButton;

  /**
   * Parameters are positional and many neighbours share a type, such as the four company EditText
   * fields, so a swapped argument compiles but binds the wrong view.
   */
  private FragmentContactAddBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding includeTopNavigationBar,
      @NonNull LinearLayout contentLayout,
      @NonNull RadioGroup rgContactType,
      @NonNull TextView contactAddLabel,
      @NonNull EditText etContactName,
      @NonNull LinearLayout llPhone,
      @NonNull ViewContactAddPhoneBinding contactAddPhoneBase,
      @NonNull LinearLayout llEmail,
      @NonNull ViewContactAddEmailBinding contactAddEmailBase,
      @NonNull LinearLayout contactOptionLayout,
      @NonNull TextView btnAddBirthday,
      @NonNull Spinner contactAddBirthSpinner,
      @NonNull TextView contactAddBirthText,
      @NonNull TextView dateText,
      @NonNull ImageButton ibBirthdayDeleteBtn,
      @NonNull TextView btnMore,
      @NonNull LinearLayout llMore,
      @NonNull EditText etCompany,
      @NonNull EditText etDepartment,
      @NonNull EditText etGrade,
      @NonNull EditText etHomepage,
      @NonNull LinearLayout llAddress,
      @NonNull LinearLayout detailLayout,
      @NonNull LinearLayout layoutAddContactTag,
      @NonNull ImageView ivAddTag,
      @NonNull LinearLayout tagLayout,
      @NonNull LinearLayout tagContainer,
      @NonNull TextView emptyTagView,
      @NonNull EditText etMemo,
      @NonNull SwitchCompat sbCalendarModify,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.includeTopNavigationBar = includeTopNavigationBar;
    this.contentLayout = contentLayout;
    this.rgContactType = rgContactType;
    this.contactAddLabel = contactAddLabel;
    this.etContactName = etContactName;
    this.llPhone = llPhone;
    this.contactAddPhoneBase = contactAddPhoneBase;
    this.llEmail = llEmail;
    this.contactAddEmailBase = contactAddEmailBase;
    this.contactOptionLayout = contactOptionLayout;
    this.btnAddBirthday = btnAddBirthday;
    this.contactAddBirthSpinner = contactAddBirthSpinner;
    this.contactAddBirthText = contactAddBirthText;
    this.dateText = dateText;
    this.ibBirthdayDeleteBtn = ibBirthdayDeleteBtn;
    this.btnMore = btnMore;
    this.llMore = llMore;
    this.etCompany = etCompany;
    this.etDepartment = etDepartment;
    this.etGrade = etGrade;
    this.etHomepage = etHomepage;
    this.llAddress = llAddress;
    this.detailLayout = detailLayout;
    this.layoutAddContactTag = layoutAddContactTag;
    this.ivAddTag = ivAddTag;
    this.tagLayout = tagLayout;
    this.tagContainer = tagContainer;
    this.emptyTagView = emptyTagView;
    this.etMemo = etMemo;
    this.sbCalendarModify = sbCalendarModify;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object as rootView, typed LinearLayout instead of ViewBinding's View.
    return rootView;
  }

  @NonNull
  public static FragmentContactAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout attributes are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_contact_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactAddBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first absent child and
    // skips the rest. Example: with etGrade and actionButton both absent, the 19 lookups before
    // etGrade succeed and only etGrade is named.
    missingId: {
      // Lookups search beneath rootView, not rootView itself, so none of these ids may be on the
      // root.
      id = R.id.includeTopNavigationBar;
      View includeTopNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTopNavigationBar == null) {
        break missingId;
      }
      // The nested bind runs immediately; an exception from it leaves this method before
      // contentLayout is looked up.
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(includeTopNavigationBar);

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rgContactType;
      // rgContactType is only located; this class selects no radio button, so the checked state is
      // whatever the layout declares.
      RadioGroup rgContactType = ViewBindings.findChildViewById(rootView, id);
      if (rgContactType == null) {
        break missingId;
      }

      id = R.id.contactAddLabel;
      TextView contactAddLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactAddLabel == null) {
        break missingId;
      }

      id = R.id.etContactName;
      EditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.llPhone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.contactAddPhoneBase;
      View contactAddPhoneBase = ViewBindings.findChildViewById(rootView, id);
      if (contactAddPhoneBase == null) {
        break missingId;
      }
      // Built from the base row view only; if this nested bind throws, llEmail and everything
      // after it are never checked.
      ViewContactAddPhoneBinding binding_contactAddPhoneBase = ViewContactAddPhoneBinding.bind(contactAddPhoneBase);

      id = R.id.llEmail;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.contactAddEmailBase;
      View contactAddEmailBase = ViewBindings.findChildViewById(rootView, id);
      if (contactAddEmailBase == null) {
        break missingId;
      }
      ViewContactAddEmailBinding binding_contactAddEmailBase = ViewContactAddEmailBinding.bind(contactAddEmailBase);

      id = R.id.contactOptionLayout;
      LinearLayout contactOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactOptionLayout == null) {
        break missingId;
      }

      id = R.id.btnAddBirthday;
      TextView btnAddBirthday = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBirthday == null) {
        break missingId;
      }

      id = R.id.contactAddBirthSpinner;
      Spinner contactAddBirthSpinner = ViewBindings.findChildViewById(rootView, id);
      if (contactAddBirthSpinner == null) {
        break missingId;
      }

      id = R.id.contactAddBirthText;
      TextView contactAddBirthText = ViewBindings.findChildViewById(rootView, id);
      if (contactAddBirthText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.ibBirthdayDeleteBtn;
      ImageButton ibBirthdayDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (ibBirthdayDeleteBtn == null) {
        break missingId;
      }

      id = R.id.btnMore;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.etCompany;
      EditText etCompany = ViewBindings.findChildViewById(rootView, id);
      if (etCompany == null) {
        break missingId;
      }

      id = R.id.etDepartment;
      EditText etDepartment = ViewBindings.findChildViewById(rootView, id);
      if (etDepartment == null) {
        break missingId;
      }

      id = R.id.etGrade;
      EditText etGrade = ViewBindings.findChildViewById(rootView, id);
      if (etGrade == null) {
        break missingId;
      }

      id = R.id.etHomepage;
      EditText etHomepage = ViewBindings.findChildViewById(rootView, id);
      if (etHomepage == null) {
        break missingId;
      }

      id = R.id.llAddress;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.detailLayout;
      LinearLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.layoutAddContactTag;
      LinearLayout layoutAddContactTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddContactTag == null) {
        break missingId;
      }

      id = R.id.ivAddTag;
      ImageView ivAddTag = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTag == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      LinearLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      LinearLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.emptyTagView;
      TextView emptyTagView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTagView == null) {
        break missingId;
      }

      id = R.id.etMemo;
      EditText etMemo = ViewBindings.findChildViewById(rootView, id);
      if (etMemo == null) {
        break missingId;
      }

      id = R.id.sbCalendarModify;
      SwitchCompat sbCalendarModify = ViewBindings.findChildViewById(rootView, id);
      if (sbCalendarModify == null) {
        break missingId;
      }

      // Last required child; reaching the return below means all 31 lookups and all three nested
      // bindings succeeded.
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Argument order must match the constructor. Adding a view means a field, a parameter, an
      // assignment, a lookup above and an argument here, all in the same position.
      return new FragmentContactAddBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, contentLayout, rgContactType, contactAddLabel, etContactName, llPhone, binding_contactAddPhoneBase, llEmail, binding_contactAddEmailBase, contactOptionLayout, btnAddBirthday, contactAddBirthSpinner, contactAddBirthText, dateText, ibBirthdayDeleteBtn, btnMore, llMore, etCompany, etDepartment, etGrade, etHomepage, llAddress, detailLayout, layoutAddContactTag, ivAddTag, tagLayout, tagContainer, emptyTagView, etMemo, sbCalendarModify, actionButton);
    }
    // Reached only by a break; getResourceName turns the saved id into package:id/name text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
