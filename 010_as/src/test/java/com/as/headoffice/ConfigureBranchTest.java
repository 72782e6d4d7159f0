package com.as.headoffice;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.ProductWindow;
import com.as.common.messages.BranchCompany;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.GetRequestMessage;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;

import java.awt.EventQueue;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

/** HeadOffice > Configure Branch: the server's GET_BRANCHES reply offers the companies that are no branch yet (runs under a display). */
public class ConfigureBranchTest {

    @Test(timeout = 30000)
    public void branchReplyOffersTheCompaniesNotYetBranches() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache.getInstance().configure(new BranchInfo());
        ItemGroup branches = new ItemGroup();
        branches.setId(70L);
        ClientDataCache.getInstance().getGroupsById().put(70L, branches);
        // company 110 is a branch already: its account in group 70
        LedgerAccount north = new LedgerAccount();
        set(north, "id", 110L);
        set(north, "accountId", 110L);
        set(north, "groupId", 70L);
        ClientDataCache.getInstance().getAccountRecords().add(north);

        GetRequestMessage reply = new GetRequestMessage();
        reply.setModuleName("HEADOFFICE");
        reply.setRequestType("GET_BRANCHES");
        set(reply, "requestKey", "GET_BRANCHES");
        set(reply, "branches", new Vector<>(List.of(company(110L, "North Branch"), company(120L, "East Branch"))));

        assertTrue(MainApp.getInstance().handleMessage(reply));
        EventQueue.invokeAndWait(() -> { });

        ProductWindowRows offered = new ProductWindowRows();
        EventQueue.invokeAndWait(offered);
        assertEquals(1, offered.rows.size());
        assertEquals(120L, ((BranchCompany) offered.rows.get(0)).getCompanyId());
    }

    private static BranchCompany company(long id, String name) throws Exception {
        BranchCompany company = new BranchCompany();
        set(company, "companyId", id);
        set(company, "branchName", name);
        return company;
    }

    /** The companies the dialog's branch selector offers. */
    private static final class ProductWindowRows implements Runnable {
        List<?> rows;

        @Override
        public void run() {
            try {
                ProductWindow window = (ProductWindow) get(BranchDialog.getInstance(), "window");
                rows = (List<?>) get(window.getBranchSelector(), "items");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
