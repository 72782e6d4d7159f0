/*
 * Rebuilds and shows the UserSecurityDialog popup menu on each docListButton press. The menu is
 * emptied, refilled with one check item per file name followed by a trailing button, and then
 * shown at offset (5, 5) from docListButton. Any exception raised while doing this is caught and
 * dropped.
 */
package com.as.dms;

import javax.swing.JButton;

import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBoxMenuItem;

final class FileMenuListener implements ActionListener {
   private UserSecurityDialog dialog;

   FileMenuListener(UserSecurityDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      try {
         // Emptying the menu first stops items from earlier presses from piling up.
         this.dialog.popupMenu.removeAll();
         String[] fileNames;
         (fileNames = new String[3])[0] = "abc.txt";
         fileNames[1] = "Xyz.txt";
         fileNames[2] = "Pqr.txt";

         for(int i = 0; i < fileNames.length; ++i) {
            JCheckBoxMenuItem item;
            (item = new JCheckBoxMenuItem(fileNames[i])).addActionListener(new PopupShowListener(this.dialog));
            this.dialog.popupMenu.add(item);
         }

         JButton selectButton;
         (selectButton = new JButton("A")).setMargin(new Insets(2, 4, 2, 4));
         // The button is added after the loop, so the check items hold indices 0 to 2, which
         // FileSelectListener relies on.
         selectButton.addActionListener(new FileSelectListener(this.dialog, fileNames));
         this.dialog.popupMenu.add(selectButton);
         this.dialog.popupMenu.show(this.dialog.docListButton, 5, 5);
      } catch (Exception ex) {
      }
   }
}
