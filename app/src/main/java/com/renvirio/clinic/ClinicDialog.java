/*
 * Runs a single reusable selection dialog for many clinic tasks, picked by a mode string. The task
 * can be a date-range report, a field edit on a patient, diagnosis or item record, a replace or
 * merge, or an SMS. configure shows, labels and fills the shared controls for the mode. setMessage
 * supplies the record being edited and setSelectedList supplies the selected rows; both are kept
 * in fields and read later. submit checks the same mode again, reads the controls, and builds a
 * request that goes out through ClientSession.send, or hands the choice to another window. Modes
 * that preload fields need setMessage before configure. Send_SMS needs setSelectedList before
 * configure, while PATIENT_MERGE and RESULT_COPY_TO need it after.
 */
package com.renvirio.clinic;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.PatientCache;
import com.as.client.asui.common.DropdownOptions;
import com.as.common.Message;
import com.as.common.RecordEntry;
import com.as.common.messages.AppointmentQuery;
import com.as.common.messages.AppointmentRequest;
import com.as.common.messages.BodyPart;
import com.as.common.messages.BodyPartItem;
import com.as.common.messages.CollectionBoy;
import com.as.common.messages.DiagnoseInfo;
import com.as.common.messages.Doctor;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.Medication;
import com.as.common.messages.Medicine;
import com.as.common.messages.Patient;
import com.as.common.messages.Problem;
import com.as.common.messages.StdItem;
import com.as.interfaces.DialogHandler;
import com.as.interfaces.WindowCallback;
import com.as.interfaces.cellRenderer.KeyListenerFactory;
import com.app.lib.utility.ReflectHelper;

import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

/**
 * Singleton handler for one ClinicSelectionDialog. It passes itself to the dialog factory as the
 * DialogHandler, and the dialog then calls back into submit and the other handler methods.
 */
public final class ClinicDialog implements DialogHandler   {
    
    /**
     * Session used to build the dialog and to send every request that submit produces.
     */
    private final ClientSession app;
    /**
     * Created once in the constructor and reused for every mode, so each configure branch must
     * hide whatever an earlier mode left visible.
     */
    private final ClinicSelectionDialog dialog;
    /**
     * Built lazily by getInstance and reset by clearInstance; while set, every caller shares the
     * same dialog and state.
     */
    private static ClinicDialog instance = null;
    
    /**
     * Branch key for configure and submit. configure always trims it before comparing, but many
     * submit branches compare it untrimmed, so the exact spelling and case of the string matter.
     */
    private String mode;
    /**
     * The record being edited. Each mode casts it to its own type (Patient, DiagnoseInfo,
     * BodyPartItem, BodyPart, Medicine, Problem, Doctor or RecordEntry), so the caller must pass
     * the type that the mode expects.
     */
    private Message message;
    private final ValueFormatter userInfo;
    /**
     * Raw vector of rows picked by the caller. Its element type depends on the mode: patients for
     * Send_SMS and PATIENT_MERGE, and items for supplier or medicine-type updates.
     */
    private Vector selectedList;
    /**
     * Lab item groups keyed by display name, loaded by configure in LAB_TEST_RESULT mode and read
     * back by submit to expand the chosen name into its groups.
     */
    private Hashtable<String,Vector<ItemGroup>> itemGroups;
    /**
     * Held so that the listener is attached to the text area only once across repeated
     * MODIFY_REG_NO configurations.
     */
    private KeyListener regNoKeyListener;
    
    /**
     * Reads the menu state, has the session's factory build the dialog with this object as
     * handler, centres it on screen and shows it at once. The dialog is therefore visible before
     * any mode is configured.
     */
    private ClinicDialog (final ClientSession app) {
        super();
        this.app = app;
        userInfo = ClientDataCache.getInstance().getMenuState ();
        dialog = app.getDialogFactory().createDialog(this);
        dialog.setLocation (ClientUtils.centerLocation(dialog.getSize ()));
        dialog.setResizable (false);
        dialog.setVisible (true);
    }
    
    /**
     * Lazy singleton without locking. The first call builds and shows the dialog; later calls
     * return the same object and do not show it again.
     */
    public static ClinicDialog getInstance () {
        if (instance == null) {
            instance = new ClinicDialog (ClientSession.getInstance());
        }
        return instance;
    }
    
