/*
 * A single getter for the Terminal value that stands for this device.
 */
package contracts;

import app.organization.Terminal;

/**
 * Describes this device as a terminal of the organisation.
 */
public interface TerminalProvider {
    Terminal getTerminal();
}
