/*
 * Records an agency deal as a Swing form: one purchase from a supplier and one sale to a customer
 * of a single item, sent together in one AgencySaleMessage. Field and combo listeners call
 * recalculateAmounts, which copies item, quantity, amount and tax ledgers into one SaleLine and
 * one PurchaseLine, runs the ledger calculation on each, and then has updateTotals add round-off
 * and adjustment nets. submitSale validates, calls buildSaleMessage before buildPurchaseMessage,
 * and sends the result. loadSaleMessage fills the form from a stored sale and, in modify mode,
 * adopts its lines and adjustment lists as the working state that later recalculations write into.
 */
package com.as.agency;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AdjustmentDialog;
import com.as.common.messages.BookSettings;
import com.as.client.asui.common.FocusOrderPolicy;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.LedgerHelper;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.LookupField;
import com.as.common.utils.MessageValidator;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.SalePurchaseOtherDetailsDialog;
import com.as.common.AdjustmentEntry;
import com.as.common.messages.PurchaseLine;
import com.as.common.SaleLine;
import com.as.common.TaxRate2;
import com.as.common.Message;
import com.as.common.messages.AgencySaleMessage;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PurchaseMessage;
import com.as.common.messages.SaleMessage;
import com.as.common.messages.SalePersonDetails;
import com.as.common.messages.TaxLedgerPair;
import com.as.common.utils.StringUtils;
import com.as.common.utils.AppHelper;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.ItemReceiver;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

public class AgencySalePanel extends JPanel implements LedgerListener, ItemReceiver {

    /**
     * Module that receives the finished AgencySaleMessage in submitSale; no other method in the
     * panel calls it.
     */
    final AgencyModule agencyContext;
    /**
     * Taken from the client cache in the constructor and used for every text-to-value step:
     * parseDate and isValidDate for the three date fields, toDecimal for amounts, parseSignedInt
     * for credit days and the purchase quantity, and productIdFor for both lines' product ids.
     */
    final ValueFormatter amountParser;
    /**
     * Host window. The panel uses it as the parent of its message dialogs and adjustment dialogs,
     * to close itself, to read the last invoice amount for the border title, to set the adjustment
     * key before a dialog opens and to set the agent delivery mode when a customer is chosen.
     */
    final AgencySaleTopComponent topComponent;
    /**
     * Envelope that submitSale sends and handlePrint prints. It is null after clearForm, is
     * created by the first buildSaleMessage, or is replaced by the stored message in
     * loadSaleMessage; its purchases list and sale are replaced on every submit.
     */
    private AgencySaleMessage saleMessage = null;
    /**
     * Purchase adjustment entries, each an AdjustmentEntry. Null until setDetails or a modify load
     * supplies a list; updateTotals nets them as debit minus credit, and buildPurchaseMessage
     * hands this same list object to the purchase message.
     */
    private Vector purchaseDetails;
    /**
     * Sale adjustment entries, netted by updateTotals as credit minus debit, the opposite sign of
     * the purchase side. While loadingDefaults is set, setDetails also fills it with mirrored
     * copies of incoming entries.
     */
    private Vector saleDetails;
    /**
     * Working purchase message. buildPurchaseMessage creates it once and then rewrites the same
     * object on each build, so after a submit it is also the purchase inside saleMessage.
     * saveOtherDetails and a modify load replace it, and clearForm sets it to null.
     */
    PurchaseMessage purchaseInvoice = null;
    /**
     * Single purchase line, created lazily by recalculateAmounts and reused by every
     * recalculation; a modify load swaps in the stored purchase's first line.
     */
    private PurchaseLine purchaseRecord = null;
    /**
     * Single sale line, handled the same way as purchaseRecord. buildSaleMessage reads its tax
     * ledgers, rates, tax amounts and taxable amount when it builds the sale.
     */
    private SaleLine saleRecord = null;
    /**
     * True only while a stored sale loaded with its modify flag is on the form. It makes
     * buildSaleMessage take the sale invoice number from the locked field and makes submitSale
     * mark the message as a modification; clearForm turns it off.
     */
    private boolean modifyMode = false;
    /**
     * Set by loadDefaultBooks and cleared only when the sale adjustment button is pressed. While
     * it is set, setDetails rebuilds saleDetails and mirrors incoming entries into it.
     */
    boolean loadingDefaults;
    private JButton btnOtherDetails;
    /**
     * The selected text of the book, party and item lookups is the key that the client cache
     * resolves to ledger or item objects, so a name that the cache does not know cannot be turned
     * into an id.
     */
    LookupField cmbSaleBook;
    LookupField cmbCustomer;
    LookupField cmbItem;
    LookupField cmbPurchaseBook;
    private JButton btnCancel;
    private JButton btnPurAdjustment;
    private JButton btnSaleAdjustment;
    private JButton btnSubmit;
    /**
     * purFromDate and purToDate choose the purchase line's first and second tax ledger, and
     * saleFromDate and saleToDate do the same for the sale line. Their selected text is looked up
     * by name in the client's tax-ledger map.
     */
    private LookupField purFromDate;
    private LookupField purToDate;
    private LookupField saleFromDate;
    private LookupField saleToDate;
    LookupField cmbSupplier;
    private JLabel lblBook;
    private JLabel lblTitle;
    private JLabel lblPurBase;
    private JLabel lblQty;
    private JLabel lblRate;
    private JLabel lblAmount;
    private JLabel lblPurInvoiceNo;
    private JLabel lblPurRoundOff;
    private JLabel lblPurDate;
    private JLabel lblChallanPur;
    private JLabel lblPurTaxable;
    private JLabel lblInvoiceDate;
    private JLabel lblTaxable;
    private JLabel lblChallanSale;
    private JLabel lblPurSalePerson;
    private JLabel lblScreenNotes;
    private JLabel lblPurComBal;
    private JLabel lblSaleBase;
    private JLabel lblSaleTaxable;
    private JLabel lblSalePerson;
    private JLabel lblSaleComBal;
    private JLabel lblSaleRndOff;
    private JLabel lblCustomer;
    private JLabel lblSaleInvoiceNo;
    private JLabel lblSaleTotal;
    private JLabel lblItem;
    private JLabel lblPurchaseBook;
    private JLabel lblCustomerCreditDays;
    private JLabel lblPurTax;
    private JLabel lblSupplierCreditDays;
    private JLabel lblSupplier;
    /**
     * Holds every visible control. It is the focus cycle root that carries the custom traversal
     * policy, and its titled border shows a last invoice amount.
     */
    JPanel mainPanel;
    private JPanel supplierPanel;
    private JPanel invoicePanel;
    private JPanel purchaseAmountPanel;
    private JPanel saleAmountPanel;
    private JScrollPane notesScrollPane;
    private JTextField challanNoPurField;
    private JTextField challanNoSaleField;
    /**
     * Filled from the chosen customer's credit days and sent as the sale's credit days through
     * parseSignedInt.
     */
    JTextField customerCreditDaysField;
    /**
     * Typed amount for the single line. recalculateAmounts copies it into both lines as rate and
     * amount, and splits it per pack when a line has more than one pack.
     */
    JTextField amountField;
    /**
     * Sale date. It receives the first focus, is checked by submitSale, and is set from the stored
     * sale's date when a message is loaded.
     */
    DateField saleDateChooser;
    /**
     * After a modify load it shows the sale line's packs, and recalculateAmounts passes its text
     * with the item id to productIdFor for both lines.
     */
    JTextField rateField;
    JTextField qtyField;
    /**
     * Copies the amount field whenever that field loses focus, and after a modify load shows the
     * purchase line's taxable amount.
     */
    JTextField taxableAmtField;
    /**
     * Invoice date. It is sent as the sale's invoice date and as the purchase side's sale-person
     * date, and it is locked in modify mode.
     */
    DateField invoiceDateChooser;
    private JTextField orderAdjustField;
    private JTextField purTaxField1;
    private JTextField purTaxField2;
    private JTextField purAdjustmentField;
    /**
     * Purchase sale-person commission balance, sent by buildPurchaseMessage; the sale side keeps
     * its own in saleComBalField.
     */
    private JTextField purComBalField;
    private JTextField purInvoiceNoField;
    JTextField purRndOffField;
    /**
     * Declared as a JTextField but built as an AutoCompleteField in initComponents;
     * updateLedgerList casts it back to give it suggestions, so the declared and built types must
     * stay compatible.
     */
    private JTextField purSalePersonCombo;
    private JTextField purTotalField;
    /**
     * Remarks text sent on both the sale and the purchase message; it shares the merged
     * sale-person suggestion list.
     */
    private AutoCompleteField remarksField;
    private JTextField saleAdjustmentField;
    private JTextField saleComBalField;
    private JTextField saleInvoiceNoField;
    /**
     * Its text is sent as the sale's round-off by buildSaleMessage and is added into the sale
     * total by updateTotals.
     */
    JTextField saleRndOffField;
    /**
     * Built as an AutoCompleteField like purSalePersonCombo; its text becomes the sale-side sale
     * person that submitSale compares with the purchase side.
     */
    private JTextField salePersonCombo;
    private JTextField saleTotalField;
    /**
     * Notes text sent on both messages, and restored from the sale's notes on a modify load.
     */
    private JTextPane screenNotesPane;
    private JTextField saleTaxAmount;
    private JTextField saleGrossAmount;
    /**
     * Filled from the chosen supplier's credit days and sent as the purchase's credit days.
     */
    JTextField supplierCreditDaysField;
    /**
     * Supplier date. It is sent as the purchase's supplier date and as the sale side's sale-person
     * date, and it is set from the first purchase when a message is loaded.
     */
    private DateField supplierDateChooser;

    /**
     * Registers the panel with the client context under "AgencySales" and wires the focus order.
     * Ledger lists are filled at the end, so the combos have entries before defaults are applied.
     */
    public AgencySalePanel(AgencyModule context, AgencySaleTopComponent parent) {
        this.agencyContext = context;
        this.topComponent = parent;
        this.amountParser = ClientDataCache.getInstance().getMenuState();
        // Every field is null until initComponents runs, so it must come before the listener
        // registration, the focus map and the field settings below.
        initComponents();

        ClientDataCache.getInstance().addLedgerListener(
                "AgencySales", this);

        // The same request is made again by the main panel's focus-gained and component-shown
        // handlers, so the sale date is where the form starts.
        saleDateChooser.editor.requestFocus();

        // The key names are those the focus policy uses to order traversal. "txtPurInvoiceNo" is
        // put twice with the same field, so the map holds one entry for it.
        Hashtable components = new Hashtable<>();
        components.put("txtFDt", saleDateChooser.editor);
        components.put("txtInvoiceDt", invoiceDateChooser.editor);
        components.put("CombBook", cmbSaleBook.combo);
        components.put("CombCustomer", cmbCustomer.combo);
        components.put("txtCustomerCreditDays", customerCreditDaysField);
        components.put("txtSupplierDate", supplierDateChooser.editor);
        components.put("CombPurchaseBook", cmbPurchaseBook.combo);
        components.put("txtPurInvoiceNo", purInvoiceNoField);
        components.put("combSupplier", cmbSupplier.combo);
        components.put("CombItm", cmbItem.combo);
        components.put("txtFQty", qtyField);
        components.put("txtFAmt", amountField);
        components.put("txtSupplierCreditDays", supplierCreditDaysField);
        components.put("txtFRate", rateField);
        components.put("btnPurAdjustment", btnPurAdjustment);
        components.put("txtRoundOff", purRndOffField);
        components.put("BtnOtherDetailsPurchase", btnOtherDetails);
        components.put("txtRemarksTran", remarksField);
        components.put("txtPurInvoiceNo", purInvoiceNoField);

        // The order is built from the map before the policy is installed on mainPanel, which
        // initComponents made a focus cycle root and a traversal policy provider.
        FocusOrderPolicy policy = new FocusOrderPolicy(components);
        policy.buildOrder();
        mainPanel.
                setFocusTraversalPolicy(policy);
        // Sale round-off is not editable here, and is set only by updateTotals when the sale
        // round-off setting is positive.
        saleRndOffField.setEnabled(
                false);
        // The sale invoice number is shown, not typed. It is filled only when a stored sale is
        // loaded.
        saleInvoiceNoField.setEditable(
                false);
        updateLedgerList(null);
    }

