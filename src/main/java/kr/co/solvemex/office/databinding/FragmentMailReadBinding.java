/*
 * Holds typed references to the views of the fragment_mail_read layout. inflate builds the layout
 * and hands its root to bind. bind looks up each required child by id in a fixed order and throws
 * a NullPointerException naming the first id it cannot find; otherwise it passes every view to the
 * constructor. Most fields carry generic names that differ from their layout ids, such as
 * checkBox1 for mail_read_star, so bind's assignments are the only record of which id each field
 * comes from. The included navigation bar is wrapped in ViewTopSubNavigationBarBinding.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.ui.views.ContentWebView;
import kr.co.solvemex.office.ui.views.FlowLayout;
import kr.co.solvemex.office.ui.views.ItemExpandLayout;
import kr.co.solvemex.office.ui.views.PinchZoomScrollView;

/**
 * 메일 상세 화면 바인딩
 */
public final class FragmentMailReadBinding implements ViewBinding {

    /**
     * The view bind received as rootView, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout rootLayout;

    /**
     * Bound from id mail_read_content.
     */
    public final LinearLayout linearLayout1;

    /**
     * recyclerView1 is bound from mail_read_attachment_grid and recyclerView2 from
     * mail_read_related_list; the numbers follow lookup order, not the ids.
     */
    public final RecyclerView recyclerView1;

    /**
     * Bound from mail_read_attachment_count.
     */
    public final TextView textView1;

    /**
     * An ItemExpandLayout bound from mail_read_attachment_list; the layout must use that class or
     * a subclass there.
     */
    public final ItemExpandLayout itemExpandLayout;

    /**
     * linearLayout2 is bound from mail_read_attachment_layout, textView2 from
     * mail_read_attachment_action and textView3 from mail_read_attachment_size.
     */
    public final LinearLayout linearLayout2;

    public final TextView textView2;

    public final TextView textView3;

    /**
     * Bound from mail_read_star.
     */
    public final CheckBox checkBox1;

    /**
     * flowLayout1, flowLayout2 and flowLayout3 come from mail_read_from_flow, mail_read_to_flow
     * and mail_read_cc_flow respectively.
     */
    public final FlowLayout flowLayout1;

    public final FlowLayout flowLayout2;

    /**
     * Bound from mail_read_subject.
     */
    public final TextView textView4;

    /**
     * Bound from mail_read_worker_layout; textView5 below comes from mail_read_worker_names.
     */
    public final LinearLayout linearLayout4;

    public final RecyclerView recyclerView2;

    /**
     * Bound from mail_read_detail.
     */
    public final CheckBox checkBox2;

    public final TextView textView5;

    /**
     * linearLayout5 and linearLayout6 come from mail_read_extra_layout1 and
     * mail_read_extra_layout2, and linearLayout7 from mail_read_comment_layout.
     */
    public final LinearLayout linearLayout5;

    public final LinearLayout linearLayout6;

    public final LinearLayout linearLayout7;

    /**
     * Bound from mail_read_date.
     */
    public final TextView textView6;

    /**
     * Bound from mail_read_comment_edit; linearLayout8 comes from mail_read_comment_input and
     * imageButton from mail_read_comment_send.
     */
    public final EditText editText;

    public final LinearLayout linearLayout8;

    /**
     * commentList, commentCount and optionLayout are the fields whose names match their ids
     * exactly.
     */
    public final RecyclerView commentList;

    public final ImageButton imageButton;

    public final TextView commentCount;

    /**
     * Bound from mail_read_scroll_view.
     */
    public final PinchZoomScrollView pinchZoomScrollView;

    public final FlowLayout flowLayout3;

    public final LinearLayout optionLayout;

    /**
     * textView8 and textView10 come from mail_read_option_text1 and mail_read_option_text3, and
     * checkBox3 from mail_read_option_check.
     */
    public final TextView textView8;

    public final CheckBox checkBox3;

    public final TextView textView10;

