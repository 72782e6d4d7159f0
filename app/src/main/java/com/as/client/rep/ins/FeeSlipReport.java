/*
 * Prints receipt vouchers. show() takes each Receipt from the Institute's records, builds a filled
 * JasperPrint for it with buildPrint, and moves the later receipts' pages into the first print so
 * they all open in one viewer. buildPrint picks the template from the session's print formats,
 * gathers student, class and company details into the parameter map, and builds the item rows for
 * FeeSlipItemDataSource. For the horizontal template it replaces the item rows with due summaries
 * worked out from the old balance, the receipt amount and the fee items, then pads the list to six
 * rows. A fill error skips that receipt only.
 */
package com.as.client.rep.ins;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.PrintFormat;
import com.as.common.messages.FeeCharge;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Receipt;
import com.as.common.messages.SectionMessage;
import com.as.common.messages.Institute;
import com.as.common.messages.Student;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Requires a list of receipt numbers to print the receipt vouchers.
 *
 */
public final class FeeSlipReport {

    /**
     * Source of the receipts to print and of the remarks text on each slip.
     */
    private final Institute institute;
    private MessageCache dataLookup=null;
    /**
     * The session's menu state; here it only formats the receipt date.
     */
    private final ValueFormatter formatter;

    /**
     * Creates a new instance of FeeSlipReport
     */
    public FeeSlipReport(Institute pram) {
        this.institute = pram;
        this.dataLookup = MessageCache.getInstance();
        formatter = dataLookup.session.getMenuState();

    }

    /**
     * Generates report
     */
    public final void show() {
        // Gathers the pages of every receipt. It stays null when no receipt produced a print, and
        // that null is what the viewer gets.
        JasperPrint print = null;
        for (int i = 0; i < institute.getRecords().size(); i++) {

            // Each record is cast to Receipt, so this Vector must hold only receipts here.
            JasperPrint tmpPrint = buildPrint((Receipt) institute.getRecords().elementAt(i));

            if (tmpPrint != null) {
                if (print == null) {
                    print = tmpPrint;
                } else {
                    // Every page of the later receipts ends up inside the first receipt's
                    // JasperPrint.
                    for (JRPrintPage ptm : (List<JRPrintPage>) tmpPrint.getPages()) {
                        print.addPage(ptm);
                    }
                }

            }
        }


        ReportViewer viewer = new ReportViewer(print);
        viewer.setTitle("Print Receipt Voucher");
        viewer.setVisible(true);
    }

