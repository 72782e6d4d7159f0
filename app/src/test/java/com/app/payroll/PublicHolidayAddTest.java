/*
 * Configures a branch with empty company settings and runs the Installer's restored hook. It then
 * opens the Public Holidays list on the event thread and clicks its Add button. The form that
 * opens is looked up only after that block returns. Its date and description are filled in a
 * second event-thread block, and the holiday is sent through
 * PayrollEntryDialog.getInstance().submit() rather than the form's own button. The holiday message
 * is then read back from the wire stream.
 */
package com.app.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.ValueEntryDialog;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.HolidayMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;

import org.junit.Test;

/**
 * Add on the Public Holidays list opens the public holiday form, whose Submit sends the holiday
 * to the server (runs under a display).
 */
public class PublicHolidayAddTest {

    @Test(timeout = 30000)
    public void addSendsTheHoliday() throws Exception {
        PrintTestSupport.userDir();
        ByteArrayOutputStream out = PrintTestSupport.wire();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        ClientDataCache.getInstance().configure(branch);
        new Installer().restored();

        // The list is created off the event thread, but it is only configured, opened and clicked
        // inside invokeAndWait.
        final AsuiReportPanelTopComponent list = new AsuiReportPanelTopComponent();
        EventQueue.invokeAndWait(() -> {
            list.setReportType("Public Holidays Report");
            list.open();
            list.getAddButton().doClick();
        });
        // The Add click has been fully handled by now, because the first invokeAndWait has
        // returned.
        final ValueEntryDialog form = PrintTestSupport.shownWindow(ValueEntryDialog.class);
        assertNotNull("Add opens the public holiday form", form);
        EventQueue.invokeAndWait(() -> {
            form.getDateChooser().setDate(new java.util.Date());
            form.getValueField().setText("Republic Day");
            PayrollEntryDialog.getInstance().submit();
            // The list is closed in the same block as the submit, so the window is gone before the
            // stream is read.
            list.close();
        });

        HolidayMessage sent = PrintTestSupport.sent(out, HolidayMessage.class);
        assertNotNull("the holiday goes to the server", sent);
        assertEquals("PAYROLL", sent.getModuleName());
        assertEquals("Republic Day", PrintTestSupport.get(sent, "description"));
        // The form has no holiday type field, so this value is expected to come from the public
        // holiday path itself.
        assertEquals("COMPANY_HOLIDAYS", PrintTestSupport.get(sent, "holidayType"));
    }
}
