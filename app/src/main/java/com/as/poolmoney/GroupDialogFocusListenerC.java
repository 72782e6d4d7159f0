package com.as.poolmoney;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus-gained and focus-lost events of the date field to the
 * meeting details dialog; losing focus triggers
 * {@link PoolMoneyMeetingDetailsDialog#jHandleOnDateChange(FocusEvent)}.
 */
final class GroupDialogFocusListenerC extends FocusAdapter
{

   /**
    * Holds the dialog so the date field's focus events reach it.
    */
   private PoolMoneyMeetingDetailsDialog owner;

   /**
    * Constructs the listener for the given dialog.
    *
    * @param obj the dialog that owns this listener.
    */
   GroupDialogFocusListenerC(PoolMoneyMeetingDetailsDialog obj)
   {
      owner = obj;
   }

   @Override
   public final void focusGained(FocusEvent objEvent)
   {
      owner.dateFocusGained(objEvent);
   }

   @Override
   public final void focusLost(FocusEvent objEvent)
   {
      // Leaving the date field is what triggers the date-change handling, not every keystroke.
      owner.jHandleOnDateChange(objEvent);
   }
}
