/*
 * Both tests hand GET_GROUPS replies to the manager instance and read its maps and name list
 * afterwards. The first checks that the reply's own group object is stored by name, by id and
 * among the names. The second sends a two-group list, then a one-group list through the same
 * message, and expects the name missing from the second list to drop out.
 */
package com.as.poolmoney;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.as.common.messages.PoolGroup;
import com.as.common.messages.PoolMoneyMessage;

import java.util.Vector;

import org.junit.Test;

/** The group list reply (the GET_GROUPS request answered with its rows) fills the manager's caches. */
public class PoolMoneyManagerTest {

    @Test
    public void groupListReplyCachesGroupsByNameAndId() {
        PoolGroup group = new PoolGroup();
        group.setId(12L);
        group.setName("Friday Pool");
        PoolMoneyMessage reply = new PoolMoneyMessage();
        reply.setModuleName("PMNY");
        reply.setRequestType("GET_GROUPS");
        reply.setResultRows(new Vector(java.util.Collections.singletonList(group)));

        PoolMoneyManager manager = PoolMoneyManager.getInstance();
        assertTrue(manager.handleMessage(reply));
        // assertSame requires the very object from the reply, not an equal copy, in both maps.
        assertSame(group, manager.getGroupsByName().get("Friday Pool"));
        assertSame(group, manager.getGroupsById().get(12L));
        assertTrue(manager.getGroupNames(false).contains("Friday Pool"));
    }

    @Test
    public void groupMissingFromAFreshListDropsOutOfTheNames() {
        PoolGroup friday = new PoolGroup();
        friday.setId(12L);
        friday.setName("Friday Pool");
        PoolGroup monday = new PoolGroup();
        monday.setId(13L);
        monday.setName("Monday Pool");
        PoolMoneyMessage reply = new PoolMoneyMessage();
        reply.setModuleName("PMNY");
        reply.setRequestType("GET_GROUPS");
        reply.setResultRows(new Vector(java.util.Arrays.asList(friday, monday)));
        PoolMoneyManager manager = PoolMoneyManager.getInstance();
        manager.handleMessage(reply);

        // The same message now lists only Monday. Friday must leave the names even though no
        // delete was sent.
        reply.setResultRows(new Vector(java.util.Collections.singletonList(monday)));
        manager.handleMessage(reply);
        assertFalse(manager.getGroupNames(false).contains("Friday Pool"));
        assertTrue(manager.getGroupNames(false).contains("Monday Pool"));
    }
}
