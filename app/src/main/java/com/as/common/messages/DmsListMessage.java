package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** DmsListMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class DmsListMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector types;
	private DmsInfoMessage dmsInfo;
	private Vector owners;

	public Vector getTypes()
	{
		return types;
	}

	public DmsInfoMessage getDmsInfo()
	{
		return dmsInfo;
	}

	public Vector getOwners()
	{
		return owners;
	}

	public void setTypes(Vector types)
	{
		this.types = types;
	}

	public void setDmsInfo(DmsInfoMessage dmsInfo)
	{
		this.dmsInfo = dmsInfo;
	}

	public void setOwners(Vector owners)
	{
		this.owners = owners;
	}
}
