package com.as.common.messages;

import java.io.Serializable;

/**
 * AlternateUnitRelation: the server's answer to a saved alternate unit relation (028
 * AlternateUnitDialog sends a PackagingEntry; replies 1004 failed, 1005 created, 1006 duplicate).
 * It carries the relation it answers: item, type, style, unit and quantity, alternate unit and
 * its quantity; a created one is kept with the relations the packaging windows list.
 */
public class AlternateUnitRelation extends PackagingEntry implements Serializable
{
	private static final long serialVersionUID = 1L;
}
