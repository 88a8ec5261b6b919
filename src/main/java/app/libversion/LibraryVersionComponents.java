/*
 * Builds component registrations that publish a LibraryVersionInfo. The value comes either from
 * fixed strings or from a version read out of a Context when the component is resolved.
 */
package app.libversion;

import android.content.Context;

import b6.o_2;

public class LibraryVersionComponents {

    /**
     * Turns the resolved dependency, here a Context, into the version string.
     */
    public interface VersionExtractor<T> {
        String extract(T t);
    }

    public static b6.b_2<?> createConstantComponent(String library, String version) {
        // The LibraryVersion is built here, so a null library or version fails at registration
        // rather than at resolution.
        LibraryVersion libraryVersion = new LibraryVersion(library, version);
        b6.b_2.b_3 builder = b6.b_2.c(LibraryVersionInfo.class);
        builder.e = 1;
        builder.f = new b6.a_2(libraryVersion);
        return builder.b();
    }

    public static b6.b_2<?> createContextComponent(String library, VersionExtractor<Context> extractor) {
        b6.b_2.b_3 builder = b6.b_2.c(LibraryVersionInfo.class);
        builder.e = 1;
        // Declares the Context dependency that LibraryVersionFactory later fetches from the
        // container.
        builder.a(o_2.c(Context.class));
        builder.f = new LibraryVersionFactory(library, extractor);
        return builder.b();
    }
}
