package services;

/**
 * Listens to the phone's calls.
 */
public interface PhoneCallingService {
    /**
     * (Re)starts listening with the current settings and permissions.
     */
    void start();
}
