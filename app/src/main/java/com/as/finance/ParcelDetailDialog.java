package com.as.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

import com.as.client.asui.common.ClientDataCache;

/**
 * The parcel detail window of a challan (the challan option "Enter Parcel Detail"). Its form is
 * not in the program; it holds what the finance context's UPDATE_PARCEL_DETAIL reply calls on it:
 * the open instance (the static field, cleared once the window closes), refresh and dispose.
 */
public final class ParcelDetailDialog extends JDialog {

    public static ParcelDetailDialog instance = null;

    private final AppContext context;

    /** The open parcel detail window, made when none is open (as VoucherPrintingConfigDialog.getInstance). */
    public static ParcelDetailDialog getInstance(AppContext context) {
        if (instance == null) {
            instance = new ParcelDetailDialog(context);
        }
        return instance;
    }

    private ParcelDetailDialog(AppContext context) {
        super(ClientDataCache.getInstance().getFrame(), "Parcel Detail", false);
        this.context = context;
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                ParcelDetailDialog.instance = null;
            }
        });
    }

    /** Lays the window out again after the parcel details changed. */
    public final void refresh() {
        getContentPane().revalidate();
        repaint();
    }
}
