/*
 * Declares a single action with no arguments and no result, run through run.
 */
package com.as.interfaces;

public interface Callback {
	public abstract void run();
}
