/*
 * Drives the shared Personal Info dialog from a modify of a cached visitor straight into an add,
 * then checks the Visitor that Save sends. The cache gets a login date, one occupation, a
 * qualification, a creditors group, and an existing visitor with id 7 and code V-007. On the event
 * thread the dialog is configured twice, filled through its view and saved. The assertions read
 * the sent message's private fields and the cached visitor, showing that the add made a new record
 * and left the existing one unchanged.
 */
package com.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.PersonalInfoView;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.OccupationMessage;
import com.as.common.messages.Qualification;
import com.as.common.messages.Visitor;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.util.Date;

import org.junit.Test;

/** Restaurant visitors, Personal Info: what Save sends to the server (runs under a display). */
public class PersonalInfoDialogTest {

    /** Modify a visitor, then Add while the form is open: Save creates a new visitor, the modified one stays. */
    @Test(timeout = 60000)
    public void addAfterModifyCreatesNewVisitor() throws Exception {
        ClientDataCache cache = SentMessages.loggedIn();
        SentMessages out = new SentMessages();
        PrintTestSupport.set(cache, "startDate", new Date()); // the login date
        OccupationMessage business = new OccupationMessage();
        business.setId(1L);
        business.setName("Business");
        cache.getOccupations().add(business);
        Qualification none = new Qualification();
        // The qualification's id and name are set through reflection, and it is stored under id 3,
        // the id the visitor refers to.
        PrintTestSupport.set(none, "id", 3L);
        PrintTestSupport.set(none, "name", "Not Applicable");
        AppCache2.getInstance().getQualificationStore().put(3L, "Not Applicable", none);
        ItemGroup creditors = new ItemGroup();
        creditors.setId(26L);
        cache.getGroupsByName().put("Sundry Creditors", creditors);
        // About 30 years back. 86400000 is the milliseconds in a day, and the L suffixes keep the
        // product in long arithmetic.
        Date born = new Date(System.currentTimeMillis() - 30L * 365 * 86400000L);
        Visitor kavita = new Visitor();
        PrintTestSupport.set(kavita, "id", 7L);
        kavita.setVisitorId("V-007");
        kavita.setName("Kavita Joshi");
        kavita.setQualificationId(3L);
        kavita.setBirthDate(born);
        AppCache2.getInstance().getVisitorCache().put(7L, "V-007", kavita);

        try {
            EventQueue.invokeAndWait(() -> {
                // The MODIFY call loads V-007 into the singleton dialog, and the PERSONAL_INFO
                // call with an empty code then starts the add. Any state left over from the modify
                // would show in what Save sends.
                PersonalInfoDialog.getInstance().configure("MODIFY", "V-007");
                PersonalInfoDialog.getInstance().configure("PERSONAL_INFO", "");
                try {
                    // The view is the dialog's private field dialog, read through reflection.
                    PersonalInfoView view = (PersonalInfoView) SentMessages.get(PersonalInfoDialog.getInstance(), "dialog");
                    view.getNameField().setText("Ravi Kumar");
                    view.getMaritalStatusBox().setSelectedText("Single");
                    view.getJoiningDateChooser().setDate(new Date()); // the hidden joining date, as clearForm leaves it
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                PersonalInfoDialog.getInstance().saveVisitor();
            });

            Visitor request = out.last(Visitor.class);
            assertNotNull("the new visitor reaches the server", request);
            assertEquals("Ravi Kumar", request.getName());
            // modifyRequest false together with id 0 marks a create, not an update of visitor 7.
            assertEquals(Boolean.FALSE, PrintTestSupport.get(request, "modifyRequest"));
            assertEquals(0L, PrintTestSupport.get(request, "id"));
            // The cached visitor keeps its old name, so the form's edits never reached the record
            // that was being modified.
            assertEquals("Kavita Joshi", kavita.getName());
        } finally {
            PrintTestSupport.disposeWindows();
        }
    }
}
