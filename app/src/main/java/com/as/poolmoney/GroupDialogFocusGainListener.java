package com.as.poolmoney;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus-gained events to the meeting details dialog.
 * Losing focus does nothing.
 */
final class GroupDialogFocusGainListener extends FocusAdapter
{

   /**
    * Only focusGained acts; the owner is kept to forward that one event.
    */
   private PoolMoneyMeetingDetailsDialog owner;

   /**
    * Constructs the listener for the given dialog.
    *
    * @param obj the dialog that owns this listener.
    */
   GroupDialogFocusGainListener(PoolMoneyMeetingDetailsDialog obj)
   {
      owner = obj;
   }

   @Override
   public final void focusGained(FocusEvent objEvent)
   {
      // The owner must define amountFocusGained; the event is passed through unchanged.
      owner.amountFocusGained(objEvent);
   }

   @Override
   public final void focusLost(FocusEvent objEvent)
   {
      // No action required when focus leaves the field.
   }
}
