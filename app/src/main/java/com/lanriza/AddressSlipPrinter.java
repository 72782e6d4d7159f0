/*
 * Builds and shows address slips for ledger accounts through JasperReports. Callers first hand it
 * the accounts and set any flags, then call one print method. setSlips, setSlipsForContext and
 * printAddressSlips each also fetch the ReportFacade instance that later supplies session data.
 * printAddressSlips does one of three things: it hands off to printChequeSlip when a layout is
 * enabled, fills a list report once, or fills one report per account and joins the pages.
 * AddressDataSource walks the same vector and calls back into getMode, isPlainAddress, reportName
 * and buildParameters for every record.
 */
package com.lanriza;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AddressFormatter;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.AddressSlipLayout;
import com.as.common.messages.LedgerPrintRequest;
import com.as.common.messages.Form;
import com.as.common.utils.AppHelper;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRBand;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.base.JRBaseTextField;
import net.sf.jasperreports.engine.design.JRCompiler;
import net.sf.jasperreports.engine.design.JRDesignTextField;
import net.sf.jasperreports.engine.design.JRJdtCompiler;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.type.HorizontalTextAlignEnum;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

import org.openide.util.Exceptions;

public final class AddressSlipPrinter {

    private Vector<LedgerAccount> slips; // slips of accounts
    /**
     * Set by every slips setter, printAddressSlips and printLedgerMobile; printBarcodeSticker and
     * showReport read it without setting it, so one of those calls must come first.
     */
    ReportFacade appContext;  // application context
    /**
     * printSlips treats 2 as a single fill over all slips and any other value as one fill per
     * account; AddressDataSource also switches to parameter-map lookups for 2.
     */
    private int mode = 0;  // mode 1: big font, mode 2: barcode 25*50
    /**
     * The value "barcode_25_50" makes AddressDataSource read the parameter map and makes
     * buildParameters use each account's own plain-address flag.
     */
    String reportName;   // name of the report
    private boolean plainAddress = false; // for plain address
    private boolean showLogo = false; // for showing logo in address slip
    private boolean showCompany = false; // to show company name in address slip
    private boolean singleSlip = false; // for showing a single slip
    private boolean includeGst = false; // for including gst in address
    private boolean includeTransport = false; // for including transport in address
    /**
     * Applied only by printAddressSlips; buildSlip uses AppHelper.getFontSizeDelta instead.
     */
    private int fontSizeDelta = 0; // added to the font size of slip text fields

    /**
     * set given vector as the data source
     *
     * @param slips vector of account objects
     */
    public final void setSlips(Vector slips) {
        // Takes a raw Vector, so elements are only checked as LedgerAccount when they are cast
        // later, in printSlips or AddressDataSource.next.
        appContext = ReportFacade.getInstance();
        this.slips = slips;
    }

    /**
     * set the given vector as the data source
     *
     * @param slips vector of account objects
     */
    public final void setSlipsForContext(Vector<LedgerAccount> slips) {
        // Same effect as setSlips, with the element type checked at the call site.
        appContext = ReportFacade.getInstance();
        this.slips = slips;
    }

    /**
     * set the slip printing options
     */
    public final void setOptions(boolean singleSlip, boolean showLogo, boolean showCompany, boolean includeGst, boolean includeTransport) {
        // Read only by printAddressSlips: singleSlip forces the per-account path, and the other
        // four shape each slip's parameters.
        this.singleSlip = singleSlip;
        this.showLogo = showLogo;
        this.showCompany = showCompany;
        this.includeGst = includeGst;
        this.includeTransport = includeTransport;
    }

    /**
     * set font-size delta with every slip
     * @param fontSizeDelta difference to be added to original font-size
     */
    public final void setFontSizeDelta(int fontSizeDelta) {
        this.fontSizeDelta = fontSizeDelta;
    }

