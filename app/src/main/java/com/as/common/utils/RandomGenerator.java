/*
 * Shares one Random, built eagerly when the class loads, through getInstance.
 */
package com.as.common.utils;

import java.util.Random;

/** The program's one shared random number source. */
public final class RandomGenerator extends Random {

    private static final long serialVersionUID = 1L;
    private static final RandomGenerator INSTANCE = new RandomGenerator();

    /**
     * Private, so INSTANCE stays the only object.
     */
    private RandomGenerator() {
    }

    public static RandomGenerator getInstance() {
        return INSTANCE;
    }
}
