package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import de.hdodenhof.circleimageview.CircleImageView;

import kr.co.solvemex.office.ui.views.ContentWebView;
import kr.co.solvemex.office.ui.views.ItemExpandLayout;
import kr.co.solvemex.office.ui.views.PinchZoomScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the post read screen, built on ConstraintLayout. The fields are final and set
 * only by the constructor.
 */
public final class FragmentPostReadBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final TextView textView1;

    public final EditText editText;

    public final RecyclerView recyclerView1;

    public final ImageButton imageButton;

    public final FrameLayout frameLayout;

    public final ConstraintLayout constraintLayout1;

    public final ContentWebView contentWebView;

    public final TextView textView2;

    public final View view1;

    public final View view2;

    public final View view3;

    public final TextView textView3;

    public final TextView textView4;

    /**
     * Constraint Group; setting its visibility applies to every view it references, so toggling it
     * can override a member view's own visibility.
     */
    public final Group group;

    public final ItemExpandLayout itemExpandLayout;

    public final TextView textView5;

    public final CheckBox checkBox;

    public final LinearLayout linearLayout1;

    public final TextView textView6;

    public final ImageView imageView1;

    public final LinearLayout linearLayout2;

    public final ImageView imageView2;

    public final TextView textView8;

    public final PinchZoomScrollView pinchZoomScrollView;

    /**
     * Swipe refresh container; the content inside it is the scroll target of the pull to refresh
     * gesture.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView textView9;

    public final RecyclerView recyclerView2;

    public final AppCompatButton appCompatButton1;

    public final AppCompatButton appCompatButton2;

    public final AppCompatButton appCompatButton3;

    public final ConstraintLayout constraintLayout4;

    public final TextView textView10;

    public final RecyclerView recyclerView3;

    public final Chip chip1;

    public final Chip chip2;

    /**
     * Group holding chip1 and chip2.
     */
    public final ChipGroup chipGroup;

    public final TextView textView11;

    public final TextView textView12;

    public final TextView textView13;

    public final TextView textView14;

    public final TextView textView15;

    /**
     * Round image view from the circleimageview library.
     */
    public final CircleImageView circleImageView;

    public final ViewTopSubNavigationBarBinding topSubNavigationBarBinding;

    /**
     * Arguments bind by position, and many share a type, including several ConstraintLayout,
     * AppCompatButton and TextView arguments. Swapping two of them compiles but binds the wrong
     * views.
     */
    public FragmentPostReadBinding(ConstraintLayout rootLayout, Barrier barrier1, TextView textView1, EditText editText, RecyclerView recyclerView1, ImageButton imageButton, FrameLayout frameLayout, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, ContentWebView contentWebView, TextView textView2, View view1, View view2, View view3, TextView textView3, TextView textView4, Group group, ItemExpandLayout itemExpandLayout, TextView textView5, CheckBox checkBox, LinearLayout linearLayout1, TextView textView6, ImageView imageView1, LinearLayout linearLayout2, ImageView imageView2, TextView textView7, ConstraintLayout constraintLayout3, TextView textView8, PinchZoomScrollView pinchZoomScrollView, SwipeRefreshLayout swipeRefreshLayout, TextView textView9, RecyclerView recyclerView2, AppCompatButton appCompatButton1, AppCompatButton appCompatButton2, Guideline guideline, AppCompatButton appCompatButton3, ConstraintLayout constraintLayout4, TextView textView10, ImageView imageView3, RecyclerView recyclerView3, Chip chip1, Chip chip2, ChipGroup chipGroup, TextView textView11, TextView textView12, Barrier barrier2, TextView textView13, TextView textView14, TextView textView15, CircleImageView circleImageView, ViewTopSubNavigationBarBinding topSubNavigationBarBinding) {
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.editText = editText;
        this.recyclerView1 = recyclerView1;
        this.imageButton = imageButton;
        this.frameLayout = frameLayout;
        this.constraintLayout1 = constraintLayout1;
        this.contentWebView = contentWebView;
        this.textView2 = textView2;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.group = group;
        this.itemExpandLayout = itemExpandLayout;
        this.textView5 = textView5;
        this.checkBox = checkBox;
        this.linearLayout1 = linearLayout1;
        this.textView6 = textView6;
        this.imageView1 = imageView1;
        this.linearLayout2 = linearLayout2;
        this.imageView2 = imageView2;
        this.textView8 = textView8;
        this.pinchZoomScrollView = pinchZoomScrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView9 = textView9;
        this.recyclerView2 = recyclerView2;
        this.appCompatButton1 = appCompatButton1;
        this.appCompatButton2 = appCompatButton2;
        this.appCompatButton3 = appCompatButton3;
        this.constraintLayout4 = constraintLayout4;
        this.textView10 = textView10;
        this.recyclerView3 = recyclerView3;
        this.chip1 = chip1;
        this.chip2 = chip2;
        this.chipGroup = chipGroup;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.circleImageView = circleImageView;
        this.topSubNavigationBarBinding = topSubNavigationBarBinding;
    }

    /**
     * Returns rootLayout, the ConstraintLayout passed in first.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

}
