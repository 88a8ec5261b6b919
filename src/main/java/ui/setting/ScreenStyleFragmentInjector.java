/*
 * Single-method contract that receives a ScreenStyleFragment and injects its dependencies.
 */
package ui.setting;

public interface ScreenStyleFragmentInjector {
    void inject(ScreenStyleFragment fragment);
}
