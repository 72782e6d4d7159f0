/*
 * Attached to the action events of the UserSecurityDialog submit button, and it holds the dialog
 * that created it.
 */
package com.as.dms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitActionListener implements ActionListener {
   private UserSecurityDialog dialog;

   SubmitActionListener(UserSecurityDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {}
}
