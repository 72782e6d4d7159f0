/*
 * Drives the company details dialog on a real display, and skips each test when the environment is
 * headless. Both tests put an empty user on the shared cache and configure it with a branch
 * session before any dialog opens. The first opens the dialog through the menu action and reads
 * the fields back from the dialog the main handler holds. The second builds a fresh,
 * never-populated dialog and clicks through the weekly-off popup, checking the selected-offs
 * string after each round of clicks.
 */
package com.as.client.asui.common;

import com.as.client.asui.actions.CreateCompanyModification;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.PendingRequest;

import java.awt.GraphicsEnvironment;
import java.math.BigDecimal;

import org.junit.Assume;
import org.junit.Test;
import org.openide.util.actions.SystemAction;

import static org.junit.Assert.*;

/**
 * Admin > Company Details after a login: the form shows the session's company (populate).
 * Needs a display (Xvfb).
 */
public class CompanyDetailsFormTest {

    @Test
    public void formShowsTheSessionCompany() {
        // Assume marks the test as skipped, not failed, when no display is present.
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        ClientDataCache.getInstance().setUserInfo(new PendingRequest());
        // the branch session the login sends
        BranchInfo company = new BranchInfo();
        company.setCompanyName("Acme Traders");
        company.setAddress("12 Station Road");
        company.setCity("Pune");
        company.setProfitMargin(BigDecimal.ZERO);
        company.setMachineAccess("Y");
        company.setSettings(new CompanyInfo());
        ClientDataCache.getInstance().configure(company);

        SystemAction.get(CreateCompanyModification.class).performAction();
        // The dialog is taken from the main handler after the action has run, so the values
        // checked are the ones the action populated from the configured session.
        CompanyDetailsDialog dialog = ClientDataCache.getInstance().getMainHandler().getFolderPanel(false);
        assertEquals("Acme Traders", dialog.companyNameField.getText());
        assertEquals("12 Station Road", dialog.addressArea.getText());
        assertEquals("Pune", dialog.cityField.getText());
        dialog.dispose();
    }

    @Test
    public void weeklyOffsAreSetForANewCompany() {
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        ClientDataCache.getInstance().setUserInfo(new PendingRequest());
        BranchInfo session = new BranchInfo();
        session.setProfitMargin(BigDecimal.ZERO);
        session.setMachineAccess("Y");
        session.setSettings(new CompanyInfo());
        ClientDataCache.getInstance().configure(session);
        // the registration form: a new company, never populated
        CompanyDetailsDialog dialog = new CompanyDetailsDialog(ClientDataCache.getInstance());
        dialog.setVisible(true);
        // The button opens the popup; item 0 is then clicked and item 7 is clicked, after which
        // the offs string is expected to be 0.
        dialog.weeklyOffButton.doClick();
        ((javax.swing.JMenuItem) dialog.weeklyOffMenu.getComponent(0)).doClick();
        ((javax.swing.JMenuItem) dialog.weeklyOffMenu.getComponent(7)).doClick();
        assertEquals("0", dialog.selectedWeeklyOffs);
        // none ticked, then the popup opened again
        dialog.weeklyOffButton.doClick();
        ((javax.swing.JMenuItem) dialog.weeklyOffMenu.getComponent(0)).doClick();
        ((javax.swing.JMenuItem) dialog.weeklyOffMenu.getComponent(7)).doClick();
        // The same two clicks repeated on the reopened popup are expected to clear the selection
        // to an empty string.
        assertEquals("", dialog.selectedWeeklyOffs);
        dialog.weeklyOffButton.doClick();
        dialog.dispose();
    }
}
