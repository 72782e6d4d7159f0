package com.as.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import com.as.common.Message;
import com.as.common.Currency;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.DmsInfoMessage;
import com.as.common.messages.DmsListMessage;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.InstituteDataMessage;
import com.as.common.messages.LedgerGroup;
import com.as.common.messages.MasterListRequest;
import com.as.common.messages.ReportResponse;
import com.as.common.messages.ResponseMessage2;
import com.as.common.messages.StockItem;
import com.as.common.messages.SectionMessage;
import com.as.common.messages.ServiceRequest;
import com.as.common.messages.ServerResponse;
import com.as.common.messages.VoucherMessage;
import java.io.File;
import org.junit.Test;

/** The reply rules of data/replies.json: a save is kept and acknowledged, a list holds what was kept. */
public class ReplyRulesTest
{
  private final StandInServer server;

  public ReplyRulesTest() throws Exception
  {
    server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
  }

  @Test
  public void savedSectionIsAcknowledgedAndComesBackInTheInstituteData() throws Exception
  {
    SectionMessage section = new SectionMessage();
    section.setModuleName("INS");
    section.setName("Z");
    SectionMessage reply = (SectionMessage) server.answer(section).get(0);
    // 728 is the code InstituteHandler.handleSectionResponse takes as saved
    assertEquals(728, reply.getResponse_id());
    assertTrue(reply.isOriginalClient());
    assertNotNull(reply.getId());

    ServiceRequest companyData = new ServiceRequest(); // what ClientDataCache asks after a login
    companyData.setRequestType(2005);
    boolean found = false;
    for (Message m : server.answer(companyData))
      if (m instanceof InstituteDataMessage)
        for (Object s : ((InstituteDataMessage) m).getSections())
          found |= reply.getId().equals(((SectionMessage) s).getId()) && "Z".equals(((SectionMessage) s).getName());
    assertTrue(found);
  }

  @Test
  public void companyMasterListsComeAsReply621AndTheItemOpeningsEndTheLoad() throws Exception
  {
    ServiceRequest companyData = new ServiceRequest();
    companyData.setRequestType(2005);
    ResponseMessage2 masters = null;
    for (Message m : server.answer(companyData))
      if (m instanceof ResponseMessage2)
        masters = (ResponseMessage2) m;
    // the finance context hands reply 621's list to ClientDataCache.loadMasterData: units first, then the items
    assertEquals(621, masters.getResponse_id());
    assertEquals("FIN", masters.getModuleName());
    assertTrue(masters.getDataList().firstElement() instanceof Currency);
    assertTrue(masters.getDataList().lastElement() instanceof StockItem);
    // the branches' group 70 in the group tree (CompletionUiManager.getBranchList)
    assertTrue(masters.getDataList().stream().anyMatch(g -> g instanceof LedgerGroup && ((LedgerGroup) g).getId() == 70));

    EntriesMessage openings = new EntriesMessage(); // ServerRequests.requestItems after the login data
    openings.setModuleName("FIN");
    openings.setRequestType("GET_ITEMS_OPENINGS");
    AttribRelRequest reply = (AttribRelRequest) server.answer(openings).get(0);
    assertEquals("GET_ITEMS_OPENINGS", reply.getCommand());
    assertTrue(reply.getData().isEmpty());
  }

  @Test
  public void savedPaymentVoucherGetsTheNextNumberAsReply22() throws Exception
  {
    long[] numbers = new long[2];
    for (int i = 0; i < 2; i++)
    {
      VoucherMessage voucher = new VoucherMessage(); // PaymentPanel's submit of a new voucher
      voucher.setModuleName("FIN");
      voucher.setVoucherType("P");
      ServerResponse reply = (ServerResponse) server.answer(voucher).get(0);
      // AppContext.handleResponse: 22 created, the entry type picks the payment window
      assertEquals(22, reply.getResponse_id());
      assertEquals("P", reply.getEntryType());
      assertTrue(reply.isOriginalClient());
      assertEquals("P", ((VoucherMessage) reply.getPayload()).getVoucherType());
      numbers[i] = reply.getVoucherNo();
    }
    assertEquals(numbers[0] + 1, numbers[1]);
  }

  @Test
  public void listWithNothingKeptComesBackEmptyNotMissing() throws Exception
  {
    MasterListRequest request = new MasterListRequest();
    request.setModuleName("SOC");
    request.setMasterType("VEHICLE");
    ReportResponse reply = (ReportResponse) server.answer(request).get(0);
    assertEquals("VEHICLE", reply.getReportType());
    assertEquals("SOC", reply.getModuleName());
    assertTrue(reply.getData().isEmpty());
  }

  @Test
  public void savedFolderSecurityComesBackWithTheDmsListsAfterALogin() throws Exception
  {
    DmsInfoMessage info = new DmsInfoMessage(); // DMS > Folder Security's Submit
    info.setModuleName("DMS");
    info.setRootPath("/docs");
    // 947 is the code DmsManager takes as created (it then connects to the document server)
    assertEquals(947, server.answer(info).get(0).getResponse_id());

    ServiceRequest companyData = new ServiceRequest();
    companyData.setRequestType(2005);
    DmsListMessage lists = null;
    for (Message m : server.answer(companyData))
      if (m instanceof DmsListMessage)
        lists = (DmsListMessage) m;
    // the latest folder security kept ("@last:dmsInfo"): DmsManager connects with it after a login
    assertEquals("/docs", lists.getDmsInfo().getRootPath());
  }
}
