package com.as.interfaces;

/**
 * Registered with the central client context (ClientDataCache) and told about its replies.
 */
public interface GradeListener {

	/** The grades (or their assignments) changed; reload from the central context. */
	void gradesChanged();

	/** A grade request failed. */
	void updateFailed();

	/** An institute grade was saved (the institute handler's name for gradesChanged). */
	default void onGradeSaved() {
		gradesChanged();
	}

	/** An institute grade request failed (= updateFailed). */
	default void onGradeFailed() {
		updateFailed();
	}
}
