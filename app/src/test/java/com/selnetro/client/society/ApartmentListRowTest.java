/*
 * Feeds a tower as a finance AccountGroup, then an apartment as a society ChargeItem that points
 * at it. It then builds MemberListReport on the event thread and reads the apartment's row. The
 * tower reaches the client through AppContext and the apartment through SocietyMessageHandler. The
 * row's tower name must therefore be resolved across both, through towerId 72.
 */
package com.selnetro.client.society;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.ChargeItem;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;

import org.junit.Test;

/**
 * Society > Controls > Appartment: an apartment entered in a saved tower (the server's AccountGroup, sent
 * with its name only) is listed with that tower's name, and with the occupancy Modify Occupancy sets on it
 * (ModifyController: setOccupancyId) (runs under a display).
 */
public class ApartmentListRowTest {

    @Test(timeout = 30000)
    public void apartmentListShowsItsTowerAndOccupancy() throws Exception {
        AccountGroup tower = new AccountGroup();
        tower.setModuleName("ADC");
        tower.setId(72L);
        tower.setName("Tower B");
        tower.setGroupType("T");
        PrintTestSupport.set(tower, "originalClient", true);
        com.as.finance.AppContext.getInstance().handleMessage(tower);
        ChargeItem apartment = new ChargeItem();
        apartment.setModuleName("SOC");
        PrintTestSupport.set(apartment, "actionCode", 7);
        PrintTestSupport.set(apartment, "status", "T");
        PrintTestSupport.set(apartment, "type", "T");
        PrintTestSupport.set(apartment, "activeFlag", "T");
        PrintTestSupport.set(apartment, "id", 13L);
        PrintTestSupport.set(apartment, "name", "B-201");
        // Matches the tower's id 72 set above; the list is expected to show that tower's name for
        // the apartment.
        PrintTestSupport.set(apartment, "towerId", 72L);
        // Occupancy id 2 must show as Let Out in column 3.
        apartment.setOccupancyId(2L);
        SocietyMessageHandler.getInstance().handleMessage(apartment);

        final Object[] cells = new Object[2];
        EventQueue.invokeAndWait(() -> {
            MemberListReport list = new MemberListReport(SocietyMessageHandler.getInstance(), new AsuiReportPanelTopComponent());
            // Rows are scanned up to the cache's apartment count and matched by the name in column
            // 1, because the singleton cache may already hold apartments from earlier tests.
            for (int row = 0; row < com.as.client.asui.common.ClientDataCache.getInstance().getAppartments().size(); row++) {
                if ("B-201".equals(list.getValueAt(row, 1))) {
                    cells[0] = list.getValueAt(row, 6);
                    cells[1] = list.getValueAt(row, 3);
                }
            }
        });
        // Both cells stay null if no row is named B-201, so both checks fail.
        assertEquals("Tower B", cells[0]);
        assertEquals("Let Out", cells[1]);
    }
}
