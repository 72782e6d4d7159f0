/*
 * Action listener that DmsPanel attaches to its expiry-date check box; it is built with, and
 * keeps, a reference to that dialog.
 */
package com.as.dms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExpiryCheckListener implements ActionListener
  {      
      private DmsPanel dialog;
      
         public final void actionPerformed(ActionEvent evt)
        {
        }
         
          ExpiryCheckListener(DmsPanel dialog1)
        {
            dialog = dialog1;            
        }
  }
