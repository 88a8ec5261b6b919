/*
 * Callback whose single method onResult receives the post approval fragment.
 */
package app.approval;

public interface ResultCallback2 {
    void onResult(PostApprovalFragment postApprovalFragment);
}
