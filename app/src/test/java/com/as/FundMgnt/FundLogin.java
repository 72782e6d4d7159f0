package com.as.FundMgnt;

import static com.as.report.PrintTestSupport.set;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.PendingRequest;

import java.nio.file.Files;

/** The fund tests' login: a company of machine access Y with its settings, a user of mode A. */
final class FundLogin {

    static ClientDataCache start() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("Y");
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        set(cache, "mode", "A");
        cache.setUserInfo(new PendingRequest());
        return cache;
    }
}
