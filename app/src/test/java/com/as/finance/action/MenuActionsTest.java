/*
 * Checks that the CashBook action, obtained through SystemAction with no login, starts disabled
 * yet still shows a period dialog whose title begins with "Cash" and whose selection starts at
 * "All".
 */
package com.as.finance.action;

import com.as.report.PrintTestSupport;
import com.as.client.asui.commonUI.PeriodSelectionDialog;
import java.nio.file.Files;
import org.junit.Test;
import org.openide.util.actions.SystemAction;

import static org.junit.Assert.*;

/** A Books menu entry starts disabled (until StartupDialog) and asks its report's period (the cash book: ReportDialogController2 "Cbook"). */
public class MenuActionsTest {

    @Test
    public void bookEntryAsksItsPeriod() throws Exception {
        // A fresh temporary directory as netbeans.user keeps the platform's user settings separate
        // from any real ones.
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        CashBook cashBook = SystemAction.get(CashBook.class);
        assertFalse(cashBook.isEnabled());

        cashBook.performAction();
        PeriodSelectionDialog shown = PrintTestSupport.shownWindow(PeriodSelectionDialog.class);
        assertNotNull(shown);
        assertTrue(shown.getTitle().startsWith("Cash"));
        assertEquals("All", shown.getSelectionCombo().getSelectedText());
    }
}
