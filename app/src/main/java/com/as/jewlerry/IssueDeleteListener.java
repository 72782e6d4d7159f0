/*
 * Handles the Delete Slip item of the issue report's popup menu. After the user confirms, it
 * gathers the batch id of each selected slip and sends them in one DELETE_ISSUE_SLIP request for
 * the JEWEL module.
 */
package com.as.jewlerry;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.IssueSlipItem;
import com.as.common.messages.RequestMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

final class IssueDeleteListener implements ActionListener
{
    private IssueReportTable owner;
    
    IssueDeleteListener(IssueReportTable o) { owner = o; }
    
    public final void actionPerformed(ActionEvent evt) {
        int reply   = MessageDialogs.showConfirm(owner.view,"Do you want to delete selected batch", "Delete");
        // Only a reply of 0 from the confirm dialog goes on; any other reply sends nothing.
        if(reply == 0)
        {
            Vector slps = null;
            slps        = owner.view.getTable().getSelectedItems();
            RequestMessage msg = new RequestMessage();
            msg.setModuleName("JEWEL");
            msg.setCommand("DELETE_ISSUE_SLIP");
            Vector vselections = new Vector();
            Iterator itr = slps.iterator();
        
            while(itr.hasNext())
            {
                IssueSlipItem slp =(IssueSlipItem)itr.next();
                // Each selected slip adds its own batch id, so two slips from one batch put the
                // same id in the list twice.
                vselections.add((Long)(slp.getBatchId()));
            }

            msg.setData(vselections);
            owner.context.sendMessage(msg);
        }    
    }
}
