/*
 * Feeds a JasperReports report from an iterator of TextEntry pages, exposing each page's text and
 * its index as a string.
 */
package com.as.report;

import java.util.Iterator;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

final class PageDataSource implements JRDataSource {

    private Iterator<TextEntry> pages = null;
    private TextEntry currentPage = null;

    public PageDataSource(Iterator it) {
        pages = it;
    }

    public final boolean next() {
        if (pages.hasNext()) {
            currentPage = pages.next();
            return true;
        }
        return false;
    }

    public final Object getFieldValue(JRField field) {
        if (field.getName().equals("text")) {
            return currentPage.getText();
        } else if (field.getName().equals("pageno")) {
            // The index becomes a String by concatenation; for example, 3 becomes "3".
            return ""+currentPage.getIndex();
        }
        // Unknown fields get an empty string rather than null.
        return "";
    }
}
