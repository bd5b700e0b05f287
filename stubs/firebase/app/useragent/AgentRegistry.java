// Stand-in for Firebase's process-wide registry of library versions, whose list firebase-common
// keeps package-private. Only what app/useragent calls.
package app.useragent;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The one registry of the process; its entries are read as a live, read-only set. */
public final class AgentRegistry {
    private static final AgentRegistry INSTANCE = new AgentRegistry();

    /**
     * No method here adds to this set, so it always stays empty, unlike Firebase's registrar,
     * which registers versions.
     */
    private final Set<UserAgentEntry> agents = ConcurrentHashMap.newKeySet();

    private AgentRegistry() {
    }

    public static AgentRegistry getInstance() {
        return INSTANCE;
    }

    public Set<UserAgentEntry> getAgents() {
        return Collections.unmodifiableSet(agents);
    }
}
