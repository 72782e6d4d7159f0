/*
 * Declares two separate actions, runFirst and runSecond, for one implementer to supply.
 */
package com.as.interfaces;

public interface DualCallback {
	void runFirst();
	void runSecond();
}
