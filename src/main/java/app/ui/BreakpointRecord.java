/*
 * Immutable record of one breakpoint row, read from a database cursor by column name and
 * convertible into a Segment.
 */
package app.ui;

import android.database.Cursor;

/**
 * 单条断点记录
 */
public class BreakpointRecord {
    /**
     * 断点ID
     */
    private final int breakpointId;
    /**
     * 开始位置
     */
    private final long startOffset;
    /**
     * 数据长度
     */
    private final long contentLength;
    /**
     * 当前位置
     */
    private final long currentOffset;

    /**
     * The cursor must already sit on a row that holds breakpoint_id, start_offset, content_length
     * and current_offset. The values are copied out, so the cursor can move on afterwards.
     */
    public BreakpointRecord(Cursor cursor) {
        breakpointId = cursor.getInt(cursor.getColumnIndex("breakpoint_id"));
        startOffset = cursor.getLong(cursor.getColumnIndex("start_offset"));
        contentLength = cursor.getLong(cursor.getColumnIndex("content_length"));
        currentOffset = cursor.getLong(cursor.getColumnIndex("current_offset"));
    }

    public int getBreakpointId() {
        return breakpointId;
    }

    public long getContentLength() {
        return contentLength;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    public long getStartOffset() {
        return startOffset;
    }

    /**
     * Arguments are passed in start, length, current order.
     */
    public Segment toSegment() {
        return new Segment(startOffset, contentLength, currentOffset);
    }

}
