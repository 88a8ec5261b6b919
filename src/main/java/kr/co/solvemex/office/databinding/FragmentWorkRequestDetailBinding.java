/*
 * Inflates or wraps the work request detail layout and holds a typed reference to each of its
 * views, so callers use fields instead of repeated lookups. Both inflate methods build the view
 * tree and hand its root to bind. bind finds every required child by ID and binds the two included
 * layouts into their own binding objects. Only after all of that succeeds does it call the private
 * constructor. If any view is missing, bind stops at that view and throws with its resource name,
 * so every field of a returned instance is set. The fields are final and never reassigned.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.ui.views.ItemExpandLayout;

/**
 * The work request detail: navigation bar, the title, target user and dates, the request content,
 * the time summary, attachments, comment and the approval line.
 */
public final class FragmentWorkRequestDetailBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; a layout whose root has another type fails with
   * a ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding rather than a view: bind finds the included layout's root by ID and passes it
   * to ViewTopSubNavigationBarBinding.bind, which resolves that layout's own children.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding topSection;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView targetUserName;

  @NonNull
  public final TextView dateName;

  @NonNull
  public final TextView workDate;

  @NonNull
  public final LinearLayout workRequestDetailContentLayout;

  @NonNull
  public final TextView workRequestDetailReasonDescription;

  @NonNull
  public final TextView workRequestDetailReason;

  @NonNull
  public final TextView workRequestDetailRequestDayDescription;

  @NonNull
  public final TextView workRequestDetailRequestDay;

  /**
   * Typed as a plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View workRequestDetailDivider05;

  @NonNull
  public final TextView existingWorkRequestLabel;

  @NonNull
  public final TextView afterWorkLeaveLabel;

  @NonNull
  public final FrameLayout detailContentContainer;

  /**
   * Like topSection, this is a nested binding built from the included view found under this ID.
   */
  @NonNull
  public final ViewWorkTimeVerificationBinding workRequestDetailVerification;

  /**
   * A ConstraintLayout Group holds no children of its own but applies visibility to the views it
   * references, so hiding it hides all of them together.
   */
  @NonNull
  public final Group fileGroup;

  @NonNull
  public final CheckBox toggleSwitch;

  @NonNull
  public final TextView fileCount;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView fileAllSave;

  /**
   * The lookup result is cast to ItemExpandLayout, so the view under this ID must be that class.
   */
  @NonNull
  public final ItemExpandLayout fileList;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final ImageButton approvalLineAdd;

  /**
   * This class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView approvalLineRecycler;

  @NonNull
  public final Button actionButton;

  /**
   * Private: instances come only from bind, which has already checked every argument for null, so
   * this only stores them.
   */
  private FragmentWorkRequestDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding topSection,
      @NonNull TextView title,
      @NonNull TextView targetUserName,
      @NonNull TextView dateName,
      @NonNull TextView workDate,
      @NonNull LinearLayout workRequestDetailContentLayout,
      @NonNull TextView workRequestDetailReasonDescription,
      @NonNull TextView workRequestDetailReason,
      @NonNull TextView workRequestDetailRequestDayDescription,
      @NonNull TextView workRequestDetailRequestDay,
      @NonNull View workRequestDetailDivider05,
      @NonNull TextView existingWorkRequestLabel,
      @NonNull TextView afterWorkLeaveLabel,
      @NonNull FrameLayout detailContentContainer,
      @NonNull ViewWorkTimeVerificationBinding workRequestDetailVerification,
      @NonNull Group fileGroup,
      @NonNull CheckBox toggleSwitch,
      @NonNull TextView fileCount,
      @NonNull TextView dateText,
      @NonNull TextView fileAllSave,
      @NonNull ItemExpandLayout fileList,
      @NonNull TextView commentText,
      @NonNull ImageView expandIcon,
      @NonNull ImageButton approvalLineAdd,
      @NonNull RecyclerView approvalLineRecycler,
      @NonNull Button actionButton) {
    this.rootView = rootView;
    this.topSection = topSection;
    this.title = title;
    this.targetUserName = targetUserName;
    this.dateName = dateName;
    this.workDate = workDate;
    this.workRequestDetailContentLayout = workRequestDetailContentLayout;
    this.workRequestDetailReasonDescription = workRequestDetailReasonDescription;
    this.workRequestDetailReason = workRequestDetailReason;
    this.workRequestDetailRequestDayDescription = workRequestDetailRequestDayDescription;
    this.workRequestDetailRequestDay = workRequestDetailRequestDay;
    this.workRequestDetailDivider05 = workRequestDetailDivider05;
    this.existingWorkRequestLabel = existingWorkRequestLabel;
    this.afterWorkLeaveLabel = afterWorkLeaveLabel;
    this.detailContentContainer = detailContentContainer;
    this.workRequestDetailVerification = workRequestDetailVerification;
    this.fileGroup = fileGroup;
    this.toggleSwitch = toggleSwitch;
    this.fileCount = fileCount;
    this.dateText = dateText;
    this.fileAllSave = fileAllSave;
    this.fileList = fileList;
    this.commentText = commentText;
    this.expandIcon = expandIcon;
    this.approvalLineAdd = approvalLineAdd;
    this.approvalLineRecycler = approvalLineRecycler;
    this.actionButton = actionButton;
  }

  /**
   * Returns the view bind was given, typed as LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the layout_ attributes of the layout's root produce no layout
   * params; the container the view is later added to must supply them.
   */
  @NonNull
  public static FragmentWorkRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater with attach always false, so it only supplies layout params
   * for the root. parent must be non-null when attachToParent is true, since addView is called on
   * it directly.
   */
  @NonNull
  public static FragmentWorkRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work_request_detail, parent, false);
    // Attaching after inflation keeps root as the inflated layout itself. If the inflater attached
    // it, inflate would return parent instead, and bind would receive the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and returns a binding only when
   * all are found; rootView must be the root of this layout.
   */
  @NonNull
  public static FragmentWorkRequestDetailBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; each step sets it before its lookup, so when a step breaks out
    // it still names the missing view.
    int id;
    // Labelled block: every null check breaks out of it, skipping the constructor and falling
    // through to the throw below. The first missing view in this order is the one reported; if
    // title and workDate were both missing, the message names only title.
    missingId: {
      id = R.id.topSection;
      // findChildViewById searches the descendants of rootView, not rootView itself. Each result
      // is cast to the variable's type, so a view of another class under an ID fails with a
      // ClassCastException rather than the missing-ID exception.
      View topSection = ViewBindings.findChildViewById(rootView, id);
      if (topSection == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, so a view missing inside the
      // navigation bar layout throws from that binding before any ID below is checked.
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(topSection);

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.targetUserName;
      TextView targetUserName = ViewBindings.findChildViewById(rootView, id);
      if (targetUserName == null) {
        break missingId;
      }

      id = R.id.dateName;
      TextView dateName = ViewBindings.findChildViewById(rootView, id);
      if (dateName == null) {
        break missingId;
      }

      id = R.id.workDate;
      TextView workDate = ViewBindings.findChildViewById(rootView, id);
      if (workDate == null) {
        break missingId;
      }

      id = R.id.workRequestDetailContentLayout;
      LinearLayout workRequestDetailContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (workRequestDetailContentLayout == null) {
        break missingId;
      }

      id = R.id.workRequestDetailReasonDescription;
      TextView workRequestDetailReasonDescription = ViewBindings.findChildViewById(rootView, id);
      if (workRequestDetailReasonDescription == null) {
        break missingId;
      }

      id = R.id.workRequestDetailReason;
      TextView workRequestDetailReason = ViewBindings.findChildViewById(rootView, id);
      if (workRequestDetailReason == null) {
        break missingId;
      }

      id = R.id.workRequestDetailRequestDayDescription;
      TextView workRequestDetailRequestDayDescription = ViewBindings.findChildViewById(rootView, id);
      if (workRequestDetailRequestDayDescription == null) {
        break missingId;
      }

      id = R.id.workRequestDetailRequestDay;
      TextView workRequestDetailRequestDay = ViewBindings.findChildViewById(rootView, id);
      if (workRequestDetailRequestDay == null) {
        break missingId;
      }

      id = R.id.workRequestDetailDivider05;
      View workRequestDetailDivider05 = ViewBindings.findChildViewById(rootView, id);
      if (workRequestDetailDivider05 == null) {
        break missingId;
      }

      id = R.id.existingWorkRequestLabel;
      TextView existingWorkRequestLabel = ViewBindings.findChildViewById(rootView, id);
      if (existingWorkRequestLabel == null) {
        break missingId;
      }

      id = R.id.afterWorkLeaveLabel;
      TextView afterWorkLeaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (afterWorkLeaveLabel == null) {
        break missingId;
      }

      id = R.id.detailContentContainer;
      FrameLayout detailContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContentContainer == null) {
        break missingId;
      }

      id = R.id.workRequestDetailVerification;
      View workRequestDetailVerification = ViewBindings.findChildViewById(rootView, id);
      if (workRequestDetailVerification == null) {
        break missingId;
      }
      // As with topSection, a view missing inside the verification layout throws from its own bind
      // before fileGroup and the views after it are checked.
      ViewWorkTimeVerificationBinding binding_workRequestDetailVerification = ViewWorkTimeVerificationBinding.bind(workRequestDetailVerification);

      id = R.id.fileGroup;
      Group fileGroup = ViewBindings.findChildViewById(rootView, id);
      if (fileGroup == null) {
        break missingId;
      }

      id = R.id.toggleSwitch;
      CheckBox toggleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.fileCount;
      TextView fileCount = ViewBindings.findChildViewById(rootView, id);
      if (fileCount == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.fileAllSave;
      TextView fileAllSave = ViewBindings.findChildViewById(rootView, id);
      if (fileAllSave == null) {
        break missingId;
      }

      id = R.id.fileList;
      ItemExpandLayout fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = R.id.commentText;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.approvalLineAdd;
      ImageButton approvalLineAdd = ViewBindings.findChildViewById(rootView, id);
      if (approvalLineAdd == null) {
        break missingId;
      }

      id = R.id.approvalLineRecycler;
      RecyclerView approvalLineRecycler = ViewBindings.findChildViewById(rootView, id);
      if (approvalLineRecycler == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView fails if the layout's root
      // is not a LinearLayout.
      return new FragmentWorkRequestDetailBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, title, targetUserName, dateName, workDate, workRequestDetailContentLayout, workRequestDetailReasonDescription, workRequestDetailReason, workRequestDetailRequestDayDescription, workRequestDetailRequestDay, workRequestDetailDivider05, existingWorkRequestLabel, afterWorkLeaveLabel, detailContentContainer, binding_workRequestDetailVerification, fileGroup, toggleSwitch, fileCount, dateText, fileAllSave, fileList, commentText, expandIcon, approvalLineAdd, approvalLineRecycler, actionButton);
    }
    // Converts the numeric ID left in id into its resource name in package:id/name form, so the
    // message names the view; for example, it ends in id/actionButton when only the last lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and of both inflate methods receive this exception directly; no binding is
    // returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
