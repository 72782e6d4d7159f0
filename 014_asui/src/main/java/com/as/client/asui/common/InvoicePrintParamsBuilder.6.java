package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.Adjustment;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.TaxRule;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.Invoice;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.StockEntry;
import com.as.common.messages.TaxComponent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

// Builds the amount, tax and discount rows of an invoice print as HTML, and formats cells
// and tax descriptions for the same report.
public class InvoicePrintParamsBuilder {

  private Vector items;
  private Hashtable<Long,Adjustment> itemCache=null;
  ValueFormatter calculator;
  private ClientDataCache context = null;
  private Invoice invoice=null;
  private BigDecimal cessAmount=BigDecimal.ZERO;
 private String cessRate=null;
 private BigDecimal rateFactor=BigDecimal.ONE;
 private BigDecimal altRate=BigDecimal.ONE;
 // expression1Buf collects the row labels, expression2Buf the matching amounts
 private StringBuffer expression1Buf,expression2Buf;

    private void buildInvoiceHtml(DocumentOptions options,boolean isInterState) {
    // The two buffers are parallel columns, labels and amounts. Every row must be appended to
    // both, or the labels stop lining up with their amounts.
    expression1Buf.append("<HTML>");
    expression2Buf.append("<HTML>");

    BigDecimal totalItemDiscount=BigDecimal.ZERO;

      Vector itemVector=new Vector();
      Enumeration enumeration=itemCache.elements();
      while(enumeration.hasMoreElements()){
           Adjustment item=(Adjustment)enumeration.nextElement();
           // Only negative adjustments are summed here. The sum is later added to the before-tax
           // amount, so the "Amount Before Tax" row shows that amount reduced by the item
           // discounts.
           if(ValueFormatter.compareAmounts(item.getAmount(),BigDecimal.ZERO)==-1){
               totalItemDiscount=totalItemDiscount.add(item.getAmount());
           }

        itemVector.add(item);
      }


      // Hashtable enumeration order is not defined. Sorting with AdjustmentComparator fixes the
      // order in which the tax rows are printed.
      Collections.sort(itemVector,new AdjustmentComparator(this));

      if (DocumentPrintHelper.getInstance().isSpecialDocType(options.getDocType())) {
        expression1Buf.append("<TR><TD> Amount Before Tax </TD>");
          if(options.getDocType() == 113 ){
          // For doc type 113 the discounted before-tax amount is also multiplied by
          // resolveRate(options). The other special types print it unscaled.
          expression2Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(invoice.getBeforeTaxAmount()).add(totalItemDiscount).multiply(resolveRate(options)),"IV")).append("</TD>");
        }
          else{
          expression2Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(invoice.getBeforeTaxAmount()).add(totalItemDiscount),"IV")).append("</TD>");

        }
      }

      //Itemwise Tax Breakup
      Hashtable itTotal = new Hashtable();
       TaxRule taxRule = TaxCalculator.getInstance().computeTaxSummary(
            selectTotal(true), false, invoice.getTaxInfo(), 
            invoice.getPartyInfo().getPartyId());
      LedgerAccount saleTaxLedger = TaxCalculator.getInstance().getTaxLedger(
            selectTotal(true), false, invoice.getTaxInfo(), 
            invoice.getPartyInfo().getPartyId());
      LedgerAccount cgstLedger = TaxCalculator.getInstance().getCgstLedger();
      for (Object itObj : itemVector) {
          Adjustment item= (Adjustment) itObj;

          TaxRate2 taxRate = context.getDetailById(item.getItemId());

        if (taxRate == null) {
          expression1Buf.append("<TR><TD>").append(taxRate.getDisplayName()).append("</TD>");
          expression2Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(item.getAmount(),"IV")).append("</TD>");
        } else {
            if (DocumentPrintHelper.getInstance().isSpecialDocType(options.getDocType())) {
              if ((ValueFormatter.compareAmounts(item.getAmount(),BigDecimal.ZERO)==1)){
                if(taxRule.isInterState()){
                    // itTotal keeps a running sum per ledger name. Two ledgers with the same name
                    // are merged into one printed row.
                    BigDecimal importAmount=(BigDecimal) itTotal.get(saleTaxLedger.getName());
                    importAmount = AdcNumberFormatter.getDefault().setAmount(importAmount);
                    importAmount = importAmount.add(item.getAmount());
                    itTotal.put(saleTaxLedger.getName(),importAmount);
                }
                else{
                    BigDecimal importAmount=(BigDecimal) itTotal.get(saleTaxLedger.getName());
                    importAmount = AdcNumberFormatter.getDefault().setAmount(importAmount);
                    // In the intrastate case each positive amount is split in half between the
                    // sale-tax ledger and the CGST ledger. For example, 100.00 puts 50.00 on each.
                    // The split goes through double division and formatDoubleAmount, so an odd
                    // last digit is rounded by that call.
                    importAmount = importAmount.add(calculator.formatDoubleAmount(item.getAmount().doubleValue()/2));
                    itTotal.put(saleTaxLedger.getName(),importAmount);

                    importAmount=(BigDecimal) itTotal.get(cgstLedger.getName());
                    importAmount = AdcNumberFormatter.getDefault().setAmount(importAmount);
                    importAmount = importAmount.add(calculator.formatDoubleAmount(item.getAmount().doubleValue()/2));
                    itTotal.put(cgstLedger.getName(),importAmount);
                  }

              }
            } else if (options.getCategory()==5 || options.getCategory()==6 || options.getCategory() == 10 || options.getCategory()==11 || options.getCategory()==9) {
              // Only interstate prints with sub type 133 take this branch. Here the exempt check
              // uses the sub type, while the branch below uses the doc type.
              if (isInterState && options.getSubType()==133) {
                if (DocumentPrintHelper.getInstance().isExemptCode(options.getSubType())) {
                    DocumentPrintHelper.getInstance().appendTaxBreakupFormatted(item.getItemId(),item.getAmount(),
                        item.getTaxRateId(), options, expression1Buf, expression2Buf,
                        invoice.getBeforeTaxAmount(),invoice.getBaseAmount(),
                        selectTotal(true),
                        false,rateFactor, invoice.getTaxInfo(), 
                        invoice.getPartyInfo().getPartyId());

                }else {
                    DocumentPrintHelper.getInstance().appendTaxBreakup(item.getItemId(),item.getAmount(),
                        item.getTaxRateId(), options, expression1Buf, expression2Buf,
                        invoice.getBeforeTaxAmount(),invoice.getBaseAmount(),selectTotal(true),
                        false,rateFactor, invoice.getTaxInfo(), altRate, 
                        invoice.getPartyInfo().getPartyId());
                }
                
              } else {
                if(options.getDocType() == 129 || options.getDocType() == 151
                        || options.getDocType() == 196 || options.getDocType() == 213
                        || options.getDocType()==191 ||options.getDocType()==198
                        || options.getDocType()==133){
                    if (DocumentPrintHelper.getInstance().isExemptCode(options.getDocType())) {
                        DocumentPrintHelper.getInstance().appendTaxBreakupFormatted(item.getItemId(),item.getAmount(),
                          item.getTaxRateId(), options, expression1Buf, expression2Buf,
                          invoice.getBeforeTaxAmount(),invoice.getBaseAmount(),selectTotal(true),
                          false,rateFactor, invoice.getTaxInfo(), 
                        invoice.getPartyInfo().getPartyId());
                    }else {
                        DocumentPrintHelper.getInstance().appendTaxBreakup(item.getItemId(),item.getAmount(),
                          item.getTaxRateId(), options, expression1Buf, expression2Buf,
                          invoice.getBeforeTaxAmount(),invoice.getBaseAmount(),selectTotal(true),
                          false,rateFactor, invoice.getTaxInfo(), altRate, 
                        invoice.getPartyInfo().getPartyId());
                    }
                }else{
                    BigDecimal amount = item.getAmount();
                    if (options.getDocType() == 111 
                            || options.getDocType() == 224 
                            || options.getDocType() == 255
                            || options.getDocType() == 270 
                            || options.getDocType() == 204
                            ) {
                        // For these doc types only items with sign flag 1 are scaled by the rate.
                        // Items with any other flag keep their raw amount.
                        if(item.getSignFlag()==1){
                                amount = amount.multiply(resolveRate(options));
                        }
                    }
                    // Doc type 214 scales every item by the rate, whatever its sign flag.
                    if (options.getDocType() == 214 ) {
                        amount = amount.multiply(resolveRate(options));
                    }
                    if (DocumentPrintHelper.getInstance().isExemptCode(options.getDocType())) {
                          // The exempt path gets the unscaled item amount. The scaled amount
                          // computed above is passed only to appendTaxBreakup.
                          DocumentPrintHelper.getInstance().appendTaxBreakupFormatted(item.getItemId(),item.getAmount(),
                          item.getTaxRateId(), options, expression1Buf, expression2Buf,
                          invoice.getBeforeTaxAmount(),invoice.getBaseAmount(),selectTotal(true),
                          true,rateFactor, invoice.getTaxInfo(), 
                        invoice.getPartyInfo().getPartyId());

                    }else {
                          DocumentPrintHelper.getInstance().appendTaxBreakup(item.getItemId(),amount,
                          item.getTaxRateId(), options, expression1Buf, expression2Buf,
                          invoice.getBeforeTaxAmount(),invoice.getBaseAmount(),selectTotal(true),
                          true,rateFactor, invoice.getTaxInfo(), altRate, 
                        invoice.getPartyInfo().getPartyId());
                    }
                }
               }

            }
         }
      }

         // The cess row is printed only for a positive amount. It always comes before the
         // per-ledger totals gathered in itTotal.
         if(ValueFormatter.nonNullAmount(cessAmount).doubleValue()>0){
             expression1Buf.append("<TR><TD>Cess @ "+cessRate+"</TD>");
             expression2Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(cessAmount,"IV")).append("</TD>");
         }


   // Rows come out in Hashtable iteration order, which does not follow insertion order.
   for(Object obj:itTotal.entrySet()){
       Map.Entry pair=(Map.Entry)obj;
       expression1Buf.append("<TR><TD>").append((String)pair.getKey()).append("</TD>");
       expression2Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount((BigDecimal)pair.getValue(),"IV")).append("</TD>");
   }
    //Discount
    BigDecimal discountSUM=BigDecimal.ZERO;

    // Adjustments are left out entirely when details are hidden. Only those with a party ledger id
    // above zero get a row.
    if (invoice.getAdjustments() != null && !invoice.getAdjustments().isEmpty() && !options.isDetailHidden()) {
        for (Object obj : invoice.getAdjustments()) {
             Adjustment item = (Adjustment) obj;
             if (item.getPartyLedgerId() > 0) {
               String lname = ((LedgerAccount) context.getSectionsById().
                                    get(item.getPartyLedgerId())).getName();
               expression1Buf.append("<TR><TD>").append(lname).append("</TD>");
               if(options.getDocType()==214){
                   // Each row is (debit − credit) / rateFactor, rounded HALF_UP to 3 places, then
                   // multiplied by the rate. For example, debit 0, credit 50 and rateFactor 2 give
                   // −25.000 before the rate is applied. discountSUM repeats the same expression
                   // so the total below matches the printed rows.
                   expression2Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount((AdcNumberFormatter.getDefault().setAmount(item.getDebitAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(item.getCreditAmount()))).divide(rateFactor,3,RoundingMode.HALF_UP).multiply(ValueFormatter.nonNullAmount(resolveRate(options))),"IV")).append("</TD>");
                    discountSUM=discountSUM.add(AdcNumberFormatter.getDefault().setAmount(((AdcNumberFormatter.getDefault().setAmount(item.getDebitAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(item.getCreditAmount()))).divide(rateFactor,3,RoundingMode.HALF_UP).multiply(ValueFormatter.nonNullAmount(resolveRate(options)))),"IV"));
}               else{
                   // The same (debit − credit) / rateFactor value as for doc type 214, without the
                   // rate multiplier.
                   expression2Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount((AdcNumberFormatter.getDefault().setAmount(item.getDebitAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(item.getCreditAmount()))).divide(rateFactor,3,RoundingMode.HALF_UP),"IV")).append("</TD>");
                   discountSUM=discountSUM.add(AdcNumberFormatter.getDefault().setAmount((AdcNumberFormatter.getDefault().setAmount(item.getDebitAmount()).subtract(AdcNumberFormatter.getDefault().setAmount(item.getCreditAmount()))).divide(rateFactor,3,RoundingMode.HALF_UP),"IV"));
               }
             }
            }
        // discount end
    }

    if(ValueFormatter.compareAmounts(invoice.getRoundOff(),null)!=0){
        expression1Buf.append("<TR><TD> Disc./ Roundoff </TD>");
        expression2Buf.append("<TR><TD>").append(AdcNumberFormatter.getDefault().setAmount(invoice.getRoundOff().divide(rateFactor,3,RoundingMode.HALF_UP),"IV")).append("</TD>");
    }
     expression1Buf.append("<TR><TD><B> Invoice Total </B></TD></HTML>");
     if (ValueFormatter.compareAmounts(resolveRate(options),BigDecimal.ONE)!=0 && 
             options.getDocType() != 45 && options.getDocType()!=215 && options.getDocType()!=217) {
       if(options.getDocType()==111 || options.getDocType()==224  || options.getDocType()==255 || options.getDocType()==204){
            // For these doc types the total is rebuilt rather than taken from getTotalAmount. It
            // is base × rate plus packing, freight, the adjustment sum and the round-off, so only
            // the base amount is converted by the rate.
            expression2Buf.append("<TR><TD><B>").append(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(invoice.getBaseAmount()).multiply(resolveRate(options)).add(AdcNumberFormatter.getDefault().setAmount(invoice.getPackingCharge())).add(AdcNumberFormatter.getDefault().setAmount(invoice.getFreightCharge())).add(AdcNumberFormatter.getDefault().setAmount(discountSUM)).add(invoice.getRoundOff()),"IV")).append("</B></TD></HTML>");
        }
       else{
            // The other rate-converted types multiply the stored total by the rate.
            expression2Buf.append("<TR><TD><B>").append(AdcNumberFormatter.getDefault().setAmount(invoice.getTotalAmount().multiply(ValueFormatter.nonNullAmount(resolveRate(options))),"IV")).append("</B></TD></HTML>");
        }
     } else {
       // When the rate is 1, or the doc type is 45, 215 or 217, the total is divided by rateFactor
       // to 3 places instead of multiplied by a rate.
       expression2Buf.append("<TR><TD><B>").append(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(invoice.getTotalAmount()).divide(rateFactor,3,RoundingMode.HALF_UP),"IV")).append("</B></TD></HTML>");
     }
