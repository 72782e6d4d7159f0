/*
 * Drives one shared personnel details dialog for both new and edited entries. show() sets which
 * fields are visible and fills the UID; in MODIFY mode it also loads every field from the stored
 * visitor. save() checks the inputs in a fixed order and stops at the first failure, then copies
 * the fields into the visitor and sends it with save disabled. The visitor field is shared by
 * show, save, clearForm and the callbacks: null means a new entry. reset() drops the singleton, so
 * the next getInstance builds a fresh dialog.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.commonUI.PersonalInfoView;
import com.as.common.TableEvent;
import com.as.common.GroupInfo;
import com.as.common.messages.OccupationMessage;
import com.as.common.messages.Qualification;
import com.as.common.messages.VisitorMessage;
import com.as.interfaces.DataListener;
import com.as.interfaces.PersonnelFormHandler;
import com.as.interfaces.VisitorListener;
import com.as.interfaces.utilities.ColorPalette;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ToolTipManager;

/**
 * Single shared form behind a PersonalInfoView. show() fills it in PERSONAL_INFO or MODIFY mode,
 * save() validates and sends a VisitorMessage, and the visitor callbacks close or re-enable it on
 * the server's reply.
 */
public final class PersonnelInfoForm implements DataListener,PersonnelFormHandler,VisitorListener {
	private final SocietyMessageHandler context;
	private final PersonalInfoView form;
	/**
	 * Built on the first getInstance call and cleared by reset().
	 */
	private static PersonnelInfoForm instance = null;
	/**
	 * The record being edited. It is null for a new entry, loaded from the visitor store in MODIFY
	 * mode, created by save() when null, and set back to null by clearForm.
	 */
	private VisitorMessage visitor =null;
	/**
	 * Set through setSelectedItems and attached to the visitor in save().
	 */
	private Vector selectedItems;
	/**
	 * A null mode becomes PERSONAL_INFO in show(). In populateDropdowns and save, the trimmed
	 * value "MODIFY" switches to edit behaviour.
	 */
	private String mode;

	/**
	 * The first call builds the form with SocietyMessageHandler's shared instance.
	 */
	public static PersonnelInfoForm getInstance(){
		if(instance == null) {
			instance = new PersonnelInfoForm(SocietyMessageHandler.getInstance());
		}
		return instance;
	}

	private PersonnelInfoForm(SocietyMessageHandler context){
		this.context = context;
		ClientDataCache.getInstance().getMenuState();
		// The dialog comes from the handler's helper with this form as its handler and is centred
		// by its own size.
		this.form = context.getHelper().getRecordDialog(this);
		form.setLocation(ClientUtils.getCenteredLocation(form.getSize()));
	}


