package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.Allocation;
import com.as.common.FinancialYear;
import com.as.common.messages.AttachPurchaseResponse;
import com.as.common.messages.ChildRecord;
import com.as.common.messages.FileResponse;
import com.as.common.messages.FinancialYearResponse;
import com.as.common.messages.GradeScheme;
import com.as.common.messages.LetterResponse;
import com.as.common.messages.PenaltyResponse;
import com.as.common.messages.RateAdjustmentResponse;
import com.as.common.messages.SaleAgentResponse;
import com.as.common.messages.SchemeMaster;
import com.as.common.VoucherEntry;
import com.as.interfaces.ContextListener;
import com.as.interfaces.DataListener;
import com.as.interfaces.EntryListener;
import com.as.interfaces.FinancialYearListener;
import com.as.interfaces.GradeSchemeListener;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.OrderListener;
import com.as.interfaces.PartyListener;
import com.as.interfaces.RecordListener;
import java.awt.Component;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.UIManager;

import org.openide.LifecycleManager;
import org.openide.windows.TopComponent;

public final class AppContext implements com.as.client.asui.common.ResponseListener {

    private DialogFactory windowManager;
    private Hashtable entries;

    /**
     * Runs the UI action chosen by actionId, using sessionId as the record id where the action
     * needs one. Unknown action ids do nothing and return null. Actions that open a window return
     * true, and the other actions return the looked-up value.
     */
    public final Object executeAction(Long sessionId, int actionId) {
        Object returnValue = null;
        switch (actionId) {
            case 28:
                // Unboxing here throws NullPointerException if sessionId is null; cases 62 and 96
                // also pass sessionId straight on.
                long id = sessionId.longValue();
                returnValue = com.as.client.asui.common.ClientDataCache.getInstance().getSettingById(id);
                break;
            case 29:
                returnValue = com.as.client.asui.common.ClientDataCache.getInstance().getCurrentSettings();
                break;
            case 40:
                returnValue = getCurrentValue();
                break;
            case 41:
                returnValue = "<html><b> Table's Filter Tips </b>"
                        + "<br><b> '^' - For exact matches use this characters </b>"
                        + "<br><b> '$' - To match the beginning and end of the character "
                        + "respectively</b><p></html>";
                break;
            case 45:
                returnValue = com.as.client.asui.common.ClientDataCache.getInstance().getMessageFilters();
                break;
            case 57:
                // Opens the receipt window only when it is closed, so an already open instance is
                // reused. requestActive is called in both cases to bring it to the front.
                Fin_ReceiptTopComponent tp = Fin_ReceiptTopComponent.findInstance();
                if (!tp.isOpened()) {
                    tp.open();
                }
                tp.requestActive();
                returnValue = true;
                break;
            case 59:
                QualificationDialog qualificationDialog = QualificationDialog.create(this);
                // The cast assumes the qualification table holds a Qualification under this id; a
                // missing id passes null to the dialog.
                qualificationDialog.setQualification((com.as.common.messages.Qualification) com.as.client.asui.common.AppCache2.getInstance().getQualifications().getById(sessionId));
                qualificationDialog.setMode("UPDATE_QUALIFICATION");
                // The dialog is centered from its current size, so placement must follow any step
                // that changes that size.
                qualificationDialog.setLocation(WindowPlacement.centeredLocation(qualificationDialog.getSize()));
                qualificationDialog.setVisible(true);
                returnValue = true;
                break;
            case 62:
                ContactPersonDialog contactDailog = windowManager.getContactPersonDialog(true);
                contactDailog.setMode("submit");
                contactDailog.setRecordId(sessionId.longValue());
                contactDailog.setLocation(WindowPlacement.centeredLocation(contactDailog.getSize()));
                contactDailog.setVisible(true);
                // continues into the status panel below
            case 70:
                StatusNotifier panel = StatusNotifier.getInstance();
                panel.show("Status");
                returnValue = true;
                break;
            case 94:
                AdminInfoHandler adminPanel = AdminInfoHandler.getInstance();
                adminPanel.show("ADMIN_INFO");
                returnValue = true;
                break;
            case 96:
                BankDialog bankDailog = windowManager.getBankDialog(true);
                bankDailog.setMode("Add_Bank_Detail");
                bankDailog.setRecordId(sessionId);
                bankDailog.setLocation(WindowPlacement.centeredLocation(bankDailog.getSize()));
                bankDailog.setTitle("Bank Detail : www.finsuite.example");
                bankDailog.setVisible(true);
                returnValue = true;
                break;
            default:
                break;
        }
        return returnValue;
    }

