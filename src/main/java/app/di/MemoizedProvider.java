/*
 * Calls the wrapped provider's get() until one call succeeds, then returns that stored result.
 * Double-checked locking on a volatile field makes concurrent first callers share one result.
 */
package app.di;

import com.google.firebase.inject.Provider;

public class MemoizedProvider<T> implements Provider<T> {

    private static final Object UNINITIALIZED = new Object();
    private volatile Object instance = UNINITIALIZED;
    private volatile Provider<T> delegate;

    public MemoizedProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {

        Object result = instance;

        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    // A null result is stored too, since only the sentinel means unset. If
                    // delegate.get() throws, both fields stay as they were, so the next call
                    // retries. Nulling delegate releases it once it is no longer needed.
                    result = instance = delegate.get();
                    delegate = null;
                }
            }
        }

        return (T) result;
    }

}