	/**
	 * In MODIFY mode, tempModifyClass is the key used to set the UID field and to fetch the
	 * visitor from the store. Modes other than PERSONAL_INFO and MODIFY, after trimming, leave the
	 * dialog untouched and unshown.
	 */
	public final void show(String mode,String tempModifyClass){
		this.mode = mode;
		if(this.mode == null){
			this.mode = "PERSONAL_INFO";
		}
		if(this.mode.trim().equals("PERSONAL_INFO") || this.mode.trim().equals("MODIFY")){
			form.setFormType("PERSONAL_INFO");
			form.getParentImageButton().setIconPath("/com/as/client/asui/icons/DoubleImage.png");
			form.getParentImageButton().setEnabledIconPath("/com/as/client/asui/icons/DoubleImage_Enable.png");
			form.getImageButton().setToolTipText("Set Image");
			form.getParentImageButton().setToolTipText("Set Parent Image");


			// Hides the phone, email, mobile, website, fax and reference fields and shows the pin,
			// UID and occupation fields.
			form.getPhoneLabel().setVisible(false);
			form.getEmailLabel().setVisible(false);
			form.getPhoneField().setVisible(false);
			form.getEmailField().setVisible(false);
			form.getAnniversaryDateField().setVisible(false);
			form.getMobileLabel().setVisible(false);
			form.getAnniversaryLabel().setVisible(true);
			form.getAnniversaryLabel().setText("Anvy Date");
			form.getWebsiteLabel().setVisible(false);
			form.getFaxLabel().setVisible(false);
			form.getDesignationLabel().setVisible(false);
			form.getPinLabel().setVisible(true);
			form.getPinLabel().setText("Pin No.");
			form.getPinField().setVisible(true);
			form.getReferenceLabel().setVisible(false);
			form.getCompanyLabel().setVisible(false);
			form.getWebsiteField().setVisible(false);
			form.getUidField().setVisible(true);
			form.getMobileField().setVisible(false);
			form.getReferenceField().setVisible(false);
			form.getPhotoPanel().setVisible(false);
			form.getUidLabel().setText("UID ");
			ColorPalette.highlight(form.getNameField(), true);
			ColorPalette.highlight(form.getDateOfBirthField().formattedField, true);
			ColorPalette.highlight(form.getMaritalStatusCombo().textField, true);
			form.getMaritalStatusCombo().setSelectedItem("Single");
			form.getSpouseNameLabel().setText("Mother's Name");
			form.getDateOfBirthField().setDateEditable(true);
			form.getOccupationPanel().setVisible(true);

			// In other modes the visitor is cleared, so save() creates a new record. The UID field
			// then shows the UID of the stored entry with the highest id. For example, ids 3, 9
			// and 5 give lastId 9, and an empty store leaves the field empty.
			if(this.mode.equals("MODIFY")) {
				form.getUidField().setText(tempModifyClass);
			}else {
				visitor = null;
				// shows the UID of the person with the highest id
				long lastId = 0L;
				for(int i=0;i<AppCache2.getInstance().getVisitorStore().getEntries().size();i++){
					final VisitorMessage existing = (VisitorMessage)AppCache2.getInstance().getVisitorStore().getEntries().elementAt(i);
					if(lastId < existing.getId()){
						lastId = existing.getId();
					}
				}
				form.getUidField().setText((lastId <= 0L)?"":((VisitorMessage)AppCache2.getInstance().getVisitorStore().get(Long.valueOf(lastId))).getUid());
			}
			form.getMaritalStatusCombo().setSelectedItem("Married");
			form.getSpouseOccupationLabel().setText("Spouse's Occupation");
			form.getMaritalStatusCombo().setItems(DropdownOptions.getMaritalStatusOptions());
			form.setTitle("Personnel Info : www.societymanager.example");
			form.getDetailsPanel().setBorder(SocietyMessageHandler.createTitledBorder("Personnel Information Details"));
			form.getDefaultRadio().setSelected(true);
			form.getQualificationCombo().setItems(com.as.client.asui.common.AppCache2.getInstance().getQualificationStore().getNames());
			form.getQualificationCombo().setSelectedItem("Not Applicable");
			if(this.mode.trim().equals("MODIFY")){
				// Takes the stored entry under the given key through ClientUtils.copyMessage and
				// marks it as a modify request.
				visitor= (VisitorMessage)ClientUtils.copyMessage((VisitorMessage)AppCache2.getInstance().getVisitorStore().get(tempModifyClass));
				visitor.setModifyRequest(true);
				form.getNameField().setText(visitor.getName());
				form.getFatherNameField().setText(visitor.getFatherName());
				form.getContactField().setText(visitor.getContactNo());
				form.getOccupationCombo().setValue(getPartyName(visitor.getOccupationId()));
				form.getQualificationCombo().setSelectedItem(getQualificationName(visitor.getQualificationId()));
				form.getSpouseNameField().setText(visitor.getSpouseName());
				form.getRemarksField().setText(visitor.getRemarks());
				form.getMaritalStatusCombo().setItems(DropdownOptions.getMaritalStatusOptions());
				form.getMaritalStatusCombo().setSelectedItem("Married");
				// An occupation id above 0 is shown by name; 0 or less falls back to "Business".
				// The own-occupation and spouse-occupation combos below follow the same pattern.
				if(visitor.getFatherOccupationId()>0){
					form.getFatherOccupationCombo().setValue(getPartyName(visitor.getFatherOccupationId()));
				} else {
					form.getFatherOccupationCombo().setSelectedItem("Business");
				}
				// Marital status code 1 switches the labels to mother's name and mother's
				// occupation; any other code uses the spouse labels.
				if(visitor.getMaritalStatus()== 1) {
					form.getSpouseNameLabel().setText("Mother's Name");
				} else {
					form.getSpouseNameLabel().setText("Spouse's Name");
				}
				if(visitor.getOccupationId()>0){
					form.getOccupationCombo().setValue(getPartyName(visitor.getOccupationId()));
				} else {
					form.getOccupationCombo().setSelectedItem("Business");
				}
				if(visitor.getMaritalStatus()== 1) {
					form.getSpouseOccupationLabel().setText("Mother's Occupation");
				} else {
					form.getSpouseOccupationLabel().setText("Spouse's Occupation");
				}
				if(visitor.getSpouseOccupationId()>0){
					form.getSpouseOccupationCombo().setValue(getPartyName(visitor.getSpouseOccupationId()));
				}else {
					form.getSpouseOccupationCombo().setSelectedItem("Business");
				}
				form.getDateOfBirthField().setTime(visitor.getDateOfBirth());
				form.getUidField().setText(visitor.getUid());
				form.getPinField().setText(visitor.getPinNo());
				form.getAddressField().setText(visitor.getAddress());
				if(visitor.isActive()){
					form.getActiveRadio().setSelected(true);
				}else{
					form.getInactiveRadio().setSelected(true);
				}
				// This selection comes from the stored marital code and replaces the "Married"
				// chosen a few lines above.
				form.getMaritalStatusCombo().setSelectedItem(DropdownOptions.getMaritalStatusName(visitor.getMaritalStatus()));
				// A group id of 0 or less shows an empty group.
				form.getGroupCombo().setSelectedItem(visitor.getGroupId()>0?((GroupInfo)ClientDataCache.getInstance().getGroupMap().get(visitor.getGroupId())).getName():"");
				form.getNotesField().setText(visitor.getNotes());
				populateDropdowns();
				// A missing image path is stored as "N.A.". A present path is shown as the button
				// tooltip with no initial delay; the parent image below follows the same rule.
				if(visitor.getImagePath()==null){
					visitor.setImagePath("N.A.");
				}else{
					visitor.setImagePath(visitor.getImagePath());
					form.getImageButton().setToolTipText(visitor.getImagePath());
					ToolTipManager.sharedInstance().registerComponent(form.getImageButton());
					ToolTipManager.sharedInstance().setInitialDelay(0);
				}
				if(visitor.getParentImagePath()==null){
					visitor.setParentImagePath("N.A.");
				}else{
					visitor.setParentImagePath(visitor.getParentImagePath());
					form.getParentImageButton().setToolTipText(visitor.getParentImagePath());
					ToolTipManager.sharedInstance().registerComponent(form.getParentImageButton());
					ToolTipManager.sharedInstance().setInitialDelay(0);
				}
			}
			// Refills the occupation lists and selects either the visitor's values or the
			// defaults. It then registers this form under "Personal", enables save and shows the
			// dialog.
			populateDropdowns();
			ClientDataCache.getInstance().registerListener("Personal", this);
			form.setSaveEnabled(true);
			form.setVisible(true);
			form.pack();
		}
	}

