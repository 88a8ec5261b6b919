/*
 * Holds typed references to the views of the fragment_mail_write layout, whose root is a
 * RelativeLayout. inflate builds the layout and passes its root to bind. bind resolves each
 * required child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find; otherwise it passes all views to the constructor. The constructor stores most of
 * them under the parameter's name, but the view found under mail_write_divider becomes
 * collapsibleLine. The included navigation bar is wrapped in ViewTopSubNavigationBarBinding.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.ui.views.FlowLayout;
import kr.co.solvemex.office.ui.views.ItemExpandLayout;
import kr.co.solvemex.office.ui.views.KeyEventEditText;
import kr.co.solvemex.office.ui.views.SolvemexRichEditor;
import kr.co.solvemex.office.ui.views.SynapEditorWebView;

/**
 * All fields are final and set once in the constructor; a new inflation needs a new binding.
 */
public final class FragmentMailWriteBinding implements ViewBinding {

    /**
     * A RelativeLayout here, unlike the LinearLayout roots of most other bindings in this package,
     * so bind's final cast expects a RelativeLayout root.
     */
    public final RelativeLayout rootLayout;
    /**
     * textView1 and textView2 come from mail_write_attachment_title and
     * mail_write_attachment_size, itemExpandLayout from mail_write_attachment_list and
     * linearLayout1 from mail_write_attachment_layout.
     */
    public final TextView textView1;
    public final TextView textView2;
    public final ItemExpandLayout itemExpandLayout;
    public final LinearLayout linearLayout1;
    /**
     * Bound from mail_write_info1.
     */
    public final TextView textView3;
    public final RelativeLayout autoCompleteLayout;

    /**
     * Bound from mail_write_auto_complete_list, not from an id named recyclerView.
     */
    public final RecyclerView recyclerView;

    /**
     * mailWriteBccEdit, mailWriteCcEdit and mailWriteReceiverEdit each pair with the FlowLayout of
     * the same number declared after it.
     */
    public final KeyEventEditText mailWriteBccEdit;

    public final FlowLayout mailWriteBccFlowLayout;
    /**
     * Bound from mail_write_bcc_row.
     */
    public final LinearLayout linearLayout2;

    public final ImageButton bccContactButton;

    public final ImageButton attachButton;

    public final ImageButton fileButton;

    public final KeyEventEditText mailWriteCcEdit;

    public final FlowLayout mailWriteCcFlowLayout;
    /**
     * Bound from mail_write_cc_row.
     */
    public final LinearLayout linearLayout3;

    public final ImageButton ccContactButton;

    public final ImageButton receiverContactButton;

    public final ImageButton addressBookIcon;

    public final ImageButton moreIcon;

    /**
     * Bound from mail_write_editor_layout.
     */
    public final RelativeLayout relativeLayout2;
    /**
     * Rich text editor view; mailWriteSubject further down is a separate plain input.
     */
    public final SolvemexRichEditor editor;
    /**
     * relativeLayout3 is bound from mail_write_receiver_row and checkBox from
     * mail_write_cc_toggle.
     */
    public final RelativeLayout relativeLayout3;

    public final CheckBox checkBox;

    public final KeyEventEditText mailWriteReceiverEdit;

    public final FlowLayout mailWriteReceiverFlowLayout;
    public final RelativeLayout subjectLayout;

    /**
     * Bound from mail_write_info4.
     */
    public final TextView textView7;
    public final TextView senderText;

    public final EditText mailWriteSubject;

    public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

    /**
     * Bound from mail_write_contact_type, even though it is declared near the end of the fields.
     */
    public final TextView textView5;

    public final LinearLayout collapsibleLayout;

    /**
     * Holds the view found under id mail_write_divider; the constructor receives it as
     * relativeLayout4 and stores it under this name.
     */
    public final RelativeLayout collapsibleLine;

