package com.selnetro.client.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.common.messages.ChargeItem;
import com.as.report.PrintTestSupport;

import org.junit.Test;

/**
 * The server's answer to a saved apartment (ChargeItem, action 7, status T) is kept where the society
 * forms read the apartments: the Parking master turns the picked name into the apartment's id.
 */
public class ApartmentEnteredTest {

    @Test
    public void enteredApartmentCanBePickedByName() throws Exception {
        ChargeItem apartment = new ChargeItem();
        apartment.setModuleName("SOC");
        PrintTestSupport.set(apartment, "actionCode", 7);
        PrintTestSupport.set(apartment, "status", "T");
        PrintTestSupport.set(apartment, "type", "T");
        PrintTestSupport.set(apartment, "id", 12L);
        PrintTestSupport.set(apartment, "name", "A-101");

        assertTrue(SocietyMessageHandler.getInstance().handleMessage(apartment));
        assertEquals(12L, SocietyMessageHandler.getInstance().getBillByName("A-101").getId());
    }
}
