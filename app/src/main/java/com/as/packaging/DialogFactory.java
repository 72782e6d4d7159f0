/*
 * Keeps at most one AlternateUnitDialog. getDialog builds it on the first call and returns the
 * same one afterwards, until DialogWindowListener clears it on close. The boolean argument is not
 * read.
 */
package com.as.packaging;

public final class DialogFactory {

    private PackagingModule context;
    AlternateUnitDialog dialog;

    public DialogFactory(PackagingModule context) {
        this.context = context;
    }

    public final AlternateUnitDialog getDialog(boolean extendClass) {
        if (dialog == null) {
            dialog = new AlternateUnitDialog(context);
            dialog.addWindowListener(new DialogWindowListener(this));                
        }

        return dialog;
    }
    
}
