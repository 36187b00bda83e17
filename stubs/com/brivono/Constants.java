/*
 * Stand-in for the AMap location SDK's constants (com.brivono.Constants): the name of the offline
 * record store.
 */
package com.brivono;

public final class Constants {
    public static final String STATIC_CONFIG = "static_records";
}
