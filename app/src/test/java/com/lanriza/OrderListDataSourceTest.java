/*
 * Calls OrderListDataSource.next() over two OrderLine rows, a dated one followed by an empty one.
 * The first call must return true and the second false, so the undated row ends the iteration.
 */
package com.lanriza;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.as.common.OrderLine;

import java.util.Vector;

import org.junit.Test;

/**
 * The order list print's rows (OrderListDataSource): rows without an order date are left out of
 * the list.
 */
public class OrderListDataSourceTest {

    @Test
    public void lastRowWithoutOrderDateEndsTheList() throws Exception {
        OrderLine dated = new OrderLine();
        set(dated, "orderDate", java.sql.Date.valueOf("2024-05-10"));
        Vector<OrderLine> rows = new Vector<OrderLine>();
        rows.add(dated);
        // A freshly constructed OrderLine has no orderDate set.
        rows.add(new OrderLine());

        OrderListDataSource source = new OrderListDataSource(new OrderListPrinter(), rows);
        assertTrue("the dated order is listed", source.next());
        assertFalse("the undated last row is left out", source.next());
    }
}
