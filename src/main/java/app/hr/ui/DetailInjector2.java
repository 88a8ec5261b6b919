/*
 * Declares a single inject operation that takes a CertificateListFragment instance.
 */
package app.hr.ui;

public interface DetailInjector2 {

    void inject(CertificateListFragment certificateListFragment);
}
