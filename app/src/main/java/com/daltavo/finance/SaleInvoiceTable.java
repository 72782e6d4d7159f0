/*
 * Drives a report table of sale invoices: it supplies column names, classes, cell values, totals,
 * colours and tooltips for VoucherTracker rows, and turns popup-menu commands and print modes into
 * requests that go mostly through the owning AppContext. Data comes in through onMessage. There an
 * ItemRateResponse becomes the stored report, sets the title and rebuilds the rows in refreshRows,
 * while delivery-mode, acceptance and party-modify replies patch or acknowledge rows already
 * loaded. Menu visibility is worked out again at construction and on every inbound message. Most
 * actions read the table's current selection, but refreshTable, setFilterMode and several print
 * modes read the stored report, so they need a report to have arrived first.
 */
package com.daltavo.finance;

import com.as.finance.AppContext;
import com.as.finance.ScreenNavigator;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.BarcodeGenerator;
import com.as.common.messages.ClientSettings;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.AsuiDialog;
import com.as.client.asui.common.SmsSender;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.UnitConverter;
import com.as.client.asui.common.EditPermissions;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.ExportInfoController;
import com.as.client.asui.commonUI.RestSaleDialog;
import com.as.common.Message;
import com.as.common.VoucherTracker;
import com.as.common.messages.AcceptRequest;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.BookChangeEntry;
import com.as.common.messages.ColorLegendEntry;
import com.as.common.messages.DeliveryModeResponse;
import com.as.common.messages.FlagRequest;
import com.as.common.messages.FlagRequest2;
import com.as.common.messages.InvoiceListRequest;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.PartyModifyResponse;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.ProductInfo;
import com.as.common.messages.SaleReportRequest;
import com.as.common.messages.ServerRequest;
import com.as.common.VoucherEntry;
import com.as.common.utils.AppHelper;
import com.as.common.utils.StringUtils;
import com.lanriza.RegisterReports;
import com.lanriza.BookWiseDetailReport;
import com.lanriza.PurchaseBookReport;
import com.lanriza.SaleStatementPrinter;
import com.lanriza.TaxPendingReport;
import com.lanriza.TaxFormReminderReport;
import com.as.interfaces.DescriptionCellRenderer;
import com.as.interfaces.FlagActionHandler;
import com.as.interfaces.ReportActionListener;
import com.as.interfaces.ReportListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.utilities.ColorPalette;
import com.app.lib.utility.ReflectHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;

/**
 * One object acts as the table's data model, report listener and action handler, and also as the
 * report action listener. The constructor registers the same instance in the first three roles on
 * the panel's table, so the row list, the menu state and reply handling all live here.
 */
public final class SaleInvoiceTable implements ReportTableModel, ReportListener, FlagActionHandler, ReportActionListener {

