package com.restaurant;

import java.io.Serializable;

/**
 * Serialized stand-in that resolves to the shared StoreIssueTopComponent instance.
 */
final class ReadResolveProxy implements Serializable
{
	/**
	 * Deserialization yields the shared default StoreIssueTopComponent instead of a new instance.
	 */
	public final Object readResolve()
	{
		return StoreIssueTopComponent.getDefault();
	}
}
