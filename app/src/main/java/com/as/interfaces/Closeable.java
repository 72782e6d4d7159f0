package com.as.interfaces;

/**
 * An entry panel that its window closes with it.
 */
public interface Closeable {
}
