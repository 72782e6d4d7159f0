/*
 * Asks the user to confirm closing DmsPanel and disposes the dialog only when the confirmation
 * returns 0; DmsPanel binds it to Ctrl+W.
 */
package com.as.dms;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelShortcutListener3 implements ActionListener
  {
      private DmsPanel dialog;      
      
         public final void actionPerformed(ActionEvent evt)
        {
            DmsPanel dialog2 = dialog;
           
            int choice = MessageDialogs.showConfirm(dialog2,"Do You want to close this Form ","Cancel");
            // Any other answer leaves the form open with its entered values intact.
            if(choice!=0)
            {
                return ;
            }
            dialog2.dispose();
        }
         
          CancelShortcutListener3(DmsPanel dialog1)
        {
            dialog = dialog1;            
        }
  }
