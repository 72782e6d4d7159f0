package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.MasterSetting;
import com.as.report.PrintTestSupport;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Admin > Master Settings (needs a display): the master settings window opens on the company's settings, also on
 * fresh ones that hold no item display yet, and the answer to their save (MasterSetting 349) reaches the finance
 * context's handler, which confirms it.
 */
public class MasterSettingsSavedTest {

    @Test(timeout = 60000)
    public void theSettingsOpenAndTheSaveIsConfirmed() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        set(cache, "dirty", true); // the login's company data has come
        CompanyInfo settings = cache.getCompanyInfo().getSettings();
        settings.setItemDisplay(1);
        set(settings, "jobRateBase", 1);
        set(settings, "finalAccFormat", 1);
        SwingUtilities.invokeAndWait(() -> cache.getWindows().getMasterSettingWindow(true));

        MasterSetting saved = new MasterSetting();
        saved.setModuleName("FIN");
        saved.setModifyRequest(true);
        set(saved, "response_id", 349);
        set(saved, "originalClient", true);
        SwingUtilities.invokeLater(() -> cache.dispatchMessage(saved));
        JDialog shown = shownMessageDialog();
        assertNotNull(shown);
        assertEquals("Master Settings Modified", ((JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
        SwingUtilities.invokeAndWait(shown::dispose);
        PrintTestSupport.disposeWindows();
    }

    @Test(timeout = 60000)
    public void theWindowOpensOnFreshSettings() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        set(cache, "dirty", true);
        cache.getCompanyInfo().getSettings().setItemDisplay(0);
        SwingUtilities.invokeAndWait(() -> cache.getWindows().getMasterSettingWindow(true));
        assertNotNull(cache.getWindows().getMasterSettingWindow(false));
        PrintTestSupport.disposeWindows();
    }
}
