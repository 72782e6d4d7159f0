package com.as.finance;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.CurrencySettings;
import com.as.client.asui.common.DashBoardWindowTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.interfaces.ResponseListener;
import com.as.client.asui.reminders.ReminderManager;
import com.as.common.messages.DeleteResponse;
import com.app.common.Ledger;
import com.as.common.messages.LedgerGroup;
import com.as.common.messages.ReminderResponse;
import com.as.common.messages.ReportResponse;
import com.as.common.messages.WorkerMessage;
import com.as.lanriza.ClubbedTaxReport;
import com.lanriza.ItemGroupPrinter;
import com.as.lanriza.SingleTaxReport;
import com.as.lanriza.VoucherOrderReport;
import com.as.interfaces.DeleteListener;
import com.as.interfaces.LedgerListListener;
import com.as.interfaces.ModifyListener;
import com.as.interfaces.WorkerListener;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Dispatches server responses for workers, deletions, reminders and reports to the client-side
 * cache, open dialogs and registered listeners. Each handler walks the shared ClientCache
 * singleton, so any change to cache keys here must match the keys used by readers elsewhere.
 */
public final class AppContext implements ResponseListener {

    private Hashtable entries;

    /**
     * Routes a worker response by its response id. Only 158 (created) and 214 (modified) change
     * cached state; the other ids only notify listeners or show a dialog.
     */
    private void handleWorkerResponse(WorkerMessage parT) {
        switch (parT.getResponse_id()) {
            case 157:
                for (Enumeration e = ClientDataCache.getInstance().getWorkerListeners().elements(); e.hasMoreElements();) {
                    WorkerListener L = (WorkerListener) e.nextElement();
                    L.job_worker_created_failed(parT);
                }
                break;
            case 217:
            case 34:
                // Response ids 217 and 34 share one path: every modify listener is told the change
                // failed, with 171 passed as the last argument.
                for (Enumeration e = ClientDataCache.getInstance().getModifyListeners().elements(); e.hasMoreElements();) {
                    ModifyListener dd = (ModifyListener) e.nextElement();
                    dd.prd_modify_failed(parT.isOriginalClient(), parT.getName(), parT.getResponse_id(), 171);
                }
                break;
            case 158:
                // Dropping the "CollectionWorker" entry first means the next read of that list is
                // rebuilt and includes the new worker.
                AppCache2.getInstance().clearCache("CollectionWorker");
                // The four worker collections are created together, so if getWorkers() is non-null
                // the id, name and ledger maps are expected to exist too.
                if (AppCache2.getInstance().getWorkers() == null) {
                    ClientDataCache.getInstance().setWorkers(new Vector());
                    ClientDataCache.getInstance().setWorkersById(new Hashtable());
                    ClientDataCache.getInstance().setWorkersByName(new Hashtable());
                    ClientDataCache.getInstance().setWorkersByLedger(new Hashtable());
                }

                // The same worker object is stored under its id, its trimmed name and its ledger
                // id. A second worker with the same trimmed name replaces the first one in the
                // name map.
                AppCache2.getInstance().getWorkers().addElement(parT);
                ClientDataCache.getInstance().getWorkersById().put(parT.getWorkerId(), parT);
                ClientDataCache.getInstance().getWorkersByName().put(parT.getName().trim(), parT);
                ClientDataCache.getInstance().getWorkersByLedger().put(parT.getLedgerId(), parT);

                // The group is looked up before the ledger is built because its code is copied
                // into the ledger. A group id with no match leads to a failure at setGroupCode
                // below.
                LedgerGroup si = getTypeById(parT.getGroupId());
                Ledger lT = new Ledger();
                lT.setLedgerId(parT.getLedgerId());
                lT.setWorkerId(parT.getWorkerId());
                lT.setName(parT.getName());

                lT.getContact().setAddress(parT.getAddress());
                lT.setOpeningBalance(parT.getOpeningBalance());
                lT.getContact().setPhone(parT.getPhone());
                lT.getContact().setCity(parT.getCity());

                lT.setGroupId(parT.getGroupId());
                // The parent group is set to the worker's own group, so a new worker ledger always
                // sits directly under that group.
                lT.setParentGroupId(parT.getGroupId());
                lT.setGroupCode(si.getCode());
                lT.setLedgerType("W");
                lT.setBalanceSide(parT.getBalanceSide());
                lT.setCreditLimit(parT.getCreditLimit());

                // Both dates are the start of the current financial year. Because of this, the
                // compare calls below test the year start against itself.
                lT.setFy_from_date(ClientDataCache.getInstance().getFinancialYear().getFromDate());
                lT.setStartDate(ClientDataCache.getInstance().getFinancialYear().getFromDate());

                // These cached lists are cleared so they reload with the new ledger. The order of
                // the clears does not matter.
                AppCache2.getInstance().clearCache("account");
                AppCache2.getInstance().clearCache("interestLedgerList");
                AppCache2.getInstance().clearCache("Journal");
                AppCache2.getInstance().clearCache("CashBank");
                AppCache2.getInstance().clearCache("Cash");
                AppCache2.getInstance().clearCache("Bank");
                AppCache2.getInstance().clearCache("DebtorCreditor");
                AppCache2.getInstance().clearCache("AllWorlers");

                // Ledgers are keyed by a Long id in the id maps and by the untrimmed name in the
                // name map, while workers use the trimmed name.
                ClientDataCache.getInstance().getLedgersById().put(new Long(lT.getLedgerId()), lT);
                ClientDataCache.getInstance().getLedgersByName().put(lT.getName(), lT);

                ClientDataCache.getInstance().getAccountsById().put(new Long(lT.getLedgerId()), lT);
                ClientDataCache.getInstance().ledgers.addElement(lT);
                // add the new worker's opening balance to the group totals
                if (ClientDataCache.getInstance().getFinancialYear().getFromDate().compareTo(lT.getFy_from_date()) == 1) {
                    // A group with no opening total yet starts at zero, so adding the first
                    // balance works instead of failing on null.
                    if (si.getOpeningTotal() == null) {
                        si.setOpeningTotal(BigDecimal.ZERO);
                    }
                    java.math.BigDecimal dtd = ClientDataCache.getInstance().getMenuState().toAmount(si.getOpeningTotal());
                    dtd = dtd.add(ClientDataCache.getInstance().getMenuState().toAmount(lT.getOpeningBalance()));
                    si.setOpeningTotal(dtd);
                }
                // Adds the opening balance to the group's closing total when the year end is after
                // the ledger's year start. For example, a closing total of 500 and a balance of
                // 120 give 620.
                if (ClientDataCache.getInstance().getFinancialYear().getToDate().compareTo(lT.getFy_from_date()) == 1) {
                    if (si.getClosingTotal() == null) {
                        si.setClosingTotal(BigDecimal.ZERO);
                    }
                    java.math.BigDecimal ctr = ClientDataCache.getInstance().getMenuState().toAmount(si.getClosingTotal());
                    ctr = ctr.add(ClientDataCache.getInstance().getMenuState().toAmount(lT.getOpeningBalance()));
                    si.setClosingTotal(ctr);
                }
                // Listeners are notified only after every cache update above is done, so anything
                // they read back already includes the new worker and ledger.
                for (Enumeration enu = ClientDataCache.getInstance().getWorkerListeners().elements(); enu.hasMoreElements();) {
                    WorkerListener L = (WorkerListener) enu.nextElement();
                    L.job_worker_created_sucessfully(parT);
                }

                for (Enumeration enu = ClientDataCache.getInstance().getLedgerListListeners().elements(); enu.hasMoreElements();) {
                    LedgerListListener sic = (LedgerListListener) enu.nextElement();
                    sic.updateLedgerList(lT);
                }
                break;
            case 214:

                // The update path clears fewer caches than creation does, because the ledger stays
                // in the same group.
                AppCache2.getInstance().clearCache("CollectionWorker");
                AppCache2.getInstance().clearCache("account");
                AppCache2.getInstance().clearCache("Journal");
                AppCache2.getInstance().clearCache("DebtorCreditor");
                if (parT.getWorkerType() != null && parT.getWorkerType().trim().equals("CBoy")) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Collection boy update success.");
                }
                String tpm = "";
                // The old copy is looked up by worker id before anything is replaced, so its name
                // can be removed from the name maps. An id that is not cached makes dP null and
                // fails on the next line.
                WorkerMessage dP = (WorkerMessage) ClientDataCache.getInstance().getWorkersById().get(parT.getWorkerId());
                Ledger lq = (Ledger) ClientDataCache.getInstance().getLedgersById().get(dP.getLedgerId());
                // The old name is kept in tpm so that listeners can be given both the old and the
                // new name.
                if (dP.getWorkerId() == parT.getWorkerId()) {
                    tpm = dP.getName().trim();
                    // The ledger and worker are first removed from the list and the name maps,
                    // then added back, so a rename leaves no entry under the old name.
                    AppCache2.getInstance().getWorkers().removeElement(dP);
                    ClientDataCache.getInstance().getLedgerList().removeElement(lq);

                    ClientDataCache.getInstance().getLedgersByName().remove(tpm);
                    ClientDataCache.getInstance().getWorkersByName().remove(tpm);

                    AppCache2.getInstance().getWorkers().addElement(parT);

                    // The existing Ledger object is changed in place, so any other reference to it
                    // sees the new values. The group, credit limit and dates are not touched here.
                    lq.setName(parT.getName());

                    lq.getContact().setAddress(parT.getAddress());
                    lq.getContact().setCity(parT.getCity());
                    lq.getContact().setMobile(parT.getMobile());
                    lq.setOpeningBalance(parT.getOpeningBalance());
                    lq.getContact().setPhone(parT.getPhone());
                    lq.setBalanceSide(parT.getBalanceSide());

                    ClientDataCache.getInstance().getLedgerList().add(lq);

                    // The ledger is put back under the id the ledger carries itself. Workers are
                    // re-keyed using the ids carried by the response.
                    ClientDataCache.getInstance().getLedgersById().put(lq.getLedgerId(), lq);
                    ClientDataCache.getInstance().getLedgersByName().put(parT.getName().trim(), lq);

                    ClientDataCache.getInstance().getWorkersById().put(parT.getWorkerId(), parT);
                    ClientDataCache.getInstance().getWorkersByName().put(parT.getName().trim(), parT);
                    ClientDataCache.getInstance().getWorkersByLedger().put(parT.getLedgerId(), parT);
                }

                for (Enumeration enu = ClientDataCache.getInstance().getModifyListeners().elements(); enu.hasMoreElements();) {
                    ModifyListener dd = (ModifyListener) enu.nextElement();
                    // Listeners get 711 for a worker of type "CBoy" and 171 for any other type.
                    // tpm is empty when no cached worker matched.
                    if (parT.getWorkerType() != null && parT.getWorkerType().trim().equals("CBoy")) {
                        dd.prd_modify_sucessfully(parT.isOriginalClient(), parT.getName(), 711, tpm, parT.getModifiedBy());
                    } else {
                        dd.prd_modify_sucessfully(parT.isOriginalClient(), parT.getName(), 171, tpm, parT.getModifiedBy());
                    }
                }
                break;
            case 925:
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Failed . This is not the first financial Year.");
                break;
            case 216:
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "duplicate worker name will not allow.");
                break;
            default:
                // For unlisted ids, the modify-request flag decides which set of listeners is told
                // about the failure.
                if (parT.isModifyRequest()) {
                    for (Enumeration enu = ClientDataCache.getInstance().getModifyListeners().elements(); enu.hasMoreElements();) {
                        ModifyListener dd = (ModifyListener) enu.nextElement();
                        dd.prd_modify_failed(parT.isOriginalClient(), parT.getName(), parT.getResponse_id(), 171);
                    }
                } else {
                    for (Enumeration e = ClientDataCache.getInstance().getWorkerListeners().elements(); e.hasMoreElements();) {
                        WorkerListener L = (WorkerListener) e.nextElement();
                        L.job_worker_created_failed(parT);
                    }
                }
        }
    }

    /**
     * Handles a delete result. Code 159 removes the worker from the cache; any other code is
     * reported to delete listeners as a failure.
     */
    private void handleDeleteResponse(DeleteResponse ctowr) {
        switch (ctowr.getResultCode()) {
            case 159:
                AppCache2.getInstance().clearCache("CollectionWorker");
                for (int i = 0; i < AppCache2.getInstance().getWorkers().size(); i++) {
                    WorkerMessage dP = (WorkerMessage) AppCache2.getInstance().getWorkers().elementAt(i);
                    if (dP != null) {
                        if (dP.getWorkerId() == ctowr.getWorkerId()) {
                            // The list shrinks by one when an element is removed and i still
                            // increases, so the element that moves into slot i is not checked.
                            AppCache2.getInstance().getWorkers().removeElementAt(i);
                            AppCache2.getInstance().getWorkers().remove(new Long(ctowr.getWorkerId()));
                            AppCache2.getInstance().getWorkers().remove(ctowr.getName().trim());
                        }
                    }
                }
                for (Enumeration e = ClientDataCache.getInstance().getDeleteListeners().elements(); e.hasMoreElements();) {
                    DeleteListener L = (DeleteListener) e.nextElement();
                    // Delete listeners receive the trimmed name and 171 both when the delete
                    // succeeds and when it fails.
                    L.prd_deleted_sucessfully(ctowr.isOriginalClient(), ctowr.getName().trim(), 171);
                }
                break;
            default:
                for (Enumeration e = ClientDataCache.getInstance().getDeleteListeners().elements(); e.hasMoreElements();) {
                    DeleteListener L = (DeleteListener) e.nextElement();
                    L.prd_deleted_failed(ctowr.isOriginalClient(), ctowr.getName().trim(), ctowr.getResultCode(), 171);
                }
        }
    }

    /**
     * Reminder results are shown only on the client that sent the request. Only that client
     * changes its local ReminderManager. 892 means success and 893 means failure.
     */
    private void handleReminderResponse(ReminderResponse remResp) {
        if (remResp != null) {
            if (remResp.getAction() != null && remResp.getAction().trim().equals("create_reminder")) {
                if (remResp.getResponse_id() == 892) {
                    if (remResp.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Reminder set successfully");
                        ReminderManager.getInstance().add(remResp);
                    }
                } else if (remResp.getResponse_id() == 893) {
                    if (remResp.isOriginalClient()) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Reminder failed");
                    }
                }
            }
            if (remResp.getAction() != null && remResp.getAction().trim().equals("mod_reminder")) {
                if (remResp.getResponse_id() == 892) {
                    if (remResp.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Reminder modified successfully");
                        // A modify is done as remove then add, so the manager ends up holding the
                        // new version of the reminder.
                        ReminderManager.getInstance().remove(remResp);
                        ReminderManager.getInstance().add(remResp);
                    }
                } else if (remResp.getResponse_id() == 893) {
                    if (remResp.isOriginalClient()) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Reminder failed");
                    }
                }
            } else if (remResp.getAction() != null && remResp.getAction().trim().equals("delete_reminder")) {
                if (remResp.getResponse_id() == 892) {
                    if (remResp.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Reminder deleted successfully");
                        ReminderManager.getInstance().remove(remResp);
                    }
                } else if (remResp.getResponse_id() == 893) {
                    if (remResp.isOriginalClient()) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Reminder failed");
                    }
                }
            }
        }
    }

    /**
     * Opens or refreshes the view that matches the report type. A null report type after the first
     * branch causes a failure on trim.
     */
    private void handleReportResponse(ReportResponse repR) {
        if (repR != null) {
            if (repR.getReportType() != null && repR.getReportType().trim().equals("VouOrderRel")) {
                if (repR.getRows() != null && !(repR.getRows().isEmpty())) {
                    AsuiReportPanelTopComponent asuiRP = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FlowAnalysis");
                    // Turns the refresh button back on. This assumes a "FlowAnalysis" panel is
                    // already open; otherwise the cast lookup returns null and the call fails.
                    asuiRP.getPanel().getRefreshButton().setEnabled(true);
                    VoucherOrderReport vouOrdRel = new VoucherOrderReport(repR.getRows(), repR.getReportType());
                    vouOrdRel.setTitle("Voucher and Order Relation");
                    repR.getFilterId();
                    vouOrdRel.show();
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                }
            } else if (repR.getReportType().trim().equals("FirstFill")) {
                if (repR.getRows() != null && !(repR.getRows().isEmpty())) {
                    AsuiReportPanelTopComponent k = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("First Fill Report");
                    // The panel is reused if one is open; otherwise a new one is made and tagged,
                    // so a later lookup by this name finds it.
                    if (k == null) {
                        k = new AsuiReportPanelTopComponent();
                        k.setReportType("First Fill Report");
                    }
                    k.open();
                    k.setResponse(repR);
                    k.requestActive();
                    k.setVisible(true);
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                }
            } else if (repR.getReportType().trim().equals("SaleValueSingleTax") || repR.getReportType().trim().equals("PurValueSingleTax")) {
                if (repR.getRows() != null && !(repR.getRows().isEmpty())) {
                    AsuiReportPanelTopComponent asuiRP = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FlowAnalysis");
                    asuiRP.getPanel().getRefreshButton().setEnabled(true);
                    SingleTaxReport dst = new SingleTaxReport(repR);
                    dst.show();
                } else {
                    // The refresh button is turned back on even when no rows came back, so the
                    // user can run the report again.
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                    AsuiReportPanelTopComponent asuiRP = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FlowAnalysis");
                    asuiRP.getPanel().getRefreshButton().setEnabled(true);
                }
            } else if (repR.getReportType().trim().equals("ClubbedSaleValueSingleTax") || repR.getReportType().trim().equals("ClubbedPurValueSingleTax")) {
                if (repR.getRows() != null && !(repR.getRows().isEmpty())) {
                    AsuiReportPanelTopComponent asuiRP = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FlowAnalysis");
                    asuiRP.getPanel().getRefreshButton().setEnabled(true);
                    ClubbedTaxReport dst = new ClubbedTaxReport(repR);
                    dst.show();
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                    AsuiReportPanelTopComponent asuiRP = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FlowAnalysis");
                    asuiRP.getPanel().getRefreshButton().setEnabled(true);
                }
            } else if (repR.getReportType().trim().equals("ClubbedSaleValueSingleTaxMonthly") || repR.getReportType().trim().equals("ClubbedPurValueSingleTaxMonthly")) {
                if (repR.getRows() != null && !(repR.getRows().isEmpty())) {
                    AsuiReportPanelTopComponent asuiRP = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FlowAnalysis");
                    asuiRP.getPanel().getRefreshButton().setEnabled(true);
                    Vector respVect = repR.getRows();
                    StringBuilder titl = new StringBuilder("Monthwise Itemwise Summary  of ");
                    // A filter id of 0 means all items; any other value is resolved to a name
                    // through the formatter.
                    if (repR.getFilterId() == 0) {
                        titl.append("All Items");
                    } else {
                        titl.append(ClientDataCache.getInstance().getMenuState().getItemName(repR.getFilterId(), 0, 0));
                    }
                    // The title is trimmed before the dates are appended, so a name with trailing
                    // spaces does not leave a gap.
                    titl = new StringBuilder(titl.toString().trim());
                    titl.append(" From : ").append(ClientDataCache.getInstance().getMenuState().formatDate(repR.getFromDate())).append(" to ").
                            append(ClientDataCache.getInstance().getMenuState().formatDate(repR.getToDate()));
                    if (repR.getAccountId() == 0) {
                        titl.append(" For All Accounts");
                    } else {
                        // The account name comes from getMessageById, which must return an entry
                        // for every non-zero account id.
                        titl.append(" For ").append(getMessageById(repR.getAccountId()).getName());
                    }
                    ItemGroupPrinter monthWiseItWise = new ItemGroupPrinter(respVect, titl.toString(), "Item", "Month");
                    monthWiseItWise.setReportType(repR.getReportType());
                    monthWiseItWise.display();
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                    AsuiReportPanelTopComponent asuiRP = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FlowAnalysis");
                    asuiRP.getPanel().getRefreshButton().setEnabled(true);
                }
            } else if (repR.getReportType().trim().equals("ClubbedSaleValueSingleTaxMonthlyGroup") || repR.getReportType().trim().equals("ClubbedPurValueSingleTaxMonthlyGroup")) {
                // Unlike the item-wise branch, this branch has no check for empty rows, so a null
                // or empty row set still goes to MonthwiseReport.
                AsuiReportPanelTopComponent asuiRP = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FlowAnalysis");
                asuiRP.getPanel().getRefreshButton().setEnabled(true);
                Vector respVect = repR.getRows();
                StringBuilder titl = new StringBuilder();
                titl.append("Monthwise Item Group Summary of ");
                if (repR.getFilterId() == 0) {
                    titl.append("All Item Groups");
                } else {
                    titl.append(ClientDataCache.getInstance().getMenuState().getItemName(repR.getFilterId(), 0, 0));
                }
                titl = new StringBuilder(titl.toString().trim());
                titl.append(" From : ").append(ClientDataCache.getInstance().getMenuState().formatDate(repR.getFromDate())).append(" to ").append(ClientDataCache.getInstance().getMenuState().formatDate(repR.getToDate()));
                if (repR.getAccountId() == 0) {
                    titl.append(" For All Accounts");
                } else {
                    titl.append(" For ").append(getMessageById(repR.getAccountId()).getName());
                }
                ItemGroupPrinter monthWiseGroupWise = new ItemGroupPrinter(respVect, titl.toString(), "Item Group", "Month");
                monthWiseGroupWise.setReportType(repR.getReportType());
                monthWiseGroupWise.display();
            } else if (repR.getReportType().trim().equals("ItemSale") || repR.getReportType().trim().equals("ItemChallan") || repR.getReportType().trim().equals("ItemPurWithReceipt") || repR.getReportType().trim().equals("ItemSaleWithIssue") || repR.getReportType().trim().equals("ItemPur")) {
                if (repR.getRows() != null) {
                    if (!(repR.getRows().isEmpty())) {
                        // Each item flow report opens a new panel instead of reusing an existing
                        // one.
                        AsuiReportPanelTopComponent asuiRP = new AsuiReportPanelTopComponent();
                        asuiRP.setReportType("FlowAnalysis");
                        asuiRP.setResponse(repR);
                        asuiRP.open();
                        asuiRP.requestActive();
                    } else {
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                    }
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no Data to Show.");
                }
            } else if (repR.getReportType().trim().equals("AccountSale") || repR.getReportType().trim().equals("AccountChallan") || repR.getReportType().trim().equals("AccountPurC")) {
                if (repR.getRows() != null) {
                    if (!(repR.getRows().isEmpty())) {
                        AsuiReportPanelTopComponent k = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("FlowAnalysis");
                        if (k == null) {
                            k = new AsuiReportPanelTopComponent();
                            k.setReportType("FlowAnalysis");
                        }
                        k.open();
                        k.setResponse(repR);
                        k.requestActive();
                        k.setVisible(true);
                    } else {
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No Data to Show.");
                    }
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "No Data to Show.");
                }
            } else if (repR.getReportType().trim().equals("ExchangeRates")) {

                // The exchange rates and base currency are replaced together. For this report, the
                // filter id holds the base currency.
                CurrencySettings.getInstance().setRates(repR.getRates());
                CurrencySettings.getInstance().setBaseCurrency(repR.getFilterId());
            } else if (repR.getReportType().trim().equals("OrderExecutions")) {

                // The dashboard receives the rows as they are, with no empty check.
                DashBoardWindowTopComponent.findInstance().setOrderExecution(repR.getRows());
            }
        }
    }
}
