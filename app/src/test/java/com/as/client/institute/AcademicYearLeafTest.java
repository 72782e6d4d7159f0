/*
 * Routes client output into a byte stream, finds the Academic Year leaf among the children of the
 * menu tree's first child, and opens it on the event thread. The master dialog is filled with
 * 2031-32 and its two dates, and Add is clicked. The AcademicYearMessage read back from the stream
 * is given id 31 and response id 578 and fed to InstituteHandler, as a created reply would be. The
 * last row is then read twice, once in the dialog still shown and once in a dialog opened afresh
 * from the leaf, so the year must outlive a single dialog instance.
 */
package com.as.client.institute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AcademicYearMessage;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.interfaces.cellRenderer.MenuNode;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.sql.Date;

import javax.swing.tree.DefaultTreeModel;

import org.junit.Test;

/**
 * Institute > Masters > Academic Year (needs a display): the leaf opens the academic year master; a year added there
 * and answered created (578) is listed in it, also when it is opened again.
 */
public class AcademicYearLeafTest {

    @Test(timeout = 30000)
    public void addedYearIsListedInTheMasterTheLeafOpens() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        ByteArrayOutputStream out = PrintTestSupport.wire();
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        cache.getMenuState().initDateFormat();
        cache.putPanel(Integer.valueOf(5008), InstituteMenu.getInstance());

        // Child 0 of the built tree is taken as Masters; the loop below checks that it holds the
        // leaf.
        MenuNode masters = (MenuNode) InstituteMenu.getInstance().createNode("", new DefaultTreeModel(null), 2).getChildAt(0);
        MenuNode leaf = null;
        // The loop keeps the last child labelled Academic Year; with no match leaf stays null and
        // the assertion reports it.
        for (int i = 0; i < masters.getChildCount(); i++) {
            if (masters.getChildAt(i).toString().equals("Academic Year")) {
                leaf = (MenuNode) masters.getChildAt(i);
            }
        }
        assertNotNull("no Academic Year leaf under Masters", leaf);
        // Copied to a final variable because leaf is reassigned in the loop and a lambda can only
        // capture effectively final locals.
        final MenuNode yearLeaf = leaf;
        EventQueue.invokeAndWait(() -> {
            InstituteMenu.getInstance().onNodeAction(yearLeaf);
            AcademicYearDialog dialog = PrintTestSupport.shownWindow(AcademicYearDialog.class);
            dialog.academicYearField.setText("2031-32");
            dialog.fromDateField.setDate(Date.valueOf("2031-04-01"));
            dialog.toDateField.setDate(Date.valueOf("2032-03-31"));
            dialog.addButton.doClick();
        });
        // The request Add wrote to the redirected stream, read back as a message object.
        AcademicYearMessage sent = PrintTestSupport.sent(out, AcademicYearMessage.class);
        assertNotNull(sent);
        // The id is set by reflection, and with 578 the handler treats the request itself as the
        // server's created reply.
        PrintTestSupport.set(sent, "id", 31L);
        sent.setResponse_id(578);
        InstituteHandler.getInstance().handleMessage(sent);

        String[] listed = new String[2];
        EventQueue.invokeAndWait(() -> {
            AcademicYearDialog dialog = PrintTestSupport.shownWindow(AcademicYearDialog.class);
            listed[0] = lastName(dialog);
            dialog.dispose();
            // Reopened from the leaf after disposal; the second read shows the year is still
            // listed in a new dialog.
            InstituteMenu.getInstance().onNodeAction(yearLeaf);
            dialog = PrintTestSupport.shownWindow(AcademicYearDialog.class);
            listed[1] = lastName(dialog);
            dialog.dispose();
        });
        assertEquals("2031-32", listed[0]);
        assertEquals("2031-32", listed[1]);
    }

    private static String lastName(AcademicYearDialog dialog) {
        // Column 1 of the row at the last index of the dialog's academicYears list, where the
        // newly added year is expected.
        return (String) dialog.getValueAt(dialog.academicYears.size() - 1, 1);
    }
}
