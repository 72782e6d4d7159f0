package com.as.common.messages;

import java.io.Serializable;

/** ClientSettings: plain data carried to and from the server, with the fields its callers set and read. */
public class ClientSettings extends com.as.common.Message
{
	private static final long serialVersionUID = 1L;

	// read statically by the society module (042) as the mode of the running client
	private static boolean associationMode;
	private long currentCompanyId;
	private Object instance;
	private boolean deleteNoticeEnabled;
	private boolean memberMode;
	private String defaultEntryType;
	private String defaultDrCr;
	private static int branchCount;
	private boolean b;

	public static boolean isAssociationMode()
	{
		return associationMode;
	}

	public long getCurrentCompanyId()
	{
		return currentCompanyId;
	}

	public Object getInstance()
	{
		return instance;
	}

	public boolean isDeleteNoticeEnabled()
	{
		return deleteNoticeEnabled;
	}

	public boolean isMemberMode()
	{
		return memberMode;
	}

	public String getDefaultEntryType()
	{
		return defaultEntryType;
	}

	public String getDefaultDrCr()
	{
		return defaultDrCr;
	}

	public static int getBranchCount()
	{
		return branchCount;
	}

	/** A client option is on when the company's module list holds its number (eway bill 16, e-invoice 27: FeatureFlags). */
	public static boolean isOptionEnabled(int option)
	{
		return com.as.client.asui.common.FeatureFlags.isEnabled(option);
	}

	/** = isOptionEnabled (004 ChallanEntryPanel: option 25, glass dimensions). */
	public static boolean isEnabled(int option)
	{
		return isOptionEnabled(option);
	}

	public boolean b()
	{
		return b;
	}
}
