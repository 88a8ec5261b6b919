/*
 * Single-method contract that receives a SearchZipcodeFragment and injects its dependencies.
 */
package ui.setting;

public interface SearchZipcodeFragmentInjector {
    void inject(SearchZipcodeFragment fragment);
}
