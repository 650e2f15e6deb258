package com.belvezo.test_game;

/**
 * Kind of function a ProcessedDataItem belongs to.
 */
public enum FunctionType {
}