    /**
     * Show the address slips of the given accounts, or print them with an active address slip layout.
     *
     * @param slips vector of Accounts
     */
    public final void printAddressSlips(Vector<LedgerAccount> slips) {

        // The given vector replaces any earlier slips, so printChequeSlip and the loop below both
        // read these accounts.
        appContext = ReportFacade.getInstance();
        this.slips = slips;
        try {
            JasperPrint jasperPrnt;
            HashMap params = new HashMap();
            // One data source is created for the whole call and passed to every fill below.
            AddressDataSource addDSource = new AddressDataSource(this, slips);

            /**
             * if an address slip layout is active, print with it instead
             */
            if (AppCache2.getInstance().getAddressSlipLayouts() != null) {
                // The first layout with a positive id and address printing enabled wins;
                // printChequeSlip then prints it and this method returns without opening the slip
                // viewer.
                for (int i = 0; i < AppCache2.getInstance().getAddressSlipLayouts().size(); i++) {
                    AddressSlipLayout chDef = (AddressSlipLayout) AppCache2.getInstance().getAddressSlipLayouts().elementAt(i);
                    if (chDef.getId() > 0 && chDef.isAddressPrintEnabled()) {
                        printChequeSlip(chDef);
                        return;
                    }
                }
            }
            // With more than one account and singleSlip off, the AddressList report is filled once
            // over the data source, with the loaded Address report passed in as the parameter
            // "value".
            if ((slips.size() > 1) && !singleSlip) {
                ReportLoader rl = new ReportLoader();
                JasperReport jasperRep = rl.loadReport("/com/as/report/objects/AddressList.rep");
                ReportLoader rl1 = new ReportLoader();
                JasperReport jasperRep1 = rl1.loadReport("/com/as/report/objects/Address.rep");

                params.put("value", jasperRep1);
                jasperPrnt = JasperFillManager.fillReport(jasperRep, params, addDSource);
            } else {
                JasperPrint jp = null;

                // Otherwise each account gets its own fill. The params map is reused across
                // iterations: "address" is replaced every time, while logo or company keys set for
                // one account stay for the next.
                for (int i = 0; i < slips.size(); i++) {
                    LedgerAccount acc = this.slips.elementAt(i);
                    // The suffix is empty unless includeGst is on and the GSTIN is not null; for
                    // example, a GSTIN of X gives "<br>GST: X".
                    String gst = includeGst && acc.getTaxRegistration().getGstin()!=null?"<br>GST: " + com.as.common.utils.StringUtils.toText(acc.getTaxRegistration().getGstin()) :"";
                    if(includeTransport){
                        // The transport is looked up by the account's transport id widened to
                        // long; an unknown id adds nothing, and the code in braces and the UID
                        // line are added only when present.
                        Form tr = AppCache2.getInstance().getTransports().get((long) acc.getTransportId());
                        gst = gst + (tr!=null?"<br>Transport: <b>"+tr.getName()+"</b>" + (tr.getCode()!=null?"{"+tr.getCode()+"}":"") + (tr.getUid()!=null?"<br>Transp. UID: " + tr.getUid():""):"");
                    }
                    // The template is read from its resource stream again on every iteration, and
                    // the font edits below are made on that copy.
                    JasperReport jr = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/New_Address.rep"));
                    // The address comes from one of three sources. If the account or this printer
                    // asks for plain addresses, the built address is used. Otherwise, when the
                    // company enables print names and the account has a non-empty one, HTML is
                    // assembled from the bold print name, the formatted address and the phone if
                    // present. Failing both, the cached address is used with its newlines turned
                    // into <br>.
                    if (acc.usesPlainAddress() || plainAddress) {
                        params.put("address", AppCache2.getInstance().buildAddress(acc.getAccountId(), true));
                    } else {
                        if (appContext.session.getCompany().isPrintNameEnabled() && acc.getPrintName() != null && !acc.getPrintName().isEmpty()) {
                            params.put("address", "<html> <b>" + acc.getPrintName() + "</b><br>" + AppCache2.getInstance().formatAddress(acc.getContact(), acc.getCity(), acc.getState(), acc.getCountry()) + (acc.getPhone() == null ? "" : "<br>" + acc.getPhone()) + "</html>");
                        } else {
                            params.put("address", AppCache2.getInstance().getAddress(acc.getAccountId()).replaceAll("\n", "<br>"));
                        }
                    }
                    // The GST/transport suffix is inserted just before a closing "</html>", so an
                    // address string without that tag gets no suffix.
                    params.put("address", com.as.common.utils.StringUtils.toText(params.get("address")).replace("</html>",gst+"</html>"));
                    // showLogo takes precedence: company name, address, tax numbers and the rest
                    // are only added when the logo is off and showCompany is on.
                    if (showLogo) {
                        params.put("logo", appContext.session.getLogo());
                    } else if (showCompany) {
                        params.put("compname", appContext.session.getCompanyName() == null ? null : "<b>" + appContext.session.getCompanyName() + "</b>");
                        params.put("compaddress", appContext.session.getCompanyAddress());
                        params.put("exc_no", appContext.session.getCompany().getTaxDetails().getExciseNo());
                        params.put("contact", BillCalculator.getInstance().getContact());
                        params.put("logoBorder", true);
                        params.put("Comp_Gst_no", appContext.session.getCompany().getTaxDetails().getGstin());
                        params.put("reg_office", appContext.session.getCompany().getRegisteredOffice());
                        params.put("DealsIn", appContext.session.getCompany().getDealsIn());
                    }

                    // A template without a summary band is filled unchanged. Each text field in it
                    // gets fontSizeDelta added and may stretch when its text overflows; a
                    // ClassCastException skips just that element.
                    JRBand brand = jr.getSummary();
                    if (brand != null) {
                        for (int grC = 0; brand.getChildren().size() > grC; grC++) {
                            try {
                                if (brand.getChildren().get(grC) instanceof JRBaseTextField) {
                                    JRBaseTextField textBand = (JRBaseTextField) brand.getChildren().get(grC);
                                    textBand.setFontSize(textBand.getFontsize() + fontSizeDelta);
                                    textBand.setStretchWithOverflow(true);
                                }
                            } catch (ClassCastException ce) {
                                // skip the element and continue
                            }
                        }
                    }

                    JasperPrint jtemp = JasperFillManager.fillReport(jr, params, addDSource);
                    // The first fill becomes the document and later fills only give up their
                    // pages, appended in slip order.
                    if (jp == null) {
                        jp = jtemp;
                    } else {
                        List pages = jtemp.getPages();
                        Iterator iter1 = pages.iterator();
                        while (iter1.hasNext()) {
                            JRPrintPage printPage = (JRPrintPage) iter1.next();
                            jp.addPage(printPage);
                        }
                    }
                }

                // With an empty vector the loop never runs and jasperPrnt stays null.
                jasperPrnt = jp;
            }

            ReportViewer jrViewer = new ReportViewer(jasperPrnt);
            jrViewer.setTitle("Address Slips");
            jrViewer.setVisible(true);

        } catch (JRException ex) {
            // Any JRException from loading or filling ends in this generic dialog; the exception's
            // own message is not shown.
            MessageDialogs.showError(appContext.session.getMainWindow(), "Error in Address Printing");
        }
    }

