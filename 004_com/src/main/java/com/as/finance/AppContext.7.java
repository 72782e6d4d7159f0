package com.as.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.BarcodeGenerator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.PurchaseTopComponent;
import com.as.interfaces.ResponseListener;
import com.as.client.asui.commonUI.BarcodeConfigDialog;
import com.as.common.AccountEntry;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.ClaimMessage;
import com.as.common.messages.GroupTaxMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.PurchaseData;
import com.as.common.messages.SmsMessage;
import com.as.common.messages.StockItem;
import com.as.common.messages.TemplateRecord;
import com.as.common.messages.UnavailableItemData;
import com.as.common.messages.UserSession;
import com.as.common.VoucherEntry;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Routes server responses to the local caches and dialogs; each handler branches on an action or
 * key string and then on a numeric response id, and shows dialogs only when isOriginalClient() is
 * true.
 */
public final class AppContext implements ResponseListener {

    private Hashtable entries;

    /**
     * Applies a rate response to the cached StockItem for rateEntry's item id; a response id of
     * 769 updates the cache and 770 only reports failure, and any other id or action does nothing.
     */
    private void handleRateMessage(AccountEntry rateEntry) {
        if (rateEntry.getAction() != null && (rateEntry.getAction().trim().equals("CHANGE_RATE") || rateEntry.getAction().trim().equals("CHANGE_RATE_ITS"))) {
            if (rateEntry.getResponse_id() == 769) {
                // getEntryById must find the item, because the code below dereferences stockItem
                // without a null check.
                StockItem stockItem = getEntryById(rateEntry.getItemId());
                boolean done = false;
                // A match needs both account id and sub-account id to agree; only the first match
                // is updated, and the loop then stops.
                if (stockItem.getRates() != null && !stockItem.getRates().isEmpty()) {
                    Vector it = stockItem.getRates();
                    for (int i = 0; i < it.size(); i++) {
                        AccountEntry accountEntry = (AccountEntry) it.elementAt(i);
                        if (accountEntry.getAccountId() == rateEntry.getAccountId() && accountEntry.getSubAccountId() == rateEntry.getSubAccountId()) {
                            accountEntry.setRate(rateEntry.getRate());
                            accountEntry.setPurchaseRate(rateEntry.getPurchaseRate());
                            accountEntry.setDiscount(rateEntry.getDiscount());
                            accountEntry.setUnit(rateEntry.getUnit());
                            done = true;
                            break;
                        }
                    }
                }
                // With no match the incoming entry itself is appended, so later responses for the
                // same account pair update it in place; this needs getRates() to be non-null even
                // when it is empty.
                if (!done) {
                    stockItem.getRates().add(rateEntry);
                }
                // Only CHANGE_RATE_ITS goes on to a barcode print, and it reads element 0 of both
                // DataStore vectors, so both must already hold at least one entry.
                if (rateEntry.getAction() != null && rateEntry.getAction().equals("CHANGE_RATE_ITS")) {
                    Vector unAvialData = ClientDataCache.getInstance().get("unAvailableITSData");
                    UnavailableItemData iTSUnavailableData = (UnavailableItemData) unAvialData.elementAt(0);
                    Vector setPUrData = ClientDataCache.getInstance().get("setPurDataITS");
                    PurchaseData setPurData = (PurchaseData) setPUrData.elementAt(0);
                    LedgerAccount ledgerAccount = (LedgerAccount) ClientDataCache.getInstance().getLedgerAccounts().get(setPurData.getLedgerKey());
                    VoucherEntry voucherConfigBean = PurchaseTopComponent.findInstance().getPurBookConfib(ledgerAccount);
                    // A print mode of 5 sends an I_BARCODE print request for the stored purchase
                    // and item code; an exception while building or sending it is swallowed, so
                    // the rate update above still stands.
                    if (voucherConfigBean.getPrintMode() == 5) {
                        try {
                            PrintRequest printRequest = new PrintRequest();
                            printRequest.setPurchaseId(setPurData.getPurchaseId());
                            printRequest.setItemCode(iTSUnavailableData.getItemCode());
                            printRequest.setType("I_BARCODE");
                            submitRequest(printRequest);
                        } catch (Exception ex) {
                        }
                    }
                }
                // The dialog and the RateChangeNotifier call happen only on the client that made
                // the change; other clients only get their cache updated.
                if (rateEntry.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "New Rate Entered Successfully.");
                    RateChangeNotifier notifier = RateChangeNotifier.getInstance();
                    notifier.notifyRateChange(rateEntry);
                }

            } else if (rateEntry.getResponse_id() == 770) {
                if (rateEntry.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "New Rate Entry Failed");
                }
            }
        } else if (rateEntry.getAction() != null && rateEntry.getAction().trim().equals("REMOVE_RATE")) {
            // On removal the notifier runs before the entry is dropped from the cache, so
            // listeners see the rates list as it was before the removal.
            if (rateEntry.getResponse_id() == 769) {
                if (rateEntry.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "New Rate Deleted Successfully.");
                    RateChangeNotifier notifier = RateChangeNotifier.getInstance();
                    notifier.notifyRateChange(rateEntry);
                }
                StockItem stockItem = getEntryById(rateEntry.getItemId());
                // Removal also compares the item id on each rate entry, and it removes only the
                // first entry that matches; getRates() must not be null here.
                for (int i = 0; i < stockItem.getRates().size(); i++) {
                    AccountEntry accountEntry = (AccountEntry) stockItem.getRates().elementAt(i);
                    if ((accountEntry.getItemId() == rateEntry.getItemId()) && (accountEntry.getAccountId() == rateEntry.getAccountId() && accountEntry.getSubAccountId() == rateEntry.getSubAccountId())) {
                        stockItem.getRates().remove(i);
                        break;
                    }
                }
            } else if (rateEntry.getResponse_id() == 770) {
                if (rateEntry.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "New Rate Entry Deleted Failed");
                }
            }
        } else if (rateEntry.getAction() != null && rateEntry.getAction().trim().equals("CHANGE_PUR_RATE")) {
            if (rateEntry.getResponse_id() == 769) {
                // Unlike CHANGE_RATE, an account pair that is not found is not added, so the rate
                // list never grows on this path.
                StockItem stockItem = getEntryById(rateEntry.getItemId());
                Vector it = stockItem.getRates();
                Iterator itr = it.iterator();
                while (itr.hasNext()) {
                    AccountEntry accountEntry = (AccountEntry) itr.next();
                    if (accountEntry.getAccountId() == rateEntry.getAccountId() && accountEntry.getSubAccountId() == rateEntry.getSubAccountId()) {
                        accountEntry.setPurchaseRate(rateEntry.getPurchaseRate());
                        accountEntry.setRate(rateEntry.getRate());
                        break;
                    }
                }
                // an entry without account keys carries the item's own rates
                if (rateEntry.getAccountId() == 0 && rateEntry.getSubAccountId() == 0) {
                    stockItem.setPurchaseRate(rateEntry.getPurchaseRate());
                    stockItem.setRate(rateEntry.getRate());
                }
                if (rateEntry.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "New Rate Entered Successfully.");
                }
            } else if (rateEntry.getResponse_id() == 770) {
                if (rateEntry.isOriginalClient()) {
                    MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "New Rate Entry Failed");
                }
            }
        }
    }

    /**
     * Only modify requests on the AcntItmGrpTax table are handled; a response id of 724 applies
     * the change to ClientContext on every client, and 725 changes nothing.
     */
    private void handleGroupTaxMessage(GroupTaxMessage groupTax) {
        if (groupTax.getTableName() != null && (groupTax.getTableName().trim().equals("AcntItmGrpTax"))) {
            if (groupTax.isModifyRequest()) {
                if (groupTax.getResponse_id() == 724) {
                    if (groupTax.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Group Tax modify successfully");
                    }
                    ClientDataCache.getInstance().updateGroupTax(groupTax);
                } else if (groupTax.getResponse_id() == 725) {
                    if (groupTax.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Group Tax modification failed");
                    }
                }
            }
        }
    }

    /**
     * Transport records are matched by id in the ClientRegistry vector; a response id of 1057
     * means success for every keyed action, and any other id counts as failure.
     */
    private void handleTptMessage(ItemRecord itemRecord) {
        if ((itemRecord.getMsg_key() != null) && (itemRecord.getMsg_key().equals("TPT_MODIFY_CITY"))) {
            if (itemRecord.getResponse_id() == 1057) {

                Vector itemRecords = ClientDataCache.getInstance().getTransportRecords();
                Iterator itr = itemRecords.iterator();
                while (itr.hasNext()) {
                    ItemRecord itemRecord1 = (ItemRecord) itr.next();
                    if (itemRecord1.getId() == itemRecord.getId()) {
                        itemRecord1.setCity(itemRecord.getCity());
                        break;
                    }
                }
                if (itemRecord.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Modify City Successfully");
                }
            } else {
                if (itemRecord.isOriginalClient()) {
                    // getFailMessage() is appended straight after the label with no separator, and
                    // null is left out.
                    MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Modify City Failed" + (itemRecord.getFailMessage() != null ? itemRecord.getFailMessage() : ""));
                }
            }
        } else if ((itemRecord.getMsg_key() != null) && (itemRecord.getMsg_key().equals("TPT_MODIFY_RATE"))) {
            if (itemRecord.getResponse_id() == 1057) {

                Vector itemRecords = ClientDataCache.getInstance().getTransportRecords();
                Iterator itr = itemRecords.iterator();
                while (itr.hasNext()) {
                    ItemRecord itemRecord1 = (ItemRecord) itr.next();
                    if (itemRecord1.getId() == itemRecord.getId()) {
                        itemRecord1.setRate(itemRecord.getRate());
                        break;
                    }
                }
                if (itemRecord.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Modify Rate Successfully");
                }
            } else {
                if (itemRecord.isOriginalClient()) {
                    MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Modify Rate Failed" + (itemRecord.getFailMessage() != null ? itemRecord.getFailMessage() : ""));
                }
            }
        } else if (itemRecord.getMsg_key() != null && itemRecord.getMsg_key().equals("TPT_DELETE")) {
            if (itemRecord.getResponse_id() == 1057) {
                Vector itemRecords = ClientDataCache.getInstance().getTransportRecords();
                Iterator itr = itemRecords.iterator();
                while (itr.hasNext()) {
                    ItemRecord itemRecord1 = (ItemRecord) itr.next();
                    if (itemRecord1.getId() == itemRecord.getId()) {
                        // Removing through the iterator avoids a ConcurrentModificationException
                        // on the shared vector.
                        itr.remove();

                        break;
                    }
                }
                if (itemRecord.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Delete Successfully");
                }
            } else {
                if (itemRecord.isOriginalClient()) {
                    MessageDialogs.showAlert(ClientDataCache.getInstance().getFrame(), "Deletion Failed" + (itemRecord.getFailMessage() != null ? itemRecord.getFailMessage() : ""));
                }
            }
        } else {
            switch (itemRecord.getResponse_id()) {
                case 941:
                    if (itemRecord.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Cost Sheet Entered successfully");
                    }
                    break;
                case 942:
                    if (itemRecord.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Cost Sheet Entered failed");
                    }
                    break;
                case 1057:
                    ClientDataCache.getInstance().getTransportRecords().add(itemRecord);
                    break;
            }
        }
    }

    private void handleClaimMessage(ClaimMessage claimMessage) {
        if ((claimMessage.getAction() != null) && (claimMessage.getAction().equals("CLAIM_DELETE"))) {
            if (claimMessage.getResponse_id() == 1086) {
                if (claimMessage.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Claim Deleted Successfully");
                }
            } else {
                if ((claimMessage.getResponse_id() == 1087)) {
                    if (claimMessage.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Claim Deleted Failed");
                    }
                }
            }
        } else {
            if (claimMessage.getResponse_id() == 1086) {
                if (claimMessage.isOriginalClient()) {
                    MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Document Sent Successfully");
                }
            } else {
                if ((claimMessage.getResponse_id() == 1087)) {
                    if (claimMessage.isOriginalClient()) {
                        MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Document Sent Failed");
                    }
                }
            }
        }

    }

    /**
     * A modify request replaces the cached config that has the same id, or adds it if none is
     * found, and then reloads the open dialog; the response id is not checked on this path.
     */
    private void handleBarcodeConfigMessage(TemplateRecord config) {

        if (config.isModifyRequest()) {
            Iterator itr = ClientDataCache.getInstance().getBarcodeConfigs().iterator();
            while (itr.hasNext()) {
                TemplateRecord temp = (TemplateRecord) itr.next();
                if (config.getId() == temp.getId()) {
                    itr.remove();
                    break;
                }
            }
            ClientDataCache.getInstance().getBarcodeConfigs().add(config);
            BarcodeConfigDialog dialog = ClientDataCache.getInstance().getWindowManager().getBarcodeConfigDialog(false);
            if (dialog != null) {
                dialog.loadTemplate(config);
                dialog.setControlsEnabled(true);
            }
        } else if (config.getResponse_id() == 879) {
            String msg = "";
            switch (config.getAction()) {
                case "ADD":
                    BarcodeConfigDialog dialog = ClientDataCache.getInstance().getWindowManager().getBarcodeConfigDialog(false);
                    if (dialog != null) {
                        dialog.setControlsEnabled(true);
                    }
                    // For ADD the dialog controls are enabled again first, so the user can retry.
                    msg = "Barcode Configuration entered failed. \n";
                    break;
                case "UPDATE_COMP_BAR_ID":
                    msg = "Barcode Config Track ID update failed. \n";
                    break;
                case "SET_DEFAULT":
                    msg = "Set default process failed. \n";
                    break;
                case "DELETE":
                    msg = "Barcode Configuration Deletion Failed. \n";
                    break;
                case "UPDATE_BAR_CONFIG_NAME":
                    msg = "Rename Configuration Failed. \n";
                    break;
            }
            if (config.isOriginalClient()) {
                if (config.getFailMessage() != null) {
                    // The fail detail goes after the newline that ends the action's label.
                    msg += config.getFailMessage();
                }
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), msg);
            }
        } else if (config.getResponse_id() == 878) {
            String msg = "";
            switch (config.getAction()) {
                case "ADD":
                    config.setActive("Y");
                    ClientDataCache.getInstance().getBarcodeConfigs().add(config);
                    BarcodeConfigDialog dialog = ClientDataCache.getInstance().getWindowManager().getBarcodeConfigDialog(false);
                    if (dialog != null) {
                        dialog.setControlsEnabled(true);

                        dialog.refresh();
                    }
                    // The dialog is looked up again and then disposed, so it closes after its
                    // refresh.
                    dialog = ClientDataCache.getInstance().getWindowManager().getBarcodeConfigDialog(false);
                    if (dialog != null) {
                        dialog.dispose();
                    }
                    msg = "Barcode Configuration  successfully entered.";
                    break;
                case "UPDATE_COMP_BAR_ID":
                    // Every cached config with a matching id is updated, not only the first one.
                    for (TemplateRecord bar : (Vector<TemplateRecord>) (Vector) ClientDataCache.getInstance().getBarcodeConfigs()) {
                        if (config.getId() == bar.getId()) {
                            bar.setTrackId(config.getTrackId());
                        }
                    }
                    msg = "Barcode Config Track ID update successfully.";
                    break;
                case "UPDATE_BAR_CONFIG_NAME":
                    for (TemplateRecord bar : (Vector<TemplateRecord>) (Vector) ClientDataCache.getInstance().getBarcodeConfigs()) {
                        if (config.getId() == bar.getId()) {
                            bar.setName(config.getName());
                        }
                    }
                    msg = "Barcode Config Name update successfully.";
                    break;
                case "SET_DEFAULT":
                    msg = "Set default process successed.";
                    break;
                case "DELETE":
                    Vector tempDataList = ClientDataCache.getInstance().getBarcodeConfigs();
                    // This call's result is ignored; findTemplate is static, and removeElement
                    // does nothing if it returns no match.
                    BarcodeGenerator.getInstance();
                    tempDataList.removeElement(BarcodeGenerator.findTemplate(config.getId(), false));
                    msg = "Barcode Configuration Deleted Successfully.";
                    break;
            }
            if (config.isOriginalClient()) {
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), msg);
            }
        }
    }

    /**
     * Every SMS response shows a dialog; unlike the other handlers, isOriginalClient() is not
     * checked.
     */
    private void handleSmsMessage(SmsMessage smsMessage) {
        switch (smsMessage.getResponse_id()) {
            case 379:
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Sucess....");
                break;
            case 380:
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Failed....");
                break;
            case 783:
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), " SMS server temporarily out of service. ");
                break;
            case 557:
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Sucess....");
                break;
            case 558:
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Failed....");
                break;
            case 784:
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), " Message Delivered. ");
                UserSession session = ClientDataCache.getInstance().getUserSession();
                // Delivery lowers the session's SMS balance by the message's SMS count; for
                // example, a balance of 100 and a count of 3 leave 97, and nothing stops the
                // balance going below zero.
                session.setSmsBalance(ClientDataCache.getInstance().getUserSession().getSmsBalance() - smsMessage.getSmsCount());
                break;

        }
    }

}
