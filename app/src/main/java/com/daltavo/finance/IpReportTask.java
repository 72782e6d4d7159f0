package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AttribRelRequest;

/**
 * Queued by ResponseDispatcher for the "IP" reply: shows the rows in the "Item In Production
 * Report" window (the open one, else a new one), as the production module shows its own "IP" reply.
 */
final class IpReportTask implements Runnable {

    private final ResponseDispatcher owner;
    private final AttribRelRequest response;

    IpReportTask(ResponseDispatcher owner, AttribRelRequest response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        AsuiReportPanelTopComponent component = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("Item In Production Report");
        if (component == null) {
            component = new AsuiReportPanelTopComponent();
            component.setReportType("Item In Production Report");
        }
        component.open();
        component.setResponse(response);
        component.requestActive();
        component.setVisible(true);
    }
}
