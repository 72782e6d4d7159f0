package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.EInvoiceManager;
import com.as.client.asui.common.EInvoiceRequests;
import com.as.client.asui.common.ItemSelection;
import com.as.client.asui.common.JournalInvoiceTopComponent;
import com.as.client.asui.common.JournalSaleInvoiceTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.PasswordConfirmDialog;
import com.as.client.asui.common.ResetPasswordDialog;
import com.as.interfaces.ResponseListener;
import com.as.client.asui.common.ResponsePanel;
import com.as.client.asui.common.UserEditDialog;
import com.as.client.asui.common.UserListDialog;
import com.as.client.asui.common.WindowPlacement;
import com.as.common.AppSession;
import com.as.common.messages.ItemRate;
import com.as.common.messages.ClearingRequest;
import com.as.common.messages.InvoiceResponse;
import com.as.common.messages.ItemBalance;
import com.as.common.messages.StockItem;
import com.as.common.messages.UserResponse;
import com.as.lanriza.ClearingPrinter;
import com.as.lanriza.VoucherPrinter2;
import java.awt.Dimension;
import java.awt.Point;
import java.math.BigDecimal;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.function.Predicate;

public final class AppContext
    implements ResponseListener
{
    private WindowManager windowManager;
    private Hashtable table;

	private void showItemModification(StockItem item)
    {
        ItemFormWindow window = windowManager.getTradeWindow(true);
        Dimension dimension = window.getSize();
        Point point = WindowPlacement.locationFor(dimension);
        window.setLocation(point);
        // Only the exact, case-sensitive value "Manual" switches the form to manual rate entry.
        if(item.getRateType().equals("Manual"))
        {
            window.setManualRate(true);
        } else
        {
            window.setManualRate(false);
        }
        // The shared trade window is switched to modify mode before the item is set, and it is
        // placed at the computed location before it is shown.
        window.setModifyMode(true);
        window.setTitle("Item Modification : ledgerapp.example");
        window.setItem(item);
        window.setVisible(true);
        return;
    }

    public final void openItemByName(String s)
    {
        if(s != null)
        {
            StockItem item;
            // The name is trimmed before the lookup, so surrounding spaces still find the item. A
            // null name or an unknown name does nothing.
            if((item = (StockItem)ClientDataCache.getInstance().getItemsByName().get(s.trim())) != null)
            {
                showItemModification(item);
            }
        }
    }

    public final void openItemById(long id)
    {
        // Ids of zero or less are ignored, and so is an id not found in the cache.
        if(id > 0L)
        {
            StockItem item;
            if((item = (StockItem)ClientDataCache.getInstance().getItemsById().get(Long.valueOf(id))) != null)
            {
                showItemModification(item);
            }
        }
    }

	private void handleInvoiceResponse(InvoiceResponse response)
    {
        // Print requests are handled before the response id is read, so a print request never
        // shows an error dialog, whatever its id.
        if(response.isPrintRequest())
        {
            new VoucherPrinter2(response).print();
            return;
        }
        switch(response.getResponse_id())
        {
        case 540:
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Failed Error Code :" + response.getResponse_id());
            break;

        case 541:
            // E-invoice failure messages take priority over the message key, so those responses go
            // to e-invoice submission and never open a journal view.
            if(response.getFailMessage() != null && (response.getFailMessage().equals("EINVOICE_SER_SALE") || response.getFailMessage().equals("EINVOICE_SER_INV")))
            {
                EInvoiceManager.getInstance().submit(EInvoiceRequests.fromResponse(response));
                break;
            }
            // Only the exact key "SAL" opens the sale journal. Every other key, including null,
            // falls through to the general journal.
            if(response.getMsg_key() != null && response.getMsg_key().equals("SAL"))
            {
                JournalSaleInvoiceTopComponent comp0;
                if((comp0 = JournalSaleInvoiceTopComponent.findInstance()) != null)
                {
                    comp0.open();
                }
                comp0.setKey(response.getMsg_key());
                comp0.setResponse(response);
                comp0.requestActive();
                comp0.setVisible(true);
                break;
            }
            JournalInvoiceTopComponent comp;
            if((comp = JournalInvoiceTopComponent.findInstance()) != null)
            {
                comp.open();
                comp.setKey(response.getMsg_key());
                comp.setResponse(response);
                comp.requestActive();
                comp.setVisible(true);
            }
            break;
        
        default:
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Failed Error Code :" + response.getResponse_id());
            break;
        }
    }

    private void handleClearingResponse(ClearingRequest request)
    {
        // Supplier statement types are handled before the response id is checked, so these
        // responses never reach the id switch. The supplier panel is reused when one with this
        // name already exists.
        if(request.getStatementType() != null && (request.getStatementType().equals("ACS_SUPPLIER") || request.getStatementType().equals("ACS_GD_SUPPLIER")))
        {
            ResponsePanel supplierDetail;
            if((supplierDetail = (ResponsePanel)ClientDataCache.getInstance().findPanel("Supplier Detail")) == null)
            {
                supplierDetail = new ResponsePanel();
            }
            supplierDetail.setReportName("Supplier Detail");
            supplierDetail.setResponse(request);
            supplierDetail.setVisible(true);
            WindowPlacement.center(supplierDetail);
            supplierDetail.setLocation(WindowPlacement.locationFor(supplierDetail.getSize()));
            StatementFrame f;
            if((f = this.getInstance().windowManager.getAboutWindow(true)) != null)
            {
                f.dispose();
            }
            return;
        }
        switch(request.getResponse_id())
        {
        case 548:
        {
            StatementFrame f = this.getInstance().windowManager.getAboutWindow(true);
            f.statementPanel.loadStatement(request);
            f.statementPanel.refresh();
        }
            break;

        case 546:
            // The type is trimmed for the delete and print checks, but the group-wise types below
            // are compared without trimming.
            if(request.getStatementType().trim().equals("ACSD"))
            {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Clearing statement deleted sucessfull");
                StatementFrame f1 = this.getInstance().windowManager.getAboutWindow(true);
                f1.statementPanel.clearStatement();
            } else
            if(request.getStatementType().trim().equals("ACSP") || request.getStatementType().trim().equals("ACSP_GD") || request.getStatementType().trim().equals("ACSOP"))
            {
                new ClearingPrinter(request);
            } else
            if(request.getStatementType().equals("GWACS") || request.getStatementType().equals("GWACS_INC") || request.getStatementType().equals("ACD_ALL")|| request.getStatementType().equals("ACD_MAX"))
            {
            	// The group-wise report opens only when there are entries. With none, the user
            	// sees a message and nothing opens.
            	if(request.getEntries().size()>0)
            	{
            	AsuiReportPanelTopComponent reportComponent; 
                // An existing report window is reused and keeps its report type. The type is set
                // only on a newly created window.
                if((reportComponent = (AsuiReportPanelTopComponent)ClientDataCache.getInstance().getComponent("GroupWise Clearing Report")) == null) 
               {
               reportComponent = new AsuiReportPanelTopComponent();
               reportComponent.setReportType("GroupWise Clearing Report");
               }
               reportComponent.setResponse(request);
               reportComponent.open();
               reportComponent.requestActive();
               reportComponent.setVisible(true);
               }else{
            	   MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Data not found.");
               return;
               
               }
            } else
            {
               StatementFrame f2 = this.getInstance().windowManager.getAboutWindow(true);
               f2.dispose();
            	AsuiReportPanelTopComponent top = new AsuiReportPanelTopComponent();
                top.setReportType("Account Statement");
                top.setResponse(request);
                top.open();
                top.requestActive();
            }
            break;

        case 547:
            // A failed delete only shows an error. A failed entry also resets the entry in the
            // statement panel.
            if(request.getStatementType().trim().equals("ACSD"))
            {
            	MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Clearing statement deletion failed");
               }
            else{
                StatementFrame f = this.getInstance().windowManager.getAboutWindow(true);
                f.statementPanel.resetEntry();
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Clearing statement entered failed");
            }
            break;

        case 549:
        	MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Failed Error Code :" + request.getResponse_id());
            break;

        default:
        	MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Failed Error Code :" + request.getResponse_id());
            break;
        }
    }

       private void handlePartyItemRate(ItemRate rateRequest)
    {            
        // Rate messages are routed first by message key, then by the modify flag, then by response
        // id alone. Where a response fits more than one route, the earlier route handles it.
        if(rateRequest.getMsg_key() != null && rateRequest.getMsg_key().equals("ADD_PIT"))
        {
            // 1314 is the success id for both adding and deleting party rates. Any other id on an
            // add goes to every listener as a failure.
            if(rateRequest.getResponse_id() == 1314)
            {
                Vector b;
                // Each party's cached rates sit in one Vector keyed by party id. The Vector is
                // created on the first add, and later adds append to it.
                if((b = (Vector)ClientDataCache.getInstance().getPartyItemRates().get(rateRequest.getPartyId())) == null)
                {                               
                    (b = new Vector()).add(rateRequest);
                    ClientDataCache.getInstance().getPartyItemRates().put(rateRequest.getPartyId(), b);
                } else
                {
                    b.add(rateRequest);
                    ClientDataCache.getInstance().getPartyItemRates().put(rateRequest.getPartyId(), b);
                }                        
                Enumeration enumeration = ClientDataCache.getInstance().getUpdateListeners().elements();
                while(enumeration.hasMoreElements()) 
                {
                    com.as.interfaces.ClientUpdateListener d;
                    d = (com.as.interfaces.ClientUpdateListener)enumeration.nextElement();
                    d.itemRateUpdated(rateRequest);
                }
            } else
            {
                Enumeration enumeration = ClientDataCache.getInstance().getUpdateListeners().elements();                                
                while(enumeration.hasMoreElements()) 
                {
                    com.as.interfaces.ClientUpdateListener d;
                    d = (com.as.interfaces.ClientUpdateListener)enumeration.nextElement();
                    d.itemRateFailed(rateRequest);
                }
            }
        } else
            if(rateRequest.getMsg_key() != null 
                && rateRequest.getMsg_key().equals("DELETE_PIT"))
                {
                   if(rateRequest.getResponse_id() == 1314)
                   {
                       Vector b;
                        if((b = (Vector)ClientDataCache.getInstance().getPartyItemRates().get(rateRequest.getPartyId())) != null)
                        {
                            // drop the deleted rate from the cached party rates
                            b.removeIf((Predicate<ItemRate>) rate->{
                                        // A cached rate is removed by rate id alone. Party, item
                                        // and unit are not compared.
                                        if(rate.getRateId() == rateRequest.getRateId())
                                            return true;                
                                            return false;
                             });
                            ClientDataCache.getInstance().getPartyItemRates().put(rateRequest.getPartyId(), b);
                        }    
                        PartyItemRateDialog dialog;
                        if((dialog = windowManager.getPartyItemRateDialog(true)) != null)
                         {
                            dialog.updateRate(rateRequest);
                         }
                   }else{
                        // A failed delete is reported in the dialog and a warning only on the
                        // client that sent the request. Other clients ignore it.
                        if(rateRequest.isOriginalClient())
                        {
                            PartyItemRateDialog dialog;
                            if((dialog = windowManager.getPartyItemRateDialog(true)) != null)
                            {
                              dialog.updateRate(rateRequest);
                            }
                            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Party Item Rate Delete Failed");
                         }
                      }
                } else
                    if(rateRequest.isModifyRequest())
                    {
                        // 452 marks a successful modify and 453 a failed one. Any other id on a
                        // modify is ignored.
                        if(rateRequest.getResponse_id() == 452)
                        {
                            // replace the modified rate in the ledger's rate list
                            Vector b;
                            Vector b1 = ledgerById(rateRequest.getPartyId()).getItemRates();
                            for(int i = 0; i < b1.size(); i++)
                            {
                              ItemRate i1;
                              // A ledger rate is matched on item, party, unit and price level
                              // together. Matching entries are removed, and the new rate is then
                              // appended.
                              if(((i1 = (ItemRate)b1.elementAt(i)).getItemId() == rateRequest.getItemId())
                                &&(i1.getPartyId() == rateRequest.getPartyId()) &&
                                  (i1.getUnitId() == rateRequest.getUnitId()) &&
                                  (i1.getPriceLevel() == rateRequest.getPriceLevel()))
                                {                             
                                   b1.removeElementAt(i);
                                }                            
                             }
                           if((b = b1) == null)
                           {
                               b = new Vector();
                           }
                           b.add(rateRequest);
                           // The same Vector is stored on both the by-id ledger and the by-name
                           // ledger, so the two lookups share one rate list.
                           ledgerById(rateRequest.getPartyId()).setItemRates(b);
                           getLedgerByName(ledgerById(rateRequest.getPartyId()).getLedgerKey()).setItemRates(b);
                           Enumeration ledgerUpdate = ClientDataCache.getInstance().getUpdateListeners().elements();
                           while(ledgerUpdate.hasMoreElements()) 
                           {
                                com.as.interfaces.ClientUpdateListener l;
                                l = (com.as.interfaces.ClientUpdateListener)ledgerUpdate.nextElement();
                                l.itemRateUpdated(rateRequest);
                              }
                        } else 
                            if(rateRequest.getResponse_id() == 453)
                            {
                            Enumeration ledgerUpdate = ClientDataCache.getInstance().getUpdateListeners().elements();
                            while(ledgerUpdate.hasMoreElements())
                            {
                              com.as.interfaces.ClientUpdateListener l;
                              l = (com.as.interfaces.ClientUpdateListener)ledgerUpdate.nextElement();
                              l.itemRateFailed(rateRequest);
                            }
                         }
                    } else
                        if(rateRequest.getResponse_id() == 551)
                        {
                                Vector b;
                                if((b = ledgerById(rateRequest.getPartyId()).getItemRates()) == null)
                                {
                                    b = new Vector();
                                }
                                b.addElement(rateRequest);
                                ledgerById(rateRequest.getPartyId()).setItemRates(b);
                                getLedgerByName(ledgerById(rateRequest.getPartyId()).getLedgerKey()).setItemRates(b);
                                Enumeration ledgerUpdate = ClientDataCache.getInstance().getUpdateListeners().elements();
                                while(ledgerUpdate.hasMoreElements())
                                {
                                    com.as.interfaces.ClientUpdateListener l;
                                    l = (com.as.interfaces.ClientUpdateListener)ledgerUpdate.nextElement();
                                    l.itemRateUpdated(rateRequest);
                                       }
                        } else
                            if(rateRequest.getResponse_id() == 552 ||rateRequest.getResponse_id() == 559)
                            {
                                Enumeration ledgerUpdate = ClientDataCache.getInstance().getUpdateListeners().elements();
                            while(ledgerUpdate.hasMoreElements())
                            {
                              com.as.interfaces.ClientUpdateListener l;
                              l = (com.as.interfaces.ClientUpdateListener)ledgerUpdate.nextElement();
                              l.itemRateFailed(rateRequest);
                            }
                         }
    }
    	
   private void handleUserResponse(UserResponse uRes)
    {
        switch(uRes.getResponse_id())
        {
        case 9:
        {           	  
        	// Action "M" means an existing user was modified. Any other action, including null, is
        	// treated as a newly created user.
        	if (uRes.getAction() !=null && uRes.getAction().equals("M")) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "User account updated");
                UserEditDialog ued;
                if((ued = ClientDataCache.getInstance().getDialogs().getUserEditDialog(false)) != null)
                {
                	 // Cached sessions are matched by the user id held in the open edit dialog.
                	 for (int s = 0; s < ClientDataCache.getInstance().getUsers().size(); s++) {
                     	AppSession as =  (AppSession)ClientDataCache.getInstance().getUsers().elementAt(s);
                     	if (as.getUserId()==ued.getUserId()) {
                     		as.setLoginName(ued.getLoginName());
                     		as.setMobile(ued.getMobile());
                     		// Clearing the token and the last login time after an update means the
                     		// cached session shows no active login.
                     		as.setSessionToken(null);
                     		as.setEmail(ued.getEmail());
                     		as.setUserStatus(ued.getUserStatus());
                     		as.setFullName(ued.getFullName());
                     		as.setSessionToken(null);
                     		as.setLastLoginTime(0L);
                     		as.setRights(uRes.getRights());
                     		// When users edit their own details, role, branch, company and group
                     		// are left unchanged. Otherwise the dialog text must parse as a long,
                     		// or parseLong throws NumberFormatException.
                     		if (!ued.getChangeMode().equals("UserTryToChangeOwnInfo")) {
                            as.setRoleId(Long.parseLong(ued.getRoleIdText()));
                            as.setBranchId(Long.parseLong(ued.getBranchIdText()));
                            as.setCompanyId(Long.parseLong(ued.getCompanyIdText()));
                            as.setGroupId(Long.parseLong(ued.getGroupIdText()));
                            }
                	}
                	
              }
            
                ued.setModifyMode(false);
                ued.setActionsEnabled(true);
                ued.dispose();
                }
            }else {   
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "User created successfully");
            UserEditDialog ued;
            if((ued = ClientDataCache.getInstance().getDialogs().getUserEditDialog(false)) != null)
            {
                // The new session is built from the dialog fields. The status and token set from
                // the response are replaced by the later dialog status and by null, because the
                // later setter wins.
                AppSession session = new AppSession();
                session.setLoginName(ued.getLoginName());
                session.setSessionToken(uRes.getSessionToken());
                session.setMobile(ued.getMobile());
                session.setPassword(ued.getPassword());
                session.setRights(uRes.getRights());
           
                session.setUserStatus(uRes.getUserStatus());
                session.setFullName(ued.getFullName());
                session.setEmail(ued.getEmail());
                session.setUserStatus(ued.getUserStatus());
                session.setSessionToken(null);
                session.setRoleId(Long.parseLong(ued.getRoleIdText()));
                session.setBranchId(Long.parseLong(ued.getBranchIdText()));
                session.setCompanyId(Long.parseLong(ued.getCompanyIdText()));
                session.setGroupId(Long.parseLong(ued.getGroupIdText()));
                session.setLastLoginTime(0L);
                // The new session is added to the user list and to both lookup maps, so all three
                // stay in step.
                ClientDataCache.getInstance().getUsers().add(session);
                ClientDataCache.getInstance().getUsersById().put(session.getUserId(), session);
                ClientDataCache.getInstance().getUsersByName().put(session.getUserName(), session);
                ued.setActionsEnabled(true);
                ued.dispose();
                }
            }
            }
          
            break;

        case 115:
        {
            // A denied reset keeps the dialog open and only enables its actions again, so the user
            // can retry. A successful reset closes the dialog.
            String s = "Denied reset password.";
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), s);
            ResetPasswordDialog rpd;
            if((rpd = ClientDataCache.getInstance().getDialogs().getResetPasswordDialog(false)) != null)
            {
                rpd.setActionsEnabled(true);
            }
        }
            break;

        case 114:
        {
            String s1 = "Reset password sucessfully.";
            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), s1);
            ResetPasswordDialog rpd1;
            if((rpd1 = ClientDataCache.getInstance().getDialogs().getResetPasswordDialog(false)) != null)
            {
                rpd1.setActionsEnabled(true);
                rpd1.dispose();
            }
        }
            break;

        case 10:
        {
            // Each creation failure appends the server's message when there is one and enables the
            // edit dialog's actions again, so the user can correct the input and resubmit.
            String s2 = "Unable to Create user \n";
            s2 = s2 + (uRes.getFailMessage() != null ? uRes.getFailMessage() : "");
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), s2);
            UserEditDialog ued1;
            if((ued1 = ClientDataCache.getInstance().getDialogs().getUserEditDialog(false)) != null)
            {
                ued1.setActionsEnabled(true);
            }
        }
            break;

        case 14:
        {
            String s3 = "User cannot be created \n User already exists. \n";
            s3 = s3 + (uRes.getFailMessage() != null ? uRes.getFailMessage() : "");
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), s3);
            UserEditDialog ued2;
            if((ued2 = ClientDataCache.getInstance().getDialogs().getUserEditDialog(false)) != null)
            {
                ued2.setActionsEnabled(true);
            }
        }
            break;

        case 93:
        {
            String s4 = "User cannot be created \n User of this role already exists. \n";
            s4 = s4 + (uRes.getFailMessage() != null ? uRes.getFailMessage() : "");
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), s4);
            UserEditDialog ued3;
            if((ued3 = ClientDataCache.getInstance().getDialogs().getUserEditDialog(false)) != null)
            {
                ued3.setActionsEnabled(true);
            }
        }
            break;

        case 128:
        {
            String s5 = "User cannot be created \n Maximum creation limit is over. \n";
            s5 = s5 + (uRes.getFailMessage() != null ? uRes.getFailMessage() : "");
            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), s5);
            UserEditDialog ued4;
            if((ued4 = ClientDataCache.getInstance().getDialogs().getUserEditDialog(false)) != null)
            {
                ued4.setActionsEnabled(true);
            }
        }
            break;

        case 113:
        {
            String s6 = "Denied password confirmation. \n";
            s6 = s6 + (uRes.getFailMessage() != null ? uRes.getFailMessage() : "");
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), s6);
            // Each dispose call is wrapped in its own try block, so a failure while closing one
            // dialog does not stop the password confirmation dialog from opening.
            try
            {
                UserEditDialog ued6;
                if((ued6 = ClientDataCache.getInstance().getDialogs().getUserEditDialog(false)) != null)
                {
                    ued6.dispose();
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            try
            {
                UserListDialog uld;
                if((uld = ClientDataCache.getInstance().getDialogs().getUserListDialog(false)) != null)
                {
                    uld.dispose();
                }
            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
            PasswordConfirmDialog pcd;
            (pcd = ClientDataCache.getInstance().getDialogs().getPasswordConfirmDialog(true, 
                    false)).setTitle("Password Confirmation: ledgerapp.example");
            getInstance();
            // The confirmation dialog targets the user who is currently logged in, not the user
            // who was being edited.
            pcd.setUserId(ClientDataCache.getInstance().getCurrentUser().getUserId());
            pcd.setLocation(WindowPlacement.locationFor(pcd.getSize()));
            pcd.setVisible(true);
        }
            break;

        default:
            break;
        }
    }
    
    public final Vector summarizeItemTotals()
    {
        Vector vector = null;
        for(int i = 0; i < ClientDataCache.getInstance().getItemBalances().size();i++)
        {
            ItemBalance ik;
            if(ItemSelection.getInstance().getSelectedCategories().contains((ik = (ItemBalance)ClientDataCache.getInstance().getItemBalances().elementAt(i)).getCategory()))
            {
                if(vector == null)
                {
                    vector = new Vector();
                }
                // One summary row is built for each matching balance, so a balance listed twice
                // produces two rows with the same totals.
                ItemBalance nikk = new ItemBalance();
                BigDecimal b = BigDecimal.ZERO;
                BigDecimal b1 = BigDecimal.ZERO;                       
                if((ClientDataCache.getInstance().getStockItems() != null) && (ClientDataCache.getInstance().getStockItems().size() > 0))
                {
                    for(int j = 0; j < ClientDataCache.getInstance().getStockItems().size(); j++)
                    {
                        StockItem s;
                        // Several stock rows can share one item id, and all of them add into the
                        // same totals. For example, rows with quantity 3 and value 30 and with
                        // quantity 2 and value 20 give quantity 5 and value 50 for that item.
                        if((s = (StockItem)ClientDataCache.getInstance().getStockItems().elementAt(j)).getItemId() == ik.getItemId())
                        {
                            b1 = b1.add(s.getStockQuantity());
                            b = b.add(s.getStockValue());
                        }
                    }
                } else 
                   return ClientDataCache.getInstance().getStockItems();
                nikk.setItemId(ik.getItemId());
                nikk.setStockValue(b);
                nikk.setStockQuantity(b1);
                nikk.setItemName(ik.getItemName());
                ClientDataCache.getInstance().current();
                // The decimal format comes from the current client settings at the time of the
                // call, so every row in one call shares the same pattern.
                nikk.setDecimalFormat(ValueFormatter.toFormat(ClientDataCache.getInstance().getClientSettings().getDecimalPattern()));
                vector.addElement(nikk);
            }
        }
        // Stays null when no item balance falls in a selected category, so callers must handle
        // null as well as a Vector.
        return vector;
    }

}
