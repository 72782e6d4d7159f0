/*
 * Routes BRANCH-module messages on the client. handleMessage returns false for any other module;
 * otherwise it dispatches by message class to handle branch create and rename replies, config data
 * lists, master and branch config updates, and delete replies. A successful create or rename
 * forwards the account under module FIN with code 5001, forwards a WarehouseMessage under module
 * WH with code 5003, and stores that message in BranchRegistry's warehouse map keyed by account
 * id, which the report table reads. Config replies refill BranchRegistry's config maps and close
 * or re-enable the config dialog taken from WindowCache. The handler also builds the branches
 * report, resolves accounts and grades from ClientDataCache, and sends requests with BRANCH as the
 * default module.
 */
package com.garleRo;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.BranchRegistry;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.Message;
import com.as.common.branch.BranchConfig;
import com.as.common.branch.BranchMasterConfig;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ClientTaxMasterMessage;
import com.as.common.DataMessage;
import com.as.common.messages.Grade;
import com.as.common.messages.WarehouseMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.app.lib.utility.JsonConverter;

import java.util.Iterator;

public final class BranchMessageHandler implements ModuleHandler {

    /**
     * One WindowCache per handler, built with this handler, supplies the address, tax and config
     * dialogs.
     */
    private final WindowCache dialogManager = new WindowCache(this);

    public WindowCache getDialogManager() {
        return dialogManager;
    }

    private static BranchMessageHandler instance;

    public static BranchMessageHandler getInstance() {
        // Created on the first call; later calls return the same object.
        if (instance == null) {
            instance = new BranchMessageHandler();
        }
        return instance;
    }
    
    @Override
    public boolean handleMessage(Message message) {
        // The module name must be non-null here, because equals is called on it.
        if (!message.getModuleName().equals("BRANCH")) {
            return false;
        }
        if (message instanceof LedgerAccount) {
            LedgerAccount bm = (LedgerAccount) message;
            if (bm.getCommand() != null && bm.getCommand().equals("CREATE_BRANCH")) {
                // Only response id 7 counts as a successful create. Any other id shows an error,
                // with the server's fail message if present, and only to the client that sent the
                // request.
                if (bm.getResponse_id() == 7) {                      
                    // The same message object is relabelled as FIN before it is forwarded, so its
                    // module is changed for any later reader.
                    bm.setModuleName("FIN");
                    ClientDataCache.getInstance().forwardMessage(bm, 5001);                                                           
                    //Create of Warehouse Branch                
                    WarehouseMessage bm1 = new WarehouseMessage();
                    bm1.setModuleName("WH");                    
                    bm1.setCompanyId(bm.getCompanyId());                                                          
                    // The warehouse is named after the branch and linked to it through the account
                    // id.
                    bm1.setBranchId(bm.getAccountId());
                    bm1.setWarehouseName(bm.getAccountName());
                    bm1.setRequestCode(241);
                    ClientDataCache.getInstance().forwardMessage(bm1, 5003);                    
                    // The registry keeps the outgoing warehouse request, keyed by account id, as
                    // the branch's warehouse entry.
                    BranchRegistry.getInstance().getWarehouses().put(bm.getAccountId(), bm1);
                } else {
                    if (bm.isOriginalClient()) {
                        MessageDialogs.showError(null, "Branch Create Failed " + (bm.getFailMessage() != null ? bm.getFailMessage() : ""));
                    }
                }
            } else if (bm.getCommand() != null && bm.getCommand().equals("RENAME_BRANCH")) {
                // Response id 888 marks a successful rename. The success dialog is shown before
                // the warehouse rename request is sent.
                if (bm.getResponse_id() == 888) {
                    bm.setModuleName("FIN");
                    ClientDataCache.getInstance().forwardMessage(bm, 5001);
                    if (bm.isOriginalClient()) {
                        MessageDialogs.showSuccess(null, "Branch Rename Successed.");
                    }
                    WarehouseMessage bm1 = new WarehouseMessage();
                    bm1.setModuleName("WH");                    
                    bm1.setCompanyId(bm.getCompanyId());                                                          
                    bm1.setBranchId(bm.getAccountId());
                    bm1.setWarehouseName(bm.getAccountName());
                    // Unlike create, this request is flagged as a modification and uses request
                    // code 357. Its registry entry replaces the earlier one.
                    bm1.setModifyRequest(true);
                    bm1.setRequestCode(357);
                    ClientDataCache.getInstance().forwardMessage(bm1, 5003);                    
                    BranchRegistry.getInstance().getWarehouses().put(bm.getAccountId(), bm1);
                } else {
                    if (bm.isOriginalClient()) {
                        MessageDialogs.showError(null, "Branch Rename Failed " + (bm.getFailMessage() != null ? bm.getFailMessage() : ""));
                    }
                }
            }
            // Every LedgerAccount counts as handled, even when its action is not recognised.
            return true;
        }
        if (message instanceof DataMessage) {
            DataMessage brm = (DataMessage) message;
                       
            // Only GET_BRANCH_CONFIG data is parsed. Each BranchConfig in the JSON list overwrites
            // any entry with the same branch id. Other keys are still reported as handled.
            if (brm.getKey() != null && brm.getKey().equals("GET_BRANCH_CONFIG")) {
                JsonConverter.getInstance().parseList(brm.getData(), BranchConfig.class).forEach((bc) -> {
                    BranchRegistry.getInstance().getConfigs().put(bc.getBranchId(), bc);                   
                });
            }
            return true;
        }
        if(message instanceof BranchMasterConfig){
            BranchMasterConfig bm = (BranchMasterConfig) message;
            if(bm.getMsg_key() != null && bm.getMsg_key().equals("GET_BRANCH_MASTER_CONFIG")){
              BranchRegistry.getInstance().getMasterConfigs().put(bm.getBranchId(),bm);      
            }else if(bm.getMsg_key() != null && bm.getMsg_key().equals("UPDATE_BRANCH_MASTER_CONFIG")){
                // The config dialog is fetched before the response is checked, so both outcomes
                // can act on it.
                BranchConfigDialog bm1 = this.dialogManager.getSaleFrame(true);
                // On success the dialog is re-enabled and closed. On failure it is only
                // re-enabled, so the user can edit and retry.
                if(bm.getResponse_id() == 1296){
                    if(bm.isOriginalClient()){
                        MessageDialogs.showSuccess(null,"Branch Master Configuration Modify Successfully");
                    }
                    if (bm1 != null) {                     
                        bm1.setFormEnabled(true);
                        bm1.dispose();
                    }
                }else{
                    if(bm.isOriginalClient()){
                        MessageDialogs.showError(null,"Branch Master Configuration Modify Failed");
                    }
                    if (bm1 != null) {                     
                        bm1.setFormEnabled(true);                       
                    }
                }
            }
            return true;
        }
        if(message instanceof BranchConfig){
            BranchConfig bc = (BranchConfig) message;
            if(bc.getMsg_key() != null && bc.getMsg_key().equals("UPDATE_BRANCH_CONFIG")){
                BranchConfigDialog bm = this.dialogManager.getSaleFrame(true);
                // The registry is updated only when response id 1298 confirms the change.
                if(bc.getResponse_id() == 1298){                   
                    if(bc.isOriginalClient()){
                        MessageDialogs.showSuccess(null,"Branch Configuration Modify Successfully");
                    }
                    if (bm != null) {                     
                        bm.setFormEnabled(true);
                        bm.dispose();
                    }
                    BranchRegistry.getInstance().getConfigs().put(bc.getBranchId(),bc);
                }else{
                    if(bc.isOriginalClient()){
                        MessageDialogs.showError(null,"Branch Configuration Modify Failed");
                    }
                    if (bm != null) {                     
                        bm.setFormEnabled(true);                       
                    }
                }
            }
            return true;
        }
        // Every ClientTaxMasterMessage in this module counts as handled, even when its key is not
        // DELETE_BRANCH.
        if(message instanceof ClientTaxMasterMessage){
            handleDeleteBranch((ClientTaxMasterMessage)message);
            return true;
        }
        return false;
    }
    
