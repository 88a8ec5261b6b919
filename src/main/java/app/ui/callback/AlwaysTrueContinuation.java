package app.ui.callback;

/**
 * Continuation that ignores its input and yields a task already completed with TRUE.
 */
public class AlwaysTrueContinuation implements t4.i_2<Void, Boolean> {

    public AlwaysTrueContinuation(BindingPanelInjectable targetPanel) {
    }

    @Override
    public t4.j_2<Boolean> c(Void result) {
        return t4.m_2.e(Boolean.TRUE);
    }
}
