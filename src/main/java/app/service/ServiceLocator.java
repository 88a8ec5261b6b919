/*
 * Supplies a provider iterator holding exactly one DefaultServiceFactory, plus an int array taken
 * from IntEnums.values for the argument 5.
 */
package app.service;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.dispatch.DefaultServiceFactory;
import app.enums.IntEnums;

public final class ServiceLocator {
    public static int[] createArray() {
        return IntEnums.values(5);
    }

    public static Iterator providers() {
        try {
            return Arrays.asList(new ServiceFactory[]{new DefaultServiceFactory()}).iterator();
        } catch (Throwable e) {
            // Any Throwable raised while building the factory list is rethrown as
            // ServiceConfigurationError, with the original kept as its cause.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
