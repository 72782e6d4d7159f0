/*
 * Handles the Clear item of the issue report's popup menu. It collects the slip id of each
 * selected row and sends them together in one SLIP_CLEAR request for the JEWEL module, or tells
 * the user to select a row first.
 */
package com.as.jewlerry;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.IssueSlipItem;
import com.as.common.messages.RequestMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

final class IssueClearListener implements ActionListener
{
    private IssueReportTable owner;
    
    IssueClearListener(IssueReportTable o) { owner = o; }
    
    public final void actionPerformed(ActionEvent evt) {
        Vector slps = new Vector();
        Vector ids = null;
        // A negative selected-row index takes the else branch, which only shows a message and
        // sends nothing.
        if(owner.view.getTable().getSelectedRow() >= 0)
        {
             slps = owner.view.getTable().getSelectedItems();
             ids = new Vector();
             for(int cnt=0;cnt< slps.size();cnt++)
             {
                 ids.add((Long)(((IssueSlipItem)slps.elementAt(cnt)).getSlipId()));
             }
             RequestMessage msg = null;
             // The request goes out only when at least one id was collected, so an empty selection
             // list sends nothing.
             if(ids.size() > 0)
             {    
                msg  = new RequestMessage();
                msg.setData(ids);
                msg.setCommand("SLIP_CLEAR");
                msg.setModuleName("JEWEL");
                owner.context.sendMessage(msg);
             }
        }
        else
        {    
            MessageDialogs.showMessage(owner.view,"Please select a row first");
        }    
    }
}
