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
}
