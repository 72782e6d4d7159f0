package com.as.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.Passbook;

/**
 * The passbook window of the mobile passbook access (GET_PASSBOOK shows the server's passbook in
 * it; a successful SET_MOBILE_PASSBOOK closes it on the client that sent it). Its form is not in
 * the program: it holds the passbook it shows.
 */
public final class PassbookDialog extends JDialog {

    private static PassbookDialog instance;

    private final AppContext context;
    private Passbook passbook;

    public static PassbookDialog getInstance(AppContext context) {
        if (instance == null) {
            instance = new PassbookDialog(context);
        }
        return instance;
    }

    private PassbookDialog(AppContext context) {
        super(ClientDataCache.getInstance().getFrame(), "Passbook", false);
        this.context = context;
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                instance = null;
            }
        });
    }

    /** Shows the passbook the server sent. */
    public final void showPassbook(Passbook passbook) {
        this.passbook = passbook;
        setTitle("Passbook " + passbook.getId());
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }

    public final Passbook getPassbook() {
        return passbook;
    }
}
