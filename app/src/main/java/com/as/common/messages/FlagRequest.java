package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/** FlagRequest: plain data carried to and from the server, with the fields its callers set and read. */
public class FlagRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private String key;
	private long id;
	/** The kind of request: a numeric code, or a named one (004 BulkModifyController: "MODIFY_SR_CHALLAN_NO", "MODIFY_SR_DEBIT_NOTE", ...). */
	private Object requestType;
	private Vector ids;
	private int entityType;
	private boolean deletionRequest;
	private boolean selected;
	private String command;
	private String value;
	private Boolean print;
	private int entryType;
	private int flagType;
	private Vector lotIds;
	private Vector transactionIds;
	private Vector recordIds;
	private boolean duplicateRequest;
	private int category;
	private Vector refNos;
	private long flag_id;
	private long categoryId;
	private Object flagId;
	private Object targetType;
	private Object count;
	private Object flagName;
	private Object name;
	private Object flagValue;
	private long code;
	private String action;
	private Object amount;
	private FlagMessage flagMessage;
	private Object flagDetail;
	private String c;
	private Object gspProvider;
	private Object H;
	private Object A;
	private Object f;
	private Object X;
	private Object B;
	private Object K;

	public Object getFlagId()
	{
		return flagId;
	}

	public String getValue()
	{
		return value;
	}

	public Object getTargetType()
	{
		return targetType;
	}

	public Object getCount()
	{
		return count;
	}

	public Object getFlagName()
	{
		return flagName;
	}

	public Object getName()
	{
		return name;
	}

	public Object getFlagValue()
	{
		return flagValue;
	}

	public boolean isSelected()
	{
		return selected;
	}

	public Boolean getPrint()
	{
		return print;
	}

	public long getCode()
	{
		return code;
	}

	public String getAction()
	{
		return action;
	}

	public Object getAmount()
	{
		return amount;
	}

	public FlagMessage getFlagMessage()
	{
		return flagMessage;
	}

	public long getId()
	{
		return id;
	}

	public Object getGspProvider()
	{
		return gspProvider;
	}

	public Object H()
	{
		return H;
	}

	public Object A()
	{
		return A;
	}

	public Object f()
	{
		return f;
	}

	public Object X()
	{
		return X;
	}

	public Object B()
	{
		return B;
	}

	public Object K()
	{
		return K;
	}

	public void setKey(String key)
	{
		this.key = key;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public void setRequestType(int requestType)
	{
		this.requestType = requestType;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setIds(Vector ids)
	{
		this.ids = ids;
	}

	public void setEntityType(int entityType)
	{
		this.entityType = entityType;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public void setPrint(Boolean print)
	{
		this.print = print;
	}

	public void setEntryType(int entryType)
	{
		this.entryType = entryType;
	}

	public void setFlagType(int flagType)
	{
		this.flagType = flagType;
	}

	public void setLotIds(Vector lotIds)
	{
		this.lotIds = lotIds;
	}

	public void setTransactionIds(Vector transactionIds)
	{
		this.transactionIds = transactionIds;
	}

	public void setRecordIds(Vector recordIds)
	{
		this.recordIds = recordIds;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setCategory(int category)
	{
		this.category = category;
	}

	public void setRefNos(Vector refNos)
	{
		this.refNos = refNos;
	}

	public void setFlag_id(long flag_id)
	{
		this.flag_id = flag_id;
	}

	public void setCategoryId(long categoryId)
	{
		this.categoryId = categoryId;
	}

	public void setFlagValue(Object flagValue)
	{
		this.flagValue = flagValue;
	}

	public void setCode(long code)
	{
		this.code = code;
	}

	public void setFlagDetail(Object flagDetail)
	{
		this.flagDetail = flagDetail;
	}

	public void c(String c)
	{
		this.c = c;
	}

	/** The request's key, as 004 AppContext reads it (FinanceMessageHandler2 sets "GET_BUG_KEY" with setKey); where no key is set,
	 * the request type named as text: BulkModifyController's challan number and debit note changes set setRequestType(MODIFY_..._CHALLAN_NO),
	 * which AppContext.handleMessage(FlagRequest) tests as getType. */
	public String getType()
	{
		if (key == null && requestType instanceof String)
		{
			return (String) requestType;
		}
		return key;
	}
	private boolean valid;
	private String collectorName;

	public boolean isValid()
	{
		return valid;
	}

	public String getCollectorName()
	{
		return collectorName;
	}

	public void setAction(String action)
	{
		this.action = action;
	}

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}

	public int getCategory() {
		return category;
	}

	private String subtype;

	public String getSubtype() {
		return subtype;
	}

	public void setSubtype(String subtype) {
		this.subtype = subtype;
	}

	public FlagRequest()
	{
	}

	/** A named option with its description and id (004 target report: "Accounts Target", ..., 1..3, the target type its Submit reads). */
	public FlagRequest(String name, String description, long id)
	{
		this.name = name;
		this.value = description;
		this.id = id;
		this.targetType = id;
	}

	/** Shown by its name where it is offered in a list (the target report's options). */
	@Override
	public String toString()
	{
		return String.valueOf(name);
	}

	// The configuration replies (GET_GST_CONFIG, GET_EWAY_CONFIG, GET_EINVOICE_CONFIG,
	// GET_CALLER_CONFIG): the company's portal login as the configuration dialog sends it in a
	// GstConfigMessage (user name, password, return type code as rows, settings) and, for the GST
	// return, its configuration entries. 014 AppCache2 keeps them where the readers look.
	private String userName;
	private String password;
	private String settings;
	private int rows;
	private Vector configEntries;

	public String getUserName()
	{
		return userName;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	public String getSettings()
	{
		return settings;
	}

	public void setSettings(String settings)
	{
		this.settings = settings;
	}

	public int getRows()
	{
		return rows;
	}

	public void setRows(int rows)
	{
		this.rows = rows;
	}

	public Vector getConfigEntries()
	{
		return configEntries;
	}

	public void setConfigEntries(Vector configEntries)
	{
		this.configEntries = configEntries;
	}

	/** The side of the row's amount, "D" debit or "C" credit (004 ResponseDispatcher's GET_TCS_SALE_AMOUNT rows: the "D" row is the party's sale total the TCS limit is checked on). */
	private String drCr;

	public String getDrCr()
	{
		return drCr;
	}

	public void setDrCr(String drCr)
	{
		this.drCr = drCr;
	}
}
