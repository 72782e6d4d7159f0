package com.as.common;

import com.as.common.messages.Category;
import java.math.BigDecimal;

/**
 * IndicatorItem: a bill row as 004 BarcodeStickerDialog reads it for the "INDICATOR" stickers.
 * Its only source is the sale register's "Print Bill Indicator" (the selected rows), so it is the
 * register row: VoucherTracker implements it (the same rows InvoiceIndicatorPrinter reads as
 * GatePassItem).
 */
public interface IndicatorItem
{
	Object getItemName();

	String getLabel();

	Object getItemCode();

	BigDecimal getQuantity();

	long getCopies();

	String getSerialNumber();

	Object getDescription();

	Object getStartNumber();

	Object getOldName();

	Category getCategory();
}
