package com.as.common.messages;

import java.io.Serializable;

/**
 * JobRecord: plain data carried to and from the server, with the fields its callers set and read. A production worker
 * (OrderSlipMessage, as DataService keeps it in ClientDataCache.getWorkersById) is one: 038's prints read the workers as JobRecord,
 * and AppCache2.getWorkerNames (the receipt's narration accounts) reads the same list as Worker; the banker's forms
 * look the same workers up by name as WorkerMessage (BankerHandler.findLookupByName: the first commit's JobMessage).
 */
public class JobRecord extends WorkerMessage implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long partyId;
	private String name;
	private long departmentId;
	private Object storeName;
	private long supplierId;

	public long getPartyId()
	{
		return partyId;
	}

	public String getName()
	{
		return name;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public Object getStoreName()
	{
		return storeName;
	}

	public long getSupplierId()
	{
		return supplierId;
	}
}
