/*
 * Binds a receipt confirmation row with an address text, a status text and a cancel control. bind
 * looks up the children address first, then status, then cancel, and throws naming the first one
 * missing. The constructor is public, so a binding can also be assembled directly from views.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 수신 확인 한 줄: 받는 주소, 상태, 발송 취소 버튼.
 */
public final class ItemReceiptConfirmBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * A TextView, not a Button, so the lookup in bind accepts a text view with this id.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView emailText;

  /**
   * Takes its arguments in a different order than bind finds them: cancel, status, then address.
   * Unlike bind, it does no lookup or null check.
   */
  public ItemReceiptConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView statusText, @NonNull TextView emailText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.statusText = statusText;
    this.emailText = emailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceiptConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceiptConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the row itself; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_receipt_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceiptConfirmBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.email_text;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The arguments are reordered here to match the constructor, not the lookup order.
      return new ItemReceiptConfirmBinding((LinearLayout) rootView, cancelButton, statusText,
          emailText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