    /**
     * Context that receives nearly every request built here. It also answers the ledger, group,
     * collection-boy and contact lookups used by getValueAt and by the title logic.
     */
    private final AppContext owner;
    /**
     * Report panel this model is attached to. Its table supplies the selection, the view data and
     * the popup menu. The panel also owns the filter check box, the print button and the titled
     * border.
     */
    private final AsuiReportPanelTopComponent tablePanel;
    /**
     * Model rows shown by the table, which getValueAt indexes by model row. refreshRows clears and
     * refills this same Vector, while print mode 20 replaces it with a new filtered Vector.
     */
    private Vector rows;
    /**
     * Title built in onMessage from the report type, book, party and dates. It is reused as the
     * border text, as the printout title, and as the old name or message key of several requests.
     */
    private String reportTitle;
    /**
     * Menu-state formatter read once from ClientDataCache at construction. It pads invoice
     * numbers, formats dates and quantities, resolves party names, and decides which dates are
     * still open for deletion or book changes.
     */
    private final ValueFormatter formatter;
    /**
     * Last ItemRateResponse received, null until the first one arrives. refreshTable,
     * setFilterMode, Issue to Receipt and the print modes that read report dates or agent all
     * dereference it.
     */
    private ItemRateResponse report = null;
    /**
     * Popup items found by caption in updateMenuVisibility. Each stays null when the registry has
     * no item with that caption, which is why every use is null-checked.
     */
    private JMenuItem acceptMenuItem, smsDeliveryMenuItem, smsFormMenuItem, showConsumptionMenuItem, showConsumptionConsolidatedMenuItem, denyAcceptanceMenuItem, modifyAccountMenuItem, modifyRemarksMenuItem, printPackingSlipMenuItem;
    /**
     * One-shot switch set by setFilterMode. refreshRows reads it and then resets it to false.
     */
    private boolean filterMode = false;
    /**
     * More popup items looked up by caption. modifyOptionsMenuItem is looked up on each mouse
     * click rather than in updateMenuVisibility.
     */
    private JMenuItem deleteVoucherMenuItem, deleteWithoutInventoryMenuItem, modifyBookMenuItem, modifyOptionsMenuItem, ewayMenuItem, generateEInvoiceMenuItem;
    /**
     * Latest event from tableMouseClickedAction. Its point picks the row to reselect when a single
     * row is selected.
     */
    private MouseEvent lastMouseEvent;
    /**
     * One listener serves every popup command and is registered with the toolbar registry in
     * updateMenuVisibility. Commands are matched by case-insensitive caption, so if a menu caption
     * changes without a matching change to the string here, that item does nothing.
     */
    private final ActionListener actionListener = new ActionListener() {

        // Captions that match no branch below are ignored without any message.
        @Override
        public void actionPerformed(ActionEvent ev) {

            // Modify Options only opens its submenu, so it is ignored here.
            if (ev.getActionCommand() != null && !ev.getActionCommand().equalsIgnoreCase("Modify Options")) {

                // Item Rate first checks that every selected row lies inside the current financial
                // year. It then sends one IRSM request for the rows that have neither an IRN nor
                // an e-invoice number.
                if (ev.getActionCommand().equalsIgnoreCase("Item Rate")) {
                    if (tablePanel.getTable().getSelectedRow() >= 0) {
                        // The selected data holds VoucherTracker objects, cast one at a time
                        // below.
                        Vector vec = tablePanel.getTable().getSelectedData();
                        Vector flagsvec = new Vector();

                        for (int i = 0; i < vec.size(); i++) {

                            VoucherTracker flag = (VoucherTracker) vec.elementAt(i);
                            // A locked row is left out of the id list and shows its own message
                            // just below, but the loop goes on with the next row. A mixed
                            // selection therefore still sends the unlocked rows.
                            if (!hasEInvoiceOrEWay(flag)) {
                                flagsvec.add(flag.getVoucherId());
                            }

                            if (hasEInvoiceOrEWay(flag)) {
                                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "You cannot modify");
                            }

                            // Every selected invoice must fall inside the current financial year,
                            // with the end date inclusive. One row outside it aborts the whole
                            // batch before any request is sent.
                            if (ClientUtils.toDateOnly(flag.getInvoiceDate()).compareTo(ClientDataCache.getInstance().getFinancialYear().getStartDate()) >= 0
                                    && ClientUtils.toDateOnly(flag.getInvoiceDate()).compareTo(AppHelper.toSqlDate(ClientDataCache.getInstance().getFinancialYear().getEndDate())) <= 0) {
                                flag.getFlag_id();
                            } else {
                                MessageDialogs.showError(tablePanel, "Please select entries betweeen Current Financial Year.");
                                return;
                            }
                        }
                        // When every selected row was locked the list is empty and no request goes
                        // out.
                        if (!flagsvec.isEmpty()) {
                            AttribRelRequest rel = new AttribRelRequest();
                            rel.setDataList(flagsvec);
                            rel.setRequestType("IRSM");
                            // The rate-modify basis setting, 1 to 5, picks the sub type. Any other
                            // value sends an empty sub type.
                            if (ClientDataCache.getInstance().getSettings().getRateModifyBasis() == 1) {
                                rel.setSubType("ITEM");
                            } else if (ClientDataCache.getInstance().getSettings().getRateModifyBasis() == 2) {
                                rel.setSubType("TYPE");
                            } else if (ClientDataCache.getInstance().getSettings().getRateModifyBasis() == 3) {
                                rel.setSubType("STYLE");
                            } else if (ClientDataCache.getInstance().getSettings().getRateModifyBasis() == 4) {
                                rel.setSubType("REMARKS");
                            } else if (ClientDataCache.getInstance().getSettings().getRateModifyBasis() == 5) {
                                rel.setSubType("RATE");

                            } else {
                                rel.setSubType("");
                            }
                            owner.sendRequest(rel);
                        }

                    } else {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                    }

                } else if (ev.getActionCommand().equalsIgnoreCase("Modify Account")) {
                    modifyAccount();
                } else if (ev.getActionCommand().equalsIgnoreCase("Modify Credit Days")) {
                    modifyCreditDays();
                } else if (ev.getActionCommand().equalsIgnoreCase("Modify Remarks")) {
                    modifyRemarks();
                } else if (ev.getActionCommand().equalsIgnoreCase("Modify")) {
                    // Modify works on the first selected row only. It reads element 0 without
                    // checking the selection, so a row must be selected when this command fires.
                    Vector selection = tablePanel.getTable().getSelectedData();
                    VoucherTracker voucherRef = (VoucherTracker) selection.elementAt(0);
                    // When EditPermissions refuses the row, nothing more happens here and no
                    // message is shown.
                    if (EditPermissions.canModify(voucherRef)) {
                        if (hasEInvoiceOrEWay(voucherRef)) {
                            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "E Invoice Bill Generated Against this Invoice \n Cannot modify");
                            return;
                        } else if (voucherRef.getVoucherId() > 0) {

                            // Jobwork vouchers of kind F open through the jobwork module. Negative
                            // amounts open as bill type I. Unaccepted sales open as normal sale
                            // bills, and accepted sales are refused.
                            if (voucherRef.getVoucherKind().equals("F")) {
                                // Jobwork modification goes through module JW with bill type F and
                                // no series.
                                PrintRequest request = new PrintRequest();
                                request.setBillType("F");
                                request.setModuleName("JW");
                                request.setVoucherId(voucherRef.getVoucherId());
                                owner.sendRequest(request);
                            } else if (isNegativeAmount(voucherRef)) {
                                PrintRequest request = new PrintRequest();

                                request.setBillType("I");
                                request.setVoucherId(voucherRef.getVoucherId());
                                owner.sendRequest(request);

                            } else if (!voucherRef.isAccepted()) {
                                PrintRequest request = new PrintRequest();

                                // With date-wise series, the series is the invoice date text and
                                // the request is marked as a modify request.
                                if (ClientDataCache.getInstance().getCompanyInfo().isDateWiseSeries()) {
                                    request.setSeries(ClientUtils.toDateText(voucherRef.getInvoiceDate()));
                                    request.setModifyRequest(true);
                                } else {
                                    // Without date-wise series the sale opens in series SI, and
                                    // the modify marker is left unset.
                                    request.setSeries("SI");
                                }
                                request.setBillType("S");
                                request.setVoucherId(voucherRef.getVoucherId());
                                // With dismantling enabled the sale opens through the DISMANTLE
                                // module. Otherwise no module name is set.
                                if (ClientDataCache.getInstance().getCompanyInfo().isDismantleEnabled()) {
                                    request.setModuleName("DISMANTLE");
                                }
                                owner.sendRequest(request);

                            } else {
                                // An accepted sale reaches this message only when it is neither
                                // jobwork nor negative, because those branches are tested first.
                                MessageDialogs.showInfo((Component) tablePanel, "Accepted sales cannot be modified");
                            }
                        }
                    }
                } else if (ev.getActionCommand().equalsIgnoreCase("Delivery Mode")) {
                    changeDeliveryMode();
                } else if (ev.getActionCommand().equalsIgnoreCase("Export Details")) {

                    // Export Details passes only the first selected row to the shared export
                    // controller, even when several rows are selected.
                    if (tablePanel.getTable().getSelectedRow() >= 0) {
                        VoucherTracker flag = (VoucherTracker) tablePanel.getTable().getSelectedData().elementAt(0);
                        ExportInfoController controller = ExportInfoController.getInstance();
                        Vector vouchers = new Vector();
                        vouchers.add(flag);
                        controller.setVouchers(vouchers);
                        controller.setAction("SALE_EXPORT_INFO");
                    } else {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                    }

                } else if (ev.getActionCommand().equalsIgnoreCase("Delete Voucher")) {
                    deleteVoucher();
                } else if (ev.getActionCommand().equalsIgnoreCase("Print Bills")) {
                    printBills();
                } else if (ev.getActionCommand().equalsIgnoreCase("Print Bill Indicator")) {
                    // Print Bill Indicator hands all selected rows to a new barcode sticker dialog
                    // in INDICATOR mode, centred on screen before it is shown.
                    if (tablePanel.getTable().getSelectedRow() >= 0) {
                        Vector selectedItems = tablePanel.getTable().getSelectedData();
                        BarcodeStickerDialog dialog = BarcodeStickerDialog.create(owner);
                        dialog.setVouchers(selectedItems);
                        dialog.setAction("INDICATOR");
                        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
                        dialog.setVisible(true);
                    } else {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                    }

                } else if (ev.getActionCommand().equalsIgnoreCase("Duplicate This Invoice")) {

                    // Duplicate This Invoice picks the bill type the same way as single-bill
                    // printing in printInvoices, with two differences. Agency bills get no module
                    // name, and the request is marked as a duplicate instead of a print.
                    VoucherTracker selectedIte = (VoucherTracker) tablePanel.getTable().getSelectedData().elementAt(0);
                    // Unsaved rows with id 0 or less send nothing.
                    if (selectedIte.getVoucherId() > 0) {
                        PrintRequest request = new PrintRequest();
                        request.setVoucherId(selectedIte.getVoucherId());
                        if (selectedIte.getVoucherKind().equals("F")) {
                            request.setModuleName("JW");
                            request.setBillType("F");
                        } else if (selectedIte.getVoucherType() == 6) {
                            request.setBillType("JEWEL");
                        } else if (selectedIte.getVoucherType() == 11) {
                            request.setBillType("AGENCY");
                        } else if (ClientDataCache.getInstance().getCompanyInfo().isHotelMode()) {
                            request.setBillType("HOTEL");
                        } else {
                            request.setSeries("SI");
                            request.setBillType("S");
                        }
                        request.setDuplicateRequest(true);
                        owner.sendRequest(request);
                    }

                } else if (ev.getActionCommand().equalsIgnoreCase("Print Packing Slip")) {
                    printPackingSlip(false);
                } else if (ev.getActionCommand().equalsIgnoreCase("Print Annexure")) {
                    printPackingSlip(true);
                } else if (ev.getActionCommand().equalsIgnoreCase("Show Consumption")) {
                    showConsumption(false);
                } else if (ev.getActionCommand().equalsIgnoreCase("Show Consumption(consolidate)")) {
                    showConsumption(true);
                } else if (ev.getActionCommand().equalsIgnoreCase("SMS Options")) {
                    // submenu header, nothing to do
                } else if (ev.getActionCommand().equalsIgnoreCase("Send Delivery SMS")) {
                    sendDeliverySms();
                } else if (ev.getActionCommand().equalsIgnoreCase("Send Form SMS")) {
                    sendFormSms();
                } else if (ev.getActionCommand().equalsIgnoreCase("Deny Acceptance")) {
                    denyAcceptance();
                } else if (ev.getActionCommand().equalsIgnoreCase("Acceptance")) {
                    acceptance();
                } else if (ev.getActionCommand().equalsIgnoreCase("Collection")) {
                    collection();
                } else if (ev.getActionCommand().equalsIgnoreCase("Tax Form No.")) {
                    taxFormNo();
                } else if (ev.getActionCommand().equalsIgnoreCase("Change Recieving Date")) {
                    changeReceivingDate();

                } else if (ev.getActionCommand().equalsIgnoreCase("Issue to Receipt")) {

                    if (tablePanel.getTable().getSelectedRow() >= 0) {
                        // Issue to Receipt acts only on SD and AUDIT_GST_INV reports and does
                        // nothing for other types. It reads the stored report, so a report must
                        // already be loaded. SD is compared untrimmed, while AUDIT_GST_INV is
                        // compared after trimming.
                        if (report.getReportType() != null && (report.getReportType().equals("SD") || report.getReportType().trim().equals("AUDIT_GST_INV"))) {
                            // The receipt component is opened if needed, given the whole selection
                            // with the flag true, and then brought to the front.
                            Fin_ReceiptTopComponent rtc = Fin_ReceiptTopComponent.findInstance();
                            if (!rtc.isOpened()) {
                                rtc.open();
                            }
                            rtc.setResponse(tablePanel.getTable().getSelectedData(), true);
                            rtc.requestActive();
                        }
                    } else {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                    }
                } else if (ev.getActionCommand().equalsIgnoreCase("Modify Adjustments")) {
                    // Modify Adjustments asks the server for the sale adjustment of the first
                    // selected row, identified by voucher, party and book.
                    if (tablePanel.getTable().getSelectedRow() >= 0) {
                        VoucherTracker selectedItem = (VoucherTracker) tablePanel.getTable().getSelectedData().elementAt(0);
                        long selectedId = selectedItem.getVoucherId();

                        // A row carrying an IRN or e-invoice number stops here with an error.
                        if (hasEInvoiceOrEWay(selectedItem)) {
                            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "You cannot modify");
                            return;
                        } else if (selectedId > 0) {
                            AttribRelRequest request = new AttribRelRequest();
                            request.setVoucherId(selectedId);
                            request.setPartyId(selectedItem.getPartyId());
                            // The invoice amount is rounded by the default amount formatter before
                            // it is sent.
                            request.setAmount(AdcNumberFormatter.getDefault().setAmount(selectedItem.getInvoiceAmount()));
                            // The book id travels in the link id field of the request.
                            request.setLinkId(selectedItem.getBookId());
                            request.setRequestType("GET_SALE_ADJ");
                            request.setModuleName("FIN");
                            owner.sendRequest(request);
                        }
                    } else {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                    }

                } else if (ev.getActionCommand().equalsIgnoreCase("Show Contact Detail")) {
                    // Show Contact Detail looks up the party of the first selected row. A row
                    // without a party shows nothing.
                    if (tablePanel.getTable().getSelectedRow() >= 0) {
                        VoucherTracker entry = (VoucherTracker) tablePanel.getTable().getSelectedData().elementAt(0);
                        if (entry.getPartyId() > 0) {
                            // The details text comes from the owner and is shown in a dialog
                            // titled Contact Details.
                            String details = owner.getContactDetails(entry.getPartyId());
                            MessageDialogs.showDetails(tablePanel, details, "Contact Details");
                        }
                    } else {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                    }

                } else if (ev.getActionCommand().equalsIgnoreCase("Delete without Inventory")) {
                    deleteWithoutInventory();

                } else if (ev.getActionCommand().equalsIgnoreCase("Show Consumption Price")) {
                    showConsumptionPrice();

                } else if (ev.getActionCommand().equalsIgnoreCase("Modify Book")) {
                    modifyBook();

                } else if (ev.getActionCommand().equalsIgnoreCase("Print Bill Sticker")) {
                    if (tablePanel.getTable().getSelectedRow() >= 0) {
                        // Print Bill Sticker reuses the handler's sticker dialog, fetched with
                        // true, and passes all selected rows in STICKER mode.
                        StickerPrintDialog dialog = owner.getHandler().getStickerDialog(true);
                        dialog.setVouchers(tablePanel.getTable().getSelectedData(), "STICKER");
                        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
                        dialog.setVisible(true);
                    } else {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                    }

                } else if (ev.getActionCommand().equalsIgnoreCase("Modify Commission Rate")) {
                    modifyCommissionRate();

                } else if (ev.getActionCommand().equalsIgnoreCase("Modify Agent")) {
                    modifyAgent();
                } else if (ev.getActionCommand().equalsIgnoreCase("Export to Excel")) {
                    exportToExcel();
                } else if (ev.getActionCommand().equalsIgnoreCase("Modify Challan Number")) {
                    // Modify Challan Number edits only the first selected row, even when several
                    // are selected. The emptiness check that follows always passes, because one id
                    // has just been added.
                    if (tablePanel.getTable().getSelectedRow() >= 0) {
                        Vector flagids = new Vector();
                        flagids.add(((VoucherTracker) tablePanel.getTable().getSelectedData().elementAt(0)).getVoucherId());
                        if (!flagids.isEmpty()) {
                            BulkModifyController bmc = BulkModifyController.getInstance();
                            bmc.setSelectedItems(flagids);
                            bmc.setupDialog("MODIFY_SALE_CHALLAN_NO");
                        }
                    } else {
                        MessageDialogs.showError(tablePanel, "Please Select atleast one row");
                    }
                } else if (ev.getActionCommand().equalsIgnoreCase("Modify Sale Person")) {
                    modifySalePerson();
                } else if (ev.getActionCommand().equalsIgnoreCase("Modify Commision Bal")) {
                    modifyCommissionBalance();
                } else if (ev.getActionCommand().equalsIgnoreCase("Modify Check Out Time")) {
                    // Modify Check Out Time follows the same one-row pattern and hands the
                    // one-element id list to the check-out time controller.
                    if (tablePanel.getTable().getSelectedRow() >= 0) {
                        Vector flagids = new Vector();
                        flagids.add(((VoucherTracker) tablePanel.getTable().getSelectedData().elementAt(0)).getVoucherId());
                        if (!flagids.isEmpty()) {
                            CheckOutTimeController dialog = CheckOutTimeController.getInstance();
                            dialog.setVoucherIds(flagids);
                        }
                    } else {
                        MessageDialogs.showError(tablePanel, "Please Select atleast one row");
                    }

                } else if (ev.getActionCommand().equalsIgnoreCase("Update Sale Rate")) {
                    updateSaleRate();

                } else if (ev.getActionCommand().equalsIgnoreCase("E-Way")) {
                    // submenu header, nothing to do
                } else if (ev.getActionCommand().equalsIgnoreCase("Generate E Way bill")) {
                    // With e-way bills disabled in the cache, this command returns without any
                    // message.
                    if (ClientDataCache.getInstance().isEWayBillEnabled()) {
                        if (tablePanel.getTable().getSelectedRow() >= 0) {
                            VoucherTracker voucherTracker = (VoucherTracker) tablePanel.getTable().getSelectedData().elementAt(0);
                            // A second e-way bill is refused when one number is already stored.
                            if (voucherTracker.getEWayBillNo() != null && !voucherTracker.getEWayBillNo().isEmpty()) {
                                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "E-Way already Generated for this invoice with " + voucherTracker.getEWayBillNo() + " EWay bill number");
                                return;
                            }
                            // The e-way request is a sale print request for the first selected
                            // row, in series SI, with message key GENERATE_EWAY_BILL.
                            PrintRequest printRequest = new PrintRequest();
                            printRequest.setBillType("S");
                            printRequest.setSeries("SI");
                            printRequest.setVoucherId(voucherTracker.getVoucherId());
                            printRequest.setMsg_key("GENERATE_EWAY_BILL");
                            owner.sendRequest(printRequest);
                        } else {
                            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                        }
                    }

                } else if (ev.getActionCommand().equalsIgnoreCase("Cancel E Way bill")) {
                    // Cancelling an e-way bill needs a stored e-way number. The cancel controller
                    // then receives the row itself rather than its id.
                    if (tablePanel.getTable().getSelectedRow() >= 0) {
                        VoucherTracker voucherTracker = (VoucherTracker) tablePanel.getTable().getSelectedData().elementAt(0);
                        if (voucherTracker.getEWayBillNo() != null && !voucherTracker.getEWayBillNo().isEmpty()) {
                            CancelBillController eWayDialog = CancelBillController.getInstance();
                            eWayDialog.setVoucher(voucherTracker);
                        } else {
                            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "EWay Not Generated for this invoice ");
                        }
                    } else {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                    }
                } else if (ev.getActionCommand().equalsIgnoreCase("Print E Way")) {

                    if (tablePanel.getTable().getSelectedRow() >= 0) {
                        VoucherTracker voucherTracker = (VoucherTracker) tablePanel.getTable().getSelectedData().elementAt(0);
                        if (voucherTracker.getEWayBillNo() != null && !voucherTracker.getEWayBillNo().isEmpty()) {
                            // Printing an e-way bill asks the server by e-way number with action
                            // getewaybill, not by voucher id.
                            ServerRequest bill = new ServerRequest();
                            bill.setAction("getewaybill");
                            bill.setEWayBillNo(voucherTracker.getEWayBillNo());
                            owner.sendRequest(bill);
                        } else {
                            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "E-Way Not Generated for this invoice");
                        }
                    } else {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                    }
                } else if (ev.getActionCommand().equalsIgnoreCase("Modify " + Translator.getInstance().getLabel("Gross Wt."))) {
                    if (tablePanel.getTable().getSelectedRow() >= 0) {
                        Vector vec = new Vector();
                        vec = tablePanel.getTable().getSelectedData();
                        // filterInstances keeps the VoucherTracker elements of the selection, and
                        // their ids are collected into a new Vector.
                        Vector flagids = (Vector) ReflectHelper.filterInstances(vec, VoucherTracker.class).map(tracker -> tracker.getVoucherId())
                                .collect(Collectors.toCollection(Vector::new));
                        if (!flagids.isEmpty()) {
                            BulkModifyController bmc = BulkModifyController.getInstance();
                            bmc.setupDialog("MODIFY_TCS");
                            bmc.setSelectedItems(flagids);
                        }
                    } else {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                    }
                } else if (ev.getActionCommand().equalsIgnoreCase("Update Sale Rate With Rate Relation")) {
                    updateSaleRateWithRelation();
                } else if (ev.getActionCommand().equalsIgnoreCase("Generate EInvoice")) {
                    generateEInvoice(false);
                } else if (ev.getActionCommand().equalsIgnoreCase("Generate EInvoice With Eway")) {
                    generateEInvoice(true);
                } else if (ev.getActionCommand().equalsIgnoreCase("Cancel EInvoice")) {
                    cancelOrPrintEInvoice(false);
                } else if (ev.getActionCommand().equalsIgnoreCase("Print EInvoice")) {
                    cancelOrPrintEInvoice(true);
                } else if (ev.getActionCommand().equalsIgnoreCase("Sync Einvoice")) {
                    // Sync Einvoice opens the IRN change dialog only when the first selected row
                    // has no e-invoice number. Otherwise it does nothing.
                    if (tablePanel.getTable().getSelectedRow() >= 0) {
                        VoucherTracker flag = (VoucherTracker) tablePanel.getTable().getSelectedData().firstElement();
                        if (flag.getEInvoiceNo() == null || flag.getEInvoiceNo().isEmpty()) {
                            BulkModifyController bm = BulkModifyController.getInstance();
                            Vector fg = new Vector();
                            fg.add(flag.getVoucherId());
                            bm.setSelectedItems(fg);
                            bm.setupDialog("ChangeSaleEinvIrn");
                        }
                    } else {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                    }
                } else if (ev.getActionCommand().equalsIgnoreCase("Modify Screen Notes")) {
                    modifyScreenNotes();
                } else if (ev.getActionCommand().equalsIgnoreCase("Multiple Commission")) {
                    // Multiple Commission reads element 0 without checking the selection, so it
                    // relies on a row being selected.
                    VoucherTracker voucherTracker = (VoucherTracker) tablePanel.getTable().getSelectedData().elementAt(0);
                    MultipleCommissionDialog dialog = new MultipleCommissionDialog();
                    dialog.setVoucherId(voucherTracker.getVoucherId());
                    // The heading shows the book-formatted, padded invoice number and the rounded
                    // invoice amount.
                    dialog.setHeading("Multiple Comission Dialog for INV no." + ValueFormatter.formatInvoiceNo(voucherTracker.getBookId(), formatter.padInvoiceNo(voucherTracker.getInvoiceNo())) + "  Amt " + AdcNumberFormatter.getDefault().setAmount(voucherTracker.getInvoiceAmount()));
                    // The dialog receives the raw invoice amount, while the heading shows that
                    // amount rounded.
                    dialog.setAmount(voucherTracker.getInvoiceAmount());
                    dialog.setVisible(true);
                }
            }
        }
    };

    /**
     * Wires this instance into the panel's table as model, report listener and action handler. It
     * also shows the filter check box under the caption Show Not Accepted and sets up the popup
     * menu. No rows are loaded until onMessage receives a report.
     */
    public SaleInvoiceTable(AppContext owner, AsuiReportPanelTopComponent tablePanel) {
        this.owner = owner;

        this.tablePanel = tablePanel;
        this.formatter = ClientDataCache.getInstance().getMenuState();
        // Rows start empty, so getValueAt has nothing to read until a report arrives.
        rows = new Vector();
        this.tablePanel.getTable().setTableHandler((ReportTableModel) this);
        this.tablePanel.getTable().setReportListener(this);
        this.tablePanel.getTable().setActionHandler(this);
        tablePanel.getFilterCheckBox().setVisible(true);
        tablePanel.getFilterCheckBox().setText("Show Not Accepted");
        updateMenuVisibility();
    }

    /**
     * This runs on construction and again for every inbound message, so menu visibility follows
     * the current rights and settings.
     */
    private void updateMenuVisibility() {
        // The table's default menu is switched off, and the registry then fills the popup for id
        // 354 with this class's action listener.
        tablePanel.getTable().setDefaultMenu(false);
        // Menu items are looked up by caption, and any that are absent stay null, hence the null
        // checks below.
        ToolbarRegistry.getInstance().register(354, tablePanel.getTable().getPopupMenu(), actionListener);
        deleteVoucherMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Delete Voucher", tablePanel.getTable().getPopupMenu());
        deleteWithoutInventoryMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Delete without Inventory", tablePanel.getTable().getPopupMenu());
        printPackingSlipMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Print Packing Slip", tablePanel.getTable().getPopupMenu());
        showConsumptionMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Show Consumption", tablePanel.getTable().getPopupMenu());
        showConsumptionConsolidatedMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Show Consumption(consolidate)", tablePanel.getTable().getPopupMenu());
        modifyRemarksMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Modify Remarks", tablePanel.getTable().getPopupMenu());
        modifyAccountMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Modify Account", tablePanel.getTable().getPopupMenu());
        modifyBookMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Modify Book", tablePanel.getTable().getPopupMenu());
        smsDeliveryMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Send Delivery SMS", tablePanel.getTable().getPopupMenu());
        smsFormMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Send Form SMS", tablePanel.getTable().getPopupMenu());
        denyAcceptanceMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Deny Acceptance", tablePanel.getTable().getPopupMenu());
        acceptMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Acceptance", tablePanel.getTable().getPopupMenu());
        ToolbarRegistry.getInstance().findMenuItem("Delivery Mode", tablePanel.getTable().getPopupMenu());
        ToolbarRegistry.getInstance().findMenuItem("Modify Commission Rate", tablePanel.getTable().getPopupMenu());
        ToolbarRegistry.getInstance().findMenuItem("Modify Agent", tablePanel.getTable().getPopupMenu());

        ewayMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("E-Way", tablePanel.getTable().getPopupMenu());
        generateEInvoiceMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Generate EInvoice", tablePanel.getTable().getPopupMenu());

        if (deleteVoucherMenuItem != null) {
            // Both delete items follow the same delete right from UnitConverter.
            deleteVoucherMenuItem.setVisible(UnitConverter.getInstance().hasDeleteRight());
        }
        if (modifyBookMenuItem != null) {
            modifyBookMenuItem.setVisible(ClientSettings.isEnabled(4));
        }
        if (deleteWithoutInventoryMenuItem != null) {
            deleteWithoutInventoryMenuItem.setVisible(UnitConverter.getInstance().hasDeleteRight());
        }
        if (printPackingSlipMenuItem != null) {
            // Business type 6 and restaurant mode hide the packing slip unless hotel mode is also
            // on.
            if (ClientDataCache.getInstance().getSettings().getBusinessType() == 6
                    || ClientDataCache.getInstance().getCompanyInfo().isRestaurantMode()) {
                if (!ClientDataCache.getInstance().getCompanyInfo().isHotelMode()) {
                    printPackingSlipMenuItem.setVisible(false);
                } else {
                    printPackingSlipMenuItem.setVisible(true);
                }
            } else {
                printPackingSlipMenuItem.setVisible(true);
            }
        }

        if (showConsumptionMenuItem != null) {
            // The consumption views and remark editing need admin access level A or the acceptance
            // right. The access level is trimmed before it is compared.
            if (ClientDataCache.getInstance().getAccessLevel().trim().equals("A") || ClientDataCache.getInstance().getUserRights().hasAcceptanceRight()) {
                showConsumptionMenuItem.setVisible(true);
            } else {
                showConsumptionMenuItem.setVisible(false);
            }
        }
        if (showConsumptionConsolidatedMenuItem != null) {
            if (ClientDataCache.getInstance().getAccessLevel().trim().equals("A") || ClientDataCache.getInstance().getUserRights().hasAcceptanceRight()) {
                showConsumptionConsolidatedMenuItem.setVisible(true);
            } else {
                showConsumptionConsolidatedMenuItem.setVisible(false);
            }
        }
        if (modifyRemarksMenuItem != null) {
            if (ClientDataCache.getInstance().getAccessLevel().trim().equals("A") || ClientDataCache.getInstance().getUserRights().hasAcceptanceRight()) {
                modifyRemarksMenuItem.setVisible(true);
            } else {
                modifyRemarksMenuItem.setVisible(false);
            }
        }
        if (modifyAccountMenuItem != null) {
            // Modify Account is limited to admin access level A alone.
            if (ClientDataCache.getInstance().getAccessLevel().trim().equals("A")) {
                modifyAccountMenuItem.setVisible(true);
            } else {
                modifyAccountMenuItem.setVisible(false);
            }
        }
        // The SMS items need admin access or the SMS right. When the item is absent, the else
        // branch only performs its null check.
        if (smsDeliveryMenuItem != null && (ClientDataCache.getInstance().getAccessLevel().trim().equals("A") || ClientDataCache.getInstance().getUserRights().hasSmsRight())) {
            smsDeliveryMenuItem.setVisible(true);
        } else {
            if (smsDeliveryMenuItem != null) {
                smsDeliveryMenuItem.setVisible(false);
            }
        }
        if (smsFormMenuItem != null && (ClientDataCache.getInstance().getAccessLevel().trim().equals("A") || ClientDataCache.getInstance().getUserRights().hasSmsRight())) {
            smsFormMenuItem.setVisible(true);
        } else {
            if (smsFormMenuItem != null) {
                smsFormMenuItem.setVisible(false);
            }
        }
        if (denyAcceptanceMenuItem != null) {
            // Deny Acceptance is shown whenever the item exists, with no rights check here.
            denyAcceptanceMenuItem.setVisible(true);
        }
        if (acceptMenuItem != null) {
            // Users of type O never see Acceptance.
            if (!ClientDataCache.getInstance().getAccessLevel().equals("O")) {
                acceptMenuItem.setVisible(true);
            } else {
                acceptMenuItem.setVisible(false);
            }
        }
        if (ewayMenuItem != null) {
            // The e-way submenu follows client setting 16, and Generate EInvoice below follows
            // setting 27.
            if (ClientSettings.isEnabled(16)) {
                ewayMenuItem.setVisible(true);
            } else {
                ewayMenuItem.setVisible(false);
            }
        }

        if (generateEInvoiceMenuItem != null) {
            if (ClientSettings.isEnabled(27)) {
                generateEInvoiceMenuItem.setVisible(true);
            } else {
                generateEInvoiceMenuItem.setVisible(false);
            }
        }

    }

    /**
     * Asks for confirmation first. Then, for access level A only, it builds one MultiFlagRequest
     * per selected row and sends them all inside a single wrapper request.
     */
    private void deleteVoucher() {
        int temp = MessageDialogs.confirm((Component) ClientDataCache.getInstance().getFrame(), (Object) "Do you want to delete.", "Information");
        // The deletion goes ahead for any dialog answer other than 1 or -1.
        if (temp != 1 && temp != -1) {
            Vector multiFlagRequests = new Vector();
            Vector flags = tablePanel.getTable().getSelectedData();
            // Users without admin access get an error, but only after they have confirmed.
            if (ClientDataCache.getInstance().getAccessLevel().trim().equals("A")) {
                // Any row that fails a check makes the method return before the wrapper request is
                // sent. One bad row therefore cancels the whole deletion, not just that row.
                for (int i = 0; i < flags.size(); i++) {
                    VoucherTracker flag = (VoucherTracker) flags.elementAt(i);
                    MultiFlagRequest request = new MultiFlagRequest();
                    // A row with no voucher kind stops the whole batch.
                    if (flag.getVoucherKind() == null) {
                        return;
                    }
                    // A row dated in a period the formatter reports as closed also stops the
                    // batch.
                    if (!formatter.isOpenDate(flag.getInvoiceDate())) {
                        return;
                    }
                    // Kinds F and S both carry operation 423, and F is also routed to the JW
                    // module. Any other kind leaves the operation id unset on its request.
                    if (flag.getVoucherKind().trim().equals("F")) {
                        request.setOperationId(423L);
                        request.setModuleName("JW");
                    } else if (flag.getVoucherKind().trim().equals("S")) {
                        request.setOperationId(423L);
                    }

                    if (flag.getVoucherId() == 0) {
                        return;
                    }
                    request.setVoucherId(flag.getVoucherId());
                    // Each per-row request is marked as a deletion request, and the wrapper below
                    // is marked the same way.
                    request.setDeletionRequest(true);
                    multiFlagRequests.add(request);
                }
                // The per-voucher requests travel inside one wrapper with operation 450. Its
                // old-name text lists the affected vouchers when delete notices are enabled.
                MultiFlagRequest request = new MultiFlagRequest();
                request.setOperationId(450L);
                request.setRequests(multiFlagRequests);
                // The wrapper's old name holds the affected-voucher text, or null when delete
                // notices are off.
                request.setOldName(buildAffectedVouchersText(multiFlagRequests));
                request.setDeletionRequest(true);
                owner.sendRequest(request);
            } else {
                MessageDialogs.showError(tablePanel, "Deletion action not available for this user.");
            }
        }
    }

    /**
     * This returns null when delete notices are off, so the wrapper then carries no voucher list
     * text.
     */
    private String buildAffectedVouchersText(final Vector<MultiFlagRequest> multiFag) {
        if (ClientSettings.isDeleteNoticeEnabled()) {
            StringBuffer buffer = new StringBuffer();
            buffer.append("Attention! Following Vouchers Effected ");
            // Each request is matched to the loaded rows by voucher id. A voucher not in rows adds
            // no line, so after print mode 20 only rows without a collection boy can be described.
            for (MultiFlagRequest request : multiFag) {
                for (Object o : rows) {
                    VoucherTracker entry = (VoucherTracker) o;
                    if (entry.getVoucherId() == request.getVoucherId()) {
                        // The voucher is looked up in the loaded rows, and only the first match is
                        // described. The party must be present in the ledger map for the name
                        // lookup.
                        buffer.append("\n ").append(((LedgerAccount) ClientDataCache.getInstance().getLedgerMap().get(Long.valueOf(entry.getPartyId()))).getName()).append(" Inv No- ").append(ClientDataCache.getInstance().getBookPrefix(entry.getBookId())).append(" ").append(entry.getInvoiceNo()).append(" Dtd- ").append(formatter.formatShortDate(entry.getInvoiceDate())).append(" Amt- ").append(ValueFormatter.formatAmount(entry.getInvoiceAmount()));
                        break;
                    }
                }
            }
            // For two matched vouchers the result is the header followed by two lines. Each line
            // starts with a newline and a space, then the party name, Inv No- with prefix and
            // number, Dtd- with the short date, and Amt- with the amount.
            return buffer.toString();
        } else {
            return null;
        }
    }

    /**
     * Prints packing slips or annexures for the selection. Hotel mode prints a slip for the first
     * selected row only. Other modes send either one batch request or, for category 9 books, a
     * party slip request.
     */
    private void printPackingSlip(boolean isAnnexRequired) {
        if (tablePanel.getTable().getSelectedRow() >= 0) {

            if (ClientDataCache.getInstance().getCompanyInfo().isHotelMode()) {
                VoucherTracker voucherEntry = (VoucherTracker) tablePanel.getTable().getSelectedData().elementAt(0);
                if (voucherEntry.getVoucherId() > 0) {
                    PrintRequest request = new PrintRequest();
                    request.setVoucherId(voucherEntry.getVoucherId());
                    request.setBillType("PackSlip");
                    request.setPrintRequest(true);
                    request.setModuleName("HOTEL");
                    request.setInvoiceNo(voucherEntry.getInvoiceNo());
                    // In hotel mode the series is the invoice date as text, and the invoice number
                    // travels with the request.
                    request.setSeries(ClientUtils.toDateText(voucherEntry.getInvoiceDate()));
                    owner.sendRequest(request);
                }
            } else {

                Vector vouchersToPrint = tablePanel.getTable().getSelectedData();
                // The book of the last selected row decides the path. Category 9 books request a
                // party packing slip for that row's party from the start of the financial year.
                VoucherEntry voucher = (VoucherEntry) ClientDataCache.getInstance().getVoucherTypeMap().get(((VoucherTracker) vouchersToPrint.lastElement()).getBookId());
                // A book missing from the voucher type map takes the batch path below.
                if (voucher != null && voucher.getVoucherCategory() == 9) {
                    final AttribRelRequest request = new AttribRelRequest();
                    request.setFromDate(ClientDataCache.getInstance().getFinancialYear().getStartDate());
                    // The sub type field carries today's date as text, and the request is sent
                    // with reference id 0 and detailed set to false.
                    request.setSubType(ClientUtils.toDateText(new java.util.Date()));
                    request.setReferenceId(0L);
                    request.setPartyId(((VoucherTracker) vouchersToPrint.lastElement()).getPartyId());
                    request.setRequestType("VouRes_PACKING_SLIP");
                    request.setDetailed(false);
                    owner.sendRequest(request);

                } else {

                    Vector vouchers = new Vector();
                    for (Object flag : vouchersToPrint) {
                        VoucherTracker vFlag = (VoucherTracker) flag;
                        if (vFlag.getVoucherId() > 0) {
                            vouchers.add(vFlag.getVoucherId());
                        }
                    }
                    // Vouchers with id 0 or less are dropped, and if none remain an error is shown
                    // instead of a request.
                    if (vouchers.size() > 0) {
                        InvoiceListRequest request = new InvoiceListRequest();
                        request.setVoucherIds(vouchers);
                        // The boolean parameter only chooses the report type. The voucher ids are
                        // the same for an annexure and a slip.
                        if (isAnnexRequired) {
                            request.setReportType("SBDP_Annex");
                        } else {
                            request.setReportType("SBDP_PackSlip");
                        }
                        owner.sendRequest(request);
                    } else {
                        MessageDialogs.showError(tablePanel, "No sale invoices to process.");
                    }
                }
            }
        } else {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select a row first");
        }
    }

    /**
     * The sign is taken after the amount formatter's rounding, so a value that rounds to zero is
     * not negative.
     */
    private boolean isNegativeAmount(VoucherTracker voucherEntry) {
        // The net amount, not the invoice total, decides the sign.
        BigDecimal value = voucherEntry.getAmount();

        if (AdcNumberFormatter.getDefault().setAmount(value).signum() == -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Prints the selection through printInvoices, or shows a message when nothing is selected.
     */
    private void printBills() {
        if (tablePanel.getTable().getSelectedRow() >= 0) {
            Vector flags = tablePanel.getTable().getSelectedData();
            printInvoices(flags);
        } else {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select a row first");
        }
    }

    /**
     * Builds print requests for a list of trackers. The list may come from the selection or from a
     * delivery-mode reply, so this method does not read the table itself.
     */
    private void printInvoices(Vector flags) {
        Vector vouchers = new Vector();
        Vector jobwork = new Vector();
        VoucherTracker voucherEntry;

        // With single-bill printing or date-wise series, a lone selected row is printed through a
        // per-voucher request. This covers jobwork, jewel, agency and hotel bills and skips the
        // batch path below.
        if ((ClientDataCache.getInstance().getCompanyInfo().isSingleBillPrint() || ClientDataCache.getInstance().getCompanyInfo().isDateWiseSeries()) && flags.size() == 1) {
            voucherEntry = (VoucherTracker) flags.elementAt(0);
            if (voucherEntry.getVoucherId() > 0) {
                PrintRequest request = new PrintRequest();
                request.setVoucherId(voucherEntry.getVoucherId());
                // The bill type follows voucher kind F first, then voucher types 6 and 11, then
                // hotel mode, and otherwise falls back to a sale bill in series SI.
                if (voucherEntry.getVoucherKind().equals("F")) {
                    request.setModuleName("JW");
                    request.setBillType("F");
                } else if (voucherEntry.getVoucherType() == 6) {
                    request.setBillType("JEWEL");
                } else if (voucherEntry.getVoucherType() == 11) {
                    request.setBillType("AGENCY");
                    request.setModuleName("AGENCY");
                } else if (ClientDataCache.getInstance().getCompanyInfo().isHotelMode()) {
                    request.setBillType("HOTEL");
                } else {
                    request.setSeries("SI");
                    request.setBillType("S");
                }
                request.setPrintRequest(true);
                owner.sendRequest(request);
            }
            // The single-row path ends here even when the id is 0 or less, in which case nothing
            // is sent.
            return;
        }

        for (Object flag : flags) {
            voucherEntry = (VoucherTracker) flag;

            // A negative amount is printed as a sale return, and the method stops there. Later
            // rows in the selection are not printed.
            if (isNegativeAmount(voucherEntry)) {
                PrintRequest request = new PrintRequest();
                // Sale returns print with bill type SR and message key Sale_Return_Print.
                request.setBillType("SR");
                request.setVoucherId(voucherEntry.getVoucherId());
                request.setPrintRequest(true);
                request.setMsg_key("Sale_Return_Print");
                owner.sendRequest(request);
                return;
            }

            // A null voucher kind counts as a regular sale rather than jobwork.
            if (voucherEntry.getVoucherKind() != null && voucherEntry.getVoucherKind().equals("F")) {
                jobwork.add(voucherEntry.getVoucherId());
            } else {
                vouchers.add(voucherEntry.getVoucherId());
            }
        }
        // Regular and jobwork ids go out together in one InvoiceListRequest. When both lists are
        // empty nothing is sent.
        if (vouchers.size() > 0 || jobwork.size() > 0) {
            InvoiceListRequest request = new InvoiceListRequest();
            request.setVoucherIds(vouchers);
            request.setJobworkIds(jobwork);
            if (ClientDataCache.getInstance().getCompanyInfo().isHotelMode()) {
                // Hotel mode changes only the report type of the batch print.
                request.setReportType("SBDP_HOTEL");
            } else {
                request.setReportType("SBDP");
            }
            owner.sendRequest(request);

        }
    }

    /**
     * Opens the bulk remarks dialog for the ids of every selected row.
     */
    private void modifyRemarks() {
        if (tablePanel.getTable().getSelectedRow() >= 0) {
            Vector flagids = new Vector();
            Vector flags = tablePanel.getTable().getSelectedData();
            String remarks = "";
            for (int i = 0; i < flags.size(); i++) {
                VoucherTracker flg = (VoucherTracker) flags.elementAt(i);
                flagids.add(flg.getVoucherId());
                if (flg.getRemarks() != null && !flg.getRemarks().isEmpty()) {
                    remarks = flg.getRemarks();
                }
            }
            if (!flagids.isEmpty()) {
                BulkModifyController bmc = BulkModifyController.getInstance();
                bmc.setSelectedItems(flagids);
                // The prefilled text is the last non-empty remark among the selected rows.
                bmc.setDefaultText(remarks);
                bmc.setupDialog("ChangeSaleMastRemarks");
            }
        } else {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
        }
    }

    /**
     * Only rows with an agent id above 0 go to the commission rate dialog. A selection with no
     * such rows shows a message instead.
     */
    private void modifyCommissionRate() {
        if (tablePanel.getTable().getSelectedRow() >= 0) {
            Vector flagids = new Vector();
            Vector flags = tablePanel.getTable().getSelectedData();
            for (int i = 0; i < flags.size(); i++) {
                VoucherTracker flg = (VoucherTracker) flags.elementAt(i);
                if (flg.getAgentId() > 0) {
                    flagids.add(flg.getVoucherId());
                }
            }
            if (!flagids.isEmpty()) {
                BulkModifyController bmc = BulkModifyController.getInstance();
                bmc.setSelectedItems(flagids);
                bmc.setupDialog("ChangeCommissionRate");
            } else {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "No Agent defined sales selected.");
            }
        } else {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
        }
    }

    /**
     * Passes the editable rows to the shared ActionDialog configured for Modify_Agent.
     */
    private void modifyAgent() {
        if (tablePanel.getTable().getSelectedRow() >= 0) {
            Vector flagids = new Vector();
            Vector flags = tablePanel.getTable().getSelectedData();
            for (int i = 0; i < flags.size(); i++) {
                VoucherTracker flg = (VoucherTracker) flags.elementAt(i);
                // Rows without an agent are always included. Rows with an agent are included only
                // when that agent is allowed for this user.
                if (flg.getAgentId() == 0 || (flg.getAgentId() > 0 && (UnitConverter.getInstance().isAgentAllowed(flg.getAgentId())))) {
                    flagids.add(flg.getVoucherId());
                }
            }
            if (!flagids.isEmpty()) {
                ActionDialog ad = ActionDialog.getInstance();
                // The dialog is configured with Modify_Agent before the ids are given.
                ad.configure("Modify_Agent");
                ad.setSelectedItems(flagids);
            } else {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "No Agent defined sales selected.");
            }
        } else {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
        }
    }

    /**
     * Sends every selected voucher id to the sale person controller with action ModifySalePerson.
     */
    private void modifySalePerson() {
        if (tablePanel.getTable().getSelectedRow() >= 0) {
            Vector flagids = new Vector();
            Vector flags = tablePanel.getTable().getSelectedData();
            for (int i = 0; i < flags.size(); i++) {
                VoucherTracker flg = (VoucherTracker) flags.elementAt(i);
                flagids.add(flg.getVoucherId());
            }

            if (!flagids.isEmpty()) {
                SalePersonController amd = SalePersonController.getInstance();
                amd.setVoucherIds(flagids);
                amd.setAction("ModifySalePerson");
            } else {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "No Agent defined sales selected.");
            }
        } else {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
        }
    }

    /**
     * Collects every selected id and hands the list to the bulk dialog under the key
     * ModifyCammisionBalanve.
     */
    private void modifyCommissionBalance() {
        if (tablePanel.getTable().getSelectedRow() >= 0) {
            Vector flagids = new Vector();
            Vector flags = tablePanel.getTable().getSelectedData();
            for (int i = 0; i < flags.size(); i++) {
                VoucherTracker flg = (VoucherTracker) flags.elementAt(i);
                flagids.add(flg.getVoucherId());
            }

            if (!flagids.isEmpty()) {
                BulkModifyController bmc = BulkModifyController.getInstance();
                bmc.setSelectedItems(flagids);
                bmc.setupDialog("ModifyCammisionBalanve");
            } else {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "No Agent defined sales selected.");
            }
        } else {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
        }
    }

    /**
     * Opens the bulk dialog under CDAYS for all selected ids. In this method the dialog is set up
     * before the ids are given.
     */
    private void modifyCreditDays() {
        if (tablePanel.getTable().getSelectedRow() >= 0) {
            Vector flagids = new Vector();
            Vector flags = tablePanel.getTable().getSelectedData();
            for (int i = 0; i < flags.size(); i++) {
                VoucherTracker flg = (VoucherTracker) flags.elementAt(i);
                flagids.add(flg.getVoucherId());
            }
            if (!flagids.isEmpty()) {
                BulkModifyController bmc = BulkModifyController.getInstance();
                bmc.setupDialog("CDAYS");
                bmc.setSelectedItems(flagids);
            }
        } else {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
        }
    }

    /**
     * A row counts as locked when either its IRN or its e-invoice number is non-empty.
     */
    private static boolean hasEInvoiceOrEWay(VoucherTracker trackerData) {
        // The stored e-way bill number is not consulted here. The e-way cancel and print commands
        // check it separately.
        return (trackerData.getIrn() != null && !trackerData.getIrn().isEmpty())
                || (trackerData.getEInvoiceNo() != null && !trackerData.getEInvoiceNo().isEmpty());
    }

    /**
     * Opens the modify dialog for the selected ids, unless a selected row has an IRN or e-invoice
     * number.
     */
    private void modifyAccount() {
        if (tablePanel.getTable().getSelectedRow() >= 0) {
            Vector flags = tablePanel.getTable().getSelectedData();
            Vector flagids = new Vector();

            for (Object flag : flags) {
                VoucherTracker voucherEntry = (VoucherTracker) flag;
                if (!hasEInvoiceOrEWay(voucherEntry)) {
                    flagids.add(voucherEntry.getVoucherId());
                }

                // The first locked row shows an error and cancels the dialog for the whole
                // selection.
                if (hasEInvoiceOrEWay(voucherEntry)) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "You cannot modify");
                    return;
                }
            }

            // The handler's modify dialog is fetched with true and given action Modify and the
            // collected ids.
            VoucherModifyDialog dialog = owner.getHandler().getModifyDialog(true);
            dialog.setAction("Modify");
            dialog.setVoucherIds(flagids);
            dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
            dialog.setVisible(true);

        } else {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
        }
    }

    /**
     * Sends acceptance flag F for every selected row that is accepted and not jobwork. count
     * simply tracks the size of the id list.
     */
    private void denyAcceptance() {
        int count = 0;
        Vector vouchers = new Vector();
        if (tablePanel.getTable().getSelectedRow() >= 0) {
            Vector flags = tablePanel.getTable().getSelectedData();
            for (int i = 0; i < flags.size(); i++) {
                VoucherTracker flg = (VoucherTracker) flags.elementAt(i);
                // Only accepted non-jobwork rows can have acceptance denied.
                if (flg.isAccepted() && !flg.getVoucherKind().equals("F")) {
                    vouchers.add(flg.getVoucherId());
                    count++;
                }
            }
            if (count == 0) {
                MessageDialogs.showInfo((Component) tablePanel, "Please select a rows first which are accepted");
            } else {
                // Denial goes straight to the server with flag F, and no dialog is offered.
                sendAcceptanceRequest(vouchers, "F");
            }
        } else {
            MessageDialogs.showInfo((Component) tablePanel, "Please Select the row");
        }
    }

    /**
     * Requests consumption for the first selected voucher. The consolidate flag switches the
     * request type between SCons and ConsSCons.
     */
    private void showConsumption(boolean consolidate) {
        if (tablePanel.getTable().getSelectedRow() >= 0) {
            VoucherTracker flag = (VoucherTracker) tablePanel.getTable().getSelectedData().elementAt(0);
            AttribRelRequest request = new AttribRelRequest();
            request.setRequestType(consolidate ? "ConsSCons" : "SCons");
            request.setReferenceId(flag.getVoucherId());
            owner.sendRequest(request);
        } else {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
        }
    }

    /**
     * Sends the delivery SMS one row at a time. The size check takes the place of a selected-row
     * check here.
     */
    private void sendDeliverySms() {
        Vector flags = tablePanel.getTable().getSelectedData();
        if (flags.size() > 0) {
            for (int i = 0; i < flags.size(); i++) {
                VoucherTracker flag = (VoucherTracker) flags.elementAt(i);
                // Null entries are skipped; every other selected row gets an SMS of type 83.
                if (flag != null) {
                    SmsSender.getInstance().send(flag, 83);
                }
            }
        } else {
            MessageDialogs.showInfo((Component) tablePanel, "No data to process.");
        }
    }

    /**
     * Builds one SMS text per party for the selected invoices that have no tax form number, using
     * a Hashtable keyed by party id.
     */
    private void sendFormSms() {
        Hashtable smsPool = new Hashtable();
        String message;
        Vector flags = tablePanel.getTable().getSelectedData();
        if (flags.size() > 0) {
            for (int i = 0; i < flags.size(); i++) {
                VoucherTracker flag = (VoucherTracker) flags.elementAt(i);
                // Only invoices still missing a tax form number are included.
                if (flag != null && (flag.getTaxFormNo() == null || flag.getTaxFormNo().isEmpty())) {
                    // The party id, held as a Long, is the Hashtable key that groups invoices of
                    // the same party.
                    Long party = flag.getPartyId();
                    // Messages are merged per party. The first invoice starts the text with the
                    // optional signature and form name, and later ones are appended after a comma.
                    if (smsPool.containsKey(party)) {
                        message = (String) smsPool.get(party);
                        message = message + ", " + buildSmsText(flag);
                        smsPool.put(party, message);
                    } else {
                        // When a signature is configured it is wrapped in braces at the front, as
                        // in {Signature} Dear Customer. The form name for the row's book and the
                        // first invoice's text follow.
                        smsPool.put(party, (ClientDataCache.getInstance().getCompanyInfo().getSmsSignature() != null ? ("{" + ClientDataCache.getInstance().getCompanyInfo().getSmsSignature() + "} ") : "") + "Dear Customer, " + ValueFormatter.getFormName(flag.getBookId()) + " are pending for these Invoices: " + buildSmsText(flag));
                    }
                }
            }
            for (Enumeration e = smsPool.keys(); e.hasMoreElements();) {
                Long party = (Long) e.nextElement();
                Vector numbers = formatter.getMobileNumbers(party.longValue());
                if (numbers != null && !numbers.isEmpty()) {
                    message = (String) smsPool.get(party);
                    ClientDataCache.getInstance();
                }
            }
        } else {
            MessageDialogs.showInfo((Component) tablePanel, "No data to process.");
        }
    }

    /**
     * Gives one invoice's SMS fragment: the short date, then the book prefix and invoice number
     * inside braces, then the rounded invoice amount.
     */
    private String buildSmsText(VoucherTracker flag) {
        return (ClientDataCache.getInstance().getMenuState().formatShortDate(flag.getInvoiceDate()) + " { " + ClientDataCache.getInstance().getBookPrefix(flag.getBookId()) + " " + flag.getInvoiceNo()) + " } " + AdcNumberFormatter.getDefault().setAmount(flag.getInvoiceAmount());
    }

    /**
     * Sends the selection to the collection-boy controller under SColl. The matching AcceptRequest
     * reply later sets the collection boy on the loaded rows in onMessage.
     */
    private void collection() {
        if (tablePanel.getTable().getSelectedRow() >= 0) {
            Vector vouchers = new Vector();
            Vector flags = tablePanel.getTable().getSelectedData();
            for (int i = 0; i < flags.size(); i++) {
                VoucherTracker flg = (VoucherTracker) flags.elementAt(i);
                // A single jobwork row in the selection cancels the whole collection-boy
                // assignment.
                if (flg.getVoucherKind().equals("F")) {
                    MessageDialogs.showInfo((Component) tablePanel, "Collection boy not available for Jobwork Voucher");
                    return;
                }
                vouchers.add(flg.getVoucherId());
            }
            if (!vouchers.isEmpty()) {
                // The controller is a shared instance that receives action SColl and the collected
                // ids.
                CollectionBoyController ad = CollectionBoyController.getInstance();
                ad.setAction("SColl");
                ad.setVoucherIds(vouchers);
            }

        } else {
            MessageDialogs.showInfo((Component) tablePanel, "Please select a row first");
        }
    }

    /**
     * Collects saved, unaccepted, non-jobwork rows. The server's SAccept reply later marks them
     * accepted in onMessage.
     */
    private void acceptance() {
        int count = 0;
        Vector vouchers = new Vector();
        if (tablePanel.getTable().getSelectedRow() >= 0) {
            Vector flags = tablePanel.getTable().getSelectedData();
            for (int i = 0; i < flags.size(); i++) {
                VoucherTracker flg = (VoucherTracker) flags.elementAt(i);
                // Acceptance needs a saved, not yet accepted, non-jobwork voucher.
                if (flg.getVoucherId() > 0 && !flg.isAccepted() && !flg.getVoucherKind().equals("F")) {
                    vouchers.add(flg.getVoucherId());
                    count++;
                }
            }
            if (count == 0) {
                MessageDialogs.showInfo((Component) tablePanel, "Please Select the rows which are not yet accepted");
            } else {
                // A company setting decides whether acceptance goes through the bulk dialog or is
                // sent straight away with flag T.
                if (ClientDataCache.getInstance().getSettings().isAcceptanceThroughDialog()) {
                    // On the dialog path the bulk dialog is set up with Accept before the ids are
                    // passed.
                    BulkModifyController bmc = BulkModifyController.getInstance();
                    bmc.setupDialog("Accept");
                    bmc.setSelectedItems(vouchers);
                } else {
                    sendAcceptanceRequest(vouchers, "T");
                }
            }
        } else {
            MessageDialogs.showInfo((Component) tablePanel, "Please Select the row");
        }
    }

    /**
     * Opens the receiving date dialog. Unlike most bulk edits here, it passes the tracker objects
     * themselves rather than their ids.
     */
    private void changeReceivingDate() {
        if (tablePanel.getTable().getSelectedRow() >= 0) {

            // In restaurant mode only admins may change the receiving date; otherwise anyone may.
            if (ClientDataCache.getInstance().getCompanyInfo().isRestaurantMode() && ClientDataCache.getInstance().getAccessLevel().equals("A") || !ClientDataCache.getInstance().getCompanyInfo().isRestaurantMode()) {
                Vector items = tablePanel.getTable().getSelectedData();
                if (items.size() > 0) {
                    Vector flags = new Vector();
                    for (int i = 0; i < items.size(); i++) {
                        // The cast checks that each element is a VoucherTracker before it is
                        // copied into the new list.
                        flags.add((VoucherTracker) items.elementAt(i));
                    }
                    BulkModifyController bmc = BulkModifyController.getInstance();
                    bmc.setupDialog("ChangeSReceivingDate");
                    bmc.setSelectedItems(flags);
                }
            } else {
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Receving Date Cannot be Modified");
            }
        } else {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
        }
    }

    /**
     * Shared by acceptance and denyAcceptance, with flag T or F. onMessage matches the request
     * type SAccept when the reply comes back, and the financial-year start date is sent as null.
     */
    private void sendAcceptanceRequest(Vector vouchers, String action) {
        AcceptRequest request = new AcceptRequest();
        request.setVoucherIds(vouchers);
        request.setAcceptFlag(action);
        request.setFy_from_date(null);
        request.setRequestType("SAccept");
        owner.sendRequest(request);
    }

    /**
     * Opens the despatch mode dialog. The number of selected view rows chooses between single and
     * multi mode, and an empty selection does nothing.
     */
    private void changeDeliveryMode() {
        int[] rows = tablePanel.getTable().getJTable().getSelectedRows();
        // One selected row opens the single-voucher despatch dialog, which also rejects agency
        // books. Several rows open the multi dialog, which rejects jobwork only.
        if (rows.length == 1) {
            // A null first element is ignored without a message.
            VoucherTracker flag = (VoucherTracker) tablePanel.getTable().getSelectedData().elementAt(0);
            if (flag != null) {
                if (flag.getVoucherKind().equals("F")) {
                    MessageDialogs.showInfo((Component) tablePanel, "Despatch mode modification not available for Jobwork Voucher");
                    return;
                } else if (AppCache2.getInstance().isAgencyBook(flag.getBookId())) {
                    // Agency books are recognised through AppCache2 by book id.
                    MessageDialogs.showInfo((Component) tablePanel, "Despatch mode modification not available for Agency Sale \n Try from Agency Register");
                    return;
                }
                ScreenNavigator dialog = ScreenNavigator.getInstance();
                Vector items = new Vector();
                items.add(flag);
                // DMode_SINGLE is the mode onMessage checks later before it applies the receiving
                // date, GR date and docket number.
                dialog.setAction("DMode_SINGLE");
                dialog.setVouchers(items);
            }

        } else if (rows.length > 1) {
            Vector items = new Vector();
            Vector flags = tablePanel.getTable().getSelectedData();
            for (int i = 0; i < flags.size(); i++) {
                VoucherTracker flag = (VoucherTracker) flags.elementAt(i);
                if (flag != null) {
                    if (flag.getVoucherKind().equals("F")) {
                        // The row number reported assumes the selected data comes back in the same
                        // order as the selected view rows.
                        MessageDialogs.showInfo((Component) tablePanel, "Despatch mode modification not available for Jobwork Voucher at row " + rows[i]);
                        return;
                    }
                    items.add(flag);
                }
            }
            ScreenNavigator dialog = ScreenNavigator.getInstance();
            // The multi path uses action DMode. Null entries are skipped rather than stopping the
            // loop.
            dialog.setAction("DMode");
            dialog.setVouchers(items);
        }
    }

    /**
     * Rebuilds the model rows from a report's data list, either filtered or fully prepared for
     * display, and hands them to the table.
     */
    private void refreshRows(Vector reports) {
        if (rows != null) {
            // The same Vector is cleared and refilled below rather than replaced.
            rows.clear();
        }

        // Filter mode keeps only rows that are not accepted and whose status code is not 1. If
        // nothing matches, the table keeps whatever it showed before.
        if (filterMode) {
            for (int i = 0; i < reports.size(); i++) {
                VoucherTracker rep = (VoucherTracker) reports.elementAt(i);
                // In filter mode rows are added as received, without the name, address and
                // adjustment preparation done on the full path.
                if (rep.getStatusCode() != 1 && !rep.isAccepted()) {
                    rows.add(rep);
                }
            }
            if (rows.size() > 0) {
                tablePanel.getTable().setData(rows);
            }

        } else {
            for (int i = 0; i < reports.size(); i++) {
                VoucherTracker rep = (VoucherTracker) reports.elementAt(i);
                VoucherTracker rep1 = new VoucherTracker();
                if (rep.getStatusCode() == 1) {
                    // Rows with status code 1 never reach the table in either mode.
                    continue;
                }
                // The incoming tracker itself is reused, so the edits below change the objects in
                // the response's data list as well.
                rep1 = rep;
                // The party name is resolved with no alias and the agent id, and stored on the
                // row.
                rep1.setPartyName(formatter.getPartyName(rep.getPartyId(), null, rep.getAgentId()));
                // The GSTIN lookup result is stored in the GST details' fail message field, which
                // column 39 returns later.
                rep1.getGstDetails().setFailMessage(TaxCalculator.getInstance().getGstin(rep.getPartyId(), rep.getContactId()));

                // An empty description falls back to the party's delivery address, or to "Del"
                // plus the party id when the ledger is not found.
                rep1.setDescription(rep.getDescription() == null || rep.getDescription().isEmpty() ? (owner.getLedger(rep.getPartyId()) == null ? "Del " + rep.getPartyId() : owner.getLedger(rep.getPartyId()).getDeliveryAddress()) : rep.getDescription());
                // Because rep and rep1 are the same object, this reads the description just set,
                // fallback included, and strips every <br> from it.
                if (rep.getDescription() != null) {
                    if (rep.getDescription().contains("<br>")) {
                        rep1.setDescription(rep.getDescription().replace("<br>", ""));
                    }
                } else {
                    // This branch runs only when even the fallback gave null, so the description
                    // stays null.
                    rep1.setDescription(rep.getDescription());
                }
                // Adjustment is whatever the invoice total holds beyond amount, discount and both
                // taxes, with nulls counted as zero. For example, invoice 1200 with amount 1000,
                // discount 0 and taxes 90 and 90 gives an adjustment of 20.
                rep1.setAdjustment(ValueFormatter.zeroIfNull(rep1.getInvoiceAmount()).subtract(ValueFormatter.zeroIfNull(rep1.getAmount())).subtract(ValueFormatter.zeroIfNull(rep1.getDiscount())).subtract(ValueFormatter.zeroIfNull(rep1.getTax1())).subtract(ValueFormatter.zeroIfNull(rep1.getTax2())));

                // Address lines and message fields are cleaned with StringUtils.clean. The row
                // must carry a non-null address.
                rep1.getAddress().setLine1(StringUtils.clean(rep.getAddress().getLine1()));
                rep1.getAddress().setLine2(StringUtils.clean(rep.getAddress().getLine2()));
                rep1.getAddress().setLine3(StringUtils.clean(rep.getAddress().getLine3()));
                rep1.getAddress().setLine4(StringUtils.clean(rep.getAddress().getLine4()));
                rep1.getAddress().setFailMessage(StringUtils.clean(rep.getAddress().getFailMessage()));
                rep1.getAddress().setFlagMessage(StringUtils.clean(rep.getAddress().getFlagMessage()));
                rep1.getAddress().setOldName(StringUtils.clean(rep.getAddress().getOldName()));
                rep1.getAddress().setMessageId(StringUtils.clean(rep.getAddress().getMessageId()));
                rep1.getAddress().setMsg_key(StringUtils.clean(rep.getAddress().getMsg_key()));

                rows.add(rep1);
            }
            // The full path passes the rows to the table even when none survived, so an empty
            // report clears the display.
            tablePanel.getTable().setData(rows);
        }
        // Filter mode lasts for one refresh only. Every later refresh shows all rows again unless
        // the filter is set once more.
        this.filterMode = false;
    }

    /**
     * Opens the bulk Form No dialog for all selected voucher ids.
     */
    private void taxFormNo() {
        if (tablePanel.getTable().getSelectedRow() >= 0) {
            Vector items = tablePanel.getTable().getSelectedData();
            if (items.size() > 0) {
                Vector flags = new Vector();
                for (int i = 0; i < items.size(); i++) {
                    flags.add(((VoucherTracker) items.elementAt(i)).getVoucherId());
                }
                BulkModifyController bmc = BulkModifyController.getInstance();
                bmc.setupDialog("Form No");
                bmc.setSelectedItems(flags);
            }
        } else {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
        }
    }

    /**
     * Totals are shown for the serial column and the numeric amount, quantity and weight columns
     * only.
     */
    @Override
    public boolean showTotalForColumn(int column) {
        // By getColumnNames these indexes are S.No., Amount through I/Amount, Packs, Qty, Cases,
        // the gross weight column, Com Bal, Net Earning and After Tax-2.
        switch (column) {
            case 0:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:

            case 27:
            case 28:
            case 29:
            case 35:
            case 38:
            case 40:
            case 44:
                return true;

        }
        return false;
    }

    @Override
    public String[] getColumnNames() {
        // The 57 names here, the 57 classes in getcolumnClass and the cases in getValueAt all
        // share the same index order and must change together.
        final String[] columnNames = new String[57];
        columnNames[0] = "S.No.";
        columnNames[1] = "Date";
        columnNames[2] = "Inv.No.";
        columnNames[3] = "Amount";
        // The tax captions come from Translator, so they can change with the translation. The
        // After captions and column 44 reuse the same labels.
        columnNames[4] = Translator.getInstance().getLabel("Tax-1");
        columnNames[5] = "After " + Translator.getInstance().getLabel("Tax-1");
        columnNames[6] = Translator.getInstance().getLabel("Tax-2");
        columnNames[7] = "Discount";
        columnNames[8] = "Adjustment";
        columnNames[9] = "I/Amount";

        columnNames[10] = "Name";
        columnNames[11] = "Dispatch";
        columnNames[12] = "Boy Name";
        columnNames[13] = "Ch.No.";
        columnNames[14] = "Remarks";
        columnNames[15] = "Book Name";
        columnNames[16] = "Accept";
        columnNames[17] = "Tax Form No.";
        columnNames[18] = "Rec. Date";
        columnNames[19] = "Group";

        columnNames[20] = "Comment";

        columnNames[21] = "Inv Days";
        columnNames[22] = "Due Days";
        columnNames[23] = "City";
        columnNames[24] = "State";
        columnNames[25] = "Agent";

        columnNames[26] = "Desc";
        columnNames[27] = "Packs";
        columnNames[28] = "Qty";
        columnNames[29] = "Cases";
        columnNames[30] = "Gr Date";
        columnNames[31] = "E Way No.";

        columnNames[32] = "Commission";
        columnNames[33] = "Screen Notes";
        columnNames[34] = "Contact";
        columnNames[35] = Translator.getInstance().getLabel("Gross Wt.");
        columnNames[36] = "Net Wt.";
        columnNames[37] = "S/Person";
        columnNames[38] = "Com Bal";
        columnNames[39] = "GSTIN";
        columnNames[40] = "Net Earning";
        columnNames[41] = "Mobile No.";
        columnNames[42] = "Destination";
        columnNames[43] = "Ledger";
        columnNames[44] = "After " + Translator.getInstance().getLabel("Tax-2");
        columnNames[45] = "Destination City";
        columnNames[46] = "Branch";
        columnNames[47] = "Barcode TrackId";
        columnNames[48] = "Contact Mobile";
        columnNames[49] = "E Invoice No.";
        columnNames[50] = "Reg No.(UID)";
        columnNames[51] = "PAN";
        columnNames[52] = "Gr No";
        columnNames[53] = "C/Bal";
        columnNames[54] = "D Terms";
        columnNames[55] = "Bndl No";
        columnNames[56] = "Operator";

        return columnNames;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Every cell is read-only. Edits happen through the popup commands and their dialogs, and
        // setValueAt is left empty to match.
        return false;
    }

    @Override
    public int getVisibleColumnCount() {
        int noOfColumns = 57;
        // the last column (Operator) is shown to admin users only
        if (!ClientDataCache.getInstance().getAccessLevel().equals("A")) {
            // The count only trims from the end, so dropping one column hides index 56. Any column
            // that must be admin-only has to stay last.
            noOfColumns = noOfColumns - 1;
        }
        return noOfColumns;
    }

    @Override
    public Class getcolumnClass(int column) {
        // The array is rebuilt on every call. Column 0 reports a renderer class rather than a
        // value type, and an index above 56 throws ArrayIndexOutOfBoundsException.
        final Class[] columnClass = new Class[57];
        columnClass[0] = SerialNumberCellRenderer.class;
        columnClass[1] = java.util.Date.class;
        columnClass[2] = String.class;
        columnClass[3] = BigDecimal.class;
        columnClass[4] = BigDecimal.class;
        columnClass[5] = BigDecimal.class;
        columnClass[6] = BigDecimal.class;
        columnClass[7] = BigDecimal.class;

        columnClass[8] = BigDecimal.class;
        columnClass[9] = BigDecimal.class;
        columnClass[10] = String.class;
        columnClass[11] = String.class;
        columnClass[12] = String.class;
        columnClass[13] = String.class;
        columnClass[14] = String.class;
        columnClass[15] = String.class;
        columnClass[16] = Boolean.class;
        columnClass[17] = String.class;

        columnClass[18] = java.util.Date.class;
        columnClass[19] = String.class;
        columnClass[20] = String.class;
        columnClass[21] = Long.class;
        columnClass[22] = Long.class;
        columnClass[23] = String.class;
        columnClass[24] = String.class;
        columnClass[25] = String.class;
        columnClass[26] = String.class;
        columnClass[27] = BigDecimal.class;
        columnClass[28] = BigDecimal.class;

        columnClass[29] = String.class;
        columnClass[30] = java.util.Date.class;
        columnClass[31] = String.class;
        columnClass[32] = BigDecimal.class;
        columnClass[33] = String.class;
        columnClass[34] = String.class;
        columnClass[35] = BigDecimal.class;
        columnClass[36] = BigDecimal.class;
        columnClass[37] = String.class;
        columnClass[38] = BigDecimal.class;
        columnClass[39] = String.class;
        columnClass[40] = BigDecimal.class;
        columnClass[41] = String.class;
        columnClass[42] = String.class;
        columnClass[43] = String.class;
        columnClass[44] = BigDecimal.class;
        columnClass[45] = String.class;
        columnClass[46] = String.class;
        columnClass[47] = String.class;
        columnClass[48] = String.class;
        columnClass[49] = String.class;
        columnClass[50] = String.class;
        columnClass[51] = String.class;
        columnClass[52] = String.class;
        columnClass[53] = BigDecimal.class;
        columnClass[54] = String.class;
        columnClass[55] = Long.class;
        columnClass[56] = String.class;
        return columnClass[column];
    }

    @Override
    public Object getValueAt(int row, int column) {
        // Rows are looked up by model index. The tooltip and colour methods go through the view
        // data instead, because the table may be sorted.
        VoucherTracker flag = (VoucherTracker) rows.elementAt(row);
        switch (column) {
            case 0:
                // The serial number is the model row plus one, so row 0 shows 1.
                return row + 1;
            case 1:
                return flag.getInvoiceDate();
            case 2:
                // The invoice number is padded by the formatter, then combined with the book by
                // formatInvoiceNo.
                return ValueFormatter.formatInvoiceNo(flag.getBookId(), formatter.padInvoiceNo(flag.getInvoiceNo()));
            case 3:
                return AdcNumberFormatter.getDefault().setAmount(flag.getAmount());
            case 4:
                return AdcNumberFormatter.getDefault().setAmount(flag.getTax1());
            case 5:
                // After Tax-1 adds tax 1 to the net amount and then rounds. For example, 1000 plus
                // 90 gives 1090.
                return AdcNumberFormatter.getDefault().setAmount(flag.getAmount().add(ValueFormatter.zeroIfNull(flag.getTax1())));
            case 6:
                // A null tax-1 counts as zero, but the amount must not be null here.
                return AdcNumberFormatter.getDefault().setAmount(flag.getTax2());

            case 7:
                return AdcNumberFormatter.getDefault().setAmount(flag.getDiscount());

            case 8:
                // The adjustment shown is the value computed in refreshRows. Rows added in filter
                // mode are not recomputed and show whatever adjustment they already carry.
                return AdcNumberFormatter.getDefault().setAmount(flag.getAdjustment());

            case 9:
                return AdcNumberFormatter.getDefault().setAmount(flag.getInvoiceAmount());

            case 10:
                // This name includes the address formatter's alias, unlike the name stored on the
                // row during refreshRows.
                return formatter.getPartyName(flag.getPartyId(), AddressFormatter.getInstance().getPartyAlias(flag.getPartyId(), null), flag.getAgentId());

            case 11:
                return ValueFormatter.formatDespatch(flag.getDespatchModeId(), flag.getGrNo());
            case 12:
                if (flag.getCollectionBoyId() > 0) {
                    // A collection boy id above 0 must resolve in the owner, because the name is
                    // read without a null check.
                    return owner.getCollectionBoy(flag.getCollectionBoyId()).getName();
                } else {
                    return "";
                }
            case 13:
                return flag.getChallanNo();
            case 14:
                return flag.getRemarks();
            case 15:
                if (flag.getBookId() > 0) {
                    // The book name comes from the ledger that has the book's id.
                    return owner.getLedger(flag.getBookId()).getName();
                } else {
                    return "";
                }
            case 16:
                return flag.isAccepted();
            case 17:
                if (flag.getTaxFormNo() != null) {
                    return flag.getTaxFormNo();
                } else {
                    return "";
                }
            case 18:
                return flag.getReceivingDate();
            case 19:
                if (flag.getPartyId() > 0) {
                    // The party's ledger gives the group id, and the owner maps that id to the
                    // group name.
                    return owner.getGroup(owner.getLedger(flag.getPartyId()).getGroupId()).getGroupName();
                } else {
                    return "";
                }
            case 20:
                if (flag.getPartyId() > 0) {
                    // The comment is read from the party ledger, which must exist for any party id
                    // above 0.
                    return owner.getLedger(flag.getPartyId()).getComment();
                } else {
                    return "";
                }
            case 21:
                // Invoice days are counted by ValueFormatter.daysBetween from the invoice date to
                // the current time, taken afresh on each call. The value therefore grows from day
                // to day without a reload.
                return ValueFormatter.daysBetween(flag.getInvoiceDate(), new java.util.Date());

            case 22:
                // Due days are days since the invoice minus the allowed credit days. For example,
                // 40 days elapsed with 30 credit days gives 10, and the value goes negative while
                // still inside the credit period.
                return (ValueFormatter.daysBetween(flag.getInvoiceDate(), new java.util.Date()) - flag.getCreditDays());

            case 23:
                if (flag.getPartyId() > 0) {
                    return owner.getLedger(flag.getPartyId()).getCity();
                } else {
                    return "";
                }
            case 24:
                if (flag.getPartyId() > 0) {
                    // The state name is resolved by ValueFormatter from the party id.
                    return ValueFormatter.getStateName(flag.getPartyId());
                } else {
                    return "";
                }
            case 25:
                if (flag.getAgentId() > 0) {
                    return owner.getLedger(flag.getAgentId()).getName();
                } else {
                    return "";
                }
            case 26:
                return flag.getDescription();
            case 27:
                return flag.getPacks();
            case 28:
                return formatter.formatQuantity(3, flag.getQuantity());
            case 29:
                return flag.getCases();
            case 30:
                return flag.getGrDate();
            case 31:
                return flag.getEWayBillNo();
            case 32:
                // Commission shows zero for rows without an agent, whatever value the row holds.
                return flag.getAgentId() > 0 ? AdcNumberFormatter.getDefault().setAmount(flag.getCommission()) : BigDecimal.ZERO;
            case 33:
                return flag.getScreenNotes() != null ? flag.getScreenNotes() : "";
            case 34:
                return AddressFormatter.getInstance().getContactName(flag.getContactId(), "");

            case 35:
                return AdcNumberFormatter.getDefault().setAmount(flag.getGrossWeight());

            case 36:
                return AdcNumberFormatter.getDefault().setAmount(flag.getNetWeight());
            case 37:
                return flag.getSalePerson();
            case 38:
                return AdcNumberFormatter.getDefault().setAmount(flag.getCommissionBalance());
            case 39:
                // Returns the GSTIN stored in the fail message field during refreshRows.
                return flag.getGstDetails().getFailMessage();
            case 40: {
                // The first pass only works out the positive leftover (the adjustment). The final
                // value then removes that leftover and every positive tax and discount from the
                // invoice total.
                BigDecimal amtAfterTax = ValueFormatter.zeroIfNull(flag.getInvoiceAmount());
                amtAfterTax = amtAfterTax.subtract(ValueFormatter.zeroIfNull(flag.getAmount()));
                amtAfterTax = amtAfterTax.subtract(ValueFormatter.zeroIfNull(flag.getDiscount()));
                amtAfterTax = amtAfterTax.subtract(ValueFormatter.zeroIfNull(flag.getTax1()));
                amtAfterTax = amtAfterTax.subtract(ValueFormatter.zeroIfNull(flag.getTax2()));
                // positive remainder of the invoice after amount, discount and taxes
                BigDecimal temp = AdcNumberFormatter.getDefault().setAmount(amtAfterTax);
                amtAfterTax = AdcNumberFormatter.getDefault().setAmount(flag.getInvoiceAmount());
                // Only positive taxes and a positive discount are subtracted. A value of zero or
                // below subtracts nothing.
                amtAfterTax = amtAfterTax.subtract(ValueFormatter.compare(AdcNumberFormatter.getDefault().setAmount(flag.getTax1()), BigDecimal.ZERO) == 1 ? AdcNumberFormatter.getDefault().setAmount(flag.getTax1()) : BigDecimal.ZERO);
                amtAfterTax = amtAfterTax.subtract(ValueFormatter.compare(AdcNumberFormatter.getDefault().setAmount(flag.getTax2()), BigDecimal.ZERO) == 1 ? AdcNumberFormatter.getDefault().setAmount(flag.getTax2()) : BigDecimal.ZERO);
                amtAfterTax = amtAfterTax.subtract(ValueFormatter.compare(flag.getDiscount(), BigDecimal.ZERO) == 1 ? AdcNumberFormatter.getDefault().setAmount(flag.getDiscount()) : BigDecimal.ZERO);

                // The remainder is subtracted only when it is above zero. Invoice 1200, amount
                // 1000, taxes 90 and 90, discount 0 gives remainder 20 and a net earning of 1200 -
                // 90 - 90 - 0 - 20 = 1000.
                amtAfterTax = amtAfterTax.subtract(ValueFormatter.compare(temp, BigDecimal.ZERO) == 1 ? AdcNumberFormatter.getDefault().setAmount(temp) : BigDecimal.ZERO);
                // With invoice 1170, amount 1000, taxes 90 and 90 and discount 0, the remainder is
                // -10 and is not subtracted. Net earning is then 1170 - 90 - 90 = 990.
                return AdcNumberFormatter.getDefault().setAmount(amtAfterTax);
            }
            case 41:
                // The mobile number is read from the party ledger's contact. Rows without a party
                // give an empty string.
                return flag.getPartyId() > 0 ? owner.getLedger(flag.getPartyId()).getContact().getMobile() : "";
            case 42:
                return flag.getDestination();
            case 43:
                // The ledger column uses the row's ledger id, and falls back to the party id when
                // that id is 0 or less.
                return AddressFormatter.getInstance().getLedgerName(flag.getLedgerId() > 0 ? flag.getLedgerId() : flag.getPartyId(), null);
            case 44:
                // After Tax-2 rounds amount plus tax 1, adds the rounded tax 2, then rounds again.
                // For example, 1000 + 90 gives 1090, and 1090 + 90 gives 1180.
                BigDecimal totalTax = flag.getAmount().add(ValueFormatter.zeroIfNull(flag.getTax1()));
                totalTax = AdcNumberFormatter.getDefault().setAmount(totalTax);
                totalTax = totalTax.add(AdcNumberFormatter.getDefault().setAmount(flag.getTax2()));
                totalTax = AdcNumberFormatter.getDefault().setAmount(totalTax);
                return totalTax;

            case 45:
                return flag.getDestinationCity();
            case 46: // branch
                if (flag.getBookId() > 0) {
                    // The branch comes from the book ledger's branch id, looked up in the cached
                    // branch map.
                    if (owner.getLedger(flag.getBookId()).getBranchId() > 0) {
                        return ((ProductInfo) ClientDataCache.getInstance().getBranchMap().get(owner.getLedger(flag.getBookId()).getBranchId())).getName();
                    } else {
                        return "";
                    }
                } else {
                    return "";
                }
            case 47:
                // The track id is produced by the barcode generator from the voucher id.
                return BarcodeGenerator.getInstance().getTrackId(flag.getVoucherId());
            case 48:
                return AddressFormatter.getInstance().getContactMobile(flag.getContactId(), "");
            case 49:
                return flag.getEInvoiceNo();
            case 50:
                return AddressFormatter.getInstance().getRegistrationNo(flag.getContactId(), null);
            case 51:
                if (flag.getPartyId() > 0) {
                    return owner.getLedger(flag.getPartyId()).getTaxInfo().getPan();
                } else {
                    return "";
                }
            case 52:
                return flag.getGrNo();
            case 53:
                // The ledger is checked for null before the party id, so a missing ledger yields
                // zero instead of failing.
                if (owner.getLedger(flag.getPartyId()) == null) {
                    return BigDecimal.ZERO;
                } else if (flag.getPartyId() > 0) {
                    // Closing balance of the party's ledger, rounded by the default amount
                    // formatter.
                    return AdcNumberFormatter.getDefault().setAmount(owner.getLedger(flag.getPartyId()).getClosingBalance());
                } else {
                    return BigDecimal.ZERO;
                }
            case 54:
                // Delivery terms are read from the row's GST details.
                return flag.getGstDetails().getDeliveryTerms();
            case 55:
                return flag.getBundleNo();
            case 56:
                // Shows the user name for the row's user id. getVisibleColumnCount hides this
                // column from users without admin access.
                return ValueFormatter.getUserName(flag.getUserId());
        }
        // A column index outside 0 to 56 returns an empty string.
        return "";
    }

    @Override
    public void tableMouseClickedAction(MouseEvent mouseEvent) {
        // Every click on the table comes through here. The handler adjusts Modify Options for the
        // current selection and opens the restaurant sale dialog on a left double-click.
        this.lastMouseEvent = mouseEvent;
        Vector vec = tablePanel.getTable().getSelectedData();

        // Nothing happens when the selection is null or empty.
        if (vec != null && !vec.isEmpty()) {

            SaleInvoiceTable me = this;
            // With several rows selected, Modify Options is disabled as soon as any row has a
            // flag.
            modifyOptionsMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Modify Options", me.tablePanel.getTable().getPopupMenu());
            if (me.modifyOptionsMenuItem != null) {
                // Modify Options starts enabled on each click, and only the multi-row check below
                // can disable it.
                me.modifyOptionsMenuItem.setEnabled(true);
                if (me.tablePanel.getTable().getSelectedData().size() == 1) {
                    Point point = me.lastMouseEvent.getPoint();
                    // With a single row selected, the row under the pointer is reselected so the
                    // popup acts on the clicked row.
                    me.tablePanel.getTable().getJTable().getSelectionModel().setSelectionInterval(me.tablePanel.getTable().getJTable().rowAtPoint(point), me.tablePanel.getTable().getJTable().rowAtPoint(point));
                } else {
                    for (Object o : me.tablePanel.getTable().getSelectedData()) {
                        VoucherTracker flag1 = (VoucherTracker) o;
                        // One flagged row is enough to disable the item for the whole selection.
                        if (flag1.getFlag_id() > 0) {
                            me.modifyOptionsMenuItem.setEnabled(false);
                        }
                    }
                }
            }

            // The first selected row decides whether the item is visible and which row a
            // double-click opens.
            final VoucherTracker flag = (VoucherTracker) me.tablePanel.getTable().getSelectedData().elementAt(0);
            if (flag != null) {
                modifyOptionsMenuItem = (JMenuItem) ToolbarRegistry.getInstance().findMenuItem("Modify Options", tablePanel.getTable().getPopupMenu());
                if (modifyOptionsMenuItem != null) {
                    // Modify Options is hidden when the first selected row carries a flag.
                    if (flag.getFlag_id() > 0) {
                        modifyOptionsMenuItem.setVisible(false);
                    } else {
                        modifyOptionsMenuItem.setVisible(true);
                    }
                }
            }

            if (mouseEvent.getClickCount() == 2 && mouseEvent.getButton() == MouseEvent.BUTTON1) {
                // A left double-click opens the restaurant sale dialog only with permission 2 and
                // a restaurant amount above zero.
                if (ClientDataCache.getInstance().hasRight(2) && ValueFormatter.compare(flag.getRestaurantAmount(), BigDecimal.ZERO) == 1) {
                    // The dialog is created from the client data cache and given the first
                    // selected row.
                    RestSaleDialog dialog = RestSaleDialog.create(ClientDataCache.getInstance());
                    dialog.setAction("Rest_Sale_Panel");
                    dialog.setVoucher(flag);
                    dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
                    dialog.setVisible(true);
                }
            }
        }
    }

    @Override
    public void setTableAttributes() {
        // Date columns 1, 18 and 30 use the date renderer.
        tablePanel.getTable().setColumnRenderer(1, new DateCellRenderer());
        // Columns 2, 10 and 13 get renderers built with this model, and these are the columns
        // getCellColor colours. Column 26 gets a description renderer that also receives this
        // model.
        tablePanel.getTable().setColumnRenderer(2, new AmountCellRenderer(this));

        // Amount columns 3 to 9 use plain amount renderers.
        tablePanel.getTable().setColumnRenderer(3, new AmountCellRenderer());
        tablePanel.getTable().setColumnRenderer(4, new AmountCellRenderer());
        tablePanel.getTable().setColumnRenderer(5, new AmountCellRenderer());
        tablePanel.getTable().setColumnRenderer(6, new AmountCellRenderer());
        tablePanel.getTable().setColumnRenderer(7, new AmountCellRenderer());
        tablePanel.getTable().setColumnRenderer(8, new AmountCellRenderer());
        tablePanel.getTable().setColumnRenderer(9, new AmountCellRenderer());
        tablePanel.getTable().setColumnRenderer(10, new AmountCellRenderer(this));
        tablePanel.getTable().setColumnRenderer(13, new AmountCellRenderer(this));
        tablePanel.getTable().setColumnRenderer(26, new DescriptionCellRenderer(this));
        tablePanel.getTable().setColumnRenderer(18, new DateCellRenderer());
        tablePanel.getTable().setColumnRenderer(30, new DateCellRenderer());

        // The commission column gets the amount renderer only for users with admin access.
        if (ClientDataCache.getInstance().getAccessLevel().equals("A")) {
            tablePanel.getTable().setColumnRenderer(32, new AmountCellRenderer());
        }
        tablePanel.getTable().setColumnRenderer(38, new AmountCellRenderer());
    }

    @Override
    public void refreshTable() {

        // Unticks the filter check box, then asks the server for the stored report again. The
        // stored report must not be null.
        tablePanel.getFilterCheckBox().setSelected(false);

        // Branch reports are reloaded with a branch request. All other types are rebuilt as a sale
        // report request from the stored report.
        if (report.getReportType() != null && report.getReportType().equals("SD_BRANCH")) {
            // The branch reload sends a response object as its request, copying the dates, branch
            // list and branch id from the stored report.
            ItemRateResponse response = new ItemRateResponse();
            response.setFromDate(report.getFromDate());
            response.setToDate(report.getToDate());
            response.setDataList(report.getBranchList());
            response.setBranchId(report.getBranchId());
            response.setModuleName("BRANCH");
            response.setMsg_key("SD_BRANCH");
            response.setReportType("SD_BRANCH");
            owner.sendRequest(response);
        } else {
            SaleReportRequest request = new SaleReportRequest();
            request.setToDate(report.getToDate());
            request.setFromDate(report.getFromDate());
            // The report type is copied as is. SDACCEPT and SaleAccept are compared below without
            // trimming, unlike in onMessage.
            request.setReportType(report.getReportType());

            // On acceptance report types, non-admin users only ever request their own entries.
            if ((report.getReportType().equals("SDACCEPT") || report.getReportType().equals("SaleAccept"))
                    && !ClientDataCache.getInstance().getAccessLevel().equals("A")) {
                request.setUserCode(ClientDataCache.getInstance().getUserRights().getUserCode());
            } else {
                request.setUserCode(report.getUserCode());
            }

            // A non-admin with acceptance rights is switched to the SDACCEPT report under their
            // own user code with no party, except for the SD, SD_WITH_RET and AUDIT_GST_INV report
            // types.
            if (!(!ClientDataCache.getInstance().getAccessLevel().equals("A") && ClientDataCache.getInstance().getUserRights().hasAcceptanceRight()) || StringUtils.equalsAny(report.getReportType(), new String[]{"SD", "SD_WITH_RET", "AUDIT_GST_INV"})) {
                // For example, a user without admin access but with the acceptance right who
                // refreshes a SaleAccept report gets SDACCEPT with party 0. The same user
                // refreshing an SD report keeps the stored party.
                request.setPartyId(report.getPartyId());
            } else {
                request.setPartyId(0L);
                request.setReportType("SDACCEPT");
                request.setUserCode(ClientDataCache.getInstance().getUserRights().getUserCode());
            }
            request.setAgentId(report.getAgentId());
            // The stored report's old name becomes the filter text.
            request.setFilterText(report.getOldName());
            request.setBookId(report.getBookId());
            owner.sendRequest(request);
        }
    }

    @Override
    public String getReportTitle() {
        return reportTitle;
    }

    /**
     * Writes are ignored, which matches isCellEditable returning false for every cell.
     */
    @Override
    public void setValueAt(Object arg0, int arg1, int arg2) {
    }

    @Override
    public String getParentName() {
        // The fully qualified class name of this model serves as its parent name.
        return this.getClass().getName();
    }

    @Override
    public void printReport(int mode) {

        // Each case number equals the position of a caption in the non-restaurant list from
        // getReportTypeModel. For example, 12 is Consolidate Party Report and 20 is Without
        // Collection Boy.
        switch (mode) {
            case 0: {
                Vector vouchers = new Vector();
                Vector jobwork = new Vector();
                Vector flags = tablePanel.getTable().getSelectedData();
                for (int i = 0; i < flags.size(); i++) {
                    VoucherTracker flg = (VoucherTracker) flags.elementAt(i);
                    // Null entries are skipped. Kind F goes to the jobwork list, and everything
                    // else, a null kind included, goes to the voucher list.
                    if (flg != null) {
                        if (flg.getVoucherKind() != null && flg.getVoucherKind().equals("F")) {
                            jobwork.add(flg.getVoucherId());
                        } else {
                            vouchers.add(flg.getVoucherId());
                        }
                    }
                }
                if (vouchers.size() > 0 || jobwork.size() > 0) {
                    InvoiceListRequest request = new InvoiceListRequest();
                    request.setVoucherIds(vouchers);
                    request.setJobworkIds(jobwork);
                    request.setReportType("SBDSummary");
                    request.setTitle(reportTitle);
                    owner.sendRequest(request);
                    // The print button is disabled once the request has been sent.
                    tablePanel.getPrintButton().setEnabled(false);
                }
                break;
            }

            case 1:
            case 21: {
                Vector vouchers = new Vector();
                Vector jobwork = new Vector();
                Vector<VoucherTracker> flags = tablePanel.getTable().getSelectedData();
                flags.forEach((flag) -> {
                    if (flag != null) {
                        if (flag.getVoucherKind() != null && flag.getVoucherKind().equals("F")) {
                            jobwork.add(flag.getVoucherId());
                        } else {
                            vouchers.add(flag.getVoucherId());
                        }
                    }
                });

                if (!vouchers.isEmpty() || !jobwork.isEmpty()) {
                    InvoiceListRequest request = new InvoiceListRequest();
                    request.setVoucherIds(vouchers);
                    request.setJobworkIds(jobwork);
                    request.setReportType("SBDSummaryGroup");
                    // Mode 21 differs from mode 1 only by the SBDSummaryGroup message key.
                    if (mode == 21) {
                        request.setMsg_key("SBDSummaryGroup");
                    }

                    request.setTitle(reportTitle);
                    owner.sendRequest(request);
                    tablePanel.getPrintButton().setEnabled(false);
                }
                break;
            }

            case 3:
            case 23: {
                Vector vouchers = new Vector();
                Vector pending = new Vector();
                Vector jobwork = new Vector();
                Vector flags = tablePanel.getTable().getSelectedData();

                for (int i = 0; i < flags.size(); i++) {
                    VoucherTracker flag = (VoucherTracker) flags.elementAt(i);
                    // Unlike the summary modes, this loop calls equals on the kind directly, so
                    // every selected row needs a non-null voucher kind.
                    if (flag != null) {
                        // Kind F goes to jobwork and kind P to the purchase detail request; both
                        // are bundled in one GET_INV_DETAILS message.
                        if (flag.getVoucherKind().equals("F")) {
                            jobwork.add(flag.getVoucherId());
                        } else if (flag.getVoucherKind().equals("P")) {
                            pending.add(flag.getVoucherId());
                        } else {
                            vouchers.addElement(flag.getVoucherId());
                        }
                    }
                }
                MultiFlagRequest message = new MultiFlagRequest();
                Vector bundle = new Vector();
                if (vouchers.size() > 0 || jobwork.size() > 0) {
                    InvoiceListRequest request = new InvoiceListRequest();
                    request.setVoucherIds(vouchers);
                    request.setJobworkIds(jobwork);
                    // Mode 23 asks for SBDetails_IN. Mode 3 asks for SBDetails with message key
                    // salehsn.
                    if (mode == 23) {
                        request.setReportType("SBDetails_IN");
                    } else {
                        request.setReportType("SBDetails");
                        request.setMsg_key("salehsn");
                    }
                    bundle.add(request);
                }
                if (pending.size() > 0) {
                    InvoiceListRequest request = new InvoiceListRequest();
                    request.setVoucherIds(pending);
                    request.setReportType("PBDetails");
                    // P rows are requested as PBDetails inside the same bundle.
                    bundle.add(request);
                }
                // Nothing is sent when no sale, jobwork or P rows were found.
                if (bundle.size() > 0) {
                    message.setRequests(bundle);
                    message.setRequestType("GET_INV_DETAILS");
                    message.setTitle(reportTitle);
                    owner.sendRequest(message);
                }
                break;
            }
            case 4: {
                Vector invoices = tablePanel.getTable().getSelectedData();
                if (!invoices.isEmpty()) {
                    // Mode 4 takes the statement print type from the cache, while modes 19 and 22
                    // pass the mode number itself.
                    SaleStatementPrinter ewpb = new SaleStatementPrinter(invoices, ClientDataCache.getInstance().getStatementPrintType());
                    ewpb.setTitle(reportTitle);
                    ewpb.print();
                }
                break;
            }
            case 5: {
                Vector flags = tablePanel.getTable().getSelectedData();
                Vector pending = new Vector();
                for (int i = 0; i < flags.size(); i++) {
                    VoucherTracker flag = (VoucherTracker) flags.elementAt(i);
                    // A row counts as pending when its tax form number is null or blank, including
                    // a number made only of spaces.
                    if (mode == 5
                            && ((flag.getTaxFormNo() == null) || (flag.getTaxFormNo().trim().equals("")))) {
                        pending.add(flag);
                    }
                }
                if (pending.size() > 0) {
                    // The pending rows are printed together with the stored report.
                    TaxPendingReport ewpb = new TaxPendingReport(pending, report);
                    if (mode == 5) {
                        ewpb.print(false);
                    }
                }
                break;
            }
            case 6: {
                String partyName = null;
                Vector flags = tablePanel.getTable().getSelectedData();
                Vector pending = new Vector();
                for (int i = 0; i < flags.size(); i++) {
                    VoucherTracker flag = (VoucherTracker) flags.elementAt(i);
                    // The form name comes from the first selected row's book.
                    if (i == 0) {
                        partyName = ValueFormatter.getFormName(flag.getBookId());
                    }
                    if ((flag.getTaxFormNo() == null) || (flag.getTaxFormNo().trim().equals(""))) {
                        pending.add(flag);
                    }
                }
                if (pending.size() > 0) {
                    // The reminder uses the first row's form name even when later rows come from
                    // other books.
                    TaxFormReminderReport ewpb = new TaxFormReminderReport(pending, report, partyName);
                    ewpb.print();
                }
                break;
            }
            case 7: {
                Vector vouchers = new Vector();
                Vector jobwork = new Vector();
                Vector flags = tablePanel.getTable().getSelectedData();
                for (int i = 0; i < flags.size(); i++) {
                    VoucherTracker flg = (VoucherTracker) flags.elementAt(i);
                    if (flg != null) {
                        if (flg.getVoucherKind() != null && flg.getVoucherKind().equals("F")) {
                            jobwork.add(flg.getVoucherId());
                        } else {
                            vouchers.add(flg.getVoucherId());
                        }
                    }
                }
                if (vouchers.size() > 0 || jobwork.size() > 0) {
                    AttribRelRequest request = new AttribRelRequest();
                    // The request carries only the non-jobwork ids, although a non-empty jobwork
                    // list alone is enough to send it.
                    request.setDataList(vouchers);
                    request.setRequestType("SD_QTY");
                    request.setModuleName("FIN");
                    owner.sendRequest(request);
                    tablePanel.getPrintButton().setEnabled(false);
                }
                break;
            }
            case 8: {
                Vector flags = tablePanel.getTable().getSelectedData();
                RegisterReports ewp = new RegisterReports(flags);
                // The title names the report period and then either the agent's name on a new line
                // or All.
                ewp.showAgentRegister("Agent Register Report for the period " + formatter.formatDate(report.getFromDate()) + " to " + formatter.formatDate(report.getToDate()) + " for " + (report.getAgentId() > 0 ? "\n" + owner.getLedger(report.getAgentId()).getName() : "All"));
                break;
            }
            case 9: {
                // A clone is passed so the printer works on its own list, not the table's
                // selection.
                Vector flags = (Vector) tablePanel.getTable().getSelectedData().clone();
                if (flags.size() > 0) {
                    BookWiseDetailReport ewpb = new BookWiseDetailReport(flags, false);
                    ewpb.printReport("Sales Book Wise Detail");
                }
                break;
            }
            case 10: {
                Vector flags = tablePanel.getTable().getSelectedData();
                Vector vouchers = new Vector();
                for (int i = 0; i < flags.size(); i++) {
                    VoucherTracker flag = (VoucherTracker) flags.elementAt(i);
                    vouchers.add(flag.getVoucherId());
                }

                if (vouchers.size() > 0) {
                    SaleReportRequest request = new SaleReportRequest();
                    // Vector.toString renders the ids as text such as [12, 15], and that text
                    // travels in the old name field.
                    request.setOldName(vouchers.toString());
                    request.setReportType("SB_TAX_FORM_REGISTER");
                    request.setDebug(true);
                    owner.sendRequest(request);
                }
                break;
            }
            case 11:
            case 14: {
                String title;
                // A book id of 0 means all books. Otherwise the book's name appears twice in the
                // title.
                if (report.getBookId() != 0L) {
                    LedgerAccount book = owner.getLedger(report.getBookId());
                    title = "Sale Book ( " + book.getName() + " ) for the period : " + formatter.formatDate(report.getFromDate()) + " to " + formatter.formatDate(report.getToDate()) + "- " + book.getName();
                } else {
                    title = "Sale Book ( ALL ) for the period : " + formatter.formatDate(report.getFromDate()) + " to " + formatter.formatDate(report.getToDate());
                }
                PurchaseBookReport ewpb;
                // With rows selected only those rows are printed; mode 14 groups the output.
                if (tablePanel.getTable().getJTable().getSelectedRowCount() > 0) {
                    Vector selected = new Vector();
                    Vector flags = tablePanel.getTable().getSelectedData();
                    for (int i = 0; i < flags.size(); i++) {
                        selected.add((VoucherTracker) flags.elementAt(i));
                    }
                    ewpb = new PurchaseBookReport(selected);
                } else {
                    ewpb = new PurchaseBookReport(tablePanel.getTable().getSelectedData());
                }
                ewpb.setTitle(title);
                if (mode == 14) {
                    ewpb.setLedgerWise(true);
                }
                ewpb.printReport();
                break;
            }
            case 12: {
                Vector flags = tablePanel.getTable().getSelectedData();
                Hashtable consolidatedByParty = new Hashtable();
                Vector<VoucherTracker> consolidated = new Vector<>();
                // one summed row per party
                for (Object item : flags) {
                    // Each row is copied so the summing below does not change the displayed
                    // trackers.
                    VoucherTracker tracker = (VoucherTracker) ClientUtils.cloneObject((Message) item);
                    Long partyId = tracker.getPartyId();
                    // The first tracker seen for a party becomes its total row. Later trackers add
                    // their amount, taxes, adjustment and invoice total into it.
                    if (consolidatedByParty.get(partyId) != null) {
                        VoucherTracker total = (VoucherTracker) consolidatedByParty.get(partyId);
                        total.setAmount(AdcNumberFormatter.getDefault().setAmount(total.getAmount()).add(AdcNumberFormatter.getDefault().setAmount(tracker.getAmount())));
                        total.setTax1(AdcNumberFormatter.getDefault().setAmount(total.getTax1()).add(AdcNumberFormatter.getDefault().setAmount(tracker.getTax1())));
                        total.setTax2(AdcNumberFormatter.getDefault().setAmount(total.getTax2()).add(AdcNumberFormatter.getDefault().setAmount(tracker.getTax2())));
                        total.setAdjustment(AdcNumberFormatter.getDefault().setAmount(total.getAdjustment()).add(AdcNumberFormatter.getDefault().setAmount(tracker.getAdjustment())));
                        // For example, rows of one party with amounts 100 and 250 end as one row
                        // with amount 350. Taxes, adjustment and invoice total are summed the same
                        // way, but discount and quantities are not.
                        total.setInvoiceAmount(AdcNumberFormatter.getDefault().setAmount(total.getInvoiceAmount()).add(AdcNumberFormatter.getDefault().setAmount(tracker.getInvoiceAmount())));
                        consolidatedByParty.put(partyId, total);
                        continue;
                    }
                    // Only the first row of each party gets the display name, because later rows
                    // are folded into it.
                    tracker.setPartyName(formatter.getLedgerDisplayName(tracker.getPartyId(), (String) null));
                    consolidatedByParty.put(partyId, tracker);
                }
                AttribRelRequest request = new AttribRelRequest();
                Enumeration elements = consolidatedByParty.elements();
                while (elements.hasMoreElements()) {
                    consolidated.add((VoucherTracker) elements.nextElement());
                }
                // Hashtable order is unspecified, so the consolidated rows are sorted by sort name
                // before display.
                Collections.sort(consolidated, (first, second) -> formatter.compareNames(first.getSortName(), second.getSortName()));
                request.setDataList(consolidated);
                request.setRequestType("Consolidate_Data");
                // The consolidated list is shown in a new AsuiDialog of type
                // ConsolidatePartyReportClass rather than sent to the server.
                AsuiDialog sheet = new AsuiDialog();
                sheet.setDialogType("ConsolidatePartyReportClass");
                sheet.setResponse(request);
                // The dialog is made visible before it is centred and titled.
                sheet.setVisible(true);
                sheet.setLocation(ClientUtils.centerInScreen(sheet.getSize()));
                sheet.setTitle("Consolidate Report Class");
                break;
            }
            case 13: {
                Vector vouchers = new Vector();
                Vector jobwork = new Vector();
                Vector flags = tablePanel.getTable().getSelectedData();
                for (int i = 0; i < flags.size(); i++) {
                    VoucherTracker flg = (VoucherTracker) flags.elementAt(i);
                    if (flg != null) {
                        if (flg.getVoucherKind() != null && flg.getVoucherKind().equals("F")) {
                            jobwork.add(flg.getVoucherId());
                        } else {
                            vouchers.add(flg.getVoucherId());
                        }
                    }
                }
                if (vouchers.size() > 0 || jobwork.size() > 0) {
                    InvoiceListRequest request = new InvoiceListRequest();
                    request.setVoucherIds(vouchers);
                    request.setJobworkIds(jobwork);
                    // Mode 13 uses the horizontal summary report type with message key
                    // age_item_sum.
                    request.setReportType("SBDSummaryH");
                    request.setMsg_key("age_item_sum");
                    request.setDebug(true);
                    request.setTitle(reportTitle);
                    owner.sendRequest(request);
                    tablePanel.getPrintButton().setEnabled(false);
                }
                break;
            }
            case 15: {
                Vector scrollpane = tablePanel.getTable().getSelectedData();
                InvoiceListRequest request = new InvoiceListRequest();
                request.setTitle(reportTitle);
                // The selected trackers themselves, not their ids, go into the voucher id list.
                request.setVoucherIds(scrollpane);
                request.setReportType("GSR");

                // A cached dialog named GST Register Report is reused when present. Otherwise a
                // new one is created.
                AsuiDialog sheet = (AsuiDialog) (Object) ClientDataCache.getInstance().getDialog("GST Register Report");
                if (sheet == null) {
                    sheet = new AsuiDialog();
                }
                sheet.setDialogType("GST Sale Report");
                sheet.setResponse(request);
                sheet.setTitle(reportTitle);
                sheet.setVisible(true);
                sheet.setLocation(ClientUtils.centerInScreen(sheet.getSize()));
                break;
            }
            case 16: {
                RegisterReports ewp = new RegisterReports(tablePanel.getTable().getSelectedData());
                // The title follows the same period and agent pattern as the agent register in
                // mode 8.
                ewp.showTaxQtyRegister("Tax Qty Register Report for the period " + formatter.formatDate(report.getFromDate()) + " to " + formatter.formatDate(report.getToDate()) + " for " + (report.getAgentId() > 0 ? "\n" + owner.getLedger(report.getAgentId()).getName() : "All"));
                break;
            }
            case 17: {
                Vector vouchers = new Vector();
                Vector jobwork = new Vector();
                Vector flags = tablePanel.getTable().getSelectedData();
                for (int i = 0; i < flags.size(); i++) {
                    VoucherTracker flg = (VoucherTracker) flags.elementAt(i);
                    if (flg != null) {
                        if (flg.getVoucherKind() != null && flg.getVoucherKind().equals("F")) {
                            jobwork.add(flg.getVoucherId());
                        } else {
                            vouchers.add(flg.getVoucherId());
                        }
                    }
                }
                if (vouchers.size() > 0 || jobwork.size() > 0) {
                    InvoiceListRequest request = new InvoiceListRequest();
                    request.setVoucherIds(vouchers);
                    request.setJobworkIds(jobwork);
                    request.setReportType("SBDSummaryV");
                    request.setDebug(true);
                    request.setTitle(reportTitle);
                    owner.sendRequest(request);
                    tablePanel.getPrintButton().setEnabled(false);
                }
                break;
            }
            case 18: {
                Vector vouchers = new Vector();
                Vector flags = tablePanel.getTable().getSelectedData();
                for (int i = 0; i < flags.size(); i++) {
                    VoucherTracker flg = (VoucherTracker) flags.elementAt(i);
                    if (flg != null) {
                        vouchers.add(flg.getVoucherId());
                    }
                }
                // Every selected voucher id goes out under B_Virtual_SD with the report dates and
                // the title as message key. Element 0 is read without a size check, so a row must
                // be selected.
                AttribRelRequest request = new AttribRelRequest();
                request.setFromDate(report.getFromDate());
                request.setToDate(report.getToDate());
                request.setMsg_key(reportTitle);
                request.setDataList(vouchers);
                // The party of the first selected row is used for the whole request.
                request.setPartyId(((VoucherTracker) flags.elementAt(0)).getPartyId());
                request.setPrintRequest(true);
                request.setRequestType("B_Virtual_SD");
                owner.sendRequest(request);
                break;
            }
            case 19:
            case 22: {
                Vector invoices = tablePanel.getTable().getSelectedData();
                // Modes 19 and 22 pass their own mode number to the statement printer.
                SaleStatementPrinter ewpb = new SaleStatementPrinter(invoices, mode);
                ewpb.setTitle(reportTitle);
                ewpb.print();
                break;
            }
            case 20: {
                // keep only the rows without a collection boy
                Vector<VoucherTracker> copy = ClientUtils.cloneVector(rows);
                Vector withoutCollectionBoy = new Vector();
                // Only rows whose collection boy id is exactly 0 survive the filter.
                copy.stream().filter(tracker -> tracker.getCollectionBoyId() == 0L).forEachOrdered(tracker -> withoutCollectionBoy.add(tracker));
                if (rows != null) {
                    // The old Vector is cleared before rows is pointed at the filtered one. The
                    // filter holds until the next refreshRows.
                    rows.clear();
                }
                rows = withoutCollectionBoy;
                tablePanel.getTable().setData(rows);
                break;
            }
            case 24: {
                // A cloned list of the selected rows goes to a dialog of type Sale Detail Nett
                // Report, reused from the cache when one exists.
                Vector selectedRows = ClientUtils.cloneVector(tablePanel.getTable().getSelectedData());
                ItemRateResponse response = new ItemRateResponse();
                response.setDataList(selectedRows);
                // The response carries the cloned rows with report type NETT_WISE_AMT.
                response.setReportType("NETT_WISE_AMT");
                String title = "Sale Detail Nett Report";
                AsuiDialog sheet = (AsuiDialog) (Object) ClientDataCache.getInstance().getDialog(title);
                if (sheet == null) {
                    sheet = new AsuiDialog();
                }
                sheet.setDialogType("Sale Detail Nett Report");
                sheet.setResponse(response);
                sheet.setVisible(true);
                sheet.setLocation(ClientUtils.centerInScreen(sheet.getSize()));
                break;
            }
            case 25: {
                SaleInvoiceTable me = this;
                Vector<VoucherTracker> selectedRows = ClientUtils.cloneVector(tablePanel.getTable().getSelectedData());
                final Vector unAdjustedBillList = new Vector();
                selectedRows.forEach(voucherTracker -> {
                    // For example, invoice 1180 with amount 1000 and taxes 90 and 90 leaves 0 and
                    // is skipped. Invoice 1200 with the same figures leaves 20 and is listed.
                    BigDecimal totalAmt = ValueFormatter.zeroIfNull(voucherTracker.getInvoiceAmount()).subtract(ValueFormatter.zeroIfNull(voucherTracker.getAmount()))
                            .subtract(ValueFormatter.zeroIfNull(voucherTracker.getDiscount()))
                            .subtract(ValueFormatter.zeroIfNull(voucherTracker.getTax1()))
                            .subtract(ValueFormatter.zeroIfNull(voucherTracker.getTax2()));

                    // Only invoices whose rounded leftover after amount, discount and taxes is
                    // non-zero go in the unadjusted list.
                    if (ValueFormatter.zeroIfNull(AdcNumberFormatter.getDefault().setAmount(totalAmt)).doubleValue() != 0.0) {
                        unAdjustedBillList.add(voucherTracker.getVoucherId());
                    }
                });

                Vector adjustedVouchers = new Vector();
                final Vector allLists = new Vector();
                // The server reads index 0 as the unadjusted ids and index 1 as the adjusted ids,
                // which stays empty here.
                allLists.add(0, unAdjustedBillList);
                allLists.add(1, adjustedVouchers);
                AttribRelRequest response = new AttribRelRequest();
                response.setDataList(allLists);
                // Element 0 supplies the party, so this mode needs at least one selected row.
                response.setPartyId(((VoucherTracker) selectedRows.elementAt(0)).getPartyId());
                response.setRequestType("ITEM_DETAIL_ADJUSTMENT");
                response.setMsg_key("SBD_ADJUSTMENT");
                response.setModuleName("FIN");
                // The report title travels in the old name field.
                response.setOldName(me.reportTitle);
                // This request goes through the cache's sendRequest rather than through the owner.
                ClientDataCache.getInstance().sendRequest(response);
                // The selected rows are kept under SBD_ADJUSTMENT so they are available when the
                // response arrives.
                ClientDataCache.getInstance().put("SBD_ADJUSTMENT", selectedRows);
                break;
            }
            case 2:
            case 26: {
                Vector vouchers = new Vector();
                Vector jobwork = new Vector();
                Vector flags = tablePanel.getTable().getSelectedData();
                for (int i = 0; i < flags.size(); i++) {
                    VoucherTracker flg = (VoucherTracker) flags.elementAt(i);
                    if (flg != null) {
                        if (flg.getVoucherKind() != null && flg.getVoucherKind().equals("F")) {
                            jobwork.add(flg.getVoucherId());
                        } else {
                            vouchers.add(flg.getVoucherId());
                        }
                    }
                }
                if (vouchers.size() > 0 || jobwork.size() > 0) {
                    InvoiceListRequest request = new InvoiceListRequest();
                    request.setVoucherIds(vouchers);
                    request.setJobworkIds(jobwork);
                    request.setReportType("SBDSummaryH");
                    request.setDebug(true);
                    // Mode 26 is the same horizontal summary as mode 2, but marked for direct
                    // printing.
                    request.setDirectPrintRequest(mode == 26);
                    request.setTitle(reportTitle);
                    owner.sendRequest(request);
                    tablePanel.getPrintButton().setEnabled(false);
                }
                break;
            }
        }
    }

    @Override
    public void onMessage(Message inboundMessage) {
        // Menus are refreshed for every inbound message, before its type is checked.
        updateMenuVisibility();
        if (inboundMessage instanceof ItemRateResponse) {
            // The response becomes the stored report that refreshTable, setFilterMode and the
            // print modes read later.
            report = (ItemRateResponse) inboundMessage;
            // Report types are trimmed before comparison, so trailing spaces from the response do
            // not change the title.
            if (report.getReportType().trim().equals("SD")
                    || report.getReportType().trim().equals("SDACCEPT")
                    || report.getReportType().trim().equals("SD_WITH_RET")
                    || report.getReportType().trim().equals("AUDIT_GST_INV")) {
                // A non-zero party adds of A/c and the party name. A book id above 0 names that
                // book, and otherwise the title says All books.
                if (report.getPartyId() != 0) {
                    LedgerAccount party = owner.getLedger(report.getPartyId());

                    if (report.getBookId() > 0) {

                        LedgerAccount party1 = owner.getLedger(report.getBookId());
                        reportTitle = "Sale Detail ( " + party1.getName() + " ) for the period : " + ClientDataCache.getInstance().getMenuState().formatDate(report.getFromDate()) + " to " + ClientDataCache.getInstance().getMenuState().formatDate(report.getToDate()) + " of A/c " + party.getName();
                    } else {
                        reportTitle = "Sale Detail ( All books ) for the period : " + ClientDataCache.getInstance().getMenuState().formatDate(report.getFromDate()) + " to " + ClientDataCache.getInstance().getMenuState().formatDate(report.getToDate()) + " of A/c " + party.getName();
                    }

                } else {
                    if (report.getBookId() > 0) {
                        LedgerAccount party = owner.getLedger(report.getBookId());
                        reportTitle = "Sale Detail ( " + party.getName() + "  ) for the period : " + ClientDataCache.getInstance().getMenuState().formatDate(report.getFromDate()) + " to " + ClientDataCache.getInstance().getMenuState().formatDate(report.getToDate());
                    } else {
                        reportTitle = "Sale Detail ( ALL ) for the period : " + ClientDataCache.getInstance().getMenuState().formatDate(report.getFromDate()) + " to " + ClientDataCache.getInstance().getMenuState().formatDate(report.getToDate());
                    }

                    // The With Returns title replaces the one above only in the branch without a
                    // party.
                    if (report.getReportType().trim().equals("SD_WITH_RET")) {
                        reportTitle = "Sale Detail With Returns ( ALL ) for the period : " + ClientDataCache.getInstance().getMenuState().formatDate(report.getFromDate()) + " to " + ClientDataCache.getInstance().getMenuState().formatDate(report.getToDate());
                    }
                }
            }
            // This switch runs after the title block above and overrides the title for these three
            // report types.
            switch (report.getReportType().trim()) {
                case "DASHBOARD_SALE_REPORT":
                    reportTitle = "Pending Invoice Report";
                    break;
                case "SD_BRANCH":
                    reportTitle = "Sale Detail Report " + ClientDataCache.getInstance().getMenuState().formatDate(report.getFromDate()) + " to " + ClientDataCache.getInstance().getMenuState().formatDate(report.getToDate());
                    break;
                case "SD_NO_ADJ":
                    reportTitle = "No Adjustment Report " + ClientDataCache.getInstance().getMenuState().formatDate(report.getFromDate()) + " to " + ClientDataCache.getInstance().getMenuState().formatDate(report.getToDate());
                    break;
            }
            // The rows are rebuilt first, and the table border then shows the new title.
            refreshRows(report.getDataList());
            tablePanel.setBorder(AppContext.createTitledBorder(reportTitle));
        } else if (inboundMessage instanceof DeliveryModeResponse) {
            DeliveryModeResponse message = (DeliveryModeResponse) inboundMessage;
            // Only the client that asked for the change is offered a reprint. Other clients just
            // update the row below.
            if (inboundMessage.isOriginalClient()) {
                int temp = MessageDialogs.confirm((Component) tablePanel, (Object) "Delivery Mode Changed Successfully \n    Do You Want to Print ", "confirm");
                // Only an answer of 0 leads to printing, and any other answer skips it.
                if (temp == 0) {
                    Vector tracker = null;
                    // In multi mode the response supplies the vouchers to print; otherwise the
                    // matching loaded row is printed.
                    if (message.getMode() != null && message.getMode().equals("Multi_DMode")) {

                        if (message.getVouchers() != null) {
                            tracker = message.getVouchers();
                        }
                    } else {
                        // The loaded rows are filtered down to the replying voucher id, which
                        // usually gives a one-row list.
                        tracker = new Vector((Collection) ReflectHelper.filterInstances(rows, VoucherTracker.class).filter(p -> {
                            return p.getVoucherId() == message.getVoucherId();
                        }).collect(Collectors.toList()));
                    }
                    // The trackers go through the same printInvoices logic as Print Bills.
                    printInvoices(tracker);
                }
            }
            // The local row is patched so the table shows the new despatch data without a full
            // reload. Only the first row with the voucher id is updated.
            for (Object row : rows) {
                VoucherTracker treacker1 = (VoucherTracker) row;
                if (treacker1.getVoucherId() == message.getVoucherId()) {
                    // The despatch name comes from the reply's old name field.
                    treacker1.setDespatchModeId(message.getDespatchModeId());
                    treacker1.setDespatchDetail(message.getDespatchDetail());
                    treacker1.setDespatchName(message.getOldName());
                    treacker1.setGrNo(message.getGrNo());
                    // Receiving date, GR date and docket number are applied only for the
                    // single-voucher dialog mode.
                    if (message.getMode() != null && message.getMode().equals("DMode_SINGLE")) {
                        treacker1.setReceivingDate(message.getReceivingDate());
                        treacker1.setGrDate(message.getGrDate());
                        // In single mode the GR number just set is overwritten with the docket
                        // number.
                        treacker1.setGrNo(message.getDocketNo());
                    }

                    // The book's voucher type is looked up by boxed id. The book must be present
                    // in the voucher type map for the bill style check.
                    VoucherEntry voucherType = (VoucherEntry) ClientDataCache.getInstance().getVoucherTypeMap().get(Long.valueOf(treacker1.getBookId()));
                    // Books with bill style 16 get an amount-free reprint after the despatch
                    // change. All other books send the dispatch SMS instead.
                    if (voucherType.getBillStyle() == 16) {
                        PrintRequest request = new PrintRequest();
                        request.setBillType("S");
                        request.setSeries("SI");
                        request.setVoucherId(message.getVoucherId());
                        if (ClientDataCache.getInstance().getCompanyInfo().isDismantleEnabled()) {
                            request.setModuleName("DISMANTLE");
                        }
                        request.setMsg_key("DELIEVERY_MODE_WITHOUT_AMT");
                        // The reprint is sent through the cache, not through the owner.
                        ClientDataCache.getInstance().sendRequest(request);
                    } else {  //Auto Dispatch SMS
                        SmsSender.getInstance().send(treacker1, 82);
                    }
                    break;
                }
            }
            // The view is refreshed even when no loaded row matched.
            tablePanel.getTable().refreshView();

        } else if (inboundMessage instanceof AcceptRequest) {
            AcceptRequest response = (AcceptRequest) inboundMessage;
            if (response.getRequestType().equals("SAccept")) {
                Vector flagids = new Vector();
                // Replies with no ids, or replies that arrive before any rows exist, are ignored.
                if (response.getVoucherIds() != null && rows != null) {
                    Long flagid;
                    if (response.getVoucherIds().size() > 0) {
                        for (int i = 0; i < response.getVoucherIds().size(); i++) {
                            flagid = (Long) response.getVoucherIds().elementAt(i);
                            for (Object row : rows) {
                                VoucherTracker tracker = (VoucherTracker) row;
                                // The boxed id is unboxed here, so this compares values, not
                                // references.
                                if (tracker.getVoucherId() == flagid) {
                                    if (response.getAcceptFlag().equals("T")) {
                                        tracker.setAccepted(true);
                                        // The accept date is taken from the row's financial-year
                                        // start date when the row has one.
                                        if (tracker.getFy_from_date() != null) {
                                            tracker.setAcceptDate(tracker.getFy_from_date());
                                        }
                                        // Only newly accepted vouchers are gathered for the
                                        // acceptance SMS; denials send none.
                                        flagids.add(tracker);
                                    } else if (response.getAcceptFlag().equals("F")) {
                                        // Denial clears the accepted mark and leaves the accept
                                        // date as it was.
                                        tracker.setAccepted(false);
                                    }
                                    break;
                                }
                            }

                        }

                        // The filter check box is unticked once the rows have been updated.
                        tablePanel.getFilterCheckBox().setSelected(false);

                        // Confirmation dialogs and SMS are shown only on the client that sent the
                        // request. Other clients just receive the updated rows.
                        if (response.isOriginalClient()) {
                            MessageDialogs.showInfo(tablePanel, "Data updated successfully");
                            if (flagids.size() > 0) {
                                // The acceptance SMS is sent with type 4 for all newly accepted
                                // rows at once.
                                SmsSender.getInstance().sendAll(flagids, 4);
                            }
                        }
                    }
                }
            } else if (response.getRequestType().equals("SColl")) {
                if (response.getVoucherIds() != null && rows != null) {
                    Long flagid;
                    if (response.getVoucherIds().size() > 0) {
                        for (int i = 0; i < response.getVoucherIds().size(); i++) {
                            flagid = (Long) response.getVoucherIds().elementAt(i);
                            for (Object row : rows) {
                                VoucherTracker tracker = (VoucherTracker) row;
                                // Voucher ids are compared by value after unboxing, as in the
                                // SAccept branch.
                                if (tracker.getVoucherId() == flagid) {
                                    if (tracker != null) {
                                        // The reply's single collection boy id is applied to every
                                        // listed voucher.
                                        tracker.setCollectionBoyId(response.getCollectionBoyId());
                                    }
                                    break;
                                }
                            }

                        }
                        tablePanel.getFilterCheckBox().setSelected(false);
                        // Unlike the SAccept branch, this one refreshes the table view after the
                        // update.
                        tablePanel.getTable().refreshView();
                        if (response.isOriginalClient()) {
                            MessageDialogs.showInfo(tablePanel, "Data updated successfully");
                        }
                    }
                }
            }

        } else if (inboundMessage instanceof PartyModifyResponse) {
            PartyModifyResponse response = (PartyModifyResponse) inboundMessage;
            // Response id 599 reports success and 598 reports failure. The table is not reloaded,
            // so the success message asks the user to refresh.
            if (response.getResponse_id() == 599) {
                if (response.isOriginalClient()) {
                    MessageDialogs.showSuccess(tablePanel, "Invoice party modify successfull. Refresh table.");
                }
            } else if (response.getResponse_id() == 598) {
                if (response.isOriginalClient()) {
                    MessageDialogs.showFailure(tablePanel, "Invoice party modify failed");
                }
            }
        }
    }

    /**
     * No add action is offered for this report.
     */
    @Override
    public void getAddBtnAction() {
    }

    @Override
    public String getToolTipText(int row, int column) {
        // The column is mapped to model index 26, while the row is read from view data, which
        // follows the table's sort order.
        int columnName = tablePanel.getTable().getJTable().convertColumnIndexToModel(column);
        // the description column shows its full text as tooltip
        if (columnName == 26) {
            VoucherTracker tracker = (VoucherTracker) tablePanel.getTable().getViewData().elementAt(row);
            return tracker.getDescription();
        } else {
            return "";
        }
    }

    @Override
    public ComboBoxModel getReportTypeModel() {
        // Outside restaurant mode the list has 27 captions. In restaurant mode it has 20, and its
        // last entry, Restaurant Sale Details, sits at position 19.
        if (!(ClientDataCache.getInstance().getCompanyInfo().isRestaurantMode())) {
            return new DefaultComboBoxModel<>(new String[]{
                "Summary",
                "Groupwise Summary",
                "Print Horizontal Summary",
                "Print Detail",
                "Print",
                "Tax Form Pending Report",
                "Tax Form Reminder",
                "Quantity Summary",
                "Print Agent Register",
                "Book Wise Detail",
                "Tax Form Report",
                "Report Print",
                "Consolidate Party Report",
                "LedgerWise Agent Item Summary",
                "Ledger Wise Detail",
                "GST Sale Report",
                "Tax Qty Register",
                "Print Vertical Summary",
                "Book Wise Statement With Out Discount",
                "Print Amount Quantity Summary",
                "Without Collection Boy",
                "Groupwise ItemWise Statement",
                "Print Qty Packs Summary",
                "Print Detail Contribution",
                "Print Detail With Nett Amt",
                "Group Wise Detail",
                "Print Horizontal Summary with Acknowledgment"});
        } else {
            return new DefaultComboBoxModel<>(new String[]{
                "Summary",
                "Groupwise Summary",
                "Print Horizontal Summary",
                "Print Detail",
                "Print",
                "Tax Form Pending Report",
                "Tax Form Reminder",
                "Quantity Summary",
                "Print Agent Register",
                "Book Wise Detail",
                "Tax Form Report",
                "Report Print",
                "Consolidate Party Report",
                "LedgerWise Agent Item Summary",
                "Ledger Wise Detail",
                "GST Sale Report",
                "Tax Qty Register",
                "Print Vertical Summary",
                "Book Wise Statement With Out Discount",
                "Restaurant Sale Details"});
        }
    }

    @Override
    public void onActivate() {
    }

    @Override
    public void setFilterMode(Boolean filterModeNew) {
        this.filterMode = filterModeNew;
        // This assumes a report has already arrived, because it reloads from the stored report's
        // data list.
        refreshRows(report.getDataList());
    }

    /**
     * Requests sale details with consumption for the distinct saved vouchers in the selection, or
     * shows an error when any row is locked.
     */
    private void updateSaleRateWithRelation() {
        Vector vouchers = new Vector();
        Vector flags = tablePanel.getTable().getSelectedData();
        boolean restricted = false;
        for (Object flag : flags) {
            VoucherTracker voucherTracker = (VoucherTracker) flag;
            if (hasEInvoiceOrEWay(voucherTracker)) {
                restricted = true;
                break;
            }
            // Duplicate ids are dropped through contains, and ids of 0 or less are skipped.
            if (voucherTracker.getVoucherId() > 0L && !vouchers.contains(voucherTracker.getVoucherId())) {
                vouchers.add(voucherTracker.getVoucherId());
            }
        }
        // A locked row found anywhere in the loop stops the request, including for the rows
        // collected before it.
        if (!restricted && vouchers.size() > 0) {
            InvoiceListRequest request = new InvoiceListRequest();
            request.setVoucherIds(vouchers);
            request.setReportType("SBDetailsWithConsumption");
            request.setTitle(reportTitle);
            owner.sendRequest(request);
        }
        if (restricted) {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "You cannot modify");
        }
    }

    /**
     * Prints or cancels the e-invoice of the first selected row. A row without an e-invoice number
     * gets an error.
     */
    private void cancelOrPrintEInvoice(boolean print) {
        if (tablePanel.getTable().getSelectedRow() < 0) {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
            return;
        }
        VoucherTracker voucherTracker = (VoucherTracker) tablePanel.getTable().getSelectedData().elementAt(0);
        if (voucherTracker.getEInvoiceNo() != null && !voucherTracker.getEInvoiceNo().isEmpty()) {
            // Without an IRN reference in old name, the IRN is fetched first and the print or
            // cancel choice travels with that request.
            if (voucherTracker.getOldName() == null) {
                Vector vouchers = new Vector();
                vouchers.add(voucherTracker);
                AttribRelRequest request = new AttribRelRequest();
                request.setRequestType("GET_SALE_IRN");
                request.setDataList(vouchers);
                request.setPrintRequest(print);
                // The voucher id also travels as the link id of the IRN request.
                request.setLinkId(voucherTracker.getVoucherId());
                owner.sendRequest(request);
                return;
            }
            if (print) {
                ServerRequest bill = new ServerRequest();
                bill.setAction("geteinvbill");
                // The e-invoice print asks for a direct print of voucher kind S in module FIN.
                bill.setDirectPrintRequest(true);
                bill.setVoucherId(voucherTracker.getVoucherId());
                bill.setVoucherKind("S");
                // The stored old name is sent as the message key for the e-invoice print.
                bill.setMsg_key(voucherTracker.getOldName());
                bill.setModuleName("FIN");
                owner.sendRequest(bill);
                return;
            }
            // Cancelling goes through the shared cancel controller with action
            // SALE_CANCEL_EINVOICE and the row itself.
            CancelBillController cancelDialog = CancelBillController.getInstance();
            cancelDialog.setAction("SALE_CANCEL_EINVOICE");
            cancelDialog.setVoucher(voucherTracker);
            return;
        }
        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "E-Invoice Not Generated for this invoice ");
    }

    /**
     * Requests an e-invoice, with or without an e-way bill, for the first selected row.
     */
    private void generateEInvoice(boolean withEWay) {
        if (tablePanel.getTable().getSelectedRow() < 0) {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
            return;
        }
        // With e-invoicing disabled the method returns without a message.
        if (!ClientDataCache.getInstance().isEInvoiceEnabled()) {
            return;
        }
        // The mapping limit is confirmed with the user before the e-way setting is checked.
        if (withEWay) {
            int answer = MessageDialogs.confirm((Component) tablePanel,
                    (Object) "First 250 items from Invoice will be mapped in e-Way Bill \n Do you want to continue.",
                    "Einvoice with Eway");
            if (answer != 0) {
                return;
            }
            // Declining the confirmation, or having e-way bills disabled, ends the call before
            // anything is sent.
            if (!ClientDataCache.getInstance().isEWayBillEnabled()) {
                return;
            }
        }
        VoucherTracker voucherTracker = (VoucherTracker) tablePanel.getTable().getSelectedData().elementAt(0);
        // An invoice that already has an e-invoice number is never sent again.
        if (voucherTracker.getEInvoiceNo() != null && !voucherTracker.getEInvoiceNo().isEmpty()) {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "E-Invoice already Generated for this invoice with " + voucherTracker.getEInvoiceNo() + " EInvoice bill number");
            return;
        }
        PrintRequest printRequest = new PrintRequest();
        printRequest.setBillType("S");
        printRequest.setSeries("SI");
        printRequest.setVoucherId(voucherTracker.getVoucherId());
        if (withEWay) {
            // Only the message key tells the two e-invoice requests apart. Both are sale bills in
            // series SI.
            printRequest.setMsg_key("GENERATE_EINVOICE_BILL_WITH_EWAY");
        } else {
            printRequest.setMsg_key("GENERATE_EINVOICE_BILL");
        }
        owner.sendRequest(printRequest);
    }

    /**
     * Hands the selected vouchers that fall in the current year and carry no flag to the master
     * form controller under UPDATE_SALE_RATE.
     */
    private void updateSaleRate() {
        if (tablePanel.getTable().getSelectedRow() < 0) {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
            return;
        }
        Vector flags = tablePanel.getTable().getSelectedData();
        boolean restricted = false;
        Vector vouchers = new Vector();
        for (int i = 0; i < flags.size(); i++) {
            VoucherTracker flag = (VoucherTracker) flags.elementAt(i);
            // A locked row ends the loop, and the check after the loop reports the error.
            if (hasEInvoiceOrEWay(flag)) {
                restricted = true;
                break;
            }
            if (ClientUtils.toDateOnly(flag.getInvoiceDate()).compareTo(ClientDataCache.getInstance().getFinancialYear().getStartDate()) >= 0
                    && ClientUtils.toDateOnly(flag.getInvoiceDate()).compareTo(AppHelper.toSqlDate(ClientDataCache.getInstance().getFinancialYear().getEndDate())) <= 0) {
                // Rows with a flag id above 0 are skipped, so the controller can receive an empty
                // list.
                if (flag.getFlag_id() <= 0) {
                    vouchers.add(flag.getVoucherId());
                }
            } else {
                MessageDialogs.showError(tablePanel, "Please select entries betweeen Current Financial Year.");
                return;
            }
        }
        if (restricted) {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "You cannot modify");
            return;
        }
        MasterFormController controller = MasterFormController.getInstance();
        controller.setAction("UPDATE_SALE_RATE");
        controller.setVoucherIds(vouchers);
    }

    /**
     * Sends every selected voucher id to the server as an EXPORT_SALE request in module FIN.
     */
    private void exportToExcel() {
        if (tablePanel.getTable().getSelectedRow() < 0) {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
            return;
        }
        Vector vouchers = new Vector();
        Vector flags = tablePanel.getTable().getSelectedData();
        for (int i = 0; i < flags.size(); i++) {
            vouchers.add(((VoucherTracker) flags.elementAt(i)).getVoucherId());
        }
        if (!vouchers.isEmpty()) {
            AttribRelRequest request = new AttribRelRequest();
            request.setDataList(vouchers);
            request.setModuleName("FIN");
            request.setRequestType("EXPORT_SALE");
            owner.sendRequest(request);
        }
    }

    /**
     * Builds one BookChangeEntry per selected row, holding the book, the invoice date in
     * milliseconds and the voucher id, then opens the modify dialog with action ModifyBook.
     */
    private void modifyBook() {
        if (tablePanel.getTable().getSelectedRow() >= 0) {

            Vector flagids = new Vector();
            Vector flags = tablePanel.getTable().getSelectedData();

            // Rows are sorted with the voucher date comparator before the book-change list is
            // built. Any row with no kind, a closed date or id 0 aborts the whole dialog.
            Collections.sort(flags, new VoucherDateComparator(this));
            for (int i = 0; i < flags.size(); i++) {

                VoucherTracker flg = (VoucherTracker) flags.elementAt(i);
                BookChangeEntry flg1 = new BookChangeEntry();
                flg1.setBookId(flg.getBookId());
                if (flg.getVoucherKind() == null) {
                    return;
                }
                if (!formatter.isOpenDate(flg.getInvoiceDate())) {
                    return;
                }
                // The invoice date is passed as milliseconds since the epoch.
                flg1.setDateMillis(flg.getInvoiceDate().getTime());

                if (flg.getVoucherId() == 0) {
                    return;
                }
                flg1.setVoucherId(flg.getVoucherId());
                flagids.add(flg1);
            }
            VoucherModifyDialog dialog = owner.getHandler().getModifyDialog(true);
            dialog.setAction("ModifyBook");
            dialog.setVoucherIds(flagids);
            dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
            dialog.setVisible(true);
        } else {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
        }
    }

    /**
     * Sends all selected ids as SConsTrack, with the report title in the old name field.
     */
    private void showConsumptionPrice() {
        if (tablePanel.getTable().getSelectedRow() >= 0) {
            Vector vouchers = new Vector();
            Vector flags = tablePanel.getTable().getSelectedData();
            for (int i = 0; i < flags.size(); i++) {
                VoucherTracker flag = (VoucherTracker) flags.elementAt(i);
                vouchers.add(flag.getVoucherId());
            }
            if (!vouchers.isEmpty()) {
                AttribRelRequest association = new AttribRelRequest();
                association.setRequestType("SConsTrack");
                association.setOldName(reportTitle);
                association.setDataList(vouchers);
                owner.sendRequest(association);
            }
        } else {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
        }
    }

    /**
     * Deletes the selection without reversing stock. Unlike deleteVoucher, the admin check comes
     * before the confirmation.
     */
    private void deleteWithoutInventory() {
        if (ClientDataCache.getInstance().getAccessLevel().trim().equals("A")) {
            int temp = MessageDialogs.confirm((Component) ClientDataCache.getInstance().getFrame(),
                    (Object) "This will delete the voucher without reversing stocks. \n Do you want to delete ? ",
                    "Information");

            // Any answer other than 1 or -1 proceeds, as in deleteVoucher.
            if (temp != 1 && temp != -1) {
                Vector multiFlagRequests = new Vector();
                Vector flags = tablePanel.getTable().getSelectedData();
                for (int i = 0; i < flags.size(); i++) {
                    VoucherTracker flag = (VoucherTracker) flags.elementAt(i);
                    // A row that fails the delete permission, falls on a closed date or has no
                    // date or id stops the whole batch.
                    if (!EditPermissions.canDelete(flag)) {
                        return;
                    }
                    if (!formatter.isOpenDate(flag.getInvoiceDate())) {
                        return;
                    }
                    MultiFlagRequest request = new MultiFlagRequest();
                    if (flag.getInvoiceDate() == null) {
                        return;
                    }
                    // The operation id is chosen by voucher kind, and unknown kinds fall back to
                    // 426.
                    if (flag.getVoucherKind().trim().equals("F")) {
                        request.setOperationId(423L);
                        request.setModuleName("JW");
                    } else if (flag.getVoucherKind().trim().equals("O")) {
                        request.setOperationId(422L);
                        request.setModuleName("JW");
                    } else if (flag.getVoucherKind().trim().equals("S")) {
                        request.setOperationId(1028L);
                    } else if (flag.getVoucherKind().trim().equals("I")) {
                        request.setOperationId(934L);
                    } else if (flag.getVoucherKind().trim().equals("B")) {
                        request.setOperationId(790L);
                    } else if (flag.getVoucherKind().trim().equals("H")) {
                        request.setOperationId(427L);
                    } else {
                        // For example, kind O maps to 422 in module JW, S maps to 1028 and H maps
                        // to 427.
                        request.setOperationId(426L);
                    }

                    if (flag.getVoucherId() == 0) {
                        return;
                    }
                    request.setVoucherId(flag.getVoucherId());
                    request.setDeletionRequest(true);
                    multiFlagRequests.add(request);
                }
                // The per-row requests are wrapped in operation 450 with the affected-voucher
                // text, the same wrapper deleteVoucher builds.
                MultiFlagRequest request = new MultiFlagRequest();
                request.setOperationId(450L);
                request.setRequests(multiFlagRequests);
                request.setOldName(buildAffectedVouchersText(multiFlagRequests));
                request.setDeletionRequest(true);
                owner.sendRequest(request);
            }
        } else {
            MessageDialogs.showError(tablePanel, "Deletion action not available for this user.");
        }
    }

    @Override
    public Color getCellColor(int row, int column) {
        // The row is read from view data, so the colour follows the sorted order on screen.
        VoucherTracker rep = (VoucherTracker) tablePanel.getTable().getViewData().elementAt(row);
        // The view column is mapped to the model index so colours follow their column after
        // reordering.
        int modelColumn = tablePanel.getTable().getJTable().convertColumnIndexToModel(column);

        if (modelColumn == 2 && rep.getReceivingDate() != null) {
            // The invoice number is warned when the receiving date is earlier than the invoice
            // date.
            if (rep.getReceivingDate().compareTo(rep.getInvoiceDate()) == -1) {
                ClientUtils.getInstance();
                return ColorPalette.getInstance().getWarningColor();
            }
        }

        // A DMS sync id above 0 paints the challan number column yellow.
        if (modelColumn == 13 && rep.getDmsSyncId() > 0) {
            ClientUtils.getInstance();
            ColorPalette.getInstance();
            return Color.YELLOW;
        }
        // An attached collection boy highlights the name column.
        if (modelColumn == 10 && rep.getCollectionBoyId() > 0) {
            ClientUtils.getInstance();
            return ColorPalette.getInstance().getHighlightColor();
        }

        // All other cells stay white.
        return Color.white;
    }

    @Override
    public Vector getToolTipForColor() {
        // The three legend entries name columns 2, 13 and 10 with the same colours getCellColor
        // returns, so the two methods must change together.
        Vector toolTips = new Vector();
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        toolTips.add(new ColorLegendEntry(2, ClientUtils.toHex(ColorPalette.getInstance().getWarningColor()), "Receving Date is less then Invoice Date"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        toolTips.add(new ColorLegendEntry(13, ClientUtils.toHex(Color.YELLOW), "Invoice Data Synced With DMS"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        toolTips.add(new ColorLegendEntry(10, ClientUtils.toHex(ColorPalette.getInstance().getHighlightColor()), "Collection Boy Attached"));

        return toolTips;
    }

    @Override
    public void performAction(FlagRequest flagRequest) {
        // Sets the chosen flag on every selected voucher through one FlagRequest2. A null flag
        // request does nothing.
        if (tablePanel.getTable().getSelectedRow() >= 0) {
            if (flagRequest != null) {
                Vector vouchers = new Vector();
                Vector flags = tablePanel.getTable().getSelectedData();
                FlagRequest2 flags2 = new FlagRequest2();
                // The flag id and name come from the chosen flag request, and the ids of every
                // selected voucher are sent with them.
                flags2.setFlag_id(flagRequest.getFlagId());
                // Flag type 9 is used for both setting and removing a flag on sale vouchers.
                flags2.setFlagType(9);
                for (int i = 0; i < flags.size(); i++) {
                    VoucherTracker flag = (VoucherTracker) flags.elementAt(i);
                    vouchers.add(flag.getVoucherId());
                }
                flags2.setVoucherIds(vouchers);
                flags2.setFlagName(flagRequest.getFlagName());
                flags2.setModuleName("FIN");
                owner.sendRequest(flags2);
            }
        } else {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
        }
    }

    @Override
    public void removeFlag() {
        // Removes flags from every selected voucher with a deletion request of flag type 9. No
        // flag id or name is set here.
        if (tablePanel.getTable().getSelectedRow() >= 0) {
            Vector vouchers = new Vector();
            Vector flags = tablePanel.getTable().getSelectedData();
            FlagRequest2 flags2 = new FlagRequest2();
            flags2.setFlagType(9);
            for (int i = 0; i < flags.size(); i++) {
                VoucherTracker flag = (VoucherTracker) flags.elementAt(i);
                vouchers.add(flag.getVoucherId());
            }
            flags2.setVoucherIds(vouchers);
            flags2.setModuleName("FIN");
            flags2.setDeletionRequest(true);
            owner.sendRequest(flags2);
        } else {
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
        }
    }

    /**
     * Opens the bulk Screen_Notes dialog for all selected ids. With no selection it shows an error
     * rather than an info message.
     */
    private void modifyScreenNotes() {
        if (tablePanel.getTable().getSelectedRow() < 0) {
            MessageDialogs.showError(tablePanel, "Please select a row first");
            return;
        }
        Vector flags = tablePanel.getTable().getSelectedData();
        Vector vfalgs = new Vector();

        for (int i = 0; i < flags.size(); i++) {
            vfalgs.add(((VoucherTracker) flags.elementAt(i)).getVoucherId());
        }

        if (!vfalgs.isEmpty()) {
            // The dialog is set up with Screen_Notes before the ids are passed.
            BulkModifyController bmc = BulkModifyController.getInstance();
            bmc.setupDialog("Screen_Notes");
            bmc.setSelectedItems(vfalgs);
        }

    }

}
