/*
 * Empty final class that declares no members, bindings or methods.
 */
package com.eldevex.phonecentral.data.services;

public final class ServicesModule {
}
