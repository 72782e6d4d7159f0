package com.as.poolmoney;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus-gained and focus-lost events of the account number
 * field to the meeting details dialog.
 */
final class GroupDialogFocusListenerA extends FocusAdapter
{

   /**
    * Holds the dialog so both focus events reach its account number handlers.
    */
   private PoolMoneyMeetingDetailsDialog owner;

   /**
    * Constructs the listener for the given dialog.
    *
    * @param obj the dialog that owns this listener.
    */
   GroupDialogFocusListenerA(PoolMoneyMeetingDetailsDialog obj)
   {
      owner = obj;
   }

   @Override
   public final void focusGained(FocusEvent objEvent)
   {
      // Gained and lost events go to separate owner methods, so either can change alone.
      owner.accountNoFocusGained(objEvent);
   }

   @Override
   public final void focusLost(FocusEvent objEvent)
   {
      owner.accountNoFocusLost(objEvent);
   }
}
