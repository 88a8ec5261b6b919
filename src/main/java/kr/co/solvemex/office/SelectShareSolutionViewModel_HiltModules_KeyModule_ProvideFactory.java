/*
 * Provider whose get returns the fully qualified SelectShareSolutionViewModel class name as a
 * string key; InstanceHolder's static initializer constructs one instance as soon as that holder
 * class loads.
 */
package kr.co.solvemex.office;

import javax.inject.Provider;

public final class SelectShareSolutionViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public Object get() {
        return "kr.co.solvemex.office.SelectShareSolutionViewModel";
    }

    public static final class InstanceHolder {
        static {
            new SelectShareSolutionViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
            super();
        }
    }

}
