/*
 * Holds a key, an arbitrary value and a FunctionType together as one mutable record.
 */
package com.belvezo.test_game;

public class ProcessedDataItem {
    public String key;
    public Object value;
    public FunctionType functionType;

    public ProcessedDataItem(String key, Object value, FunctionType functionType) {
        this.key = key;
        this.value = value;
        this.functionType = functionType;
    }
}; // ProcessedDataItem
