/*
 * Holder for the nested BindsModule and KeyModule classes; all constructors here are private, so
 * none of them is instantiated from outside this file.
 */
package kr.co.solvemex.office;

public final class SelectShareSolutionViewModel_HiltModules {
    private SelectShareSolutionViewModel_HiltModules() {
    }

    public static abstract class BindsModule {
        private BindsModule() {
            super();
        }
    }

    public static final class KeyModule {
        private KeyModule() {
            super();
        }
    }

}
