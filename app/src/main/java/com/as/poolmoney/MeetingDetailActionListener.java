/*
 * Handles popup commands on the meeting detail report. Each command reads the first selected
 * PoolMeeting from the model's table and turns it into an action. Delete and Show Details build
 * messages sent through the model's poolStore. Send SMS looks up the meeting's group in the
 * store's groups-by-id map and opens the SMS dialog with that group's members and round. Every
 * command first checks that a row is selected; if none is, it shows a prompt and returns.
 */
package com.as.poolmoney;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.SmsDialog;
import com.as.common.messages.PoolGroup;
import com.as.common.messages.PoolMeeting;
import com.as.common.messages.PoolMoneyMessage;
import com.as.common.messages.PoolMoneyUpdateMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reads the model's table and poolStore fields directly, so both must be set on the model before
 * any action fires.
 */
final class MeetingDetailActionListener implements ActionListener
{
    private MeetingDetailReportModel model;

    MeetingDetailActionListener(final MeetingDetailReportModel model)
    {
        this.model = model;
    }

    @Override
    public final void actionPerformed(final ActionEvent ae)
    {
        // Commands are compared case-insensitively; a null command, or one matching none of the
        // three, does nothing.
        if (ae.getActionCommand() != null)
        {
            if (ae.getActionCommand().equalsIgnoreCase("Delete"))
            {
                if (this.model.table.getReportTable().getSelectedRow() < 0)
                {
                    MessageDialogs.showMessage(
                            this.model.table, "Please Select atleast one row");
                    return;
                }
                // Only the first selected row is used, even when several rows are selected.
                final PoolMeeting meeting = (PoolMeeting) this.model.table
                        .getReportTable().getSelectedRowObjects().elementAt(0);
                final PoolMoneyUpdateMessage pmnmsg = new PoolMoneyUpdateMessage();
                pmnmsg.setMeetingId(meeting.getId());
                // The deletion flag and the DELETE_MEETING key together mark this as a delete; the
                // meeting id is the only other data carried.
                pmnmsg.setDeletionRequest(true);
                pmnmsg.setMsg_key("DELETE_MEETING");
                this.model.poolStore.sendMessage(pmnmsg);
            }
            else if (ae.getActionCommand().equalsIgnoreCase("Show Details"))
            {
                if (this.model.table.getReportTable().getSelectedRow() < 0)
                {
                    MessageDialogs.showMessage(
                            this.model.table, "Please Select atleast one row");
                    return;
                }
                final PoolMeeting meeting = (PoolMeeting) this.model.table
                        .getReportTable().getSelectedRowObjects().elementAt(0);
                final PoolMoneyMessage msg = new PoolMoneyMessage();
                msg.setRequestType("GET_MEETING_MEMBER_DETAIL");
                msg.setId(meeting.getId());
                this.model.poolStore.sendMessage(msg);
            }
            else if (ae.getActionCommand().equalsIgnoreCase("Send SMS"))
            {
                if (this.model.table.getReportTable().getSelectedRow() < 0)
                {
                    MessageDialogs.showMessage(
                            this.model.table, "Please Select atleast one row");
                    return;
                }
                final PoolMeeting meeting = (PoolMeeting) this.model.table
                        .getReportTable().getSelectedRowObjects().elementAt(0);
                final PoolGroup group = (PoolGroup) this.model.poolStore
                        .getGroupsById().get(meeting.getGroupId());
                // Members are split on ';', so "a;b;c" gives three entries; the group's round is
                // cast to int before it is passed.
                SmsDialog.getInstance().open(meeting,
                        group.getMembers().split(";"), (int) group.getRound(), true);
            }
        }
    }
}
