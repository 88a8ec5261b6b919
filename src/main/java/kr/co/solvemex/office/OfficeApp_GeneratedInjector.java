/*
 * Injection contract for OfficeApp; SingletonC implements it, and Hilt_OfficeApp.onCreate casts to
 * it.
 */
package kr.co.solvemex.office;

public interface OfficeApp_GeneratedInjector {
    void inject(OfficeApp app);
}
