package com.as.common.messages;

/** OccupationResponse: the server's answer to an occupation request, carrying the occupation (id, name). */
public class OccupationResponse extends OccupationMessage
{
	private static final long serialVersionUID = 1L;
}
