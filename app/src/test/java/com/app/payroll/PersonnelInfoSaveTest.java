/*
 * Exercises Personnel Info's Add and Save against a captured wire. The test redirects the
 * connection's output to a buffer and configures the shared cache with a branch, login date, one
 * quota, one occupation and two tax classes, then runs the module installer. On the event thread
 * it opens the PayRoll Personnel Report list, clicks Add and fills the form. It attaches one
 * address as both present and permanent, then calls validateAndSave. The buffer is decoded for the
 * last EmployeeRecord sent, whose tax id must be 1. That record is replayed as the server's saved
 * answer; the form must have closed and the refreshed list's last row must carry the name and
 * house number.
 */
package com.app.payroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.commonUI.PersonalInfoView;
import com.as.common.MessageBundle;
import com.as.common.messages.AddressRecord;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.LookupRecord;
import com.as.common.messages.OccupationMessage;
import com.as.common.messages.QuotaMessage;
import com.as.conn.handlers.Decoder;
import com.garvira.conn.ConnectionManager;

import java.awt.EventQueue;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.Vector;

import org.junit.Test;

/**
 * Personnel Info, Add: the record is sent with the id of the tax type its form shows (one of the
 * login's tax classes); saved, it closes the form and is listed with its address (runs under a display).
 */
public class PersonnelInfoSaveTest {

    @Test(timeout = 60000)
    public void saveSendsTheRecordWithItsTaxType() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        // Must run before validateAndSave so the record the client writes lands in out.
        ByteArrayOutputStream out = wire();
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        cache.getDateFormatter().initDateFormat();
        set(cache, "startDate", new java.util.Date()); // the login date
        // Runs the module installer's restored() startup hook before the form is opened.
        new Installer().restored();
        Vector<QuotaMessage> quotas = new Vector<>();
        // The quota named General is the one the form's quota combo selects below.
        QuotaMessage quota = new QuotaMessage();
        set(quota, "id", 1L);
        set(quota, "name", "General");
        quotas.add(quota);
        cache.setQuotas(quotas);
        OccupationMessage occupation = new OccupationMessage();
        occupation.setId(2L);
        occupation.setOccupationName("Business");
        cache.getOccupations().add(occupation);
        // Two tax classes give the form a choice; the record sent must carry id 1, the "Not
        // Applicable" entry, not 2.
        Vector<LookupRecord> taxClasses = new Vector<>();
        taxClasses.add(lookup(1L, "Not Applicable"));
        taxClasses.add(lookup(2L, "Income Tax"));
        cache.setTaxClasses(taxClasses);

        final AsuiReportPanelTopComponent[] list = new AsuiReportPanelTopComponent[1];
        final PersonalInfoView[] form = new PersonalInfoView[1];
        EventQueue.invokeAndWait(() -> {
            list[0] = new AsuiReportPanelTopComponent();
            // The report type set before open() makes this a personnel list, and its Add button
            // opens the form.
            list[0].setReportType("PayRoll Personnel Report");
            list[0].open();
            list[0].getAddButton().doClick();
            // If no PersonalInfoView is showing, form[0] stays null and the next line throws
            // inside invokeAndWait, failing the test.
            for (Window window : Window.getWindows()) {
                if (window instanceof PersonalInfoView && window.isShowing()) {
                    form[0] = (PersonalInfoView) window;
                }
            }
            form[0].getNameField().setText("Ravi Kumar");
            form[0].getFatherNameField().setText("Mohan Kumar");
            form[0].getMotherNameField().setText("Lata Kumar");
            form[0].getAdmissionNoField().setText("E3");
            form[0].getQuotaCombo().setSelectedValue("General");
            // Months start at 0, so these are 15 June 1990 as birth date and 1 December 2026 as
            // joining date.
            form[0].getDobField().setDate(new GregorianCalendar(1990, 5, 15).getTime());
            form[0].getJoinDateField().setDate(new GregorianCalendar(2026, 11, 1).getTime());
            AddressRecord address = new AddressRecord();
            address.setHouseNo("21");
            Vector<AddressRecord> selected = new Vector<>();
            selected.add(address);
            // The same one-address vector is offered as both the present and the permanent
            // address.
            PersonnelInfoDialog.getInstance().onAddressSelected(selected, "PRESENT_ADDRESS");
            PersonnelInfoDialog.getInstance().onAddressSelected(selected, "PERMANENT_ADDRESS");
            // Saving runs in the same event-thread task as the filling, and the buffer is read
            // only after this task ends.
            PersonnelInfoDialog.getInstance().validateAndSave();
        });

        EmployeeRecord sent = null;
        // decode gets the whole buffer with its length. Every bundle is checked, and the last one
        // whose first message is an EmployeeRecord wins.
        byte[] bytes = out.toByteArray();
        for (MessageBundle bundle : new Decoder().decode(bytes, bytes.length)) {
            if (bundle.getMessages().get(0) instanceof EmployeeRecord) {
                sent = (EmployeeRecord) bundle.getMessages().get(0);
            }
        }
        assertNotNull("the record goes to the server", sent);
        assertEquals(1L, sent.getTaxId());

        // The server keeps it and sends it back as saved (563): the form closes and the list shows it.
        final EmployeeRecord saved = sent;
        set(saved, "personId", 3);
        // The reply reuses the sent object with personId 3, response id 563, originalClient false
        // and an empty linkedRecords vector.
        saved.setResponse_id(563);
        saved.setOriginalClient(false);
        set(saved, "linkedRecords", new Vector<EmployeeRecord>());
        EventQueue.invokeAndWait(() -> {
            // Handling and the list refresh run in one event-thread task, so the refresh comes
            // after the reply has been handled.
            PayrollManager.getInstance().handleMessage(saved);
            list[0].getTablePanel().getRefreshButton().doClick();
        });
        try {
            // isDisplayable turns false only once the window is disposed, so this checks the form
            // was disposed, not merely hidden.
            assertFalse("the form is closed", form[0].isDisplayable());
            Vector rows = list[0].getTablePanel().getRows();
            // The new record is expected as the last row, and column 26 of that row is read for
            // its house number.
            EmployeeRecord listed = (EmployeeRecord) rows.lastElement();
            assertEquals("Ravi Kumar", listed.getName());
            assertEquals("21", list[0].getTablePanel().getTable().getModel().getValueAt(rows.size() - 1, 26));
        } finally {
            // Closed in finally so the list does not stay open after a failed assertion.
            EventQueue.invokeAndWait(() -> list[0].close());
        }
    }

    /**
     * Builds one tax class lookup with its id, its display name and the name "TAX", all set
     * through reflection.
     */
    private static LookupRecord lookup(long id, String name) throws Exception {
        LookupRecord record = new LookupRecord();
        set(record, "lookupId", id);
        set(record, "lookupName", name);
        set(record, "name", "TAX");
        return record;
    }

    /**
     * Unlike a search up the class chain, this looks only in the object's own class, so a field
     * declared in a superclass throws NoSuchFieldException.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(target, value);
    }

    /** What the client writes to the server lands in the returned stream. */
    private static ByteArrayOutputStream wire() throws Exception {
        // Reads ConnectionManager's private channel and gives its Connection the new buffer as
        // output stream, so whatever the client writes from then on lands in the returned stream.
        Field channel = ConnectionManager.class.getDeclaredField("channel");
        channel.setAccessible(true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ((com.as.conn.handlers.Connection) channel.get(ConnectionManager.getInstance())).setOutputStream(out);
        return out;
    }
}
