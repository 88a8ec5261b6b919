/*
 * Builds a LibraryVersion on demand: it takes the Context from the container, runs the extractor
 * on it and pairs the result with the stored library name.
 */
package app.libversion;

import android.content.Context;

public final class LibraryVersionFactory implements b6.e_2 {
    public final String libraryName;
    public final LibraryVersionComponents.VersionExtractor<Context> extractor;

    public LibraryVersionFactory(String libraryName, LibraryVersionComponents.VersionExtractor<Context> extractor) {
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    @Override
    public final Object b(b6.c_2 container) {
        // If the extractor returns null, the LibraryVersion constructor throws
        // NullPointerException.
        return new LibraryVersion(this.libraryName, this.extractor.extract((Context) container.a(Context.class)));
    }
}
