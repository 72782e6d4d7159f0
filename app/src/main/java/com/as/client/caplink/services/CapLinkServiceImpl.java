/*
 * Connects the model to a SOAP web service: initialize subscribes to the model, and each session
 * change with a session present rebuilds the port held in client. Every operation checks that port
 * first, so authenticate and postDocument return false and authorizeInvoice returns null until one
 * exists. Authorization requests are written by the service and read back through JAX-WS Holders,
 * while documents are assembled here as XML strings and judged by the reply text.
 */
package com.as.client.caplink.services;

import com.as.client.caplink.listeners.CapLinkListener;
import com.as.client.caplink.models.CapLinkModel;
import com.as.client.caplink.vo.AuthInfo;
import com.as.client.caplink.vo.AuthResult;
import com.as.client.caplink.vo.Invoice;
import com.as.client.caplink.vo.InvoiceLine;
import com.as.interfaces.ModuleComponent;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.ws.Holder;

import net.anthemsoftware.ag1.anthemservices.caplinkviaws.ns.CapLinkViaWS;
import net.anthemsoftware.ag1.anthemservices.caplinkviaws.ns.CapLinkViaWSSoap;

import org.openide.util.Lookup;

public final class CapLinkServiceImpl implements CapLinkListener, CapLinkService, ModuleComponent {

    /**
     * Set only by initialize; onChanged reads it without a null check, so it must not run before
     * initialize has found a model.
     */
    private CapLinkModel model;
    private List<Object> pending = new ArrayList();
    /**
     * Null until onChanged creates a port; isConnected tests only this field.
     */
    private CapLinkViaWSSoap client;

    public CapLinkServiceImpl() {}

    /**
     * If the context has no model, model stays null and no session change ever reaches this
     * service.
     */
    public final void initialize(Lookup context) {
        this.model = (CapLinkModel)context.lookup(CapLinkModel.class);
        if (this.model != null)
            this.model.addListener(this);
    }

    public final void onChanged() {
        if (this.model.getSession() != null) {
            if (this.model.getSession() == null) {
                resetClient();
            }
            String host = getServerHost(this.model.getSession() != null);
            if ((host == null) || (host.isEmpty())) {
                resetClient();
            }
            // The namespace and local name must match the service element in the WSDL for the
            // generated JAX-WS constructor to bind.
            QName qName = new QName("http://" + host + "/AnthemServices/CapLinkViaWS/ns/", "CapLinkViaWS");
            CapLinkViaWS service = new CapLinkViaWS(buildWsdlUrl(host), qName);
            this.client = service.getCapLinkViaWSSoap();
        }
    }

    // No host is resolved from the session; always yields null.
    private String getServerHost(boolean prod) {
        if ((this.model == null) || (this.model.getSession() == null))
            return null;
        return null;
    }

    /**
     * Dropping the port makes every remote operation report failure until onChanged builds a new
     * one.
     */
    private void resetClient() {
        if (isConnected()) {
            this.client = null;
            for (Object job : this.pending) {}
        }
    }

    private boolean isConnected() {
        if (this.client != null) {
            return true;
        }
        return false;
    }

