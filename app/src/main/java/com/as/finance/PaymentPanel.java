/*
 * Collects a payment voucher in a Swing panel. The user picks a paying ledger, adds debit rows for
 * parties (amount, cheque number, bill or advance choice) and submits them as one VoucherMessage
 * through AppContext. The rows sit in one Vector that the panel hands to its DataTablePanel,
 * acting as that grid's table model and paste handler, so each edit path ends with setRows.
 * Replies come back through public methods: loadAllocations fills the bill combo, loadFromMessage
 * adds rows or a cheque book, and saveEntries updates a recent-entries table whose popup menu
 * sends modify, delete and print requests.
 */
package com.as.finance;

import com.daltavo.finance.Fin_PaymentTopComponent;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.ChequeBookManager;
import com.as.client.asui.common.ChequeIssueRegistry;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.EditPermissions;
import com.as.client.asui.common.FocusPolicy;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.OrderTable;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.UnitConverter;
import com.as.client.asui.common.VoucherValidator;
import com.as.client.asui.common.ClientUtils;
import com.as.common.BillAllocation;
import com.as.common.VoucherParty;
import com.as.common.messages.AllocationRequest;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PartyAccount;
import com.as.common.messages.VoucherMessage;
import com.as.common.utils.SettingsStore;
import com.as.common.utils.AppHelper;
import com.as.common.utils.StringUtils;
import com.as.interfaces.PasteHandler;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.ColorPalette;
import com.as.services.utilities.VoucherTypes;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

public class PaymentPanel extends JPanel implements ReportTableModel, PasteHandler {
    /**
     * Open bills from the latest allocation reply. addRow and invoiceComboActionPerformed read it
     * by the bill combo's selected index, so element i has to be the bill whose label sits at
     * position i in the combo. loadAllocations replaces it only when a reply carries at least one
     * bill; an empty reply leaves the previous bills here while the labels are cleared.
     * allocateAmount can lower an element's amount in place during a FIFO split.
     */
    Vector<BillAllocation> allocations = new Vector<>();
    /**
     * Combo labels built next to allocations in loadAllocations, one per bill and in the same
     * order. allocateAmount takes its loop bounds from this list's size, not from allocations.
     */
    private Vector<String> allocationLabels = new Vector<>();
    /**
     * The debit rows of the voucher being entered. The same Vector object is given to rowsPanel,
     * set as the items of the outgoing VoucherMessage and cloned for previews. Most methods
     * therefore clear it or append to it instead of assigning a new one; only the null checks in
     * the loaders create one.
     */
    Vector<VoucherParty> rows = null;
    /**
     * Recent saved entries shown in rowTable and kept in the client cache under "payment_entries".
     * The popup menu checks dates and voucher numbers against it before a date change or delete,
     * and the date dialog reads it by the table's selected row index.
     */
    Vector<com.as.common.DataRecord> savedEntries = null;
    
    /**
     * A copy of the cached narrations taken in the constructor. In narration mode 2,
     * loadAllocations narrows it by company to build the narration suggestions.
     */
    private Vector accountList = null;
    /**
     * Cheque numbers of the paying ledger's cheque book, filled from a "CHQ_ISSUE_PAY" reply. Only
     * the first map entry is read anywhere in this panel. null means no book is loaded, which
     * makes refreshChequeField request one; choosing a paying ledger, or switching to a cash
     * ledger, sets it back to null.
     */
    HashMap<Long, Vector> chequeBookEntries = null;
    /**
     * Net amount per ledger of the voucher loaded by loadVoucher, with credits subtracted.
     * submitVoucher passes it to the modify limit check; setModifyMode(false) drops it.
     */
    private HashMap<Long, BigDecimal> invoiceTotals = null;
    
    /**
     * Bill id of the row loaded for editing. loadAllocations selects the bill with this id when a
     * "PM" reply arrives, then sets it back to 0.
     */
    private long pendingId = 0;
    AppContext context;
    private TopComponent window;
    /**
     * Id of the voucher under modification. It is sent with modify requests and appears in the
     * header that setModifyMode sets, so setVoucherId has to run before setModifyMode(true) for
     * the header to show the right id.
     */
    private long voucherId;
    /**
     * Voucher number sent with each submit. resetForm sets it to 0 for a new voucher; loadVoucher
     * and setVoucherNo fill it.
     */
    private long voucherNumber;
    /**
     * When true, submitVoucher sends a modify action with voucherId and voucherRef and skips the
     * preview step, and the date field is locked.
     */
    private boolean modifyMode;
    final String HEADER_MESSAGE = "Payment Voucher";
    /**
     * Type of the latest allocation reply, "P" or "PM" in this panel, and null until the first
     * reply arrives. addRow sets it to "" after a row is stored, so a later bill choice fills the
     * amount field again.
     */
    String messageType = null;
    /**
     * Helper taken from getMenuState. The panel uses it for the date window checks, amount
     * parsing, balance colours and text, and agent names.
     */
    com.as.client.asui.common.ValueFormatter numberParser;
    /**
     * The voucher last built, previewed, sent or loaded. printVoucher, getVoucher, confirmSubmit
     * and the id and number setters read it; resetForm clears it.
     */
    private com.as.common.messages.VoucherMessage voucher = null;
    private FieldValidator helper = new FieldValidator();

    /**
     * Reference number passed with modify requests. It is set through setVoucherRef and reset to 0
     * by resetForm.
     */
    private long voucherRef = 0;

    private JButton btnCancel;
    private JButton btnDelete;
    private JButton btnSubmit;
    private JButton btnAdd;

    /**
     * Lookup for the paying ledger, filled with cash and bank accounts. selectedLedger reads its
     * selection, and all cheque rules depend on whether that ledger is a cash ledger.
     */
    com.as.client.asui.common.LookupField byAccountCombo;
    JCheckBox chkNarration;
    JCheckBox chkVoucherNo;
    /**
     * Lookup holding the bill labels from loadAllocations, followed by "Advance" and "Auto
     * Adjust". Its selected index doubles as an index into allocations.
     */
    com.as.client.asui.common.LookupField invoiceCombo;
    private JLabel lblDate;
    private JLabel lblToMode;
    private JLabel lblVoucherNo;
    private JLabel lblByNarration;
    private JLabel lblToAmount;
    private JLabel lblToCheque;
    private JLabel lblToNarration;
    private JLabel lblAllocation;
    private JPanel topPanel;
    private JPanel tablePanel;
    private JScrollPane scrollPane;
    private JSeparator separator;
    private JTextArea descriptionArea;
    private JLabel lblDescription;
    private JLabel lblVoucherAmount;
    private JLabel lblVoucherName;
    DataTablePanel rowsPanel;
    OrderTable rowTable;
    /**
     * Lookup for the party paid by the current row. Selecting a value runs onLedgerSelected, which
     * may swap in the party's agent.
     */
    com.as.client.asui.common.LookupField toAccountCombo;
    JTextField byCurrentBalanceField;
    JTextField byDescriptionField;
    private com.as.client.asui.common.DateField dateField;
    JTextField toAmountField;
    JTextField toChequeNoField;
    private JTextField toCurrentBalanceField;
    private JTextField toNarrationField;

