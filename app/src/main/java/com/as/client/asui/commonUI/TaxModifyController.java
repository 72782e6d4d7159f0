/*
 * Drives one shared edit dialog that, depending on a mode string, assigns a sale type and style,
 * changes the tax-1 or tax-2 rate on a set of bill lines, or records a verify date with optional
 * receipt entries. A caller hands over the lines with setItems and then calls configure with the
 * mode, which shows only the widgets that mode uses and fills the combos. applyDefaults, onCancel
 * and saveChanges are the ActionHandler callbacks. saveChanges picks a branch by mode, checks the
 * combo, updates each line, and then either refreshes the matching open bill view or sends a
 * request through the host cache. The mode and items fields are the state shared by configure and
 * saveChanges, so both must be set before the user saves.
 */
package com.as.client.asui.commonUI;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.PurchaseReturnTopComponent;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.client.asui.common.SaleOrderTopComponent;
import com.as.client.asui.common.SaleReturnTopComponent;
import com.as.client.asui.common.SalesTopComponent;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.BarcodeItem;
import com.as.common.InvoiceLine;
import com.as.common.OrderItem;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.Adjustment;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MessageRequest;
import com.as.client.asui.common.ValueFormatter;
import com.as.interfaces.ActionHandler;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import org.openide.util.Exceptions;

public final class TaxModifyController implements ActionHandler
{
	/**
	 * Supplies the dialog factory, name-to-id lookups, the tax and ledger-account maps, and the
	 * request senders used throughout.
	 */
	private final ClientDataCache host;
	private final TaxModifyDialog dialog;
	/**
	 * Set only by configure and read by applyDefaults and saveChanges to pick a branch; an
	 * unmatched non-null value makes saveChanges do nothing.
	 */
	private String mode;
	private final ValueFormatter helper;
	private final FieldValidator validator = new FieldValidator();
	/**
	 * Lazily created shared controller; cleared by releaseInstance so that the next getInstance
	 * builds a new controller and a new dialog.
	 */
	private static TaxModifyController instance = null;
	/**
	 * Lines to edit, held by reference from setItems. The element type depends on the mode:
	 * SaleItem for type/style, sale tax, purchase-return, restaurant and hotel modes; BarcodeItem
	 * for VerifyDate; InvoiceLine for purchase and sale-return; OrderItem for sale order.
	 */
	private Vector items;

	/**
	 * Builds the controller on the first call with the shared ClientDataCache, and later calls
	 * return that same one until releaseInstance clears it; the public constructor does not
	 * register itself here.
	 */
	public static TaxModifyController getInstance()
	{
		if (instance == null) {
			instance = new TaxModifyController(ClientDataCache.getInstance());
		}
		return instance;
	}

	/**
	 * Creating a controller also creates, centers and shows its dialog, with this controller
	 * passed as the dialog's handler; mode and items are still unset at this point and come later
	 * from configure and setItems.
	 */
	public TaxModifyController(final ClientDataCache host)
	{
		this.host = host;
		this.helper = this.host.getMenuState();
		this.dialog = host.getMainHandler().createTaxModifyDialog(this);
		this.dialog.setLocation(ClientUtils.centerInScreen(this.dialog.getSize()));
		this.dialog.setVisible(true);
	}

	@Override
	public final void releaseInstance()
	{
		// Only clears the shared reference; the dialog is not closed here.
		this.instance = null;
	}

	@Override
	public final void applyDefaults()
	{
		// Only type/style mode has a default: when the chosen type name looks up to id 0, the
		// style combo is reset to General.
		if (this.mode != null) {
			if (this.mode.equals("Issue_type_style") && this.host.lookupIdByName(this.dialog.getPrimaryCombo().getSelectedText()) == 0L) {
				this.dialog.getSecondaryCombo().setSelectedText("General");
			}
		}
	}

	/**
	 * Nothing to undo, because lines are changed only inside saveChanges, so cancelling leaves
	 * them as they were.
	 */
	@Override
	public final void onCancel()
	{
	}

