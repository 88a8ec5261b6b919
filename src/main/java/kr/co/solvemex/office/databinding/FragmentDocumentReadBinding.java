/*
 * Gives typed, final references to the views of the fragment_document_read layout, so a screen can
 * use them without repeating lookups. A caller either passes a LayoutInflater to inflate, which
 * builds the layout and hands its root to bind, or passes an already built root straight to bind.
 * bind looks up each required child id in a fixed order. It stops at the first id it cannot find
 * and reports it in a NullPointerException; otherwise it calls the constructor, which copies the
 * views into public fields. The included top navigation bar is wrapped in its own
 * ViewTopSubNavigationBarBinding, and getRoot returns the LinearLayout that bind received.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.solvemex.office.ui.views.ApprovalItemExpandLayout;
import kr.co.solvemex.office.ui.views.ContentWebView;
import kr.co.solvemex.office.ui.views.PinchZoomScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Every field is final and is set once in the constructor, so a binding always points at the view
 * objects of one inflation; inflating the layout again needs a new binding.
 */
public final class FragmentDocumentReadBinding implements ViewBinding {

    /**
     * The same object bind received as rootView, cast to LinearLayout; getRoot hands back exactly
     * this view.
     */
    public final LinearLayout rootLayout;

    /**
     * Most field names match the layout ids they are bound from, so textView2 holds the child with
     * id textView2. The exceptions are radioButton1 and radioButton2, bound from radio_button1 and
     * radio_button2, and formText, bound from textView11.
     */
    public final TextView textView2;

    public final TextView nodeNameText;

    public final TextView textView4;

    public final ImageView imageView;

    public final LinearLayout linearLayout1;

    public final TextView attachmentCount;

    public final RecyclerView attachmentList;

    public final TextView attachmentSize;

    public final RelativeLayout relativeLayout;

    public final LinearLayout linearLayout2;

    public final TextView attachmentAction;

    public final CheckBox checkBox1;

    /**
     * receiverLineLayout, viewableDepartmentLayout, approvalLineLayout, relatedDocumentLayout and
     * approvalItemExpandLayout5 are all ApprovalItemExpandLayout instances; the binding only
     * stores them and adds no behavior of its own.
     */
    public final ApprovalItemExpandLayout receiverLineLayout;

    public final TextView textView8;

    public final EditText documentReadCommentEdit;

    public final FrameLayout frameLayout;

    public final LinearLayout linearLayout3;

    public final RecyclerView commentList;

    public final ImageButton imageButton;

    public final ContentWebView contentWebView;

    public final TextView preserveInfoText;

    /**
     * Typed as AppCompatCheckBox, narrower than the plain CheckBox used for checkBox1 and
     * checkBox2, so the layout element under favoriteCheck must be at least an AppCompatCheckBox
     * for bind to succeed.
     */
    public final AppCompatCheckBox favoriteCheck;

    public final RecyclerView commentHistoryList;

    public final TextView titleText;

    public final TextView documentCodeText;

    public final LinearLayout linearLayout4;

    public final TextView textView13;

    public final CheckBox checkBox2;

    public final ApprovalItemExpandLayout viewableDepartmentLayout;

    public final TextView textView14;

    public final ApprovalItemExpandLayout approvalLineLayout;

    public final LinearLayout linearLayout5;

    /**
     * Typed as PinchZoomScrollView, so a plain ScrollView under id scrollView would fail with
     * ClassCastException during bind.
     */
    public final PinchZoomScrollView scrollView;

    public final RadioButton radioButton1;

    public final RadioGroup radioGroup;

    public final RadioButton radioButton2;

    public final TextView textView15;

    public final ApprovalItemExpandLayout relatedDocumentLayout;

    public final LinearLayout linearLayout6;

    public final TextView textView16;

    public final TextView textView17;

    public final TextView textView18;

    public final TextView textView19;

    public final TextView textView20;

    public final TextView textView22;

    public final ApprovalItemExpandLayout approvalItemExpandLayout5;