    /**
     * Shows the shared controls, then lets the matching branch hide what the mode does not use,
     * retitle it, fill the combo and preload values from message. A mode that matches no branch
     * keeps only this common setup. The title and controls stay as the previous mode left them.
     */
    public final void configure (final String mode )  {
        
        this.mode = mode;
        
        // Reset step: makes visible the controls that an earlier mode may have hidden, so that
        // each branch starts from the same state.
        dialog.getCheckBox ().setVisible (true);
        dialog.getComboLabel ().setVisible (true);
        dialog.getOptionLabel ().setVisible (true);
        dialog.getExtraLabel ().setVisible (true);
        dialog.getTextLabel ().setVisible (true);
        dialog.getComboBox ().setVisible (true);
        dialog.getFromDatePicker ().setVisible (true);
        dialog.getToDatePicker ().setVisible (true);
        dialog.getFromDateLabel ().setVisible (true);
        dialog.getToDateLabel ().setVisible (true);
        dialog.requestFocus ();
        dialog.setResizable (false);    
        // Puts the caret in the from-date editor; date modes are ready to type, and later branches
        // may hide the picker.
        dialog.getFromDatePicker ().editor.requestFocus ();
        
        // Date-range report. Both date pickers and their labels stay visible from the reset
        // because submit reads both dates.
        if (mode.trim ().equals ("APPT_REP")) {
            
            dialog.setTitle("Appointment Report");
           
            dialog.getComboBox().setVisible (false);
            dialog.getOptionField().setVisible (false);
            dialog.getExtraField().setVisible (false);

            dialog.getComboLabel ().setVisible (false);
            dialog.getOptionLabel ().setVisible (false);
            dialog.getExtraLabel ().setVisible (false);
            dialog.getTextLabel ().setVisible (false);
            dialog.getTextArea ().setVisible (false);
            dialog.getCheckBox ().setVisible (false);
            // Sizes to the content panel and then packs, so the dialog shrinks or grows to the
            // controls left visible; every branch ends this way.
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();
            
        } else if ( mode.trim().equals("DIRECT_DAIGNOSE")) {
            
            // Lets the user pick a patient to diagnose; submit reads the combo's selected entry as
            // a Patient and passes its id to the diagnose view.
            dialog.getFromDatePicker().setVisible (false);
            dialog.getToDatePicker().setVisible (false);
            dialog.setTitle("DIRECT DAIGNOSE");
            dialog.getComboBox().setItems(CompletionUiManager.getInstance() .patientItems(PatientCache.getInstance().getPatients(), false));
            dialog.getComboLabel().setVisible (true);
            dialog.getComboLabel().setText("Patient Name");
            dialog.getOptionField().setVisible (false);
            dialog.getExtraField().setVisible (false);

            dialog.getFromDateLabel().setVisible (false);
            dialog.getToDateLabel().setVisible (false);
            dialog.getOptionLabel().setVisible (false);
            dialog.getExtraLabel().setVisible (false);
            dialog.getTextLabel().setVisible (false);
            dialog.getTextArea().setVisible (false);            
            dialog.getCheckBox ().setVisible (false);
            dialog.setSize (dialog.getContentPanel().getSize());
            dialog.pack();
            
        } else if (mode.trim().equals("MODIFY_SUPPLIER")) {
            
            dialog.getFromDatePicker().setVisible (false);
            dialog.getToDatePicker().setVisible (false);
            dialog.setTitle("Modify Supplier");
            
            // Supplier names only; submit turns the chosen name back into an id through
            // supplierId.
            dialog.getComboBox().setItems(DropdownOptions.getInstance().supplierNames());
            
            dialog.getComboLabel().setVisible (true);
            dialog.getComboLabel().setText("Supplier Name");
            dialog.getOptionField().setVisible (false);
            dialog.getExtraField().setVisible (false);

            dialog.getFromDateLabel().setVisible (false);
            dialog.getToDateLabel().setVisible (false);
            dialog.getOptionLabel().setVisible (false);
            dialog.getExtraLabel().setVisible (false);
            dialog.getTextLabel().setVisible (false);
            dialog.getTextArea().setVisible (false);            
            dialog.getCheckBox ().setVisible (false);
            dialog.setSize (dialog.getContentPanel().getSize());
            dialog.pack();
            
        }  else if (mode.trim().equals("DIAGNOSE_REPORT")) {         
            // Diagnose report over a date range, with an optional patient filter.
            dialog.setTitle("Diagnose Report");
            
            dialog.getComboBox().setVisible (true);
            
            dialog.getComboBox().setItems(true,CompletionUiManager.getInstance() .patientItems(PatientCache.getInstance().getPatients(), true), true);      
            
            // Preselects All, which submit reads as no patient filter, so the query carries no
            // refId.
            dialog.getComboBox().setSelectedText ("All");
            
            dialog.getOptionField().setVisible (false);
            dialog.getExtraField().setVisible (false);

            dialog.getComboLabel().setVisible (true);
            dialog.getComboLabel().setText("Patient Name");
            dialog.getOptionLabel().setVisible (false);
            dialog.getExtraLabel().setVisible (false);
            dialog.getTextLabel().setVisible (false);
            dialog.getTextArea().setVisible (false);            
            dialog.getCheckBox ().setVisible (false);
            dialog.setSize (dialog.getContentPanel().getSize());
            dialog.pack();   
        } else if (mode.trim().equals("CHILD_BIRTH_REPORT")) {         
            // Birth report with no visible patient filter. The combo is hidden but still filled
            // and set to All, so submit's All check leaves refId unset.
            dialog.setTitle("Child Birth Report");
            
            dialog.getComboBox().setVisible (false);
            
            dialog.getComboBox().setItems(true,CompletionUiManager.getInstance() .patientItems(PatientCache.getInstance().getPatients(), true), true);            
            
            dialog.getComboBox().setSelectedText ("All");
            
            dialog.getOptionField().setVisible (false);
            dialog.getExtraField().setVisible (false);

            dialog.getComboLabel().setVisible (false);
            dialog.getComboLabel().setText("Patient Name");
            dialog.getOptionLabel().setVisible (false);
            dialog.getExtraLabel().setVisible (false);
            dialog.getTextLabel().setVisible (false);
            dialog.getTextArea().setVisible (false);            
            dialog.getCheckBox ().setVisible (false);
            dialog.setSize (dialog.getContentPanel().getSize());
            dialog.pack();   
        } else if (mode.trim().equals("DEATH_REPORT")) {         
            // Death report, laid out like the birth report: dates only, with the hidden combo
            // parked on All.
            dialog.setTitle("Death Report");
            
            dialog.getComboBox().setVisible (false);
            
            dialog.getComboBox().setItems(true,CompletionUiManager.getInstance() .patientItems(PatientCache.getInstance().getPatients(), true), true);     
            
            dialog.getComboBox().setSelectedText ("All");
            
            dialog.getOptionField().setVisible (false);
            dialog.getExtraField().setVisible (false);

            dialog.getComboLabel().setVisible (false);
            dialog.getComboLabel().setText("Patient Name");
            dialog.getOptionLabel().setVisible (false);
            dialog.getExtraLabel().setVisible (false);
            dialog.getTextLabel().setVisible (false);
            dialog.getTextArea().setVisible (false);            
            dialog.getCheckBox ().setVisible (false);
            dialog.setSize (dialog.getContentPanel().getSize());
            dialog.pack();   
            
        } else if (mode.trim().equals("REPLACE_BODYPART") || mode.trim().equals("REPLACE_MEDI")
        || mode.trim().equals("REPLACE_DISEASE"))  {
            
            // Title follows the exact mode: REPLACE_DISEASE, then REPLACE_MEDI, and anything else
            // that reached this branch is treated as body part.
            if (mode.equals("REPLACE_DISEASE")) {
                dialog.setTitle(("Replace Disease"));
            } else if ( mode.equals("REPLACE_MEDI")) {
                dialog.setTitle(("Replace Medicine"));
            } else {
                dialog.setTitle(("Replace Body Part"));
            }
            
            dialog.getComboBox().setVisible (true);
            
                        
            // Fills the combo with names from the matching cache, because submit looks the chosen
            // name up in the same cache (medicine map, problems by name or body parts by name) to
            // get the replacement id.
            if ( mode.equals("REPLACE_MEDI") ) {
                dialog.getComboBox().setItems(CompletionUiManager.getInstance().medicineItems(PatientCache .getInstance().getMedicines() ));
            } else if ( mode.equals("REPLACE_DISEASE"))  {
                dialog.getComboBox().setItems(CompletionUiManager.getInstance().problemItems(PatientCache.getInstance().getProblems() ));
            } else {
                dialog.getComboBox().setItems(ClientSession.bodyPartItems());
            }
            
            dialog.getOptionField().setVisible (false);
            dialog.getExtraField().setVisible (false);
            
            dialog.getComboLabel().setVisible (true);
            dialog.getComboLabel().setText("Replace With");
            
            dialog.getFromDateLabel().setVisible (false);
            dialog.getToDateLabel().setVisible (false);
            dialog.getOptionLabel().setVisible (false);
            dialog.getExtraLabel().setVisible (false);
            dialog.getTextLabel().setVisible (false);
            dialog.getTextArea().setVisible (false);            
            dialog.getCheckBox ().setVisible (false);
            dialog.getFromDatePicker ().setVisible (false);
            dialog.getToDatePicker().setVisible (false);
            dialog.setSize (dialog.getContentPanel().getSize());
            dialog.pack();
        } else if ( mode.trim().equals("Send_SMS")) {
            
            // The title shows how many rows are selected, so setSelectedList must be called before
            // configure in this mode. For example, 14 selected rows give "Send SMS 14".
            dialog.setTitle("Send SMS " + selectedList.size());
            dialog.getComboBox().setVisible (false);
            dialog.getOptionField().setVisible (false);
            dialog.getExtraField().setVisible (false);

            dialog.getComboLabel().setVisible (true);
            dialog.getComboLabel().setVisible (false);
            dialog.getOptionLabel().setVisible (false);
            dialog.getExtraLabel().setVisible (false);
            // The text area holds the SMS body, which submit requires to be non-empty.
            dialog.getTextLabel().setVisible (true);
            dialog.getCheckBox ().setVisible (false);
            dialog.getTextArea ().setVisible (true);
            dialog.getFromDatePicker().setVisible (false);
            dialog.getToDatePicker().setVisible (false);
            
            dialog.getFromDateLabel().setVisible (false);
            dialog.getToDateLabel().setVisible (false);
            dialog.setSize (dialog.getContentPanel().getSize());
            dialog.pack();
            
        } else if (mode.trim ().equals("MODIFY_REG_NO")) {
            
            // Edits the patient's registration number in the text area.
            dialog.setTitle(("Modify Reg No."));
           
            dialog.getComboBox().setVisible (false);
            dialog.getOptionField().setVisible (false);
            dialog.getExtraField().setVisible (false);

            dialog.getComboLabel ().setVisible (true);
            dialog.getComboLabel ().setVisible (false);
            dialog.getOptionLabel ().setVisible (false);
            dialog.getExtraLabel ().setVisible (false);
            dialog.getTextLabel ().setVisible (true);
            dialog.getCheckBox ().setVisible (false);
            dialog.getTextArea ().setVisible (true);
            // Adds the key listener from the renderer factory the first time this mode is
            // configured. The reused dialog keeps it for later configurations.
            if ( regNoKeyListener == null ) {
                regNoKeyListener = KeyListenerFactory.getInstance().getKeyListener ();
                dialog.getTextArea ().addKeyListener (regNoKeyListener);
            }
            // Preloads the current number from the Patient in message. With no message, the reused
            // text area keeps whatever text an earlier mode left there.
            Patient message = (Patient) this.message;
            if (  message  != null ) {
                dialog.getTextArea ().setText (message.getRegNo ());
            }
            dialog.getFromDatePicker ().setVisible (false);
            dialog.getToDatePicker ().setVisible (false);
            dialog.getFromDateLabel ().setVisible (false);
            dialog.getToDateLabel ().setVisible (false);
            
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();
        } else if (mode.trim ().equals("Modify_Problem")) {
            
            // Changes the problem and description of one diagnosis entry.
            dialog.getFromDatePicker().setVisible (false);
            dialog.getToDatePicker().setVisible (false);
            dialog.setTitle("Modify Problem");
            dialog.getComboBox().setItems( CompletionUiManager.getInstance().problemItems(PatientCache .getInstance().getProblems()));
            
            dialog.getComboLabel ().setVisible (true);
            dialog.getComboLabel ().setText ("Problem");
            
            dialog.getTextArea ().setVisible (true);
            
            dialog.getOptionField ().setVisible (false);
            dialog.getExtraField ().setVisible (false);
            dialog.getFromDateLabel ().setVisible (false);
            dialog.getToDateLabel ().setVisible (false);
            dialog.getOptionLabel ().setVisible (false);
            dialog.getExtraLabel ().setVisible (false);
            
            dialog.getTextLabel ().setVisible (true);
            dialog.getTextLabel ().setText ("Problem Desc");
            dialog.getCheckBox ().setVisible (false);
            
            
            // The DiagnoseInfo's first entry must be a Medication; its problem id picks the combo
            // text and its description fills the text area.
            DiagnoseInfo diagnoseInfo = (DiagnoseInfo) this.message;
            if (  diagnoseInfo  != null ) {
                final Medication medication = (Medication) diagnoseInfo.getEntries ().get (0);
                // A problem id of zero or less shows an empty combo. A positive id is looked up in
                // the id-keyed problem map, boxed as Long; for example, id 12 shows the name
                // stored under 12.
                dialog.getComboBox().setSelectedText (medication.getProblemId () > 0L
                    ? ((Problem) PatientCache.getInstance().getProblemsById().get (Long.valueOf (medication.getProblemId ()))).getName () : "");
                dialog.getTextArea ().setText (medication.getDescription ());
            }
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();
        } else if (mode.trim ().equals("Modify_Medicine")) {
            
            dialog.getFromDatePicker().setVisible (false);
            dialog.getToDatePicker().setVisible (false);
            dialog.setTitle("Modify Medicine");
            // Changes the medicine on a body-part item, with an optional same-composition copy.
            dialog.getComboBox().setItems (CompletionUiManager.getInstance().medicineItems(PatientCache .getInstance().getMedicines()));
            
            dialog.getComboLabel ().setVisible (true);
            dialog.getComboLabel ().setText ("Medicine");
            
            dialog.getTextArea ().setVisible (true);
            // When ticked, submit also sends the chosen name, a duplicate flag and the item's
            // existing composition.
            dialog.getCheckBox ().setVisible (true);
            dialog.getCheckBox ().setText ("Same Composition");
            
            dialog.getOptionField ().setVisible (false);
            dialog.getExtraField ().setVisible (false);
            dialog.getFromDateLabel ().setVisible (false);
            dialog.getToDateLabel ().setVisible (false);
            dialog.getOptionLabel ().setVisible (false);
            dialog.getExtraLabel ().setVisible (false);
            
            dialog.getTextLabel ().setVisible (true);
            dialog.getTextLabel ().setText ("Dillution");
            
            BodyPartItem message = (BodyPartItem) this.message;
            if (  message  != null ) {
                // The medicine id is turned into a name through the medicine map; an id of zero or
                // less leaves the combo empty.
                final String name = message.getMedicineId()  > 0L ? (String) PatientCache.getInstance().getMedicineMap ().getNameById (Long.valueOf (message.getMedicineId ())) : "";
                dialog.getComboBox ().setSelectedText (name);
                dialog.getTextArea ().setText (message.getRemark ());
            }
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();
        } else if (mode.trim ().equals("Modify_BODYPART")) {
            
            dialog.getFromDatePicker().setVisible (false);
            dialog.getToDatePicker().setVisible (false);
            dialog.setTitle("Body Part");
            // Changes the body part and its effect text on a body-part item.
            dialog.getComboBox().setItems (ClientSession.bodyPartItems());
            
            dialog.getComboLabel ().setVisible (true);
            dialog.getComboLabel ().setText ("Body Part ");
            
            dialog.getTextArea ().setVisible (true);
            
            dialog.getOptionField ().setVisible (false);
            dialog.getExtraField ().setVisible (false);
            dialog.getFromDateLabel ().setVisible (false);
            dialog.getToDateLabel ().setVisible (false);
            dialog.getOptionLabel ().setVisible (false);
            dialog.getExtraLabel ().setVisible (false);
            
            dialog.getTextLabel ().setVisible (true);
            dialog.getTextLabel ().setText ("Effect");
            dialog.getCheckBox ().setVisible (false);
            
            BodyPartItem message = (BodyPartItem) this.message;
            if (  message  != null ) {
                // The body part is looked up by id in the same way as problems; an id of zero or
                // less shows an empty combo.
                dialog.getComboBox ().setSelectedText (message.getBodyPartId() > 0L
                    ? ((BodyPart) PatientCache.getInstance().getBodyPartsById().get (Long.valueOf (message.getBodyPartId ()))).getName () : "");
                dialog.getTextArea ().setText (message.getRemark ());
            }
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();           
        } else if ( mode.trim ().equals ("Modify_DATE")) {
            // Single-date edit of the diagnose date, using the from-date picker as the only date
            // field.
            dialog.getFromDatePicker().setVisible (true);
            dialog.getToDatePicker().setVisible (false);
            dialog.setTitle ("Modify Date Dialog");
            dialog.getComboLabel().setVisible (false);
            dialog.getTextArea().setVisible (false);
            
            dialog.getComboBox().setVisible (false);
            dialog.getOptionField().setVisible (false);
            dialog.getExtraField().setVisible (false);
            
            dialog.getFromDateLabel().setVisible ( true);
            dialog.getFromDateLabel().setText ("Date");
            dialog.getToDateLabel().setVisible (false);
            dialog.getOptionLabel().setVisible (false);
            dialog.getExtraLabel().setVisible (false);
            dialog.getTextLabel().setVisible (false);
            dialog.getCheckBox().setVisible (false);
            // No null check here, so message must be a DiagnoseInfo before configure runs in this
            // mode.
            DiagnoseInfo diagnoseInfo = (DiagnoseInfo) this.message;
            dialog.getFromDatePicker().setDate (diagnoseInfo.getDiagnoseDate() ) ;
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();
        } else if ( mode.trim ().equals ("Modify_NICU_Adm")) {
            // NICU admission date edit; the picker text is made read-only, so the date comes from
            // the picker itself.
            dialog.getFromDatePicker().setVisible (true);
            // No branch sets this back to editable, so the reused picker stays read-only for every
            // later mode of this instance.
            dialog.getFromDatePicker().setTextEditable (false);
            dialog.getToDatePicker().setVisible (false);
            dialog.setTitle ("NICU Admission Dialog");
            dialog.getComboLabel().setVisible (false);
            dialog.getTextArea().setVisible (false);
            
            dialog.getComboBox().setVisible (false);
            dialog.getOptionField().setVisible (false);
            dialog.getExtraField().setVisible (false);
            
            dialog.getFromDateLabel().setVisible ( true);
            dialog.getFromDateLabel().setText ("Date");
            dialog.getToDateLabel().setVisible (false);
            dialog.getOptionLabel().setVisible (false);
            dialog.getExtraLabel().setVisible (false);
            dialog.getTextLabel().setVisible (false);
            dialog.getCheckBox().setVisible (false);
            Patient patient = (Patient) this.message;
            // The stored admission value is converted with ValueFormatter.toDate before it is
            // shown as the selected date.
            dialog.getFromDatePicker().setSelectedDate (ValueFormatter.toDate (patient.getNicuAdmissionDate())) ;
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();            
        } else if ( mode.trim ().equals ("Modify_NICU_Discharge")) {
            // NICU discharge date edit, laid out like the admission edit but preloaded from the
            // discharge date.
            dialog.getFromDatePicker().setVisible (true);
            dialog.getFromDatePicker().setTextEditable (false);
            dialog.getToDatePicker().setVisible (false);
            dialog.setTitle ("NICU Discharge Dialog");
            dialog.getComboLabel().setVisible (false);
            dialog.getTextArea().setVisible (false);
            
            dialog.getComboBox().setVisible (false);
            dialog.getOptionField().setVisible (false);
            dialog.getExtraField().setVisible (false);
            
            dialog.getFromDateLabel().setVisible ( true);
            dialog.getFromDateLabel().setText ("Date");
            dialog.getToDateLabel().setVisible (false);
            dialog.getOptionLabel().setVisible (false);
            dialog.getExtraLabel().setVisible (false);
            dialog.getTextLabel().setVisible (false);
            dialog.getCheckBox().setVisible (false);
            Patient patient = (Patient) this.message;
            dialog.getFromDatePicker().setSelectedDate (ValueFormatter.toDate (patient.getNicuDischargeDate())) ;
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();       
        } else if ( mode.trim ().equals ("Modify_NICU_Remarks")) {
            // Edits the free-text NICU remarks of the Patient held in message.
            dialog.getFromDatePicker().setVisible (false);
            dialog.getToDatePicker().setVisible (false);
            dialog.setTitle ("NICU Remarks Dialog");
            dialog.getComboLabel().setVisible (false);
            dialog.getCheckBox ().setVisible (false);
            
            dialog.getComboBox().setVisible (false);
            dialog.getOptionField().setVisible (false);
            dialog.getExtraField().setVisible (false);
            
            dialog.getFromDateLabel().setVisible ( false);
            dialog.getToDateLabel().setVisible (false);
            dialog.getOptionLabel().setVisible (false);
            dialog.getExtraLabel().setVisible (false);
            dialog.getTextLabel().setText ("Remarks");
            dialog.getTextLabel().setVisible (true);
            Patient patient = (Patient) this.message;
            dialog.getTextArea ().setText (patient.getNicuRemarks ()) ;
            dialog.getTextArea ().setSize (122,92);
            dialog.getTextArea ().setVisible (true);
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();        
        } else if (mode.trim ().equals ("modify_group")) {
            
            // Moves a body part into another group chosen by name.
            dialog.getFromDatePicker().setVisible (false);
            dialog.getToDatePicker().setVisible (false);
            dialog.setTitle("Modify Group");
                       
            dialog.getComboBox().setItems( CompletionUiManager.getInstance().groupItems(PatientCache.getInstance().getGroups ()));
            
            dialog.getComboLabel ().setVisible (true);
            dialog.getComboLabel ().setText ("Modify Group");
            
            dialog.getTextArea ().setVisible (false);
            
            dialog.getOptionField ().setVisible (false);
            dialog.getExtraField ().setVisible (false);
            dialog.getFromDateLabel ().setVisible (false);
            dialog.getToDateLabel ().setVisible (false);
            dialog.getOptionLabel ().setVisible (false);
            dialog.getExtraLabel ().setVisible (false);
            
            dialog.getTextLabel ().setVisible (true);
            dialog.getTextLabel ().setVisible (false);
            dialog.getTextArea ().setVisible (false);
            dialog.getCheckBox ().setVisible (false);
            
            // Preselects the body part's current group, looking it up by group id when the id is
            // positive; otherwise the combo is left empty.
            BodyPart message = (BodyPart) this.message;
            if (  message  != null ) {
                dialog.getComboBox ().setSelectedText (message.getGroupId() > 0L
                        ? PatientCache.getInstance().getGroups().get (message.getGroupId() ).getName() : "");
            }
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();    
        } else if (mode.trim ().equals ("Medicine") ) {        
            // Picks a medicine for a body-part item. Submit returns the choice to the medication
            // window instead of sending a request.
            dialog.getFromDatePicker().setVisible (false);
            dialog.getToDatePicker().setVisible (false);
            dialog.setTitle("Modify Medicine");
            dialog.getComboBox().setItems (CompletionUiManager.getInstance().medicineItems(PatientCache .getInstance().getMedicines()));
            
            dialog.getComboLabel ().setVisible (true);
            dialog.getComboLabel ().setText ("Medicine");
            
            dialog.getTextArea ().setVisible (false);
            
            dialog.getOptionField ().setVisible (false);
            dialog.getExtraField ().setVisible (false);
            dialog.getFromDateLabel ().setVisible (false);
            dialog.getToDateLabel ().setVisible (false);
            dialog.getOptionLabel ().setVisible (false);
            dialog.getExtraLabel ().setVisible (false);
            
            dialog.getTextLabel ().setVisible (true);
            dialog.getTextLabel ().setVisible (false);
            dialog.getCheckBox ().setVisible (false);
            
            BodyPartItem message = (BodyPartItem) this.message;
            if (  message  != null ) {
                // Same id-to-name lookup as in Modify_Medicine; an id of zero or less leaves the
                // combo empty.
                final String name = message.getMedicineId()  > 0L ? (String) PatientCache.getInstance().getMedicineMap ().getNameById  (Long.valueOf (message.getMedicineId ())) : "";
                dialog.getComboBox ().setSelectedText (name);
            }
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();        
        } else if (mode.trim ().equals ("MODIFY_MED_TYPE") ) {  
            // Sets a medicine type on the selected rows; submit maps the chosen name to an id with
            // medicineTypeId.
            dialog.getFromDatePicker().setVisible (false);
            dialog.getToDatePicker().setVisible (false);
            dialog.setTitle("Modify Medicine Type");
            dialog.getComboLabel ().setVisible (true);
            dialog.getComboLabel ().setText ("Medicine Type");            
            dialog.getCheckBox ().setVisible (false);           
            
            dialog.getComboBox().setItems(DropdownOptions.getInstance().medicineTypes());
            
            dialog.getOptionField ().setVisible (false);
            dialog.getExtraField ().setVisible (false);
            dialog.getFromDateLabel ().setVisible (false);
            dialog.getToDateLabel ().setVisible (false);
            dialog.getOptionLabel ().setVisible (false);
            dialog.getExtraLabel ().setVisible (false);
            dialog.getTextLabel ().setVisible (false);
            dialog.getTextArea ().setVisible (false);
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();        
        } else if (mode.trim ().equals ("SUGGESTION_REP") ) {  
            // Suggestion report filtered by problem. All is preselected and submit sends refId 0
            // for it.
            dialog.getFromDatePicker().setVisible (false);
            dialog.getToDatePicker().setVisible (false);
            dialog.setTitle("Suggestion Report Dialog");
            dialog.getComboLabel ().setVisible (true);
            dialog.getComboLabel ().setText ("Problem");            
            dialog.getCheckBox ().setVisible (false);           
            
            dialog.getComboBox().setItems (true,CompletionUiManager.getInstance().problemItems (PatientCache .getInstance().getProblems()));
            dialog.getComboBox().setSelectedText ("All");
            dialog.getOptionField ().setVisible (false);
            dialog.getExtraField ().setVisible (false);
            dialog.getFromDateLabel ().setVisible (false);
            dialog.getToDateLabel ().setVisible (false);
            dialog.getOptionLabel ().setVisible (false);
            dialog.getExtraLabel ().setVisible (false);
            dialog.getTextLabel ().setVisible (false);
            dialog.getTextArea ().setVisible (false);
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();        
        } else if ( mode.trim ().equals ("Modify_Suggestion") ) {  
            // Edits the suggestion text of the DiagnoseInfo in message, preloaded into the text
            // area.
            DiagnoseInfo diagnoseInfo = (DiagnoseInfo) this.message;
            dialog.getFromDatePicker().setVisible (false);
            dialog.getToDatePicker().setVisible (false);
            dialog.setTitle("Modify Suggestion Dialog");
            dialog.getComboLabel ().setVisible (false);
            dialog.getCheckBox ().setVisible (false);
            dialog.getComboBox().setVisible (false);
            dialog.getOptionField().setVisible (false);
            dialog.getExtraField().setVisible (false);

            dialog.getFromDateLabel().setVisible (false);
            dialog.getToDateLabel().setVisible (false);
            dialog.getOptionLabel().setVisible (false);
            dialog.getExtraLabel().setVisible (false);
            dialog.getTextLabel().setText ("Suggestion");
            dialog.getTextLabel().setVisible (true);
            dialog.getTextArea ().setText (diagnoseInfo.getSuggestion() );
            dialog.getTextArea ().setVisible (true);
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();
        } else if ( mode.trim ().equals ("Modify_Temprament") ) { 
            // Changes the temperament of a diagnosis; the combo shows temperament names from the
            // dropdown options.
            DiagnoseInfo diagnoseInfo = (DiagnoseInfo) this.message;
            dialog.getFromDatePicker().setVisible (false);
            dialog.getToDatePicker().setVisible (false);
            dialog.setTitle("Modify Temprament Dialog");
            dialog.getComboLabel ().setText ("Temprament");
            dialog.getComboLabel ().setVisible (true);
            dialog.getCheckBox ().setVisible (false);
            
            dialog.getComboBox().setItems(DropdownOptions.getInstance().temperaments());
            
            // Preselects the name for the temperament id held in the diagnose details, unboxed
            // with intValue.
            dialog.getComboBox().setSelectedText (DropdownOptions.getInstance().temperamentName(diagnoseInfo.getDetails ().getTemperamentId().intValue()));
            dialog.getComboBox().setVisible (true);
            dialog.getOptionField().setVisible (false);
            dialog.getExtraField().setVisible (false);

            dialog.getFromDateLabel().setVisible (false);
            dialog.getToDateLabel().setVisible (false);
            dialog.getOptionLabel().setVisible (false);
            dialog.getExtraLabel().setVisible (false);
            dialog.getTextLabel().setVisible (false);
            dialog.getTextArea().setVisible (false);     
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();
        } else if ( mode.trim ().equals ("DOCTOR_LEFT") ) { 
            // Single date on which a doctor left, read from the from-date picker.
            dialog.getFromDatePicker().setVisible (true);
            dialog.getToDatePicker().setVisible (false);
            dialog.setTitle("Doctor Left Dialog");
            dialog.getFromDateLabel().setText ("Date");
            dialog.getComboLabel ().setVisible (false);
            dialog.getCheckBox ().setVisible (false);
            dialog.getComboBox().setVisible (false);
            dialog.getOptionField().setVisible (false);
            dialog.getExtraField().setVisible (false);

            dialog.getFromDateLabel().setVisible (true);
            dialog.getToDateLabel().setVisible (false);
            dialog.getOptionLabel().setVisible (false);
            dialog.getExtraLabel().setVisible (false);
            dialog.getTextLabel().setVisible (false);
            dialog.getTextArea().setVisible (false);
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();
        } else if ( mode.trim ().equals ("PATIENT_MERGE") ) { 
            // The combo is not filled here; setSelectedList fills it with the selected patients,
            // so it must be called after configure for this mode.
            dialog.getFromDatePicker().setVisible (false);
            dialog.getToDatePicker().setVisible (false);
            dialog.setTitle("Merge Patient");
            dialog.getComboLabel ().setVisible (true);
            dialog.getComboLabel ().setText ("Merge In");
            dialog.getCheckBox ().setVisible (false);
            dialog.getOptionField().setVisible (false);
            dialog.getExtraField().setVisible (false);
            dialog.getFromDateLabel().setVisible (false);
            dialog.getToDateLabel().setVisible (false);
            dialog.getOptionLabel().setVisible (false);
            dialog.getExtraLabel().setVisible (false);
            dialog.getTextLabel().setVisible (false);
            dialog.getTextArea().setVisible (false);
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();
        } else if ( mode.trim ().equals ("MED_REQ") ) { 
            // Medicine requirement report over the from and to dates.
            dialog.getFromDatePicker().setVisible (true);
            dialog.getToDatePicker().setVisible (true);
            dialog.setTitle("Medicines Requirement Dialog");
            dialog.getComboLabel ().setVisible (false);
            dialog.getCheckBox ().setVisible (false);
            dialog.getComboBox().setVisible (false);
            dialog.getOptionField().setVisible (false);
            dialog.getExtraField().setVisible (false);

            dialog.getFromDateLabel().setVisible (true);
            dialog.getToDateLabel().setVisible (true);
            dialog.getOptionLabel().setVisible (false);
            dialog.getExtraLabel().setVisible (false);
            dialog.getTextLabel().setVisible (false);
            dialog.getTextArea().setVisible (false);
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();
        } else if ( mode.trim ().equals ("LAB_TEST_RESULT")) {
            // Lab result report. The combo lists item-group names and the check box is relabelled
            // Service Date.
            dialog.setTitle ("Lab Test Result Report");
            dialog.getComboBox ().setVisible (true);
            // Kept in a field because submit needs the groups stored under the chosen name.
            itemGroups = PatientCache.getInstance().getLabItemGroups();
            if ( itemGroups.size () > 0 ) {
                // Names come in the hashtable's iteration order, and index 0 is selected, so the
                // default group is whichever key comes first.
                dialog.getComboBox().setItems (getItemGroupNames());
                dialog.getComboBox().selectIndex (0);
                dialog.getOptionField().setVisible (false);
                dialog.getExtraField().setVisible (false);
                dialog.getComboLabel().setVisible (true);
                dialog.getComboLabel().setText ("Item Group");
                dialog.getOptionLabel().setVisible (false);
                dialog.getExtraLabel().setVisible (false);
                dialog.getTextLabel().setVisible (false);
                dialog.getTextArea().setVisible (false);
                dialog.getCheckBox ().setVisible (true);
                dialog.getCheckBox ().setText ("Service Date");
                dialog.setSize (dialog.getContentPanel().getSize ());
                dialog.pack ();
            } else {
                // With no groups, only this message is shown. The rest of the layout and the pack
                // are skipped, so the dialog keeps the state from the reset.
                MessageDialogs.showMessage (dialog ,"Trade Name not defined for any Item Group");
            }
        } else if (mode.trim ().equals("MODIFY_COLLECTION_BOY") ) {  
            // Reassigns a collection boy; submit looks the chosen name up in the client cache's
            // collection-boy map.
            dialog.getFromDatePicker().setVisible (false);
            dialog.getToDatePicker().setVisible (false);
            dialog.setTitle("Modify Boy");
            dialog.getComboBox().setItems(DropdownOptions.getInstance().collectionBoyNames(false));
            
            dialog.getComboLabel ().setVisible (true);
            dialog.getComboLabel ().setText ("Collection Boy");
            dialog.getTextArea ().setVisible (true);
            dialog.getOptionField ().setVisible (false);
            dialog.getExtraField ().setVisible (false);
            dialog.getFromDateLabel ().setVisible (false);
            dialog.getToDateLabel ().setVisible (false);
            dialog.getOptionLabel ().setVisible (false);
            dialog.getExtraLabel ().setVisible (false);
            dialog.getTextLabel ().setVisible (false);
            dialog.getCheckBox ().setVisible (false);
            dialog.getTextArea ().setVisible (false);
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();        
        } else  if (mode.trim ().equals ("RESULT_COPY_TO")) {
            dialog.setTitle ("www.medoffice.example");
            dialog.getFromDatePicker ().setVisible (false);
            dialog.getToDatePicker ().setVisible (false);
            // Result picker. Its items come from setSelectedList, which fills the combo with
            // result entries when this mode is already set.
            dialog.getComboBox ().setVisible (true);
            dialog.getOptionField ().setVisible (false);
            dialog.getExtraField ().setVisible (false);
            dialog.getFromDateLabel ().setVisible (false);
            dialog.getToDateLabel ().setVisible (false);
            dialog.getComboLabel ().setVisible (true);
            dialog.getComboLabel ().setText ("Result");
            dialog.getOptionLabel ().setVisible (false);
            dialog.getExtraLabel ().setVisible (false);
            dialog.getTextLabel ().setVisible (false);
            dialog.getTextArea ().setVisible (false);
            dialog.getCheckBox ().setVisible (false);
            dialog.setSize (dialog.getContentPanel().getSize ());
            dialog.pack ();
        }
    }
    
