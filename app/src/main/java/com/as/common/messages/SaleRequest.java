package com.as.common.messages;

/**
 * SaleRequest: the sale a reply carries (MessageConverter.toSaleRequest copies the reply's invoice
 * properties into it), handed to the sales window as the sale to create (004 AppContext: a
 * converted transaction, its number and id cleared so it saves as a new invoice) and to the
 * e-invoice manager. It is an Invoice.
 */
public class SaleRequest extends Invoice
{
	private static final long serialVersionUID = 1L;

	/** The invoice number given as text: none (null or blank) clears it, digits set it. */
	public void setInvoiceNumber(String invoiceNumber) {
		if (invoiceNumber == null || invoiceNumber.trim().isEmpty()) {
			setInvoiceNumber(0L);
		} else if (invoiceNumber.trim().matches("\\d+")) {
			setInvoiceNumber(Long.parseLong(invoiceNumber.trim()));
		}
	}

	public void setId(int id) {
		setId((long) id);
	}

	/** The bill the e-invoice of a sale return refers to (GENERATE_EINVOICE_BILL_SR answer). */
	private Object billReference;
	private Object billDetail;

	public Object getBillReference() {
		return billReference;
	}

	public void setBillReference(Object billReference) {
		this.billReference = billReference;
	}

	public Object getBillDetail() {
		return billDetail;
	}

	public void setBillDetail(Object billDetail) {
		this.billDetail = billDetail;
	}
}
