package com.as.client.asui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;

import javax.swing.JTextField;

import org.junit.Test;

import com.as.common.messages.ListEntry;

/** The order/quantity clearing forms (004 ActionDialog, EntryDialog) pick a reason by name and send its id;
 * the credit form (004 CreditDialogPresenter) sends nothing while a field holds no number. */
public class ClearReasonLookupTest {

    @Test
    public void clearReasonNameAndIdFollowTheCachedReasons() {
        ListEntry reason = new ListEntry();
        reason.setId(41L);
        reason.setName("Short Supply");
        ClientDataCache.getInstance().getReasons().addElement(reason);
        try {
            AccountListProvider provider = AccountListProvider.getInstance();
            assertEquals(41L, provider.getClearReasonId("Short Supply"));
            assertEquals(0L, provider.getClearReasonId("Unknown"));
            assertEquals("Short Supply", provider.getClearReasonName(41L));
            assertEquals("All", provider.getClearReasons(true).get(0));
        } finally {
            ClientDataCache.getInstance().getReasons().removeElement(reason);
        }
    }

    @Test
    public void fieldWithoutANumberGivesNull() {
        assertNull(ValueFormatter.parseDecimal(new JTextField("2,5")));
        assertEquals(new BigDecimal("2.5"), ValueFormatter.parseDecimal(new JTextField(" 2.5 ")));
    }
}
