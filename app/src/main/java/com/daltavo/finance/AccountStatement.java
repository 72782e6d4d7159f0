/*
 * Drives an account statement report panel, acting as the table model, report listener and action
 * handler of one table. A server reply reaches handleMessage as a ClearingRequest or an
 * ItemRateResponse. That call replaces the shared request fields, account, nature flags, opening
 * balance and title, then calls buildRows to turn the server rows into this.rows. When the
 * consolidate box is ticked, mergeRows builds filteredRows, and getValueAt and getCellColor read
 * whichever list matches the box. Menu ids reach handleMenuAction, which either reshapes the
 * visible rows for a printer or asks the server again, and static helpers that take an instance
 * delete, duplicate or edit vouchers.
 */
package com.daltavo.finance;
import com.as.finance.AppContext;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.AccountTypeRegistry;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.messages.ClientSettings;
import com.as.client.asui.common.DateUtils;
import com.as.client.asui.common.EntryValidator;
import com.as.client.asui.common.MedicineService;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.ItemRecord;
import com.as.common.LineItem;
import com.as.common.Message;
import com.as.common.TdsEntry;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.ClearingRequest;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.FlagRequest2;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.PeriodRequest;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.VoucherBatchRequest;
import com.as.common.utils.CommonUtils;
import com.as.common.utils.StringUtils;
import com.as.lanriza.DetailPrinter;
import com.as.lanriza.PendingChequePrinter;
import com.lanriza.FinanceStatementPrinter;
import com.lanriza.AccountStatementPrinter;
import com.as.lanriza.StatementViewer;
import com.as.lanriza.SummaryPrinter;
import com.as.lanriza.VirtualPrinter;
import com.as.interfaces.ReportActionListener;
import com.as.interfaces.ReportListener;
import com.as.interfaces.UiFiles.IconFactory;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JMenuItem;

