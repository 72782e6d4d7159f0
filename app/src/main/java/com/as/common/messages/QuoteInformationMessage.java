package com.as.common.messages;

import com.as.common.Message;

/**
 * Quote information; the dispatcher hands it straight to the tool registered under 5016.
 */
public class QuoteInformationMessage extends Message
{
	private static final long serialVersionUID = 1L;

}
