/*
 * LiveData observer whose type selects a screen update: 1 and 2 refresh related-document and
 * viewable-department sections on approval forms, 3 shows a board title, 4 loads a certificate
 * page in a WebView with the session cookie, 5 binds an overtime plan check, 6 pins work places on
 * a map, and any other type applies a work status view mode. The target is cast to the fragment
 * that type expects, so a mismatched pair fails with ClassCastException on the first change.
 */
package app.observers;

import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.approval2.ActionCode;
import common.ApiConfig;
import app.approval.DocumentReadFragment;
import app.approval.DocumentWriteFragment;
import app.ui.PostWriteFragment;
import calendar.ui.ExpandMode;
import app.hr.ui.BaseGpsFragment;
import app.hr.ui.CertificateDetailFragment;
import app.hr.ui.OverWorkRequestFragment;
import app.hr.ui.WorkFromHomePlaceRegisterFragment;
import app.hr.ui.WorkStatusFragment;
import app.util3.TextUtils2;
import kotlin.text.StringsKt;

import java.util.List;
import java.util.Objects;

import kr.co.solvemex.office.databinding.FragmentCertificateDetailBinding;
import kr.co.solvemex.office.databinding.FragmentDocumentReadBinding;
import kr.co.solvemex.office.databinding.FragmentDocumentWriteBinding;
import kr.co.solvemex.office.databinding.FragmentPostWriteBinding;
import kr.co.solvemex.office.databinding.ViewWorkRequestBinding;
import kr.co.solvemex.office.databinding.ViewWorkTimeVerificationBinding;
import kr.co.solvemex.office.network.model.approval.ResponseDocument;
import kr.co.solvemex.office.network.model.approval.ResponseDocumentViewableDepartment;
import kr.co.solvemex.office.network.model.approval.ResponseRelatedDocument;
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace;
import kr.co.solvemex.office.network.model.hrwork.ResponseCalculatePlan;
import kr.co.solvemex.office.ui.hr.CertificateDetailViewModel;
import kr.co.solvemex.office.ui.views.ApprovalItemExpandLayout;
import kr.co.solvemex.office.R;

public final class ViewStateObserver implements Observer {
    public final int type;
    public final Object target;

