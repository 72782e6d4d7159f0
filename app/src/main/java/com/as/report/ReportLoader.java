/*
 * Loads compiled JasperReport objects by Java deserialization and enlarges their fonts before
 * returning them. readReport() adds the application-wide font offset to text fields in the detail
 * section, group headers and footers, column header and footer, and summary band. For crosstabs in
 * the summary, it also adds the per-call offset to each cell's text fields and static texts.
 * loadReportScaled() instead adds the settings' detail font increase to detail-band text fields
 * only. Each load deserializes a fresh report, so offsets never pile up across loads.
 */
package com.as.report;

import java.io.InputStream;
import java.io.ObjectInputStream;

import net.sf.jasperreports.crosstabs.JRCellContents;
import net.sf.jasperreports.crosstabs.JRCrosstabCell;
import net.sf.jasperreports.crosstabs.JRCrosstabColumnGroup;
import net.sf.jasperreports.crosstabs.JRCrosstabRowGroup;
import net.sf.jasperreports.crosstabs.base.JRBaseCrosstab;
import net.sf.jasperreports.engine.JRBand;
import net.sf.jasperreports.engine.JRElement;
import net.sf.jasperreports.engine.JRGroup;
import net.sf.jasperreports.engine.JRSection;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.base.JRBaseStaticText;
import net.sf.jasperreports.engine.base.JRBaseTextField;

import com.as.common.messages.ReportSettings;
import com.as.common.utils.AppSettings;

public class ReportLoader {

    /**
     * Last report read, which every load method returns. After a failed read it still holds the
     * previous report, or null if none has been loaded yet.
     */
    private JasperReport report;
    /**
     * Extra size added only to crosstab cell elements in adjustCellFonts(). It persists between
     * calls, so loadReport() reuses the offset from the last loadReportWithOffset().
     */
    private int fontOffset = 0;

    public final JasperReport loadReport(String name) {
        return loadReportWithOffset(name, fontOffset);
    }

    public final JasperReport loadReportWithOffset(String name, int offset) {
        try {
            fontOffset = offset;
            // A missing resource yields a null stream. The read then fails inside readReport(),
            // which prints the error and returns the previous report.
            InputStream is = getClass().getResourceAsStream(name);
            readReport(is);
        } catch (Exception ex) {
            (ex).printStackTrace();
        }
        return report;
    }