    /**
     * A MalformedURLException is printed and turned into a null return instead of propagating.
     */
    private static URL buildWsdlUrl(String host) {
        try {
            return new URL("http://" + host + "/CaplinkViaWS/CaplinkViaWS.asmx?WSDL");
        } catch (MalformedURLException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public final boolean authenticate(AuthInfo authInfo, int retries) {
        if ((!isConnected()) || (authInfo == null)) return false;
        String supplierId = getServerHost(authInfo.isProduction());
        String xml = this.client.writeAuthReqXML("TEMP_AUTH", supplierId, null, 17, "TEMP_AUTH", 1.0D);

        // Raw Holders receive the out parameters: iRet the reply XML as a String and outResp an
        // Integer status, going by the casts in authorizeInvoice.
        Holder iRet = new Holder();
        Holder outResp = new Holder();
        this.client.authRequest(xml, false, iRet, outResp);

        // Any status above zero is success: 1 gives true, 0 or -1 give false.
        if (((Integer)outResp.value).intValue() > 0) {
            return true;
        }
        return false;
    }

    public final AuthResult authorizeInvoice(Invoice invoice) {
        // A missing port, invoice or auth info yields null rather than a failed AuthResult, so
        // callers must null-check before isSuccess.
        if ((!isConnected()) || (invoice == null) || (invoice.getAuthInfo() == null)) {
            return null;
        }
        AuthInfo authInfo = invoice.getAuthInfo();
        String supplierId = getServerHost(authInfo.isProduction());
        String xml = this.client.writeAuthReqXML(null, supplierId, null, invoice.getDocType(), invoice.getReference(), invoice.getAmount());

        Holder iRet = new Holder();
        Holder outResp = new Holder();
        this.client.authRequest(xml, false, iRet, outResp);

        if (((Integer)outResp.value).intValue() > 0) {
            return new AuthResult((String)iRet.value == null ? null : extractXmlTag("AuthCode", (String)iRet.value));
        }
        // On failure the ErrRpt text becomes the error report; it is null if the reply is null or
        // lacks that element.
        return new AuthResult(false, (String)iRet.value == null ? null : extractXmlTag("ErrRpt", (String)iRet.value));
    }

    public final boolean postDocument(Invoice invoice) {
        // Only doc type 17 gets past this check; any other type returns false before any XML is
        // built or sent.
        if ((invoice == null) || (invoice.getDocType() != 17)) {
            return false;
        }
        String xmlDoc = null;
        if ((isConnected()) && (invoice != null) && (invoice.getAuthInfo() != null)) {
            if (invoice.getDocType() == 17) {
                // Numbers use Java's default toString, so an amount of 12.5 is written as 12.5 but
                // 12500000.0 as 1.25E7; only the reference text is escaped here.
                StringBuilder sb = new StringBuilder();
                sb.append("<Invs>");
                sb.append("<Inv>");
                sb.append("<InvID>").append(escapeXml(invoice.getReference())).append("</InvID>");
                sb.append("<BSID>").append(invoice.getAuthInfo().getAccountId()).append("</BSID>");
                sb.append("<B2BAccID>").append((String) null).append("</B2BAccID>");
                sb.append("<TransRefNum>").append(escapeXml(invoice.getReference())).append("</TransRefNum>");
                sb.append("<TransAmt>").append(invoice.getAmount()).append("</TransAmt>");
                sb.append("<SupplierID>").append(getServerHost(invoice.getAuthInfo().isProduction())).append("</SupplierID>");
                sb.append("<Date>").append(formatDate(invoice.getDate())).append("</Date>");
                sb.append("<StaffID>").append(0L).append("</StaffID>");
                sb.append("<FreightAmt GSTin=\"Y\">").append(invoice.getFreightAmount()).append("</FreightAmt>");
                sb.append("<Type>").append(invoice.isTaxable() ? 1 : 0).append("</Type>");
                // getLines must be non-null, since buildLinesXml iterates it directly.
                sb.append(buildLinesXml(invoice));
                sb.append("</Inv>");
                sb.append("</Invs>");

                xmlDoc = sb.toString();
            } else if (invoice.getDocType() == 18) {
                StringBuilder sb = new StringBuilder();
                sb.append("<CNs>");
                sb.append("<CN>");
                sb.append("<CNID>").append((String) null).append("</CNID>");
                sb.append("<BSID>").append(invoice.getAuthInfo().getAccountId()).append("</BSID>");
                sb.append("<B2BAccID>").append((String) null).append("</B2BAccID>");
                sb.append("<TransRefNum>").append((String) null).append("</TransRefNum>");
                sb.append("<TransAmt>").append(invoice.getAmount()).append("</TransAmt>");
                sb.append("<SupplierID>").append(getServerHost(invoice.getAuthInfo().isProduction())).append("</SupplierID>");
                sb.append("<Date>").append(formatDate(invoice.getDate())).append("</Date>");
                sb.append("<StaffID>").append(0L).append("</StaffID>");
                sb.append("<FreightAmt GSTin=\"Y\">").append(invoice.getFreightAmount()).append("</FreightAmt>");
                sb.append("<Type>").append(invoice.isTaxable() ? 1 : 0).append("</Type>");
                sb.append("<InvID>").append((String) null).append("</InvID>");
                sb.append(buildLinesXml(invoice));
                sb.append("</CN>");
                sb.append("</CNs>");

                xmlDoc = sb.toString();
            }
            // Success needs both 1: and Document Sent in the reply, so a reply of 1: Document Sent
            // gives true and any other text gives false.
            String response = this.client.postDoc(xmlDoc, false);
            if ((response.contains("1:")) && (response.contains("Document Sent")))
                return true;
        }
        return false;
    }

    private static String formatDate(Date d) {
        // Month names and the AM/PM marker follow the default locale, and hh gives a 12-hour clock
        // in the default time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM/yyyy hh:mm:ss aa Z");
        String date = dateFormat.format(d);
        // Z gives a four-digit offset, so a colon goes before its last two digits: +1000 becomes
        // +10:00.
        int len = date.length();
        return date.substring(0, len - 2) + ":" + date.substring(len - 2);
    }

    private static String extractXmlTag(String tag, String srcXml) {
        if (srcXml == null) {
            return null;
        }
        int startIndex = srcXml.indexOf("<" + tag + ">");
        int endIndex = srcXml.indexOf("</" + tag + ">");
        // Takes the text between the first opening and the first closing tag: in
        // <R><AuthCode>X1</AuthCode></R> the start is 3, content begins at 3 + 8 + 2 = 13, giving
        // X1. A tag at index 0 counts as absent, and a closing tag before the opening one makes
        // substring throw.
        return (startIndex > 0) && (endIndex > 0) ? srcXml.substring(startIndex + tag.length() + 2, endIndex) : null;
    }

    /**
     * Writes one Line per invoice line in list order; an empty list yields an empty string and a
     * null list throws.
     */
    private static String buildLinesXml(Invoice invoice) {
        StringBuilder sb = new StringBuilder();
        for (InvoiceLine line : invoice.getLines()) {
            sb.append("<Line>");
            sb.append("<BSPID>").append(line.getBspId()).append("</BSPID>");
            sb.append("<Qty>").append(line.getQuantity()).append("</Qty>");
            sb.append("<LDesc>").append(escapeXml(line.getDescription())).append("</LDesc>");
            sb.append("<TSellP GSTin=\"Y\">").append(line.getSellPrice()).append("</TSellP>");
            sb.append("</Line>");
        }
        return sb.toString();
    }

    // Escapes XML special characters in text content; null stays null.
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        // & goes first so the ampersands of later entities are not escaped again: a<b&c becomes
        // a&lt;b&amp;c.
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&apos;");
    }
}
