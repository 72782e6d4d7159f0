package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/** The head office report dialog's Branch Code field (HeadOfficeReportDialog: setItems(true, getBranchList(true)),
 * text "All"): its "All" row is a valid choice for FieldValidator; without the flag it is not one. */
public class LookupFieldAllRowTest {

    @Test
    public void allRowIsAChoiceWhereTheFieldListsIt() {
        LookupField field = new LookupField();
        field.setItems(true, new BranchLedgerTableModel(null, new Vector(), true, ClientDataCache.getInstance()));
        field.setText("All");
        assertEquals("All", field.getSelectedObject());
        assertTrue(FieldValidator.validateField(field, "Branch Code"));

        field.setItems(new BranchLedgerTableModel(null, new Vector(), false, ClientDataCache.getInstance()));
        assertNull(field.getSelectedObject());
    }
}
