/*
 * Injector that HiltSelectMailBoxFragment casts its component to before injecting a
 * SelectMailBoxFragment.
 */
package app.ixvomex;

public interface SelectMailBoxInjector {
    void inject(SelectMailBoxFragment fragment);
}
