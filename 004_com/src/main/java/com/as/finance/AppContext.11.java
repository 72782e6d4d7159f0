package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.BusyIndicator;
import com.as.client.asui.common.ConfigDialogs;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.OtpState;
import com.as.client.asui.common.ReasonFactory;
import com.as.interfaces.ResponseListener;
import com.as.client.asui.common.TokenDialog;
import com.as.client.asui.common.TypeListRefresher;
import com.as.client.asui.commonUI.FlagDialog;
import com.as.common.messages.ListEntry;
import com.as.common.messages.FlagRequest;
import com.as.interfaces.ReturnCauseListener;
import com.as.interfaces.TypeChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Listener for server replies. The handler routes each FlagRequest by its type string or by its
 * numeric code. Branches that end in return stop all later handling; branches that fall through go
 * on to the type-list checks and the failure broadcast below.
 */
public final class AppContext implements ResponseListener {
    private DialogFactory windowManager;
    private Hashtable entries;

    /**
     * A reply sent back to the client that made the request is flagged isOriginalClient. Dialogs
     * are shown only for that client. The shared caches in ClientContext and ClientContext2 are
     * updated for every client that gets the reply.
     */
    private void handleMessage(FlagRequest msg) {

        // Every type test checks getType for null first, so a reply with no type skips these
        // branches and is then matched by code. The code-based branches further down call
        // getType().trim() with no null check.
        if (msg.getType() != null && msg.getType().equals("UPDATE_PUR_ATTRIB")) {
            if (msg.isOriginalClient()) {
                if (msg.getCode() == 1314L) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                            "Attribute Value Updated Successfully");
                } else {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                            "Attribute Value Updated Failed");
                }
            }

        } else if (msg.getType() != null && msg.getType().equals("GET_BUG_KEY")) {
            AppCache2.getInstance().setBugKey(msg.getValue());

        } else if (msg.getType() != null && msg.getType().equals("GET_HUBSPOT_KEY")) {
            // This branch reads the value and discards it, so nothing is stored.
            AppCache2.getInstance();
            msg.getValue();

        } else if (msg.getType() != null && msg.getType().equals("GET_POSTMAN_AUTH")) {
            ClientDataCache.getInstance();
            ClientDataCache.setPostmanAuth(msg.getValue());

        } else if (msg.getType() != null && msg.getType().equals("VERIFY_SUPPORT")) {
            BugReportSender.getInstance(this).handleResponse(msg);

        } else if (msg.getType() != null && msg.getType().equals("VALIDATE_USER_TOKEN")) {
            if (msg.isOriginalClient()) {
                // When the token is invalid the handler returns at once, so the token dialog is
                // never switched to mode 1.
                if (!msg.isValid()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Token Not Valid");
                    return;

                }
                TokenDialog dialog = ClientDataCache.getInstance().getDialogFactory()
                        .getTokenDialog(ClientDataCache.getInstance().getFrame(), true);
                if (dialog != null) {
                    dialog.setMode(1);

                }

            }

        } else {

            // Response 843 disables the OTP state after the code is sent, and 844 enables it again
            // so the user can retry. Any other response id changes nothing.
            if (msg.getType() != null && msg.getType().equals("GEN_RESET_PASS_OTP")) {
                if (msg.isOriginalClient()) {
                    OtpState state = OtpState.getInstance();
                    if (msg.getResponse_id() == 843) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                                "OTP Send to Register Device");
                        if (state != null) {
                            state.setEnabled(false);

                        }

                    } else if (msg.getResponse_id() == 844) {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg.getFailMessage());
                        if (state != null) {
                            state.setEnabled(true);

                        }

                    }

                }

            } else {

                if (msg.getType() != null && msg.getType().equals("VERIFY_COLLECTOR")) {
                    // Every response id except 982 counts as an authenticated collector. If the
                    // user confirms (the confirm returns 0), the same message is re-sent as
                    // PAY_COLLECTION.
                    if (msg.getResponse_id() != 982) {
                        if (MessageDialogs.showConfirm(ClientDataCache.getInstance().getFrame(),
                                "Collector " + msg.getCollectorName() + " is Authenticated !\n Please pay INR. "
                                    + ClientDataCache.getInstance().getLookup().formatAmount(msg.getValue())
                                    + " and confirm the process.",

                                "Cash_Payment") == 0) {
                            msg.setAction("PAY_COLLECTION");
                            submitRequest(msg);

                        }

                        return;

                    } else {
                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Collector Not Authorised.");
                        return;

                    }

                } else {

                    if (msg.getType() != null && msg.getType().equals("PAY_COLLECTION")) {
                        // Every id except 1290 is reported as success.
                        if (msg.getResponse_id() != 1290) {
                            MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Record Updated");
                            return;
                        } else {
                            MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                    "Record Updation Failed.");
                            return;

                        }

                    } else {

                        if (msg.getType() != null && msg.getType().equals("DELETE_USER_ACCOUNT_REL")) {
                            if (msg.getResponse_id() == 1162) {
                                if (msg.isOriginalClient()) {
                                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                                            "User Account Deleted Successfully");

                                }

                                return;

                            } else {
                                // If DELETE_USER_ACCOUNT_REL gets a response id other than 1162 or
                                // 1163, it does not return and falls through to the code checks
                                // below.
                                if (msg.getResponse_id() == 1163) {
                                    if (msg.isOriginalClient()) {
                                        MessageDialogs.showError(ClientDataCache.getInstance().getFrame(),
                                                "User Account Deletion Failed");

                                    }

                                    return;

                                }

                            }

                        }

                    }

                }

            }

        }

        // The DEL_ADM_NO branch runs only when the code is 811. Inside it, the check for 812 can
        // never be true, so a non-original client just returns. Code 811 with any other type falls
        // through to the type-list refresh.
        if (msg.getCode() == 811L) {
            if (msg.getType().trim().equals("DEL_ADM_NO") && msg.isDeletionRequest()) {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Delete admin Info Successfully");
                    return;
                }
                if (msg.getCode() == 812L && msg.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Admin Deletion Failed.");
                }
                return;
            }
        }

        else if (msg.getCode() == 545L) {
            // Only code 545 with a ClearReason or MOD_ClearReason type changes the reason list.
            // Any other type under 545 still returns here.
            if (msg.getType().trim().equals("ClearReason")) {
               
                if (msg.isOriginalClient()) {
                	MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Reason Created Successfully");
                }
                
                ListEntry reason = ReasonFactory.create(msg);

                // The reason is added to the list before the listeners are told, so they see the
                // new entry.
                ClientDataCache.getInstance().getReasons().addElement(reason);
                Enumeration e = ClientDataCache.getInstance().getReasonListeners().elements();
                while (e.hasMoreElements()) {
                    ReturnCauseListener l = (ReturnCauseListener)e.nextElement();
                    l.onReturnCause(msg);

                }

            }  else if (msg.getType().trim().equals("MOD_ClearReason")) {
                if (msg.isOriginalClient()) {
                	MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Reason Modify Successfully");
                }           	
                
                // The loop removes by element while indexing forward. When an entry is removed,
                // the next one moves into slot i and is skipped. If two entries share an id, one
                // can survive.
                for (int i = 0; i < ClientDataCache.getInstance().getReasons().size(); i++) {
                    ListEntry reason1 = (ListEntry)ClientDataCache.getInstance().getReasons().elementAt(i);
                    if (reason1.getId() == msg.getId()) {
                        ClientDataCache.getInstance().getReasons().removeElement(reason1);

                    }

                }

                // The modified reason is rebuilt from only the id and the value and added at the
                // end of the list. Any other fields on the old entry are lost.
                ListEntry reason = new ListEntry();
                reason.setId(msg.getId());
                reason.setName(msg.getValue());
                ClientDataCache.getInstance().getReasons().addElement(reason);
                Enumeration e = ClientDataCache.getInstance().getReasonListeners().elements();
                while (e.hasMoreElements()) {
                    ReturnCauseListener l = (ReturnCauseListener)e.nextElement();
                    l.onReturnCause(msg);

                }

            }

            return;

        } else if (msg.getType() != null && msg.getType().equals("GET_GST_CONFIG")) {
            AppCache2.getInstance().handleGstConfig(msg);
            if (msg.getMsg_key() != null && msg.getMsg_key().equals("GST_CONFIG_DIALOG")) {
                // The instance is obtained but show is never called, unlike the e-invoice branch.
                ConfigDialogs.getInstance(ClientDataCache.getInstance());

            }

            return;
        } else if (msg.getType() != null && msg.getType().equals("GET_CALLER_CONFIG")) {
            AppCache2.getInstance().handleCallerConfig(msg);

        } else if (msg.getType() != null && msg.getType().equals("GET_EINVOICE_CONFIG")) {
            AppCache2.getInstance().handleEinvoiceConfig(msg);
            if (msg.getMsg_key() != null && msg.getMsg_key().equals("GST_EINVOICE_DIALOG")) {
                ConfigDialogs configDialogs = ConfigDialogs.getInstance(ClientDataCache.getInstance());
                configDialogs.show("eInvoicebillGenerate");

            }

            return;

        } else if (msg.getType() != null && msg.getType().equals("ADD_ITEM_ATTRIB")) {
            // Success is 1255 and failure is 1256. These ids are shared by the add, update and
            // delete attribute branches. The list and both maps are updated together so they stay
            // consistent.
            if (msg.getResponse_id() == 1255) {
                AppCache2.getInstance().getItemAttributes().add(msg);
                AppCache2.getInstance().getItemAttributesById().put(msg.getId(), msg);
                AppCache2.getInstance().getItemAttributesByName().put(msg.getValue(), msg);

                // A non-original client that succeeds does not return and falls through to the
                // code checks.
                if (msg.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                            "Item Attribute Added Successfully");
                    
                    return;
                }

            } else if (msg.getResponse_id() == 1256) {
                if (msg.isOriginalClient()) {
                    String message = "Item Attribute failed ";
                    message += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), message);

                    return;
                }

            }

        } else if (msg.getType() != null && msg.getType().equals("UPDATE_ITEM_ATTRIB")) {
            if (msg.getResponse_id() == 1255) {
                Vector itemAttributes = AppCache2.getInstance().getItemAttributes();
                // The old entry is removed from the list by id; break stops at the first match.
                for (Iterator iter = itemAttributes.iterator(); iter.hasNext();) {
                    FlagRequest element = (FlagRequest)iter.next();
                    if (element.getId() == msg.getId()) {
                        iter.remove();
                        break;

                    }

                }

                // If no entry was cached under this id, getValue throws a NullPointerException.
                // The old name is removed so that a renamed attribute does not leave a stale key.
                FlagRequest oldItemAttribute = (FlagRequest)AppCache2.getInstance().getItemAttributesById()
                        .get(Long.valueOf(msg.getId()));
                String oldItemAttributeName = oldItemAttribute.getValue();
                AppCache2.getInstance().getItemAttributesByName().remove(oldItemAttributeName);

                // The updated message replaces the old entry in all three stores, keyed by the new
                // id and name.
                AppCache2.getInstance().getItemAttributes().add(msg);
                AppCache2.getInstance().getItemAttributesById().put(msg.getId(), msg);
                AppCache2.getInstance().getItemAttributesByName().put(msg.getValue(), msg);

                if (msg.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                            "Item Attribute updated Successfully");
                    
                }

                return;

            } else if (msg.getResponse_id() == 1256) {
                if (msg.isOriginalClient()) {
                    String message = "Item Attributes updation Failed \n";
                    message += msg.getFailMessage() != null ? msg.getFailMessage() : "";
                    
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), message);

                    return;
                }

            }

            return;

        } else if (msg.getType() != null && msg.getType().equals("DELETE_ITEM_ATTRIB")) {
            if (msg.getResponse_id() == 1255) {
                // If the id is absent from the map, the next line throws before the list is
                // touched. The map entry is removed first so its old name can be used to clear the
                // name index.
                FlagRequest oldItemAttribute = (FlagRequest)AppCache2.getInstance().getItemAttributesById()
                        .remove(Long.valueOf(msg.getId()));
                String oldItemAttributeName = oldItemAttribute.getValue();
                AppCache2.getInstance().getItemAttributesByName().remove(oldItemAttributeName);

                Vector itemAttributes = AppCache2.getInstance().getItemAttributes();
                for (Iterator iter = itemAttributes.iterator(); iter.hasNext();) {
                    FlagRequest element = (FlagRequest)iter.next();
                    if (element.getId() == msg.getId()) {
                        iter.remove();
                        break;

                    }

                }

                if (msg.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                            "Item Attribute Deleted Successfully");
                    
                    return;
                }

            } else if (msg.getResponse_id() == 1256) {
                // The deletion failure is shown to every client, not only the original one.
                String message = "Item Attributes deletion Failed \n";
                message += msg.getFailMessage() != null ? msg.getFailMessage() : "";

                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), message);

                return;

            }

        } else if (msg.getType() != null && msg.getType().equals("GET_EWAY_CONFIG")) {
            AppCache2.getInstance().handleEwayConfig(msg);
            return;
        } else if (msg.getType() != null && (msg.getType().equals("MODIFY_SR_CHALLAN_NO")
                || msg.getType().equals("MODIFY_SALE_CHALLAN_NO")
                || msg.getType().equals("MODIFY_PUR_CHALLAN_NO")
                || msg.getType().equals("MODIFY_PR_CHALLAN_NO"))) {
            // The four challan-number types share 118 for success and 119 for failure. The result
            // is shown on every client.
            if (msg.getResponse_id() == 118) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                        "Challan Number Modified Successfully");
                
                return;
            } else if (msg.getResponse_id() == 119) {
                String message = "Challan Number Modification Failed \n";
                message += msg.getFailMessage() != null ? msg.getFailMessage() : "";

                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), message);

                return;
            }

        } else if (msg.getType() != null && msg.getType().equals("MODIFY_SR_DEBIT_NOTE")) {
            if (msg.getResponse_id() == 118) {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(),
                            "Debit Note Change Successfully");
                    
                }

                return;
            } else if (msg.getResponse_id() == 119) {
                String message = "Debit Note Change Failed \n";
                message += msg.getFailMessage() != null ? msg.getFailMessage() : "";

                // If a non-original client gets a failure, it does not return and falls through to
                // the later checks.
                if (msg.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), message);
                    
                    return;
                }

            }

        } else if (msg.getCode() == 586L) {
            // Code 586 is a failed reason create. The status view is refreshed on every client,
            // but the error is shown only on the original one.
            if (msg.getType().trim().equals("ClearReason")) {
                if (msg.isOriginalClient()) {
                    String message = "Reason Created Fail \n";
                    message += msg.getFailMessage() != null ? msg.getFailMessage() : "";

                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), message);
                }

                StatusManager statusmanager = StatusManager.getInstance();
                statusmanager.refreshView();

            }

        } else if (msg.getCode() == 931L) {
            // Code 931 is a duplicate reason. Unlike 586, the refresh here runs only for the
            // original client.
            if (msg.isOriginalClient()) {
                String message = "Reason Can't be created Dublicate \n";
                message += msg.getFailMessage() != null ? msg.getFailMessage() : "";

                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), message);

                StatusManager statusmanager = StatusManager.getInstance();
                statusmanager.refreshView();
            }

        } else if (msg.getCode() == 843L) {
            // Under code 843, the create types (HCS, ICS, AMCS, RCS) add to the status list and to
            // both maps, keyed by a Long id and by name. The delete types (AMDS, HDS, IDS, RDS)
            // remove from them.
            if (msg.getType().trim().equals("HCS") || msg.getType().trim().equals("ICS")
                    || msg.getType().trim().equals("AMCS") || msg.getType().trim().equals("RCS")) {
                if (msg.isOriginalClient())
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Status Created Successfully");

                ClientDataCache.getInstance().getStatuses().addElement(msg);
                ClientDataCache.getInstance().getStatusById().put(new Long(msg.getId()), msg);
                ClientDataCache.getInstance().getStatusByName().put(msg.getValue(), msg);

                StatusManager statusmanager = StatusManager.getInstance();
                statusmanager.add(msg);
                statusmanager.refreshView();

            } else if (msg.getType().trim().equals("AMDS") || msg.getType().trim().equals("HDS")
                    || msg.getType().trim().equals("IDS") || msg.getType().trim().equals("RDS")) {
                if (msg.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Status Deleted Successfully");

                }

                // A forward loop removes by index, so an entry that directly follows a removed one
                // is not checked.
                for (int i = 0; i < ClientDataCache.getInstance().getStatuses().size(); i++) {
                    FlagRequest status = (FlagRequest)ClientDataCache.getInstance().getStatuses().elementAt(i);
                    if (status.getId() == msg.getId()) {
                        ClientDataCache.getInstance().getStatuses().remove(i);

                    }

                }

                ClientDataCache.getInstance().getStatusById().remove(Long.valueOf(msg.getId()));
                ClientDataCache.getInstance().getStatusByName().remove(msg.getValue());

                StatusManager statusmanager = StatusManager.getInstance();

                statusmanager.refresh("Status");

            }

            return;

        } else if (msg.getCode() == 844L) {
            if (msg.isOriginalClient()) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Status Failed");

            }

            StatusManager statusmanager = StatusManager.getInstance();
            statusmanager.refreshView();

            return;

        } else if (msg.getCode() == 668L) {
            if (msg.isOriginalClient()) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Flag creation successfully.");

            }

            // For flags, 668 means created and 669 means modified. The flag manager is updated
            // before the view is refreshed. The ticker dialog is fetched without creating it and
            // is cleared and refreshed only if it is open.
            ClientDataCache.getInstance().getFlagManager().addFlag(Long.valueOf(msg.getId()), msg.getValue(), msg);

            ClientDataCache.getInstance().refresh("Flag");
            FlagDialog dialog = windowManager.getTickerDialog(false);
            if (dialog != null) {

                dialog.clear();
                dialog.refresh();

            }

            return;

        } else if (msg.getCode() == 666L) {
            if (msg.isOriginalClient()) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Flag creation failed.");

            }

            // For failures (666 and 667), any open ticker dialog is only cleared, with no refresh.
            FlagDialog dialog = windowManager.getTickerDialog(false);
            if (dialog != null) {
                dialog.clear();

            }

            return;

        } else if (msg.getCode() == 669L) {
            if (msg.isOriginalClient()) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Flag modification successfully.");

            }

            ClientDataCache.getInstance().getFlagManager().updateFlag(Long.valueOf(msg.getId()), msg.getValue(), msg);

            ClientDataCache.getInstance().refresh("Flag");
            FlagDialog dialog = windowManager.getTickerDialog(false);
            if (dialog != null) {

                dialog.clear();
                dialog.refresh();

            }

            return;

        } else if (msg.getCode() == 667L) {
            if (msg.isOriginalClient()) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Flag modification failed.");

            }

            FlagDialog dialog = windowManager.getTickerDialog(false);
            if (dialog != null) {
                dialog.clear();

            }

            return;

        } else if (msg.getCode() == 665L) {
            if (msg.isOriginalClient()) {
                // A duplicate flag does not return and falls through to the type handling below.
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Duplicate Flag cannot be created.");

            }

        }

        if (msg.getType() != null && (msg.getType().equals("ContactNo") || msg.getType().equals("MOD_ADM_NO")
                || msg.getType().equals("DEL_ADM_NO"))) {
            // These contact and admin-number types are given to the type-list refresher and then
            // return. The refresher is fetched with false and is not null-checked.
            TypeListRefresher w = ClientDataCache.getInstance().getDialogFactory().getTypeListRefresher(false);
            w.refresh(msg);
            return;
            
        }

        // Code 147 is a type create or modify. For a modify (type "M"), the old entry is first
        // removed from the list and from both maps. The same forward-removal skip applies here as
        // in the loops above.
        if (msg.getCode() == 147L) {

            ClientDataCache.getInstance().refresh("typesList");

            if (msg.getType() != null && msg.getType().trim().equals("M")) {
                for (int i = 0; i < ClientDataCache.getInstance().getTypes().size(); i++) {
                    ListEntry type = (ListEntry)ClientDataCache.getInstance().getTypes().elementAt(i);
                    if (type.getId() == msg.getId()) {
                        ClientDataCache.getInstance().getTypes().remove(i);
                        ClientDataCache.getInstance().getTypesById().remove(Long.valueOf(type.getId()));
                        ClientDataCache.getInstance().getTypesByName().remove(type.getName());
                        
                    }

                }

                

            }

            // A new active ("A") type is built from the message, with the description taken from
            // getCollectorName. It is added to the list and both maps before the listeners are
            // notified.
            ListEntry type = new ListEntry();
            type.setId(msg.getId());
            type.setName(msg.getValue());
            type.setDescription(msg.getCollectorName());
            type.setCategory(msg.getCategory());

            if (msg.getSubtype() != null) {
                type.setSubtype(msg.getSubtype());

            }

            type.setStatus("A");

            ClientDataCache.getInstance().getTypes().addElement(type);
            ClientDataCache.getInstance().getTypesById().put(type.getId(), type);
            ClientDataCache.getInstance().getTypesByName().put(type.getName(), type);

            Enumeration e = ClientDataCache.getInstance().getTypeListeners().elements();
            while (e.hasMoreElements()) {
                TypeChangeListener l = (TypeChangeListener)e.nextElement();
                l.TypeCreatedSuccessfully(msg);

            }

           
            // The busy indicator, if it exists, is set active again after the type change.
            BusyIndicator busy = ClientDataCache.getInstance().getDialogFactory().getBusyIndicator(false);
            if (busy != null) {
                busy.setActive(true);

            }

            return;
        }
        

        // Any message that reaches this point without returning is reported to the type listeners
        // as a failed type creation. This includes successes that fell through from the branches
        // above.
        Enumeration e = ClientDataCache.getInstance().getTypeListeners().elements();
        while (e.hasMoreElements()) {
            TypeChangeListener l = (TypeChangeListener)e.nextElement();
            l.TypeCreatedFailed(msg);

        }

       
    }

}
