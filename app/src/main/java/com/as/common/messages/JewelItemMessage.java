package com.as.common.messages;

import java.math.BigDecimal;

/**
 * JewelItemMessage: a line of a jewellery slip as the slip print (023 JewelItemDataSource) reads it;
 * the whole sale issue's lines are the com.as.common.SaleItem rows WholeSaleEntryDialog builds.
 */
public interface JewelItemMessage
{
	BigDecimal getFineWeight();

	BigDecimal getQuantity();

	BigDecimal getCWeight();

	BigDecimal getGrossWeight();

	BigDecimal getTotalAmount();

	BigDecimal getCAmount();

	long getItemId();

	BigDecimal getAmount();

	BigDecimal getPurity();

	BigDecimal getLabour();

	BigDecimal getRate();
}
