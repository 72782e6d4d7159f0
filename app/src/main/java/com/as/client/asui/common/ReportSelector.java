/*
 * Turns an integer print-format number into a compiled JasperReports layout by picking one fixed
 * resource path under /com/as/report/objects/ and passing it, with the caller's DocumentOptions,
 * to a newly created ReportLoader. Two independent static lookups follow this scheme. selectReport
 * covers the wide sale range and can switch to an Einv_ file, to a big-font file, or to an image
 * layout chosen from the settings store. selectBasicReport is a shorter table with its own
 * default. Neither method keeps any state, so calls can come in any order. Apart from the loader,
 * the only values read are the font size in the options and the SettingsStore singleton's image
 * setting.
 */
package com.as.client.asui.common;

import com.as.common.messages.DocumentOptions;
import com.as.common.utils.SettingsStore;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Maps a numeric print-format number to a compiled report layout stored as a classpath resource
 * under /com/as/report/objects/. Each call builds a new ReportLoader and loads the file again, so
 * nothing is cached between calls. A path that does not match a resource fails only when that
 * format number is requested.
 */
public final class ReportSelector {

    /**
     * Picks the layout for a sale document. The formatNo value decides the file. The eInvoice flag
     * matters only for cases that test it: those cases swap to the Einv_ variant, and every other
     * case ignores the flag. The options are handed to the loader unchanged, and only case 16
     * reads from them here. Every case returns, so no case falls through into the next one.
     */
    public static JasperReport selectReport(DocumentOptions options, int formatNo, boolean eInvoice) {
        // The switch matches the exact int value and does no range checks, so the order of the
        // labels does not change which branch runs. Trace: formatNo 110 with eInvoice true reaches
        // the Einv_GST_MultiTax_invoice.rep return. Formats 110 with eInvoice false reaches
        // GST_MultiTax_invoice.rep. Formats 22 matches no label and drops to the default. Whatever
        // the loader returns goes straight back to the caller, with no check or wrapping here.
        switch (formatNo) {
            case 1:
                // Every branch follows the same two steps: build a loader, then return the result
                // of loadReportFromResource for one literal path. No table or naming rule links a
                // number to a file, so renaming or moving a .rep resource means editing the
                // matching literal by hand.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/only_invoice.rep");
            // Formats 2 and 23 deliberately print the same challan layout.
            case 2:
            // Case 2 has no statement of its own, so a call with 2 falls through to this label and
            // runs the same return as 23. Putting a return between the two labels would split them
            // into separate layouts.
            case 23:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/newchallan.rep");
            case 3:
                // Format 3 loads invoice_tax_mrp_31.rep. That is a different file from
                // invoice_tax_31.rep, which format 41 uses, and from invoice_tax_31(A)(MRP).rep,
                // which format 72 uses, so the similar names are not interchangeable.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_tax_mrp_31.rep");
            case 4:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/H_invoice.rep");
            case 5:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/pack_invoice.rep");
            case 6:
                // selectBasicReport also sends format 6 to qtychallan.rep, so both lookups print
                // the same layout for this number.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/qtychallan.rep");
            case 7:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_tax.rep");
            // Formats 8 and 49 share one layout.
            case 8:
            // As with 2 and 23, the bare case 8 label falls through to this one, so both numbers
            // load InvoiceFloatDetails.rep. The small form, SmallInvoiceFloatDetails.rep, belongs
            // to format 18, and its bordered and amount-only forms belong to 66 and 67.
            case 49:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/InvoiceFloatDetails.rep");
            case 9:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_retail.rep");
            case 10:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/InvoiceFloatItemTotal.rep");
            case 11:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/disc_rate_challan.rep");
            case 12:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/only_invoice_remarks.rep");
            case 13:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Slip_invoice.rep");
            case 14:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_tax_22.rep");
            case 15:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_retail_long.rep");
            // No other case in this method reads options before loading. Here getFontSize is
            // called on it, so a null options argument throws a NullPointerException at this
            // point. Every other branch passes the reference on without touching it. Trace: a font
            // size of 14 loads big_font_grp_summry_challan.rep.
            case 16:
                // Only a font size above zero selects the big-font group summary challan. A size
                // of 0 or a negative size keeps the normal layout.
                if (options.getFontSize() > 0) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/big_font_grp_summry_challan.rep");
                }
                // This runs only when the font-size test fails. The similar names
                // grp_summry_challan_mrp.rep, grp_summry_challan_qty.rep and
                // grp_summry_challanA5.rep belong to formats 45, 136 and 71, and this font-size
                // test never picks them.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/grp_summry_challan.rep");
            case 17:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/grp_summry_disc_challan.rep");
            case 18:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/SmallInvoiceFloatDetails.rep");
            case 19:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/discGroupRateChallan.rep");
            case 20:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/jwellerySlip.rep");
            case 21:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Jewel_invoice.rep");
            case 24:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/ExciseChallan.rep");
            case 25:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_excise_long.rep");
            case 26:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/retail_excise_long.rep");
            case 27:
                // Format 27 is one of several export layouts, each chosen by its own number.
                // Formats 35 and 254 load the vertical GST export files, 137 loads the export file
                // with INR and its Einv_ twin, and 258 loads the custom export invoice.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoiceExport.rep");// Export Invoice
            case 28:
                // Format 28 loads retail_invoice_long.rep. Despite the shared words, that is a
                // different file from invoice_retail_long.rep of format 15, because the word order
                // in each literal decides the file.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/retail_invoice_long.rep");
            case 29:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_invoice_long.rep");
            case 30:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Outchallan.rep");
            case 31:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/IssueSlipSummry.rep");
            case 32:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_Room_Invoice.rep");
            case 34:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/disc_rate_amt_challan.rep");
            case 35:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_invoice_export_Vertical.rep");
            case 36:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Slip_tax_22.rep");
            case 37:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/grp_summry_disc_mrp_challan.rep");
            case 38:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_retail_2.rep");
            case 40:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_invoice_40.rep");
            case 41:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_tax_31.rep");
            case 42:
                // Format 42 loads the same Pos_Sale.rep as the default branch, so removing this
                // case would not change what 42 prints today. It does keep 42 tied to Pos_Sale.rep
                // if the default file is ever changed. The other POS layouts have their own
                // numbers, for example Pos_Sale1 at 43 and Pos_Sale8 at 161, and none of them acts
                // as a fallback.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Pos_Sale.rep");
            case 43:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Pos_Sale1.rep");
            case 44:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_invoice_Slip.rep");
            case 45:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/grp_summry_challan_mrp.rep");
            case 46:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/FlexibleItemWiseFormat.rep");
            case 48:
                // The parentheses, dots and spaces are part of the resource file name and must
                // match it exactly.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/FlexibleItemWiseFormat(SR.No.).rep");
            case 50:
                // Like format 48, this path has parentheses with a space inside them, so the name
                // has to match character for character. The plain FlexibleItemWiseFormat.rep of
                // format 46 and the A5 form of format 256 are separate files.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/FlexibleItemWiseFormat(only Qty).rep");
            case 51:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Disc_amt_Delivery_mrp_challan.rep");
            case 52:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Slip_invoice_34.rep");
            case 53:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/disc_rate_amt_taxes_challan.rep");
            case 54:
                // Format 54 adds an (F) suffix to the layout name of format 53. Formats 60 and 92
                // build further suffixes on the same base, and 122 and 193 add _Multiplier and
                // _Bndle, so each number selects exactly one of these files.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/disc_rate_amt_taxes_challan(F).rep");
            case 55:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_tax_22(A).rep");
            case 56:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Sale_Format_Item_TypeRate_CrossTab.rep");
            case 57:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_tax_31(A).rep");
            case 58:
                // Format 58 adds an (A) suffix to the Slip_invoice_34 layout of format 52. Formats
                // 55 and 57 do the same to the layouts of 14 and 41.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Slip_invoice_34(A).rep");
            case 59:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/disc_amt_rate_scheme_challan.rep");
            case 60:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/disc_rate_amt_taxes_challan(F)(Amount).rep");
            case 61:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Pos_Sale2.rep");
            case 62:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_tax_31(packs).rep");
            case 64:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Pos_Sale3.rep");
            case 65:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Pos_Sale3_Groupwise.rep");
            case 66:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/SmallInvoiceFloatDetails(Border).rep");
            case 67:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/SmallInvoiceFloatDetails(Only Amount).rep");
            case 68:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Pos_Sale4.rep");
            case 69:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Pos_Sale5No.rep");
            case 70:
                // This name joins a parenthesised part and the words Packing slip with a space and
                // no underscore. The literal must be kept exactly in this form.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/SmallInvoiceFloatDetails(Border)Packing slip.rep");
            case 71:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/grp_summry_challanA5.rep");
            case 72:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_tax_31(A)(MRP).rep");
            case 75:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/QtyColumnItemWise.rep");
            case 77:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/newQtyChallanA5.rep");
            case 79:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/disc_delivery_retail_challan.rep");
            case 83:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Acknowledge30_85.rep");
            case 86:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/disc_amt_Delivery_Bundle_challan.rep");
            case 88:
                // Format 88 gives RetailSlip.rep both here and in selectBasicReport. The
                // delivery-days variant, format 179, exists only in selectBasicReport.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/RetailSlip.rep");
            case 89:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/DetailPickSlip.rep");
            case 90:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Flexible_Group_Wise.rep");
            case 92:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/disc_rate_amt_taxes_net_rate_challan(F).rep");
            case 93:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_tax_multiple_tax_format.rep");
            case 94:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_excise_long_rate.rep");
            case 95:
                // selectBasicReport uses the same path, hyphen and (F) included, for format 95, so
                // both lookups load this layout for 95.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Discount_Without_Amt_Tax-1_Net_Rate(F).rep");
            case 98:
                // Format 98 adds the text withITS_Crsstab after the (MRP) part of format 72's
                // path, so the two numbers load separate files.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_tax_31(A)(MRP)withITS_Crsstab.rep");
            case 100:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/disc_amt_deleviery_challanA5.rep");
            case 101:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Pos_Sale6.rep");
            case 102:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/saleOrderSaleFormat.rep");
            case 103:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_tax_31_Adjustment.rep");
            case 104:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Pos_Sale6withDiscount.rep");
            case 106:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/grpWise_Item_summry_challan.rep");
            case 107:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_tax_31withBorder.rep");
            case 108:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_tax_31_units.rep");
            case 109:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Flexible_Group_Wise_discountA5.rep");
            case 110:
                // When eInvoice is true this format loads the Einv_ counterpart of the plain
                // layout, and when it is false it loads the plain one. The later cases that test
                // eInvoice follow the same pattern. Adding an e-invoice variant for another format
                // needs both files present, because the two names are chosen independently.
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_MultiTax_invoice.rep");
                }
                // selectBasicReport maps format 110 straight to this same plain file. The two
                // methods therefore agree on 110 only when eInvoice is false here.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_MultiTax_invoice.rep");
            // Format 111 loads the single-tax layout. Format 181 loads
            // GST_Single_Tax_invoice_Agent.rep, and 163, 251 and 255 add an HSN summary, shipping
            // detail or packs. Of these, 111, 163, 251 and 255 test eInvoice, and 181 does not.
            case 111:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_Single_Tax_invoice.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_Single_Tax_invoice.rep");
            case 112:
                // Format 112 sits among the GST cases that react to e-invoices, but it does not
                // test eInvoice. OutwardColumnchallan.rep loads whatever the flag holds.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/OutwardColumnchallan.rep");
            case 113:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_invoice_Vertical.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_invoice_Vertical.rep");
            // Formats 113 and 114 are a GST and IGST pair whose file names differ only by the IGST
            // prefix. Editing the layout of one does not change its partner, because each is
            // loaded from its own resource.
            case 114:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_IGST_invoice_Vertical.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/IGST_invoice_Vertical.rep");
            case 115:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_IncludDiscount_invoice_Vertical.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_IncludDiscount_invoice_Vertical.rep");
            case 116:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_IGST_IncludDiscount_invoice_Vertical.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/IGST_IncludDiscount_invoice_Vertical.rep");
            case 117:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_invoice_Horizontal.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_invoice_Horizontal.rep");
            case 118:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_IGST_invoice_Horizontal.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/IGST_invoice_Horizontal.rep");
            case 120:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/hotel_Invoice.rep");
            case 122:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/disc_rate_amt_taxes_challan_Multiplier.rep");
            case 123:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_invoice_Vertical_Multilines.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_invoice_Vertical_Multilines.rep");
            case 124:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_IGST_invoice_Vertical_Multilines.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/IGST_invoice_Vertical_Multilines.rep");
            case 125:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/HSN_Wisepacking_List.rep");
            case 126:
                // Formats 125 and 126 are the GST and IGST packing lists, and both ignore
                // eInvoice. Formats 185 and 186 load the description-wise forms of the same pair.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/HSN_Wise_IGST_packing_List.rep");
            case 127:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_Transport_detail.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_Transport_detail.rep");
            case 128:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_IGST_Transport_Detail.rep");
                }
                // The IGST file spells Detail with a capital D, while format 127 uses lower-case
                // detail. Each literal must be kept exactly as written.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/IGST_Transport_Detail.rep");
            case 129:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Pos_Sale7No.rep");
            case 131:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/hotel_Invoice_Format.rep");
            case 133:
                // Format 133 loads transport_detail.rep, a file separate from the GST_ and IGST_
                // transport layouts of 127 and 128. It never switches to an Einv_ file.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/transport_detail.rep");
            case 134:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_invoice_Vertical_WSP.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_invoice_Vertical_WSP.rep");
            case 135:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_IGST_invoice_Vertical_WSP.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/IGST_invoice_Vertical_WSP.rep");
            case 136:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/grp_summry_challan_qty.rep");
            case 137:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_Export_invoice_with_INR.rep");// Export Invoice With INR
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Export_invoice_with_INR.rep");// Export Invoice With INR
            case 140:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_invoice_With_HSN_Summary.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_invoice_With_HSN_Summary.rep");
            case 141:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_IGST_invoice_With_HSN_Summary.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/IGST_invoice_With_HSN_Summary.rep");
            case 148:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_invoice_With_Taxes_Summary.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_invoice_With_Taxes_Summary.rep");
            case 149:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_IGST_invoice_With_Taxes_Summary.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/IGST_invoice_With_Taxes_Summary.rep");
            case 151:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Pos_Sale3No_our_balance.rep");
            case 152:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/packingSlip_A5with_remarks.rep");
            case 154:
                if (eInvoice) {
                    // The resource name contains a space. It is used as written, so the file on
                    // the classpath must keep that space.
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_invoice_Horizontal Shipping Detail.rep");
                }
                // The plain file keeps the same space as its Einv_ twin. Both names must match
                // their resources exactly, or this format fails only on the branch whose name
                // differs.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_invoice_Horizontal Shipping Detail.rep");
            case 155:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_IGST_invoice_Horizontal Shipping Detail.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/IGST_invoice_Horizontal Shipping Detail.rep");
            case 156:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/TypeImageFormat.rep");
            case 157:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_invoice_Slip_Long.rep");
            case 158:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_invoice_Vertical_2.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_invoice_Vertical_2.rep");
            case 159:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_IGST_invoice_Vertical_2.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/IGST_invoice_Vertical_2.rep");
            case 160:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_invoice_Format_2.rep");
            case 161:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Pos_Sale8.rep");
            case 162:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/discGroupRateChallan_A5.rep");
            case 163:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_Single_Tax_With_HSN_Summary.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_Single_Tax_With_HSN_Summary.rep");
            case 164:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_with_MfgDate.rep");
            case 165:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_MultiTax_inv_With_MRP.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_MultiTax_inv_With_MRP.rep");
            case 166:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_invoice_Slip_Del_Date.rep");
            case 167:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/shoppingCartDelivery.rep");
            case 168:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/CartSummeryDetail.rep");
            case 169:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/packingSlip_A5with_Packs.rep");
            case 171:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_invoice_Vertical_Flexible.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_invoice_Vertical_Flexible.rep");
            case 172:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_IGST_invoice_Vertical_Flexible.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/IGST_invoice_Vertical_Flexible.rep");
            case 173:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_invoice_Slip_MRP.rep");
            case 174:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/disc_amt_del_challanA5_F.rep");
            case 175:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/disc_amt_del_challanOnlyAmt_A5_F.rep");
            case 177:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/print_summary.rep");
            case 178:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_MultiTax_invoiceWithout_ITC.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_MultiTax_invoiceWithout_ITC.rep");
            // This format has no Einv_ variant, so the plain layout prints even when eInvoice is
            // true.
            case 181:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_Single_Tax_invoice_Agent.rep");
            case 183:
                // Formats 183 and 184 are the amount forms of the shipping-detail layouts of 154
                // and 155, but they have no eInvoice test. An e-invoice request for 183 still
                // prints GST_invoice_Horizontal Shipping Detail_Amt.rep.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_invoice_Horizontal Shipping Detail_Amt.rep");
            case 184:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/IGST_invoice_Horizontal Shipping Detail_Amt.rep");
            case 185:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/HSN_Desc_Wisepacking_List.rep");
            case 186:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/HSN_DescWise_IGST_packing_List.rep");
            case 187:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_invoice_Slip_Long_2.rep");
            case 188:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Item_Type_Qty_CrossTab.rep");
            case 189:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_invoice_30_Long.rep");
            case 191:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_invoice_Vertical_Sep_Disc.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_invoice_Vertical_Sep_Disc.rep");
            case 192:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/dispatchSlip.rep");
            case 193:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/disc_rate_amt_taxes_challan_Bndle.rep");
            case 194:
                // Format 230 loads 230_newQtyChallanA5_23_Lines.rep, a name with a number in front
                // of this one. They are separate resources, so editing one layout leaves the other
                // unchanged.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/newQtyChallanA5_23_Lines.rep");
            case 195:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_invoice_30_With_Packs.rep");
            case 196:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Pos_Sale_9_No.rep");
            case 197:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_invoice_30_With_PacksWith_Size.rep");
            case 198:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_invoice_Vertical_Sep_Disc_with_Packs.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_invoice_Vertical_Sep_Disc_with_Packs.rep");
            case 201:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_HSN_Summary_WithOut_Disc.rep");
            case 203:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/disc_amt_del_challanOnlyAmt_A5_F_Horizontal.rep");
            case 204:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_inv_Slip_Long_Net_Rate.rep");
            case 205:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/newQtyChallanA5_without_DelDetail.rep");
            case 206:
                // Formats 206 and 241 load packing-slip files whose names end in _Size and _Style.
                // They are separate resources, and neither tests eInvoice.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Packing_SlipHotel_inv_30_With_Packs_Size.rep");
            case 207:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_invoice_V_Disc_with_Packs_Glass.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_invoice_V_Disc_with_Packs_Glass.rep");
            case 209:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/packingSlipA5WithOutDelTerms.rep");
            case 210:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/QtyColumnItemWiseVertical.rep");
            case 211:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_invoice_Slip_Long_ExciseNotes.rep");
            case 212:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_Kot_sale.rep");
            // The numbers from 215 to 232 mostly appear as prefixes in their file names. Formats
            // 215, 216, 217 and 218 follow this, while case 233 and others do not, so the prefix
            // alone cannot be relied on to find a format.
            case 213:
                // Format 213 loads a single-discount vertical layout. Unlike the Vertical files of
                // 113, 158 and 171, it does not test eInvoice.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_invoice_Vertical_Single_Disc.rep");
            case 214:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_invoice_Slip_Agent.rep");
            case 215:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/215_Hotel_Slip.rep");
            case 216:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/216_Hotel_invoice_Slip_Long.rep");
            case 217:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/217_Hotel_Slip.rep");
            case 218:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/218_Hotel_invoice_Slip_Long_Clinic.rep");
            case 223:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_HSN_Summary_WithOut_Disc_mrp.rep");
            case 224:
                if (eInvoice) {
                    // Here the Einv_ marker comes before the number prefix, so the e-invoice name
                    // for 224 begins with Einv_224_ rather than 224_.
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_224_GST_Single_Tax_invoice_MRP.rep");
                }
                // selectBasicReport returns this same plain file for 224.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/224_GST_Single_Tax_invoice_MRP.rep");
            case 225:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/225_Medical_Format.rep");// Medical Format
            case 226:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/226_disc_amt_del_challanA5_qty.rep");
            case 227:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/227_grp_summry_chl_A5.rep");
            case 228:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/228_Hotel_invoice_Packs.rep");
            case 229:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/229_Hotel_invoice_Packs_Packing.rep");
            case 230:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/230_newQtyChallanA5_23_Lines.rep");
            case 231:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/231_Hotel_invoice_30_Item_Desc.rep");
            case 232:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/232_GST_MultiTax_inv_Auto.rep");
            case 233:
                // Format 233 loads Pos_Sale8_HSN.rep, the HSN form of the Pos_Sale8.rep used by
                // format 161. Neither one depends on eInvoice.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Pos_Sale8_HSN.rep");
            case 234:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/234_discGroupRateChallan_A5_F.rep");
            case 235:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_invoice_30_Nett_Amt.rep");
            case 237:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/grp_smry_chalnA5_Bundle_Page.rep");
            case 239:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_invoice_Format_3.rep");
            case 240:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_WITH_DISCOUNT_PER.rep");
            case 241:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Packing_SlipHotel_inv_30_With_Packs_Style.rep");
            // Formats 242, 243 and 244 share the same setting-driven choice, so the format number
            // alone does not tell these three apart.
            case 242:
            case 243:
            case 244:
                // the item image layout comes from setting 4
                switch (SettingsStore.getInstance().getImagesOnPage(4)) {
                    // getImagesOnPage is called every time this branch runs, and this method keeps
                    // nothing, so a changed setting applies on the next call. Trace: a value of 1
                    // loads OneItemImagePrint.rep for 242, 243 or 244, and a value of 2 loads
                    // TwoItemImagePrint.rep. The format number among the three plays no part.
                    case 1:
                        return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/OneItemImagePrint.rep");
                    case 2:
                        return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/TwoItemImagePrint.rep");
                    // This default catches every setting value other than 1 and 2. Because each
                    // inner branch returns, control never reaches case 245.
                    default:
                        return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/ItemImagePrint.rep");
                }
            case 245:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_invoice_Slip_packing_slip.rep");
            case 247:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_invoice_Slip_qtyAmt.rep");
            case 248:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_Transport_detail_shipFrom.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_Transport_detail_shipFrom.rep");
            case 249:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_IGST_Transport_Detail_shipFrom.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/IGST_Transport_Detail_shipFrom.rep");
            case 251:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_Single_Tax_With_HSN_Summary_And_Shipping_Detail.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_Single_Tax_With_HSN_Summary_And_Shipping_Detail.rep");
            case 253:
                // Format 253 loads the A6 counterpart of the name used by format 205, which loads
                // newQtyChallanA5_without_DelDetail.rep. The two names differ only in the
                // paper-size letter and digit.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/newQtyChallanA6_without_DelDetail.rep");
            case 254:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_invoice_export_Vertical_2.rep");
            case 255:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_Single_Tax_invoice_With_Packs.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_Single_Tax_invoice_With_Packs.rep");
            case 256:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/FlexibleItemWiseFormat(A5).rep");
            case 257:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/ItemGroupDiscDeliveryChallan.rep");
            case 258:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_Custom_Export_Invoice.rep");
            case 259:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/grp_summry_challanA5_Bundle_Page_Wise_With_Packs.rep");
            case 260:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/260_Quantiy_Gross_Amount.rep");
            case 261:
                // Format 261 loads the packing slip that pairs by name with the custom export
                // invoice of 258. Neither tests eInvoice, so both ignore the flag.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_Custom_Export_Packing_Slip.rep");
            case 262:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_MRP_INCLUSIVE.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_MRP_INCLUSIVE.rep");
            case 263:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_IGST_MRP_INCLUSIVE.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/IGST_MRP_INCLUSIVE.rep");
            case 264:
                // Format 264 loads the IGST form of the hotel_Invoice.rep used by 120, and format
                // 131 loads hotel_Invoice_Format.rep. All three ignore eInvoice.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/hotel_Invoice_igst.rep");
            case 266:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hotel_invoice_Slip_With_Packs.rep");
            case 267:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_GST_Transport_detail_With_Multiline.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/GST_Transport_detail_With_Multiline.rep");
            case 268:
                if (eInvoice) {
                    return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Einv_IGST_Transport_Detail_With_Multiline.rep");
                }
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/IGST_Transport_Detail_With_Multiline.rep");
            case 269:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Hospital_bill.rep");
            case 270:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Retail_Format_1.rep");
            // Formats 1077, 1078 and 1088 lie outside the run of lower numbers but are matched in
            // the same way. Any number between them that has no case still falls to the default.
            case 1077:
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/PackageInvoiceSaleOrder.rep");
            case 1078:
                // Format 1078 loads the bundle-wise A5 group summary. That file is separate from
                // the bundle-page layout of 237 and the bundle-page-wise layout with packs of 259.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/grp_summry_challanA5_Bundle_Wise.rep");
            case 1088:
                // Format 1088 loads the multi-line form of invoice_tax_31. The plain, adjustment,
                // bordered and units forms use 41, 103, 107 and 108.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/invoice_tax_31_multilines.rep");
            // Any number without its own case lands here and prints the Pos_Sale layout, the same
            // file as case 42. That includes 0, negative values and gaps such as 22, 33, 39 or 47.
            // A mistyped or retired format number therefore still prints, but in this layout,
            // without raising an error.
            default:
                // The default never tests eInvoice. An unknown number prints plain Pos_Sale.rep
                // even when an e-invoice is requested.
                return new com.as.report.ReportLoader().loadReportFromResource(options, "/com/as/report/objects/Pos_Sale.rep");// Default POS Sale Invoice Format
        }
    }

    /**
     * This is a smaller lookup without the eInvoice flag and without reading any option. The same
     * number does not always mean the same file as in selectReport. For example, 77 here loads
     * qtychallanA5.rep, while selectReport loads newQtyChallanA5.rep. Formats 110, 113, 114 and
     * 224 here always load the plain, non-Einv_ layout. Numbers that are absent here but present
     * in selectReport, such as 2 or 7, fall to the saleOrder default instead.
     */
    public static JasperReport selectBasicReport(DocumentOptions reportOptions, int formatNo) {
        // This switch never reads its options or the settings store, so the chosen file depends
        // only on formatNo. Trace: formatNo 82 and formatNo 5 both end at saleOrder.rep, the first
        // through its own label and the second through the default.
        switch (formatNo) {
            case 1:
                // reportOptions is passed to the loader as received and is never dereferenced in
                // this method. No branch here throws on a null argument before the loader is
                // called.
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/only_invoice.rep");
            case 6:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/qtychallan.rep");
            case 44:
                // Format 44 loads Hotel_invoice_Slip.rep in both methods.
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/Hotel_invoice_Slip.rep");
            // Format 77 differs from selectReport, which maps it to newQtyChallanA5.rep.
            case 77:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/qtychallanA5.rep");
            case 80:
                // Formats 80, 81 and 82 have no case in selectReport, where they fall to
                // Pos_Sale.rep. For example, 81 loads Quatationform.rep here but Pos_Sale.rep from
                // selectReport.
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/despatchFrom.rep");
            case 81:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/Quatationform.rep");
            case 82:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/saleOrder.rep");
            case 88:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/RetailSlip.rep");
            case 89:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/DetailPickSlip.rep");
            case 91:
                // Format 91 exists only in this lookup. selectReport sends it to its Pos_Sale
                // default.
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/PickingsSlip.rep");
            case 95:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/Discount_Without_Amt_Tax-1_Net_Rate(F).rep");
            // This is always the plain GST multi-tax layout, because this method has no e-invoice
            // choice.
            case 110:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/GST_MultiTax_invoice.rep");
            case 113:
                // Formats 113 and 114 give the same files as the false side of selectReport's
                // eInvoice test for those numbers. The methods differ for them only when an
                // e-invoice is requested there.
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/GST_invoice_Vertical.rep");
            case 114:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/IGST_invoice_Vertical.rep");
            case 119:
                // Formats 119, 138, 139, 176, 179 and 182 exist only in this lookup. selectReport
                // sends each of them to its Pos_Sale default.
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/saleOrderImage.rep");
            case 138:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/saleImage.rep");
            case 139:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/saleorderformat.rep");
            case 152:
                // Formats 152, 157, 160 and 166 load the same files as in selectReport, so both
                // methods print them alike.
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/packingSlip_A5with_remarks.rep");
            case 157:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/Hotel_invoice_Slip_Long.rep");
            case 160:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/Hotel_invoice_Format_2.rep");
            case 166:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/Hotel_invoice_Slip_Del_Date.rep");
            case 176:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/saleOrderImage_AvailabeQty.rep");
            case 179:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/RetailSlip_DeliveryDays.rep");
            case 182:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/saleOrder_Without_Amt.rep");
            case 188:
                // Formats 188, 206, 228, 247, 260 and 266 also share their files with
                // selectReport. A change to one of those resources affects both lookups at once.
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/Item_Type_Qty_CrossTab.rep");
            case 206:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/Packing_SlipHotel_inv_30_With_Packs_Size.rep");
            case 224:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/224_GST_Single_Tax_invoice_MRP.rep");
            case 228:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/228_Hotel_invoice_Packs.rep");
            case 247:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/Hotel_invoice_Slip_qtyAmt.rep");
            case 260:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/260_Quantiy_Gross_Amount.rep");
            case 266:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/Hotel_invoice_Slip_With_Packs.rep");
            // Unlisted numbers, including 0 and negative values, load the saleOrder layout, the
            // same file as case 82. This differs from selectReport, whose default is Pos_Sale.
            default:
                return new com.as.report.ReportLoader().loadReportFromResource(reportOptions, "/com/as/report/objects/saleOrder.rep");
        }
    }
}
