/*
 * Action listener that DmsPanel attaches to its name text field, which fires on Enter; it keeps a
 * reference to that dialog.
 */
package com.as.dms;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NameFieldListener implements ActionListener
  {     
      private DmsPanel dialog;
      
         public final void actionPerformed(ActionEvent evt)
        {
        }
         
          NameFieldListener(DmsPanel dialog1)
        {
            dialog = dialog1;            
        }
  }