	/**
	 * Does nothing when the occupation list is null. Otherwise it puts the same list of names into
	 * all three occupation combos. In MODIFY mode it selects the visitor's ids through
	 * getPartyName, which needs visitor to be set. In other modes it selects "Business" and "Not
	 * Applicable".
	 */
	private void populateDropdowns(){
		if(ClientDataCache.getInstance().getOccupations() != null){
			Vector<OccupationMessage> partyLedgers = ClientDataCache.getInstance().getOccupations();
			ArrayList arr = new ArrayList();
			for(int i=0;partyLedgers.size()>i;i++){
				arr.add(partyLedgers.elementAt(i).getName());
			}
			form.getOccupationCombo().setItems(arr);
			form.getFatherOccupationCombo().setItems(arr);
			form.getSpouseOccupationCombo().setItems(arr);

			if(mode != null && mode.trim().equals("MODIFY")){
				form.getOccupationCombo().setSelectedItem(getPartyName(visitor.getOccupationId()));
				form.getSpouseOccupationCombo().setSelectedItem(getPartyName(visitor.getSpouseOccupationId()));
				form.getFatherOccupationCombo().setSelectedItem(getPartyName(visitor.getFatherOccupationId()));
				form.getQualificationCombo().setSelectedItem(getQualificationName(visitor.getQualificationId()));
			}else{
				form.getOccupationCombo().setSelectedItem("Business");
				form.getFatherOccupationCombo().setSelectedItem("Business");
				form.getSpouseOccupationCombo().setSelectedItem("Business");
				form.getQualificationCombo().setSelectedItem("Not Applicable");
			}
		}
	}

