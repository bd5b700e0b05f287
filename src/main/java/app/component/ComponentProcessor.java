/*
 * Returns the registrar's components in their original order. Each component that has a name gets
 * its factory swapped for one that runs the original factory inside a trace section carrying that
 * name. Components without a name are added unchanged.
 */
package app.component;

import com.google.firebase.components.ComponentRegistrar;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.tracing.FirebaseTrace;

import java.util.ArrayList;
import java.util.List;

public class ComponentProcessor implements ComponentRegistrarProcessor {

    /**
     * Pushes the trace before the factory runs and pops it in finally, so the push and pop stay
     * paired even when create throws. The factory's result is returned as is.
     */
    private static <T> T traceComponent(
            final String name, final Component<T> component, final ComponentContainer container) {
        try {
            FirebaseTrace.pushTrace(name);
            return component.getFactory().create(container);
        } finally {
            FirebaseTrace.popTrace();
        }
    }

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
        List<Component<?>> workingList = new ArrayList<>();

        for (Component<?> rawComponent : registrar.getComponents()) {
            Component<?> component = rawComponent;
            final String name = component.getName();

            // Named components get their factory wrapped in a trace section.
            if (name != null) {
                // The cast to Component<Object> is what lets withFactory accept a lambda that
                // returns Object. The name is captured as a final local so the lambda can use it.
                @SuppressWarnings("unchecked") final Component<Object> toTrace = (Component<Object>) component;
                component =
                        toTrace.withFactory((ComponentContainer container) -> traceComponent(name, toTrace, container));
            }

            workingList.add(component);
        }

        return workingList;
    }
}
