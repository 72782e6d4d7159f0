package com.as.common.gstMessages;

/**
 * Gstr2SummaryData: the GSTR-2 summary the finance context builds from the portal's replies,
 * GstSummary under the name the context calls (static setJson, setSupplierInfo per reply's data).
 */
public class Gstr2SummaryData extends GstSummary
{
}
