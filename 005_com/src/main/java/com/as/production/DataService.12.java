package com.as.production;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import javax.swing.JDialog;

/**
 * Client-side lookups that read the shared ClientContext maps, plus handling of composition master
 * answers from the server.
 */
public final class DataService implements com.as.client.asui.common.DataProvider {

    private ReportFactory reportFactory;
    public String label = "";
    public Hashtable<String, com.as.common.messages.ProcessRecord> itemsByName = new Hashtable<>();
    private Vector<com.as.common.messages.ProcessRecord> pendingMessages = null;
    private Hashtable pendingRequests;
    private Hashtable cachedPanelsB;
    private Hashtable accountsByKey;
    private Vector pendingItems;
    private Vector csList;
    private Hashtable<String, com.as.common.messages.ItemRecord2> sectorsByName;
    private Hashtable<Long, com.as.common.messages.ItemRecord2> sectorsById;
    private ArrayList<String> jobNames;
    private Hashtable<String, com.as.interfaces.cellRenderer.CellRendererEntry> cellsByKey;

    public final com.as.common.Account getAccountById(long id) {
        return (com.as.common.Account) com.as.client.asui.common.ClientDataCache.getInstance().getAccountsById().get(id);
    }

    public final com.as.common.Account getAccountByName(String text) {
        return (com.as.common.Account) com.as.client.asui.common.AppCache2.getInstance().getAccountsByName().get(text);
    }

    public final com.as.common.Branch getBranchById(long id) {
        return (com.as.common.Branch) com.as.client.asui.common.ClientDataCache.getInstance().getBranchesById().get(id);
    }

    public final com.as.common.Branch getBranchByName(String text) {
        return (com.as.common.Branch) com.as.client.asui.common.ClientDataCache.getInstance().getBranchesByName().get(text);
    }

    /**
     * "All" stands for every account and maps to -1.
     */
    public final long getAccountIdByName(String text) {
        long id;
        // The text is trimmed, so " All " also matches. The match is case sensitive, so "all"
        // falls through to the account lookup. The text must not be null.
        if (text.trim().equals("All")) {
            id = -1l;
            return id;
        }
        // The account found is dereferenced without a check, so a name with no account throws
        // here.
        id = getAccountByName(text).getId();
        return id;
    }

    /**
     * "All" stands for every branch and maps to -1.
     */
    public final long getBranchIdByName(String text) {
        long id;
        // Same rule as for accounts: trimmed, case-sensitive "All" maps to -1. Any other name must
        // resolve to a branch.
        if (text.trim().equals("All")) {
            id = -1l;
            return id;
        }
        id = getBranchByName(text).getId();
        return id;
    }

    public final com.as.common.messages.OrderSlipMessage getMessageByName(String text) {
        return (com.as.common.messages.OrderSlipMessage) com.as.client.asui.common.ClientDataCache.getInstance().getOrderSlipsByName().get(text);
    }

    public final com.as.common.messages.OrderSlipMessage getMessageById2(long id) {
        return (com.as.common.messages.OrderSlipMessage) com.as.client.asui.common.ClientDataCache.getInstance().getOrderSlipsById().get(id);
    }

    private com.as.common.messages.OrderSlipMessage getMessageByKey(long id) {
        return (com.as.common.messages.OrderSlipMessage) com.as.client.asui.common.ClientDataCache.getInstance().getOrderSlipsByKey().get(id);
    }

    /**
     * Looks the name up as given, in upper case and in lower case.
     */
    public final boolean hasEntry(String name) {
        // Returns false when the entries map is null. The name is trimmed and then tried in three
        // forms, so a mixed-case key matches only when given exactly. A null name throws.
        if (com.as.client.asui.common.ClientDataCache.getInstance().getEntries() != null && (com.as.client.asui.common.ClientDataCache.getInstance().getEntries().containsKey(name.trim())
                || com.as.client.asui.common.ClientDataCache.getInstance().getEntries().containsKey(name.trim().toUpperCase())
                || com.as.client.asui.common.ClientDataCache.getInstance().getEntries().containsKey(name.trim().toLowerCase()))) {
            return true;
        } else {
            return false;
        }
    }

    public final ArrayList getMessageNames() {
        ArrayList arrayList = new ArrayList<>();
        // Names keep the order of the order slip list. The list is read through the context on
        // every pass, so its size is checked each iteration.
        for (int i = 0; i < com.as.client.asui.common.ClientDataCache.getInstance().getOrderSlips().size(); i++) {
            arrayList.add(((com.as.common.messages.OrderSlipMessage) com.as.client.asui.common.ClientDataCache.getInstance().getOrderSlips().elementAt(i)).getName());
        }
        return arrayList;
    }

