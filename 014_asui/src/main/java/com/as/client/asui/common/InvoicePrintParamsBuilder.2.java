package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.messages.InvoiceDocument;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

import javax.imageio.ImageIO;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;

public class InvoicePrintParamsBuilder
{
	private ClientDataCache context = null;
	ValueFormatter calculator;
	private com.as.common.messages.Invoice invoice = null;
	private Vector advances = null;
	private boolean compactMode = false;

	private BigDecimal grandTotal = BigDecimal.ZERO;
	private BigDecimal cessAmount = BigDecimal.ZERO;
	private String cessRate = null;
	private BigDecimal grossAmount = null;
	private BigDecimal advanceSum = null;
	private BigDecimal subtotal = null;
	private BigDecimal balance = null;
	private BigDecimal rateFactor = BigDecimal.ONE;

	private Hashtable<String,SaleItem> groupedLines = null;
	private Vector items;
	private long currentEntityId;

	private com.as.common.TaxRate2 config;
	private StringBuffer bodyText;
	private int copyCount;
	private int pageHeight;
	private int printMode = 0;
	private com.as.common.messages.DocumentOptions formatConfig;

	private Hashtable<Long,com.as.common.Adjustment> itemCache = null;
	private String flexFormat = null;
	private String invoiceNo;

	private StringBuffer headerBuffer;
	private StringBuffer footerBuffer;
	private StringBuffer detailBuffer;
	
    
    /**
     * Fills the Jasper print for one invoice and format. Sets the invoice and options as fields
     * first, because the grouping, sorting and parameter helpers read them from there. Returns
     * null when building the parameters yields null or when any exception is raised, after the
     * error dialog has been shown.
     */
    public final JasperPrint buildReport(com.as.common.messages.Invoice invoice, com.as.common.messages.DocumentOptions docOptions)
    {
        this.invoice = invoice;
        this.formatConfig = docOptions;

        // In compact mode printMode is left as it is. Outside it, a GST-only setting sets
        // printMode to 1, and that disables the extra copies filled further down, which run only
        // while printMode is 0.
        if ( compactMode == false )
            if ( this.context.getSettings().isGstOnly() )
                printMode = 1;

        // A number set beforehand is kept. Otherwise the formatted document number is used, and a
        // bill number, when present, replaces it, prefixed with the party prefix for the document
        // type and trimmed.
        if ( invoiceNo == null )
        {
            invoiceNo = ValueFormatter.formatDocNumber(this.invoice.getDocType(), this.invoice.getDocNumber());
            if ( this.invoice.getBillNumber() != null )
            {
                invoiceNo = (context.getPartyPrefix(this.invoice.getDocType()) + " " + this.invoice.getBillNumber()).trim();
            }
        }

        try
        {
            JasperPrint jprint = null, tempPrint;

            // Sums the earlier totals and the invoice's extra charges, treating each null as zero.
            // For example, a subtotal of 100, an advance sum of 20, an additional charge of 5 and
            // nulls elsewhere give 125. The advance lines added below lower this total again.
            grandTotal = ValueFormatter.zeroIfNull(subtotal).add( ValueFormatter.zeroIfNull(grossAmount)
                            .add( ValueFormatter.zeroIfNull(advanceSum)
                            .add( ValueFormatter.zeroIfNull(invoice.getAdditionalCharge())
                            .add( ValueFormatter.zeroIfNull(invoice.getOtherCharge())
                            .add( ValueFormatter.zeroIfNull(invoice.getAdjustmentAmount()))))));

            // Each call starts with a fresh list. The row builders and groupers called below fill
            // it.
            items = new Vector();

            Vector notices = new Vector();
            // Keeps only the notices whose format id matches this format. The position of a notice
            // in this list picks the heading for the copy of the same index.
            if ( context.getNotices() != null && context.getNotices().size() > 0 )
            {
                for(int i=0;i<context.getNotices().size();i++)
                {
                    com.as.common.messages.Notice rc = (com.as.common.messages.Notice)context.getNotices().elementAt(i);
                    if ( docOptions.getFormatId() == rc.getFormatId() )
                        notices.add(rc);
                }
            }
            
            Vector tempItems = null;
            // These report types are filled from the rows of addOldNames and skip all the sorting,
            // grouping, adjustment and advance steps below.
            if ( ( docOptions.getReportType() == 242 ||  docOptions.getReportType() == 243 ||  docOptions.getReportType() == 244 ))
            {
            	addOldNames(invoice, docOptions.getReportType());
            	tempItems = items;
            }
            else
            {
                if ( docOptions.getReportType() == 49 )
                {
                    groupByItem(this.invoice, docOptions);
                }
                else if ( docOptions.getReportType() == 60 )
                {
                    groupByDescription(this.invoice, docOptions);
                    this.invoice.setStartIndex(0L);
                    this.invoice.setEndIndex(0L);
                }
                else if ( docOptions.getReportType() == 1078 ||  docOptions.getReportType() == 237 ||  docOptions.getReportType() == 259 ||  docOptions.getReportType() == 227 ||  docOptions.getReportType() == 86 )
                {
                   buildRows(this.invoice, docOptions, false);
                   groupByName(this.invoice, docOptions);
                }
                else if ( docOptions.isItemWise() &&  docOptions.isMergeItems() )
                {
                    switch(docOptions.getReportType())
                    {
                        case 3:
                                fillMergedLines(this.invoice, docOptions, false);
                                break;

                        case 228: case 229: case 231: case 235: case 197:
                                buildRows(this.invoice, docOptions, false);
                                fillLines(this.invoice, docOptions, false);
                                break;

                        default:
                                fillGroupedLines(this.invoice, docOptions, false);
                    }
                }
                else
                {
                    buildRows(this.invoice, docOptions, false);
                }

                if ( docOptions.getReportType() == 19 || docOptions.getReportType() == 234 || docOptions.getReportType() == 162 ||  docOptions.getReportType() == 257 )
                    Collections.sort(items, new CodeComparator(this));
                else if ( docOptions.getReportType() == 67 )
                    Collections.sort(items, new ItemOrderComparator(this));
                else if ( docOptions.getReportType() == 185 )
                    groupByCode(this.invoice, docOptions);
                else if ( docOptions.getReportType() == 90 ||  docOptions.getReportType() == 109 )
                {
                    Collections.sort(items, new GroupOrderComparator(this));
                    HashMap groups = new HashMap();
                    // With merged items the totals come from the merged lines in groupedLines
                    // rather than from items. That map must already be filled by the merge step
                    // above it.
                    Vector temp = docOptions.isMergeItems() ? (new Vector(groupedLines.values())) : items; 
                    if ( temp.size() > 0 )
                    {
                        // sum quantity and amount per group
                        for(Enumeration<SaleItem> enumer = temp.elements();enumer.hasMoreElements();)
                        {
                            SaleItem line = enumer.nextElement();
                            // The first line of a group is copied into a new SaleItem, so the sums
                            // added to it never change the lines in the list itself.
                            if ( groups.containsKey(line.getGroupName() ))
                            {
                                    SaleItem temp2 = (SaleItem)groups.get(line.getGroupName());
                                    temp2.setQty(temp2.getQty().add(line.getQty()));
                                    temp2.setAmount(temp2.getAmount().add(line.getAmount()));
                            }
                            else
                            {
                                    SaleItem fl = new SaleItem();
                                    fl.setCode(line.getCode());
                                    fl.setQty(line.getQty());
                                    fl.setAmount(line.getAmount());
                                    groups.put(line.getGroupName(), fl);
                            }
                        }
                    }

                    // The TreeMap prints the group summary in the key order of the group names.
                    // With a HashMap the order would change from run to run.
                    Map map = new TreeMap(groups);
                    StringBuffer sbuff = new StringBuffer();
                    sbuff.append("<html>");
                    for (Iterator<Map.Entry> iter = map.entrySet().iterator(); iter.hasNext();)
                    {
                         java.util.Map.Entry entry = (Map.Entry) iter.next();
                         String key = (String) entry.getKey();
                         SaleItem line = (SaleItem) entry.getValue();

                         sbuff.append("<b>" + key + "</b>");
                         sbuff.append(" &nbsp; Qty: ");
                         sbuff.append(calculator.scaleQuantity(line.getCode(),line.getQty()));
                         sbuff.append(" &nbsp; Amount: ");
                         sbuff.append(AdcNumberFormatter.getDefault().setAmount(line.getAmount()));
                         sbuff.append("<br>");
                    }
                    sbuff.append("</html>");
                    
                    this.flexFormat = sbuff.toString();
                    
                    // Sorted a second time so the detail rows follow the group order, after the
                    // summary has been built from the list sorted by GroupOrderComparator.
                    Collections.sort(items, new ItemGroupComparator(this));
                }
                else if ( docOptions.getReportType() == 106 && docOptions.isGroupByTax() ) 
                {
                    HashMap groups = new HashMap();
                    if ( items.size() > 0 )
                    {
                        // merge lines with the same code and taxes
                        for(Enumeration<SaleItem> enumer = items.elements();enumer.hasMoreElements();)
                        {
                            SaleItem line = enumer.nextElement();

                            // Lines are merged when the code, the first tax id and the second tax
                            // id all match. The first line for each key is kept as the object that
                            // collects the sums, so that SaleItem in items is changed as well.
                            String key = line.getCode() + "#" + line.getFirstTaxId() + "#" + line.getSecondTaxId();
                            SaleItem temp1;
                            if ( (temp1 = (SaleItem)groups.get(key)) == null )
                            {
                                temp1 = line;
                            }
                            else
                            {
                                temp1.setQty(calculator.scaleQuantity(line.getCode(), temp1.getQty()).add(line.getQty()));
                                temp1.setAmount(AdcNumberFormatter.getDefault().setAmount(temp1.getAmount()).add(line.getAmount()));
                                temp1.setFirstTaxAmount(AdcNumberFormatter.getDefault().setAmount(temp1.getFirstTaxAmount()).add(line.getFirstTaxAmount()));
                                temp1.setSecondTaxAmount(AdcNumberFormatter.getDefault().setAmount(temp1.getSecondTaxAmount()).add(line.getSecondTaxAmount()));
                            }
                            groups.put(key, temp1);
                        }
                    }

                    Map map = new TreeMap(groups);
                    StringBuffer htmlTextNew = new StringBuffer();
                    htmlTextNew.append("<html>");
                    for (Iterator<Map.Entry> iter = map.entrySet().iterator(); iter.hasNext();)
                    {
                        java.util.Map.Entry entry = (Map.Entry)iter.next();
                        Object key = entry.getKey();
                        SaleItem line = (SaleItem)entry.getValue();
                        // build the text shown for each of the two taxes of the line
                        TaxRate2 t = (TaxRate2)context.getDetailsById().get(line.getFirstTaxId());
                        // The detail for the tax id must exist, or getType throws. Type "A" shows
                        // a percentage prefix, and other types append a fixed amount. In each case
                        // the tax amount is appended only when it is not zero.
                        if(t.getType().equals("A"))
                        {
                        	if(ValueFormatter.compare(this.context.getMenuState().getValue(t.getPercentKey()),BigDecimal.ZERO)!=0)
                        	{
                        		line.setFirstTaxText("D (@");
                        		line.setFirstTaxText(line.getFirstTaxText()+this.context.getMenuState().getValue(t.getPercentKey())+"%) ");
                        	}
                        	if(ValueFormatter.compare(AdcNumberFormatter.getDefault().setAmount(line.getFirstTaxAmount()),BigDecimal.ZERO)!=0)
                    			line.setFirstTaxText(line.getFirstTaxText()+AdcNumberFormatter.getDefault().setAmount(line.getFirstTaxAmount()));
                        }
                    	else
                    	{
                    		if(ValueFormatter.compare(this.context.getMenuState().getValue(t.getAmountKey()),BigDecimal.ZERO)!=0)
                    			line.setFirstTaxText(line.getFirstTaxText()+this.context.getMenuState().getValue(t.getAmountKey())+"/-) ");
                    		if(ValueFormatter.compare(AdcNumberFormatter.getDefault().setAmount(line.getFirstTaxAmount()),BigDecimal.ZERO)!=0)
                    			line.setFirstTaxText(line.getFirstTaxText()+AdcNumberFormatter.getDefault().setAmount(line.getFirstTaxAmount()));
                    	}
                    	// A text that reads only "General" is cleared, so nothing is printed for
                    	// that tax.
                    	if(line.getFirstTaxText().equals("General"))
                    		line.setFirstTaxText("");
                    	t = (TaxRate2)context.getDetailsById().get(line.getSecondTaxId());
                        if(t.getType().equals("A"))
                        {
                        	if(ValueFormatter.compare(this.context.getMenuState().getValue(t.getPercentKey()),BigDecimal.ZERO)!=0)
                        	{
                        		line.setSecondTaxText("D (@");
                        		line.setSecondTaxText(line.getSecondTaxText()+this.context.getMenuState().getValue(t.getPercentKey())+"%) ");
                        	}
                        	if(ValueFormatter.compare(AdcNumberFormatter.getDefault().setAmount(line.getSecondTaxAmount()),BigDecimal.ZERO)!=0)
                    			line.setSecondTaxText(line.getSecondTaxText()+AdcNumberFormatter.getDefault().setAmount(line.getSecondTaxAmount()));
                        }
                    	else
                    	{
                    		if(ValueFormatter.compare(this.context.getMenuState().getValue(t.getAmountKey()),BigDecimal.ZERO)!=0)
                    			line.setSecondTaxText(line.getSecondTaxText()+this.context.getMenuState().getValue(t.getAmountKey())+"/-) ");
                    		if(ValueFormatter.compare(AdcNumberFormatter.getDefault().setAmount(line.getSecondTaxAmount()),BigDecimal.ZERO)!=0)
                    			line.setSecondTaxText(line.getSecondTaxText()+AdcNumberFormatter.getDefault().setAmount(line.getSecondTaxAmount()));
                    	}
                    	if(line.getSecondTaxText().equals("General"))
                    		line.setSecondTaxText("");
                    }
                    
                }
                else if ((docOptions.getReportType() == 68 || docOptions.getReportType() == 161 || docOptions.getReportType() == 233))
                {
                    Collections.sort(items, new NameOrderComparator(this));
                }
                else if ( docOptions.getReportType() == 140 ||docOptions.getReportType() == 262 || docOptions.getReportType() == 163 ||docOptions.getReportType() == 251 || docOptions.getReportType() == 201 || docOptions.getReportType() == 168 || docOptions.getReportType() == 148 )
                {
                    buildTaxSummary(docOptions);
                }
                
                // Adjustment lines are added after sorting, so they come after the sorted rows.
                if ( this.formatConfig.isShowAdjustments() )
                {
                    addAdjustmentLines(this.invoice.getAdjustments(), items);
                }
                
                // advance documents are added as negative lines
                if ( this.advances != null )
                {
                    for(int i=0;i<this.advances.size();i++ )
                    {
                        if ( this.advances.elementAt(i) instanceof InvoiceDocument )
                        {
                            InvoiceDocument adv = (InvoiceDocument)this.advances.elementAt(i);
                            for(com.as.common.InvoiceLine iline: (Vector<com.as.common.InvoiceLine>) (Vector) adv.getLines())
                            {
                                SaleItem line = EntityConverter.toSaleItemFromPurchase(iline, "P", false);
                                line.setBaseQty(line.getBaseQty().negate());
                                line.setRate(AdcNumberFormatter.getDefault().setAmount(iline.getRate()));
                                line.setQty(line.getBaseQty());

                                // The recalculation has to come after the quantity and rate are
                                // set, because the gross amount read below depends on them.
                                BillCalculator.getInstance().recalculateLine(line, 0L);
                                line.setDiscountAmount(AdcNumberFormatter.getDefault().setAmount(iline.getItemDiscount()).add(
                                                        AdcNumberFormatter.getDefault().setAmount(iline.getBillDiscount())).add(
                                                        AdcNumberFormatter.getDefault().setAmount(iline.getSchemeDiscount())));
                                line.setAmount(line.getGrossAmount().negate());

                                this.invoice.setNetAmount(this.invoice.getNetAmount().add(line.getAmount()));
                                this.invoice.setTotalAmount(this.invoice.getTotalAmount().add(line.getAmount()));
                                this.grandTotal = this.grandTotal.add(line.getAmount());
                                items.add(line);
                            }
                        }
                    }
                }

                tempItems = collectReportItems(docOptions.getReportType(), docOptions.isMergeItems(), docOptions);
            }

            ItemReportDataSource dataSource = new ItemReportDataSource(tempItems);
            // Slot 0 is never filled. Copy 0 uses dataSource, and the copy loop starts at 1. Each
            // copy needs its own data source, because a filled source cannot be read a second
            // time.
            ItemReportDataSource[] dataSources = new ItemReportDataSource[docOptions.getCopies()];

            for(int i=1;i<docOptions.getCopies();i++ )
            {
                dataSources[i] = new ItemReportDataSource(tempItems);
            }


            HashMap parameters = buildReportParams(docOptions, notices, this.pageHeight, tempItems.size(),false);
            if ( parameters == null )
                return null;

            // One report is filled for each category group, with the group key as "name". The
            // pages of every group after the first are inserted at index 0, so they go in front of
            // the pages already collected. "totalPages" is 1 only for the first group, which the
            // hashtable order decides.
            if ( docOptions.getReportType() == 69 ||  docOptions.getReportType() == 68)
            {
                Hashtable taxWise = groupByCategory((com.as.common.messages.Invoice) ClientUtils.hasValue(this.invoice), docOptions);
                int total_pages=0;
                for (Enumeration enu = taxWise.keys(); enu.hasMoreElements();)
                {
                    total_pages++;
                    String key = (String) enu.nextElement();
                    Vector elements = (Vector) taxWise.get(key);
                    dataSource = new ItemReportDataSource(elements);

                    parameters.put("name", key);
                    // An empty taxes parameter is turned into null.
                    if ( parameters.get("taxes")==null || parameters.get("taxes").equals(""))
                    	parameters.put("taxes", null);
                    if(total_pages == 1)
                    	parameters.put("totalPages", 1);
                    else
                    	parameters.put("totalPages", 0);
                    tempPrint = JasperFillManager.fillReport(ReportLoader.selectReport(docOptions, this.adjustTypeCode(docOptions.getReportType()), (this.invoice.getCustomFormat()!=null) ), parameters, dataSource);
                    if ( jprint == null )
                        jprint = tempPrint;
                    else if ( tempPrint != null )
                    {
                        List l = tempPrint.getPages();
                        for (Iterator iterator = l.iterator(); iterator.hasNext();)
                        {
                            JRPrintPage page = (JRPrintPage) iterator.next();
                            jprint.addPage(0,page);
                        }
                    }
                }
            }
            else if  ( docOptions.getReportType() == 242 ||  docOptions.getReportType() == 243 ||  docOptions.getReportType() == 244 )
            {
            	// addOldNames runs here a second time, on this.invoice, before the fill.
            	addOldNames(this.invoice, docOptions.getReportType());
            	jprint = ( JasperFillManager.fillReport(ReportLoader.selectReport(docOptions, this.adjustTypeCode(docOptions.getReportType()), (this.invoice.getCustomFormat()!=null) ), parameters, dataSource) );
            }
            else
                jprint = JasperFillManager.fillReport(ReportLoader.selectReport(docOptions, this.adjustTypeCode(docOptions.getReportType()), (this.invoice.getCustomFormat()!=null) ), parameters, dataSource);

       
            if ( this.printMode == 0 && docOptions.getCopies() > 1 )
            {
                // Copies 1 to copies−1 are filled from their own data sources, and their pages are
                // added to the end. When a matching notice exists, it supplies the heading for
                // that copy. A heading set for an earlier copy is kept when a later copy has no
                // notice.
                for(int j=1;j<docOptions.getCopies();j++ )
                {
                    if ( j < notices.size() )
                    {
                        com.as.common.messages.Notice rc = (com.as.common.messages.Notice)notices.elementAt(j);
                        parameters.put("rep_heading",rc.getHeading());
                    }

                    // The signature streams are created again for each copy, because the earlier
                    // fill has already read the previous stream.
                    if ( parameters.get("sign_img")!=null)
                    {
                    	byte[] sign_img = (byte[])context.getSettingString(context.getHostAddress());
                    	
                        parameters.put("sign_img", new ByteArrayInputStream(sign_img));
                        parameters.put("buff_sign_img", ImageIO.read(new ByteArrayInputStream(context.getKeyBytes())));
                    }

                    tempPrint = fillJasperReport(ReportLoader.selectReport(docOptions, this.adjustTypeCode(docOptions.getReportType()), (this.invoice.getCustomFormat()!=null) ), parameters, dataSources[j]);
                    if ( j > 0 && tempPrint != null )
                    {
                        List l = tempPrint.getPages();

                        for (Iterator iterator = l.iterator(); iterator.hasNext();)
                        {
                            JRPrintPage page = (JRPrintPage) iterator.next();

                            jprint.addPage(page);
                        }

                    }
                }
            }
            
            // The summary uses new parameters with no notices, a page height of 0 and an item
            // count of 0. Its pages are added after all the copies.
            if ( docOptions.isPrintSummary() )
            {
                parameters = buildReportParams(docOptions, null, 0, 0,true);
                JasperPrint tPrint = fillSupplementReport(docOptions,parameters,false);
                if ( tPrint != null )
                {
                    List l = tPrint.getPages();
                    for (Iterator iterator = l.iterator(); iterator.hasNext();)
                    {
                        JRPrintPage page = (JRPrintPage) iterator.next();

                        jprint.addPage(page);
                    }
                }
            }            

            // Clears invoiceNo so the next call works out its number again. A value set before the
            // call is used as it stands for this call only.
            invoiceNo = null;
            return jprint;
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
            ex.getMessage();
            MessageDialogs.showError(context.getFrame(), "Error in compilation of sale printing.");
        }
        return null;
    }
}
