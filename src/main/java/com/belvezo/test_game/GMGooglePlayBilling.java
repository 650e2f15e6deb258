package com.belvezo.test_game;

/**
 * The extension class that the GameMaker runner loads.
 */
public class GMGooglePlayBilling extends GMGooglePlayBillingInternal {
}
