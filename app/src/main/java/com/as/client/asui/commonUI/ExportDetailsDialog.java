/*
 * Dialog for the shipping and export details of a sale, purchase or stock issue. The constructor
 * builds twelve caption/field rows with Submit and Cancel buttons. applyMessage fills the rows
 * from a message's OtherDetails and changes captions by transaction type, and submit hands off to
 * an ExportDetailsService. The dialog itself sends no field values; callers read them through the
 * getters. Small package-private listener classes keep a back-reference to the dialog and call
 * submit or confirmClose, and PartyFieldActionListener works directly on the package-visible
 * partyField, countryField and context.
 */
package com.as.client.asui.commonUI;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.FeatureFlags;
import com.as.client.asui.common.FocusOrderPolicy;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.Message;
import com.as.common.messages.Invoice;
import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.IssueSlip;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.OtherDetails;
import com.as.interfaces.ExportDetailsService;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle.ComponentPlacement;

import org.openide.util.NbBundle;

public class ExportDetailsDialog extends JDialog {
	/**
	 * Set only by applyMessage, to "sale", "purchase" or "ON_STOCK_ISSUE". It stays null until
	 * then and is left unchanged by unsupported message types.
	 */
	private String transactionType;
	private final ExportDetailsService exportService;
	/**
	 * Shared client cache. applyMessage uses it to look up ledger accounts by id, and
	 * PartyFieldActionListener uses it to look them up by name.
	 */
	final ClientDataCache context = ClientDataCache.getInstance();
	private final Vector focusOrder;
	private JButton cancelButton;
	private JButton submitButton;
	private JLabel preCarriageLabel;
	private JLabel exporterRefLabel;
	private JLabel referenceLabel;
	private JLabel vesselLabel;
	private JLabel label20;
	private JLabel label21;
	private JLabel label3;
	private JLabel portOfDischargeLabel;
	private JLabel label5;
	private JLabel destinationLabel;
	private JLabel label7;
	private JLabel label8;
	private JPanel contentPanel;
	private JTextField exporterRefField;
	private JTextField consigneeField;
	private JTextField destinationField;
	private JTextField fromStationField;
	/**
	 * Package-visible, like countryField, so PartyFieldActionListener can read the typed text and
	 * replace it.
	 */
	JTextField partyField;
	private JTextField vesselField;
	private JTextField carrierField;
	private JTextField invoiceField;
	private JTextField portField;
	JTextField countryField;
	/**
	 * Date input on the last row, beside referenceLabel; fillFields and clearFields never touch
	 * it.
	 */
	private DateField lookupBar;
	private JTextField gstField;

	/**
	 * Replaces the bold blue bundle-titled border set in the constructor with a border built by
	 * the shared cache; only the panel frame's title changes.
	 */
	public void setPanelTitle(final String title) {
		this.contentPanel.setBorder(ClientDataCache.getInstance().createTitledBorder(title));
	}