public final class AccountStatement
  implements ReportTableModel, ReportListener, ReportActionListener
{
  /**
   * Client context through which every request is submitted and through which ledger, group and
   * entry ids are resolved with getMessageById, getAccountGroup and getEntryById.
   */
  AppContext session;
  /**
   * Taken once from the cache's menu state in the constructor. It supplies rounding to the amount
   * scale, narration and folio suffixes, and date text for every row and title built here.
   */
  ValueFormatter formatter;
  /**
   * The panel whose table, consolidate box, note label, status label and print combo this class
   * drives. The constructor registers this object on its table, so the panel must not be null.
   */
  AsuiReportPanelTopComponent panel = null;

  /**
   * Full display list, rebuilt by buildRows on every statement message. For period statements
   * element 0 is the synthetic opening row. mergeRows always reads element 0, and the static
   * helpers read this field directly.
   */
  Vector rows;
  /**
   * Consolidated list written by mergeRows. While the box is ticked, getValueAt and getCellColor
   * read it instead of rows, so mergeRows must have run since the last buildRows before the table
   * repaints in that state.
   */
  private Vector filteredRows;
  /**
   * Title shown on the panel and returned by getStatementTitle when no period request is loaded.
   * handleMessage rebuilds it for every statement message and may append the ledger comment
   * between # marks.
   */
  private String reportTitle;
  /**
   * Set by a ClearingRequest message and cleared by an ItemRateResponse. Many methods test it for
   * null to tell a clearing statement, with separate debit and credit date ranges, from a period
   * statement.
   */
  private ClearingRequest statementRequest = null;
  /**
   * Built in handleMessage from an ItemRateResponse. Its title holds the mode "A", "GAB_SELFI" or
   * "GROUP_A", and its dates and party name feed titles, prints and refreshTable. A
   * ClearingRequest sets it to null.
   */
  private PeriodRequest periodRequest = null;
  /**
   * True when the group's nature code is "D"; period statements force it to false for groups 14,
   * 12 and 46. It picks the opening row sort key, the getSignCode bucket of each row and the
   * balance colouring in column 7.
   */
  private boolean debitNature = true;
  /**
   * Set together with debitNature=false for groups 14, 12 and 46 in period statements, so
   * getCellColor then colours column 7 as for a debit account. A ClearingRequest message leaves it
   * unchanged.
   */
  private boolean specialAccount = false;
  /**
   * Loaded ledger. It is null for an all-ledger clearing statement. A GAB_SELFI reply replaces it
   * with a locally built account that holds only an id and a name, and a GROUP_A reply leaves it
   * as it was.
   */
  LedgerAccount account;
  /**
   * Zero for clearing statements and taken from the reply for period ones. Its sign decides
   * whether the opening row carries a debit or a credit, and menu 14 tests it to decide whether
   * printing waits for an opening date.
   */
  private BigDecimal openingBalance;
  /**
   * Sent as the old name on print requests. handleMenuAction clears it first, and some menu ids
   * set "Rate" or "Item" before printing.
   */
  private String printSubtitle = "";
  /**
   * Message key of the last statement message, passed to VirtualPrinter for B_Virtual prints.
   */
  private String msgKey;
  /**
   * Holds the key of a G_Virtual reply only while printRows runs for it, so that printRows can
   * pick layout 46. It is empty at all other times.
   */
  private String lastMsgKey = "";

  /**
   * Layout code that printRows gives to FinanceStatementPrinter. It comes from the period reply,
   * is 2 during menu 18, and is replaced by 43, 46 or 55 for certain report keys.
   */
  private int printMode;
  /**
   * Popup item found by its label after registration. It is null when the registered menu has no
   * such item, and its visibility is then never set.
   */
  private JMenuItem deleteVoucherItem = null;
  private JMenuItem deleteWithoutInventoryItem;

  /**
   * Listener for the popup menu registered in the constructor; it receives this instance.
   */
  private ActionListener menuListener = new AccountMenuListener(this);

  /**
   * Binds this object to the panel's table as data source, report listener and action handler, so
   * from here on the table calls back into getValueAt, getCellColor and the action methods.
   */
  public AccountStatement(AppContext s, AsuiReportPanelTopComponent rep)
  {
    this.session = s;
    this.formatter = ClientDataCache.getInstance().getMenuState();
    this.panel = rep;
    this.panel.getTable().setDataSource((ReportTableModel) this);
    this.panel.getTable().setReportListener((ReportListener) this);
    this.panel.getTable().setActionHandler((ReportActionListener) this);
    this.panel.getTable().getAddButton().setIcon(IconFactory.scaleIcon(IconFactory.getAddIcon(), 20, 20));
    this.panel.getTable().getAddButton().setToolTipText("Open Order Report");
    // The box shown here chooses between rows and filteredRows in getValueAt and getCellColor, and
    // onSelectionChanged reacts to its state.
    this.panel.getCheckBox().setVisible(true);
    this.panel.getCheckBox().setText("Consolidate Vouchers");

    // Registers the popup items under id 35 with menuListener. The two label lookups below search
    // this popup, so they must come after the registration.
    ToolbarRegistry.getInstance().register(35, this.panel.getTable().getPopupMenu(), this.menuListener);
    this.deleteVoucherItem = ((JMenuItem)ToolbarRegistry.getInstance().findMenuItem("Delete Voucher", this.panel.getTable().getPopupMenu()));
    if (this.deleteVoucherItem != null) {
      // Both delete items are shown only when BillCalculator allows deletion. The check runs once,
      // at construction, and is not repeated later.
      if (BillCalculator.getInstance().isDeleteAllowed())
        this.deleteVoucherItem.setVisible(true);
      else 
        this.deleteVoucherItem.setVisible(false);
    }
    this.deleteWithoutInventoryItem = ((JMenuItem)ToolbarRegistry.getInstance().findMenuItem("Delete without Inventory", this.panel.getTable().getPopupMenu()));
    if (this.deleteWithoutInventoryItem != null) {
      if (BillCalculator.getInstance().isDeleteAllowed()) 
        this.deleteWithoutInventoryItem.setVisible(true);
      else 
        this.deleteWithoutInventoryItem.setVisible(false);
    }
  }

  /**
   * Period statements rebuild the title on each call from periodRequest's dates, party name and
   * the fixed prefix. Without a period request, reportTitle is returned as handleMessage left it,
   * and the setting-3 ledger comment that getReportTitle adds is not included.
   */
  private String getStatementTitle() {
    if (this.periodRequest != null) {
      return DateUtils.getSharedInstance().formatPeriodTitle(this.periodRequest.getFromDate(), this.periodRequest.getToDate(), this.periodRequest.getPartyName(), "Statement of account for the period : ");
    }
    return this.reportTitle;
  }

  public final boolean showTotalForColumn(int column)
  {
    // Totals are shown for S.No., Debit, Credit and Com Bal only.
    if ((column == 0) || (column == 5) || (column == 6) || (column == 14)) {
      return true;
    }
    return false;
  }

  public final String[] getColumnNames()
  {
    // There are 18 names but getVisibleColumnCount returns 17, so "All" is never a visible model
    // column.
    String[] column_names = new String[18];

    // The index of each name is the case number used in getValueAt, getcolumnClass,
    // setTableAttributes and getCellColor, so a column can only be moved by changing all of them
    // together.
    column_names[0] = "S.No.";
    column_names[1] = "Date";
    column_names[2] = "Particulars";
    column_names[3] = "Cheque No.";
    column_names[4] = "Folio/No.";
    column_names[5] = "Debit";
    column_names[6] = "Credit";
    column_names[7] = "Balance";
    column_names[8] = "S/P";
    column_names[9] = "Accepted";
    column_names[10] = "Ledger";
    column_names[11] = "Inv Days";
    column_names[12] = "Due Days";
    column_names[13] = "S/Person";
    column_names[14] = "Com Bal";
    column_names[15] = "# Name";
    column_names[16] = "Clear Date";
    column_names[17] = "All";

    return column_names;
  }

  public final boolean isCellEditable(int r, int c)
  {
    // Every cell is read-only, which is why setValueAt has nothing to store.
    return false;
  }

  public final int getVisibleColumnCount() {
    // Matches the 17 entries of the class array in getcolumnClass.
    return 17;
  }

  public final Class getcolumnClass(int index)
  {
    // This array holds the 17 visible columns only. An index of 17 or more throws
    // ArrayIndexOutOfBoundsException.
    Class[] c = new Class[17];

    // Column 0's class is the serial number renderer class itself, not a value type; getValueAt
    // returns an Integer for that column.
    c[0] = SerialNumberCellRenderer.class;
    c[1] = Date.class;
    c[2] = String.class;
    c[3] = String.class;
    c[4] = String.class;
    // Amount columns 5, 6, 7 and 14 are declared BigDecimal, matching the values getValueAt
    // returns after setAmount, which the arithmetic in buildRows assigns back to BigDecimal
    // variables.
    c[5] = BigDecimal.class;
    c[6] = BigDecimal.class;
    c[7] = BigDecimal.class;
    c[8] = String.class;
    c[9] = String.class;
    c[10] = String.class;
    c[11] = Integer.class;
    c[12] = Integer.class;
    c[13] = String.class;
    c[14] = BigDecimal.class;
    c[15] = String.class;
    c[16] = Date.class;

    return c[index];
  }

  /**
   * The row comes from filteredRows while the consolidate box is ticked and from rows otherwise.
   * It must match the model given to the table in buildRows and mergeRows.
   */
  public final Object getValueAt(int getrow, int getcol)
  {
    TdsEntry entry = null;

    // getrow is a model index. With the box ticked, filteredRows must already exist and cover
    // every model row, which holds when mergeRows has just handed that same list to the table.
    if (this.panel.getCheckBox().isSelected())
      entry = (TdsEntry)this.filteredRows.elementAt(getrow);
    else {
      entry = (TdsEntry)this.rows.elementAt(getrow);
    }
    switch (getcol) {
    case 0:
      // The serial number is the view row plus one, not a stored value.
      return Integer.valueOf(getrow + 1);
    case 1:
      return entry.getDate();
    case 2:
      // A missing narration shows as empty text. Otherwise the formatter's narration suffix for
      // the entry is appended to the stored particulars.
      if (entry.getParticulars() == null) {
        return "";
      }
      return entry.getParticulars() + this.formatter.getNarrationSuffix(entry);

    case 3:
      if (entry.getChequeNo() == null) {
        return "";
      }
      return entry.getChequeNo();
    case 4:
      // The folio already carries its prefix and suffix from buildRows, so it is returned as
      // stored.
      return entry.getFolioNo();
    case 5:
      // Each amount column passes the raw amount through the default formatter's setAmount, the
      // same step the summing code elsewhere applies before adding amounts.
      BigDecimal value = entry.getDebit();
      AdcNumberFormatter vnf = AdcNumberFormatter.getDefault();
      return vnf.setAmount(value);
    case 6:
      value = entry.getCredit();
      vnf = AdcNumberFormatter.getDefault();
      return vnf.setAmount(value);
    case 7:
      value = entry.getBalance();
      vnf = AdcNumberFormatter.getDefault();
      return vnf.setAmount(value);
    case 8:
      // The sale/purchase reference shows only when both the voucher type and the reference are
      // present. buildRows gives sale, return and invoice rows a reference with the folio suffix.
      if ((entry.getVoucherType() == null) || (entry.getSalePurchaseRef() == null)) {
        return "";
      }
      return entry.getSalePurchaseRef();
    case 9:
      // Only sale ("S") and "F" rows can show "Not Accepted", and only while isAccepted() is false. Every
      // other row reads "Accept".
      if ((entry.getVoucherType() == null) || ((!entry.getVoucherType().startsWith("S")) && (!entry.getVoucherType().startsWith("F"))) || (entry.isAccepted())) {
        return "Accept";
      }
      return "Not Accepted";
    case 10:
      // In the GAB_SELFI group mode every row shows the group name from the request instead of its
      // own ledger.
      if ((this.periodRequest != null) && (this.periodRequest.getTitle().equals("GAB_SELFI"))) {
        return this.periodRequest.getPartyName();
      }
      // A ledger id of 0 or less shows empty text. A positive id is resolved through the session
      // on every call, so renamed ledgers show their current name.
      if (entry.getLedgerId() > 0L) {
        return this.session.getMessageById(entry.getLedgerId()).getName();
      }
      return "";
    case 11:
      // Counted from the voucher date to the moment of the call, so the value changes from day to
      // day without the rows being rebuilt.
      return ValueFormatter.daysBetween(entry.getDate(), new Date());
    case 12:
      // Due days are the invoice age in days less the credit days kept in getCreditDays(). A positive value
      // means overdue, and getCellColor colours column 4 on that basis.
      return ValueFormatter.daysBetween(entry.getDate(), new Date()) - entry.getCreditDays();
    case 15:
      // A named account id that no longer resolves in the session gives empty text, as does an id
      // of 0 or less.
      if (entry.getNamedAccountId() > 0L) {
        if (this.session.getMessageById(entry.getNamedAccountId()) != null) {
          return this.session.getMessageById(entry.getNamedAccountId()).getName();
        }
        return "";
      }
      return "";
    case 13:
      return entry.getSalesPerson();
    case 14:
      // The salesperson commission balance copied over in buildRows is formatted like the other
      // amount columns.
      value = entry.getSalesPersonCommissionBalance();
      vnf = AdcNumberFormatter.getDefault();
      return vnf.setAmount(value);
    case 16:
      // Rows carrying a cheque number or a clearing date show the clearing date, which may be
      // null. Other rows show the voucher date.
      if ((entry.getChequeNo() != null) || (entry.getClearDate() != null)) {
        return entry.getClearDate();
      }
      return entry.getDate();
    }
    // Any column without a case, including 17, falls through to empty text.
    return "";
  }

  public final void setValueAt(Object o, int row, int col)
  {
  }

  public final void setTableAttributes()
  {
    // The columns given a renderer built with this model are 2, 3, 4, 7 and 9, the same columns
    // getCellColor colours. Columns 5, 6 and 14 get the plain amount renderer, and the two date
    // columns the date renderer.
    this.panel.getTable().setColumnRenderer(1, new DateCellRenderer());
    this.panel.getTable().setColumnRenderer(2, new AmountCellRenderer(this));
    this.panel.getTable().setColumnRenderer(3, new AmountCellRenderer(this));
    this.panel.getTable().setColumnRenderer(5, new AmountCellRenderer());
    this.panel.getTable().setColumnRenderer(6, new AmountCellRenderer());
    this.panel.getTable().setColumnRenderer(7, new AmountCellRenderer(this));
    this.panel.getTable().setColumnRenderer(9, new AmountCellRenderer(this));
    this.panel.getTable().setColumnRenderer(4, new AmountCellRenderer(this));
    this.panel.getTable().setColumnRenderer(14, new AmountCellRenderer());
    this.panel.getTable().setColumnRenderer(16, new DateCellRenderer());
  }

  /**
   * A double left-click opens the row: the opening row opens the ledger, a "W" row requests wages,
   * and any other row opens its voucher for modification. A single right-click shows the popup
   * menu.
   */
  public final void tableMouseClickedAction(MouseEvent event) {
    MouseEvent e = event;
    // The selection check runs before the button is examined, so a right-click with no row
    // selected shows the message and never opens the popup.
    if (this.panel.getTable().getSelectedRow() < 0) {
      MessageDialogs.showInfo(this.panel, "Please select a row.");
      return;
    }
    // The single left-click branch deliberately does nothing, which keeps double-clicks out of the
    // else chain.
    if ((e.getClickCount() == 1) && (e.getButton() == 1));
    else if ((e.getClickCount() == 2) && (e.getButton() == 1)) {
      // The entry is taken from the table's row list at the selected view index.
      TdsEntry entry = (TdsEntry)this.panel.getTable().getRows().elementAt(this.panel.getTable().getSelectedRow());

      // Rows other than wages must pass EntryValidator.a before they can be opened.
      if (((entry.getVoucherType() != null) && (!entry.getVoucherType().equalsIgnoreCase("W"))) && 
        (!EntryValidator.canModify(entry))) {
        return;
      }
      // An opening row opens the loaded ledger only while an account is loaded. Without one, an
      // opening row goes on to the wage and voucher checks below.
      if ((entry.getParticulars() != null) && (entry.getParticulars().trim().startsWith("Opening")) && (this.account != null))
        this.session.openAccount(this.account);
      else if ((entry.getVoucherType() != null) && (entry.getVoucherType().equalsIgnoreCase("W"))) {
        // Wage rows are split by the sign of the debit. Names with a positive debit go into one
        // list and all others into the second. Here the names are appended without a separator,
        // unlike in printWages.
        StringBuilder nameAdd = new StringBuilder();
        StringBuilder nameLess = new StringBuilder();
        Vector visRows = ClientUtils.cloneVector(this.panel.getTable().getRows());
        for (int i = 0; i < visRows.size(); i++) {
          TdsEntry ent = (TdsEntry)visRows.elementAt(i);
          // A debit above zero puts the id in the first list, and any other debit puts it in the
          // second. Example: debits 100, 0 and 20 on ids 4, 5 and 6 give "46" and "5".
          if (ValueFormatter.compareAmounts(ent.getDebit(), BigDecimal.ZERO) > 0) {
            nameAdd.append(ent.getVoucherEntryId());
          }
          else {
            nameLess.append(ent.getVoucherEntryId());
          }
        }

        // Each list is set only when it is non-empty, so a statement with no positive debits sends
        // no debit voucher ids at all.
        AttribRelRequest req = new AttribRelRequest();
        if (nameAdd.length() > 0) {
          req.setDebitVoucherIds(nameAdd.toString());
        }
        if (nameLess.length() > 0) {
          req.setOldName(nameLess.toString());
        }
        req.setModuleName("PRD");
        req.setRequestType("WAGES_SOA");

        this.session.submitRequest(req);
      } else {
        // Any other row asks the server to open its voucher for modification, identified by
        // voucher date, voucher number, type and register id.
        PrintRequest printReq = new PrintRequest();
        printReq.setVoucherDate(ClientUtils.asSqlDate(entry.getDate()));
        printReq.c(entry.getVoucherNumber());
        printReq.setVoucherType(entry.getVoucherType());

        // Journal ("J") and cash ("C") vouchers are keyed by getVoucherEntryId(); all other types by getInvoiceId().
        // Rows without a voucher type are keyed by getInvoiceId().
        if ((entry.getVoucherType() != null) && ((entry.getVoucherType().equals("J")) || (entry.getVoucherType().equals("C")))) {
          printReq.setRegisterId(entry.getVoucherEntryId());
        }
        else {
          printReq.setRegisterId(entry.getInvoiceId());
        }
        // The modify flag sets this request apart from the print and duplicate requests built the
        // same way in printVouchers and duplicateVoucher.
        printReq.setModifyRequest(true);
        this.session.submitRequest(printReq);
      }
    }

    // This check is independent of the chain above, which only matched left-clicks. The popup
    // opens at the click point on the clicked component.
    if ((e.getButton() == 3) && (e.getClickCount() == 1)) {
      JComponent comp = (JComponent)e.getSource();
      this.panel.getTable().getPopupMenu().show(comp, e.getX(), e.getY());
    }
  }

  /**
   * Builds a PeriodRequest header and passes the visible rows to StatementPrinter in the layout
   * chosen by optMode. Any exception is reported as a print compilation error.
   */
  private void printReport(boolean vertical, boolean tally, int optMode)
  {
    try
    {
      // An empty or missing row list returns without printing and without any message.
      Vector visRows = this.panel.getTable().getRows();

      if ((visRows == null) || (visRows.size() <= 0)) {
        return;
      }
      PeriodRequest printReq = new PeriodRequest();
      // For period statements the dates come from periodRequest. For clearing statements they are
      // set only when the sis id is 0.
      if (this.statementRequest == null) {
        printReq.setFromDate(this.periodRequest.getFromDate());
        printReq.setToDate(this.periodRequest.getToDate());
      } else if (this.statementRequest.getSis_id() == 0L) {
        printReq.setFromDate(this.statementRequest.getDebitFromDate());
        printReq.setToDate(this.statementRequest.getDebitToDate());
      }

      // Without a loaded account the party name comes from periodRequest. With an account, the
      // name is followed by its city label.
      if (this.account == null) {
        printReq.setPartyName(this.periodRequest.getPartyName());
      } else {
        printReq.setPartyName(this.account.getName() + " - " + this.account.getCityLabel());

        // When this setting is above 9, the printed account name is built through the formatter
        // and replaces the plain name set just above.
        if (ClientDataCache.getInstance().getSettings().getNameFormat() > 9) {
          printReq.setPartyName(this.formatter.getGroupAccountDisplayName(this.account.getId(), null, this.account.getPrintGroupId()) + " - " + this.account.getCityLabel());
        }

        // The code and party id are set only when an account is loaded.
        printReq.setCode(this.account.getPrintCode());
        printReq.setPartyId(this.account.getId());
      }

      printReq.setTitle(getStatementTitle());
      printReq.setOldName(this.printSubtitle);
      printReq.setItemWise(vertical);

      AccountStatementPrinter print = new AccountStatementPrinter();
      // optMode is the menu id: it becomes the printer's report type and drives the switch below.
      // Menu ids 0, 2, 26 and 31 take the default branch.
      print.setReportType(optMode);

      switch (optMode)
      {
      // Mode 44 prints dated rows in date order and lists undated rows separately as pending
      // cheques. If any cheque is pending, tally is forced on.
      case 44:
        Vector<TdsEntry> vRows = ClientUtils.cloneVector(visRows);

        // cleared cheques are dated by their clearing date
        vRows.stream().forEach((row) -> {
          // A cheque row without a clearing date gets a null date here, which sends it to the
          // pending list below. Example: uncleared cheque 123 with credit 500 is listed as pending
          // and is not printed as a dated row.
          if ((row.getChequeNo() != null) || (row.getClearDate() != null)) {
            // The old voucher date is kept as the cheque date, which the pending summary prints
            // after "Dated".
            row.setChequeDate(row.getDate());
            row.setDate(row.getClearDate());
          }

        });
        Vector vPendingCheques = new Vector(vRows.stream()
          .filter((row) ->
        {
          return row.getDate() == null; }).collect(Collectors.toList()));

        Vector<TdsEntry> vDatedRows = new Vector<TdsEntry>(vRows.stream()
          .filter((row) ->
        {
          return row.getDate() != null; }).collect(Collectors.toList()));
        // Dated rows print in ascending date order. Rows with equal dates keep their relative
        // order because Collections.sort is stable.
        Collections.sort(vDatedRows, (
          x, y) -> x.getDate().compareTo(y.getDate()));

        StringBuilder sb = new StringBuilder();
        if (vPendingCheques.size() > 0) {
          sb.append("<br>");
          sb.append("<b>Pending Cheques Summary<b><br>");
          for (int i = 0; i < vPendingCheques.size(); i++) {
            TdsEntry ent = (TdsEntry)vPendingCheques.elementAt(i);
            // Each pending cheque line shows the cheque number, the credit amount and the cheque
            // date, followed by the narration in brackets when there is one.
            sb.append("<h4>\u2022 Cheque No." + ent.getChequeNo() + " of amount " + AdcNumberFormatter.getDefault().setAmount(ent.getCredit()) + ", Dated " + ent.getChequeDate() + " is Pending.");

            sb.append((ent.getParticulars() != null) && (!ent.getParticulars().equals("")) ? "(" + ent.getParticulars() + ")" : "").append("</h4><br>");
          }

          printReq.setSummary(sb.toString());
          tally = true;
        }
        print.printStatement(vDatedRows, printReq, tally, 0L, 0L, BigDecimal.ZERO);
        break;
      case 35:
        print.printItemDetails(visRows, printReq);
        break;
      // Layout 33 also gives the printer the statement's from-date through getFromDate.
      case 33:
        print.setFromDate(ClientUtils.asSqlDate(getFromDate()));
        print.printStatement(visRows, printReq, tally, 0L, 0L, BigDecimal.ZERO);
        break;
      case 58:
        print.printVoucherWise(visRows, printReq);
        break;
      default:
        print.printStatement(visRows, printReq, tally, 0L, 0L, BigDecimal.ZERO);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Error in print compilation");
    }
  }

  /**
   * Sends one item-detail request that carries the sale ids and the opening or "I" ids, with a
   * report key chosen by pMode. It then stores a second request with the visible rows under
   * "ITEM_DETAIL_ADJUSTMENTS" for the printer to pick up.
   */
  private void printVouchersByType(int pMode) {
    Vector visRows = ClientUtils.cloneVector(this.panel.getTable().getRows());
    final Vector sales = new Vector();
    final Vector opening = new Vector();
    // The check runs on the clone, so a table with no rows shows the error and sends nothing.
    if (visRows.isEmpty()) {
      MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select a row first");
      return;
    }
    // Only rows with getReturnStatus()==0 are collected, except that in the listed adjustment modes "I" rows
    // with getReturnStatus()==1 are also added to the opening list.
    visRows.forEach((Consumer<TdsEntry>) x -> {
      // Unreturned "I" rows and unreturned sale rows go to their lists, while returned sale rows
      // and rows of other types are left out in every mode. Example: in mode 39 a returned "I" row
      // is skipped, and in mode 41 it joins the opening list.
      if ((x.getReturnStatus() == 0L) && (x.getVoucherType() != null) && (x.getVoucherType().startsWith("I")))
        opening.add(Long.valueOf(x.getInvoiceId()));
      else if ((x.getReturnStatus() == 0L) && (x.getVoucherType() != null) && (x.getVoucherType().startsWith("S")))
        sales.add(Long.valueOf(x.getInvoiceId()));
      else if (((pMode == 41) || (pMode == 42) || (pMode == 45) || (pMode == 51) || (pMode == 54) || (pMode == 57) || (pMode == 60)) && (x.getReturnStatus() == 1L) && (x.getVoucherType() != null) && (x.getVoucherType().startsWith("I")))
      {
        opening.add(Long.valueOf(x.getInvoiceId()));
      }
    });
    AttribRelRequest attribReq = null;

    Vector forOpening = new Vector();
    // The sales list must sit at index 0 and the opening list at index 1.
    forOpening.add(0, sales);
    forOpening.add(1, opening);

    attribReq = new AttribRelRequest();
    // this.account must be loaded; its id keys both requests.
    attribReq.setAccountId(this.account.getId());
    attribReq.setFlagMessage(getStatementTitle());
    attribReq.setRows(forOpening);

    // Modes with no case here, such as 6, 50 and 52, leave the message key unset. handleMenuAction
    // shifts menus 49 to 53 up by one, so menu 49 arrives as 50 and menu 50 as 51.
    switch (pMode)
    {
    case 39:
      attribReq.setMsg_key("Item_detail_Qty");
      break;
    case 49:
      attribReq.setMsg_key("sale_Adj_Print_Agency");
      break;
    case 53:
      attribReq.setMsg_key("sale_Adj_Taxes_H_QTY");
      break;
    case 41:
      attribReq.setMsg_key("sale_Adj_Print");
      break;
    case 45:
      attribReq.setMsg_key("sale_WithOutAdj_Print");
      break;
    case 42:
      attribReq.setMsg_key("sale_Adj_Taxes_H");
      break;
    case 48:
      attribReq.setMsg_key("Trader_Print_ITEM_WISE");
      break;
    case 47:
      attribReq.setMsg_key("sale_Adj_PrintWithComBal");
      break;
    case 55:
      attribReq.setMsg_key("ITEMWISE_STAT_AGENCY");
      break;
    case 51:
      attribReq.setMsg_key("sale_WithOutAdj_WITH_DISC_Print");
      break;
    case 54:
      attribReq.setMsg_key("sale_Adj_Print_GR");
      break;
    case 57:
      attribReq.setMsg_key("sale_Adj_Nett_Print_GR");
      break;
    case 59:
      attribReq.setMsg_key("Sale_Adjustment_Print_Without_Summary");
      break;
    case 61:
    case 67:
      attribReq.setMsg_key("sale_Adj_Taxes_H_CommBal_Summary");
      break;
    case 60:
      attribReq.setMsg_key("sale_Adj_Taxes_Vertical");
      break;
    case 69:
      attribReq.setMsg_key("sale_Adj_Taxes_H_CommBal_Payable_Summary");
      break;
    default:
      break;
    }

    // Mode 50 uses the "SP_H_DETAIL" report. Every other mode uses "ITEM_DETAIL_ADJUSTMENT".
    if (pMode == 50)
      attribReq.setRequestType("SP_H_DETAIL");
    else {
      attribReq.setRequestType("ITEM_DETAIL_ADJUSTMENT");
    }
    // The first request goes to the server now. The second is never submitted; it is only stored
    // in the cache with the visible rows and the date range.
    this.session.submitRequest(attribReq);
    Vector param = new Vector();
    attribReq = new AttribRelRequest();
    attribReq.setData(visRows);
    attribReq.setAccountId(this.account.getId());
    // Clearing statements use their debit date range and period statements use their period.
    if (this.statementRequest != null) {
      attribReq.a(this.statementRequest.getDebitFromDate());
      attribReq.b(this.statementRequest.getDebitToDate());
    } else {
      attribReq.a(this.periodRequest.getFromDate());
      attribReq.b(this.periodRequest.getToDate());
    }

    param.add(attribReq);

    ClientDataCache.getInstance().put("ITEM_DETAIL_ADJUSTMENTS", param);
  }

  /**
   * Rebuilds this.rows from the server rows. Statements requested by period get a synthetic
   * opening-balance row first; statements driven by a ClearingRequest do not. It also totals
   * uncleared cheques for the status label.
   */
  private void buildRows(Vector vector)
  {
    // A fresh list replaces rows on every call, so filteredRows from an earlier statement stays
    // stale until mergeRows runs again.
    this.rows = new Vector();
    TdsEntry entry = null;
    BigDecimal balance = BigDecimal.ZERO;
    // no counts uncleared cheque rows, and balance holds their net amount, with debits added and
    // credits subtracted, for the status label.
    int no = 0;
    // The opening row is only added for period requests, because statementRequest is null in that
    // case. mergeRows and the Opening checks elsewhere rely on it being element 0.
    if (this.statementRequest == null)
    {
      entry = new TdsEntry();
      // The opening row is dated at the period start, has voucher entry id 0, and belongs to the
      // loaded account, or to id 0 when none is loaded.
      entry.setDate(this.periodRequest.getFromDate());
      entry.setVoucherEntryId(0L);
      entry.setAccountId(this.account == null ? 0L : this.account.getId());
      if ((this.account != null) && (this.account.getLedgerComment() != null)) {
        // The ledger comment goes into the narration in braces only when the setting value is 1.
        // Value 3 is applied in getReportTitle, and values 2 and 4 in handleMessage.
        if (ClientDataCache.getInstance().getSettings().getLedgerCommentValue() == 1) {
          entry.setParticulars("Opening Balance {" + this.account.getLedgerComment() + "}");
        }
        else
        {
          entry.setParticulars("Opening Balance");
        }
      }
      else {
        entry.setParticulars("Opening Balance");
      }

      entry.setGroup("Previous Statement Balance");

      // A non-negative opening balance goes in as a debit and a negative one as a credit, both as
      // absolute values. Example: -250 becomes credit 250.
      if (ValueFormatter.compareAmounts(this.openingBalance, null) != -1) {
        entry.setDebit(this.formatter.round(ClientDataCache.getInstance().getAmountScale(), this.openingBalance).abs());
      }
      else {
        entry.setCredit(this.formatter.round(ClientDataCache.getInstance().getAmountScale(), this.openingBalance).abs());
      }

      // The signed opening balance is kept as the running balance after this row, while the debit
      // or credit holds only the absolute value.
      entry.setBalanceAfterRow(this.openingBalance);
      // The sort key is 0 for debit-nature accounts and -999999999 otherwise. Either way the
      // opening row sorts ahead of the transactions.
      entry.setRows(this.debitNature ? 0 : -999999999);

      this.rows.add(entry);
    }
    for (int i = 0; i < vector.size(); i++)
    {
      // Each server row is copied field by field into a new display entry; only the fields set
      // below reach the table.
      entry = (TdsEntry)vector.elementAt(i);

      TdsEntry ent = new TdsEntry();
      ent.setClearDate(entry.getClearDate());
      ent.setDate(entry.getDate());
      // The old name, when present, is appended to the narration after one space.
      ent.setParticulars((entry.getParticulars() != null ? entry.getParticulars() : "") + (entry
        .getOldName() != null ? " " + entry.getOldName() : ""));
      ent.setChequeNo(entry.getChequeNo());
      ent.setBalance(entry.getBalance());
      ent.setReturnLabel(" ");
      ent.setVoucherEntryId(entry.getVoucherEntryId());
      ent.setAccepted(entry.isAccepted());
      ent.setNamedAccountId(entry.getNamedAccountId());

      ent.setSalePurchaseRef(entry.getSalePurchaseRef());
      ent.setCreditDays(entry.getCreditDays());
      ent.setSalesPersonCommissionBalance(entry.getSalesPersonCommissionBalance());
      ent.setSalesPerson(entry.getSalesPerson());

      // The prefix letter of the voucher type together with the getReturnStatus() flag chooses the narration
      // prefix and the FinanceTotals bucket. getReturnStatus()==1 marks a return, so an "S" row becomes "Purch
      // Ret" and an "I" row becomes "SRet".
      if ((entry.getReturnStatus() == 1L) && (entry.getVoucherType().startsWith("S"))) {
        // In each branch the message key pads the folio through padLeftZeros(10, ...) while the
        // displayed folio stays unpadded; both get the folio suffix through appendSuffix.
        ent.setMsg_key(this.formatter.appendSuffix("PRet - " + ValueFormatter.padLeftZeros(10, entry.getFolioNo()), entry.getFolioSuffix(), false));

        ent.setFolioNo(this.formatter.appendSuffix("PRet - " + entry.getFolioNo(), entry.getFolioSuffix(), false));
        ent.setReturnLabel("Purch Ret");
        // getSignCode turns a bucket code and the nature flag into the sort key stored with
        // setRows.
        ent.setRows(FinanceTotals.getSignCode("PR", this.debitNature));
        ent.setSalePurchaseRef(this.formatter.appendSuffix(entry.getSalePurchaseRef(), entry.getFolioSuffix(), false));
      }
      else if ((entry.getReturnStatus() == 1L) && (entry.getVoucherType().startsWith("I"))) {
        // Returned "I" rows put the ledger's party prefix before the sale/purchase reference and
        // inside the folio suffix argument. Their return label stays the blank set above.
        ent.setSalePurchaseRef(this.formatter.appendSuffix(ClientDataCache.getInstance().getPartyPrefix(entry.getLedgerId()) + entry.getSalePurchaseRef(), entry.getFolioSuffix(), false));
        ent.setMsg_key(this.formatter.appendSuffix("SRet - " + ValueFormatter.padLeftZeros(10, entry.getFolioNo()), entry.getFolioSuffix(), false));
        ent.setFolioNo(this.formatter.appendSuffix("SRet - " + entry.getFolioNo(), ClientDataCache.getInstance().getPartyPrefix(entry.getLedgerId()) + entry.getFolioSuffix(), false));
        ent.setRows(FinanceTotals.getSignCode("SR", this.debitNature));
      }
      else if ((((entry.getReturnStatus() == 0L) && (entry.getVoucherType().startsWith("S"))) || (entry.getVoucherType().startsWith("F")))) {
        ent.setMsg_key(this.formatter.appendSuffix(ClientDataCache.getInstance().getPartyPrefix(entry.getLedgerId()) + ValueFormatter.padLeftZeros(10, entry.getFolioNo()), entry.getFolioSuffix(), false));
        ent.setFolioNo(this.formatter.appendSuffix(ClientDataCache.getInstance().getPartyPrefix(entry.getLedgerId()) + entry.getFolioNo(), entry.getFolioSuffix(), false));
        ent.setSalePurchaseRef(this.formatter.appendSuffix(entry.getSalePurchaseRef(), entry.getFolioSuffix(), false));

        ent.setRows(FinanceTotals.getSignCode("S", this.debitNature));
      }
      else if ((entry.getReturnStatus() == 0L) && (entry.getVoucherType().startsWith("I"))) {
        ent.setMsg_key("P Inv - " + this.formatter.appendSuffix(ValueFormatter.padLeftZeros(10, entry.getFolioNo()), entry.getFolioSuffix(), false));

        ent.setFolioNo("P Inv - " + this.formatter.appendSuffix(entry.getFolioNo(), entry.getFolioSuffix(), false));

        // The sale/purchase reference copies the finished folio text, so the S/P column shows the
        // same "P Inv - " label.
        ent.setSalePurchaseRef(ent.getFolioNo());

        ent.setRows(FinanceTotals.getSignCode("I", this.debitNature));
      }
      else if (entry.getVoucherType().startsWith("G")) {
        ent.setMsg_key("J Inv - " + this.formatter.appendSuffix(ValueFormatter.padLeftZeros(10, entry.getFolioNo()), entry.getFolioSuffix(), false));

        ent.setFolioNo("J Inv - " + this.formatter.appendSuffix(entry.getFolioNo(), entry.getFolioSuffix(), false));

        ent.setSalePurchaseRef(ent.getFolioNo());

        // A debit above zero picks bucket "SI", otherwise "JI". Example: a G row with debit 0 and
        // credit 300 uses "JI".
        ent.setRows(FinanceTotals.getSignCode(ValueFormatter.nonNullAmount(entry.getDebit()).doubleValue() > 0.0D ? "SI" : "JI", this.debitNature));
      }
      else if (entry.getVoucherType().startsWith("O")) {
        ent.setMsg_key("O Inv - " + this.formatter.appendSuffix(ValueFormatter.padLeftZeros(10, entry.getFolioNo()), entry.getFolioSuffix(), false));

        ent.setFolioNo("O Inv - " + this.formatter.appendSuffix(entry.getFolioNo(), entry.getFolioSuffix(), false));

        ent.setSalePurchaseRef(ent.getFolioNo());

        ent.setRows(FinanceTotals.getSignCode("O", this.debitNature));
      }
      else {
        // Other types show "type - number", and the message key pads the voucher number through
        // zeroPaddedLong(10, ...).
        String narr = entry.getVoucherType() + " - " + entry.getVoucherNumber();
        ent.setMsg_key(entry.getVoucherType() + " - " + this.formatter.zeroPaddedLong(10, entry.getVoucherNumber()));
        ent.setFolioNo(narr);

        // Server rows marked "Opening" have their debit or credit recomputed as debit minus credit
        // plus the sum of their sub-lines. A negative result is stored as a credit. These writes
        // go to the source entry, not to the display copy ent.
        if ((entry.getGroup() != null) && (entry.getGroup().equals("Opening"))) {
          if ((entry.getAdjustmentLines() != null) && (entry.getAdjustmentLines().size() > 0))
          {
            BigDecimal f = entry.getDebit();
            AdcNumberFormatter vnf1 = AdcNumberFormatter.getDefault();
            f = vnf1.setAmount(f);
            BigDecimal s = entry.getCredit();
            AdcNumberFormatter vnf2 = AdcNumberFormatter.getDefault();
            s = vnf2.setAmount(s);
            BigDecimal subOpeningBal = FinanceTotals.getInstance().calculateTotal(entry.getAdjustmentLines());
            // Example: debit 100, credit 0 and sub-lines totalling -400 give -300, so the credit
            // becomes 300 and, being non-zero, is what the display row shows below. With sub-lines
            // of +300 instead, the debit becomes 400 and the credit stays 0.
            BigDecimal obAmount = (f.subtract(s)).add(subOpeningBal);

            if (obAmount.doubleValue() < 0.0D)
              entry.setCredit(obAmount.abs());
            else
              entry.setDebit(obAmount);
          }
          // Server rows in the Opening group get the same opening sort key as the synthetic
          // opening row.
          entry.setRows(this.debitNature ? 0 : -999999999);
        }
        else if ((entry.getVoucherType().equals("C")) || (entry.getVoucherType().equals("J")))
        {
          // Cash and journal rows are bucketed with a D or C suffix, depending on whether the
          // debit amount is positive.
          ent.setRows(FinanceTotals.getSignCode(entry.getVoucherType() + (ValueFormatter.nonNullAmount(entry.getDebit()).doubleValue() > 0.0D ? "D" : "C"), this.debitNature));
        }
        else {
          // Any other type uses its own code as the bucket, for example "R" or "P".
          ent.setRows(FinanceTotals.getSignCode(entry.getVoucherType(), this.debitNature));
        }
      }
      // A null credit is replaced by the value the formatter returns for null before compareTo is
      // called. The line below dereferences it.
      if (entry.getCredit() == null) {
        entry.setCredit(this.formatter.round(ClientDataCache.getInstance().getAmountScale(), entry.getCredit()));
      }
      // A row whose credit is zero is treated as a debit row. Only rows with a cheque number and
      // no clearing date count toward the uncleared cheque total.
      if (entry.getCredit().compareTo(new BigDecimal("0")) == 0) {
        // Example: credit 0, debit 250 and cheque 77 with no clearing date add 250 to the
        // uncleared net and 1 to the count. A credit-400 cheque row in the same state subtracts
        // 400.
        ent.setDebit(this.formatter.round(ClientDataCache.getInstance().getAmountScale(), entry.getDebit()));

        if ((entry.getChequeNo() != null) && (entry.getChequeNo().trim().length() > 0) && (entry.getClearDate() == null)) {
          balance = balance.add(entry.getDebit());
          no++;
        }
      }
      else {
        // A row with a non-zero credit shows only its credit, even if the source also carries a
        // debit.
        ent.setCredit(this.formatter.round(ClientDataCache.getInstance().getAmountScale(), entry.getCredit()));

        if ((entry.getChequeNo() != null) && (entry.getChequeNo().trim().length() > 0) && (entry.getClearDate() == null)) {
          balance = balance.subtract(entry.getCredit());
          no++;
        }
      }

      ent.setVoucherNumber(entry.getVoucherNumber());
      ent.setFlatDiscount(entry.getFlatDiscount());
      ent.setPercentDiscount(entry.getPercentDiscount());
      ent.setDiscountText(entry.getDiscountText());
      ent.setChargeAmount(entry.getChargeAmount());
      ent.setGroup(entry.getGroup());
      ent.setVoucherType(entry.getVoucherType());
      ent.setInvoiceId(entry.getInvoiceId());
      ent.setReturnStatus(entry.getReturnStatus());
      ent.setAccountId(entry.getAccountId());
      ent.setFolioSuffix(entry.getFolioSuffix());
      ent.setItemRecords(entry.getItemRecords());
      ent.setChargeAmount(entry.m());
      ent.setLedgerId(entry.getLedgerId());
      ent.setReceiptId(entry.getReceiptId());
      ent.setFlag_id(entry.getFlag_id());
      ent.setFlagMessage(entry.getFlagMessage());
      ent.setItemId(entry.getItemId());
      ent.setQuantity(entry.getQuantity());
      ent.setChequeDate(entry.getChequeDate());
      ent.setPeriodicEntryId(entry.getPeriodicEntryId());
      ent.m(entry.P());

      this.rows.add(ent);
    }
    // Totals run on the finished row list before the clear balance is applied or the rows reach
    // the table.
    FinanceTotals.sortByComparator(this.rows);
    // The value returned after the balances are recomputed is used below as the statement balance
    // behind the Clear Bal. figure.
    BigDecimal balance_stmt = FinanceTotals.recalculateBalances(this.rows);

    // The consolidated path hands filteredRows to the table and skips applyClearBalance, so in
    // this call no row is marked and column 4 keeps its default colour.
    if (this.panel.getCheckBox().isSelected()) {
      mergeRows(null, true);
    }
    else {
      applyClearBalance(this.rows);
      this.panel.getTable().setRows(this.rows);
    }
    // The return percentage is computed from the raw server rows, not the display copies. A
    // positive value shows the note label, and zero or less hides it.
    BigDecimal returnPercent = new AccountStatementPrinter().computeRatios(vector);

    if (returnPercent.doubleValue() > 0.0D) {
      this.panel.getNoteLabel().setVisible(true);
      this.panel.getNoteLabel().setText("( Return " + returnPercent + "% ) ");
    } else {
      this.panel.getNoteLabel().setVisible(false);
    }
    // The status label shows the count and net amount of uncleared cheques. The clear balance is
    // the statement balance minus that net, taken as an absolute value. Example: statement 1000
    // with uncleared debit 300 shows Clear Bal. 700.
    if (no > 0) {
      String balString = "Unclear Cheque Bal. [ " + no + " ] " + AdcNumberFormatter.getDefault().setAmount(balance) + "   { Clear Bal. " + AdcNumberFormatter.getDefault().setAmount(balance_stmt.subtract(balance).abs()) + " }";

      this.panel.getStatusLabel().setVisible(true);
      // Without an account the label is made visible, but its text is left as it was.
      if (this.account != null)
        this.panel.getStatusLabel().setText(balString + "  C-Bal: " + this.formatter.formatDrCr(this.account.getBalance()));
    }
    else
    {
      this.panel.getStatusLabel().setVisible(true);
      if (this.account != null) {
        this.panel.getStatusLabel().setText("  C-Bal: " + this.formatter.formatDrCr(this.account.getBalance()));
      }
    }
    // Each time rows are built, the print combo is set to the report name that the report type
    // setting selects.
    this.panel.getPrintChoice().setSelectedItem(AccountTypeRegistry.getInstance().getStatementReportName(ClientDataCache.getInstance().getSettings().getReportType()));
  }

  /**
   * Walks the rows from the last to the first, spending the account's clear balance against
   * opening and sale rows (or, for the other account kind, opening and "I" rows). Each covered row
   * is marked with response id 1. It stops as soon as the balance changes sign.
   */
  private void applyClearBalance(Vector rows)
  {
    if (this.account == null) {
      return;
    }
    // The account's balance, normalised by setAmount, is the amount spent against the rows.
    BigDecimal ob = this.account.getBalance();
    ob = AdcNumberFormatter.getDefault().setAmount(ob);

    // A zero clear balance leaves every row unmarked.
    if (ob.doubleValue() != 0.0D)
      for (int i = rows.size() - 1; i >= 0; i--) {
        TdsEntry te = (TdsEntry)rows.elementAt(i);
        // Example for a debit party with balance 500, walking up from the end: a sale with debit
        // 300 leaves 200 and is marked, and a sale with debit 400 leaves -200 and is still marked.
        // The next sale finds the balance not above zero and the walk stops; rows of other types
        // are passed over without spending.
        if (BillCalculator.isDebitParty(this.account.getId())) {
          // te.getVoucherType() is dereferenced once the Opening check fails, so every non-opening row needs a
          // voucher type here.
          if (((te.getParticulars() != null) && (te.getParticulars().trim().startsWith("Opening"))) || 
            (te.getVoucherType().equals("S"))) {
            if (ob.doubleValue() > 0.0D) {
              BigDecimal f = te.getDebit();
              AdcNumberFormatter vnf = AdcNumberFormatter.getDefault();
              f = vnf.setAmount(f);

              ob = ob.subtract(f);
              te.setResponse_id(1);
            } else {
              return;
            }
          }
        }
        else if (((te.getParticulars() != null) && (te.getParticulars().trim().startsWith("Opening"))) || 
          (te.getVoucherType().equals("I"))) {
          if (ob.doubleValue() < 0.0D) {
            BigDecimal f = te.getCredit();
            AdcNumberFormatter vnf = AdcNumberFormatter.getDefault();
            f = vnf.setAmount(f);

            ob = ob.add(f);
            te.setResponse_id(1);
          } else {
            return;
          }
        }
      }
  }

  /**
   * Collapses rows that share date, folio, cheque number and voucher type into one row. Debits and
   * credits are summed, and the balance and clear date are taken from the later duplicate.
   * Example: two rows on the same date and folio with debits 100 and 50 become one row with debit
   * 150.
   */
  private Vector mergeRows(final Vector<TdsEntry> srcRows, boolean refresh)
  {
    // When srcRows is null, the merge works on a shallow clone of this.rows. The row objects are
    // still shared, so the summed amounts are written into the entries held by this.rows.
    Vector vRows = srcRows;
    if (vRows == null)
      vRows = (Vector)this.rows.clone();
    boolean isObAdded = false;

    // Only a narration exactly equal to "Opening Balance" counts, so an opening row written as
    // "Opening Balance {comment}" by buildRows is not found here.
    for (int j = 0; j < vRows.size(); j++) {
      final TdsEntry ent = (TdsEntry)vRows.elementAt(j);
      if ((ent.getParticulars() != null) && (ent.getParticulars().equals("Opening Balance"))) {
        isObAdded = true;
        break;
      }
    }
    // Puts the opening row (element 0 of this.rows) first when no row titled exactly "Opening
    // Balance" is present and that row is not already first. The loop below starts at index 1
    // and assumes index 0 is that row.
    if ((!isObAdded) && ((vRows.isEmpty()) || (vRows.elementAt(0) != this.rows.elementAt(0)))) {
      // When srcRows is null, vRows starts with the same object as rows element 0, so nothing is
      // inserted; the test is by identity, not by content. For a clearing statement element 0 is
      // simply the first transaction.
      vRows.add(0, (TdsEntry)this.rows.elementAt(0));
    }
    this.filteredRows = new Vector();
    // filteredRows always begins with this.rows element 0, whatever vRows holds at index 0.
    this.filteredRows.add((TdsEntry)this.rows.elementAt(0));

    for (int i = 1; i < vRows.size(); i++) {
      TdsEntry element = (TdsEntry)vRows.elementAt(i);
      // Each row is compared with every later row. Matches are folded into the earlier one and
      // removed, so the merged row sits where its first occurrence was.
      for (int j = i + 1; j < vRows.size(); j++) {
        TdsEntry other = (TdsEntry)vRows.elementAt(j);

        // The cheque numbers go through ValueFormatter.a before comparison, and element.getDate() is
        // dereferenced directly. Each row after the first must therefore carry a date.
        if ((element.getDate().equals(other.getDate())) && 
          (ValueFormatter.textEquals(element.getFolioNo(), other.getFolioNo())) && 
          (ValueFormatter.normalizeKey(element.getChequeNo()).equals(ValueFormatter.normalizeKey(other.getChequeNo()))) && 
          (ValueFormatter.textEquals(element.getVoucherType(), other.getVoucherType()))) {
          // Both sums treat null as zero through nonNullAmount and are rounded to the amount
          // scale.
          element.setDebit(this.formatter.round(ClientDataCache.getInstance().getAmountScale(), ValueFormatter.nonNullAmount(other.getDebit()).add(ValueFormatter.nonNullAmount(element.getDebit()))));

          element.setCredit(this.formatter.round(ClientDataCache.getInstance().getAmountScale(), ValueFormatter.nonNullAmount(other.getCredit()).add(ValueFormatter.nonNullAmount(element.getCredit()))));

          BigDecimal c = ValueFormatter.nonNullAmount(other.getBalance());
          AdcNumberFormatter vnf = AdcNumberFormatter.getDefault();
          c = vnf.setAmount(c);
          // The balance comes from the later duplicate, so the merged row shows the running
          // balance after its last part.
          element.setBalanceAfterRow(c);
          element.setChequeDate(ValueFormatter.normalizeKey(element.getChequeNo()));
          // The later duplicate's folio replaces the earlier one's.
          element.setFolioNo(other.getFolioNo());
          // The j-- keeps the inner index on the element that shifted into the removed slot, so no
          // candidate is skipped.
          vRows.removeElementAt(j--);
        }
      }

      this.filteredRows.add(element);
    }
    // filteredRows is replaced even when refresh is false, as in the B_Virtual print path, and a
    // later repaint with the box ticked reads this list.
    if (refresh) {
      this.panel.getTable().setRows(this.filteredRows);
      // Sorting on column 0 (S.No.) puts the merged view back into row order after the model is
      // replaced.
      this.panel.getTable().getRowSorter().toggleSortOrder(0);
    }

    return this.filteredRows;
  }

  /**
   * Recomputes narrations in place using the same prefixes as buildRows. Index 0 is skipped
   * because it is expected to hold the opening row.
   */
  private void setRowDescriptions(Vector vector)
  {
    // Unlike buildRows, this changes only the folio; message keys, sale/purchase references and
    // sort keys stay as they were. Example: a returned "S" row with folio 12 becomes "PRet - 12"
    // plus its suffix.
    for (int i = 1; i < vector.size(); i++) {
      TdsEntry entry = (TdsEntry)vector.elementAt(i);

      if ((entry.getReturnStatus() == 1L) && (entry.getVoucherType().startsWith("S"))) {
        entry.setFolioNo(this.formatter.appendSuffix("PRet - " + entry.getFolioNo(), entry.getFolioSuffix(), false));
      }
      else if ((entry.getReturnStatus() == 1L) && (entry.getVoucherType().startsWith("I"))) {
        entry.setFolioNo(this.formatter.appendSuffix("SRet - " + entry.getFolioNo(), ClientDataCache.getInstance().getPartyPrefix(entry.getLedgerId()) + entry.getFolioSuffix(), false));
      }
      else if ((((entry.getReturnStatus() == 0L) && (entry.getVoucherType().startsWith("S"))) || (entry.getVoucherType().startsWith("F")))) {
        entry.setFolioNo(this.formatter.appendSuffix(ClientDataCache.getInstance().getPartyPrefix(entry.getLedgerId()) + entry.getFolioNo(), entry.getFolioSuffix(), false));
      }
      else if ((entry.getReturnStatus() == 0L) && (entry.getVoucherType().startsWith("I"))) {
        entry.setFolioNo("P Inv - " + this.formatter.appendSuffix(entry.getFolioNo(), entry.getFolioSuffix(), false));
      }
      else if (entry.getVoucherType().startsWith("G")) {
        entry.setFolioNo("J Inv - " + this.formatter.appendSuffix(entry.getFolioNo(), entry.getFolioSuffix(), false));
      }
      else if (entry.getVoucherType().startsWith("O")) {
        entry.setFolioNo("O Inv - " + this.formatter.appendSuffix(entry.getFolioNo(), entry.getFolioSuffix(), false));
      }
      else
      {
        entry.setFolioNo(entry.getVoucherType() + " - " + entry.getVoucherNumber());
      }
    }
  }

  /**
   * Asks the server for the statement again with the current request. The data comes back through
   * handleMessage.
   */
  public final void refreshTable() {
    if (this.account != null) {
      if (this.statementRequest != null) {
        // The current business type setting is copied onto the stored request before it is sent
        // again.
        this.statementRequest.setBusinessType(ClientDataCache.getInstance().getSettings().getBusinessType());
        this.session.submitRequest(this.statementRequest);
        // The table is reset right after sending, and handleMessage fills it again when the reply
        // arrives.
        this.panel.resetTable();
      } else if (this.periodRequest != null) {
        // Period statements are requested again through MedicineService with the stored party
        // name, dates and mode title, not by resending periodRequest.
        MedicineService.getInstance().showAccountStatement(this.periodRequest.getPartyName(), this.periodRequest.getFromDate(), this.periodRequest.getToDate(), this.periodRequest.getTitle());

        this.panel.resetTable();
      }

    }
    else
    {
      MessageDialogs.showMessage(this.panel.getReportPanel(), "Currently selected Account either modified or deleted.\nReselect from main selection dialog.");
      this.panel.resetTable();
    }
  }

  /**
   * Setting value 3 appends the ledger comment between # marks here only. Values 2 and 4 write it
   * into reportTitle itself in handleMessage, and value 1 puts it in the opening row's narration.
   */
  public final String getReportTitle()
  {
    String title = this.reportTitle;
    String accountName = "";
    if ((this.account != null) && (this.account.getLedgerComment() != null))
    {
      accountName = ClientDataCache.getInstance().getSettings().getLedgerCommentValue() == 3 ? " # " + this.account.getLedgerComment() + " #" : "";
    }

    title = title + accountName;
    return title;
  }

  /**
   * Dispatches a statement menu entry. printSubtitle is cleared first so that a subtitle from an
   * earlier print does not carry over.
   */
  public final void handleMenuAction(int menuId) {
    this.printSubtitle = "";
    // Menu 0 prints the plain layout with tally on. Menus 26, 31, 44 and 58 pass the same flags
    // and differ only in printReport's layout switch.
    if (menuId == 0) {
      printReport(false, true, menuId);
    }
    else if (menuId == 1) {
      // Menu 1 opens the statement viewer only when an account is loaded; menus 25 and 29 open it
      // without that check.
      if (this.account != null) {
        new StatementViewer(this.panel.getTable().getRows(), this.account.getId(), getStatementTitle(), menuId);
      }
    }
    else if (menuId == 2) {
      this.printSubtitle = "Rate";
      printReport(true, false, menuId);
    }
    else if (menuId == 3) {
      // Menu 3 gathers the items of every visible voucher into one batch. Rows without item
      // records add nothing, and an empty batch prints nothing.
      Vector print = this.panel.getTable().getRows();
      Vector details = new Vector();

      for (int j = 0; j < print.size(); j++) {
        TdsEntry ent = (TdsEntry)print.elementAt(j);

        if ((ent.getItemRecords() != null) && (ent.getItemRecords().size() > 0)) {
          for (int k = 0; k < ent.getItemRecords().size(); k++) {
            // Item records are cloned before they are stamped with voucher details, so the rows
            // shown in the table stay unchanged.
            ItemRecord ir = ((ItemRecord)((ItemRecord)ent.getItemRecords()
              .elementAt(k)).clone());

            ir.n(ent.getVoucherType());
            ir.setInvoiceNo(ent.getFolioNo());
            ir.setVoucherSuffix(ent.getFolioSuffix());
            ir.setInvoiceDate((java.sql.Date)ent.getDate());
            ir.setLedgerId(ent.getAccountId());
            ir.setDiscountTax(ent.m());

            // Discount and adjustment values are set only on the first item of each voucher, so
            // they are not counted once per item.
            if (k == 0) {
              if (CommonUtils.isCostShown()) {
                ir.d(ent.getPercentDiscount());
                ir.setDiscountTax(ent.getFlatDiscount());
              } else {
                ir.d(ir.B());
                ir.setDiscountTax(ir.getDiscountTax());
              }

              ir.setCharge(ent.getChargeAmount());
            }

            details.add(ir);
          }
        }
      }
      if (details.size() > 0) {
        VoucherBatchRequest printReq = new VoucherBatchRequest();
        printReq.setTitle(getStatementTitle());
        printReq.setVouchers(details);

        new FinanceStatementPrinter(printReq, 0);
      }

    }
    else if (menuId == 4) {
      // Menus 4, 5 and 55 print locally through printRows, and menu 55 picks the TAXEX_WISE key
      // and with it layout 55.
      printByMode(false, false, menuId);
    }
    else if ((menuId == 5) || (menuId == 55)) {
      printByMode(true, false, menuId);
    }
    else if (menuId == 35) {
      this.printSubtitle = "Item";

      printReport(true, false, menuId);
    }
    else if (menuId == 6) {
      this.printSubtitle = "Item";
      printVouchersByType(menuId);
    }
    else if (menuId == 7) {
      // Vertical with tally makes printByMode ask the server for an A_Virtual print.
      printByMode(true, true, menuId);
    }
    else if (menuId == 8) {
      // Menus 8, 11 and 15 print sale items with the flag pairs (false, false), (true, false) and
      // (true, true).
      printSaleRows(false, false);
    }
    else if (menuId == 9) {
      printInvoiceRows(false, false);
    }
    else if (menuId == 10) {
      printSummary();
    }
    else if (menuId == 11) {
      printSaleRows(true, false);
    }
    else if (menuId == 12) {
      // Menus 12, 13, 43 and 46 ask the server for a G_Virtual print, and 43 and 46 add the keys
      // INVOICE_WISE_TAX_WISE and 13_DUP_PRINT_VERTICAL.
      printVirtual("G_Virtual", 0, 0);
    }
    else if (menuId == 18) {
      Vector vOutput = this.panel.getTable().getRows();
      // printMode 2 is only in effect for this one printRows call and is set back to 0 afterwards.
      this.printMode = 2;
      printRows(vOutput, true, false, null);
      this.printMode = 0;
    }
    else if (menuId == 13) {
      printVirtual("G_Virtual", 1, 0);
    }
    else if (menuId == 15) {
      printSaleRows(true, true);
    }
    else if (menuId == 16) {
      applyDiscount(true, false, menuId);
    }
    else if (menuId == 17) {
      printAgencyRows(true, false);
    }
    else if (menuId == 14) {
      // A positive opening balance first asks the server for the opening date. The panel is
      // registered under the account id so the OPENING_DATE reply can find it, and the print runs
      // in handleMessage. Otherwise the statement prints right away from the from-date.
      if (ValueFormatter.compareAmounts(this.openingBalance, BigDecimal.ZERO) == 1)
      {
        // The request carries the from-date, the account id and the opening balance, and the reply
        // comes back to handleMessage as an OPENING_DATE message.
        ResponseMessage cr = new ResponseMessage();
        cr.b("OPENING_DATE");
        cr.setOpeningDate(ClientUtils.asSqlDate(getFromDate()));
        cr.setRefId(this.account.getId());
        cr.setOpeningBalance(this.openingBalance);
        cr.setReportName(this.panel.getReportPanel().getName());
        cr.setModuleName("FIN");
        this.session.submitRequest(cr);

        FinanceTotals.getInstance().getReportPanels().put(this.account.getId(), 
          (AsuiReportPanelTopComponent)(Object)this.panel.getReportPanel());
      }
      else
      {
        // With no positive opening balance, a shallow copy of the visible rows (Vector.clone)
        // prints at once from the statement's from-date.
        Vector param = (Vector)this.panel.getTable().getRows().clone();
        printStatementForDate(getFromDate(), param);
      }
    }
    else if ((menuId == 19) || (menuId == 20) || (menuId == 21))
      sendSaleDyeing(this.panel.getTable().getRows(), menuId);
    else if ((menuId == 22) || (menuId == 54))
      printVirtual("B_Virtual", 1, menuId == 54 ? 54 : 0);
    else if (menuId == 23) {
      // Menus 23 and 32 go to the detail printer, which expands sale items and "I" items
      // respectively.
      printLedgerRows(false, false, menuId);
    }
    else if (menuId == 24)
    {
      try
      {
        Vector visRows = this.panel.getTable().getRows();

        if ((visRows != null) && (visRows.size() > 0)) {
          // Menu 24 prints a confirmation statement, taking its dates from whichever request is
          // loaded, with tally off.
          PeriodRequest printReq = new PeriodRequest();

          if (this.statementRequest == null) {
            printReq.setFromDate(this.periodRequest.getFromDate());
            printReq.setToDate(this.periodRequest.getToDate());
          } else {
            printReq.setFromDate(this.statementRequest.getDebitFromDate());
            printReq.setToDate(this.statementRequest.getDebitToDate());
          }
          printReq.setPartyName(this.account.getName());
          printReq.setCode(this.account.getPrintCode());
          printReq.setTitle(getStatementTitle());
          printReq.setOldName(this.printSubtitle);
          printReq.setConfirmation(true);
          printReq.setPartyId(this.account.getId());

          AccountStatementPrinter print = new AccountStatementPrinter();

          print.printStatement(visRows, printReq, false, 0L, 0L, BigDecimal.ZERO);
        }
      }
      catch (Exception e) {
        e.printStackTrace();
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Error in print compilation");
      }

    }
    else if (menuId == 25) {
      new StatementViewer(this.panel.getTable().getRows(), this.account.getId(), getStatementTitle(), menuId);
    }
    else if (menuId == 26) {
      printReport(false, true, menuId);
    }
    else if (menuId == 27) {
      // Menu 27 asks for an A_Virtual_COPY print, which handleMessage prints with report type 27.
      printVirtual("A_Virtual_COPY", 0, 0);
    }
    else if (menuId == 28) {
      // Menu 28 prints from the statement's end date, which printOpeningBalance uses as the
      // opening row's date.
      printOpeningBalance(getToDate());
    }
    else if (menuId == 29) {
      new StatementViewer(this.panel.getTable().getRows(), this.account.getId(), getStatementTitle(), menuId);
    }
    else if (menuId == 30) {
      printVirtual("B_Virtual", 0, 30);
    }
    else if (menuId == 31) {
      printReport(false, true, menuId);
    }
    else if (menuId == 32) {
      printLedgerRows(false, false, menuId);
    }
    else if (menuId == 34) {
      // Menu 34 passes its own id as the filter and no adjustment key.
      printVirtual("A_Virtual_Vertical", menuId, 0);
    }
    else if (menuId == 36) {
      printVirtual("B_Virtual", 0, menuId);
    }
    else if (menuId == 33)
    {
      this.printSubtitle = "Item";

      printReport(false, false, menuId);
    }
    else if (menuId == 37) {
      // Menu 37 sends an OP_BAL_DETAIL request, then stores the same request object under
      // OPBAL_PRINT once it carries the visible rows.
      Vector param = ClientUtils.cloneVector(this.panel.getTable().getRows());
      Vector up = new Vector();
      if ((param != null) && (param.size() > 0)) {
        AttribRelRequest attribReq = new AttribRelRequest();
        if (this.statementRequest != null)
          attribReq.b(this.statementRequest.getDebitFromDate());
        else {
          attribReq.b(this.periodRequest.getFromDate());
        }
        attribReq.a(ClientUtils.asSqlDate(ClientDataCache.getInstance().getFromDate()));
        attribReq.setAccountId(this.account.getId());
        attribReq.setRequestType("OP_BAL_DETAIL");

        this.session.submitRequest(attribReq);

        // The rows are attached only after submitRequest returns; the cached object is the one
        // that carries them.
        attribReq.setRows(param);
        up.add(attribReq);

        ClientDataCache.getInstance().put("OPBAL_PRINT", up);
      }
      else {
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "please select a row first");
      }
    }
    else if (menuId == 38) {
      printWages();
    }
    else if (menuId == 39) {
      printVouchersByType(menuId);
    }
    else if (menuId == 40) {
      // Menu 40 prints locally with the withoutAdj key, which keeps each voucher's charge on its
      // first item and expands no adjustment lines.
      printRows(this.panel.getTable().getRows(), false, false, "withoutAdj");
    }
    else if ((menuId == 41) || (menuId == 45) || (menuId == 47)) {
      printVouchersByType(menuId);
    }
    else if (menuId == 42) {
      printVouchersByType(menuId);
    }
    else if (menuId == 43) {
      printVirtual("G_Virtual", 1, 43);
    }
    else if (menuId == 44) {
      printReport(false, true, menuId);
    }
    else if (menuId == 46) {
      printVirtual("G_Virtual", 1, 46);
    }
    else if (menuId == 48) {
      printVouchersByType(menuId);
    }
    else if (menuId == 49) {
      // Menus 49 to 53 pass the next number up: 49 gives mode 50 (SP_H_DETAIL report), 50 gives
      // 51, 51 gives 52 (no message key), 52 gives 53 and 53 gives 54.
      printVouchersByType(50);
    }
    else if (menuId == 50) {
      printVouchersByType(51);
    }
    else if (menuId == 51) {
      printVouchersByType(52);
    }
    else if (menuId == 52) {
      printVouchersByType(53);
    }
    else if (menuId == 53) {
      printVouchersByType(54);
    }
    else if (menuId == 56) {
      // Menu 56 prints a delivery summary of a copy of the visible rows, with the dates of
      // whichever request is loaded.
      Vector param = ClientUtils.cloneVector(this.panel.getTable().getRows());
      PeriodRequest printReq = new PeriodRequest();

      if (this.statementRequest != null) {
        printReq.setFromDate(this.statementRequest.getDebitFromDate());
        printReq.setToDate(this.statementRequest.getDebitToDate());
      } else {
        printReq.setFromDate(this.periodRequest.getFromDate());
        printReq.setToDate(this.periodRequest.getToDate());
      }
      printReq.setPartyName(this.account.getName());
      printReq.setCode(this.account.getPrintCode());
      printReq.setTitle(getStatementTitle());
      printReq.setOldName(this.printSubtitle);
      printReq.setPartyId(this.account.getId());
      AccountStatementPrinter print = new AccountStatementPrinter();
      print.printDeliverySummary(param, printReq);
    }
    else if (menuId == 57) {
      printVouchersByType(menuId);
    }
    else if (menuId == 58) {
      printReport(false, true, menuId);
    }
    else if (menuId == 59) {
      printVouchersByType(menuId);
    }
    else if (menuId == 60) {
      printVouchersByType(menuId);
    }
    else if (menuId == 61) {
      printVouchersByType(menuId);
    }
    else if (menuId == 62) {
      if (this.account != null) {
        AttribRelRequest attribReq = new AttribRelRequest();
        // The summary title names the account and today's date as the formatter writes it.
        attribReq.setOldName("Com Bal Report " + (this.account == null ? "" : 
          new StringBuilder(" For ").append(this.account.getName()).toString()) + " as on : " + this.formatter
          .formatUtilDate(new Date()));
        attribReq.setAccountId(this.account.getId());
        attribReq.setRequestType("LED_COM_BAL_SMMRY");

        this.session.submitRequest(attribReq);
      }
    }
    else if ((!ClientDataCache.getInstance().getCompanyInfo().isAgencyEnabled() && (menuId == 63)) || (ClientDataCache.getInstance().getCompanyInfo().isAgencyEnabled() && (menuId == 69))) {
      printVouchersByType(69);
    }
    else if ((!ClientDataCache.getInstance().getCompanyInfo().isAgencyEnabled() && (menuId == 64)) || (ClientDataCache.getInstance().getCompanyInfo().isAgencyEnabled() && (menuId == 70))) {
      // The interest statement gets a copy of the visible rows with reportTitle as its title.
      Vector params = ClientUtils.cloneVector(this.panel.getTable().getRows());
      SummaryPrinter print = new SummaryPrinter();
      print.printInterestStatement(params, this.reportTitle);
    }

    // With that flag on, ids 63 to 68 also reach this switch after the chain above. For 63 and 64
    // this happens in addition to anything the chain above already ran.
    if (ClientDataCache.getInstance().getCompanyInfo().isAgencyEnabled()) switch (menuId) {
      case 63:
        // Menus 63, 65 and 66 print the agency group reports in modes 31, 33 and 35, and 64 the
        // purchase overdue report.
        printAgencyGroups(false, false, 31);
        return;
      case 64:
        printPurchaseOverdue(false, false);
        return;
      case 65:
        printAgencyGroups(false, false, 33);
        return;
      case 66:
        printAgencyGroups(false, false, 35);
        return;
      case 67:
        // Under agency, menu 67 prints mode 49 (sale_Adj_Print_Agency) and menu 68 prints mode 55
        // (ITEMWISE_STAT_AGENCY).
        printVouchersByType(49);
        return;
      case 68:
        printVouchersByType(55);
        break;
      default:
        break;
      }
  }

  private void printWages()
  {
    if (ClientDataCache.getInstance().getCompanyInfo().isProductionEnabled())
    {
      StringBuilder nameAdd = new StringBuilder();
      StringBuilder nameLess = new StringBuilder();
      // Works on a copy of the table's rows, and the same copy is stored in the cache below.
      Vector visRows = ClientUtils.cloneVector(this.panel.getTable().getRows());
      for (int i = 0; i < visRows.size(); i++) {
        TdsEntry ent = (TdsEntry)visRows.elementAt(i);
        if (ValueFormatter.compareAmounts(ent.getDebit(), BigDecimal.ZERO) > 0) {
          // Ids are joined with commas. Example: ids 11 (debit 100), 12 (credit 50) and 13 (debit
          // 20) give "11,13" and "12" once the trailing commas are removed. An opening row, with
          // voucher entry id 0, joins a list by its debit like any other row.
          nameAdd.append(ent.getVoucherEntryId()).append(",");
        }
        else {
          nameLess.append(ent.getVoucherEntryId()).append(",");
        }
      }
      // Removes the trailing comma that was appended after the last name.
      String strgAdd = (nameAdd.length() > 0) && (nameAdd.charAt(nameAdd.length() - 1) == ',') ? nameAdd.toString().substring(0, nameAdd.length() - 1) : nameAdd.toString();

      String strgLess = (nameLess.length() > 0) && 
        (nameLess.charAt(nameLess.length() - 1) == ',') ? 
        nameLess.toString().substring(0, nameLess.length() - 1) : 
        nameLess.toString();

      // Each list is sent only when it is non-empty, and the request asks for WAGES_SOA_ALL with
      // the Wages_Print key.
      AttribRelRequest req = new AttribRelRequest();
      if (nameAdd.length() > 0) {
        req.setDebitVoucherIds(strgAdd);
      }
      if (nameLess.length() > 0) {
        req.setOldName(strgLess);
      }
      req.setModuleName("PRD");
      req.setRequestType("WAGES_SOA_ALL");
      req.setMsg_key("Wages_Print");
      this.session.submitRequest(req);

      Vector param = new Vector();
      AttribRelRequest attribReq = new AttribRelRequest();
      // For a clearing statement both dates stored here come from its debit from-date; for a
      // period statement one is the period end and the other the period start.
      if (this.statementRequest != null) {
        attribReq.b(this.statementRequest.getDebitFromDate());
      } else {
        attribReq.b(this.periodRequest.getToDate());
      }
      // The from-date is read from the loaded request.
      if (this.statementRequest != null) {
        attribReq.a(this.statementRequest.getDebitFromDate());
      } else {
        attribReq.a(this.periodRequest.getFromDate());
      }
      attribReq.setAccountId(this.account.getId());
      attribReq.setRows(visRows);
      param.add(attribReq);
      ClientDataCache.getInstance().put("WagesLot_Print", param);
    } else {
      MessageDialogs.showInfo(this.panel, "This report available for Production Module Only.");
    }
  }

  /**
   * Saves the consolidate state for later B_Virtual prints. Ticked, the current rows are merged
   * locally; unticked, the statement is fetched again.
   */
  public final void onSelectionChanged(Boolean isMergeSelected) {
    // The argument is not read, because the box state comes from the panel. That state is cached
    // so that B_Virtual replies in handleMessage merge or not to match.
    ClientDataCache.getInstance().put("Account_Statement", Boolean.valueOf(this.panel.getCheckBox().isSelected()));
    // Ticking merges the current rows without a server call. Unticking fetches the statement
    // again, so rows and their clear-balance marks are rebuilt.
    if (this.panel.getCheckBox().isSelected())
      mergeRows(null, true);
    else
      refreshTable();
  }

  /**
   * Does nothing; no registration made in the constructor is undone here.
   */
  public final void onClose()
  {
  }

  /** The window's "Consolidate Vouchers" box (its toggle) is onSelectionChanged. */
  public final void onToggle(Boolean selected) {
    onSelectionChanged(selected);
  }

  /** The window's print combo lists the statement layouts (getAccountTypeModel); its index is the menu id. */
  public final ComboBoxModel getPrintOptionsModel() {
    return getAccountTypeModel();
  }

  /** The window's "Print" runs the chosen layout (handleMenuAction). */
  public final void runMenuAction(int menuId) {
    handleMenuAction(menuId);
  }

  public final ComboBoxModel getAccountTypeModel() {
    AccountTypeRegistry.getInstance();
    // The registry list is copied into a Vector for the combo model, and buildRows selects an
    // entry of this same list by report name.
    ArrayList types = AccountTypeRegistry.getInstance().getStatementReportTypes();
    Vector v = new Vector();
    for (int i = 0; i < types.size(); i++) {
      v.add(types.get(i));
    }

    return new DefaultComboBoxModel(v);
  }

  /**
   * A ClearingRequest loads a clearing statement and an ItemRateResponse loads a period statement,
   * each replacing the other request. An OPENING_DATE reply completes the deferred print from menu
   * 14. The panel title is refreshed after every message.
   */
  public final void handleMessage(Message message) {
    // Each statement message type replaces the state it owns. Any other message, apart from an
    // OPENING_DATE reply, only refreshes the panel title at the end.
    if ((message instanceof ClearingRequest)) {
      ClearingRequest req = (ClearingRequest)message;
      // Zeroing the opening balance here also makes menu 14 print at once instead of asking for an
      // opening date.
      this.statementRequest = req;
      this.periodRequest = null;
      this.msgKey = req.getMsg_key();
      this.openingBalance = BigDecimal.ZERO;

      if (req.getAccountId() > 0L) {
        // The account is resolved through the session, and a non-empty ledger comment is shown in
        // a dialog every time such a statement loads.
        this.account = this.session.getMessageById(req.getAccountId());

        if ((this.account.getLedgerComment() != null) && (!this.account.getLedgerComment().isEmpty())) {
          MessageDialogs.showInfo(this.panel, this.account.getLedgerComment());
        }
        // debitNature comes from the nature code "D" of the account's group.
        this.debitNature = ((ItemBalance)ClientDataCache.getInstance().getGroupsById()
          .get(this.account.getGroupId())).getNature().equals("D");
        // A positive sis id titles the statement with the account name alone. Otherwise the title
        // lists the debit and credit ranges, the name and the name suffix in brackets, plus the
        // request's title suffix in brackets when the request asks for it.
        if (req.getSis_id() > 0L) {
          this.reportTitle = this.account.getName();
        }
        else if (req.isTitleSuffixShown()) {
          this.reportTitle = ("Statement of account Dr : " + this.formatter.formatUtilDate(this.statementRequest.getDebitFromDate()) + " to " + this.formatter.formatUtilDate(this.statementRequest.getDebitToDate()) + " and Cr : " + this.formatter.formatUtilDate(this.statementRequest.getCreditFromDate()) + " to " + this.formatter.formatUtilDate(this.statementRequest.getCreditToDate()) + " for " + this.account.getName() + (this.account.getNameSuffix() == null ? "" : new StringBuilder("(").append(this.account.getNameSuffix()).append(")").toString()) + (req.getTitleSuffix() == null ? "" : new StringBuilder("(").append(req.getTitleSuffix()).append(")").toString()));
        }
        else
        {
          this.reportTitle = ("Statement of account Dr : " + this.formatter.formatUtilDate(this.statementRequest.getDebitFromDate()) + " to " + this.formatter.formatUtilDate(this.statementRequest.getDebitToDate()) + " and Cr : " + this.formatter.formatUtilDate(this.statementRequest.getCreditFromDate()) + " to " + this.formatter.formatUtilDate(this.statementRequest.getCreditToDate()) + " for " + this.account.getName() + (this.account.getNameSuffix() == null ? "" : new StringBuilder("(").append(this.account.getNameSuffix()).append(")").toString()));
        }
      }
      else {
        // An account id of 0 or less loads all ledgers with debit nature and no account.
        this.account = null;
        this.debitNature = true;

        this.reportTitle = "Statemnt of Account of all ledgers.";
      }

      // statementRequest is already set, so buildRows adds no opening row.
      buildRows(req.getStatementRows());

      // Virtual print replies are printed immediately after the rows are built.
      if ((req.getStatementType() != null) && ((req.getStatementType().equals("A_Virtual")) || (req.getStatementType().equals("G_Virtual")) || (req.getStatementType().equals("B_Virtual")))) {

        Vector vOutput = req.getStatementRows();
        if (ValueFormatter.compareAmounts(this.openingBalance, null) != 0)
        {
          TdsEntry entry = new TdsEntry();
          // This reads periodRequest, which was set to null above for a clearing statement. It is
          // only reached when openingBalance is not zero, and this message sets openingBalance to
          // zero.
          entry.setDate(this.periodRequest.getFromDate());
          entry.setVoucherEntryId(0L);
          entry.setAccountId(this.account == null ? 0L : this.account.getId());
          entry.setParticulars("Opening Balance");
          entry.setGroup("Previous Statement Balance");

          if (ValueFormatter.compareAmounts(this.openingBalance, null) != -1) {
            entry.setDebit(this.formatter.round(ClientDataCache.getInstance().getAmountScale(), this.openingBalance).abs());
          }
          else {
            entry.setCredit(this.formatter.round(ClientDataCache.getInstance().getAmountScale(), this.openingBalance).abs());
          }

          vOutput.add(0, entry);
        }

        // A_Virtual prints with adjustments and G_Virtual without them. B_Virtual goes through
        // VirtualPrinter with the stored message key and is never merged here.
        if (req.getStatementType().equals("A_Virtual")) {
          printRows(vOutput, true, true, req.getStatementType());
        }
        else if (req.getStatementType().equals("G_Virtual"))
          printRows(vOutput, true, false, req.getStatementType());
        else if ((req.getStatementType() != null) && (req
          .getStatementType().equals("B_Virtual"))) {
          VirtualPrinter print = new VirtualPrinter();

          print.printStatement(vOutput, true, true, this.msgKey, 
            getStatementTitle(), req.getStatementType());
        }
      }
    }
    else if ((message instanceof ItemRateResponse)) {
      ItemRateResponse rep = (ItemRateResponse)message;
      // A period reply clears the clearing request first, and the new PeriodRequest is stored only
      // after the mode branches below have run.
      this.statementRequest = null;
      PeriodRequest preq = new PeriodRequest();
      preq.setFromDate(rep.getFromDate());
      preq.setToDate(rep.getToDate());
      preq.setBusinessType(ClientDataCache.getInstance().getSettings().getBusinessType());
      if (rep.getRequestType().equals("GAB_SELFI")) {
        // GAB_SELFI builds a minimal account with only the id and the reply's old name, then takes
        // the nature from the group named by the message key.
        LedgerAccount le = new LedgerAccount();
        le.setId(rep.getAccountId());
        le.setName(rep.getOldName());

        this.account = le;

        ItemBalance ib = (ItemBalance)ClientDataCache.getInstance().getGroupsByName()
          .get(rep.getMsg_key());

        // An unknown group stops here. statementRequest is already null, while periodRequest, rows
        // and the title keep their earlier values.
        if (ib == null) {
          MessageDialogs.showError(this.panel, rep
            .getMsg_key() + " Group Not Found");
          return;
        }

        this.debitNature = ((ItemBalance)ClientDataCache.getInstance().getGroupsById()
          .get(ib.getId())).getNature().equals("D");
        this.panel.getTable().setEditable(false);
        preq.setPartyName(rep.getOldName());
        preq.setPartyId(rep.getAccountId());
        preq.setMsg_key(rep.getMsg_key());
        preq.setItemWise(rep.getSis_id());
        preq.setTitle("GAB_SELFI");
      } else if (rep.getRequestType().equals("GROUP_A")) {
        this.debitNature = ((ItemBalance)ClientDataCache.getInstance().getGroupsById()
          .get(rep.getGroupId())).getNature().equals("D");

        preq.setPartyName(rep.getOldName());
        preq.e(rep.getGroupId());
        preq.setTitle("GROUP_A");
      }
      else {
        // The default mode resolves the account through the session and shows its ledger comment,
        // as the clearing branch does.
        this.account = this.session.getMessageById(rep.getAccountId());
        this.debitNature = ((ItemBalance)ClientDataCache.getInstance().getGroupsById()
          .get(this.account.getGroupId())).getNature().equals("D");
        if ((this.account.getLedgerComment() != null) && (!this.account.getLedgerComment().isEmpty())) {
          MessageDialogs.showInfo(this.panel, this.account.getLedgerComment());
        }
        preq.setPartyName(this.account.getName());
        preq.setPartyId(this.account.getId());
        preq.setTitle("A");
      }

      // From here on getStatementTitle builds titles from this request.
      this.periodRequest = preq;

      // Accounts in groups 14, 12 and 46 are always shown with credit nature and flagged as
      // special for balance colouring.
      if ((this.account != null) && ((ValueFormatter.isInGroup(this.account
        .getGroupId(), 14L)) || (ValueFormatter.isInGroup(this.account.getGroupId(), 12L)) || (ValueFormatter.isInGroup(this.account.getGroupId(), 46L)))) {
        this.debitNature = false;
        this.specialAccount = true;
      }
      else {
        this.specialAccount = false;
      }
      // The opening balance, layout and message key come from every period reply, whatever its
      // mode.
      this.openingBalance = rep.getOpeningBalance();
      this.printMode = rep.getPrintMode();
      this.msgKey = rep.getMsg_key();
      if ((!rep.getRequestType().equals("GAB_SELFI")) && (!rep.getRequestType().equals("GROUP_A")))
      {
        if (rep.getAccountId() > 0L)
        {
          // Each optional part appears only when its value is positive. Example: credit days 30
          // adds " Credit Days=30", while advance days 0 adds nothing.
          this.reportTitle = ("Statement of account for the period : " + this.formatter.formatUtilDate(this.periodRequest.getFromDate()) + " to " + this.formatter.formatUtilDate(this.periodRequest.getToDate()) + " for " + this.account.getName() + (this.account.getNameSuffix() == null ? "" : new StringBuilder("(").append(this.account.getNameSuffix()).append(")").toString()) + (this.account.getCreditDays() <= 0L ? "" : new StringBuilder(" Credit Days=").append(this.account.getCreditDays()).toString()) + (ValueFormatter.compareAmounts(this.account.getCreditDaysRate(), null) <= 0 ? "" : new StringBuilder("(").append(AdcNumberFormatter.getDefault().setAmount(this.account.getCreditDaysRate())).append(" %)").toString()) + (this.account.getAdvanceDays() <= 0L ? "" : new StringBuilder(" Advance Days=").append(this.account.getAdvanceDays()).toString()) + (ValueFormatter.compareAmounts(this.account.getAdvanceDaysRate(), null) <= 0 ? "" : new StringBuilder("(").append(AdcNumberFormatter.getDefault().setAmount(this.account.getAdvanceDaysRate())).append(" %)").toString()));
        }
        else
        {
          this.reportTitle = "Statement of Account of all ledgers.";
        }
      }
      else
      {
        // Group modes name the statement after the reply's old name.
        this.reportTitle = ("Statement of account for the period : " + this.formatter.formatUtilDate(this.periodRequest.getFromDate()) + " to " + this.formatter.formatUtilDate(this.periodRequest.getToDate()) + " for " + rep.getOldName());
      }

      // periodRequest is set by now, so buildRows puts the opening row first.
      buildRows(rep.getEntries());
      ValueFormatter.compareAmountValues(rep.h(), null);
      if ((rep.getRequestType() != null) && ((rep.getRequestType().equals("A_Virtual")) || (rep.getRequestType().equals("G_Virtual")) || (rep.getRequestType().equals("B_Virtual")) || (rep.getRequestType().equals("A_Virtual_COPY")) || (rep.getRequestType().equals("A_Virtual_Vertical"))))
      {
        Vector vOutput = rep.getEntries();

        if (ValueFormatter.compareAmounts(this.openingBalance, null) != 0)
        {
          TdsEntry entry = new TdsEntry();
          entry.setDate(this.periodRequest.getFromDate());
          entry.setVoucherEntryId(0L);
          entry.setAccountId(this.account == null ? 0L : this.account.getId());
          entry.setParticulars("Opening Balance");
          entry.setGroup("Previous Statement Balance");

          if (ValueFormatter.compareAmounts(this.openingBalance, null) != -1) {
            entry.setDebit(this.formatter.round(ClientDataCache.getInstance().getAmountScale(), this.openingBalance).abs());
          }
          else {
            entry.setCredit(this.formatter.round(ClientDataCache.getInstance().getAmountScale(), this.openingBalance).abs());
          }

          // The inserted opening row reaches only the printers below; buildRows has already run
          // and made the table's own opening row.
          vOutput.add(0, entry);
        }

        // A_Virtual_COPY is printed here with report type 27 and tally off, and it matches none of
        // the branches below.
        if ((rep.getRequestType() != null) && (rep.getRequestType().equals("A_Virtual_COPY"))) { 
          AccountStatementPrinter print = new AccountStatementPrinter();

          print.setReportType(27);
          print.printStatement(vOutput, preq, false, 0L, 0L, BigDecimal.ZERO);
        }

        if ((rep.getRequestType().equals("A_Virtual")) || (rep.getRequestType().equals("A_Virtual_Vertical"))) {
          printRows(vOutput, true, true, rep.getRequestType());
        }
        else if (rep.getRequestType().equals("G_Virtual")) {
          // lastMsgKey carries the G_Virtual reply's key into printRows. Afterwards it is cleared
          // and printMode is restored from the reply, because printRows may have replaced it.
          this.lastMsgKey = rep.getMsg_key();
          printRows(vOutput, true, false, rep.getRequestType());
          this.lastMsgKey = "";
          this.printMode = rep.getPrintMode();
        }
        else if (((rep.getRequestType() != null) && (rep.getRequestType().equals("B_Virtual"))) || (rep.getRequestType().equals("B_Virtual_TAXES"))) {
          VirtualPrinter print = new VirtualPrinter();

          // The consolidate choice saved by onSelectionChanged decides whether B_Virtual rows are
          // merged before printing.
          Boolean isMergeChecked = ClientDataCache.getInstance().getCached("Account_Statement") == null ? Boolean.valueOf(false) : (Boolean)ClientDataCache.getInstance().getCached("Account_Statement");

          if ((rep.getRequestType().equals("B_Virtual")) && (isMergeChecked.booleanValue())) {
            setRowDescriptions(vOutput);
          }

          // The merge runs on a copy with refresh off, so the table is untouched, but mergeRows
          // still takes rows element 0 as the first row.
          print.printStatement((rep.getRequestType().equals("B_Virtual")) && (isMergeChecked.booleanValue()) ? mergeRows(ClientUtils.cloneVector(vOutput), false) : ClientUtils.cloneVector(vOutput), true, true, this.msgKey, getStatementTitle(), rep.getRequestType());
        }
      }
    }
    else if (((message instanceof ResponseMessage)) && 
      (((ResponseMessage)message).f().equals("OPENING_DATE"))) {
      Vector param = (Vector)this.panel.getTable().getRows().clone();
      ResponseMessage cr = (ResponseMessage)message;
      // The date carried by the reply becomes the start date of the statement print, and a shallow
      // copy of the current table rows is what gets printed.
      printStatementForDate(cr.i(), param);
      // Removes the panel registration made when the OPENING_DATE request was sent.
      FinanceTotals.getInstance().getReportPanels().remove(Long.valueOf(this.account.getId()));
    }

    // Setting values 2 and 4 append the ledger comment between # marks. The contains check stops
    // repeated messages from appending it again, and it also skips any title that already holds a
    // # for another reason.
    if ((this.account != null) && (this.account.getLedgerComment() != null))
    {
      switch (ClientDataCache.getInstance().getSettings().getLedgerCommentValue()) {
      case 2:
      case 4:
        if (!this.reportTitle.contains("#"))
          this.reportTitle = (this.reportTitle + " # " + this.account.getLedgerComment() + " #");
        break;
      }
    }
    // The panel title is set after every message, including messages that matched no branch.
    this.panel.setReportTitle(this.reportTitle);
  }

  /**
   * Sends the ids of the sale ("S") rows, leaving out opening rows, for dyeing processing. Menu 19
   * maps to "SI", 20 to "ST" and anything else to "TS".
   */
  private void sendSaleDyeing(Vector<TdsEntry> allRows, int printMode)
  {
    Vector keys = new Vector();
    // Only rows whose trimmed type is exactly "S" are sent, and returned sales are included
    // because the return status is not checked. The printMode parameter is the menu id and hides
    // the field of the same name.
    for (TdsEntry ent : allRows) {
      if ((((ent.getParticulars() != null) && (ent.getParticulars().trim().startsWith("Opening"))) || 
        (!ent.getVoucherType().trim().equals("S")))) {
        continue;
      }
      keys.add(Long.valueOf(ent.getInvoiceId()));
    }

    if (keys.size() > 0) {
      VoucherBatchRequest vbReq = new VoucherBatchRequest();
      vbReq.setVouchers(keys);
      vbReq.setRequestKey("SBDP_DYEING");
      vbReq.setOldName(getStatementTitle());

      // Example: menu 20 gives "ST", and menu 21 falls through to "TS".
      vbReq.setTitle(printMode == 19 ? "SI" : 
        printMode == 20 ? "ST" : 
        "TS");

      this.session.submitRequest(vbReq);
    }
    else {
      MessageDialogs.showError(this.panel, "No sale invoices to process.");
    }
  }

  /**
   * Prints the visible vouchers. Receipts, payments, sales and "I" vouchers are gathered into one
   * batch and stop at the first change of voucher type. Any other type is printed on its own at
   * once.
   */
  public final void printVouchers() {
    String voucher_type = null;
    try {
      if (this.panel.getTable().getSelectedRow() < 0) {
        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select a row first");
        return;
      }
      Vector param = new Vector();

      // Works on the selected rows, not on all visible rows.
      Vector visRows = this.panel.getTable().getSelectedData();

      // Under this setting, when the loaded account's type code is 269, only the first visible row
      // is printed.
      if ((ClientDataCache.getInstance().getCompanyInfo().isSingleVoucherPrint()) && 
        (this.session.getMessageByName(this.periodRequest
        .getPartyName()).getGroupId() == 269)) {
        visRows.clear();
        visRows.add((TdsEntry)this.panel.getTable().getSelectedData().elementAt(0));
      }

      for (int i = 0; i < visRows.size(); i++) {
        TdsEntry entry = (TdsEntry)visRows.elementAt(i);
        // Rows with an account id of 0 or less are skipped and do not fix the batch type.
        if (entry.getAccountId() > 0L)
        {
          PrintRequest pr = new PrintRequest();
          pr.setVoucherDate(ValueFormatter.toSqlDate(entry.getDate()));
          pr.c(entry.getVoucherNumber());
          pr.setVoucherType(entry.getVoucherType());

          // The first counted row fixes the batch type. Example: a selection of R, R, P sends the
          // two R rows as one VOUCHER_FOR_PRINT batch.
          if (voucher_type == null) {
            voucher_type = entry.getVoucherType();
          }
          else if (entry.getVoucherType().equals(voucher_type))
          {
            voucher_type = entry.getVoucherType();
          } else {
            // The batch stops at the first row whose type differs from the first row's type.
            break;
          }

          // A row of any other type can only be the first counted row; it is printed alone at
          // once, and the method returns. Outsource ("O") vouchers only show an error.
          if ((pr.getVoucherType() != null) && (!pr.getVoucherType().equals("S")) && 
            (!pr.getVoucherType().equals("I")) && 
            (!pr.getVoucherType().equals("R")) && 
            (!pr.getVoucherType().equals("P"))) {
            if (entry.getVoucherType().trim().equals("O")) {
              MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Printing for Outsource Voucher not available");

              return;
            }
            if (entry.getVoucherType().trim().equals("G")) {
              pr.setRegisterId(entry.getInvoiceId());
            }
            else if ((entry.getVoucherType().trim().equals("SR")) || (entry.getVoucherType().trim().equals("I")))
            {
              pr.setVoucherType("I");
            }
            else if (entry.getVoucherType().trim().equals("F")) {
              pr.setModuleName("JW");
            }
            else if (entry.getVoucherType().trim().equals("W")) {
              pr.c(entry.getVoucherEntryId());
              pr.setVoucherType("W");
              pr.setModuleName("PRD");
              pr.setMsg_key(entry.getParticulars() + this.formatter.getNarrationSuffix(entry));
              pr.setVoucherDate(ValueFormatter.toSqlDate(entry.getDate()));
            }

            // J and C rows are keyed by voucher entry id, and all others by invoice id.
            if ((entry.getVoucherType() != null) && (entry.getVoucherType().equals("J")) || (entry.getVoucherType().equals("C"))) {
              pr.setRegisterId(entry.getVoucherEntryId());
            }
            else {
              pr.setRegisterId(entry.getInvoiceId());
            }
            pr.setPrintRequest(true);

            this.session.submitRequest(pr);
            return;
          }
          // A returned "I" voucher asks for the Sale_Return_Print layout.
          if ((pr.getVoucherType().equals("I")) && (entry.getReturnStatus() == 1L)) {
            pr.setMsg_key("Sale_Return_Print");
          }

          pr.setRegisterId(entry.getInvoiceId());
          param.add(pr);
        }
      }

      if (voucher_type == null) {
        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select a voucher row first");
        return;
      }
      MultiFlagRequest request = new MultiFlagRequest();

      // Receipt and payment batches use VOUCHER_FOR_PRINT, and sale and "I" batches use
      // MULTI_VOUCHER_PRINT.
      if ((voucher_type != null) && ((voucher_type.equals("R")) || 
        (voucher_type.equals("P"))))
        request.setRequestKey("VOUCHER_FOR_PRINT");
      else {
        request.setRequestKey("MULTI_VOUCHER_PRINT");
      }
      request.setRequests(param);

      // With single-row printing on and ClientUtils enabled, the request asks for one row.
      if ((ClientDataCache.getInstance().getCompanyInfo().isSingleRowPrint()) && 
        (ClientUtils.getInstance().getEnabled())) {
        request.setRows(1);
      }

      request.setVoucherType(voucher_type);
      request.setPrintRequest(true);

      this.session.submitRequest(request);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      System.out.println(e);
      MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Error in print compilation");
    }
  }

  public final void modifyChequeNo() {
    try {
      // The row is taken from the table's rows at the selected view index, and an account id of 0
      // or less returns silently.
      TdsEntry entry = (TdsEntry)this.panel.getTable().getRows().elementAt(this.panel.getTable().getSelectedRow());

      if (entry.getAccountId() <= 0L) {
        return;
      }
      // Only receipt and payment types (R, P, RA and PA) open the editor, in cheque-number mode,
      // with this one row.
      if ((entry.getVoucherType().trim().equals("R")) || (entry.getVoucherType().trim().equals("P")) || (entry.getVoucherType().trim().equals("RA")) || (entry.getVoucherType().trim().equals("PA")))
      {
        VoucherFieldEditor vfEditor = VoucherFieldEditor.getInstance();
        vfEditor.setMode("MODIFY_CHEQUE_NO");
        Vector payments = new Vector();
        payments.add(entry);
        vfEditor.setRows(payments);
      } else {
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Modify Cheque Number is not avialable");
      }
    } catch (Exception e) {
      e.printStackTrace();
      System.out.println(e);
    }
  }

  public final void modifyReceiptNo() {
    try {
      TdsEntry entry = (TdsEntry)this.panel.getTable().getRows().elementAt(this.panel.getTable().getSelectedRow());

      if (entry.getAccountId() <= 0L) {
        return;
      }if ((entry.getVoucherType().trim().equals("R")) || 
        (entry.getVoucherType().trim().equals("P")) || 
        (entry.getVoucherType().trim().equals("RA")) || 
        (entry.getVoucherType().trim().equals("PA"))) {
        // Flagged rows, with a flag id above zero, are refused here, unlike in modifyChequeNo.
        if (entry.getFlag_id() > 0L) {
          MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Flag entries cannot be modified.");
        }
        else
        {
          VoucherFieldEditor vfEditor = VoucherFieldEditor.getInstance();
          vfEditor.setMode("MODIFY_RECEIPT_NO");
          Vector payments = new Vector();
          payments.add(entry);
          vfEditor.setRows(payments);
        }
      } else {
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Modify Receipt Number is not avialable");
      }
    } catch (Exception e) {
      e.printStackTrace();
      System.out.println(e);
    }
  }

  public final String getParentName()
  {
    return getClass().getName();
  }

  /**
   * Turns the rows into item records for StatementPrintJob. Vouchers with items contribute their
   * items and vouchers without items become ledger lines. msgKey chooses the amount sign and the
   * adjustment handling.
   */
  private void printRows(Vector vRows, boolean vertical, boolean adjust, String msgKey)
  {
    // rows collects the item records of vouchers that have items, and ledgers collects one line
    // per other row; FinanceStatementPrinter receives the two lists separately.
    Vector rows = new Vector();
    Vector ledgers = new Vector();
    for (int i = 0; i < vRows.size(); i++) {
      // Each row is copied through ClientUtils.a before its items are stamped, but the item
      // records inside are used directly.
      TdsEntry te = ClientUtils.cloneObject((TdsEntry)vRows.elementAt(i));

      if ((te.getItemRecords() != null) && (te.getItemRecords().size() > 0))
      {
        for (int j = 0; j < te.getItemRecords().size(); j++) {
          ItemRecord item = (ItemRecord)te.getItemRecords().elementAt(j);
          // grp_Disc_H, which applyDiscount uses, keeps the rates as already set and stamps
          // quantity and narration on the first item only.
          if ((msgKey != null) && (msgKey.equals("grp_Disc_H")))
          {
            if (j == 0) {
              item.setQuantity(this.formatter.computeValue(te.getItemId(), te.getQuantity(), te.getChequeDate()));

              item.f(ClientDataCache.getInstance().getSettings().isShowNarration() ? te.getParticulars() : "");
            }
          }
          else if (StringUtils.equalsAny(msgKey, new String[] { "A_Virtual", "A_Virtual_Vertical", "G_Virtual" })) {
            item.setRate(item.getRate().abs());
            item.setQuantity(this.formatter.computeValue(te.getItemId(), te.getQuantity(), te.getChequeDate()));

            item.f(ClientDataCache.getInstance().getSettings().isShowNarration() ? te.getParticulars() : "");
          }
          else {
            // For any other key only "I" vouchers get absolute rates.
            if ((te.getVoucherType() != null) && (te.getVoucherType().equals("I"))) {
              item.setRate(item.getRate().abs());
            }
            item.setQuantity(this.formatter.computeValue(te.getItemId(), te.getQuantity(), te.getChequeDate()));

            item.f(ClientDataCache.getInstance().getSettings().isShowNarration() ? te.getParticulars() : "");
          }

          // Voucher-level fields are stamped onto each item whatever the key.
          item.setInvoiceNo(te.getFolioNo());
          item.n(te.getVoucherType());
          item.setVoucherSuffix(te.getFolioSuffix());
          item.setCreditDays(te.getCreditDays());
          item.setInvoiceDate((java.sql.Date)te.getDate());
          item.setLedgerId(te.getAccountId());
          item.setDiscountTax(te.m());
          item.q(te.O());
          // Adjustment lines are expanded only on the first item of a voucher, and only when
          // msgKey is null or one of the virtual keys and is not "withoutAdj".
          if ((j == 0) && ((msgKey == null) || (StringUtils.equalsAny(msgKey, new String[] { "A_Virtual", "G_Virtual", "A_Virtual_Vertical", "13_DUP_PRINT_VERTICAL" })) && (!StringUtils.toText(msgKey).equals("withoutAdj"))))
          {
            if ((te.getAdjustmentLines() != null) && (te.getAdjustmentLines().size() > 0))
            {
              for (LineItem li : (Vector<LineItem>)te.getAdjustmentLines())
              {
                // Each adjustment line becomes a clone of the current item with doc number 0,
                // quantity 1 and rate equal to debit minus credit. Example: a line with credit 40
                // gives rate -40, or +40 on an "I" voucher.
                ItemRecord newItem = (ItemRecord)item.clone();
                newItem.setDocNo(0L);
                newItem.setQuantity(BigDecimal.ONE);

                BigDecimal amount = li.getDebitAmount();
                BigDecimal amountOne = AdcNumberFormatter.getDefault().setAmount(amount);
                amount = li.getCreditAmount();
                BigDecimal amountTwo = AdcNumberFormatter.getDefault().setAmount(amount);
                newItem.setRate(amountOne.subtract(amountTwo));

                // Adjustment amounts are debit minus credit, negated for "I" vouchers so they
                // follow the sign of the item amounts.
                if ((te.getVoucherType() != null) && (te.getVoucherType().equals("I"))) {
                  newItem.setRate(newItem.getRate().negate());
                }
                // The line is labelled with "@ " and the group name of the line's account.
                newItem.g("@ " + this.session.getAccountGroup(this.session.getMessageById(li.getAccountId()).getGroupId()).getGroupName());

                // With cost hidden, the added lines carry no discount and no charge.
                if (!CommonUtils.isCostShown()) {
                  newItem.d(BigDecimal.ZERO);
                  newItem.setDiscountTax(BigDecimal.ZERO);
                  newItem.setCharge(BigDecimal.ZERO);
                }

                rows.add(newItem);
              }
            } else {
              item.k(te.getDiscountText());
            }
            // The voucher's charge goes onto the first item, whose adjustment lines were added to
            // rows ahead of it.
            item.setCharge(te.getChargeAmount());

            if (CommonUtils.isCostShown()) {
              item.d(te.getPercentDiscount());
              item.setDiscountTax(te.getFlatDiscount());
            }
          } else {
            item.k(BigDecimal.ZERO);

            // Example: key TAXEX_WISE reaches this branch, so no charge is kept, while key
            // withoutAdj keeps the charge on the first item.
            if ((msgKey != null) && (msgKey.equals("withoutAdj")) && (j == 0))
              item.setCharge(te.getChargeAmount());
            else {
              item.setCharge(BigDecimal.ZERO);
            }
            if (CommonUtils.isCostShown()) {
              item.d(BigDecimal.ZERO);
              item.setDiscountTax(BigDecimal.ZERO);
            }
          }
          rows.add(item);
        }
      } else {
        // Rows without items and without a type count as "B", and a ledger line is made only when
        // the debit or credit is non-zero.
        if (te.getVoucherType() == null)
          te.setVoucherType("B");
        if ((ValueFormatter.compareAmounts(te.getDebit(), null) != 0) || (ValueFormatter.compareAmounts(te.getCredit(), null) != 0))
        {
          ItemRecord item = new ItemRecord();

          item.setInvoiceDate(ValueFormatter.toSqlDate(te.getDate()));
          item.n(te.getVoucherType());
          item.g(te.getParticulars());
          item.setChequeNo(te.getChequeNo());
          item.k(te.getDiscountText());

          // A positive debit is printed as it is; otherwise the credit is printed as a negative
          // amount.
          item.setAmountAndBalance(ValueFormatter.compareAmounts(te.getDebit(), null) == 1 ? te.getDebit() : te.getCredit().abs().negate());

          ledgers.add(item);
        }
      }
    }
    // Nothing prints when neither list has entries.
    if ((rows.size() > 0) || (ledgers.size() > 0))
    {
      VoucherBatchRequest vbReq = new VoucherBatchRequest();

      vbReq.setTitle(getStatementTitle());
      vbReq.setOldName(msgKey);

      vbReq.setVouchers(rows);
      // Ledger lines are sorted with RowComparator only when there are at least two.
      if (ledgers.size() > 1)
        Collections.sort(ledgers, new RowComparator(this));

      // The print layout follows the report key. A 13_DUP_PRINT_VERTICAL key saved for the
      // G_Virtual reply being printed also selects layout 46.
      if ((msgKey != null) && (msgKey.trim().equals("INVOICE_WISE_TAX_WISE")))
        this.printMode = 43;
      else if (((msgKey != null) && (msgKey.trim().equals("13_DUP_PRINT_VERTICAL"))) || ((this.lastMsgKey != null) && (this.lastMsgKey.trim().equals("13_DUP_PRINT_VERTICAL"))))
        this.printMode = 46;
      else if ((msgKey != null) && (msgKey.trim().equals("TAXEX_WISE"))) {
        this.printMode = 55;
      }
      // Any other key leaves printMode as it was, so menu 18's temporary 2 or the reply's layout
      // applies. Ledger lines are converted by RequestFactory.toInvoiceLines before printing.
      new FinanceStatementPrinter(vbReq, 0, com.as.client.asui.common.RequestFactory.toInvoiceLines(ledgers), vertical, adjust, this.printMode, false);
    }
  }

  /**
   * For clearing statements the earlier of the debit and credit from-dates is used. Without any
   * request, the value comes from ClientContext aP().
   */
  private Date getFromDate()
  {
    if (this.statementRequest != null)
    {
      // Example: when the credit range starts before the debit range, the credit from-date is
      // returned; equal dates return the debit one.
      if (this.statementRequest.getCreditFromDate().compareTo(this.statementRequest.getDebitFromDate()) >= 0) {
        return this.statementRequest.getDebitFromDate();
      }
      return this.statementRequest.getCreditFromDate();
    }
    if (this.periodRequest != null) {
      return this.periodRequest.getFromDate();
    }
    // Without any request the financial year start is used.
    return ClientDataCache.getInstance().getFinancialYear().getStartDate();
  }
  /**
   * For clearing statements the later of the debit and credit to-dates is used.
   */
  private Date getToDate() {
    if (this.statementRequest != null) {
      // Equal dates return the credit to-date, and with no request the financial year end is used.
      if (this.statementRequest.getCreditToDate().compareTo(this.statementRequest.getDebitToDate()) >= 0) {
        return this.statementRequest.getCreditToDate();
      }
      return this.statementRequest.getDebitToDate();
    }
    if (this.periodRequest != null) {
      return this.periodRequest.getToDate();
    }
    return ClientDataCache.getInstance().getFinancialYear().getEndDate();
  }

  private void printSaleRows(boolean vertical, boolean tally)
  {
    Vector rows = new Vector();
    Vector ledgers = new Vector();
    BigDecimal openingBal = BigDecimal.ZERO;
    Vector visRows = this.panel.getTable().getRows();
    for (int i = 0; i < visRows.size(); i++) {
      TdsEntry te = (TdsEntry)visRows.elementAt(i);

      // Only sale vouchers with item records are expanded. Every other row follows the ledger
      // rules below, including sale vouchers without items.
      if ((te.getItemRecords() != null) && (te.getItemRecords().size() > 0) && 
        (te.getVoucherType().equalsIgnoreCase("S")))
      {
        for (int j = 0; j < te.getItemRecords().size(); j++) {
          ItemRecord item = (ItemRecord)te.getItemRecords().elementAt(j);
          item.setInvoiceNo(te.getFolioNo());
          item.n(te.getVoucherType());
          item.setVoucherSuffix(te.getFolioSuffix());
          item.setCreditDays(te.getCreditDays());
          item.setInvoiceDate((java.sql.Date)te.getDate());
          item.setLedgerId(te.getAccountId());
          item.setDiscountTax(te.m());

          // The formatter recomputes the quantity from the row's item id, quantity and cheque
          // date.
          item.setQuantity(this.formatter.computeValue(te.getItemId(), te.getQuantity(), te.getChequeDate()));

          item.f(ClientDataCache.getInstance().getSettings().isShowNarration() ? te.getParticulars() : "");

          // Only the first item carries the voucher's discount text plus charge, and, with cost
          // shown, the voucher's discounts and charge.
          if (j == 0) {
            item.k(ValueFormatter.parseDecimal(te.getDiscountText())
              .add(ValueFormatter.nonNullAmount(te.getChargeAmount())));
            if (CommonUtils.isCostShown()) {
              item.d(te.getPercentDiscount());
              item.setDiscountTax(te.getFlatDiscount());
              item.setCharge(te.getChargeAmount());
            }

          }

          rows.add(item);
        }
      } else {
        if (te.getVoucherType() == null)
          te.setVoucherType("B");
        // Payment ("P") rows are left out. Journal rows count only when they carry a positive
        // credit, and other rows when either amount is non-zero. Every skipped row adds debit
        // minus credit to openingBal.
        if ((!te.getVoucherType().equalsIgnoreCase("P")) && (
          ((te.getVoucherType().equalsIgnoreCase("J")) && (ValueFormatter.compareAmounts(te.getCredit(), null) == 1)) || ((!te.getVoucherType().equalsIgnoreCase("J")) && (
          (ValueFormatter.compareAmounts(te.getDebit(), null) != 0) || (ValueFormatter.compareAmounts(te.getCredit(), null) != 0)))))
        {
          // Example: a P row with credit 500 adds -500 to openingBal, and a J row with only a
          // debit of 200 adds +200.
          ItemRecord item = new ItemRecord();
          item.setInvoiceDate(ValueFormatter.toSqlDate(te.getDate()));
          item.n(te.getVoucherType());
          item.g(te.getParticulars());
          item.setChequeNo(te.getChequeNo());
          item.setAmountAndBalance(ValueFormatter.compareAmounts(te.getDebit(), null) == 1 ? te

            .getDebit() : te.getCredit().abs().negate());
          item.setInvoiceNo(te.getFolioNo());
          item.k(te.getDiscountText());

          item.f(ClientDataCache.getInstance().getSettings().isShowNarration() ? te.getParticulars() : "");
          // A debit row titled as an opening or previous-statement balance is printed as an "Opng"
          // item with quantity one, not as a ledger line.
          if ((ValueFormatter.compareAmounts(te.getDebit(), null) == 1) && (te
            .getParticulars() != null) && ((te
            .getParticulars().equalsIgnoreCase("Opening Balance")) || 
            (te.getParticulars().equalsIgnoreCase("Balance at the end of previous statement"))))
          {
            item.setInvoiceNo("Opng");
            item.setCreditDays(0L);
            item.setLedgerId(te.getAccountId());
            item.setQuantity(BigDecimal.ONE);
            item.setRate(item.getAmount());

            rows.add(item);
          }
          else {
            ledgers.add(item);
          }
        }
        else {
          BigDecimal amount = te.getDebit();
          AdcNumberFormatter vnf = AdcNumberFormatter.getDefault();
          amount = vnf.setAmount(amount);
          openingBal = openingBal.add(amount);
          BigDecimal amount_b = te.getCredit();
          AdcNumberFormatter vnf_b = AdcNumberFormatter.getDefault();
          amount_b = vnf_b.setAmount(amount_b);
          openingBal = openingBal.subtract(amount_b);
        }
      }
    }
    // Printing needs item records, or ledger lines with an account loaded; otherwise nothing
    // happens.
    if ((rows.size() > 0) || ((ledgers.size() > 0) && (this.account != null)))
    {
      VoucherBatchRequest vbReq = new VoucherBatchRequest();
      vbReq.setTitle(getStatementTitle());
      vbReq.setFy_from_date(ValueFormatter.toSqlDate(getToDate()));
      vbReq.setAccountId(this.account.getId());
      vbReq.setVouchers(rows);
      if (ledgers.size() > 1) {
        Collections.sort(ledgers, new RowComparator(this));
      }
      SummaryPrinter print = new SummaryPrinter();

      // The printer receives the ledger lines, the sum of the skipped rows and the vertical flag;
      // tally is passed when it prints.
      print.setSourceData(ledgers, openingBal, vertical);
      print.loadStatement(vbReq, true);
      print.print(tally);
    }
  }

  private void printLedgerRows(boolean vertical, boolean tally, int optMode)
  {
    Vector rows = new Vector();
    Vector ledgers = new Vector();
    BigDecimal openingBal = BigDecimal.ZERO;
    // Works on a copy of the visible rows.
    Vector visRows = ClientUtils.cloneVector(this.panel.getTable().getRows());
    Hashtable ipValues = new Hashtable();
    for (int i = 0; i < visRows.size(); i++) {
      TdsEntry te = (TdsEntry)visRows.elementAt(i);

      // Every row with a positive invoice id is indexed by that id for the detail printer's
      // report.
      if (te.getInvoiceId() > 0L) {
        ipValues.put(Long.valueOf(te.getInvoiceId()), te);
      }
      if ((te.getItemRecords() != null) && (te.getItemRecords().size() > 0))
      {
        // Mode 23 expands the items of sale vouchers and mode 32 those of "I" vouchers. Other
        // vouchers with items are handled like ledger rows.
        if ((te.getVoucherType() != null) && (((optMode == 23) && (te.getVoucherType().equalsIgnoreCase("S"))) || ((optMode == 32) && (te.getVoucherType().equalsIgnoreCase("I")))))
        {
          for (int j = 0; j < te.getItemRecords().size(); j++) {
            ItemRecord item = (ItemRecord)te.getItemRecords().elementAt(j);
            item.setInvoiceDate(item.getItemDate());
            item.setInvoiceNo(te.getFolioNo());
            item.setInvoiceId(te.getInvoiceId());
            item.n(te.getVoucherType());
            item.setVoucherSuffix(te.getFolioSuffix());
            item.setCreditDays(te.getCreditDays());
            item.setInvoiceDate((java.sql.Date)te.getDate());
            item.setLedgerId(te.getAccountId());
            item.k(this.account.getName());
            item.setDiscountTax(te.m());

            item.setQuantity(this.formatter.computeValue(te.getItemId(), te.getQuantity(), te.getChequeDate()));

            item.f(ClientDataCache.getInstance().getSettings().isShowNarration() ? te.getParticulars() : "");

            if (j == 0) {
              item.k(ValueFormatter.parseDecimal(te.getDiscountText())
                .add(ValueFormatter.nonNullAmount(te.getChargeAmount())));
              if (CommonUtils.isCostShown()) {
                item.d(te.getPercentDiscount());
                item.setDiscountTax(te.getFlatDiscount());
                item.setCharge(te.getChargeAmount());
              }

            }

            rows.add(item);
          }
        }
        else
        {
          if (te.getVoucherType() == null)
            te.setVoucherType("B");
          // Vouchers with items that do not match the mode follow the same rules as in
          // printSaleRows: P rows are skipped into openingBal, and J rows count only with a
          // positive credit.
          if ((!te.getVoucherType().equalsIgnoreCase("P")) && (
            ((te.getVoucherType().equalsIgnoreCase("J")) && (ValueFormatter.compareAmounts(te.getCredit(), null) == 1)) || ((!te.getVoucherType().equalsIgnoreCase("J")) && (
            (ValueFormatter.compareAmounts(te.getDebit(), null) != 0) || (ValueFormatter.compareAmounts(te.getCredit(), null) != 0)))))
          {
            ItemRecord item = new ItemRecord();
            item.setInvoiceDate(ValueFormatter.toSqlDate(te.getDate()));
            item.n(te.getVoucherType());
            item.g(te.getParticulars());
            item.setChequeNo(te.getChequeNo());
            item.setAmountAndBalance((ValueFormatter.compareAmounts(te.getDebit(), null) == 1) ? te
              .getDebit() : te.getCredit().abs().negate());
            item.setInvoiceNo(te.getFolioNo());
            item.k(te.getDiscountText());

            item.f(ClientDataCache.getInstance().getSettings().isShowNarration() ? te.getParticulars() : "");

            if ((ValueFormatter.compareAmounts(te.getDebit(), null) == 1) && (te
              .getParticulars() != null) && ((te
              .getParticulars().equalsIgnoreCase("Opening Balance")) || 
              (te.getParticulars().equalsIgnoreCase("Balance at the end of previous statement"))))
            {
              item.setInvoiceNo("Opng");
              item.setCreditDays(0L);
              item.setLedgerId(te.getAccountId());
              item.setQuantity(BigDecimal.ONE);
              item.setRate(item.getAmount());

              rows.add(item);
            }
            else {
              ledgers.add(item);
            }
          }
          else
          {
            BigDecimal amount = te.getDebit();
            AdcNumberFormatter vnf = AdcNumberFormatter.getDefault();
            amount = vnf.setAmount(amount);
            openingBal = openingBal.add(amount);
            BigDecimal amount_b = te.getCredit();
            AdcNumberFormatter vnf_b = AdcNumberFormatter.getDefault();
            amount_b = vnf_b.setAmount(amount_b);
            openingBal = openingBal.subtract(amount_b);
          }
        }
      }
      else if ((te.getVoucherType() != null) && (
        ((te.getVoucherType().equalsIgnoreCase("J")) && (ValueFormatter.compareAmounts(te.getCredit(), null) == 1)) || ((!te.getVoucherType().equalsIgnoreCase("J")) && (
        (ValueFormatter.compareAmounts(te.getDebit(), null) != 0) || (ValueFormatter.compareAmounts(te.getCredit(), null) != 0)))))
      {
        ItemRecord item = new ItemRecord();
        item.setInvoiceDate(ValueFormatter.toSqlDate(te.getDate()));
        item.n(te.getVoucherType());
        item.g(te.getParticulars());
        item.setChequeNo(te.getChequeNo());
        item.setAmountAndBalance((ValueFormatter.compareAmounts(te.getDebit(), null) == 1) ? te
          .getDebit() : te.getCredit().abs().negate());

        item.setInvoiceNo(te.getFolioNo());
        item.k(te.getDiscountText());

        item.f(ClientDataCache.getInstance().getSettings().isShowNarration() ? te.getParticulars() : "");
        if ((ValueFormatter.compareAmounts(te.getDebit(), null) == 1) && (te
          .getParticulars() != null) && ((te
          .getParticulars().equalsIgnoreCase("Opening Balance")) || 
          (te.getParticulars().equalsIgnoreCase("Balance at the end of previous statement"))))
        {
          item.setInvoiceNo("Opng");
          item.setCreditDays(0L);
          item.setLedgerId(te.getAccountId());
          item.setQuantity(BigDecimal.ONE);
          item.setRate(item.getAmount());

          rows.add(item);
        }
        else {
          ledgers.add(item);
        }
      }
      else {
        BigDecimal amount = te.getDebit();
        AdcNumberFormatter vnf = AdcNumberFormatter.getDefault();
        amount = vnf.setAmount(amount);
        openingBal = openingBal.add(amount);
        BigDecimal amount_b = te.getCredit();
        AdcNumberFormatter vnf_b = AdcNumberFormatter.getDefault();
        amount_b = vnf_b.setAmount(amount_b);
        openingBal = openingBal.subtract(amount_b);
      }
    }

    if ((rows.size() > 0) || ((ledgers.size() > 0) && (this.account != null)))
    {
      VoucherBatchRequest vbReq = new VoucherBatchRequest();
      vbReq.setTitle(getStatementTitle());
      vbReq.setFy_from_date(ValueFormatter.toSqlDate(getToDate()));
      vbReq.setAccountId(this.account.getId());
      vbReq.setVouchers(rows);
      if (ledgers.size() > 1) {
        Collections.sort(ledgers, new RowComparator(this));
      }
      DetailPrinter print = new DetailPrinter();

      print.initialize(ledgers, openingBal, false);
      // The report type is the menu id, 23 or 32.
      print.setReportType(optMode);
      print.loadVoucher(vbReq, true);
      print.showReport(ipValues);
    }
  }

  private void printInvoiceRows(boolean vertical, boolean tally) {
    // Mirrors printSaleRows for "I" vouchers but leaves out receipt rows instead of payment rows.
    // The vertical and tally arguments are not read, and the printer always gets false.
    Vector rows = new Vector();
    Vector ledgers = new Vector();
    BigDecimal openingBal = BigDecimal.ZERO;
    Vector visRows = this.panel.getTable().getRows();
    for (int i = 0; i < visRows.size(); i++) {
      TdsEntry te = (TdsEntry)visRows.elementAt(i);

      if ((te.getItemRecords() != null) && (te.getItemRecords().size() > 0) && 
        (te.getVoucherType().equalsIgnoreCase("I")))
      {
        for (int j = 0; j < te.getItemRecords().size(); j++) {
          ItemRecord item = (ItemRecord)te.getItemRecords().elementAt(j);
          item.setInvoiceNo(te.getFolioNo());
          item.n(te.getVoucherType());
          item.setVoucherSuffix(te.getFolioSuffix());
          item.setCreditDays(te.getCreditDays());
          item.setInvoiceDate((java.sql.Date)te.getDate());
          item.setLedgerId(te.getAccountId());
          item.setDiscountTax(te.m());

          item.setQuantity(this.formatter.computeValue(te.getItemId(), te.getQuantity(), te.getChequeDate()));

          item.f(ClientDataCache.getInstance().getSettings().isShowNarration() ? te.getParticulars() : "");

          if (j == 0) {
            item.k(ValueFormatter.parseDecimal(te.getDiscountText())
              .add(ValueFormatter.nonNullAmount(te.getChargeAmount())));
            if (CommonUtils.isCostShown()) {
              item.d(te.getPercentDiscount());
              item.setDiscountTax(te.getFlatDiscount());
              item.setCharge(te.getChargeAmount());
            }

          }

          rows.add(item);
        }
      } else {
        if (te.getVoucherType() == null)
          te.setVoucherType("B");
        if ((!te.getVoucherType().equalsIgnoreCase("R")) && (
          ((te.getVoucherType().equalsIgnoreCase("J")) && (ValueFormatter.compareAmounts(te.getCredit(), null) == 1)) || ((!te.getVoucherType().equalsIgnoreCase("J")) && (
          (ValueFormatter.compareAmounts(te.getDebit(), null) != 0) || (ValueFormatter.compareAmounts(te.getCredit(), null) != 0)))))
        {
          ItemRecord item = new ItemRecord();
          item.setInvoiceDate(ValueFormatter.toSqlDate(te.getDate()));
          item.n(te.getVoucherType());
          item.g(te.getParticulars());
          item.setChequeNo(te.getChequeNo());
          item.setAmountAndBalance((ValueFormatter.compareAmounts(te.getDebit(), null) == 1) ? te
            .getDebit() : te.getCredit().abs().negate());

          item.setInvoiceNo(te.getFolioNo());
          item.k(te.getDiscountText());

          item.f(ClientDataCache.getInstance().getSettings().isShowNarration() ? te.getParticulars() : "");
          if ((ValueFormatter.compareAmounts(te.getDebit(), null) == 1) && (te
            .getParticulars() != null) && ((te
            .getParticulars().equalsIgnoreCase("Opening Balance")) || 
            (te.getParticulars().equalsIgnoreCase("Balance at the end of previous statement"))))
          {
            item.setInvoiceNo("Opng");
            item.setCreditDays(0L);
            item.setLedgerId(te.getAccountId());
            item.setQuantity(BigDecimal.ONE);
            item.setRate(item.getAmount());

            rows.add(item);
          }
          else {
            ledgers.add(item);
          }
        }
        else {
          BigDecimal amount = te.getDebit();
          AdcNumberFormatter vnf = AdcNumberFormatter.getDefault();
          amount = vnf.setAmount(amount);
          openingBal = openingBal.add(amount);
          BigDecimal amount_b = te.getCredit();
          AdcNumberFormatter vnf_b = AdcNumberFormatter.getDefault();
          amount_b = vnf_b.setAmount(amount_b);
          openingBal = openingBal.subtract(amount_b);
        }
      }
    }
    if ((rows.size() > 0) || ((ledgers.size() > 0) && (this.account != null)))
    {
      VoucherBatchRequest vbReq = new VoucherBatchRequest();
      vbReq.setTitle(getStatementTitle());
      vbReq.setFy_from_date(ValueFormatter.toSqlDate(getToDate()));
      vbReq.setAccountId(this.account.getId());
      vbReq.setVouchers(rows);
      if (ledgers.size() > 1) {
        Collections.sort(ledgers, new RowComparator(this));
      }
      SummaryPrinter print = new SummaryPrinter();

      print.setSourceData(ledgers, openingBal, false);
      print.loadStatement(vbReq, false);
      print.print(false);
    }
  }

  private void printAgencyRows(boolean vertical, boolean tally)
  {
    Vector rows = new Vector();
    Vector ledgers = new Vector();
    BigDecimal openingBal = BigDecimal.ZERO;
    Vector visRows = this.panel.getTable().getRows();
    for (int i = 0; i < visRows.size(); i++) {
      TdsEntry te = (TdsEntry)visRows.elementAt(i);

      if ((te.getItemRecords() != null) && (te.getItemRecords().size() > 0) && 
        (te.getVoucherType().equalsIgnoreCase("I")))
      {
        for (int j = 0; j < te.getItemRecords().size(); j++) {
          ItemRecord item = (ItemRecord)te.getItemRecords().elementAt(j);
          item.setInvoiceNo(te.getFolioNo());
          item.n(te.getVoucherType());
          item.setVoucherSuffix(te.getFolioSuffix());
          item.setCreditDays(te.getCreditDays());
          item.setInvoiceDate((java.sql.Date)te.getDate());
          item.setLedgerId(te.getAccountId());
          item.setDiscountTax(te.m());
          // Quantity is scaled by item id alone here, without the cheque date used by the other
          // printers.
          item.setQuantity(ValueFormatter.scaleItemQuantity(te.getItemId(), te.getQuantity()));

          item.f(ClientDataCache.getInstance().getSettings().isShowNarration() ? te.getParticulars() : "");
          // The first item carries the voucher's discount text, discounts and charge whatever the
          // cost setting, and later items get zero discounts.
          if (j == 0) {
            item.k(te.getDiscountText());
            item.d(te.getPercentDiscount());
            item.setDiscountTax(te.getFlatDiscount());
            item.setCharge(te.getChargeAmount());
          }
          else {
            item.d(BigDecimal.ZERO);
            item.setDiscountTax(BigDecimal.ZERO);
          }

          rows.add(item);
        }
      } else {
        if (te.getVoucherType() == null)
          te.setVoucherType("B");
        // Here the signs are reversed compared with the other printers: debits go out negative and
        // credits positive, and skipped rows add credit minus debit. A journal row is printed only
        // when its debit is positive.
        if ((!te.getVoucherType().equalsIgnoreCase("J") || (ValueFormatter.compareAmounts(te.getDebit(), null) != 1)) && ((te.getVoucherType().equalsIgnoreCase("J")) || (
          (ValueFormatter.compareAmounts(te.getDebit(), null) == 0) && (ValueFormatter.compareAmounts(te.getCredit(), null) == 0))))
        {
          BigDecimal amount = te.getCredit();
          AdcNumberFormatter vnf = AdcNumberFormatter.getDefault();
          amount = vnf.setAmount(amount);
          openingBal = openingBal.add(amount);
          BigDecimal amount_b = te.getDebit();
          AdcNumberFormatter vnf_b = AdcNumberFormatter.getDefault();
          amount_b = vnf_b.setAmount(amount_b);
          openingBal = openingBal.subtract(amount_b);
        } else {
          // Example: an R row with credit 500 prints as +500, and a row with debit 300 prints as
          // -300.
          ItemRecord item = new ItemRecord();
          item.setInvoiceDate(ValueFormatter.toSqlDate(te.getDate()));
          item.n(te.getVoucherType());
          item.g(te.getParticulars());
          item.setChequeNo(te.getChequeNo());
          item.setAmountAndBalance((ValueFormatter.compareAmounts(te.getDebit(), null) == 1) ? te
            .getDebit().abs().negate() : te.getCredit());

          item.setInvoiceNo(te.getFolioNo());
          item.k(te.getDiscountText());
          item.f(ClientDataCache.getInstance().getSettings().isShowNarration() ? te.getParticulars() : "");
          // The opening test looks for a positive credit, in line with the reversed signs.
          if ((ValueFormatter.compareAmounts(te.getCredit(), null) == 1) && (te
            .getParticulars() != null) && ((te
            .getParticulars().equalsIgnoreCase("Opening Balance")) || 
            (te.getParticulars().equalsIgnoreCase("Balance at the end of previous statement"))))
          {
            item.setInvoiceNo("Opng");
            item.setCreditDays(0L);
            item.setLedgerId(te.getAccountId());
            item.setQuantity(BigDecimal.ONE);
            item.setRate(item.getAmount());

            rows.add(item);
          }
          else {
            ledgers.add(item);
          }
        }
      }
    }
    // Ledger lines alone are enough to print here, and the account id is read for the batch.
    if ((rows.size() > 0) || (ledgers.size() > 0))
    {
      VoucherBatchRequest vbReq = new VoucherBatchRequest();
      vbReq.setAccountId(this.account.getId());
      vbReq.setFy_from_date(ValueFormatter.toSqlDate(getToDate()));
      vbReq.setTitle(getStatementTitle());
      vbReq.setVouchers(rows);
      if (ledgers.size() > 1) {
        Collections.sort(ledgers, new RowComparator(this));
      }
      SummaryPrinter print = new SummaryPrinter();
      print.setSourceData(ledgers, openingBal, true);
      print.loadStatement(vbReq, false);
      print.print(false);
    }
  }

  private void printStatementForDate(Date date, Vector visRows) {
    try {
      AccountStatementPrinter print = new AccountStatementPrinter();
      // The printer receives the start date, the rows, the statement end date, the account, the
      // print combo's index as layout and the title; any exception shows the print error.
      print.allocateBalances(date, visRows, getToDate(), this.account, this.panel.getPrintChoice().getSelectedIndex(), getStatementTitle(), true);
    }
    catch (Exception e) {
      e.printStackTrace();
      MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Error in print compilation");
    }
  }

  public final Color getCellColor(int row, int column)
  {
    // The column and the row are both converted from view to model indexes before the lookup, so
    // sorting or moving columns does not change which entry is coloured.
    int vCol = this.panel.getTable().getJTable().convertColumnIndexToModel(column);
    TdsEntry entry = null;
    if (this.panel.getCheckBox().isSelected())
      entry = (TdsEntry)this.filteredRows.elementAt(this.panel.getTable().getJTable().convertRowIndexToModel(row));
    else {
      entry = (TdsEntry)this.rows.elementAt(this.panel.getTable().getJTable().convertRowIndexToModel(row));
    }
    // Column 9 uses the same test as getValueAt's "Not Accepted" text.
    if (vCol == 9) {
      if ((entry.getVoucherType() != null) && ((entry.getVoucherType().startsWith("S")) || (entry.getVoucherType().startsWith("F"))) && 
        (!entry.isAccepted())) {
        ClientUtils.getInstance();
        return ColorPalette.getNegativeBalanceColor();
      }
    }
    else if (vCol == 4) {
      // Only rows marked by applyClearBalance are coloured. Example: a row dated 40 days ago with
      // 30 credit days gives 10 and is overdue, while with 60 credit days it gives -20 and is
      // yellow.
      if (entry.getResponse_id() > 0) {
        if (ValueFormatter.daysBetween(entry.getDate(), new Date()) - entry.getCreditDays() > 0L) {
          ClientUtils.getInstance();
          return ColorPalette.getNegativeBalanceColor();
        }
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        return Color.YELLOW;
      }
    }
    else if (vCol == 7) {
      // The balance is coloured when its sign is opposite to the account's nature. Special
      // accounts are treated like debit accounts for this test.
      if ((((this.debitNature) || (this.specialAccount)) && (entry.getBalance().doubleValue() < 0.0D)) || ((!this.debitNature) && (!this.specialAccount) && (entry.getBalance().doubleValue() > 0.0D))) {
        ClientUtils.getInstance();
        return ColorPalette.getNegativeBalanceColor();
      }
    }
    else if ((vCol == 2) && (entry.getPeriodicEntryId() > 0L)) {
      ClientUtils.getInstance();
      return ColorPalette.getPendingColor();
    }
    // This check runs even after the column branches above, so column 3 is always coloured by
    // cheque state.
    if ((vCol == 3) && (entry.getChequeNo() != null)) {
      if (entry.getClearDate() != null) {
        ClientUtils.getInstance();
        return ColorPalette.getClearedColor();
      }
      ClientUtils.getInstance();
      return ColorPalette.getPendingColor();
    }

    return Color.white;
  }

  public final Vector getToolTipForColor()
  {
    Vector vect = new Vector();
    ClientUtils.getInstance();
    ClientUtils.getInstance();
    // Each legend entry names a column and a colour that getCellColor uses, so the two methods
    // must be changed together.
    vect.add(new ColorLegendEntry(2, ClientUtils.toColorString(ColorPalette.getPendingColor()), "Periodic Entry"));
    ClientUtils.getInstance();
    ClientUtils.getInstance();
    vect.add(new ColorLegendEntry(3, ClientUtils.toColorString(ColorPalette.getClearedColor()), "Cheque Cleared"));
    ClientUtils.getInstance();
    ClientUtils.getInstance();
    vect.add(new ColorLegendEntry(3, ClientUtils.toColorString(ColorPalette.getPendingColor()), "Cheque Not Cleared"));
    ClientUtils.getInstance();
    ClientUtils.getInstance();
    vect.add(new ColorLegendEntry(4, ClientUtils.toColorString(ColorPalette.getNegativeBalanceColor()), "Payment Over Due"));
    ClientUtils.getInstance();
    ClientUtils.getInstance();
    ColorPalette.getInstance();
    vect.add(new ColorLegendEntry(4, ClientUtils.toColorString(Color.YELLOW), "Payment Due"));

    ClientUtils.getInstance();
    ClientUtils.getInstance();
    vect.add(new ColorLegendEntry(7, ClientUtils.toColorString(ColorPalette.getNegativeBalanceColor()), "Negative Balance"));

    ClientUtils.getInstance();
    ClientUtils.getInstance();
    vect.add(new ColorLegendEntry(9, ClientUtils.toColorString(ColorPalette.getNegativeBalanceColor()), "Sale Invoice Not Accepted"));
    return vect;
  }

  private void printSummary() {
    Vector rows = new Vector();
    Vector ledgers = new Vector();
    Vector visRows = this.panel.getTable().getRows();
    for (int i = 0; i < visRows.size(); i++) {
      TdsEntry te = (TdsEntry)visRows.elementAt(i);
      ItemRecord item;
      int j;
      // Sale and "I" vouchers with items produce one record per item, each carrying the voucher's
      // whole amount, with the total set on the first item only. Example: an "I" voucher with
      // credit 900 and three items gives three records of -900 and a total of -900 on the first.
      if ((te.getItemRecords() != null) && (te.getItemRecords().size() > 0) && (
        (te.getVoucherType().equalsIgnoreCase("S")) || (te.getVoucherType().equalsIgnoreCase("I"))))
      {
        for (j = 0; j < te.getItemRecords().size(); j++) {
          ItemRecord i_rec = (ItemRecord)te.getItemRecords().elementAt(j);
          item = new ItemRecord();
          item.setInvoiceNo(te.getFolioNo());
          item.setInvoiceDate(ClientUtils.asSqlDate(te.getDate()));
          item.setDocNo(i_rec.getDocNo());

          item.f(ClientDataCache.getInstance().getSettings().isShowNarration() ? te.getParticulars() : "");

          if (te.getVoucherType().equals("I")) {
            item.setAmountAndBalance(te.getCredit().negate());
            // The quantity is converted by amountForItem using the entry found by the item's doc
            // number.
            item.setQuantity(this.formatter.amountForItem(this.session.getEntryById(i_rec
              .getDocNo()), i_rec.getQuantity()).negate());
            if (j == 0)
              item.setTotal(te.getCredit().negate());
          }
          else {
            item.setAmountAndBalance(te.getDebit());
            item.setQuantity(this.formatter.amountForItem(this.session.getEntryById(i_rec
              .getDocNo()), i_rec.getQuantity()));

            if (j == 0) {
              item.setTotal(te.getDebit());
            }
          }

          rows.add(item);
        }
      }
      else
      {
        if (te.getVoucherType() == null) {
          te.setVoucherType("B");
        }
        // Unlike the other summaries, P rows are kept here, and skipped rows are not summed
        // anywhere.
        if ((te.getVoucherType().equalsIgnoreCase("J") && (ValueFormatter.compareAmounts(te.getCredit(), null) == 1)) || ((!te.getVoucherType().equalsIgnoreCase("J")) && (
          (ValueFormatter.compareAmounts(te.getDebit(), null) != 0) || (ValueFormatter.compareAmounts(te.getCredit(), null) != 0))))
        {
          item = new ItemRecord();
          item.setInvoiceDate(ValueFormatter.toSqlDate(te.getDate()));
          item.n(te.getVoucherType());
          item.g(te.getParticulars());
          item.setChequeNo(te.getChequeNo());
          item.setAmountAndBalance(ValueFormatter.compareAmounts(te.getDebit(), null) == 1 ? te
            .getDebit() : te.getCredit().abs().negate());

          item.setInvoiceNo(te.getFolioNo());
          item.k(te.getDiscountText());

          item.f(ClientDataCache.getInstance().getSettings().isShowNarration() ? te.getParticulars() : "");
          // Only the exact "Opening Balance" narration, ignoring case, makes an opening record
          // here.
          if ((ValueFormatter.compareAmounts(te.getDebit(), null) == 1) && (te
            .getParticulars() != null) && (te
            .getParticulars().equalsIgnoreCase("Opening Balance")))
          {
            item.setInvoiceNo("Opng");
            item.setCreditDays(0L);
            item.setLedgerId(te.getAccountId());
            item.setQuantity(BigDecimal.ONE);
            item.setRate(item.getAmount());

            rows.add(item);
          }
          else {
            ledgers.add(item);
          }
        }
      }
    }
    // Printing needs item or opening records, and ledger lines alone show "No data found.".
    if (rows.size() > 0) {
      PendingChequePrinter print = new PendingChequePrinter(rows);
      try {
        print.setDetails(ledgers);
        // The title uses the period dates and party name, or else the clearing debit dates and the
        // account name.
        if (this.periodRequest != null) {
          print.setTitle("Statement of account from " + this.formatter.formatUtilDate(this.periodRequest.getFromDate()) + " to " + this.formatter.formatUtilDate(this.periodRequest.getToDate()) + " " + this.periodRequest.getPartyName());
        } else {
          print.setTitle("Statement of account from " + this.formatter.formatUtilDate(this.statementRequest.getDebitFromDate()) + " to " + this.formatter.formatUtilDate(this.statementRequest.getDebitToDate()) + " " + (this.account == null ? "" : this.account.getName()));
        }

        print.print();
      }
      catch (Exception e) {
        e.printStackTrace();
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Error in print compilation");
        return;
      }
    } else {
      MessageDialogs.showInfo(this.panel, "No data found.");
    }
  }

  /**
   * Asks the server again for the statement as a print request under msgKey. The reply is printed
   * from handleMessage. The current request is copied first so the loaded statement keeps its
   * settings.
   */
  private void printVirtual(String msgKey, int firstFilter, int adjKey) { String statementTitle;
    if (this.account != null) {
      if (this.statementRequest != null) {
        // The print settings below go onto the object returned by cloneObject, not onto the stored
        // request.
        ClearingRequest clearingRequest = ClientUtils.cloneObject(this.statementRequest);

        // The message key is cleared and then set to the key that getPrintKey gives for adjKey.
        clearingRequest.setMsg_key(null);
        clearingRequest.setAccountId(this.account.getId());
        clearingRequest.setPrintType(msgKey);
        clearingRequest.setPrintRequest(true);
        clearingRequest.setPrintFilter(firstFilter);
        statementTitle = getPrintKey(adjKey);

        clearingRequest.setMsg_key(statementTitle);

        this.session.submitRequest(clearingRequest);

        // The table is emptied until the reply arrives in handleMessage.
        this.panel.resetTable();
      }
      else
      {
        PeriodRequest printRequest = ClientUtils.cloneObject(this.periodRequest);
        printRequest.setPartyName(this.account.getName());
        printRequest.setPartyId(this.account.getId());
        // For period statements the filter travels in the user id field and the print type in the
        // title.
        printRequest.setUserId(firstFilter);
        printRequest.setTitle(msgKey);
        statementTitle = getPrintKey(adjKey);
        printRequest.setMsg_key(statementTitle);
        printRequest.setPrintRequest(true);
        this.session.submitRequest(printRequest);

        this.panel.resetTable();
      }
    }
    else {
      MessageDialogs.showMessage(this.panel.getReportPanel(), "Currently selected Account either modified or deleted.\nReselect from main selection dialog.");
      this.panel.resetTable();
    }
  }

  /**
   * Maps an adjustment mode to a report key. Unlisted modes give an empty string.
   */
  private static String getPrintKey(int optMode)
  {
    String msgKey = "";
    // Example: 46 gives 13_DUP_PRINT_VERTICAL, which printRows maps to layout 46, while 0 and any
    // unlisted value give an empty key.
    switch (optMode)
    {
    case 36:
      msgKey = "Trader_Print";
      break;
    case 43:
      msgKey = "INVOICE_WISE_TAX_WISE";
      break;
    case 46:
      msgKey = "13_DUP_PRINT_VERTICAL";
      break;
    case 54:
      msgKey = "BOOK_WISE_COM_BAL";
      break;
    case 48:
      msgKey = "Trader_Print_ITEM_WISE";
      break;
    case 30:
      msgKey = "ONLY_FOR_DISC";
    }

    return msgKey;
  }

  private void printByMode(boolean vertical, boolean tally, int optMode) {
    // Only vertical with tally goes to the server; every other combination prints the visible rows
    // locally.
    if ((vertical) && (tally)) {
      printVirtual("A_Virtual", 0, 0);
    }
    else
    {
      printRows(this.panel.getTable().getRows(), vertical, tally, optMode == 55 ? "TAXEX_WISE" : null);
    }
  }

  /**
   * Sends a flag for the visible rows, keyed according to the setting aW(). In mode 19 it sends
   * three requests at once: by getVoucherEntryId() for all rows, by getInvoiceId() for "S" rows as type 9, and by getInvoiceId() for "I"
   * rows as type 11.
   */
  public final void performAction(FlagRequest flagRequest) {
    if (this.panel.getTable().getSelectedRow() < 0) {
      MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
      return;
    }
    // A null flag request does nothing once the selection check has passed.
    if (flagRequest != null) {
      Vector param = new Vector();
      Vector rows = this.panel.getTable().getSelectedData();
      Vector modifiedRows = new Vector();
      Vector cheques = new Vector();
      Vector receipts = new Vector();

      FlagRequest2 flgReq = new FlagRequest2();
      flgReq.setFlag_id(flagRequest.getFlagId());

      // The flag type is the business type setting, and the loop below picks ids by the same
      // setting.
      flgReq.setFlagType(ClientDataCache.getInstance().getSettings().getBusinessType());

      for (int i = 0; i < rows.size(); i++) {
        TdsEntry te = (TdsEntry)rows.elementAt(i);

        // Business type 8 sends receipt ids and also copies the flag value inside the loop, and 7
        // sends voucher entry ids. Any other type besides 19 adds nothing, so its request carries
        // an empty id list.
        if (ClientDataCache.getInstance().getSettings().getBusinessType() == 8) {
          flgReq.setFlagValue(flagRequest.getFlagValue());
          param.add(Long.valueOf(te.getReceiptId()));
        }
        else if (ClientDataCache.getInstance().getSettings().getBusinessType() == 7) {
          param.add(Long.valueOf(te.getVoucherEntryId()));
        }
        else if (ClientDataCache.getInstance().getSettings().getBusinessType() == 19) {
          modifiedRows.add(Long.valueOf(te.getVoucherEntryId()));
          if (te.getVoucherType().equals("S"))
            cheques.add(Long.valueOf(te.getInvoiceId()));
          else if (te.getVoucherType().equals("I")) {
            receipts.add(Long.valueOf(te.getInvoiceId()));
          }
        }
      }
      // The flag value is set after the loop for every business type.
      flgReq.setFlagValue(flagRequest.getFlagValue());
      flgReq.setModuleName("FIN");

      if (ClientDataCache.getInstance().getSettings().getBusinessType() == 19)
      {
        MultiFlagRequest multiFlagRequest = new MultiFlagRequest();
        FlagRequest2 chequeFlgReq = new FlagRequest2();
        chequeFlgReq.setFlagValue(flagRequest.getFlagValue());
        chequeFlgReq.setFlag_id(flagRequest.getFlagId());
        chequeFlgReq.setRowIds(cheques);
        chequeFlgReq.setFlagType(9);

        FlagRequest2 receiptFlgReq = new FlagRequest2();
        receiptFlgReq.setFlagValue(flagRequest.getFlagValue());
        receiptFlgReq.setFlag_id(flagRequest.getFlagId());
        receiptFlgReq.setRowIds(receipts);
        receiptFlgReq.setFlagType(11);

        // The main request is retyped from 19 to 7 and travels inside a SET_MULTI_FLAG batch with
        // the two typed requests.
        flgReq.setFlagType(7);
        flgReq.setRowIds(modifiedRows);

        param.add(flgReq);
        param.add(chequeFlgReq);
        param.add(receiptFlgReq);
        multiFlagRequest.setRequests(param);
        multiFlagRequest.setRequestKey("SET_MULTI_FLAG");
        multiFlagRequest.setModuleName("FIN");

        this.session.submitRequest(multiFlagRequest);
      }
      else {
        flgReq.setRowIds(param);
        this.session.submitRequest(flgReq);
      }
    }
  }

  public final void removeFlag() {
    if (this.panel.getTable().getSelectedRow() < 0) {
      MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select a row first.");

      return;
    }
    Vector param = new Vector();
    Vector rows = this.panel.getTable().getSelectedData();
    Vector modifiedRows = new Vector();
    Vector cheques = new Vector();
    Vector receipts = new Vector();

    FlagRequest2 flgReq = new FlagRequest2();

    flgReq.setFlagType(ClientDataCache.getInstance().getSettings().getBusinessType());
    // Builds the same id lists as performAction, but every request is marked for deletion and no
    // flag id or value is set; under type 19 they go as DELETE_MULTI_FLAG.
    flgReq.setDeletionRequest(true);

    for (int i = 0; i < rows.size(); i++) {
      TdsEntry te = (TdsEntry)rows.elementAt(i);

      if (ClientDataCache.getInstance().getSettings().getBusinessType() == 8) {
        param.add(Long.valueOf(te.getReceiptId()));
      }
      else if (ClientDataCache.getInstance().getSettings().getBusinessType() == 7) {
        param.add(Long.valueOf(te.getVoucherEntryId()));
      }
      else if (ClientDataCache.getInstance().getSettings().getBusinessType() == 19) {
        modifiedRows.add(Long.valueOf(te.getVoucherEntryId()));
        if (te.getVoucherType().equals("S"))
          cheques.add(Long.valueOf(te.getInvoiceId()));
        else if (te.getVoucherType().equals("I")) {
          receipts.add(Long.valueOf(te.getInvoiceId()));
        }
      }
    }
    flgReq.setModuleName("FIN");

    if (ClientDataCache.getInstance().getSettings().getBusinessType() == 19)
    {
      MultiFlagRequest multiFlagRequest = new MultiFlagRequest();
      FlagRequest2 chequeFlgReq = new FlagRequest2();
      chequeFlgReq.setRowIds(cheques);
      chequeFlgReq.setFlagType(9);
      chequeFlgReq.setDeletionRequest(true);

      FlagRequest2 receiptFlgReq = new FlagRequest2();
      receiptFlgReq.setRowIds(receipts);
      receiptFlgReq.setFlagType(11);
      receiptFlgReq.setDeletionRequest(true);

      flgReq.setFlagType(7);
      flgReq.setRowIds(modifiedRows);

      param.add(flgReq);
      param.add(chequeFlgReq);
      param.add(receiptFlgReq);

      multiFlagRequest.setRequests(param);
      multiFlagRequest.setRequestKey("DELETE_MULTI_FLAG");
      multiFlagRequest.setModuleName("FIN");

      this.session.submitRequest(multiFlagRequest);
    }
    else {
      flgReq.setRowIds(param);

      this.session.submitRequest(flgReq);
    }
  }

  public final void getAddBtnAction()
  {
    // Only accounts of type D or C act: D asks for an SO report and C for a PO report over the
    // statement's date range, with item id 0 and zero values left out.
    if ((this.account != null) && (this.account.getAccountType() != null) && (
      (this.account.getAccountType().equalsIgnoreCase("D")) || (this.account.getAccountType().equalsIgnoreCase("C"))))
    {
      AttribRelRequest req = new AttribRelRequest();
      req.a(ClientUtils.asSqlDate(getFromDate()));
      req.b(ClientUtils.asSqlDate(getToDate()));
      req.setAccountId(this.account.getId());
      req.setItemId(0L);
      if (this.account.getAccountType().equalsIgnoreCase("D")) {
        req.setRequestType("SO");
      }
      else if (this.account.getAccountType().equalsIgnoreCase("C")) {
        req.setRequestType("PO");
      }

      req.setIncludeZero(false);
      this.session.submitRequest(req);
    }
  }

  private String buildDeletionMessage(Vector<MultiFlagRequest> ids) {
    String msg = null;
    // Returns null when the delete notice is off. Otherwise it writes one line per voucher
    // request, with its date, the old name set by the delete helpers and an amount.
    if (ClientSettings.isDeleteNoticeEnabled()) {
      StringBuffer sb = new StringBuffer();
      sb.append("Attention! Following vouchers Deleted for " + this.account.getName());
      for (MultiFlagRequest itr : ids) {
        sb.append("\n Dtd- " + this.formatter.formatUtilDate(itr.getDate()) + " No- " + itr.getOldName() + " Amt- " + ValueFormatter.amountToString(itr.j()));
      }

      msg = sb.toString();
    }
    return msg;
  }

  /**
   * Binary-searches rows sorted by getVoucherEntryId() and looks at the neighbours on either side. If another row
   * shares the same getVoucherEntryId(), the user is asked to confirm. It returns true when the user declines, and
   * the caller then aborts.
   */
  private boolean isMultiEntryVoucher(TdsEntry rowData, Vector<TdsEntry> obs, Comparator<TdsEntry> c)
  {
    int mult = 0;
    // The comparator orders by voucher entry id only, so any row with the same id counts as a
    // match. Example: with sorted ids 5, 7, 7, 9, a row with id 7 finds a neighbour with id 7,
    // mult becomes 2 and the user is asked; id 9 finds only 7 beside it and returns false.
    int idx = Arrays.binarySearch(obs.toArray(new TdsEntry[0]), rowData, c);
    // binarySearch returns a negative insertion point when the row is not found, and only -1 is
    // excluded here.
    if (idx != -1) {
      mult++;
      if (idx > 0) {
        TdsEntry ent = (TdsEntry)obs.elementAt(idx - 1);
        if (rowData.getVoucherEntryId() == ent.getVoucherEntryId()) {
          mult++;
        }

      }

      if (idx < obs.size() - 1) {
        TdsEntry ent = (TdsEntry)obs.elementAt(idx + 1);
        if (rowData.getVoucherEntryId() == ent.getVoucherEntryId()) {
          mult++;
        }

      }

    }

    // Checking just the two immediate neighbours is enough, because a count of two already
    // triggers the question.
    if (mult > 1) {
      int delMulti = MessageDialogs.confirmWithStyle((Component)this.panel, (Object)"Voucher Contains multiple entries \n Do you want to delete the voucher ? ", "Delete");

      // Answer 0 lets the deletion go on (false), and any other answer returns true.
      if (delMulti == 0) {
        return false;
      }
      return true;
    }
    return false;
  }

  /**
   * Spreads negative discounts over the items of sale vouchers in proportion to each item's value,
   * then prints with the "grp_Disc_H" layout.
   */
  private void applyDiscount(boolean vertical, boolean tally, int optMode)
  {
    Vector vRows = ClientUtils.cloneVector(this.panel.getTable().getRows());
    Iterator it = vRows.iterator();
    while (it.hasNext()) {
      TdsEntry row = (TdsEntry)it.next();
      // Only sale vouchers are reworked, and only when a discount is negative; such rows must
      // carry item records.
      if ((row.getVoucherType() != null) && ((!row.getVoucherType().startsWith("I")) && (row.getVoucherType() != null) && (row.getVoucherType().startsWith("S"))))
      {
        if (((ValueFormatter.compareAmounts(row.getPercentDiscount(), BigDecimal.ZERO) < 0) || (ValueFormatter.compareAmounts(row.getFlatDiscount(), BigDecimal.ZERO) < 0)))
        {
          // discP and discA hold what is left of each discount, and each item's share is
          // subtracted as it is given out.
          BigDecimal discP = ValueFormatter.nonNullAmount(row.getPercentDiscount());
          BigDecimal discA = ValueFormatter.nonNullAmount(row.getFlatDiscount());

          // The base is debit minus (discount amount plus discount percent plus getDiscountText()). Example:
          // debit 1000 with discount -50 and no other parts gives a base of 1050.
          BigDecimal inv_adjusted_total_val = 
            ValueFormatter.nonNullAmount(row.getDebit()
            .subtract(
            ValueFormatter.nonNullAmount(row.getFlatDiscount())
            .add(ValueFormatter.nonNullAmount(row.getPercentDiscount())
            .add(ValueFormatter.parseDecimal(row
            .getDiscountText())))));

          for (int i = 0; i < row.getItemRecords().size(); i++) {
            ItemRecord ir = (ItemRecord)row.getItemRecords().elementAt(i);
            if (discP.doubleValue() < 0.0D) {
              BigDecimal s_qty = ir.getRate().multiply(ir.getQuantity());
              // An item's share is the discount times its value divided by the base, rounded to 3
              // places. Example: with a discount of -50, an item worth 525 against a base of 1050
              // gets -25.
              BigDecimal per_itm_disc = row.getPercentDiscount().multiply(s_qty)
                .divide(inv_adjusted_total_val, 3, 
                RoundingMode.HALF_UP);
              // The new rate spreads the share over the quantity at 3 places. Example: rate 105
              // and quantity 5 (value 525) with a share of -25 give (525 - 25) / 5 = 100.
              ir.setRate(ir
                .getRate().multiply(ir.getQuantity())
                .add(per_itm_disc)
                .divide(ir.getQuantity(), 3, 
                RoundingMode.HALF_UP));

              // The item's own discount field is zeroed once its share is in the rate.
              ir.d(BigDecimal.ZERO);
              discP = discP.subtract(per_itm_disc);
            }

            if (discA.doubleValue() < 0.0D) {
              BigDecimal s_qty = ir.getRate().multiply(ir.getQuantity());
              BigDecimal per_itm_disc = row.getFlatDiscount().multiply(s_qty)
                .divide(inv_adjusted_total_val, 3, 
                RoundingMode.HALF_UP);
              ir.setRate(ir
                .getRate().multiply(ir.getQuantity())
                .add(per_itm_disc)
                .divide(ir.getQuantity(), 3, 
                RoundingMode.HALF_UP));

              ir.setDiscountTax(BigDecimal.ZERO);
              discA = discA.subtract(per_itm_disc);
            }
          }

          // Whatever is left after rounding stays on the voucher. Example: -50 split over two
          // items worth 525 each gives -25 twice and leaves 0.
          row.setPercentDiscount(discP);
          row.setFlatDiscount(discA);
        }
      }
    }
    // Prints vertically, without tally, under the grp_Disc_H key.
    printRows(vRows, true, false, "grp_Disc_H");
  }

  /**
   * Returns a sorted copy. Rows with a clearing date are re-dated to it. Uncleared cheque rows are
   * dropped except in modes 31 and 64, where they keep a null date.
   */
  private static Vector prepareRows(Vector<TdsEntry> visRows, int optMode)
  {
    Vector rows = ClientUtils.cloneObject(visRows);
    for (int j = 0; j < rows.size(); j++) {
      TdsEntry te = (TdsEntry)rows.elementAt(j);
      // Example: a cheque row cleared on a later day takes that day as its date. An uncleared
      // cheque row is dropped, except in modes 31 and 64, where it stays with its own voucher
      // date.
      if ((te.getChequeNo() != null) || (te.getClearDate() != null))
      {
        if (te.getClearDate() == null) {
          if ((optMode != 31) && (optMode != 64)) {
            rows.remove(j--);
          }
        }
        else {
          te.setDate(te.getClearDate());
        }
      }
    }
    // The sort is ascending by date and needs every remaining row to have a date.
    Collections.sort(rows, (x, y) -> ((TdsEntry)x).getDate().compareTo(((TdsEntry)y).getDate()));

    return rows;
  }

  private void printAgencyGroups(boolean vertical, boolean tally, int optMode)
  {
    Vector rows = new Vector();
    Vector ledgers = new Vector();
    BigDecimal openingBal = BigDecimal.ZERO;
    Vector ids = new Vector();
    Vector visRows = this.panel.getTable().getRows();
    // Only mode 31 re-dates cheques and drops uncleared ones; modes 33 and 35 use the visible rows
    // as they are.
    if (optMode == 31)
      visRows = prepareRows(visRows, optMode);
    for (int i = 0; i < visRows.size(); i++) {
      TdsEntry te = (TdsEntry)visRows.elementAt(i);

      // Mode 31 expands every sale voucher, including those without items. Other modes expand only
      // sale vouchers that have items.
      if (((optMode != 31) && ((te.getItemRecords() == null) || (te.getItemRecords().size() <= 0))) || (te.getVoucherType() == null) || (!te.getVoucherType().equalsIgnoreCase("S")))
      {
        if (te.getVoucherType() == null)
          te.setVoucherType("B");
        if ((!te.getVoucherType().equalsIgnoreCase("P")) && (
          ((te.getVoucherType().equalsIgnoreCase("J")) && (ValueFormatter.compareAmounts(te.getCredit(), null) == 1)) || ((!te.getVoucherType().equalsIgnoreCase("J")) && (
          (ValueFormatter.compareAmounts(te.getDebit(), null) != 0) || (ValueFormatter.compareAmounts(te.getCredit(), null) != 0)))))
        {
          ItemRecord item = new ItemRecord();
          item.setInvoiceDate(ValueFormatter.toSqlDate(te.getDate()));
          item.n(te.getVoucherType());
          item.g(te.getParticulars());
          item.setChequeNo(te.getChequeNo());
          item.setAmountAndBalance(ValueFormatter.compareAmounts(te.getDebit(), null) == 1 ? te
            .getDebit() : te.getCredit().abs().negate());

          item.setInvoiceNo(te.getFolioNo());
          item.k(te.getDiscountText());

          item.f(ClientDataCache.getInstance().getSettings().isShowNarration() ? te.getParticulars() : "");
          if ((ValueFormatter.compareAmounts(te.getDebit(), null) == 1) && (te
            .getParticulars() != null) && ((te
            .getParticulars().equalsIgnoreCase("Opening Balance")) || 
            (te.getParticulars().equalsIgnoreCase("Balance at the end of previous statement"))))
          {
            item.setInvoiceNo("Opng");
            item.setCreditDays(0L);
            item.setLedgerId(te.getAccountId());
            item.setQuantity(BigDecimal.ONE);
            item.setRate(item.getAmount());

            rows.add(item);
          }
          else {
            ledgers.add(item);
          }
        } else {
          BigDecimal amount = te.getDebit();
          AdcNumberFormatter vnf = AdcNumberFormatter.getDefault();
          amount = vnf.setAmount(amount);
          openingBal = openingBal.add(amount);
          BigDecimal amount_b = te.getCredit();
          AdcNumberFormatter vnf_b = AdcNumberFormatter.getDefault();
          amount_b = vnf_b.setAmount(amount_b);
          openingBal = openingBal.subtract(amount_b);
        }
      }
      else {
        // The invoice id of each expanded sale voucher is collected and sent along with the item
        // and ledger rows.
        ids.add(Long.valueOf(te.getInvoiceId()));
        for (int j = 0; j < te.getItemRecords().size(); j++) {
          ItemRecord item = (ItemRecord)te.getItemRecords().elementAt(j);
          item.setInvoiceId(te.getInvoiceId());
          item.setInvoiceNo(te.getFolioNo());
          item.n(te.getVoucherType());
          item.setVoucherSuffix(te.getFolioSuffix());
          item.setCreditDays(te.getCreditDays());
          item.setInvoiceDate((java.sql.Date)te.getDate());
          item.setLedgerId(te.getAccountId());
          item.setDiscountTax(te.m());

          item.setQuantity(this.formatter.computeValue(te.getItemId(), te.getQuantity(), te.getChequeDate()));

          item.f(ClientDataCache.getInstance().getSettings().isShowNarration() ? te.getParticulars() : "");

          if (j == 0) {
            item.k(ValueFormatter.parseDecimal(te.getDiscountText())
              .add(ValueFormatter.nonNullAmount(te.getChargeAmount())));
            if (CommonUtils.isCostShown()) {
              item.d(te.getPercentDiscount());
              item.setDiscountTax(te.getFlatDiscount());
              item.setCharge(te.getChargeAmount());
            }
          }

          rows.add(item);
        }
      }
    }
    if ((rows.size() > 0) || ((ledgers.size() > 0) && (this.account != null)))
    {
      ItemRateResponse itemResp = new ItemRateResponse();
      itemResp.setOldName(getStatementTitle());
      itemResp.setOpeningAmount(openingBal);
      itemResp.b(ValueFormatter.toSqlDate(getToDate()));
      itemResp.setLedgerId(this.account.getId());
      itemResp.setItemRows(rows);
      itemResp.setLedgerRows(ledgers);
      itemResp.a(false);
      itemResp.b(false);
      itemResp.a(ids);
      itemResp.setModuleName("AGENCY");

      // Mode 33 asks for the group-wise overdue report, 35 for the ledger-wise one, and any other
      // mode for the plain overdue report.
      switch (optMode) {
      case 33:
        itemResp.setMsg_key("Agency_overDue_Group_Wise");
        break;
      case 35:
        itemResp.setMsg_key("Agency_Led_Wise");
        break;
      default:
        itemResp.setMsg_key("Agency_overDue");
      }

      this.session.submitRequest(itemResp);
    }
  }

  private void printPurchaseOverdue(boolean vertical, boolean tally) {
    Vector rows = new Vector();
    Vector ledgers = new Vector();
    BigDecimal openingBal = BigDecimal.ZERO;
    Vector ids = new Vector();
    Vector visRows = this.panel.getTable().getRows();
    // Mode 64 keeps uncleared cheque rows with their own dates.
    visRows = prepareRows(visRows, 64);
    for (int i = 0; i < visRows.size(); i++) {
      TdsEntry te = (TdsEntry)visRows.elementAt(i);

      // Rows with no voucher type are dropped entirely, and any type with item records is
      // expanded, not only purchases.
      if (te.getVoucherType() != null) {
        if ((te.getItemRecords() != null) && (te.getItemRecords().size() > 0)) {
          ids.add(Long.valueOf(te.getInvoiceId()));
          for (int j = 0; j < te.getItemRecords().size(); j++) {
            ItemRecord item = (ItemRecord)te.getItemRecords().elementAt(j);
            item.setInvoiceId(te.getInvoiceId());
            item.setInvoiceNo(te.getFolioNo());
            item.n(te.getVoucherType());
            item.setVoucherSuffix(te.getFolioSuffix());
            item.setCreditDays(te.getCreditDays());
            item.setInvoiceDate((java.sql.Date)te.getDate());
            item.setLedgerId(te.getAccountId());
            item.setDiscountTax(te.m());

            item.setQuantity(this.formatter.computeValue(te.getItemId(), te.getQuantity(), te.getChequeDate()));

            item.f(ClientDataCache.getInstance().getSettings().isShowNarration() ? te.getParticulars() : "");

            if (j == 0) {
              item.k(ValueFormatter.parseDecimal(te.getDiscountText())
                .add(ValueFormatter.nonNullAmount(te.getChargeAmount())));
              if (CommonUtils.isCostShown()) {
                item.d(te.getPercentDiscount());
                item.setDiscountTax(te.getFlatDiscount());
                item.setCharge(te.getChargeAmount());
              }

            }

            rows.add(item);
          }
        }
        else {
          if (te.getVoucherType() == null) {
            te.setVoucherType("B");
          }
          // The ledger rules leave out receipt rows, and journals count only with a positive
          // credit.
          if ((!te.getVoucherType().equalsIgnoreCase("R")) && (
            ((te.getVoucherType().equalsIgnoreCase("J")) && (ValueFormatter.compareAmounts(te.getCredit(), null) == 1)) || ((!te.getVoucherType().equalsIgnoreCase("J")) && (
            (ValueFormatter.compareAmounts(te.getDebit(), null) != 0) || (ValueFormatter.compareAmounts(te.getCredit(), null) != 0)))))
          {
            ItemRecord item = new ItemRecord();
            item.setInvoiceDate(ValueFormatter.toSqlDate(te.getDate()));
            item.n(te.getVoucherType());
            item.g(te.getParticulars());
            item.setChequeNo(te.getChequeNo());
            item.setAmountAndBalance(ValueFormatter.compareAmounts(te.getDebit(), null) == 1 ? te
              .getDebit() : te.getCredit().abs().negate());

            item.setInvoiceNo(te.getFolioNo());
            item.k(te.getDiscountText());

            item.f(ClientDataCache.getInstance().getSettings().isShowNarration() ? te.getParticulars() : "");
            if ((ValueFormatter.compareAmounts(te.getDebit(), null) == 1) && (te
              .getParticulars() != null) && ((te
              .getParticulars().equalsIgnoreCase("Opening Balance")) || 
              (te.getParticulars().equalsIgnoreCase("Balance at the end of previous statement"))))
            {
              item.setInvoiceNo("Opng");
              item.setCreditDays(0L);
              item.setLedgerId(te.getAccountId());
              item.setQuantity(BigDecimal.ONE);
              item.setRate(item.getAmount());

              rows.add(item);
            }
            else {
              ledgers.add(item);
            }
          } else {
            BigDecimal amount = te.getDebit();
            AdcNumberFormatter vnf = AdcNumberFormatter.getDefault();
            amount = vnf.setAmount(amount);
            openingBal = openingBal.add(amount);
            BigDecimal amount_b = te.getCredit();
            AdcNumberFormatter vnf_b = AdcNumberFormatter.getDefault();
            amount_b = vnf_b.setAmount(amount_b);
            openingBal = openingBal.subtract(amount_b);
          }
        }
      }
    }
    if ((rows.size() > 0) || ((ledgers.size() > 0) && (this.account != null)))
    {
      ItemRateResponse itemResp = new ItemRateResponse();
      itemResp.setOldName(getStatementTitle());
      itemResp.setOpeningAmount(openingBal);
      itemResp.b(ValueFormatter.toSqlDate(getToDate()));
      itemResp.setLedgerId(this.account.getId());
      itemResp.setItemRows(rows);
      itemResp.setLedgerRows(ledgers);
      itemResp.a(false);
      itemResp.b(false);
      itemResp.a(ids);
      itemResp.setModuleName("AGENCY");
      itemResp.setMsg_key("Agency_overDue_Purchase");
      this.session.submitRequest(itemResp);
    }
  }

  private void printOpeningBalance(Date value) {
    try {
      // Vector.clone is shallow, so the dates and day gaps set below land on the same entries the
      // table shows.
      Vector visRows = (Vector)this.panel.getTable().getRows().clone();

      Date lastDate = new Date();

      // Walks from the last row to the first. Each row's day gap to the row below is set,
      // and the last row is measured against today.
      for (int i = visRows.size(); i > 0; i--) {
        TdsEntry te = (TdsEntry)visRows.elementAt(i - 1);

        // An opening row with a positive debit takes the given date, which menu 28 sets to the
        // statement end date, before its gap is measured. Example: rows dated on days 1, 5 and 9
        // get gaps of 4, 4 and the number of days from day 9 to today.
        if ((ValueFormatter.compareAmounts(te.getDebit(), null) == 1) && (te
          .getParticulars() != null) && (te.getParticulars().equalsIgnoreCase("Opening Balance")))
        {
          te.setDate(value);
        }
        te.setDaysToNextRow(ValueFormatter.daysBetween(te.getDate(), lastDate));

        lastDate = te.getDate();
      }

      if ((visRows != null) && (visRows.size() > 0))
      {
        PeriodRequest printReq = new PeriodRequest();

        printReq.setFromDate(ClientUtils.asSqlDate(getFromDate()));
        printReq.setToDate(ClientUtils.asSqlDate(getToDate()));
        printReq.setPartyName(this.account.getName());
        printReq.setCode(this.account.getPrintCode());
        printReq.setOldName(this.printSubtitle);
        printReq.setItemWise(false);
        printReq.setPartyId(this.account.getId());

        AccountStatementPrinter print = new AccountStatementPrinter();
        // The layout is the print combo's selected index, and the printer's from-date is the
        // statement end date.
        print.setReportType(this.panel.getPrintChoice().getSelectedIndex());
        print.setFromDate(ValueFormatter.toSqlDate(getToDate()));
        print.printStatement(visRows, printReq, false, 0L, 0L, BigDecimal.ZERO);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
      MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Error in print compilation");
    }
  }

  static void changeVoucherRemarks(AccountStatement statement) {
    Vector visRows = statement.panel.getTable().getSelectedData();
    RemarksEditor editor = RemarksEditor.getInstance();
    Vector selected = new Vector();
    // Every selected row must pass canDelete; a single failure abandons the whole selection
    // without opening the editor.
    if (visRows.size() != 0) {
      for (int i = 0; i < visRows.size(); i++) {
        TdsEntry entry = (TdsEntry)visRows.elementAt(i);
        if (!EntryValidator.canDelete(entry)) {
          return;
        }
        selected.add(entry);
      }
      editor.setSelectedItems(selected);
      editor.setupDialog("ChangeVoucRemarks");
    }
  }

  static void duplicateVoucher(AccountStatement statement) {
    TdsEntry entry = (TdsEntry)statement.panel.getTable().getRows().elementAt(statement.panel.getTable().getSelectedRow());
    PrintRequest printReq = new PrintRequest();
    // Opening rows are ignored silently.
    if ((entry.getParticulars() == null) || (!entry.getParticulars().trim().startsWith("Opening"))) {
      printReq.setVoucherDate(ClientUtils.asSqlDate(entry.getDate()));
      printReq.c(entry.getVoucherNumber());
      // Rows whose return label marks a return, and "B" vouchers, are refused with a message.
      if (entry.getReturnLabel().trim().equals("Sale Ret")) {
        AppContext.getInstance();
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Duplication for Sale Return not avialable");
        return;
      }
      if (entry.getReturnLabel().trim().equals("Purch Ret")) {
        AppContext.getInstance();
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Duplication for Purchase Return not avialable");
        return;
      }
      if (entry.getVoucherType().trim().equals("B")) {
        AppContext.getInstance();
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Duplication for Fee voucher not avialable");
        return;
      }
      printReq.setVoucherType(entry.getVoucherType());
      printReq.setVoucherType(entry.getVoucherType());
      // J and C vouchers are keyed by voucher entry id and all others by invoice id, as in the
      // modify request.
      if (((entry.getVoucherType() != null) && (entry.getVoucherType().equals("J"))) || (entry.getVoucherType().equals("C"))) {
        printReq.setRegisterId(entry.getVoucherEntryId());
      }
      else {
        printReq.setRegisterId(entry.getInvoiceId());
      }
      printReq.setDuplicateRequest(true);
      statement.session.submitRequest(printReq);
    }
  }

  /**
   * After confirmation, deletes the visible vouchers. Only users with code "A" may do this. Each
   * row must pass validation and a date check. The whole batch is abandoned silently at the first
   * row that fails.
   */
  static void deleteVouchers(AccountStatement statement) {
    int answer = MessageDialogs.confirmWithStyle((Component)statement.panel, (Object)"Do you want to delete the entries ", "Delete");
    // Answer 0 confirms, and any other answer does nothing.
    if (answer == 0) {
      Vector journalRequests = new Vector();
      Vector voucherRequests = new Vector();
      Vector visRows = statement.panel.getTable().getSelectedData();
      // Rows are sorted by getVoucherEntryId() so isMultiEntryVoucher can find other lines of the same voucher
      // with a binary search.
      Comparator comparator = (Comparator<TdsEntry>)(x, y) -> Long.compare(x.getVoucherEntryId(), y.getVoucherEntryId());
      Vector sortedRows = ClientUtils.cloneVector(statement.panel.getTable().getViewData());
      Collections.sort(sortedRows, comparator);
      // Only access level "A" may delete; other users see the message after confirming.
      if (ClientDataCache.getInstance().getAccessLevel().trim().equals("A")) {
        for (int i = 0; i < visRows.size(); i++) {
          TdsEntry entry = (TdsEntry)visRows.elementAt(i);
          if (!EntryValidator.canDelete(entry)) {
            return;
          }
          // Accounts that use the account lock are checked with isAccountDateOpen and others with
          // isDateOpen; a closed date ends the method without sending anything.
          if (!BillCalculator.getInstance().usesAccountLock(entry.getAccountId())) {
            if (!statement.formatter.isDateOpen(entry.getDate())) {
              return;
            }
          } else if (!statement.formatter.isAccountDateOpen(entry.getDate())) {
            return;
          }
          // Journal invoices ("G") are collected separately as PrintRequests with the journal
          // deletion flag, using their voucher date as the financial-year date.
          if ((entry.getVoucherType() != null) && (entry.getVoucherType().trim().equals("G"))) {
            PrintRequest journalReq = new PrintRequest();
            journalReq.setVoucherDate(CommonUtils.toSqlDate(entry.getDate()));
            journalReq.c(entry.getVoucherNumber());
            journalReq.setVoucherType("G");
            journalReq.setRegisterId(entry.getInvoiceId());
            journalReq.setJournalInvoiceDeletion(true);
            journalReq.setDeletionRequest(true);
            journalReq.setFy_from_date(journalReq.getVoucherDate());
            journalRequests.add(journalReq);
          } else {
            MultiFlagRequest voucherReq = new MultiFlagRequest();
            if (entry.getVoucherType() == null) {
              return;
            }
            if (entry.getVoucherType().trim().equals("F")) {
              voucherReq.setActionId(423L);
              voucherReq.setModuleName("JW");
            } else if (entry.getVoucherType().trim().equals("O")) {
              voucherReq.setActionId(422L);
              voucherReq.setModuleName("JW");
            } else if (entry.getVoucherType().trim().equals("S")) {
              if (entry.getReturnStatus() == 1L) {
                voucherReq.setActionId(705L);
              } else {
                voucherReq.setActionId(423L);
              }
            } else if (entry.getVoucherType().trim().equals("I")) {
              if (entry.getReturnStatus() == 1L) {
                voucherReq.setActionId(594L);
              } else {
                voucherReq.setActionId(934L);
              }
            } else if (entry.getVoucherType().trim().equals("B")) {
              voucherReq.setActionId(790L);
            } else if (entry.getVoucherType().trim().equals("H")) {
              voucherReq.setActionId(427L);
            } else {
              voucherReq.setActionId(696L);
            }
            // Invoice-type vouchers are deleted by getInvoiceId(). Receipt, payment, journal, cash and wages
            // vouchers are deleted by getVoucherEntryId() after the multi-entry check.
            if ((!entry.getVoucherType().trim().equals("P")) && (!entry.getVoucherType().trim().equals("PA")) && (!entry.getVoucherType().trim().equals("RA"))
              && (!entry.getVoucherType().trim().equals("R")) && (!entry.getVoucherType().trim().equals("J"))
              && (!entry.getVoucherType().trim().equals("C")) && (!entry.getVoucherType().trim().equals("W"))) {
              // An invoice-keyed row without an invoice id abandons the batch.
              if (entry.getInvoiceId() == 0L) {
                return;
              }
              voucherReq.setVoucherId(entry.getInvoiceId());
              voucherReq.setOldName(entry.getFolioNo());
            } else {
              if (statement.isMultiEntryVoucher(entry, sortedRows, comparator)) {
                return;
              }
              voucherReq.setVoucherId(entry.getVoucherEntryId());
              voucherReq.setVoucherNo(entry.getVoucherNumber());
              voucherReq.setDate(ValueFormatter.toSqlDate(entry.getDate()));
              voucherReq.setVoucherType(entry.getVoucherType().trim());
              voucherReq.setOldName(entry.getVoucherType().trim() + "- " + entry.getVoucherNumber());
            }
            voucherReq.setDate(ValueFormatter.toSqlDate(entry.getDate()));
            // The amount is the debit when it is positive, otherwise the credit.
            voucherReq.setAmount(ValueFormatter.compareAmounts(entry.getDebit(), BigDecimal.ZERO) == 1 ? entry.getDebit() : entry.getCredit());
            voucherReq.setDeletionRequest(true);
            voucherRequests.add(voucherReq);
          }
        }
        // The voucher batch is sent even when it is empty. Journal ("G") deletions go as a
        // separate request afterwards.
        MultiFlagRequest deleteReq = new MultiFlagRequest();
        deleteReq.setActionId(450L);
        deleteReq.setRequests(voucherRequests);
        deleteReq.setDeletionRequest(true);
        // The notice text is built from all the voucher requests, and it is null when the notice
        // setting is off.
        deleteReq.setOldName(statement.buildDeletionMessage(voucherRequests));
        statement.session.submitRequest(deleteReq);
        if (journalRequests.size() > 0) {
          MultiFlagRequest journalDeleteReq = new MultiFlagRequest();
          journalDeleteReq.setRequestKey("DELETE_MULTI_JI");
          journalDeleteReq.setRequests(journalRequests);
          journalDeleteReq.setDeletionRequest(true);
          statement.session.submitRequest(journalDeleteReq);
        }
        return;
      }
      MessageDialogs.showError(statement.panel, "Deletion action not available for this user.");
    }
  }

  static void openAccountTransactions(AccountStatement statement) {
    if (statement.panel.getTable().getSelectedRow() < 0) {
      MessageDialogs.showError(statement.panel, "Please select a row first.");
      return;
    }
    Date date = ClientDataCache.getInstance().getFromDate();
    // The row is read from this.rows by the selected view index, so it is only correct when the
    // view matches the model order.
    TdsEntry entry = (TdsEntry)statement.rows.elementAt(statement.panel.getTable().getSelectedRow());
    // With balance detail on, a CBD request is sent first for the row's ledger, from the cached
    // from-date to the financial year end; access level "A" sends user -1 and others their own id.
    if (ClientDataCache.getInstance().getSettings().isBalanceDetailEnabled()) {
      PeriodRequest balanceReq = new PeriodRequest();
      // The ledger is the row's account, which need not be the statement's loaded account.
      LedgerAccount ledger = statement.session.getMessageById(entry.getAccountId());
      if (ledger != null) {
        balanceReq.setPartyId(ledger.getId());
      }
      balanceReq.setGroupFilterId(0L);
      balanceReq.setTitle("CBD");
      balanceReq.setBusinessType(ClientDataCache.getInstance().getSettings().getBusinessType());
      balanceReq.setFromDate(ValueFormatter.toSqlDate(date));
      balanceReq.setToDate(ClientDataCache.getInstance().getFinancialYear().getEndDate());
      if (ClientDataCache.getInstance().getAccessLevel().trim().equals("A")) {
        balanceReq.setUserId(-1);
      } else {
        balanceReq.setUserId(ClientDataCache.getInstance().getUser().getIdAsInt());
      }
      statement.session.submitRequest(balanceReq);
    }
    // The A_TRAN request is always sent; a ledger that does not resolve leaves party, code and
    // summary unset.
    PeriodRequest tranReq = new PeriodRequest();
    LedgerAccount ledger = statement.session.getMessageById(entry.getAccountId());
    if (ledger != null) {
      tranReq.setSummary(entry.getReceiptId());
      tranReq.setPartyId(ledger.getId());
      tranReq.setPartyName(ledger.getName());
      tranReq.setCode(ledger.getPrintCode());
    }
    tranReq.setFromDate(ClientUtils.asSqlDate(date));
    tranReq.setBusinessType(ClientDataCache.getInstance().getSettings().getBusinessType());
    tranReq.setTitle("A_TRAN");
    statement.session.submitRequest(tranReq);
  }

  static void deleteWithoutInventory(AccountStatement statement) {
    if (ClientDataCache.getInstance().getAccessLevel().trim().equals("A")) {
      int answer = MessageDialogs.confirmWithStyle((Component)ClientDataCache.getInstance().getFrame(),
        (Object)"This will delete the voucher without reversing stocks. /n Do you want to delete ? ", "Information");
      // The delete continues for any answer other than 1 or -1 (a closed dialog).
      if ((answer != 1) && (answer != -1)) {
        Vector voucherRequests = new Vector();
        Vector visRows = statement.panel.getTable().getSelectedData();
        Comparator comparator = (Comparator<TdsEntry>)(x, y) -> Long.compare(x.getVoucherEntryId(), y.getVoucherEntryId());
        Vector sortedRows = ClientUtils.cloneVector(statement.panel.getTable().getViewData());
        Collections.sort(sortedRows, comparator);
        for (int i = 0; i < visRows.size(); i++) {
          TdsEntry entry = (TdsEntry)visRows.elementAt(i);
          // Every row must pass canDelete and isAccountDateOpen, whatever the account lock.
          if ((!EntryValidator.canDelete(entry)) || (!statement.formatter.isAccountDateOpen(entry.getDate()))) {
            return;
          }
          MultiFlagRequest voucherReq = new MultiFlagRequest();
          if (entry.getVoucherType() == null) {
            return;
          }
          if (entry.getVoucherType().trim().equals("F")) {
            voucherReq.setActionId(423L);
            voucherReq.setModuleName("JW");
          } else if (entry.getVoucherType().trim().equals("O")) {
            voucherReq.setActionId(422L);
            voucherReq.setModuleName("JW");
          } else if (entry.getVoucherType().trim().equals("S")) {
            if (entry.getReturnStatus() == 1L) {
              voucherReq.setActionId(705L);
            } else {
              voucherReq.setActionId(1028L);
            }
          } else if (entry.getVoucherType().trim().equals("I")) {
            if (entry.getReturnStatus() == 1L) {
              voucherReq.setActionId(1184L);
            } else {
              voucherReq.setActionId(1193L);
            }
          } else if (entry.getVoucherType().trim().equals("B")) {
            voucherReq.setActionId(790L);
          } else if (entry.getVoucherType().trim().equals("H")) {
            voucherReq.setActionId(427L);
          } else {
            voucherReq.setActionId(696L);
          }
          // W rows are not in this list, so here they are deleted by invoice id, unlike in
          // deleteVouchers.
          if ((!entry.getVoucherType().trim().equals("P")) && (!entry.getVoucherType().trim().equals("PA")) && (!entry.getVoucherType().trim().equals("RA"))
            && (!entry.getVoucherType().trim().equals("R")) && (!entry.getVoucherType().trim().equals("J")) && (!entry.getVoucherType().trim().equals("C"))) {
            if (entry.getInvoiceId() == 0L) {
              return;
            }
            voucherReq.setVoucherId(entry.getInvoiceId());
            voucherReq.setOldName(entry.getFolioNo());
          } else {
            if (statement.isMultiEntryVoucher(entry, sortedRows, comparator)) {
              return;
            }
            voucherReq.setVoucherId(entry.getVoucherEntryId());
            voucherReq.setVoucherNo(entry.getVoucherNumber());
            voucherReq.setVoucherType(entry.getVoucherType().trim());
            voucherReq.setOldName(entry.getVoucherType().trim() + "- " + entry.getVoucherNumber());
          }
          voucherReq.setDate(ValueFormatter.toSqlDate(entry.getDate()));
          voucherReq.setAmount(ValueFormatter.compareAmounts(entry.getDebit(), BigDecimal.ZERO) == 1 ? entry.getDebit() : entry.getCredit());
          voucherReq.setDeletionRequest(true);
          voucherRequests.add(voucherReq);
        }
        MultiFlagRequest deleteReq = new MultiFlagRequest();
        deleteReq.setDeletionRequest(true);
        deleteReq.setActionId(450L);
        deleteReq.setOldName(statement.buildDeletionMessage(voucherRequests));
        deleteReq.setRequests(voucherRequests);
        statement.session.submitRequest(deleteReq);
        return;
      }
      return;
    }
    MessageDialogs.showError(statement.panel, "Deletion action not available for this user.");
  }

  /**
   * Opens the invoice batch dialog for the visible invoices. Sale and "I" invoices are not mixed:
   * whichever kind appears first decides, and rows of the other kind are skipped.
   */
  static void modifyInvoices(AccountStatement statement) {
    if (statement.panel.getTable().getSelectedRow() < 0) {
      MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
      return;
    }
    Vector visRows = statement.panel.getTable().getSelectedData();
    Vector ids = new Vector();
    // 1 = sale invoices, 2 = purchase invoices; the first kind found wins
    int invoiceKind = 0;
    try {
      for (TdsEntry entry : (Vector<TdsEntry>)visRows) {
        if (entry.getVoucherType() != null) {
          if (entry.getVoucherType().trim().equals("S")) {
            if ((invoiceKind != 0) && (invoiceKind != 1)) {
              continue;
            }
            invoiceKind = 1;
            ids.add(Long.valueOf(entry.getInvoiceId()));
            continue;
          }
          if ((entry.getVoucherType().trim().equals("I")) && ((invoiceKind == 0) || (invoiceKind == 2))) {
            invoiceKind = 2;
            ids.add(Long.valueOf(entry.getInvoiceId()));
          }
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (invoiceKind > 0) {
      InvoiceBatchDialog dialog = statement.session.getHandler().getModifyDialog(true);
      dialog.setAction("Modify");
      dialog.setVoucherType(invoiceKind == 1 ? "S" : "I");
      dialog.setRows(ids);
      dialog.setLocation(ClientUtils.centeredLocation(dialog.getSize()));
      dialog.setVisible(true);
    }
  }

  static void addPeriodicEntry(AccountStatement statement) {
    if (statement.panel.getTable().getSelectedRow() < 0) {
      MessageDialogs.showError(statement.panel, "Please select a row first.");
      return;
    }
    TdsEntry entry = (TdsEntry)statement.panel.getTable().getRows().elementAt(statement.panel.getTable().getSelectedRow());
    // Only P, R, J and C vouchers can seed a periodic entry; the dialog gets the account name and
    // the selected entry after it is made visible.
    if ((entry.getVoucherType() != null)
      && ((entry.getVoucherType().equals("P")) || (entry.getVoucherType().equals("R")) || (entry.getVoucherType().equals("J")) || (entry.getVoucherType().equals("C")))) {
      PeriodicEntryDialog dialog = PeriodicEntryDialog.createDialog(statement.session);
      dialog.setVisible(true);
      dialog.setName(statement.account.getName());
      dialog.setEntry(entry);
      return;
    }
    MessageDialogs.showInfo(statement.panel, "Periodical Entry not Applicable for This Vouchar");
  }
}
