/*
 * Runs one Swing report table of companies. It acts as the table's data model, its cell color
 * source and its flag handler, and turns popup menu commands into server requests or dialogs.
 * refreshTable sends a request through the message handler and disables the refresh button.
 * onMessage stores any RequestMessage reply and calls loadRows, which sets due amounts, records
 * coordinates, filters rows and hands the shared rows vector to the table. getValueAt,
 * getCellColor and the popup actions then read that vector or the table's current selection; some
 * actions use only the first selected company and others use every selected one. printReport
 * filters the selection into one of six due reports.
 */
package com.app.coordinator;

import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.RowActionDialog;
import com.as.client.asui.common.CompanyFeaturesDialog;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.PackageRegistry;
import com.as.client.asui.common.CompanyDetailsDialog;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ColorLegend;
import com.as.common.messages.CompanyFlagMessage;
import com.as.common.messages.ContactUpdateMessage;
import com.as.common.messages.EventMessage;
import com.as.common.messages.FlagMessage;
import com.as.common.messages.InfoRequest;
import com.as.common.messages.RequestMessage;
import com.as.common.utils.AppHelper;
import com.as.coordinatorReports.DueCompanyReport;
import com.as.interfaces.CellColorProvider;
import com.as.interfaces.FlagActionHandler;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.AddressLinkRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;

public final class CompanyCoordinator implements ReportTableModel, CellColorProvider, FlagActionHandler {