	/**
	 * The owner is the application frame taken from the shared cache. Components are created
	 * first, then texts and listeners, then the layout, then focus order and shortcuts. The
	 * listeners receive this dialog before construction finishes, and the shown ones only store
	 * the reference.
	 */
	public ExportDetailsDialog(final ExportDetailsService exportService) {
		super(ClientDataCache.getInstance().getFrame());
		final JPopupMenu jPopupMenu1 = new JPopupMenu();
		this.exportService = exportService;
		this.focusOrder = new Vector();
		this.setTitle("Export Details : www.bookkeeper.example");
		this.contentPanel = new JPanel();
		this.portOfDischargeLabel = new JLabel();
		this.label5 = new JLabel();
		this.label3 = new JLabel();
		this.vesselLabel = new JLabel();
		this.preCarriageLabel = new JLabel();
		this.destinationField = new JTextField();
		this.carrierField = new JTextField();
		this.vesselField = new JTextField();
		this.exporterRefField = new JTextField();
		this.invoiceField = new JTextField();
		this.cancelButton = new JButton();
		this.destinationLabel = new JLabel();
		this.exporterRefLabel = new JLabel();
		this.fromStationField = new JTextField();
		this.submitButton = new JButton();
		this.partyField = new JTextField();
		this.label20 = new JLabel();
		this.countryField = new JTextField();
		this.label21 = new JLabel();
		this.consigneeField = new JTextField();
		this.label7 = new JLabel();
		this.portField = new JTextField();
		this.label8 = new JLabel();
		this.gstField = new JTextField();
		this.referenceLabel = new JLabel();
		this.lookupBar = new DateField();
		// DISPOSE_ON_CLOSE: the window's close button disposes the dialog directly, without the
		// confirmation that Cancel and Ctrl+W go through.
		this.setDefaultCloseOperation(2);
		this.setResizable(false);
		this.contentPanel.setBorder(BorderFactory.createTitledBorder(
				null, NbBundle.getMessage(ExportDetailsDialog.class, "ExportDetailsDialog.jPanel1.border.title"), 0, 0,
				new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
		// Makes the panel a focus cycle root, so the focus traversal policy set on it below
		// governs Tab within the panel.
		this.contentPanel.setFocusCycleRoot(true);
		this.portOfDischargeLabel.setText(NbBundle.getMessage(ExportDetailsDialog.class, "ExportDetailsDialog.jLabel4.text"));
		this.label5.setText(NbBundle.getMessage(ExportDetailsDialog.class, "ExportDetailsDialog.jLabel5.text"));
		this.label3.setText(NbBundle.getMessage(ExportDetailsDialog.class, "ExportDetailsDialog.jLabel3.text"));
		this.vesselLabel.setText(NbBundle.getMessage(ExportDetailsDialog.class, "ExportDetailsDialog.jLabel2.text"));
		this.preCarriageLabel.setText(NbBundle.getMessage(ExportDetailsDialog.class, "ExportDetailsDialog.jLabel1.text"));
		this.destinationField.addFocusListener(new FirstFieldFocusAdapter(this));
		this.vesselField.addFocusListener(new ThirdFieldFocusAdapter(this));
		this.cancelButton.setText(NbBundle.getMessage(ExportDetailsDialog.class, "ExportDetailsDialog.btnCancel.text"));
		this.cancelButton.addActionListener(new CancelButtonListener(this));
		this.destinationLabel.setText(NbBundle.getMessage(ExportDetailsDialog.class, "ExportDetailsDialog.jLabel6.text"));
		this.exporterRefLabel.setText(NbBundle.getMessage(ExportDetailsDialog.class, "ExportDetailsDialog.jLabel15.text"));
		// This field starts with bundle text rather than empty; fillFields and clearFields
		// overwrite it.
		this.fromStationField
				.setText(NbBundle.getMessage(ExportDetailsDialog.class, "ExportDetailsDialog.txtCtryDestination.text"));
		this.submitButton.setText(NbBundle.getMessage(ExportDetailsDialog.class, "ExportDetailsDialog.btnSubmit.text"));
		this.submitButton.addActionListener(new SubmitButtonListener(this));
		this.partyField.addActionListener(new PartyFieldActionListener(this));
		this.label20.setText(NbBundle.getMessage(ExportDetailsDialog.class, "ExportDetailsDialog.jLabel20.text"));
		this.countryField.addFocusListener(new CountryFieldFocusLostAdapter(this));
		this.label21.setText(NbBundle.getMessage(ExportDetailsDialog.class, "ExportDetailsDialog.jLabel21.text"));
		this.consigneeField.addActionListener(new ConsigneeFieldActionListener(this));
		this.label7.setText(NbBundle.getMessage(ExportDetailsDialog.class, "ExportDetailsDialog.jLabel7.text"));
		this.label8.setText(NbBundle.getMessage(ExportDetailsDialog.class, "ExportDetailsDialog.jLabel8.text"));
		this.referenceLabel.setText(NbBundle.getMessage(ExportDetailsDialog.class, "ExportDetailsDialog.jLabel16.text"));
		// Two-column GroupLayout with captions right-aligned in the first column and fields in the
		// second. Rows pair captions and fields by position in the vertical group, not by name:
		// label3 sits beside destinationField, destinationLabel beside partyField,
		// portOfDischargeLabel beside exporterRefField and exporterRefLabel beside
		// fromStationField. So a caption change in applyMessage relabels a different field than
		// its label name suggests.
		final GroupLayout jPanel1Layout = new GroupLayout(this.contentPanel);
		this.contentPanel.setLayout(jPanel1Layout);
		jPanel1Layout.setHorizontalGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
				.addGroup(jPanel1Layout.createSequentialGroup().addContainerGap()
						.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
								.addComponent(this.exporterRefLabel, Alignment.TRAILING).addComponent(this.label5, Alignment.TRAILING)
								.addComponent(this.portOfDischargeLabel, Alignment.TRAILING)
								.addComponent(this.label21, Alignment.TRAILING).addComponent(this.label20, Alignment.TRAILING)
								.addComponent(this.destinationLabel, Alignment.TRAILING)
								.addComponent(this.vesselLabel, Alignment.TRAILING)
								.addComponent(this.preCarriageLabel, Alignment.TRAILING)
								.addComponent(this.label3, Alignment.TRAILING).addComponent(this.label7, Alignment.TRAILING)
								.addComponent(this.label8, Alignment.TRAILING).addComponent(this.referenceLabel, Alignment.TRAILING))
						.addPreferredGap(ComponentPlacement.UNRELATED)
						.addGroup(jPanel1Layout.createParallelGroup(Alignment.TRAILING)
								.addGroup(jPanel1Layout.createSequentialGroup().addComponent(this.submitButton)
										.addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(this.cancelButton, -2, 72, -2))
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING, false)
										.addComponent(this.destinationField, -1, 198, 32767).addComponent(this.carrierField)
										.addComponent(this.vesselField).addComponent(this.exporterRefField)
										.addComponent(this.invoiceField).addComponent(this.fromStationField).addComponent(this.partyField)
										.addComponent(this.countryField).addComponent(this.consigneeField).addComponent(this.portField)
										.addComponent(this.gstField).addComponent(this.lookupBar, -1, -1, 32767)))
						.addContainerGap()));
		// Gives Submit and Cancel one shared width (axis 0 is horizontal). The vertical link
		// further down matches their heights as well.
		jPanel1Layout.linkSize(0, new Component[] { this.cancelButton, this.submitButton });
		// Rows run top to bottom in the same order as the focus list built below. Each row centres
		// its caption and field, except the reference row (leading-aligned) and the button row
		// (baseline-aligned).
		jPanel1Layout
				.setVerticalGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING).addGroup(
						jPanel1Layout.createSequentialGroup().addContainerGap()
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.CENTER)
										.addComponent(this.label3).addComponent(this.destinationField, -2, -1, -2))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.CENTER)
										.addComponent(this.preCarriageLabel).addComponent(this.carrierField, -2, -1, -2))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.CENTER)
										.addComponent(this.vesselLabel).addComponent(this.vesselField, -2, -1, -2))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.CENTER)
										.addComponent(this.destinationLabel).addComponent(this.partyField, -2, -1, -2))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.CENTER)
										.addComponent(this.label20).addComponent(this.countryField, -2, -1, -2))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.CENTER)
										.addComponent(this.label21).addComponent(this.consigneeField, -2, -1, -2))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.CENTER)
										.addComponent(this.portOfDischargeLabel).addComponent(this.exporterRefField, -2, -1, -2))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.CENTER)
										.addComponent(this.label5).addComponent(this.invoiceField, -2, -1, -2))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.CENTER)
										.addComponent(this.exporterRefLabel).addComponent(this.fromStationField, -2, -1, -2))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.CENTER).addComponent(this.label7)
										.addComponent(this.portField, -2, -1, -2))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.CENTER).addComponent(this.label8)
										.addComponent(this.gstField, -2, -1, -2))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.LEADING)
										.addComponent(this.referenceLabel).addComponent(this.lookupBar, -2, -1, -2))
								.addPreferredGap(ComponentPlacement.RELATED)
								.addGroup(jPanel1Layout.createParallelGroup(Alignment.BASELINE)
										.addComponent(this.cancelButton).addComponent(this.submitButton))
								.addContainerGap(-1, 32767)));
		// Gives these five text fields one shared height, so their rows stay equal even if one
		// field's preferred height differs.
		jPanel1Layout.linkSize(1, new Component[] { this.exporterRefField, this.destinationField, this.vesselField,
				this.carrierField, this.invoiceField });
		jPanel1Layout.linkSize(1, new Component[] { this.cancelButton, this.submitButton });
		// The content pane holds only the panel, at its preferred size; the trailing flexible gap
		// takes up any extra height.
		final GroupLayout layout = new GroupLayout(this.getContentPane());
		this.getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(this.contentPanel, -2, -1, -2));
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup()
				.addComponent(this.contentPanel, -2, -1, -2).addGap(0, 0, 32767)));
		this.contentPanel.getAccessibleContext().setAccessibleName(
				NbBundle.getMessage(ExportDetailsDialog.class, "ExportDetailsDialog.jPanel1.AccessibleContext.accessibleName"));
		// Sizes the dialog to the layout's preferred size. The dialog is not resizable, so this
		// size holds until the next pack, such as the one in the sale branch of applyMessage.
		this.pack();
		// Tab order is the visible rows top to bottom, then Submit, then Cancel. A component added
		// to the layout must also be added here to take part in this order.
		Vector focusList = new Vector();
		focusList.add(this.destinationField);
		focusList.add(this.carrierField);
		focusList.add(this.vesselField);
		focusList.add(this.partyField);
		focusList.add(this.countryField);
		focusList.add(this.consigneeField);
		focusList.add(this.exporterRefField);
		focusList.add(this.invoiceField);
		focusList.add(this.fromStationField);
		focusList.add(this.portField);
		focusList.add(this.gstField);
		focusList.add(this.lookupBar);
		focusList.add(this.submitButton);
		focusList.add(this.cancelButton);
		final FocusOrderPolicy focusPolicy = new FocusOrderPolicy(focusList);
		this.contentPanel.setFocusTraversalPolicy(focusPolicy);
		// Ctrl+S, active while the dialog window has focus (condition 2, WHEN_IN_FOCUSED_WINDOW).
		// Focus moves to Submit first, then submit runs as on a click.
		KeyStroke submitKeyStroke = KeyStroke.getKeyStroke(83, 2);
		ActionListener submitListener = (event) -> {
			this.submitButton.requestFocus();
			this.submit();
		};
		this.submitButton.registerKeyboardAction(submitListener, submitKeyStroke, 2);
		// Ctrl+W leads to the same close confirmation as the Cancel button.
		KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(87, 2);
		ActionListener cancelListener = (event) -> {
			this.confirmClose();
		};
		this.cancelButton.registerKeyboardAction(cancelListener, cancelKeyStroke, 2);
		this.pack();
	}

	/**
	 * Loads a message into the form. Each of the three supported types sets transactionType, sets
	 * the partyField row's caption ("Destination" for a sale, "From Station" otherwise) and copies
	 * its OtherDetails. Any other message only changes the title. Focus is requested on
	 * destinationField both before and after filling, so focus ends on the first row.
	 */
	public final void applyMessage(final Message message) {
		if (message instanceof Invoice) {
			Invoice invoice = (Invoice) message;
			this.requestFocusInWindow();
			this.destinationField.requestFocus();
			this.transactionType = "sale";
			this.destinationLabel.setText("Destination");
			this.fillFields(invoice.getOtherDetails());
			this.destinationField.requestFocus();
			long partyId = invoice.getPartyId();
			LedgerAccount ledgerAccount;
			// Only for a sale whose party is a known ledger account with its export flag not
			// disabled do four rows get export captions. Otherwise these captions keep their
			// current text, which on a reused dialog may be export captions from an earlier call.
			if ((ledgerAccount = this.context.getLedgerAccountsById().get(partyId)) != null) {
				if (!FeatureFlags.isDisabled(ledgerAccount.getExportFlag()) && this.transactionType != null
						&& this.transactionType.equals("sale")) {
					this.preCarriageLabel.setText("Pre-Carriage by.");
					this.vesselLabel.setText("Vessal/Flight No.");
					this.portOfDischargeLabel.setText("Port of discharge");
					this.exporterRefLabel.setText("Exporter's Ref.");
				}
			}

			// Re-packs because the new captions can be wider than the bundle texts; the purchase
			// and issue branches do not re-pack.
			this.pack();
		} else if (message instanceof InvoiceDocument) {
			InvoiceDocument invoiceDocument = (InvoiceDocument) message;
			this.requestFocusInWindow();
			this.destinationField.requestFocus();
			this.transactionType = "purchase";
			this.destinationLabel.setText("From Station");
			this.fillFields(invoiceDocument.getOtherDetails());
			this.destinationField.requestFocus();
		} else if (message instanceof IssueSlip) {
			IssueSlip issueSlip = (IssueSlip) message;
			this.requestFocusInWindow();
			this.destinationField.requestFocus();
			this.transactionType = "ON_STOCK_ISSUE";
			this.destinationLabel.setText("From Station");
			this.fillFields(issueSlip.getOtherDetails());
			this.destinationField.requestFocus();
		}

		// Runs for every message, including unsupported types, and replaces the title set in the
		// constructor.
		this.setTitle("www.bookkeeper.example");
	}

	/**
	 * Copies OtherDetails into the matching fields. A null details object leaves every field
	 * unchanged, and the port, GST and lookupBar fields are never filled from it. Values go
	 * straight to setText, so a getter that returns null empties its field.
	 */
	private void fillFields(final OtherDetails details) {
		if (details != null) {
			this.partyField.setText(details.getParty());
			this.consigneeField.setText(details.getConsignee());
			this.carrierField.setText(details.getCarrier());
			this.exporterRefField.setText(details.getExporterRef());
			this.vesselField.setText(details.getVessel());
			this.invoiceField.setText(details.getInvoiceRef());
			this.destinationField.setText(details.getDestination());
			this.fromStationField.setText(details.getFromStation());
			this.partyField.setText(details.getParty());
			this.countryField.setText(details.getCountry());
		}
	}

	/**
	 * Called by the Submit button and by Ctrl+S. It passes no field values, which the getters
	 * below expose, and it does not close the dialog.
	 */
	final void submit() {
		this.exportService.saveExportDetails();
	}

	/**
	 * Shows the prompt over the application frame. Only a return of 0 disposes the dialog; any
	 * other result leaves it open with its fields intact.
	 */
	final void confirmClose() {
		int choice;
		if ((choice = MessageDialogs.confirmWithStyle(
				(Component) ClientDataCache.getInstance().getFrame(), (Object) "Do you want to close this Form", "Cancel")) == 0) {
			this.dispose();
		}

	}

	/**
	 * These getters return the live components, so callers read and change the on-screen text
	 * directly.
	 */
	public final JTextField getExporterRefField() {
		return this.exporterRefField;
	}

	public final JTextField getConsigneeField() {
		return this.consigneeField;
	}

	public final JTextField getDestinationField() {
		return this.destinationField;
	}

	public final JTextField getFromStationField() {
		return this.fromStationField;
	}

	public final JTextField getPartyField() {
		return this.partyField;
	}

	public final JTextField getVesselField() {
		return this.vesselField;
	}

	public final JTextField getCarrierField() {
		return this.carrierField;
	}

	public final JTextField getInvoiceField() {
		return this.invoiceField;
	}

	public final JTextField getCountryField() {
		return this.countryField;
	}

	public final JTextField getPortField() {
		return this.portField;
	}

	public final DateField getLookupBar() {
		return this.lookupBar;
	}

	public final JTextField getGstField() {
		return this.gstField;
	}

	/**
	 * Empties the eleven text fields but leaves lookupBar, the captions, the title and
	 * transactionType as they are.
	 */
	public final void clearFields() {
		this.destinationField.setText("");
		this.carrierField.setText("");
		this.vesselField.setText("");
		this.partyField.setText("");
		this.countryField.setText("");
		this.consigneeField.setText("");
		this.exporterRefField.setText("");
		this.invoiceField.setText("");
		this.fromStationField.setText("");
		this.portField.setText("");
		this.gstField.setText("");
	}
}
