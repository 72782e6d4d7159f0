package com.as.common.messages;

import java.io.Serializable;

/** ClientSettings: plain data carried to and from the server, with the fields its callers set and read. */
public class ClientSettings extends com.as.common.Message
{
	private static final long serialVersionUID = 1L;

	private Object instance;
	private boolean memberMode;
	private static String defaultDrCr;
	private static int branchCount;

	/** The society module's association (membership) mode: the company's own, a Co-Operative Society (FeatureFlags.isMembershipMode). */
	public static boolean isAssociationMode()
	{
		return com.as.client.asui.common.FeatureFlags.isMembershipMode();
	}

	/** The logged-in company's id (= com.as.common.utils.AppContext.companyId, set after login; 004 ActionDialog's head-office account). */
	public static long getCurrentCompanyId()
	{
		return com.as.common.utils.AppContext.companyId;
	}

	public Object getInstance()
	{
		return instance;
	}

	/** Whether deleting vouchers shows the notice of the vouchers affected (the "Deletion Note" setting, as asui.common.ClientSettings.isDeletionNoteEnabled reads it). */
	public static boolean isDeleteNoticeEnabled()
	{
		return com.as.common.utils.SettingsStore.getInstance().isEnabled("Deletion Note");
	}

	public boolean isMemberMode()
	{
		return memberMode;
	}

	/** = getDefaultDrCr (004 ReceiptVoucherPanel: the Dr/Cr side of a cash account's entries). */
	public static String getDefaultEntryType()
	{
		return getDefaultDrCr();
	}

	/** The client-wide default Dr/Cr side, a setting of the client (004 GstReverseChargeDialog reads it statically). */
	public static String getDefaultDrCr()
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

	private String decimalPattern;

	public String getDecimalPattern() {
		return decimalPattern;
	}

	public void setDecimalPattern(String decimalPattern) {
		this.decimalPattern = decimalPattern;
	}

	/** The client settings the server last sent (the finance context keeps each ClientSettings reply). */
	private static ClientSettings current = new ClientSettings();

	public static ClientSettings getCurrent()
	{
		return current;
	}

	public static void setCurrent(ClientSettings settings)
	{
		current = settings;
	}
}
