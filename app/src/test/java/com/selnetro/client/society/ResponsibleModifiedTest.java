package com.selnetro.client.society;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.ChargeItem;
import com.as.report.PrintTestSupport;

import org.junit.Test;

/**
 * Society > Controls > Appartment > Modify Responsible: the server answers each changed apartment as an
 * entered one (ChargeItem, action 7, status T) carrying the agent's ledger id; it takes the place of the
 * listed apartment of that id.
 */
public class ResponsibleModifiedTest {

    private static ChargeItem apartment(long responsibleId) throws Exception {
        ChargeItem apartment = new ChargeItem();
        apartment.setModuleName("SOC");
        PrintTestSupport.set(apartment, "actionCode", 7);
        PrintTestSupport.set(apartment, "status", "T");
        PrintTestSupport.set(apartment, "id", 14L);
        PrintTestSupport.set(apartment, "name", "C-301");
        apartment.setResponsibleId(responsibleId);
        return apartment;
    }

    @Test
    public void answerKeepsTheResponsibleOnTheApartment() throws Exception {
        SocietyMessageHandler.getInstance().handleMessage(apartment(0L));
        int listed = ClientDataCache.getInstance().getAppartments().size();

        SocietyMessageHandler.getInstance().handleMessage(apartment(303L));

        assertEquals(listed, ClientDataCache.getInstance().getAppartments().size());
        assertEquals(303L, SocietyMessageHandler.getInstance().getBillById(14L).getResponsibleId());
    }
}