    /**
     * Carries every request this class sends. loadRows also writes company coordinates into its
     * getLocations() map, keyed by company id widened to long.
     */
    private final CoordinatorMessageHandler sender;
    private final AsuiReportPanelTopComponent view;
    /**
     * Holds the last RequestMessage received by onMessage. loadRows rebuilds the table from it, so
     * toggling the filter check box re-filters this same reply without a new request. It is null
     * until the first reply arrives, and loadRows treats that as an empty result.
     */
    private RequestMessage response;
    /**
     * This is the vector loadRows hands to the table. It is created once and then cleared and
     * refilled, so the table keeps the same instance. It stays null until loadRows first runs, and
     * getValueAt and openGroupPaymentDialog read it without a null check.
     */
    private Vector rows;
    /**
     * Taken from the client cache's menu state. loadRows uses it for amount conversion and
     * tableMouseClickedAction uses it to open map locations.
     */
    private final ValueFormatter formatter;
    private String reportTitle;
    /**
     * Handles the popup commands registered in the constructor. Only JMenuItem events with a
     * non-null command are handled, and a command that matches no branch does nothing. Branches
     * that need a selection check getSelectedRow() first and show a message when it is below zero.
     */
    private final ActionListener actionListener = e -> {

        if (e.getSource() instanceof JMenuItem
                && e.getActionCommand() != null) {
            CompanyCoordinator appCoordinator;
            if (e.getActionCommand().trim().equalsIgnoreCase("Enter Provisional")) {
                appCoordinator = CompanyCoordinator.this;
                Vector selectedRow;
                if (appCoordinator.view.getTable().getSelectedRow() < 0) {
                    MessageDialogs.showMessage(appCoordinator.view, "Please select atleast a row.");
                } else {
                    // Every selected row is checked before the dialog opens. The first blocked row
                    // returns from the listener, so no company in the selection gets a provisional
                    // entry.
                    selectedRow = appCoordinator.view.getTable().getSelectedItems();
                    for (Iterator iterator = selectedRow.iterator(); iterator.hasNext();) {
                        // Example for a user without full access: a balance of 3500 on a company
                        // created four months ago is blocked. So is any balance when the due date
                        // and valid-upto date are three months apart. A balance of exactly 3000
                        // passes the first test because the comparison is strictly greater.
                        CompanyInfo account = (CompanyInfo) iterator.next();
                        // Provisional entry is blocked for large old balances or overdue companies
                        if (!ClientUtils.hasFullAccess() && ((account.getBalance().doubleValue() > 3000.0
                                && AppHelper.monthsBetween(account.getCreatedDate(), new Date()) > 2)
                                || AppHelper.monthsBetween(account.getDueDate(), account.getValidUpto()) > 2)) {
                            // The total shown is MMC plus old balance, the same sum the Total Due
                            // column shows. The months figure runs from the due date to today.
                            MessageDialogs.showMessage(appCoordinator.view, "Previous balance " + account.getBalance() + "\n Total balance " + (AdcNumberFormatter.getDefault().setAmount(account.getMmc())).add(AdcNumberFormatter.getDefault().setAmount(account.getOldBalance())) + "\n Due Date crossed  " + AppHelper.monthsBetween(account.getDueDate(), new Date()) + " months \n Provisional option not available");
                            return;
                        }
                    }
                    // This is the shared controller instance. It is configured for provisional
                    // entry first and then receives the selected CompanyInfo rows themselves, not
                    // their ids.
                    ModifyValueDialogController controller = ModifyValueDialogController.getInstance();
                    controller.configure("Enter_Provisional");
                    controller.setSelection(selectedRow);
                }
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Enter Payment")) {
                appCoordinator = CompanyCoordinator.this;
                // With no row selected the user is asked to select one and nothing is sent.
                if (appCoordinator.view.getTable().getSelectedRow() < 0) {
                    MessageDialogs.showMessage(appCoordinator.view, "Please select a row.");
                    return;
                }
                // Only the first selected company is used, even when several rows are selected.
                CompanyInfo row = ((CompanyInfo) appCoordinator.view.getTable().getSelectedItems().elementAt(0));
                RequestMessage message = new RequestMessage();
                message.setCompanyId(row.getCompanyId());
                message.setRequestType("GET_PENDING_PAYMENT");
                message.setModuleName("CORD");
                appCoordinator.sender.sendMessage(message);

                // The same row is cached under PENDING_PAYMENT as a one-element vector after the
                // request has gone out.
                Vector pendingRow = new Vector<>();
                pendingRow.add(row);
                ClientDataCache.getInstance().put("PENDING_PAYMENT", pendingRow);
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Modify Monthly")) {
                requestMonthlyEntry();
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Add SMS Credit")) {
                addSmsCredit();
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Add Mobile Credit")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() >= 0) {
                    Vector<CompanyInfo> rows = appCoordinator.view.getTable().getSelectedItems();
                    // Unlike Enter Provisional, this passes the company ids of all selected rows
                    // rather than the rows themselves.
                    Vector companyIdvector =  rows.stream().map(row -> row.getCompanyId()).collect(Collectors.toCollection(Vector::new));
                    ModifyValueDialogController controller = ModifyValueDialogController.getInstance();
                    controller.configure("MOBILE_CREDIT");
                    controller.setSelection(companyIdvector);
                } else {
                    MessageDialogs.showMessage(appCoordinator.view, "Please select atleast a row.");
                }
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Financial Year")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() >= 0) {
                    // The FY_INFO request names only the first selected company.
                    CompanyInfo row = (CompanyInfo) appCoordinator.view.getTable().getSelectedItems().elementAt(0);
                    RequestMessage message = new RequestMessage();
                    message.setCompanyId(row.getCompanyId());
                    message.setRequestType("FY_INFO");
                    message.setModuleName("CORD");
                    appCoordinator.sender.sendMessage(message);
                } else {
                    MessageDialogs.showMessage(appCoordinator.view, "Please select a row.");
                }
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Allocate Group")) {
                allocateGroup();
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Allocate Account")) {
                allocateAccount();
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Make Taxable")) {
                setTaxable(true);
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Make Non-Taxable")) {
                setTaxable(false);
            }  else if (e.getActionCommand().trim()
                    .equalsIgnoreCase("Modify Module Setting")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() >= 0) {
                    // The company id and the group id of the first selected row are both set on
                    // the shared dialog before it is shown.
                    CompanyInfo row = (CompanyInfo) appCoordinator.view.getTable().getSelectedItems().firstElement();
                    UnregisteredUsersDialog unregusrDialog = UnregisteredUsersDialog.getInstance();
                    unregusrDialog.setCompanyId(row.getCompanyId());
                    unregusrDialog.setGroupId(row.getGroupId());
                    unregusrDialog.showDialog("MODIFY_MODULE_SETTING");
                } else {
                    MessageDialogs.showMessage(appCoordinator.view, "Please select atleast a row.");
                }

            } else if (e.getActionCommand().trim().equalsIgnoreCase("Modify ROL")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() >= 0) {
                    CompanyInfo row = (CompanyInfo) appCoordinator.view.getTable().getSelectedItems().firstElement();
                    // A new features dialog is built on each click and centred on screen before it
                    // is made visible.
                    CompanyFeaturesDialog companyFeatures = new CompanyFeaturesDialog(ClientDataCache.getInstance());
                    companyFeatures.setAction("IMPORT_PARTS_ROL");
                    companyFeatures.setCompanyId(row.getCompanyId());
                    companyFeatures.setLocation(ClientUtils.getCenteredLocation(companyFeatures.getSize()));
                    companyFeatures.setVisible(true);

                } else {
                    MessageDialogs.showMessage(appCoordinator.view, "Please select atleast a row.");
                }

            } else if (e.getActionCommand().trim().equalsIgnoreCase("Modify Pay Number")) {
                updatePayDetails(true);

            } else if (e.getActionCommand().trim().equalsIgnoreCase("Modify Pay Contact")) {
                updatePayDetails(false);

            } else if (e.getActionCommand().trim().equalsIgnoreCase("SOA True")) {
                setSoaOption(true);

            } else if (e.getActionCommand().trim().equalsIgnoreCase("SOA False")) {
                setSoaOption(false);
            } else if (e.getActionCommand().trim().equalsIgnoreCase("SOA Status")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() >= 0) {
                    CompanyInfo row = (CompanyInfo) appCoordinator.view.getTable().getSelectedItems().elementAt(0);
                    // Two messages go out. The first is an EventMessage asking for the SOA status
                    // of the first selected company. The second is a RequestMessage with its own
                    // type that carries no company id. The no-selection warning here is parented
                    // to the main frame, not to the report view.
                    EventMessage soErpMsg = new EventMessage();
                    soErpMsg.setCompanyId(row.getCompanyId());
                    soErpMsg.setRequestType("SOA_STATUS");
                    soErpMsg.setModuleName("CORD");
                    appCoordinator.sender.sendMessage(soErpMsg);
                    RequestMessage mr = new RequestMessage();
                    mr.setRequestType("SAINT_GOBINS_API_CALL");
                    appCoordinator.sender.sendMessage(mr);
                } else {
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select at least One row");

                }

            } else if (e.getActionCommand().trim().equalsIgnoreCase("Change Sale Panel")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() >= 0) {
                    // Only the company id of the first selected row is set before the
                    // UPDATE_SALE_PANEL dialog is shown.
                    CompanyInfo row = (CompanyInfo) appCoordinator.view.getTable().getSelectedItems().elementAt(0);
                    UnregisteredUsersDialog uregusrDialog = UnregisteredUsersDialog.getInstance();
                    uregusrDialog.setCompanyId(row.getCompanyId());
                    uregusrDialog.showDialog("UPDATE_SALE_PANEL");
                } else {
                    MessageDialogs.showMessage(appCoordinator.view, "Please select a row.");
                }
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Selfi Sync")) {
                appCoordinator = CompanyCoordinator.this;
                int option;
                String messgeKey;
                if (appCoordinator.view.getTable().getSelectedRow() >= 0) {
                    CompanyInfo row = (CompanyInfo) appCoordinator.view.getTable().getSelectedItems().firstElement();
                    // The prompt and the request key follow the row's current flag, so the command
                    // toggles it. A row with Selfi Sync on asks to disable it and sends
                    // SELFI_SYNC_FALSE. Nothing is sent unless the user answers with OK_OPTION,
                    // and no module name is set on this message.
                    if (row.isSelfiSync()) {
                        option = MessageDialogs.showConfirm(appCoordinator.view, "Do you want to Disable Selfi Sync. ", "Confirm..");
                        messgeKey = "SELFI_SYNC_FALSE";
                    } else {
                        option = MessageDialogs.showConfirm(appCoordinator.view, "Do you want to Enable Selfi Sync. ", "Confirm..");
                        messgeKey = "SELFI_SYNC_TRUE";
                    }
                    if (option == JOptionPane.OK_OPTION) {
                        RequestMessage message = new RequestMessage();
                        message.setRequestType(messgeKey);
                        message.setCompanyId(row.getCompanyId());
                        appCoordinator.sender.sendMessage(message);
                    }
                } else {
                    MessageDialogs.showMessage(appCoordinator.view, "Please select atleast a row.");
                }

            } else if (e.getActionCommand().trim().equalsIgnoreCase("Company Attribute")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() >= 0) {
                    // ATTRI_INFO is requested for the first selected company only.
                    CompanyInfo row = (CompanyInfo) appCoordinator.view.getTable().getSelectedItems().elementAt(0);
                    RequestMessage message = new RequestMessage();
                    message.setCompanyId(row.getCompanyId());
                    message.setRequestType("ATTRI_INFO");
                    message.setModuleName("CORD");
                    appCoordinator.sender.sendMessage(message);
                } else {
                    MessageDialogs.showMessage(appCoordinator.view, "Please select a row.");
                }

            } else if (e.getActionCommand().trim().equalsIgnoreCase("Get Payment Details")) {
                requestPaymentDetail();

            } else if (e.getActionCommand().trim().equalsIgnoreCase("Modify Period")) {
                changePeriod();

            } else if (e.getActionCommand().trim().equalsIgnoreCase("Delete Company")) {
                appCoordinator = CompanyCoordinator.this;
                // Deletion is allowed only when the current user's id is 29. Every other user gets
                // Not Authorised before the selection is checked. The requesting user name travels
                // in the old-name field.
                if (ClientDataCache.getInstance().getCurrentUser().getUserId() == 29) {
                    if (appCoordinator.view.getTable().getSelectedRow() >= 0) {
                        CompanyInfo row = (CompanyInfo) appCoordinator.view.getTable().getSelectedItems().elementAt(0);
                        RequestMessage message = new RequestMessage();
                        message.setCompanyId(row.getCompanyId());
                        message.setOldName(ClientDataCache.getInstance().getUserName());
                        message.setRequestType("DELETE_COMPANY");
                        message.setModuleName("CORD");
                        appCoordinator.sender.sendMessage(message);
                    } else {
                        MessageDialogs.showMessage(appCoordinator.view, "Please select a row.");
                    }
                } else {
                    MessageDialogs.showMessage(appCoordinator.view, "Not Authorised.");
                }
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Modify Tag")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() >= 0) {
                    Vector selectedId = new Vector();
                    // Only the first selected company's id is placed in the selection, even when
                    // more rows are selected.
                    CompanyInfo row = (CompanyInfo) appCoordinator.view.getTable().getSelectedItems().elementAt(0);
                    selectedId.add(row.getCompanyId());
                    ModifyValueDialogController controller = ModifyValueDialogController.getInstance();
                    controller.configure("Modify_Tag");
                    controller.setSelection(selectedId);
                } else {
                    MessageDialogs.showMessage(appCoordinator.view, "Please Select a row first.");
                }

            } else if (e.getActionCommand().trim().equalsIgnoreCase("Modify Package")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() >= 0) {
                    // The full CompanyInfo rows, not their ids, go to the dialog. showDialog is
                    // called before setSelection.
                    Vector selectedRow = appCoordinator.view.getTable().getSelectedItems();
                    UnregisteredUsersDialog dialog = UnregisteredUsersDialog.getInstance();
                    dialog.showDialog("UPDATE_PACKAGE");
                    dialog.setSelection(selectedRow);
                } else {
                    MessageDialogs.showMessage(appCoordinator.view, "Please Select a row first.");
                }

            } else if (e.getActionCommand().trim().equalsIgnoreCase("Group Payment Update")) {
                openGroupPaymentDialog();
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Modify Comp Period")) {
                changeCompPeriod();
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Add E Way Credit")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() >= 0) {
                    CompanyInfo row = (CompanyInfo) appCoordinator.view.getTable().getSelectedItems().elementAt(0);
                    Vector selectedId = new Vector();
                    selectedId.add(row.getCompanyId());
                    // The single company id is given as data items before setupDialog. CRM, Sales
                    // Man and Add E Invoice Credit follow the same pattern with their own keys.
                    ConfigDialogController configDialogController = ConfigDialogController.getInstance();
                    configDialogController.setDataItems(selectedId);
                    configDialogController.setupDialog("EWAY_CREDIT");
                } else {
                    MessageDialogs.showMessage(appCoordinator.view, "Please Select a row first.");
                }

            } else if (e.getActionCommand().trim().equalsIgnoreCase("Change Proffesional")) {
                updateProfessional();
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Company Collection")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() >= 0) {
                    Vector userGrp;
                    // When the support executive list is missing or empty in the cache, a
                    // Support_Info request is sent first, but only if a current user is known. The
                    // company request below goes out in the same click without waiting for a
                    // reply.
                    if ((userGrp = ClientDataCache.getInstance().get("Support_Executives")) == null || userGrp.size() == 0) {
                        if (ClientDataCache.getInstance().getCurrentUser() != null) {
                            InfoRequest supRequest = new InfoRequest();
                            supRequest.setRequestType("Support_Info");
                            supRequest.setMsg_key("COMP_COLLECTION");
                            ClientDataCache.getInstance().sendRequest(supRequest);
                        }
                    }
                    // The selected row is only stored in the client cache. The outgoing
                    // GET_ALL_COMPANY request carries no company id.
                    CompanyInfo row = (CompanyInfo) appCoordinator.view.getTable().getSelectedItems().elementAt(0);
                    ClientDataCache.getInstance().put("CompanySelRow", row);
                    EventMessage evntMr = new EventMessage();
                    evntMr.setRequestType("GET_ALL_COMPANY");
                    evntMr.setMsg_key("FOR_COMPANY_COLLECTION");
                    appCoordinator.sender.sendMessage(evntMr);
                } else {
                    MessageDialogs.showMessage(appCoordinator.view, "Please Select a row first.");
                }

            } else if (e.getActionCommand().trim().equalsIgnoreCase("Company In-Active")) {
                setCompanyActive(false);
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Company Active")) {
                setCompanyActive(true);
            } else if (e.getActionCommand().trim().equalsIgnoreCase("CRM")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() >= 0) {
                    CompanyInfo row = (CompanyInfo) appCoordinator.view.getTable().getSelectedItems().elementAt(0);
                    Vector selectedId = new Vector();
                    selectedId.add(row.getCompanyId());
                    ConfigDialogController configDialogController = ConfigDialogController.getInstance();
                    configDialogController.setDataItems(selectedId);
                    configDialogController.setupDialog("CRM_USER");
                } else {
                    MessageDialogs.showMessage(appCoordinator.view, "Please Select a row first.");
                }

            } else if (e.getActionCommand().trim().equalsIgnoreCase("Sales Man")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() >= 0) {
                    CompanyInfo row = (CompanyInfo) appCoordinator.view.getTable().getSelectedItems().elementAt(0);
                    Vector selectedId = new Vector();
                    selectedId.add(row.getCompanyId());
                    ConfigDialogController configDialogController = ConfigDialogController.getInstance();
                    configDialogController.setDataItems(selectedId);
                    configDialogController.setupDialog("SALES_MAN");

                } else {
                    MessageDialogs.showMessage(appCoordinator.view, "Please Select a row first.");
                }

            } else if (e.getActionCommand().trim().equalsIgnoreCase("Modify Location")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() >= 0) {
                    // Every selected row goes to the config dialog as data items, and the dialog
                    // opens only when the table returns at least one item.
                    Vector selectedrow = appCoordinator.view.getTable().getSelectedItems();
                    if (selectedrow.size() > 0) {
                        ConfigDialogController configDialogController = ConfigDialogController.getInstance();
                        configDialogController.setDataItems(selectedrow);
                        configDialogController.setupDialog("Modify_Comp_Location");
                    }
                } else {
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select at least One row");
                }

            } else if (e.getActionCommand().trim().equalsIgnoreCase("Service Call Record")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() >= 0) {
                    CompanyInfo row = (CompanyInfo) appCoordinator.view.getTable().getSelectedItems().elementAt(0);
                    // Asks for every service ticket of the first selected company from its
                    // creation date to today, with staff id -1. requestCallDetail uses the
                    // client's current date range instead.
                    EventMessage evntMsg = new EventMessage();
                    evntMsg.setCompanyId(row.getCompanyId());
                    evntMsg.setStaffId(-1);
                    evntMsg.setFromDate(row.getCreatedDate());
                    evntMsg.setToDate(ValueFormatter.toSqlDate(new Date()));
                    evntMsg.setRequestType("GET_SERVICE_TICKET_ALL_COMP");
                    evntMsg.setModuleName("CRM");
                    appCoordinator.sender.sendMessage(evntMsg);
                } else {
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select at least One row");

                }
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Add E Invoice Credit")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() >= 0) {
                    CompanyInfo row = (CompanyInfo) appCoordinator.view.getTable().getSelectedItems().elementAt(0);
                    Vector selectedId = new Vector();
                    selectedId.add(row.getCompanyId());
                    ConfigDialogController configDialogController = ConfigDialogController.getInstance();
                    configDialogController.setDataItems(selectedId);
                    configDialogController.setupDialog("EINVOICE_CREDIT");
                } else {
                    MessageDialogs.showMessage(appCoordinator.view, "Please Select a row first.");
                }

            } else if (e.getActionCommand().trim().equalsIgnoreCase("Payment Call Detail")) {
                // Payment calls pass false, which selects the payment request type and ticket type
                // 1.
                requestCallDetail(false);
                return;
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Service Call Detail")) {
                requestCallDetail(true);
                return;
            } else if (e.getActionCommand().trim().equalsIgnoreCase("Provisional Detail")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() < 0) {
                    MessageDialogs.showMessage(appCoordinator.view, "Please select a row.");
                    return;
                }
                CompanyInfo row = (CompanyInfo) appCoordinator.view.getTable().getSelectedItems().elementAt(0);
                // Unlike the other requests, the company id goes in the generic id field rather
                // than the company id field.
                RequestMessage message = new RequestMessage();
                message.setRequestType("PROV_INV_INFO");
                message.setModuleName("CORD");
                message.setId(row.getCompanyId());
                appCoordinator.sender.sendMessage(message);
            }else if (e.getActionCommand().trim().equalsIgnoreCase("Feedback Detail")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() < 0) {
                    MessageDialogs.showMessage(appCoordinator.view, "Please select a row.");
                    return;
                }
                CompanyInfo row = (CompanyInfo) appCoordinator.view.getTable().getSelectedItems().elementAt(0);
                EventMessage eve = new EventMessage();
                // The date range comes from the client's current from and to dates, converted with
                // ValueFormatter.toDate.
                eve.setFromDate(ValueFormatter.toDate(ClientDataCache.getInstance().getFromDate()));
                eve.setToDate(ValueFormatter.toDate(ClientDataCache.getInstance().getToDate()));
                eve.setCompanyId(row.getCompanyId());
                eve.setRequestType("FEEDBACK_REPORT");
                eve.setModuleName("CRM");
                appCoordinator.sender.sendMessage(eve);
            }else if (e.getActionCommand().equalsIgnoreCase("Allocate Collection")) {
                appCoordinator = CompanyCoordinator.this;
                if (appCoordinator.view.getTable().getSelectedRow() < 0) {
                    MessageDialogs.showMessage(appCoordinator.view, "Please select atleast a row.");
                    return;
                }
                RowActionDialog dayFlagCmpDialog = RowActionDialog.getInstance();
                dayFlagCmpDialog.setSelectedRows(appCoordinator.view.getTable().getSelectedItems());
                dayFlagCmpDialog.open("ALLOCATE_COLLECTION_COMPANY");
                return;
            }

        }

    };

    /**
     * Binds this coordinator to the view table as both its data model and its cell color provider,
     * so the table reads cells through getValueAt and colors through getCellColor. The filter
     * check box is relabelled Remove Verified; while it is selected, loadRows drops rows whose
     * professional value is 2. The popup menu's commands are registered with actionListener under
     * key 369.
     */
    public CompanyCoordinator(CoordinatorMessageHandler sender, AsuiReportPanelTopComponent dataTable) {
        this.sender = sender;
        this.view = dataTable;
        this.formatter = ClientDataCache.getInstance().getMenuState();
        view.getTable().setTableModel(this);
        view.getTable().setCellColorProvider(this);
        reportTitle = "Company Information Report";
        view.getFilterCheckBox().setVisible(true);
        view.getFilterCheckBox().setText("Remove Verified");
        ToolbarRegistry.getInstance().register(369, view.getTable().getPopupMenu(), actionListener);

    }

    /**
     * Builds the report from the current selection, not from all loaded rows. Rows with a monthly
     * charge of 50 or less are never printed, and taxable-only users never see non-taxable rows.
     * Each kept row gets its due months from computeInterval before the type filter runs. Cases 0
     * to 5 follow the order of the six entries in getComboBoxModel. Any other type adds nothing
     * and ends in the No Data message.
     */
    public final void printReport(int type) {
        Vector selectedRows = ClientUtils.copyList(view.getTable().getSelectedItems());
        Vector<CompanyInfo> filteredList = new Vector<>();
        for (Message obj : (Vector<Message>) selectedRows) {
            CompanyInfo row = (CompanyInfo) ClientUtils.copyMessage(obj);
            if (row.getMonthly().doubleValue() > 50) {
                if (ClientDataCache.getInstance().getCurrentUser().isTaxableOnly() && !row.isTaxable()) {
                    continue;
                }
                row.setDueMonths(computeInterval(row));
                switch (type) {
                    // This month's due, taxable: the due date falls before the end of the current
                    // month, and the valid-upto date moved by the grace value is still in the
                    // future. Case 3 applies the same test to non-taxable rows.
                    case 0:
                        if (row.getDueDate().before(AppHelper.getMonthEnd(new Date()))
                                && ClientUtils.addToDate(row.getValidUpto(), row.getGrace(), "M").compareTo(new Date()) > 0
                                && row.isTaxable()) {
                            filteredList.add(row);
                        }
                        break;
                    // Due within 30 days: ValueFormatter.daysBetween from now to the due date is
                    // below 30, the row is still inside valid-upto plus grace, and it is taxable.
                    // Case 4 applies the same test to non-taxable rows.
                    case 1:
                        if (ValueFormatter.daysBetween(new Date(), row.getDueDate()) < 30
                                && ClientUtils.addToDate(row.getValidUpto(), row.getGrace(),"M").compareTo(new Date()) > 0
                                && row.isTaxable()) {
                            filteredList.add(row);
                        }
                        break;
                    // Time barred: valid-upto plus grace is already in the past. There is no tax
                    // test, so taxable and non-taxable rows both qualify.
                    case 2:
                        if (ClientUtils.addToDate(row.getValidUpto(), row.getGrace(),"M").compareTo(new Date()) == -1) {
                            filteredList.add(row);
                        }
                        break;
                    case 3:
                        if (row.getDueDate().before(AppHelper.getMonthEnd(new Date()))
                                && ClientUtils.addToDate(row.getValidUpto(), row.getGrace(),"M").compareTo(new Date()) > 0
                                && !row.isTaxable()) {
                            filteredList.add(row);
                        }
                        break;
                    case 4:
                        if (ValueFormatter.daysBetween(new Date(), row.getDueDate()) < 30
                                && ClientUtils.addToDate(row.getValidUpto(), row.getGrace(),"M").compareTo(new Date()) > 0
                                && !row.isTaxable()) {
                            filteredList.add(row);
                        }
                        break;
                    // No initial payment: the due date still equals the created date. The Started
                    // column's N and the pending color of column 4 use the same test.
                    case 5:
                        if (row.getDueDate().compareTo(row.getCreatedDate()) == 0) {
                            filteredList.add(row);
                        }
                        break;

                }
            }
        }
        if (filteredList.size() > 0) {
            // Sorted by due date, earliest first, before the report is built.
            Collections.sort(filteredList, (o1, o2) -> o1.getDueDate().compareTo(o2.getDueDate()));
            new DueCompanyReport(filteredList);
        } else {
            MessageDialogs.showMessage(view, "No Data to Print.");
        }
    }

    /**
     * Re-filters the last reply with the current check box state; the argument is not read.
     */
    @Override
    public final void onToggle(Boolean object) {
        loadRows();
    }

    public final void onInit() {

    }

    /**
     * Taxable-only users get just the first three reports. This matches printReport, which skips
     * their non-taxable rows.
     */
    @Override
    public final ComboBoxModel getComboBoxModel() {
        if (ClientDataCache.getInstance().getCurrentUser().isTaxableOnly()) {
            return new DefaultComboBoxModel<>(
                    new String[]{"This Month Due Report",
                        "Next 30 Days Report", "Time Barred Companies"});
        }
        return new DefaultComboBoxModel<>(
                new String[]{"This Month Due Report",
                    "Next 30 Days Report", "Time Barred Companies",
                    "This Month Due Report N-Tax",
                    "Next 30 Days Report N-Tax", "No Initial Payment"});
    }

    /**
     * Any RequestMessage replaces the stored reply and rebuilds the rows. Every other message type
     * only re-enables the refresh button that refreshTable disabled.
     */
    @Override
    public final void onMessage(Message message) {
        if (message instanceof RequestMessage) {
            response = (RequestMessage) message;
            loadRows();
        }
        view.getTable().getRefreshButton().setEnabled(true);
    }

    /**
     * The indexes are model columns from getColumnNames: S.No, Monthly, Users, pool, Old bal and
     * Tag.
     */
    public final boolean showTotalForColumn(int column) {
        return column == 0 || column == 7 || column == 26 || column == 27
                || column == 29 || column == 30;
    }

    /**
     * There are forty-one names, in the same order as the classes in getcolumnClass and the cases
     * in getValueAt. Changing one of these lists means changing all three.
     */
    public final String[] getColumnNames() {
        return new String[]{"S.No", "Group_id", "Group C id", "Period", "C Id", "C Name", "Package", "Monthly", "C Date", "Due On", "Valid Upto", "Grace", "Multi", "Taxable", "Proffessional", "C Type", "Selfi Sync", "Pay Max", "Pay Min", "Comp Address", "City", "State", "Phone-1", "Phone-2", "Pay Phone", "Pay Contact", "Users", "pool", "MMC", "Old bal", "Tag", "Total Due", "Balance", "Location", "Sales Man", "CRM", "Payment Call", "Next Call", "Started", "Ledger", "Coordinates"};
    }

    public final boolean isCellEditable(int row, int column) {
        return false;

    }

    /**
     * Compact view reports 27 of the 41 columns.
     */
    public final int getVisibleColumnCount() {
        if (ClientUtils.isCompactView()) {
            return 27;
        } else {
            return 41;
        }

    }

    /**
     * Index c must be from 0 to 40; any other value throws ArrayIndexOutOfBoundsException. Column
     * 0 reports the SerialNumberCellRenderer class rather than a value type.
     */
    public final Class getcolumnClass(int c) {
        return new Class[]{SerialNumberCellRenderer.class,
            Long.class, Long.class, Integer.class, Long.class, String.class,
            Integer.class, BigDecimal.class, Date.class, Date.class, Date.class,
            Integer.class, Boolean.class, Boolean.class, Integer.class,
            Integer.class, Boolean.class, Integer.class,
            Integer.class, String.class, String.class, String.class,
            String.class, String.class, String.class, String.class,
            Integer.class, String.class, BigDecimal.class,
            BigDecimal.class, String.class,
            BigDecimal.class, BigDecimal.class,
            String.class, Integer.class, Integer.class,
            Date.class, Date.class, String.class, String.class,
            String.class
        }[c];
    }

    public final void setValueAt(Object o, int row, int column) {
    }

    /**
     * Rows outside the loaded vector return an empty string instead of throwing. The rows vector
     * itself must already exist, which needs a prior loadRows.
     */
    public final Object getValueAt(int row, int column) {
        if (row < 0 || row >= rows.size()) {
            return "";
        }
        CompanyInfo act = (CompanyInfo) rows.elementAt(row);
        switch (column) {
            case 0:
                // One-based serial number, taken from the row index passed in.
                return row + 1;
            case 1:
                return act.getGroupId();
            case 2:
                return act.getGroupCompanyId();
            case 3:
                return act.getPeriod();
            case 4:
                return act.getCompanyId();
            case 5:
                return act.getCompanyName();
            case 6:
                // The getInstance result is discarded; the package code comes from the static
                // lookup by package id.
                PackageRegistry.getInstance();
                return PackageRegistry.getPackageCode(act.getPackageId());
            case 7:
                return act.getMonthly();
            case 8:
                return act.getCreatedDate();
            case 9:
                return act.getDueDate();
            case 10:
                return act.getValidUpto();
            case 11:
                return act.getGrace();
            case 12:
                return act.isMulti();
            case 13:
                return act.isTaxable();
            case 14:
                return act.getProfessional();
            case 15:
                return act.getCompanyType();
            case 16:
                return act.isSelfiSync();
            case 17:
                return act.getPayMax();
            case 18:
                return act.getPayMin();
            case 19:
                return act.getAddress();
            case 20:
                return act.getCity();
            case 21:
                // The state name comes from the cached branch for the company's head office id. An
                // id of 0 or less shows blank.
                if (act.getHo_id() > 0) {
                    return ClientDataCache.getInstance().getBranch(act.getHo_id())
                            .getStateName();
                }
                return "";
            case 22:
                // Columns 22 to 25 read contact slots 0 to 3, and a null slot shows blank. The
                // contacts vector must hold at least four entries, or elementAt throws.
                if (act.getContacts().elementAt(0) != null) {
                    return act.getContacts().elementAt(0).toString();
                }
                return "";
            case 23:
                if (act.getContacts().elementAt(1) != null) {
                    return act.getContacts().elementAt(1).toString();
                }
                return "";
            case 24:
                if (act.getContacts().elementAt(2) != null) {
                    return act.getContacts().elementAt(2).toString();
                }
                return "";
            case 25:
                if (act.getContacts().elementAt(3) != null) {
                    return act.getContacts().elementAt(3).toString();
                }
                return "";
            case 26:
                return act.getUsers();
            case 27:
                return act.getPool();
            case 28:
                return AdcNumberFormatter.getDefault().setAmount(act.getMmc());
            case 29:
                return AdcNumberFormatter.getDefault().setAmount(act.getOldBalance());
            case 30:
                return act.getTag();
            case 31:
                // Total Due is the formatted MMC plus the formatted old balance. Example: MMC 1200
                // and old balance 800 give 2000.
                return (AdcNumberFormatter.getDefault().setAmount(act.getMmc()))
                        .add(AdcNumberFormatter.getDefault().setAmount(act.getOldBalance()));
            case 32:
                return AdcNumberFormatter.getDefault().setAmount(act.getBalance());
            case 33:
                // The text comes from ValueFormatter.latLngText. tableMouseClickedAction opens
                // this column only when that text is non-null.
                return ValueFormatter.latLngText(act.getLatitude(), act.getLongitude());
            case 34:
                return act.getSalesMan();
            case 35:
                return act.getCrm();
            case 36:
                return act.getFy_from_date();
            case 37:
                return act.getNextCall();
            case 38:
                // Started is N when the due date equals the created date, the no-initial-payment
                // case, and Y otherwise.
                if (act.getDueDate().compareTo(act.getCreatedDate()) == 0) {
                    return "N";
                }
                return "Y";
            case 39:
                return act.getOldName();
            case 40:
                // Both coordinates must be positive, the same test loadRows applies before
                // recording a location. A zero or negative value gives blank.
                if (act.getLatitude() > 0 && act.getLongitude() > 0) {
                    return act.getLatitude() + "," + act.getLongitude();
                }
                return "";
            default:
                return "";
        }
    }

    /**
     * Needs a selected row. A single left click on the model column 33 or the model column 40
     * opens the location. A double left click asks for payment details.
     */
    public final void tableMouseClickedAction(MouseEvent evt) {
        if (view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showWarning(view, "Please select a row.");
            return;
        }
        // The selection check comes before the click type is known, so the warning also shows for
        // clicks that would otherwise do nothing.
        CompanyInfo row = (CompanyInfo) view.getTable().getSelectedItems().firstElement();
        if (evt.getClickCount() == 1 && evt.getButton() == MouseEvent.BUTTON1) {
            // getSelectedColumn() > 0 skips view column 0. The view column is converted to its
            // model index, so reordered columns still match 33 and 40.
            if ((view.getTable().getJTable().getSelectedColumn() > 0) && (view.getTable().getJTable().convertColumnIndexToModel(view.getTable().getJTable().getSelectedColumn()) == 33) && ValueFormatter.latLngText(row.getLatitude(), row.getLongitude()) != null) {
                formatter.showLocation(row.getLatitude(), row.getLongitude());
                return;

            } else if ((view.getTable().getJTable().getSelectedColumn() > 0) && (view.getTable().getJTable().convertColumnIndexToModel(view.getTable().getJTable().getSelectedColumn()) == 40) && row.getLatitude() > 0 && row.getLongitude() > 0) {
                formatter.openMapLocation(row.getLatitude(), row.getLongitude());
                return;
            }
        } else if (evt.getClickCount() == 2 && evt.getButton() == MouseEvent.BUTTON1) {
            requestPaymentDetail();

            return;
        }
    }

    // Months since the due date, rounded up to a whole number of billing periods.
    private static int computeInterval(CompanyInfo row) {
        // Example with period 3: 7 months gives 7 - 1 + 3 = 9, and 6 months gives exactly 6. If
        // monthsBetween returns -2, Java's remainder is -2, module is not positive, and the result
        // is 0. The period must not be zero, or the remainder throws ArithmeticException.
        int interval;
        int days = AppHelper.monthsBetween(row.getDueDate(), new Date());
        int module = days % row.getPeriod();
        interval = days - (days % row.getPeriod()) + (module > 0 ? row.getPeriod() : 0);
        return interval;

    }

    /**
     * Renderer indexes are model columns. The AmountCellRenderer columns get their colors from
     * getCellColor.
     */
    public final void setTableAttributes() {
        view.getTable().setColumnRenderer(40, new AddressLinkRenderer());
        view.getTable().setColumnRenderer(4, new AmountCellRenderer(this));
        view.getTable().setColumnRenderer(5, new AmountCellRenderer(this));
        view.getTable().setColumnRenderer(7, new AmountCellRenderer());
        view.getTable().setColumnRenderer(8, new DateCellRenderer());
        view.getTable().setColumnRenderer(9, new DateCellRenderer());
        view.getTable().setColumnRenderer(10, new DateCellRenderer());
        view.getTable().setColumnRenderer(17, new AmountCellRenderer(this));
        view.getTable().setColumnRenderer(22, new AmountCellRenderer(this));
        view.getTable().setColumnRenderer(27, new AmountCellRenderer(this));
        view.getTable().setColumnRenderer(33, new AddressLinkRenderer());
    }

    public final void refreshTable() {
        // Id -1 is sent with every refresh. Users at access level C ask for pending companies,
        // which loadRows then limits to a monthly charge above 10. Everyone else asks for group
        // info.
        RequestMessage request = new RequestMessage();
        request.setId(-1);
        if (ClientDataCache.getInstance().getAccessLevel().equals("C")) {
            request.setRequestType("GET_PENDING_COMP");
        } else {
            request.setRequestType("GROUP_INFO");
        }
        request.setModuleName("CORD");
        sender.sendMessage(request);
        // Stays disabled until onMessage re-enables it when any message arrives.
        view.getTable().getRefreshButton().setEnabled(false);

    }

    public final String getReportTitle() {
        return reportTitle;
    }

    public final String getParentName() {
        return getClass().getName();
    }

    /**
     * Opens the company registration form centred and modal, so setVisible returns only after the
     * dialog closes.
     */
    public final void getAddBtnAction() {
        CompanyDetailsDialog dialog = ClientDataCache.getInstance().getDialogFactory()
                .getFolderPanel(true);
        dialog.setLocation(ClientUtils.getCenteredLocation(dialog.getSize()));
        dialog.setModal(true);
        dialog.setTitle("Registration Form : billingsuite.example");
        dialog.setVisible(true);

    }

    /**
     * Rebuilds the table from the last reply. For each company it first sets the due amount and
     * records the coordinates, and only then applies the filters, so filtered-out companies still
     * get both. The Remove Verified check box drops professional value 2, and a GET_PENDING_COMP
     * reply drops monthly charges of 10 or less. The same rows vector is passed to the table at
     * the end, even when it is empty.
     */
    private void loadRows() {
        if (rows == null) {
            rows = new Vector<>();
        } else {
            rows.clear();
        }
        if (response != null && response.getRows() != null && !response.getRows().isEmpty()) {
            Vector grpVector = (Vector) response.getRows();
            for (Iterator iterator = grpVector.iterator(); iterator.hasNext();) {
                CompanyInfo row = (CompanyInfo) iterator.next();
                // Overdue companies owe the monthly charge for every pending period, taxed when taxable
                row.setDueAmount(row.getDueDate().compareTo(new Date()) == -1
                        ? formatter.toAmount(row.getMonthly().doubleValue() * computeInterval(row) * (row.isTaxable() ? 1.18 : 1))
                        : formatter.parseAmount("0"));
                if (row.getLatitude() > 0 && row.getLongitude() > 0) {
                    // The value is lat,lng text, the same format as the Coordinates column.
                    sender.getLocations().put((long) row.getCompanyId(), row.getLatitude() + "," + row.getLongitude());
                }
                if (view.getFilterCheckBox().isSelected() && row.getProfessional() == 2) {
                    continue;
                }
                if (response.getRequestType().equals("GET_PENDING_COMP")) {
                    if (!(row.getMonthly().doubleValue() > 10)) {
                        continue;
                    }
                }
                rows.add(row);
            }
        }
        view.getTable().setItems(rows);
    }

    /**
     * The row index is used directly on the table's items, and the column is converted to its
     * model index first, so colors follow data columns after reordering. Columns without a case,
     * and cases whose tests fail, get white. The ClientUtils.getInstance and
     * ColorPalette.getInstance calls discard their results; the colors come from static getters.
     */
    public final Color getCellColor(int row, int column) {
        CompanyInfo act = (CompanyInfo) view.getTable().getItems().elementAt(row);
        switch (view.getTable().getJTable().convertColumnIndexToModel(column)) {
            case 4:
                if (act.getDueDate().compareTo(act.getCreatedDate()) == 0) {
                    ClientUtils.getInstance();
                    ColorPalette.getInstance();
                    return ColorPalette.getPendingColor();
                }
                break;
            case 5:
                // This applies to the name column once the due date has passed. If valid upto is
                // still ahead the color is yellow. If valid upto has passed but valid upto moved
                // by the grace value through ClientUtils.addToDate has not, the color is alert.
                // Past both, it is inactive.
                if (act.getDueDate().compareTo(new Date()) == -1) {
                    if (act.getValidUpto().compareTo(new Date()) == -1) {
                        if (ClientUtils.addToDate(act.getValidUpto(), act.getGrace(), "M").compareTo(new Date()) == -1) {
                            ClientUtils.getInstance();
                            ColorPalette.getInstance();
                            return ColorPalette.getInactiveColor();
                        } else {
                            ClientUtils.getInstance();
                            ColorPalette.getInstance();
                            return ColorPalette.getAlertColor();
                        }
                    } else {
                        ClientUtils.getInstance();
                        ColorPalette.getInstance();
                        return Color.YELLOW;
                    }
                }
                break;
            case 17:
                // A Pay Max of 0 is good and 2 is yellow, and values above 3 are alert. A value of
                // 1 or exactly 3 matches no branch and stays white.
                if (act.getPayMax() == 0) {
                    ClientUtils.getInstance();
                    ColorPalette.getInstance();
                    return ColorPalette.getGoodColor();
                } else if (act.getPayMax() > 1 && act.getPayMax() < 3) {
                    ClientUtils.getInstance();
                    ColorPalette.getInstance();
                    return Color.YELLOW;
                } else if (act.getPayMax() > 3) {
                    ClientUtils.getInstance();
                    ColorPalette.getInstance();
                    return ColorPalette.getAlertColor();
                }
                break;
            case 19:
                // Applies only when the monthly charge is above one. Example: monthly 4000 and 10
                // users give 400, which is good, or alert when the company is multi. 3000 and 10
                // users give 300, which is alert. A user count of 0 makes the integer division
                // throw. Column 19 has no AmountCellRenderer set in setTableAttributes.
                if (ValueFormatter.compare(act.getMonthly(), BigDecimal.ONE) == 1) {
                    if (act.getMonthly().intValue() / act.getUsers() > 325) {
                        if (act.isMulti() && act.getMonthly().intValue() / act.getUsers() < 450) {
                            ClientUtils.getInstance();
                            ColorPalette.getInstance();
                            return ColorPalette.getAlertColor();
                        }
                        ClientUtils.getInstance();
                        ColorPalette.getInstance();
                        return ColorPalette.getGoodColor();
                    } else {
                        ClientUtils.getInstance();
                        ColorPalette.getInstance();
                        return ColorPalette.getAlertColor();
                    }
                }
            default:
                break;
        }
        return Color.white;
    }

    /**
     * Builds legend entries for the colors used by getCellColor, each tied to a model column: one
     * for column 4, three for 5, three for 17 and two for 19. The repeated getInstance calls
     * discard their results.
     */
    public final Vector getToolTipForColor() {
        Vector list = new Vector<>();
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        list.add(new ColorLegend(4, ClientUtils.toColorCode(ColorPalette.getPendingColor()),
                "Company without Initial Payment"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        list.add(new ColorLegend(5, ClientUtils.toColorCode(ColorPalette.getInactiveColor()),
                "Company Inactive"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        list.add(new ColorLegend(5, ClientUtils.toColorCode(ColorPalette.getAlertColor()),
                "Company Overdue"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        list.add(new ColorLegend(5, ClientUtils.toColorCode(Color.YELLOW),
                "Company Due"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        list.add(new ColorLegend(17, ClientUtils.toColorCode(Color.YELLOW),
                "Payment OK"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        list.add(new ColorLegend(17, ClientUtils.toColorCode(ColorPalette.getGoodColor()),
                "Good Pay Master"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        list.add(new ColorLegend(17, ClientUtils.toColorCode(ColorPalette.getAlertColor()),
                "Bad Pay Master"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        list.add(new ColorLegend(19, ClientUtils.toColorCode(ColorPalette.getGoodColor()),
                "Per user cost > average (325/450)"));
        ClientUtils.getInstance();
        ClientUtils.getInstance();
        ColorPalette.getInstance();
        list.add(new ColorLegend(19, ClientUtils.toColorCode(ColorPalette.getAlertColor()),
                "Per user cost < average (325/450)"));
        return list;
    }

    /**
     * Sends COMP_ACTIVE for the first selected company only, with the requested state and the
     * current user name in the old-name field.
     */
    private void setCompanyActive(boolean active) {
        if (view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(view, "Please Select a row first.");
        } else {
            CompanyInfo row = (CompanyInfo) view.getTable().getSelectedItems().elementAt(0);
            CompanyFlagMessage message = new CompanyFlagMessage();
            message.setCompanyId(row.getCompanyId());
            message.setActive(active);
            message.setOldName(ClientDataCache.getInstance().getUserName());
            message.setMsg_key("COMP_ACTIVE");
            sender.sendMessage(message);
        }
    }

    private void openGroupPaymentDialog() {
        if (view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(view, "Please Select a row first.");
        } else {
            // The group comes from the first selected row, but the dialog gets every loaded row in
            // that group, selected or not. Rows hidden by the loadRows filters are not in rows, so
            // they are left out.
            CompanyInfo row = (CompanyInfo) view.getTable().getSelectedItems().elementAt(0);
            Vector selectedRow = new Vector<>();
            for (int i = 0; i < ClientUtils.copyList(rows).size(); i++) {
                CompanyInfo crow = (CompanyInfo) ClientUtils.copyList(rows).elementAt(i);
                if (row.getGroupId() == crow.getGroupId()) {
                    selectedRow.add(crow);
                }
            }
            GroupPaymentDialog dialog = GroupPaymentDialog
                    .getInstance();
            dialog.setRows(selectedRow);
            dialog.setTitle("Group Payment Dialog:www.billingsuite.example");
            dialog.setLocation(ClientUtils.getCenteredLocation(dialog.getSize()));
            dialog.setVisible(true);
        }

    }

    /**
     * Collects the company ids of all selected rows. A row with an id of 0 or less stops the
     * action with a message before the dialog opens, so a partial selection is never sent.
     */
    private void updateProfessional() {
        Vector selectedId, selectedRow;
        if (view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(view, "Please Select a row first.");
        } else {
            selectedId = new Vector<>();
            selectedRow = view.getTable().getSelectedItems();
            for (int j = 0; j < selectedRow.size(); j++) {
                CompanyInfo crow = (CompanyInfo) selectedRow.elementAt(j);
                if (crow.getCompanyId() <= 0) {
                    MessageDialogs.showMessage(view, "First Define Group for the company");
                    return;
                }
                selectedId.add(crow.getCompanyId());
            }
            UnregisteredUsersDialog dialog = UnregisteredUsersDialog.getInstance();
            dialog.showDialog("UPDATE_PROFESSIONAL");
            dialog.setSelection(selectedId);

        }

    }

    /**
     * Works on group ids, so companies that share a group put the same id in the selection more
     * than once. A row without a group, meaning an id of 0 or less, stops the action before the
     * dialog opens.
     */
    private void changePeriod() {
        Vector selectedId, selectedRow;
        if (view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(view, "Please Select a row first.");
        } else {
            selectedId = new Vector<>();
            selectedRow = view.getTable().getSelectedItems();
            for (int j = 0; j < selectedRow.size(); j++) {
                CompanyInfo crow = (CompanyInfo) selectedRow.elementAt(j);
                if (crow.getGroupId() <= 0) {
                    MessageDialogs.showMessage(view, "First Define Group for the company");
                    return;
                }
                selectedId.add(crow.getGroupId());
            }
            UnregisteredUsersDialog dialog = UnregisteredUsersDialog.getInstance();
            dialog.showDialog("Change_Period");
            dialog.setSelection(selectedId);

        }

    }

    /**
     * Follows the same flow as changePeriod, but with company ids and the Change_Comp_Period
     * dialog.
     */
    private void changeCompPeriod() {
        Vector selectedId, selectedRow;
        if (view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(view, "Please Select a row first.");
        } else {
            selectedId = new Vector<>();
            selectedRow = view.getTable().getSelectedItems();
            for (int j = 0; j < selectedRow.size(); j++) {
                CompanyInfo crow = (CompanyInfo) selectedRow.elementAt(j);
                if (crow.getCompanyId() <= 0) {
                    MessageDialogs.showMessage(view, "First Define Group for the company");
                    return;
                }
                selectedId.add(crow.getCompanyId());
            }
            UnregisteredUsersDialog dialog = UnregisteredUsersDialog.getInstance();
            dialog.showDialog("Change_Comp_Period");
            dialog.setSelection(selectedId);

        }

    }

    /**
     * Shared by the Get Payment Details command and a double left click on the table. It asks only
     * about the first selected company.
     */
    private void requestPaymentDetail() {
        if (view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(view, "Please select a row.");
        } else {
            CompanyInfo row = (CompanyInfo) view.getTable().getSelectedItems().elementAt(0);
            RequestMessage message = new RequestMessage();
            message.setCompanyId(row.getCompanyId());
            message.setRequestType("GetPaymentDetail");
            message.setModuleName("CORD");
            sender.sendMessage(message);
        }
    }

    private void updatePayDetails(boolean dialogType) {
        Vector s, data;
        // An empty selection is the only guard. The input is read once and applied to every
        // selected company. A cancelled input sends nothing.
        if ((s = view.getTable().getSelectedItems()).size() <= 0) {
            MessageDialogs.showMessage(view, "Please select atleast a row.");
        } else {
            // true asks for the Pay Number and sends UPDATE_CON_NUMBER; false asks for the Pay
            // Contact and sends UPDATE_CON_PERSON. An empty answer is still sent, because only
            // null stops it.
            String value = MessageDialogs.showInput(view, (dialogType) ? "Pay Number" : "Pay Contact", "");
            if (value == null) {
                return;
            }
            data = new Vector<>();
            for (Iterator iterator = s.iterator(); iterator.hasNext();) {
                CompanyInfo row = (CompanyInfo) iterator.next();
                data.add(row.getCompanyId());
            }
            ContactUpdateMessage message = new ContactUpdateMessage();
            message.setIds(data);
            message.setValue(value);
            message.setRequestType((dialogType) ? "UPDATE_CON_NUMBER" : "UPDATE_CON_PERSON");
            message.setModuleName("CORD");
            sender.sendMessage(message);
        }

    }

    /**
     * Unlike addSmsCredit, this sets the selection on the shared controller before configuring it.
     */
    private void requestMonthlyEntry() {
        if (view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(view, "Please select atleast a row.");
        } else {
            Vector selectedId = new Vector<>();
            Vector selectedRow = view.getTable().getSelectedItems();
            for (int i = 0; i < selectedRow.size(); i++) {
                CompanyInfo row = (CompanyInfo) selectedRow.elementAt(i);
                selectedId.add(row.getCompanyId());
            }
            ModifyValueDialogController configDialogController = ModifyValueDialogController.getInstance();
            configDialogController.setSelection(selectedId);
            configDialogController.configure("Enter_Monthly");
        }
    }

    /**
     * Gives every selected company's id to the shared controller configured for SMS_CREDIT.
     */
    private void addSmsCredit() {
        if (view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(view, "Please select atleast a row.");
        } else {
            Vector selectedId = new Vector<>();
            Vector selectedRow = view.getTable().getSelectedItems();
            for (int i = 0; i < selectedRow.size(); i++) {
                CompanyInfo row = (CompanyInfo) selectedRow.elementAt(i);
                selectedId.add(row.getCompanyId());
            }
            ModifyValueDialogController configDialogController = ModifyValueDialogController.getInstance();
            configDialogController.configure("SMS_CREDIT");
            configDialogController.setSelection(selectedId);
        }

    }

    /**
     * Uses the first selected company only; the boolean picks SOA_OPTION_TRUE or SOA_OPTION_FALSE.
     */
    private void setSoaOption(boolean enable) {
        if (view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(view, "Please select a row.");
        } else {
            CompanyInfo row = (CompanyInfo) view.getTable().getSelectedItems().elementAt(0);
            RequestMessage message = new RequestMessage();
            message.setCompanyId(row.getCompanyId());
            message.setRequestType((enable) ? "SOA_OPTION_TRUE" : "SOA_OPTION_FALSE");
            message.setModuleName("CORD");
            sender.sendMessage(message);
        }

    }

    /**
     * allocateGroup and allocateAccount differ only in the configure key. Both pass the id of
     * every selected company.
     */
    private void allocateGroup() {
        Vector selectedId, selectedRow;
        if (view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(view, "Please select atleast a row.");
        } else {
            selectedRow = view.getTable().getSelectedItems();
            selectedId = new Vector<>();
            for (int i = 0; i < selectedRow.size(); i++) {
                CompanyInfo row = (CompanyInfo) selectedRow.elementAt(i);
                selectedId.add(row.getCompanyId());
            }
            ModifyValueDialogController dialog = ModifyValueDialogController.getInstance();
            dialog.configure("ALLOCATE_GROUP");
            dialog.setSelection(selectedId);

        }

    }

    private void allocateAccount() {
        Vector selectedId, selectedRow;
        if (view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(view, "Please select atleast a row.");
        } else {
            selectedRow = view.getTable().getSelectedItems();
            selectedId = new Vector<>();
            for (int i = 0; i < selectedRow.size(); i++) {
                CompanyInfo row = (CompanyInfo) selectedRow.elementAt(i);
                selectedId.add(row.getCompanyId());
            }
            ModifyValueDialogController dialog = ModifyValueDialogController.getInstance();
            dialog.configure("ALLOCATE_ACCNT");
            dialog.setSelection(selectedId);

        }

    }

    /**
     * The taxable choice travels in the duplicate-request field of a PAID_USER message, together
     * with the ids of all selected companies and the current user name.
     */
    private void setTaxable(boolean enable) {
        Vector selectedId, selectedRow;
        if (view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(view, "Please select atleast a row.");
        } else {
            selectedRow = view.getTable().getSelectedItems();
            selectedId = new Vector<>();
            for (int i = 0; i < selectedRow.size(); i++) {
                CompanyInfo row = (CompanyInfo) selectedRow.elementAt(i);
                selectedId.add(row.getCompanyId());
            }
            RequestMessage mr = new RequestMessage();
            mr.setRequestType("PAID_USER");
            mr.setDuplicateRequest(enable);
            mr.setOldName(ClientDataCache.getInstance().getUserName());
            mr.setIdList(selectedId);
            mr.setModuleName("CORD");
            sender.sendMessage(mr);

        }

    }

    /**
     * Applies a flag to every selected company with flag type 16 and module FIN, copying the flag
     * id and value from the argument. A null flag does nothing and shows no message.
     */
    public final void performAction(CompanyFlagMessage flag) {
        if (view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
        } else {
            Vector row, selectedId;
            if (flag != null) {
                selectedId = new Vector();
                row = view.getTable().getSelectedItems();
                FlagMessage message = new FlagMessage();
                message.setFlag_id(flag.getFlagId());
                message.setFlagType(16);
                for (int i = 0; i < row.size(); i++) {
                    CompanyInfo crow = (CompanyInfo) row.elementAt(i);
                    selectedId.add(crow.getCompanyId());
                }
                message.setIds(selectedId);
                message.setFlagValue(flag.getFlagValue());
                message.setModuleName("FIN");
                sender.sendMessage(message);
            }
        }
    }

    /**
     * Sends a deletion request of flag type 16 for every selected company, with no flag id set.
     */
    public final void removeFlag() {
        if (view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
        } else {
            Vector selectedId = new Vector();
            Vector selectedRow = view.getTable().getSelectedItems();
            FlagMessage message = new FlagMessage();
            message.setFlagType(16);
            for (int i = 0; i < selectedRow.size(); i++) {
                CompanyInfo crow = (CompanyInfo) selectedRow.elementAt(i);
                selectedId.add(crow.getCompanyId());
            }
            message.setIds(selectedId);
            message.setModuleName("FIN");
            message.setDeletionRequest(true);
            sender.sendMessage(message);
        }

    }

    /**
     * Callers make no selection check, so one is made here. Ticket type 0
     * is for service and 1 is for payment, and the date range comes from the client context.
     */
    private void requestCallDetail(boolean isServiceCall) {
        if (view.getTable().getSelectedRow() < 0) {
            MessageDialogs.showMessage(view, "Please select a row.");
            return;
        }
        CompanyInfo row = (CompanyInfo) view.getTable().getSelectedItems().elementAt(0);
        // Staff id -1 is sent for both ticket types, and the company comes from the first selected
        // row.
        EventMessage evntMsg = new EventMessage();
        evntMsg.setFromDate(ValueFormatter.toDate(ClientDataCache.getInstance().getFromDate()));
        evntMsg.setToDate(ValueFormatter.toDate(ClientDataCache.getInstance().getToDate()));
        if (isServiceCall) {
            evntMsg.setRequestType("GET_SERVICE_TICKET_ALL");
            evntMsg.setTicketType(0);
        } else {
            evntMsg.setRequestType("GET_PAYMENT_TICKET_ALL");
            evntMsg.setTicketType(1);
        }
        evntMsg.setStaffId(-1);
        evntMsg.setCompanyId(row.getCompanyId());
        evntMsg.setModuleName("CRM");
        sender.sendMessage(evntMsg);
    }

}
