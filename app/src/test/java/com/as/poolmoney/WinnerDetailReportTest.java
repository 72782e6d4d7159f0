/*
 * Checks that a PMNY GET_WINNER_DETAIL reply, handed to a report pane set to "Winner Detail
 * Report", lists the winning member first and the member with no entry after. The test first fills
 * the client cache with workers keyed by id and stores group 12 under "groupDetail". It then
 * builds a reply with one PoolEntry for member 4 and reads the names back from column 2 of the
 * pane's table.
 */
package com.as.poolmoney;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.PoolEntry;
import com.as.common.messages.PoolGroup;
import com.as.common.messages.PoolMoneyMessage;
import com.as.common.messages.Worker;

import java.lang.reflect.Field;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

/** The winner detail reply opens the module's winner report: the winners, then the members still to win. */
public class WinnerDetailReportTest {

    @Test
    public void winnersThenMembersWithoutEntry() throws Exception {
        new Installer().restored();
        ClientDataCache cache = ClientDataCache.getInstance();
        // the pool members as the login data brings them
        Hashtable workers = new Hashtable();
        // The keys are Long, like the long member ids of the entries, so id 4 maps to Asha and id
        // 5 to Ravi.
        workers.put(4L, worker(4L, "Asha"));
        workers.put(5L, worker(5L, "Ravi"));
        cache.setWorkersById(workers);
        // the group whose "Show Members" asked for the report
        PoolGroup group = new PoolGroup();
        group.setId(12L);
        // The members are written as a semicolon-ended id list: member 4 has an entry below and
        // member 5 has none, so the expected order is Asha, then Ravi.
        group.setMembers("4;5;");
        cache.put("groupDetail", group);

        PoolEntry won = new PoolEntry();
        won.setMemberId(4L);
        PoolMoneyMessage reply = new PoolMoneyMessage();
        reply.setModuleName("PMNY");
        reply.setRequestType("GET_WINNER_DETAIL");
        // The reply id 12 is the same as the id of the group stored under "groupDetail".
        reply.setId(12L);
        reply.setResultRows(new Vector(java.util.Collections.singletonList(won)));

        AsuiReportPanelTopComponent pane = new AsuiReportPanelTopComponent();
        pane.setReportType("Winner Detail Report");
        pane.setResponse(reply);

        Vector rows = pane.getTable().getRows();
        // There are two rows: one winner plus one member still to win.
        assertEquals(2, rows.size());
        assertEquals("Asha", pane.getTable().getDataSource().getValueAt(0, 2));
        assertEquals("Ravi", pane.getTable().getDataSource().getValueAt(1, 2));
    }

    /**
     * Fills the Worker's private id and name fields by reflection; the pair whose value is null
     * stands for the id, which is set from the long argument.
     */
    private static Worker worker(long id, String name) throws Exception {
        Worker w = new Worker();
        for (String[] f : new String[][] {{"id", null}, {"name", name}}) {
            Field field = Worker.class.getDeclaredField(f[0]);
            field.setAccessible(true);
            // For the id pair the long is set boxed as a Long; for the name pair the string itself
            // is set.
            field.set(w, f[1] == null ? (Object) id : f[1]);
        }
        return w;
    }
}
