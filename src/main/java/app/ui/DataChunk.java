/*
 * Pairs a slice index with its bytes. The array is stored and returned as given, not copied, so
 * later changes by the caller show through.
 */
package app.ui;

import androidx.annotation.NonNull;

/**
 * 封装分片的数据
 */
public final class DataChunk {
    private int index;
    private byte[] data;

    public DataChunk(int index, @NonNull byte[] data) {
        this.index = index;
        this.data = data;
    }

    public final int getIndex() {
        return this.index;
    }

    public final byte[] getData() {
        return this.data;
    }
}
