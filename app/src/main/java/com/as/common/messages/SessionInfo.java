package com.as.common.messages;

import java.io.Serializable;
import java.util.Vector;

/** SessionInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class SessionInfo extends com.as.common.Message
{
	private static final long serialVersionUID = 1L;

	private boolean admin;
	private Vector personnelCache;
	private long cashAdvanceGroup;
	private long branchId;
	private Object routes;
	private Object personalInfoStore;
	private long itemGroupId;
	private Object studentNames;
	private Vector items;
	private Object companyId;
	private long agentGroup;
	private Vector spouseOccupationCache;
	private Object currentCompany;
	private Vector<Object> fieldOptions;
	private Vector qualificationCache;
	private long bookGroupId;
	private Object personalInfoMap;
	private Object accountFilter;
	private ItemGroup itemGroup;
	private long adjustmentGroup;
	private Object studentLedgers;
	private Object userId;

	public boolean isAdmin()
	{
		return admin;
	}

	public Vector getPersonnelCache()
	{
		return personnelCache;
	}

	/** The session info the server last sent (the central context sets it). */
	private static SessionInfo current = new SessionInfo();

	public static SessionInfo getInstance()
	{
		return current;
	}

	public static void setInstance(SessionInfo sessionInfo)
	{
		current = sessionInfo;
	}

	public long getCashAdvanceGroup()
	{
		return cashAdvanceGroup;
	}

	public long getBranchId()
	{
		return branchId;
	}

	/** Default classes of the user per institute (";"-separated class names), as the server sends them. */
	private java.util.Hashtable<Long, String> defaultClasses = new java.util.Hashtable<Long, String>();

	/** The user's default classes of the institute (";"-separated names), blank when none. */
	public String getDefaultClasses(long instituteId)
	{
		String names = defaultClasses == null ? null : defaultClasses.get(instituteId);
		return names == null ? "" : names;
	}

	public void setDefaultClasses(long instituteId, String classNames)
	{
		defaultClasses.put(instituteId, classNames);
	}

	/** The session's sale items as ItemInfo (001's Item Sale, InstituteHandler.findItem), apart from its products (getItems: ItemRecord, 024). */
	private Vector saleItems;

	/** The session's sale items (ItemInfo); they carry no group, so every group id lists them all, led by "All" when withAll is set. */
	public Vector getItems(long groupId, boolean withAll)
	{
		Vector list = new Vector();
		if (withAll)
		{
			list.add("All");
		}
		if (saleItems != null)
		{
			list.addAll(saleItems);
		}
		return list;
	}

	public Object getRoutes()
	{
		return routes;
	}

	public Object getPersonalInfoStore()
	{
		return personalInfoStore;
	}

	public long getItemGroupId()
	{
		return itemGroupId;
	}

	public Object getStudentNames()
	{
		return studentNames;
	}

	public Vector getItems()
	{
		return items;
	}

	public Object getCompanyId()
	{
		return companyId;
	}

	public long getAgentGroup()
	{
		return agentGroup;
	}

	public Vector getSpouseOccupationCache()
	{
		return spouseOccupationCache;
	}

	public Object getCurrentCompany()
	{
		return currentCompany;
	}

	public Vector<Object> getFieldOptions()
	{
		return fieldOptions;
	}

	public Vector getQualificationCache()
	{
		return qualificationCache;
	}

	public long getBookGroupId()
	{
		return bookGroupId;
	}

	public Object getPersonalInfoMap()
	{
		return personalInfoMap;
	}

	public Object getAccountFilter()
	{
		return accountFilter;
	}

	public ItemGroup getItemGroup()
	{
		return itemGroup;
	}

	public long getAdjustmentGroup()
	{
		return adjustmentGroup;
	}

	public Object getStudentLedgers()
	{
		return studentLedgers;
	}

	public Object getUserId()
	{
		return userId;
	}

	public void setBranchId(long branchId)
	{
		this.branchId = branchId;
	}
	private java.sql.Date endDate;

	public java.sql.Date getEndDate()
	{
		return endDate;
	}
	private java.sql.Date startDate;

	public java.sql.Date getStartDate()
	{
		return startDate;
	}

	public void setFieldOptions(Vector<Object> fieldOptions)
	{
		this.fieldOptions = fieldOptions;
	}

	/** The entries as the list of a lookup field (the field shows each entry). */
	public Vector toComboModel(Vector entries)
	{
		return entries != null ? new Vector(entries) : new Vector();
	}

	/** The ledger group of the suppliers (as getAgentGroup is the agents'). */
	private long supplierGroup;

	public long getSupplierGroup()
	{
		return supplierGroup;
	}

	public void setSupplierGroup(long supplierGroup)
	{
		this.supplierGroup = supplierGroup;
	}

	/** The ledger group of the cheque-dishonour charge ledgers (004 GstReverseChargeDialog's "cheque_dishonor" mode lists them), as getAgentGroup is the agents'. */
	private long dishonourGroup;

	public long getDishonourGroup()
	{
		return dishonourGroup;
	}

	public void setDishonourGroup(long dishonourGroup)
	{
		this.dishonourGroup = dishonourGroup;
	}
}
