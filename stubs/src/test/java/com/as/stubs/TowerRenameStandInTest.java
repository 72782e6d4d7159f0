package com.as.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.as.common.Message;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.GroupRenameMessage;
import com.as.finance.AppContext;
import com.selnetro.client.society.SocietyMessageHandler;

import java.io.File;

import org.junit.Test;

/**
 * Society > Controls > Towers, right-click Rename (ModifyController Change_Group): the stand-in renames the held
 * tower and answers with it and the group rename reply; the finance context files the renamed tower where the
 * Towers list and the apartment form read their towers.
 */
public class TowerRenameStandInTest {

    @Test(timeout = 60000)
    public void renamedTowerIsPickedByItsNewName() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        AppContext finance = AppContext.getInstance();
        AccountGroup tower = new AccountGroup(); // the company's tower, as the login brings it
        tower.setModuleName("ADC");
        tower.setId(81L);
        tower.setName("Tower A");
        tower.setGroupType("T");
        finance.handleMessage(tower);

        GroupRenameMessage rename = new GroupRenameMessage(); // as ModifyController.submit sends it
        rename.setNewName("Tower North");
        rename.setTypeCode(43);
        rename.setOldName("Tower A");
        rename.setModuleName("ADC");
        for (Message reply : server.answer(rename)) {
            reply.setOriginalClient(false); // another client's view: no confirmation box
            finance.handleMessage(reply);
        }

        assertEquals(81L, SocietyMessageHandler.getInstance().getGroupByName("Tower North").getId());
        assertNull(SocietyMessageHandler.getInstance().getGroupByName("Tower A"));
    }
}
