package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

import com.as.common.admin.BankStatementEntry;
import com.as.report.PrintTestSupport;

/**
 * Imported bank statement (needs a display): the Narration cell of a row opens its editor with the
 * row's text, an empty one both for a row read from a blank sheet cell and for a row whose
 * narration was cleared by an earlier edit.
 */
public class BankStatementNarrationEditTest {

    @Test
    public void narrationCellOpensForBlankAndClearedRows() throws Exception {
        PrintTestSupport.userDir();
        PrintTestSupport.company("Sharma Traders", null);
        ImportBankStatementDialog dialog = new ImportBankStatementDialog(null, false);
        dialog.statementRows.add(row("NEFT Sharma Stores"));
        dialog.statementRows.add(row(""));
        dialog.statementRows.add(row(null));
        dialog.statementTable.setRows(dialog.statementRows);
        JTable table = dialog.statementTable.getTable();

        assertTrue(table.editCellAt(0, 2));
        assertEquals("NEFT Sharma Stores", ((JTextField) table.getEditorComponent()).getText());
        table.getCellEditor().cancelCellEditing();
        assertTrue(table.editCellAt(1, 2));
        assertEquals("", ((JTextField) table.getEditorComponent()).getText());
        table.getCellEditor().cancelCellEditing();
        assertTrue(table.editCellAt(2, 2));
        assertEquals("", ((JTextField) table.getEditorComponent()).getText());
        dialog.dispose();
    }

    private static BankStatementEntry row(String narration) {
        BankStatementEntry entry = new BankStatementEntry();
        entry.setNarration(narration);
        entry.setAmount(new BigDecimal("1500"));
        entry.setType("R");
        return entry;
    }
}
