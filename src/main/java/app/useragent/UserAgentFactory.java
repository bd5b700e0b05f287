package app.useragent;

import android.content.Context;

import app.di.d_2;
import app.di.e_2;
import app.di.r_2;

public class UserAgentFactory {
    public static d_2<?> provideAgent(String name, String version) {
        // The entry is built once from fixed strings, so its version never changes afterwards.
        return d_2.j(UserAgentEntry.of(name, version), UserAgentEntry.class);
    }

    public static d_2<?> provideContextAgent(String name, ContextDescriber<Context> describer) {
        return d_2.k(UserAgentEntry.class)
                        .b(r_2.i(Context.class))
                        .e(container -> buildAgent(name, describer, container))
                        .c();
    }

    private static UserAgentEntry buildAgent(String name, ContextDescriber describer, e_2 container) {
        // The describer's return value becomes the version as given. Nothing is checked or
        // trimmed.
        var version = describer.describe(container.a(Context.class));
        return UserAgentEntry.of(name, version);
    }

    public interface ContextDescriber<T> {
        String describe(T context);
    }
}
