package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/**
 * LedgerUpdate: a restaurant table (or table group) as a ledger record, as the server sends it
 * and the table master saves it. Type "G" is a group of tables, "R" a table.
 */
public class LedgerUpdate extends Message
{
	private static final long serialVersionUID = 1L;

	private long id;
	private String name;
	private String oldHeading;
	private String description;
	private String groupType;
	private String status;
	private String action;
	private String tableName;
	private String tableCode;
	private String accountCode;
	private String customerName;
	private long floorId;
	private long combinationId;
	private long statusId;
	private boolean adjustable;
	private boolean modifyRequest;
	private Vector accounts;
	private TableSettings settings = new TableSettings();

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	/** The table's id (the record's own id). */
	public long getTableId()
	{
		return id;
	}

	/** The ledger id of the table (or steward): the record's own id. */
	public long getLedgerId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	/** The heading is the table's name. */
	public String getHeading()
	{
		return name;
	}

	public void setHeading(String heading)
	{
		this.name = heading;
	}

	public String getLedgerName()
	{
		return name;
	}

	public String getOldHeading()
	{
		return oldHeading;
	}

	public void setOldHeading(String oldHeading)
	{
		this.oldHeading = oldHeading;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	/** "G" for a group of tables, "R" for a table. */
	public String getGroupType()
	{
		return groupType;
	}

	public void setGroupType(String groupType)
	{
		this.groupType = groupType;
	}

	public String getType()
	{
		return groupType;
	}

	public String getCategory()
	{
		return groupType;
	}

	public String getStatus()
	{
		return status;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public String getAction()
	{
		return action;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	/** Name of the table group (tax group) the table belongs to. */
	public String getTableName()
	{
		return tableName;
	}

	public void setTableName(String tableName)
	{
		this.tableName = tableName;
	}

	public String getTableCode()
	{
		return tableCode;
	}

	public void setTableCode(String tableCode)
	{
		this.tableCode = tableCode;
	}

	public String getAccountCode()
	{
		return accountCode;
	}

	public void setAccountCode(String accountCode)
	{
		this.accountCode = accountCode;
	}

	public String getCustomerName()
	{
		return customerName;
	}

	public void setCustomerName(String customerName)
	{
		this.customerName = customerName;
	}

	public long getFloorId()
	{
		return floorId;
	}

	public void setFloorId(long floorId)
	{
		this.floorId = floorId;
	}

	public long getCombinationId()
	{
		return combinationId;
	}

	public void setCombinationId(long combinationId)
	{
		this.combinationId = combinationId;
	}

	public long getCombId()
	{
		return combinationId;
	}

	public long getStatusId()
	{
		return statusId;
	}

	public void setStatusId(long statusId)
	{
		this.statusId = statusId;
	}

	public boolean isAdjustable()
	{
		return adjustable;
	}

	public void setAdjustable(boolean adjustable)
	{
		this.adjustable = adjustable;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	/** Ledger names under this record (a group's accounts). */
	public Vector getAccounts()
	{
		return accounts;
	}

	public void setAccounts(Vector accounts)
	{
		this.accounts = accounts;
	}

	/** Capacity and strictness of the table. */
	public TableSettings getSettings()
	{
		return settings;
	}

	public void setSettings(TableSettings settings)
	{
		this.settings = settings;
	}

	public TableSettings getTableInfo()
	{
		return settings;
	}

	public TableSettings getTableType()
	{
		return settings;
	}

	public TableSettings getCapacityInfo()
	{
		return settings;
	}

	public boolean getStrict()
	{
		return settings.getStrict();
	}

	@Override
	public Object clone()
	{
		LedgerUpdate copy = (LedgerUpdate) super.clone();
		copy.settings = new TableSettings();
		copy.settings.setCapacity(settings.getCapacity());
		copy.settings.setStrict(settings.getStrict());
		return copy;
	}

	private long userId;

	public long getUserId()
	{
		return userId;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	private String code;

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}
}
