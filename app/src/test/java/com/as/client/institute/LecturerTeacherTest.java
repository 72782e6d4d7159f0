/*
 * Puts group 7 named "Sundry Creditors" into the shared cache with two ledgers in it, one of type
 * "C" and one of type "L", then opens a LecturerDialog. Its teacher combo must accept the type "C"
 * ledger and reject the "L" one, though both sit in the same group.
 */
package com.as.client.institute;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AccountGroup;
import com.as.common.messages.LedgerAccount;

import java.lang.reflect.Field;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The lecturer master offers as teachers the creditors' ledgers (type C) of Sundry Creditors, not the other ledgers there. */
public class LecturerTeacherTest {

    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }

    /**
     * Sets id and ledgerId to the same value and ties every ledger to group 7, the creditors group
     * below.
     */
    private static LedgerAccount ledger(long id, String name, String ledgerType) {
        LedgerAccount ledger = new LedgerAccount();
        ledger.setId(id);
        ledger.setLedgerId(id);
        ledger.setName(name);
        ledger.setGroupId(7L);
        ledger.setLedgerType(ledgerType);
        return ledger;
    }

    @Test
    public void creditorsOfSundryCreditorsAreOfferedAsTeachers() throws Exception {
        AccountGroup creditors = new AccountGroup();
        creditors.setId(7L);
        set(creditors, "groupName", "Sundry Creditors");
        ClientDataCache.getInstance().getAccountGroups().add(creditors);
        ClientDataCache.getInstance().getLedgers().add(ledger(301L, "Asha Kulkarni", "C"));
        ClientDataCache.getInstance().getLedgers().add(ledger(105L, "Kumar Supplies", "L"));

        // The dialog is built only after the cache holds the group and both ledgers.
        LecturerDialog dialog = new LecturerDialog(InstituteHandler.getInstance());
        try {
            dialog.teacherCombo.setInputText("Asha Kulkarni");
            assertTrue(dialog.teacherCombo.isValidItem());
            dialog.teacherCombo.setInputText("Kumar Supplies");
            assertFalse(dialog.teacherCombo.isValidItem());
        } finally {
            dialog.dispose();
        }
    }
}
