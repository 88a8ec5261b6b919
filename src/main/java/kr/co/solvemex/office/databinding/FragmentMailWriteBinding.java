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
 * Holds the views of the mail write screen. Its root is a RelativeLayout, unlike the LinearLayout
 * roots of most sibling bindings.
 */
public final class FragmentMailWriteBinding implements ViewBinding {

    public final RelativeLayout rootLayout;
    public final TextView textView1;
    public final TextView textView2;
    public final ItemExpandLayout itemExpandLayout;
    public final LinearLayout linearLayout1;
    public final TextView textView3;
    public final RelativeLayout relativeLayout1;

    public final RecyclerView recyclerView;

    /**
     * keyEventEditText1, keyEventEditText2 and keyEventEditText3 each pair with the FlowLayout of
     * the same number declared after it.
     */
    public final KeyEventEditText keyEventEditText1;

    public final FlowLayout flowLayout1;
    public final LinearLayout linearLayout2;

    public final ImageButton imageButton1;

    public final ImageButton imageButton2;

    public final ImageButton imageButton3;

    public final KeyEventEditText keyEventEditText2;

    public final FlowLayout flowLayout2;
    public final LinearLayout linearLayout3;

    public final ImageButton imageButton4;

    public final ImageButton imageButton5;

    public final ImageButton imageButton6;

    public final ImageButton imageButton7;

    public final RelativeLayout relativeLayout2;
    /**
     * Rich text editor view; editText further down is a separate plain input.
     */
    public final SolvemexRichEditor solvemexRichEditor;
    public final RelativeLayout relativeLayout3;

    public final CheckBox checkBox;

    public final KeyEventEditText keyEventEditText3;

    public final FlowLayout flowLayout3;
    public final RelativeLayout relativeLayout5;

    public final TextView textView7;
    public final TextView textView9;

    public final EditText editText;

    public final ViewTopSubNavigationBarBinding topSubNavigationBarBinding;

    public final TextView textView5;

    public final LinearLayout linearLayout4;

    public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

    public final ViewTopSubNavigationBarBinding includeTopNavigationbar;

    public final TextView attachmentTitle;

    public final RelativeLayout autoCompleteLayout;

    public final KeyEventEditText mailWriteBccEdit;

    public final FlowLayout mailWriteBccFlowLayout;

    public final KeyEventEditText mailWriteCcEdit;

    public final FlowLayout mailWriteCcFlowLayout;

    public final KeyEventEditText mailWriteReceiverEdit;

    public final FlowLayout mailWriteReceiverFlowLayout;

    public final ImageButton bccContactButton;

    public final ImageButton attachButton;

    public final ImageButton fileButton;

    public final ImageButton ccContactButton;

    public final ImageButton receiverContactButton;

    public final ImageButton addressBookIcon;

    public final ImageButton moreIcon;

    public final EditText mailWriteSubject;

    public final RelativeLayout subjectLayout;

    public final TextView senderText;

    public final TextView mailWriteSenderLayout;

    public final SolvemexRichEditor bodyEditText;

    public final SolvemexRichEditor editor;

    public final SolvemexRichEditor richEditor;

    public final LinearLayout collapsibleLayout;

    public final RelativeLayout collapsibleLine;

