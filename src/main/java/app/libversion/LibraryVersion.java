/*
 * Holds an immutable name-and-version pair. Both strings must be non-null, and an instance
 * compares equal to any LibraryVersionInfo that carries the same two strings.
 */
package app.libversion;

public final class LibraryVersion extends LibraryVersionInfo {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // The name is checked first, so when both are null the exception names libraryName.
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else {
            this.libraryName = libraryName;
            if (version == null) {
                throw new NullPointerException("Null version");
            } else {
                this.version = version;
            }
        }
    }

    @Override
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public String getVersion() {
        return this.version;
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Comparison goes through the getters, so an instance of another LibraryVersionInfo
        // subclass with equal strings also matches.
        if (obj instanceof LibraryVersionInfo) {
            LibraryVersionInfo that = (LibraryVersionInfo) obj;
            if (!this.libraryName.equals(that.getLibraryName()) || !this.version.equals(that.getVersion())) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // XORs the name hash with 1000003 and multiplies by 1000003, then XORs in the version
        // hash, so swapping name and version usually changes the result.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public String toString() {
        // For name "core" and version "1.0" this yields LibraryVersion{libraryName=core,
        // version=1.0}.
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