	/**
	 * Checks, in order: a non-blank name, the date of birth, the father's occupation, the marital
	 * status, the minimum age, and the qualification in PERSONAL_INFO mode. Each failure warns and
	 * focuses the field. The earlier failures also re-enable save; the qualification failure only
	 * warns and focuses.
	 */
	public final void save() {
		if ((form.getNameField().getText().trim()).length() == 0) {
			MessageDialogs.showWarning(form, "Please enter name.");
			form.getNameField().requestFocus();
			form.setSaveEnabled(true);
			return;
		}
		final Date DOB = form.getDateOfBirthField().getDate();
		// A birth date equal to the current date is also refused, because compareTo returns 0 for
		// it.
		if (DOB.compareTo(ClientDataCache.getInstance().getCurrentDate()) >= 0) {
			MessageDialogs.showWarning(form, "Please enter valid date of birth");
			form.getDateOfBirthField().requestFocus();
			form.setSaveEnabled(true);
			return;
		}
		if (form.getFatherOccupationCombo().getSelectedItem().length() == 0 || form.getFatherOccupationCombo().getSelectedItem() == null) {
			MessageDialogs.showWarning(form, "Please select Father's Occupation");
			form.getFatherOccupationCombo().requestFocus();
			form.setSaveEnabled(true);
			return;
		}
		if(form.getMaritalStatusCombo().getSelectedItem().isEmpty()){
			MessageDialogs.showWarning(form, "Please Specify Marital Status");
			form.getMaritalStatusCombo().requestFocus();
			form.setSaveEnabled(true);
			return;
		}
			Date birthDate = form.getDateOfBirthField().getDate();
			// The cutoff is now minus 30 months for "Student" and minus 216 months for any other
			// occupation. A non-student born 200 months ago is later than the 216-month cutoff, so
			// the confirmation appears.
			final GregorianCalendar minacceptableYear = new GregorianCalendar();
			minacceptableYear.setTime(new Date());
			// minimum age in months: 30 for students, otherwise 216 (18 years)
			if(form.getOccupationCombo().getSelectedItem().equals("Student")){
				minacceptableYear.add(Calendar.MONTH,-30);
			}else{
				minacceptableYear.add(Calendar.MONTH,-216);
			}

			if (!(minacceptableYear.getTime().compareTo(birthDate)>0)) {
				// Any answer other than 0 cancels the save and returns to the date field.
				if (MessageDialogs.showConfirm(form, "The Age of candidate is less than 18 years .Do You want to Continue ","cancel") != 0) {
					form.getDateOfBirthField().requestFocus();
					form.setSaveEnabled(true);
					return;
				}
			}
		if(mode != null && mode.trim().equals("PERSONAL_INFO") && (form.getQualificationCombo().getSelectedItem()== null || form.getQualificationCombo().getSelectedItem().isEmpty())){
			MessageDialogs.showWarning(form, "Please select Valid Qualification");
			form.getQualificationCombo().requestFocus();
			return;
		}
			// A new record is built only when show() did not load one.
			if (visitor == null) {
				visitor= new VisitorMessage();
			}
			visitor.setName(form.getNameField().getText().trim());
			visitor.setFatherName(form.getFatherNameField().getText().trim());
			visitor.setSpouseName(form.getSpouseNameField().getText().trim());
			visitor.setContactNo(form.getContactField().getText().trim());
			visitor.setDateOfBirth(ClientUtils.toTimestamp(form.getDateOfBirthField().getDate()));
			visitor.setUid(form.getUidField().getText());
			visitor.setPinNo(form.getPinField().getText());
			// Every save uses type 1 and the ledger group looked up by the name "Sundry
			// Creditors".
			visitor.setTypeId(1);
			visitor.setAnniversaryDate(ClientUtils.toTimestamp(form.getAnniversaryDateField().getDate()));
			visitor.setLedgerGroupId(context.getGroupByName("Sundry Creditors").getId());
			visitor.setAddress(form.getAddressField().getText().trim());
			visitor.setExtraDetails(form.getExtraDetails());
			visitor.setActive(form.getActiveRadio().isSelected());
			visitor.setMaritalStatus(DropdownOptions.getMaritalStatusCode(form.getMaritalStatusCombo().getSelectedItem()));
			visitor.setNotes(form.getNotesField().getText());
			visitor.setAttachment(null);
			visitor.setSelectedItems(this.selectedItems);
			visitor.setRemarks(form.getRemarksField().getText());
			// The qualification and the three occupations are stored as ids, looked up by the
			// names selected in their combos.
			visitor.setQualificationId(AppCache2.getInstance().getQualificationStore().get(form.getQualificationCombo().getSelectedItem()).getId());
			visitor.setSpouseOccupationId(ClientDataCache.getInstance().getOccupationByName(form.getSpouseOccupationCombo().getSelectedItem()).getId());
			visitor.setOccupationId(ClientDataCache.getInstance().getOccupationByName(form.getOccupationCombo().getSelectedItem()).getId());
			visitor.setFatherOccupationId(ClientDataCache.getInstance().getOccupationByName(form.getFatherOccupationCombo().getSelectedItem()).getId());
			// With no new image and no stored path, the path becomes "N.A.". With no new image,
			// the stored path is kept. Otherwise the button's new path is used. The parent image
			// follows the same rule.
			if(form.getImageButton().getImage() == null && visitor.getImagePath() == null ){
				visitor.setImagePath("N.A.");
			}else if(form.getImageButton().getImage() == null){
				visitor.setImagePath(visitor.getImagePath());
			}else{
				visitor.setImagePath(form.getImageButton().getImagePath());
			}

			if(form.getParentImageButton().getImage() == null && visitor.getParentImagePath() == null ){
				visitor.setParentImagePath("N.A.");
			}else if(form.getParentImageButton().getImage() == null){
				visitor.setParentImagePath(visitor.getParentImagePath());
			}else{
				visitor.setParentImagePath(form.getParentImageButton().getImagePath());
			}
			if(mode != null && mode.trim().equals("MODIFY")){
				visitor.setModifyRequest(true);
			}
			visitor.setModuleName("HOTEL");
			// Save stays disabled after sending until one of the visitor callbacks for this client
			// re-enables the button or closes the dialog.
			ClientDataCache.getInstance().sendRequest(visitor);
			form.setSaveEnabled(false);
	}

