/*
 * Gives the report classes one shared entry point to the client data cache. getInstance creates
 * the single instance on first use; the getters either read the cache's id maps and cast the
 * entry, or call invokeById with a type code and 5002 and cast what comes back. The
 * package-visible store field is also read directly by the report classes.
 */
package com.landetec;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.AccountRecord;
import com.as.common.DepartmentRef;
import com.as.common.DepartmentRecord;
import com.as.common.messages.FinishedGoodRecord;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.JobCardRecord;
import com.as.common.messages.JobRecord;
import com.as.common.messages.ProcessRecord;
import com.as.common.messages.StockItemRecord;
import com.as.common.messages.Item;
import com.as.common.messages.SupplierRecord;

public final class ServiceLocator {
    private static ServiceLocator instance;
    ClientDataCache store = ClientDataCache.getInstance();

    public static ServiceLocator getInstance() {
        return instance != null ? instance : (instance = new ServiceLocator());
    }

    /**
     * hasCode and hasAlias report the cache's view and edit permission for a code; the report
     * viewers receive both.
     */
    public final boolean hasCode(String s) {
        return store.canView(s);
    }

    public final boolean hasAlias(String s) {
        return store.canEdit(s);
    }

    public final DepartmentRecord getProduct(long id) {
        return (DepartmentRecord) store.getDepartmentsById().get(id);
    }

    public final Item getStockItem(long id) {
        return (Item) store.getItemMap().get(id);
    }

    public final SupplierRecord getSupplier(long id) {
        return (SupplierRecord) store.getAccounts().get(id);
    }

    public final AccountRecord getAccount(long id) {
        return (AccountRecord) store.getAccounts().get(id);
    }

    /**
     * General form of the typed lookups below: the caller chooses the type code and casts the
     * result.
     */
    public final Object lookup(long p, int m) {
        return store.invokeById(Long.valueOf(p), m, Integer.valueOf(5002));
    }

    public final int getLedgerCount(long id) {
        return store.getDocumentCount(id);
    }

    public final JobCardRecord getJob(long p) {
        return (JobCardRecord) store.invokeById(Long.valueOf(p), 56, Integer.valueOf(5002));
    }

    public final DepartmentRef getDepartment(long p) {
        return (DepartmentRef) store.invokeById(Long.valueOf(p), 3, Integer.valueOf(5002));
    }

    public final JobRecord getStore(long p) {
        // Reads the workers map by boxed id; IssueSlipReport uses it to resolve worker names and
        // treats a null result as not a worker.
        return (JobRecord) store.getWorkersById().get(Long.valueOf(p));
    }

    public final FinishedGoodRecord getFinishedGood(long p) {
        return (FinishedGoodRecord) store.invokeById(Long.valueOf(p), 43, Integer.valueOf(5002));
    }

    /** Decimal places of an item's quantities (3 for an unknown item). */
    public final int getItemDecimals(long itemId) {
        return store.getQuantityDecimals(itemId);
    }

    /** Name of the production process with that id (the module's process records, lookup type 56). */
    public final String getProcessName(long id) {
        ProcessRecord process = (ProcessRecord) store.invokeById(Long.valueOf(id), 56, Integer.valueOf(5002));
        // A process id with no record gives an empty name rather than null.
        return process == null ? "" : process.getName();
    }

    public final ItemGroup getItemGroup(long groupId) {
        return store.getGroupsById().get(groupId);
    }
}
