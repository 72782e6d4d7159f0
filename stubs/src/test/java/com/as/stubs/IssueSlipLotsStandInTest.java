package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.as.common.LotRecord;
import com.as.common.Message;
import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.ListMessage;
import com.as.common.messages.LotInfoMessage;

import java.io.File;
import java.util.List;

import org.junit.Test;

/** Production > Issue Slip, process type New: the lots asked for the Store (LotsForStore) are those of the slips kept from it, as the form's lot list reads them (LotInfoMessage FINISHED). */
public class IssueSlipLotsStandInTest {

    @Test(timeout = 60000)
    public void storeLotsAreTheKeptSlips() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        ListMessage slip = new ListMessage(); // a slip of a new lot from the Store, job 11, process 3
        slip.setSlipType("I");
        slip.setModuleName("PRD");
        slip.setLotName("L-1");
        slip.setProcessId(3L);
        slip.setJobId(11L);
        server.answer(slip);
        ConfirmMessage ask = new ConfirmMessage();
        ask.setKey("LotsForStore");
        ask.setDepartmentId(0L);
        ask.setDuplicateRequest(true);
        ask.setModuleName("PRD");

        List<Message> replies = server.answer(ask);

        LotInfoMessage lots = (LotInfoMessage) replies.get(0);
        assertEquals("FINISHED", lots.getRequestType());
        LotRecord lot = (LotRecord) lots.getRecords().get(0);
        System.out.println(lots.getRecords().size() + " " + lot.getLotNo() + " " + lot.getLotName() + " " + lot.getJobId());
        assertEquals("L-1", lot.getLotName());
        assertEquals(11L, lot.getJobId());
    }
}
