/*
 * Handles the Add button of DmsPanel. It first checks that the name and folder name fields are
 * filled in, then refuses a name the dialog's DmsManager already holds. Otherwise it builds a
 * TypeMessage from the form's text fields and check boxes and passes it to DmsManager.addType. It
 * reads the dialog's package-private fields directly, so DmsPanel.initComponents must have created
 * them before any click arrives.
 */
package com.as.dms;

import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.TypeMessage;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.Vector;

final class AddButtonListener implements ActionListener
  {
        AddButtonListener(DmsPanel dialog1) {
            dialog = dialog1;
        }
      
      private DmsPanel dialog;
      
         public final void actionPerformed(ActionEvent evt)
        {
            
        DmsPanel dialog2 = dialog;
         // isEmpty only tests for zero length, so a name made only of spaces passes this check.
         if(dialog2.nameField.getText().isEmpty())
            {
                MessageDialogs.showMessage(dialog2,"please select a name first.");
                return;
            }
            if(dialog2.folderNameField.getText().isEmpty())
            {
                MessageDialogs.showMessage(dialog2,"please select a folder name.");
                return;
            }
            TypeMessage typeMessage = new TypeMessage();
            String s = dialog2.nameField.getText();
            Vector vector = dialog2.documentManager.getTypes();
            boolean flag = false;
            String s1 = "Dulipcate Name Not Allowed. \n";
            // reject a name that already exists
            for(Iterator iterator = vector.iterator(); iterator.hasNext();)
            {
                TypeMessage typeMessage1 = (TypeMessage)iterator.next();
                // This is an exact, case-sensitive match: with an existing "Invoice", a new
                // "invoice" is not treated as a duplicate.
                if(!typeMessage1.getName().equals(s))
                    continue;
                // The shown text is the fixed prefix followed by the matching type's fail message,
                // or by nothing when that message is null.
                MessageDialogs.showMessage(dialog2, (new StringBuilder()).append(s1).append(typeMessage1.getFailMessage() == null ? "" : typeMessage1.getFailMessage()).toString());
                flag = true;
                break;
            }

            if(!flag)
            {
                typeMessage.setName(dialog2.nameField.getText());
                typeMessage.setFolderName(dialog2.folderNameField.getText());
                typeMessage.setRemarks(dialog2.remarksField.getText() == null ? "" : dialog2.remarksField.getText());
                typeMessage.setExpiryDate(dialog2.expiryDateCheck.isSelected());
                typeMessage.setProductWise(dialog2.productWiseCheck.isSelected());
                typeMessage.setPeriodApplicable(dialog2.periodApplicableCheck.isSelected());
                typeMessage.setMessageType("DOCUMENT_TYPE_INFO");
                dialog2.documentManager.addType(typeMessage);
            }            
        
        }
         
        
  }