    /**
     * Bound from mail_read_body.
     */
    public final ContentWebView contentWebView;

    public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

    /**
     * Parameters follow bind's lookup order, with the root first. The constructor does no checks,
     * so direct callers must supply non-null views themselves.
     */
    public FragmentMailReadBinding(LinearLayout rootLayout, LinearLayout linearLayout1, RecyclerView recyclerView1, TextView textView1, ItemExpandLayout itemExpandLayout, LinearLayout linearLayout2, TextView textView2, TextView textView3, CheckBox checkBox1, FlowLayout flowLayout1, FlowLayout flowLayout2, LinearLayout linearLayout3, TextView textView4, LinearLayout linearLayout4, RecyclerView recyclerView2, CheckBox checkBox2, TextView textView5, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, TextView textView6, EditText editText, LinearLayout linearLayout8, RecyclerView commentList, ImageButton imageButton, TextView commentCount, PinchZoomScrollView pinchZoomScrollView, FlowLayout flowLayout3, LinearLayout optionLayout, TextView textView8, TextView textView9, CheckBox checkBox3, TextView textView10, ContentWebView contentWebView, ViewTopSubNavigationBarBinding viewTopSubNavigationBar) {
        this.rootLayout = rootLayout;
        this.linearLayout1 = linearLayout1;
        this.recyclerView1 = recyclerView1;
        this.textView1 = textView1;
        this.itemExpandLayout = itemExpandLayout;
        this.linearLayout2 = linearLayout2;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.checkBox1 = checkBox1;
        this.flowLayout1 = flowLayout1;
        this.flowLayout2 = flowLayout2;
        this.textView4 = textView4;
        this.linearLayout4 = linearLayout4;
        this.recyclerView2 = recyclerView2;
        this.checkBox2 = checkBox2;
        this.textView5 = textView5;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.textView6 = textView6;
        this.editText = editText;
        this.linearLayout8 = linearLayout8;
        this.commentList = commentList;
        this.imageButton = imageButton;
        this.commentCount = commentCount;
        this.pinchZoomScrollView = pinchZoomScrollView;
        this.flowLayout3 = flowLayout3;
        this.optionLayout = optionLayout;
        this.textView8 = textView8;
        this.checkBox3 = checkBox3;
        this.textView10 = textView10;
        this.contentWebView = contentWebView;
        this.viewTopSubNavigationBar = viewTopSubNavigationBar;
    }