    /**
     * Hands the value straight to the dialog.
     */
    public final void setValue (final String value) {
        dialog.setValue(value);
    }
    
    /** The heading over the dialog's fields (its panel's titled border). */
    public final void setHeading (final String heading) {
        dialog.getContentPanel().setBorder(ClientDataCache.getInstance().titledBorder(heading));
    }

    /**
     * Only forgets the singleton; the current dialog is not closed, and the next getInstance
     * builds and shows a new one.
     */
    public final void clearInstance () {
        instance = null;
    }
    
    /**
     * Dispatches on mode. Validation failures show a message, keep the dialog open and return.
     * Branches that return early close or dispose the dialog themselves, and the others fall
     * through to the shared closeDialog at the end. An unknown or null mode returns without
     * closing.
     */
    public final void submit () {
 
        // Sends the appointment report for the from and to dates.
        if (mode != null && mode.equals("APPT_REP") ) {
            final AppointmentQuery appointmentQuery = new AppointmentQuery();;
            appointmentQuery.setRequestType ("APPOINTMENT_REP");
            appointmentQuery.setModuleName ("CLINIC");
            appointmentQuery.setToDate(ClientUtils.toDate (dialog.getToDatePicker().getDate()));
            appointmentQuery.setFromDate(ClientUtils.toDate(dialog.getFromDatePicker().getDate()));
            // Users linked to a doctor are limited to the first cached doctor. If no doctor is
            // cached, the request is refused and the dialog stays open.
            if (ClientDataCache.getInstance().getCurrentUser().getLinkedDoctor() != null) {
                if (PatientCache.getInstance().getDoctors().size() >  0) {
                    appointmentQuery.setRefId(PatientCache.getInstance().getDoctors().firstElement().getId());
                } else {
                    MessageDialogs.showMessage (dialog, "No doctor allocated for this user.");
                    dialog.getComboBox().requestFocus();
                    return;
                }
            }
            app.send(appointmentQuery);
            dialog.closeDialog();
            return;
        }
        else if (mode != null && mode.trim().equals("MODIFY_COLLECTION_BOY") ) {
            // Looks the typed or chosen name up in the collection-boy map; a name with no entry
            // gives null and is refused.
            final CollectionBoy boy = (CollectionBoy) ClientDataCache.getInstance().getCollectionBoys ().get (dialog.getComboBox().getSelectedText());
            if ( boy == null ) {
                MessageDialogs.showMessage (dialog, "Enter Valid Message");
                dialog.getComboBox().requestFocus();
                return;
            } else {
                final AppointmentQuery appointmentQuery = new AppointmentQuery();
                appointmentQuery.setRefId (boy.getId());
                // message must be a RecordEntry, whose record id marks the row to update.
                appointmentQuery.setSubjectId ( ((RecordEntry)this.message).getRecordId());
                appointmentQuery.setRequestType("UPDATE_BOY_ID");
                app.send (appointmentQuery);                
            }
        }
        else if (mode != null &&  mode.equals("Send_SMS") ) {
            // An empty SMS body is refused and focus goes back to the text area.
            if (dialog.getTextArea().getText() .length() == 0) {
                MessageDialogs.showMessage(dialog, "Enter Valid Message");
                dialog.getTextArea().requestFocus();
                return;
            }
            
            // Without selected rows nothing is sent and the dialog stays open.
            if (selectedList == null || selectedList.isEmpty () ) return;
            
            // distinct 10-digit mobile numbers of the first ten selected patients
            final Vector mobNumbers = new Vector ();
            Patient pat;
            // Only the first ten rows are examined, and skipped rows still count toward ten. For
            // example, ten rows with two bad numbers and one repeat yield seven numbers, and row
            // eleven is never read.
            for (int i =0;  i < 10 && i < selectedList.size (); i++) {
                pat = (Patient) selectedList.elementAt(i);
                // Skips null rows, missing numbers, numbers whose length is not exactly ten, and
                // numbers already collected; only the length is checked.
                if ( pat == null || pat.getMobile () == null || pat.getMobile ().length () != 10 ||  mobNumbers.contains (pat.getMobile () ) ) continue;
                mobNumbers.add (pat.getMobile ());
            }
            
            // Sent even if no number qualified, in which case the vector is empty.
            ClientDataCache.getInstance() .sendSms (dialog.getTextArea ().getText (), mobNumbers, 1L);
        } 
        
        else if (mode != null && mode.equals("MODIFY_SUPPLIER") ) {
            // A blank supplier name is refused before the name is converted to an id.
            if (dialog.getComboBox().getSelectedText() == null || dialog.getComboBox().getSelectedText() .isEmpty()) {
                MessageDialogs.showMessage(dialog,"Supplier name cannot be left empty");
                dialog.getComboBox().requestFocus();
                return;
            } 
            final AppointmentQuery appointmentQuery = new AppointmentQuery ();
            // The supplier id goes in refId and the selected rows go along as the items to update.
            appointmentQuery.setRefId ( DropdownOptions.getInstance().supplierId (dialog.getComboBox().getSelectedText()));
            appointmentQuery.setRequestType("UPDATE_MEDI_SUPPLIER");
            appointmentQuery.setItems (selectedList);
            appointmentQuery.setModuleName("CLINIC");
            app.send (appointmentQuery);
            dialog.closeDialog();
            return;
        }
        else if (mode != null && mode.equals ("DIRECT_DAIGNOSE") ) {
            // Requires an actual Patient entry, not just typed text; null means the text matched
            // no patient.
            final Patient patient = (Patient) dialog.getComboBox().getSelectedEntry();
            if (patient == null) {
                MessageDialogs.showMessage (dialog,"Patient selection Error. Select again.");
                dialog.getComboBox().requestFocus();
                return;
            }
            // Points the diagnose view at the chosen patient, then disposes the dialog instead of
            // closing it.
            final DiagnoseTopComponent diag = DiagnoseTopComponent.findInstance();
            diag.setPatientId (patient.getId());
            dialog.dispose();
            return;
        } else if (mode != null && mode.equals("DIAGNOSE_REPORT") ) {
            // Diagnose report query: the option flag is set, and the date range is read from the
            // pickers.
            final AppointmentQuery appointmentQuery = new AppointmentQuery();
            appointmentQuery.setRequestType ("DIAGNOSE_REP");
            appointmentQuery.setOption(true);
            appointmentQuery.setModuleName ("CLINIC");            
            appointmentQuery.setToDate(ClientUtils.toDate (dialog.getToDatePicker().getDate()));
            appointmentQuery.setFromDate(ClientUtils.toDate(dialog.getFromDatePicker().getDate()));
            // Any text other than All is taken as a chosen patient, and its selected entry's id
            // becomes refId.
            if (!dialog.getComboBox().getSelectedText().equals("All")) {
                appointmentQuery.setRefId(((Patient) dialog.getComboBox().getSelectedEntry()).getId());
            }
            // As in the appointment report, a user linked to a doctor gets the first cached
            // doctor's id as the doctor filter.
            if (ClientDataCache.getInstance().getCurrentUser().getLinkedDoctor() != null) {
                appointmentQuery.setDoctorId(PatientCache.getInstance().getDoctors().firstElement().getId());
            }
            app.send(appointmentQuery);
            dialog.closeDialog();
            return;
        }  else if (mode != null && mode.equals("CHILD_BIRTH_REPORT") ) {
            // Birth record query, built like the diagnose report apart from the request type; the
            // hidden combo normally reads All.
            final AppointmentQuery appointmentQuery = new AppointmentQuery();
            appointmentQuery.setRequestType ("GET_BIRTH_REC");
            appointmentQuery.setOption(true);
            appointmentQuery.setModuleName ("CLINIC");            
            appointmentQuery.setToDate(ClientUtils.toDate (dialog.getToDatePicker().getDate()));
            appointmentQuery.setFromDate(ClientUtils.toDate(dialog.getFromDatePicker().getDate()));
            if (!dialog.getComboBox().getSelectedText().equals("All")) {
                appointmentQuery.setRefId(((Patient) dialog.getComboBox().getSelectedEntry()).getId());
            }
            if (ClientDataCache.getInstance().getCurrentUser().getLinkedDoctor() != null) {
                appointmentQuery.setDoctorId(PatientCache.getInstance().getDoctors().firstElement().getId());
            }
            app.send(appointmentQuery);
            dialog.closeDialog();
            return;
        } else if (mode != null && mode.equals("DEATH_REPORT") ) {
            // Death record query, built like the birth report apart from the request type.
            final AppointmentQuery appointmentQuery = new AppointmentQuery();
            appointmentQuery.setRequestType ("GET_DEATH_REC");
            appointmentQuery.setOption(true);
            appointmentQuery.setModuleName ("CLINIC");            
            appointmentQuery.setToDate(ClientUtils.toDate (dialog.getToDatePicker().getDate()));
            appointmentQuery.setFromDate(ClientUtils.toDate(dialog.getFromDatePicker().getDate()));
            if (!dialog.getComboBox().getSelectedText().equals("All")) {
                appointmentQuery.setRefId(((Patient) dialog.getComboBox().getSelectedEntry()).getId());
            }
            if (ClientDataCache.getInstance().getCurrentUser().getLinkedDoctor() != null) {
                appointmentQuery.setDoctorId(PatientCache.getInstance().getDoctors().firstElement().getId());
            }
            app.send(appointmentQuery);
            dialog.closeDialog();
            return;
        } else if (mode != null && mode.equals ("REPLACE_BODYPART") ) {
            // The request carries the old body part's id and, as a string, the id of the body part
            // whose name is chosen in the combo.
            final BodyPart bodyPart = new BodyPart ();
            final BodyPart oldPart = (BodyPart) this.message;
            bodyPart.setReplaceWith (String.valueOf(((BodyPart)PatientCache .getInstance().getBodyPartsByName().get ((Object) dialog.getComboBox().getSelectedText ())).getId() ));
            bodyPart.setId (oldPart.getId ());
            bodyPart.setMsgType ("REPLACE_BODYPART");
            app.send(bodyPart);
            dialog.closeDialog ();
            return;
        } else if (mode != null && mode.equals("REPLACE_MEDI") ) {
            // Same replace pattern for medicines: the old id in id, and the chosen medicine's id
            // as a string in replaceWith.
            final Medicine medicine = new Medicine ();
            final Medicine oldMedi = (Medicine) this.message;
            medicine.setReplaceWith (String.valueOf(((Medicine)PatientCache .getInstance().getMedicineMap ().getByName ((Object) dialog.getComboBox().getSelectedText ())).getId() ));
            medicine.setId (oldMedi.getId ());
            medicine.setMsgType ("REPLACE_MEDI");
            app.send(medicine);
            dialog.closeDialog ();
            return;
        } else if (mode != null && mode.equals("REPLACE_DISEASE") ) {
            // For diseases the old problem's id goes in recordId rather than id, and the new id is
            // again sent as a string.
            final Problem disease = new Problem ();
            final Problem oldDisease = (Problem) this.message;
            disease.setReplaceWith (String.valueOf(((Problem)PatientCache .getInstance().getProblemsByName() .get ((Object) dialog.getComboBox().getSelectedText ())).getId() ));        
            disease.setRecordId (oldDisease.getId ());
            disease.setMsgType ("REPLACE_DISEASE");
            app.send(disease);
            dialog.closeDialog ();
            return;
        } else if ( mode != null && mode.trim ().equals ("MODIFY_REG_NO")) {
            // Sends a bare Patient holding only the new number, the patient id and the update key.
            final Patient patient = new Patient ();
            final Patient tempPatient =  (Patient) this.message;
            // Without a patient nothing is sent and the dialog stays open.
            if ( tempPatient == null ) return;
            // A patient with an account id above zero keeps its number; the dialog stays open
            // after the message.
            if ( tempPatient.getAccountId ()> 0L  ) {
                MessageDialogs.showMessage (dialog, "Account information exists cannot update registration number");
                return;
            }            
            patient.setRegNo(dialog.getTextArea ().getText ());            
            patient.setId (tempPatient.getId ());            
            patient.setMsg_key ("UPDATE_REG_NO");
            app.send(patient);
        } else if ( mode != null && mode.trim ().equals ("Modify_Problem")) {
            // A null or empty selection is rejected. Text that matches no problem name fails at
            // the lookup below.
            if ( dialog.getComboBox ().getSelectedText () == null || dialog.getComboBox ().getSelectedText ().isEmpty ()) {
                MessageDialogs.showMessage (dialog, "Problem can not Empty");
                return;
            }
            final Problem disease = new Problem ();
            DiagnoseInfo message = (DiagnoseInfo) this.message;
            // The diagnosis's first entry is the medication row whose id the server updates.
            Medication medi = (Medication) message.getEntries ().elementAt(0);
            disease.setRecordId (medi.getId ());
            Problem prob = (Problem) PatientCache .getInstance().getProblemsByName()
            .get ((Object) dialog.getComboBox().getSelectedText ());
            // The chosen problem name must exist in the name map.
            disease.setItemId (prob.getId ());
            disease.setDescription (dialog.getTextArea ().getText ());
            disease.setMsgType ("MODIFY_PROBLEM");
            app.send (disease);
        } else if ( mode != null && mode.trim ().equals ("Modify_Medicine")) {
            // Only null is refused here; an empty string goes on to the name lookup.
            if ( dialog.getComboBox ().getSelectedText () == null ) {
                MessageDialogs.showMessage (dialog, "Medicine can not Empty");
                return;
            }
            final Problem problem = new Problem ();
            BodyPartItem bodyPart = (BodyPartItem) this.message;
            problem.setRecordId (bodyPart.getId());
            // With Same Composition ticked, the request also carries the new name, the duplicate
            // flag and the current item's composition.
            if ( dialog.getCheckBox().isSelected ()) {
                problem.setItemName (dialog.getComboBox ().getSelectedText ());
                problem.setDuplicateRequest (true);
                problem.setComposition (bodyPart.getComposition ());
            }
            // The chosen name is resolved through the medicine map to the id that replaces the old
            // one.
            Medicine prob = (Medicine) PatientCache .getInstance().getMedicineMap ()
            .getByName ((Object) dialog.getComboBox().getSelectedText ());
            problem.setItemId (prob.getId ());
            problem.setDescription (dialog.getTextArea ().getText ());
            problem.setMsgType ("MODIFY_MEDI");
            app.send(problem);
        } else if ( mode != null && mode.trim ().equals ("Modify_BODYPART")) {
            // Same null-only check as for medicines.
            if ( dialog.getComboBox ().getSelectedText () == null ) {
                MessageDialogs.showMessage (dialog, "Body Part can not Empty");
                return;
            }
            final Problem problem = new Problem ();
            BodyPartItem bodyPart = (BodyPartItem) this.message;
            problem.setRecordId (bodyPart.getId());
            // The body part name is resolved to an id through the name map, and the text area
            // becomes the description.
            BodyPart prob = (BodyPart) PatientCache .getInstance().getBodyPartsByName()
            .get ((Object) dialog.getComboBox().getSelectedText ());
            problem.setItemId (prob.getId ());
            problem.setDescription (dialog.getTextArea ().getText ());
            problem.setMsgType ("MODIFY_BODYPART");
            app.send(problem);
        } else if ( mode != null && mode.trim ().equals ("Modify_DATE")) {
            // Sends the diagnosis id with the picked date as the new diagnose date.
            final Problem problem = new Problem ();
            DiagnoseInfo diagnoseInfo = (DiagnoseInfo) this.message;
            problem.setRecordId (diagnoseInfo.getId () );
            problem.setFy_from_date ( ClientUtils.toDate(dialog.getFromDatePicker().getDate() ) );
            problem.setMsgType ("MODIFY_DIAGNOSE_DATE");
            app.send(problem);
        } else if ( mode != null && mode.trim ().equals ("Modify_NICU_Adm")) {
            // NICU changes address the patient's NICU record id, not the patient id.
            final AppointmentRequest request = new AppointmentRequest();
            Patient patient =( Patient) this.message;
            request.setRefId( patient.getNicuId() );
            request.setRequestType("MODIFY_NICU_ADM_DT");
            request.setDate( ClientUtils.toDate(dialog.getFromDatePicker().getDate() ) );
            app.send(request);
        } else if ( mode != null && mode.trim ().equals ("Modify_NICU_Discharge")) {
            final AppointmentRequest request = new AppointmentRequest();
            Patient patient =( Patient) this.message;
            request.setRefId( patient.getNicuId() );
            request.setRequestType("MODIFY_NICU_DIS_DT");
            request.setDate( ClientUtils.toDate(dialog.getFromDatePicker().getDate() ) );
            app.send(request);
        } else if ( mode != null && mode.trim ().equals ("Modify_NICU_Remarks")) {
            // Sends the text area as the new NICU remarks for the patient's NICU record.
            final AppointmentRequest request = new AppointmentRequest();
            Patient patient =( Patient) this.message;
            request.setRefId( patient.getNicuId() );
            request.setRemarks( dialog.getTextArea ().getText()  );            
            request.setRequestType("MODIFY_NICU_REMARKS");
            app.send(request);
        } else if ( mode != null && mode.trim ().equals ("modify_group")) {            
            // Sends the body part id with the id of the group chosen by name, narrowed to int.
            BodyPart message = (BodyPart) this.message;
            BodyPart groupBP = new BodyPart();     
            groupBP.setId (message.getId ());
            groupBP.setGroupId ((int) PatientCache.getInstance().getGroup ( dialog.getComboBox().getSelectedText ()).getId () );
            groupBP.setMsgType ("UPDATE_GROUP_BODYPART");
            app.send(groupBP);
            dialog.closeDialog();
            return;
        } else if ( mode != null && mode.trim ().equals ("Medicine") ) {
            // Needs a real medicine entry from the combo; typed text that matches none gives null.
            final Medicine medi = (Medicine) dialog.getComboBox().getSelectedEntry();
            if ( medi == null ) {
                MessageDialogs.showMessage (dialog, "Please select Valid Medicine first");
                dialog.getComboBox().requestFocus();
                return;
            }
            // Sets the medicine id directly on the BodyPartItem in message, the object the caller
            // passed in, and lets the medication window update from it; no request is sent.
            final MedicationWindow window = MedicationWindow.getInstance( (WindowCallback) null );
            final BodyPartItem body = (BodyPartItem) this.message;
            body.setMedicineId (medi.getId ());
            window.update(body);            
            dialog.closeDialog ();
            return;        
        } else if (mode != null && mode.trim ().equals ("MODIFY_MED_TYPE") ) {            
            // The type name is mapped to an id, and every selected row goes along as the items to
            // update.
            final AppointmentRequest request = new AppointmentRequest();           
            request.setRefId ( DropdownOptions.getInstance().medicineTypeId(dialog.getComboBox().getSelectedText ()));
            request.setRequestType ("UPDATE_MEDI_STATE");
            request.setItems ( selectedList );
            request.setModuleName ("CLINIC");
            app.send(request);
            dialog.closeDialog();
            return;            
        } else if ( mode != null && mode.trim ().equals ("SUGGESTION_REP") ) {   
            final AppointmentQuery request = new AppointmentQuery();
            // All matches regardless of case and gives refId 0; any other text must be a known
            // problem name.
            if ( dialog.getComboBox().getSelectedText ().equalsIgnoreCase ("All")) {
                request.setRefId (0L);
            } else {
                final Problem problem = (Problem) PatientCache .getInstance().getProblemsByName()
                .get ((Object) dialog.getComboBox().getSelectedText ());
                request.setRefId ( problem.getId () );
            }
            request.setRequestType ("MEDICATION_SUGGESTION_REPORT");
            request.setModuleName ("CLINIC");
            app.send(request);
            dialog.closeDialog ();
            return;
        } else if ( mode != null && mode.trim ().equals ("Modify_Suggestion") ) {   
            // Sends the diagnosis id with the edited suggestion text.
            final Problem problem = new Problem ();
            DiagnoseInfo message = (DiagnoseInfo) this.message;
            problem.setRecordId (message.getId ());
            problem.setDescription (dialog.getTextArea ().getText());
            problem.setMsgType ("MODIFY_SUGGESTION");
            app.send(problem);
            dialog.closeDialog ();
            return;
        }  else if ( mode != null && mode.trim ().equals ("Modify_Temprament") ) {   
            // Sends the diagnosis id with the temperament id looked up from the chosen name,
            // widened to long, and the text area as the description.
            final Problem problem = new Problem ();
            DiagnoseInfo message = (DiagnoseInfo) this.message;
            problem.setRecordId (message.getId ());            
            problem.setItemId ((long) DropdownOptions.getInstance().temperamentId (dialog.getComboBox().getSelectedText ()));
            problem.setDescription (dialog.getTextArea ().getText());
            problem.setMsgType ("MODIFY_TEMPRAMENT");
            app.send(problem);
            dialog.closeDialog ();
            return;
        } else if ( mode != null &&  mode.trim ().equals ("DOCTOR_LEFT") ) {  
            // Without a doctor in message nothing is sent and the dialog stays open.
            if ( message == null ) return;
            Doctor doctor = (Doctor) message;
            AppointmentQuery query = new AppointmentQuery();
            query.setRequestType ("DOCTOR_LEFT");
            // This date goes through ValueFormatter.convertDate, while the other modes use
            // ClientUtils.toDate.
            query.setFromDate (ValueFormatter.convertDate (dialog.getFromDatePicker ().getDate () ) );
            query.setSubjectId (doctor.getId ());
            query.setModuleName ("CLINIC");
            app.send(query);
        } else if ( mode != null && mode.trim ().equals ("PATIENT_MERGE")) {
            // The chosen patient is the one that the others are merged into.
            final Patient selectedPatient = (Patient) dialog.getComboBox().getSelectedEntry();
            if ( selectedPatient == null ) {
                MessageDialogs.showMessage (dialog, "Please select Valid Patient first");
                dialog.getComboBox().requestFocus();
                return;
            }
            // Collects the ids of the selected patients other than the target. For example,
            // selected ids 4, 7 and 9 with 7 chosen give items [4, 9] and subject 7.
            final Vector patientIds = new Vector((Collection) ReflectHelper.filterInstances (selectedList, Patient.class)
            .filter (p -> { if ( p.getId() != selectedPatient.getId() ) return true; return false;})
            .map (p -> p.getId()).collect (Collectors.toList ()));
            AppointmentQuery query = new AppointmentQuery();
            // The request type is the mode string itself.
            query.setRequestType (mode);
            query.setItems (patientIds);            
            query.setSubjectId (selectedPatient.getId());
            query.setModuleName("CLINIC");
            app.send(query);
        } else if ( mode != null && mode.equals ("MED_REQ") ) {
            // Sends the from and to dates as the range for the requirement report.
            AppointmentQuery query = new AppointmentQuery();
            query.setRequestType ("GET_MEDICINE_REQUIREMENTS");
            query.setModuleName("CLINIC");
            query.setToDate ( ClientUtils.toDate(dialog.getToDatePicker().getDate() ) );
            query.setFromDate ( ClientUtils.toDate (dialog.getFromDatePicker().getDate() ) );
            app.send(query);
        } else if (mode != null && mode.equals ("LAB_TEST_RESULT")) {
            AppointmentQuery query = new AppointmentQuery();
            query.setRequestType ("GET_LAB_TEST_RESULT");
            query.setModuleName("CLINIC");
            query.setToDate ( ClientUtils.toDate(dialog.getToDatePicker().getDate() ) );
            query.setFromDate ( ClientUtils.toDate (dialog.getFromDatePicker().getDate() ) );
            // All stands for the Inventory group from the client cache. Its items are sent, and if
            // no such group exists the request is refused.
            if ( dialog.getComboBox ().getSelectedText ().equals ("All")) {
                query.setOldName ("Inventory");
                ItemGroup inv = ClientDataCache.getInstance().getGroupsByName ()
                .get ("Inventory");
                if ( inv == null ) {
                    MessageDialogs.showMessage (dialog, "Wrong selection for Item Group. ");
                    return;
                }
                query.setItems ( ClientDataCache.getInstance().getGroupItems (inv.getId ()) );
            } else {
                // The chosen name is sent as oldName, and the items of every group stored under
                // that name are joined. For example, two groups with 3 and 5 items give 8 items.
                query.setOldName (dialog.getComboBox ().getSelectedText ());
                Vector standardItems = new Vector();
                for ( ItemGroup group :itemGroups.get (query.getOldName ()) ) {                                                                
                    standardItems.addAll (ClientDataCache.getInstance().getGroupItems (group.getId ()) );
                }
                query.setItems ( standardItems );
            }
            // The Service Date check box is sent as the option flag.
            query.setOption (dialog.getCheckBox ().isSelected ());
            app.send(query);
        } else if (mode != null && mode.equals ("RESULT_COPY_TO")) {
            // Compares the chosen result's id with each cached result.
            final RecordEntry report = 
                    (RecordEntry) dialog.getComboBox().getSelectedEntry();
            Vector<RecordEntry> reports = ClientUtils.toVector( PatientCache.getInstance().getResults () );
            List<RecordEntry> repList = reports.stream()
                    .filter (rep -> { if ( rep.getId () == report.getId() ) return true; return false; } )
                    .collect (Collectors.toList());
            // Only when no cached result has that id does it open the test-result dialog with the
            // chosen result and the current message; in either case the dialog then closes.
            if ( repList.isEmpty () ) {
                LabTestDialog labTestDialog = LabTestDialog.getInstance ("TEST_RESULT");
                labTestDialog.setResult (report);
                labTestDialog.setMessage (message);
            }
            
        } else {
            // no action for an unknown or missing mode; the dialog stays open
            return;
        }

        // Shared close for the branches that fall through without returning.
        dialog.closeDialog();
    }
    
