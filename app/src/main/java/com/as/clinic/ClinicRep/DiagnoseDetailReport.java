/*
 * Builds and previews a printed diagnosis slip for one diagnosis record using JasperReports. A
 * constructor sets the diagnosis. For a PrintRequest it also sets the print type and takes values
 * from the cached Diagnose_Detail_Print entry. buildPrint turns symptoms, test advice and
 * medications into TreatmentDetail rows for DiagnoseDataSource and picks a template by printType.
 * It then fills a parameter map from the diagnosis, the patient cache, the doctor settings and the
 * company info, and fills the report. printAll sets printType for each pass from the doctor's
 * layout type, calls buildPrint once or twice, merges the pages and calls showPreview. printType
 * is shared state read by buildPrint, so it must be set before each build.
 */
package com.as.clinic.ClinicRep;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClinicHelper;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.DropdownOptions;
import com.as.common.messages.Admission;
import com.as.common.messages.DiagnosisRecord;
import com.as.common.messages.DoctorSettings;
import com.as.common.messages.MedicationGroup;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.Protocol;
import com.as.common.messages.TreatmentDetail;
import com.as.common.messages.clinic.ShiftTiming;
import com.as.common.utils.AppHelper;
import com.as.common.utils.TimeUtils;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

public final class DiagnoseDetailReport {

    private ClientDataCache session;
    private ValueFormatter dateHelper;
    private DiagnosisRecord diagnosis;
    /**
     * Chooses the template and whether symptom and test-advice rows are added. Null or any value
     * other than the three patient types gives the plain Diagnose_Detail template.
     */
    private String printType;

    /**
     * Leaves diagnosis null; buildPrint and printAll dereference it, so they need one of the other
     * constructors.
     */
    public DiagnoseDetailReport() {
        session = ClientDataCache.getInstance();
        dateHelper = ClientDataCache.getInstance().getDateHelper();
    }

    public DiagnoseDetailReport(DiagnosisRecord diagnosis) {
        session = ClientDataCache.getInstance();
        dateHelper = ClientDataCache.getInstance().getDateHelper();
        // The caller's record is changed in place. It is dated today and gets the current clock
        // time as h:mm a, for example 3:05 PM, in oldName, which is later printed as issue_time.
        this.diagnosis = diagnosis;
        this.diagnosis.setDate(ValueFormatter.toSqlDate(new Date()));
        this.diagnosis.setOldName(new SimpleDateFormat("h:mm a").format(new Date()));
    }

    public DiagnoseDetailReport(PrintRequest event) {
        // The request's oldName carries the print type.
        this.printType = event.getOldName();
        Vector token = ClientDataCache.getInstance().getValues("Diagnose_Detail_Print");
        session = ClientDataCache.getInstance();
        dateHelper = ClientDataCache.getInstance().getDateHelper();
        // Only the request's first diagnosis is printed, first dated with the request's print
        // date.
        diagnosis = (DiagnosisRecord) event.getDiagnoses().elementAt(0);
        this.diagnosis.setDate(event.getPrintDate());
        // When the session holds a Diagnose_Detail_Print entry, its first record overrides
        // patient, vitals, suggestions, appointment, doctor and time. Its date also replaces the
        // print date set above.
        if (token != null) {
            DiagnosisRecord diag = (DiagnosisRecord) token.elementAt(0);
            if (diag != null) {
                diagnosis.setPatientId(diag.getPatientId());
                diagnosis.setVitals(diag.getVitals());
                diagnosis.setSuggestion(diag.getSuggestion());
                diagnosis.setAppointmentDate(diag.getAppointmentDate());
                diagnosis.setDate(diag.getDate());
                diagnosis.setOldName(TimeUtils.getInstance().normalizeTime(diag.getOldName()));
                diagnosis.setLabReferred(diag.getLabReferred());
                diagnosis.setTestSuggestion(diag.getTestSuggestion());
                diagnosis.setDoctorId(diag.getDoctorId());
            }
        }
    }

