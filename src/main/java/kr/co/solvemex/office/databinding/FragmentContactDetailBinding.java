/*
 * Holds typed references to the views of the contact detail layout, so callers read fields instead
 * of repeating id lookups. A binding comes either from inflate, which builds
 * R.layout.fragment_contact_detail and then calls bind, or from bind alone on a view tree that
 * already exists. bind finds each of the twenty-seven required children by id in a fixed order. It
 * builds the object only when all of them are present; otherwise it throws and names the first id
 * it could not find. After construction the fields never change, so one binding serves its view
 * tree for as long as that tree lives.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The contact detail screen: name, star, label and company, call/SMS/mail buttons, and rows for
 * phones, emails, tags, addresses, homepage, birthday and memo.
 */
public final class FragmentContactDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the view it is given to LinearLayout, so the layout's
   * top element must be one, and getRoot returns this field.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding built from the included navigation bar view, not the view itself, so the
   * bar's own children are reached through this object.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

  @NonNull
  public final LinearLayout privateBanner;

  @NonNull
  public final TextView editPermissionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CheckBox starCheckBox;

  @NonNull
  public final TextView contactLabel;

  @NonNull
  public final TextView companyText;

  /**
   * contactCall, contactSms and contactMail are RelativeLayout containers, each followed by a
   * TextView field with the same prefix, so the container and its text can be handled separately.
   */
  @NonNull
  public final RelativeLayout contactCall;

  @NonNull
  public final TextView contactCallText;

  @NonNull
  public final RelativeLayout contactSms;

  @NonNull
  public final TextView contactSmsText;

  @NonNull
  public final RelativeLayout contactMail;

  @NonNull
  public final TextView contactMailText;

  /**
   * The row and layout fields for phones, emails, tags, addresses and birthday are separate
   * LinearLayout references, so each can be shown, hidden or filled on its own.
   */
  @NonNull
  public final LinearLayout phoneRow;

  @NonNull
  public final LinearLayout phoneLayout;

  @NonNull
  public final LinearLayout emailRow;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final LinearLayout tagSection;

  @NonNull
  public final LinearLayout tagGroup;

  @NonNull
  public final LinearLayout addressSection;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout homepageRow;

  @NonNull
  public final TextView homepageText;

  @NonNull
  public final LinearLayout birthRow;

  @NonNull
  public final LinearLayout birthLayout;

  @NonNull
  public final LinearLayout memoRow;

  @NonNull
  public final TextView memoText;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The parameter order must match the argument list in bind exactly, because many parameters
   * share a type and a swap would still compile.
   */
  private FragmentContactDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding viewTopSubNavigationBar,
      @NonNull LinearLayout privateBanner,
      @NonNull TextView editPermissionText,
      @NonNull TextView nameText,
      @NonNull CheckBox starCheckBox,
      @NonNull TextView contactLabel,
      @NonNull TextView companyText,
      @NonNull RelativeLayout contactCall,
      @NonNull TextView contactCallText,
      @NonNull RelativeLayout contactSms,
      @NonNull TextView contactSmsText,
      @NonNull RelativeLayout contactMail,
      @NonNull TextView contactMailText,
      @NonNull LinearLayout phoneRow,
      @NonNull LinearLayout phoneLayout,
      @NonNull LinearLayout emailRow,
      @NonNull LinearLayout emailLayout,
      @NonNull LinearLayout tagSection,
      @NonNull LinearLayout tagGroup,
      @NonNull LinearLayout addressSection,
      @NonNull LinearLayout addressLayout,
      @NonNull LinearLayout homepageRow,
      @NonNull TextView homepageText,
      @NonNull LinearLayout birthRow,
      @NonNull LinearLayout birthLayout,
      @NonNull LinearLayout memoRow,
      @NonNull TextView memoText) {
    this.rootView = rootView;
    this.viewTopSubNavigationBar = viewTopSubNavigationBar;
    this.privateBanner = privateBanner;
    this.editPermissionText = editPermissionText;
    this.nameText = nameText;
    this.starCheckBox = starCheckBox;
    this.contactLabel = contactLabel;
    this.companyText = companyText;
    this.contactCall = contactCall;
    this.contactCallText = contactCallText;
    this.contactSms = contactSms;
    this.contactSmsText = contactSmsText;
    this.contactMail = contactMail;
    this.contactMailText = contactMailText;
    this.phoneRow = phoneRow;
    this.phoneLayout = phoneLayout;
    this.emailRow = emailRow;
    this.emailLayout = emailLayout;
    this.tagSection = tagSection;
    this.tagGroup = tagGroup;
    this.addressSection = addressSection;
    this.addressLayout = addressLayout;
    this.homepageRow = homepageRow;
    this.homepageText = homepageText;
    this.birthRow = birthRow;
    this.birthLayout = birthLayout;
    this.memoRow = memoRow;
    this.memoText = memoText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout passed to the constructor, typed as LinearLayout rather than
    // View so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: nothing is attached, and the root's layout parameters from
    // the XML are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because otherwise addView is called on
   * it.
   */
  @NonNull
  public static FragmentContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so inflate returns the layout's own root
    // rather than parent. parent only supplies layout parameters here, and bind receives the
    // layout root it expects.
    View root = inflater.inflate(R.layout.fragment_contact_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose children carry these ids, such as a tree inflated elsewhere; it never
   * inflates anything itself.
   */
  @NonNull
  public static FragmentContactDetailBinding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup tried, so after a break it names the view that was
    // not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the remaining lookups and the constructor.
    missingId: {
      id = R.id.viewTopSubNavigationBar;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when no child has the id.
      View viewTopSubNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSubNavigationBar == null) {
        break missingId;
      }
      // The nested bind gets only the included view, so its own lookups stay within that subtree.
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(viewTopSubNavigationBar);

      id = R.id.privateBanner;
      // The generic return type is cast to LinearLayout at this assignment, so a view of another
      // class under this id throws ClassCastException here instead of taking the missing-id
      // branch.
      LinearLayout privateBanner = ViewBindings.findChildViewById(rootView, id);
      if (privateBanner == null) {
        break missingId;
      }

      id = R.id.editPermissionText;
      TextView editPermissionText = ViewBindings.findChildViewById(rootView, id);
      if (editPermissionText == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported. For example, with both nameText and memoText absent, the message names nameText.
      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.starCheckBox;
      CheckBox starCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (starCheckBox == null) {
        break missingId;
      }

      id = R.id.contactLabel;
      TextView contactLabel = ViewBindings.findChildViewById(rootView, id);
      if (contactLabel == null) {
        break missingId;
      }

      id = R.id.companyText;
      TextView companyText = ViewBindings.findChildViewById(rootView, id);
      if (companyText == null) {
        break missingId;
      }

      id = R.id.contactCall;
      RelativeLayout contactCall = ViewBindings.findChildViewById(rootView, id);
      if (contactCall == null) {
        break missingId;
      }

      id = R.id.contactCallText;
      TextView contactCallText = ViewBindings.findChildViewById(rootView, id);
      if (contactCallText == null) {
        break missingId;
      }

      id = R.id.contactSms;
      RelativeLayout contactSms = ViewBindings.findChildViewById(rootView, id);
      if (contactSms == null) {
        break missingId;
      }

      id = R.id.contactSmsText;
      TextView contactSmsText = ViewBindings.findChildViewById(rootView, id);
      if (contactSmsText == null) {
        break missingId;
      }

      id = R.id.contactMail;
      RelativeLayout contactMail = ViewBindings.findChildViewById(rootView, id);
      if (contactMail == null) {
        break missingId;
      }

      id = R.id.contactMailText;
      TextView contactMailText = ViewBindings.findChildViewById(rootView, id);
      if (contactMailText == null) {
        break missingId;
      }

      id = R.id.phoneRow;
      LinearLayout phoneRow = ViewBindings.findChildViewById(rootView, id);
      if (phoneRow == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      LinearLayout phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.emailRow;
      LinearLayout emailRow = ViewBindings.findChildViewById(rootView, id);
      if (emailRow == null) {
        break missingId;
      }

      id = R.id.emailLayout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.tagSection;
      LinearLayout tagSection = ViewBindings.findChildViewById(rootView, id);
      if (tagSection == null) {
        break missingId;
      }

      id = R.id.tagGroup;
      LinearLayout tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.addressSection;
      LinearLayout addressSection = ViewBindings.findChildViewById(rootView, id);
      if (addressSection == null) {
        break missingId;
      }

      id = R.id.addressLayout;
      LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressLayout == null) {
        break missingId;
      }

      id = R.id.homepageRow;
      LinearLayout homepageRow = ViewBindings.findChildViewById(rootView, id);
      if (homepageRow == null) {
        break missingId;
      }

      id = R.id.homepageText;
      TextView homepageText = ViewBindings.findChildViewById(rootView, id);
      if (homepageText == null) {
        break missingId;
      }

      id = R.id.birthRow;
      LinearLayout birthRow = ViewBindings.findChildViewById(rootView, id);
      if (birthRow == null) {
        break missingId;
      }

      id = R.id.birthLayout;
      LinearLayout birthLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthLayout == null) {
        break missingId;
      }

      id = R.id.memoRow;
      LinearLayout memoRow = ViewBindings.findChildViewById(rootView, id);
      if (memoRow == null) {
        break missingId;
      }

      id = R.id.memoText;
      TextView memoText = ViewBindings.findChildViewById(rootView, id);
      if (memoText == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null. The cast needs rootView to be a
      // LinearLayout; if it is not, a ClassCastException is thrown rather than the missing-id
      // error.
      return new FragmentContactDetailBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, privateBanner, editPermissionText, nameText, starCheckBox, contactLabel, companyText, contactCall, contactCallText, contactSms, contactSmsText, contactMail, contactMailText, phoneRow, phoneLayout, emailRow, emailLayout, tagSection, tagGroup, addressSection, addressLayout, homepageRow, homepageText, birthRow, birthLayout, memoRow, memoText);
    }
    // getResourceName gives the full name of the missing id in package:type/entry form. For
    // example, if only memoText is absent, the name ends in id/memoText.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails here, at bind time, rather than later when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
