package com.as.poolmoney;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener that forwards the button action to
 * {@link PoolMoneyMeetingDetailsDialog#jDisposeTable(ActionEvent)}.
 */
final class GroupDialogActionListener implements ActionListener
{

   /**
    * Holds the dialog that receives the button's action.
    */
   private PoolMoneyMeetingDetailsDialog owner;

   /**
    * Constructs the listener for the given dialog.
    *
    * @param obj the dialog that owns the button.
    */
   GroupDialogActionListener(PoolMoneyMeetingDetailsDialog obj)
   {
      owner = obj;
   }

   /**
    * Delegates to {@link PoolMoneyMeetingDetailsDialog#jDisposeTable(ActionEvent)}.
    *
    * @param p the action event
    */
   @Override
   public final void actionPerformed(ActionEvent p)
   {
      // The event is passed unchanged to the owner's handler.
      owner.jDisposeTable(p);
   }
}
