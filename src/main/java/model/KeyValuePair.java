/*
 * Both references are final, but with no equals or hashCode two pairs compare only by identity.
 */
package model;

/**
 * A key (a) and its value (b), held together.
 */
public class KeyValuePair<A, B> {
    public final A a;
    public final B b;

    public KeyValuePair(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
