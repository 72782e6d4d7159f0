/*
 * Resets TimeChangeDialog's static instance when its window closes, so getInstance then builds a
 * new dialog; the constructor argument is ignored.
 */
package com.as.crm;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class TimeChangeDialogWindowAdapter extends WindowAdapter {
   TimeChangeDialogWindowAdapter(TimeChangeDialog callTransferDialog) {
   }

   @Override
   public final void windowClosed(WindowEvent e) {
      TimeChangeDialog.instance = null;
   }
}
