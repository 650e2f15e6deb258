/*
 * Stand-in for the GameMaker runner's activity, which the runner itself supplies in a real game.
 * It only records the running activity, where the extension takes its Context and Activity from.
 */
package com.belvezo.test_game;

import android.app.Activity;
import android.os.Bundle;

public class RunnerActivity extends Activity {
    public static RunnerActivity CurrentActivity;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CurrentActivity = this;
    }
}