    /**
     * Parameters follow bind's lookup order, with the root first. The constructor performs no
     * checks, so direct callers must supply non-null views themselves.
     */
    public FragmentMailWriteBinding(RelativeLayout rootLayout, TextView textView1, TextView textView2, ItemExpandLayout itemExpandLayout, LinearLayout linearLayout1, TextView textView3, RelativeLayout autoCompleteLayout, RecyclerView recyclerView, TextView textView4, KeyEventEditText mailWriteBccEdit, FlowLayout mailWriteBccFlowLayout, LinearLayout linearLayout2, ImageButton bccContactButton, ImageButton attachButton, ImageButton fileButton, TextView textView5, KeyEventEditText mailWriteCcEdit, FlowLayout mailWriteCcFlowLayout, LinearLayout linearLayout3, ImageButton ccContactButton, ImageButton receiverContactButton, ImageButton addressBookIcon, ImageButton moreIcon, RelativeLayout relativeLayout2, SolvemexRichEditor editor, RelativeLayout relativeLayout3, CheckBox checkBox, RelativeLayout relativeLayout4, TextView textView6, KeyEventEditText mailWriteReceiverEdit, FlowLayout mailWriteReceiverFlowLayout, LinearLayout collapsibleLayout, RelativeLayout subjectLayout, TextView textView7, TextView textView8, ScrollView scrollView, TextView senderText, LinearLayout linearLayout5, RelativeLayout relativeLayout6, EditText mailWriteSubject, SynapEditorWebView synapEditorWebView, ViewTopSubNavigationBarBinding viewTopSubNavigationBar) {
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.itemExpandLayout = itemExpandLayout;
        this.linearLayout1 = linearLayout1;
        this.textView3 = textView3;
        this.autoCompleteLayout = autoCompleteLayout;
        this.recyclerView = recyclerView;
        this.mailWriteBccEdit = mailWriteBccEdit;
        this.mailWriteBccFlowLayout = mailWriteBccFlowLayout;
        this.linearLayout2 = linearLayout2;
        this.bccContactButton = bccContactButton;
        this.attachButton = attachButton;
        this.fileButton = fileButton;
        this.mailWriteCcEdit = mailWriteCcEdit;
        this.mailWriteCcFlowLayout = mailWriteCcFlowLayout;
        this.linearLayout3 = linearLayout3;
        this.ccContactButton = ccContactButton;
        this.receiverContactButton = receiverContactButton;
        this.addressBookIcon = addressBookIcon;
        this.moreIcon = moreIcon;
        this.relativeLayout2 = relativeLayout2;
        this.editor = editor;
        this.relativeLayout3 = relativeLayout3;
        this.checkBox = checkBox;
        this.mailWriteReceiverEdit = mailWriteReceiverEdit;
        this.mailWriteReceiverFlowLayout = mailWriteReceiverFlowLayout;
        this.subjectLayout = subjectLayout;
        this.textView7 = textView7;
        this.senderText = senderText;
        this.mailWriteSubject = mailWriteSubject;
        this.viewTopSubNavigationBar = viewTopSubNavigationBar;
        this.textView5 = textView5;
        this.collapsibleLayout = collapsibleLayout;
        // Reads from the parameter relativeLayout4, so the field name and the source id differ;
        // search the layout for mail_write_divider to find this view.
        this.collapsibleLine = relativeLayout4;
    }

