/*
 * Publishes one user-agent string made from every UserAgentEntry contributed to the component set
 * plus any entries held by AgentRegistry. component() declares the set dependency and create()
 * builds the provider from the container. The set is formatted once, in the constructor, while the
 * registry's entries are read and formatted again on each getUserAgent call.
 */
package app.useragent;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Set;

public class UserAgentProvider implements UserAgentPublisher {
    private final String userAgent;
    private final AgentRegistry registry;

    UserAgentProvider(Set<UserAgentEntry> agents, AgentRegistry registry) {
        this.userAgent = formatAgents(agents);
        this.registry = registry;
    }

    public static Component<UserAgentPublisher> component() {
        return Component.builder(UserAgentPublisher.class)
                        .add(Dependency.setOf(UserAgentEntry.class))
                        .factory(UserAgentProvider::create)
                        .build();
    }

    private static UserAgentPublisher create(ComponentContainer container) {
        return new UserAgentProvider(container.setOf(UserAgentEntry.class), AgentRegistry.getInstance());
    }

    // Joins the entries as "name/version", separated by single spaces.
    private static String formatAgents(Set<UserAgentEntry> agents) {
        var builder = new StringBuilder();

        var iterator = agents.iterator();
        while (iterator.hasNext()) {
            var agent = iterator.next();

            builder.append(agent.getName());
            builder.append('/');
            builder.append(agent.getVersion());

            // A space is appended only when another entry follows, so there is no trailing
            // separator; entries a/1 and b/2 give "a/1 b/2", and an empty set gives an empty
            // string.
            var hasAnotherAgent = iterator.hasNext();
            if (hasAnotherAgent) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String getUserAgent() {
        // With no registry entries, the cached string is returned unchanged; otherwise the
        // registry entries are appended after one space.
        if (registry.getAgents().isEmpty()) {
            return userAgent;
        }
        return userAgent + " " + formatAgents(registry.getAgents());
    }
}