    public final JasperReport loadReportFromResource(ReportSettings pref, String name) {
        try {
            InputStream is;
            // Unlike loadReportWithOffset(), a missing resource is skipped silently and the
            // previous report is returned.
            if ((is = getClass().getResourceAsStream(name)) != null) {
                loadReportScaled(pref, is);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return report;
    }

    public final JasperReport loadReportScaled(ReportSettings pref, InputStream istream) {
        try {
            try (ObjectInputStream is = new ObjectInputStream(istream)) {
                report = (JasperReport) is.readObject();
            }

            // Zero or negative increases leave the fonts untouched.
            if (pref.getDetailFontIncrease() > 0) {
                for (JRBand band : report.getDetailSection().getBands()) {
                    int co = 0;
                    while (band.getChildren().size() > co) {
                        try {
                            // Children that are not text fields throw ClassCastException, which is
                            // swallowed so the loop moves on to the next child.
                            JRBaseTextField txtField = (JRBaseTextField) band.getChildren().get(co);
                            txtField.setFontSize(txtField.getFontsize() + pref.getDetailFontIncrease());
                        } catch (java.lang.ClassCastException cex) {
                        }
                        co++;
                    }
                }
            }
        } catch (Exception ex) {
            (ex).printStackTrace();
        }
        return report;
    }

    public final JasperReport readReport(InputStream istream) {
        try {
            try (ObjectInputStream is = new ObjectInputStream(istream)) {
                report = (JasperReport) is.readObject();
            }
            adjustSectionFonts(report.getDetailSection());
            if (report.getGroups() != null) {
                for (JRGroup gp : report.getGroups()) {
                    adjustSectionFonts(gp.getGroupHeaderSection());
                    adjustSectionFonts(gp.getGroupFooterSection());
                }
            }
            adjustBandFonts(report.getColumnHeader());
            adjustBandFonts(report.getColumnFooter());
            JRBand summary = report.getSummary();
            if (summary != null) {
                int co = 0;
                while (summary.getChildren().size() > co) {
                    try {
                        // Summary text fields get the global offset and are set to stretch with
                        // overflow, so the larger text can grow the field downward.
                        if (summary.getChildren().get(co) instanceof JRBaseTextField) {
                            JRBaseTextField txtfield = (JRBaseTextField) summary.getChildren().get(co);
                            txtfield.setFontSize(txtfield.getFontsize() + AppSettings.getFontSizeOffset());
                            txtfield.setStretchWithOverflow(true);
                        } else if (summary.getChildren().get(co) instanceof JRBaseCrosstab) {
                            JRBaseCrosstab crosstab = (JRBaseCrosstab) summary.getChildren().get(co);
                            adjustCellFonts(crosstab.getHeaderCell());
                            adjustCellFonts(crosstab.getWhenNoDataCell());
                            for (JRCrosstabColumnGroup cg : crosstab.getColumnGroups()) {
                                adjustCellFonts(cg.getHeader());
                                adjustCellFonts(cg.getTotalHeader());
                            }
                            for (JRCrosstabRowGroup rg : crosstab.getRowGroups()) {
                                adjustCellFonts(rg.getHeader());
                                adjustCellFonts(rg.getTotalHeader());
                            }
                            JRCrosstabCell[][] cells = crosstab.getCells();
                            // Null cell rows and null cells are skipped.
                            for (int u = 0; u < cells.length; u++) {
                                if (cells[u] != null) {
                                    for (int k = 0; k < cells[u].length; k++) {
                                        if (cells[u][k] != null) {
                                            adjustCellFonts(cells[u][k].getContents());
                                        }
                                    }
                                }
                            }
                        }
                    } catch (java.lang.ClassCastException cex) {
                    }
                    co++;
                }
            }
        } catch (Exception ex) {
            (ex).printStackTrace();
        }
        return report;
    }

    private static void adjustBandFonts(JRBand band) {
        // Null bands or child lists are skipped. An exception on one child is ignored, so the
        // remaining children are still adjusted.
        if (band != null && band.getChildren() != null) {
            int co = 0;
            while (band.getChildren().size() > co) {
                try {
                    if (band.getChildren().get(co) instanceof JRBaseTextField) {
                        JRBaseTextField txtField = (JRBaseTextField) band.getChildren().get(co);
                        txtField.setFontSize(txtField.getFontsize() + AppSettings.getFontSizeOffset());
                    }
                } catch (Exception ex) {
                }
                co++;
            }
        }
    }

    private void adjustSectionFonts(JRSection section) {
        if (section.getBands() != null) {
            for (JRBand band : section.getBands()) {
                adjustBandFonts(band);
            }

        }
    }

    private void adjustCellFonts(JRCellContents cc) {
        if (cc != null) {
            for (JRElement element : cc.getElements()) {
                if (element instanceof JRBaseTextField) {
                    JRBaseTextField tfield = (JRBaseTextField) element;
                    // Example: a 10-point field with a global offset of 2 and fontOffset 1 becomes
                    // 13 points, whereas a band text field outside a crosstab would become 12.
                    tfield.setFontSize(tfield.getFontsize() + AppSettings.getFontSizeOffset() + fontOffset);
                    tfield.setStretchWithOverflow(true);
                } else if (element instanceof JRBaseStaticText) {
                    JRBaseStaticText stext = (JRBaseStaticText) element;
                    stext.setFontSize(stext.getFontsize() + AppSettings.getFontSizeOffset() + fontOffset);
                }
            }
        }
    }
}
