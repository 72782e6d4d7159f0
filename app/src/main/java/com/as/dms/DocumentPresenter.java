package com.as.dms;

import com.as.common.messages.DmsReportMessage;

/**
 * Asks the server for a DMS report. prepare sends a report request of the given type (DOCUMENTS
 * for the document report, EXPIRY_DOCUMENT for the expiry report); DmsManager opens the report
 * window of that type when the reply comes.
 */
public final class DocumentPresenter {

   private static DocumentPresenter instance;
   private DmsManager host;

   public static DocumentPresenter getInstance() {
      if (instance == null) {
         instance = new DocumentPresenter(DmsManager.getInstance());
      }
      return instance;
   }

   private DocumentPresenter(DmsManager host) {
      this.host = host;
   }

   public final void prepare(String reportType) {
      DmsReportMessage request = new DmsReportMessage();
      request.setReportType(reportType);
      host.sendMessage(request);
   }
}
