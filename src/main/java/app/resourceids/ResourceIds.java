/*
 * Holds three fixed int values as public static final compile-time constants, which javac copies
 * into each place that uses them.
 */
package app.resourceids;

public final class ResourceIds {
    public static final int firstResourceId = 2130903092;
    public static final int secondResourceId = 2130903720;
    public static final int thirdResourceId = 2130903980;
}
