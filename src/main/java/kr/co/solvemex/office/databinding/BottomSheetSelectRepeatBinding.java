/*
 * Binds the repeat selection layout, so sheet code reaches its list of repeat kinds, its end
 * options and its date picker as final fields. The inflate methods inflate the layout and always
 * finish in bind, and bind also works on a view inflated elsewhere. bind looks up fourteen child
 * ids in order and builds the private binding only when every one exists. Otherwise it throws,
 * naming the first missing id. The root must be a LinearLayout.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The repeat sheet: the repeat kinds, then the end options (none, a count, a date with its
 * picker).
 */
public final class BottomSheetSelectRepeatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomSheetTitleLayoutBinding titleLayout;

  /**
   * scrollView and contentLayout are kept only as references, yet bind requires them like every
   * other view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout kindOptionLayout;

  /**
   * Nothing in this binding sets the list's adapter or layout manager.
   */
  @NonNull
  public final RecyclerView selectRepeatList;

  @NonNull
  public final LinearLayout selectRepeatDetailLayout;

  @NonNull
  public final TextView noRepeatOption;

  @NonNull
  public final LinearLayout repeatCountOption;

  /**
   * Count input for ending after a number of repeats; its text is neither read nor checked here.
   */
  @NonNull
  public final EditText selectRepeatEndAfterRepeatEdit;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final TextView infiniteRepeatOption;

  @NonNull
  public final LinearLayout dateOptionLayout;

  @NonNull
  public final TextView dateText;

  /**
   * Held as inflated; nothing here sets its date or its limits.
   */
  @NonNull
  public final DatePicker datePicker;

  /**
   * Private, so callers get instances only from bind or inflate, after every view has been found.
   */
  private BottomSheetSelectRepeatBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetTitleLayoutBinding titleLayout,
      @NonNull ScrollView scrollView,
      @NonNull LinearLayout contentLayout,
      @NonNull LinearLayout kindOptionLayout,
      @NonNull RecyclerView selectRepeatList,
      @NonNull LinearLayout selectRepeatDetailLayout,
      @NonNull TextView noRepeatOption,
      @NonNull LinearLayout repeatCountOption,
      @NonNull EditText selectRepeatEndAfterRepeatEdit,
      @NonNull ImageButton clearButton,
      @NonNull TextView infiniteRepeatOption,
      @NonNull LinearLayout dateOptionLayout,
      @NonNull TextView dateText,
      @NonNull DatePicker datePicker) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.kindOptionLayout = kindOptionLayout;
    this.selectRepeatList = selectRepeatList;
    this.selectRepeatDetailLayout = selectRepeatDetailLayout;
    this.noRepeatOption = noRepeatOption;
    this.repeatCountOption = repeatCountOption;
    this.selectRepeatEndAfterRepeatEdit = selectRepeatEndAfterRepeatEdit;
    this.clearButton = clearButton;
    this.infiniteRepeatOption = infiniteRepeatOption;
    this.dateOptionLayout = dateOptionLayout;
    this.dateText = dateText;
    this.datePicker = datePicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new view itself, which bind needs; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.bottom_sheet_select_repeat, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectRepeatBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found; for example,
    // R.id.clearButton if only that view is missing.
    int id;
    missingId: {
      id = R.id.titleLayout;
      // Searches the root's descendants; if an id repeats, the first match in child order wins.
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included title is bound before any other lookup, so the scroll view is searched only
      // after this returns.
      BottomSheetTitleLayoutBinding binding_titleLayout = BottomSheetTitleLayoutBinding.bind(titleLayout);

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.kindOptionLayout;
      LinearLayout kindOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (kindOptionLayout == null) {
        break missingId;
      }

      id = R.id.selectRepeatList;
      RecyclerView selectRepeatList = ViewBindings.findChildViewById(rootView, id);
      if (selectRepeatList == null) {
        break missingId;
      }

      id = R.id.selectRepeatDetailLayout;
      LinearLayout selectRepeatDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectRepeatDetailLayout == null) {
        break missingId;
      }

      id = R.id.noRepeatOption;
      TextView noRepeatOption = ViewBindings.findChildViewById(rootView, id);
      if (noRepeatOption == null) {
        break missingId;
      }

      id = R.id.repeatCountOption;
      LinearLayout repeatCountOption = ViewBindings.findChildViewById(rootView, id);
      if (repeatCountOption == null) {
        break missingId;
      }

      id = R.id.selectRepeatEndAfterRepeatEdit;
      EditText selectRepeatEndAfterRepeatEdit = ViewBindings.findChildViewById(rootView, id);
      if (selectRepeatEndAfterRepeatEdit == null) {
        break missingId;
      }

      id = R.id.clearButton;
      ImageButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.infiniteRepeatOption;
      TextView infiniteRepeatOption = ViewBindings.findChildViewById(rootView, id);
      if (infiniteRepeatOption == null) {
        break missingId;
      }

      id = R.id.dateOptionLayout;
      LinearLayout dateOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateOptionLayout == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new BottomSheetSelectRepeatBinding((LinearLayout) rootView, binding_titleLayout, scrollView, contentLayout, kindOptionLayout, selectRepeatList, selectRepeatDetailLayout, noRepeatOption, repeatCountOption, selectRepeatEndAfterRepeatEdit, clearButton, infiniteRepeatOption, dateOptionLayout, dateText, datePicker);
    }
    // The id left by the failing step becomes its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
