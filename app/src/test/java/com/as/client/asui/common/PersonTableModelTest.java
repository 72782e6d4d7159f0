package com.as.client.asui.common;

import com.as.common.messages.Address;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.IdentityDocument;
import java.nio.file.Files;
import java.util.Vector;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The contact person lookup shows the contact's mobile and the name of its id type, looked up in
 * the identity documents the cache holds; an id type of 0 shows an empty cell.
 */
public class PersonTableModelTest {

    @BeforeClass
    public static void started() throws Exception {
        System.setProperty("java.awt.headless", "true");
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
    }

    @Test
    public void mobileAndIdTypeNameShown() {
        IdentityDocument passport = new IdentityDocument();
        passport.setId(3);
        passport.setName("Passport");
        AppCache2.getInstance().getIdentityDocuments().add(passport);

        ContactPerson withId = new ContactPerson();
        Address address = new Address();
        address.setMobile("9800012345");
        withId.setContactDetails(address);
        withId.setIdTypeId(3);
        ContactPerson noId = new ContactPerson();

        Vector rows = new Vector();
        rows.add(withId);
        rows.add(noId);
        PersonTableModel model = new PersonTableModel(CompletionUiManager.getInstance(), rows, false);

        assertEquals("9800012345", model.getValueAt(0, 3, false));
        assertEquals("Passport", model.getValueAt(0, 4, false));
        assertEquals("", model.getValueAt(1, 4, false));
    }
}
