/*
 * Routes LiveData updates to one of several screens, chosen by the kind number given at
 * construction, and also handles clicks on map labels. onChanged casts the target to the fragment
 * or bottom sheet that the kind selects and updates its view binding in place: the comment title
 * and list, the submit button style, the media picker list, or the certificate list with its empty
 * view. Label clicks move the camera and swap which balloon label is shown, tracked through the
 * fragment's currentLabel field.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kakao.vectormap.KakaoMap;
import com.kakao.vectormap.LatLng;
import com.kakao.vectormap.label.Label;
import com.kakao.vectormap.label.LabelLayer;

import app.adapter.CertificateAdapter;
import app.comment.PostCommentAdapter;
import app.hr.ui.BaseGpsFragment;
import app.hr.ui.CertificateListFragment;
import app.mediapicker.MediaSelectAdapter;
import app.mediapicker.MediaSelectBottomSheet;
import app.ui.PostReadFragment;
import app.ui.PostWriteFragment;
import app.util3.TextUtils2;
import kotlin.jvm.internal.Intrinsics;
import office.types.ListScope;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.databinding.BottomSheetMediaSelectBinding;
import kr.co.solvemex.office.databinding.FragmentCertificateListBinding;
import kr.co.solvemex.office.databinding.FragmentPostReadBinding;
import kr.co.solvemex.office.databinding.FragmentPostWriteBinding;

import java.util.List;

public final class MapLabelCallback implements Observer, KakaoMap.OnLabelClickListener {
    /**
     * Selects the branch in onChanged: 2 is post comments, 3 is the submit button, 5 is
     * certificates, and any other value is the media picker list.
     */
    public final int kind;
    /**
     * The fragment or bottom sheet whose views are updated; its runtime type must match what the
     * kind expects, or the cast throws ClassCastException.
     */
    public final Object target;

    public MapLabelCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        int i2 = 0;
        if (i == 2) {
            PostReadFragment this$0 = (PostReadFragment) this.target;
            List commentsList = (List) obj;
            PostReadFragment.Companion companion = PostReadFragment.Companion;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Context context = this$0.getContext();
            if (context != null) {
                // The comment count is the format argument of the title. getString needs an
                // attached fragment, so when the context is null the title is skipped but the list
                // is still updated.
                String string = this$0.getString(commentsList.size() < 2 ? R.string.post_read_comment_list_title_plural : R.string.post_read_comment_list_title_plural, Integer.valueOf(commentsList.size()));
                CharSequence string2 = string;
                // With at least one comment, the title goes through TextUtils2.highlightKeyword
                // with the count as keyword, so 4 comments passes "4". An empty list keeps the
                // plain string.
                if (!commentsList.isEmpty()) {
                    Intrinsics.checkNotNullExpressionValue(string2, "");
                    string2 = TextUtils2.highlightKeyword(string, context, String.valueOf(commentsList.size()));
                } else {
                    Intrinsics.checkNotNullExpressionValue(string2, "this");
                }
                ViewBinding viewBinding = this$0.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((FragmentPostReadBinding) viewBinding).postReadTag.setText(string2);
            }
            ViewBinding viewBinding2 = this$0.binding;
            Intrinsics.checkNotNull(viewBinding2);
            // The adapter is fetched on every update, and the list is submitted only if it is a
            // PostCommentAdapter; a missing or different adapter just skips the submit.
            RecyclerView.Adapter adapter = ((FragmentPostReadBinding) viewBinding2).postReadSurveyList.getAdapter();
            PostCommentAdapter postCommentAdapter = null;
            if (adapter instanceof PostCommentAdapter) {
                postCommentAdapter = (PostCommentAdapter) adapter;
            }
            if (postCommentAdapter != null) {
                postCommentAdapter.submitList(commentsList, null);
            }
            ViewBinding viewBinding3 = this$0.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ((FragmentPostReadBinding) viewBinding3).postReadRefresh.setRefreshing(false);
        } else if (i == 3) {
            PostWriteFragment this$02 = (PostWriteFragment) this.target;
            ListScope listScope = (ListScope) obj;
            int i3 = PostWriteFragment.NONE;
            Intrinsics.checkNotNullParameter(this$02, "this$0");
            ViewBinding viewBinding4 = this$02.binding;
            Intrinsics.checkNotNull(viewBinding4);
            TextView textView = ((FragmentPostWriteBinding) viewBinding4).submitButton;
            // A null scope takes the muted background and half-white text, then returns early so
            // the active style below is not applied.
            if (listScope == null) {
                textView.setBackgroundResource(R.drawable.shape_rect_r16_c_eeeef6_89abe4);
                textView.setTextColor(textView.getContext().getColor(R.color.white_50));
                return;
            }
            // A non-null scope gets the active background and full white text.
            textView.setBackgroundResource(R.drawable.shape_rect_r16_dark_300_395bed);
            textView.setTextColor(textView.getContext().getColor(R.color.white));
        } else if (i != 5) {
            // Reached for every kind other than 2, 3 and 5. The binding is nullable here, so an
            // update arriving while the sheet has no view does nothing.
            MediaSelectBottomSheet this$03 = (MediaSelectBottomSheet) this.target;
            List list = (List) obj;
            int i4 = MediaSelectBottomSheet.NO_SELECTION;
            Intrinsics.checkNotNullParameter(this$03, "this$0");
            BottomSheetMediaSelectBinding bottomSheetMediaSelectBinding = (BottomSheetMediaSelectBinding) this$03.binding;
            RecyclerView recyclerView;
            RecyclerView.Adapter adapter2 = (bottomSheetMediaSelectBinding == null || (recyclerView = bottomSheetMediaSelectBinding.recyclerView) == null) ? null : recyclerView.getAdapter();
            MediaSelectAdapter mediaSelectAdapter = adapter2 instanceof MediaSelectAdapter ? (MediaSelectAdapter) adapter2 : null;
            if (mediaSelectAdapter != null) {
                // Previous selections are cleared and every row is rebound before the new list is
                // submitted, so no checked state carries over to the new items.
                mediaSelectAdapter.selectedItems.clear();
                mediaSelectAdapter.notifyItemRangeChanged(0, mediaSelectAdapter.getItemCount());
                mediaSelectAdapter.submitList(list, null);
            }
        } else {
            CertificateListFragment this$04 = (CertificateListFragment) this.target;
            List certificates = (List) obj;
            int i5 = CertificateListFragment.INITIAL_OFFSET;
            Intrinsics.checkNotNullParameter(this$04, "this$0");
            // The refresh spinner is stopped before the list reaches the adapter.
            ViewBinding viewBinding5 = this$04.binding;
            Intrinsics.checkNotNull(viewBinding5);
            ((FragmentCertificateListBinding) viewBinding5).certificateRefreshLayout.setRefreshing(false);
            ViewBinding viewBinding6 = this$04.binding;
            Intrinsics.checkNotNull(viewBinding6);
            RecyclerView.Adapter adapter3 = ((FragmentCertificateListBinding) viewBinding6).certificateRecyclerView.getAdapter();
            CertificateAdapter certificateAdapter = null;
            if (adapter3 instanceof CertificateAdapter) {
                certificateAdapter = (CertificateAdapter) adapter3;
            }
            if (certificateAdapter != null) {
                certificateAdapter.submitList(certificates);
            }
            ViewBinding viewBinding7 = this$04.binding;
            Intrinsics.checkNotNull(viewBinding7);
            // i2 starts at 0 (View.VISIBLE) and becomes 8 (View.GONE) when the list has items.
            // Three certificates hide the empty view; an empty list shows it.
            View emptyView = ((FragmentCertificateListBinding) viewBinding7).emptyView;
            if (!certificates.isEmpty()) {
                i2 = 8;
            }
            emptyView.setVisibility(i2);
        }
    }

    @Override
    public void onLabelClicked(KakaoMap kakaoMap, LabelLayer labelLayer, Label label) {
        // Ignores kind and always treats the target as a BaseGpsFragment. It passes the clicked
        // label's latitude and longitude to moveCamera, then updates the balloon labels.
        BaseGpsFragment this$0 = (BaseGpsFragment) this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LatLng position = label.getPosition();
        Intrinsics.checkNotNullExpressionValue(position, "label.position");
        int i = BaseGpsFragment.DEFAULT_VALUE;
        this$0.moveCamera(position.latitude, position.longitude, true);
        LabelLayer labelLayer2 = this$0.labelLayer;
        if (labelLayer2 != null) {
            // The balloon id is "balloon_label" joined with the clicked label's id, so label id 7
            // looks up balloon_label7.
            Label label2 = labelLayer2.getLabel(Intrinsics.stringPlus("balloon_label", label.getLabelId()));
            // When this label has no balloon, the current balloon is hidden and currentLabel is
            // cleared.
            if (label2 == null) {
                Label label3 = this$0.currentLabel;
                if (label3 != null) {
                    label3.hide();
                    this$0.currentLabel = null;
                }
            } else if (!Intrinsics.areEqual(this$0.currentLabel, label2)) {
                label2.show();
                Label label4 = this$0.currentLabel;
                if (label4 != null) {
                    label4.hide();
                }
                this$0.currentLabel = label2;
            }
        } else {
            // An unset labelLayer raises Kotlin's UninitializedPropertyAccessException; the throw
            // null after it is not reached.
            Intrinsics.throwUninitializedPropertyAccessException("labelLayer");
            throw null;
        }
    }
}
