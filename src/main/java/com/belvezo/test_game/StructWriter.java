package com.belvezo.test_game;

/**
 * Writes wire values in the layout that BufferCodec reads: bool one byte, String UTF-8 bytes and a
 * 0 byte, int 4-aligned, double and long 8-aligned.
 */
public interface StructWriter {
    void writeBoolean(boolean value);

    void writeInt(int value);

    void writeLong(long value);

    void writeDouble(double value);

    void writeString(String value);
}