    public final LinearLayout linearLayout7;

    /**
     * A nested binding rather than a view: bind finds the included bar's root under id
     * viewTopSubNavigationBar and wraps it, so the bar's own children are reached through this
     * object.
     */
    public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;
    @androidx.annotation.NonNull
    public final TextView formText;

    /**
     * Takes the root first and then the views in the same order bind looks them up. The
     * constructor does no null checks of its own, so code that calls it directly instead of
     * through bind must supply non-null views itself.
     */
    public FragmentDocumentReadBinding(LinearLayout rootLayout, TextView textView1, TextView textView2, TextView nodeNameText, TextView textView4, ImageView imageView, LinearLayout linearLayout1, TextView attachmentCount, RecyclerView attachmentList, TextView attachmentSize, RelativeLayout relativeLayout, LinearLayout linearLayout2, TextView attachmentAction, CheckBox checkBox1, ApprovalItemExpandLayout receiverLineLayout, TextView textView8, EditText documentReadCommentEdit, FrameLayout frameLayout, LinearLayout linearLayout3, RecyclerView commentList, ImageButton imageButton, ContentWebView contentWebView, TextView preserveInfoText, AppCompatCheckBox favoriteCheck, RecyclerView commentHistoryList, TextView titleText, TextView textView11, TextView documentCodeText, RelativeLayout relativeLayout2, LinearLayout linearLayout4, TextView textView13, CheckBox checkBox2, ApprovalItemExpandLayout viewableDepartmentLayout, TextView textView14, ApprovalItemExpandLayout approvalLineLayout, LinearLayout linearLayout5, PinchZoomScrollView scrollView, RadioButton radioButton1, RadioGroup radioGroup, RadioButton radioButton2, TextView textView15, ApprovalItemExpandLayout relatedDocumentLayout, LinearLayout linearLayout6, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20, TextView textView21, TextView textView22, ApprovalItemExpandLayout approvalItemExpandLayout5, LinearLayout linearLayout7, TextView textView23, ViewTopSubNavigationBarBinding viewTopSubNavigationBar) {
        this.rootLayout = rootLayout;
        this.textView2 = textView2;
        this.nodeNameText = nodeNameText;
        this.textView4 = textView4;
        this.imageView = imageView;
        this.linearLayout1 = linearLayout1;
        this.attachmentCount = attachmentCount;
        this.attachmentList = attachmentList;
        this.attachmentSize = attachmentSize;
        this.relativeLayout = relativeLayout;
        this.linearLayout2 = linearLayout2;
        this.attachmentAction = attachmentAction;
        this.checkBox1 = checkBox1;
        this.receiverLineLayout = receiverLineLayout;
        this.textView8 = textView8;
        this.documentReadCommentEdit = documentReadCommentEdit;
        this.frameLayout = frameLayout;
        this.linearLayout3 = linearLayout3;
        this.commentList = commentList;
        this.imageButton = imageButton;
        this.contentWebView = contentWebView;
        this.preserveInfoText = preserveInfoText;
        this.favoriteCheck = favoriteCheck;
        this.commentHistoryList = commentHistoryList;
        this.titleText = titleText;
        this.documentCodeText = documentCodeText;
        this.linearLayout4 = linearLayout4;
        this.textView13 = textView13;
        this.checkBox2 = checkBox2;
        this.viewableDepartmentLayout = viewableDepartmentLayout;
        this.textView14 = textView14;
        this.approvalLineLayout = approvalLineLayout;
        this.linearLayout5 = linearLayout5;
        this.scrollView = scrollView;
        this.radioButton1 = radioButton1;
        this.radioGroup = radioGroup;
        this.radioButton2 = radioButton2;
        this.textView15 = textView15;
        this.relatedDocumentLayout = relatedDocumentLayout;
        this.linearLayout6 = linearLayout6;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView22 = textView22;
        this.approvalItemExpandLayout5 = approvalItemExpandLayout5;
        this.linearLayout7 = linearLayout7;
        this.viewTopSubNavigationBar = viewTopSubNavigationBar;
        // Reads the parameter textView11 into a field with a different name; when tracing this
        // view in the layout, search for the id textView11, not formText.
        this.formText = textView11;
    }

