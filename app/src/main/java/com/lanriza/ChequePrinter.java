/*
 * Prints a cheque by positioning the fields of a JRXML design on the page. printCheque loads the
 * design, moves each keyed element in the summary band to the coordinates given by a ChequeLayout,
 * and fills parameters from the stored ChequeDetails. It then compiles and fills the report. In
 * preview mode it opens a viewer; otherwise it writes a PDF into a "prints" folder and opens it
 * through the Windows shell. The date goes either into eight single-character boxes or into one
 * text field, depending on the layout's digit spacing.
 */
package com.lanriza;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.FieldValidator;
import com.as.common.ChequeDetails;
import com.as.common.messages.ChequeLayout;
import com.as.common.utils.AppHelper;
import com.as.interfaces.UiFiles.AmountWordsFormatter;
import com.as.report.ReportViewer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;

import net.sf.jasperreports.engine.DefaultJasperReportsContext;
import net.sf.jasperreports.engine.JRBand;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRDesignElement;
import net.sf.jasperreports.engine.design.JRJdtCompiler;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;

public final class ChequePrinter
{
    private ChequeDetails rw;
    private ValueFormatter common;
    private ReportFacade session;
    /**
     * Scale passed to scaleHalfUp when the cheque amount is rounded; the constructor sets it to 2.
     */
    private int key;
    private boolean flag = false;
    public ChequePrinter(ChequeDetails rwe)
    {
        new FieldValidator();
        rw = rwe;
        session = ReportFacade.getInstance();
        common = session.context.getAmountFormatter();
        key = 2;
    }

