package com.as.finance;

import static com.as.report.PrintTestSupport.set;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.TaxPolicyLedger;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The tax policies the login asks for (ServerRequests: EntriesMessage FIN GET_ALL_TAX_POLICY, mode 1) come back
 * as an AttribRelRequest of that command and mode, which ResponseDispatcher:729 only keeps; another mode opens the
 * Discount Policy Report (needs a display).
 */
public class LoginTaxPoliciesReplyTest {

    @Test(timeout = 60000)
    public void theLoginsTaxPoliciesAreKeptWithoutOpeningTheReport() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        TaxPolicyLedger policy = new TaxPolicyLedger();
        set(policy, "id", 7L);
        set(policy, "code", "TP7");
        AttribRelRequest reply = new AttribRelRequest();
        reply.setModuleName("FIN");
        reply.setCommand("GET_ALL_TAX_POLICY");
        reply.setMode(1);
        reply.setData(new Vector(Arrays.asList(policy)));

        SwingUtilities.invokeAndWait(() -> cache.getWindow(5001).handleMessage(reply));

        assertNotNull(AppCache2.getInstance().getTaxPolicies().get(7L));
        assertNull(cache.getComponent("Discount Policy Report"));
    }
}