    /**
     * Restores the last books the user chose, which the book listeners store under these
     * preference keys. It also sets loadingDefaults, which changes how setDetails merges
     * adjustments until the sale adjustment button clears it.
     */
    public final void loadDefaultBooks() {
        loadingDefaults = true;
        cmbSaleBook.setSelectedText(SettingsStore.getInstance().getStringSetting("AS_Sale_Book"));
        cmbPurchaseBook.setSelectedText(SettingsStore.getInstance().getStringSetting("AS_Purchase_Book"));
        // Selection is reopened here because loadSaleMessage locks the sale book for every loaded
        // message, and the purchase book too in modify mode.
        cmbSaleBook.setSelectable(true);
        cmbPurchaseBook.setSelectable(true);
    }

    /**
     * Fills the item list and the four tax-ledger combos, then applies the default tax ledgers.
     * The first of each pair is filled with true and the second with false.
     */
    public final void setDefaultDates() {
        // Item names are fetched with 0L, the same call resetItemList and the purchase book
        // handler make.
        cmbItem.setItems(AccountListProvider.getInstance().getItemNames(0L));
        LedgerHelper.getInstance().fillTaxLedgers(purFromDate, true, false);
        LedgerHelper.getInstance().fillTaxLedgers(purToDate, false, false);
        LedgerHelper.getInstance().fillTaxLedgers(saleFromDate, true, false);
        LedgerHelper.getInstance().fillTaxLedgers(saleToDate, false, false);
        // Both sides start from the same two defaults, getDefaultTax1 for each first ledger and
        // getDefaultTax2 for each second, so purchase and sale tax match until a party or item
        // choice changes them.
        purFromDate.setDefaultText(AppHelper.getDefaultTax1());
        purToDate.setDefaultText(AppHelper.getDefaultTax2());
        saleFromDate.setDefaultText(AppHelper.getDefaultTax1());
        saleToDate.setDefaultText(AppHelper.getDefaultTax2());
    }

    /**
     * Gives focus to the sale date editor, the field the constructor, the main panel handlers and
     * loadSaleMessage also start from.
     */
    public final void focusSaleDate() {
        saleDateChooser.editor.requestFocus();
    }

    /**
     * Closes only when the first option (index 0) is chosen, clearing the form first, so that a
     * reopened form starts empty.
     */
    final void confirmClose() {
        int choice;
        // Any answer other than index 0 leaves the form, its data and the window as they are.
        if ((choice = MessageDialogs.confirm(topComponent, "Do you want to close this Form ", "Cancel")) == 0) {
            clearForm();
            topComponent.close();
        }
    }

