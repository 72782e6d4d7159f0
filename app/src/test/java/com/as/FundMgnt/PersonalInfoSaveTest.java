/*
 * Exercises the fund's personal info form opened as FUND_INFO. The first test seeds two
 * occupations and one quota in the client cache and fills the form's view on the event thread. It
 * picks Business as the spouse occupation and saves, then decodes the ReferenceMessage from the
 * captured wire. That message must carry registration number P001 and occupation id 2. The second
 * test opens the form, disposes its view, calls dispose2, and checks that no quota, personnel or
 * occupation listener remains under personal_info_fund.
 */
package com.as.FundMgnt;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.PersonalInfoView;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.OccupationMessage;
import com.as.common.messages.QuotaMessage;
import com.as.common.messages.ReferenceMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Date;
import java.util.Vector;

import org.junit.Test;

/**
 * Personal Report > Add: the form's spouse occupation list is the held occupations, and Save sends
 * the record with the picked occupation's id as the spouse occupation (runs under a display).
 */
public class PersonalInfoSaveTest {

    @Test(timeout = 60000)
    public void saveSendsThePickedSpouseOccupation() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        // Capture starts before configure, so anything the client writes during the test lands in
        // out.
        ByteArrayOutputStream out = PrintTestSupport.wire();
        cache.configure(new BranchInfo());
        set(cache, "startDate", new Date());
        // Clearing first leaves exactly the two occupations, so Business is the one with id 2
        // whatever earlier tests cached.
        cache.getOccupations().clear();
        cache.getOccupations().add(occupation(1L, "Service"));
        cache.getOccupations().add(occupation(2L, "Business"));
        // The quota combo is later set by the name General, so a quota of that name is held first.
        QuotaMessage quota = new QuotaMessage();
        set(quota, "id", 1L);
        quota.setName("General");
        cache.setQuotas(new Vector<>(Arrays.asList(quota)));

        EventQueue.invokeAndWait(() -> {
            PersonalInfoFundDialog form = PersonalInfoFundDialog.getInstance();
            form.open("FUND_INFO", "");
            try {
                PersonalInfoView view = (PersonalInfoView) get(form, "dialog");
                view.getRegistrationNoField().setText("P001");
                view.getNameField().setText("Kiran Desai");
                // Fixed dates from java.sql.Date.valueOf keep the saved record independent of
                // today's date.
                view.getBirthDateChooser().setDate(java.sql.Date.valueOf("1980-05-12"));
                view.getJoiningDateChooser().setDate(java.sql.Date.valueOf("2020-04-01"));
                view.getQuotaCombo().setSelectedItem("General");
                // The combo is set by name; the assert below expects the id 2 that the occupation
                // helper gave Business.
                view.getSpouseOccupationCombo().setSelectedItem("Business");
                form.save();
                view.dispose();
            } catch (Exception e) {
                // invokeAndWait rethrows this wrapped exception as an InvocationTargetException,
                // which fails the test.
                throw new IllegalStateException(e);
            }
        });

        ReferenceMessage record = sent(out, ReferenceMessage.class);
        assertNotNull(record);
        assertEquals("P001", record.getRegistrationNo());
        assertEquals(2L, record.getSpouseOccupationId());
    }

    @Test(timeout = 60000)
    public void closingTheFormEndsItsRegistrations() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        cache.configure(new BranchInfo());
        set(cache, "startDate", new Date());

        EventQueue.invokeAndWait(() -> {
            PersonalInfoFundDialog form = PersonalInfoFundDialog.getInstance();
            form.open("FUND_INFO", "");
            try {
                ((PersonalInfoView) get(form, "dialog")).dispose();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            // dispose2 follows the view's dispose; the asserts below then check that the listener
            // maps hold no personal_info_fund key.
            form.dispose2();
        });

        // Each of the three listener maps is checked by the same key.
        assertFalse(cache.getQuotaListeners().containsKey("personal_info_fund"));
        assertFalse(cache.getPersonnelListeners().containsKey("personal_info_fund"));
        assertFalse(cache.getOccupationListeners().containsKey("personal_info_fund"));
    }

    private static OccupationMessage occupation(long id, String name) {
        OccupationMessage occupation = new OccupationMessage();
        occupation.setId(id);
        occupation.setName(name);
        return occupation;
    }
}
