package com.as.finance;

import static com.as.report.PrintTestSupport.set;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;

import java.nio.file.Files;
import java.util.Date;

/** The finance tests' login: a company of machine access ALL, user mode A, dated today, with 004's Installer run. */
public final class FinanceLogin {

    public static ClientDataCache start() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        set(branch, "settings", new CompanyInfo());
        cache.configure(branch);
        set(cache, "mode", "A");
        set(cache, "startDate", new Date());
        cache.getMenuState().initDateFormat();
        new com.as.finance.Installer().restored();
        return cache;
    }

    /** A save answer of the code for the client that sent the entry, FIN, with no ledger or stock lines to post. */
    public static com.as.common.messages.ServerResponse saveAnswer(int responseId) throws Exception {
        com.as.common.messages.ServerResponse saved = new com.as.common.messages.ServerResponse();
        saved.setModuleName("FIN");
        set(saved, "response_id", responseId);
        set(saved, "originalClient", true);
        set(saved, "ledgerAccounts", new java.util.Vector());
        set(saved, "voucherItems", new java.util.Vector());
        return saved;
    }
}