    /**
     * Dispatches popup menu commands from the recent-entries table by the item's text, ignoring
     * case. Each branch works on the first of the table's selected entries and sends a
     * PrintRequest through the context, with a flag for the wanted action. Only Print handles
     * several selected entries.
     */
    private final ActionListener menuListener = event -> {
        if (event.getSource() instanceof JMenuItem) {
            JMenuItem source = (JMenuItem) event.getSource();
            if (source.getText().equalsIgnoreCase("Modify")) {
                try {
                    // A negative selected row means nothing is selected in the recent-entries
                    // table. This is checked before the selected entries are read.
                    if (rowTable.getSelectedRow() < 0) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select a row first");
                    } else {
                        com.as.common.DataRecord entry = (com.as.common.DataRecord) ClientUtils.cloneVector(rowTable.getSelectedEntries()).elementAt(0);
                        // EditPermissions decides per entry. When it refuses, nothing is shown
                        // here and no request goes out.
                        if (EditPermissions.canModify(entry)) {
                            com.as.common.messages.PrintRequest pr = new com.as.common.messages.PrintRequest();
                            pr.setDate(AppHelper.toSqlDate(entry.getDate()));
                            pr.setVoucherNo(entry.getVoucherNo());
                            pr.setVoucherType(entry.getVoucherType());
                            pr.setSeries(entry.getSeries());
                            // Vouchers of type "F" or "O" are routed to the "JW" module; every
                            // other type leaves the module name unset.
                            if(entry.getVoucherType().equals("F") || entry.getVoucherType().equals("O"))
                              pr.setModuleName("JW");
                            pr.setModifyRequest(true);
                            context.submitRequest(pr);
                        }
                    }
                } catch (Exception ex) {
                }
            } else if (source.getText().equalsIgnoreCase("Duplicate")) {
                if (rowTable.getSelectedRow() >= 0) {
                    com.as.common.DataRecord entry = (com.as.common.DataRecord) ClientUtils.cloneVector(rowTable.getSelectedEntries()).elementAt(0);
                    com.as.common.messages.PrintRequest pr = new com.as.common.messages.PrintRequest();
                    // Entries with no description, or whose description starts with "Opening", are
                    // ignored without a message, and no duplicate request is sent.
                    if (entry.getDescription() == null || entry.getDescription().trim().startsWith("Opening")) {
                        return;
                    }
                    pr.setDate(AppHelper.toSqlDate(entry.getDate()));
                    pr.setVoucherNo(entry.getVoucherNo());
                    pr.setVoucherType(entry.getVoucherType());
                    pr.setSeries(entry.getSeries());
                    pr.setDuplicateRequest(true);
                    context.submitRequest(pr);
                } else {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select a row first");
                }
            } else if (source.getText().equalsIgnoreCase("Modify Date")) {
                if (rowTable.getSelectedRow() >= 0) {
                    com.as.common.DataRecord entry = (com.as.common.DataRecord) ClientUtils.cloneVector(rowTable.getSelectedEntries()).elementAt(0);
                    if (EditPermissions.canModify(entry)) {
                        // Types starting with "S" or "I" get a message instead of the date dialog,
                        // and so do types "F" and "O".
                        if ((entry).getVoucherType().startsWith("S") || entry.getVoucherType().startsWith("I")) {
                            MessageDialogs.showInfo(window, "Date cannot be changed for selected Invoice entry");
                        } else if (entry.getVoucherType().trim().equals("F")){
                            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Modification of date for Jobwork Voucher not avialable");
                        }  else if (entry.getVoucherType().trim().equals("O")){
                            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Modification of date for Outsource Voucher not avialable");
                        } else {
                            // A date can be changed only on the last voucher of its base type for
                            // that day. Example: the selected entry is number 5 and another saved
                            // entry on the same date with the same base type is number 7, so the
                            // loop stops with "Not the Last Voucher." A later entry whose type
                            // contains "R" counts only when its type also contains "A" and it has
                            // the same ledger as the selected entry.
                            for (int i = 0; i < savedEntries.size(); i++) {
                              if(((com.as.common.DataRecord) savedEntries.elementAt(i)).getDate().equals(entry.getDate())) {
                                  String source_1 = VoucherTypes.getInstance().getBaseType(entry.getVoucherType());
                                  String dest_1 = VoucherTypes.getInstance().getBaseType(((com.as.common.DataRecord) savedEntries.elementAt(i)).getVoucherType());
                                  if(source_1.equals(dest_1) && entry.getVoucherNo() < ((com.as.common.DataRecord) savedEntries.elementAt(i)).getVoucherNo()) {
                                      if(!(savedEntries.elementAt(i)).getVoucherType().contains("R") || ((savedEntries.elementAt(i)).getVoucherType().contains("A") && entry.getLedgerId() == savedEntries.elementAt(i).getLedgerId()))
                                      {
                                          MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Not the Last Voucher.");
                                          return;
                                      }
                                      
                                  }
                              }
                            }
                            ModifyDateDialog moddate = context.getHandler().getDateDialog(true);
                            moddate.setPanelName("Modify_Date_Panel");
                            // The dialog gets the savedEntries element at the table's selected row
                            // index, not the entry read above, so the table's row order has to
                            // match savedEntries.
                            moddate.setEntry((com.as.common.DataRecord)savedEntries.elementAt(rowTable.getSelectedRow()));
                            moddate.setDate(entry.getDate());
                            moddate.setLocation(ClientUtils.centerInScreen(moddate.getSize()));
                            moddate.setTitle("Date Dialog");
                            moddate.setVisible(true);
                        }
                    }
                } else {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select a row first");
                }
            } else if (source.getText().equalsIgnoreCase("Delete")) {
                if (rowTable.getSelectedRow() >= 0) {
                    com.as.common.DataRecord entry = (com.as.common.DataRecord) ClientUtils.cloneVector(rowTable.getSelectedEntries()).elementAt(0);
                    if (EditPermissions.canDelete(entry)) {
                          
                        // Cash and bank ledgers have separate date windows. When numberParser
                        // refuses the entry's date, the delete stops here.
                        if(!UnitConverter.getInstance().isCashLedger(entry.getLedgerId()))
                        {
                            if(!numberParser.isBankDateAllowed(entry.getDate()))
                                return;
                        }
                        else
                        {
                            if(!numberParser.isCashDateAllowed(entry.getDate()))
                                return;
                        }
                        // Users whose access level is not "A" may delete only on dates that
                        // canDeleteOn accepts.
                        if (!ClientDataCache.getInstance().getAccessLevel().trim().equals("A") && !UnitConverter.getInstance().canDeleteOn(entry.getDate())){
                            MessageDialogs.showInfo(window, "Deletion action not available for this user.");
                            return;
                        }
                        // Types "G" and "I" skip the last-voucher check. Other types follow the
                        // same rule as the date change: a later voucher number of the same base
                        // type on the same day blocks the delete.
                        if(!entry.getVoucherType().trim().equals("G") && !entry.getVoucherType().trim().equals("I"))
                        {
                            for (int i = 0; i <= savedEntries.size() - 1; i++) {
                                com.as.common.DataRecord entry2 = (com.as.common.DataRecord) savedEntries.elementAt(i);
                                if (entry2.getDate().equals(entry.getDate())) {
                                    String source_1 = VoucherTypes.getInstance().getBaseType(entry.getVoucherType());
                                    String dest_1 = VoucherTypes.getInstance().getBaseType(entry2.getVoucherType());
                                    if (source_1.equals(dest_1) && entry2.getVoucherNo() > entry.getVoucherNo()) {
                                        if(!entry2.getVoucherType().contains("R") || (entry2.getVoucherType().contains("A") && entry.getLedgerId() == entry2.getLedgerId()))
                                        {
                                            MessageDialogs.showInfo(window, "Selected entry cannot be deleted");
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                        String voucherType = entry.getVoucherType();
                        // A "Yes" answer still sends nothing for type "I" entries.
                        if (MessageDialogs.confirm(window, "Are you sure  to delete this entry ",
                                "Delete") == JOptionPane.YES_OPTION && !voucherType.trim().equals("I")) {
                            com.as.common.messages.PrintRequest pr = new com.as.common.messages.PrintRequest();
                            pr.setDate(AppHelper.toSqlDate(entry.getDate()));
                            pr.setVoucherNo(entry.getVoucherNo());
                            pr.setVoucherType(voucherType);
                            // After trimming, the series is sent only for types starting with "P",
                            // and the ledger id only for types starting with "R".
                            if (pr.getVoucherType().trim().startsWith("P")) {
                                pr.setSeries(entry.getSeries());
                            }
                            if(pr.getVoucherType().trim().startsWith("R"))
                                pr.setLedgerId(entry.getLedgerId());
                            pr.setConfirmed(true);
                            pr.setDeletionRequest(true);
                            pr.setFy_from_date(pr.getDate());
                            pr.setMsg_key("DELETE_VOU_PAYMENT");
                            // The canDeleteOn result for the entry's date goes along as the second
                            // argument.
                            context.submitDeletion(pr, UnitConverter.getInstance().canDeleteOn(entry.getDate()));
                        }
                    }
                } else {
                    MessageDialogs.showError(window, "Please select a row first.");
                }
            } else if (source.getText().equalsIgnoreCase("Print")) {
                Vector<Object> entries = rowTable.getSelectedEntries();
                Vector<com.as.common.messages.PrintRequest> vc = new Vector<>();
                long vk = 0;
                // Consecutive selected entries with the same voucher id collapse into one request,
                // because each id is compared only with the previous entry's id. Example: ids 10,
                // 10, 12, 10 give three requests, for 10, 12 and 10.
                for (int i = 0; i < entries.size(); i++) {
                    com.as.common.messages.PrintRequest pr = new com.as.common.messages.PrintRequest();
                    com.as.common.DataRecord entry = (com.as.common.DataRecord) entries.elementAt(i);
                    pr.setDate(AppHelper.toSqlDate(entry.getDate()));
                    // A subtype of "SR" replaces the entry's voucher type in the print request.
                    if(entry.getSubType().trim().equals("SR"))
                        pr.setVoucherType("SR");
                    else
                        pr.setVoucherType(entry.getVoucherType());
                    pr.setVoucherNo(entry.getVoucherNo());
                    pr.setSeries(entry.getSeries());
                    if(vk != entry.getVoucherId())
                    {
                        vk = entry.getVoucherId();
                        vc.add(pr);
                    }
                }
                // All collected requests go out together in one message keyed "VOUCHER_FOR_PRINT".
                com.as.common.messages.MultiFlagRequest mfr = new com.as.common.messages.MultiFlagRequest();
                mfr.setItems(vc);
                mfr.setKey("VOUCHER_FOR_PRINT");
                mfr.setPrintRequest(true);
                context.submitPrintRequest(mfr);
            }
        }
    };
    /**
     * Adds the entry typed in the top fields as a debit row, or writes it back over the selected
     * row when the button reads "Modify". Choosing "Auto Adjust" sends the amount to
     * allocateAmount so it can be split across open bills.
     */
    final void addRow()
    {
        BillAllocation allo = null;
        // Only a real bill entry picks an allocation. "Advance", "Auto Adjust" and empty text
        // leave allo null, and the row then has purchase id 0 and no bill type.
        if (invoiceCombo.getText().length() > 0 && !invoiceCombo.getText().equals("Advance") && !invoiceCombo.getText().equals("Auto Adjust")) {
            // The combo's selected index goes straight into allocations. This works because
            // loadAllocations adds the bill labels first and in the same order as the bills;
            // "Advance" and "Auto Adjust" sit after the last bill and are filtered out just above.
            allo = allocations.get(invoiceCombo.getSelectedIndex());
        }
        LedgerAccount ledgerAccount = (LedgerAccount) toAccountCombo.getSelectedValue();
        // When the combo has no selected value, the typed name is looked up directly. The lookup
        // result is cast and used without a null check.
        if (ledgerAccount == null) {
            PartyAccount tmp = (PartyAccount) context.lookup(toAccountCombo.getText(), 7);
            ledgerAccount = context.getLedger(tmp.getLedgerId());
        }
        // The sign is dropped, so "-250" is taken as 250. Every row in this voucher is a debit.
        BigDecimal toAmount = com.as.client.asui.common.ValueFormatter.parseAmount(toAmountField.getText().trim()).abs();
        // compareTo ignores scale, so "0", "0.0" and "0.00" are all refused here.
        if (toAmount.compareTo(new BigDecimal("0.00")) == 0) {
            MessageDialogs.showError(this, "The Value of Amount Cannot Be Zero");
            toAmountField.selectAll();
            toAmountField.requestFocus();
            return;
        }
        // This check runs before both the auto adjust path and the normal path. When it fails,
        // nothing is added and the typed values stay in the fields.
        if (UnitConverter.getInstance().isExcessAmount(ledgerAccount, toAmount, true))
        {
          MessageDialogs.showError(window, "Excess amount entered for " + ledgerAccount.getName());
          return;
        } 
        else if (invoiceCombo.getText().length() > 0 && invoiceCombo.getText().equals("Auto Adjust")) 
        {
            allocateAmount(toAmount);
        } 
        else 
        {
            BigDecimal balance = ledgerAccount.getBalance();
            // A warning only. An amount bigger than a credit balance is still added after this
            // message.
            if (com.as.client.asui.common.ValueFormatter.compareAmounts(toAmount, AdcNumberFormatter.getDefault().setAmount(balance).abs()) == 1 && ledgerAccount.getBalanceType().equals("C")) {
                MessageDialogs.showInfo(this, "Excess amount eneterd");
            }
            // Cheque numbers have to be unique across rows when paying from a non-cash ledger.
            // While editing, the row under edit is allowed to keep its own number.
            if (isChequeMode()) {
                for (int i = 0; i < rows.size(); i++) {
                    VoucherParty party = rows.elementAt(i);
                    if (!toChequeNoField.getText().trim().isEmpty() && (StringUtils.compareText(party.getChequeNo(), toChequeNoField.getText(), true)) == 0) {
                        if (btnAdd.getText().trim().equals("Add") || i != rowsPanel.getSelectedRow()) {
                            MessageDialogs.showError(this, "Duplicate Cheque Number.");
                            return;
                        }
                    }
                }
            }
            // In edit mode the row object already in rows is changed in place. The setters below
            // then update the grid row directly, and no new row is added.
            VoucherParty party;
            if (btnAdd.getText().trim().equals("Add")) {
                party = new VoucherParty();
            } else {
                // Uses the grid selection that tableMouseClickedAction left on the row it loaded
                // into the fields.
                party = rows.elementAt(rowsPanel.getSelectedRow());
            }
            party.setEntryType("D");
            party.setNarration(toNarrationField.getText());
            party.setAccountName(ledgerAccount.getName());
            party.setAmount(AdcNumberFormatter.getDefault().setAmount(toAmount));
            // The invoice number holds the whole combo label, such as "[ billDate ]
            // billType-billNo [amount]", not the bare bill number. printVoucher converts it back
            // before printing.
            party.setInvoiceNo(invoiceCombo.getText());
            party.setAdvance(invoiceCombo.getText().equals("Advance"));
            // These zeroing calls for an advance are followed by setPurchaseId from allo, which is
            // null for "Advance", so the purchase id stays 0 either way.
            if (invoiceCombo.getText().equals("Advance")) {
                party.setBillId(0);
                party.setPurchaseId(0);
            }
            party.setPurchaseId(allo == null ? 0 : allo.billId);
            party.setBillType(allo == null ? null : allo.billType);
            party.setLedgerId(ledgerAccount.getId());
            party.setPartyType(UnitConverter.getInstance().getPartyType(ledgerAccount));
            // Blank cheque text becomes null, so the duplicate check and isChequeMissing treat the
            // row as having no cheque.
            party.setChequeNo(toChequeNoField.getText().trim().length() != 0 ? toChequeNoField.getText() : null);
            // Checked after the row is filled in but before it is stored. On failure a new row is
            // thrown away; an edited row has already been changed in place.
            if (UnitConverter.getInstance().isChequeMissing(party, selectedLedger(), "P")) {
                MessageDialogs.showError(this, "Cheque Number Mandatory");
                return;
            }
            // Only now is a new row stored; in edit mode the selected grid row is redrawn instead.
            if (btnAdd.getText().trim().equals("Add")) {
                rows.add(party);
            } else {
                rowsPanel.refreshSelectedRow();
            }
            rowsPanel.setRows(rows);
            rowsPanel.setEnabled(true);
            toAmountField.setText("0.00");
            btnAdd.setText("Add");
            btnDelete.setEnabled(true);
            // An empty messageType is not "PM", so after this a bill choice in
            // invoiceComboActionPerformed fills the amount field again.
            messageType = "";
        }
        // This reset also runs when the auto adjust path was taken, so the split rows show up in
        // the total and the entry fields are cleared.
        toAmountField.setText("0.00");
        // Clearing the items means the next party needs a fresh bill list, which only a reply to
        // loadAllocations or a choice of "Advance" puts back.
        invoiceCombo.setItems((ArrayList) null);
        toCurrentBalanceField.setText("");
        // Runs after rows has changed, so cheque numbers now used in a row drop out of the
        // suggestions.
        refreshChequeField();
        updateTotal();
        // With the narration box ticked, the narration and cheque number stay in place for the
        // next row.
        if (!chkNarration.isSelected()) {
            toNarrationField.setText("");
            toChequeNoField.setText("");
        }
        setSubmitEnabled(true);
        // Focus goes back to the party lookup so the next row can be typed straight away.
        toAccountCombo.textField.requestFocus();
    }
    /**
     * Builds the components, lays them out, wires the shortcuts Ctrl+S, Ctrl+W, Ctrl+F1 and
     * Ctrl+Y, and restores the saved check box states and the last invoice choice from the client
     * session.
     */
    public PaymentPanel(AppContext context, TopComponent parent) 
    {
        this.context = context;
        window = parent;
        numberParser = ClientDataCache.getInstance().getMenuState();
        dateField = new com.as.client.asui.common.DateField(ClientDataCache.getInstance().getFrame());
        dateField.setDateEditable(true);
        // The narration field and cheque field are each created twice in this constructor. Only
        // the later objects, made further down, get the listeners and the layout.
        accountList = ClientUtils.cloneVector(ClientDataCache.getInstance().getNarrations());
        toNarrationField = new AutoCompleteField(accountList);
        toChequeNoField = new AutoCompleteField(new Vector<>());
        topPanel = new JPanel();
        lblToMode = new JLabel();
        toAccountCombo = new com.as.client.asui.common.LookupField();
        toCurrentBalanceField = new JTextField();
        lblToAmount = new JLabel();
        lblToCheque = new JLabel();
        toAmountField = new JTextField();
        toChequeNoField = new AutoCompleteField(new Vector<String>());
        lblToNarration = new JLabel();
        toNarrationField = new AutoCompleteField(ClientDataCache.getInstance().getNarrations());
        btnAdd = new JButton();
        separator = new JSeparator();
        lblAllocation = new JLabel();
        byAccountCombo = new com.as.client.asui.common.LookupField();
        byDescriptionField = new JTextField();
        byCurrentBalanceField = new JTextField();
        invoiceCombo = new com.as.client.asui.common.LookupField();
        lblByNarration = new JLabel();
        // This replaces the date field built above with the main frame. The layout and the focus
        // map use this second object.
        dateField = new com.as.client.asui.common.DateField();
        lblDescription = new JLabel();
        lblVoucherNo = new JLabel();
        lblDate = new JLabel();
        chkNarration = new JCheckBox();
        chkVoucherNo = new JCheckBox();
        scrollPane = new JScrollPane();
        descriptionArea = new JTextArea();
        tablePanel = new JPanel();
        rowsPanel = new DataTablePanel();
        lblVoucherName = new JLabel();
        rowTable = new OrderTable();
        lblVoucherAmount = new JLabel();

        btnCancel = new JButton();
        btnSubmit = new JButton();
        btnDelete = new JButton();
        setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.border.title"),
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, 
                new Font("Tahoma",1,14), new Color(0, 0, 153)));
        
        // As a focus cycle root, Tab and Shift+Tab stay inside the top panel. The order inside it
        // comes from the FocusPolicy set near the end of the constructor.
        topPanel.setFocusCycleRoot(true);
        lblToMode.setFont(new Font("Tahoma",1,11));
        lblToMode.setText(NbBundle.getMessage(PaymentPanel.class,"Fin_Payment.jLabel2.text"));
        
        // Choosing a party runs toAccountComboActionPerformed, which fills the balance, the
        // description and the bill list through onLedgerSelected.
        toAccountCombo.addSelectionListener(this::toAccountComboActionPerformed);
        toCurrentBalanceField.setEditable(false);
        toCurrentBalanceField.setHorizontalAlignment(JTextField.RIGHT);
        toCurrentBalanceField.setText(NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.txtToCurrnbal.text"));
        lblToAmount.setText(NbBundle.getMessage(PaymentPanel.class, 
                "Fin_Payment.jLabel5.text"));
        lblToCheque.setText(NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.jLabel6.text"));
        toAmountField.setHorizontalAlignment(JTextField.RIGHT);
        toAmountField.setText(NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.txtToAmount.text"));
        // Entering the amount field selects all of its text, so a new value replaces the old one.
        // Leaving it reformats the text and refreshes the amount in words.
        toAmountField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                toAmountFieldFocusGained(evt);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                toAmountFieldFocusLost(evt);
            }
        });
        // The amount in words is redrawn on every key release, so it follows the text while it is
        // typed.
        toAmountField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent evt) {
                updateAmountWords();
            }
        });
        toChequeNoField.setText(NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.txtToChequeNo.text"));
        
        toChequeNoField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                ColorPalette.highlight(toChequeNoField, false);
            }

