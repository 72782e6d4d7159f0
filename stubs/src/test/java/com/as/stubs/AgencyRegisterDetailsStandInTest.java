package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.as.common.messages.AgencyEntry;

import org.junit.Test;

/**
 * Agency > Data Input > Agency Sale with Other Details' delivery mode and GR no typed before Submit (needs a display): the
 * Agency Register's Delivery Mode and Gr No show them, its Entry Date the day the sale was entered.
 */
public class AgencyRegisterDetailsStandInTest {

    @Test(timeout = 60000)
    public void otherDetailsAndEntryDayAreListed() throws Exception {
        AgencyEntry row = AgencySaleAmountStandInTest.enterSaleAndList(true);
        assertEquals("By Road", row.getDeliveryMode());
        assertEquals("GR-4471", row.getGrNo());
        assertEquals(new java.sql.Date(System.currentTimeMillis()).toString(), new java.sql.Date(row.getFy_from_date().getTime()).toString());
    }
}
