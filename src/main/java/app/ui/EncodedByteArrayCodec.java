/*
 * One stage in a chain of OooOO0 stages; its transform feeds the bytes through
 * com.loc.o000O0O0.OooO and then com.loc.o00.OooOOOO.
 */
package app.ui;

import com.brivono.OooOO0;

public final class EncodedByteArrayCodec extends OooOO0 {
    public EncodedByteArrayCodec(OooOO0 next) {
        super(next);
    }

    @Override
    public final byte[] OooO00o(byte[] bytes) {
        return com.loc.o00.OooOOOO(com.loc.o000O0O0.OooO(bytes));
    }

    public EncodedByteArrayCodec() {
    }
}
