package com.as.client.asui.common;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.as.report.PrintTestSupport;

import java.awt.EventQueue;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.junit.Test;

/** The input prompt (needs a display): cancelling it gives null, as its callers check, not the text "null". */
public class MessageDialogsTest {

    @Test(timeout = 30000)
    public void cancelledPromptGivesNull() throws Exception {
        String[] typed = {"unset"};
        EventQueue.invokeLater(() -> typed[0] = MessageDialogs.promptInput(new JFrame(), "Remarks", "Change Remarks"));

        JDialog shown = PrintTestSupport.shownMessageDialog();
        assertNotNull(shown);
        EventQueue.invokeAndWait(() -> PrintTestSupport.button(shown, "Cancel").doClick());
        EventQueue.invokeAndWait(() -> { });
        assertNull(typed[0]);
    }
}
