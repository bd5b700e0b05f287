package app.di;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import app.events.Event;
import app.events.EventPublisher;
import app.events.EventRegistrar;
import app.events.Subscriber;

/**
 * Buffers every published event until drainQueue() runs. After that, publish hands each event to
 * the subscribers registered for its exact getType(), each on the executor given at registration.
 */
class EventBus implements EventRegistrar, EventPublisher {
    private final Map<Class<?>, ConcurrentHashMap<Subscriber<Object>, Executor>> subscribersByType;
    // Events published before drainQueue() runs are buffered here.
    private Queue<Event<?>> queue;
    private final Executor executor;

    EventBus(Executor executor) {
        subscribersByType = new HashMap<>();
        queue = new ArrayDeque<>();
        this.executor = executor;
    }

    /**
     * Returns a live view of the concurrent map, so publish iterates outside the lock and sees
     * registrations made meanwhile. A type with no subscribers gives an empty set.
     */
    private synchronized Set<Map.Entry<Subscriber<Object>, Executor>> getSubscribers(final Event<?> event) {
        ConcurrentHashMap<Subscriber<Object>, Executor> subscribers =
                subscribersByType.get(event.getType());

        if (subscribers == null) {
            return Collections.emptySet();
        }

        return subscribers.entrySet();
    }

    private static void dispatch(Map.Entry<Subscriber<Object>, Executor> entry, Event<?> e) {
        entry.getKey().handle(e);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public synchronized <T> void register(Class<T> type, Executor executor, Subscriber<? super T> subscriber) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(executor);

        if (!subscribersByType.containsKey(type)) {
            subscribersByType.put(type, new ConcurrentHashMap<>());
        }

        // Registering the same subscriber again for a type replaces its executor rather than
        // adding a second delivery.
        subscribersByType.get(type).put((Subscriber) subscriber, executor);
    }

    /**
     * The queue is taken and nulled under the lock, so later publish calls dispatch directly. Only
     * the first call replays; later calls find null and do nothing.
     */
    void drainQueue() {
        Queue<Event<?>> events;
        synchronized (this) {
            events = this.queue;
            if (events != null) {
                queue = null;
            }
        }
        if (events != null) {
            for (Event<?> e : events) {
                publish(e);
            }
        }
    }

    public void publish(final Event<?> e) {
        Preconditions.checkNotNull(e);
        // Checked under the same lock as the swap in drainQueue, so an event is either queued
        // before the swap and replayed, or dispatched directly.
        synchronized (this) {
            if (queue != null) {
                queue.add(e);
                return;
            }
        }
        for (final Map.Entry<Subscriber<Object>, Executor> entry : getSubscribers(e)) {
            // Delivery is handed to the executor; publish does not wait for handlers to finish.
            entry.getValue().execute(() -> dispatch(entry, e));
        }
    }
}
