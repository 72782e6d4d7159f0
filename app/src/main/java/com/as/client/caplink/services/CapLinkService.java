/*
 * Operations to authenticate, authorize an invoice and post an invoice document to the remote
 * service.
 */
package com.as.client.caplink.services;

import com.as.client.caplink.vo.AuthInfo;
import com.as.client.caplink.vo.AuthResult;
import com.as.client.caplink.vo.Invoice;

public interface CapLinkService {

    boolean authenticate(AuthInfo authInfo, int retries);

    AuthResult authorizeInvoice(Invoice invoice);
    boolean postDocument(Invoice invoice);
}
