package contact;

/**
 * Contact data in the organisation's data; the app reads none of its fields.
 */
public class Contact {
}
