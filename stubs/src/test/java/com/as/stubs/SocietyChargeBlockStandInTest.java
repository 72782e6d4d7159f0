package com.as.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.common.Message;
import com.as.common.messages.ChargeMasterRequest;
import com.as.common.messages.ChargeType;
import com.as.common.messages.ServiceRequest;
import com.as.common.messages.SocietyInitResponse;
import com.selnetro.client.society.SocietyMessageHandler;

import java.io.File;
import java.util.Vector;

import org.junit.Test;

/**
 * Society > Controls > Charges Master, a charge's right-click Block: the charge's id travels (ChargeTableModel
 * sends getChargeId), the stand-in keeps the charge blocked (status B), and the society data of the next login
 * brings it blocked to SocietyMessageHandler, whose charges the Block column reads; its answer blocks the
 * listed charge at once (SocietyMessageHandler.handleUpdate: before, none came and nothing happened).
 */
public class SocietyChargeBlockStandInTest {

    private static ChargeType water(StandInServer server, SocietyMessageHandler handler) throws Exception {
        ServiceRequest companyData = new ServiceRequest(); // what ClientDataCache asks after a login
        companyData.setRequestType(2005);
        for (Message m : server.answer(companyData)) {
            if (m instanceof SocietyInitResponse) {
                handler.handleMessage(m);
            }
        }
        ChargeType water = null;
        for (ChargeType charge : handler.getCharges()) {
            if (charge.getName().equals("Water")) {
                water = charge;
            }
        }
        return water;
    }

    @Test(timeout = 60000)
    public void blockedChargeComesBackBlocked() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        SocietyMessageHandler handler = SocietyMessageHandler.getInstance();
        ChargeType water = water(server, handler);
        assertEquals("A", water.getOldName());

        ChargeMasterRequest block = new ChargeMasterRequest(); // as ChargeTableModel.blockCharges sends it
        Vector ids = new Vector();
        ids.add(water.getChargeId());
        block.setChargeIds(ids);
        block.setModuleName("SOC");
        block.setRequestKey("BLOCK_CHARGE_MASTER");
        // answered as SocietyMessageHandler.handleUpdate reads it: the listed charge is blocked at once
        // (after its "Status Change Successfully." box, closed here)
        java.util.List<Message> replies = server.answer(block);
        assertEquals(1, replies.size());
        Thread reader = new Thread(() -> handler.handleMessage(replies.get(0)));
        reader.start();
        javax.swing.JDialog box = null;
        while (box == null && reader.isAlive()) {
            Thread.sleep(100);
            for (java.awt.Window w : java.awt.Window.getWindows()) {
                if (w instanceof javax.swing.JDialog && w.isVisible()) {
                    box = (javax.swing.JDialog) w;
                }
            }
        }
        assertNotNull(box);
        javax.swing.JDialog shown = box;
        javax.swing.SwingUtilities.invokeAndWait(shown::dispose);
        reader.join();
        assertEquals("B", water.getOldName());

        assertEquals("B", water(server, handler).getOldName());
    }
}
