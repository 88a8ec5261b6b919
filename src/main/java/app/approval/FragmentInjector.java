/*
 * Component interface HiltBaseFragment uses to inject a DocumentListFragment once.
 */
package app.approval;

public interface FragmentInjector {
    void inject(DocumentListFragment fragment);
}
