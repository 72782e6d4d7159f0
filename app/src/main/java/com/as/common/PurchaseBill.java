package com.as.common;

import java.math.BigDecimal;

/**
 * A purchase bill as the payment form takes it to pay (004 PaymentPanel.addAllocationRows, handed the purchase
 * register's selected rows by its Issue to Payment, PurchaseRegisterModel:1567): the register's row, PurchaseEntry.
 */
public interface PurchaseBill
{
	long getLedgerId();

	Object getBillNo();

	Object getReference();

	String getNarration();

	String getBillType();

	Object getPurchaseId();

	BigDecimal getAmount();

	Object getBillDate();
}
