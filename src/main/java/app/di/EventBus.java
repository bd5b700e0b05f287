/*
 * Delivers each published event to the handlers subscribed for its type, on the executor each
 * handler registered with, or on the bus's own executor. Until drainQueue() runs, publish() only
 * buffers. drainQueue() replays the buffer in arrival order and switches the bus to direct
 * delivery. Subscriptions change under the bus's lock, while each handler map is concurrent so
 * delivery can iterate it after the lock is released.
 */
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

import com.google.firebase.components.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;
import com.google.firebase.events.Subscriber;

class EventBus implements Subscriber, Publisher {
    /**
     * Looked up by the exact class that getType() returns, so a handler for a supertype never sees
     * subtype events. Subscribing the same handler twice keeps one entry and replaces its
     * executor.
     */
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> subscribersByType;
    // Events published before drainQueue() runs are buffered here.
    private Queue<Event<?>> queue;
    private final Executor executor;

    EventBus(Executor executor) {
        subscribersByType = new HashMap<>();
        queue = new ArrayDeque<>();
        this.executor = executor;
    }

    /**
     * Returns a live entry view of the concurrent map, so publish() can iterate it outside the
     * lock while other threads subscribe or unsubscribe.
     */
    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getSubscribers(final Event<?> event) {
        ConcurrentHashMap<EventHandler<Object>, Executor> subscribers =
                subscribersByType.get(event.getType());

        if (subscribers == null) {
            return Collections.emptySet();
        }

        return subscribers.entrySet();
    }

    private static void dispatch(Map.Entry<EventHandler<Object>, Executor> entry, Event<?> e) {
        entry.getKey().handle((Event<Object>) e);
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public synchronized <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> subscriber) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(executor);

        if (!subscribersByType.containsKey(type)) {
            subscribersByType.put(type, new ConcurrentHashMap<>());
        }

        subscribersByType.get(type).put((EventHandler) subscriber, executor);
    }

    @Override
    public <T> void subscribe(Class<T> type, EventHandler<? super T> subscriber) {
        // A subscriber registered without an executor is called on the bus's own executor.
        subscribe(type, executor, subscriber);
    }

    @Override
    public synchronized <T> void unsubscribe(Class<T> type, EventHandler<? super T> subscriber) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(subscriber);

        ConcurrentHashMap<EventHandler<Object>, Executor> subscribers = subscribersByType.get(type);
        if (subscribers != null) {
            subscribers.remove(subscriber);
        }
    }

    /**
     * Swaps the buffer out under the lock and replays it outside the lock. A second call finds
     * null and does nothing.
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

    /**
     * Each matching handler gets its own task on its executor, so handlers for one event run
     * independently of each other.
     */
    public void publish(final Event<?> e) {
        Preconditions.checkNotNull(e);
        synchronized (this) {
            if (queue != null) {
                queue.add(e);
                return;
            }
        }
        for (final Map.Entry<EventHandler<Object>, Executor> entry : getSubscribers(e)) {
            entry.getValue().execute(() -> dispatch(entry, e));
        }
    }
}
