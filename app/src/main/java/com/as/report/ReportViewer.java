/*
 * Shows a filled report in a frame sized to nine tenths of the screen and centered. Each
 * constructor builds a different Runnable task and hands it to show, which runs it at once on the
 * event dispatch thread and otherwise waits for it there. Closing is handled by a window listener
 * instead of the default action, and handleClose hides and disposes the frame.
 */
package com.as.report;

import com.as.common.messages.ReportSettings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JasperPrint;

import org.openide.util.ImageUtilities;

/**
 * Frame that shows a filled report in the viewer panel. The two flags show the toolbar and the
 * side panel.
 */
public class ReportViewer extends JFrame {

    ReportViewerPanel reportPanel;
    final JPanel contentPane = new JPanel(new BorderLayout());

    public ReportViewer(JasperPrint jp) {
        init();
        show(new ShowPrintViewerTask(this, jp));
    }

    public ReportViewer(boolean toolbarVisible, boolean sidePanelVisible, JasperPrint jp) {
        this(toolbarVisible, sidePanelVisible, jp, false, null);
    }

    public ReportViewer(boolean toolbarVisible, boolean sidePanelVisible, JasperPrint jp,
            boolean enableAnnexure, String title) {
        init();
        // The title is set before the task runs; this constructor also passes the title to the
        // task.
        if (title != null) {
            setTitle(title);
        }
        show(new ShowPrintViewerOptionsTask(this, jp, toolbarVisible, sidePanelVisible, enableAnnexure, title));
    }

    public ReportViewer(boolean toolbarVisible, boolean sidePanelVisible, JasperPrint jp, ReportSettings layout) {
        init();
        show(new ShowPrintViewerBarcodeTask(this, jp, layout, toolbarVisible, sidePanelVisible));
    }

    /** Opens the viewer at once; its print button shows the print dialog only when asked. */
    public ReportViewer(JasperPrint jp, boolean printDialog) {
        this(jp);
        // This needs the task run by this(jp) to have assigned reportPanel; if that task failed,
        // the field is null and this line throws.
        reportPanel.printDialog = printDialog;
        setVisible(true);
    }

    /** Opens the viewer at once under that title; its print button shows the print dialog only when asked. */
    public ReportViewer(JasperPrint jp, boolean printDialog, String title) {
        this(jp, printDialog);
        if (title != null) {
            setTitle(title);
        }
    }

    private void init() {
        setContentPane(contentPane);
        // The frame closes only through the listener added next.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new ViewerWindowCloseAdapter(this));
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Integer arithmetic: a 1920x1080 screen gives 1728x972.
        setSize(screen.width * 9 / 10, screen.height * 9 / 10);
        setLocationRelativeTo(null);
    }

    private static void show(Runnable task) {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else {
            try {
                // This blocks until the task finishes on the event thread. An interruption, or an
                // exception thrown by the task, is only printed and the constructor carries on.
                SwingUtilities.invokeAndWait(task);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    static Image getAppIcon() {
        return ImageUtilities.loadImage("org/netbeans/core/startup/frame.gif", true);
    }

    static void handleClose(ReportViewer viewer) {
        viewer.setVisible(false);
        viewer.dispose();
    }
}
