/*
 * Drives the Sale / Purchase settings panel on the event thread. login() starts a finance session
 * and seeds four settings. open() builds the panel inside invokeAndWait. wire() supplies a stream
 * that sent() decodes a CompanyInfo from. In each test a private field is edited through
 * reflection and saveSettings runs in the same event-thread task. The test then checks what was
 * sent or what the cache now holds.
 */
package com.as.client.asui.common;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.common.messages.CompanyInfo;
import com.as.finance.FinanceLogin;

import java.awt.event.ActionEvent;
import java.io.ByteArrayOutputStream;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultEditorKit;

import org.junit.Test;

/**
 * Admin > Master Settings, Sale / Purchase Settings tab (needs a display): Submit sends the
 * changed settings, and the tab opens again on what was saved.
 */
public class MasterSettingsPanelTest {

    /**
     * A lambda cannot assign a local variable, so the panel comes out through a one-element array.
     * invokeAndWait returns only after construction, so panel[0] is set by then.
     */
    private static MasterSettingsPanel[] open(ClientDataCache cache) throws Exception {
        MasterSettingsPanel[] panel = new MasterSettingsPanel[1];
        SwingUtilities.invokeAndWait(() -> panel[0] = new MasterSettingsPanel(cache, null));
        return panel;
    }

    /**
     * The seeded values 5, 4, 1 and 2 are set on the CompanyInfo the cache returns before any
     * panel is built from it.
     */
    private static ClientDataCache login() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        CompanyInfo settings = cache.getCompanyInfo().getSettings();
        settings.setLastInvoices(5);
        settings.setTouchButton(4);
        settings.setCheckOutOption(1);
        settings.setOptionalItemAdjustment(2);
        return cache;
    }

    @Test(timeout = 60000)
    public void aFractionalTouchButtonIsSavedAsItsWholeNumber() throws Exception {
        ClientDataCache cache = login();
        MasterSettingsPanel[] panel = open(cache);
        ByteArrayOutputStream out = wire();
        SwingUtilities.invokeAndWait(() -> {
            // get throws checked exceptions that a Runnable cannot declare. Wrapping them in
            // AssertionError lets invokeAndWait rethrow them as InvocationTargetException, which
            // fails the test.
            try {
                ((JTextField) get(panel[0], "touchButtonField")).setText("2.5");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // The edit and the save run in one event-thread task, so no other event runs between
            // them.
            panel[0].saveSettings();
        });
        CompanyInfo saved = sent(out, CompanyInfo.class);
        assertNotNull("the settings are sent", saved);
        // The typed "2.5" is expected to arrive as 2, its whole part.
        assertEquals(2, saved.getTouchButton());
    }

    @Test(timeout = 60000)
    public void typedInvoicePrintTextDoesNotStopTheTabOpening() throws Exception {
        ClientDataCache cache = login();
        MasterSettingsPanel[] panel = open(cache);
        wire();
        SwingUtilities.invokeAndWait(() -> {
            try {
                LookupField invoicePrint = (LookupField) get(panel[0], "invoicePrintOption");
                // selectAll followed by the key-typed action replaces the field's text with "My
                // Layout", the way typing would, rather than choosing a row.
                invoicePrint.selectAll();
                new DefaultEditorKit.DefaultKeyTypedAction().actionPerformed( // as typing does
                        new ActionEvent(invoicePrint, ActionEvent.ACTION_PERFORMED, "My Layout"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            panel[0].saveSettings();
        });
        // After saving the typed text, the cached invoice print option must still be 0, and the
        // tab must open again on those settings.
        assertEquals(0, cache.getCompanyInfo().getSettings().getInvoicePrintOption());
        assertNotNull(open(cache)[0]);
    }

    @Test(timeout = 60000)
    public void afterTaxPriceOptionIsSavedAsChosen() throws Exception {
        ClientDataCache cache = login();
        MasterSettingsPanel[] panel = open(cache);
        ByteArrayOutputStream out = wire();
        SwingUtilities.invokeAndWait(() -> {
            try {
                ((LookupField) get(panel[0], "priceOption")).setSelectedText("After Tax-1");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            panel[0].saveSettings();
        });
        CompanyInfo saved = sent(out, CompanyInfo.class);
        assertNotNull("the settings are sent", saved);
        assertEquals(1, saved.getPriceOption());
    }
}