if(options.getDocType()==131){
	Map costing = invoice.getExtra(true);
	// The advance is read from the "ADVANCE" key of the invoice extras and defaults to "0" when
	// the key is absent.
	BigDecimal advance = calculator.parseDecimal((String)costing.getOrDefault("ADVANCE", "0"));
	 expression1Buf.append("<TR><TD><B> Advance </B></TD></HTML>");
	 expression2Buf.append("<TR><TD><B>").append("-"+advance).append("</B></TD>");
	
	expression1Buf.append("<TR><TD><B> Net Payable </B></TD></HTML>");
	// Net payable is the printed total less the advance. For example, a total of 1000 with
	// rateFactor 1 and an advance of 200 gives 800.
	expression2Buf.append("<TR><TD><B>").append(AdcNumberFormatter.getDefault().setAmount(AdcNumberFormatter.getDefault().setAmount(invoice.getTotalAmount()).divide(rateFactor,3,RoundingMode.HALF_UP),"IV").subtract(advance)).append("</B></TD></HTML>");
}
}

  
  private String getTaxDescription(SaleItem item) {
    // Group id 0 means the item has no tax group, so the description is empty rather than an empty
    // HTML block.
    if (item.getGroupId() == 0) {
      return "";
    }
    Vector jks = (Vector) context.getTaxComponentsByGroup().get(item.getGroupId());

    String msg = "<HTML>";
    // Each enabled component becomes " (first second) ". A value is printed only when positive,
    // with "/= " after it for unit type 1 and "% " for any other unit type. Disabled components
    // add nothing.
    for (int j = 0; j < jks.size(); j ++) {

      TaxComponent jk = (TaxComponent) jks.elementAt(j);
      if (jk.isDisabled()) {
        continue;
      }
      msg += " (";
      msg += ((TaxComponent) jks.elementAt(j)).getFirstValue().doubleValue() > 0 ?
             AdcNumberFormatter.getDefault().setAmount(
              ((TaxComponent) jks.elementAt(j)).getFirstValue()) +
             (((TaxComponent) jks.elementAt(j)).getFirstUnitType() == 1 ? "/= " :
              "% ") : "";
      msg += ((TaxComponent) jks.elementAt(j)).getSecondValue().doubleValue() > 0 ?
             AdcNumberFormatter.getDefault().setAmount(
              ((TaxComponent) jks.elementAt(j)).getSecondValue()) +
             (((TaxComponent) jks.elementAt(j)).getSecondUnitType() == 1 ? "/= " :
              "% ") : "";
      msg+=") ";
    }
    msg+="</HTML>";
    return msg;
  }

    /**
     * A JRException is logged and null is returned, so callers must handle a null JasperPrint.
     */
    private static JasperPrint fillJasperReport(JasperReport jasperReport, HashMap map, JRDataSource jrds) {
        JasperPrint jp = null;
        try{
            jp=JasperFillManager.fillReport(jasperReport, map, jrds);
        } catch (JRException ex) {
            Logger.getLogger(InvoicePrintParamsBuilder .class.getName()).log(Level.SEVERE, null, ex);
        }
        return jp;
    }

  private BigDecimal getRateAmount(long itemId, long locId, long sectionId) {

    // Documents of category 11 always get a zero rate and no stock lookup is made.
    if(invoice.getDocumentCategory()!=11){
        StockEntry pr = PriceCalculator.getInstance().findStockEntry(locId,
                itemId, sectionId,
                invoice.getDocumentDate());

        if (pr != null) {
            // The primary rate is used when compareAmounts ranks it above null. Otherwise the
            // secondary rate is returned.
            return ValueFormatter.compareAmounts(pr.getPrimaryRate(),null)==1?
                    AdcNumberFormatter.getDefault().setAmount(pr.getPrimaryRate())
                    :AdcNumberFormatter.getDefault().setAmount(pr.getSecondaryRate());
        }

        // Zero is also returned when no stock entry exists for the location, item, section and
        // date.
        return  BigDecimal.ZERO;
    }else
        return BigDecimal.ZERO;
  }

  private String formatCell(DocumentOptions options, long itemId, long locId,
                            long sectionId, boolean isSrl) {
    // This always passes isSrl as false and null for unit price and purchase number, so the mode
    // comes from getDisplayType.
    return formatCellValue(options, itemId, locId, sectionId, false,null,null);
  }
 private String formatCellValue(DocumentOptions options, long itemId, long locId,
                            long sectionId, boolean isSrl,BigDecimal unitPrice,String purchaseNo) {
    // isSrl changes only the mode passed on. The branch is still chosen by getDisplayType.
    int mode = isSrl ? options.getAltDisplayType() : options.getDisplayType();
    if (options.getDisplayType() == 13) {

      return "" + calculator.formatItemWithLabels(mode, options.isAlignRight(),
                                               itemId,
                                               "General",
                                             "General");
    } else if (options.getDisplayType() == 31) {
      // A category name is looked up only for locId above 0; otherwise "General" is used.
      return calculator.formatItemWithLabels(mode,
                                               options.isAlignRight(), itemId,
                                             locId > 0 ?
                                             ((ItemCategory) ClientDataCache.getInstance().getLinesById().get(locId)).getName() :
                                             "General",
                                               ValueFormatter.partyLabelWithText(sectionId,
          options.getLabelText()));
    } else if (options.getDisplayType() == 32) {

      // The style name is looked up only for sectionId above 0; otherwise the label is empty.
      return calculator.formatItemWithLabels(mode,
                                               options.isAlignRight(), itemId,
                                               ValueFormatter.amountForItemIdText(locId,options.getFormatPattern()),
                                               sectionId > 0 ?
                                             		((ItemStyle)ClientDataCache.getInstance().getGroupsById().get(sectionId)).getName() :"");
    } else if (options.getDisplayType() == 40) {

      // Display type 40 adds the unit amount from PriceCalculator, passed through scaleFloor with
      // 0 as its first argument, and no purchase number.
      return calculator.formatItemDetailed(mode,
                                             options.isAlignRight(), itemId,
                                             ValueFormatter.amountForItemIdText(locId,options.getFormatPattern()),
                                             sectionId > 0 ?
                                             ValueFormatter.partyLabelWithText(sectionId,
          options.getLabelText()) :
                                             "",calculator.scaleFloor(0,
                                             PriceCalculator.getInstance().computeUnitAmount(itemId, locId, sectionId,
          true)), null);
    }else{

    // Every other display type uses the caller's unit price and purchase number, which are null
    // when reached through formatCell.
    return calculator.formatItemDetailed(mode, options.isAlignRight(), itemId,
                                           ValueFormatter.amountForItemIdText(locId,options.getFormatPattern()),
                                           ValueFormatter.partyLabelWithText(sectionId,
        options.getLabelText()),unitPrice,purchaseNo);

    }
  }

}