    private JasperPrint buildPrint(Receipt r) {
        JasperPrint print = null;

        try {
            PrintFormat ap = new PrintFormat();
            // The last print format of type "R" in the list wins; with none, a default PrintFormat
            // is used.
            if (dataLookup.session.printFormats != null && dataLookup.session.printFormats.size() > 0) {
                for (int i = 0; i < dataLookup.session.printFormats.size(); i++) {
                    PrintFormat tempfp = (PrintFormat) dataLookup.session.printFormats.elementAt(i);
                    if (tempfp.getType().equals("R")) {
                        ap =tempfp;
                    }
                }
            }
            long cId = 0;
            long secId = 0;
            String roll_No = "";
            Student student = null;

            //Load Template
            JasperReport rep;
            // Template 8 selects the horizontal slip, and any other value selects the standard
            // one.
            switch (ap.getTemplate()) {
                case 8:
                    rep = new com.as.report.ReportLoader().loadReport("/com/as/report/objects/FeeSlip_horizontal.rep");
                    break;
                default:
                    rep = new com.as.report.ReportLoader().loadReport("/com/as/report/objects/FeeSlip.rep");
                    break;
            }

            // The receipt's fee items. The first item supplies the class, section, roll number and
            // student for the header.
            Vector studentFee = r.getItems();
            Vector oldFee=new Vector();

            for (int i = 0; i < studentFee.size(); i++) {
                FeeCharge sf = (FeeCharge) studentFee.elementAt(i);

                FeeCharge cTemp = new FeeCharge();

                // Figure out Roll No n class and section of first entry
                if (i == 0) {
                    cId = sf.getClassId();
                    secId = sf.getSectionId();
                    roll_No = sf.getRollNo();
                    student=dataLookup.getStudent(sf.getStudentId());
                }
                // Itemized lines are listed only when flexible fee is enabled
                if (dataLookup.session.getSettings().isFlexibleFee()) {

                    //Code for display the Account name and fee type
                    LedgerAccount acc;
                    // A nonzero monthly amount takes priority and gives "Name {M}"; otherwise a
                    // nonzero yearly amount gives "Name {Y}". An item with no matching account, or
                    // with both amounts zero, still adds an empty row.
                    if ((acc = dataLookup.findAccount(sf.getAccountId())) != null) {
                        if (ValueFormatter.compare(sf.getMonthlyAmount(), BigDecimal.ZERO) != 0) {
                            cTemp.setParticulars(acc.getName() + " {M}");
                            cTemp.setAmount(ValueFormatter.nonNull(sf.getMonthlyAmount()));
                        } else if (ValueFormatter.compare(sf.getYearlyAmount(), BigDecimal.ZERO) != 0) {

                                cTemp.setParticulars(acc.getName() + " {Y}");
                                cTemp.setAmount(ValueFormatter.nonNull(sf.getYearlyAmount()));
                        }
                    }
                    oldFee.add(cTemp);
                }
            }

            switch (ap.getTemplate()) {
                default:;

            }

            HashMap parameter = new HashMap();

            //Transferring information regarding student to parameter hash map

            if (ap.isLogoPrinted()) {
                /* resource name of logo image */
                parameter.put("logo", dataLookup.session.getLogo());
            } else {
                parameter.put("compname", dataLookup.session.getCompanyName());
                parameter.put("compaddress", dataLookup.session.getCompanyAddress());
            }
            parameter.put("Seprator", dataLookup.session.getCompanyInfo().getSettings().getSeparator());
            // With no student on the first item, the name, father, address, admission number and
            // image parameters stay unset.
            if (student != null) {
                parameter.put("name", student.getName());

                parameter.put("fathername",student.getFatherName());

                parameter.put("address", student.getAddress());

                parameter.put("adminNo", student.getAdmissionNo());

                // The image path joins the configured image folder and the student's image file
                // name with a backslash.
                parameter.put("student_Image", dataLookup.session.getSettings().getImagePath() + "\\" + student.getImageName());
            }
            // A zero id leaves the class or section blank; the section name is fetched through
            // invokeById with fixed codes.
            parameter.put("class", cId > 0 ? dataLookup.getClassRecord(cId).getName() : "");
            parameter.put("section", secId > 0 ? ((SectionMessage) dataLookup.session.invokeById(secId, 71, 5008)).getName() : "");
            parameter.put("rollno", roll_No);
            parameter.put("date", formatter.formatDate(r.getDate()));
            // Falls back to the numeric id when the receipt has no receipt number.
            parameter.put("receiptno", r.getReceiptNo() != null ? r.getReceiptNo() : String.valueOf(r.getId()));
            parameter.put("remarks", institute.getOption());
            // The formatted amount is stored here, and the totals below parse it back with
            // parseAmount.
            parameter.put("amount", AdcNumberFormatter.getDefault().setAmount(r.getAmount()));

            parameter.put("duePrint", ap.isDuePrint());

            // Both stay zero unless the horizontal branch below runs.
            BigDecimal currentDue = BigDecimal.ZERO;
            BigDecimal oldDue = BigDecimal.ZERO;
            //To Check whether template is horizontal fee
            if (ap.getTemplate() == 8 && student != null) {

                 // Get the old balance
                BigDecimal oldBalance=this.dataLookup.getRecord(student.getLedgerId()).getBalance();
                // Sets the amount to default property
                oldDue = AdcNumberFormatter.getDefault().setAmount(oldBalance);

                // If the receipt carries an old due value, use it instead
                if(r.getOldName()!=null)
                    oldDue=ValueFormatter.parseAmount(r.getOldName());


                // Clears the object
                oldFee.clear();

                //computing and repopulating the items itemwise
                if (!dataLookup.session.getSettings().isFlexibleFee()) {

                    // Without flexible fee, the old due plus the receipt amount is spread over the
                    // items' monthly amounts in order, and each line is inserted at the top.
                    // Example: old due 100, receipt 250, and two items of 200 give lines of 200
                    // then 150, which are listed as 150 above 200.
                    BigDecimal balance=r.getAmount();
                    //computed_Dues = Total balance to pay including the old Dues + recieptAmt
                    BigDecimal computed_Dues=oldDue.add(AdcNumberFormatter.getDefault().setAmount(balance));
                    for(java.util.Iterator<FeeCharge> iter=studentFee.iterator();iter.hasNext();)
                    {
                        FeeCharge studentFeeItem=iter.next();
                        // Once the total is used up, later items add no line.
                        if(computed_Dues.doubleValue()>0)
                        {
                            FeeCharge duefee=new FeeCharge();
                            // compareTo returns 1 when the item's monthly amount is more than what
                            // is left. The line is then capped at the remainder, and the remainder
                            // drops to zero.
                            if(AdcNumberFormatter.getDefault().setAmount(studentFeeItem.getMonthlyAmount()).compareTo(computed_Dues)==1)
                            {
                                duefee.setAmount(AdcNumberFormatter.getDefault().setAmount(computed_Dues));
                                computed_Dues= BigDecimal.ZERO;

                            }
                            else
                            {
                                duefee.setAmount(AdcNumberFormatter.getDefault().setAmount(studentFeeItem.getMonthlyAmount()));
                                computed_Dues=computed_Dues.subtract(AdcNumberFormatter.getDefault().setAmount(studentFeeItem.getMonthlyAmount()));
                            }
                            // The period label comes from the item's getOldName; null gives empty
                            // braces.
                            duefee.setParticulars("Dues for the period { "+(studentFeeItem.getOldName()!=null?studentFeeItem.getOldName():"")+" }");
                            oldFee.add(0,duefee);
                        }

                    }
                    // Any amount left after all items becomes a "Previous Dues" line at the very
                    // top. For example, old due 100, receipt 250 and one item of 200 leave 150.
                    if(computed_Dues.doubleValue()>0)
                    {

                        FeeCharge prevDueAmt=new FeeCharge();
                        prevDueAmt.setAmount(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.nonNull(computed_Dues)));
                        prevDueAmt.setParticulars("Previous Dues");
                        oldFee.add(0, prevDueAmt);
                    }




                } else {
                    // With flexible fee, every nonzero monthly and yearly amount is summed into a
                    // single Current Dues line. The itemized rows built earlier were cleared
                    // above.
                    for (java.util.Iterator<FeeCharge> iter = studentFee.iterator(); iter.hasNext();) {
                        FeeCharge ars = iter.next();
                        // monthly amount
                        if (ValueFormatter.compare(ars.getMonthlyAmount(), BigDecimal.ZERO) != 0) {
                            currentDue = currentDue.add(ValueFormatter.nonNull(ars.getMonthlyAmount()));
                        }
                        // yearly amount
                        if (ValueFormatter.compare(ars.getYearlyAmount(), BigDecimal.ZERO) != 0) {
                            currentDue = currentDue.add(ValueFormatter.nonNull(ars.getYearlyAmount()));
                        }

                    }

                    // Also Add the total Current Dues into collection
                    FeeCharge currentDueCollection = new FeeCharge();
                    currentDueCollection.setAmount(AdcNumberFormatter.getDefault().setAmount(currentDue));
                    currentDueCollection.setParticulars("Current Dues { " + (r.getPeriod() != null ? r.getPeriod() : "") + " }");
                    oldFee.add(currentDueCollection);

                    // Previous Due = total balance - current dues
                    FeeCharge previousDue = new FeeCharge();

                    // With no total balance this uses the total, old due plus this receipt's
                    // amount.
                    if (ValueFormatter.nonNull(r.getTotalBalance()).doubleValue() != 0.0) {

                        // Example: a total balance of 500 with current dues of 300 gives previous
                        // dues of 200.
                        BigDecimal totalLossBalance = ValueFormatter.nonNull(r.getTotalBalance()).subtract(currentDue);
                        previousDue.setAmount(AdcNumberFormatter.getDefault().setAmount(totalLossBalance));
                    } else {
                        // Example: old due 100 plus receipt 250 minus current dues 300 gives 50.
                        BigDecimal totalLossBalance = oldDue.add(ValueFormatter.parseAmount(parameter.get("amount").toString())).subtract(currentDue);
                        previousDue.setAmount(AdcNumberFormatter.getDefault().setAmount(totalLossBalance));
                    }
                    previousDue.setParticulars("Previous Dues");
                    // Previous Dues goes first, above Current Dues.
                    oldFee.add(0, previousDue);
                }

                // totalAmt is the old due plus the re-parsed receipt amount.
                parameter.put("totalAmt", oldDue.add(ValueFormatter.parseAmount(parameter.get("amount").toString())));
                // With due printing on, dueAmt is the formatted old due. Otherwise it is totalAmt
                // minus amount, which works out to the old due, unformatted.
                if (ap.isDuePrint()) {
                    parameter.put("dueAmt", AdcNumberFormatter.getDefault().setAmount(oldDue));
                } else {
                    parameter.put("dueAmt", ValueFormatter.parseAmount(parameter.get("totalAmt").toString()).subtract(ValueFormatter.parseAmount(parameter.get("amount").toString())));
                }
                parameter.put("Amt_word", ValueFormatter.toWords(ValueFormatter.parseAmount(parameter.get("amount").toString()), false, dataLookup.session.getCompanyInfo().getCurrency()).toUpperCase());

                // pad the item list to six rows
                int padding = 6 - oldFee.size();
                // A list that already has six or more rows gets no padding; for example, two lines
                // get four empty rows.
                for (int i = 0; i < padding; i++) {
                    FeeCharge cTemp = new FeeCharge();
                    oldFee.add(cTemp);
                }
            }


            // The standard template, or a slip with no student, keeps the flexible-fee item rows,
            // or an empty list when flexible fee is off.
            print = JasperFillManager.fillReport(rep, parameter, new FeeSlipItemDataSource(this, oldFee));

        } catch (JRException ex) {
            // Only JRException is caught here. This receipt then returns null and show() skips it;
            // any other exception reaches show().
            MessageDialogs.showError(dataLookup.session.getFrame(), "No data to show");
        }
        return print;
    }
}
