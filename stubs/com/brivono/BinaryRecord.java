/*
 * Stand-in for the AMap location SDK's record type (com.brivono.BinaryRecord): a collected record
 * that the SDK hands to StaticUpdater, written out as bytes.
 */
package com.brivono;

public interface BinaryRecord {
    byte[] toBytes();
}
