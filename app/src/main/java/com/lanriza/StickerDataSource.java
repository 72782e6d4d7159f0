/*
 * Supplies sticker rows to a JasperReports fill. next() walks the given vector, and getFieldValue
 * answers the "name" and "address" fields from the current stock item; other field names give
 * null.
 */
package com.lanriza;

import java.util.Iterator;
import java.util.Vector;

import com.as.common.messages.AccountLedger;
import com.as.common.messages.StockItem;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRField;

public final class StickerDataSource implements JRDataSource {
        private StockItem current = null;
        private Iterator iterator;
        public StickerDataSource(ItemStickerPrinter printer, Vector items) {
                iterator  = items.listIterator();
        }
        public final Object getFieldValue(JRField field) {

                if (field.getName().equals("name"))
                        return current.getName();
                if (field.getName().equals("address")) {
                        // Worked case: description "Pen", MRP 10 and code X1 give "Pen<br> MRP. 10
                        // ( _____X1 )"; with no description, the text starts at " MRP.".
                        String text = "";
                        if(current.getDescription()!=null)
                            text = current.getDescription()+"<br>";

                        text += " MRP. "+current.getMrp() ;
                        text += " ( _____"+current.getCode()+" )";
                        return text;
        }
                return null;
        }

        public final boolean next() {
                if (iterator.hasNext()) {
                        current = (StockItem) iterator.next();
                        return true;
                }
                return false;
        }
}
