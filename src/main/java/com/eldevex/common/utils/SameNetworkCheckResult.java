/*
 * Three outcomes of a same-network check: undetermined, same network, or different network.
 */
package com.eldevex.common.utils;

/**
 * CANT_ESTABLISH is a separate outcome; do not read it as NOT_SAME_NETWORK.
 */
public enum SameNetworkCheckResult {
    CANT_ESTABLISH, //nie udalo sie ustalic czy w tej samej sieci
    SAME_NETWORK,   //w tej samej sieci
    NOT_SAME_NETWORK // nie w tej samej sieci
}
