package com.as.stubs;

import static org.junit.Assert.assertEquals;

import com.as.common.Message;
import com.as.common.admin.CompanyDetail;
import com.as.common.admin.TaxCalendarEntry;
import com.as.common.messages.DeleteRequest;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.UpdateMessage;

import java.io.File;
import java.util.List;

import org.junit.Test;

/**
 * Coordinator > Tax Calendar, a row's right-click Delete, Yes (TaxCalendarReport: DeleteRequest CORD
 * DELETE_TAX_CALENDAR, the entry's id as record id): answered as CoordinatorMessageHandler:622 reads it (an
 * UpdateMessage of that action, 81 'Deleted Successfully.'), and the report asked again lists the entry no more
 * (before: 'Message not Handled DeleteRequest', the row stayed).
 */
public class TaxCalendarDeleteStandInTest {

    @Test(timeout = 60000)
    public void deletedEntryIsAnsweredAndGone() throws Exception {
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        TaxCalendarEntry entry = new TaxCalendarEntry(); // as TaxCalendarDialog's Add saves it
        entry.setReturnType("GSTR-1");
        CompanyDetail add = new CompanyDetail();
        add.setTaxCalendarEntry(entry);
        add.setMsg_key("ADD_TAX_CALENDAR");
        add.setModuleName("CORD");
        server.answer(add);
        ReportRequest list = new ReportRequest(); // the Tax Calendar leaf and its Refresh
        list.setAction("GET_TAX_CALENDAR");
        list.setModuleName("CORD");
        List<?> held = ((ReportRequest) server.answer(list).get(0)).getDataList();
        assertEquals(1, held.size());

        DeleteRequest delete = new DeleteRequest(); // as TaxCalendarReport's Delete sends it
        delete.setAction("DELETE_TAX_CALENDAR");
        delete.setModuleName("CORD");
        delete.setRecordId(((TaxCalendarEntry) held.get(0)).getId());
        List<Message> replies = server.answer(delete);

        assertEquals(1, replies.size());
        UpdateMessage answer = (UpdateMessage) replies.get(0);
        assertEquals("DELETE_TAX_CALENDAR", answer.getAction());
        assertEquals(81, answer.getResponse_id());
        assertEquals(0, ((ReportRequest) server.answer(list).get(0)).getDataList().size());
    }
}
