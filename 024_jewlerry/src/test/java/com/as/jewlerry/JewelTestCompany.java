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

    private JewelTestCompany() {
    }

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
}
