/*
 * Builds the plain-text receipt and material-query messages from strings that are already
 * formatted, adding the company's short name from the client cache. The two template id fields
 * start at 0 and are public and mutable.
 */
package com.as.client.asui.common;

public final class ReceiptMessageTemplates {
	public static long PAYMENT_RECEIPT_TEMPLATE_ID = 0L;
	public static long MATERIAL_QUERY_TEMPLATE_ID = 0L;

	public static String buildPaymentReceiptMessage(String checkno, final String ledger, final String amount,
			final String checkdate, boolean isIntegrationodel, String cbal) {
		String iname = "";
		// A non-empty cheque number adds a clause, so 123 becomes " vide Chq No- 123"; a null or
		// empty number adds nothing.
		checkno = ((checkno != null && !checkno.isEmpty()) ? (" vide Chq No- " + checkno) : "");
		iname = ((ClientDataCache.getInstance().getCompanyInfo().getShortName() != null)
				? ("{" + ClientDataCache.getInstance().getCompanyInfo().getShortName() + "}")
				: "");
		// The closing balance line is appended only when the flag is true.
		return "Dear " + ledger + ", recieved with thanks a sum of Rs " + amount + checkno + " Dtd " + checkdate
				+ " in ac of " + iname + (isIntegrationodel ? ("\n Now C/bal " + cbal) : "")
				+ "\n Any payments through cheques subject to realisation.\n";
	}

	public static String buildMaterialQueryMessage(final String ledger, final String qty, final String checkdate) {
		return "Recieved a material query of " + qty + " Kgs, \n Dtd " + checkdate + " in ac of " + ledger
				+ "\n Quotations will be send soon. Thanks \n";
	}
}
