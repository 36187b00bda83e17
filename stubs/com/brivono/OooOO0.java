/*
 * Stand-in for an obfuscated byte codec of the AMap location SDK (com.brivono.OooOO0): turns one
 * byte array into another; a codec may be chained to a next one.
 */
package com.brivono;

public abstract class OooOO0 {
    protected final OooOO0 next;

    public OooOO0() {
        this(null);
    }

    public OooOO0(OooOO0 next) {
        this.next = next;
    }

    public abstract byte[] OooO00o(byte[] data);
}
