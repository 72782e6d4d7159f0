/*
 * Seeds the shared identity document cache with a Passport of id 4 and builds a witness pointing
 * at id 4. The witness is added to the dialog's witnesses list and read back through the dialog's
 * table methods. Columns are found by their heading, so the check does not depend on column order.
 */
package com.app.payroll;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AppCache2;
import com.as.common.messages.IdentityDocument;
import com.as.common.messages.WitnessInfo;

import java.awt.EventQueue;
import java.util.Arrays;

import org.junit.Test;

/** Accident information: each witness row shows its id type and id number under their own headings (runs under a display). */
public class AccidentWitnessTableTest {

    @Test(timeout = 30000)
    public void witnessRowShowsIdTypeAndIdNumberUnderTheirHeadings() throws Exception {
        IdentityDocument passport = new IdentityDocument();
        passport.setId(4);
        passport.setName("Passport");
        // The Id Type column is expected to turn id 4 into the name of this cached document.
        AppCache2.getInstance().getIdentityDocuments().add(passport);
        WitnessInfo witness = new WitnessInfo();
        witness.setName("Suresh Rao");
        witness.setIdTypeId(4L);
        witness.setIdNo("P7731");

        final AccidentsInformationDialog[] dialog = new AccidentsInformationDialog[1];
        // The dialog is built on the event thread and passed out through a one-slot array, since a
        // lambda cannot assign a local variable.
        EventQueue.invokeAndWait(() -> dialog[0] = PayrollManager.getInstance().getActions().getAccidentsInformationDialog(true));
        try {
            dialog[0].witnesses.add(witness);
            java.util.List<String> names = Arrays.asList(dialog[0].getColumnNames());
            // indexOf gives -1 if a heading is missing, so a renamed heading fails here.
            assertEquals("P7731", dialog[0].getValueAt(0, names.indexOf("Id No.")));
            assertEquals("Passport", dialog[0].getValueAt(0, names.indexOf("Id Type")));
        } finally {
            // Disposed in finally, so the window closes even when an assertion fails.
            EventQueue.invokeAndWait(() -> dialog[0].dispose());
        }
    }
}
