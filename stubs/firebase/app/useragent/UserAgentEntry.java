// Stand-in for Firebase's library-version entry (name and version of one SDK in the user agent),
// which firebase-common keeps package-private. Only what app/useragent calls.
package app.useragent;

import java.util.Objects;

/** One "name/version" part of the user agent; equal entries count once in a set. */
public final class UserAgentEntry {
    private final String name;
    private final String version;

    private UserAgentEntry(String name, String version) {
        this.name = name;
        this.version = version;
    }

    public static UserAgentEntry of(String name, String version) {
        // Nulls pass unchecked here and throw later in equals; Firebase's entry rejects a null
        // name or version on creation.
        return new UserAgentEntry(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UserAgentEntry
                && name.equals(((UserAgentEntry) o).name) && version.equals(((UserAgentEntry) o).version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, version);
    }
}
