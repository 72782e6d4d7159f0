package com.as.finance;
import com.as.client.asui.common.WindowPlacement;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Client-side handler for server responses. Each handler pairs a message key with a numeric
 * response id, shows a dialog, and updates the shared client caches held by ClientContext,
 * ClientContext2 and DateUtils.
 */
public final class AppContext
  implements com.as.client.asui.common.ResponseListener
{
  private DialogFactory windowManager;
  private Hashtable entries;
  
  public final void registerListener(String key, com.as.interfaces.MessageListener listener)
  {
    com.as.client.asui.common.AppCache2.getInstance().addListener(key, listener);
  }
  
  public final com.as.common.messages.AccountMessage getAccountById(long id) {
    return (com.as.common.messages.AccountMessage)com.as.client.asui.common.ClientDataCache.getInstance().getAccounts().get(id);
  }
  
  private void forwardMessage(com.as.common.Message message)
  {
    com.as.client.asui.common.ClientDataCache.getInstance().submitRequest(message);
  }
  
  private void handleAlternateUnitRelation(com.as.common.messages.AlternateUnitRelationMessage message)
  {
    // Only 1004, 1005 and 1006 are handled; any other response id shows nothing and changes no
    // cached state. Only 1005 (success) adds the message to the client-side relation list.
    switch (message.getResponse_id()) {
    case 1004: 
      com.as.client.asui.common.MessageDialogs.showWarning(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Item Alternate Unit Relation created failed.");
      break;
    case 1006: 
      com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Duplicate Item Alternate Unit Relation Not Allowed.");
      break;
    case 1005: 
      com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Item Alternate Unit Relation created successfullt.");
      
      // Nothing checks for an existing entry before adding, so each successful response appends
      // one more element to the cached relations.
      com.as.client.asui.common.ClientDataCache.getInstance().getAlternateUnitRelations().add(message);
    }
  }
  
  private void handleDiscountSchemeModify(com.as.common.messages.DiscountSchemeMessage response)
  {
    // Response id 81 means success and 82 means failure. The cache update below runs for every
    // client, but the dialog is shown only where isOriginalClient() is true.
    if (response.getResponse_id() == 81) {
      if (response.isOriginalClient()) {
        com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Discount Scheme Modify Successfully.");
      }
      
      Vector itemsList = new Vector();
      for (int i = 0; i < response.getDetails().size(); i++) {
        com.as.common.messages.DiscountSchemeDetail detail = (com.as.common.messages.DiscountSchemeDetail)response.getDetails().elementAt(i);
        
        // Every detail row is stamped with the scheme id from the response, so the cached rows
        // always carry the key they are stored under.
        detail.setSchemeId(response.getSchemeId());
        itemsList.add(detail);
      }
      // The old detail list is removed before the put, so the scheme maps to exactly one freshly
      // built Vector. The remove uses a boxed Long while the put passes a primitive long; both box
      // to the same key type.
      com.as.client.asui.common.ClientDataCache.getInstance().getDiscountSchemeDetails().remove(Long.valueOf(response.getSchemeId()));
      com.as.client.asui.common.ClientDataCache.getInstance().getDiscountSchemeDetails().put(response.getSchemeId(), itemsList);
      
      // The dialog is closed and disposed on every success, not only on the original client.
      DiscountSchemeDialog selectionDialog = windowManager.getDiscountSchemeDialog(true);
      selectionDialog.setClosed(true);
      selectionDialog.dispose();
    }
    else if (response.getResponse_id() == 82) {
      if (response.isOriginalClient())
      {
        // The first assignment is overwritten at once. The shown text is the fixed prefix plus the
        // server's fail message, or the prefix alone when that message is null.
        String message = "Discount Scheme Modify Failed. \n";
        message = "Discount Scheme Modify Failed. \n" + (response.getFailMessage() != null ? response.getFailMessage() : "");
        com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), message);
      }
    }
  }
  
  private void handlePrinterConfiguration(com.as.common.messages.PrinterConfigMessage message) {
    FinanceMessageHandler handler = FinanceMessageHandler.getInstance(this);
    
    // The message key selects the operation (create, modify, delete) and the response id selects
    // the outcome. 1147 is success, 1148 is failure and 1149 is duplicate. Messages with a null or
    // unknown key are ignored.
    if ((message.getMsg_key() != null) && (message.getMsg_key().equals("CREATE_CONF"))) {
      switch (message.getResponse_id()) {
      case 1147: 
        if (message.isOriginalClient()) {
          // Designation listeners are reused here as a generic "saved" callback; each one receives
          // an empty DesignationMessage.
          Enumeration e = com.as.client.asui.common.ClientDataCache.getInstance().getDesignationListeners().elements();
          while (e.hasMoreElements()) {
            com.as.interfaces.DesignationListener dw = (com.as.interfaces.DesignationListener)e.nextElement();
            dw.designationEnterSuccessfully(new com.as.common.messages.DesignationMessage());
          }
        }
        // The create success path appends without a duplicate check.
        com.as.common.utils.DateUtils.getPrinterConfigurations().add(message);
        break;
      case 1148: 
        if (message.isOriginalClient()) {
          String msgStr = message.getFailMessage() != null ? message.getFailMessage() : "Printer Configuration Failed";
          com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr);
        }
        break;
      case 1149: 
        if (message.isOriginalClient()) {
          String msgStr = message.getFailMessage() != null ? message.getFailMessage() : "Printer Configuration Duplicate";
          com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr);
        }
        break;
      }
    } else if ((message.getMsg_key() != null) && (message.getMsg_key().equals("MODIFY_CONF"))) {
      switch (message.getResponse_id()) {
      case 1147: 
        if (message.isOriginalClient()) {
          Enumeration e = com.as.client.asui.common.ClientDataCache.getInstance().getDesignationListeners().elements();
          while (e.hasMoreElements()) {
            com.as.interfaces.DesignationListener dw = (com.as.interfaces.DesignationListener)e.nextElement();
            dw.designationEnterSuccessfully(new com.as.common.messages.DesignationMessage());
          }
        }
        // Modify works as replace-by-id: the first cached config with a matching id is removed and
        // the new message is appended. If none matches, this acts as an append.
        for (int i = 0; i < com.as.common.utils.DateUtils.getPrinterConfigurations().size(); i++) {
          com.as.common.messages.PrinterConfigMessage msg = (com.as.common.messages.PrinterConfigMessage)com.as.common.utils.DateUtils.getPrinterConfigurations().elementAt(i);
          if (msg.getId() == message.getId()) {
            com.as.common.utils.DateUtils.getPrinterConfigurations().remove(i);
            break;
          }
        }
        com.as.common.utils.DateUtils.getPrinterConfigurations().add(message);
        break;
      case 1148: 
        if (message.isOriginalClient()) {
          String msgStr = message.getFailMessage() != null ? message.getFailMessage() : "Printer Configuration Updation Failed";
          com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr);
        }
        break;
      case 1149: 
        if (message.isOriginalClient()) {
          String msgStr = message.getFailMessage() != null ? message.getFailMessage() : "Printer Configuration Duplicate";
          com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr);
        }
        break;
      }
    } else if ((message.getMsg_key() != null) && (message.getMsg_key().equals("DELETE_CONF"))) {
      if (message.getResponse_id() == 1147) {
        if (message.isOriginalClient()) {
          com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Printer Configuration Deleted Successfully");
        }
        
        // Delete removes only the first config whose id matches. If nothing matches, the cache is
        // left unchanged.
        for (int i = 0; i < com.as.common.utils.DateUtils.getPrinterConfigurations().size(); i++) {
          com.as.common.messages.PrinterConfigMessage msg = (com.as.common.messages.PrinterConfigMessage)com.as.common.utils.DateUtils.getPrinterConfigurations().elementAt(i);
          if (msg.getId() == message.getId()) {
            com.as.common.utils.DateUtils.getPrinterConfigurations().remove(i);
            break;
          }
        }
      }
      else if ((message.getResponse_id() == 1148) && 
        (message.isOriginalClient())) {
        String msgStr2 = message.getFailMessage() != null ? message.getFailMessage() : "Printer Configuration Deletion Failed";
        com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr2);
      }
    }
  }
  
  private void handleBarcodeSet(com.as.common.messages.BarcodeSetMessage response)
  {
    if ((response.getMsg_key() != null) && (response.getMsg_key().equals("CREATE_BARCODE_SET"))) {
      switch (response.getResponse_id()) {
      case 1135: 
        // This listener is looked up by the key 1135. If none is registered under that key, dw is
        // null and the call on the next line throws before the set is cached.
        com.as.interfaces.DesignationListener dw = (com.as.interfaces.DesignationListener)com.as.client.asui.common.ClientDataCache.getInstance().getDesignationListeners().get(Integer.valueOf(1135));
        dw.designationEnterSuccessfully(null);
        com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().add(response);
        break;
      case 1136: 
        com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Barcode Set Creation Failed.");
        break;
      case 1137: 
        com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Barcode Set Creation Duplicate");
        break;
      }
    } else if ((response.getMsg_key() != null) && (response.getMsg_key().equals("ATTACH_BARCODE"))) {
      if (response.getResponse_id() == 1135) {
        com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Barcode Configrations Attach Success.");
        
        // Every cached set with a matching id gets the new reference id; the loop does not stop at
        // the first match.
        for (int i = 0; i < com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().size(); i++) {
          com.as.common.messages.BarcodeSetMessage msg = (com.as.common.messages.BarcodeSetMessage)com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().elementAt(i);
          if (msg.getId() == response.getId()) {
            msg.setReferenceId(response.getReferenceId());
          }
        }
        
      }
      else if (response.getResponse_id() == 1136) {
        com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Barcode Configrations Attach Failed.");
      }
      
    }
    else if ((response.getMsg_key() != null) && (response.getMsg_key().equals("RENAME_BARCODE_SET"))) {
      switch (response.getResponse_id()) {
      case 1135: 
        com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Barcode Rename Success.");
        
        for (int i = 0; i < com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().size(); i++) {
          com.as.common.messages.BarcodeSetMessage msg = (com.as.common.messages.BarcodeSetMessage)com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().elementAt(i);
          if (msg.getId() == response.getId()) {
            msg.setName(response.getName());
          }
        }
        break;
      case 1136: 
        com.as.client.asui.common.MessageDialogs.showWarning(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Barcode Rename Failed.");
        break;
      case 1137: 
        com.as.client.asui.common.MessageDialogs.showMessage(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Barcode Set Name Duplicated");
        break;
      }
    } else if ((response.getMsg_key() != null) && (response.getMsg_key().equals("DELETE_BARCODE_SET"))) {
      if (response.getResponse_id() == 1135) {
        com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Barcode Set Deleted Successfully.");
        // The loop stops at the first match, so at most one cached set is removed per response.
        for (int i = 0; i < com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().size(); i++) {
          com.as.common.messages.BarcodeSetMessage msg = (com.as.common.messages.BarcodeSetMessage)com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().elementAt(i);
          if (msg.getId() == response.getId()) {
            com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().remove(i);
            break;
          }
        }
        
      }
      else if (response.getResponse_id() == 1136) {
        com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Barcode Set Deleted Failed.");
      }
      
    }
    else if ((response.getMsg_key() != null) && (response.getMsg_key().equals("DELETE_BARCODE_SET_ROW"))) {
      if (response.getResponse_id() == 1135) {
        com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Row Deleted Successfully.");
        
        // the reference id names the set that owns the deleted row
        for (int i = 0; i < com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().size(); i++) {
          com.as.common.messages.BarcodeSetMessage msg = (com.as.common.messages.BarcodeSetMessage)com.as.client.asui.common.ClientDataCache.getInstance().getBarcodeSets().elementAt(i);
          if (msg.getId() == response.getReferenceId()) {
            // Several rows with the same id could be present. Removing at j shifts the next
            // element into j, and the loop then skips it.
            for (int j = 0; j < msg.getRows().size(); j++) {
              com.as.common.messages.BarcodeSetRow data = (com.as.common.messages.BarcodeSetRow)msg.getRows().elementAt(j);
              if (data.getId() == response.getId()) {
                msg.getRows().remove(j);
              }
            }
            break;
          }
        }
        
      }
      else if (response.getResponse_id() == 1136) {
        com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), " Row Deletion Failed.");
      }
    }
    // This check is separate from the chain above, so an upload token response is handled whatever
    // other branch ran. The token is stored in two places, ClientContext2 and
    // DateUtils.uploadToken, and they must stay in step.
    if ((response.getMsg_key() != null) && (response.getMsg_key().equals("GET_UPLOAD_TOKEN")))
    {
      com.as.client.asui.common.AppCache2.getInstance().setUploadToken(response.getUploadToken());
      com.as.common.utils.DateUtils.uploadToken = response.getUploadToken();
    }
  }
  
  private void handleTokenId(com.as.common.messages.TokenIdMessage message) {
    // A REMOVE_TOKEN_ID key takes priority over the response id. Response id 16 is success; any
    // other id falls through to the failure branch.
    if ((message.getMsg_key() != null) && (message.getMsg_key().equals("REMOVE_TOKEN_ID")))
    {
      com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Token Id Remove sucessfuly");
    }
    else if (message.getResponse_id() == 16)
    {
      com.lanriza.ReportFacade.getInstance();
      String action = "SET_TOKEN_ID";
      // action is a constant, so the equalsIgnoreCase test always passes. A token is registered
      // only when the message is not a ForwardedMessage, which means it is registered on the
      // client that received the response directly.
      if (!((Object) message instanceof com.as.common.messages.ForwardedMessage) && message instanceof com.as.common.messages.TokenIdMessage
        && action.equalsIgnoreCase("SET_TOKEN_ID")) {
        com.as.client.asui.common.TokenManager.getInstance();
        com.as.client.asui.common.TokenManager.registerToken(message.getTokenId(), null);
      }
      // The dialog is fetched with false, and the null check covers the case where it was never
      // opened. On success it is both closed and disposed; on failure (line 285) it is only marked
      // closed.
      com.as.client.asui.common.TokenIdDialog dw = com.as.client.asui.common.ClientDataCache.getInstance().getWindowFactory().getTokenIdDialog(false);
      if (dw != null) {
        dw.setClosed(true);
        dw.dispose();
      }
      
    }
    else
    {
      String msgStr;
      
      msgStr = "Token Id Change Failed " + (message.getFailMessage() != null ? message.getFailMessage() : "");
      com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr);
      com.as.client.asui.common.TokenIdDialog dw = com.as.client.asui.common.ClientDataCache.getInstance().getWindowFactory().getTokenIdDialog(false);
      if (dw != null) {
        dw.setClosed(true);
      }
    }
  }
  
  private void handleImportSubsResponse(com.as.common.messages.ImportSubsMessage message) {
    // 1191 is success and 1192 is failure for both the update and delete keys. The registry
    // changes on success no matter which client the response came from.
    if ((message.getMsg_key() != null) && (message.getMsg_key().equals("UPDATE_IMPORT_SUBS"))) {
      if (message.getResponse_id() == 1191) {
        if (message.isOriginalClient()) {
          com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Modify Successfully");
        }
        
        com.as.client.asui.common.ClientDataCache.getInstance().updateImportSubscription(message);
      } else if ((message.getResponse_id() == 1192) && 
        (message.isOriginalClient())) {
        String msgStr = message.getFailMessage() != null ? message.getFailMessage() : "Modification Failed";
        com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr);
      }
    }
    else if ((message.getMsg_key() != null) && (message.getMsg_key().equals("DELETE_IMPORT_SUBS"))) {
      if (message.getResponse_id() == 1191) {
        if (message.isOriginalClient()) {
          com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Delete Successfully");
        }
        
        com.as.client.asui.common.ClientDataCache.getInstance().getImportSubscriptions().removeEntry(Long.valueOf(message.getId()));
      } else if ((message.getResponse_id() == 1192) && 
        (message.isOriginalClient())) {
        com.as.client.asui.common.MessageDialogs.showWarning(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Deletion Failed");
      }
    }
    else if ((message.getMsg_key() != null) && (message.getMsg_key().equals("UPDATE_INVALID_MOB")))
    {
      // For invalid mobile numbers, 1199 is success and 1198 is failure. Nothing changes if the
      // ledger is not found in the local cache.
      if (message.getResponse_id() == 1199) {
        com.as.common.messages.LedgerMessage msg = getMessageById(message.getLedgerId());
        if (msg != null) {
          msg.getContactInfo().setMobileNumber(message.getMobileNumber());
          // Removing at i without stepping back skips the element that slides into i. Of two
          // adjacent entries for the same ledger, only the first is removed.
          for (int i = 0; i < com.as.client.asui.common.AppCache2.getInstance().getInvalidMobileEntries().size(); i++) {
            com.as.common.messages.ImportSubsMessage oldmsg = (com.as.common.messages.ImportSubsMessage)com.as.client.asui.common.AppCache2.getInstance().getInvalidMobileEntries().elementAt(i);
            if (message.getLedgerId() == oldmsg.getLedgerId()) {
              com.as.client.asui.common.AppCache2.getInstance().getInvalidMobileEntries().remove(i);
            }
          }
          if (message.isOriginalClient()) {
            EntryDialog entryDialog = EntryDialog.getInstance();
            entryDialog.refreshData();
            entryDialog.refreshTable();
            com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Ledger Mobile No. Updated Successfully");
          }
        }
        
      }
      else if (message.getResponse_id() == 1198) {
        if (message.isOriginalClient()) {
          String msgStr = "Ledger Mobile No. Updation failed";
          // The fail message is appended with no separator. For example, "Ledger Mobile No.
          // Updation failed" followed by "X" gives "...failedX".
          msgStr = message.getFailMessage() != null ? msgStr + message.getFailMessage() : msgStr;
          com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr);
        }
      }
    }
  }
  
  /**
   * Prints a direct cheque at once using the first stored "Direct_Cheque" setting. If there is no
   * such setting, it opens ChequePrintWindow instead. Only the first detail of the first entry is
   * read, so message entries must be non-empty.
   */
  public final void handleDirectCheque(com.as.common.messages.DirectChequeMessage message) {
    Vector chequePrintSettinsList = com.as.client.asui.common.AppCache2.getInstance().getSettings("Direct_Cheque");
    if ((chequePrintSettinsList != null) && (chequePrintSettinsList.size() > 0)) {
      com.as.common.ChequePrintSetting printDetail = (com.as.common.ChequePrintSetting)chequePrintSettinsList.elementAt(0);
      
      printDetail.setAmount(((com.as.common.ChequeDetail)((com.as.common.messages.ChequeEntry)message.getEntries().elementAt(0)).getDetails().elementAt(0)).getAmount());
      printDetail.setChequeDate(((com.as.common.ChequeDetail)((com.as.common.messages.ChequeEntry)message.getEntries().elementAt(0)).getDetails().elementAt(0)).getChequeDate());
      
      String payeeName = "";
      if (((com.as.common.ChequeDetail)((com.as.common.messages.ChequeEntry)message.getEntries().elementAt(0)).getDetails().elementAt(0)).getPayeeLedgerId() > 0L) {
        // A payee ledger id of 0 or below leaves the payee name empty. A positive id must exist in
        // the ledger cache, or getName() is called on null.
        payeeName = ((com.as.common.messages.LedgerMessage)com.as.client.asui.common.AppCache2.getInstance().getLedgers().get(Long.valueOf(((com.as.common.ChequeDetail)((com.as.common.messages.ChequeEntry)message.getEntries().elementAt(0)).getDetails().elementAt(0)).getPayeeLedgerId()))).getName();
      }
      printDetail.setPayeeName(payeeName);
      
      long bankId = ((com.as.common.messages.ChequeEntry)message.getEntries().elementAt(0)).getBankLedgerId();
      
      com.as.common.messages.LedgerMessage bankMessage = getMessageById(printDetail.getBankLedgerId());
      com.as.common.messages.LedgerMessage originalBankMsg = getMessageById(bankId);
      
      com.as.common.messages.ChequePrintLayout setting = (com.as.common.messages.ChequePrintLayout)com.as.client.asui.common.ClientDataCache.getInstance().getChequePrintLayouts().get(printDetail.getOldName());
      // When the cheque's bank ledger is not in the cache, neither printing nor the window
      // happens.
      if (originalBankMsg != null) {
        // The names are compared with ==, which checks object identity rather than equal text.
        // Differing String instances send control to the manual print window even when the text
        // matches.
        if (bankMessage.getName() == originalBankMsg.getName()) {
          com.lanriza.ChequePrinter print = new com.lanriza.ChequePrinter(printDetail);
          print.printCheque(setting);
        } else {
          ChequePrintWindow dw = new ChequePrintWindow(getOwnerFrame());
          dw.setEntries(message.getEntries());
          dw.setLocation(WindowPlacement.centerLocation(dw.getSize()));
          dw.setVisible(true);
        }
      }
    } else {
      ChequePrintWindow dw = new ChequePrintWindow(getOwnerFrame());
      dw.setEntries(message.getEntries());
      dw.setLocation(WindowPlacement.centerLocation(dw.getSize()));
      dw.setVisible(true);
    }
  }
  
  private void handlePeriodicalEntry(com.as.common.messages.PeriodicVoucherMessage message)
  {
    if ((message.getMsg_key() != null) && (message.getMsg_key().equals("PERIODICAL_ENTRY"))) {
      if (message.getResponse_id() == 1244) {
        if (message.isOriginalClient()) {
          com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Periodic Voucher Details Enter Success");
        }
        
        com.as.client.asui.common.AppCache2.getInstance().getPeriodicVouchers().add(message);
      }
      else if (message.getResponse_id() == 1245) {
        if (message.isOriginalClient()) {
          String msgStr = "Periodic Voucher Details Enter Failed \n";
          msgStr = msgStr + (message.getFailMessage() != null ? message.getFailMessage() : "");
          com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr);
        }
      }
    }
    else if ((message.getMsg_key() != null) && (message.getMsg_key().equals("PERIODICAL_ENTRY_MODIFY"))) {
      if (message.getResponse_id() == 1244) {
        if (message.isOriginalClient()) {
          com.as.client.asui.common.MessageDialogs.showInfo(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), "Periodic Voucher Details Modify Success");
        }
        
        // Modify updates the first cached voucher with the same id in place, copying only its
        // schedule and entry details. A voucher with no cached match is not added.
        for (int i = 0; i < com.as.client.asui.common.AppCache2.getInstance().getPeriodicVouchers().size(); i++) {
          com.as.common.messages.PeriodicVoucherMessage oldmsg = (com.as.common.messages.PeriodicVoucherMessage)com.as.client.asui.common.AppCache2.getInstance().getPeriodicVouchers().elementAt(i);
          if (message.getId() == oldmsg.getId()) {
            oldmsg.setSchedule(message.getSchedule());
            oldmsg.setEntryDetails(message.getEntryDetails());
            break;
          }
        }

      }
      else if (message.getResponse_id() == 1245) {
        if (message.isOriginalClient()) {
          String msgStr = "Periodic Voucher Details Modify Failed \n";
          msgStr = msgStr + (message.getFailMessage() != null ? message.getFailMessage() : "");
          com.as.client.asui.common.MessageDialogs.showError(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(), msgStr);
        }
      }
    }
  }
  
  public final void updateDesignation(com.as.common.messages.DesignationUpdateMessage message)
  {
    try
    {
      // Any exception, including a null record or an empty item list, is swallowed silently and
      // the caches are left as they were.
      com.as.common.DesignationRecord dR = getDataByName(message.getName());
      
      com.as.common.messages.DesignationUpdateMessage msg = (com.as.common.messages.DesignationUpdateMessage)com.as.client.asui.common.AppCache2.getInstance().getDesignationMappings().find((Object) message.getName());
      if (msg != null) {
        dR.setValue(findDesignation(((com.as.common.messages.DesignationUpdateItem)msg.getItems().get(0)).getRefId()).getValue());
        
        // The record is replaced in the list by name, then written into both lookup maps, so the
        // list and the by-name and by-id maps all point to the same object.
        com.as.client.asui.common.ClientDataCache.getInstance().getDesignationList().removeIf(t -> t.getName().equals(dR.getName()));
        com.as.client.asui.common.ClientDataCache.getInstance().getDesignationList().add(dR);
        com.as.client.asui.common.ClientDataCache.getInstance().getDesignationsByName().put(dR.getName(), dR);
        com.as.client.asui.common.ClientDataCache.getInstance().getDesignationsById().put(Long.valueOf(dR.getId()), dR);
      }
      
    }
    catch (Exception localException) {}
  }
}
