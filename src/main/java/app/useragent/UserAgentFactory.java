/*
 * Builds Firebase components that each add one UserAgentEntry to a shared set. provideAgent fixes
 * the name and version up front, while provideContextAgent declares a Context dependency and
 * defers the version until the container runs the factory, which hands that Context to the
 * describer.
 */
package app.useragent;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class UserAgentFactory {
    public static Component<?> provideAgent(String name, String version) {
        return Component.intoSet(UserAgentEntry.of(name, version), UserAgentEntry.class);
    }

    public static Component<?> provideContextAgent(String name, ContextDescriber<Context> describer) {
        return Component.intoSetBuilder(UserAgentEntry.class)
                        .add(Dependency.required(Context.class))
                        .factory(container -> buildAgent(name, describer, container))
                        .build();
    }

    private static UserAgentEntry buildAgent(String name, ContextDescriber describer, ComponentContainer container) {
        // The Context is resolvable here only because provideContextAgent declared it as a
        // required dependency; the describer's returned string becomes the entry's version.
        var version = describer.describe(container.get(Context.class));
        return UserAgentEntry.of(name, version);
    }

    public interface ContextDescriber<T> {
        String describe(T context);
    }
}
