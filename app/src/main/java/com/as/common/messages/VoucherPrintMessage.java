package com.as.common.messages;

import java.util.Vector;

/**
 * A voucher print preview reply as the book configuration window (004 BookConfigPanel.printMessage)
 * takes it: the finance context hands that window the "VOU_PRINT" reply, a VoucherMessage, whose
 * voucher type (R receipt, C contra, J/B journal, P payment) picks the print and whose entries are
 * printed.
 */
public interface VoucherPrintMessage
{
	Vector getEntries();

	String getVoucherType();
}
