/*
 * Collects a return's section summaries, taking them either from a supplied Vector or from
 * counterparty JSON through setSupplierInfo, which appends to a lazily created list. Also keeps
 * one static JSON string shared by all instances: setJson stores it, and getData later parses it
 * and re-serialises its data member, so setJson must run first. The checksum, return period and
 * gstin are plain bindable strings.
 */
package com.as.common.gstMessages;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.app.lib.Bindable;
import com.app.lib.utility.JsonConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GstSummary {
    private Vector<GstSectionSummary> section_summary;
    private String chksum;
    private String ret_period;
    private String gstin;
    private Map map;
    private static String json;

    private Map<String, Object> docdata;

    /**
     * Creates an empty Vector on the first read or after a null set, so callers never receive null
     * and can append to the result directly.
     */
    public Vector<GstSectionSummary> getSection_summary() {
        if (section_summary == null) {
            section_summary = new Vector<GstSectionSummary>();
        }
        return section_summary;

    }

    public void setSection_summary(Vector<GstSectionSummary> section_summary) {
        this.section_summary = section_summary;
    }


    /**
     * Expects an object whose cpsumm member maps each section name to a list of entry objects. For
     * example, a cpsumm whose b2b holds two entries yields two summaries with sec_nm b2b, appended
     * after any existing ones. Any parse failure, missing cpsumm or wrong type is caught and
     * printed, and sections added before the failure stay in the list.
     */
    public void setSupplierInfo(String singleJson) {
        try {
            Map map = JsonConverter.getInstance().parseMap(singleJson);
            map = (Map) map.get("cpsumm");

            Set set = map.entrySet();
            // Get an iterator
            Iterator it = set.iterator();
            while (it.hasNext()) {
                // Get entry object from iterator
                Map.Entry me = (Map.Entry) it.next();
                String key = (String) me.getKey();
                Object value = me.getValue();

                ArrayList invoices = (ArrayList) map.get(key);
                Vector<GstSectionSummary> customerOrders = new Vector<GstSectionSummary>();
                Vector<GstItem> itms = new Vector<GstItem>();

                // String.valueOf turns a missing key into the text null, so absent amounts are
                // stored as that text rather than skipped.
                for (int i = 0; i < invoices.size(); i++) {

                    GstSectionSummary order = new GstSectionSummary();
                    LinkedHashMap invoice = (LinkedHashMap) invoices.get(i);

                    order.setTtl_txpd_cgst(String.valueOf(invoice.get("cgst")));
                    order.setTtl_txpd_igst(String.valueOf(invoice.get("igst")));
                    order.setTtl_txpd_sgst(String.valueOf(invoice.get("sgst")));
                    order.setTtl_txpd_cess(String.valueOf(invoice.get("cess")));
                    order.setTtl_val(String.valueOf(invoice.get("txval")));
                    order.setSec_nm(String.valueOf(key));
                    order.setRc(String.valueOf(invoice.get("ctin")));
                    order.setChksum(String.valueOf(invoice.get("trdnm")));
                    customerOrders.add(order);
                }

                // Each call adds to the list rather than replacing it, so calling twice with the
                // same JSON duplicates every entry.
                this.getSection_summary().addAll(customerOrders);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getChksum() {
        return chksum;
    }

    @Bindable(key = "chksum")
    public void setChksum(String chksum) {
        this.chksum = chksum;
    }

    public String getRet_period() {
        return ret_period;
    }

    @Bindable(key = "rtnprd")
    public void setRet_period(String ret_period) {
        this.ret_period = ret_period;
    }

    public String getGstin() {
        return gstin;
    }

    @Bindable(key = "gstin")
    public void setGstin(String gstin) {
        this.gstin = gstin;
    }

    /**
     * Reads the static json, so the result is the same for every instance and reflects the latest
     * setJson call.
     */
    public static String getData() throws IllegalAccessException {
        Map<String, Object> map = JsonConverter.getInstance().parseMap(json);
        return JsonConverter.getInstance().toJson(map.get("data"));
    }

    /**
     * The net effect is that json holds the given string, including an empty one. A null argument
     * throws NullPointerException from isEmpty and leaves the old value in place.
     */
    public static void setJson(String json) {
        if (!json.isEmpty())
            GstSummary.json = "";
        GstSummary.json = json;
    }

    @Override
    public String toString() {
        return "ClassPojo [section_summary = " + section_summary + ", chksum = " + chksum + ", ret_period = " + ret_period + ", gstin = " + gstin + "]";
    }
}
