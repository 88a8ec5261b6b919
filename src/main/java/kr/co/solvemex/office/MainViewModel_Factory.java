/*
 * Provider implementation whose only member is the get method.
 */
package kr.co.solvemex.office;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Provider {
    @Override
    public Object get() {
        throw null;
    }
}
