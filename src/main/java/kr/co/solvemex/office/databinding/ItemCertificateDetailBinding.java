/*
 * Binds the item_certificate_detail layout: a LinearLayout root with a sectionTitle text, an
 * itemLayout container, and titleText and contentText views. bind looks all four children up by id
 * in that order. The private constructor is reached only after every lookup succeeds, so each
 * binding holds both the section title and the item views; the code here sets no visibility or
 * text. inflate is the usual entry point, creating the tree and delegating to bind.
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
 * A certificate detail row: a section title, or a title with its content.
 */
public final class ItemCertificateDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  private ItemCertificateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sectionTitle,
      @NonNull LinearLayout itemLayout,
      @NonNull TextView titleText,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
    this.itemLayout = itemLayout;
    this.titleText = titleText;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached with default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false so the inflater returns the layout root; addView below does the
    // attaching when requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_certificate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // itemLayout is found through the root like the text views, so bind succeeds whether or not
      // it contains titleText or contentText.
      id = R.id.itemLayout;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root throws ClassCastException.
      return new ItemCertificateDetailBinding((LinearLayout) rootView, sectionTitle, itemLayout, titleText, contentText);
    }
    // id still holds the first missing child and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
