/*
 * Binds the vacation request detail layout to fifteen typed fields. They are the root, the header
 * bar, the detail list, and the attachment group with its checkbox, count, date and save-all
 * texts. Then come an ItemExpandLayout, and for the approval line its divider, info row, info and
 * next-approver buttons, expand image and list. Both inflate methods end in bind. bind finds the
 * fourteen children in declaration order, wraps the header in its own binding and throws a
 * NullPointerException with the first id it cannot find. The constructor is private, so bind is
 * the only way to obtain an instance.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * The vacation request detail: navigation bar, the request items, the attachments and the approval
 * line.
 */
public final class FragmentVacationDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the binding made from the view with id header, not that view itself.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding header;

  @NonNull
  public final RecyclerView detailRecycler;

  /**
   * A ConstraintLayout Group; bind requires it like any other child.
   */
  @NonNull
  public final Group vacationDetailFileGroup;

  /**
   * Typed CheckBox despite its name; the view under attachList must be a CheckBox for bind to
   * succeed.
   */
  @NonNull
  public final CheckBox attachList;

  @NonNull
  public final TextView vacationDetailFileCount;

  @NonNull
  public final TextView vacationDetailFileDate;

  @NonNull
  public final TextView vacationDetailFileAllSave;

  /**
   * The app's own ItemExpandLayout class; the view under this id must be that class or a subclass.
   */
  @NonNull
  public final ItemExpandLayout itemExpandLayout;

  /**
   * Held as a plain View, so bind accepts a widget of any class for this id.
   */
  @NonNull
  public final View vacationDetailApprovalLineDivider;

  @NonNull
  public final LinearLayout approvalInfo;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final ImageButton nextApprover;

  @NonNull
  public final ImageView vacationDetailApprovalLineExpand;

  @NonNull
  public final RecyclerView approvalList;

  /**
   * Takes the views in the same order bind finds them; all are stored as given.
   */
  private FragmentVacationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding header,
      @NonNull RecyclerView detailRecycler,
      @NonNull Group vacationDetailFileGroup,
      @NonNull CheckBox attachList,
      @NonNull TextView vacationDetailFileCount,
      @NonNull TextView vacationDetailFileDate,
      @NonNull TextView vacationDetailFileAllSave,
      @NonNull ItemExpandLayout itemExpandLayout,
      @NonNull View vacationDetailApprovalLineDivider,
      @NonNull LinearLayout approvalInfo,
      @NonNull ImageButton infoButton,
      @NonNull ImageButton nextApprover,
      @NonNull ImageView vacationDetailApprovalLineExpand,
      @NonNull RecyclerView approvalList) {
    this.rootView = rootView;
    this.header = header;
    this.detailRecycler = detailRecycler;
    this.vacationDetailFileGroup = vacationDetailFileGroup;
    this.attachList = attachList;
    this.vacationDetailFileCount = vacationDetailFileCount;
    this.vacationDetailFileDate = vacationDetailFileDate;
    this.vacationDetailFileAllSave = vacationDetailFileAllSave;
    this.itemExpandLayout = itemExpandLayout;
    this.vacationDetailApprovalLineDivider = vacationDetailApprovalLineDivider;
    this.approvalInfo = approvalInfo;
    this.infoButton = infoButton;
    this.nextApprover = nextApprover;
    this.vacationDetailApprovalLineExpand = vacationDetailApprovalLineExpand;
    this.approvalList = approvalList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVacationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout params. When attachToParent is true, parent must
   * be non-null, since the root is then added with addView.
   */
  @NonNull
  public static FragmentVacationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vacation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVacationDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so a missing header is reported before any other absent view.
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(header);

      id = R.id.detailRecycler;
      RecyclerView detailRecycler = ViewBindings.findChildViewById(rootView, id);
      if (detailRecycler == null) {
        break missingId;
      }

      // findChildViewById returns the view cast to the declared type, so a class mismatch shows up
      // as a ClassCastException at this assignment, not as a missing id.
      id = R.id.vacationDetailFileGroup;
      Group vacationDetailFileGroup = ViewBindings.findChildViewById(rootView, id);
      if (vacationDetailFileGroup == null) {
        break missingId;
      }

      id = R.id.attachList;
      CheckBox attachList = ViewBindings.findChildViewById(rootView, id);
      if (attachList == null) {
        break missingId;
      }

      id = R.id.vacationDetailFileCount;
      TextView vacationDetailFileCount = ViewBindings.findChildViewById(rootView, id);
      if (vacationDetailFileCount == null) {
        break missingId;
      }

      id = R.id.vacationDetailFileDate;
      TextView vacationDetailFileDate = ViewBindings.findChildViewById(rootView, id);
      if (vacationDetailFileDate == null) {
        break missingId;
      }

      id = R.id.vacationDetailFileAllSave;
      TextView vacationDetailFileAllSave = ViewBindings.findChildViewById(rootView, id);
      if (vacationDetailFileAllSave == null) {
        break missingId;
      }

      id = R.id.itemExpandLayout;
      ItemExpandLayout itemExpandLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemExpandLayout == null) {
        break missingId;
      }

      id = R.id.vacationDetailApprovalLineDivider;
      View vacationDetailApprovalLineDivider = ViewBindings.findChildViewById(rootView, id);
      if (vacationDetailApprovalLineDivider == null) {
        break missingId;
      }

      id = R.id.approvalInfo;
      LinearLayout approvalInfo = ViewBindings.findChildViewById(rootView, id);
      if (approvalInfo == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.nextApprover;
      ImageButton nextApprover = ViewBindings.findChildViewById(rootView, id);
      if (nextApprover == null) {
        break missingId;
      }

      id = R.id.vacationDetailApprovalLineExpand;
      ImageView vacationDetailApprovalLineExpand = ViewBindings.findChildViewById(rootView, id);
      if (vacationDetailApprovalLineExpand == null) {
        break missingId;
      }

      // approvalList is last; it is reported missing only when all thirteen earlier children were
      // found.
      id = R.id.approvalList;
      RecyclerView approvalList = ViewBindings.findChildViewById(rootView, id);
      if (approvalList == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the cast requires the layout root to be
      // a LinearLayout.
      return new FragmentVacationDetailBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, detailRecycler, vacationDetailFileGroup, attachList, vacationDetailFileCount, vacationDetailFileDate, vacationDetailFileAllSave, itemExpandLayout, vacationDetailApprovalLineDivider, approvalInfo, infoButton, nextApprover, vacationDetailApprovalLineExpand, approvalList);
    }
    // id holds the lookup that broke out of the block; getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
