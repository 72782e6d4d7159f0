/*
 * Hosts the consumption chart panel in a scrolling NetBeans window that is kept as one instance.
 * findInstance prefers the component that the window system registered under
 * ConsumptionChartTopComponent and falls back to the local singleton, logging a warning. Opening
 * the window loads apartments and registers the panel for chart and apartment messages under the
 * key Consumption_Chart; closing removes those listeners and clears the readings. Server replies
 * reach the panel through handleResponse and handleMessage.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ConsumptionChart;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

final class ConsumptionChartWindow extends TopComponent {
    private static ConsumptionChartWindow instance;
    private ConsumptionChartPanel panel;

    private ConsumptionChartWindow() {
        this.panel = new ConsumptionChartPanel(SocietyMessageHandler.getInstance(), this);
        
        setLayout(new BorderLayout());
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setViewportView(panel);
        add(scrollPane, "Center");
		
        setName("Consumption Chart");
        setToolTipText("Consumption Chart");
    }

    public static synchronized ConsumptionChartWindow getInstance() {
        if (instance == null) {
            instance = new ConsumptionChartWindow();
        }
        return instance;
    }

    public static synchronized ConsumptionChartWindow findInstance() {
        // This ID must match preferredID, or the lookup never finds this window.
        TopComponent win = WindowManager.getDefault().findTopComponent("ConsumptionChartTopComponent");
        if (win == null) {
            ErrorManager.getDefault().log(
                    ErrorManager.WARNING,
                    "Cannot find ConsumptionChart component. It will not be located properly in the window system.");
            
            return getInstance();
        }
        // A different component under the same ID is passed over in favour of the singleton.
        if (win instanceof ConsumptionChartWindow) {
            return (ConsumptionChartWindow) win;
        }
        ErrorManager.getDefault().log(
                ErrorManager.WARNING,
                "There seem to be multiple components with the 'ConsumptionChartTopComponent' ID. That is a potential source of errors and unexpected behavior.");
        
        return getInstance();
    }

    public final int getPersistenceType() {
        // The window system never saves this component between sessions.
        return PERSISTENCE_NEVER;
    }

    public final void componentOpened() {
        this.panel.loadApartments();
        SocietyMessageHandler.getInstance().addConsumptionChartListener("Consumption_Chart", this.panel);
        SocietyMessageHandler.getInstance().addAppartmentListener("Consumption_Chart", this.panel);
    }

    public final void componentClosed() {
        SocietyMessageHandler.getInstance();
        ClientDataCache.getInstance().removeConsumptionChartListener("Consumption_Chart");
        SocietyMessageHandler.getInstance();
        ClientDataCache.getInstance().removeAppartmentListener("Consumption_Chart");
        this.panel.clearReadings();
    }

    /**
     * Serialization writes a resolver in place of the window, and reading it back returns the
     * singleton rather than a new window.
     */
    public final Object writeReplace() {
        return new ConsumptionChartWindowResolver();
    }

    protected final String preferredID() {
        return "ConsumptionChartTopComponent";
    }

    public final void handleResponse(ConsumptionChart response) {
        // Only replies flagged as for the original client open a dialog: id 530 shows success and
        // clears the readings, 531 shows failure, and any other id does nothing.
        if (response.isOriginalClient()) {
            if (response.getResponse_id() == 530) {
                SocietyMessageHandler.getInstance();
                MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Consumtion entered successfully");
                this.panel.clearReadings();
            } else if (response.getResponse_id() == 531) {
                SocietyMessageHandler.getInstance();
                MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Consumtion entered failed");
            }
        }
    }

    public final void handleMessage(ConsumptionChart response) {
        // The panel stores the new chart first and then reloads its readings.
        this.panel.setChart(response);
        this.panel.loadReadings();
    }
}
