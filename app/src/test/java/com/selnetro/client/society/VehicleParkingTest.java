/*
 * Checks that the parking list the handler takes from a SOC VEHICLE_PARKING report drives
 * VehicleCreationDialog. A parking picked by its number is sent with the new vehicle as that
 * parking's id. A parking deleted by a later message disappears both from the handler and from a
 * dialog that is already open.
 */
package com.selnetro.client.society;

import static org.junit.Assert.assertEquals;

import com.as.common.messages.ParkingMessage;
import com.as.common.messages.ReportResponse;
import com.as.common.messages.VehicleMessage;
import com.as.report.PrintTestSupport;

import java.util.Collections;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Society > Vehicle > Add: the parkings the server sends as its VEHICLE_PARKING report are the ones the
 * vehicle form offers, and a vehicle saved on one is sent with that parking's id.
 */
public class VehicleParkingTest {

    @Test
    public void vehicleIsSavedOnAParkingOfTheReport() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        SocietyMessageHandler handler = SocietyMessageHandler.getInstance();
        ParkingMessage parking = new ParkingMessage();
        parking.setId(3L);
        parking.setParkingNo("P-1");
        ReportResponse report = new ReportResponse();
        report.setModuleName("SOC");
        PrintTestSupport.set(report, "reportType", "VEHICLE_PARKING");
        PrintTestSupport.set(report, "data", new Vector<>(Collections.singletonList(parking)));
        // The report is handled before the dialog is built, and the second test shows the selector
        // already holds the parking right after construction.
        handler.handleMessage(report);
        java.io.ByteArrayOutputStream out = PrintTestSupport.wire();

        SwingUtilities.invokeAndWait(() -> {
            VehicleCreationDialog form = new VehicleCreationDialog(handler);
            form.registrationField.setText("MH12AB1234");
            // The parking is chosen by its number P-1, yet the sent vehicle must carry id 3, so
            // the number shown is mapped back to its ParkingMessage.
            form.parkingSelector.setValue("P-1");
            form.addButton.doClick();
        });
        VehicleMessage sent = PrintTestSupport.sent(out, VehicleMessage.class);
        assertEquals("MH12AB1234", sent.getRegistrationNo());
        assertEquals(3L, sent.getParkingId());
    }

    @Test
    public void deletedParkingIsNoLongerOffered() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        SocietyMessageHandler handler = SocietyMessageHandler.getInstance();
        ParkingMessage parking = new ParkingMessage();
        parking.setId(4L);
        parking.setParkingNo("P-2");
        ReportResponse report = new ReportResponse();
        report.setModuleName("SOC");
        PrintTestSupport.set(report, "reportType", "VEHICLE_PARKING");
        PrintTestSupport.set(report, "data", new Vector<>(Collections.singletonList(parking)));
        handler.handleMessage(report);
        VehicleCreationDialog[] form = new VehicleCreationDialog[1];
        SwingUtilities.invokeAndWait(() -> form[0] = new VehicleCreationDialog(handler));
        // The handler is shared with the other test, so the counts of 1 and 0 here hold only while
        // P-2 is the only parking it lists.
        assertEquals(1, form[0].parkingSelector.getItemCount());

        ParkingMessage deleted = new ParkingMessage();
        deleted.setId(4L);
        deleted.setModuleName("SOC");
        deleted.setResponse_id(487);
        deleted.setOriginalClient(true);
        // Deleting id 4 with response id 487 runs on the event thread because it changes the open
        // dialog's selector; afterwards both the handler's entries and the selector must be empty.
        SwingUtilities.invokeAndWait(() -> handler.handleMessage(deleted));
        assertEquals(0, handler.getEntries().size());
        assertEquals(0, form[0].parkingSelector.getItemCount());
    }
}
