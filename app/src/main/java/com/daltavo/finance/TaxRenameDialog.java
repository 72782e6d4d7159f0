package com.daltavo.finance;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;

import javax.swing.JDialog;

/**
 * The rename window of a tax (TaxDiscountTable "Rename": getInstance, the tax's current name, its id
 * and name type 38, then open("Tax_Rename")). Its form and the request it sends are not in the
 * program (the finance context's 703/704 replies answer a tax rename); it holds only what that
 * caller calls on it. One window at a time; closing it drops the instance.
 */
public class TaxRenameDialog extends JDialog {

    private static TaxRenameDialog instance;

    private String currentName;
    private long recordId;
    private int nameType;
    private String mode;

    public static TaxRenameDialog getInstance() {
        if (instance == null) {
            instance = new TaxRenameDialog();
        }
        return instance;
    }

    private TaxRenameDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Rename", true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                instance = null;
            }
        });
    }

    /** The name the record has now. */
    public final void setCurrentName(String currentName) {
        this.currentName = currentName;
    }

    /** The id of the record renamed. */
    public final void setRecordId(long recordId) {
        this.recordId = recordId;
    }

    /** The kind of name renamed (38 = tax). */
    public final void setNameType(int nameType) {
        this.nameType = nameType;
    }

    /** Shows the window, centred, in the given mode ("Tax_Rename"). */
    public final void open(String mode) {
        this.mode = mode;
        setTitle("Rename" + (currentName != null ? " : " + currentName : ""));
        pack();
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }
}
