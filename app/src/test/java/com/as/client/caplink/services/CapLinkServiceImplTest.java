/*
 * Builds the CapLink module, takes its model and service from the registry by position, and sends
 * an invoice for authorisation twice. Without a session the service returns null; once the model
 * has an empty session, the refusal comes back as an unsuccessful AuthResult whose error report
 * names the invoice reference.
 */
package com.as.client.caplink.services;

import com.as.client.caplink.CapLinkModule;
import com.as.client.caplink.CapLinkModuleRegistry;
import com.as.client.caplink.models.CapLinkModel;
import com.as.client.caplink.models.CapLinkSession;
import com.as.client.caplink.vo.AuthInfo;
import com.as.client.caplink.vo.AuthResult;
import com.as.client.caplink.vo.Invoice;
import java.util.ArrayList;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * An invoice's authorisation request goes through the module's service to the authorisation service's
 * client (its stand-in refuses every authorisation) and the refusal comes back as the service's AuthResult.
 */
public class CapLinkServiceImplTest {

    @Test
    public void refusedAuthorisationComesBackAsFailedResult() {
        // Called for its effect of filling the registry; the casts below rely on the model being
        // at index 0 and the service at index 1.
        CapLinkModule.getInstance();
        CapLinkModel model = (CapLinkModel) CapLinkModuleRegistry.getInstance().getModules().get(0);
        CapLinkServiceImpl service = (CapLinkServiceImpl) CapLinkModuleRegistry.getInstance().getModules().get(1);
        Invoice invoice = new Invoice();
        invoice.setReference("INV-7");
        invoice.setAmount(118.0);
        invoice.setLines(new ArrayList<>());
        // withAuth attaches an account id, so the null here comes from the missing session, not
        // from missing auth details.
        assertNull("no session, no client", service.authorizeInvoice(withAuth(invoice)));

        model.setSession(new CapLinkSession());
        AuthResult result = service.authorizeInvoice(invoice);

        assertFalse(result.isSuccess());
        // The error report doubles as the assertion message, so a failing run prints what the
        // service returned.
        assertTrue(result.getErrorReport(), result.getErrorReport().startsWith("Authorisation refused for INV-7"));
    }

    private static Invoice withAuth(Invoice invoice) {
        AuthInfo authInfo = new AuthInfo();
        authInfo.setAccountId(42L);
        invoice.setAuthInfo(authInfo);
        return invoice;
    }
}
