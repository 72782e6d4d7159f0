package com.as.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.Message;
import com.as.common.messages.ClientUpdateResponse;
import com.as.common.messages.ServiceRequest;

import java.io.File;

import org.junit.Test;

/**
 * Admin > Company Details, Submit: the form refuses a state the client does not hold ("Choose a valid state",
 * CompanyDetailsDialog:1039). The login's company data brings the states; the finance handler files them
 * (FinanceMessageHandler2:350-358), where the form's State lookup and its Submit find the company's state, and
 * the form, opened again after the save, its country (CompanyDetailsDialog:1563).
 */
public class CompanyStateStandInTest {

    @Test(timeout = 60000)
    public void theCompanysStateIsOfferedAndAccepted() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        ServiceRequest companyData = new ServiceRequest(); // what ClientDataCache asks after a login
        companyData.setRequestType(2005);
        for (Message reply : server.answer(companyData)) {
            if (reply instanceof ClientUpdateResponse && ((ClientUpdateResponse) reply).getStateInfo() != null) {
                ClientDataCache.getInstance().setStateInfo(((ClientUpdateResponse) reply).getStateInfo());
                ClientDataCache.getInstance().setCountryInfo(((ClientUpdateResponse) reply).getCountryInfo());
            }
        }
        ClientDataCache cache = ClientDataCache.getInstance();
        assertNotNull(cache.getSecondaryStateByName("Maharashtra")); // the session company's state
        assertEquals("Maharashtra", cache.getState(cache.getSecondaryStateByName("Maharashtra").getId()).getName());
        assertTrue(cache.getStatesForId(99L).contains(cache.getSecondaryStateByName("Maharashtra"))); // India's states, the lookup's list
        assertEquals("India", cache.getTertiaryStateById(99L).getName()); // the saved company's country, shown when the form reopens
    }
}
