/*
 * Declares an empty generic base type that bounds the record types used in callback and loader
 * signatures.
 */
package app.callback;

public abstract class Record<T> {}