    /**
     * Returns null when no doctor settings exist or when any step throws; the error is shown to
     * the user in both cases. A diagnosis with no medications is reported the same way.
     */
    public final JasperPrint buildPrint() {
        JasperPrint dailyPatientDetail = null;
        Vector Diagnosis = new Vector();
        // The doctor settings found here supply every doctor, clinic-time, specialisation and
        // timing parameter below.
        DoctorSettings set = PatientCache.getInstance().getDoctorSettings().find(diagnosis.getDoctorId());
        if (set == null) {
            MessageDialogs.showError(session.getFrame(), "Error in fetching Doctor Settings ");
            return null;
        }
        try {
            // The first group is read before any rows are built, because it supplies the
            // medication parameter.
            MedicationGroup group = (MedicationGroup) diagnosis.getMedications().get(0);
            // Only the Patient_t layout gets symptom rows. Each symptom becomes a new row tagged
            // Symptoms, carrying its dilution and, as composition, the protocol name looked up by
            // its protocol id.
            if (printType != null && printType.equals("Patient_t")) {
                for (int i = 0; i < diagnosis.getSymptoms().size(); i++) {
                    TreatmentDetail symptom = (TreatmentDetail) diagnosis.getSymptoms().elementAt(i);
                    TreatmentDetail symptomRow = new TreatmentDetail();
                    symptomRow.setOldName("Symptoms");
                    symptomRow.setDilution(symptom.getDilution());
                    Protocol protocol_obj = PatientCache.getInstance().getProtocols().get(Long.valueOf(symptom.getProtocolId()));
                    symptomRow.setComposition(protocol_obj.getProtocolName());
                    Diagnosis.add(symptomRow);
                }
            }

            // One TestSuggest row follows. In this layout the rows therefore run symptoms, then
            // advice, then treatments.
            if (printType != null && printType.equals("Patient_t")) {
                TreatmentDetail advice = new TreatmentDetail();
                advice.setOldName("TestSuggest");
                advice.setComposition(diagnosis.getTestSuggestion());
                Diagnosis.add(advice);
            }

            // Every detail of every medication group becomes a Treatment row. The group's note,
            // medication, schedule and composition are written onto the detail object itself, so
            // the diagnosis's own detail rows are changed by printing.
            for (int i = 0; i < diagnosis.getMedications().size(); i++) {
                MedicationGroup group1 = (MedicationGroup) diagnosis.getMedications().elementAt(i);
                for (int j = 0; j < group1.getDetails().size(); j++) {
                    TreatmentDetail row = (TreatmentDetail) group1.getDetails().elementAt(j);
                    row.setOldName("Treatment");
                    row.setNote(group1.getNote());
                    row.setDilution(group1.getMedication());
                    row.setComposition(group1.getDescription());
                    row.setSchedule(group1.getSchedule());
                    row.setComposition(group1.getComposition());
                    Diagnosis.add(row);
                }
            }
            JRDataSource dds = new DiagnoseDataSource(this, Diagnosis);

            JasperReport dailyPatiensDetailRep;
            // Patient_Print uses Diagnose_Detail_Patient, Patient_t uses
            // Diagnose_Detail_Patient(2) and Patient_PrintWith_MTime uses Diag_Det_Patient_mTime.
            // Null or any other value, including the empty type printAll sets for its second pass,
            // uses Diagnose_Detail.
            if (printType != null && (printType.equals("Patient_Print") || printType.equals("Patient_PrintWith_MTime") || printType.equals("Patient_t"))) {

                if (printType.equals("Patient_Print")) {
                    dailyPatiensDetailRep = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/Diagnose_Detail_Patient.rep"));
                } else if (printType.equals("Patient_t")) {
                    dailyPatiensDetailRep = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/Diagnose_Detail_Patient(2).rep"));
                } else if (printType.equals("Patient_PrintWith_MTime")) {
                    dailyPatiensDetailRep = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/Diag_Det_Patient_mTime.rep"));
                } else {
                    dailyPatiensDetailRep = null;
                }
            } else {
                dailyPatiensDetailRep = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/clinic/ClinicRep/objects/Diagnose_Detail.rep"));
            }

            Map parameters = new HashMap();
            // A logo path other than the N.A. marker sends only the logo. Otherwise the clinic
            // name and address are sent, and the address is prefixed by a CIN line only when the
            // company's CIN is non-empty.
            if (session.getLogoPath() != null && !session.getLogoPath().equals("N.A.")) {
                parameters.put("logo", session.getLogoPath());
            } else {
                parameters.put("clinic_name", ClinicHelper.getClinicName(null, 0L));

                String strCinNO = "";
                if (session.getCompanyInfo().getTaxInfo().getCin() != null && !session.getCompanyInfo().getTaxInfo().getCin().isEmpty()) {
                    strCinNO = "CIN: " + session.getCompanyInfo().getTaxInfo().getCin() + "\n";
                }
                parameters.put("compaddress", strCinNO + session.getAddress());
            }

            parameters.put("medication", group.getMedication());
            // Seprator is true when the company's separator setting is off, so the template
            // receives the inverse of that setting.
            parameters.put("Seprator", session.getCompanyInfo().getSettings().isSeparatorEnabled() == false);

            // Patient is the name, a space, then the mobile number. A missing mobile leaves only
            // the trailing space after the name.
            String SecondName = "";
            if (this.getPatientRecord().getMobileNo() != null) {
                SecondName = this.getPatientRecord().getMobileNo();
            }
            parameters.put("Patient", this.getPatientRecord().getPatientName() + " " + SecondName);

            Admission PatientRecord;
            PatientRecord = PatientCache.getInstance().getAdmissions().find(diagnosis.getPatientId());
            Date DOB;
            java.sql.Date curDate;
            String age = "";
            if (PatientRecord != null) {
                DOB = PatientRecord.getDateOfBirth();
                curDate = ValueFormatter.toSqlDate(new Date());
                // Age is the count of full years completed. For example, born in December 1990
                // and printed in March 2024 gives 33. The age unit is then appended with no space.
                age = String.valueOf(AppHelper.yearsBetween(curDate, DOB));
            }
            // When the patient is not cached, age stays empty and only the age unit from
            // getPatientRecord is sent.
            parameters.put("Age", age + "" + this.getPatientRecord().getAgeUnit());
            parameters.put("Patient_reg_no", this.getPatientRecord().getRegNo());

            // The qualification is added in braces only when set; for example, qualification MD
            // gives the doctor's name followed by { MD }.
            parameters.put("Doctor", set.getDoctorName() + ((set.getQualification() != null) ? " { " + set.getQualification() + " }" : ""));
            parameters.put("clinic_contact", set.getContact());

            parameters.put("doctor", set.getDoctorName());
            parameters.put("doctr_qul", set.getQualification());
            // The blood-pressure line is guarded against null vitals, and the other vitals
            // parameters are left unset when vitals are null.
            parameters.put("bp", ((diagnosis.getVitals() != null) ? diagnosis.getVitals().getBpFrom() + " to " + diagnosis.getVitals().getBpTo() : ""));
            if (diagnosis.getVitals() != null) {
                parameters.put("Temp", diagnosis.getVitals().getTemperature());
                parameters.put("Pulse", diagnosis.getVitals().getPulse());
                parameters.put("Weight", diagnosis.getVitals().getWeight());
                java.math.BigDecimal Height = diagnosis.getVitals().getHeight();
                parameters.put("Height", AdcNumberFormatter.getDefault().setAmount(Height));
                parameters.put("sugar", diagnosis.getVitals().getSugar());
            }

            parameters.put("suggesstion", diagnosis.getSuggestion());
            parameters.put("Testsuggest", diagnosis.getTestSuggestion());

            if (diagnosis.getVitals() != null) {
                // The temperament code is turned into text, parsed as a signed int and resolved to
                // its label through the patient cache.
                parameters.put("temprament", PatientCache.getInstance().getTemperament(dateHelper.parseSignedInt(diagnosis.getVitals().getTemperament() + "")));

                java.math.BigDecimal amt = diagnosis.getVitals().getFees();
                parameters.put("collectFees", AdcNumberFormatter.getDefault().setAmount(amt));
            }

            // Clinic hours are the doctor's open and close times joined by "to".
            parameters.put("clinic_time", ValueFormatter.formatTime(set.getOpenTime()) + " to " + ValueFormatter.formatTime(set.getCloseTime()));

            parameters.put("Lab_reffred", diagnosis.getLabReferred());

            // Builds one HTML block with up to three pulse readings, each on its own line, and
            // skips readings of zero or less. When the first reading is present, its formatted
            // message follows the opening "<html>" tag.
            String Pulse_Diagnosis = "<html>";
            if (diagnosis.getVitals() != null && diagnosis.getVitals().getFirstPulseReading() > 0L) {
                // Each reading is formatted by message 5027 with its own code (144, 145, 146) and
                // the reading parsed back as a signed int.
                Pulse_Diagnosis = "<html>" + session.getMessages(5027).format(144L, dateHelper.parseSignedInt(diagnosis.getVitals().getFirstPulseReading() + "")).toString();
            }
            if (diagnosis.getVitals() != null && diagnosis.getVitals().getSecondPulseReading() > 0L) {
                Pulse_Diagnosis = Pulse_Diagnosis.concat("<br>" + session.getMessages(5027).format(Long.valueOf(145L), dateHelper.parseSignedInt(diagnosis.getVitals().getSecondPulseReading() + "")).toString());
            }
            if (diagnosis.getVitals() != null && diagnosis.getVitals().getThirdPulseReading() > 0L) {
                Pulse_Diagnosis = Pulse_Diagnosis.concat("<br>" + session.getMessages(5027).format(Long.valueOf(146L), dateHelper.parseSignedInt(diagnosis.getVitals().getThirdPulseReading() + "")).toString());
            }
            parameters.put("Pulse_Diagnosis", Pulse_Diagnosis + "</html>");

            parameters.put("date", diagnosis.getDate());

            parameters.put("DrSpecialisation", set.getSpecialisation());
            // The clinic's specialisation is used when non-empty; otherwise the doctor's
            // specialisation is used. Both are wrapped in html tags.
            if (session.getCompanyInfo().getClinicSpecialisation() != null && session.getCompanyInfo().getClinicSpecialisation().isEmpty() == false) {
                parameters.put("Specialisation", "<html>" + session.getCompanyInfo().getClinicSpecialisation() + "</html>");
            } else {
                parameters.put("Specialisation", "<html>" + set.getSpecialisation() + "</html>");
            }

            Date transDate = new Date();
            java.sql.Date auditDate = diagnosis.getAppointmentDate();
            // Day difference between now and the appointment date. Zero makes app_date null; for
            // example, 7 gives "After 7 Days ( formatted date )".
            long differebce = TimeUtils.getInstance().difference(transDate, auditDate, "D");
            String appntDate = (differebce == 0) ? null : "After " + differebce + " Days ( " + dateHelper.formatDate(diagnosis.getAppointmentDate()) + " )";
            parameters.put("app_date", appntDate);

            // issue_time is the time held in oldName: the clock time set by the DiagnosisRecord
            // constructor, or the normalised cached time for a PrintRequest.
            parameters.put("issue_time", diagnosis.getOldName());

            String strTimingArea = "";

            // Each shift shows its bold name and day range, then its bold period range and its
            // start and end times. A br goes after every shift except the last. A null list leaves
            // Timing empty; an empty list sends only the wrapping tags.
            ArrayList shiftTimings = set.getShiftTimings();
            if (shiftTimings != null) {
                strTimingArea += "<html>";
                for (int timng = 0; timng < shiftTimings.size(); timng++) {
                    ShiftTiming classReptData = (ShiftTiming) shiftTimings.get(timng);
                    strTimingArea += "<b>" + classReptData.getShiftName() + "</b> (";
                    strTimingArea += PatientCache.getInstance().getDayName(classReptData.getFromDay());
                    strTimingArea += " to ";
                    strTimingArea += PatientCache.getInstance().getDayName(classReptData.getToDay()) + ") :<br> ";
                    strTimingArea += "<b>" + PatientCache.getInstance().getCodeLabel(classReptData.getFromPeriod()) + " to ";
                    strTimingArea += PatientCache.getInstance().getCodeLabel(classReptData.getToPeriod()) + "</b> : ";
                    strTimingArea += ValueFormatter.formatTime(classReptData.getStartTime());
                    strTimingArea += " to " + ValueFormatter.formatTime(classReptData.getEndTime());
                    if ((shiftTimings.size() - 1) != timng) {
                        strTimingArea += "<br>";
                    }
                }
                strTimingArea += "</td></tr>";
                strTimingArea += "</html>";
            }
            parameters.put("Timing", strTimingArea);
            //This Token No
            parameters.put("Token", ((diagnosis.getRows() > 0) ? diagnosis.getRows() : null));

            // The barcode text is the company's barcode prefix, a space, then the diagnosis id.
            parameters.put("barcode", session.getCompanyInfo().getBarcodePrefix() + " " + diagnosis.getId());

            //display patient picture
            if (this.getPatientRecord().getImageName() != null) {
                // The image folder and file name are joined with a backslash. When the file is
                // missing an error is shown, but the report still fills without type_img.
                String imgPath = ClientDataCache.getInstance().getSettings().getImageFolder() + "\\" + this.getPatientRecord().getImageName();
                File imgFiles = new File(imgPath);
                if (imgFiles.exists()) {
                    parameters.put("type_img", imgPath);
                } else {
                    MessageDialogs.showError(session.getFrame(), "Image not found " + imgPath);
                }
            }

            // Fills the chosen template with the parameters and rows. Any exception thrown in this
            // block shows its message, and the method returns null.
            dailyPatientDetail = JasperFillManager.fillReport(dailyPatiensDetailRep, parameters, dds);
        } catch (final Exception exception) {
            exception.printStackTrace();
            MessageDialogs.showError(session.getFrame(), exception.getMessage());
        }
        return dailyPatientDetail;
    }

