/*
 * Runs one print of a JasperPrint, started by ReportViewerPanel.startPrint either on a new thread
 * or on the caller's. With a printer name it refreshes the printer lookup, finds the matching
 * print service and exports the report to it with that service's attributes; if that fails it
 * tells the user and prints on the default printer instead. With no name it prints on the default
 * printer at once. The default-printer paths store their result in the panel's printed field, and
 * any other failure is reported in a dialog over the viewer's report panel.
 */
package com.as.report;

import com.as.interfaces.PrinterLookup;

import java.awt.print.PrinterJob;

import javax.print.PrintService;
import javax.swing.JOptionPane;

import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;
import net.sf.jasperreports.engine.export.JRPrintServiceExporter;
import net.sf.jasperreports.engine.export.JRPrintServiceExporterParameter;

final class PrintJobTask implements Runnable {

    private ReportViewerPanel panel;
    private String printerName;
    private JasperPrint print;
    private boolean showDialog;
    private PrintService printService;

    PrintJobTask(ReportViewerPanel panel, String printerName, JasperPrint print, boolean showDialog) {
        this.panel = panel;
        this.printerName = printerName;
        this.print = print;
        this.showDialog = showDialog;
        printService = null;
    }

    @Override
    public final void run() {
        try {
            System.out.println("In viewer Print");

            PrinterJob job = PrinterJob.getPrinterJob();
            if (printerName != null) {
                try {
                    PrinterLookup.refresh();
                    printService = PrinterLookup.findPrintService(printerName);
                    if (printService != null) {
                                                    job.setPrintService(printService);
                    }
                    JRPrintServiceExporter exporter = new JRPrintServiceExporter();
                    exporter.setParameter(JRExporterParameter.JASPER_PRINT, print);
                    exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE, printService);
                    // A name with no matching service leaves printService null, so this call
                    // throws and the catch below prints on the default printer.
                    exporter.setParameter(JRPrintServiceExporterParameter.PRINT_SERVICE_ATTRIBUTE_SET, printService.getAttributes());
                    // When true the print dialog is shown first, letting the user change the
                    // printer or its settings.
                    exporter.setParameter(JRPrintServiceExporterParameter.DISPLAY_PRINT_DIALOG, showDialog);
                    exporter.exportReport();
                } catch (Exception ex) {
                    // printer not found, so printing on default printer
                    JOptionPane.showMessageDialog(panel.viewer.reportPanel,
                            "{ "+printerName+" }  Printer Not Found. \n So printing on default printer. "
                            , "Information", JOptionPane.INFORMATION_MESSAGE);
                    panel.printed = JasperPrintManager.printReport(print, showDialog);
                }
            } else { // printerName is null, so printing on default printer
                panel.printed = JasperPrintManager.printReport(print, showDialog);
            }
        } catch (Exception e1) {
            System.out.println("In viewer Print Exception");
            e1.printStackTrace();

            JOptionPane.showMessageDialog(panel.viewer.reportPanel, "error.printing", "Information", JOptionPane.INFORMATION_MESSAGE);

        }
    }
}
