/*
 * Injection contract for MainActivity; ActivityC implements it, and Hilt_MainActivity's listener
 * casts to it.
 */
package kr.co.solvemex.office;

public interface MainActivity_GeneratedInjector {
    void inject(MainActivity activity);
}
