package com.selnetro.client.society;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.as.common.messages.PenaltyResponse;
import com.as.finance.AppContext;
import com.as.finance.FinanceLogin;
import com.daltavo.finance.Fin_JournalTopComponent;

import java.awt.EventQueue;

import org.junit.Test;

/**
 * Society > Generate Penalty (Unpaid Bills): the server's answer, a FIN PenaltyResponse of the penalty's action,
 * opens the journal window with the penalty entries.
 */
public class PenaltyJournalTest {

    @Test(timeout = 60000)
    public void penaltyReplyOpensTheJournal() throws Exception {
        FinanceLogin.start();
        PenaltyResponse reply = new PenaltyResponse();
        reply.setModuleName("FIN");
        set(reply, "actionName", "Generate_Penalty");

        EventQueue.invokeAndWait(() -> AppContext.getInstance().handleMessage(reply));

        Fin_JournalTopComponent journal = Fin_JournalTopComponent.findInstance();
        try {
            assertTrue(journal.isOpened());
            assertSame(reply, journal.getSocietyResponse());
        } finally {
            EventQueue.invokeAndWait(journal::close);
        }
    }
}
