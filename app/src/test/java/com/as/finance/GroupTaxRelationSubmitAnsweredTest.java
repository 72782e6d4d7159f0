package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.Adjustment;
import com.as.common.messages.GroupTaxEntry;
import com.as.report.PrintTestSupport;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Controls > Group Tax Relation, Submit (needs a display): the save's answer, an Adjustment FIN of request type
 * AcntItmGrpTax, 724, with the saved rows as entries, reaches the cache's Adjustment handler, which confirms it and
 * indexes the rows by tran id; no module took it before ("Message not Handled").
 */
public class GroupTaxRelationSubmitAnsweredTest {

    @Test(timeout = 60000)
    public void theSavedRelationIsConfirmedAndIndexed() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        set(cache, "dirty", true); // the login's company data has come
        GroupTaxEntry row = new GroupTaxEntry(); // Sharma Stores, Pen at GST 5%, as kept by the server
        set(row, "tranId", 7L);
        row.setLedgerId(111L);
        row.setItemId(301L);
        row.setTax1Id(2L);
        Adjustment reply = new Adjustment();
        reply.setModuleName("FIN");
        reply.setRequestType("AcntItmGrpTax");
        reply.setResponse_id(724);
        set(reply, "originalClient", true);
        reply.setEntries(new Vector(Arrays.asList(row)));

        SwingUtilities.invokeLater(() -> cache.dispatchMessage(reply));
        JDialog shown = shownMessageDialog();
        assertNotNull(shown);
        assertEquals("Taxes assigned successfully.", ((JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
        SwingUtilities.invokeAndWait(shown::dispose);
        SwingUtilities.invokeAndWait(() -> { }); // the handler goes on once the notice is closed
        assertEquals(row, cache.getLineItemIndex().getById(7L));
        PrintTestSupport.disposeWindows();
    }
}
