/*
 * Identity codec: returns the given byte array unchanged, as the same reference.
 */
package app.ui;

import com.brivono.OooOO0;

public final class PassThroughCodec extends OooOO0 {
    @Override
    public final byte[] OooO00o(final byte[] data) {
        return data;
    }
}