	/**
	 * Each branch below checks the mode, does its work, closes the dialog and returns, so at most
	 * one branch runs; a failed check returns early and leaves the dialog open for another try.
	 */
	@Override
	public final void saveChanges()
	{
		if (this.mode != null) {
			if (this.mode.equals("Issue_type_style")) {
				// Both Type and Style must be filled in before any line is touched.
				if (!FieldValidator.validateRequired(this.dialog.getPrimaryCombo(), "Type")) {
					return;
				}
				if (!FieldValidator.validateRequired(this.dialog.getSecondaryCombo(), "Style")) {
					return;
				}
				// Only the first line receives the type and style, so items must hold at least one
				// SaleItem; firstElement throws on an empty Vector.
				final SaleItem item = (SaleItem) this.items.firstElement();
				// A type is written only when the line has none (0) or already has the same one; a
				// different existing type is kept and reported. E.g., line type 5 and a chosen
				// name mapping to 7 shows the error and leaves 5 in place.
				if ((item.getTypeId() == 0L) || (item.getTypeId() == this.host.lookupIdByName(this.dialog.getPrimaryCombo().getSelectedText()))) {
					item.setTypeId(this.host.lookupIdByName(this.dialog.getPrimaryCombo().getSelectedText()));
				} else {
					MessageDialogs.showError(this.dialog, "Type already defined as " + this.host.getMenuState().typeLabel(item.getTypeId(), true));
				}
				// The style step uses whatever type the line holds now. In the example above the
				// type is still 5, which is above 0, so the style can still be set; a line left
				// with type 0 gets the style error instead.
				if ((item.getTypeId() > 0L) && ((item.getStyleId() == 0L) || (item.getStyleId() == this.host.lookupStyleIdByName(this.dialog.getSecondaryCombo().getSelectedText())))) {
					item.setStyleId(this.host.lookupStyleIdByName(this.dialog.getSecondaryCombo().getSelectedText()));
				} else {
					MessageDialogs.showError(this.dialog, "Style already defined as " + this.host.getMenuState().styleLabel(item.getStyleId(), true));
				}
				// The dialog closes even when one or both errors were shown.
				this.dialog.closeDialog();
				return;
			}
		}
		if (this.mode != null) {
			// Sale and purchase-return tax edits share the blocked-tax and lookup checks, then
			// split below.
			if ((this.mode.equals("modifyTax-1")) || (this.mode.equals("modifyTax-2")) || (this.mode.equals("PurRet_modifyTax-1")) || (this.mode.equals("PurRet_modifyTax-2"))) {
				// A blocked tax name is cleared and focus is returned with no message, so the user
				// must pick again.
				if ((this.dialog.getPrimaryCombo().getSelectedText() != null) && (BillCalculator.getInstance().isTaxBlocked(this.dialog.getPrimaryCombo().getSelectedText()))) {
					this.dialog.getPrimaryCombo().resetSelection();
					this.dialog.getPrimaryCombo().requestFocus();
					return;
				}
				// The selected name is resolved through the host's name-to-tax map; text that
				// matches no entry gives null and is refused.
				final TaxRate2 taxrate = (TaxRate2) this.host.getDetailsByName().get(this.dialog.getPrimaryCombo().getSelectedText());
				if (taxrate == null) {
					MessageDialogs.showInfo(this.dialog, "Please select a valid value");
					this.dialog.getPrimaryCombo().requestFocus();
					return;
				}
				SalesTopComponent sales;
				PurchaseReturnTopComponent handler;
				if ((this.mode != null) && ((this.mode.equals("modifyTax-1")) || (this.mode.equals("modifyTax-2")))) {
					sales = SalesTopComponent.findInstance();
					// Each line is updated and recalculated on its own; a line that throws is
					// printed and skipped, and the loop goes on.
					for (final Iterator i = this.items.iterator(); i.hasNext();) {
						try {
							final SaleItem item2 = (SaleItem) i.next();
							// A tax whose value compares equal to zero also zeroes the stored
							// amount of the edited slot before the rate is set.
							if (ValueFormatter.compareAmounts(taxrate.getTaxValue(), BigDecimal.ZERO) == 0) {
								if (this.mode.equals("modifyTax-1")) {
									item2.setTax1Amount(BigDecimal.ZERO);
								} else {
									item2.setTax2Amount(BigDecimal.ZERO);
								}
							}
							if (this.mode.equals("modifyTax-1")) {
								item2.setTax1Rate(taxrate.getRate());
							} else {
								item2.setTax2Rate(taxrate.getRate());
							}
							// Details are re-applied with the line's existing tax ids, because
							// only the rate comes from the chosen tax; the line is then passed to
							// the sales view's setQtyRateAmount.
							BillCalculator.applyTaxDetails(item2, item2.getTax1Id(), item2.getTax2Id());
							sales.setQtyRateAmount(item2);
						} catch (Exception ex) {
							Exceptions.printStackTrace(ex);
						}
					}
					// The sales view is refreshed once, after all lines.
					sales.setInfo(null, null, "ModifyBundleNo");
					this.dialog.closeDialog();
					return;
				} else {
					handler = PurchaseReturnTopComponent.findInstance();
					// The update clause runs handler.setInfo after every line, so the
					// purchase-return view refreshes once per line, after that line's
					// recalculation, rather than once at the end.
					for (final Iterator i = this.items.iterator(); i.hasNext(); handler.setInfo()) {
						final SaleItem i2 = (SaleItem) i.next();
						if (this.mode.equals("PurRet_modifyTax-1")) {
							i2.setTax1Rate(taxrate.getRate());
						} else {
							i2.setTax2Rate(taxrate.getRate());
						}
						try {
							// Recalculation failures are ignored, and the new rate stays on the
							// line either way.
							BillCalculator.getInstance().recalculateLine(i2, 0L);
						} catch (Exception ex2) {
							;
						}
					}
					this.dialog.closeDialog();
					return;
				}
			}
		}
		if (this.mode != null) {
			if (this.mode.equals("VerifyDate")) {
				// The status update carries only the ids, collected in item order.
				final Vector sids = new Vector();
				for (int i = 0; i < this.items.size(); i++) {
					final BarcodeItem item3 = (BarcodeItem) this.items.elementAt(i);
					sids.add(item3.getId());
				}
				// An empty account name is accepted and skips the receipt entries further down.
				if (!this.dialog.getPrimaryCombo().getSelectedText().isEmpty() && (this.host.getLedgerAccountsByName().get(this.dialog.getPrimaryCombo().getSelectedText()) == null)) {
					MessageDialogs.showInfo(this.dialog, "Please select a valid value");
					this.dialog.getPrimaryCombo().requestFocus();
					return;
				}
				// The verify-date update is sent whether or not an account was chosen, with the
				// dialog's date converted to an SQL date for every listed id.
				final MessageRequest request = new MessageRequest();
				request.setDate(ValueFormatter.toSqlDate(this.dialog.getDateField().getDate()));
				request.setItems(sids);
				request.setAction("UPDATE_PAYMENT_VERIFY_DATE");
				request.setModuleName("CORD");
				this.host.sendRequest(request);
				// Receipt entries are sent only when an account is chosen; a name that matches no
				// account is refused above, before any request is sent.
				if (!this.dialog.getPrimaryCombo().getSelectedText().isEmpty()) {
					final EntriesMessage msg = new EntriesMessage();
					msg.setModuleName("FIN");
					msg.setDate(ValueFormatter.toSqlDate(this.dialog.getDateField().getDate()));
					msg.setAccountId(this.host.getLedgerAccountsByName().get(this.dialog.getPrimaryCombo().getSelectedText()).getId());
					// The receipt entries carry the full items, not just the ids, and go through
					// submitRequest rather than sendRequest.
					msg.setEntries(this.items);
					msg.setAction("OPEN_RECEIPT_ENTRIES");
					this.host.submitRequest(msg);
				}
				this.dialog.closeDialog();
				return;
			}
		}
		PurchaseTopComponent pur;
		// Purchase tax edits work on InvoiceLine objects and refresh the purchase view once at the
		// end.
		if ((this.mode != null && this.mode.equals("Pur_modifyTax-1")) || this.mode.equals("Pur_modifyTax-2")) {
			if ((this.dialog.getPrimaryCombo().getSelectedText() != null) && (BillCalculator.getInstance().isTaxBlocked(this.dialog.getPrimaryCombo().getSelectedText()))) {
				this.dialog.getPrimaryCombo().resetSelection();
				this.dialog.getPrimaryCombo().requestFocus();
				return;
			}
			final TaxRate2 taxrate = (TaxRate2) this.host.getDetailsByName().get(this.dialog.getPrimaryCombo().getSelectedText());
			if (taxrate == null) {
				MessageDialogs.showInfo(this.dialog, "Please select a valid value");
				this.dialog.getPrimaryCombo().requestFocus();
				return;
			}
			final Iterator it = this.items.iterator();
			while (it.hasNext()) {
				try {
					final InvoiceLine item4 = (InvoiceLine) it.next();
					if (this.mode.equals("Pur_modifyTax-1")) {
						item4.setTax1Rate(taxrate.getRate());
						// A tax of type NA on a slot with no tax id forces that slot's rate to
						// zero, while a set id keeps the chosen rate. E.g., tax1Id 0 gives rate 0,
						// and tax1Id 3 keeps the chosen rate.
						if (taxrate.getTaxType().equals("NA") && (item4.getTax1Id() == 0L)) {
							item4.setTax1Rate(BigDecimal.ZERO);
						}
					} else {
						item4.setTax2Rate(taxrate.getRate());
						if (taxrate.getTaxType().equals("NA") && (item4.getTax2Id() == 0L)) {
							item4.setTax2Rate(BigDecimal.ZERO);
						}
					}
					// Tax names are applied from the line's existing tax ids, and then
					// calculateAmounts runs on the updated line.
					BillCalculator.getInstance().applyTaxNames(item4, item4.getTax1Id(), item4.getTax2Id());
					BillCalculator.getInstance().calculateAmounts(item4);
				} catch (Exception ex3) {
					Exceptions.printStackTrace(ex3);
				}
			}
			pur = PurchaseTopComponent.findInstance();
			pur.setDetailsInfo(null, "ModifyTaxes");
			this.dialog.closeDialog();
			return;
		}
		SaleReturnTopComponent sri;
		// Sale-return edits repeat the purchase steps on InvoiceLine objects and refresh the
		// sale-return view instead.
		if ((this.mode != null) && ((this.mode.equals("saleRet_modifyTax-1")) || (this.mode.equals("saleRet_modifyTax-2")))) {
			if ((this.dialog.getPrimaryCombo().getSelectedText() != null) && (BillCalculator.getInstance().isTaxBlocked(this.dialog.getPrimaryCombo().getSelectedText()))) {
				this.dialog.getPrimaryCombo().resetSelection();
				this.dialog.getPrimaryCombo().requestFocus();
				return;
			}
			final TaxRate2 taxrate = (TaxRate2) this.host.getDetailsByName().get(this.dialog.getPrimaryCombo().getSelectedText());
			if (taxrate == null) {
				MessageDialogs.showInfo(this.dialog, "Please select a valid value");
				this.dialog.getPrimaryCombo().requestFocus();
				return;
			}
			final Iterator it = this.items.iterator();
			while (it.hasNext()) {
				try {
					final InvoiceLine item4 = (InvoiceLine) it.next();
					if (this.mode.equals("saleRet_modifyTax-1")) {
						item4.setTax1Rate(taxrate.getRate());
						if (taxrate.getTaxType().equals("NA") && (item4.getTax1Id() == 0L)) {
							item4.setTax1Rate(BigDecimal.ZERO);
						}
					} else {
						item4.setTax2Rate(taxrate.getRate());
						if (taxrate.getTaxType().equals("NA") && (item4.getTax2Id() == 0L)) {
							item4.setTax2Rate(BigDecimal.ZERO);
						}
					}
					BillCalculator.getInstance().applyTaxNames(item4, item4.getTax1Id(), item4.getTax2Id());
					BillCalculator.getInstance().calculateAmounts(item4);
				} catch (Exception ex3) {
					Exceptions.printStackTrace(ex3);
				}
			}
			sri = SaleReturnTopComponent.findInstance();
			sri.setDetailsInfo(null, "ModifyTaxes");
			this.dialog.closeDialog();
			return;
		}
		SaleOrderTopComponent so;
		// Sale-order edits skip the blocked-tax check and ignore per-line failures silently.
		if ((this.mode != null) && ((this.mode.equals("SO_modifyTax-1")) || (this.mode.equals("SO_modifyTax-2")))) {
			final TaxRate2 taxrate = (TaxRate2) this.host.getDetailsByName().get(this.dialog.getPrimaryCombo().getSelectedText());
			if (taxrate == null) {
				MessageDialogs.showInfo(this.dialog, "Please select a valid value");
				this.dialog.getPrimaryCombo().requestFocus();
				return;
			}
			Iterator it = this.items.iterator();
			while (it.hasNext()) {
				try {
					final OrderItem item5 = (OrderItem) it.next();
					if (this.mode.equals("SO_modifyTax-1")) {
						item5.setTax1Rate(taxrate.getRate());
						if (taxrate.getTaxType().equals("NA") && (item5.getTax1Id() == 0L)) {
							item5.setTax1Rate(BigDecimal.ZERO);
						}
					} else {
						item5.setTax2Rate(taxrate.getRate());
						if (taxrate.getTaxType().equals("NA") && (item5.getTax2Id() == 0L)) {
							item5.setTax2Rate(BigDecimal.ZERO);
						}
					}
					BillCalculator.applyTaxAmounts(item5, item5.getTax1Id(), item5.getTax2Id());
					BillCalculator.getInstance().calculateItemAmounts(item5);
				} catch (Exception ex3)
				{;
				}
			}
			so = SaleOrderTopComponent.findInstance();
			// The edited items vector itself is handed to the sale-order view.
			so.setInfo(this.items, null, "MOD_TAX_SO");
			this.dialog.closeDialog();
			return;
		}
		// Restaurant and hotel edits build one Adjustment per line and send them all in a single
		// request instead of refreshing a view.
		if ((this.mode != null) && ((this.mode.equals("Rest_Tax1")) || (this.mode.equals("Rest_Tax2")) || (this.mode.equals("Hotel_Tax1")) || (this.mode.equals("Hotel_Tax2")))) {
			final TaxRate2 taxrate = (TaxRate2) this.host.getDetailsByName().get(this.dialog.getPrimaryCombo().getSelectedText());
			if (taxrate == null) {
				MessageDialogs.showInfo(this.dialog, "Please select a valid value");
				this.dialog.getPrimaryCombo().requestFocus();
				return;
			}
			final Vector adjustments = new Vector();
			// Lines are read from the vector returned by cloneVector, and the adjustments, not the
			// items, are what gets sent.
			final Iterator it = ClientUtils.cloneVector(this.items).iterator();
			Adjustment adjustment;
			BigDecimal rate;
			BigDecimal pt;
			BigDecimal st;
			BigDecimal ct;
			BigDecimal total;
			while (it.hasNext()) {
				try {
					// Each line gets a fresh Adjustment. It is added only if every step below
					// succeeds, so a line that throws is printed and left out of the request.
					final SaleItem item5 = (SaleItem) it.next();
					adjustment = new Adjustment();
					if ((this.mode.equals("Rest_Tax1")) || (this.mode.equals("Hotel_Tax1"))) {
						item5.setTax1Rate(taxrate.getRate());
						if (item5.getTax1Id() > 0L) {
							// The inclusive tax uses the tax type of the line's own tax-1 id from
							// the id map, not the chosen tax, and passes true for the inclusive
							// flag only when the tax mode is I.
							adjustment.setTaxAmount(BillCalculator.getInstance().computeInclusiveTax(item5.getAmount(), item5.getRateCode(), ((TaxRate2) this.host.getDetailsById().get(Long.valueOf(item5.getTax1Id()))).getTaxType(), item5.getTaxMode() != null && item5.getTaxMode().equals("I"), item5.getTax1Value()));
							item5.setTax1Amount(adjustment.getTaxAmount());
							// The extra tax amount is computed with the tax-2 type, only when the
							// line has a tax-2 id.
							if (item5.getTax2Id() > 0L) {
								adjustment.setExtraTaxAmount(BillCalculator.getInstance().computeTax(item5.getAmount(), ValueFormatter.nonNullAmount(item5.getTax1Value()), item5.getRateCode(), ((TaxRate2) this.host.getDetailsById().get(Long.valueOf(item5.getTax2Id()))).getTaxType(), false));
							}
						} else {
							// A line with no tax-1 id gets amount zero, though the new rate has
							// already been stored on it.
							item5.setTax1Amount(BigDecimal.ZERO);
						}
					} else {
						item5.setTax2Rate(taxrate.getRate());
						if (item5.getTax2Id() > 0L) {
							// Tax-2 is computed on the amount together with the tax-1 value (taken
							// through nonNullAmount), using the tax type of the line's own tax-2
							// id.
							adjustment.setTaxAmount(BillCalculator.getInstance().computeTax(item5.getAmount(), ValueFormatter.nonNullAmount(item5.getTax1Value()), item5.getRateCode(), ((TaxRate2) this.host.getDetailsById().get(Long.valueOf(item5.getTax2Id()))).getTaxType(), false));
							item5.setTax2Amount(adjustment.getTaxAmount());
							// items under a special rate get that rate and a split tax amount
							if (TaxCalculator.getInstance().isSpecialRate(item5.getTax2Id())) {
								// Under the special rate the line takes that rate's code and the
								// tax-2 value is split: the special tax pt is subtracted from the
								// tax-2 value, and pt becomes the formatted tax-2 amount. E.g.,
								// tax-2 value 18 and pt 5 give tax-2 value 13 and tax-2 amount 5.
								item5.setRateCode(TaxCalculator.getInstance().getSpecialRate().getCode());
								adjustment.setExtraTaxCode(item5.getExtraTaxCode());
								// Unlike the other tax calls in this branch, the special tax uses
								// the chosen tax's type.
								pt = BillCalculator.getInstance().computeSpecialTax(ValueFormatter.nonNullAmount(item5.getAmount()), item5.getRateCode(), taxrate.getTaxType(), false, ValueFormatter.nonNullAmount(item5.getAmount()), true);
								st = ValueFormatter.nonNullAmount(item5.getTax2Value()).subtract(pt);
								item5.setTax2Value(st);
								ct = AdcNumberFormatter.getDefault().setAmount(pt);
								item5.setTax2Amount(ct);
								adjustment.setTaxAmount(item5.getTax2Value());
								adjustment.setExtraTaxAmount(item5.getExtraTaxValue());
							}
						} else {
							item5.setTax2Amount(BigDecimal.ZERO);
						}
					}

					// The adjustment carries the chosen rate for every line, including lines whose
					// slot has no tax id.
					adjustment.setTaxRate(taxrate.getRate());
					// This sets the tax amount to the item's stored amount for the modified slot.
					adjustment.setTaxAmount(((this.mode.equals("Rest_Tax1")) || (this.mode.equals("Hotel_Tax1"))) ? item5.getTax1Amount() : item5.getTax2Amount());
					// The total is the amount plus the tax-1, tax-2 and extra tax values, each
					// passed through the default formatter's setAmount first, and the sum
					// formatted again. E.g., 100 + 5 + 2.5 + 0 gives 107.5 before the last
					// formatting. A null amount throws here and drops the line.
					rate = item5.getAmount();
					pt = item5.getTax1Value();
					st = AdcNumberFormatter.getDefault().setAmount(pt);
					ct = item5.getTax2Value();
					total = AdcNumberFormatter.getDefault().setAmount(ct);
					final BigDecimal total2 = item5.getExtraTaxValue();
					final BigDecimal total3 = AdcNumberFormatter.getDefault().setAmount(total2);
					final BigDecimal totalAmt = rate.add(st.add(total.add(total3)));
					final BigDecimal unit = AdcNumberFormatter.getDefault().setAmount(totalAmt);
					adjustment.setTotal(unit);
					adjustments.add(adjustment);
				} catch (Exception ex4) {
					Exceptions.printStackTrace(ex4);
				}
			}
			// The request is sent even when no adjustment was built.
			MessageRequest request = new MessageRequest();
			request.setItems(adjustments);
			// Hotel modes go to the HOTEL module and restaurant modes to REST, each with the
			// action for the slot being edited.
			if ((this.mode.equals("Hotel_Tax1")) || (this.mode.equals("Hotel_Tax2"))) {
				request.setAction(this.mode.equals("Hotel_Tax1") ? "MODIFY_HOTEL_TAX1" : "MODIFY_HOTEL_TAX2");
				request.setModuleName("HOTEL");
			} else if ((this.mode.equals("Rest_Tax1")) || (this.mode.equals("Rest_Tax2"))) {
				request.setAction(this.mode.equals("Rest_Tax1") ? "MODIFY_SERV_TAX1" : "MODIFY_SERV_TAX2");
				request.setModuleName("REST");
			}
			this.host.sendRequest(request);
			this.dialog.closeDialog();
		}
	}

