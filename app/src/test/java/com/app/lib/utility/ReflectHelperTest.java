/*
 * Calls a package-private method by name through ReflectHelper.invokeMethod, once with an argument
 * it accepts and once with one that makes it throw.
 */
package com.app.lib.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ReflectHelperTest {

    static class Ledger {
        int close(int balance) {
            if (balance < 0) {
                throw new IllegalArgumentException("negative balance");
            }
            return balance;
        }
    }

    @Test
    public void invokedMethodThatThrowsIsReportedToTheCaller() {
        Ledger ledger = new Ledger();
        // The returned Integer 5 is compared after autoboxing.
        assertEquals(5, ReflectHelper.invokeMethod(Ledger.class, ledger, "close", 5));
        try {
            Object result = ReflectHelper.invokeMethod(Ledger.class, ledger, "close", -1);
            fail("a failed call returned " + result);
        } catch (IllegalStateException e) {
            // The IllegalArgumentException's message is expected two causes down inside the
            // IllegalStateException.
            assertEquals("negative balance", e.getCause().getCause().getMessage());
        }
    }
}
