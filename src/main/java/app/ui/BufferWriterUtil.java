/*
 * Writes a four-field table and int vectors through TableBuilder, returning the offset that
 * endTable or endVector gives back.
 */
package app.ui;

public final class BufferWriterUtil extends com.loc.o000O0o {

    /**
     * Fields are added by slot index in the order 3, 2, 0, 1 rather than in slot order; slot 1
     * takes a byte and the others take ints.
     */
    public static int writeTableHeader(TableBuilder builder, int sizeOffset, byte type, int tag, int count) {
        builder.startTable(4);
        builder.addInt(3, count);
        builder.addInt(2, tag);
        builder.addInt(0, sizeOffset);
        builder.addByte(1, type);
        return builder.endTable();
    }

    // 元素按倒序写入
    public static int writeIntArray(TableBuilder builder, int[] array) {
        builder.startVector(4, array.length, 4);
        // For {1, 2, 3} the builder receives 3, then 2, then 1.
        for (int i = array.length - 1; i >= 0; i--) {
            builder.addInt(array[i]);
        }
        return builder.endVector();
    }

    /**
     * Same body as writeIntArray, so both give identical output for the same input.
     */
    public static int writeIntVector(TableBuilder builder, int[] array) {
        builder.startVector(4, array.length, 4);
        for (int i = array.length - 1; i >= 0; i--) {
            builder.addInt(array[i]);
        }
        return builder.endVector();
    }
}
