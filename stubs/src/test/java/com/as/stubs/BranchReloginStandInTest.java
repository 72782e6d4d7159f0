package com.as.stubs;

import static com.as.stubs.ClientWire.get;
import static com.as.stubs.ClientWire.set;
import static com.as.stubs.ClientWire.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.ProductWindow;
import com.as.common.Message;
import com.as.common.MessageBundle;
import com.as.common.messages.BranchCompany;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ClientUpdateResponse;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.RequestMessage;
import com.as.common.messages.ServiceRequest;
import com.as.headoffice.BranchDialog;
import com.as.headoffice.MainApp;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JDialog;

import org.junit.Test;

/**
 * HeadOffice > Controls > Configure Branch, then a new login (needs a display): the branch account BranchDialog sends is
 * kept by the stand-in, and the next login's company data (ServiceRequest 2005) is taken in by the client's own login
 * (ClientDataCache.applyLoginResponse), which files every ledger by its code. Before the kept branch account
 * had no code and that login threw at the put of a null code: no explorer after any later login.
 */
public class BranchReloginStandInTest {

    @Test(timeout = 60000)
    public void configuredBranchIsTakenInByTheNextLogin() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        for (String toolbar : new String[] {"Jewellery", "HeadOffice", "Restaurant", "Banker", "Agency"}) {
            // the toolbars the login shows for the company's modules (their modules' layers have them)
            org.openide.filesystems.FileUtil.createFolder(org.openide.filesystems.FileUtil.getConfigRoot(), "Toolbars/" + toolbar);
        }
        org.openide.awt.ToolbarPool.getDefault().waitFinished();
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        ByteArrayOutputStream out = wire();
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo(); // the head office's session
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        set(cache, "companyInfo", new CompanyInfo());
        set(cache, "mode", "A");
        set(cache, "pendingRequest", new com.as.common.messages.PendingRequest()); // the login asked
        set(cache, "financialYear", new com.as.common.FinancialYear(1L, java.sql.Date.valueOf("2026-04-01"), java.sql.Date.valueOf("2027-03-31"), "2026-27", false));
        ItemBalance branches = new ItemBalance(); // the login's branch group
        branches.setId(70L);
        cache.getGroupsById().put(70L, branches);

        RequestMessage open = new RequestMessage(); // as HeadOfficeModule.onNodeAction 221 asks
        open.setRequestType("GET_BRANCHES");
        open.setModuleName("HEADOFFICE");
        for (Message reply : server.answer(open)) {
            MainApp.getInstance().handleMessage(reply);
        }
        EventQueue.invokeAndWait(() -> { });
        ProductWindow window = (ProductWindow) get(BranchDialog.getInstance(), "window");
        EventQueue.invokeAndWait(() -> {
            List<?> offered = (List<?>) get(window.getBranchSelector(), "items");
            for (int i = 0; i < offered.size(); i++) {
                if (((BranchCompany) offered.get(i)).getCompanyId() == 120L) { // East Branch
                    window.getBranchSelector().setIndex(i);
                }
            }
            window.getCodeField().setText("BR3");
            BranchDialog.getInstance().submit();
        });
        LedgerAccount sent = null;
        byte[] bytes = out.toByteArray();
        for (MessageBundle bundle : new com.as.conn.handlers.Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof LedgerAccount) {
                sent = (LedgerAccount) bundle.getMessages().get(0);
            }
        }
        assertNotNull("Submit sends the branch account", sent);
        assertEquals(1, server.answer(sent).size()); // kept

        ServiceRequest companyData = new ServiceRequest(); // what ClientDataCache asks after the next login
        companyData.setRequestType(2005);
        ClientUpdateResponse login = (ClientUpdateResponse) server.answer(companyData).get(0);
        Method apply = ClientDataCache.class.getDeclaredMethod("applyLoginResponse", ClientUpdateResponse.class);
        apply.setAccessible(true);
        EventQueue.invokeAndWait(() -> {
            com.as.client.asui.common.MainExplorerTopComponent.findInstance().open(); // the explorer the first login built
            try {
                apply.invoke(cache, login);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        LedgerAccount east = cache.getAccountsByCode().get("BR3");
        assertNotNull(east);
        assertEquals(120L, east.getAccountId());
        assertEquals(70L, east.getGroupId());
        assertEquals(east.getId(), east.getDealerId()); // the id MainApp.getDealerIds reads it by, as the seeded branches
        for (Window w : Window.getWindows()) {
            if (w instanceof JDialog) {
                EventQueue.invokeAndWait(w::dispose);
            }
        }
    }
}
