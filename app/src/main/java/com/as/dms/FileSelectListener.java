/*
 * Walks the dialog's popup menu by index, once for each stored file name, and casts each component
 * to JCheckBoxMenuItem; the cast holds because FileMenuListener adds those items before its
 * button.
 */
package com.as.dms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

final class FileSelectListener implements ActionListener {
   private String[] items;
   private UserSecurityDialog dialog;

   FileSelectListener(UserSecurityDialog dialog, String[] items) {
      this.dialog = dialog;
      this.items = items;
   }

   @Override
   public final void actionPerformed(ActionEvent e) {
      for(int itemI = 0; itemI < this.items.length; ++itemI) {
         ((JCheckBoxMenuItem)this.dialog.popupMenu.getComponent(itemI)).getName();
      }

   }
}
