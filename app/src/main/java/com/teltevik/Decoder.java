/*
 * Converts response text into a value of type T.
 */
package com.teltevik;

public interface Decoder<T> {
	public T decode(String text);
}
