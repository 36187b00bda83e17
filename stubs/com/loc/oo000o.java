/*
 * Stand-in for an obfuscated stream stage of the AMap location SDK (com.loc.oo000o): a chain of
 * byte handlers. OooO0OO takes written bytes, OooO0O0 hands back what the stage holds.
 */
package com.loc;

public class oo000o {
    protected final oo000o next;

    public oo000o() {
        this(null);
    }

    public oo000o(oo000o next) {
        this.next = next;
    }

    public byte[] OooO0O0(byte[] buffer) {
        return buffer;
    }

    public void OooO0OO(byte[] bytes) {
    }
}