    /**
     * Satisfies ViewBinding by returning the stored root; each call returns the same object and
     * does no new lookup.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with no parent. A null parent means LayoutInflater builds no LayoutParams from the
     * layout_ attributes on the layout's root, so whoever later adds the view to a container
     * supplies the params.
     */
    @androidx.annotation.NonNull
    public static FragmentDocumentReadBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes attachToRoot false to LayoutInflater, so the call returns the layout's own
     * root rather than the parent, which is what bind and its LinearLayout cast need. A non-null
     * parent is still used to build LayoutParams for that root.
     */
    @androidx.annotation.NonNull
    public static FragmentDocumentReadBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.fragment_document_read, parent, false);
        // Attaching here, after inflation, keeps root pointing at the new view. For example,
        // inflate(inflater, container, true) returns a binding whose getRoot is the new
        // LinearLayout, now the last child of container. When attachToParent is true, parent must
        // be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // If a required child is absent, bind throws here, and by then the root may already have
        // been added to parent.
        return bind(root);
    }

    /**
     * Resolves each required child with ViewBindings.findChildViewById, which searches the
     * children of rootView and their descendants. Before each lookup it stores the id in id, so a
     * null result can break out of the labeled block with id still naming the view that was not
     * found. A successful run returns from inside the block, so the code after it runs only on
     * failure.
     */
    @androidx.annotation.NonNull
    public static FragmentDocumentReadBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Declared outside the labeled block so the failure path after the block can read the last
        // id tried.
        int id;
        missingId: {
            // textView1 is checked first, so when several views are absent the error names
            // textView1 rather than any later id; reordering these blocks changes which id a
            // broken layout reports.
            id = kr.co.solvemex.office.R.id.textView1;
            // findChildViewById is generic and its result is cast to TextView at this assignment,
            // so a view of another class under this id fails with ClassCastException before the
            // null check is reached.
            TextView textView1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView2;
            TextView textView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.nodeNameText;
            TextView nodeNameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (nodeNameText == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView4;
            TextView textView4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.imageView;
            ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout1;
            LinearLayout linearLayout1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.attachmentCount;
            TextView attachmentCount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (attachmentCount == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.attachmentList;
            RecyclerView attachmentList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (attachmentList == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.attachmentSize;
            TextView attachmentSize = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (attachmentSize == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.relativeLayout;
            RelativeLayout relativeLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout2;
            LinearLayout linearLayout2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.attachmentAction;
            TextView attachmentAction = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (attachmentAction == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.checkBox1;
            CheckBox checkBox1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkBox1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.receiverLineLayout;
            // The assignment requires the element under receiverLineLayout to be an
            // ApprovalItemExpandLayout or a subclass of it; the same rule applies to the other
            // four expand layouts below.
            ApprovalItemExpandLayout receiverLineLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (receiverLineLayout == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView8;
            TextView textView8 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.documentReadCommentEdit;
            EditText documentReadCommentEdit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (documentReadCommentEdit == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.frameLayout;
            FrameLayout frameLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout3;
            LinearLayout linearLayout3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.commentList;
            RecyclerView commentList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (commentList == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.imageButton;
            ImageButton imageButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.contentWebView;
            ContentWebView contentWebView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentWebView == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.preserveInfoText;
            TextView preserveInfoText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (preserveInfoText == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.favoriteCheck;
            // The same narrower type as the field: a plain CheckBox under favoriteCheck passes the
            // id lookup but fails the cast.
            AppCompatCheckBox favoriteCheck = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (favoriteCheck == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.commentHistoryList;
            RecyclerView commentHistoryList = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (commentHistoryList == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.titleText;
            TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView11;
            // Found under id textView11 and passed to the constructor under that name; only the
            // stored field takes the name formText.
            TextView textView11 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.documentCodeText;
            TextView documentCodeText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (documentCodeText == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.relativeLayout2;
            RelativeLayout relativeLayout2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout4;
            LinearLayout linearLayout4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView13;
            TextView textView13 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.checkBox2;
            CheckBox checkBox2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (checkBox2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.viewableDepartmentLayout;
            ApprovalItemExpandLayout viewableDepartmentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (viewableDepartmentLayout == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView14;
            TextView textView14 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.approvalLineLayout;
            ApprovalItemExpandLayout approvalLineLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (approvalLineLayout == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout5;
            LinearLayout linearLayout5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.scrollView;
            // The cast to PinchZoomScrollView happens here, so the layout must use that class
            // under id scrollView.
            PinchZoomScrollView scrollView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The resource id uses the snake_case name radio_button1 while the local and the field
            // use camelCase; renaming the id in the layout means updating this R.id reference, not
            // the field.
            id = kr.co.solvemex.office.R.id.radio_button1;
            RadioButton radioButton1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (radioButton1 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.radioGroup;
            RadioGroup radioGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.radio_button2;
            RadioButton radioButton2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (radioButton2 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView15;
            TextView textView15 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.relatedDocumentLayout;
            ApprovalItemExpandLayout relatedDocumentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (relatedDocumentLayout == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout6;
            LinearLayout linearLayout6 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout6 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView16;
            TextView textView16 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView17;
            TextView textView17 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView18;
            TextView textView18 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView19;
            TextView textView19 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView19 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView20;
            TextView textView20 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView21;
            TextView textView21 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView22;
            TextView textView22 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.approvalItemExpandLayout5;
            ApprovalItemExpandLayout approvalItemExpandLayout5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (approvalItemExpandLayout5 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.linearLayout7;
            LinearLayout linearLayout7 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (linearLayout7 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.textView23;
            TextView textView23 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            id = kr.co.solvemex.office.R.id.viewTopSubNavigationBar;
            // Fetched as a plain View because only the included bar's root is needed here;
            // ViewTopSubNavigationBarBinding.bind then resolves the bar's own children from that
            // root.
            android.view.View topSubNavigationBarBindingView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (topSubNavigationBarBindingView == null) {
                break missingId;
            }
            // Runs only after the bar's root has been found, so an absent root is reported by this
            // method's own message and never reaches the nested bind.
            ViewTopSubNavigationBarBinding viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(topSubNavigationBarBindingView);

            // Reached only when every lookup succeeded. The cast requires the layout's root
            // element to be a LinearLayout; any other root type fails here with ClassCastException
            // even though every child was found. The arguments must follow the constructor's
            // parameter order exactly, because many neighbours share the type TextView and a swap
            // would compile but bind the wrong views.
            return new FragmentDocumentReadBinding((LinearLayout) rootView, textView1, textView2, nodeNameText, textView4, imageView, linearLayout1, attachmentCount, attachmentList, attachmentSize, relativeLayout, linearLayout2, attachmentAction, checkBox1, receiverLineLayout, textView8, documentReadCommentEdit, frameLayout, linearLayout3, commentList, imageButton, contentWebView, preserveInfoText, favoriteCheck, commentHistoryList, titleText, textView11, documentCodeText, relativeLayout2, linearLayout4, textView13, checkBox2, viewableDepartmentLayout, textView14, approvalLineLayout, linearLayout5, scrollView, radioButton1, radioGroup, radioButton2, textView15, relatedDocumentLayout, linearLayout6, textView16, textView17, textView18, textView19, textView20, textView21, textView22, approvalItemExpandLayout5, linearLayout7, textView23, viewTopSubNavigationBar);
        }
        // Reached only through a break, with id holding the failed lookup's id. getResourceName
        // turns it into the package:type/entry form; for example, an absent textView2 with
        // textView1 present yields kr.co.solvemex.office:id/textView2.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null: it either returns a complete binding or throws here with the
        // resolved id name appended to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
