package com.as.common.messages;

import java.io.Serializable;

/** Medicine: plain data carried to and from the server, with the fields its callers set and read.
 * The medicine list's rows are the ServiceRecord its comparator reads (ServiceDateComparator); the name is ServiceRecord's. */
public class Medicine extends ServiceRecord
{
	private static final long serialVersionUID = 1L;

	private String msgType;
	private String action;
	private String alias;
	private Object patent;
	private Object number;
	private int medicineType;
	private String description;
	private boolean fixed;
	private long sis_id;
	private long id;
	private String type;
	private long supplierId;
	private String replaceWith;

	public String getAlias()
	{
		return alias;
	}

	public Object getPatent()
	{
		return patent;
	}

	public Object getNumber()
	{
		return number;
	}

	public int getMedicineType()
	{
		return medicineType;
	}

	public String getDescription()
	{
		return description;
	}

	public boolean isFixed()
	{
		return fixed;
	}

	public long getSis_id()
	{
		return sis_id;
	}

	public long getId()
	{
		return id;
	}

	public String getType()
	{
		return type;
	}

	/** The medicine's form (its index in DropdownOptions.getMedicineForms, as text), set by the entry form. */
	public void setType(String type)
	{
		this.type = type;
	}

	public long getSupplierId()
	{
		return supplierId;
	}

	public void setMsgType(String msgType)
	{
		this.msgType = msgType;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public void setReplaceWith(String replaceWith)
	{
		this.replaceWith = replaceWith;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setAlias(String alias)
	{
		this.alias = alias;
	}

	/** The item created for this medicine (0 = none yet; MedicineReport offers only those to create items for). */
	public void setSis_id(long sis_id)
	{
		this.sis_id = sis_id;
	}

	public String getMsgType()
	{
		return msgType;
	}

	/** Lookups list the medicine by name (MedicineTableModel's rows: Replace Medicine, Modify Medicine; ClinicDialog looks the chosen name up by getByName). */
	@Override
	public String toString()
	{
		return getName() == null ? "" : getName();
	}
}