    public final void showPreview(JasperPrint report) {
        ReportViewer preview;
        // The viewer's parent and option both come from the session for the key "V".
        preview = new ReportViewer(session.getViewerParent("V"), session.getViewerOption("V"), report);
        preview.setTitle("Print Diagnose List");
        preview.setVisible(true);
    }

    /**
     * Never returns null: a patient missing from the cache becomes a blank Admission, so name,
     * mobile, age unit, registration number and image can be read without checks.
     */
    private Admission getPatientRecord() {
        Admission patient;
        patient = PatientCache.getInstance().getAdmissions().find(diagnosis.getPatientId());
        if (patient != null) {
            return patient;
        } else {
            return new Admission();
        }
    }

    public final void printAll() {
        JasperPrint printAll = null;
        DoctorSettings set = null;
        set = PatientCache.getInstance().getDoctorSettings().find(diagnosis.getDoctorId());
        if (set == null) {
            MessageDialogs.showError(session.getFrame(), "Error in fetching Doctor Settings ");
            return;
        }
        int noOfPages = 0;
        // Layouts 220 and 222 print two passes; every other layout prints one.
        if (set.getLayoutType() == 220 || set.getLayoutType() == 222) {
            noOfPages = 2;
        } else {
            noOfPages = 1;
        }

        for (int i = 0; i < noOfPages; i++) {

            // On the first pass, 220 and 219 use Patient_Print, 238 uses Patient_t and any other
            // layout uses Patient_PrintWith_MTime. The second pass sets an empty type, which
            // selects Diagnose_Detail. For example, layout 222 gives a Patient_PrintWith_MTime
            // pass, then a detail pass.
            if (i == 0) {
                if (set.getLayoutType() == 220 || set.getLayoutType() == 219) {
                    printType = "Patient_Print";
                } else {
                    if (set.getLayoutType() == 238) {
                        printType = "Patient_t";
                    } else {
                        printType = "Patient_PrintWith_MTime";
                    }
                }
            } else {
                printType = "";
            }
            // buildPrint reads the printType set just above, so this call must come after it.
            JasperPrint print = buildPrint();

            // When the first build fails, the second becomes the base. Later pages are inserted
            // at the front in their own order, so the detail pages come before the patient pages.
            if (printAll == null) {
                printAll = print;
            } else {
                if (print != null) {
                    List<JRPrintPage> pgs = print.getPages();
                    int pageIndex = 0;
                    for (JRPrintPage jrpp : pgs) {
                        printAll.addPage(pageIndex++, jrpp);
                    }
                }
            }
        }
        // When every build returned null, each failure has already shown its dialog and no viewer
        // is opened.
        if (printAll != null) {
            showPreview(printAll);
        }
    }
}
