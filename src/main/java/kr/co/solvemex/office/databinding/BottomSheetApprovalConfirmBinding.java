/*
 * Binds the approval confirm sheet's layout to typed fields. inflate builds the views and passes
 * the root to bind, which finds the message input and the user list by id and builds the binding
 * only when both exist. The constructor then looks up confirmButton itself, so bind never checks
 * it, and a layout without that id gives a null confirmButton rather than an exception.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The approval confirm sheet: a message input and the list of users to pick.
 */
public final class BottomSheetApprovalConfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText messageInput;

  @NonNull
  public final RecyclerView userList;

  /** Sends the action with the message; looked up here, it may be missing from older layouts. */
  public final Button confirmButton;

  private BottomSheetApprovalConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull EditText messageInput,
      @NonNull RecyclerView userList) {
    this.rootView = rootView;
    this.messageInput = messageInput;
    this.userList = userList;
    this.confirmButton = rootView.findViewById(R.id.confirmButton);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetApprovalConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetApprovalConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params fitted to it; attaching is done by
    // hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_approval_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetApprovalConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last looked-up id, so breaking out leaves it naming the missing view; a layout
    // without userList throws with that id's resource name.
    missingId: {
      id = R.id.messageInput;
      EditText messageInput = ViewBindings.findChildViewById(rootView, id);
      if (messageInput == null) {
        break missingId;
      }

      id = R.id.userList;
      RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
      if (userList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new BottomSheetApprovalConfirmBinding((LinearLayout) rootView, messageInput, userList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
