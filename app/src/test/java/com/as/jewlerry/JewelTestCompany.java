/*
 * Shared setup for the jewellery tests. logIn configures the singleton cache for a type-A user
 * with access ALL and empty company settings. It sets the start date to now, with a financial year
 * that spans it, and then initialises the menu's date format. addCustomer registers ledger 103
 * under a sundry-debtor group in the by-id map, the by-name map and the account records.
 */
package com.as.jewlerry;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.FinancialYear;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.report.PrintTestSupport;

import java.nio.file.Files;
import java.util.Date;

/** The company session the jewellery tests run in: a type-A user in an open financial year. */
final class JewelTestCompany {

    /**
     * No instances; only the static helpers are used.
     */
    private JewelTestCompany() {
    }

    /**
     * Each call makes a new user directory but reconfigures the same singleton cache, so tests
     * that call it share one instance and anything earlier tests left in it.
     */
    static ClientDataCache logIn() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        PrintTestSupport.set(cache, "mode", "A");
        PrintTestSupport.set(cache, "startDate", new Date());
        PrintTestSupport.set(cache, "financialYear", new FinancialYear(1, java.sql.Date.valueOf("2000-04-01"), java.sql.Date.valueOf("2099-03-31"), null, false));
        cache.getMenuState().initDateFormat();
        return cache;
    }

    /** A sundry debtor (group 11), Sharma Stores 103, as the login hands the ledgers on. */
    static com.as.common.messages.LedgerAccount addCustomer(ClientDataCache cache) throws Exception {
        com.as.common.messages.LedgerAccount customer = new com.as.common.messages.LedgerAccount();
        PrintTestSupport.set(customer, "id", 103L);
        customer.setName("Sharma Stores");
        customer.setGroupId(11L);
        cache.getLedgerAccountsById().put(103L, customer);
        cache.getLedgerAccountsByName().put("Sharma Stores", customer);
        cache.getAccountRecords().add(customer);
        // debtorCreditors on AppCache2 is set to null once the records change, so no list built
        // before the customer was added stays in that field.
        PrintTestSupport.set(com.as.client.asui.common.AppCache2.getInstance(), "debtorCreditors", null);
        return customer;
    }
}
