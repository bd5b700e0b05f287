/*
 * A provider whose real delegate may arrive after creation. Until provide() runs, get() returns
 * null through the shared empty provider, and whenAvailable() chains each handler into one
 * listener. provide() installs the delegate once and fires that chain. Handlers registered after
 * that run at once with the delegate.
 */
package app.di;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

class DeferredProvider<T> implements Provider<T>, Deferred<T> {

    /**
     * These shared sentinels are compared by identity. delegate == emptyProvider is the class's
     * only test for "not yet provided", so empty() must pass this exact instance.
     */
    private static final Deferred.DeferredHandler<Object> noopListener = object -> acceptNoOp(object);
    private static final Provider<Object> emptyProvider = () -> nullValue();
    private Deferred.DeferredHandler<T> listener;
    private volatile Provider<T> delegate;

    private DeferredProvider(Deferred.DeferredHandler<T> listener, Provider<T> delegate) {
        this.listener = listener;
        this.delegate = delegate;
    }

    @SuppressWarnings("unchecked")
    static <T> DeferredProvider<T> empty() {
        return new DeferredProvider<>(
                (Deferred.DeferredHandler<T>) noopListener, (Provider<T>) emptyProvider);
    }

    private static void acceptNoOp(Provider<Object> objectProvider) {
        // noop
    }

    private static Object nullValue() {
        return null;
    }

    private static <T> void forwardTo(
            Deferred.DeferredHandler<T> a, Deferred.DeferredHandler<T> b, Provider<T> provider) {
        a.handle(provider);
        b.handle(provider);
    }

    static <T> DeferredProvider<T> fromDelegate(Provider<T> provider) {
        return new DeferredProvider<T>(null, provider);
    }

    @Override
    public void whenAvailable(Deferred.DeferredHandler<T> newListener) {
        Provider<T> curDelegate = delegate;
        Provider<Object> curEmptyProvider = emptyProvider;
        // This fast path takes no lock and relies on the volatile read. The check is repeated
        // under the lock because provide() may install a delegate in between.
        if (curDelegate != curEmptyProvider) {
            newListener.handle(curDelegate);
            return;
        }

        Provider<T> toProvide;
        synchronized (this) {
            curDelegate = delegate;
            if (curDelegate != curEmptyProvider) {
                toProvide = curDelegate;
            } else {
                // Still waiting for a delegate: chain the new listener after the current one.
                Deferred.DeferredHandler<T> currentListener = listener;
                // Each call nests the previous listener in front of the new one, so handlers fire
                // in registration order. Registering A, then B, then C runs A, B, C when provide()
                // fires.
                listener = (Provider<T> provider) -> forwardTo(currentListener, newListener, provider);
                toProvide = null;
            }
        }

        if (toProvide != null) {
            newListener.handle(curDelegate);
        }
    }

    @Override
    public T get() {
        return delegate.get();
    }

    /**
     * Throws on a second call, and also on instances from fromDelegate(), whose delegate is never
     * the sentinel. The listener is read and cleared under the lock and then called outside it.
     */
    void provide(Provider<T> newDelegate) {
        Deferred.DeferredHandler<T> currentListener;
        if (delegate != emptyProvider) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        synchronized (this) {
            currentListener = listener;
            listener = null;
            delegate = newDelegate;
        }
        currentListener.handle(newDelegate);
    }
}
