/*
 * Writes one table of eight int fields through TableBuilder and returns whatever endTable yields.
 */
package app.ui;

public final class FlatBufferWriter extends com.loc.o000O0o {
    public static int writeEightFields(TableBuilder builder, int field0, int field1, int field2, int field3, int field4, int field5, int field6, int field7) {
        // startTable(8) opens slots 0 to 7, and each addInt puts fieldN into slot N, working from
        // 7 down to 0.
        builder.startTable(8);
        builder.addInt(7, field7);
        builder.addInt(6, field6);
        builder.addInt(5, field5);
        builder.addInt(4, field4);
        builder.addInt(3, field3);
        builder.addInt(2, field2);
        builder.addInt(1, field1);
        builder.addInt(0, field0);
        return builder.endTable();
    }
}
