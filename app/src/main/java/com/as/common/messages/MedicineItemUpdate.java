package com.as.common.messages;

import com.as.common.Message;

/** MedicineItemUpdate: plain data carried to and from the server, with the fields its callers set and read. */
public class MedicineItemUpdate extends Message
{
	private static final long serialVersionUID = 1L;

	private long medicineId;

	public long getMedicineId()
	{
		return medicineId;
	}
}
