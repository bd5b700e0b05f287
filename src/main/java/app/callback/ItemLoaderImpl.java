/*
 * Keeps two maps keyed by callback: known holds each callback's Registration for good, and active
 * holds only its current subscription. deliver pushes a record into the private processor of every
 * active callback whose class matches. That processor reaches the callback through a bounded
 * buffer and a scheduler switch. A callback leaves active when it is done and can come back
 * through addCallback. Records delivered while it is away are never pushed to it.
 */
package app.callback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.BackpressureOverflowStrategy;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

/**
 * The app's event bus. A callback registered with fetch gets each record of its class delivered
 * afterwards, in order: on the main thread when registered with force (views, the phone listener),
 * else on a background thread. fetchLimited keeps at most limit records waiting for a slow
 * callback. A callback that is done after a delivery is dropped; addCallback registers it again
 * for the class it was first fetched for.
 */
public class ItemLoaderImpl implements ItemLoader {
    private final Scheduler backgroundScheduler;
    private final Scheduler mainScheduler;
    /**
     * No entry is ever removed here, so a callback's first class, force and limit stay for the
     * life of this loader. ConcurrentHashMap rejects a null callback with NullPointerException.
     */
    private final Map<Callback, Registration> known = new ConcurrentHashMap<>();
    private final Map<Callback, Disposable> active = new ConcurrentHashMap<>();

    private static final class Registration {
        final Class<? extends Record> recordClass;
        final boolean force;
        final int limit;
        /**
         * Serialized so deliver can be called from several threads at once without overlapping
         * onNext calls.
         */
        final FlowableProcessor<Record> records = PublishProcessor.<Record>create().toSerialized();

        Registration(Class<? extends Record> recordClass, boolean force, int limit) {
            this.recordClass = recordClass;
            this.force = force;
            this.limit = limit;
        }
    }

    public ItemLoaderImpl(Scheduler backgroundScheduler, Scheduler mainScheduler) {
        this.backgroundScheduler = backgroundScheduler;
        this.mainScheduler = mainScheduler;
    }

    @Override
    public void addCallback(Callback callback) {
        Registration registration = known.get(callback);
        if (registration != null) {
            subscribe(callback, registration);
        }
    }

    @Override
    public void deliver(Record record) {
        for (Map.Entry<Callback, Disposable> entry : active.entrySet()) {
            Registration registration = known.get(entry.getKey());
            // isInstance also matches subclasses, so a callback fetched for a base record class
            // receives every subtype.
            if (registration.recordClass.isInstance(record)) {
                registration.records.onNext(record);
            }
        }
    }

    @Override
    public <T extends Record> void fetch(Class<T> cls, boolean force, Callback<T> callback) {
        fetchLimited(cls, force, Integer.MAX_VALUE, callback);
    }

    @Override
    public <T extends Record> void fetchLimited(Class<T> cls, boolean force, int limit, Callback<T> callback) {
        // Only the first fetch registers. A later fetch for the same callback with another class,
        // force or limit still uses the first values.
        if (!known.containsKey(callback)) {
            known.put(callback, new Registration(cls, force, limit));
        }
        subscribe(callback, known.get(callback));
    }

    @SuppressWarnings("unchecked")
    private synchronized void subscribe(Callback callback, Registration registration) {
        // The check and the put share this lock, so two concurrent fetches for one callback create
        // only one subscription.
        if (active.containsKey(callback)) {
            return;
        }
        // Say limit is 2 and records A and B are waiting once downstream stops requesting. A new C
        // then replaces B (DROP_LATEST), leaving A and C. fetch passes Integer.MAX_VALUE, so its
        // buffer is in effect unbounded.
        active.put(callback, registration.records
                .onBackpressureBuffer(registration.limit, null, BackpressureOverflowStrategy.DROP_LATEST)
                .observeOn(registration.force ? mainScheduler : backgroundScheduler)
                .subscribe(record -> {
                    callback.onCallback(record);
                    // Checked after each delivery, so the record that makes a callback done is
                    // still handed to it. The null test avoids disposing twice.
                    if (callback.isDone()) {
                        Disposable disposable = active.remove(callback);
                        if (disposable != null) {
                            disposable.dispose();
                        }
                    }
                }));
    }
}
