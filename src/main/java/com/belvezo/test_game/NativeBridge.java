package com.belvezo.test_game;

/**
 * Base of the class that the GameMaker runner loads. The runner finds the extension's entry points
 * by their __EXT_NATIVE__ names on the subclass.
 */
public abstract class NativeBridge {
}
