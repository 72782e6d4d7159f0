/*
 * Finds the group header text fields on every page of a filled report, keeps each distinct text
 * once with the 1-based page where it first appears, and fills the compiled annexure report from
 * those entries. The annexure's pages are then appended to the end of the same JasperPrint given
 * to the constructor, so the caller's print is changed in place. buildAnnexure does the scan and
 * hands its entries to fillAnnexure, which runs the fill and the append.
 */
package com.as.report;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.JFrame;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.fill.JRTemplatePrintText;

import org.openide.util.Exceptions;

/**
 * To build the Annexure
 */
public final class AnnexureBuilder {

    private JasperPrint print;

    public AnnexureBuilder(JasperPrint print) {
        this.print = print;
    }

    public final void buildAnnexure(JFrame parentFrame) {
        List pages = print.getPages();
        // Entries are kept in the order found, page by page and element by element; textsString
        // holds their texts for the duplicate check.
        ArrayList texts = new ArrayList();
        ArrayList textsString = new ArrayList();
        for (int page = 0; page < pages.size(); page++) {
            JRPrintPage pageObj = (JRPrintPage) pages.get(page);
            List pageChild = pageObj.getElements();
            for (int iCnt = 0; iCnt < pageChild.size(); iCnt++) {
               JRPrintElement pageChildElement = (JRPrintElement) pageChild.get(iCnt);
                if (pageChildElement instanceof JRTemplatePrintText) {
                    JRTemplatePrintText element = (JRTemplatePrintText) pageChildElement;
                    String key = element.getKey();
                    if (element.getOrigin().getGroupName() != null
                            && element.getOrigin().getBandTypeValue().getName() != null
                            && element.getOrigin().getBandTypeValue().getName().equalsIgnoreCase("groupHeader")
                            && element.getKey() != null && element.getKey().equalsIgnoreCase("textField")) {
                       TextEntry grpTxt = new TextEntry();
                        // Pages are counted from 1 here, so a header on the first page, index 0,
                        // is recorded as 1.
                        grpTxt.setIndex(page + 1);
                        String bandType = element.getOrigin().getBandTypeValue().getName();
                        String text = element.getFullText();
                        grpTxt.setText(text);
                        String groupTxt = element.getOrigin().getGroupName();
                        // A text seen before is dropped, so a group header repeated across pages
                        // keeps only its first page: Rings on pages 1 and 2 and Chains on page 3
                        // give (1, Rings) and (3, Chains). Null texts are skipped.
                        if (text != null && !textsString.contains(text)) {
                            textsString.add(text);
                            texts.add(grpTxt);
                        }
                    }
                }
            }
        }
        fillAnnexure(texts.iterator());
    }

    private void fillAnnexure(Iterator texts) {
        try {
            PageDataSource source = new PageDataSource(texts);
                        ReportLoader rloader = new ReportLoader();
                        JasperReport compiledFile = rloader.loadReport("/com/as/report/objects/AnnexureReport.jasper");
            Map parameters = new HashMap();
            // A JRException here is printed and leaves the original print without annexure pages.
            JasperPrint annexurePrint = JasperFillManager.fillReport(compiledFile, parameters, source);
            // append the annexure pages in order
            if (print != null && annexurePrint != null) {
                for (int i = 0; i < annexurePrint.getPages().size(); i++) {
                    JRPrintPage page = (JRPrintPage) annexurePrint.getPages().get(i);
                    print.addPage(page);
                }

            }


        } catch (JRException e) {

            Exceptions.printStackTrace(e);
        }
    }
}