    /**
     * In modify_group mode with a non-empty selection, shows the chosen group's detail next to the
     * combo; otherwise does nothing.
     */
    public final void selectCurrentGroup () {
        if ( mode != null && mode.trim ().equals("modify_group") && (dialog.getComboBox().getSelectedText() != null && !dialog.getComboBox().getSelectedText() .isEmpty())) {
            final StdItem serviceItem =  PatientCache.getInstance().getGroup( dialog.getComboBox().getSelectedText());
            dialog.getComboBox ().setDetail(serviceItem.getDetail());
        }
    }
    
    /**
     * Required by DialogHandler; there is nothing to prepare when the dialog opens.
     */
    public final void onOpen () {
        
    }
    
    /**
     * Required by DialogHandler; no state is cleared on close, so mode, message and the list
     * survive until replaced.
     */
    public final void onClose () {
        
    }

    /**
     * Only stores the reference. Modes that preload fields need it before configure, and every
     * mode that reads it needs it before submit.
     */
    public final void setMessage(final Message message) {
        this.message = message;
    }

    /**
     * Stores the rows, and for PATIENT_MERGE and RESULT_COPY_TO also fills the combo from them.
     * Because the untrimmed mode is checked, configure must already have set one of those modes.
     */
    public final void setSelectedList(final Vector selectedList) {
        this.selectedList = selectedList;
        if ( mode != null && mode.equals ("PATIENT_MERGE")) {
            dialog.getComboBox().setItems (CompletionUiManager.getInstance().patientItems (this.selectedList,false));
        } else if (mode != null && mode.equals ("RESULT_COPY_TO")) {
            dialog.getComboBox().setItems (CompletionUiManager.getInstance().resultItems (this.selectedList));
        }
    }

    /**
     * Collects the hashtable's keys in its own iteration order for the item-group combo.
     */
    private ArrayList getItemGroupNames() {
        ArrayList list = new ArrayList();
        for (  Map.Entry entry : itemGroups.entrySet ()) {
            list.add (entry.getKey ());
        }
        return list;
    }
}
