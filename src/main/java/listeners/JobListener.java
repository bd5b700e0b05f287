package listeners;

/**
 * Told about a job's progress.
 */
public interface JobListener {
}
