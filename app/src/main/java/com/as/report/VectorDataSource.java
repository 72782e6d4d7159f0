package com.as.report;

import java.util.Vector;

import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * Feeds a vector of row objects to a JasperReports fill; each report field is read from the row's
 * getter of the same name (field "quantityText" from getQuantityText()).
 */
public final class VectorDataSource extends JRBeanCollectionDataSource {

    public VectorDataSource(Vector rows) {
        super(rows);
    }
}