    public ViewStateObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onChanged(Object object) {
        switch (type) {
            case 1: {
                DocumentReadFragment fragment = (DocumentReadFragment) target;
                List list = (List) object;
                ResponseDocument document = fragment.getViewModel().document.getValue();
                // With no loaded document nothing changes, even if the list has items.
                if (document != null) {
                    boolean hasAction;
                    // The action counts only on an editable document whose actions include an
                    // entry equal to ActionCode.get(13); a null action list counts as none.
                    if (!fragment.isReadOnly()) {
                        Iterable actions = document.getActions();
                        Object found = null;
                        if (actions != null) {
                            for (Object action : actions) {
                                if (Objects.equals(action, ActionCode.get(13))) {
                                    found = action;
                                    break;
                                }
                            }
                        }
                        hasAction = found != null;
                    } else {
                        hasAction = false;
                    }
                    // The section is hidden only when there are no related items and no such
                    // action; otherwise it shows, with textView2 tied to the action.
                    if (list.isEmpty() && !hasAction) {
                        ((FragmentDocumentReadBinding) fragment.binding).linearLayout6.setVisibility(8);
                    } else {
                        ((FragmentDocumentReadBinding) fragment.binding).linearLayout6.setVisibility(0);
                        ((FragmentDocumentReadBinding) fragment.binding).textView2.setVisibility(hasAction ? 0 : 8);
                        // The count shown comes from the view model's relatedDocuments, not from
                        // the observed list; a null list counts as 0 and hides the count label.
                        List<ResponseRelatedDocument> relatedDocuments = fragment.getViewModel().relatedDocuments;
                        int relatedCount;
                        if (relatedDocuments == null) {
                            relatedCount = 0;
                        } else {
                            relatedCount = relatedDocuments.size();
                        }
                        ApprovalItemExpandLayout layout =
                                ((FragmentDocumentReadBinding) fragment.binding).relatedDocumentLayout;
                        layout.submitItems(list);
                        layout.setExpandView(relatedCount);
                        TextView view = ((FragmentDocumentReadBinding) fragment.binding).textView13;
                        view.setVisibility(relatedCount != 0 ? 0 : 8);
                        view.setText(fragment.getString(R.string.related_document_count, Integer.valueOf(relatedCount)));
                    }
                }
                return;
            }
            case 2: {
                DocumentWriteFragment fragment = (DocumentWriteFragment) target;
                List list = (List) object;
                // Same pattern as type 1 with the viewable departments: a null list counts as 0,
                // so three departments show the label with count 3 and none hide it.
                List<ResponseDocumentViewableDepartment> departments = fragment.getViewModel().viewableDepartments;
                int departmentCount;
                if (departments == null) {
                    departmentCount = 0;
                } else {
                    departmentCount = departments.size();
                }
                ApprovalItemExpandLayout layout =
                        ((FragmentDocumentWriteBinding) fragment.binding).approvalItemExpandLayout3;
                layout.submitItems(list);
                layout.setExpandView(departmentCount);
                TextView view = ((FragmentDocumentWriteBinding) fragment.binding).textView14;
                view.setVisibility(departmentCount > 0 ? 0 : 8);
                view.setText(fragment.getString(R.string.viewable_department_count, Integer.valueOf(departmentCount)));
                return;
            }
            case 3: {
                PostWriteFragment fragment = (PostWriteFragment) target;
                String boardTitle = (String) object;
                // A null or blank title leaves the previous text in place, but the submit button
                // is re-evaluated on every value.
                if (!(boardTitle == null || StringsKt.isBlank(boardTitle))) {
                    ((FragmentPostWriteBinding) fragment.binding).boardTitle.setText(boardTitle);
                }
                fragment.updateSubmitButton();
                return;
            }
            case 4: {
                CertificateDetailFragment fragment = (CertificateDetailFragment) target;
                String webSessionId = (String) object;
                // The session id is set as a PHPSESSID cookie before loading so the WebView
                // request carries it; the cookie is set even when the view is already gone.
                CookieManager cookieManager = fragment.getViewModel().cookieManager;
                cookieManager.setCookie(".groupware.example", "PHPSESSID=" + webSessionId);
                FragmentCertificateDetailBinding binding = fragment.binding;
                if (binding != null) {
                    WebView webView = binding.webView;
                    if (webView != null) {
                        CertificateDetailViewModel model = fragment.getViewModel();
                        // The page URL is ApiConfig.baseUrl(true) followed directly by the
                        // certificateId held in the view model's saved state.
                        String url = ApiConfig.baseUrl(true) + model.savedStateHandle.get("certificateId");
                        webView.loadUrl(url);
                    }
                }
                return;
            }
            case 5: {
                OverWorkRequestFragment fragment = (OverWorkRequestFragment) target;
                ResponseCalculatePlan plan = (ResponseCalculatePlan) object;
                // Only hands the plan, with the verification view inside the request content, to
                // the fragment's binding method.
                ViewWorkTimeVerificationBinding verificationBinding =
                        ((ViewWorkRequestBinding) fragment.contentHolder).viewVerification;
                fragment.bindWorkTimeVerification(verificationBinding, plan);
                return;
            }
            case 6: {
                WorkFromHomePlaceRegisterFragment fragment = (WorkFromHomePlaceRegisterFragment) target;
                List<ResponseWorkPlace> workPlaces = (List<ResponseWorkPlace>) object;
                // Adds one label per work place at its coordinates with its id and title; an empty
                // list adds nothing.
                for (ResponseWorkPlace place : workPlaces) {
                    BaseGpsFragment.addLabelWithDefaults(fragment, R.drawable.ic_map_work_place, place.getLat(), place.getLng(),
                            place.getId(), place.getTitle(), 0L, 32, null);
                }
                return;
            }
            default: {
                // Handles every type other than 1 to 6.
                WorkStatusFragment fragment = (WorkStatusFragment) target;
                ExpandMode viewType = (ExpandMode) object;
                // The view type is applied only once expandedHeight is no longer -1; values
                // arriving before then are ignored, not queued.
                if (fragment.expandedHeight != -1) {
                    fragment.applyViewType(viewType);
                }
                return;
            }
        }
    }
}
