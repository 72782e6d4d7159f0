package com.as.client.asui.common;

import com.as.common.messages.crm.FaqDetail;
import com.as.common.messages.crm.FaqEntry;
import com.as.report.PrintTestSupport;
import java.awt.EventQueue;
import java.util.Vector;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * A collection request sends an OTP by SMS to the entry's number, and the OTP typed in must match
 * it. Runs under a display.
 */
public class ActionDialogControllerTest {

    @Test(timeout = 60000)
    public void eachCollectionRequestSendsItsOwnOtp() throws Exception {
        PrintTestSupport.userDir();
        PrintTestSupport.company("Acme Traders", null);
        FaqDetail detail = new FaqDetail();
        detail.setCode("9876543210");
        FaqEntry entry = new FaqEntry();
        PrintTestSupport.set(entry, "detail", detail);
        Vector items = new Vector();
        items.add(entry);
        final ActionDialogController[] controller = new ActionDialogController[1];
        EventQueue.invokeAndWait(() -> {
            controller[0] = ActionDialogController.getInstance();
            controller[0].setItems(items);
            controller[0].setupForAction("ALLOCATE_COLLECTION");
        });
        String first = (String) PrintTestSupport.get(controller[0], "otp");
        EventQueue.invokeAndWait(() -> controller[0].setupForAction("ALLOCATE_COLLECTION"));
        String second = (String) PrintTestSupport.get(controller[0], "otp");
        PrintTestSupport.disposeWindows();
        assertTrue(first.matches("\\d{6}") && second.matches("\\d{6}"));
        // the same number on the same day gets a new code each time
        assertNotEquals(first, second);
    }
}
