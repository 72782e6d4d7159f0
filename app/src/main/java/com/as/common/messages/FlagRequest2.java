/*
 * Gathers the parameters of a flag request through setters alone: several id lists, numeric codes
 * for the module, entity, register, document and flag type, a deletion switch, and the flag's id,
 * message, name and value. Nothing in the class reads the fields back; the object is filled and
 * then carried as a Message.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** FlagRequest2: plain data carried to and from the server, with the fields its callers set and read. */
public class FlagRequest2 extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector ids;
	private int moduleId;
	private boolean deletionRequest;
	private int entityType;
	private int registerType;
	private int documentType;
	private Vector orderIds;
	private int moduleType;
	private Vector entryIds;
	private int flagType;
	private Vector voucherIds;
	/**
	 * These four fields are typed Object, so any value is stored without a type check, and a
	 * reader has to cast to whatever the sender put in.
	 */
	private Object flag_id;
	private Object flagMessage;
	private Object flagName;
	private Object flagValue;
	private Vector a;

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setModuleId(int moduleId)
	{
		this.moduleId = moduleId;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setEntityType(int entityType)
	{
		this.entityType = entityType;
	}

	public void setRegisterType(int registerType)
	{
		this.registerType = registerType;
	}

	public void setDocumentType(int documentType)
	{
		this.documentType = documentType;
	}

	public void setOrderIds(Vector orderIds)
	{
		this.orderIds = orderIds;
	}

	public void setModuleType(int moduleType)
	{
		this.moduleType = moduleType;
	}

	public void setEntryIds(Vector entryIds)
	{
		this.entryIds = entryIds;
	}

	public void setFlagType(int flagType)
	{
		this.flagType = flagType;
	}

	public void setVoucherIds(Vector voucherIds)
	{
		this.voucherIds = voucherIds;
	}

	public void setFlag_id(Object flag_id)
	{
		this.flag_id = flag_id;
	}

	public void setFlagMessage(Object flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setFlagName(Object flagName)
	{
		this.flagName = flagName;
	}

	public void setFlagValue(Object flagValue)
	{
		this.flagValue = flagValue;
	}

	/**
	 * Stores the Vector as given in field a; like the other list setters, it keeps the caller's
	 * reference, so later edits to that Vector show in this object.
	 */
	public void setRowIds(Vector a)
	{
		this.a = a;
	}
}
