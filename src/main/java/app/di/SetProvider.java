package app.di;

import com.google.firebase.inject.Provider;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Collects providers, resolves them all on the first get(), and from then on resolves each new
 * contribution immediately.
 */
class SetProvider<T> implements Provider<Set<T>> {

    private volatile Set<T> resolved = null;
    private volatile Set<Provider<T>> contributions;

    SetProvider(Collection<Provider<T>> providers) {
        // Backed by a concurrent set, so adding the same provider twice keeps one entry.
        this.contributions = Collections.newSetFromMap(new ConcurrentHashMap<Provider<T>, Boolean>());
        this.contributions.addAll(providers);
    }

    static SetProvider<?> create(Collection<Provider<?>> providers) {
        @SuppressWarnings("unchecked") Collection<Provider<Object>> objectProviders =
                (Collection<Provider<Object>>) (Collection<?>) providers;
        return new SetProvider<Object>(objectProviders);
    }

    /**
     * Caller must hold the lock. Resolved is set only once it holds every contribution, so get()
     * never returns a part of them. Contributions is nulled afterwards, so contribute() must take
     * the resolved branch from then on.
     */
    private synchronized void resolve() {
        Set<T> values = Collections.newSetFromMap(new ConcurrentHashMap<T, Boolean>());
        for (Provider<T> provider : contributions) {
            values.add(provider.get());
        }
        resolved = values;
        contributions = null;
    }

    synchronized void contribute(Provider<T> newProvider) {
        if (resolved == null) {
            contributions.add(newProvider);
        } else {
            // Runs under the lock; equal values collapse into one element.
            resolved.add(newProvider.get());
        }
    }

    @Override
    public Set<T> get() {
        if (resolved == null) {
            synchronized (this) {
                if (resolved == null) {
                    resolve();
                }
            }
        }
        // A read-only view; values added later by contribute() show through it.
        return Collections.unmodifiableSet(resolved);
    }
}
