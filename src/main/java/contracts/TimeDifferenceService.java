package contracts;

/**
 * Measures the difference between the device clock and the server's.
 */
public interface TimeDifferenceService {
    /**
     * Measures it unless it was measured lately; true when a measurement was made.
     */
    boolean trySync();
}
