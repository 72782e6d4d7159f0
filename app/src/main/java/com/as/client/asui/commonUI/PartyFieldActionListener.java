/*
 * When Enter is pressed in the party field, looks up the typed text among the cached ledger
 * accounts by name. On a match, it rewrites the party and country fields.
 */
package com.as.client.asui.commonUI;

import com.as.common.messages.LedgerAccount;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PartyFieldActionListener implements ActionListener {
	private ExportDetailsDialog dialog;

	PartyFieldActionListener(final ExportDetailsDialog exportDialog) {
		this.dialog = exportDialog;
	}

	// Replaces a typed ledger code with the ledger's name, GSTN and address details.
	@Override
	public final void actionPerformed(final ActionEvent event) {
		try {
			LedgerAccount ledgerAccount;
			if (this.dialog.partyField.getText() != null && (ledgerAccount = (LedgerAccount) this.dialog.context
					.getLedgerAccountsByName().get(this.dialog.partyField.getText())) != null) {
				// The text becomes name, "<br>", an optional "GSTN: ..." part, then the address
				// HTML. For example, a ledger with no tax registration gives name + "<br>" +
				// address HTML.
				this.dialog.partyField.setText(ledgerAccount.getName() + "<br>"
						+ ((ledgerAccount.getTaxRegistration() != null && ledgerAccount.getTaxRegistration().getGstin() != null)
								? ("GSTN: " + ledgerAccount.getTaxRegistration().getGstin())
								: "")
						+ this.dialog.context.getLedgerDetailHtml(ledgerAccount.getAddressId(), true));
				this.dialog.countryField
						.setText(ledgerAccount.getCountry() != null ? ledgerAccount.getCountry() : "");
			}
		} catch (Exception ignored) {
			;
		}
	}
}
