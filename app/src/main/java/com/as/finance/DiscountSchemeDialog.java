package com.as.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;

/**
 * The discount scheme modification window (DialogFactory.getDiscountSchemeDialog). Its form is not
 * in the program; it holds what the finance context's DiscountSchemeModify reply (81 done) calls:
 * it is marked closed by the saved modification and disposed.
 */
public final class DiscountSchemeDialog extends JDialog {

    private final AppContext context;
    private boolean closed;

    public DiscountSchemeDialog(AppContext context) {
        super(ClientDataCache.getInstance().getFrame(), "Discount Scheme", false);
        this.context = context;
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                closed = true;
            }
        });
    }

    /** True once the scheme's modification was saved (or the window closed). */
    public final void setClosed(boolean closed) {
        this.closed = closed;
    }

    public final boolean isClosed() {
        return closed;
    }
}
