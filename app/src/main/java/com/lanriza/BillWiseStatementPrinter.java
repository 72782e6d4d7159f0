/*
 * Prints bill-wise account statements through JasperReports and prepares the outstanding-bill data
 * they show. showStatement, printPdcStatement and printDetailStatement each set ledgerAccount
 * before filling, and showStatement also sets detailRows, because BillWiseDataSource reads those
 * package fields back during the fill. buildOutstandingReport turns an account request into
 * receivable rows, allocates paid amounts across them for packing slips, and stores the result in
 * ReportCache under OUT_STANDING_REPORT. Both PDC print methods remove that entry once their
 * viewer is shown, and buildParams supplies the header parameters every report uses.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ServerRequests;
import com.as.common.messages.AccountRequest;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.stream.Collectors;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import org.openide.util.Exceptions;

public final class BillWiseStatementPrinter {

   /**
    * Shared lookup facade; data sources created here reach it through this field.
    */
   final ReportFacade locator;

   /**
    * Amount formatter of the session, also used by the data sources for names, day counts and
    * balances.
    */
   final ValueFormatter formatter;
   /**
    * Account being printed. BillWiseDataSource uses it for rows without a positive account id, and
    * buildParams reads its balance.
    */
   com.as.common.messages.LedgerAccount ledgerAccount;
   /**
    * Invoice lines for item-detail output; only showStatement sets it, and the data source returns
    * no item HTML while it is null or empty.
    */
   Vector detailRows;

   public BillWiseStatementPrinter() {
      // The facade comes first because the formatter is taken from its session.
      locator = ReportFacade.getInstance();
      formatter = locator.session.getAmountFormatter();
   }

   /**
    * Shows the bill-wise statement of an account.
    *
    * @param statementRows receivables to print
    * @param partyAccount account whose statement is printed
    * @param reportTitle report title
    * @param itemList invoice lines shown per bill
    * @param itemDetail whether the item detail layout is used
    */
   public final void showStatement(Vector statementRows, com.as.common.messages.LedgerAccount partyAccount, String reportTitle, Vector itemList, boolean itemDetail) {
      try {
         detailRows = itemList; //Use this for item lists
         ledgerAccount = partyAccount;

         // The data source is built after both fields are set, since it reads them through this
         // printer while the report fills.
         BillWiseDataSource dataSource = new BillWiseDataSource(this,statementRows);

         com.as.report.ReportLoader loader = new com.as.report.ReportLoader();
         JasperReport jasperReport;
         // itemDetail picks the item-detail layout or the plain account layout; both get the same
         // data source and parameters.
         if (itemDetail) {
            jasperReport = loader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/BillWiseItemDetailStatement.rep"));
         } else {
            jasperReport = loader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/BillWiseAcStatement.rep"));
         }

         HashMap headerParams = buildParams(reportTitle,false);

         JasperPrint print = JasperFillManager.fillReport(jasperReport, headerParams, dataSource);
         com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(print);
         
         if(itemDetail){
            viewer.setTitle("BillWise Item Statement");
         }else{
            // Non-item reports take the account title, so partyAccount must not be null on this
            // path.
            viewer.setTitle(ledgerAccount.getTitle());
         }
         
         viewer.setVisible(true);
      } catch (JRException ex) {
         // A load or fill error is shown in an error dialog instead of propagating.
         com.as.client.asui.common.MessageDialogs.showError(null, ex.getMessage());
      }
   }

   /**
    * Builds the header parameters for every statement. With flag true the address is composed from
    * the company's address, pin code, city and upper-cased state, skipping null parts: an address
    * "Main St" and city "Town" alone give " Main St , Town". With false the session's stored
    * address is used, and CurBal is zero when no account is set.
    */
   private HashMap buildParams(String reportTitle, boolean flag) {
      HashMap headerParams = new HashMap();
      headerParams.put("CompName", locator.session.getCompanyName());
      if(flag){
         headerParams.put("CompAddress", ((locator.session.getCompany().getAddress() == null) ? "" :" "+ locator.session.getCompany().getAddress()) + ((locator.session.getCompany().getPinCode() == null) ? "" :" - "+ locator.session.getCompany().getPinCode())+ ((locator.session.getCompany().getCity() == null) ? "" :" , "+ locator.session.getCompany().getCity())+ ((locator.session.getCompany().getState() == null) ? "" :" , "+ locator.session.getCompany().getState().toUpperCase()));
      }else{
          headerParams.put("CompAddress", locator.session.getCompanyAddress());
      }
      headerParams.put("RTitle", reportTitle);
      headerParams.put("CurBal", (ledgerAccount != null) ? ledgerAccount.getBalance() : new BigDecimal(0));
      headerParams.put("Seprator", locator.session.getSettings().getSeparator());
      return headerParams;
   }

   public final void buildOutstandingReport(AccountRequest printVouResRequest) {

      com.as.common.messages.LedgerAccount parentAcc = null;
      Vector rentries = new Vector();
      // Each journal entry is resolved to its party. After the loop parentAcc holds the party of
      // the last entry, which the interest, packing-slip and cache steps below use.
      for (int i = 0; i < printVouResRequest.getEntries().size(); i++) {
         com.as.common.JournalEntry je = (com.as.common.JournalEntry) printVouResRequest.getEntries().elementAt(i);
         com.as.common.JournalEntry je_n = new com.as.common.JournalEntry();

         parentAcc = locator.getParty(je.getAccountId());
         if (parentAcc != null && ValueFormatter.compare(parentAcc.getBalance(),null) != 0) {

            // Only entries whose amount compares greater than zero are copied into rentries, with
            // amounts passed through the number formatter.
            if (ValueFormatter.compare(je.getAmount(), BigDecimal.ZERO) == 1) {
               //Skip entries without amount when the account balance is zero
               boolean makeAdvPayEntry = (je.getAmount() == null && parentAcc.getBalance().doubleValue() == 0) ? false : true;

               if (makeAdvPayEntry) {
                  je_n.setEntryId(je.getEntryId());
                  je_n.setAccountId(je.getAccountId());
                  je_n.setAccountName(parentAcc.getName());
                  je_n.setPartyCode(locator.getPartyByName(parentAcc.getName()).getPartyCode());
                  BigDecimal aAdj = je.getAmount();
                  je_n.setAmount(AdcNumberFormatter.getDefault().setAmount(aAdj));
                  BigDecimal bAdj = je.getBalanceAmount();
                  je_n.setBalanceAmount(AdcNumberFormatter.getDefault().setAmount(bAdj));
                  je_n.setEntryDate(je.getEntryDate());

                  je_n.setFormattedBalance(locator.session.getAmountFormatter().formatBalance(parentAcc.getBalance()));
                  je_n.setChequeNo(je.getChequeNo());
                  je_n.setChequeDate(je.getChequeDate());
                  je_n.setReceivables(je.getReceivables());

                  rentries.add(je_n);
               }
            }
         }
      }

      //Receivables
      Vector rjournal = ((com.as.common.JournalEntry) printVouResRequest.getEntries().firstElement()).getReceivables();
      // Receivables come only from the first journal entry; an empty entry list makes firstElement
      // throw NoSuchElementException.
      Vector gridEntries = new Vector();
      BigDecimal partyBalance = BigDecimal.ZERO;
      // partyBalance sums every bill amount. Each bill is copied with payment zero and balance
      // equal to its full amount, so allocation below starts from unpaid bills.
      for (int i = 0; i < rjournal.size(); i++) {
         com.as.common.Receivable je = (com.as.common.Receivable) rjournal.elementAt(i);
         com.as.common.Receivable je_n = new com.as.common.Receivable();
         BigDecimal amount = je.getAmount();              
         partyBalance = partyBalance.add(AdcNumberFormatter.getDefault().setAmount(amount));

         je_n.setInvoiceDate(je.getInvoiceDate());
         // Descriptions are set only for rows with a positive voucher type. Account id 1 gets an
         // "SR- " prefix before the bill number, and other accounts get the voucher type's code.
         if(je.getVoucherTypeId()>0){
            if(je.getAccountId()==1){
                je_n.setDescription(formatter.combineText("SR- "+je.getBillNo(), je.getDescription(), false));
            }else{
            je_n.setDescription(formatter.combineText(locator.getCode(je.getVoucherTypeId())+" "+je.getBillNo(), je.getDescription(), false));
            }
         }
        
         je_n.setInvoiceId(je.getInvoiceId());
         je_n.setVoucherNo(je.getVoucherNo());
         je_n.setDueDate(je.getDueDate());
         BigDecimal aAdj = je.getAmount();
         je_n.setAmount(AdcNumberFormatter.getDefault().setAmount(aAdj));
         je_n.setAgentId(je.getAgentId());
         je_n.setPayment(BigDecimal.ZERO);
         BigDecimal bAdj = je.getAmount();
         je_n.setBalance(AdcNumberFormatter.getDefault().setAmount(bAdj));
         je_n.setRemarks(je.getRemarks());
         je_n.setVoucherTypeId(je.getVoucherTypeId());
         // The document code must not be null, since it is trimmed.
         je_n.setDocumentCode(je.getDocumentCode().trim());
         je_n.setAccountId(je.getAccountId());

         // Interest is computed only for bills past their due date, from the source bill's balance
         // and the days overdue; other bills get zero.
         if(ValueFormatter.daysBetween(je.getDueDate(),new Date())>0){
            je_n.setInterest(this.formatter.computeInterest(je.getBalance(),parentAcc.getId(),ValueFormatter.daysBetween(je.getDueDate(),new Date()), true));
         }else{
             je_n.setInterest(BigDecimal.ZERO);
         }   
      
         je_n.setStatus(je.getStatus());
         // Inserting at index 0 reverses the order, so the last receivable comes first in the grid
         // and is allocated first below.
         gridEntries.add(0, je_n);
      }

      // Only packing-slip responses allocate payments; other response types keep every bill
      // unpaid.
      if (printVouResRequest.getResponseType().equals("VouRes_PACKING_SLIP")) {
         
         BigDecimal totalBal = ValueFormatter.nullToZero(partyBalance);
         // totalAmount is the bill total less the party's current balance, with null read as zero.
         BigDecimal totalAmount = totalBal.subtract(ValueFormatter.nullToZero(parentAcc.getBalance()));
         
         // A negative total means the party's balance exceeds the bills' sum. Bills of 500 against
         // a balance of 700 give -200, shown as one "Opening Amount" row with amount 200 and
         // balance 200, placed first.
         if(ValueFormatter.compare(totalAmount,BigDecimal.ZERO)==-1){
            
            com.as.common.Receivable je_n = new com.as.common.Receivable();
            com.as.common.messages.LedgerAccount pa = (com.as.common.messages.LedgerAccount) locator.session.getAccounts().get(parentAcc.getId());
            je_n.setDescription("Opening Amount");
            je_n.setInvoiceDate(pa.getOpeningDate());
            je_n.setDueDate(pa.getOpeningDate());
            je_n.setDueDate(pa.getOpeningDueDate());
            je_n.setAccountId(parentAcc.getId());
            if(ValueFormatter.compare(totalAmount,BigDecimal.ZERO)==1){
                BigDecimal absAmount = totalAmount.abs();
                je_n.setPayment(AdcNumberFormatter.getDefault().setAmount(absAmount));
             }else{
                BigDecimal absAmount = totalAmount.abs();
                je_n.setAmount(AdcNumberFormatter.getDefault().setAmount(absAmount));   
             }         
             je_n.setBalance(totalAmount.negate());
             BigDecimal adj = BigDecimal.ZERO;      
             gridEntries.add(0, je_n);
          }else{
             
            // Otherwise the total is spent on the bills in grid order until it reaches zero. A
            // total of 400 over bills of 300 and 200 settles the first and leaves 100; the second
            // then gets payment 100 and balance 100.
            for (int i = 0; (ValueFormatter.compare(totalAmount, BigDecimal.ZERO) != 0)
                    && (i < gridEntries.size()); i++) {
               com.as.common.Receivable je = (com.as.common.Receivable) gridEntries.elementAt(i);

               //A bill larger than the remaining amount takes all of it
               if (ValueFormatter.compare(je.getAmount(), totalAmount) == 1) {
                  je.setBalance(je.getAmount().subtract(totalAmount));
                  je.setPayment(AdcNumberFormatter.getDefault().setAmount(totalAmount));
                  totalAmount = BigDecimal.ZERO;

               } //Otherwise the bill is settled in full
               else {
                  // A bill equal to the remaining amount also lands here and brings the total to
                  // zero.
                  je.setBalance(BigDecimal.ZERO);
                  je.setPayment(je.getAmount());

                  totalAmount = totalAmount.subtract(je.getAmount());

               }
            }
         }
      }

      //Nothing to print without bills
      if (gridEntries.isEmpty()) {
         com.as.client.asui.common.MessageDialogs.showInfo(null, "No data to process.");
         return;
      }

      Vector accounts = new Vector();
            
      // The PDC request covers the single account parentAcc, the party of the last journal entry.
      accounts.add(parentAcc.getId());
      ServerRequests.requestPdcOutstanding(accounts);

      com.as.common.messages.CityWiseReportRequest tickledRequest = new com.as.common.messages.CityWiseReportRequest();
      tickledRequest.setAccountId(parentAcc.getId());
      tickledRequest.setTitle("Billwise Detail for " + parentAcc.getName());
      tickledRequest.setReceivables(gridEntries);

      // The prepared rows stay in the cache under OUT_STANDING_REPORT until one of the print
      // methods removes that key.
      com.as.client.asui.common.ReportCache.getInstance().put("OUT_STANDING_REPORT", tickledRequest);
   }

   /**
    * Prints the receivables of a prepared request with a PDC subreport. ledgerAccount is looked up
    * from the request's account id before the data source fills.
    */
   public final void printPdcStatement(com.as.common.messages.CityWiseReportRequest cityWiseReportRequest, AccountRequest accountRequest) {
      try {
         ledgerAccount = locator.getParty(cityWiseReportRequest.getAccountId());
         BillWiseDataSource dataSource = new BillWiseDataSource(this,cityWiseReportRequest.getReceivables());

         com.as.report.ReportLoader loader = new com.as.report.ReportLoader();
         JasperReport jasperReport = loader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/BillWiseAcStmtWithPDC.rep"));

         HashMap headerParams = buildParams(cityWiseReportRequest.getTitle(), false);

         if (accountRequest.getEntries() != null) {
           Vector journal = accountRequest.getEntries();
           // Only journal entries with an amount greater than zero go to the cheque data source,
           // which is passed as the Pdc parameter. When the request has no entries, that parameter
           // is absent.
           Vector alteredJournal  = new Vector((Collection) journal.stream().filter(entry -> {if(ValueFormatter.compare(((com.as.common.JournalEntry) entry).getAmount(), BigDecimal.ZERO)==1){ return true;}else{return false;}}).collect(Collectors.toList()));
          
           ChequeDataSource pdc = new ChequeDataSource(this,alteredJournal);
           
           headerParams.put("Pdc", pdc);
         }

         JasperPrint print = JasperFillManager.fillReport(jasperReport, headerParams, dataSource);
         com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(print);
         viewer.setTitle(ledgerAccount.getTitle());
         viewer.setVisible(true);

         // The cache entry is removed only after a successful fill and display; a JRException
         // skips this step.
         com.as.client.asui.common.ReportCache.getInstance().remove("OUT_STANDING_REPORT");
      } catch (JRException ex) {
         Exceptions.printStackTrace(ex);
      }
   }

   public final void printDetailStatement(com.as.common.messages.CityWiseReportRequest cityWiseReportRequest, AccountRequest accountRequest) {
      try {
         ledgerAccount = locator.getParty(cityWiseReportRequest.getAccountId());

         Vector entries = cityWiseReportRequest.getReceivables();
         // Receivables are grouped by account id. HashMap order is not defined, hence the sort
         // below.
         HashMap bucket = new HashMap();
         Vector headers = new Vector();
         for (int i = 0; i < entries.size(); i++) {
            com.as.common.Receivable receivable = (com.as.common.Receivable) entries.elementAt(i);
            Vector dRow = (Vector) bucket.get(receivable.getAccountId());
            if (dRow == null) {
               dRow = new Vector();
               dRow.add(receivable);
               bucket.put(receivable.getAccountId(), dRow);
            }else{
               dRow.add(receivable);
               bucket.put(receivable.getAccountId(), dRow);
            }
      }
      
      for(Map.Entry pairs: (Set<Map.Entry>) bucket.entrySet())
      {
          com.as.common.messages.CityWiseReportRequest newRequest = new com.as.common.messages.CityWiseReportRequest();
          Vector<com.as.common.JournalEntry> dPdcRow = new Vector<>();
          // The key is the account id the receivables were grouped by. A party must exist for it,
          // since its alias and name are read.
          Long agentId = (Long) pairs.getKey();
          newRequest.setReceivables((Vector) pairs.getValue());          
          newRequest.setAccountId(agentId);          
          newRequest.setFlagMessage(locator.getParty(agentId).getAlias());        

          // A missing or empty alias is shown as "-".
          if (newRequest.getFlagMessage() == null || newRequest.getFlagMessage().isEmpty()) {
             newRequest.setFlagMessage("-");
          }
          
          newRequest.setFailMessage(locator.getParty(agentId).getName());
          
          // Cheque rows and totals are filled only when the account request has entries.
          if (accountRequest.getEntries() != null) {
             for (int i = 0; i < accountRequest.getEntries().size(); i++) {

                com.as.common.JournalEntry journal = (com.as.common.JournalEntry) accountRequest.getEntries().elementAt(i);

                //Entries of this account with a positive amount
                if ((journal.getLedgerId() == agentId) && (ValueFormatter.compare(journal.getAmount(),BigDecimal.ZERO)==1)) {
                   dPdcRow.add(journal);
                }
             }
             
            Vector<com.as.common.Receivable> receivables = newRequest.getReceivables();

            // Sums the group's amounts, payments and balances, each through the number formatter.
            // The amount total is stored as a BigDecimal, while the payment and balance totals go
            // as text into setOldName and setUserName. Bills of 300 and 200 with payments of 150
            // and 0 give 500, "150" and "350".
            newRequest.setTotalAmount((BigDecimal) receivables.stream().map((Object tName) -> {
               BigDecimal cBalance = ((com.as.common.Receivable) tName).getAmount();

               return AdcNumberFormatter.getDefault().setAmount(cBalance);
            }).reduce(BigDecimal.ZERO, BigDecimal::add));

            newRequest.setOldName(((BigDecimal) receivables.stream().map((Object tName) -> {
               BigDecimal cBalance = ((com.as.common.Receivable) tName).getPayment();
               return AdcNumberFormatter.getDefault().setAmount(cBalance);

            }).reduce(BigDecimal.ZERO, BigDecimal::add)).toString());

            newRequest.setUserName(((BigDecimal) receivables.stream().map((Object tName) -> {
               BigDecimal cBalance = ((com.as.common.Receivable) tName).getBalance();
               return AdcNumberFormatter.getDefault().setAmount(cBalance);

            }).reduce(BigDecimal.ZERO, BigDecimal::add)).toString());

            newRequest.setChequeEntries(dPdcRow);
            // Cheque total of the matched entries, also stored as text.
            newRequest.setChequeTotal(((BigDecimal) dPdcRow.stream().map((Object tName) -> {
               BigDecimal cBalance = ((com.as.common.JournalEntry) tName).getAmount();
               return AdcNumberFormatter.getDefault().setAmount(cBalance);
            }).reduce(BigDecimal.ZERO, BigDecimal::add)).toString());

         }

          headers.add(newRequest);
      }
      
      //Sort with the legacy merge sort
      System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
      headers.sort(new FlagMessageComparator(this));
      
      ChequeDataSource2 dataSource = new ChequeDataSource2(this,headers);

      com.as.report.ReportLoader loader = new com.as.report.ReportLoader();
      JasperReport jasperReport = loader.readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/BillWiseAcStmtWithPDC_Detail.rep"));

      // Flag true: the header uses the address composed from the company's parts.
      HashMap headerParams = buildParams(cityWiseReportRequest.getTitle(), true);

      JasperPrint print = JasperFillManager.fillReport(jasperReport, headerParams, dataSource);
      com.as.report.ReportViewer viewer = new com.as.report.ReportViewer(print);
      // The title falls back to empty when no party matches the request's account id.
      viewer.setTitle((ledgerAccount!=null)?ledgerAccount.getTitle():"");
      viewer.setVisible(true);

      com.as.client.asui.common.ReportCache.getInstance().remove("OUT_STANDING_REPORT");
      } catch (JRException ex) {
         Exceptions.printStackTrace(ex);
      }
      
   }
}
