/*
 * Lazily creates and caches one PersonalInfoView and one DocumentDialog, each paired with a close
 * listener that writes null into the matching package-private field, so a window is rebuilt only
 * after its windowClosed event fires.
 */
package com.as.FundMgnt;

import com.as.client.asui.commonUI.DocumentDialog;
import com.as.client.asui.commonUI.PersonalInfoView;
import com.as.interfaces.PopupDialogHandler;
import com.as.interfaces.PopupWindowHandler;

public final class FormWindowManager  {
    
    PersonalInfoView firstWindow = null;
    DocumentDialog secondWindow = null;
    public FormWindowManager(FundMessageHandler controlHandler){
        
    }  
    
    // Each window is created once and the cached reference is cleared when it closes.
    public final PersonalInfoView getFirstWindow(PopupWindowHandler callback) 
    {
        if(firstWindow == null) 
        {
            firstWindow = new PersonalInfoView(callback);
            firstWindow.addWindowListener(new FirstWindowClosedListener(this));
        }
        return firstWindow;
    }
    
    /**
     * The callback is used only when the dialog is built; a later call with a different callback
     * returns the existing dialog still wired to the first one.
     */
    public final DocumentDialog getSecondWindow(final PopupDialogHandler callback) 
    {
        if(secondWindow == null) 
        {
            secondWindow = new DocumentDialog(callback);            
            secondWindow.addWindowListener(new SecondWindowClosedListener(this));
        }
        return secondWindow;
    }
}
