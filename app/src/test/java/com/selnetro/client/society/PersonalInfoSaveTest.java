/*
 * Exercises two ways a person's details leave the client: PersonnelInfoForm's Save after switching
 * from editing an existing visitor to adding a new one, and PersonalDetailPanel's Submit with a
 * ten-digit mobile number. Each test seeds the shared caches with the masters the form reads and
 * drives the Swing components on the event thread. It then looks for the expected message in the
 * captured outgoing stream. disposeWindows in finally closes whatever was left open, including any
 * warning.
 */
package com.selnetro.client.society;

import static com.as.report.PrintTestSupport.disposeWindows;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.PersonalInfoView;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.ChargeItem;
import com.as.common.messages.OccupationMessage;
import com.as.common.messages.PersonalDetailMessage;
import com.as.common.messages.Qualification;
import com.as.common.messages.RelationMessage;
import com.as.common.messages.VisitorMessage;

import java.awt.EventQueue;
import java.io.ByteArrayOutputStream;
import java.sql.Timestamp;
import java.util.Date;

import org.junit.Test;

/** Society > Personal Information and Members > Personal Info: what Save and Submit send to the server. */
public class PersonalInfoSaveTest {

    /** Edit Details of a person, then Add while the form is open: Save creates a new person, the edited one stays. */
    @Test(timeout = 60000)
    public void addAfterEditCreatesNewPerson() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        ByteArrayOutputStream out = wire();
        set(ClientDataCache.getInstance(), "startDate", new Date()); // the login date
        // The occupation, qualification 3 and account group 26 are seeded into the caches before
        // the form opens; Kavita's record refers to qualification 3, the one stored here.
        OccupationMessage business = new OccupationMessage();
        business.setId(1L);
        business.setName("Business");
        ClientDataCache.getInstance().getOccupations().add(business);
        Qualification none = new Qualification();
        set(none, "id", 3L);
        set(none, "code", "Not Applicable");
        set(none, "name", "Not Applicable");
        AppCache2.getInstance().getQualificationStore().put(3L, "Not Applicable", none);
        AccountGroup creditors = new AccountGroup();
        creditors.setId(26L);
        creditors.setName("Sundry Creditors");
        ClientDataCache.getInstance().getAccountGroups().add(creditors);
        VisitorMessage kavita = new VisitorMessage();
        set(kavita, "id", 7L);
        kavita.setUid("S-007");
        kavita.setName("Kavita Joshi");
        kavita.setQualificationId(3L);
        // 30L * 365 * 86400000L is about 30 years in milliseconds, 946,080,000,000, well past int
        // range, so the long suffixes keep the product from overflowing.
        kavita.setDateOfBirth(new Timestamp(System.currentTimeMillis() - 30L * 365 * 86400000L));
        AppCache2.getInstance().getVisitorStore().put(7L, "S-007", kavita);

        try {
            EventQueue.invokeAndWait(() -> {
                // MODIFY with S-007 loads Kavita into the form, then PERSONAL_INFO with an empty
                // key is the Add; the asserts below require that neither her id 7 nor the modify
                // flag carries over into the save.
                PersonnelInfoForm.getInstance().show("MODIFY", "S-007");
                PersonnelInfoForm.getInstance().show("PERSONAL_INFO", "");
                try {
                    // The private form field is read by reflection, and its checked exceptions
                    // cannot leave the Runnable, hence the IllegalStateException wrapper.
                    PersonalInfoView view = (PersonalInfoView) get(PersonnelInfoForm.getInstance(), "form");
                    view.getNameField().setText("Ravi Kumar");
                    view.getDateOfBirthField().setDate(new Date(System.currentTimeMillis() - 30L * 365 * 86400000L));
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
                PersonnelInfoForm.getInstance().save();
            });

            VisitorMessage request = sent(out, VisitorMessage.class);
            assertNotNull("the new person reaches the server", request);
            assertEquals("Ravi Kumar", request.getName());
            // A new person goes out with modifyRequest false and id 0; id 7 here would mean
            // Kavita's record was being overwritten.
            assertEquals(Boolean.FALSE, get(request, "modifyRequest"));
            assertEquals(0L, request.getId());
        } finally {
            disposeWindows();
        }
    }

    /** Society > Members, Personal Info: a 10-digit mobile number is taken and the detail is sent. */
    @Test(timeout = 60000)
    public void tenDigitMobileIsAccepted() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        ByteArrayOutputStream out = wire();
        SocietyMessageHandler handler = SocietyMessageHandler.getInstance();
        ChargeItem apartment = new ChargeItem();
        set(apartment, "status", "T");
        set(apartment, "id", 301L);
        set(apartment, "name", "B-201");
        ClientDataCache.getInstance().putAppartment(apartment);
        // The apartment and relation chosen by name below are both seeded: apartment 301 named
        // B-201 in ClientDataCache, and relation Self directly in the handler's relationsByName
        // map.
        RelationMessage self = new RelationMessage();
        set(self, "relationId", 1L);
        set(self, "relationName", "Self");
        handler.relationsByName.put("Self", self);
        com.garvira.conn.ServerTime.getInstance().setServerTime(System.currentTimeMillis());

        try {
            PersonalDetailPanel[] panel = new PersonalDetailPanel[1];
            EventQueue.invokeAndWait(() -> {
                panel[0] = new PersonalDetailPanel(handler, null);
                panel[0].nameField.setText("Asha Rao");
                // 9876543210 has exactly ten digits; the assertion below fails if Submit refuses
                // it.
                panel[0].mobileNoField.setText("9876543210");
                panel[0].apartmentBox.setSelectedText("B-201");
                panel[0].relationBox.setSelectedText("Self");
                panel[0].dobPicker.setDate(new Date(System.currentTimeMillis() - 30L * 365 * 86400000L));
            });
            // a refused number shows a warning, which would hold the click: click later and wait past it
            EventQueue.invokeLater(() -> panel[0].submitButton.doClick());
            EventQueue.invokeAndWait(() -> { });

            PersonalDetailMessage request = sent(out, PersonalDetailMessage.class);
            assertNotNull("the detail reaches the server", request);
        } finally {
            disposeWindows();
        }
    }
}
