package com.as.common.messages;

/** A named cheque layout as ClientDataCache.getChequePrintLayouts keeps them; the printer reads its positions (ChequeLayout). */
public class ChequePrintLayout extends ChequeLayout
{
	private static final long serialVersionUID = 1L;
}
