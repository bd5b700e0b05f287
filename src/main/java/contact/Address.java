package contact;

/**
 * An address in the organisation's data; the app reads none of its fields.
 */
public class Address {
}
