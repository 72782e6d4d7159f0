package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/** SchemeMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class SchemeMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private BigDecimal availableAmount;
	private String schemeName;
	private String uid;
	private BigDecimal budget;
	private BigDecimal grantReceived;
	private BigDecimal sanctionAmount;
	private Object userName;
	private BigDecimal allocatedAmount;
	private long schemeId;
	private Object oldName;
	private long projectId;
	private Object officerId;

	/** The scheme's name, the one setSchemeName keeps (SchemeBudgetAllocationDialog:237 shows it in the scheme field, ServiceInvoicePanel:1566). */
	public String getName()
	{
		return schemeName;
	}

	public BigDecimal getAvailableAmount()
	{
		return availableAmount;
	}

	public String getSchemeName()
	{
		return schemeName;
	}

	public Object getUserName()
	{
		return userName;
	}

	public BigDecimal getAllocatedAmount()
	{
		return allocatedAmount;
	}

	public BigDecimal getBudget()
	{
		return budget;
	}

	public BigDecimal getGrantReceived()
	{
		return grantReceived;
	}

	public long getSchemeId()
	{
		return schemeId;
	}

	public Object getOldName()
	{
		return oldName;
	}

	/** = getUid (SchemeBudgetAllocationReport:261, its Scheme UID column). */
	public Object getSchemeUid()
	{
		return uid;
	}

	public String getUid()
	{
		return uid;
	}

	public long getProjectId()
	{
		return projectId;
	}

	/** = getSchemeId (one value: the scheme's id). */
	public long getId()
	{
		return schemeId;
	}

	/** The scheme's budget (the one setBudget keeps). */
	public BigDecimal getBudgetAmount()
	{
		return budget;
	}

	public Object getOfficerId()
	{
		return officerId;
	}

	public BigDecimal getSanctionAmount()
	{
		return sanctionAmount;
	}

	public void setAvailableAmount(BigDecimal availableAmount)
	{
		this.availableAmount = availableAmount;
	}

	public void setSchemeName(String schemeName)
	{
		this.schemeName = schemeName;
	}

	public void setUid(String uid)
	{
		this.uid = uid;
	}

	public void setBudget(BigDecimal budget)
	{
		this.budget = budget;
	}

	public void setGrantReceived(BigDecimal grantReceived)
	{
		this.grantReceived = grantReceived;
	}

	public void setSanctionAmount(BigDecimal sanctionAmount)
	{
		this.sanctionAmount = sanctionAmount;
	}

	public void setOfficerId(Object officerId)
	{
		this.officerId = officerId;
	}

	/** The scheme's amount as 014's scheme lists show it (= budget). */
	public BigDecimal getAmount()
	{
		return budget;
	}

	public void setSchemeId(long schemeId)
	{
		this.schemeId = schemeId;
	}

	public void setProjectId(long projectId)
	{
		this.projectId = projectId;
	}

	/** As a pick puts it in the scheme field: its name, the key the scheme store is filed and read by
	 *  (FundMessageHandler:132/551; SchemeVoucherPanel:479, AddButtonListener:63, SchemeBudgetAllocationDialog:196). */
	@Override
	public String toString()
	{
		return String.valueOf(schemeName);
	}
}
