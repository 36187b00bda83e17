/*
 * Static helpers that write a two-field table and a byte vector through a TableBuilder, each
 * returning the builder's end offset.
 */
package app.ui;

public final class FlatBufferHelper extends com.loc.o000O0o {

    /**
     * 创建小型表数据对象
     */
    public static int writeSmallTable(TableBuilder builder, byte tableData, int fieldOffset) {
        builder.startTable(2);
        builder.addInt(1, fieldOffset);
        builder.addByte(0, tableData);
        int endPosition = builder.endTable();
        return endPosition;
    }

    /**
     * 创建字节向量，并将数据写入到构建中。
     */
    public static int createByteVector(TableBuilder builder, byte[] byteData) {
        builder.startVector(1, byteData.length, 1);
        // Bytes are put from the last index down to 0; an empty array puts none.
        for (int i = byteData.length - 1; i >= 0; i--) {
            builder.putByte(byteData[i]);
        }
        return builder.endVector();
    }
}
