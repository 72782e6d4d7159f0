package com.as.client.asui;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.FinancialYear;
import java.awt.FlowLayout;
import java.text.SimpleDateFormat;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Status strip of the main window: connection state (with the time since the last reconnect,
 * refreshed every reconnect interval), the working financial year and the DMS link state.
 */
public final class ReconnectionStatusPanel extends JPanel {

    private static ReconnectionStatusPanel instance;
    private final JLabel connectionLabel = new JLabel("Not connected");
    private final JLabel yearLabel = new JLabel();
    private final JLabel dmsLabel = new JLabel();
    private Timer timer;
    private long connectedAt;

    private ReconnectionStatusPanel() {
        super(new FlowLayout(FlowLayout.LEFT, 12, 0));
        add(connectionLabel);
        add(yearLabel);
        add(dmsLabel);
    }

    public static synchronized ReconnectionStatusPanel getInstance() {
        if (instance == null) {
            instance = new ReconnectionStatusPanel();
        }
        return instance;
    }

    /** The link to the server is up again. */
    public static void connectionEstablished() {
        final ReconnectionStatusPanel p = getInstance();
        p.connectedAt = System.currentTimeMillis();
        SwingUtilities.invokeLater(() -> p.connectionLabel.setText("Connected"));
    }

    /** Refreshes the connection text every given number of seconds (at least one). */
    public static void startTimer(int seconds) {
        final ReconnectionStatusPanel p = getInstance();
        if (p.timer != null) {
            p.timer.stop();
        }
        p.timer = new Timer(Math.max(1, seconds) * 1000, e -> {
            long minutes = (System.currentTimeMillis() - p.connectedAt) / 60000L;
            p.connectionLabel.setText("Connected " + minutes + " min");
        });
        p.timer.start();
    }

    /** Shows the working financial year of the central context. */
    public static void setFyDate() {
        FinancialYear year = ClientDataCache.getInstance().getFinancialYear();
        if (year != null && year.getStartDate() != null && year.getEndDate() != null) {
            SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
            final String text = "F.Y. " + f.format(year.getStartDate()) + " - " + f.format(year.getEndDate());
            SwingUtilities.invokeLater(() -> getInstance().yearLabel.setText(text));
        }
    }

    /** Marks the document management link as active. */
    public static void setDMSLabel() {
        SwingUtilities.invokeLater(() -> getInstance().dmsLabel.setText("DMS"));
    }
}
