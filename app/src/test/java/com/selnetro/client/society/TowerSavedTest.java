package com.selnetro.client.society;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.common.messages.AccountGroup;
import com.as.report.PrintTestSupport;

import org.junit.Test;

/**
 * Society > Towers > Add: the server's answer to a saved tower (the AccountGroup of type T, module ADC, with
 * its new id) is kept by the finance context where the society reads its towers (getGroupByName).
 */
public class TowerSavedTest {

    @Test
    public void savedTowerCanBePickedByName() throws Exception {
        AccountGroup tower = new AccountGroup();
        tower.setModuleName("ADC");
        tower.setId(71L);
        tower.setName("Tower A");
        tower.setGroupType("T");
        PrintTestSupport.set(tower, "originalClient", true);

        assertTrue(com.as.finance.AppContext.getInstance().handleMessage(tower));
        assertEquals(71L, SocietyMessageHandler.getInstance().getGroupByName("Tower A").getId());
    }
}
