package net.anthemsoftware.ag1.anthemservices.caplinkviaws.ns;

import javax.xml.ws.Holder;

/**
 * Stand-in for the port of the outside invoice-authorisation web service's generated client (the
 * service can't be had); see {@link CapLinkViaWS}. Only the operations CapLinkServiceImpl calls.
 */
public interface CapLinkViaWSSoap {

    /** Builds the text of an authorisation request from its arguments. */
    String writeAuthReqXML(String authId, String supplierId, String b2bAccId, int docType, String transRefNum, double transAmt);

    /** Sends an authorisation request: iRet receives the reply text, outResp the result (above 0 = authorised). */
    void authRequest(String authReqXml, boolean testMode, Holder<String> iRet, Holder<Integer> outResp);

    /** Posts a document; returns the service's reply text. */
    String postDoc(String xmlDoc, boolean testMode);
}
