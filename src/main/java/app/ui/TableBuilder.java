package app.ui;

import com.google.flatbuffers.FlatBufferBuilder;

/** FlatBuffers builder that writes each table field into its slot, whatever its value. */
public class TableBuilder extends FlatBufferBuilder {

    public void addLong(int slot, long value) {
        addLong(value);
        slot(slot);
    }

    public void addInt(int slot, int value) {
        addInt(value);
        slot(slot);
    }

    public void addShort(int slot, short value) {
        addShort(value);
        slot(slot);
    }

    public void addByte(int slot, byte value) {
        addByte(value);
        slot(slot);
    }

    public void addBoolean(int slot, boolean value) {
        addBoolean(value);
        slot(slot);
    }
}