            @Override
            public void focusLost(FocusEvent evt) {
                ColorPalette.unhighlight(toChequeNoField, false);
            }
        });
        lblToNarration.setText(NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.jLabel8.text"));
        toNarrationField.setText(NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.txtToNarration.text"));
        
        toNarrationField.addFocusListener(new NarrationFocusListener(this));
        btnAdd.setText(NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.btnToAdd.text"));
        
        // The Add button and the Ctrl+F1 shortcut both end in addRow, which also stores the edit
        // when a row is being modified.
        btnAdd.addActionListener(evt -> addRow());
        lblAllocation.setFont(new Font("Tahoma",1,11));
        lblAllocation.setText(NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.jLabel9.text"));
        
        // Choosing the paying ledger runs byAccountComboActionPerformed, which resets the cheque
        // book and shows the ledger's balance.
        byAccountCombo.addSelectionListener(this::byAccountComboActionPerformed);
        byDescriptionField.setEditable(false);
        byDescriptionField.setText(NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.txtByDesc.text"));
        byCurrentBalanceField.setEditable(false);
        byCurrentBalanceField.setHorizontalAlignment(JTextField.RIGHT);
        byCurrentBalanceField.setText(NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.txtByCurrBal.text"));
        
        // Choosing an invoice entry runs invoiceComboActionPerformed. That method may fill the
        // amount and saves an "Advance" or "Auto Adjust" choice.
        invoiceCombo.addSelectionListener(this::invoiceComboActionPerformed);
        lblByNarration.setHorizontalAlignment(SwingConstants.RIGHT);
        lblByNarration.setText(NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.jLabel1.text"));
        lblDescription.setFont(new Font("Tahoma",1,11));
        lblDescription.setHorizontalAlignment(SwingConstants.CENTER);
        lblDescription.setText(NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.lblDesc.text"));
        lblVoucherNo.setFont(new Font("Tahoma",1,11));
        lblVoucherNo.setText(NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.jLabel3.text"));
        lblDate.setFont(new Font("Tahoma",1,11));
        lblDate.setText(NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.jLabel4.text"));
        chkNarration.setText(NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.chkNarration.text"));
        
        // Each check box writes its state to the payment settings at once, and the constructor
        // reads both states back at the end.
        chkNarration.addActionListener(this::chkNarrationActionPerformed);
        chkVoucherNo.setText(NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.chkVNo.text"));
        
        chkVoucherNo.addActionListener(this::chkVoucherNoActionPerformed);
        // The text area only displays the amount in words. It cannot be edited or focused, so Tab
        // skips it.
        descriptionArea.setEditable(false);
        descriptionArea.setBackground(new Color(255, 255, 204));
        descriptionArea.setColumns(20);
        descriptionArea.setFont(new Font("Arial Unicode MS",1,12));
        descriptionArea.setLineWrap(true);
        descriptionArea.setRows(4);
        descriptionArea.setText(NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.jTextArea1.text"));
        descriptionArea.setWrapStyleWord(true);
        descriptionArea.setEnabled(false);
        descriptionArea.setFocusable(false);
        scrollPane.setViewportView(descriptionArea);

        // GroupLayout needs each component in both the horizontal and the vertical group. A
        // component added to only one of them makes layout fail, so any change here has to be made
        // in both groups.
        GroupLayout topPanelLayout = new GroupLayout(topPanel);
        topPanel.setLayout(topPanelLayout);
        topPanelLayout.setHorizontalGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(topPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 239,
                GroupLayout.PREFERRED_SIZE)
                .addGroup(GroupLayout.Alignment.LEADING, 
                topPanelLayout.createSequentialGroup().addComponent(lblByNarration, GroupLayout.PREFERRED_SIZE, 37, 
                GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(dateField, GroupLayout.PREFERRED_SIZE, -1, 
                GroupLayout.PREFERRED_SIZE)).addComponent(lblToAmount, GroupLayout.Alignment.LEADING) 
                .addComponent(lblToNarration, GroupLayout.Alignment.LEADING) 
                .addGroup(GroupLayout.Alignment.LEADING, 
                 topPanelLayout.createSequentialGroup()
                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(toAmountField).addComponent(toCurrentBalanceField, 
                GroupLayout.DEFAULT_SIZE, 97, Short.MAX_VALUE)) .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED) 
                .addComponent(toChequeNoField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE))
                .addGroup(GroupLayout.Alignment.LEADING, 
                topPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false) 
                .addComponent(separator, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 231, 
                Short.MAX_VALUE) .addComponent(byAccountCombo, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 
                GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE) .addGroup(GroupLayout.Alignment.LEADING, 
                topPanelLayout.createSequentialGroup().addComponent(lblAllocation)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, 
                Short.MAX_VALUE) .addComponent(lblDate))) 
                .addGroup(GroupLayout.Alignment.LEADING, 
                topPanelLayout.createSequentialGroup() .addComponent(byCurrentBalanceField, GroupLayout.PREFERRED_SIZE, 86, 
                GroupLayout.PREFERRED_SIZE) .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED) 
                .addComponent(byDescriptionField, GroupLayout.PREFERRED_SIZE, 130, GroupLayout.PREFERRED_SIZE)) 
                .addGroup(GroupLayout.Alignment.LEADING, topPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false) 
                .addGroup(GroupLayout.Alignment.LEADING, topPanelLayout.createSequentialGroup() 
                .addComponent(chkNarration) .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, 
                Short.MAX_VALUE) .addComponent(chkVoucherNo)) .addGroup(GroupLayout.Alignment.LEADING, 
                topPanelLayout.createSequentialGroup() .addComponent(toNarrationField, GroupLayout.PREFERRED_SIZE, 168, 
                GroupLayout.PREFERRED_SIZE) .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED) 
                .addComponent(btnAdd, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE))) 
                .addGroup(GroupLayout.Alignment.LEADING, 
                 topPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false) 
                .addGroup(GroupLayout.Alignment.LEADING, topPanelLayout.createSequentialGroup() 
                .addComponent(lblToMode) .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, 
                Short.MAX_VALUE) .addComponent(lblVoucherNo)) .addComponent(toAccountCombo, GroupLayout.Alignment.LEADING, 
                GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE) 
                .addGroup(GroupLayout.Alignment.LEADING, topPanelLayout.createSequentialGroup() 
                .addGap(110, 110, 110) .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lblToCheque, GroupLayout.PREFERRED_SIZE, 117, GroupLayout.PREFERRED_SIZE) .addComponent(invoiceCombo, 
                GroupLayout.PREFERRED_SIZE, 129, GroupLayout.PREFERRED_SIZE))) 
                .addComponent(lblDescription, GroupLayout.Alignment.LEADING, 
                GroupLayout.PREFERRED_SIZE, 224, GroupLayout.PREFERRED_SIZE))) 
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))); 
        topPanelLayout.setVerticalGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(topPanelLayout.createSequentialGroup().addContainerGap() 
                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(lblByNarration) 
                .addComponent(dateField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addGap(11, 11, 11) 
                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE) 
                .addComponent(lblToMode) 
                .addComponent(lblVoucherNo)) 
                .addGap(10, 10, 10) 
                .addComponent(toAccountCombo, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lblDescription)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED) 
                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invoiceCombo, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE) 
                .addComponent(toCurrentBalanceField, GroupLayout.PREFERRED_SIZE, -1,
                GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED) 
                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(lblToAmount) 
                .addComponent(lblToCheque))
                .addGap(0, 0, 0)
                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(toAmountField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addComponent(toChequeNoField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)) 
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(lblToNarration)
                .addGap(0, 0, 0)
                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(toNarrationField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE) 
                .addComponent(btnAdd))
                .addGap(4, 4, 4) 
                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(chkNarration, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(chkVoucherNo, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE) 
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(separator, GroupLayout.PREFERRED_SIZE, 7, GroupLayout.PREFERRED_SIZE)
                .addGap(10, 10, 10) 
                .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(lblAllocation) 
                .addComponent(lblDate))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED) 
                .addComponent(byAccountCombo, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(topPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE) 
                .addComponent(byCurrentBalanceField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE) 
                .addComponent(byDescriptionField, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE))
                .addContainerGap())
        );
        
        // The entry grid is placed at a preferred height of 370, with a gap below it that takes up
        // any extra space.
        GroupLayout tablePanelLayout = new GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        tablePanelLayout.setHorizontalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING) .addComponent(rowsPanel, GroupLayout.DEFAULT_SIZE, 334, Short.MAX_VALUE) );
        tablePanelLayout.setVerticalGroup(
            tablePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING) 
            .addGroup(tablePanelLayout.createSequentialGroup() 
            .addComponent(rowsPanel, GroupLayout.PREFERRED_SIZE, 370, GroupLayout.PREFERRED_SIZE) 
            .addGap(0, 0, Short.MAX_VALUE)));
        
        // Both labels are opaque so that their background colour shows. lblVoucherName is the
        // header that setModifyMode extends with the voucher id.
        lblVoucherName.setBackground(new Color(255, 204, 204));
        lblVoucherName.setFont(new Font("Tahoma", 1, 12));
        lblVoucherName.setHorizontalAlignment(SwingConstants.CENTER);
        lblVoucherName.setText(NbBundle.getMessage(PaymentPanel.class, "Fin_Payment.lblVoucherName.text"));
        lblVoucherName.setOpaque(true);
        lblVoucherAmount.setBackground(new Color(255, 204, 204));
        lblVoucherAmount.setFont(new Font("Tahoma", 1, 12));
        lblVoucherAmount.setHorizontalAlignment(SwingConstants.CENTER);
        lblVoucherAmount.setText(NbBundle.getMessage(PaymentPanel.class, "Fin_Payment.lblVouAmount.text"));
        lblVoucherAmount.setHorizontalTextPosition(SwingConstants.CENTER);
        lblVoucherAmount.setOpaque(true);

        btnCancel.setText(NbBundle.getMessage(PaymentPanel.class, "Fin_Payment.btnCancel.text"));
        // Cancel only asks for confirmation and closes the window; it does not clear the form.
        btnCancel.addActionListener(evt -> cancelForm());

        btnSubmit.setText(NbBundle.getMessage(PaymentPanel.class, "Fin_Payment.btnSubmit.text"));
        btnSubmit.addActionListener(evt -> submitVoucher());

        btnDelete.setText(NbBundle.getMessage(PaymentPanel.class,
                "Fin_Payment.btnDelete.text"));
        btnDelete.addActionListener(evt -> deleteRow());

        // The top entry panel sits on the left, with the buttons, header and grid beside it. The
        // recent-entries table and the total label run across the bottom.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);

        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING) 
            .addGroup(layout.createSequentialGroup() 
               .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING) 
               .addGroup(layout.createSequentialGroup() 
                   .addComponent(topPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE) 
                   .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING) 
                   .addGroup(layout.createSequentialGroup() 
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED) 
                        .addComponent(btnDelete) 
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE) 
                        .addComponent(btnSubmit) 
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED) 
                        .addComponent(btnCancel, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)) 
                    .addGroup(layout.createSequentialGroup() 
                        .addGap(6, 6, 6) 
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING) 
                        .addComponent(lblVoucherName, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 
                        GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE) 
                        .addComponent(tablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))))) 
                .addComponent(rowTable, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE) 
                .addComponent(lblVoucherAmount, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)) 
          .addContainerGap()));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING) 
            .addGroup(layout.createSequentialGroup() 
               .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false) 
               .addGroup(layout.createSequentialGroup() 
                    .addComponent(topPanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE) 
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)) 
                .addGroup(layout.createSequentialGroup() 
                   .addComponent(lblVoucherName, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE) .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED) 
                   .addComponent(tablePanel, GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE) 
                   .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE) 
                   .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE) 
                   .addComponent(btnDelete) 
                   .addComponent(btnCancel) 
                   .addComponent(btnSubmit)) .addGap(14, 14, 14))) 
                   .addComponent(lblVoucherAmount, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE) .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED) 
                   .addComponent(rowTable, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE)));
        
        // These first lists are broad: all accounts for the party and cash and bank accounts for
        // the paying ledger. refreshAccountLookups later narrows the party list with the "P"
        // filter.
        toAccountCombo.setSuggestions(com.as.client.asui.common.AccountListProvider.getInstance().buildSuggestions(com.as.client.asui.common.AppCache2.getInstance().getAllAccounts()));
        byAccountCombo.setSuggestions(com.as.client.asui.common.AccountListProvider.getInstance().buildSuggestions(com.as.client.asui.common.AppCache2.getInstance().getCashBankAccounts()));
        byAccountCombo.setMaxRows(15);
        toAccountCombo.setMaxRows(16);
        toAmountField.setText("0.00");
        byDescriptionField.setEditable(false);
        toCurrentBalanceField.setEditable(false);
        // The cheque field stays read-only until refreshChequeField finds a non-cash paying
        // ledger.
        toChequeNoField.setEditable(false);
        byCurrentBalanceField.setEditable(false);
        // rows has to exist before setRows and before any table callback, because all of them read
        // it without creating it.
        rows = new Vector<>();
        // The panel is the grid's model, so column names, values, edits, clicks and paste all come
        // back to methods of this class.
        rowsPanel.setHandler((ReportTableModel) this);
        rowsPanel.setPasteHandler((PasteHandler) this);
        rowsPanel.setRows(rows);
        rowTable.addTableListener(new SavedEntriesListener(this));
        // Recent saved entries are shared through DataStore under "payment_entries", so they
        // survive the panel being rebuilt.
        savedEntries = (Vector<com.as.common.DataRecord>) ClientDataCache.getInstance().get("payment_entries");
        if (savedEntries == null) {
            savedEntries = new Vector<>();
        }
        rowTable.setEntries(savedEntries);
        // Key names map components into the focus order. A repeated put only replaces the same
        // value.
        Hashtable<String, Component> cHashtable = new Hashtable<>();
        cHashtable.put("txtDate", dateField.dateText);
        cHashtable.put("byAccountNameCompletionUI", byAccountCombo.textField);
        cHashtable.put("toAccountNameCompletionUI", toAccountCombo.textField);
        cHashtable.put("comboInvoiceNo", invoiceCombo.textField);
        cHashtable.put("txtToChequeNo", toChequeNoField);
        cHashtable.put("txtToAmount", toAmountField);
        cHashtable.put("txtToNarration", toNarrationField);
        cHashtable.put("btnToAdd", btnAdd);
        cHashtable.put("toAccountNameCompletionUI", toAccountCombo.textField);
        cHashtable.put("btnSubmit", btnSubmit);
        
        cHashtable.put("txtDate", dateField.dateText);
        // initialize is called on the policy before it is installed on the top panel.
        FocusPolicy traversalPolicy = new FocusPolicy(cHashtable);
        traversalPolicy.initialize();
        topPanel.setFocusTraversalPolicy(traversalPolicy);
        
        // WHEN_IN_FOCUSED_WINDOW lets these shortcuts fire from any component in the window. Each
        // one first asks for focus on its button, then runs the same method as a click.
        KeyStroke submitTransactionKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener submitListener = (ActionEvent e) -> {
                btnSubmit.requestFocus();
                submitVoucher();
        };
        btnSubmit.registerKeyboardAction(submitListener,submitTransactionKeyStroke, 
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke cancelTransactionKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener cancelListener = (ActionEvent e) -> {
                btnCancel.requestFocus();
                cancelForm();
        };
        btnCancel.registerKeyboardAction(cancelListener,cancelTransactionKeyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke addKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F1, InputEvent.CTRL_MASK);
        ActionListener addRowListener = (ActionEvent e) -> {
                btnAdd.requestFocus();
                addRow();
        };
        btnAdd.registerKeyboardAction(addRowListener,addKeyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        KeyStroke deleteRowKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK);
        ActionListener deleteRowListener = (ActionEvent e) -> {
                btnDelete.requestFocus();
                deleteRow();
        };
        btnDelete.registerKeyboardAction(deleteRowListener,deleteRowKeyStroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        // The popup menu on the recent-entries table is wired through the registry, with
        // menuListener as the handler for its items.
        ToolbarRegistry.getInstance()
                .register(13, rowTable.getTable(), menuListener);
        UnitConverter.installKeyHandling(toAccountCombo.textField, true);
        UnitConverter.installKeyHandling(byAccountCombo.textField, true);
        UnitConverter.installKeyHandling(toAmountField, true);
        dateField.setDateEditable(true);
        dateField.requestFocus();
        // Setting each lookup's preferred size to its current value fixes it. The layout then
        // keeps that width even when the lookup's content changes later.
        invoiceCombo.setPreferredSize(invoiceCombo.getPreferredSize());
        toAccountCombo.setPreferredSize(toAccountCombo.getPreferredSize());
        byAccountCombo.setPreferredSize(byAccountCombo.getPreferredSize());
        // Restores the "keep narration" and "voucher number" check box states saved by their
        // action handlers.
        if(SettingsStore.getInstance().checkPaymentFlag("Payment")){
            chkNarration.setSelected(true);
        } else {
            chkNarration.setSelected(false);
        }
        if(SettingsStore.getInstance().checkPaymentFlag("PaymentVNo")){
            chkVoucherNo.setSelected(true);
        } else {
            chkVoucherNo.setSelected(false);
        }
        // Restores the last "Advance" or "Auto Adjust" choice saved by
        // invoiceComboActionPerformed. A null setting leaves the combo text as it is.
        String invAdjust;
        if((invAdjust = SettingsStore.getInstance().getStringsSetting("saveInvoiceInfo_Payment")) != null)
            invoiceCombo.setText(invAdjust);
    }

    /**
     * Clears the voucher being entered and leaves modify mode. The date goes back to today only
     * when the panel was in modify mode, so a new voucher keeps the date the user chose.
     */
    public final void resetForm() {
        // Cleared in place so rowsPanel keeps the same Vector.
        rows.clear();
        voucher = null;
        this.pendingId = 0;
        voucherNumber = 0;
        toAmountField.setText("0.00");
        updateAmountWords();
        // With rows now empty, the total in words shows zero.
        updateTotal();
        lblVoucherName.setText(HEADER_MESSAGE);
        btnAdd.setText("Add");
        dateField.setDateEditable(true);
        setSubmitEnabled(true);
        rowsPanel.setRows(rows);
        rowsPanel.setEnabled(true);
        // modifyMode is read here before setModifyMode(false) clears it, so these two steps cannot
        // change order.
        if(modifyMode)
         setDate(com.as.client.asui.common.ClientUtils.toDateOnly(new Date()));
        setModifyMode(false);
        voucherRef = 0;
        // With the party text emptied, onLedgerSelected resets the amount and the bill list and
        // then returns early at its empty-text check.
        toAccountCombo.setText("");
        // refreshChequeField works against the paying ledger, which resetForm leaves selected.
        refreshChequeField();
        onLedgerSelected();
        dateField.requestFocus();
    }

    /**
     * Removes the selected row from the entry grid and refreshes the total. Any failure is
     * reported as a message and never thrown.
     */
    final void deleteRow() {
        try {
            if (rowsPanel.getSelectedRow() >= 0) {
                // The row is removed from rows by its grid index, the grid is redrawn from that
                // Vector, and the total in words is refreshed.
                rows.remove(rowsPanel.getSelectedRow());
                rowsPanel.setRows(rows);
                updateTotal();
            } else {
                MessageDialogs.showError(this, "The delete operation cannot be performed.");
            }
            // The grid selection is reset on both paths, including when nothing was selected.
            rowsPanel.resetSelection(true);
        } catch (Exception ex) {
            ex.printStackTrace();
            MessageDialogs.showError(this, "The delete operation cannot be performed.");
        }
    }

    /**
     * Returns the account name of the first row whose ledger can no longer be found or fails to
     * load, or null when all rows resolve or the list is empty or null.
     */
    private String findMissingLedger(Vector files) {
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                VoucherParty party = (VoucherParty) files.elementAt(i);
                try {
                    // A null result and an exception both count as missing. The first such row
                    // stops the scan.
                    LedgerAccount account = context.getLedger(party.getLedgerId());
                    if (account == null) {
                        return party.getAccountName();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return party.getAccountName();
                }
            }
        }
        return null;
    }

    /**
     * Checks the paying ledger, the date window, cheque numbers and the total, then either shows a
     * preview (when confirm-before-save is on for a new voucher) or sends the voucher straight
     * away.
     */
    final void submitVoucher() {
        // validateSelection checks the paying ledger lookup first. selectedLedger below may still
        // clear it when the ledger is blocked.
        if (!FieldValidator.validateSelection((byAccountCombo), "Ledger")) {
            return;
        }
        LedgerAccount ledgerAccount = this.selectedLedger();
        if (ledgerAccount == null) {
            MessageDialogs.showError(this, "Enter a valid payment mode");
            byAccountCombo.requestFocus();
            return;
        }
        // Cash and bank ledgers have separate rules for which dates may be posted to.
        if(!UnitConverter.getInstance().isCashLedger(ledgerAccount.getId()))
        {
            if(!numberParser.isBankDateAllowed(dateField.getDate()))
                return;
        }
        else {
            if (!numberParser.isCashDateAllowed(dateField.getDate()))
                return;
        }
        // A fresh message is built on each submit; the fields below fill it.
        com.as.common.messages.VoucherMessage vm = new com.as.common.messages.VoucherMessage();
        // A ledger in group 14 or 46 is paid in mode "B"; any other ledger is paid in mode "C".
        if (!com.as.client.asui.common.ValueFormatter.isInGroup(ledgerAccount.getGroupId(), 14L)
                && !com.as.client.asui.common.ValueFormatter.isInGroup(ledgerAccount.getGroupId(), 46L)){
            vm.setPaymentMode("C");
        } else {
            vm.setPaymentMode("B");
        }
        // Every row has to pass the cheque rule for the paying ledger before the total is used.
        // The first failing row is named by its 1-based position.
        BigDecimal amount = BigDecimal.ZERO;
        for (int i = 0; i < rows.size(); i++) {
            VoucherParty party = (VoucherParty) rows.elementAt(i);
            if (UnitConverter.getInstance().isChequeMissing(party, ledgerAccount, "P")) {
                MessageDialogs.showError(this, "Cheque Number Mandatory \n Not entered at Row " + (i + 1));
                return;
            }
            // Null amounts count as zero, so a row with no amount does not break the total.
            amount = amount.add(com.as.client.asui.common.ValueFormatter.nullToZero(party.getAmount()));
        }
        // A total of exactly zero is refused. compareTo ignores scale, so 0 and 0.00 both match.
        BigDecimal zeroamt = new BigDecimal("0.00");
        if (amount.compareTo(zeroamt) == 0) {
            MessageDialogs.showError(this, "The Amount cannot be zero ");
            return;
        }
        Vector files = rows;
        String ledgerNotExistName = null;
        VoucherParty v = new VoucherParty();
        // Every row's ledger is looked up again, so a row whose ledger is gone since it was added
        // blocks the submit.
        if ((ledgerNotExistName = findMissingLedger(files)) != null) {
            MessageDialogs.showError(this,"Ledger "+ledgerNotExistName+" not exist. Please delete this entry from Voucher and Re-Enter it");
            return;
        }
        // A row still being edited blocks submit until it has been added back.
        if (btnAdd.getText().trim().equals("Modify")) {
            MessageDialogs.showInfo(this, "Please enter the modified values");
            btnAdd.requestFocus();
            return;
        }
        if (this.selectedLedger() == null) {
            MessageDialogs.showError(this, "Enter a valid payment mode");
            byAccountCombo.requestFocus();
            return;
        }
        // The rows Vector is handed to the message as its items.
        vm.setItems(rows);
        // Only the date part of the field value is sent.
        vm.setDate(com.as.client.asui.common.ClientUtils.toDateOnly(dateField.getDate()));
        vm.setVoucherType("P");
        vm.setLedgerId(ledgerAccount.getId());
        // Only the first entry of the cheque book map is used for the voucher.
        if (chequeBookEntries != null) {
            vm.setChequeBookId((chequeBookEntries.entrySet().iterator().next()).getKey());
        }
        // Limit checks are requested on a normal submit; confirmSubmit turns them off after the
        // preview is accepted.
        vm.setCheckLimits(true);
        // For a new voucher this is 0 after resetForm, unless setVoucherNo has filled it.
        vm.setVoucherNo(voucherNumber);
        // The formatted total travels in the old-name field of the message.
        vm.setOldName(AdcNumberFormatter.getDefault().setAmount(amount).toString());
        if (modifyMode) {
            // Modify requests carry the loaded voucher's id, action "M" and the reference set by
            // setVoucherRef.
            vm.setVoucherId(voucherId);
            vm.setAction("M");
            vm.setModifyRequest(true);
            vm.setReference(voucherRef);
            Fin_PaymentTopComponent.findInstance().setAddVoucherUpdate(true);
            // Modify limits are checked against the per-ledger totals gathered when the voucher
            // was loaded.
            if (UnitConverter.getInstance().exceedsModifyLimit(rows, invoiceTotals)) {
                MessageDialogs.showError(window, "Excess Amount Voucher Restricted for this User.");
                return;
            }
        } else {
            // New vouchers are checked against the user's create limit over all rows.
            if (UnitConverter.getInstance().exceedsCreateLimit(rows)) {
                MessageDialogs.showError(window, "Excess Amount Voucher Restricted for this User.");
                return;
            }
            Fin_PaymentTopComponent.findInstance().setAddCreateVoucher(true);
        }
        // With preview on, the voucher is kept and submit stays disabled until confirmSubmit is
        // called with the user's answer. The rows are cloned so the preview cannot change the
        // grid.
        if(ClientDataCache.getInstance().getCompanyInfo().getSettings().isConfirmBeforeSave() && !vm.isModifyRequest()) {
            voucher = vm;
            UnitConverter.getInstance().previewVoucher(vm, (Vector<VoucherParty>) rows.clone());
            btnSubmit.setEnabled(false);
        } else {
            vm.setItems(rows);
            submitWithAmount(amount, vm);
        }
        // The invoice choice is saved so that loadAllocations can pick "Advance" next time.
        if(invoiceCombo.getText().equals("Advance"))
        {
            Properties p = SettingsStore.getInstance().loadPaymentSettings();
            SettingsStore.getInstance().storePaymentSetting(p, "Advance", "InvAdjust");
        }
        else
        {
            if(invoiceCombo.getText().equals("Auto Adjust"))
            {
                Properties p = SettingsStore.getInstance().loadPaymentSettings();
                SettingsStore.getInstance().storePaymentSetting(p, "Auto Adjust", "InvAdjust");
            }
        }
    }

    final void cancelForm() {
        // Any answer other than Yes leaves the form as it is.
        if (MessageDialogs.confirm(window, "Do you want to close this Form ", "cancel") == JOptionPane.YES_OPTION) {
            window.close();
            return;
        }
    }

    final void updateAmountWords() {
        // The field text goes through numberParser before it is turned into words. The words
        // replace the description area text on each call.
        descriptionArea.setText(ValueFormatter.toWords(numberParser.toAmount(toAmountField.getText()),true, null));
    }

    /**
     * Sums every row amount and shows the total in words. A row with a null amount counts as zero.
     */
    private void updateTotal() {
        BigDecimal total = BigDecimal.ZERO;
        if (rows != null) {
            for (VoucherParty party : rows) {
                total = total.add(ValueFormatter.nullToZero(party.getAmount()));
            }
        }
        // The total is shown only in words in lblVoucherAmount; no figure is displayed.
        lblVoucherAmount.setText(ValueFormatter.toWords(total, true, null));
    }

    @Override
    public boolean showTotalForColumn(int col) {
        // Totals are shown only for the serial and debit columns.
        switch (col) {
            case 0:
            case 4:
                return true;
        }
        return false;
    }

    @Override
    public String[] getColumnNames() {
        // The nine names match the cases in getValueAt and the class array in getcolumnClass by
        // index. Only the first six are visible.
        return new String[]{"S.No", "Account Name", "Cheque No.", "Invoice No.", "Debit", "Narrration", "Ledger Id", "Debtor Creditor", "Purchase Id"};
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // The cheque column can be edited only while the paying ledger is not a cash ledger.
        // Amount and narration can always be edited.
        if (col == 2) {
            // Each call to selectedLedger can clear a blocked paying ledger as a side effect, so
            // asking whether a cell is editable may empty that lookup.
            if (selectedLedger() != null && !UnitConverter.getInstance().isCashLedger(selectedLedger()
                    .getId())) {
                return true;
            }
        } else if (col == 4 || col == 5) {
            return true;
        }
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        // The first six columns are shown; ledger id, party type and purchase id are kept hidden.
        return 6;
    }

    @Override
    public Class getcolumnClass(int i) {
        // Indexed by column, so this must line up with getColumnNames and getValueAt.
        final Class colsClasses[] = {SerialNumberCellRenderer.class, String.class, String.class,String.class,
            BigDecimal.class, String.class, Integer.class, String.class, Long.class};
        // Indexes 0 to 8 are valid; any other index throws ArrayIndexOutOfBoundsException.
        return colsClasses[i];
    }

    @Override
    public Object getValueAt(int row, int col) {
        // Rows outside the range give "" instead of throwing.
        if (row >= 0 && row < rows.size()) {
            VoucherParty party = (VoucherParty) rows.elementAt(row);
            switch (col) {
                case 0:
                    // Serial numbers are 1-based and computed from the position, so they renumber
                    // after a delete.
                    return row + 1;
                case 1:
                    return party.getAccountName();
                case 2:
                    return party.getChequeNo();
                case 3:
                    return party.getInvoiceNo();
                case 4:
                    return party.getAmount();
                case 5:
                    return party.getNarration();
                case 6:
                    return party.getLedgerId();
                case 7:
                    return party.getPartyType();
                case 8:
                    return party.getPurchaseId();
                default:
                    return "";
            }
        } else {
            return "";
        }
    }

    @Override
    public void tableMouseClickedAction(MouseEvent evt) {
        // Only a left double click loads a row, and only when no other row is already being
        // edited.
        if (evt.getClickCount() != 2 || evt.getButton() != MouseEvent.BUTTON1) {
            return;
        } else if(btnAdd.getText().equals("Modify"))
                {
                    return;
                }
        // After the checks above, a negative selection still falls through to disabling the grid
        // at the end.
        if (rowsPanel.getSelectedRow() >= 0) {
            VoucherParty party = (VoucherParty) rows.elementAt(rowsPanel.getSelectedRow());
            String cheque_no = "";
            // Only a row with a cheque number makes the cheque field editable here.
            if (party.getChequeNo() != null) {
                cheque_no = party.getChequeNo().toString();
                toChequeNoField.setEditable(true);
            }
            // The ledger is used without a null check, so a row whose ledger has been removed
            // fails here.
            LedgerAccount ledger = context.getLedger(party.getLedgerId());
            toCurrentBalanceField.setForeground(numberParser.balanceColor(ledger.getBalanceType(), ledger.getBalance()));
            toCurrentBalanceField.setText(numberParser.formatBalance(AdcNumberFormatter
                    .getDefault().setAmount(ledger.getBalance())));
            // The stored amount is formatted back into the amount field, so editing starts from
            // the row's current value.
            toAmountField.setText(AdcNumberFormatter.getDefault().setAmount(party.getAmount()).toString());
            toChequeNoField.setText(cheque_no);
            toAccountCombo.setText(ledger.getName());
            toAccountCombo.setDescription(ClientDataCache.getInstance().getLedgerDescription(toAccountCombo.getText()));
            if(party.getNarration() != null)
             toNarrationField.setText(party.getNarration().trim());
            // The stored label is put back as text, and selectAll lets a new choice replace it.
            invoiceCombo.setText(party.getInvoiceNo());
            invoiceCombo.textField.selectAll();
            String vm_acc = party.getAccountName();
            boolean is_b2b_acc = false;
            // A row whose account name matches a ledger in group 11, 7, 82 or 70 is treated as
            // bill-linked. Its bill id is kept so that loadAllocations can select that bill again.
            Vector accountsVector = AppCache2.getInstance().getLedgers();
            if (accountsVector != null) {
                for (int i = 0; i < accountsVector.size(); i++) {
                    LedgerAccount ledAcc =
                            (LedgerAccount) accountsVector.elementAt(i);
                    if (com.as.client.asui.common.ValueFormatter.isInGroup(ledAcc.getGroupId(), 11L) &&
                            ledAcc.getName().equals(vm_acc)) {
                        is_b2b_acc = true;
                        break;
                    }
                    if ((com.as.client.asui.common.ValueFormatter.isInGroup(ledAcc.getGroupId(), 7L)
                            || com.as.client.asui.common.ValueFormatter.isInGroup(ledAcc.getGroupId(), 82L)) && ledAcc.getName().equals(vm_acc)) {
                        is_b2b_acc = true;
                        break;
                    }
                    if (com.as.client.asui.common.ValueFormatter.isInGroup(ledAcc.getGroupId(), 70L) &&
                            ledAcc.getName().equals(vm_acc)) {
                        is_b2b_acc = true;
                        break;
                    }
                }
            }
            if(is_b2b_acc)
            {
                 // The purchase id goes through String.valueOf and back to a long. It then waits
                 // in pendingId for the "PM" reply that loadAllocations handles.
                 pendingId = ValueFormatter.toLong(String.valueOf(party.getPurchaseId()));
                 // With bill-wise settlement the party's open bills are requested again. Without
                 // it, the row is put back on "Advance".
                 if(ClientDataCache.getInstance().getCompanyInfo().getSettings().isBillWiseEnabled())
                 {
                     AllocationRequest settleRequest = new AllocationRequest();
                     // Type "PM" tells loadAllocations to reselect the pending bill. It also makes
                     // invoiceComboActionPerformed keep the amount already loaded for this row.
                     settleRequest.type = "PM";
                     settleRequest.billId = ValueFormatter.toLong(String.valueOf(party.getPurchaseId()));
                     settleRequest.ledgerId = ledger.getId();
                     context.requestAllocations(settleRequest);
                 }
                 else
                  invoiceCombo.selectItem("Advance");
            }
            // Puts the form into edit mode. The grid is locked until the row is added back or
            // reset.
            btnAdd.setText("Modify");
            btnDelete.setEnabled(false);
        }
        // This runs even when no row is selected. The grid then stays disabled until addRow or
        // resetForm enables it.
        rowsPanel.setEnabled(false);
    }

    @Override
    public void setTableAttributes() {
        // Column 0 is fixed at 45 pixels, and the amount and narration columns get their own
        // renderers.
        rowsPanel.setColumnWidth(0, 45, 45);
        rowsPanel.setColumnRenderer(4, new com.as.interfaces.cellRenderer.AmountCellRenderer());
        rowsPanel.setColumnRenderer(5, new NarrationCellRenderer(this));
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int colIndex) {
        try {
            // A null value changes nothing. Columns other than 2, 4 and 5 are ignored, in line
            // with isCellEditable.
            if (aValue != null) {
                VoucherParty party = rows.elementAt(rowIndex);
                switch (colIndex) {
                    case 2: {
                        // A cheque number typed in the grid is stored as typed; the duplicate
                        // check in addRow does not run for it.
                        party.setChequeNo(aValue.toString());
                        break;
                    }
                    case 4: {
                        // Compared with null, which is taken to mean zero here, so a zero amount
                        // is refused and the old value stays.
                        if (ValueFormatter.compareAmounts(numberParser.toAmount(aValue.toString()),
                                null) == 0) {
                            MessageDialogs.showError(this, "The Value Of Amount Cannot Be zero");
                        } else {
                            // The same text is parsed a second time for the value that is stored.
                            party.setAmount(numberParser.toAmount(aValue.toString()));
                        }
                        break;
                    }
                    case 5: {
                        party.setNarration(aValue.toString());
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            // A parse failure or a bad row index ends here with a message, and the row keeps its
            // old values.
            MessageDialogs.showError(this, "The Entered value is not valid");
        }
    }

    @Override
    public String getParentName() {
        return "com.as.finance.Fin_Payment";
    }

    public final void refreshAccountLookups() {
        // The party list is rebuilt from all accounts narrowed by the "P" filter. The paying list
        // is rebuilt from cash and bank accounts.
        toAccountCombo.setSuggestions(com.as.client.asui.common.AccountListProvider.getInstance()
                .buildSuggestions(AppCache2.getInstance().filterAccounts("P", AppCache2.getInstance().getAllAccounts())));
        byAccountCombo.setSuggestions(com.as.client.asui.common.AccountListProvider.getInstance()
                .buildSuggestions(AppCache2.getInstance().getCashBankAccounts()));
    }

    public final void refreshLookups() {
        refreshAccountLookups();
    }

    /**
     * Action 24 prints cheques and needs an admin user or the cheque print right. Anything else
     * prints the voucher itself.
     */
    public final void printVoucher(boolean forpreview, int action) {
        if (action == 24) {
            if (!ClientDataCache.getInstance().getAccessLevel().equals("A")
                    && !ClientDataCache.getInstance().getUser().canPrintCheques()) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Not authorised to print cheques.");
                return;
            }
            // The cheque print window gets the voucher currently held, as last built, sent or
            // loaded.
            ChequePrintWindow pw = new ChequePrintWindow(AppContext.getInstance());
            pw.setVoucher(voucher);
            pw.setLocation(ClientUtils.centerInScreen(pw.getSize()));
            pw.setVisible(true);
        } else {
            // Expects voucher to be set by a submit or a load, since its items are read directly.
            for (int i = 0; i < voucher.getItems().size(); i++) {
                VoucherParty party = (VoucherParty) voucher.getItems().elementAt(i);
                for (BillAllocation allo : allocations) {
                    // The label shown in the combo is rebuilt the same way loadAllocations builds
                    // it, so it can be matched and swapped for the bare bill number before
                    // printing. Both string formats have to stay the same.
                    if ((("[ " + allo.billDate + " ] " + allo.billType + "-" + allo.billNo + (allo.getReference() == null ? "" : " # " + allo.getReference()) + " [" + AdcNumberFormatter.getDefault().setAmount(allo.amount).toString() + "]").equals(party.getInvoiceNo()))
                            == true) {
                         // A matching label is replaced on the voucher's row by the bare bill
                         // number. Rows without a matching label keep their text.
                         party.setInvoiceNo(allo.billNo);
                        break;
                    }
                }
            }
            com.lanriza.VoucherPrinter vp = new com.lanriza.VoucherPrinter(this.voucher);
            // forpreview true shows a preview; false prints directly.
            vp.setDirectPrint(!forpreview);
            vp.printPaymentVouchers();
        }
    }

    public final void setModifyMode(boolean modifyMode) {
        this.modifyMode = modifyMode;
        if (this.modifyMode) {
            // The header becomes "Payment Voucher/" followed by voucherId, so voucherId has to be
            // set first.
            lblVoucherName.setText(HEADER_MESSAGE + "/" + voucherId);
            rowsPanel.setEnabled(true);
            // The date is locked while modifying and unlocked again when leaving modify mode.
            dateField.setDateEditable(false);
        } else {
            // Leaving modify mode drops the per-ledger totals that are used for modify limits.
            invoiceTotals = null;
            dateField.setDateEditable(true);
        }
    }

    public final void setVoucherId(long voucherId) {
        this.voucherId = voucherId;
        // Keeps a voucher that is already built or loaded in step with the new id.
        if (voucher != null) {
            voucher.setVoucherId(voucherId);
        }
    }

    public final com.as.common.messages.VoucherMessage getVoucher() {
        return voucher;
    }

    /**
     * Loads a saved voucher for editing. The form is reset first, the cheque book is registered
     * when there is one, and the rows are rebuilt with names and party types looked up again.
     */
    public final void loadVoucher(com.as.common.messages.VoucherMessage vm) {
        // resetForm runs first. The grid is empty, modifyMode is off and invoiceTotals is null
        // before the loaded rows arrive.
        resetForm();
        refreshAccountLookups();
        com.as.common.messages.MqResponse mqResponse;
        if (vm.getChequeBookId() > 0 &&
                (mqResponse = com.as.client.asui.common.AppCache2.getInstance().getChequeBookMessage(vm.getChequeBookId())) != null) {
            // The stored cheque book is registered under "CHQ_ISSUE_PAY", the same key that
            // loadFromMessage checks for cheque book replies.
            ChequeIssueRegistry.getInstance().register(mqResponse.getPayload(), "CHQ_ISSUE_PAY");
        }
        voucher = vm;
        LedgerAccount account = this.context.getLedger(vm.getLedgerId());
        if (account == null) {
            MessageDialogs.showError(window, "Could not track right Payment Mode. \n Refresh the source Information.");
        } else {
            // With auto select on, setting the text below also selects the matching paying ledger.
            byAccountCombo.setAutoSelect(true);
            byAccountCombo.setText(account.getName().trim());
            byAccountCombo.setDescription(ClientDataCache.getInstance().getLedgerDescription(byAccountCombo.getText()));
            voucherId = voucher.getVoucherId();
            voucherNumber = voucher.getVoucherNo();
            if (rows != null && rows.size() != 0) {
                rows.clear();
            }
            if (vm != null) {
                // A fresh map is built for this voucher, after setModifyMode(false) inside
                // resetForm has already dropped the old one.
                invoiceTotals = new HashMap<>();
                for (int i = 0; i < vm.getItems().size(); i++) {
                    VoucherParty party = (VoucherParty) vm.getItems().elementAt(i);
                    LedgerAccount partyAccount = this.context.getLedger(party.getLedgerId());
                    // The account name and party type come from the current ledger, not from what
                    // the message carried.
                    party.setAccountName(partyAccount.getName());
                    party.setAmount(AdcNumberFormatter.getDefault().
                            setAmount(party.getAmount()));
                    party.setPartyType(UnitConverter.getInstance().getPartyType(partyAccount));
                    // Adds up the net amount per ledger, with debits positive and credits
                    // negative. Example: debits of 500 and 200 and a credit of 100 on one ledger
                    // give 600.
                    invoiceTotals.put(partyAccount.getId(),
                            AdcNumberFormatter.getDefault().setAmount(invoiceTotals.get(partyAccount.getId())).add(
                            party.getEntryType().equals("D") ? party.getAmount() : party.getAmount().negate()));
                    rows.add(party);
                }
                rowsPanel.setRows(rows);
            }
            // Once rows are filled, cheque numbers already on them drop out of the suggestions.
            refreshChequeField();
        }
        // Runs on both paths, so a failed ledger lookup still shows a zero total for the emptied
        // grid.
        updateTotal();
    }

    public final void setDate(Date date) {
        dateField.setDate(date);
    }

    public final void setSubmitEnabled(boolean enabled) {
        btnSubmit.setEnabled(enabled);
    }

    public final void clearAccountSelection() {
        try {
            // All three clears run in one try block, so an exception in one of them skips the
            // rest.
            byAccountCombo.setText("");
            toAccountCombo.clear();
            byAccountCombo.clear();
        } catch (Exception e) {
        }
    }

    /**
     * Fills the invoice combo from the server's open bill list and always adds "Advance" and "Auto
     * Adjust" at the end. With type "PM", the bill matching pendingId is selected again.
     */
    public final void loadAllocations(AllocationRequest message) {
        toAccountCombo.setAutoSelect(true);
        ArrayList<String> data = new ArrayList<>();
        // Labels are replaced on every reply, even one with no bills.
        allocationLabels = new Vector<>();
        messageType=message.type;
        Vector<Long> vCompanyID = new Vector<Long>();
        int foundAdvIndex = -1;
        if (message.allocations != null) {
            if (message.allocations.size() > 0) {
                // allocations is replaced only when the reply has bills; an empty or null list
                // keeps the old ones.
                allocations = message.allocations;
                for (int indx = 0; indx < message.allocations.size(); indx++) {
                    BillAllocation allocation = (BillAllocation) message.allocations.elementAt(indx);
                    if(message.type.trim().equals("PM"))
                    {
                         // For "PM" replies the index of the bill whose id equals pendingId is
                         // kept. If several bills match, the last one wins.
                         if(pendingId == allocation.billId)
                            foundAdvIndex = indx;
                    }
                    // This label format has to stay identical to the one printVoucher rebuilds for
                    // its match. Example: bill date d, type P, number 45 and no reference give "[
                    // d ] P-45 [" followed by the formatted amount and "]".
                    String description = "[ " + allocation.billDate + " ] "
                            + allocation.billType + "-" + allocation.billNo +
                            (allocation.getReference() == null ? "" : (" # " + allocation.getReference()))
                            + " [" + AdcNumberFormatter.getDefault().setAmount(allocation.amount).toString() + "]";
                    data.add(description);
                    allocationLabels.add(description);
                    // Company ids are collected once each for the narration filter, skipping ids
                    // of 0 or below.
                    if (allocation.getCompanyId() > 0 && !vCompanyID.contains(allocation.getCompanyId())) {
                        vCompanyID.add((long) allocation.getCompanyId());
                    }
                }
            }
        }
        // In narration mode 2, narration suggestions are narrowed to the companies of the listed
        // bills, and the text already typed is put back.
        if (ClientDataCache.getInstance().getCompanyInfo().getSettings().getNarrationMode() == 2) {
            String narration = toNarrationField.getText();
            Vector allocs = UnitConverter.getInstance().filterNarrations(vCompanyID, accountList);
            ((AutoCompleteField) toNarrationField).setSuggestions(allocs);
            toNarrationField.setText(narration);
            updateUI();
        }
        // The two fixed choices come after the bills, so positions 0 to n-1 of the combo still
        // match allocations.
        data.add("Advance");
        data.add("Auto Adjust");
        invoiceCombo.setItems(data);
        // Without a matching pending bill, a set "InvAdjust" flag picks "Advance"; otherwise a
        // reply with any bill picks "Auto Adjust". Example: two bills give four items, more than
        // 2, so "Auto Adjust"; no bills give two items, so "Advance".
        if(foundAdvIndex >= 0)
         invoiceCombo.setSelectedIndex(foundAdvIndex);
        else
         invoiceCombo.setText(SettingsStore.getInstance().checkPaymentFlag("InvAdjust") ? "Advance" : data.size() > 2 ? "Auto Adjust" : "Advance");
        // pendingId is used once and then cleared.
        pendingId = 0;
    }

    public final void focusDateField() {
        dateField.dateText.requestFocus();
    }

    /**
     * Spreads one typed amount over the open bills of the selected party, one row per bill, in the
     * order set by the adjustment method. FIFO walks the allocation list from first to last; any
     * other method walks it from last to first. Example: 1000 against bills of 600 and 300 gives
     * rows of 600 and 300 plus an "Advance" row of 100.
     */
    private void allocateAmount(BigDecimal amount) {
        // A null amount becomes zero. It then gives one zero row for the first bill visited and no
        // advance row.
        BigDecimal amountToAllot = com.as.client.asui.common.
                ValueFormatter.nullToZero(amount);
        // In edit mode the row being edited is removed first, so the split rows replace it instead
        // of being added beside it.
        if ("Modify".equals(btnAdd.getText())) {
            rows.remove(rowsPanel.getSelectedRow());
            btnAdd.setText("Add");
        }
        // Only the exact text "FIFO" takes this branch; any other method uses the reverse walk.
        if (ClientDataCache.getInstance().getPreferences().getAdjustmentMethod().
                equals("FIFO")) {
            // The loop is bounded by allocationLabels but reads allocations. Both lists are filled
            // together in loadAllocations, so their sizes match only after that method has run.
            for (int i = 0; i < allocationLabels.size(); i++) {
                BillAllocation allocation = allocations.elementAt(i);
                // bills that are already adjusted are skipped
                if (allocation.getAdjustment() != null) {
                    continue;
                }
                VoucherParty party = new VoucherParty();
                party.setEntryType("D");
                // A bill that fits in what is left is paid in full and the remainder carries on to
                // the next bill. Otherwise the rest of the amount goes to this bill and the
                // remainder drops to zero.
                if (amountToAllot.compareTo(com.as.client.asui.common.ValueFormatter.nullToZero(allocation.amount)) > 0
                        || amountToAllot.compareTo(com.as.client.asui.common.ValueFormatter.nullToZero(allocation.amount)) == 0) {
                    // Example: with 1000 left, a bill of 600 gives a row of 600 and leaves 400 for
                    // the next bill.
                    amountToAllot = amountToAllot.subtract(allocation.amount);
                    party.setAmount(AdcNumberFormatter.getDefault().
                            setAmount(allocation.amount));
                } else {
                    // The bill's own amount is lowered by the part paid, so the allocation list
                    // now holds what is still open. Example: a bill of 600 with 250 left gives a
                    // row of 250, and the bill drops to 350. The reverse branch leaves bill
                    // amounts unchanged.
                    allocation.amount = allocation.amount.subtract(amountToAllot);
                    party.setAmount(AdcNumberFormatter.getDefault().
                            setAmount(amountToAllot));
                    amountToAllot = BigDecimal.ZERO;
                }
                party.setNarration(toNarrationField.getText());
                // The party name, ledger id and party type all come from the party lookup's
                // current selection.
                party.setAccountName(((LedgerAccount) toAccountCombo.getSelectedValue()).getName());
                party.setInvoiceNo(allocation.billNo);
                party.setAdvance(false);
                party.setPurchaseId(allocation == null ? 0 : allocation.billId);
                party.setBillType(allocation == null ? null : allocation.billType);
                party.setLedgerId(((LedgerAccount) toAccountCombo.getSelectedValue()).getId());
                party.setPartyType(UnitConverter.getInstance().getPartyType((LedgerAccount) toAccountCombo.getSelectedValue()));
                // Each split row gets its own cheque suffix, so "123" turns into "123 - 1", "123 -
                // 2" and so on by loop index. This keeps the duplicate cheque check in addRow from
                // matching the split rows against each other.
                party.setChequeNo(toChequeNoField.getText().trim().length() != 0
                        ? toChequeNoField.getText() + " - " + (i + 1) : null);
                rows.add(party);
                rowsPanel.setEnabled(true);
                toAmountField.setText("0.00");
                // The loop stops as soon as the amount is used up, so later bills get no
                // zero-amount rows.
                if (amountToAllot.compareTo(BigDecimal.ZERO) == 0) {
                    break;
                }
            }
            // Whatever is left once every bill is covered becomes a single "Advance" row. The add
            // button is set back to "Add" even when nothing is left over.
            if (amountToAllot.compareTo(BigDecimal.ZERO) > 0 || amountToAllot.compareTo(BigDecimal.ZERO) == 0) {
                if (amountToAllot.compareTo(BigDecimal.ZERO) > 0) {
                    VoucherParty party = new VoucherParty();
                    party.setEntryType("D");
                    party.setNarration(toNarrationField.getText());
                    party.setAccountName(((LedgerAccount) toAccountCombo.getSelectedValue()).getName());
                    party.setAmount(AdcNumberFormatter.getDefault().setAmount(amountToAllot));
                    party.setInvoiceNo("Advance");
                    party.setAdvance(true);
                    party.setLedgerId(((LedgerAccount) toAccountCombo.getSelectedValue()).getId());
                    party.setPartyType(UnitConverter.getInstance().getPartyType((LedgerAccount) toAccountCombo.getSelectedValue()));
                    party.setChequeNo(toChequeNoField.getText().trim().length() != 0 ? toChequeNoField.getText() : null);
                    rows.add(party);
                }
                btnAdd.setText("Add");
                btnDelete.setEnabled(true);
            }
        } else {
            // Same split as the FIFO branch, but it starts with the last allocation. This branch
            // has no skip for bills that are already adjusted, and each row keeps the cheque
            // number typed as is, with no suffix.
            for (int i = allocationLabels.size() - 1; i >= 0; i--) {
                BillAllocation allocation = allocations.elementAt(i);
                VoucherParty party = new VoucherParty();
                party.setEntryType("D");
                if (amountToAllot.compareTo(com.as.client.asui.common.ValueFormatter.nullToZero(allocation.amount)) > 0
                        || amountToAllot.compareTo(com.as.client.asui.common.ValueFormatter.nullToZero(allocation.amount)) == 0) {
                    // Example: 1000 against bills of 600 and then 300, in list order, gives a row
                    // of 300 first, then one of 600, then an advance of 100.
                    amountToAllot = amountToAllot.subtract(allocation.amount);
                    party.setAmount(AdcNumberFormatter.getDefault().setAmount(allocation.amount));
                } else {
                    party.setAmount(AdcNumberFormatter.getDefault().setAmount(amountToAllot));
                    amountToAllot = BigDecimal.ZERO;
                }
                party.setNarration(toNarrationField.getText());
                party.setAccountName(((LedgerAccount) toAccountCombo.getSelectedValue()).getName());
                party.setInvoiceNo(allocation.billNo);
                party.setAdvance(false);
                party.setPurchaseId(allocation == null ? 0 : allocation.billId);
                party.setBillType(allocation == null ? null : allocation.billType);
                party.setLedgerId(((LedgerAccount) toAccountCombo.getSelectedValue()).getId());
                party.setPartyType(UnitConverter.getInstance().getPartyType((LedgerAccount) toAccountCombo.getSelectedValue()));
                party.setChequeNo(toChequeNoField.getText().trim().length() != 0 ? toChequeNoField.getText() : null);
                rows.add(party);
                rowsPanel.setEnabled(true);
                toAmountField.setText("0.00");
                if (amountToAllot.compareTo(BigDecimal.ZERO) == 0) {
                    break;
                }
            }
            // Remainder handling matches the FIFO branch. Anything still unallocated becomes one
            // advance row.
            if (amountToAllot.compareTo(BigDecimal.ZERO) > 0 || amountToAllot.compareTo(BigDecimal.ZERO) == 0) {
                if (amountToAllot.compareTo(BigDecimal.ZERO) > 0) {
                    VoucherParty party = new VoucherParty();
                    party.setEntryType("D");
                    party.setNarration(toNarrationField.getText());
                    party.setAccountName(((LedgerAccount) toAccountCombo.getSelectedValue()).getName());
                    party.setAmount(AdcNumberFormatter.getDefault().setAmount(amountToAllot));
                    party.setInvoiceNo("Advance");
                    party.setAdvance(true);
                    party.setLedgerId(((LedgerAccount) toAccountCombo.getSelectedValue()).getId());
                    party.setPartyType(UnitConverter.getInstance().getPartyType((LedgerAccount) toAccountCombo.getSelectedValue()));
                    party.setChequeNo(toChequeNoField.getText().trim().length() != 0 ? toChequeNoField.getText() : null);
                    rows.add(party);
                }
                btnAdd.setText("Add");
                btnDelete.setEnabled(true);
            }
        }
        // The grid is redrawn once at the end; addRow then refreshes the total and clears the
        // fields.
        rowsPanel.setRows(rows);
    }
    
    public void getAddBtnAction()
    {
        
    }
    
    /**
     * Adds one row per purchase bill. The bill type defaults to "P" when none is given.
     */
    public final void addAllocationRows(Vector tv) {
        if (tv != null && !tv.isEmpty()) {
            if (rows == null) {
                rows = new Vector<>();
            }
            for (int i = 0; i < tv.size(); i++) {
                com.as.common.PurchaseBill entry = (com.as.common.PurchaseBill) tv.elementAt(i);
                VoucherParty party = new VoucherParty();
                // Each row's ledger is looked up twice, once for the name and once for the party
                // type.
                party.setAccountName(context.getLedger(entry.getLedgerId()).getName());
                party.setAmount(AdcNumberFormatter.getDefault().setAmount(entry.getAmount()));
                // The label always uses "P-", whatever bill type is stored below.
                party.setInvoiceNo("[ " + entry.getBillDate() + " ] P-" + entry.getBillNo()
                        + (entry.getReference() == null ? "" : (" # " + entry.getReference())) + " ["
                        + AdcNumberFormatter.getDefault().
                        setAmount(entry.getAmount()).toString() + "]");
                if(entry.getBillType() != null)
                 party.setBillType(entry.getBillType());
                else
                party.setBillType("P");
                party.setPurchaseId(entry.getPurchaseId());
                party.setNarration(entry.getNarration());
                party.setLedgerId(entry.getLedgerId());
                party.setPartyType(UnitConverter.getInstance().getPartyType(context.getLedger(entry.getLedgerId())));
                party.setEntryType("D");
                rows.add(party);
            }
            rowsPanel.setRows(rows);
            // pendingId is cleared only when rows were added.
            pendingId = 0;
        }
    }
    /**
     * Adds one debit row per purchase entry. The label includes the company code when one is known
     * for the entry's company; otherwise the bill number is parsed as a number. Each row's
     * narration is set to its bill number, and its bill type is always "P".
     */
    public final void addEntryRows(Vector tv) {
        if (tv != null && !tv.isEmpty()) {
            if (rows == null) {
                rows = new Vector<>();
            }
            for (int i = 0; i < tv.size(); i++) {
                com.as.common.PurchaseEntry entry = (com.as.common.PurchaseEntry) tv.elementAt(i);
                VoucherParty party = new VoucherParty();
                party.setAccountName(context.getLedger(entry.getLedgerId()).getName());
                party.setAmount(AdcNumberFormatter.getDefault().setAmount(entry.getAmount()));
                if (ClientDataCache.getInstance().getCompanyCode(entry.getCompanyId()) == null) {
                    // With no company code, the bill number has to parse as a long, or this
                    // throws.
                    party.setInvoiceNo("[ " + entry.getBillDate() + " ] P-" + Long.parseLong(entry.getBillNo())
                            + (entry.getReference() == null ? "" : " # " + entry.getReference()) + " [" + AdcNumberFormatter
                            .getDefault().setAmount(entry.getAmount()).toString() + "]");
                } else {
                    party.setInvoiceNo("[ " + entry.getBillDate() + " ] P-" + ClientDataCache.getInstance()
                            .getCompanyCode(entry.getCompanyId())
                            + "-" + entry.getBillNo()
                            + (entry.getReference() == null ? "" : " # " + entry.getReference()) + " ["
                            + AdcNumberFormatter.getDefault()
                            .setAmount(entry.getAmount()).toString() + "]");
                }
                // These rows carry a bill id, not a purchase id.
                party.setBillId(entry.getBillId());
                party.setBillType("P");
                party.setNarration(entry.getBillNo());
                party.setLedgerId(entry.getLedgerId());
                party.setPartyType(UnitConverter.getInstance().getPartyType(context.getLedger(entry.getLedgerId())));
                party.setEntryType("D");
                rows.add(party);
            }
            rowsPanel.setRows(rows);
            pendingId = 0;
        }
    }

    /**
     * Adds one advance row per ledger id. The amount is the negated balance of that ledger.
     */
    public final void handleProcessPayment(com.as.common.Message inObject) {
        if (inObject instanceof com.as.common.messages.AttribRelRequest) {
            com.as.common.messages.AttribRelRequest eetry = (com.as.common.messages.AttribRelRequest) inObject;
            // Only the "ProcessPayment" action is handled; any other message leaves rows alone.
            if (eetry.getAction().equals("ProcessPayment")) {
                for (int k = 0; k < eetry.getItems().size(); k++) {
                    VoucherParty voucherParty = new VoucherParty();
                    Long ledger_id = (Long) eetry.getItems().elementAt(k);
                    voucherParty.setEntryType("D");
                    voucherParty.setAccountName(context.getLedger(ledger_id).getName());
                    // The amount is the negated ledger balance. Example: a balance of -250 gives a
                    // row of 250.
                    voucherParty.setAmount(AdcNumberFormatter.getDefault().setAmount(context.getLedger(ledger_id).getBalance().negate()));
                    voucherParty.setAdvance(true);
                    voucherParty.setLedgerId(ledger_id);
                    // Every row built here gets party type "C".
                    voucherParty.setPartyType("C");
                    rows.add(voucherParty);
                }
                rowsPanel.setRows(rows);
            }
        }
    }

    /**
     * True when a paying ledger is selected and it is not a cash ledger. Through selectedLedger it
     * can also clear a blocked ledger.
     */
    private boolean isChequeMode() {
        if (selectedLedger() != null && !UnitConverter.getInstance().isCashLedger(selectedLedger().getId())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A non-cash paying ledger opens the cheque field. When there is no cheque book yet, one is
     * requested; otherwise cheque numbers already used in rows are offered no more. A cash ledger
     * clears and locks the field.
     */
    final void refreshChequeField() {
        LedgerAccount ledger = this.selectedLedger();
        if (isChequeMode()) {
            toChequeNoField.setEditable(true);
            if (chequeBookEntries == null) {
                // Only the request goes out here. chequeBookEntries is filled later by
                // loadFromMessage when a "CHQ_ISSUE_PAY" reply arrives.
                ChequeBookManager.getInstance().requestChequeBook("Cheque_BookPay", ledger);
            } else if (chequeBookEntries != null) {
                Vector<String> chequesVector = (Vector<String>) (chequeBookEntries.entrySet().iterator().next()).getValue();
                if (rows != null) {
                    for (Object object : rows) {
                        VoucherParty party = (VoucherParty) object;
                        if (party.getChequeNo() != null) {
                            // This removes numbers from the vector stored in chequeBookEntries, so
                            // those numbers stay gone for later calls.
                            chequesVector.remove(party.getChequeNo());
                        }
                    }
                }
                ((AutoCompleteField) toChequeNoField).setSuggestions(chequesVector);
            }
        } else {
            // Dropping the book means the next non-cash selection requests a book again.
            chequeBookEntries = null;
            toChequeNoField.setText("");
            toChequeNoField.setEditable(false);
        }
    }

    /**
     * Points both lookups at fresh lists from the account cache: ledger accounts for the party and
     * cash and bank accounts for the paying ledger.
     */
    final void reloadAccountLists() {
        toAccountCombo.setSource(com.as.client.asui.common.AppCache2.getInstance().getLedgerAccounts());
        byAccountCombo.setSource(com.as.client.asui.common.AppCache2.getInstance().getCashBankAccounts());
    }

    /**
     * Sends a built voucher after VoucherValidator accepts it and the user confirms any
     * over-balance warning. submitVoucher and confirmSubmit both use it, so both paths disable
     * submit and keep the sent voucher in the same way.
     */
    private void submitWithAmount(BigDecimal total, com.as.common.messages.VoucherMessage vm) {
        // When the validator refuses, nothing happens here and submit stays enabled.
        if (VoucherValidator.isValid(vm)) {
            LedgerAccount ledgerAccount = this.selectedLedger();
            // New vouchers ask before going ahead when the total is larger than the paying
            // balance, or the balance is negative with type "D". Ledgers in group 46 are exempt.
            if (!vm.isModifyRequest() && (com.as.client.asui.common.ValueFormatter.nullToZero(total).
                    compareTo(
                    ledgerAccount.getBalance()) == 1
                    || ledgerAccount.getBalance().compareTo(new BigDecimal(0.0)) == -1
                    && ledgerAccount.getBalanceType().equals("D"))
                    && !com.as.client.asui.common.ValueFormatter.isInGroup(ledgerAccount.getGroupId(), 46L)) {
                // By Java precedence, the negative balance test and the "D" type test are joined
                // by && before the ||. Example: a total of 5000 against a balance of 3000 asks,
                // and a balance of -100 with type "D" asks for any total.
                if (MessageDialogs.confirm(this,"Amount exceeds arrangment \n Want to continue anyway ?", "Continue") != JOptionPane.YES_OPTION) {
                    byAccountCombo.requestFocus();
                    return;
                }
            }
            // Submit is disabled before sending, so further clicks do nothing until something
            // enables it again.
            setSubmitEnabled(false);
            this.voucher = vm;
            // Modify requests go with modification info; new vouchers are saved with the message
            // alone.
            if (vm.isModifyRequest()) context.saveModifiedVoucher(vm, UnitConverter.getInstance().getModificationInfo((Date) null));
            else context.saveVoucher(vm);
        }
    }

    /**
     * Called with the user's answer from the preview. Yes turns off the limit check and sends the
     * voucher with the override key; No only enables submit again.
     */
    final void confirmSubmit(boolean confirmed, String overrideKey) {
        if (confirmed) {
            // The total is recomputed from the current rows, not taken from the held voucher.
            BigDecimal total = BigDecimal.ZERO;
            for (int i = 0; i < rows.size(); i++) {
                VoucherParty party = (VoucherParty) rows.elementAt(i);
                total = total.add(com.as.client.asui.common.ValueFormatter.nullToZero(party.getAmount()));
            }
            BigDecimal zeroamt = new BigDecimal("0.00");
            if (total.compareTo(zeroamt) == 0) {
                MessageDialogs.showError(this, "The Amount cannot be zero ");
                return;
            }
            // The override key travels in the fail message field of the held voucher.
            this.voucher.setFailMessage(overrideKey);
            this.voucher.setCheckLimits(false);
            submitWithAmount(total, this.voucher);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    /**
     * Handles three kinds of message. A pending bill list replaces rows, a "CHQ_ISSUE_PAY"
     * response loads the cheque book, and a MultiFlagRequest appends its items to rows. Other
     * message types are ignored.
     */
    public final void loadFromMessage(com.as.common.Message msg) {
        if (msg instanceof com.as.common.messages.AttribRelRequest) {
            if (rows == null) {
                rows = new Vector<>();
            } else rows.clear();
            Vector entries = ((com.as.common.messages.AttribRelRequest) msg).getItems();
            for (int i = 0; i < entries.size(); i++) {
                com.as.common.messages.PendingBill rel = (com.as.common.messages.PendingBill) entries.elementAt(i);
                VoucherParty vp = new VoucherParty();
                vp.setAccountName(context.getLedger(rel.getLedgerId()).getName());
                vp.setAmount(AdcNumberFormatter.getDefault().setAmount(rel.getAmount()));
                // This label puts the ledger name where other labels put the bill number.
                vp.setInvoiceNo("[ " + rel.getBillDate() + " ] P-" + context.getLedger(rel.getLedgerId()).getName()
                        + (rel.getReference() == null ? "" : (" # " + rel.getReference())) + " ["
                        + AdcNumberFormatter.getDefault().setAmount(rel.getAmount()).toString() + "]");
                vp.setPurchaseId(rel.getPurchaseId());
                vp.setChequeNo(rel.getChequeNo());
                vp.setBillType(rel.getBillType());
                vp.setNarration(rel.getNarration());
                vp.setLedgerId(rel.getLedgerId());
                vp.setPartyType(UnitConverter.getInstance().getPartyType(context.getLedger(rel.getLedgerId())));
                vp.setEntryType("D");
                rows.add(vp);
            }
            rowsPanel.setRows(rows);
        } else if (msg instanceof com.as.common.messages.ResponseMessage) {
            com.as.common.messages.ResponseMessage rmsg = (com.as.common.messages.ResponseMessage) msg;
            if (rmsg.getKey().equals("CHQ_ISSUE_PAY")) {
                // A cheque book reply fills the cheque suggestions from the first book found.
                chequeBookEntries = ChequeBookManager.getInstance().parseChequeBook(rmsg.getData(), selectedLedger(), true, rmsg.getExtra());
                if (chequeBookEntries != null) {
                    ((AutoCompleteField) toChequeNoField).setSuggestions((chequeBookEntries.entrySet().iterator().next()).getValue());
                }
            }
        } else if (msg instanceof com.as.common.messages.MultiFlagRequest) {
            com.as.common.messages.MultiFlagRequest mrequest = (com.as.common.messages.MultiFlagRequest) msg;
            Vector recievedVouchers = mrequest.getItems();
            // The received items are appended to rows as they come, with no conversion.
            rows.addAll(recievedVouchers);
        }
    }

    /**
     * Adds rows from the clipboard to the voucher. A paying ledger is required first, since the
     * cheque column of a pasted line is kept only in cheque mode.
     */
    public final void pasteRows() {
        if (selectedLedger() == null) {
            MessageDialogs.showInfo(window, "Please Select a value");
            byAccountCombo.requestFocus();
            return;
        }
        Vector rowsList = null;
        // Pasted rows go after any rows already present, and the grid is redrawn either way.
        if ((rowsList = parseClipboard()).size() > 0) {
            rows.addAll(rowsList);
        }
        rowsPanel.setRows(rows);
    }

    /**
     * Reads tab-separated lines: account name, cheque number, amount, narration. Lines with an
     * unknown account are skipped and listed in a single error message at the end. Amounts that
     * are not positive are ignored.
     */
    private Vector<VoucherParty> parseClipboard() {
        Vector<VoucherParty> rowsList = new Vector<>();
        String info = "Following Values Created Conflicts: ";
        StringBuilder sb = new StringBuilder(info);
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        try {
            // Non-text clipboard contents throw here. The catch shows one message, and the method
            // returns the rows parsed up to that point.
            String result = (String) clipboard.getContents(this)
                    .getTransferData(DataFlavor.stringFlavor);
            // StringTokenizer treats consecutive "\n" characters as one separator, so blank lines
            // are skipped. A "\r" from Windows line ends stays on the last field of its line.
            StringTokenizer st = new StringTokenizer(result, "\n");
            int line_no = 0;
            while (st.hasMoreTokens()) {
                VoucherParty party = new VoucherParty();
                line_no++;
                result = st.nextToken();
                // String.split drops trailing empty strings, so a line with no narration gives
                // fewer than four fields and the missing cases never run.
                String words[] = result.split("\t");
                System.out.println(Arrays.toString(words));
                for (int i = 0; i < words.length; i++) {
                    String value = words[i];
                    switch (i) {
                        case 0:
                            // Only names that the context knows as ledgers become rows. Others are
                            // added to the conflict message with their 1-based line number.
                            if (context.isLedgerName(value)) {
                                party.setAccountName(value);
                                party.setLedgerId(ClientDataCache.getInstance()
                                        .getLedgerAccountsByName().get(value)
                                        .getId());
                            } else sb.append(" \n A/c Name: " + value + " at Sr.No: " + line_no);
                            break;
                        case 1:
                            // A pasted cheque number is kept only when paying from a non-cash
                            // ledger.
                            if (isChequeMode()) party.setChequeNo(value);
                            break;
                        case 2:
                            // Amounts not greater than zero leave the row's amount unset, which
                            // updateTotal and submitVoucher count as zero.
                            if (com.as.client.asui.common.ValueFormatter.compareAmounts(com.as.client.asui.common.ValueFormatter.parseAmount(value), null) > 0) {
                                party.setAmount(com.as.client.asui.common.ValueFormatter.parseAmount(value));
                            }
                            break;
                        case 3:
                            party.setNarration(value);
                            break;
                    }
                }
                // Lines with no known account are dropped here.
                if (party.getAccountName() != null && party.getAccountName().trim().length() > 0) {
                    party.setBillId(0);
                    party.setBillType("");
                    party.setAdvance(false);
                    party.setPartyType(UnitConverter.getInstance().getPartyType(context.getLedger(party.getLedgerId())));
                    party.setEntryType("D");
                    if ((party.getNarration() != null) && (party.getNarration().trim().length() > 0)) {
                        // A narration that names a ledger links the row to that ledger's linked
                        // id; otherwise the link is 0.
                        LedgerAccount chequeledger = context.findLedger(party.getNarration());
                        party.setLinkedLedgerId(chequeledger == null ? 0 : chequeledger.getLinkedId());
                    } else {
                        party.setLinkedLedgerId(0);
                    }
                    rowsList.add(party);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            MessageDialogs.showError(this, "The clipboard contents could not be pasted completely.");
        }
        // The message appears only when at least one conflict was appended after the fixed
        // heading.
        if (sb.length() > info.length()) {
            MessageDialogs.showError(this, sb.toString());
        }
        return rowsList;
    }
    
    /**
     * Tooltip listing the column order that parseClipboard expects for pasted lines.
     */
    public final String getTooltipHtml() {
        return "<html> <table border=1>"
                + "<tr><td>Account</td><td>--></td><td>Cheque No.</td><td>--></td><td>Debit</td><td>--></td>"
                + "</tr><tr><td>Narration</td></tr></table></html>";
    }

    /**
     * Reads the shared recent-entries list again from the cache, starting empty when nothing is
     * stored.
     */
    public final void reloadEntries() {
        savedEntries = (Vector<com.as.common.DataRecord>) ClientDataCache.getInstance().get("payment_entries");
        if (savedEntries == null) {
            savedEntries = new Vector<>();
        }
        rowTable.setEntries(savedEntries);
    }

    /**
     * With recent entries on, stores the saved voucher: one summary record in preview mode,
     * otherwise one record per row. The date comes from the form.
     */
    public final void saveEntries(com.as.common.messages.SaveResponse hwmsg, VoucherMessage vmsg) {
        if (UnitConverter.getInstance().isRecentEntriesEnabled()) {
           // avm is used only on the branch where vmsg is not null.
           com.as.common.messages.VoucherMessage avm = (com.as.common.messages.VoucherMessage) hwmsg.getVoucher();
           Vector<VoucherParty> entries;
           // With no voucher passed, the form's own rows are recorded; otherwise the items of the
           // voucher in the save response.
           if (vmsg == null) {
              entries = ClientUtils.cloneVector(rows);
           } else {
              entries = ClientUtils.cloneVector(avm.getItems());
           }
            if (entries.size() > 0) {
                // With confirm-before-save on, only the first row becomes one summary record.
                if(ClientDataCache.getInstance().getCompanyInfo().getSettings().isConfirmBeforeSave()) {
                   com.as.common.DataRecord sum_dr = new com.as.common.DataRecord();
                   VoucherParty party = (VoucherParty) entries.elementAt(0);
                   sum_dr.setVoucherId(hwmsg.getVoucherId());
                   sum_dr.setReferenceId(hwmsg.getVoucherNo());
                   sum_dr.setLedgerName(party.getAccountName()); //ledger
                   sum_dr.setAmount(party.getAmount()); //amount
                   // The date comes from the date field at the time the reply is handled.
                   sum_dr.setDate((Date) dateField.getDate());
                   sum_dr.setNarration(party.getNarration());
                   sum_dr.setAccountName(party.getAccountName());
                   sum_dr.setVoucherSeries(hwmsg.getSeries());
                   sum_dr.setChequeNo(party.getChequeNo());
                   sum_dr.setInvoiceNo(party.getInvoiceNo());
                   // This second setReferenceId overwrites the voucher number set above, so the
                   // record keeps the voucher id as its reference.
                   sum_dr.setReferenceId(hwmsg.getVoucherId());
                   savedEntries.add(sum_dr);
                } else {
                   // Without confirm-before-save, each row becomes its own record with the same
                   // voucher id and series.
                   for (int i = 0; i < entries.size(); i++) {
                    com.as.common.DataRecord dr = new com.as.common.DataRecord();
                    VoucherParty party = (VoucherParty) entries.elementAt(i);
                    dr.setVoucherId(hwmsg.getVoucherId());
                    dr.setReferenceId(hwmsg.getVoucherNo());
                    dr.setLedgerName(party.getAccountName()); //ledger
                    dr.setAmount(party.getAmount()); //amount
                    dr.setDate((Date) dateField.getDate());
                    dr.setNarration(party.getNarration());
                    dr.setAccountName(party.getAccountName());
                    dr.setVoucherSeries(hwmsg.getSeries());
                    dr.setChequeNo(party.getChequeNo());
                    dr.setInvoiceNo(party.getInvoiceNo());
                    dr.setReferenceId(hwmsg.getVoucherId());
                    savedEntries.add(dr);
                   }
                }
            }
            try {
                int sizeOfEntries ;
                // only the five most recent entries are kept
                if ((sizeOfEntries = savedEntries.size()) > 5) {
                    // Example: 7 entries after adding give two removals from the front, which
                    // keeps the latest five.
                    for (int i = 0; i < sizeOfEntries - 5; i++) {
                       savedEntries.remove(0);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Stored back under the key that the constructor and reloadEntries read.
            ClientDataCache.getInstance().put("payment_entries",savedEntries);
            rowTable.setEntries(this.savedEntries);
        }
    }

    /** The number the voucher is saved under (the payment window: the number the server gave). */
    public final void setVoucherNo(long voucherNo) {
        this.voucherNumber = voucherNo;
        if (voucher != null) {
            voucher.setVoucherNo(voucherNo);
        }
    }

    /** The window lost the focus or is closing: no lookup list stays open over other windows. */
    public final void deactivate() {
        toAccountCombo.hidePopup();
        byAccountCombo.hidePopup();
        invoiceCombo.hidePopup();
    }

     /**
      * Stores the reference sent with the next modify request.
      */
     public final void setVoucherRef(long voucherRef) {
        this.voucherRef = voucherRef;
    }
     
    /**
     * Returns the paying ledger, or null. A blocked ledger clears the selection and returns null.
     */
    final LedgerAccount selectedLedger()
    {
        LedgerAccount selectedLedger = null;
        selectedLedger = (LedgerAccount) byAccountCombo.getSelectedValue();
        if(selectedLedger == null)
          return null;
        // The clearing is a side effect for every caller, including isCellEditable and
        // isChequeMode.
        if(UnitConverter.isLedgerBlocked(selectedLedger.getId()))
        {
            byAccountCombo.clearSelection();
            selectedLedger = null;
        }
        return selectedLedger;
    }
     
     /**
      * Handles choosing a party. When the party has an agent who is not ignored and the user
      * agrees, the agent is selected and the loop runs again. After that it fetches open bills
      * (bill-wise on) or picks "Advance"; ledgers with no party type go straight to the cheque
      * field.
      */
     final void onLedgerSelected()
     {
        LedgerAccount ledger;
        while (true)
        {
            // A row under edit keeps its amount; only new rows start from "0.00".
            if (this.btnAdd.getText().equals("Add")) {
                this.toAmountField.setText("0.00");
            }
            // The bill list is cleared on each pass, so a list for the previous party never stays
            // under a new one.
            this.invoiceCombo.setItems((ArrayList) null);
            
            this.toCurrentBalanceField.setText("");
            if (this.toAccountCombo.getText().isEmpty()) {
                return;
            }
            ledger = (LedgerAccount) this.toAccountCombo.getSelectedValue();
            // An empty combo returns earlier; with text but no selected value, the ledger here is
            // null.
            if (ledger == null || UnitConverter.isLedgerBlocked(ledger.getId())) {
              this.toAccountCombo.clearSelection();
              return;
            }
            this.toAccountCombo.setDescription(ClientDataCache.getInstance().getLedgerDescription(this.toAccountCombo.getText()));
            // An empty narration is filled with the paying ledger's text.
            if (this.toNarrationField.getText().trim().length() == 0) {
                this.toNarrationField.setText(this.byAccountCombo.getText());
            }
            if (ledger.getAgentId() <= 0)
                break;
            if (UnitConverter.getInstance().isAgentIgnored(ledger.getAgentId())) {
                break;
            }
            TopComponent dialogWindow = this.window;
            StringBuilder str = new StringBuilder();
            // Any result other than 0, the Yes answer, keeps the original party and leaves the
            // loop.
            if (MessageDialogs.confirm(dialogWindow, str.
                append(this.numberParser.getLedgerName(ledger.getAgentId(), null)).
                append(" is Responsible Agent for this Account.  \n Do you want to select ").
                append(this.numberParser.getLedgerName(ledger.getAgentId(), null)).toString(), "Close") != 0) break;
            // The agent's name goes into the party lookup and the loop runs again for it, so an
            // agent with its own agent is offered in turn.
            this.toAccountCombo.setText(this.numberParser.getLedgerName(ledger.getAgentId(), null));
        }
        this.toCurrentBalanceField.setForeground(this.numberParser.balanceColor(ledger.
                getBalanceType(), ledger.getBalance()));
        this.toCurrentBalanceField.setText(this.numberParser.formatBalance(AdcNumberFormatter.getDefault().
                setAmount(ledger.getBalance())));
        this.lblDescription.setText(ledger.getDescription());
        this.invoiceCombo.clearSelection();
        this.invoiceCombo.setItems((ArrayList) null);
        // A ledger with a party type gets bills: with bill-wise settlement its open bills are
        // requested as type "P"; without it, "Advance" is chosen.
        if(UnitConverter.getInstance().getPartyType(ledger) != null) {
            if(ClientDataCache.getInstance().getCompanyInfo().getSettings().isBillWiseEnabled()) {
             AllocationRequest settleRequest = new AllocationRequest();
             settleRequest.type = "P";
             settleRequest.ledgerId = ledger.getId();
             context.requestAllocations(settleRequest);
             // Focus moves to the bill combo so a bill can be picked as soon as the reply fills
             // it.
             this.invoiceCombo.textField.requestFocus();
             return;
            }
            this.invoiceCombo.selectItem("Advance");
            return;
        }
        this.pendingId = 0;
        // For ledgers with no party type the bill combo is disabled, and focus moves to the cheque
        // field.
        this.invoiceCombo.setEnabled(false);
        this.toChequeNoField.requestFocus();
      }
    /**
     * Adds received rows after the existing ones and redraws the grid.
     */
    public final void appendRows(Vector<VoucherParty> receivedRows) {
        if (rows == null) {
            rows = new Vector<>();
        }
        rows.addAll(receivedRows);
        rowsPanel.setRows(rows);
    }

    private void toAccountComboActionPerformed(ActionEvent evt) {
        if (evt.getSource() == toAccountCombo) {
            onLedgerSelected();
            String invoiceInfo;
            // A saved "Advance" or "Auto Adjust" choice replaces the combo text after
            // onLedgerSelected. A bill list that arrives later is handled by loadAllocations.
            if ((invoiceInfo = SettingsStore.getInstance().getStringsSetting("saveInvoiceInfo_Payment")) != null && !invoiceInfo.isEmpty()) {
                invoiceCombo.setText(invoiceInfo);
            }
        }
    }

    private void toAmountFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(toAmountField, false);
        if (evt.getSource() == toAmountField) {
            toAmountField.selectAll();
        }
    }

    private void toAmountFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(toAmountField, false);
        if (evt.getSource() == toAmountField) {
            try {
                // An empty field becomes "0.00", and other text is parsed and written back in its
                // normalised form. A parse failure keeps the text selected and shows a message.
                if (toAmountField.getText().length() == 0) {
                    toAmountField.setText("0.00");
                } else {
                    toAmountField.setText(numberParser.toAmount(toAmountField.getText()).toString());
                }
            } catch (Exception ex) {
                toAmountField.selectAll();
                MessageDialogs.showError(this, "Enter the valid Amount");
            }
        }
        updateAmountWords();
    }

    private void byAccountComboActionPerformed(ActionEvent evt) {
        if (evt.getSource() == byAccountCombo) {
            LedgerAccount ledger;
            if ((ledger = selectedLedger()) != null) {
                // The cheque book belongs to the paying ledger, so it is dropped and
                // refreshChequeField asks for the new ledger's book.
                chequeBookEntries = null;
                // ledger cannot be null inside this branch, so the fallback values are never used.
                byCurrentBalanceField.setText(ledger != null ? ValueFormatter.formatAmount(ledger.getBalance()).toString() : "0.00");
                byDescriptionField.setText(ledger != null ? ledger.getDescription() : "");
                byAccountCombo.setDescription(ClientDataCache.getInstance().getLedgerDescription(byAccountCombo.getText()));
                refreshChequeField();
                if (rows != null && !rows.isEmpty()) {
                    for (int i = 0; i < rows.size(); i++) {
                        VoucherParty party = rows.elementAt(i);
                        // Paying from a group 12 ledger is refused while any row has a cheque
                        // number.
                        if (party.getChequeNo() != null
                                && ValueFormatter.isInGroup(ledger.getGroupId(), 12L)) {
                            // The text is cleared, but the balance lines below still run for the
                            // ledger read above.
                            byAccountCombo.setText(null);
                            byAccountCombo.setDescription((String) null);
                            MessageDialogs.showError(this, "You Can Not Proceed Because \n Cheque No. Has Exist .");
                            break;
                        }
                    }
                }
                byCurrentBalanceField.setForeground(numberParser.balanceColor(ledger.getBalanceType(), ledger.getBalance()));
                byCurrentBalanceField.setText(numberParser.formatBalance(AdcNumberFormatter.getDefault().setAmount(ledger.getBalance())));
            }
        }
        // The Alt+B mnemonic is set again on every event, whatever its source.
        byAccountCombo.button.setMnemonic(KeyEvent.VK_B);
    }

    private void invoiceComboActionPerformed(ActionEvent evt) {
        if (invoiceCombo.getText().length() > 0 && !invoiceCombo.getText().equals("Advance") && !invoiceCombo.getText().equals("Auto Adjust")) {
            // The selected index is used on allocations, which relies on the combo order set in
            // loadAllocations.
            BillAllocation allocation = allocations.get(invoiceCombo.getSelectedIndex());
            // For "PM" responses the amount of the row being edited is kept; otherwise the amount
            // is filled in from the chosen bill.
            if (!messageType.trim().equals("PM")) {
                toAmountField.setText(AdcNumberFormatter.getDefault().setAmount(allocation.amount).toString());
            }
        } else if (messageType != null && !messageType.trim().equals("PM")) {
            // An "Advance", "Auto Adjust" or empty choice resets the amount, unless the last reply
            // was "PM".
            toAmountField.setText("0.00");
        }
        if (invoiceCombo.getText().trim().equals("Auto Adjust") || invoiceCombo.getText().trim().equals("Advance")) {
            // The saved text is restored by the constructor and by toAccountComboActionPerformed.
            SettingsStore.getInstance().storeStringsSetting("saveInvoiceInfo_Payment", invoiceCombo.getText());
        }
    }

    private void chkNarrationActionPerformed(ActionEvent evt) {
        // "check" or "UnCheck" is stored under "Payment", which the constructor reads through
        // checkPaymentFlag.
        if (chkNarration.isSelected()) {
            Properties p = SettingsStore.getInstance().loadPaymentSettings();
            SettingsStore.getInstance().storePaymentSetting(p, "check", "Payment");
            return;
        }
        Properties p = SettingsStore.getInstance().loadPaymentSettings();
        SettingsStore.getInstance().storePaymentSetting(p, "UnCheck", "Payment");
    }

    private void chkVoucherNoActionPerformed(ActionEvent evt) {
        // The same scheme as the narration box, stored under "PaymentVNo".
        if (chkVoucherNo.isSelected()) {
            Properties p = SettingsStore.getInstance().loadPaymentSettings();
            SettingsStore.getInstance().storePaymentSetting(p, "check", "PaymentVNo");
            return;
        }
        Properties p = SettingsStore.getInstance().loadPaymentSettings();
        SettingsStore.getInstance().storePaymentSetting(p, "UnCheck", "PaymentVNo");
    }
}
