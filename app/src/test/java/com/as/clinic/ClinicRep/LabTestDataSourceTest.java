/*
 * Builds a LabTestDataSource over one result row and reads its fields as JasperReports would,
 * after next() moves onto the row. The row carries only the test name, item id and result. Unit
 * and range come from the definition with the same name and id, which is added to PatientCache's
 * lab test list.
 */
package com.as.clinic.ClinicRep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.PatientCache;
import com.as.common.LabTestItem;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Vector;

import net.sf.jasperreports.engine.design.JRDesignField;

import org.junit.Test;

/** A lab result row prints the unit and range of its test as the clinic's lab test list defines them. */
public class LabTestDataSourceTest {

    @Test
    public void resultRowPrintsRangeOfItsTestDefinition() throws Exception {
        LabTestItem definition = new LabTestItem();
        definition.setTestName("Haemoglobin");
        definition.setItemId(5L);
        set(definition, "unit", "g/dL");
        set(definition, "minRange", new BigDecimal("12"));
        set(definition, "maxRange", new BigDecimal("16"));
        PatientCache.getInstance().getLabTests().add(definition);
        LabTestItem result = new LabTestItem();
        result.setTestName("Haemoglobin");
        result.setItemId(5L);
        result.setResult("13.5");
        Vector rows = new Vector();
        rows.add(result);

        LabTestDataSource source = new LabTestDataSource(new LabTestPrinter(), rows);
        // next() moves onto the only row; the field values below are read from it.
        assertTrue(source.next());
        assertEquals("g/dL", source.getFieldValue(field("unit")));
        // The range joins min and max with ' - ': 12 and 16 give '12 - 16'.
        assertEquals("12 - 16", source.getFieldValue(field("range")));
        assertEquals("13.5", source.getFieldValue(field("test_result")));
    }

    private static JRDesignField field(String name) {
        JRDesignField field = new JRDesignField();
        field.setName(name);
        return field;
    }

    /** A field the server fills. */
    private static void set(Object target, String name, Object value) throws Exception {
        // getDeclaredField finds only fields declared on the object's own class, and setAccessible
        // lets a private one be written.
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