    /**
     * The design is reloaded from the resource on each call, so element positions set for one
     * layout never carry over into the next call.
     */
    public final void printCheque(ChequeLayout layout)
    {
        try
        {
            // The amount is rounded half-up once, and this same value feeds both the figures and
            // the words, so the two always agree.
            BigDecimal amt = common.scaleHalfUp(key,
                                               rw.getAmount());

            HashMap params = new HashMap();
            JasperDesign js2;
            // try-with-resources closes the resource stream as soon as the design has been parsed.
            try (InputStream isl = this.getClass().
                              getResourceAsStream("/com/as/lanriza/objects/Cheque_slip.srep"))
            {
                js2 = JRXmlLoader.load(isl);
            }
            // Every positioned element is looked up by key in the summary band. A key that is
            // missing from the design gives null, and the NullPointerException is reported by the
            // outer handler as "Error in printing".
            JRBand summ = js2.getSummary();

            // Each block copies X, Y, width and height from the layout onto one design element.
            JRDesignElement acPayee = (JRDesignElement) summ.
                                      getElementByKey("acPayee");
            acPayee.setX(layout.getAcPayeeX());
            acPayee.setY(layout.getAcPayeeY());
            acPayee.setWidth(layout.getAcPayeeWidth());
            acPayee.setHeight(layout.getAcPayeeHeight());

            JRDesignElement txtdate = (JRDesignElement) summ.
                                      getElementByKey("txtdate");
            txtdate.setX(layout.getDateX());
            txtdate.setY(layout.getDateY());
            txtdate.setWidth(layout.getDateWidth());
            txtdate.setHeight(layout.getDateHeight());

            JRDesignElement txtacname = (JRDesignElement) summ.
                                        getElementByKey("txtacname");
            txtacname.setX(layout.getAccountNameX());
            txtacname.setY(layout.getAccountNameY());
            txtacname.setWidth(layout.getAccountNameWidth());
            txtacname.setHeight(layout.getAccountNameHeight());

            JRDesignElement amtword = (JRDesignElement) summ.
                                      getElementByKey(
                    "txtamtwords");
            amtword.setX(layout.getAmountWordsX());
            amtword.setY(layout.getAmountWordsY());
            amtword.setWidth(layout.getAmountWordsWidth());
            amtword.setHeight(layout.getAmountWordsHeight());


            JRDesignElement amount = (JRDesignElement) summ.
                                     getElementByKey("txtamt");
            amount.setX(layout.getAmountX());
            amount.setY(layout.getAmountY());
            amount.setWidth(layout.getAmountWidth());
            amount.setHeight(layout.getAmountHeight());

            JRDesignElement accno = (JRDesignElement) summ.
                                    getElementByKey("txtaccno");
            accno.setX(layout.getAccountNoX());
            accno.setY(layout.getAccountNoY());
            accno.setWidth(layout.getAccountNoWidth());
            accno.setHeight(layout.getAccountNoHeight());

            JRDesignElement txtstamp = (JRDesignElement) summ.
                                       getElementByKey("txtstamp");
            txtstamp.setX(layout.getStampX());
            txtstamp.setY(layout.getStampY());
            txtstamp.setWidth(layout.getStampWidth());
            txtstamp.setHeight(layout.getStampHeight());

            JRDesignElement sign = (JRDesignElement) summ.
                                   getElementByKey("txtsign");
            sign.setX(layout.getSignX());
            sign.setY(layout.getSignY());
            sign.setWidth(layout.getSignWidth());
            sign.setHeight(layout.getSignHeight());

            // A positive digit spacing selects boxed dates. Eight boxes are placed left to right,
            // each one spacing further along. With the date at x=300 and a spacing of 15, the
            // boxes sit at 300, 315, … up to 300 + 7×15 = 405, all at the date's Y.
            if (layout.getDateDigitSpacing() > 0)
            {
                // the date is printed digit by digit into separate boxes
                JRDesignElement fte = (JRDesignElement) summ.getElementByKey(
                        "first_dt");
                // The first box copies txtdate's position, which was set from the layout above, so
                // txtdate must be positioned before this block.
                fte.setX(txtdate.getX());
                fte.setY(txtdate.getY());

                JRDesignElement sec_dt = (JRDesignElement) summ.
                                         getElementByKey("sec_dt");
                sec_dt.setX(fte.getX() + layout.getDateDigitSpacing());
                sec_dt.setY(fte.getY());


                JRDesignElement third_dt = (JRDesignElement) summ.
                                           getElementByKey("third_dt");
                third_dt.setX(sec_dt.getX() + layout.getDateDigitSpacing());
                third_dt.setY(sec_dt.getY());

                JRDesignElement fourth_dt = (JRDesignElement) summ.
                                            getElementByKey("fourth_dt");
                fourth_dt.setX(third_dt.getX() + layout.getDateDigitSpacing());
                fourth_dt.setY(third_dt.getY());

                JRDesignElement fifth_dt = (JRDesignElement) summ.
                                           getElementByKey("fifth_dt");
                fifth_dt.setX(fourth_dt.getX() + layout.getDateDigitSpacing());
                fifth_dt.setY(fourth_dt.getY());


                JRDesignElement sixth_dt = (JRDesignElement) summ.
                                           getElementByKey("sixth_dt");
                sixth_dt.setX(fifth_dt.getX() + layout.getDateDigitSpacing());
                sixth_dt.setY(fifth_dt.getY());

                JRDesignElement seven_dt = (JRDesignElement) summ.
                                           getElementByKey("seven_dt");
                seven_dt.setX(sixth_dt.getX() + layout.getDateDigitSpacing());
                seven_dt.setY(sixth_dt.getY());


                JRDesignElement eight_dt = (JRDesignElement) summ.
                                           getElementByKey("eight_dt");
                eight_dt.setX(seven_dt.getX() + layout.getDateDigitSpacing());
                eight_dt.setY(seven_dt.getY());


                // With no cheque date, the eight digit parameters stay unset and the boxes receive
                // no values.
                if (rw.getChequeDate()!=null )
                {
                    // Slashes are stripped from the formatted date, and its first eight characters
                    // go one per box. If fewer than eight characters remain, the array index
                    // throws and the outer handler shows the error.
                    String date = common.toDateString((Date) rw.getChequeDate());
                    date = date.replaceAll("/", "");
                    char dtchar[] = date.toCharArray();

                    params.put("first_dt", String.valueOf(dtchar[0]));
                    params.put("sec_dt", String.valueOf(dtchar[1]));
                    params.put("third_dt", String.valueOf(dtchar[2]));
                    params.put("fourth_dt", String.valueOf(dtchar[3]));
                    params.put("fifth_dt", String.valueOf(dtchar[4]));
                    params.put("sixth_dt", String.valueOf(dtchar[5]));
                    params.put("seven_dt", String.valueOf(dtchar[6]));
                    params.put("eight_dt", String.valueOf(dtchar[7]));
                }


            }
            else
            {
                // Without boxes, the date goes through convertDate and AppHelper.formatDate, has
                // its hyphens removed, and is passed as the single txtdate parameter.
                String d = AppHelper.formatDate(common.convertDate(rw.getChequeDate()));
                d = d.replaceAll("-", "");
                params.put("txtdate", d );

            }


            params.put("organisation", 
                               rw.getOrganisation());
            params.put("name", 
                                    rw.getName());
            params.put("account_no",
                               rw.getAccountNo());
            params.put("signatory", 
                               rw.getSignatory());

            // The words come from the rounded amount, with true passed to toWords, and are then
            // passed through AmountWordsFormatter.format with 2.
            params.put("word_amt",
                               AmountWordsFormatter.
                               format(common.toWords(amt, true, null),
                                 2));
            // The figure is prefixed with "**".
            params.put("amount", 
                               "**" + common.formatAmount(amt));
            params.put("payee",
                               rw.getPayee());
            params.put("for_stamp", 
                               rw.getForStamp());
            params.put("acc_no",
                               rw.getAccNo());
            params.put("curr",
                               session.context.getCompany().getCurrency());
            // The currency symbol is looked up from the company's currency code, so it matches the
            // curr parameter.
            params.put("currSym",
                             AdcNumberFormatter.getDefault().getCurrSymbolUnicode(session.context.getCompany().getCurrency()));

            JasperReport jr = null;
            // A compile failure is shown and nothing is printed.
            try
            {
                // Elements were moved in the in-memory design, so it is compiled here with the JDT
                // compiler. A compile error is shown and the method returns without filling or
                // printing.
                JRJdtCompiler compilers = new JRJdtCompiler(DefaultJasperReportsContext.
                        getInstance());
                jr = compilers.compileReport(js2);
            }
            catch (JRException e)
            {
                MessageDialogs.showError(null, e.getMessage());
                return;
            }
            JasperPrint jp = JasperFillManager.fillReport(jr, params);
            if (session.context.isPreviewMode())
            {
                // In preview mode the viewer receives the accountExists("V") and codeExists("V")
                // results together with the print.
                ReportViewer jview = new ReportViewer(this.session.accountExists("V"),session.codeExists("V"),jp);
                jview.setTitle("Cheque Printing");
                jview.setVisible(true);
            }
            else
            {
                // The output folder is "prints" under the netbeans.user system property. mkdir
                // creates only this last level, so the parent folder must already exist.
                File f = new File(System.getProperty("netbeans.user") +
                                  System.getProperty("file.separator") +
                                  "prints");
                if (!f.exists())
                {
                    f.mkdir();
                }
                try
                {
                    String name="Cheque Printing";
                    // The name is fixed, so each print overwrites the previous file; if it is open
                    // elsewhere the write fails and the error is shown.
                    File file = new File(f.getAbsolutePath(), "\\"+name+".pdf");
                    OutputStream out = new FileOutputStream(file);
                    try {
                        // The finally block closes the file stream even when the PDF export
                        // throws.
                        JasperExportManager.exportReportToPdfStream(jp, out);
                    } finally {
                        out.close();
                    }
                    // "cmd /C start" with a quoted window title and quoted path opens the PDF in
                    // the default handler for that file type.
                    Runtime.getRuntime().exec("cmd /C start \"" + name+ "\" \"" +
                                              file.getAbsolutePath()
                                              + "\"");
                }
                catch (Exception e)
                {
                    // Export and launch errors are shown with their own message and are not
                    // rethrown.
                    e.printStackTrace();
                    MessageDialogs.showError(session.context.getMainFrame(), e.getMessage());
                }
            }


        }

        catch (Exception ex)
        {
            // Any other failure, including a missing design element or a fill error, is printed
            // and shown prefixed with "Error in printing".
            ex.printStackTrace();
            MessageDialogs.showError(session.context.getMainFrame(),
                                   "Error in printing " + ex.getMessage());
        }
    }



}
