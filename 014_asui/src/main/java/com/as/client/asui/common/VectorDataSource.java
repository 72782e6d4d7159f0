package com.as.client.asui.common;

import java.util.Vector;
import net.sf.jasperreports.engine.data.JRBeanCollectionDataSource;

/**
 * Report rows from a vector of row objects; each report field is read from the row's property of
 * the same name.
 */
public class VectorDataSource extends JRBeanCollectionDataSource {

    public VectorDataSource(Vector rows) {
        super(rows);
    }
}
