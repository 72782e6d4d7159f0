package com.as.report;

import com.as.common.messages.ReportSettings;

import java.lang.reflect.Constructor;
import java.util.Locale;
import java.util.ResourceBundle;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.util.JRClassLoader;
import net.sf.jasperreports.view.JRSaveContributor;

/**
 * Viewer panel that keeps a link to its frame so print dialogs can be placed over it.
 */
final class ReportViewerPanel extends JasperViewerPanel {

    /**
     * Uses the standard viewer texts in the panel's locale, shared with every save contributor.
     */
    private ResourceBundle resourceBundle =
            ResourceBundle.getBundle("net/sf/jasperreports/view/viewer", getLocale());
    final ReportViewer viewer;

    public ReportViewerPanel(ReportViewer viewer, JasperPrint jp, ReportSettings barcodeSettings) {
        super(jp, barcodeSettings);
        this.viewer = viewer;
    }

    /**
     * The order here is the order of the save formats offered.
     */
    @Override
	protected final void loadSaveContributors() {

        String classNames[] = {
            "net.sf.jasperreports.view.save.JRPdfSaveContributor",
            "net.sf.jasperreports.view.save.JRRtfSaveContributor",
            "net.sf.jasperreports.view.save.JRHtmlSaveContributor",
            "net.sf.jasperreports.view.save.JRSingleSheetXlsSaveContributor",
            "net.sf.jasperreports.view.save.JRMultipleSheetsXlsSaveContributor",
            "net.sf.jasperreports.view.save.JRCsvSaveContributor"
        };
        for (int i = 0; i < classNames.length; i++) {
            try {
                @SuppressWarnings("rawtypes")
				Class clazz = JRClassLoader.loadClassForName(classNames[i]);
                Class parameters[] = {Locale.class, ResourceBundle.class};
                // Each contributor needs a public constructor taking a locale and a resource
                // bundle.
                Constructor constructor = clazz.getConstructor(parameters);
                JRSaveContributor saveContributor =
                        (JRSaveContributor) constructor.newInstance(getLocale(), resourceBundle);
                saveContributors.add(saveContributor);
            } catch (Exception e) {
                // Even if we cannot load the class, continue with the other
                // contributors...
            }
        }
    }

    /**
     * Prints the report, on the named printer when one is given.
     */
    public final void startPrint(JasperPrint print, boolean showDialog, String printerName) {
        /*
         * Launch the print job in a new thread
         */

        Thread thread = new Thread(new PrintJobTask(this, printerName, print, showDialog));
        // Printing runs off the event thread so the viewer stays responsive; errors are shown by
        // the task.
        if (javax.swing.SwingUtilities.isEventDispatchThread()) {
            thread.start();
        } else {
            // Already off it (the viewer's copies), so this copy ends before the next one starts.
            thread.run();
        }
    }
}
