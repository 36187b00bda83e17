/*
 * Writes one scan record as a six-field table through TableBuilder and returns the result of
 * endTable.
 */
package app.ui;

public final class RecordEncoder extends com.loc.o000O0o {

    public static int encodeRecord(final TableBuilder encoder,
            final boolean isInsideScreen,
            final long recordTs,
            final short bssidSign,
            final int apSign,
            final short rssi,
            final short frequency) {
        // Fields are added largest type first (long, int, shorts, boolean) rather than in slot
        // order; slots 0 to 5 identify them.
        encoder.startTable(0x06);
        encoder.addLong(0x01, recordTs);
        encoder.addInt(0x03, apSign);
        encoder.addShort(0x05, frequency);
        encoder.addShort(0x04, rssi);
        encoder.addShort(0x02, bssidSign);
        encoder.addBoolean(0x00, isInsideScreen);

        return encoder.endTable();
    }

}
