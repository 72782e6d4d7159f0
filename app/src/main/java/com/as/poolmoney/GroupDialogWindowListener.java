package com.as.poolmoney;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener of the meeting details dialog.
 */
final class GroupDialogWindowListener extends WindowAdapter
{

   /**
    * Constructs the listener for the given dialog.
    *
    * @param obj the dialog that owns this listener (not retained)
    */
   GroupDialogWindowListener(PoolMoneyMeetingDetailsDialog obj)
   {
   }

   /**
    * Clearing the shared instance makes the next getInstance build a new dialog, not reuse the
    * closed one.
    */
   @Override
   public final void windowClosed(WindowEvent e)
   {
      // Drop the dialog's shared instance once its window is closed.
      PoolMoneyMeetingDetailsDialog.setInstance(null);
   }
}
