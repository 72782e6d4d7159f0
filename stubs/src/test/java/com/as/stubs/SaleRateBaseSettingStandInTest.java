package com.as.stubs;

import static com.as.stubs.ClientWire.get;
import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MasterSettingsPanel;
import com.as.common.Message;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.LoginMessage;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Admin > Master Settings (needs a display): the window holds the sale/purchase settings form; a Sale Rate Base
 * chosen there and submitted is the company's (CompanyInfo.getSaleRateBase, which the sale window prices by), is
 * kept by the stand-in and comes back with the next login.
 */
public class SaleRateBaseSettingStandInTest {

    @Test(timeout = 60000)
    public void saleRateBaseSavedFromMasterSettingsComesBack() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        ByteArrayOutputStream out = ClientWire.wire();
        ClientDataCache cache = ClientDataCache.getInstance();
        cache.configure(login(server));
        SwingUtilities.invokeAndWait(() -> {
            MasterSettingsPanel form = find(cache.getWindows().getMasterSettingWindow(true)); // as Admin > Master Settings
            ((LookupField) get(form, "saleRateBase")).setSelectedText("MRP");
            ((LookupField) get(form, "checkOutOption")).setSelectedText("Check Out Date"); // the company's empty ones the form asks for
            ((LookupField) get(form, "optionalItemAdjustment")).setSelectedText("FIFO");
            ((JTextField) get(form, "lastInvoiceField")).setText("5");
            ((JTextField) get(form, "touchButtonField")).setText("10");
            ((JButton) get(form, "submitButton")).doClick();
        });
        assertEquals(7, cache.getCompanyInfo().getSettings().getSaleRateBase());
        for (Message m : ClientWire.sent(out)) {
            server.answer(m);
        }
        assertEquals(7, login(server).getSettings().getSaleRateBase());
    }

    private static BranchInfo login(StandInServer server) throws Exception {
        for (Message m : server.answer(new LoginMessage("admin", "admin123", null, 0, null))) {
            if (m instanceof BranchInfo) {
                return (BranchInfo) m;
            }
        }
        return null;
    }

    private static MasterSettingsPanel find(Component c) {
        if (c instanceof MasterSettingsPanel) {
            return (MasterSettingsPanel) c;
        }
        for (Component child : c instanceof Container ? ((Container) c).getComponents() : new Component[0]) {
            MasterSettingsPanel found = find(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
