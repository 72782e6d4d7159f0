package com.as.finance.action;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import java.nio.file.Files;
import org.junit.Test;
import org.openide.util.actions.SystemAction;

import static org.junit.Assert.*;

/** A Books menu entry starts disabled (until StartupDialog) and opens its report window by the report's name. */
public class MenuActionsTest {

    @Test
    public void bookEntryOpensItsReport() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        CashBook cashBook = SystemAction.get(CashBook.class);
        assertFalse(cashBook.isEnabled());

        cashBook.performAction();
        AsuiReportPanelTopComponent report = (AsuiReportPanelTopComponent) ClientDataCache.getInstance().getComponent("CashBook");
        assertTrue(report.isOpened());
        assertEquals("CashBook", report.getReportType());
    }
}