	/**
	 * Sets the mode, then resets every widget to visible and editable, with an empty message and
	 * today's normalized date, so each mode only has to hide what it does not use and nothing
	 * carries over from an earlier call.
	 */
	public final void configure(final String mode)
	{
		this.mode = mode;
		this.dialog.requestFocus();
		this.dialog.getInfoPanel().setVisible(true);
		this.dialog.getPrimaryCombo().setVisible(true);
		this.dialog.getSecondaryCombo().setVisible(true);
		this.dialog.getDateField().setVisible(true);
		this.dialog.getSecondDateField().setVisible(true);
		this.dialog.getPrimaryLabel().setVisible(true);
		this.dialog.getSecondaryLabel().setVisible(true);
		this.dialog.getDateLabel().setVisible(true);
		this.dialog.getSecondDateLabel().setVisible(true);
		this.dialog.getMessageLabel().setVisible(true);
		this.dialog.getDateField().setDateEditable(true);
		this.dialog.getSecondDateField().setDateEditable(true);
		this.dialog.getMessageLabel().setText("");
		this.dialog.getDateField().setDefaultDate(ValueFormatter.normalizeDate(new Date()));

		if ((this.mode != null) && (this.mode.equals("Issue_type_style"))) {
			// Type/style mode swaps the default for the raw current date, though the date fields
			// are hidden just after.
			this.dialog.getDateField().setDefaultDate(new Date());
			this.dialog.setTitle("Specify Sale Type Style : www.billingsuite.example");
			this.dialog.getMainPanel().setBorder(ClientDataCache.createTitledBorder("Specify Sale Type Style"));
			this.dialog.getInfoPanel().setVisible(false);
			this.dialog.getDateField().setVisible(false);
			this.dialog.getSecondDateField().setVisible(false);
			this.dialog.getDateLabel().setVisible(false);
			this.dialog.getSecondDateLabel().setVisible(false);
			this.dialog.getMessageLabel().setText(this.dialog.getMessageLabel().getText().concat("Specify Sale Type Style"));
			// Types load first so that the style list is built for the type now selected in the
			// primary combo.
			BillCalculator.getInstance().loadSaleTypes(this.dialog.getPrimaryCombo(), null, null);
			BillCalculator.getInstance().loadSaleStyles(this.dialog.getSecondaryCombo(), this.dialog.getPrimaryCombo().getSelectedText(), null, null);
			this.dialog.getPrimaryLabel().setText(Translator.getInstance().getLabel("Type"));
			this.dialog.getSecondaryLabel().setText(Translator.getInstance().getLabel("Style"));
			// The dialog is sized to the main panel, then pack resizes it to the preferred size of
			// what is still visible.
			this.dialog.setSize(this.dialog.getMainPanel().getSize());
			this.dialog.pack();
			return;
		}

		// Every tax mode shows only the primary label and combo.
		if (((this.mode != null) && ((this.mode.equals("modifyTax-1")) || (this.mode.equals("modifyTax-2")))) || (this.mode.equals("PurRet_modifyTax-1")) || (this.mode.equals("PurRet_modifyTax-2")) || (this.mode.equals("Pur_modifyTax-1")) || (this.mode.equals("Pur_modifyTax-2")) || (this.mode.equals("SO_modifyTax-1")) || (this.mode.equals("SO_modifyTax-2")) || (this.mode.equals("saleRet_modifyTax-1")) || (this.mode.equals("saleRet_modifyTax-2")) || (this.mode.equals("Rest_Tax1")) || (this.mode.equals("Rest_Tax2")) || (this.mode.equals("Hotel_Tax1")) || (this.mode.equals("Hotel_Tax2"))) {
			this.dialog.getDateField().setVisible(false);
			this.dialog.getInfoPanel().setVisible(false);
			this.dialog.getDateField().setVisible(false);
			this.dialog.getSecondDateField().setVisible(false);
			this.dialog.getDateLabel().setVisible(false);
			this.dialog.getSecondDateLabel().setVisible(false);
			this.dialog.getSecondaryLabel().setVisible(false);
			this.dialog.getSecondaryCombo().setVisible(false);
			this.dialog.getPrimaryLabel().setVisible(true);
			this.dialog.getPrimaryCombo().setVisible(true);
			// Tax-1 modes load the tax list with true and all other tax modes with false, which
			// also decides the title and label.
			if ((this.mode.equals("modifyTax-1")) || (this.mode.equals("Pur_modifyTax-1")) || (mode.equals("Rest_Tax1")) || (mode.equals("Hotel_Tax1")) || (mode.equals("saleRet_modifyTax-1")) || (mode.equals("SO_modifyTax-1")) || (mode.equals("PurRet_modifyTax-1"))) {
				this.dialog.setTitle("Modify Tax-1 : www.billingsuite.example");
				this.dialog.getMainPanel().setBorder(ClientDataCache.createTitledBorder("Modify Tax-1"));
				this.dialog.getPrimaryLabel().setText("Select Tax-1");
				BillCalculator.getInstance().loadTaxes(this.dialog.getPrimaryCombo(), true);
			} else {
				this.dialog.setTitle("Modify Tax-2 : www.billingsuite.example");
				this.dialog.getMainPanel().setBorder(ClientDataCache.createTitledBorder("Modify Tax-2"));
				this.dialog.getPrimaryLabel().setText("Select Tax-2");
				BillCalculator.getInstance().loadTaxes(this.dialog.getPrimaryCombo(), false);
			}
			this.dialog.setSize(this.dialog.getMainPanel().getSize());
			this.dialog.pack();
		} else if ((this.mode != null) && (mode.trim().equals("VerifyDate"))) {
			// VerifyDate starts from the first line's date, so setItems must be called with at
			// least one BarcodeItem before configure.
			final BarcodeItem item = (BarcodeItem) this.items.elementAt(0);
			this.dialog.getDateField().setVisible(true);
			this.dialog.getDateField().setDate(item.getDate());
			this.dialog.getDateLabel().setText("Date");
			this.dialog.getDateLabel().setVisible(true);
			this.dialog.getInfoPanel().setVisible(false);
			this.dialog.getSecondDateField().setVisible(false);
			this.dialog.getSecondDateLabel().setVisible(false);
			this.dialog.getSecondaryLabel().setVisible(false);
			this.dialog.getSecondaryCombo().setVisible(false);
			this.dialog.getPrimaryLabel().setText("Account");
			this.dialog.getPrimaryLabel().setVisible(true);
			// Account choices come from AppCache2's accounts, while saveChanges checks the name
			// against the host's ledger-account map.
			this.dialog.getPrimaryCombo().setChoices(CompletionUiManager.getInstance().getAccountNames(AppCache2.getInstance().getAccounts()));
			this.dialog.getPrimaryCombo().setVisible(true);
			this.dialog.setSize(this.dialog.getMainPanel().getSize());
			this.dialog.pack();
		}
	}

	/**
	 * Keeps the caller's Vector by reference; the sale, purchase-return, purchase, sale-return and
	 * sale-order branches change its elements in place, so the caller's lines hold the new rates.
	 */
	public final void setItems(final Vector items)
	{
		this.items = items;
	}

	/** 003 bill's names (its tax editor): setLines = setItems, open(mode) = configure(mode). */
	public final void setLines(final Vector lines)
	{
		setItems(lines);
	}

	public final void open(final String mode)
	{
		configure(mode);
	}
}
