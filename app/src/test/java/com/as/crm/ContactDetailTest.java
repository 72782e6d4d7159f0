/*
 * Sets up a branch whose modules include the feature and runs the CRM Installer. It then hands a
 * CRM_CONTACT_DETAIL event to CrmMessageHandler, fires the Contact Detail leaf and checks the
 * opened report window's table. The contacts are handled before the leaf fires, so the window has
 * them to list.
 */
package com.as.crm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.admin.ContactDetail;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.CrmEvent;
import com.as.common.messages.PendingRequest;
import com.as.interfaces.cellRenderer.MenuNode;

import java.awt.EventQueue;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/**
 * CRM > Contact Detail for a company with feature 29 in its module list: the caller contacts the server sends after
 * the login (CRM_CONTACT_DETAIL) are listed in the window the leaf opens (runs under a display).
 */
public class ContactDetailTest {

    @Test(timeout = 30000)
    public void contactsSentAfterLoginAreListed() throws Exception {
        // A fresh temp user directory and a server address are set before anything below reads
        // them.
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        System.setProperty("Server.IP", "127.0.0.1");
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setCompanyName("Acme");
        CompanyInfo settings = new CompanyInfo();
        settings.setModuleList(new Vector<>(java.util.Collections.singletonList("29")));
        branch.setSettings(settings);
        cache.configure(branch);
        cache.applySettings(settings); // the company settings of the login's data
        InstallerTest.serverSets(cache, "pendingRequest", new PendingRequest()); // the logged-in user
        new Installer().restored();

        ContactDetail contact = new ContactDetail();
        InstallerTest.serverSets(contact, "contactId", "1");
        InstallerTest.serverSets(contact, "mobile", "9800000001");
        CrmEvent contacts = new CrmEvent();
        contacts.setModuleName("CRM");
        contacts.setRequestType("CRM_CONTACT_DETAIL");
        contacts.setDataList(new Vector<>(java.util.Collections.singletonList(contact)));
        // invokeAndWait makes the handler finish on the event thread before the leaf is fired.
        EventQueue.invokeAndWait(() -> CrmMessageHandler.getInstance().handleMessage(contacts));

        MenuNode leaf = new MenuNode("Contact Detail");
        leaf.setNodeCode(710);
        EventQueue.invokeAndWait(() -> CrmMenuHandler.getInstance().onNodeAction(leaf));
        // The opened window is looked up in the cache by its title.
        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) cache.getComponent("Contact Detail");
        assertNotNull(window);
        assertEquals(1, window.getTable().getRows().size());
        // Column 2 of the first row holds the contact's mobile number.
        assertEquals("9800000001", window.getTable().getDataSource().getValueAt(0, 2));
        // Closing the window on the event thread keeps it from staying open for later tests.
        EventQueue.invokeAndWait(window::close);
    }
}
