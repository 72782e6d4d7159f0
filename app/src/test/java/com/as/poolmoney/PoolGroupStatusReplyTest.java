/*
 * Seeds the manager with group 21 through a GET_GROUPS reply, then hands it a BLOCK_GROUP update
 * and a DELETE_GROUP group in that order. The update carries the group's id and response id 11,
 * after which the stored group must report itself blocked. The delete carries response id 40,
 * after which the group must be gone from the id map and from the name list. Each reply acts on
 * what the previous one left, so the order matters. Everything runs on the calling thread with no
 * window opened.
 */
package com.as.poolmoney;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.as.common.messages.PoolGroup;
import com.as.common.messages.PoolMoneyMessage;
import com.as.common.messages.PoolMoneyUpdateMessage;

import java.util.Collections;
import java.util.Vector;

import org.junit.Test;

/**
 * The Pool Group Report's Block and Delete answers (BLOCK_GROUP with 11, DELETE_GROUP with 40) change
 * the groups the manager keeps, the ones the report lists.
 */
public class PoolGroupStatusReplyTest {

    @Test
    public void blockAndDeleteRepliesChangeTheKeptGroup() {
        PoolGroup group = new PoolGroup();
        group.setId(21L);
        group.setName("Weekly Pool");
        PoolMoneyMessage groups = new PoolMoneyMessage();
        groups.setModuleName("PMNY");
        groups.setRequestType("GET_GROUPS");
        groups.setResultRows(new Vector(Collections.singletonList(group)));
        PoolMoneyManager manager = PoolMoneyManager.getInstance();
        manager.handleMessage(groups);

        PoolMoneyUpdateMessage block = new PoolMoneyUpdateMessage();
        block.setModuleName("PMNY");
        block.setMsg_key("BLOCK_GROUP");
        // The update names its groups by id; here only 21, the one the first reply stored.
        block.setIds(new Vector<Long>(Collections.singletonList(21L)));
        block.setResponse_id(11);
        assertTrue(manager.handleMessage(block));
        assertTrue(manager.getGroupsById().get(21L).isBlocked());

        // The delete reply is a PoolGroup itself, carrying the group's id and name.
        PoolGroup delete = new PoolGroup();
        delete.setModuleName("PMNY");
        delete.setId(21L);
        delete.setName("Weekly Pool");
        delete.setMsg_key("DELETE_GROUP");
        delete.setResponse_id(40);
        assertTrue(manager.handleMessage(delete));
        assertNull(manager.getGroupsById().get(21L));
        assertFalse(manager.getGroupNames(false).contains("Weekly Pool"));
    }
}
