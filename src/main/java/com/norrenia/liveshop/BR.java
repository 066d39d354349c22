/*
 * Fixed int ids of the layout binding variables, used by setVariable, markDirty and the mapper's
 * id-to-name table; 0 (_all) is data binding's id for every property.
 */
package com.norrenia.liveshop;

/**
 * Written by hand in the data-binding generator's shape: the ids of the variables that the
 * liveshop layouts declare.
 */
public class BR {
    public static final int _all = 0;
    public static final int currentTime = 1;
    public static final int isPlaying = 2;
    public static final int progress = 3;
    public static final int totalTime = 4;
    public static final int viewModel = 5;
}
