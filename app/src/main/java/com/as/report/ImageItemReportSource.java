/*
 * Supplies ImageItem rows to the image print reports, reading the printer's mode on each field
 * request. In the default mode the name field shows the item name and remarks is empty; in
 * WITH_C_QTY the name field shows the old name and remarks join the item name with its carry
 * quantity, such as Ring C/Qty : 3.
 */
package com.as.report;

import com.as.common.ImageItem;
import com.as.common.utils.AppSettings;

import java.util.Iterator;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class ImageItemReportSource implements JRDataSource{
    private final Iterator rows;
    private ImageItem current;
    private ImagePrinter printer;

    public ImageItemReportSource(ImagePrinter printer, Vector rows) {
        this.printer = printer;
        this.rows = rows.listIterator();
    }

    @Override
    public final Object getFieldValue(JRField jrf) {
        switch (jrf.getName()) {
            case "i_name":
                switch (printer.mode) {
                    default:
                        return current.getItemName();
                    case "WITH_C_QTY":
                        return current.getOldName();
                }
            case "remarks":
                switch (printer.mode) {
                    default:
                        return "";
                    case "WITH_C_QTY":
                        return current.getItemName()+" C/Qty : "+current.getCarryQty();
                }
            case "img_path":
                // The path joins the configured image path and the old name with a backslash, so
                // D:\img and x.png give D:\img\x.png.
                return AppSettings.getInstance().getImagePath()+"\\"+current.getOldName();
        }
        return null;
    }

    @Override
    public final boolean next() {
        if (rows.hasNext()) {
            current = (ImageItem) rows.next();
            return true;
        }
        return false;
    }
}
