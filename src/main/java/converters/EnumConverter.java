/*
 * Maps text to a constant of the given enum class and never throws on a bad name.
 */
package converters;

/**
 * Reads an enum constant from the server's text; null or an unknown name gives null.
 */
public final class EnumConverter {
    public static <E extends Enum<E>> E transformEnumValue(String value, Class<E> type) {
        if (value == null) {
            return null;
        }
        try {
            // Enum.valueOf is case-sensitive, so a value that differs only in letter case also
            // gives null.
            return Enum.valueOf(type, value);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
