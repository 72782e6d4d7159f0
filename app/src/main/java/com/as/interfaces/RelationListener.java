package com.as.interfaces;

import com.as.common.messages.RelationMessage;

/**
 * Told about relation master entries of the society (housing society module).
 */
public interface RelationListener
{
	void relationEntered(RelationMessage message);

	void relationEntryFailed(RelationMessage message);

	void relationNameExists(RelationMessage message);

	void relationDeleted(RelationMessage message);

	void relationDeletionFailed(RelationMessage message);
}
