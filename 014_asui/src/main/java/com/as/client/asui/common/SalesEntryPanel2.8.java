package com.as.client.asui.common;

import com.as.client.asui.commonUI.CommonDialogs;
import com.as.common.Batch;
import com.as.common.Document;
import com.as.common.TaxInfo;
import com.as.common.Unit;
import com.as.common.messages.DocumentRequest;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.Ledger;
import com.as.common.messages.PartyItemRate;
import com.as.common.messages.ServerRequest;
import com.as.common.utils.Settings;
import com.as.interfaces.utilities.FieldFocus;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Sales entry form: holds the selection state of one bill (book, party, item, batch) and routes
 * its Swing events through the static handlers below, each taking the panel as its first argument.
 */
public class SalesEntryPanel2 extends JPanel implements com.as.interfaces.UiFiles.TableDataSource,
        com.as.interfaces.AdjustableVoucher, com.as.interfaces.ByListener,
        com.as.interfaces.Closeable, com.as.interfaces.Printable {
    long itemId;
    long unitId;
    private long amountDue;
    private long discountId;
    private long batchId2;
    private int pendingIndex;
    long bookLedgerId;
    String accountKey;
    boolean isBillInitiated = false;
    final AppContext saleContext;
    final NumberUtil amountFormatter;
    SalesTopComponent salesComponent = null;
    private boolean dirty = false;
    private String customerName;
    private long customerId;
    private String agentName;
    String itemName;
    long adjustmentBatchId;
    long destinationBatchId;
    private String invoiceType;
    private String agentKey;
    private String accountNo;
    private String accountName;
    private Invoice currentSale;
    private String batchNote;
    private BigDecimal pendingTotal;
    private String address;
    String batchNumber;
    String bookName;
    private boolean editable;
    private Vector pendingLines;
    Vector billItems;
    Vector itemList;
    BigDecimal discountAmount;
    long changedItemId;
    Vector ledgerRates;
    AutoCompleteField accountField;
    AutoCompleteField agentField;
    AutoCompleteField batchField;
    AutoCompleteField bookField;
    AutoCompleteField deliveryModeField;
    JComboBox taxCombo;
    AutoCompleteField taxField;
    AutoCompleteField itemField;
    AutoCompleteField shelfField;
    JComboBox secondTaxCombo;
    AutoCompleteField barCodeField;
    private JButton clearButton;
    JCheckBox manualOrderBox;
    JCheckBox rememberRemarksBox;
    AutoCompleteField invoiceTypeField;
    JComboBox unitCombo;
    private JLabel amountLabel2;
    private JLabel barcodeLabel;
    JPanel detailPanel;
    ItemTable itemTable;
    JTextField bookBalanceField;
    private JTextField adjustmentsField;
    JTextField autoSaleField;
    JTextField barCodeText;
    JTextField quantityField2;
    JTextField partyNameField;
    JTextField amountField;
    JTextField creditDaysField;
    JTextField ledgerInfoField;
    DateField dateChooser;
    AutoCompleteField documentField;
    JTextField quantityField;
    JTextField rateField;
    JTextField valueField;
    JTextField barcodeInput;
    JTextField freeQuantityField;
    JTextField rateInputField;
    JTextField closingStockField;
    JTextField batchRemarkField;

    static void amountFieldFocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        FieldFocus.focusLost(panel.amountField, false);
        panel.amountFormatter.parseAmount("0.0");
        try {
            // An empty field is left as it is and only a bad entry is reset to "0.00". Focus then
            // always moves to the barcode input.
            if (panel.amountField.getText().trim().length() == 0) {
                panel.amountFormatter.parseAmount("0.0");
            } else {
                BigDecimal amount = panel.amountFormatter.parseAmount(panel.amountField.getText());
                panel.amountField.setText(amount.toString());
            }
        } catch (Exception e) {
            panel.amountField.setText("0.00");
        }
        panel.focusField(panel.barcodeInput);
    }

    static void addActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        panel.addItem();
    }

    static void saveActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        panel.saveBill();
    }

    static void resetActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        panel.resetForm();
    }

    static void valueFieldFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        FieldFocus.focusGained(panel.valueField, false);
        panel.valueField.selectAll();
    }

    static void valueFieldFocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        FieldFocus.focusLost(panel.valueField, false);
        try {
            // The stored value is always made non-negative with abs(). An unparsable entry shows a
            // warning and returns before recalculateAmounts, so totals are not recomputed from
            // "0.00".
            BigDecimal value = panel.amountFormatter.parseAmount(panel.valueField.getText().trim()).abs();
            panel.valueField.setText(value.toString());
        } catch (Exception e) {
            MessageBox.showWarning(panel, "Enter valid amount.");
            panel.valueField.setText("0.00");
            return;
        }
        panel.recalculateAmounts();
    }

    static void bookBalanceFieldFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        FieldFocus.focusGained(panel.bookBalanceField, false);
        panel.bookBalanceField.selectAll();
    }

    static void bookBalanceFieldFocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        FieldFocus.focusLost(panel.bookBalanceField, false);
    }

    static void rateInputFieldFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        FieldFocus.focusGained(panel.rateInputField, false);
        panel.rateInputField.selectAll();
    }

    static void rateInputFieldFocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        FieldFocus.focusLost(panel.rateInputField, false);
        // No exception is caught here, so an unparsable rate leaves rateField unchanged.
        panel.rateField.setText(panel.amountFormatter.parseAmount(panel.rateInputField.getText()).toString());
    }

    static void bookFieldActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        panel.bookName = panel.bookField.getSelectedText();
        // The ledger is looked up by the displayed name; the selected text is expected to match a
        // key in getLedgers(). A blocked book is deselected before any book-dependent state
        // changes.
        Ledger book = (Ledger) panel.saleContext.getLedgers().get(panel.bookName);
        if (AccountValidator.isLedgerBlocked(book.getId())) {
            panel.bookField.clearSelection();
            return;
        }
        panel.bookLedgerId = book.getId();
        panel.salesComponent.setLedgerList(panel.bookField.getSelectedText(), panel.accountField);
        panel.bookBalanceField.setText(panel.amountFormatter.toAmount(book.getBalance()).toString());
        panel.salesComponent.setItemList(panel.bookField.getSelectedText(), panel.itemField);
        // A tax id of zero or below means no tax is preset. For the second tax, "NA" is selected
        // instead, so the combo does not keep a previous book's tax.
        if (book.getTaxSettings().getFirstTaxId() > 0L) {
            System.out.println(new StringBuilder("----->")
                    .append(((TaxInfo) panel.saleContext.getTaxes()
                            .get(Long.valueOf(book.getTaxSettings().getFirstTaxId()))).getName())
                    .toString());
            panel.taxField.setSelectedText(((TaxInfo) panel.saleContext.getTaxes()
                    .get(Long.valueOf(book.getTaxSettings().getFirstTaxId()))).getName());
        }
        if (book.getTaxSettings().getSecondTaxId() > 0L) {
            System.out.println(new StringBuilder("----->")
                    .append(((TaxInfo) panel.saleContext.getTaxes()
                            .get(Long.valueOf(book.getTaxSettings().getSecondTaxId()))).getName())
                    .toString());
            panel.secondTaxCombo.setSelectedItem(((TaxInfo) panel.saleContext.getTaxes()
                    .get(book.getTaxSettings().getSecondTaxId())).getName());
        } else {
            panel.secondTaxCombo.setSelectedItem("NA");
        }
        // The panel title shows the next invoice number for this book, derived from the book's
        // code and id.
        panel.detailPanel.setBorder(AppContext.createTitledBorder(
                panel.salesComponent.getSalePanelInvoiceNumber(book.getCode(), book.getId())));
    }

    static void accountFieldActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        if (event.getSource() == panel.accountField) {
            panel.accountKey = panel.accountField.getSelectedText();
            Ledger ledger = (Ledger) panel.saleContext.getLedgers().get(panel.accountKey);
            if (ledger != null && AccountValidator.isLedgerBlocked(ledger.getId())) {
                panel.accountField.clearSelection();
                return;
            }
            // In tax mode 5 the party-specific rates of this ledger are collected
            if (panel.saleContext.getProfile().getTaxMode() == 5) {
                if (panel.ledgerRates == null) {
                    panel.ledgerRates = new Vector<>();
                } else {
                    panel.ledgerRates.clear();
                }
                if (panel.saleContext.getLedgerRates() != null && panel.saleContext.getLedgerRates().size() > 0) {
                    for (int i = 0; i < panel.saleContext.getLedgerRates().size(); i++) {
                        PartyItemRate rate = (PartyItemRate) panel.saleContext.getLedgerRates().elementAt(i);
                        if (ledger != null && ledger.getId() == rate.getPrimaryId()) {
                            panel.ledgerRates.add(rate);
                        }
                    }
                }
            }
            // The tax mode 5 rate list is rebuilt before this check, so an unknown ledger leaves
            // it empty rather than holding the previous party's rates. A bill already started also
            // stops here, so the party cannot change mid-bill.
            if (ledger == null || panel.isBillInitiated) {
                MessageBox.showWarning(panel, "Not a valid account.");
                return;
            }
            panel.accountField.setDetail(panel.saleContext.getLedgerDetail(panel.accountField.getSelectedText()));
            // Credit days come from the ledger only for "Credit Invoice"; every other type records
            // zero days.
            if (panel.invoiceTypeField.getSelectedText().equals("Credit Invoice")) {
                panel.partyNameField.setText(ledger.getPartyName());
                panel.creditDaysField.setText(new Long(ledger.getCreditDays()).toString());
            } else {
                panel.creditDaysField.setText("0");
            }
            panel.itemField.clearSelection();
            panel.salesComponent.setItemList(panel.bookField.getSelectedText(), panel.itemField);
            panel.salesComponent.getRate_Tax(panel.bookField.getSelectedText(), panel.accountField.getSelectedText(),
                    panel.itemField.getSelectedText(), "", "", panel.rateField, null);
            // The document list is emptied whenever the party changes, so documents from an
            // earlier party cannot be picked.
            panel.documentField.setItems((ArrayList) null);
            panel.salesComponent.setAgentDeliveryModeForLedger(panel.accountField, panel.agentField,
                    NumberUtil.formatDate(panel.dateChooser.getDate()), true, panel.deliveryModeField, false);
            panel.ledgerInfoField.setText(ledger.getRemark() != null ? ledger.getRemark() : "");
        }
    }

    static void itemFieldActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        if (event.getSource() == panel.itemField) {
            // Batch, adjustment batch and rate are cleared before any check, so even a rejected
            // item leaves no batch or rate from the previous item.
            panel.adjustmentBatchId = 0L;
            panel.batchField.setSelectedText("");
            panel.batchField.setItems(new ArrayList());
            panel.rateField.setText("0.00");
            Item selected;
            if ((selected = (Item) panel.saleContext.getItems().get(panel.itemField.getSelectedText())) != null
                    && AccountValidator.isItemBlocked(selected.getId(), true)) {
                panel.itemField.clearSelection();
                return;
            }
            // A book must be chosen first, because the item list, rates and taxes below are all
            // looked up against the selected book.
            if (panel.bookField.getSelectedText().isEmpty()) {
                MessageBox.showWarning(panel, "Please Select Any Book From Book List");
                panel.itemField.setSelectedText("");
                panel.bookField.editor.requestFocus(true);
                return;
            }
            panel.saleContext.getProfile().reload();
            Item item = NumberUtil.findItem(panel.itemField.getSelectedText());
            // changedItemId records only a switch to a different item; picking the same item again
            // keeps the earlier value.
            if (panel.itemId != item.getId()) {
                panel.changedItemId = item.getId();
            }
            panel.itemId = item.getId();
            panel.unitId = item.getUnitId();
            Unit unit = (Unit) panel.saleContext.getUnits().get(item.getUnitId());
            panel.itemField.setDetail(panel.saleContext.getItemDetail(item.getCode()));
            // Quantity, free quantity and closing stock are re-rounded to the new unit's decimal
            // places, so a value typed for one unit cannot keep extra digits under another.
            panel.quantityField.setText(
                    panel.amountFormatter.round(unit.getDecimals(), panel.quantityField.getText().trim()).toString());
            panel.freeQuantityField.setText(
                    panel.amountFormatter.round(unit.getDecimals(), panel.freeQuantityField.getText().trim()).toString());
            panel.closingStockField.setText(
                    panel.amountFormatter.round(unit.getDecimals(), panel.closingStockField.getText().trim()).toString());
            panel.unitCombo.addItem(item.getUnitName());
            panel.unitCombo.setSelectedItem(item.getUnitName());
            if (panel.saleContext.getProfile().getTaxMode() != 0) {
                AccountValidator.getInstance().applyTaxes((Ledger) panel.accountField.getSelectedObject(),
                        (Item) panel.itemField.getSelectedObject(), panel.taxCombo, panel.secondTaxCombo, 0L, 0L,
                        (Ledger) panel.bookField.getSelectedObject(), NumberUtil.toDecimal(panel.rateField.getText()), 1);
                if (panel.saleContext.getProfile().getTaxMode() == 5) {
                    panel.loadLedgerItemRates(item.getId());
                } else {
                    panel.loadItemRates(item.getId());
                }
                if (panel.saleContext.getProfile().getTaxMode() == 1) {
                    if (panel.getSelectedLedgerId() > 0L) {
                        long ledgerId = panel.getSelectedLedgerId();
                        long currentItemId = panel.itemId;
                        // Ask the server for the rate and tax of this ledger and item
                        if (panel.saleContext.getProfile().getTaxMode() == 1 && ledgerId > 0L && currentItemId > 0L) {
                            ServerRequest request = new ServerRequest();
                            request.setCommand("getRateTax");
                            request.setLedgerId(ledgerId);
                            request.setItemId(currentItemId);
                            request.setBatchId(0L);
                            request.setOrderId(0L);
                            request.setMessageType(250);
                            panel.saleContext.send(request);
                        }
                    }
                } else {
                    panel.saleContext.getProfile().getTaxMode();
                }
                // Tax names from item rates override the combos filled by applyTaxes above. An
                // item-rate row applies when its item is this item and its group matches a party
                // rate row whose item is the item's parent or whose primary id is the selected
                // ledger. Both the primary and the secondary tax go into taxCombo, so a secondary
                // id above zero wins over the primary.
                if (panel.ledgerRates != null && panel.ledgerRates.size() > 0 && panel.getSelectedLedgerId() > 0L) {
                    for (int i = 0; i < panel.ledgerRates.size(); i++) {
                        PartyItemRate ledgerRate = (PartyItemRate) panel.ledgerRates.elementAt(i);
                        if (item.getParentId() == ledgerRate.getItemId()
                                || panel.getSelectedLedgerId() == ledgerRate.getPrimaryId()) {
                            for (int j = 0; j < panel.saleContext.getItemRates().size(); j++) {
                                PartyItemRate itemRate = (PartyItemRate) panel.saleContext.getItemRates().elementAt(j);
                                if (item.getId() == itemRate.getItemId()
                                        && ledgerRate.getGroupId() == itemRate.getGroupId()) {
                                    if (itemRate.getPrimaryId() > 0L) {
                                        panel.taxCombo.setSelectedItem(((TaxInfo) panel.saleContext.getTaxes()
                                                .get(itemRate.getPrimaryId())).getName());
                                    }
                                    if (itemRate.getSecondaryId() > 0L) {
                                        panel.taxCombo.setSelectedItem(((TaxInfo) panel.saleContext.getTaxes()
                                                .get(itemRate.getSecondaryId())).getName());
                                    }
                                }
                            }
                        }
                    }
                }
            }
            panel.salesComponent.batchRequest(
                    ((Item) panel.saleContext.getItems().get(panel.itemField.getSelectedText())).getId(), 0L, 0L,
                    "PurInfo_Sale", panel.batchField, panel.destinationBatchId, panel.itemName,
                    DateConverter.convert(panel.dateChooser.getDate()), true);
        }
    }

    static void typeChangedActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        int answer;
        // Batch rows are requested again only when an adjustment batch is set and the confirm
        // dialog returns anything other than 1; with no adjustment batch this handler does
        // nothing.
        if (panel.adjustmentBatchId > 0L && (answer = MessageBox.showConfirm((Component) panel.salesComponent,
                (Object) " Type is associated to ajustment batch .\nChanging this type can result in wrong adjustments. Continue ?  ",
                "Continue")) != 1) {
            panel.salesComponent.batchRequest(
                    ((Item) panel.saleContext.getItems().get(panel.itemField.getSelectedText())).getId(), 0L, 0L,
                    "PurInfo_Sale", panel.batchField, panel.destinationBatchId, panel.itemName,
                    DateConverter.convert(panel.dateChooser.getDate()), true);
        }
    }

    static void documentFieldActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        // The selected index of documentField is used directly as an index into billItems, so the
        // two lists must stay in the same order.
        Document document = (Document) panel.billItems.elementAt(panel.documentField.getSelectedIndex());
        DocumentRequest request = new DocumentRequest();
        request.setDocumentId(document.getId());
        request.setDocumentType("ODS");
        panel.saleContext.send(request);
    }

    static void agentFieldActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        Ledger agent;
        if ((agent = (Ledger) panel.saleContext.getLedgers().get(panel.agentField.getSelectedText())) != null
                && AccountValidator.isAgentBlocked(agent.getId())) {
            panel.agentField.clearSelection();
        }
    }

    static void batchFieldActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        panel.adjustmentBatchId = 0L;
        // Clearing the batch resets adjustmentBatchId to zero. A batch that cannot be read is
        // treated as no batch, and the quantity and rate fields are left unchanged.
        if (!panel.batchField.getSelectedText().equals("")) {
            Batch batch;
            try {
                batch = (Batch) panel.batchField.getSelectedObject();
            } catch (Exception e) {
                e.printStackTrace();
                batch = null;
            }
            if (batch != null) {
                panel.adjustmentBatchId = batch.getId();
                panel.batchNumber = batch.getBatchNumber() != null ? batch.getBatchNumber().trim() : "";
                // Choosing a batch fills the quantity with the batch's full quantity and fetches
                // the rate for that batch.
                panel.quantityField.setText(new StringBuilder().append(batch.getQuantity()).toString());
                panel.batchRemarkField.setText(batch.getNote() != null ? batch.getNote().trim() : "");
                panel.salesComponent.getBatch_Rate_Tax(panel.rateField, batch);
            }
        }
    }

    static void barCodeActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        panel.salesComponent.getBarCodeAction(panel.barCodeText, panel.accountField.getSelectedText(),
                panel.taxCombo, panel.secondTaxCombo, panel.barCodeField);
    }

    static void lastInvoiceActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        panel.salesComponent.getLastInvoice();
    }

    static void invoiceTypeFieldActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        // For credit invoices the party name comes from the ledger and cannot be edited. Other
        // types clear both fields, allow a typed party name and lock credit days.
        if (panel.invoiceTypeField.getSelectedText().equals("Credit Invoice")) {
            panel.partyNameField.setEditable(false);
            panel.creditDaysField.setEditable(true);
            return;
        }
        panel.partyNameField.setText("");
        panel.partyNameField.setEditable(true);
        panel.creditDaysField.setText("");
        panel.creditDaysField.setEditable(false);
    }

    static void rememberRemarksBoxActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        if (panel.rememberRemarksBox.isSelected()) {
            // The checkbox state is kept in Settings as "Check" or "UnCheck" under
            // "Remember_Remarks".
            Settings.getInstance().put("Remember_Remarks", "Check");
            return;
        }
        Settings.getInstance().put("Remember_Remarks", "UnCheck");
    }

    static void manualOrderBoxActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        // The manual order choice is stored per session key. The table rows are then reset so the
        // new ordering takes effect.
        Settings.getInstance().putBoolean(Settings.getInstance().getSessionKey(), panel.manualOrderBox.isSelected(),
                "Single_Tax_SaleUi_Excise_Mannual_ChkOrder");
        panel.itemTable.setManualOrder(panel.manualOrderBox.isSelected());
        panel.itemTable.setRows(panel.itemList);
    }

    static void shelfFieldActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        // The chosen shelf is stored under the branch key, so it is kept per branch.
        Settings.getInstance().putString(Settings.getInstance().getBranchKey(), panel.shelfField.getSelectedText(),
                "Sale_Shelf");
    }

    static void commonDialogActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        CommonDialogs.show(panel);
    }

    static void autoSaleActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        panel.salesComponent.getAutoSaleAction(panel.autoSaleField);
    }
}