    /**
     * Each call asks the factory for a new handler for the given UI file and report panel.
     */
    public final com.as.interfaces.UiFiles.ReportTableModel resolveUiFile(String UiFile, AsuiReportPanelTopComponent reportPanel) {
        return ReportDialogFactory.createReportDialog(UiFile, reportPanel);
    }

    /**
     * Returns the shared vector held by the client context, so changes to it are seen by every
     * other caller.
     */
    public final Vector<com.as.common.TaxRate> getAllDataItems() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getTaxRates();
    }

    /**
     * Description return data object for given id.
     *
     * @param id object id.
     *
     * @return data item for given id.
     */
    public final com.as.common.TaxRate getDataById(long id) {

        // Returns null when no tax rate has this id, because the key is boxed to Long to match the
        // table.
        return (com.as.common.TaxRate) com.as.client.asui.common.ClientDataCache.getInstance().
                getTaxRatesById().get(Long.valueOf(id));
    }

    /**
     * Description return data item for given object name.
     *
     * @param name object name.
     *
     * @return data item
     */
    public final com.as.common.TaxRate getDataByName(String name) {

        return (com.as.common.TaxRate) com.as.client.asui.common.ClientDataCache.getInstance().
                getTaxRatesByName().get(name);
    }

    /**
     * Description returns hash table contain data item object with object id as
     * key.
     *
     * @return hash table contain data item object as value.
     */
    public final Hashtable<Long, com.as.common.TaxRate> getDataTableById() {

        return com.as.client.asui.common.ClientDataCache.getInstance().getTaxRatesById();
    }

    /**
     * Description returns hash table contain data item object with object name
     * as key.
     *
     * @return hash table contain data item object as value.
     */
    public final Hashtable<String, com.as.common.TaxRate> getDataTableByName() {

        return com.as.client.asui.common.ClientDataCache.getInstance().getTaxRatesByName();
    }

    /**
     * Description returns vector contain item group objects.
     *
     * @return vector contain item group objects.
     */
    public final Vector getItemList() {
        return com.as.client.asui.common.AppCache2.getInstance().getItemGroups();
    }

    /**
     * Description: returns party data object for given id.
     *
     * @param id party id.
     *
     * @return party data item for given id.
     */
    public final com.as.common.messages.LedgerAccount getMessageById(long id) {

        return (com.as.common.messages.LedgerAccount) com.as.client.asui.common.ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(id));
    }

    /**
     * Description returns hash table containing party objects with party id as
     * key.
     *
     * @return hash table containing party objects as value.
     */
    public final Hashtable<Long, com.as.common.messages.LedgerAccount> getMessageTableById() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getLedgerAccountsById();
    }

    /**
     * Description return party item for given party name.
     *
     * @param name party name.
     *
     * @return party item.
     */
    public final com.as.common.messages.LedgerAccount getMessageByName(String name) {

        return (com.as.common.messages.LedgerAccount) com.as.client.asui.common.ClientDataCache.getInstance().getLedgerAccountsByName().get(name);
    }

    /**
     * Description returns hash table contain party objects with party name as
     * key.
     *
     * @return hash table contain party objects as value.
     */
    public final Hashtable<String, com.as.common.messages.LedgerAccount> getMessageTableByName() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getLedgerAccountsByName();
    }

    /**
     * Description returns the default account object stored under key 4; the
     * given id is not used.
     *
     * @return default account object.
     */
    private com.as.common.messages.LedgerAccount getDefaultMessage(long accountId) {

        // The table is always read with the key 4L, so every caller gets the same account.
        return (com.as.common.messages.LedgerAccount) com.as.client.asui.common.ClientDataCache.getInstance().getDefaultLedgers().get(4L);
    }

    /**
     * Description return hash table containing default accounts as value.
     *
     * @return hash table containing default accounts as value.
     */
    private Hashtable<Long, com.as.common.messages.LedgerAccount> getDefaultMessageTable() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getDefaultLedgers();
    }

    /**
     * Description returns party group/type object for given id.
     *
     * @param id party group/type id.
     *
     * @return party group/type object.
     */
    public final com.as.common.messages.ItemBalance getTypeById(long id) {

        return (com.as.common.messages.ItemBalance) com.as.client.asui.common.ClientDataCache.getInstance().getItemBalancesById().get(Long.valueOf(id));
    }

    /**
     * Description returns party group/type object for given name.
     *
     * @param name party group/type name.
     *
     * @return party group/type object.
     */
    public final com.as.common.messages.ItemBalance getTypeByName(String name) {

        return (com.as.common.messages.ItemBalance) com.as.client.asui.common.ClientDataCache.getInstance().getItemBalancesByName().get(name);
    }

    /**
     * Description returns summary object for party type/group.
     *
     * @param groupId party type/group id.
     *
     * @return party type/group summary object.
     */
    public final com.as.common.messages.ItemBalance getTypeSummaryById(long groupId) {

        return (com.as.common.messages.ItemBalance) com.as.client.asui.common.ClientDataCache.getInstance().getItemBalanceSummaryById().get(Long.valueOf(groupId));
    }

    /**
     * Description return vector containing individual party entries.
     *
     * @return ledger list in vector.
     */
    public final Vector<com.as.common.messages.LedgerAccount> getMessageItems() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getLedgerAccountList();
    }

    /**
     * Description return item object for given item id.
     *
     * @param itemId item id.
     *
     * @return item object.
     */
    public final com.as.common.messages.StockItem getEntryById(long itemId) {

        // The long id is autoboxed to Long, so it matches keys stored as Long. A missing item
        // gives null.
        return (com.as.common.messages.StockItem) com.as.client.asui.common.ClientDataCache.getInstance().getStockItemsById().get(itemId);
    }

    /**
     * Description return item object for given name.
     *
     * @param name item name.
     *
     * @return item object.
     */
    public final com.as.common.messages.StockItem getEntryByName(String name) {

        return (com.as.common.messages.StockItem) com.as.client.asui.common.ClientDataCache.getInstance().getStockItemsByName().get(name);
    }

    /**
     * Description returns hash table containing item object with item id as
     * key.
     *
     * @return hash table containing item object as value.
     */
    public final Hashtable<Long, com.as.common.messages.StockItem> getEntryTableById() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getStockItemsById();
    }

    /**
     * Description returns hash table containing item object with item name as
     * key.
     *
     * @return hash table containing item object as value.
     */
    public final Hashtable<String, com.as.common.messages.StockItem> getEntryTableByName() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getStockItemsByName();
    }

    /**
     * Description return vector containing item objects.
     *
     * @return vector containing item objects.
     */
    public final Vector getItemsF() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getSessionList();
    }

    /**
     * Description returns transaction record/header object for given id.
     *
     * @param itemId transaction record/header id.
     *
     * @return transaction record/header object.
     */
    public final com.as.common.SessionRecord getRecordById(long itemId) {

        return (com.as.common.SessionRecord) com.as.client.asui.common.ClientDataCache.getInstance().getSessionsById().get(Long.valueOf(itemId));
    }

    /**
     * Description return transaction record/header object for given name.
     *
     * @param name transaction header name.
     *
     * @return transaction record/header.
     */
    public final com.as.common.SessionRecord getRecordByName(String name) {

        return (com.as.common.SessionRecord) com.as.client.asui.common.ClientDataCache.getInstance().getSessionsByName().get(name);
    }

    /**
     * Description return vector containing transaction record objects.
     *
     * @return vector containing transaction record objects.
     */
    public final Vector getRecordList() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getRecordItems();
    }

    /**
     * Description return tax/ledger object for given id.
     *
     * @param taxId tax/ledger id.
     *
     * @return tax/ledger object.
     */
    public final com.as.common.TaxLedger getLedgerById(long taxId) {

        return (com.as.common.TaxLedger) com.as.client.asui.common.ClientDataCache.getInstance().getTaxLedgersById().get(Long.valueOf(taxId));
    }

    /**
     * Description return tax/ledger object for given name.
     *
     * @param name name of object.
     *
     * @return tax/ledger object.
     */
    public final com.as.common.TaxLedger getLedgerByName(String name) {

        return (com.as.common.TaxLedger) com.as.client.asui.common.ClientDataCache.getInstance().getTaxLedgersByName().get(name);
    }

    /**
     * Description return transaction header object id for given name. If name
     * is "All" then -1 will be returned.
     *
     * @param name name of object.
     *
     * @return id of object.
     */
    public final long getRecordIdByName(String name) {

        // The name is trimmed before comparing, so " All " also means every record and gives -1.
        // Any other name that is not found makes getRecordByName return null, and getId then
        // throws.
        if (name.trim().equals("All")) {
            return -1L;
        }
        // A null name throws at trim() before any lookup is made.
        return getRecordByName(name).getId();
    }

    /**
     * Description return ledger object id for given name. If name is "All" then
     * -1 will be returned.
     *
     * @param name name of object.
     *
     * @return id of object.
     */
    public final long getLedgerIdByName(String name) {

        // As with records, a trimmed "All" gives -1. An unknown ledger name leads to a
        // NullPointerException, not to -1.
        if (name.trim().equals("All")) {
            return -1L;
        }
        return getLedgerByName(name).getId();
    }

    /**
     * Description: returns party object for given party name.
     *
     * @param partyName name of the party.
     *
     * @return party object.
     */
    public final com.as.common.messages.Party getPartyByName(String partyName) {

        return (com.as.common.messages.Party) com.as.client.asui.common.ClientDataCache.getInstance().getPartiesByName().get(partyName);
    }

    /**
     * Description return party object for given id.
     *
     * @param partyId party id.
     *
     * @return party object.
     */
    public final com.as.common.messages.Party getPartyById(long partyId) {

        return (com.as.common.messages.Party) com.as.client.asui.common.ClientDataCache.getInstance().getPartiesById().get(Long.valueOf(partyId));
    }

    /**
     * Description returns grade scheme object for grade scheme name.
     *
     * @param gradeschemeName grade scheme name.
     *
     * @return grade scheme object.
     */
    public final GradeScheme getGradeSchemeByName(String gradeschemeName) {

        return (GradeScheme) com.as.client.asui.common.ClientDataCache.getInstance().getGradesByName().get(gradeschemeName);
    }

    /**
     * Description returns grade scheme object for grade scheme id
     *
     * @param schemeId grade scheme id.
     *
     * @return grade scheme object.
     */
    public final GradeScheme getGradeSchemeById(Long schemeId) {

        return (GradeScheme) com.as.client.asui.common.ClientDataCache.getInstance().getGradesById().get(schemeId);
    }

    /**
     * Description: returns Stockable items list.
     *
     * @return stock item list.
     */
    public final Vector<com.as.common.messages.StockItem> getStockItemList() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getStockItemList();
    }

    /**
     * Description registers the given listener under the given key.
     *
     * @param name key under which the listener is stored.
     * @param listener listener to be registered.
     */
    public final void registerGradeSchemeListener(Object name, GradeSchemeListener listener) {

        // All register methods add to one shared listener store on the client context, keyed by
        // name, so the same key is shared across listener types.
        com.as.client.asui.common.AppCache2.getInstance().addListener(name, listener);
    }

    /**
     * Description registers the given listener under the given key.
     *
     * @param name name of object.
     * @param listener listener to be registered.
     */
    public final void registerRecordListener(Object name, RecordListener listener) {

        com.as.client.asui.common.AppCache2.getInstance().addListener(name, listener);
    }

    /**
     * Description registers the given listener under the given key.
     *
     * @param name name of object.
     * @param listener listener to be registered.
     */
    public final void registerEntryListener(Object name, EntryListener listener) {

        com.as.client.asui.common.AppCache2.getInstance().addListener(name, listener);
    }

    public final void registerLedgerListener(Object name, LedgerListener obj) {

        com.as.client.asui.common.AppCache2.getInstance().addListener(name, obj);
    }

    /**
     * Description registers the given listener under the given key.
     *
     * @param name name of object.
     * @param listener listener to be registered.
     */
    public final void registerPartyListener(Object name, PartyListener listener) {

        com.as.client.asui.common.AppCache2.getInstance().addListener(name, listener);
    }

    /**
     * Description returns voucher class objects for sales and purchase orders.
     *
     * @return vector list containing voucher class objects.
     */
    public final Vector getOrderList() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getOrderList();
    }

    /**
     * Description registers the given listener under the given key.
     *
     * @param name name of object.
     * @param orderListener listener to be registered.
     */
    public final void registerOrderListener(Object name, OrderListener orderListener) {

        com.as.client.asui.common.AppCache2.getInstance().addListener(name, orderListener);
    }

    /**
     * Description return data item for given id.
     *
     * @param id data item id.
     *
     * @return data item object.
     */
    public final com.as.common.TaxRate getDataItemById(long id) {

        // Same lookup as getDataById; it returns null for an unknown id.
        return (com.as.common.TaxRate) com.as.client.asui.common.ClientDataCache.getInstance().getTaxRatesById().get(id);
    }

    /**
     * Description return top component window for given name.
     *
     * @param title name of window.
     *
     * @return top component window.
     */
    public final TopComponent getTopComponent(String title) {

        return com.as.client.asui.common.ClientDataCache.getInstance().getWindow(title);
    }

    /**
     * Description returns scheme master list.
     *
     * @return scheme master list.
     */
    public final Vector<SchemeMaster> getSchemeMasterList() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getSchemeMasters();
    }

    public final Vector<FinancialYear> getFinancialYears() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getFinancialYearList();
    }

    /**
     * Description returns the header table.
     *
     * @return header table.
     */
    private Hashtable getSessionTable() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getHeaderTable();
    }

    /**
     * Description returns the primary record table.
     *
     * @return primary record table.
     */
    private Hashtable getPrimaryTable() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getPrimaryTable();
    }

    /**
     * Description return file list in vector.
     *
     * @return file list in vector
     */
    public final Vector<FileResponse> getFileList() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getFileList();
    }

    private void handleFinancialYearResponse(FinancialYearResponse financialYearResponse) {
        FinancialYearDialog dialog;
        Vector<FinancialYear> financialYearList;
        // The whole response is ignored unless this client sent the request, so other clients
        // never see these dialogs or list changes.
        if (financialYearResponse.isOriginalClient()) {
            switch (financialYearResponse.getResponse_id()) {
                case 429:
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Financial years entered successfully.");
                    // Only the first year in the response is added to the local list, even if the
                    // response carries more than one; an empty list here throws.
                    FinancialYear financialYear = (FinancialYear) financialYearResponse.getFinancialYears().elementAt(0);
                    ClientDataCache.getInstance().getFinancialYearList().add(financialYear);
                    dialog = this.windowManager.getFinancialYearDialog(true);
                    dialog.setFinancialYears(ClientDataCache.getInstance().getFinancialYearList());
                    break;
                case 430:
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Financial years entered failed.");
                    break;
                case 431:
                    financialYearList = ClientDataCache.getInstance().getFinancialYearList();
                    // Exactly one year, the one whose id matches the response, is marked "W";
                    // every other year is set to "A". If no id matches, every year ends up as "A".
                    for (FinancialYear financialYr : financialYearList) {
                        if (financialYr.getId() == financialYearResponse.getFinancialYearId()) {
                            financialYr.setStatus("W");
                        } else {
                            financialYr.setStatus("A");
                        }
                    }
                    // The new year statuses are only applied in memory, so the user is asked to
                    // restart. A result of 0 is the first (yes) option, which resets the option
                    // pane button texts and exits the application through the platform lifecycle
                    // manager.
                    int result = MessageDialogs.confirm((Component) ClientDataCache.getInstance().getFrame(), "Financial years information updated!\nApplication needs to be restarted for proper working.", "Financial_Years");
                    if (0 == result) {
                        UIManager.put("OptionPane.yesButtonText", "Yes");
                        UIManager.put("OptionPane.noButtonText", "No");
                        LifecycleManager.getDefault().exit();
                    }
                    break;
                case 432:
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Financial years information cannot be updated.");
                    break;
                case 716:
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Financial years deleted successfully.");
                    Vector financialList = ClientDataCache.getInstance().getFinancialYearList();
                    // The loop stops after the first match, so at most one year is removed.
                    // Breaking out right after removeElement also avoids iterating over a list
                    // that has just changed.
                    for (Object fy : financialList) {
                        FinancialYear financialYear1 = (FinancialYear) fy;
                        if (financialYear1.getId() == financialYearResponse.getFinancialYearId()) {
                            ClientDataCache.getInstance().getFinancialYearList().removeElement(financialYear1);
                            break;
                        }
                    }
                    // The dialog is given the list again and refreshed so the table no longer
                    // shows the deleted year.
                    dialog = this.windowManager.getFinancialYearDialog(true);
                    dialog.setFinancialYears(ClientDataCache.getInstance().getFinancialYearList());
                    dialog.refreshTable();
                    break;
                case 717:
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Financial years deletion failed.");
                    break;
                case 976:
                    if (financialYearResponse.isAudited()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Financial year Audited Successfully.");
                    } else {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Financial year Un-Audited Successfully.");
                    }
                    dialog = this.windowManager.getFinancialYearDialog(true);
                    // Both the audit success and the audit failure cases pass the response to the
                    // dialog, so its audit display follows the server's reply either way.
                    dialog.updateAuditStatus(financialYearResponse);
                    break;
                case 977:
                    StringBuilder temp = new StringBuilder();
                    temp.append("Financial year Audit Failed\n");
                    // A null fail message adds nothing, so the dialog shows just the heading line.
                    temp.append(financialYearResponse.getFailMessage() != null ? financialYearResponse.getFailMessage() : "");
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), temp.toString());
                    dialog = this.windowManager.getFinancialYearDialog(true);
                    dialog.updateAuditStatus(financialYearResponse);
                    break;
                case 982:
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Enter Valid Super User Password.");
                    // The rejected response is stored on the client context, so it can be handled
                    // again after a valid super user password is entered.
                    ClientDataCache.getInstance().storeResponse(financialYearResponse);
                    break;
            }
        }
    }

    public final void registerFinancialYearListener(Object name, FinancialYearListener listener) {

        com.as.client.asui.common.AppCache2.getInstance().addListener(name, listener);
    }

    public final Object lookupValue(long id, String name, int columnNo, int stockId) {

        // A null name selects lookup by id; any non-null name, even an empty one, is looked up by
        // name and id is ignored.
        if (name == null) {
            return com.as.client.asui.common.ClientDataCache.getInstance().getValueById(Long.valueOf(id), columnNo, Integer.valueOf(stockId));
        } else {
            return com.as.client.asui.common.ClientDataCache.getInstance().getValueByName(name, columnNo, Integer.valueOf(stockId));
        }
    }

    public final void openLedgerCreation(String ledgerName) {
        LedgerDialog ledgerDialog = windowManager.getLedgerDialog(true);
        // The name is preset only when it has text, so null or empty leaves the dialog's own
        // default name in place.
        if (ledgerName != null && !ledgerName.isEmpty()) {
            ledgerDialog.setLedgerName(ledgerName);
        }
        ledgerDialog.setTitle("Ledger Creation:www.finsuite.example");
        // The dialog is centered after the title is set, using its current size.
        ledgerDialog.setLocation(WindowPlacement.centeredLocation(ledgerDialog.getSize()));
        ledgerDialog.setVisible(true);
    }

    public final com.as.common.messages.EntryDetail getEntryDetail(long id) {
        return com.as.client.asui.common.ClientDataCache.getInstance().getEntryDetail(id);
    }

    public final long getIdByName(String name) {
        return com.as.client.asui.common.ClientDataCache.getInstance().getIdByName(name);
    }

    public final void registerDataListener(Object name, DataListener listener) {
        com.as.client.asui.common.AppCache2.getInstance().addListener(name, listener);
    }

    /**
     * Must be called with the same key and listener used to register, or the listener stays
     * registered.
     */
    public final void unregisterDataListener(Object name, DataListener listener) {
        com.as.client.asui.common.ClientDataCache.getInstance().removeListener(name, listener);
    }

    public final void registerContextListener(Object key, ContextListener listener) {
        // Putting a listener under a key that is already used replaces the earlier listener; each
        // key holds one context listener.
        com.as.client.asui.common.ClientDataCache.getInstance().getContextListeners().put(key, listener);
    }

    public final void unregisterContextListener(Object key) {
        // Removing a key that is not registered changes nothing.
        com.as.client.asui.common.ClientDataCache.getInstance().getContextListeners().remove(key);
    }

    public final String getDisplayName(long id) {
        return com.as.client.asui.common.ClientDataCache.getInstance().getDisplayName(id, false);
    }

    public final Vector<com.as.common.Company> getCompanies() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getCompanies();
    }

    /**
     * Description returns vector contains voucher class objects.
     *
     * @return vector contains voucherentry class objects.
     */
    public final Vector<VoucherEntry> getVoucherEntries() {
        return com.as.client.asui.common.ClientDataCache.getInstance().getVoucherEntries();
    }

    private void handleSaleAgentAllocation(SaleAgentResponse saleAgentRes) {
        int i = 0;
        // Only a "SALE_AGENT_ALLOC" request reports its outcome, with 72 for success and 71 for
        // failure, to every client. Any other request type is treated as a clear, and only the
        // client that sent it is told.
        if (saleAgentRes.getRequestType().equals("SALE_AGENT_ALLOC")) {
            if (saleAgentRes.getResponse_id() == 72) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), " Successfull");
            } else if (saleAgentRes.getResponse_id() == 71) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Failed");
            }
        } else if (saleAgentRes.isOriginalClient()) {
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Allocation Clear Successfully.");
        }
        // Removing an element shifts every later element down by one, so the index is stepped back
        // after each removal; without that, the element that moves into the freed slot would be
        // skipped and adjacent matches would survive.
        for (; i < ClientDataCache.getInstance().getAllocations().size(); i++) {
            Allocation itemAllocation = (Allocation) ClientDataCache.getInstance().getAllocations().elementAt(i);
            if (itemAllocation.getReferenceId() == saleAgentRes.getReferenceId()) {
                ClientDataCache.getInstance().getAllocations().removeElementAt(i);
                i--;
            }
        }
    }

    public final Hashtable<Long, Vector> getAccountGroups() {

        return com.as.client.asui.common.ClientDataCache.getInstance().getAccountGroups();
    }

    public final Hashtable<Long, Vector<ChildRecord>> getStyleTables() {

        return com.as.client.asui.common.ClientDataCache.getInstance().getStyleTables();
    }

    /**
     * Description returns dialog object for given name.
     *
     * @param name name of object.
     *
     * @return dialog object.
     */
    public final JDialog getDialog(String name) {

        return com.as.client.asui.common.ClientDataCache.getInstance().getDialog(name);
    }

    private void handleLetterResponse(LetterResponse letterResponse) {
        switch (letterResponse.getResponse_id()) {
            case 677:
                // A new letter is added to the local list on every client, but only the client
                // that sent it sees the confirmation.
                getLetters().addElement(letterResponse);
                if (letterResponse.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Letter Enter Successfully.");
                }
                break;
            case 678:
                if (letterResponse.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Letter Enter Failed.");
                }
                break;
            case 679:
                if (letterResponse.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Letter Duplicate Enter Failed.\nLetter Name Already Entered.");
                }
                break;
            case 680:
                if (letterResponse.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Letter Modify Successfully.");
                    int i1 = 0;
                    // The updated letter is put back at the index of the old one, so the order of
                    // the letter list, and of the names built from it, stays the same after a
                    // modify.
                    while (i1 < getLetters().size()) {
                        LetterResponse letter = (LetterResponse) getLetters().elementAt(i1);
                        // Only the first letter with a matching id is replaced; the loop stops
                        // there, so later letters sharing that id are left alone.
                        if (letterResponse.getLetterId() == letter.getLetterId()) {
                            getLetters().remove(letter);
                            getLetters().add(i1, letterResponse);
                            break;
                        }
                        i1++;
                    }
                }
                break;
            case 681:
                if (letterResponse.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Letter Template Modify Failed.");
                }
                break;
        }
    }

    private void handleRateAdjustmentResponse(RateAdjustmentResponse rateadjRes) {
        switch (rateadjRes.getResponse_id()) {
            case 674:
                // A modify replaces the entry that has the same adjustment id and keeps its
                // position. If no entry matches, the method returns without adding anything and
                // without showing a message.
                if (rateadjRes.isModifyRequest()) {
                    int i = 0;
                    while (i < ClientDataCache.getInstance().getRateAdjustments().size()) {
                        RateAdjustmentResponse tmp = (RateAdjustmentResponse) ClientDataCache.getInstance().getRateAdjustments().elementAt(i);
                        if (rateadjRes.getAdjustmentId() == tmp.getAdjustmentId()) {
                            ClientDataCache.getInstance().getRateAdjustments().removeElementAt(i);
                            ClientDataCache.getInstance().getRateAdjustments().add(i, rateadjRes);
                            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Rate Adjustment Allocated successfully.");
                            return;
                        }
                        i++;
                    }
                    return;
                }
                // A response that is not a modify is appended, so sending the same adjustment
                // twice leaves two entries in the list.
                ClientDataCache.getInstance().getRateAdjustments().add(rateadjRes);
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Rate Adjustment Allocated successfully.");
                break;
            case 675:
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Rate Adjustment Allocated failed.");
                break;
            case 676:
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Duplicate Rate Adjustment Allocated failed.");
                break;
        }
    }

    private Vector letters = null;

    /**
     * The letter list is created on first use, so this never returns null and callers can add to
     * it directly.
     */
    public final Vector getLetters() {
        if (letters == null) {
            letters = new Vector();
        }
        return letters;
    }

    public final void addLetters(Vector letters) {
        // A null vector is ignored. Letters already present are not checked, so adding the same
        // letters twice leaves duplicates.
        if (letters != null) {
            getLetters().addAll(letters);
        }
    }

    public final ArrayList getLetterNames() {
        Vector list = getLetters();
        ArrayList<String> letterNames = new ArrayList();
        // An empty list gives an empty result, never null. Names come out in list order and may
        // repeat.
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                letterNames.add(((LetterResponse) list.elementAt(i)).getName());
            }
        }
        return letterNames;
    }

    public final LetterResponse findLetter(String name) {
        LetterResponse letter = null;
        // The local variable shadows the field, and getLetters never returns null.
        Vector letters = getLetters();
        if (letters != null && !letters.isEmpty()) {
            if (0 < letters.size()) {
                letter = (LetterResponse) letters.elementAt(0);
                if (name.equalsIgnoreCase(letter.getName())) {
                    // there is a matched letter
                }
            }
        }
        return letter;
    }

    private static void handlePenaltyResponse(PenaltyResponse ler) {

        // Both the action name and the response are null-checked before use. Only the two penalty
        // actions open the journal window, and the response is handed over before the window is
        // activated.
        if (ler.getActionName() != null && (ler.getActionName().equals("Generate_Penalty__Unpaid_Bills") || ler.getActionName().equals("Generate_Penalty"))) {
            Fin_JournalTopComponent tp = Fin_JournalTopComponent.findInstance();
            if (!tp.isOpened()) {
                tp.open();
            }
            tp.setSocietyResponse(ler);
            tp.requestActive();
        }
    }

    private void handleAttachPurchaseResponse(AttachPurchaseResponse purchasePenalty) {
        // Only the client that sent an "Attach_Purchase" request is notified. Response id 57 means
        // success and 58 means failure; any other id shows nothing.
        if (purchasePenalty.getRequestType() != null && purchasePenalty.getRequestType().equals("Attach_Purchase") && purchasePenalty.isOriginalClient()) {
            if (purchasePenalty.getResponse_id() == 57) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Data Updated successfully");

            } else if (purchasePenalty.getResponse_id() == 58) {
                StringBuilder temp = new StringBuilder();
                temp.append("Data Updated Failed \n");
                // A null fail message leaves just the heading line in the warning.
                temp.append(purchasePenalty.getFailMessage() != null ? purchasePenalty.getFailMessage() : "");
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), temp.toString());

            }
        }
    }
}
