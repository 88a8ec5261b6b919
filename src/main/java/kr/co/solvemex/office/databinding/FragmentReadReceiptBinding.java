/*
 * Gives a read receipt screen typed references to the views of its layout, so it does no lookups
 * of its own. Either inflate overload builds the layout and passes the root to bind. bind finds
 * each required child by id and wraps the included navigation bar in its own binding. It returns a
 * binding only when every child is present, and otherwise throws with the name of the missing id.
 * The fields are final and set once, so a binding stays tied to the single view tree it came from.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 수신 확인 화면: 메일 설명, 수신자, 전체 발송 취소, 수신 확인 목록.
 */
public final class FragmentReadReceiptBinding implements ViewBinding {

  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not a plain view but the nested binding built from the child found under
   * R.id.view_top_sub_navigation_bar.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvMailDescription;

  @NonNull
  public final TextView tvCloseAction;

  @NonNull
  public final TextView tvRecipients;

  @NonNull
  public final RecyclerView readReceiptRecyclerView;

  /**
   * This constructor is public, so a binding can also be made from views the caller already holds,
   * without the presence checks that bind performs.
   */
  public FragmentReadReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding viewTopSubNavigationBar, @NonNull ImageView ivBack,
      @NonNull TextView tvMailDescription, @NonNull TextView tvCloseAction,
      @NonNull TextView tvRecipients, @NonNull RecyclerView readReceiptRecyclerView) {
    this.rootView = rootView;
    this.viewTopSubNavigationBar = viewTopSubNavigationBar;
    this.ivBack = ivBack;
    this.tvMailDescription = tvMailDescription;
    this.tvCloseAction = tvCloseAction;
    this.tvRecipients = tvRecipients;
    this.readReceiptRecyclerView = readReceiptRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater take layout params from parent
    // without attaching yet. Calling with attachToParent true and a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_read_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadReceiptBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.view_top_sub_navigation_bar;
      View viewTopSubNavigationBarView = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSubNavigationBarView == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method at once, before the remaining
      // children are looked up.
      ViewTopSubNavigationBarBinding viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(viewTopSubNavigationBarView);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_mail_description;
      TextView tvMailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMailDescription == null) {
        break missingId;
      }

      id = R.id.tv_close_action;
      TextView tvCloseAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseAction == null) {
        break missingId;
      }

      id = R.id.tv_recipients;
      TextView tvRecipients = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipients == null) {
        break missingId;
      }

      id = R.id.read_receipt_recycler_view;
      RecyclerView readReceiptRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (readReceiptRecyclerView == null) {
        break missingId;
      }

      return new FragmentReadReceiptBinding((LinearLayout) rootView, viewTopSubNavigationBar,
          ivBack, tvMailDescription, tvCloseAction, tvRecipients, readReceiptRecyclerView);
    }
    // Example: if only tv_close_action is missing, the three earlier lookups succeed and id stays
    // at R.id.tv_close_action. The exception message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
