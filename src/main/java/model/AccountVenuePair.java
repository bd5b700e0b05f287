package model;

/**
 * Two values held together, a and b.
 */
public class AccountVenuePair<A, B> {
    public final A a;
    public final B b;

    public AccountVenuePair(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
