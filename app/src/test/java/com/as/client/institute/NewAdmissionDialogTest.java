/*
 * Two tests drive a NewAdmissionDialog directly, giving it server replies on the event thread and
 * reading its fields afterwards. The first registers a ledger account by name, selects that name
 * in the account selector, then passes a cheque reply and checks that the numbers are stored under
 * the reply's issue id and offered in the cheque number field. The second passes a fee month reply
 * and checks which months the from and to selectors land on. Replies are filled by the private set
 * helper, which writes fields by reflection.
 */
package com.as.client.institute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ChequeMessage;
import com.as.common.messages.FeeMonthMessage;
import com.as.common.messages.LedgerAccount;
import com.as.interfaces.UiFiles.AutoCompleteField;

import java.awt.EventQueue;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/**
 * The admission dialog takes the cheque numbers the server sends for the chosen account's cheque
 * issue and offers them in the cheque number field (runs under a display).
 */
public class NewAdmissionDialogTest {

    @Test(timeout = 60000)
    public void chequeReplyOffersTheIssuesChequeNumbers() throws Exception {
        ClientDataCache.getInstance().configure(new BranchInfo());
        LedgerAccount bank = new LedgerAccount();
        bank.setId(50L);
        bank.setName("City Bank");
        // Registered under the same name the account selector shows below, so the selected text
        // can be matched to an account.
        ClientDataCache.getInstance().getLedgerAccountsByName().put("City Bank", bank);

        ChequeMessage reply = new ChequeMessage();
        set(reply, "refType", "CHQ_ISSUE_REC_ADMSN");
        set(reply, "issueId", 7L);
        set(reply, "chequeList", new Vector<Object>(Arrays.asList("100201", "100202")));

        final NewAdmissionDialog[] dialog = new NewAdmissionDialog[1];
        EventQueue.invokeAndWait(() -> {
            dialog[0] = new NewAdmissionDialog(InstituteHandler.getInstance());
            Vector<Object> accounts = new Vector<Object>();
            accounts.add("City Bank");
            dialog[0].accountSelector.setItems(accounts);
            // Selected before the reply is handled, so the reply meets a dialog with an account
            // already chosen.
            dialog[0].accountSelector.setSelectedText("City Bank");
            dialog[0].handleMessage(reply);
        });
        try {
            assertNotNull("the cheque numbers were not taken", dialog[0].chequeRecords);
            // chequeRecords is keyed by the reply's issue id, 7 here, and holds the numbers in the
            // order the reply lists them.
            assertEquals(Arrays.asList("100201", "100202"), dialog[0].chequeRecords.get(7L));
            // Two offered rows are expected, one for each cheque number, 100201 and 100202.
            Vector offered = ((AutoCompleteField) dialog[0].chequeNoField).getModel().getRows(false);
            assertEquals(2, offered.size());
        } finally {
            EventQueue.invokeAndWait(() -> dialog[0].dispose());
        }
    }

    @Test(timeout = 60000)
    public void monthlyPeriodFromDecemberEndsInDecember() throws Exception {
        ClientDataCache.getInstance().configure(new BranchInfo());
        set(ClientDataCache.getInstance(), "mode", "A"); // the signed-in administrator
        // the student's fee ledger runs from December (month index 11)
        FeeMonthMessage reply = new FeeMonthMessage();
        set(reply, "monthIndex", 11);

        final NewAdmissionDialog[] dialog = new NewAdmissionDialog[1];
        final Object[] period = new Object[2];
        EventQueue.invokeAndWait(() -> {
            dialog[0] = new NewAdmissionDialog(InstituteHandler.getInstance());
            dialog[0].setAction("New_Admission");
            dialog[0].handleMessage(reply);
            // Both selections are read inside the same event-thread task that handled the reply,
            // before the dialog can be disposed.
            period[0] = dialog[0].fromMonth.getSelectedItem();
            period[1] = dialog[0].toMonth.getSelectedItem();
        });
        try {
            // With monthIndex 11 both ends of the period are expected on Dec, so the monthly
            // period neither starts nor ends anywhere else.
            assertEquals("Dec", period[0]);
            assertEquals("Dec", period[1]);
        } finally {
            EventQueue.invokeAndWait(() -> dialog[0].dispose());
        }
    }

    /**
     * getDeclaredField looks only at the object's own class, so a field inherited from a
     * superclass raises NoSuchFieldException here.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
