package queue;

import io.reactivex.internal.fuseable.SimplePlainQueue;

import java.util.concurrent.atomic.AtomicReference;

/**
 * An unbounded linked queue: producers swap the tail node atomically,
 * the consumer advances the head node.
 *
 * @param <T> the type of elements held in this collection
 */
public final class ConcurrentQueue<T> implements SimplePlainQueue<T> {

    /**
     * Pointer to tail. Invariant: tail is the last node in the list.
     */
    private final AtomicReference<Node<T>> tail = new AtomicReference<Node<T>>();
    /**
     * Pointer to head.  Invariant: head is the first node in the list.
     */
    private final AtomicReference<Node<T>> head = new AtomicReference<Node<T>>();

    /**
     * Creates an empty <tt>ConcurrentQueue</tt> with a sentinel node.
     */
    public ConcurrentQueue() {
        // Head and tail start on the same sentinel, so the queue reports empty and offer always
        // has a previous tail to link onto.
        Node<T> sentinel = new Node<T>();
        setHead(sentinel);
        swapTail(sentinel);
    }

    Node<T> getHead(){
        return head.get();
    }

    Node<T> getHeadNode(){
        return head.get();
    }

    Node<T> getTail(){
        return tail.get();
    }

    @Override
    public void clear(){
        // Stops when poll returns null or when the queue is empty after a poll.
        while (poll() != null && !isEmpty()) {
        }
    }

    void setHead(Node<T> node){
        head.lazySet(node);
    }

    Node<T> swapTail(Node<T> node){
        return tail.getAndSet(node);
    }

    @Override
    public boolean isEmpty(){
        // Equal only when the sentinel is the last node.
        return getHeadNode() == getTail();
    }

    @Override
    public boolean offer(T value){
        if (value == null) {
            throw  new NullPointerException("Null is not a valid element");
        }
        Node<T> node = new Node<T>(value);
        // The tail swap and the link are separate steps. Until the link lands, poll sees a tail
        // past the head with no next node.
        swapTail(node).setNext(node);
        return true;
    }

    @Override
    public boolean offer(T v1, T v2){
        offer(v1);
        offer(v2);
        return true;
    }

    @Override
    public T poll(){
        Node<T> node;
        T value;
        Node<T> sentinel = getHead();
        if ((node = sentinel.getNext()) != null) {
            // Clearing the value means the node, which now becomes the sentinel, no longer holds
            // the returned element.
            value = node.takeValue();
            setHead(node);
            return value;
        } else if (sentinel != getTail()) {
            // a producer has swapped the tail but not yet linked the node
            while ((node = sentinel.getNext()) == null);
            value = node.takeValue();
            setHead(node);
            return value;
        }
        return null;
    }

    /**
     * The node itself is the atomic reference to the next node.
     */
    final static class Node<E> extends AtomicReference<Node<E>> {

        private E value;

        Node(){}

        Node(E value){
            setValue(value);
        }

        public E takeValue(){
            E o = getValue();
            setValue(null);
            return o;
        }

        public E getValue() {
            return this.value;
        }

        public Node<E> getNext(){
            return get();
        }

        public void setNext(Node<E> node){
            lazySet(node);
        }

        public void setValue(E value) {
            this.value = value;
        }
    }
}
