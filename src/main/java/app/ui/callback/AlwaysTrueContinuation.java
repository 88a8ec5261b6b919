/*
 * Ignores its constructor argument and any prior result, and always completes with a successful
 * task holding Boolean.TRUE.
 */
package app.ui.callback;

public class AlwaysTrueContinuation implements com.google.android.gms.tasks.SuccessContinuation<Void, Boolean> {

    public AlwaysTrueContinuation(Object targetPanel) {
    }

    @Override
    public com.google.android.gms.tasks.Task<Boolean> then(Void result) {
        return com.google.android.gms.tasks.Tasks.forResult(Boolean.TRUE);
    }
}