	public final void reset() {
		// Only drops the singleton reference; the next getInstance call builds a new dialog.
		instance = null;
	}

	public final void onDisplay() {}

	/**
	 * Blanks the text fields, sets both dates to now and unloads both images. It also drops the
	 * visitor, so the next save builds a new record.
	 */
	private void clearForm() {
		form.getFatherNameField().setText("");
		form.getNameField().setText("");
		form.getSpouseNameField().setText("");
		form.getNotesField().setText("");
		form.getAddressField().setText("");
		form.getWebsiteField().setText("");
		form.getEmailField().setText("");
		form.getPhoneField().setText("");
		form.getMobileField().setText("");
		form.getGroupCombo().setSelectedItem("");
		form.getDateOfBirthField().setDate(new Date());
		form.getAnniversaryDateField().setDate(new Date());
		form.getRemarksField().setText("");
		form.getQualificationCombo().setSelectedItem("");
		form.getImageButton().setToolTipText(null);
		form.getImageButton().setImageLoaded(false);
		form.getParentImageButton().setToolTipText(null);
		form.getParentImageButton().setImageLoaded(false);
		visitor = null;
	}

	public final void onDismiss() {}

	public final void setSelectedItems(Vector v) {
		// Stored through ClientUtils.copyVector and sent with the next save.
		selectedItems = ClientUtils.copyVector(v);
	}