    /**
     * Positional arguments with many repeated types; same-typed arguments such as the seven
     * ImageButtons must keep their order or the wrong buttons are bound.
     */
    public FragmentMailWriteBinding(RelativeLayout rootLayout, TextView textView1, TextView textView2, ItemExpandLayout itemExpandLayout, LinearLayout linearLayout1, TextView textView3, RelativeLayout relativeLayout1, RecyclerView recyclerView, TextView textView4, KeyEventEditText keyEventEditText1, FlowLayout flowLayout1, LinearLayout linearLayout2, ImageButton imageButton1, ImageButton imageButton2, ImageButton imageButton3, TextView textView5, KeyEventEditText keyEventEditText2, FlowLayout flowLayout2, LinearLayout linearLayout3, ImageButton imageButton4, ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7, RelativeLayout relativeLayout2, SolvemexRichEditor solvemexRichEditor, RelativeLayout relativeLayout3, CheckBox checkBox, RelativeLayout relativeLayout4, TextView textView6, KeyEventEditText keyEventEditText3, FlowLayout flowLayout3, LinearLayout linearLayout4, RelativeLayout relativeLayout5, TextView textView7, TextView textView8, ScrollView scrollView, TextView textView9, LinearLayout linearLayout5, RelativeLayout relativeLayout6, EditText editText, SynapEditorWebView synapEditorWebView, ViewTopSubNavigationBarBinding topSubNavigationBarBinding) {
        this.rootLayout = rootLayout;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.itemExpandLayout = itemExpandLayout;
        this.linearLayout1 = linearLayout1;
        this.textView3 = textView3;
        this.relativeLayout1 = relativeLayout1;
        this.recyclerView = recyclerView;
        this.keyEventEditText1 = keyEventEditText1;
        this.flowLayout1 = flowLayout1;
        this.linearLayout2 = linearLayout2;
        this.imageButton1 = imageButton1;
        this.imageButton2 = imageButton2;
        this.imageButton3 = imageButton3;
        this.keyEventEditText2 = keyEventEditText2;
        this.flowLayout2 = flowLayout2;
        this.linearLayout3 = linearLayout3;
        this.imageButton4 = imageButton4;
        this.imageButton5 = imageButton5;
        this.imageButton6 = imageButton6;
        this.imageButton7 = imageButton7;
        this.relativeLayout2 = relativeLayout2;
        this.solvemexRichEditor = solvemexRichEditor;
        this.relativeLayout3 = relativeLayout3;
        this.checkBox = checkBox;
        this.keyEventEditText3 = keyEventEditText3;
        this.flowLayout3 = flowLayout3;
        this.relativeLayout5 = relativeLayout5;
        this.textView7 = textView7;
        this.textView9 = textView9;
        this.editText = editText;
        this.topSubNavigationBarBinding = topSubNavigationBarBinding;
        this.textView5 = textView5;
        this.linearLayout4 = linearLayout4;
        this.viewTopSubNavigationBar = topSubNavigationBarBinding;
        this.includeTopNavigationbar = topSubNavigationBarBinding;
        this.attachmentTitle = textView1;
        this.autoCompleteLayout = relativeLayout1;
        this.mailWriteBccEdit = keyEventEditText1;
        this.mailWriteBccFlowLayout = flowLayout1;
        this.mailWriteCcEdit = keyEventEditText2;
        this.mailWriteCcFlowLayout = flowLayout2;
        this.mailWriteReceiverEdit = keyEventEditText3;
        this.mailWriteReceiverFlowLayout = flowLayout3;
        this.bccContactButton = imageButton1;
        this.attachButton = imageButton2;
        this.fileButton = imageButton3;
        this.ccContactButton = imageButton4;
        this.receiverContactButton = imageButton5;
        this.addressBookIcon = imageButton6;
        this.moreIcon = imageButton7;
        this.mailWriteSubject = editText;
        this.subjectLayout = relativeLayout5;
        this.senderText = textView9;
        this.mailWriteSenderLayout = textView9;
        this.bodyEditText = solvemexRichEditor;
        this.editor = solvemexRichEditor;
        this.richEditor = solvemexRichEditor;
        this.collapsibleLayout = linearLayout4;
        this.collapsibleLine = relativeLayout4;
    }

