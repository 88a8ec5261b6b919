/*
 * Provider whose get returns the fully qualified MainViewModel class name as a string key;
 * InstanceHolder's static initializer builds one instance when that holder class loads.
 */
package kr.co.solvemex.office;

import javax.inject.Provider;

public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public Object get() {
        return "kr.co.solvemex.office.MainViewModel";
    }

    public static final class InstanceHolder {
        static {
            new MainViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
            super();
        }
    }

}