    /**
     * Prints the first slip account with an AddressSlipLayout. It loads the XML design, sets the
     * page size, then places, sizes and aligns nine keyed text fields from the layout. Next it
     * fills parameters for the visible parts, compiles the edited design, and either previews the
     * result or exports and opens a PDF.
     */
    public final void printChequeSlip(AddressSlipLayout chDef) {
        try {
            /**
             * load jasper design from xml
             */
            InputStream fileStream = this.getClass().getResourceAsStream("/com/as/lanriza/objects/Add_slip.srep");

            JasperDesign jasDesMain;
            // try-with-resources closes the stream; an IOException is wrapped in a JRException so
            // the outer catch reports it.
            try (InputStream in = fileStream) {
                jasDesMain = JRXmlLoader.load(in);
            } catch (IOException ex) {
                throw new JRException(ex);
            }
            // The page takes the layout's size, so field positions below are in the same units as
            // the layout's X, Y, width and height.
            jasDesMain.setPageHeight(chDef.getPageHeight());
            jasDesMain.setPageWidth(chDef.getPageWidth());
            /**
             * access summary band from jasper design
             */
            JRBand summary = jasDesMain.getSummary();
          
            // Every field is looked up by key in the summary band and cast to JRDesignTextField,
            // so the design must hold all nine keys as design text fields.
            JRDesignTextField tf = (JRDesignTextField) summary.getElementByKey("txtName");
            tf.setBlankWhenNull(true);
            tf.setHorizontalTextAlign(toHorizontalAlign(chDef.getNameAlign()));
            tf.setX(chDef.getNameX());
            tf.setY(chDef.getNameY());
            tf.setWidth(chDef.getNameWidth());
            tf.setHeight(chDef.getNameHeight());

            tf = (JRDesignTextField) summary.getElementByKey("txtAddress");
            tf.setHorizontalTextAlign(toHorizontalAlign(chDef.getAddressAlign()));
            // HTML markup lets the "<HTML>"-wrapped address below render as markup rather than
            // literal tags.
            tf.setMarkup("html");
            tf.setBlankWhenNull(true);
            tf.setX(chDef.getAddressX());
            tf.setY(chDef.getAddressY());
            tf.setWidth(chDef.getAddressWidth());
            tf.setHeight(chDef.getAddressHeight());

            tf = (JRDesignTextField) summary.getElementByKey("txtCity");
            tf.setHorizontalTextAlign(toHorizontalAlign(chDef.getCityAlign()));
            tf.setBlankWhenNull(true);
            tf.setX(chDef.getCityX());
            tf.setY(chDef.getCityY());
            tf.setWidth(chDef.getCityWidth());
            tf.setHeight(chDef.getCityHeight());

            tf = (JRDesignTextField) summary.getElementByKey("txtpincode");
            tf.setHorizontalTextAlign(toHorizontalAlign(chDef.getPincodeAlign()));
            tf.setBlankWhenNull(true);
            tf.setX(chDef.getPincodeX());
            tf.setY(chDef.getPincodeY());
            tf.setWidth(chDef.getPincodeWidth());
            tf.setHeight(chDef.getPincodeHeight());

            tf = (JRDesignTextField) summary.getElementByKey("txtStatecntry");
            tf.setHorizontalTextAlign(toHorizontalAlign(chDef.getStateCountryAlign()));
            tf.setBlankWhenNull(true);
            tf.setX(chDef.getStateCountryX());
            tf.setY(chDef.getStateCountryY());
            tf.setWidth(chDef.getStateCountryWidth());
            tf.setHeight(chDef.getStateCountryHeight());

            tf = (JRDesignTextField) summary.getElementByKey("txtToComp");
            tf.setHorizontalTextAlign(toHorizontalAlign(chDef.getToCompanyAlign()));
            tf.setBlankWhenNull(true);
            tf.setX(chDef.getToCompanyX());
            tf.setY(chDef.getToCompanyY());
            tf.setWidth(chDef.getToCompanyWidth());
            tf.setHeight(chDef.getToCompanyHeight());

            tf = (JRDesignTextField) summary.getElementByKey("txtToAddress");
            tf.setHorizontalTextAlign(toHorizontalAlign(chDef.getToAddressAlign()));
            // HTML markup here too, for the company address put under "ToAddress".
            tf.setMarkup("html");
            tf.setBlankWhenNull(true);
            tf.setX(chDef.getToAddressX());
            tf.setY(chDef.getToAddressY());
            tf.setWidth(chDef.getToAddressWidth());
            tf.setHeight(chDef.getToAddressHeight());

            tf = (JRDesignTextField) summary.getElementByKey("txtPhon");
            tf.setHorizontalTextAlign(toHorizontalAlign(chDef.getPhoneAlign()));
            // Phone and mobile are the only two fields forced to bold.
            tf.setBold(true);
            tf.setBlankWhenNull(true);
            tf.setX(chDef.getPhoneX());
            tf.setY(chDef.getPhoneY());
            tf.setWidth(chDef.getPhoneWidth());
            tf.setHeight(chDef.getPhoneHeight());

            tf = (JRDesignTextField) summary.getElementByKey("txtMobileNo");
            tf.setHorizontalTextAlign(toHorizontalAlign(chDef.getMobileAlign()));
            tf.setBold(true);
            tf.setBlankWhenNull(true);
            tf.setX(chDef.getMobileX());
            tf.setY(chDef.getMobileY());
            tf.setWidth(chDef.getMobileWidth());
            tf.setHeight(chDef.getMobileHeight());

            HashMap params = new HashMap();
            /* Fill parameters */
            LedgerAccount acc=slips.elementAt(0);
            // Only visible parts get a parameter; a hidden part's parameter stays absent and its
            // blank-when-null field prints nothing.
            if (chDef.isNameVisible()) {
                params.put("AccName", acc.getName() != null ? acc.getName() : "");
            }
            if (chDef.isAddressVisible()) {
                // The raw account address is used here, unlike the cached or built addresses in
                // printAddressSlips.
                params.put("Address", "<HTML>" + (acc.getAddress() != null ? acc.getAddress() : "") + "</HTML>");
            }
            if (chDef.isCityVisible()) {
                params.put("City", acc.getCity() != null ? acc.getCity() : "");
            }
            if (chDef.isPincodeVisible()) {
                params.put("pincode", acc.getContact().getPincode() != null ? acc.getContact().getPincode() : "");
            }
            if (chDef.isStateCountryVisible()) {
                // State and country are formatted separately from their ids and names, then joined
                // with one space.
                params.put("statcountry", AddressFormatter.getInstance().formatState(acc.getContact().getStateId(), acc.getState()) + " " + AddressFormatter.getInstance().formatCountry(acc.getContact().getCountryId(), acc.getCountry()));
            }
            if (chDef.isMobileVisible()) {
                // A present mobile gets the " Mobile No: " label; an absent one gives an empty
                // string rather than the bare label.
                params.put("MobileNo", acc.getContact().getMobile() != null ? " Mobile No: " + acc.getContact().getMobile() : "");
            }
            if (chDef.isToCompanyVisible()) {
                params.put("ToComny", ClientDataCache.getInstance().getCompanyInfo().getName() != null ? ClientDataCache.getInstance().getCompanyInfo().getName() : "");
            }
            if (chDef.isToAddressVisible()) {
                params.put("ToAddress", ClientDataCache.getInstance().getCompanyAddress());
            }
            if (chDef.isToPhoneVisible()) {
                params.put("ToPhno", ClientDataCache.getInstance().getCompanyInfo().getPhone() != null ? ClientDataCache.getInstance().getCompanyInfo().getPhone() : "");
            }
            //set current currency for report
            params.put("curr", appContext.session.getCompany().getCurrency());
            // The currency symbol is looked up from the company currency set just above.
            params.put("currSym", AdcNumberFormatter.getDefault().getCurrSymbolUnicode(appContext.session.getCompany().getCurrency()));
            JasperReport jasperReport = null;
            try {
                // The layout edits were made on a JasperDesign, which must be compiled into a
                // JasperReport before it can be filled.
                JRCompiler compiler = new JRJdtCompiler(DefaultJasperReportsContext.getInstance());
                // Any compile error is shown here, and no fill is attempted.
                jasperReport = (JasperReport) compiler.compileReport(jasDesMain);
            } catch (JRException jre) {
                MessageDialogs.showError(null, jre.getMessage());
                return;
            }

            // Filled without a data source, so the report takes everything it shows from the
            // params map.
            JasperPrint jrPrint = JasperFillManager.fillReport(jasperReport, params);
            // With preview enabled the report goes to a viewer and no PDF is written.
            if (appContext.session.isPreviewEnabled()) {
                ReportViewer jrViewer = new ReportViewer(appContext.accountExists("V"),appContext.codeExists("V"), jrPrint);
                jrViewer.setTitle("Address Printing");
                jrViewer.setVisible(true);
                return;
            }
            // PDFs go into a "prints" folder under the netbeans.user system property; mkdir
            // creates only that last folder.
            File f = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "prints");
            if (!f.exists()) {
                f.mkdir();
            }
            try {
                File file = new File(f.getAbsolutePath(), "\\Cheque Printing.pdf");
                // FileOutputStream overwrites the file, so each print replaces the last PDF.
                OutputStream ou = new FileOutputStream(file);
                try {
                    JasperExportManager.exportReportToPdfStream(jrPrint, ou);
                } finally {
                    // The finally block closes the stream even when the export throws.
                    ou.close();
                }
                Runtime rn = Runtime.getRuntime();
                // The Windows start command treats its first quoted argument as a window title, so
                // the title comes before the quoted file path.
                rn.exec("cmd /C start \"Cheque Printing\" \"" + file.getAbsolutePath() + "\"");
            } catch (IOException | JRException ioe) {
                ioe.printStackTrace();
                MessageDialogs.showError(appContext.session.getMainWindow(), ioe.getMessage());
            }

        } catch (JRException je) {
            je.printStackTrace();
            MessageDialogs.showError(appContext.session.getMainWindow(), "Error in printing " + je.getMessage());
        }
    }


    /**
     * Maps a one-letter layout code to Jasper alignment: null is treated as "J" (justified), "R"
     * gives right and "C" center. Any other code, such as "L", gives left.
     */
    private static HorizontalTextAlignEnum toHorizontalAlign(String align) {
        align = align == null ? "J" : align; 
        switch (align) {
            case "R":
                return HorizontalTextAlignEnum.RIGHT;
            case "C":
                return HorizontalTextAlignEnum.CENTER;
            case "J":
                return HorizontalTextAlignEnum.JUSTIFIED;
            default:
                return HorizontalTextAlignEnum.LEFT;
        }
    }

    /**
     * Mode 2 builds one report over all slips. Other modes build one report per account and append
     * each report's pages to the first.
     */
    public final void printSlips() {
        JasperPrint jp = null;
        if (mode == 2) {
            jp = buildSlip(null);
        } else {
            for (int i = 0; i < slips.size(); i++) {
                LedgerAccount acc = slips.elementAt(i);
                // If the first buildSlip returns null, jp stays null and the next account's result
                // takes its place; later null results are skipped.
                if (jp == null) {
                    jp = buildSlip(acc);
                } else {
                    JasperPrint jpTemp = buildSlip(acc);
                    if (jpTemp != null) {
                        List pages = jpTemp.getPages();
                        Iterator iter = pages.iterator();
                        while (iter.hasNext()) {
                            JRPrintPage printPage = (JRPrintPage) iter.next();
                            jp.addPage(printPage);
                        }
                    }
                }
            }
        }
        // showReport gets jp even when it is null, for example when the slips vector is empty.
        showReport(jp, null);
    }

    /**
     * Mode 1 loads the big-font report with parameters for the given account; mode 2 loads the
     * barcode report with an empty map holding only the "rep" report. Each call makes a new data
     * source over all slips.
     */
    private JasperPrint buildSlip(LedgerAccount temp) {
        JasperPrint jp = null;
        try {
            AddressDataSource addDSource = new AddressDataSource(this, slips);
            HashMap params = null;
            JasperReport jasperRep = null;
            if (mode == 1) {
                jasperRep = new ReportLoader().loadReport("/com/as/report/objects/New_AddressBigFornt.rep");
                params = buildParameters(temp);
            } else if (mode == 2) {
                params = new HashMap();
                jasperRep = new ReportLoader().loadReport("/com/as/report/objects/MultiBarcode25_50.rep");
                ReportLoader rl1 = new ReportLoader();
                JasperReport jasperRep1 = rl1.loadReport("/com/as/report/objects/barcode_AddressPrint.rep");
                params.put("rep", jasperRep1);
            }

            JRBand brand = jasperRep.getSummary();
            // Each text field in the summary band grows by AppHelper's delta and may stretch when
            // its text overflows.
            for (int grC = 0; brand.getChildren().size() > grC; grC++) {
                if (brand.getChildren().get(grC) instanceof JRBaseTextField) {
                    JRBaseTextField textBand = (JRBaseTextField) brand.getChildren().get(grC);
                    textBand.setFontSize(textBand.getFontsize() + AppHelper.getFontSizeDelta());
                    textBand.setStretchWithOverflow(true);
                }
            }
            jp = JasperFillManager.fillReport(jasperRep, params, addDSource);
        } catch (JRException ex) {
            ex.printStackTrace();
            ReportFacade app = ReportFacade.getInstance();
            MessageDialogs.showMessage(app.session.getMainWindow(), "No transaction found");
        }
        return jp;
    }

    /**
     * Builds the parameter map for one account. AddressDataSource calls it for every record and
     * buildSlip calls it in mode 1. A null account gives an empty map.
     */
    public final HashMap buildParameters(LedgerAccount temp) {
        HashMap params = new HashMap();
        if (temp != null) {
            params.put("AccName", temp.getName() != null ? temp.getName() : "");
            params.put("address", temp.getAddress() != null ? temp.getAddress() : "");
            // With the barcode report name, the account's own plain-address flag decides between
            // built and cached address; otherwise this printer's plainAddress flag decides.
            if (reportName != null && reportName.equals("barcode_25_50")) {
                if (temp.usesPlainAddress()) {
                    params.put("ledAddress", AppCache2.getInstance().buildAddress(temp.getAccountId(), true));
                } else {
                    params.put("ledAddress", AppCache2.getInstance().getAddress(temp.getAccountId()));
                }
            } else if (plainAddress) {
                params.put("ledAddress", AppCache2.getInstance().buildAddress(temp.getAccountId(), true));
            } else {
                params.put("ledAddress", AppCache2.getInstance().getAddress(temp.getAccountId()));
            }
            params.put("City", temp.getCity() != null ? temp.getCity() : "");
            params.put("pincode", temp.getContact().getPincode() != null ? temp.getContact().getPincode() : "");
            params.put("statcountry", AddressFormatter.getInstance().formatState(temp.getContact().getStateId(), temp.getState()) + " " + AddressFormatter.getInstance().formatCountry(temp.getContact().getCountryId(), temp.getCountry()));
            // The mobile and company fields follow the same empty-string rules as in
            // printChequeSlip.
            params.put("MobileNo", temp.getContact().getMobile() != null ? " Mobile No: " + temp.getContact().getMobile() : "");
            params.put("ToComny", ClientDataCache.getInstance().getCompanyInfo().getName() != null ? ClientDataCache.getInstance().getCompanyInfo().getName() : "");
            params.put("ToAddress", ClientDataCache.getInstance().getCompanyAddress());
            params.put("ToPhno", ClientDataCache.getInstance().getCompanyInfo().getPhone() != null ? ClientDataCache.getInstance().getCompanyInfo().getPhone() : "");
            params.put("curr", ReportFacade.getInstance().session.getCompany().getCurrency());
        }
        return params;
    }

    private void showReport(JasperPrint jp, String title) {
        // The viewer receives the results of accountExists("R") and codeExists("R"), where
        // printChequeSlip passes "V".
        ReportViewer jrViewer = new ReportViewer(appContext.accountExists("R"),appContext.codeExists("R"), jp);
        if (title != null) {
            jrViewer.setTitle(title);
        } else {
            jrViewer.setTitle("Address Printing");
        }
        jrViewer.setVisible(true);
    }

    /**
     * show the mobile ledger report for the accounts of the given request
     */
    public final void printLedgerMobile(LedgerPrintRequest request) {
        appContext = ReportFacade.getInstance();
        try {
            // The request's accounts become the data source records, each getting its parameter
            // map from buildParameters as it is read.
            AddressDataSource addDSource = new AddressDataSource(this, request.getAccounts());

            ReportLoader rl = new ReportLoader();
            JasperReport jasperRep = rl.loadReport("/com/as/report/objects/ledgerMobile.rep");

            HashMap params = new HashMap();
            params.put("compname", appContext.session.getCompanyName());
            params.put("compaddress", appContext.session.getCompanyAddress());
            // isGst is true only when the print type is exactly "GSTIN_DETAIL_PRINT".
            params.put("isGst", request.getPrintType().equals("GSTIN_DETAIL_PRINT"));
            JasperPrint jh = JasperFillManager.fillReport(jasperRep, params, addDSource);
            showReport(jh, null);
        } catch (JRException ex) {
            // A failure here is only logged; no dialog is shown.
            Exceptions.printStackTrace(ex);
        }
    }

    /**
     * The contact/GSTIN detail print of 004 ResponseDispatcher's CONTACT_DETAIL_PRINT and GSTIN_DETAIL_PRINT
     * replies: the reply's rows are the accounts and its command the print type (printLedgerMobile).
     */
    public final void print(com.as.common.messages.AttribRelRequest reply) {
        LedgerPrintRequest request = new LedgerPrintRequest();
        request.setAccounts(reply.getData());
        request.setPrintType(reply.getCommand());
        printLedgerMobile(request);
    }

    /**
     * AddressDataSource reads this on every field to choose between the parameter map and the
     * account.
     */
    public final int getMode() {
        return mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final boolean isPlainAddress() {
        return plainAddress;
    }

    /**
     * Affects name and address fields in AddressDataSource, the address choice in
     * printAddressSlips and "ledAddress" in buildParameters.
     */
    public final void setPlainAddress(boolean plainAddress) {
        this.plainAddress = plainAddress;
    }

    /**
     * print barcode address stickers 25*50 for the current slips
     */
    public final void printBarcodeSticker() {
        // Does nothing until slips are set; appContext must also have been set by an earlier
        // setter or print call.
        if (slips != null) {
            try {
                AddressDataSource addDSource = new AddressDataSource(this, slips);

                HashMap params = new HashMap();
                ReportLoader rl = new ReportLoader();
                JasperReport jasperRep = rl.loadReport("/com/as/report/objects/MultiBarcode25_50.rep");
                ReportLoader rl1 = new ReportLoader();
                JasperReport jasperRep1 = rl1.loadReport("/com/as/report/objects/barcode_Address_Print_Sticker.rep");
                // The sticker report goes in as "rep", the same key buildSlip uses for its mode 2
                // barcode report.
                params.put("rep", jasperRep1);
                params.put("compname", appContext.session.getCompanyName());
                params.put("compaddress", appContext.session.getCompanyAddress());
                JasperPrint jh = JasperFillManager.fillReport(jasperRep, params, addDSource);
                showReport(jh, "Barcode 25*50 Sticker");
            } catch (JRException ex) {
                Exceptions.printStackTrace(ex);
                MessageDialogs.showError(appContext.session.getMainWindow(), "Error in compilation of Print Barcode sticker 25*50");
            }
        }
    }

    /**
     * set report name optionally
     * @param reportName name of the report to be used to build slip
     */
    public final void setReportName(String reportName) {
        // A null name keeps the default behaviour; only "barcode_25_50" changes anything in the
        // shown code.
        this.reportName = reportName;
    }

    /** The number of address lines a slip holds (004's address print dialog: 13 unless the user gives another). */
    private int lineCount;

    public final void setLineCount(int lineCount) {
        this.lineCount = lineCount;
    }
}
