package com.belvezo.test_game;

/**
 * A record that writes its own fields, in wire order, to a StructWriter.
 */
public interface GMExtWire$ITypedStruct {
    void write(StructWriter writer);
}
