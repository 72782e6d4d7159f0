package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** ChequeFieldMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ChequeFieldMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long userId;
	private long targetId;
	private String token;
	private String command;
	private boolean active;
	private String msgKey;
	private String name;
	private String type;
	private String remarks;
	private String messageKey;
	private String email;
	private boolean sendMail;
	private boolean sendSms;
	private long sortId;
	private String imagePath;
	private int sis_id;
	private long id;
	private BigDecimal value;
	private String requestKey;
	private boolean backgroundTask;
	private String codes;
	private String typeCode;
	private Object settingDescription;
	private Object detail;
	private long rank;
	private String sortName;
	private Object paymentMode;
	private long moduleId;
	private int code;
	private String key;
	private Object systemName;
	private String groupName;
	private String shortCode;
	private Object CName;
	private Object amount;
	private String label;
	private String displayName;
	private int rows;
	private String description;

	public ChequeFieldMessage()
	{
	}

	/**
	 * A fixed option row (DropdownOptions lists): name, short code and rank (the option's number).
	 * The short code is also its description and the rank its id (the password modes of
	 * MasterSettingsPanel2 show the one and test the other).
	 */
	public ChequeFieldMessage(String name, String shortCode, long rank)
	{
		this.name = name;
		this.shortCode = shortCode;
		this.rank = rank;
		this.description = shortCode;
		this.id = rank;
	}

	/** A default master row (ValidationHelper's default groups and ledgers): name, parent group name, id, type code, main flag. */
	public ChequeFieldMessage(String name, String groupName, long id, String typeCode, boolean active)
	{
		this.name = name;
		this.groupName = groupName;
		this.id = id;
		this.typeCode = typeCode;
		this.active = active;
	}

	/** A fixed option row with the module id (DropdownOptions module and return-type lists). */
	public ChequeFieldMessage(String name, String shortCode, long rank, long moduleId)
	{
		this(name, shortCode, rank);
		this.moduleId = moduleId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public boolean isSendSms()
	{
		return sendSms;
	}

	public String getTypeCode()
	{
		return typeCode;
	}

	public Object getSettingDescription()
	{
		return settingDescription;
	}

	public Object getDetail()
	{
		return detail;
	}

	public long getRank()
	{
		return rank;
	}

	public long getSortId()
	{
		return sortId;
	}

	public String getSortName()
	{
		return sortName;
	}

	public String getEmail()
	{
		return email;
	}

	public Object getPaymentMode()
	{
		return paymentMode;
	}

	public long getModuleId()
	{
		return moduleId;
	}

	public int getCode()
	{
		return code;
	}

	public String getKey()
	{
		return key;
	}

	public Object getSystemName()
	{
		return systemName;
	}

	public String getGroupName()
	{
		return groupName;
	}

	public String getShortCode()
	{
		return shortCode;
	}

	public Object getCName()
	{
		return CName;
	}

	public Object getAmount()
	{
		return amount;
	}

	public String getName()
	{
		return name;
	}

	public boolean isSendMail()
	{
		return sendMail;
	}

	public String getMessageKey()
	{
		return messageKey;
	}

	/** Called when the field becomes the main cheque field (AppCache2.setMainChequeField); the plain record has no derived state to build. */
	public void initialize()
	{
	}

	public String getLabel()
	{
		return label;
	}

	public boolean isActive()
	{
		return active;
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public long getId()
	{
		return id;
	}

	public int getRows()
	{
		return rows;
	}

	public String getDescription()
	{
		return description;
	}

	public String getCodes()
	{
		return codes;
	}

	public void setUserId(long userId)
	{
		this.userId = userId;
	}

	public void setTargetId(long targetId)
	{
		this.targetId = targetId;
	}

	public void setToken(String token)
	{
		this.token = token;
	}

	public void setCommand(String command)
	{
		this.command = command;
	}

	public void setActive(boolean active)
	{
		this.active = active;
	}

	public void setMsgKey(String msgKey)
	{
		this.msgKey = msgKey;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setMessageKey(String messageKey)
	{
		this.messageKey = messageKey;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public void setSendMail(boolean sendMail)
	{
		this.sendMail = sendMail;
	}

	public void setSendSms(boolean sendSms)
	{
		this.sendSms = sendSms;
	}

	public void setSortId(long sortId)
	{
		this.sortId = sortId;
	}

	public void setImagePath(String imagePath)
	{
		this.imagePath = imagePath;
	}

	public void setSis_id(int sis_id)
	{
		this.sis_id = sis_id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	private String valueText;

	/** The replacement text of a field (commonUI.ActionDialogController REPLACE_TYPE). */
	public void setValue(String valueText)
	{
		this.valueText = valueText;
	}

	public String getValueText()
	{
		return valueText;
	}

	public void setValue(BigDecimal value)
	{
		this.value = value;
	}

	public void setRequestKey(String requestKey)
	{
		this.requestKey = requestKey;
	}

	public void setBackgroundTask(boolean backgroundTask)
	{
		this.backgroundTask = backgroundTask;
	}

	public void setCodes(String codes)
	{
		this.codes = codes;
	}

	public void setKey(String key)
	{
		this.key = key;
	}
}
