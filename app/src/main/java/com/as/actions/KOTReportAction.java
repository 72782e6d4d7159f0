/*
 * Menu action for the KOT report. For one login it sends a fixed report request straight to the
 * server; for every other login it queues a KotReportOpener on the Swing event thread. It starts
 * disabled, like the other actions here.
 */
package com.as.actions;

import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.BookMessage;
import com.as.interfaces.UiFiles.ADCallableSystemAction;
import com.as.interfaces.UiFiles.IconFactory;
import com.restaurant.RestaurantMessageHandler;

import java.util.Date;

import javax.swing.SwingUtilities;

public final class KOTReportAction extends ADCallableSystemAction {

    public KOTReportAction() {
    }

    public void performAction() {
        // Only the exact login name "O" takes the direct-request path. Every other name opens the
        // report dialog instead.
        if (RestaurantMessageHandler.getInstance().getLoginName().equals("O")) {
            BookMessage book = new BookMessage();
            // From and to dates are both today, so the request covers one day. The id range 0 to 0
            // and the summary (non-detailed) flag are fixed values.
            book.setFromDate(ClientUtils.asSqlDate(new Date()));
            book.setToDate(ClientUtils.asSqlDate(new Date()));
            book.setFromId(0L);
            book.setToId(0L);
            book.setDetailed(false);
            book.setModuleName("REST");
            book.setReportKey("REST_SERVICE_DATA");
            RestaurantMessageHandler.getInstance().sendBookRequest(book);
        } else {
            SwingUtilities.invokeLater(new KotReportOpener(this));
        }
    }

    public String getName() {
        return "KOTR";
    }

    protected String iconResource() {
        return IconFactory.getReportIconPath();
    }

    public String getToolTipText() {
        return "KOT Report";
    }

    @Override
    protected void initialize() {
        super.initialize();
        setEnabled(false);
    }

    public String getActionId() {
        return "com.as.actions.KOTReportAction";
    }
}
