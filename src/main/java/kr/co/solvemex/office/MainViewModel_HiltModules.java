/*
 * Holder for the nested BindsModule and KeyModule classes; every constructor here is private, so
 * none of them is instantiated from outside this file.
 */
package kr.co.solvemex.office;

public final class MainViewModel_HiltModules {
    private MainViewModel_HiltModules() {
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
