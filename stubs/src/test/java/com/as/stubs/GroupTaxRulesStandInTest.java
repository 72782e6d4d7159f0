package com.as.stubs;

import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.Message;
import com.as.common.messages.GroupTaxEntry;
import com.as.common.messages.GroupTaxRequest;
import com.as.finance.AppContext;

import java.io.File;
import java.util.Vector;

import org.junit.Test;

/**
 * Controls > Group Tax Relation, two rows (Notebook, Pen), Submit (GroupTaxRelationDialog.saveEntries: a GroupTaxRequest
 * AcntItmGrpTax of new rows, tran id 0): the stand-in keeps each under its own tran id and answers 724; the client
 * indexes both saved rules, which the dialog looks up (ClientDataCache.getGroupTaxData). The reply carried the
 * request's rows, all of tran id 0, so the second took the first one's place and a saved rule was lost.
 */
public class GroupTaxRulesStandInTest {

    @Test(timeout = 60000)
    public void bothSavedRulesAreLookedUp() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        Vector rows = new Vector();
        for (long itemId : new long[] {201L, 202L}) {
            GroupTaxEntry row = new GroupTaxEntry(); // as the dialog's Add builds it: one item, all ledgers
            row.setItemId(itemId);
            rows.add(row);
        }
        GroupTaxRequest request = new GroupTaxRequest();
        request.setModuleName("FIN");
        request.setRequestType("AcntItmGrpTax");
        request.setEntries(rows);
        for (Message reply : server.answer(request)) {
            reply.setOriginalClient(false); // another client's view: no confirmation box
            AppContext.getInstance().handleMessage(reply);
        }

        for (long itemId : new long[] {201L, 202L}) { // each saved rule, as the dialog looks it up (the company's own rows beside them)
            assertNotNull(ClientDataCache.getInstance().findGroupTax(com.as.client.asui.EntryKeys.keyOf(0L, itemId, 0L, 0L, 0L, 0L)));
        }
    }
}
