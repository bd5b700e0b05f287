/*
 * IOException with a fixed message saying the ARP table could not be read, permission denied.
 */
package com.eldevex.common.exception;

import java.io.IOException;

public class GetArpTablePermissionDeniedException extends IOException {
    public GetArpTablePermissionDeniedException() {
        super("can not get arp table, permission denied");
    }
}
