package com.as.finance.action;

import com.as.client.asui.commonUI.PeriodSelectionDialog;
import java.awt.Window;
import java.nio.file.Files;
import org.junit.Test;
import org.openide.util.actions.SystemAction;

import static org.junit.Assert.*;

/** A Books menu entry starts disabled (until StartupDialog) and asks its report's period (the cash book: ReportDialogController2 "Cbook"). */
public class MenuActionsTest {

    @Test
    public void bookEntryAsksItsPeriod() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        CashBook cashBook = SystemAction.get(CashBook.class);
        assertFalse(cashBook.isEnabled());

        cashBook.performAction();
        PeriodSelectionDialog shown = null;
        for (Window w : Window.getWindows()) {
            if (w instanceof PeriodSelectionDialog && w.isVisible()) {
                shown = (PeriodSelectionDialog) w;
            }
        }
        assertNotNull(shown);
        assertTrue(shown.getTitle().startsWith("Cash"));
        assertEquals("All", shown.getSelectionCombo().getSelectedText());
    }
}
