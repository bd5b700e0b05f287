package resources;

/**
 * Holds resource identifier constants.
 */
public final class ResourceIds {

    /**
     * This field is assigned in a static block, so it is not a compile-time constant and is not
     * inlined.
     */
    public static final int RESOURCE_ID;

    static {
        RESOURCE_ID = 2131165339;
    }
}