    public final com.as.common.DepartmentRecord getDepartmentById(long id) {
        return (com.as.common.DepartmentRecord) com.as.client.asui.common.ClientDataCache.getInstance().getDepartmentsById().get(id);
    }

    public final com.as.common.DepartmentRecord getDepartmentByName(String name) {
        return (com.as.common.DepartmentRecord) com.as.client.asui.common.ClientDataCache.getInstance().getDepartmentsByName().get(name);
    }

    /**
     * Handles the server's answers to composition master entries and deletions.
     */
    private void handleCompositionResponse(com.as.common.messages.TransferMessage transferMessage) {
        CompositionDialog dialog;
        String text;

        // Each branch is chosen by master code "CM" and a numeric response id. Only the first
        // matching branch runs, so a later test on an id already handled above never fires.
        if (transferMessage.getMasterCode() != null && transferMessage.getMasterCode().equals("CM") && transferMessage.getResponse_id() == 686) {
            // Only the client that sent the request shows a dialog or updates its cache. Other
            // clients ignore the answer.
            if (transferMessage.isOriginalClient()) {
                text = "Composition Master Enter Successfully";
                String string = text;
                com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), string);
                // The composition's items are cached under its name, replacing any earlier list
                // for that name.
                getListsByName().put(transferMessage.getCompositionName(), transferMessage.getCompositionItems());
                // Fetches the composition dialog through the report factory and disposes it after
                // a successful entry.
                dialog = this.reportFactory.getCompositionDialog(true);
                dialog.dispose();
            }
        } else if (transferMessage.getMasterCode() != null && transferMessage.getMasterCode().equals("CM") && transferMessage.getResponse_id() == 687) {
            if (transferMessage.isOriginalClient()) {
                text = "Composition Master Entered Failed \n" + ((transferMessage.getFailMessage() != null) ? transferMessage.getFailMessage() : "");
                String string = text;
                com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), string);
            }
        } else if (transferMessage.getMasterCode() != null && transferMessage.getMasterCode().equals("CM") && transferMessage.getResponse_id() == 688) {
            if (transferMessage.isOriginalClient()) {
                text = "Duplicare value not Allowed. \n" + ((transferMessage.getFailMessage() != null) ? transferMessage.getFailMessage() : "");
                String string = text;
                com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), string);
            }

        } else if (transferMessage.getMasterCode() != null && transferMessage.getMasterCode().equals("CM") && transferMessage.getResponse_id() == 687) {
            if (transferMessage.isOriginalClient()) {
                text = "Composition Master Entered Failed \n" + ((transferMessage.getFailMessage() != null) ? transferMessage.getFailMessage() : "");
                String string = text;
                com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), string);
            }
        } else if (transferMessage.getMasterCode() == null && transferMessage.getResponse_id() == 689) {
            if (transferMessage.isOriginalClient()) {
                text = "Composition Master Delete Successfully. \n" + ((transferMessage.getFailMessage() != null) ? transferMessage.getFailMessage() : "");
                String string = text;
                com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), string);
                // keep every record except the deleted one
                Vector vector = new Vector<>();
                Iterator iterator;
                // The cached value for the composition name is cast to Vector. It is dereferenced
                // without a check, so the name must already be cached.
                for (iterator = ((Vector) getListsByName().get(transferMessage.getCompositionName())).iterator(); iterator.hasNext();) {
                    com.as.common.messages.OperationRecord operationRecord = (com.as.common.messages.OperationRecord) iterator.next();

                    // A record is dropped when its sis id equals the one in the answer. Every
                    // other record is copied, in its original order.
                    if (transferMessage.getSis_id() != operationRecord.getSisId()) {
                        vector.add(operationRecord);
                    }
                }
                // The cache is replaced only when at least one record remains.
                if (!vector.isEmpty()) {
                    getListsByName().put(transferMessage.getCompositionName(), vector);
                }
            }
        } else if (transferMessage.getMasterCode() == null && transferMessage.getResponse_id() == 690) {
            if (transferMessage.isOriginalClient()) {
                text = "Composition Master Delete Failed. \n" + ((transferMessage.getFailMessage() != null) ? transferMessage.getFailMessage() : "");
                String string = text;
                com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), string);
            }
        }
    }

    public final JDialog getDialog(String text) {
        return com.as.client.asui.common.ClientDataCache.getInstance().getDialog(text);
    }

    public final void addRenderer(String text, com.as.interfaces.cellRenderer.CellRendererEntry entry) {
        // The map is created on first use. A later entry with the same key replaces the earlier
        // one.
        if (this.cellsByKey == null) {
            this.cellsByKey = new Hashtable<>();
        }
        this.cellsByKey.put(text, entry);
    }

}
