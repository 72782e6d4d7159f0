/*
 * A NetBeans window that holds one diagnosis panel inside a scroll pane and passes server
 * responses to that panel. One shared instance is used: it is looked up through the window
 * manager, or created lazily when the lookup fails. setKey must be called first with "Diagnose" or
 * "Diagnose_MODIFY", because only that call creates the panel that every other method relies on.
 * After a registration response, the window offers to print, may send a patient message, and then
 * resets the panel.
 */
package com.renvirio.clinic;

import com.as.client.asui.common.ClientDataCache;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.MessageSender;
import com.as.client.asui.common.PatientCache;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.DiagnoseInfo;
import com.as.common.messages.Doctor;
import com.as.common.messages.Patient;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

public class DiagnoseTopComponent extends TopComponent {
    /**
     * Lazily created shared instance, which findInstance also returns when the window lookup
     * fails.
     */
    private static DiagnoseTopComponent instance;
    private DiagnoseAppointmentPanel panel;
    /**
     * The last value passed to setKey; it is kept even when it matches neither diagnose key.
     */
    private String key;
    private javax.swing.JScrollPane scrollPane;
    
         /**
          * Private, so instances come only from getDefault. The layout makes the scroll pane fill
          * the component, with a preferred size of 400 by 300 that can grow without limit.
          */
         private DiagnoseTopComponent() {
            scrollPane = new javax.swing.JScrollPane();
             
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 400, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
        );
        
        }
    
    
    /**
     * Synchronized, so concurrent first callers all get the same single instance.
     */
    public static synchronized DiagnoseTopComponent getDefault() {
        if (instance == null) {
            instance = new DiagnoseTopComponent();
        }
        return instance;
    }

   
    /**
     * Prefers the window registered under the ID from preferredID. If no window is found, or that
     * ID belongs to another type, it logs a warning and falls back to getDefault.
     */
    public static synchronized DiagnoseTopComponent findInstance() {

        TopComponent win = WindowManager.getDefault().findTopComponent("DiagnoseTopComponent");

        if (win == null) {
            Logger.getLogger(DiagnoseTopComponent.class.getName()).warning(
                    "Cannot find DiagnoseTopComponent component. It will not be located properly in the window system.");
            return getDefault();
        }

        if (win instanceof DiagnoseTopComponent) {
            return (DiagnoseTopComponent) win;
        }

        Logger.getLogger(DiagnoseTopComponent.class.getName()).warning(
                "There seem to be multiple components with the 'DiagnoseTopComponent' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();

    }
     /**
      * The key must be non-null because equals is called on it. Either diagnose key creates the
      * panel once and enables submit. Any other key leaves the panel as it was, and the viewport
      * is still set to it.
      */
     public void setKey(final String key) {
        this.key = key;
        if (this.key.equals("Diagnose") || this.key.equals("Diagnose_MODIFY")) {
            if (panel == null) {
                panel = new DiagnoseAppointmentPanel();
            }
            setName("Diagnose");
            setToolTipText("This is Diagnnose Panel");
            panel.setSubmitEnabled(true);
        }
        
      scrollPane.setViewportView(panel);

    }

    public String getKey() {
        return key;
    }
     /**
      * The window is never saved by the window system between sessions.
      */
     @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    public void componentActivated() {
       
    }

    @Override
    public void componentClosed() {
        // Closing the window clears the form, so it is empty when reopened.
        panel.clearForm();
        }

    public void dataclear() {
        panel.clearForm();
    }

    public void refreshTable() {
        panel.refreshTable();
    }
     /**
     * Replaces this in object stream.
     */
    @Override
    public Object writeReplace() {
        // Serialization writes a DiagnoseSerializedForm in place of this component.
        return new DiagnoseSerializedForm();
    }

    @Override
    protected String preferredID() {
        return "DiagnoseTopComponent";
    }

    public void setResponse(AppointmentQuery query) {
        // A "DIAGNOSE_SYMPTOMS" response fills the symptom list. Every other query type is loaded
        // as appointments.
        if (query.getType().equals("DIAGNOSE_SYMPTOMS")) {
            panel.setSymptoms(query.getResults());
        } else {
            panel.loadAppointments(query);
        }
    }

    public void updateImage(String photo) {
        
        panel.loadImage(photo);
    }

    public void setPatientId(long patientId) {
        panel.setPatientId(patientId);
    }

    public void setModify(DiagnoseInfo info) {
        panel.loadDiagnose(info);
    }
// for body part-------------------------------------------------------------------------------------------------------
    public void setModifyBodyPart(AppointmentQuery query) {
        DiagnoseAppointmentPanel panel = this.panel;
        AppointmentQuery rs = query;
        DiagnoseAppointmentPanel instance = panel;
        DiagnoseInfo diagnoseInfo = null;
        // Only the first result element is shown. When results are null, null is passed to
        // showDiagnoseDetails.
        if (rs.getResults() != null) {
            diagnoseInfo = (DiagnoseInfo) rs.getResults().elementAt(0);
        }
        System.out.println("1");
        instance.showDiagnoseDetails(diagnoseInfo);
    }

    public void setResponse(DiagnoseInfo info) {
        // Answering yes prints the diagnose report for the response's appointment before any
        // messaging.
        int result = MessageDialogs.show(getParent(), "Diagnose Register Successfully \n Do You Want to Print", "Warning");
        if (result == JOptionPane.YES_OPTION) {
            com.as.clinic.ClinicRep.ClinicReportPrinter job = new com.as.clinic.ClinicRep.ClinicReportPrinter(info.getAppointment());
            job.printDiagnose();
        }

        if (info.isRegistered()) {
            MessageSender sender = MessageSender.getInstance();
            DiagnoseInfo diagnoseInfo = info;
            MessageSender messageSender = sender;
            
            // A message goes out only when diagnosis messaging is enabled in the client cache and
            // the info is registered.
            if (ClientDataCache.getInstance().isDiagnoseEnabled() && diagnoseInfo.isRegistered()){
                // Patient and doctor are looked up by id in cache maps keyed by Long.
                Patient patient = (Patient) PatientCache.getInstance().getPatients().get(Long.valueOf(diagnoseInfo.getPatientId()));

            Doctor doc = PatientCache.getInstance().getDoctors().get(Long.valueOf(diagnoseInfo.getDoctorId()));
            // An unknown patient or an unknown or inactive doctor suppresses the message.
            if (patient != null && doc != null&&doc.isActive()) {
                String patientName = patient.getName();
                String patientAddress = patient.getAddress();
                // The date is formatted with the formatter returned by getMenuState.
                String messageDate = ClientDataCache.getInstance().getMenuState().format(diagnoseInfo.getDate());
                String messageClinic = ClientDataCache.getInstance().getSiteName();
                String doctor = doc.getSpecialty();
                ClientDataCache.getInstance().getPreferences().reload();
                String message = MessageSender.formatPatientMessage(patientName, patientAddress, messageDate, messageClinic, doctor);
                MessageSender.sendMessage(diagnoseInfo.getPatientId(), message);
            }
            
        }
        }

        // Runs for every response, whatever branch ran above: it clears the form, reloads the
        // table and re-enables submit.
        panel.clearForm();
        panel.refreshTable();
        setButtonEnable(true);
    }

    /**
     * Turns the panel's submit action on or off.
     */
    public void setButtonEnable(boolean flag) {
        panel.setSubmitEnabled(flag);
    }
}