    /**
     * Returns rootLayout, typed here as a plain View.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static FragmentMailWriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMailWriteBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_mail_write, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMailWriteBinding bind(View rootView) {
        // The first child that is not found stops the lookups; id then names it.
        int id;
        missingId: {
            id = R.id.mail_write_attachment_title;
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
            id = R.id.mail_write_auto_complete;
            RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout1 == null) {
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
            kr.co.solvemex.office.ui.views.KeyEventEditText keyEventEditText1 = ViewBindings.findChildViewById(rootView, id);
            if (keyEventEditText1 == null) {
                break missingId;
            }
            id = R.id.mail_write_bcc_flow;
            FlowLayout flowLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout1 == null) {
                break missingId;
            }
            id = R.id.mail_write_bcc_row;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }
            id = R.id.mail_write_bcc_contact;
            ImageButton imageButton1 = ViewBindings.findChildViewById(rootView, id);
            if (imageButton1 == null) {
                break missingId;
            }
            id = R.id.mail_write_attach_photo;
            ImageButton imageButton2 = ViewBindings.findChildViewById(rootView, id);
            if (imageButton2 == null) {
                break missingId;
            }
            id = R.id.mail_write_attach_file;
            ImageButton imageButton3 = ViewBindings.findChildViewById(rootView, id);
            if (imageButton3 == null) {
                break missingId;
            }
            id = R.id.mail_write_contact_type;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }
            id = R.id.mailWriteCcEdit;
            kr.co.solvemex.office.ui.views.KeyEventEditText keyEventEditText2 = ViewBindings.findChildViewById(rootView, id);
            if (keyEventEditText2 == null) {
                break missingId;
            }
            id = R.id.mail_write_cc_flow;
            FlowLayout flowLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout2 == null) {
                break missingId;
            }
            id = R.id.mail_write_cc_row;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }
            id = R.id.mail_write_cc_contact;
            ImageButton imageButton4 = ViewBindings.findChildViewById(rootView, id);
            if (imageButton4 == null) {
                break missingId;
            }
            id = R.id.mail_write_receiver_contact;
            ImageButton imageButton5 = ViewBindings.findChildViewById(rootView, id);
            if (imageButton5 == null) {
                break missingId;
            }
            id = R.id.mail_write_address_book;
            ImageButton imageButton6 = ViewBindings.findChildViewById(rootView, id);
            if (imageButton6 == null) {
                break missingId;
            }
            id = R.id.mail_write_more;
            ImageButton imageButton7 = ViewBindings.findChildViewById(rootView, id);
            if (imageButton7 == null) {
                break missingId;
            }
            id = R.id.mail_write_editor_layout;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }
            id = R.id.mail_write_editor;
            SolvemexRichEditor solvemexRichEditor = ViewBindings.findChildViewById(rootView, id);
            if (solvemexRichEditor == null) {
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
            kr.co.solvemex.office.ui.views.KeyEventEditText keyEventEditText3 = ViewBindings.findChildViewById(rootView, id);
            if (keyEventEditText3 == null) {
                break missingId;
            }
            id = R.id.mail_write_receiver_flow;
            FlowLayout flowLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (flowLayout3 == null) {
                break missingId;
            }
            id = R.id.mail_write_cc_bcc_layout;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }
            id = R.id.mail_write_subject_row;
            RelativeLayout relativeLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout5 == null) {
                break missingId;
            }
            id = R.id.mail_write_info4;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }
            id = R.id.mail_write_sender_label;
            TextView textView8 = ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }
            id = R.id.mail_write_scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.mail_write_sender_text;
            TextView textView9 = ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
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
            id = R.id.mail_write_subject;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }
            id = R.id.mail_write_synap_editor;
            kr.co.solvemex.office.ui.views.SynapEditorWebView synapEditorWebView = ViewBindings.findChildViewById(rootView, id);
            if (synapEditorWebView == null) {
                break missingId;
            }
            id = R.id.view_top_sub_navigation_bar;
            View topSubNavigationBarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (topSubNavigationBarBindingView == null) {
                break missingId;
            }
            ViewTopSubNavigationBarBinding topSubNavigationBarBinding = ViewTopSubNavigationBarBinding.bind(topSubNavigationBarBindingView);
            return new FragmentMailWriteBinding((RelativeLayout) rootView, textView1, textView2,
                itemExpandLayout, linearLayout1, textView3, relativeLayout1, recyclerView,
                textView4, keyEventEditText1, flowLayout1, linearLayout2, imageButton1,
                imageButton2, imageButton3, textView5, keyEventEditText2, flowLayout2,
                linearLayout3, imageButton4, imageButton5, imageButton6, imageButton7,
                relativeLayout2, solvemexRichEditor, relativeLayout3, checkBox, relativeLayout4,
                textView6, keyEventEditText3, flowLayout3, linearLayout4, relativeLayout5,
                textView7, textView8, scrollView, textView9, linearLayout5, relativeLayout6,
                editText, synapEditorWebView, topSubNavigationBarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
