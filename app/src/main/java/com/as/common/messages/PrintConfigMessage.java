package com.as.common.messages;

/**
 * A print configuration reply as the book configuration window (004 BookConfigPanel.printMessage)
 * takes it: the finance context hands that window the replies to its print preview requests
 * (ResponseMessage for S_Config, SOM_Config, POM_Config and CHALLAN_PREVIEW; TransactionResponse
 * for P_Config), and the window tells them apart by the configuration name and message key.
 */
public interface PrintConfigMessage
{
	/** The configuration the reply answers ("SOM_Config", "POM_Config", "P_Config" ...). */
	Object getConfigName();

	String getMsg_key();
}
