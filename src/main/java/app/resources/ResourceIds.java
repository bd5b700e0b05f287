/*
 * Three compile-time int constants, inlined wherever they are used.
 */
package app.resources;

public final class ResourceIds {
    public static final int primaryId = 2131361794;
    public static final int secondaryId = 2131361851;
    public static final int tertiaryId = 2131361863;

}
