/*
 * Stand-in for the AMap location SDK's Wi-Fi update callback (com.brivono.o0000).
 */
package com.brivono;

public interface o0000 {
    void OooOO0o();
}
