package net.anthemsoftware.ag1.anthemservices.caplinkviaws.ns;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Holder;

/**
 * Stand-in for the generated client of the outside invoice-authorisation web service (CapLinkViaWS),
 * which can't be had. It contacts nothing: the WSDL location and service name are only kept. Its port
 * builds the request text from its arguments and, standing for an authorisation service, refuses every
 * authorisation (an ErrRpt reply, result 0) and every posted document. It grants nothing.
 */
public class CapLinkViaWS {

    private final URL wsdlLocation;
    private final QName serviceName;

    public CapLinkViaWS(URL wsdlLocation, QName serviceName) {
        this.wsdlLocation = wsdlLocation;
        this.serviceName = serviceName;
    }

    public CapLinkViaWSSoap getCapLinkViaWSSoap() {
        return new Port();
    }

    private static final class Port implements CapLinkViaWSSoap {

        @Override
        public String writeAuthReqXML(String authId, String supplierId, String b2bAccId, int docType, String transRefNum, double transAmt) {
            return "<AuthReq>"
                    + "<AuthID>" + text(authId) + "</AuthID>"
                    + "<SupplierID>" + text(supplierId) + "</SupplierID>"
                    + "<B2BAccID>" + text(b2bAccId) + "</B2BAccID>"
                    + "<DocType>" + docType + "</DocType>"
                    + "<TransRefNum>" + text(transRefNum) + "</TransRefNum>"
                    + "<TransAmt>" + transAmt + "</TransAmt>"
                    + "</AuthReq>";
        }

        @Override
        public void authRequest(String authReqXml, boolean testMode, Holder<String> iRet, Holder<Integer> outResp) {
            iRet.value = "<AuthResp><ErrRpt>Authorisation refused for " + tag("TransRefNum", authReqXml)
                    + " (stand-in, no authorisation service)</ErrRpt></AuthResp>";
            outResp.value = 0;
        }

        @Override
        public String postDoc(String xmlDoc, boolean testMode) {
            return "0: Document refused (stand-in, no authorisation service)";
        }

        private static String tag(String name, String xml) {
            int start = xml == null ? -1 : xml.indexOf("<" + name + ">");
            int end = xml == null ? -1 : xml.indexOf("</" + name + ">");
            return start < 0 || end < start ? "" : xml.substring(start + name.length() + 2, end);
        }

        private static String text(String value) {
            return value == null ? "" : value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        }
    }
}
