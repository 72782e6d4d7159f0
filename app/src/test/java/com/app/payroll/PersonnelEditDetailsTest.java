/*
 * Files one EmployeeRecord (admission number E1, tax id 1) in PayrollCache under 1 and its
 * getCode(). It then opens PersonnelInfoDialog in MODIFY mode on the event thread, passing the
 * record's getRegNo() as the key. The showing PersonalInfoView must display the record's name,
 * which holds only if the key getRegNo gives leads to the entry stored under getCode. The branch
 * configuration, date formatter and a single tax class with id 1 are set up before the form opens.
 */
package com.app.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.PersonalInfoView;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.LookupRecord;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.awt.Window;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

/**
 * Payroll > Controls > Personnel Info, right-click Edit Details: the row's key (getRegNo) finds the
 * record the payroll sync filed by its admission number, and the form opens filled with it
 * (runs under a display).
 */
public class PersonnelEditDetailsTest {

    @Test(timeout = 60000)
    public void editDetailsOpensTheRowsRecord() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        // The date formatter is initialised after configure, since it reads the branch settings
        // just installed.
        cache.getDateFormatter().initDateFormat();
        // the company's tax class the record is saved with (the login's tax classes)
        LookupRecord tax = new LookupRecord();
        PrintTestSupport.set(tax, "lookupId", 1L);
        PrintTestSupport.set(tax, "lookupName", "Not Applicable");
        Vector<LookupRecord> taxClasses = new Vector<>();
        taxClasses.add(tax);
        cache.setTaxClasses(taxClasses);
        EmployeeRecord record = new EmployeeRecord();
        record.setTaxId(1L);
        record.setName("Anil Patil");
        record.setAdmissionNo("E1");
        // The record is stored under 1 and record.getCode(); the open below passes getRegNo(), so
        // the test fails if that key does not lead to this entry.
        PayrollCache.getInstance().getEmployeeRecords().put(1L, record.getCode(), record);

        final PersonalInfoView[] form = new PersonalInfoView[1];
        EventQueue.invokeAndWait(() -> {
            PersonnelInfoDialog.getInstance().open("MODIFY", record.getRegNo());
            // If more than one PersonalInfoView is showing, the last one listed is kept.
            for (Window window : Window.getWindows()) {
                if (window instanceof PersonalInfoView && window.isShowing()) {
                    form[0] = (PersonalInfoView) window;
                }
            }
        });
        try {
            assertNotNull("personnel form shown", form[0]);
            assertEquals("Anil Patil", form[0].getNameField().getText());
        } finally {
            // Disposal runs on the event thread and only when a form was found, so a failed lookup
            // reports its assertion rather than a NullPointerException.
            EventQueue.invokeAndWait(() -> {
                if (form[0] != null) {
                    form[0].dispose();
                }
            });
        }
    }
}
