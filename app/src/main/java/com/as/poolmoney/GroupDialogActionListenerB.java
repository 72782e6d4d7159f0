/*
 * Action listener that hands each action event, unchanged, to jAddPenaltyContribution on the
 * meeting details dialog given to its constructor.
 */
package com.as.poolmoney;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GroupDialogActionListenerB implements ActionListener
{

   private PoolMoneyMeetingDetailsDialog owner;

   GroupDialogActionListenerB(PoolMoneyMeetingDetailsDialog obj)
   {
      owner = obj;
   }

   @Override
   public final void actionPerformed(ActionEvent p)
   {
      owner.jAddPenaltyContribution(p);
   }

}
