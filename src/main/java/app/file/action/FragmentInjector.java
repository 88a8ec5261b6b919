package app.file.action;

/**
 * FilePreviewFragment 주입 인터페이스
 */
public interface FragmentInjector {

    /**
     * Called once per fragment instance to fill its injected members.
     */
    void inject(FilePreviewFragment fragment);

}
