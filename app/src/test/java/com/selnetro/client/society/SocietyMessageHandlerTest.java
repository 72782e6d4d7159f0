/*
 * Tests the society message handler through its handleMessage entry point. SOC messages it accepts
 * update its caches, listeners or windows, while a message of another module is answered with
 * false. Every test works on the one shared singleton, so masters cached by one test stay visible
 * to the next. Server-filled lists on init responses are set by reflection through serverSets.
 * Tests that show windows run handleMessage on the Swing event thread and dispose their windows at
 * the end.
 */
package com.selnetro.client.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.BillLine;
import com.as.common.messages.ApartmentType;
import com.as.common.messages.ApportionmentBase;
import com.as.common.messages.BillRequest;
import com.as.common.messages.ChargeItem;
import com.as.common.messages.ChargeType;
import com.as.common.messages.RelationMessage;
import com.as.common.messages.SocietyEventMessage;
import com.as.common.messages.SocietyInitResponse;
import com.as.common.messages.VehicleMessage;
import com.as.interfaces.ParkingListener;
import com.as.interfaces.VehicleListener;
import com.as.report.PrintTestSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class SocietyMessageHandlerTest {

    /**
     * getInstance hands back the shared handler, so this field is the same object in every test.
     */
    private final SocietyMessageHandler handler = SocietyMessageHandler.getInstance();

    @Test
    public void initResponseCachesMastersUnderTrimmedNames() throws Exception {
        RelationMessage relation = new RelationMessage();
        relation.setId(3L);
        // The names carry stray spaces while the lookups below use the trimmed text, so a hit
        // shows the handler trims names before keying its maps.
        relation.setName(" Spouse ");
        ChargeType charge = new ChargeType();
        charge.setName("Water ");
        SocietyInitResponse init = new SocietyInitResponse();
        init.setModuleName("SOC");
        // the server fills these lists; the client only reads them
        serverSets(init, "relationInfo", relation);
        serverSets(init, "chargeInfo", charge);

        assertTrue(handler.handleMessage(init));
        assertSame(relation, handler.relationsByName.get("Spouse"));
        assertSame(charge, handler.getChargeByName("Water"));
    }

    @Test
    public void messagesOfOtherModulesAreLeftToThem() {
        SocietyEventMessage event = new SocietyEventMessage();
        event.setModuleName("PMNY");

        // PMNY is not SOC, so handleMessage must return false and leave the message for another
        // module's handler.
        assertFalse(handler.handleMessage(event));
    }

    @Test
    public void vehicleRepliesAreToldToTheVehicleListeners() {
        List<String> told = new ArrayList<>();
        // a Parking Master form is open beside the vehicle list
        handler.addParkingListener("ParkingMaster", (ParkingListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ParkingListener.class}, (proxy, method, args) -> null));
        handler.addVehicleListener("Report_Vehicle_Master", (VehicleListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {VehicleListener.class}, (proxy, method, args) -> {
                    told.add(method.getName());
                    return null;
                }));
        try {
            VehicleMessage reply = new VehicleMessage();
            reply.setModuleName("SOC");
            // One reply object is sent twice, with response ids 499 then 484, and the recorded
            // names must follow in that order: vehicleNameExists, then vehicleDeletionFailed.
            reply.setResponse_id(499);
            assertTrue(handler.handleMessage(reply));
            reply.setResponse_id(484);
            assertTrue(handler.handleMessage(reply));
            assertEquals(Arrays.asList("vehicleNameExists", "vehicleDeletionFailed"), told);
        } finally {
            // The listeners were added through the handler but are removed through ClientDataCache
            // where they are held; left in place, they would receive calls in later tests.
            ClientDataCache.getInstance().removeParkingListener("ParkingMaster");
            ClientDataCache.getInstance().removeVehicleListener("Report_Vehicle_Master");
        }
    }

    @Test(timeout = 60000)
    public void apartmentTypeListsFollowItsEntryAndDeletion() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        ApartmentType type = new ApartmentType();
        type.setModuleName("SOC");
        type.setId(801L);
        type.setName("Duplex ");
        type.setResponse_id(469);
        type.setOriginalClient(true);
        // This reply raises a modal question that would block an invokeAndWait, so handleMessage
        // is posted with invokeLater while the test waits for the dialog to appear.
        SwingUtilities.invokeLater(() -> handler.handleMessage(type));
        JDialog asked = PrintTestSupport.shownMessageDialog(); // "... Do you want to continue?"
        // Answering No still leaves the type cached, as the asserts show; the empty invokeAndWait
        // that follows lets the rest of handleMessage finish before checking.
        SwingUtilities.invokeAndWait(() -> PrintTestSupport.button(asked, "No").doClick());
        SwingUtilities.invokeAndWait(() -> { });
        assertSame(type, handler.getAppartmentType(801L));
        assertSame(type, handler.getAppartmentTypeByName("Duplex"));
        assertTrue(handler.getAppartmentTypeNames().contains("Duplex"));

        ApartmentType deleted = new ApartmentType(); // another client's deletion
        deleted.setModuleName("SOC");
        deleted.setId(801L);
        deleted.setName("Duplex");
        deleted.setResponse_id(471);
        // Response id 471 for the same id 801 removes the type from all three lookups: by id, by
        // trimmed name and from the name list.
        assertTrue(handler.handleMessage(deleted));
        assertNull(handler.getAppartmentType(801L));
        assertNull(handler.getAppartmentTypeByName("Duplex"));
        assertFalse(handler.getAppartmentTypeNames().contains("Duplex"));
        PrintTestSupport.disposeWindows();
    }

    @Test(timeout = 60000)
    public void generatedBillsSpreadTheLineWithItsPaise() throws Exception {
        System.setProperty("netbeans.user", java.nio.file.Files.createTempDirectory("nbuser").toString());
        PrintTestSupport.set(ClientDataCache.getInstance(), "startDate", new java.util.Date());
        // Charge Repairs (94) uses basis 3, the Rooms base, and flat A-101 is of type 802 with two
        // rooms, so its share of the charge is counted in rooms.
        ApportionmentBase rooms = new ApportionmentBase(); // basis 3: the apartment type's rooms
        PrintTestSupport.set(rooms, "id", 3L);
        PrintTestSupport.set(rooms, "name", "Rooms");
        ApartmentType twoRooms = new ApartmentType();
        twoRooms.setId(802L);
        twoRooms.setName("2 BHK");
        PrintTestSupport.set(twoRooms, "roomCount", 2);
        SocietyInitResponse init = new SocietyInitResponse();
        init.setModuleName("SOC");
        serverSets(init, "itemInfo", rooms);
        serverSets(init, "appartmentTypeInfo", twoRooms);
        handler.handleMessage(init);
        ChargeType charge = new ChargeType();
        charge.setModuleName("SOC");
        charge.setResponse_id(526);
        PrintTestSupport.set(charge, "id", 94L);
        PrintTestSupport.set(charge, "name", "Repairs");
        PrintTestSupport.set(charge, "basisType", 3L);
        handler.handleMessage(charge);
        // The bill line below uses 954 as its bill id, and this ledger carries chargeId 94,
        // linking the line to the Repairs charge and its basis.
        ChargeItem ledger = new ChargeItem(); // the charge's own ledger
        ledger.setModuleName("SOC");
        PrintTestSupport.set(ledger, "actionCode", 7);
        PrintTestSupport.set(ledger, "status", "T");
        PrintTestSupport.set(ledger, "type", "C");
        PrintTestSupport.set(ledger, "id", 954L);
        PrintTestSupport.set(ledger, "name", "Repairs");
        PrintTestSupport.set(ledger, "chargeId", 94L);
        handler.handleMessage(ledger);
        ChargeItem flat = new ChargeItem();
        flat.setModuleName("SOC");
        PrintTestSupport.set(flat, "actionCode", 7);
        PrintTestSupport.set(flat, "status", "T");
        PrintTestSupport.set(flat, "type", "T");
        PrintTestSupport.set(flat, "id", 9401L);
        PrintTestSupport.set(flat, "name", "A-101");
        PrintTestSupport.set(flat, "apartmentTypeId", 802L);
        PrintTestSupport.set(flat, "previousBill", BigDecimal.ZERO);
        handler.handleMessage(flat);

        // Generate: 250 spread over 3 units (the line as BillGenerateListener keeps it)
        BillLine line = new BillLine();
        line.setBillId(954L);
        line.setAmount(new BigDecimal("250"));
        line.setPreviousAmount(new BigDecimal("3"));
        handler.setReportData(new Vector<>(Arrays.asList(line)));
        BillRequest reply = new BillRequest();
        reply.setModuleName("SOC");
        reply.setRequestType("SCCI");
        reply.setBillLines(new Vector());
        // The reply itself carries no bill lines; the A-101 row checked below comes from the
        // report data set just above.
        SwingUtilities.invokeAndWait(() -> handler.handleMessage(reply));

        SocietyBillPanel panel = GeneratedBillsWindow.getInstance().panel;
        BillLine row = null;
        // Keeps the last visible row for apartment 9401; if none matches, row stays null and the
        // next assertion fails with a NullPointerException.
        for (Object o : panel.visibleRows) {
            if (((BillLine) o).getApartmentId() == 9401L) {
                row = (BillLine) o;
            }
        }
        // 166.66 is 2 rooms times the per-room ratio 83.33 checked next, which is 250 / 3 taken to
        // two decimals.
        assertEquals(0, new BigDecimal("166.66").compareTo(row.getAmount())); // 2 rooms x 83.33
        assertEquals(0, new BigDecimal("83.33").compareTo(((BillLine) panel.summaryBillLines.get(0)).getRatio()));
        SwingUtilities.invokeAndWait(() -> GeneratedBillsWindow.getInstance().close());
        PrintTestSupport.disposeWindows();
    }

    /**
     * Replaces the named field of message with a one-item Vector; getDeclaredField only sees
     * fields declared on the message's own class and throws if the name is not there.
     */
    private static void serverSets(Object message, String list, Object item) throws Exception {
        Field field = message.getClass().getDeclaredField(list);
        field.setAccessible(true);
        field.set(message, new Vector<>(java.util.Collections.singletonList(item)));
    }
}