    /**
     * Validates the form top to bottom and stops at the first failure, moving focus to the
     * offending field so the user can correct it and press Submit again. Only when every check
     * passes is the message sent and the Submit button disabled.
     */
    final void submitSale() {
        // Checks run in this order: customer, supplier, different parties, sale date, invoice
        // date, supplier date, sale book.
        if (cmbCustomer.getSelectedText().isEmpty()) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please Select Customer");
            cmbCustomer.combo.requestFocus();
            return;
        }
        if (cmbSupplier.getSelectedText().isEmpty()) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please Select Supplier");
            cmbSupplier.combo.requestFocus();
            return;
        }
        // The comparison is exact String equality, so it rejects the same ledger name chosen in
        // both combos; it runs only after both names are known to be non-empty.
        if (cmbCustomer.getSelectedText().equals(cmbSupplier.getSelectedText())) {
            MessageDialogs.showMessage(topComponent, "Both Supplier and Customer can't be same");
            cmbSupplier.requestFocus();
            return;
        }
        // A failing date shows no message of its own here; the failing editor only receives focus.
        if (!amountParser.isValidDate(amountParser.parseDate(saleDateChooser.getDateText()))) {
            saleDateChooser.editor.requestFocus();
            return;
        }
        if (!amountParser.isValidDate(amountParser.parseDate(invoiceDateChooser.getDateText()))) {
            invoiceDateChooser.editor.requestFocus();
            return;
        }
        if (!amountParser.isValidDate(amountParser.parseDate(supplierDateChooser.getDateText()))) {
            supplierDateChooser.editor.requestFocus();
            return;
        }
        // The purchase book has no check of its own here; when it is empty, buildPurchaseMessage
        // only shows a message and does not set the book id.
        if (cmbSaleBook.getSelectedText().isEmpty()) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please Select Sale Book");
            cmbSaleBook.combo.requestFocus();
            return;
        }

        // The sale message is built before the purchase message. buildSaleMessage copies
        // sale-person details from purchaseInvoice as it stands at this point, so on a first
        // submit it sees the purchase from any earlier build or dialog, not the one built on the
        // next line.
        SaleMessage saleMsg = buildSaleMessage();
        Vector purchases;
        (purchases = new Vector<>()).add(buildPurchaseMessage());
        // saleMessage cannot be null here, since buildSaleMessage creates it when missing. Both
        // parts are replaced on every submit, so a retry after a failed check sends data rebuilt
        // from the current fields.
        saleMessage.setPurchases(purchases);
        saleMessage.setSale(saleMsg);

        // Purchase and Sale SalePerson should not be same
        if (!StringUtils.toText(saleMsg.getSalePersonDetails().getSalePerson()).isEmpty()
                && ValueFormatter.sameText(((PurchaseMessage) saleMessage.getPurchases().firstElement()).getSalePersonDetails().getSalePerson(), saleMsg.getSalePersonDetails().getSalePerson())) {
            MessageDialogs.showMessage(topComponent, "Sale Persons same in Sale and Purchase Data.");
            return;
        }

        // purchaseInvoice is the same object buildPurchaseMessage just returned, so this validates
        // the purchase that was attached above.
        if (!MessageValidator.validatePurchase(purchaseInvoice)) {
            // A failed validation re-enables Submit, so the user can correct the data and try
            // again without reopening the form.
            setSubmitEnabled(true);
            return;
        }

        // The sale is validated only after the purchase has passed, and it is the sale object just
        // attached to the envelope.
        if (!MessageValidator.validateSale(saleMessage.getSale())) {
            setSubmitEnabled(true);
            return;
        }

        // In modify mode, the modify flag and key are set in addition to the request type. Outside
        // modify mode, the message keeps whatever key it already had.
        if (saleMessage.getSale() != null) {
            if (modifyMode) {
                saleMessage.setModifyRequest(true);
                saleMessage.setMsg_key("MODIFY_AGENCY_SALE");
            }
            // The request type is set on every send, whether or not the form is in modify mode.
            saleMessage.setRequestType("AGENCY_SALE");
            agencyContext.sendMessage(saleMessage);
            // Submit stays disabled after sending until a field edit re-enables it (see
            // qtyFieldFocusLost) or the form is cleared. This prevents a second press from sending
            // the same sale twice.
            setSubmitEnabled(false);
        } else {
            MessageDialogs.showMessage(topComponent, "Sale Object Not Found. \n Please Re Try.");
        }
    }

    public final void setSubmitEnabled(boolean flag) {
        btnSubmit.setEnabled(flag);
    }

    // create SalesMessage from data
    private SaleMessage buildSaleMessage() {
        // Makes sure saleRecord exists before its tax fields are read below.
        if (saleRecord == null) {
            recalculateAmounts();
        }
        if (saleMessage == null) {
            // The envelope is created here on first use, which is why submitSale can set its parts
            // straight after calling this method.
            saleMessage = new AgencySaleMessage();
        }
        // A new SaleMessage is built on every call, unlike the purchase side, which rewrites one
        // stored object; from the previous sale only the id is carried over.
        SaleMessage saleMsg = new SaleMessage();

        // The sale holds exactly one line, the panel's own saleRecord object, so later
        // recalculations change the line inside the built message too.
        Vector ledgerEntries;
        (ledgerEntries = new Vector<>()).add(saleRecord);

        if (purchaseInvoice != null) {
            // Sale-person details start as a deep copy of the purchase's, so the setters below do
            // not change the purchase side.
            saleMsg.setSalePersonDetails(ClientUtils.deepCopy(purchaseInvoice.getSalePersonDetails()));
        }
        // A nonzero id on the envelope's current sale, such as one from a loaded message, is
        // copied so the rebuilt sale keeps it; an id of 0 is not copied.
        if (saleMessage.getSale() != null
                && saleMessage.getSale().getId() != 0L) {
            saleMsg.setId(saleMessage.getSale().getId());
        }
        // Tax ledgers and rates come from the line, which recalculateAmounts last filled from the
        // sale tax combos; a ledger missing there arrives as id 0 and rate 0.
        saleMsg.setTax1LedgerId(saleRecord.getTax1LedgerId());
        saleMsg.setTax1Rate(saleRecord.getTax1Rate());
        saleMsg.setTax2LedgerId(saleRecord.getTax2LedgerId());
        saleMsg.setTax2Rate(saleRecord.getTax2Rate());
        if (modifyMode) {
            // In modify mode, the sale invoice number comes from the locked field that
            // loadSaleMessage filled. The field must hold a long value.
            saleMsg.setInvoiceNo(Long.valueOf(saleInvoiceNoField.getText()));
        }
        // Tax amounts pass through the default AdcNumberFormatter's setAmount, as every amount
        // placed on this message does.
        saleMsg.setTax1Amount(AdcNumberFormatter.getDefault().setAmount(saleRecord.getTax1Amount()));
        saleMsg.setTax2Amount(AdcNumberFormatter.getDefault().setAmount(saleRecord.getTax2Amount()));

        saleMsg.setType(11);
        saleMsg.setLines(ledgerEntries);
        // The message holds the panel's saleDetails object itself, which may be null. clearForm
        // empties that object in place, while setDetails only swaps the panel's reference and
        // leaves the list already in the message alone.
        saleMsg.setAdjustments(saleDetails);

        // A missing selection here only shows a message and leaves that id unset. submitSale has
        // already checked the book, customer and supplier, so these messages are reached only from
        // other callers.
        if (!cmbSaleBook.getSelectedText().isEmpty()) {
            saleMsg.setBookId(ClientDataCache.getInstance().findLedgerByName(cmbSaleBook.getSelectedText()).getId());
        } else {
            MessageDialogs.showMessage(topComponent, "Sale Book Not Selected.");
        }
        if (!cmbCustomer.getSelectedText().isEmpty()) {
            saleMsg.setCustomerId(ClientDataCache.getInstance().findLedgerByName(cmbCustomer.getSelectedText()).getId());
        } else {
            MessageDialogs.showMessage(topComponent, "Customer Not Selected.");
        }
        if (!cmbSupplier.getSelectedText().isEmpty()) {
            saleMsg.setSupplierId(ClientDataCache.getInstance().findLedgerByName(cmbSupplier.getSelectedText()).getId());
        } else {
            MessageDialogs.showMessage(topComponent, "Supplier Not Selected.");
        }
        // The invoice date is parsed from the editor text again here; submitSale has checked it
        // first, but other callers such as getOtherDetails have not.
        saleMsg.setInvoiceDate(amountParser.parseDate(invoiceDateChooser.getDateText()));
        // The sale side's sale-person date is taken from the supplier date, and the purchase
        // side's from the invoice date.
        saleMsg.getSalePersonDetails().setDate(amountParser.parseDate(supplierDateChooser.getDateText()));
        saleMsg.getSalePersonDetails().setCommissionBalance(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(saleComBalField.getText())));
        saleMsg.getSalePersonDetails().setSalePerson(salePersonCombo.getText());
        saleMsg.setRemarks(remarksField.getText());
        saleMsg.setNotes(screenNotesPane.getText());
        saleMsg.setChallanNo(challanNoSaleField.getText());
        // Credit days are read as an integer through parseSignedInt.
        saleMsg.setCreditDays(amountParser.parseSignedInt(customerCreditDaysField.getText()));
        // The total is read from the displayed field rather than recomputed, so it is whatever the
        // last updateTotals or loadSaleMessage wrote.
        saleMsg.setTotal(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(saleTotalField.getText())));
        saleMsg.setTaxableAmount(AdcNumberFormatter.getDefault().setAmount(saleRecord.getTaxableAmount()));
        // Round-off likewise comes from the field text, not from the round-off calculation.
        saleMsg.setRoundOff(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(saleRndOffField.getText())));
        return saleMsg;
    }

    // create PurchaseMessage from data
    protected final PurchaseMessage buildPurchaseMessage() {
        if (purchaseRecord == null) {
            recalculateAmounts();
        }
        // The purchase object is reused across builds, so anything set on it through
        // saveOtherDetails and not overwritten below carries into the next submit.
        if (purchaseInvoice == null) {
            purchaseInvoice = new PurchaseMessage();
        }

        Vector ledgerEntries;
        (ledgerEntries = new Vector<>()).add(purchaseRecord);
        // Tax ledgers, rates and tax amounts come from purchaseRecord, last filled from
        // purFromDate and purToDate.
        purchaseInvoice.setTax1LedgerId(purchaseRecord.getTax1LedgerId());
        purchaseInvoice.setTax1Rate(purchaseRecord.getTax1Rate());
        purchaseInvoice.setTax2LedgerId(purchaseRecord.getTax2LedgerId());
        purchaseInvoice.setTax2Rate(purchaseRecord.getTax2Rate());
        purchaseInvoice.setTax1Amount(AdcNumberFormatter.getDefault().setAmount(purchaseRecord.getTax1Amount()));
        purchaseInvoice.setTax2Amount(AdcNumberFormatter.getDefault().setAmount(purchaseRecord.getTax2Amount()));
        purchaseInvoice.setType(11);
        purchaseInvoice.setLines(ledgerEntries);
        // As on the sale side, the message gets the panel's own list object, which may be null.
        purchaseInvoice.setAdjustments(purchaseDetails);

        // These lookups mirror buildSaleMessage, but because the purchase object is reused, a
        // missing selection leaves the id from the previous build in place.
        if (!cmbPurchaseBook.getSelectedText().isEmpty()) {
            purchaseInvoice.setBookId(ClientDataCache.getInstance().findLedgerByName(cmbPurchaseBook.getSelectedText()).getId());
        } else {
            MessageDialogs.showMessage(topComponent, "Purchase Book Not Selected.");
        }
        if (!cmbSupplier.getSelectedText().isEmpty()) {
            purchaseInvoice.setSupplierId(ClientDataCache.getInstance().findLedgerByName(cmbSupplier.getSelectedText()).getId());
        } else {
            MessageDialogs.showMessage(topComponent, "Supplier Not Selected.");
        }
        if (!cmbCustomer.getSelectedText().isEmpty()) {
            purchaseInvoice.setCustomerId(ClientDataCache.getInstance().findLedgerByName(cmbCustomer.getSelectedText()).getId());
        } else {
            MessageDialogs.showMessage(topComponent, "Customer Not Selected.");
        }
        purchaseInvoice.setSupplierDate(amountParser.parseDate(supplierDateChooser.getDateText()));
        // The purchase invoice number is sent as the typed text, while the sale's number is a long
        // parsed from its own field.
        purchaseInvoice.setInvoiceNo(purInvoiceNoField.getText());
        purchaseInvoice.getSalePersonDetails().setDate(amountParser.parseDate(invoiceDateChooser.getDateText()));
        purchaseInvoice.getSalePersonDetails().setCommissionBalance(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(purComBalField.getText())));
        purchaseInvoice.getSalePersonDetails().setSalePerson(purSalePersonCombo.getText());
        purchaseInvoice.setChallanNo(challanNoPurField.getText());
        purchaseInvoice.setCreditDays(amountParser.parseSignedInt(supplierCreditDaysField.getText()));
        // Total and round-off come from the displayed fields and the taxable amount from the line,
        // each as last updated, not from a fresh calculation.
        purchaseInvoice.setTotal(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(purTotalField.getText())));
        purchaseInvoice.setTaxableAmount(AdcNumberFormatter.getDefault().setAmount(purchaseRecord.getTaxableAmount()));
        purchaseInvoice.setRoundOff(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(purRndOffField.getText())));
        purchaseInvoice.setNotes(screenNotesPane.getText());
        purchaseInvoice.setRemarks(remarksField.getText());
        return purchaseInvoice;
    }

    /**
     * Resets the form for a new entry and leaves modify mode. saleRecord and purchaseRecord are
     * kept and reused by the next recalculation. The adjustment lists are emptied in place, so any
     * holder of the same Vector also sees them emptied.
     */
    public final void clearForm() {
        // With no envelope, the next submit builds a new one, and handlePrint does nothing until
        // then.
        saleMessage = null;
        cmbSupplier.clear();
        cmbCustomer.clear();
        cmbItem.clear();
        purInvoiceNoField.setText("");
        purSalePersonCombo.setText("");
        salePersonCombo.setText("");
        // Quantity, rate and amount reset to 0.00 text; the lines themselves keep their values
        // until the next recalculation with an item selected, since cmbItem is cleared above.
        qtyField.setText("0.00");
        rateField.setText("0.00");
        amountField.setText("0.00");
        purComBalField.setText("0.00");
        saleComBalField.setText("0.00");
        orderAdjustField.setText("0");
        saleTotalField.setText("0.00");
        purTotalField.setText("0.00");
        saleInvoiceNoField.setText("");
        // These undo the locks loadSaleMessage puts on both invoice number fields in modify mode.
        saleInvoiceNoField.setEnabled(true);
        purInvoiceNoField.setText("");
        purInvoiceNoField.setEnabled(true);
        purAdjustmentField.setText("0.00");
        saleAdjustmentField.setText("0.00");
        taxableAmtField.setText("0.00");
        supplierCreditDaysField.setText("");
        challanNoSaleField.setText("");
        challanNoPurField.setText("");
        purTaxField1.setText("0.00");
        purTaxField2.setText("0.00");
        saleTaxAmount.setText("0.00");
        saleGrossAmount.setText("0.00");
        purTotalField.setText("0.00");
        saleRndOffField.setText("0.00");
        purRndOffField.setText("0.00");
        saleTotalField.setText("0.00");
        // All three dates return to the current date.
        saleDateChooser.setDate(new Date());
        supplierDateChooser.setDate(new Date());
        invoiceDateChooser.setDate(new Date());
        btnSubmit.setText("Submit");
        // The four tax-ledger combos are cleared; a party or item choice, or setDefaultDates,
        // selects ledgers again.
        purFromDate.clear();
        purToDate.clear();
        saleFromDate.clear();
        saleToDate.clear();
        // With the purchase dropped, the next buildSaleMessage has no purchase to copy sale-person
        // details from until buildPurchaseMessage or the other-details button creates one.
        purchaseInvoice = null;
        modifyMode = false;
        if (purchaseDetails != null) {
            purchaseDetails.clear();
        }
        if (saleDetails != null) {
            saleDetails.clear();
        }
        // The border title shows the last invoice amount that the top component reports.
        mainPanel.setBorder(AgencyModule.createTitledBorder(topComponent.getLastInvoiceAmount()));
    }

    // loads the tax ledgers for the selected item and parties, then recalculates
    final void refreshLedgerBalances() {
        // Without a selected item nothing happens, not even a recalculation.
        if (cmbItem.getSelectedObject() != null) {
            if (cmbSupplier.getSelectedObject() != null) {
                TaxLedgerPair balance;
                // The supplier's ledger and the item are passed with two 0L arguments and 2; a
                // null result leaves the purchase tax combos unchanged.
                if ((balance = LedgerHelper.getInstance().findTaxLedgers(ClientDataCache.getInstance().findLedgerByName(cmbSupplier.getSelectedText()), ClientDataCache.getInstance().findItemByName(cmbItem.getSelectedText()),
                        0L, 0L, 2)) != null) {
                    purFromDate.setSelectedText(LedgerHelper.getInstance().getLedgerName(balance.getFirst()));
                    purToDate.setSelectedText(LedgerHelper.getInstance().getLedgerName(balance.getSecond()));
                }
            }
            if (cmbCustomer.getSelectedObject() != null) {
                TaxLedgerPair balance;
                // The customer lookup passes 1 as the last argument and, when it finds a pair,
                // sets the sale tax combos in the same way.
                if ((balance = LedgerHelper.getInstance().findTaxLedgers(ClientDataCache.getInstance().findLedgerByName(cmbCustomer.getSelectedText()), ClientDataCache.getInstance().findItemByName(cmbItem.getSelectedText()),
                        0L, 0L, 1)) != null) {
                    saleFromDate.setSelectedText(LedgerHelper.getInstance().getLedgerName(balance.getFirst()));
                    saleToDate.setSelectedText(LedgerHelper.getInstance().getLedgerName(balance.getSecond()));
                }
            }
            // The amounts are recalculated even when neither party is selected, so that item
            // changes still update the lines.
            recalculateAmounts();
        }
    }

    // update ledger details with purchase and sale amount details
    final void recalculateAmounts() {
        // The lines are created here even when no item is selected, which is how buildSaleMessage,
        // buildPurchaseMessage and updateTotals make sure both exist.
        if (saleRecord == null) {
            saleRecord = new SaleLine();
        }
        if (purchaseRecord == null) {
            purchaseRecord = new PurchaseLine();
        }
        // With no item selected, the lines are left as they are and no totals are recomputed.
        if (cmbItem.getSelectedObject() == null) {
            return;
        }
        // The four combos hold tax-ledger names. A name missing from the client's tax-ledger map
        // gives null, and that line's tax is then zeroed below.
        TaxRate2 ledger1 = ClientDataCache.getInstance().getDetailsByName().get(purFromDate.getSelectedText());
        TaxRate2 ledger2 = ClientDataCache.getInstance().getDetailsByName().get(purToDate.getSelectedText());
        TaxRate2 ledger3 = ClientDataCache.getInstance().getDetailsByName().get(saleFromDate.getSelectedText());
        TaxRate2 ledger4 = ClientDataCache.getInstance().getDetailsByName().get(saleToDate.getSelectedText());
        Item item;
        // An item name the cache does not know skips both lines, but the tax fields and totals are
        // still refreshed from the lines' earlier values.
        if ((item = ClientDataCache.getInstance().findItemByName(cmbItem.getSelectedText())) != null) {
            // Only the sale line gets an item id; the purchase line carries the product id and
            // name.
            saleRecord.setItemId(item.getId());
            saleRecord.setProductId(item.getId());
            saleRecord.setItemName(item.getName());
            // The product id is set twice. The value from productIdFor, which depends on the rate
            // field text, is the one that stays.
            saleRecord.setProductId(amountParser.productIdFor(item.getId(), rateField.getText()));
            // setScale(0) without a rounding mode accepts only a whole quantity. The sale line
            // carries the quantity as a decimal, while the purchase line below takes it through
            // toInt.
            saleRecord.setQuantity(ValueFormatter.toDecimal(qtyField.getText()).setScale(0));
            saleRecord.setAmount(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(amountField.getText())));
            // Rate and amount both start as the typed amount. They differ only when the line has
            // more than one pack.
            saleRecord.setRate(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(amountField.getText())));

            // With more than one pack, the rate becomes the amount per pack, rounded half-up to 3
            // decimals, and the amount is rebuilt from it. For example, 100.00 over 3 packs gives
            // a rate of 33.333 and an amount of 99.999.
            if (saleRecord.getPacks().doubleValue() > 1) {
                saleRecord.setRate(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(amountField.getText())).divide(saleRecord.getPacks(), 3, RoundingMode.HALF_UP));
                saleRecord.setAmount(saleRecord.getRate().multiply(saleRecord.getPacks()));
            }
            // The sale line's first tax comes from saleFromDate and its second from saleToDate.
            if (ledger3 != null) {
                saleRecord.setTax1LedgerId(ledger3.getId());
                saleRecord.setTax1Rate(ledger3.getRate());
            } else {
                // A missing tax ledger is sent as ledger id 0 with rate 0, rather than left with
                // the previous selection's values.
                saleRecord.setTax1LedgerId(0L);
                saleRecord.setTax1Rate(0L);
            }
            if (ledger4 != null) {
                saleRecord.setTax2LedgerId(ledger4.getId());
                saleRecord.setTax2Rate(ledger4.getRate());
            } else {
                saleRecord.setTax2LedgerId(0L);
                saleRecord.setTax2Rate(0L);
            }

            // The line is calculated only after its tax ledgers are set, so that tax amounts and
            // totals use the current rates.
            saveLedgerEntry(true);
            // The purchase line is filled only after the sale line has been calculated, from the
            // same item and field texts.
            purchaseRecord.setProductId(item.getId());
            purchaseRecord.setItemName(item.getName());
            purchaseRecord.setProductId(amountParser.productIdFor(item.getId(), rateField.getText()));
            purchaseRecord.setQuantity(amountParser.parseSignedInt(qtyField.getText()));
            purchaseRecord.setAmount(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(amountField.getText())));
            purchaseRecord.setRate(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(amountField.getText())));
            // The purchase line always carries a zero discount.
            purchaseRecord.setDiscount(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal("0.00")));

            // This follows the same per-pack split as the sale line. For example, 250.00 over 4
            // packs gives a rate of 62.500 and an amount of 250.000.
            if (purchaseRecord.getPacks().doubleValue() > 1) {
                purchaseRecord.setRate(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(amountField.getText())).divide(purchaseRecord.getPacks(), 3, RoundingMode.HALF_UP));
                purchaseRecord.setAmount(purchaseRecord.getRate().multiply(purchaseRecord.getPacks()));
            }
            // The first purchase tax comes from purFromDate and the second from purToDate; a
            // missing ledger becomes id 0 and rate 0, as on the sale side.
            if (ledger1 != null) {
                purchaseRecord.setTax1LedgerId(ledger1.getId());
                purchaseRecord.setTax1Rate(ledger1.getRate());
            } else {
                purchaseRecord.setTax1LedgerId(0L);
                purchaseRecord.setTax1Rate(0L);
            }
            if (ledger2 != null) {
                purchaseRecord.setTax2LedgerId(ledger2.getId());
                purchaseRecord.setTax2Rate(ledger2.getRate());
            } else {
                purchaseRecord.setTax2LedgerId(0L);
                purchaseRecord.setTax2Rate(0L);
            }

            saveLedgerEntry(false);
        }
        // These fields show the tax amounts calculated for each line. saleGrossAmount displays the
        // sale line's second tax amount.
        purTaxField1.setText(AdcNumberFormatter.getDefault().setAmount(purchaseRecord.getTax1Amount()).toString());
        purTaxField2.setText(AdcNumberFormatter.getDefault().setAmount(purchaseRecord.getTax2Amount()).toString());
        saleTaxAmount.setText(AdcNumberFormatter.getDefault().setAmount(saleRecord.getTax1Amount()).toString());
        saleGrossAmount.setText(AdcNumberFormatter.getDefault().setAmount(saleRecord.getTax2Amount()).toString());
        // Totals are refreshed last so they include the tax just calculated.
        updateTotals();
    }

    /**
     * Runs the ledger calculation for one line. The sale line is passed with an extra 0L argument,
     * and the purchase line is passed alone.
     */
    private void saveLedgerEntry(boolean forSale) {
        try {
            if (forSale) {
                // Any exception from the calculation is discarded, so a recalculation always goes
                // on to refresh the fields.
                LedgerHelper.getInstance().calculate(saleRecord, 0L);
            } else {
                LedgerHelper.getInstance().calculate(purchaseRecord);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Total = round-off + line total + adjustment net. Purchase adjustments add debits and
     * subtract credits; sale adjustments add credits and subtract debits. For example, a purchase
     * debit of 50 with a credit of 20 nets 30, and a line total of 1000 with round-off 0.40 gives
     * 1030.40.
     */
    final void updateTotals() {
        // This guard guarantees a purchase line exists before its total is read below.
        if (purchaseRecord == null) {
            recalculateAmounts();
        }
        BigDecimal purTotal = BigDecimal.ZERO;
        BigDecimal saleTotal = BigDecimal.ZERO;
        if (purchaseDetails != null) {
            for (int i = 0; i < purchaseDetails.size(); i++) {
                AdjustmentEntry item = (AdjustmentEntry) purchaseDetails.elementAt(i);
                // A null debit or credit counts as zero.
                purTotal = purTotal.add(ValueFormatter.nullToZero(item.getDebit()));
                purTotal = purTotal.subtract(ValueFormatter.nullToZero(item.getCredit()));
            }
            // The adjustment field is written only when a list exists, so without one it keeps its
            // last text, while the total adds zero.
            purAdjustmentField.setText(purTotal.toString());
        }
        if (saleDetails != null) {
            // Example: sale entries with a credit of 40 and a debit of 15 give a sale adjustment
            // of 25, which is added to the sale total below.
            for (int i = 0; i < saleDetails.size(); i++) {
                AdjustmentEntry item = (AdjustmentEntry) saleDetails.elementAt(i);
                saleTotal = saleTotal.add(ValueFormatter.nullToZero(item.getCredit()));
                saleTotal = saleTotal.subtract(ValueFormatter.nullToZero(item.getDebit()));
            }
            saleAdjustmentField.setText(saleTotal.toString());
        }
        // The round-off fields are recomputed only when the setting is positive. Otherwise the
        // typed or loaded value is kept and still added into the total.
        if (ClientDataCache.getInstance().getCompanyInfo().getSettings().getSaleRoundOff() > 0) {
            // The sale round-off is LedgerHelper.saleRoundOff of the sale line's total, and it
            // overwrites whatever text the field held.
            saleRndOffField.setText(LedgerHelper.getInstance().saleRoundOff(saleRecord.getTotal()).toString());
        }
        if (ClientDataCache.getInstance().getCompanyInfo().getSettings().getPurRoundOff() > 0) {
            // The purchase round-off is computed the same way from the purchase line's total and
            // replaces anything typed into the field.
            purRndOffField.setText(LedgerHelper.getInstance().purchaseRoundOff(purchaseRecord.getTotal()).toString());
        }
        // Sale total is round-off plus line total plus the sale adjustment net. Example: a
        // round-off of -0.30, a line total of 1180.30 and a net of 25 give 1205.00.
        saleTotalField.setText(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(saleRndOffField.getText())).add(AdcNumberFormatter.getDefault().setAmount(saleRecord.getTotal())).
                add(saleTotal).toString());
        // The purchase line total is added as it stands, without the setAmount step that the sale
        // line total passes through.
        purTotalField.setText(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(purRndOffField.getText())).add(purchaseRecord.getTotal()).add(purTotal).toString());
    }

    /**
     * Returns the panel's live list, not a copy; it is null until a list is set or loaded.
     */
    public final Vector getPurchaseDetails() {
        return purchaseDetails;
    }

    public final Vector getSaleDetails() {
        return saleDetails;
    }

    /**
     * Reads the displayed total back through the formatter, so it reflects the last updateTotals
     * rather than a new calculation.
     */
    public final BigDecimal getPurTotal() {
        return AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(purTotalField.getText()));
    }

    /**
     * Reads the sale total field back in the same way as getPurTotal.
     */
    public final BigDecimal getSaleTotal() {
        return AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(saleTotalField.getText()));
    }

    /**
     * Receives adjustment entries from the adjustment dialog. type "sale" (case-insensitive)
     * replaces the sale list; anything else replaces the purchase list. Both lists are shallow
     * clones of v, so later changes to v's membership do not reach the panel. A null v is treated
     * as empty.
     */
    public final void setDetails(Vector v,
            String type) {
        // Null input becomes an empty list, so the chosen side is set to an empty list rather than
        // left unchanged.
        if (v == null) {
            v = new Vector<>();
        }
        // While loadingDefaults is true, saleDetails is first reset, and the clone below then
        // replaces it again.
        if (loadingDefaults) {
            saleDetails = new Vector<>();
        }

        // Only the word sale, in any letter case, selects the sale side; every other type,
        // including purchase, sets the purchase list.
        if (type.equalsIgnoreCase("sale")) {
            saleDetails = (Vector) v.clone();
        } else {
            purchaseDetails = (Vector) v.clone();
        }

        // The loop walks the caller's vector v, not the clone. Example with loadingDefaults set
        // and type purchase: an entry with a debit of 50 leaves purchaseDetails holding that debit
        // and saleDetails holding a credit of 50, so updateTotals shows 50 in both adjustment
        // fields.
        for (int i = 0; i < v.size(); i++) {
            AdjustmentEntry item = (AdjustmentEntry) v.elementAt(i);
            // In the loadingDefaults state, each entry is also deep-copied into saleDetails with
            // debit and credit swapped. A purchase entry therefore appears on the sale side
            // mirrored: a debit of 50 becomes a credit of 50, which adds 50 to the sale total in
            // updateTotals.
            if (loadingDefaults) {
                // the copy keeps the amounts with debit and credit swapped
                AdjustmentEntry invoicItem;
                (invoicItem = ClientUtils.deepCopy(item)).
                        setDebit(item.getCredit());
                invoicItem.setCredit(item.getDebit());
                saleDetails.add(invoicItem);
            }
        }
        // Totals are recomputed at once, so the adjustment and total fields reflect the new list.
        updateTotals();
    }

    /**
     * "purchase" (after trimming) returns the stored purchase message, which is null until one has
     * been built or set. Any other type builds a fresh sale message, which also creates
     * saleMessage if it does not exist yet.
     */
    public Message getOtherDetails(String type) {
        // Only the lowercase word purchase, after trimming, returns the stored purchase.
        if (type.trim().equals("purchase")) {
            return purchaseInvoice;
        }
        // Building the sale runs recalculateAmounts first when no sale line exists, and can show
        // the book, customer or supplier messages when a selection is empty.
        return buildSaleMessage();
    }

    public void saveOtherDetails(Message obj) {
        // The dialog's result replaces the purchase message that the next submit validates and
        // sends. A message of another type fails this cast.
        purchaseInvoice = (PurchaseMessage) obj;
    }

    /**
     * Reloads item names with the same 0L argument as setDefaultDates and the purchase book
     * handler.
     */
    public final void resetItemList() {
        cmbItem.setItems(AccountListProvider.getInstance().getItemNames(0L));
    }

    /**
     * Fills the form from a stored agency sale. Only a modify request loads the item, taxes,
     * amounts, invoice numbers and adjustments. Every request loads the book, customer, dates,
     * credit days and challan, then locks the sale book.
     */
    public final void loadSaleMessage(AgencySaleMessage saleMsg) {
        // The loaded envelope becomes the one that submitSale fills and sends, so a modify submit
        // reuses it, and buildSaleMessage keeps its sale id.
        saleMessage = saleMsg;
        modifyMode = saleMsg.isModifyRequest();
        if (saleMsg.isModifyRequest()) {
            btnSubmit.setText("Modify");
            // In modify mode, the first purchase and the first line of each side are used and
            // become the panel's working objects, so recalculation writes into the loaded lines.
            purchaseInvoice = (PurchaseMessage) saleMsg.getPurchases().get(0);
            purchaseRecord = (PurchaseLine) purchaseInvoice.getLines().get(0);
            saleRecord = (SaleLine) saleMsg.getSale().getLines().get(0);
            cmbItem.setSelectedText(saleRecord.getItemName());
            // Stored tax-ledger ids are turned back into names for the four combos; the sale side
            // reads the sale's ids and the purchase side the purchase's.
            saleFromDate.setSelectedText(LedgerHelper.getInstance().
                    getLedgerName(saleMsg.getSale().getTax1LedgerId()));
            saleToDate.setSelectedText(LedgerHelper.getInstance().
                    getLedgerName(saleMsg.getSale().getTax2LedgerId()));
            purFromDate.setSelectedText(LedgerHelper.getInstance().
                    getLedgerName(purchaseInvoice.getTax1LedgerId()));
            purToDate.setSelectedText(LedgerHelper.getInstance().
                    getLedgerName(purchaseInvoice.getTax2LedgerId()));
            // Book names come from the client's ledger map by id, so the stored book id must be
            // present there.
            cmbPurchaseBook.setSelectedText(ClientDataCache.getInstance().getLedgerAccountsById().get(purchaseInvoice.getBookId()).getName());
            // The purchase book cannot be changed while modifying.
            cmbPurchaseBook.setSelectable(false);
            saleInvoiceNoField.setText(StringUtils.toText(Long.valueOf(saleMsg.getSale().getInvoiceNo())));
            // Invoice numbers are fixed once issued. buildSaleMessage reads the sale number back
            // from this field in modify mode.
            saleInvoiceNoField.setEnabled(false);
            purInvoiceNoField.setText(StringUtils.toText(purchaseInvoice.getInvoiceNo()));
            purInvoiceNoField.setEnabled(false);
            supplierCreditDaysField.setText(purchaseInvoice.getCreditDays() + "");
            challanNoPurField.setText(purchaseInvoice.getChallanNo());
            purSalePersonCombo.setText(purchaseInvoice.getSalePersonDetails().getSalePerson());
            salePersonCombo.setText(saleMsg.getSale().getSalePersonDetails().getSalePerson());
            // The supplier is taken from the sale's supplier id, not from the purchase.
            cmbSupplier.
                    setSelectedText(ClientDataCache.getInstance().getLedgerAccountsById().get(saleMsg.getSale().getSupplierId()).getName());
            qtyField.
                    setText(AdcNumberFormatter.getDefault().setAmount(saleRecord.getQuantity()).toString());
            // The rate field is filled with the line's packs, and recalculateAmounts later passes
            // this text to productIdFor.
            rateField.
                    setText(AdcNumberFormatter.getDefault().setAmount(saleRecord.getPacks()).toString());
            qtyField.
                    setText(AdcNumberFormatter.getDefault().setAmount(saleRecord.getQuantity()).toString());
            rateField.
                    setText(AdcNumberFormatter.getDefault().setAmount(saleRecord.getPacks()).toString());
            // The amount field shows the purchase line's taxable amount and the taxable field
            // copies it; the recalculation at the end rebuilds both lines from this amount.
            amountField.
                    setText(AdcNumberFormatter.getDefault().setAmount(purchaseRecord.getTaxableAmount()).toString());
            taxableAmtField.
                    setText(amountField.getText());
            purComBalField.
                    setText(AdcNumberFormatter.getDefault().setAmount(purchaseInvoice.getSalePersonDetails().getCommissionBalance()).toString());
            saleComBalField.
                    setText(AdcNumberFormatter.getDefault().setAmount(saleMsg.getSale().getSalePersonDetails().getCommissionBalance()).toString());
            // These are the message's own lists, not copies, so edits through setDetails replace
            // them rather than change them.
            purchaseDetails = purchaseInvoice.getAdjustments();
            saleDetails = saleMsg.getSale().getAdjustments();
            remarksField.
                    setText(StringUtils.toText(saleMsg.getSale().getRemarks()));
            screenNotesPane.
                    setText(saleMsg.getSale().getNotes());
            // Both dates stay locked while modifying.
            invoiceDateChooser.setEnabled(false);
            saleDateChooser.setEnabled(false);
        }
        // The sale book is locked for every loaded message; loadDefaultBooks is what reopens it.
        cmbSaleBook.setSelectedText(ClientDataCache.getInstance().getLedgerAccountsById().get(saleMsg.getSale().getBookId()).getName());
        cmbSaleBook.setSelectable(false);
        cmbCustomer.
                setSelectedText(ClientDataCache.getInstance().getLedgerAccountsById().get(saleMsg.getSale().getCustomerId()).getName());
        saleDateChooser.
                setDate((Date) saleMsg.getSale().getSaleDate());
        // Both dates come from the first purchase even when not modifying, so a message loaded
        // only for viewing must still carry one purchase.
        supplierDateChooser.
                setDate(((PurchaseMessage) saleMsg.getPurchases().elementAt(0)).getSupplierDate());
        invoiceDateChooser.
                setDate(((PurchaseMessage) saleMsg.getPurchases().elementAt(0)).getSalePersonDetails().getDate());
        customerCreditDaysField.
                setText(saleMsg.getSale().getCreditDays() + "");
        // saleMessage already holds saleMsg here, so this reads the challan from the loaded sale.
        challanNoSaleField.setText(saleMessage.getSale().getChallanNo());
        saleDateChooser.editor.
                requestFocus();
        // Submit is enabled only in modify mode. A sale loaded for viewing cannot be resubmitted
        // until a field edit enables it.
        btnSubmit.setEnabled(modifyMode);

        // Recalculation happens after all fields are loaded, so that the totals come from the
        // loaded values. The fields are then normalised through the amount formatter for display.
        recalculateAmounts();
        updateTotals();
        // Normalising runs toDecimal and setAmount over the text that updateTotals has just
        // written, so the shown adjustments and totals take the formatter's layout.
        purAdjustmentField.setText(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(purAdjustmentField.getText())).toString());
        saleAdjustmentField.
                setText(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(saleAdjustmentField.getText())).toString());
        purTotalField.
                setText(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(purTotalField.getText())).toString());
        saleTotalField.
                setText(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(saleTotalField.getText())).toString());
    }

    /**
     * Refreshes every lookup list from the client context. Sale persons and agents are merged into
     * one suggestion list, which is shared by both sale-person fields and the remarks field.
     * newLedger is not read.
     */
    public void updateLedgerList(LedgerAccount newLedger) {
        Vector salePersons = LedgerHelper.getInstance().mergeLedgers(ClientDataCache.getInstance().getEmployees().getValues(),
                AppCache2.getInstance().getAgents());
        ((AutoCompleteField) salePersonCombo).setSuggestions(salePersons);
        ((AutoCompleteField) purSalePersonCombo).setSuggestions(salePersons);
        remarksField.setSuggestions(salePersons);
        cmbSaleBook.setEntries(AccountListProvider.getInstance().getBookNames("S"));
        cmbPurchaseBook.setEntries(AccountListProvider.getInstance().getBookNames("P"));
        // Suppliers and customers receive the same account list from getAccountNames(false).
        cmbSupplier.setEntries(AccountListProvider.getInstance().
                getAccountNames(false));
        cmbCustomer.setEntries(AccountListProvider.getInstance().getAccountNames(false));
    }

    /**
     * Creates every control, sets bundle texts, wires each listener to its handler method, lays
     * out the four group panels inside mainPanel, and registers the Ctrl+S and Ctrl+W keys.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        lblTitle = new JLabel();
        lblItem = new JLabel();
        lblQty = new JLabel();
        qtyField = new JTextField();
        lblRate = new JLabel();
        rateField = new JTextField();
        lblAmount = new JLabel();
        amountField = new JTextField();
        btnSubmit = new JButton();
        btnCancel = new JButton();
        taxableAmtField = new JTextField();
        lblTaxable = new JLabel();
        saleDateChooser = new DateField();
        cmbItem = new LookupField();
        notesScrollPane = new JScrollPane();
        screenNotesPane = new JTextPane();
        lblScreenNotes = new JLabel();
        orderAdjustField = new JTextField();
        btnOtherDetails = new JButton();
        supplierPanel = new JPanel();
        supplierDateChooser = new DateField();
        lblPurDate = new JLabel();
        lblPurchaseBook = new JLabel();
        cmbPurchaseBook = new LookupField();
        lblSupplier = new JLabel();
        cmbSupplier = new LookupField();
        lblSupplierCreditDays = new JLabel();
        supplierCreditDaysField = new JTextField();
        lblPurInvoiceNo = new JLabel();
        challanNoPurField = new JTextField();
        lblChallanPur = new JLabel();
        purInvoiceNoField = new JTextField();
        invoicePanel = new JPanel();
        customerCreditDaysField = new JTextField();
        lblCustomerCreditDays = new JLabel();
        lblCustomer = new JLabel();
        cmbCustomer = new LookupField();
        cmbSaleBook = new LookupField();
        lblBook = new JLabel();
        lblChallanSale = new JLabel();
        challanNoSaleField = new JTextField();
        invoiceDateChooser = new DateField();
        lblInvoiceDate = new JLabel();
        lblSaleInvoiceNo = new JLabel();
        saleInvoiceNoField = new JTextField();
        purchaseAmountPanel = new JPanel();
        lblPurBase = new JLabel();
        lblPurTaxable = new JLabel();
        lblPurSalePerson = new JLabel();
        lblPurComBal = new JLabel();
        lblPurTax = new JLabel();
        lblPurRoundOff = new JLabel();
        purTotalField = new JTextField();
        purRndOffField = new JTextField();
        purComBalField = new JTextField();
        purSalePersonCombo = new AutoCompleteField(new Vector<>());
        purToDate = new LookupField();
        purFromDate = new LookupField();
        purTaxField1 = new JTextField();
        purTaxField2 = new JTextField();
        btnPurAdjustment = new JButton();
        purAdjustmentField = new JTextField();
        saleAmountPanel = new JPanel();
        lblSaleBase = new JLabel();
        saleFromDate = new LookupField();
        saleToDate = new LookupField();
        lblSaleTaxable = new JLabel();
        lblSalePerson = new JLabel();
        salePersonCombo = new AutoCompleteField(new Vector<>());
        saleComBalField = new JTextField();
        lblSaleComBal = new JLabel();
        lblSaleRndOff = new JLabel();
        saleRndOffField = new JTextField();
        saleTotalField = new JTextField();
        lblSaleTotal = new JLabel();
        saleTaxAmount = new JTextField();
        saleGrossAmount = new JTextField();
        btnSaleAdjustment = new JButton();
        saleAdjustmentField = new JTextField();
        remarksField = new AutoCompleteField(new Vector<>());

        // The first border title comes from the resource bundle; clearForm and the sale book
        // handler later replace the whole border with one from AgencyModule.createTitledBorder.
        mainPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jPanel1.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
        // Making mainPanel a focus cycle root and a policy provider is what lets the
        // FocusOrderPolicy set in the constructor order Tab traversal inside it.
        mainPanel.setFocusCycleRoot(true);
        mainPanel.setFocusTraversalPolicyProvider(true);
        // Focus entering the main panel, or the panel being shown, is passed on to the sale date
        // editor.
        mainPanel.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                mainPanelFocusGained(evt);
            }
        });
        mainPanel.addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent evt) {
                mainPanelComponentShown(evt);
            }
        });

        lblTitle.setFont(new Font("Tahoma", 1, 14));
        lblTitle.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel1.text"));

        lblItem.setDisplayedMnemonic('I');
        lblItem.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel4.text"));

        lblQty.setDisplayedMnemonic('Q');
        lblQty.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel11.text"));

        qtyField.setHorizontalAlignment(SwingConstants.RIGHT);
        qtyField.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtFQty.text"));
        // Quantity edits take effect on focus loss, which recalculates and re-enables Submit; the
        // key-release handler does nothing.
        qtyField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                qtyFieldFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                qtyFieldFocusLost(evt);
            }
        });
        qtyField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                qtyFieldKeyReleased(evt);
            }
        });

        lblRate.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel12.text"));

        rateField.setHorizontalAlignment(SwingConstants.RIGHT);
        rateField.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtFPacks.text"));
        // Leaving the rate field recalculates both lines, and typing in it clears any tooltip it
        // shows.
        rateField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                rateFieldFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                rateFieldFocusLost(evt);
            }
        });
        rateField.addKeyListener(new KeyAdapter() {
            public void keyTyped(KeyEvent evt) {
                rateFieldKeyTyped(evt);
            }
        });

        lblAmount.setDisplayedMnemonic('M');
        lblAmount.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel13.text"));

        amountField.setHorizontalAlignment(SwingConstants.RIGHT);
        amountField.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtFAmt.text"));
        // Entering the amount field recalculates before its text is selected; leaving it
        // normalises the text, copies it to the taxable field and recalculates.
        amountField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                amountFieldFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                amountFieldFocusLost(evt);
            }
        });
        amountField.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                amountFieldKeyReleased(evt);
            }
        });

        btnSubmit.setMnemonic('S');
        btnSubmit.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.btnSubmit.text"));
        // Submit, Cancel and the other-details button forward to their handlers, which
        // handleAction can also reach by event source.
        btnSubmit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSubmitActionPerformed(evt);
            }
        });

        btnCancel.setMnemonic('C');
        btnCancel.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.btnCancel.text"));
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCancelActionPerformed(evt);
            }
        });

        taxableAmtField.setHorizontalAlignment(SwingConstants.RIGHT);
        taxableAmtField.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtFTaxableAmt.text"));
        taxableAmtField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                taxableAmtFieldFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                taxableAmtFieldFocusLost(evt);
            }
        });

        lblTaxable.setHorizontalAlignment(SwingConstants.RIGHT);
        lblTaxable.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel2.text"));

        // Choosing an item looks up both sides' tax ledgers and recalculates through
        // refreshLedgerBalances.
        cmbItem.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbItemActionPerformed(evt);
            }
        });

        screenNotesPane.setBorder(BorderFactory.createTitledBorder(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtScreenNotes.border.title")));
        screenNotesPane.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                screenNotesPaneFocusLost(evt);
            }
        });
        notesScrollPane.setViewportView(screenNotesPane);

        lblScreenNotes.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel23.text"));

        orderAdjustField.setEditable(false);
        orderAdjustField.setHorizontalAlignment(SwingConstants.CENTER);
        orderAdjustField.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtOrderAdjust.text"));

        btnOtherDetails.setMnemonic('D');
        btnOtherDetails.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.BtnOtherDetailsPurchase.text"));
        btnOtherDetails.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnOtherDetailsActionPerformed(evt);
            }
        });

        supplierPanel.setBackground(new Color(255, 204, 204));
        supplierPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jPanel2.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 13)));

        lblPurDate.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel16.text"));

        lblPurchaseBook.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel5.text"));

        // Choosing a purchase book reloads suppliers and items, applies the book's format to the
        // quantity field and stores the choice.
        cmbPurchaseBook.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbPurchaseBookActionPerformed(evt);
            }
        });

        lblSupplier.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel9.text"));

        // Choosing a supplier fills its credit days and looks up the purchase tax ledgers.
        cmbSupplier.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbSupplierActionPerformed(evt);
            }
        });

        lblSupplierCreditDays.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel8.text"));

        supplierCreditDaysField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                supplierCreditDaysFieldFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                supplierCreditDaysFieldFocusLost(evt);
            }
        });

        lblPurInvoiceNo.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel14.text"));

        challanNoPurField.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtChallanNoPur.text_1"));

        lblChallanPur.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel17.text"));

        purInvoiceNoField.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtPurInvoiceNo.text"));
        purInvoiceNoField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                purInvoiceNoFieldActionPerformed(evt);
            }
        });

        // In the GroupLayout calls below, -1 is GroupLayout.DEFAULT_SIZE and -2 is
        // GroupLayout.PREFERRED_SIZE, so the sizes (-2, -1, -2) hold a component at its preferred
        // size.
        GroupLayout jPanel2Layout = new GroupLayout(supplierPanel);
        supplierPanel.setLayout(jPanel2Layout);
        // The supplier panel has a label column and a field column; credit days is held at 105
        // pixels wide while the other fields stretch.
        jPanel2Layout.setHorizontalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(lblPurDate, -1, -1, Short.MAX_VALUE).addComponent(lblPurchaseBook, -1, -1, Short.MAX_VALUE).addComponent(lblSupplier)
                .addComponent(lblPurInvoiceNo, -1, -1, Short.MAX_VALUE).addComponent(lblChallanPur).addComponent(lblSupplierCreditDays, -1, -1, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup().addComponent(supplierCreditDaysField, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE).addGap(0, 0, Short.MAX_VALUE))
                .addComponent(purInvoiceNoField).addComponent(cmbSupplier, -1, -1, Short.MAX_VALUE).addComponent(cmbPurchaseBook, -1, -1, Short.MAX_VALUE)
                .addComponent(challanNoPurField, GroupLayout.Alignment.TRAILING).addComponent(supplierDateChooser, -1, -1, Short.MAX_VALUE))
                .addContainerGap()));
        jPanel2Layout.setVerticalGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblPurDate)
                .addComponent(supplierDateChooser, -2, -1, -2)).addGap(16, 16, 16)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblPurInvoiceNo)
                .addComponent(purInvoiceNoField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblChallanPur)
                .addComponent(challanNoPurField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(lblPurchaseBook)
                .addComponent(cmbPurchaseBook, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(lblSupplier)
                .addComponent(cmbSupplier, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblSupplierCreditDays)
                .addComponent(supplierCreditDaysField, -2, -1, -2))));

        invoicePanel.setBackground(new Color(255, 255, 204));
        invoicePanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jPanel3.border.title"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 13)));

        customerCreditDaysField.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtCustomerCreditDays.text"));

        lblCustomerCreditDays.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel6.text"));

        lblCustomer.setDisplayedMnemonic('L');
        lblCustomer.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel3.text"));

        // Choosing a customer fills its credit days, sets the agent delivery mode and looks up the
        // sale tax ledgers.
        cmbCustomer.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbCustomerActionPerformed(evt);
            }
        });

        // Choosing a sale book reloads customers, stores the choice and retitles the main panel.
        cmbSaleBook.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                cmbSaleBookActionPerformed(evt);
            }
        });

        lblBook.setDisplayedMnemonic('B');
        lblBook.setHorizontalAlignment(SwingConstants.LEFT);
        lblBook.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLBook.text"));

        lblChallanSale.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel20.text_1"));

        challanNoSaleField.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtChallanNoSale.text_1"));

        lblInvoiceDate.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel19.text"));

        lblSaleInvoiceNo.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel30.text"));

        saleInvoiceNoField.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtSaleInvoiceNo.text"));

        // The invoice panel uses the same label-then-field layout for the sale side's dates,
        // numbers, book, customer and credit days.
        GroupLayout jPanel3Layout = new GroupLayout(invoicePanel);
        invoicePanel.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblInvoiceDate, -2, 65, -2)
                .addComponent(lblChallanSale).addComponent(lblBook, -2, 65, -2).addComponent(lblCustomer)).addGap(30, 30, 30))
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(lblSaleInvoiceNo, -1, -1, Short.MAX_VALUE).addComponent(lblCustomerCreditDays, -1, 68, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)))
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(challanNoSaleField)
                .addComponent(cmbSaleBook, -1, -1, Short.MAX_VALUE).addComponent(cmbCustomer, -1, -1, Short.MAX_VALUE).addComponent(saleInvoiceNoField)
                .addGroup(jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(customerCreditDaysField, -2, 96, -2)
                .addComponent(invoiceDateChooser, -2, -1, -2)).addGap(0, 3, Short.MAX_VALUE))).addContainerGap()));
        jPanel3Layout.setVerticalGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                jPanel3Layout.createSequentialGroup()
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblInvoiceDate)
                .addComponent(invoiceDateChooser, -2, -1, -2)).addGap(18, 18, 18)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblSaleInvoiceNo)
                .addComponent(saleInvoiceNoField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(challanNoSaleField, -2, -1, -2)
                .addComponent(lblChallanSale)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblBook, -2, 18, -2)
                .addComponent(cmbSaleBook, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(cmbCustomer, -2, -1, -2)
                .addComponent(lblCustomer)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(customerCreditDaysField, -2, -1, -2)
                .addComponent(lblCustomerCreditDays))));

        purchaseAmountPanel.setBackground(new Color(255, 204, 204));
        purchaseAmountPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jPanel4.border.title_1"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 13)));

        lblPurBase.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel10.text"));

        lblPurTaxable.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel18.text"));

        lblPurSalePerson.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel22.text"));

        lblPurComBal.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel24.text"));

        lblPurTax.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel7.text"));

        lblPurRoundOff.setHorizontalAlignment(SwingConstants.RIGHT);
        lblPurRoundOff.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel15.text"));

        // The purchase total is display only; updateTotals and loadSaleMessage write it.
        purTotalField.setEditable(false);
        purTotalField.setHorizontalAlignment(SwingConstants.RIGHT);
        purTotalField.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtPurTotal.text"));

        // The purchase round-off is editable, and leaving it reruns updateTotals.
        purRndOffField.setHorizontalAlignment(SwingConstants.RIGHT);
        purRndOffField.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtPurRndOff.text"));
        purRndOffField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                purRndOffFieldFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                purRndOffFieldFocusLost(evt);
            }
        });

        purComBalField.setHorizontalAlignment(SwingConstants.RIGHT);
        purComBalField.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtPurComBal.text"));

        purSalePersonCombo.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtPurSalePerson.text"));

        // Changing either purchase tax ledger recalculates both lines.
        purToDate.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                purToDateActionPerformed(evt);
            }
        });

        purFromDate.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                purFromDateActionPerformed(evt);
            }
        });

        purTaxField1.setHorizontalAlignment(SwingConstants.RIGHT);
        purTaxField1.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtPt1.text"));

        purTaxField2.setHorizontalAlignment(SwingConstants.RIGHT);
        purTaxField2.setText("0.00");

        btnPurAdjustment.setMnemonic('J');
        btnPurAdjustment.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.btnPurAdjustment.text"));
        btnPurAdjustment.setOpaque(false);
        // This button opens the adjustment dialog for the purchase list.
        btnPurAdjustment.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnPurAdjustmentActionPerformed(evt);
            }
        });

        purAdjustmentField.setEditable(false);
        purAdjustmentField.setHorizontalAlignment(SwingConstants.RIGHT);
        purAdjustmentField.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtPurAdjustment.text"));

        GroupLayout jPanel4Layout = new GroupLayout(purchaseAmountPanel);
        purchaseAmountPanel.setLayout(jPanel4Layout);
        jPanel4Layout.setHorizontalGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblPurTaxable)
                .addComponent(lblPurBase).addComponent(lblPurSalePerson).addComponent(lblPurComBal).addComponent(lblPurTax, -2, 52, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(purFromDate, -1, 134, Short.MAX_VALUE)
                .addComponent(purToDate, -1, -1, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(purTaxField2, GroupLayout.Alignment.TRAILING, -2, 81, -2)
                .addComponent(purTaxField1, GroupLayout.Alignment.TRAILING, -2, 81, -2))).addComponent(purSalePersonCombo)
                .addComponent(purComBalField)
                .addGroup(GroupLayout.Alignment.TRAILING,
                jPanel4Layout.createSequentialGroup()
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(btnPurAdjustment, GroupLayout.Alignment.LEADING, -1, -1, Short.MAX_VALUE)
                .addGroup(jPanel4Layout.createSequentialGroup().addComponent(purRndOffField)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(lblPurRoundOff, -2, 37, -2)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(purTotalField, -1, 96, Short.MAX_VALUE).addComponent(purAdjustmentField)))).addContainerGap()));
        jPanel4Layout.setVerticalGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(lblPurBase)
                .addComponent(purFromDate, -2, -1, -2)).addComponent(purTaxField1, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(lblPurTaxable)
                .addComponent(purToDate, -2, -1, -2).addComponent(purTaxField2, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblPurSalePerson)
                .addComponent(purSalePersonCombo, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblPurComBal)
                .addComponent(purComBalField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(btnPurAdjustment)
                .addComponent(purAdjustmentField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblPurRoundOff)
                .addComponent(purTotalField, -2, -1, -2).addComponent(purRndOffField, -2, -1, -2).addComponent(lblPurTax))));

        saleAmountPanel.setBackground(new Color(255, 255, 204));
        saleAmountPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jPanel5.border.title_1"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 13)));

        lblSaleBase.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel25.text"));

        // Changing either sale tax ledger recalculates both lines as well.
        saleFromDate.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saleFromDateActionPerformed(evt);
            }
        });

        saleToDate.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saleToDateActionPerformed(evt);
            }
        });

        lblSaleTaxable.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel26.text"));

        lblSalePerson.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel27.text"));

        salePersonCombo.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtSaleSalePerson.text"));

        saleComBalField.setHorizontalAlignment(SwingConstants.RIGHT);
        saleComBalField.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtSaleComBal.text"));

        lblSaleComBal.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel28.text"));

        lblSaleRndOff.setDisplayedMnemonic('F');
        lblSaleRndOff.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel29.text"));

        saleRndOffField.setHorizontalAlignment(SwingConstants.RIGHT);
        saleRndOffField.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtSaleRndOff.text"));
        // Leaving the sale round-off field reruns updateTotals.
        saleRndOffField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                saleRndOffFieldFocusGained(evt);
            }
            public void focusLost(FocusEvent evt) {
                saleRndOffFieldFocusLost(evt);
            }
        });

        // The sale total is display only; updateTotals writes it.
        saleTotalField.setEditable(false);
        saleTotalField.setHorizontalAlignment(SwingConstants.RIGHT);
        saleTotalField.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtSaleTotal.text"));
        saleTotalField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saleTotalFieldActionPerformed(evt);
            }
        });

        lblSaleTotal.setHorizontalAlignment(SwingConstants.RIGHT);
        lblSaleTotal.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.jLabel31.text"));

        saleTaxAmount.setHorizontalAlignment(SwingConstants.RIGHT);
        saleTaxAmount.setText("0.00");

        saleGrossAmount.setHorizontalAlignment(SwingConstants.RIGHT);
        saleGrossAmount.setText("0.00");

        btnSaleAdjustment.setMnemonic('J');
        btnSaleAdjustment.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.btnSaleAdjustment.text"));
        btnSaleAdjustment.setOpaque(false);
        // This button clears loadingDefaults and then opens the adjustment dialog for the sale
        // list.
        btnSaleAdjustment.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSaleAdjustmentActionPerformed(evt);
            }
        });

        saleAdjustmentField.setEditable(false);
        saleAdjustmentField.setHorizontalAlignment(SwingConstants.RIGHT);
        saleAdjustmentField.setText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtSaleAdjustment.text"));

        GroupLayout jPanel5Layout = new GroupLayout(saleAmountPanel);
        saleAmountPanel.setLayout(jPanel5Layout);
        jPanel5Layout.setHorizontalGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup().addContainerGap()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblSaleBase)
                .addComponent(lblSaleTaxable).addComponent(lblSaleComBal).addComponent(lblSalePerson))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(saleFromDate, -2, 132, -2)
                .addComponent(saleToDate, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(saleTaxAmount, -1, 84, Short.MAX_VALUE)
                .addComponent(saleGrossAmount))).addComponent(saleComBalField).addComponent(salePersonCombo)
                .addGroup(jPanel5Layout.createSequentialGroup().addComponent(btnSaleAdjustment, -2, 121, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(saleAdjustmentField))))
                .addGroup(GroupLayout.Alignment.TRAILING,
                jPanel5Layout.createSequentialGroup().addComponent(lblSaleRndOff)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE).addComponent(saleRndOffField, -2, 76, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblSaleTotal, -2, 37, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(saleTotalField, -2, 96, -2)))
                .addContainerGap()));
        jPanel5Layout.setVerticalGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                jPanel5Layout.createSequentialGroup()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(lblSaleBase)
                .addComponent(saleFromDate, -2, -1, -2)).addComponent(saleTaxAmount, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel5Layout.createSequentialGroup()
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(lblSaleTaxable)
                .addComponent(saleToDate, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblSalePerson)
                .addComponent(salePersonCombo, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblSaleComBal)
                .addComponent(saleComBalField, -2, -1, -2))).addComponent(saleGrossAmount, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(btnSaleAdjustment)
                .addComponent(saleAdjustmentField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(jPanel5Layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(saleTotalField, -2, -1, -2)
                .addComponent(lblSaleTotal).addComponent(saleRndOffField, -2, -1, -2))
                .addGroup(jPanel5Layout.createSequentialGroup().addComponent(lblSaleRndOff).addGap(6, 6, 6))).addContainerGap()));

        // Remarks show the bundle text as a tooltip, and the focus-lost handler wired here does
        // nothing.
        remarksField.setToolTipText(NbBundle.getMessage(AgencySalePanel.class, "AgencySaleUI.txtRemarksTran.placeHolder"));
        remarksField.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                remarksFieldFocusLost(evt);
            }
        });

        // Main layout: supplier and invoice panels on the left, the date, item, quantity, rate and
        // amount column in the middle, the purchase and sale amount panels on the right, then the
        // notes, and a bottom row of remarks, Submit and Cancel.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(remarksField, -1, -1, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(btnSubmit, -2, 94, -2)
                .addGap(62, 62, 62).addComponent(btnCancel, -2, 96, -2).addGap(54, 54, 54))
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(notesScrollPane, GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.LEADING,
                mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(invoicePanel, -1, -1, Short.MAX_VALUE).addComponent(supplierPanel, -1, -1, Short.MAX_VALUE)).addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblTitle, -1, -1, Short.MAX_VALUE)
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(lblQty)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(qtyField)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblScreenNotes))
                .addComponent(saleDateChooser, -1, 187, Short.MAX_VALUE).addComponent(cmbItem, -1, -1, Short.MAX_VALUE)
                .addGroup(GroupLayout.Alignment.TRAILING,
                mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblRate)
                .addComponent(lblAmount, -2, 45, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(rateField)
                .addComponent(amountField))).addComponent(btnOtherDetails, -1, -1, Short.MAX_VALUE).addComponent(taxableAmtField).addComponent(orderAdjustField)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(lblItem)
                .addComponent(lblTaxable)).addGap(0, 0, Short.MAX_VALUE))).addGap(18, 18, 18)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(purchaseAmountPanel, -1, -1, Short.MAX_VALUE).addComponent(saleAmountPanel, -1, -1, Short.MAX_VALUE)))).addContainerGap()))));
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(purchaseAmountPanel, -1, -1, Short.MAX_VALUE)
                .addComponent(supplierPanel, -1, -1, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(orderAdjustField, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lblTaxable).addGap(0, 0, 0)
                .addComponent(taxableAmtField, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, Short.MAX_VALUE)
                .addComponent(btnOtherDetails, -2, 51, -2)).addComponent(invoicePanel, -1, -1, Short.MAX_VALUE)
                .addComponent(saleAmountPanel, -1, -1, Short.MAX_VALUE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(notesScrollPane, -2, 87, -2).addGap(0, 0, 0)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(remarksField, -2, -1, -2)
                .addComponent(btnSubmit).addComponent(btnCancel)).addContainerGap(-1, Short.MAX_VALUE))
                .addGroup(mainPanelLayout.createSequentialGroup().addGap(13, 13, 13).addComponent(lblTitle, -2, 16, -2)
                .addGap(0, 0, 0).addComponent(saleDateChooser, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(lblItem).addGap(0, 0, 0)
                .addComponent(cmbItem, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblQty)
                .addComponent(qtyField, -2, -1, -2).addComponent(lblScreenNotes))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblAmount)
                .addComponent(rateField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(lblRate)
                .addComponent(amountField, -2, -1, -2)).addContainerGap(-1, Short.MAX_VALUE)));

        // The panel itself holds mainPanel at its preferred size and leaves any spare height empty
        // below it.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(mainPanel, -2, -1, -2));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addComponent(mainPanel, -2, -1, -2).addGap(0, 0, Short.MAX_VALUE)));

        // Key code 83 is VK_S, so Ctrl+S submits from anywhere in the window. Focus moves to
        // Submit first, so the field being edited loses focus and its focus-lost handler runs
        // before submitSale.
        KeyStroke keyStroke = KeyStroke.getKeyStroke(83, InputEvent.CTRL_MASK);
        ActionListener listener = (ActionEvent e) -> {
            btnSubmit.requestFocusInWindow();
            submitSale();
        };
        btnSubmit.registerKeyboardAction(listener, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Key code 87 is VK_W, so Ctrl+W asks to close the form.
        KeyStroke keyStroke1 = KeyStroke.getKeyStroke(87, InputEvent.CTRL_MASK);
        ActionListener listener1 = (ActionEvent e) -> {
            confirmClose();
        };
        btnCancel.registerKeyboardAction(listener1, keyStroke1, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Focus arriving on the container goes straight to the sale date editor, so entering the panel
     * lands there.
     */
    private void mainPanelFocusGained(FocusEvent evt) {
        saleDateChooser.editor.requestFocus();
    }

    private void mainPanelComponentShown(ComponentEvent evt) {
        saleDateChooser.editor.requestFocus();
    }

    void qtyFieldFocusGained(FocusEvent evt) {
        ColorPalette.onFocusGained(qtyField, false);
        // Selecting the whole text lets typing replace the quantity instead of appending to it.
        qtyField.selectAll();
    }

    /**
     * Leaving the quantity recalculates the amounts and re-enables Submit after an earlier send or
     * a failed validation.
     */
    void qtyFieldFocusLost(FocusEvent evt) {
        // The rate text is selected here as well as in the rate field's own focus handler.
        rateField.selectAll();
        recalculateAmounts();
        setSubmitEnabled(true);
    }

    private void qtyFieldKeyReleased(KeyEvent evt) {
    }

    void rateFieldFocusGained(FocusEvent evt) {
        rateField.selectAll();
    }

    void rateFieldFocusLost(FocusEvent evt) {
        // Rate text matters to recalculateAmounts only through productIdFor, which receives it for
        // both lines.
        recalculateAmounts();
    }

    private void rateFieldKeyTyped(KeyEvent evt) {
        rateField.setToolTipText(null);
    }

    void amountFieldFocusGained(FocusEvent evt) {
        ColorPalette.onFocusGained(amountField, false);
        // Recalculating on entry refreshes the lines and totals before the amount is edited.
        recalculateAmounts();
        amountField.selectAll();
    }

    /**
     * The typed amount is normalised, copied to the taxable field, and only then recalculated, so
     * both lines use the formatted value.
     */
    void amountFieldFocusLost(FocusEvent evt) {
        amountField.setText(AdcNumberFormatter.getDefault().setAmount(amountParser.toDecimal(amountField.getText())).toString());
        taxableAmtField.setText(amountField.getText());
        recalculateAmounts();
    }

    private void amountFieldKeyReleased(KeyEvent evt) {
    }

    void btnSubmitActionPerformed(ActionEvent evt) {
        submitSale();
    }

    void btnCancelActionPerformed(ActionEvent evt) {
        confirmClose();
    }

    private void taxableAmtFieldFocusGained(FocusEvent evt) {
        ColorPalette.onFocusGained(taxableAmtField, false);
        taxableAmtField.selectAll();
    }

    private void taxableAmtFieldFocusLost(FocusEvent evt) {
        // recalculateAmounts does not read this field; both lines take their amount from
        // amountField.
        recalculateAmounts();
    }

    private void cmbItemActionPerformed(ActionEvent evt) {
        refreshLedgerBalances();
    }

    private void screenNotesPaneFocusLost(FocusEvent evt) {
    }

    private void btnOtherDetailsActionPerformed(ActionEvent evt) {
        // Without a stored purchase, one is built from the fields first, which may show the book,
        // supplier or customer messages.
        if (purchaseInvoice == null) {
            purchaseInvoice = buildPurchaseMessage();
        }
        // The commission balance is set from the invoice date text parsed as a number before the
        // dialog opens.
        purchaseInvoice.getSalePersonDetails().setCommissionBalance(ValueFormatter.toDecimal(invoiceDateChooser.getDateText()));
        SalePurchaseOtherDetailsDialog dialog;
        (dialog = ClientDataCache.getInstance().getDialogs().getOtherDetailsPanel(true, this)).populateFromMessage(purchaseInvoice);
        // A null selection passes null, and any other selection passes the text.
        dialog.setLedgerByName(cmbSupplier.getSelectedText() != null ? cmbSupplier.getSelectedText() : null);
        // The dialog is centred on screen from its own size before it is shown.
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
    }

    private void cmbPurchaseBookActionPerformed(ActionEvent evt) {
        // Choosing a purchase book narrows suppliers and items to that book's groups, applies its
        // format to the quantity field, and remembers it for loadDefaultBooks.
        cmbSupplier.setItems(AccountListProvider.getInstance().getAccountNames(false));
        cmbItem.setItems(AccountListProvider.getInstance().getItemNames(0L));
        LedgerHelper.getInstance().applyBookFormat(cmbPurchaseBook.getSelectedText(), qtyField);
        // The purchase book name is saved under AS_Purchase_Book, the key loadDefaultBooks reads
        // back.
        SettingsStore.getInstance().storeTableBundleValue(SettingsStore.getInstance().loadTableBundle(), cmbPurchaseBook.getSelectedText(), "AS_Purchase_Book");
    }

    private void cmbSupplierActionPerformed(ActionEvent evt) {
        // The name must match a known ledger, because the result is used without a null check. The
        // customer listener below does check for null.
        LedgerAccount supplier = ClientDataCache.getInstance().findLedgerByName(cmbSupplier.getSelectedText());
        supplierCreditDaysField.setText(supplier.getCreditDays() + "".trim());
        refreshLedgerBalances();
    }

    private void supplierCreditDaysFieldFocusGained(FocusEvent evt) {
        ColorPalette.onFocusGained(supplierCreditDaysField, false);
        supplierCreditDaysField.selectAll();
    }

    private void supplierCreditDaysFieldFocusLost(FocusEvent evt) {
        ColorPalette.onFocusLost(supplierCreditDaysField, false);
    }

    private void purInvoiceNoFieldActionPerformed(ActionEvent evt) {
    }

    private void cmbCustomerActionPerformed(ActionEvent evt) {
        LedgerAccount customer;
        if ((customer = ClientDataCache.getInstance().findLedgerByName(cmbCustomer.getSelectedText())) != null) {
            customerCreditDaysField.setText(customer.getCreditDays() + "".trim());
        }
        // The delivery mode is set with the lookup result even when that result is null.
        topComponent.setAgentDeliveryModeForLedger(customer);
        refreshLedgerBalances();
    }

    /**
     * The sale book must be present in the client's book map. Choosing it narrows customers,
     * remembers the choice, and retitles the panel with that book's last invoice amount.
     */
    private void cmbSaleBookActionPerformed(ActionEvent evt) {
        LedgerAccount book = ClientDataCache.getInstance().findBook(cmbSaleBook.getSelectedText());
        cmbCustomer.setItems(AccountListProvider.getInstance().getAccountNames(false));
        // The book's own name, not the combo text, is saved under AS_Sale_Book for
        // loadDefaultBooks.
        SettingsStore.getInstance().storeTableBundleValue(SettingsStore.getInstance().loadTableBundle(), book.getName(), "AS_Sale_Book");
        // The title amount comes from LedgerHelper using the book's last invoice number and id,
        // while clearForm takes its amount from the top component.
        mainPanel.setBorder(AgencyModule.createTitledBorder(LedgerHelper.getInstance().getLastInvoiceAmount(book.getLastInvoiceNo(), book.getId())));
    }

    private void purRndOffFieldFocusGained(FocusEvent evt) {
        purRndOffField.selectAll();
    }

    private void purRndOffFieldFocusLost(FocusEvent evt) {
        // When the purchase round-off setting is positive, updateTotals overwrites whatever was
        // typed here with the computed round-off.
        updateTotals();
    }

    private void purToDateActionPerformed(ActionEvent evt) {
        recalculateAmounts();
    }

    private void purFromDateActionPerformed(ActionEvent evt) {
        recalculateAmounts();
    }

    /**
     * The top component's key tells it which list the dialog's entries belong to. The dialog is
     * scoped to the selected purchase book when there is one.
     */
    private void btnPurAdjustmentActionPerformed(ActionEvent evt) {
        topComponent.setKey("purchase");
        AdjustmentDialog dialog;
        (dialog = new AdjustmentDialog(topComponent)).setAdjustmentType("purchase");
        if (cmbPurchaseBook.getSelectedText() != null && !cmbPurchaseBook.getSelectedText().isEmpty()) {
            // The book id is found by looking the purchase book name up as a ledger.
            dialog.setBookId(ClientDataCache.getInstance().findLedgerByName(cmbPurchaseBook.getSelectedText()).getId());
        }
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
    }

    private void saleFromDateActionPerformed(ActionEvent evt) {
        recalculateAmounts();
    }

    private void saleToDateActionPerformed(ActionEvent evt) {
        recalculateAmounts();
    }

    private void saleRndOffFieldFocusGained(FocusEvent evt) {
        ColorPalette.onFocusGained(saleRndOffField, false);
        saleRndOffField.selectAll();
    }

    private void saleRndOffFieldFocusLost(FocusEvent evt) {
        updateTotals();
    }

    private void saleTotalFieldActionPerformed(ActionEvent evt) {
    }

    private void btnSaleAdjustmentActionPerformed(ActionEvent evt) {
        // Clearing loadingDefaults here means entries returned by this dialog replace saleDetails
        // as they are, without mirrored purchase entries.
        loadingDefaults = false;
        topComponent.setKey("sale");
        AdjustmentDialog dialog;
        (dialog = new AdjustmentDialog(topComponent)).setAdjustmentType("sale");
        // The sale adjustment dialog is also scoped by the purchase book, not the sale book.
        if (cmbPurchaseBook.getSelectedText() != null && !cmbPurchaseBook.getSelectedText().isEmpty()) {
            dialog.setBookId(ClientDataCache.getInstance().findLedgerByName(cmbPurchaseBook.getSelectedText()).getId());
        }
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
    }

    private void remarksFieldFocusLost(FocusEvent evt) {
    }

    /** Runs the handler of the component that fired the event: buttons, books, parties, item and tax fields. */
    final void handleAction(ActionEvent evt) {
        // Sources are compared by identity with the panel's own components; a source that matches
        // none of them does nothing.
        Object source = evt.getSource();
        if (source == btnSubmit) {
            btnSubmitActionPerformed(evt);
        } else if (source == btnCancel) {
            btnCancelActionPerformed(evt);
        } else if (source == btnOtherDetails) {
            btnOtherDetailsActionPerformed(evt);
        } else if (source == btnPurAdjustment) {
            btnPurAdjustmentActionPerformed(evt);
        } else if (source == btnSaleAdjustment) {
            btnSaleAdjustmentActionPerformed(evt);
        } else if (source == cmbSaleBook) {
            cmbSaleBookActionPerformed(evt);
        } else if (source == cmbPurchaseBook) {
            cmbPurchaseBookActionPerformed(evt);
        } else if (source == cmbCustomer) {
            cmbCustomerActionPerformed(evt);
        } else if (source == cmbSupplier) {
            cmbSupplierActionPerformed(evt);
        } else if (source == cmbItem) {
            cmbItemActionPerformed(evt);
        } else if (source == purFromDate || source == purToDate || source == saleFromDate || source == saleToDate) {
            // The four tax-ledger combos recalculate directly, as their own selection listeners
            // do.
            recalculateAmounts();
        }
    }

    /** The buttons' handler: the same dispatch by the button that fired. */
    final void handleButtonAction(ActionEvent evt) {
        handleAction(evt);
    }

    /** Prints the voucher on the form (a loaded agency sale) with preview; nothing without one. */
    final void handlePrint(ActionEvent evt) {
        // Printing uses whatever saleMessage holds: after a submit it is the built message, after
        // a load it is the stored one.
        if (saleMessage != null && saleMessage.getSale() != null) {
            com.as.agencyprint.AgencyPrintJob printJob = new com.as.agencyprint.AgencyPrintJob(saleMessage);
            printJob.setPreview(true);
            printJob.print();
        }
    }
}
