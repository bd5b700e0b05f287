/*
 * IOException with a fixed message saying no IP address matched the MAC address.
 */
package com.eldevex.common.exception;

import java.io.IOException;

public class CantFindIpAddressByMacException extends IOException {
    public CantFindIpAddressByMacException() {
        super("cant find ip address in network using mac address");
    }
}
