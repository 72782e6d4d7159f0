/*
 * Passes a fee element with id 3, named Library Fee, to InstituteHandler as a 749 reply, then
 * looks it up by name and by id and counts the cache's fee element list; no display is needed.
 */
package com.as.client.institute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.as.client.asui.common.InstituteCache;
import com.as.common.messages.FeeElementMessage;

import java.math.BigDecimal;

import org.junit.Test;

/** Institute > Masters > Fee Elements: a charge the server reports saved (749) is filed and listed among the charges. */
public class FeeElementSaveTest {

    @Test
    public void savedChargeIsFiledAndListed() throws Exception {
        InstituteHandler handler = InstituteHandler.getInstance();
        // Counted first because the singleton cache may already hold elements from other tests, so
        // the check is relative: one more than before.
        int before = InstituteCache.getInstance().getFeeElementList().size();
        FeeElementMessage charge = new FeeElementMessage();
        charge.setId(3);
        charge.setName("Library Fee");
        charge.setAmount(new BigDecimal("200"));
        charge.setModuleName("INS");
        charge.setResponse_id(749);

        handler.handleMessage(charge);

        // assertSame, not assertEquals: the handler must file this very object under both keys.
        assertSame(charge, handler.getFeeElementByName("Library Fee"));
        assertSame(charge, handler.getFeeElementById(3));
        assertEquals(before + 1, InstituteCache.getInstance().getFeeElementList().size());
    }
}