    /**
     * Returns the stored root; repeated calls return the same object.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with a null parent, so the layout's root gets no LayoutParams from its layout_
     * attributes until a container supplies them.
     */
    public static FragmentMailReadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToRoot false so LayoutInflater returns the new root rather than parent; if
     * attachToParent is true, the root is added with addView afterwards, and parent must then be
     * non-null.
     */
    public static FragmentMailReadBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mail_read, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any absent required child makes bind throw here, after the root may already have been
        // added to parent.
        return bind(root);
    }

    public static FragmentMailReadBinding bind(View rootView) {
        // The first child that is not found stops the lookups; id then names it.
        int id;
        missingId: {
            // The lookup order decides which id the error names when several are absent;
            // mail_read_content is checked first.
            id = R.id.mail_read_content;
            // The generic result is cast to LinearLayout at this assignment, so a view of another
            // class under this id fails with ClassCastException before the null check.
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }
            id = R.id.mail_read_attachment_grid;
            RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView1 == null) {
                break missingId;
            }
            id = R.id.mail_read_attachment_count;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.mail_read_attachment_list;
            ItemExpandLayout itemExpandLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemExpandLayout == null) {
                break missingId;
            }
            id = R.id.mail_read_attachment_layout;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }
            id = R.id.mail_read_attachment_action;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.mail_read_attachment_size;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.mail_read_star;
            CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox1 == null) {
                break missingId;
            }
            id = R.id.mail_read_from_flow;
            FlowLayout flowLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout1 == null) {
                break missingId;
            }
            id = R.id.mail_read_to_flow;
            FlowLayout flowLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout2 == null) {
                break missingId;
            }
            id = R.id.mail_read_header;
            // Bound from mail_read_header and passed to the constructor as linearLayout3.
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }
            id = R.id.mail_read_subject;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }
            id = R.id.mail_read_worker_layout;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }
            id = R.id.mail_read_related_list;
            RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView2 == null) {
                break missingId;
            }
            id = R.id.mail_read_detail;
            CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox2 == null) {
                break missingId;
            }
            id = R.id.mail_read_worker_names;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }
            id = R.id.mail_read_extra_layout1;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }
            id = R.id.mail_read_extra_layout2;
            LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout6 == null) {
                break missingId;
            }
            id = R.id.mail_read_comment_layout;
            LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout7 == null) {
                break missingId;
            }
            id = R.id.mail_read_date;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }
            id = R.id.mail_read_comment_edit;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.mail_read_comment_input;
            LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout8 == null) {
                break missingId;
            }
            // commentList and commentCount use camelCase ids while their neighbours use mail_read_
            // prefixed ones; renaming either form in the layout means updating this R.id
            // reference.
            id = R.id.commentList;
            RecyclerView commentList = ViewBindings.findChildViewById(rootView, id);
            if (commentList == null) {
                break missingId;
            }
            id = R.id.mail_read_comment_send;
            ImageButton imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }
            id = R.id.commentCount;
            TextView commentCount = ViewBindings.findChildViewById(rootView, id);
            if (commentCount == null) {
                break missingId;
            }
            id = R.id.mail_read_scroll_view;
            // Written with the fully qualified name, but it is the same PinchZoomScrollView class
            // imported at the top.
            kr.co.solvemex.office.ui.views.PinchZoomScrollView pinchZoomScrollView = ViewBindings.findChildViewById(rootView, id);
            if (pinchZoomScrollView == null) {
                break missingId;
            }
            id = R.id.mail_read_cc_flow;
            FlowLayout flowLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout3 == null) {
                break missingId;
            }
            id = R.id.optionLayout;
            LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionLayout == null) {
                break missingId;
            }
            id = R.id.mail_read_option_text1;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }
            id = R.id.mail_read_option_text2;
            // Bound from mail_read_option_text2 and passed to the constructor as textView9; bind
            // fails if this id is absent.
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }
            id = R.id.mail_read_option_check;
            CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox3 == null) {
                break missingId;
            }
            id = R.id.mail_read_option_text3;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }
            id = R.id.mail_read_body;
            ContentWebView contentWebView = ViewBindings.findChildViewById(rootView, id);
            if (contentWebView == null) {
                break missingId;
            }
            id = R.id.viewTopSubNavigationBar;
            // The included navigation bar is fetched as a plain View;
            // ViewTopSubNavigationBarBinding.bind resolves its children from that root.
            View topSubNavigationBarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (topSubNavigationBarBindingView == null) {
                break missingId;
            }
            ViewTopSubNavigationBarBinding viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(topSubNavigationBarBindingView);
            // Reached only when every lookup succeeded. The root must be a LinearLayout for this
            // cast, and the arguments must keep the constructor's order, since many neighbours
            // share a type and a swap would compile.
            return new FragmentMailReadBinding((LinearLayout) rootView, linearLayout1,
                recyclerView1, textView1, itemExpandLayout, linearLayout2, textView2, textView3,
                checkBox1, flowLayout1, flowLayout2, linearLayout3, textView4, linearLayout4,
                recyclerView2, checkBox2, textView5, linearLayout5, linearLayout6, linearLayout7,
                textView6, editText, linearLayout8, commentList, imageButton, commentCount,
                pinchZoomScrollView, flowLayout3, optionLayout, textView8, textView9, checkBox3,
                textView10, contentWebView, viewTopSubNavigationBar);
        }
        // Reached only through a break. getResourceName gives the package:type/entry form; for
        // example, an absent mail_read_star yields kr.co.solvemex.office:id/mail_read_star.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
