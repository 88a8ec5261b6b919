/*
 * Produces a space-separated list of name/version tokens. The set given at construction is
 * formatted once, and each getVersions call appends whatever the shared store holds at that
 * moment.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class LibraryVersions implements LibraryInfoProvider {
    /**
     * Formatted once in the constructor, so later changes to the given set do not show up here.
     */
    public final String joinedVersions;
    public final LibraryStore store;

    public LibraryVersions(Set<LibraryVersionInfo> immutableVersions, LibraryStore store) {
        this.joinedVersions = formatLibraries(immutableVersions);
        this.store = store;
    }

    /**
     * For {core/1.0, auth/2.1} in iteration order this returns "core/1.0 auth/2.1". A space goes
     * only between entries, and an empty set gives "".
     */
    public static String formatLibraries(Set<LibraryVersionInfo> versions) {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<LibraryVersionInfo> itr = versions.iterator();
        while (itr.hasNext()) {
            LibraryVersionInfo library = itr.next();
            stringBuilder.append(library.getLibraryName());
            stringBuilder.append('/');
            stringBuilder.append(library.getVersion());
            if (itr.hasNext()) {
                stringBuilder.append(' ');
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public String getVersions() {
        Set<LibraryVersionInfo> current;
        // The store's set is read while holding that set's own monitor.
        synchronized (this.store.libraries) {
            current = Collections.unmodifiableSet(this.store.libraries);
        }
        // With nothing in the store, the string built by the constructor is returned unchanged.
        if (current.isEmpty()) {
            return this.joinedVersions;
        }
        StringBuilder versions = new StringBuilder(this.joinedVersions);
        versions.append(' ');
        Set<LibraryVersionInfo> latest;
        synchronized (this.store.libraries) {
            latest = Collections.unmodifiableSet(this.store.libraries);
        }
        // Store entries follow the fixed ones after a single space, for example "core/1.0 auth/2.1
        // extra/3".
        versions.append(formatLibraries(latest));
        return versions.toString();
    }
}
