/*
 * Gives typed access to the alarm-receiver picker layout: a nested title-bar binding, a
 * receiver-type TextView, a select-all layout with an ItemCheckBox and a TextView, and a
 * RecyclerView of members. inflate builds the tree and passes its root to bind, which looks up the
 * six children in order. Only if all are present does it call the private constructor; otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.ui.views.ItemCheckBox;

/**
 * The alarm receiver picker: title bar, the receiver type, select-all row and the member list.
 */
public final class BottomSheetSelectAlarmReceiverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomSheetTitleLayoutBinding titleLayout;

  @NonNull
  public final TextView receiverTypeText;

  /**
   * selectAllLayout, selectAllCheckBox and selectAllText are each looked up by their own id, so
   * callers reach them directly without walking the view tree.
   */
  @NonNull
  public final LinearLayout selectAllLayout;

  /**
   * An ItemCheckBox from this app. The layout must declare that class or a subclass under
   * selectAllCheckBox, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ItemCheckBox selectAllCheckBox;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final RecyclerView memberList;

  /**
   * Private, so bind is the only source of instances.
   */
  private BottomSheetSelectAlarmReceiverBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetTitleLayoutBinding titleLayout,
      @NonNull TextView receiverTypeText,
      @NonNull LinearLayout selectAllLayout,
      @NonNull ItemCheckBox selectAllCheckBox,
      @NonNull TextView selectAllText,
      @NonNull RecyclerView memberList) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.receiverTypeText = receiverTypeText;
    this.selectAllLayout = selectAllLayout;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectAllText = selectAllText;
    this.memberList = memberList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectAlarmReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectAlarmReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.bottom_sheet_select_alarm_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectAlarmReceiverBinding bind(@NonNull View rootView) {
    int id;
    // The order is title, receiverTypeText, selectAllLayout, selectAllCheckBox, selectAllText,
    // memberList. With only selectAllText and memberList missing, four lookups succeed and the
    // message names selectAllText.
    missingId: {
      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The raw view keeps the name titleLayout, so the nested binding built from it takes the
      // binding_ prefix.
      BottomSheetTitleLayoutBinding binding_titleLayout = BottomSheetTitleLayoutBinding.bind(titleLayout);

      id = R.id.receiverTypeText;
      TextView receiverTypeText = ViewBindings.findChildViewById(rootView, id);
      if (receiverTypeText == null) {
        break missingId;
      }

      id = R.id.selectAllLayout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.selectAllCheckBox;
      ItemCheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      id = R.id.selectAllText;
      TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
      if (selectAllText == null) {
        break missingId;
      }

      id = R.id.memberList;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      // All six children were found. The root must be a LinearLayout for this cast.
      return new BottomSheetSelectAlarmReceiverBinding((LinearLayout) rootView, binding_titleLayout, receiverTypeText, selectAllLayout, selectAllCheckBox, selectAllText, memberList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