    /**
     * Returns the stored RelativeLayout root; the same object on every call.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with a null parent, so the layout's root gets no LayoutParams from its layout_
     * attributes until a container supplies them.
     */
    public static FragmentMailWriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes attachToRoot false so LayoutInflater returns the layout root rather than parent; if
     * attachToParent is true, the root is added afterwards, and parent must then be non-null.
     */
    public static FragmentMailWriteBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mail_write, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any absent required child makes bind throw here, after the root may already have been
        // added to parent.
        return bind(root);
    }

    public static FragmentMailWriteBinding bind(View rootView) {
        // The first child that is not found stops the lookups; id then names it.
        int id;
        missingId: {
            // mail_write_attachment_title is checked first, so it is the id reported when several
            // are absent; reordering these blocks changes the reported id.
            id = R.id.mail_write_attachment_title;
            // The generic lookup is cast to TextView at this assignment, so a view of another
            // class under this id fails with ClassCastException before the null check.
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.mail_write_attachment_size;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.mail_write_attachment_list;
            ItemExpandLayout itemExpandLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemExpandLayout == null) {
                break missingId;
            }
            id = R.id.mail_write_attachment_layout;
            LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout1 == null) {
                break missingId;
            }
            id = R.id.mail_write_info1;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.autoCompleteLayout;
            RelativeLayout autoCompleteLayout = ViewBindings.findChildViewById(rootView, id);
            if (autoCompleteLayout == null) {
                break missingId;
            }
            id = R.id.mail_write_auto_complete_list;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.mail_write_info2;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }
            id = R.id.mailWriteBccEdit;
            // Written with the fully qualified name, but it is the same KeyEventEditText class
            // imported at the top; the layout must use that class under mailWriteBccEdit.
            kr.co.solvemex.office.ui.views.KeyEventEditText mailWriteBccEdit = ViewBindings.findChildViewById(rootView, id);
            if (mailWriteBccEdit == null) {
                break missingId;
            }
            id = R.id.mailWriteBccFlowLayout;
            FlowLayout mailWriteBccFlowLayout = ViewBindings.findChildViewById(rootView, id);
            if (mailWriteBccFlowLayout == null) {
                break missingId;
            }
            id = R.id.mail_write_bcc_row;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }
            id = R.id.bccContactButton;
            ImageButton bccContactButton = ViewBindings.findChildViewById(rootView, id);
            if (bccContactButton == null) {
                break missingId;
            }
            id = R.id.attachButton;
            ImageButton attachButton = ViewBindings.findChildViewById(rootView, id);
            if (attachButton == null) {
                break missingId;
            }
            id = R.id.fileButton;
            ImageButton fileButton = ViewBindings.findChildViewById(rootView, id);
            if (fileButton == null) {
                break missingId;
            }
            id = R.id.mail_write_contact_type;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }
            id = R.id.mailWriteCcEdit;
            kr.co.solvemex.office.ui.views.KeyEventEditText mailWriteCcEdit = ViewBindings.findChildViewById(rootView, id);
            if (mailWriteCcEdit == null) {
                break missingId;
            }
            id = R.id.mailWriteCcFlowLayout;
            FlowLayout mailWriteCcFlowLayout = ViewBindings.findChildViewById(rootView, id);
            if (mailWriteCcFlowLayout == null) {
                break missingId;
            }
            id = R.id.mail_write_cc_row;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }
            id = R.id.ccContactButton;
            ImageButton ccContactButton = ViewBindings.findChildViewById(rootView, id);
            if (ccContactButton == null) {
                break missingId;
            }
            id = R.id.receiverContactButton;
            ImageButton receiverContactButton = ViewBindings.findChildViewById(rootView, id);
            if (receiverContactButton == null) {
                break missingId;
            }
            id = R.id.addressBookIcon;
            ImageButton addressBookIcon = ViewBindings.findChildViewById(rootView, id);
            if (addressBookIcon == null) {
                break missingId;
            }
            id = R.id.moreIcon;
            ImageButton moreIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreIcon == null) {
                break missingId;
            }
            // Bound to relativeLayout2.
            id = R.id.mail_write_editor_layout;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }
            id = R.id.editor;
            // The SolvemexRichEditor cast happens here; the editor field holds this view.
            SolvemexRichEditor editor = ViewBindings.findChildViewById(rootView, id);
            if (editor == null) {
                break missingId;
            }
            id = R.id.mail_write_receiver_row;
            RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout3 == null) {
                break missingId;
            }
            id = R.id.mail_write_cc_toggle;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.mail_write_divider;
            // Looked up as a RelativeLayout under mail_write_divider; the constructor stores it in
            // collapsibleLine.
            RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout4 == null) {
                break missingId;
            }
            id = R.id.mail_write_info3;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }
            id = R.id.mailWriteReceiverEdit;
            kr.co.solvemex.office.ui.views.KeyEventEditText mailWriteReceiverEdit = ViewBindings.findChildViewById(rootView, id);
            if (mailWriteReceiverEdit == null) {
                break missingId;
            }
            id = R.id.mailWriteReceiverFlowLayout;
            FlowLayout mailWriteReceiverFlowLayout = ViewBindings.findChildViewById(rootView, id);
            if (mailWriteReceiverFlowLayout == null) {
                break missingId;
            }
            id = R.id.collapsibleLayout;
            LinearLayout collapsibleLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsibleLayout == null) {
                break missingId;
            }
            id = R.id.subjectLayout;
            RelativeLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
            if (subjectLayout == null) {
                break missingId;
            }
            id = R.id.mail_write_info4;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }
            id = R.id.mail_write_sender_label;
            // Bound from mail_write_sender_label and passed as textView8; bind fails if it is
            // absent.
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }
            id = R.id.mail_write_scroll_view;
            // A plain android.widget.ScrollView under mail_write_scroll_view; bind requires it to
            // be present.
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.senderText;
            TextView senderText = ViewBindings.findChildViewById(rootView, id);
            if (senderText == null) {
                break missingId;
            }
            id = R.id.mail_write_content;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }
            id = R.id.mail_write_sender_row;
            RelativeLayout relativeLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout6 == null) {
                break missingId;
            }
            id = R.id.mailWriteSubject;
            EditText mailWriteSubject = ViewBindings.findChildViewById(rootView, id);
            if (mailWriteSubject == null) {
                break missingId;
            }
            id = R.id.mail_write_synap_editor;
            // Required alongside the SolvemexRichEditor found under id editor; bind fails if
            // either one is absent.
            kr.co.solvemex.office.ui.views.SynapEditorWebView synapEditorWebView = ViewBindings.findChildViewById(rootView, id);
            if (synapEditorWebView == null) {
                break missingId;
            }
            id = R.id.viewTopSubNavigationBar;
            // The included navigation bar is fetched as a plain View and wrapped by
            // ViewTopSubNavigationBarBinding.bind below.
            View topSubNavigationBarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (topSubNavigationBarBindingView == null) {
                break missingId;
            }
            ViewTopSubNavigationBarBinding viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(topSubNavigationBarBindingView);
            // Reached only when every lookup succeeded. The root must be a RelativeLayout for this
            // cast, and the arguments must keep the constructor's order, since many neighbours
            // share a type and a swap would compile.
            return new FragmentMailWriteBinding((RelativeLayout) rootView, textView1, textView2,
                itemExpandLayout, linearLayout1, textView3, autoCompleteLayout, recyclerView,
                textView4, mailWriteBccEdit, mailWriteBccFlowLayout, linearLayout2, bccContactButton,
                attachButton, fileButton, textView5, mailWriteCcEdit, mailWriteCcFlowLayout,
                linearLayout3, ccContactButton, receiverContactButton, addressBookIcon, moreIcon,
                relativeLayout2, editor, relativeLayout3, checkBox, relativeLayout4,
                textView6, mailWriteReceiverEdit, mailWriteReceiverFlowLayout, collapsibleLayout, subjectLayout,
                textView7, textView8, scrollView, senderText, linearLayout5, relativeLayout6,
                mailWriteSubject, synapEditorWebView, viewTopSubNavigationBar);
        }
        // Reached only through a break. getResourceName gives the package:type/entry form; for
        // example, an absent mail_write_divider yields
        // kr.co.solvemex.office:id/mail_write_divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
