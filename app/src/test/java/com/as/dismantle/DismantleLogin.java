package com.as.dismantle;

import static com.as.report.PrintTestSupport.set;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PendingRequest;

import java.nio.file.Files;

/** The dismantling tests' login: a company of machine access Y, two decimal places, user mode M, a financial year open now. */
final class DismantleLogin {

    static ClientDataCache start() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo company = new BranchInfo();
        company.setMachineAccess("Y");
        company.setDecimalPlaces(2);
        set(company, "settings", new com.as.common.messages.CompanyInfo());
        cache.configure(company);
        set(cache, "mode", "M");
        cache.setUserInfo(new PendingRequest());
        set(cache, "startDate", new java.util.Date());
        set(cache, "financialYear", new com.as.common.FinancialYear(1, java.sql.Date.valueOf("2000-04-01"), java.sql.Date.valueOf("2099-03-31"), null, false));
        cache.getMenuState().initDateFormat();
        return cache;
    }

    /** A ledger the forms look up by name and by id. */
    static LedgerAccount ledger(long id, String name) throws Exception {
        LedgerAccount ledger = new LedgerAccount();
        ledger.setName(name);
        set(ledger, "id", id);
        ClientDataCache.getInstance().getLedgerAccountsByName().put(name, ledger);
        ClientDataCache.getInstance().getLedgerAccountsById().put(id, ledger);
        return ledger;
    }
}
