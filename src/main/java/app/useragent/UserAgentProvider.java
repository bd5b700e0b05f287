package app.useragent;

import app.di.d_2;
import app.di.e_2;
import app.di.r_2;

import java.util.Set;

public class UserAgentProvider implements UserAgentSource {
    private final String userAgent;
    private final AgentRegistry registry;

    UserAgentProvider(Set<UserAgentEntry> agents, AgentRegistry registry) {
        // The entries passed in are formatted once here. Entries from the registry are read again
        // on every describe call, so later additions to the registry still show up.
        this.userAgent = formatAgents(agents);
        this.registry = registry;
    }

    public static d_2<UserAgentSource> component() {
        // The set of UserAgentEntry values is the only declared input. Every registered entry ends
        // up in the string built at construction.
        return d_2.c(UserAgentSource.class)
                        .b(r_2.k(UserAgentEntry.class))
                        .e(UserAgentProvider::create)
                        .c();
    }

    private static UserAgentSource create(e_2 container) {
        return new UserAgentProvider(container.d(UserAgentEntry.class), AgentRegistry.getInstance());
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

            // The space is added only between entries, so the result never ends with a separator.
            var hasAnotherAgent = iterator.hasNext();
            if (hasAnotherAgent) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String describe() {
        // With no registry entries, the fixed part is returned alone, so no space is appended.
        if (registry.getAgents().isEmpty()) {
            return userAgent;
        }
        // The registry part is formatted on each call and is not cached.
        return userAgent + " " + formatAgents(registry.getAgents());
    }
}
