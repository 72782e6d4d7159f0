package com.as.interfaces;

import java.util.Vector;

/**
 * Registered with the central client context (ClientDataCache) and told about its replies.
 */
public interface ViewListener {

	void update(Vector vector);

	void update(Vector vector, String name);
}
