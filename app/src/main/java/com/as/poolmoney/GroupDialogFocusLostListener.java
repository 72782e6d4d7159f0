/*
 * Focus listener that reacts only to focus loss, passing the event to jHandleOnTextFocusLost on
 * its dialog; focus gain stays FocusAdapter's empty method.
 */
package com.as.poolmoney;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class GroupDialogFocusLostListener extends FocusAdapter
{

   private PoolMoneyMeetingDetailsDialog owner;

   GroupDialogFocusLostListener(PoolMoneyMeetingDetailsDialog obj)
   {
      owner = obj;
   }

   @Override
   public final void focusLost(FocusEvent objEvent)
   {
      owner.jHandleOnTextFocusLost(objEvent);
   }

}