	/**
	 * Acts only on this client's response id 563: it confirms, clears the form and closes the dialog.
	 */
	public final void visitorCreatedSuccessfully(VisitorMessage visitor) {
		if(visitor.isOriginalClient() && visitor.getResponse_id() == 563){
			MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Person created successfully");
			this.form.setSaveEnabled(true);
			clearForm();
			this.form.dispose();
		}
	}


	/**
	 * Acts only on this client's response id 772: it confirms, clears the form and closes the
	 * dialog.
	 */
	public final void visitorModifiedSuccessfully(VisitorMessage visitor) {
		if(visitor.isOriginalClient()){
			if(visitor.getResponse_id() == 772){
				MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), "Person Modified successfully");
				this.form.setSaveEnabled(true);
				clearForm();
				this.form.dispose();
			}
		}
	}


	/**
	 * Acts only on this client's response id 562. It shows the server's fail message, or "Person
	 * Failed" when that is null, and re-enables save with the form still open.
	 */
	public final void visitorCreatedFailed(VisitorMessage visitor) {
		if(visitor.isOriginalClient()){
			if(visitor.getResponse_id() == 562){
				final String failMessage = visitor.getFailMessage() != null? visitor.getFailMessage() : "Person Failed";
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), failMessage );
				this.form.setSaveEnabled(true);
			}
		}
	}



	/**
	 * Same as the create failure, but for response id 771 with the fallback "Person Modified
	 * Failed".
	 */
	public final void visitorModifiedFailed(VisitorMessage visitor) {
		if(visitor.isOriginalClient()){
			if(visitor.getResponse_id() == 771){
				final String failMessage = visitor.getFailMessage() != null? visitor.getFailMessage() : "Person Modified Failed";
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), failMessage ) ;
				this.form.setSaveEnabled(true);
			}
		}
	}

	public final void onVisitorLoaded(VisitorMessage visitor) {}

	public final void onVisitorRemoved(VisitorMessage visitor) {}

	public final void onVisitorChanged(VisitorMessage visitor) {}

	/**
	 * Ids above 0 are looked up in the occupation cache; 0 or less gives "Business".
	 */
	private static String getPartyName(long takePartyRef) {
		if(takePartyRef>0){
			return ClientDataCache.getInstance().getOccupation(takePartyRef).getName();
		}else{
			return "Business";
		}
	}

	/**
	 * Looks up the qualification store by id and returns its name, with no default for unknown
	 * ids.
	 */
	private static String getQualificationName(long refId) {
		Qualification q = AppCache2.getInstance().getQualificationStore().get(refId);
		return q.getName();
	}
}