    private void handleDeleteBranch(ClientTaxMasterMessage bm) {
        if (bm.getMsg_key() != null && bm.getMsg_key().equals("DELETE_BRANCH")) {
            // Response code 50 marks a successful delete. The message is relabelled FIN and
            // forwarded under code 5001 before the local cleanup.
            if (bm.getResponseCode() == 50) {
                bm.setModuleName("FIN");
                ClientDataCache.getInstance().forwardMessage(bm, 5001);
                if (bm.isOriginalClient()) {
                    MessageDialogs.showSuccess(null, "Branch has been deleted.");
                }
                // The branch's warehouse is found by branch id, and the first cache entry with the
                // same warehouse id is removed.
                WarehouseMessage wbm = (WarehouseMessage) BranchRegistry.getInstance().getWarehouses().get(bm.getBranchId());
                if (wbm != null) {
                    for (Iterator iterator = ClientDataCache.getInstance().getWarehouseList().iterator(); iterator.hasNext();) {
                        WarehouseMessage wbm1 = (WarehouseMessage) iterator.next();
                        if(wbm1.getWarehouseId() == wbm.getWarehouseId()){
                            iterator.remove();
                            break;
                        }
                    }
                }
                // The registry entry is removed under the message's id, boxed as a Long.
                BranchRegistry.getInstance().getWarehouses().remove(Long.valueOf(bm.getId()));
            } else {
                if (bm.isOriginalClient()) {
                    MessageDialogs.showError(null, "Branch Delete Failed " + (bm.getFailMessage() != null ? bm.getFailMessage() : ""));
                }
            }

        }
    }

    @Override
    public Object invokeByName(String string, int i) {
        return null;
    }

    @Override
    public Object invokeById(Long l, int i) {
        return null;
    }

    @Override
    public ReportTableModel createReport(String name, AsuiReportPanelTopComponent style) {
        // Only the name "Branches List" produces a report; any other name gives null. The top
        // component's name and tooltip are set before the table model binds to it.
        if (name.equals("Branches List")) {
            style.getTopComponent().setName("Branchs List Report");
            style.getTopComponent().setToolTipText("This is Branches List Report");
            return new BranchListReportTable(this, style);
        }
        return null;
    }
    
    public LedgerAccount getBranchById(long id) {
        // Used by the report for agent names and comments.
        return ClientDataCache.getInstance().getAccountMap().get(id);
    }
    
    public Grade getBranchConfigById(Long bm) {
        return ClientDataCache.getInstance().getGradesById().get(bm);
    }

    /**
     * Sends a message to the server, using the BRANCH module when none is set.
     *
     * @param bm
     */
    public void sendMessage(Message bm) {
        if (bm.getModuleName() == null) {
            bm.setModuleName("BRANCH");
        }
        ClientDataCache.getInstance().submitRequest(bm);
    }
}
