/*
 * Checks that InspectionDataSource turns a vector of PartRecord objects into report rows. The
 * part's private fields are written by reflection, and the source is then stepped with next(). The
 * partname, cs and ms fields are read through JRDesignField objects that carry only a name.
 */
package com.as.dismantleprint;

import com.as.common.messages.PartRecord;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Vector;
import net.sf.jasperreports.engine.design.JRDesignField;
import static org.junit.Assert.*;
import org.junit.Test;

/** The inspection sheet rows: part name and amounts rounded to the part currency's decimal places. */
public class InspectionDataSourceTest {

    /**
     * Writes a private field directly, so the part needs no setters; getDeclaredField finds only
     * fields declared on the object's own class, not inherited ones.
     */
    private static void set(Object o, String name, Object value) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }

    /**
     * getFieldValue is given fields looked up by name, so a bare JRDesignField with only its name
     * set is enough.
     */
    private static JRDesignField field(String name) {
        JRDesignField f = new JRDesignField();
        f.setName(name);
        return f;
    }

    @Test
    public void rowsGiveNameAndRoundedAmounts() throws Exception {
        PartRecord part = new PartRecord();
        set(part, "name", "Door panel");
        set(part, "csAmount", new BigDecimal("12.34567"));
        Vector parts = new Vector();
        parts.add(part);

        InspectionDataSource ds = new InspectionDataSource(new InspectionSheetPrinter(), parts);
        assertTrue(ds.next());
        assertEquals("Door panel", ds.getFieldValue(field("partname")));
        // unknown currency: 3 decimal places
        assertEquals(new BigDecimal("12.346"), ds.getFieldValue(field("cs")));
        // The part's ms amount is never set, yet the row yields BigDecimal.ZERO for it rather than
        // null.
        assertEquals(BigDecimal.ZERO, ds.getFieldValue(field("ms")));
        // One part gives exactly one row, so a second next() reports the end.
        assertFalse(ds.next());
    }
}
