/*
 * Collects one apartment or member type's name, areas, electrical loads, room counts and facing in
 * a GroupLayout form, and sends it as an ApartmentType request through ClientDataCache. The
 * constructor builds and lays out the widgets, fills defaults with resetForm, binds Ctrl+W and
 * Ctrl+S, and registers the dialog with the owner as a type listener under the key
 * "appartment_master". loadForEdit switches to modify mode by filling the form and relabelling the
 * submit button. submitButtonActionPerformed then validates and parses the fields, copies them
 * into a new message or the loaded one, sends it and disables the button. The listener callbacks
 * act only on replies flagged as from this client: add replies re-enable the button, and change
 * replies either close the dialog or keep modify mode. The submit button's text and currentMessage
 * are the shared state that ties these steps together.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.FeatureFlags;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.ApartmentType;
import com.as.interfaces.AppartmentTypeListener;
import com.as.interfaces.cellRenderer.KeyListenerFactory;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;

/**
 * Dialog for entering or modifying one property type. It sends a ApartmentType and reacts to
 * the server's replies through ResponseListener. While a request is in flight the submit button
 * stays disabled, and it is enabled again only by one of the response handlers below.
 */
public final class ApartmentMasterDialog extends JDialog implements AppartmentTypeListener {
	/**
	 * Used for the listener registration in the constructor and for appartmentTypesByName, the
	 * names the duplicate check consults in add mode.
	 */
	SocietyMessageHandler				owner;
	/**
	 * Checks only the property name field at submit; the other fields are covered by the emptiness
	 * tests and the integer parsing in submitButtonActionPerformed.
	 */
	FieldValidator						validator;
	/**
	 * Set only by loadForEdit. In modify mode submit writes the form values into this same object
	 * instead of a new ApartmentType, so the reference given to loadForEdit is changed in place.
	 */
	ApartmentType					currentMessage;
	private JButton						cancelButton;
	/**
	 * Besides sending, its text is the mode flag ("Submit" or "Modify"), and its disabled state
	 * marks a request that is still waiting for a reply.
	 */
	JButton								submitButton;
	/**
	 * Holds eight fixed directions; the combo is not made editable, so the user can only pick one
	 * of them.
	 */
	JComboBox<String>					facingComboBox;
	private JLabel						propertyNameLabel, sanctionedLoadUnitLabel, superAreaLabel, coverAreaUnitLabel,
	                                    actualLoadLabel, actualLoadUnitLabel, studyRoomsLabel, toiletsLabel,
	                                    servantRoomsLabel, coverAreaLabel, carpetAreaLabel, sanctionedLoadLabel,
	                                    roomsLabel, balconyLabel, facingLabel, carpetAreaUnitLabel, superAreaUnitLabel;
	private JPanel						propertiesPanel;
	/**
	 * At submit the five count fields are parsed with Integer.parseInt, while the three area
	 * fields and two load fields are passed as text to scaleText.
	 */
	JTextField							actualLoadField, balconyField, carpetAreaField, coverAreaField, roomsField,
	                                    propertyNameField, sanctionedLoadField, servantRoomsField, studyRoomsField,
	                                    superAreaField, toiletsField;

	public ApartmentMasterDialog(final SocietyMessageHandler owner) {
		// The dialog's owner window is the frame held by ClientDataCache.
		super(ClientDataCache.getInstance().getFrame());
		this.owner = owner;
		validator = new FieldValidator();

		propertiesPanel = new JPanel();
		sanctionedLoadLabel = new JLabel();
		roomsLabel = new JLabel();
		facingLabel = new JLabel();
		carpetAreaUnitLabel = new JLabel();
		propertyNameLabel = new JLabel();
		coverAreaLabel = new JLabel();
		carpetAreaLabel = new JLabel();
		propertyNameField = new JTextField();
		coverAreaField = new JTextField();
		carpetAreaField = new JTextField();
		sanctionedLoadField = new JTextField();
		roomsField = new JTextField();
		superAreaUnitLabel = new JLabel();
		sanctionedLoadUnitLabel = new JLabel();
		facingComboBox = new JComboBox<String>();
		submitButton = new JButton();
		cancelButton = new JButton();
		balconyField = new JTextField();
		balconyLabel = new JLabel();
		superAreaLabel = new JLabel();
		superAreaField = new JTextField();
		coverAreaUnitLabel = new JLabel();
		actualLoadLabel = new JLabel();
		actualLoadField = new JTextField();
		actualLoadUnitLabel = new JLabel();
		studyRoomsLabel = new JLabel();
		toiletsLabel = new JLabel();
		servantRoomsLabel = new JLabel();
		studyRoomsField = new JTextField();
		toiletsField = new JTextField();
		servantRoomsField = new JTextField();
		// Closing from the title bar disposes the dialog directly, without the confirmation that
		// cancelButtonActionPerformed shows.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		// This border is replaced after pack by one built from the mode-dependent label, so its
		// title is not what the user finally sees.
		propertiesPanel.setBorder(BorderFactory
		        .createTitledBorder(null, "Appartment Properties Master", TitledBorder.DEFAULT_JUSTIFICATION,
		                TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14), new Color(0, 0, 153)));
		sanctionedLoadLabel.setText("Sanctioned Load");
		roomsLabel.setText("No. of Rooms");
		facingLabel.setText("Facing");
		carpetAreaUnitLabel.setText("Sq. feet");
		propertyNameLabel.setText("Property Name");
		coverAreaLabel.setText("Cover Area");
		carpetAreaLabel.setText("Carpet Area");
		// The name field is highlighted while it has focus and unhighlighted when focus leaves;
		// the constructor's last line sets the starting state.
		propertyNameField.addFocusListener(new FocusAdapter() {
			@Override
			public void focusGained(final FocusEvent evt) {
				propertyNameFieldFocusGained(evt);
			}

			@Override
			public void focusLost(final FocusEvent evt) {
				propertyNameFieldFocusLost(evt);
			}
		});
		superAreaUnitLabel.setText("Sq. feet");
		sanctionedLoadUnitLabel.setText("KWh");
		// The directions go clockwise from East, so index 0, which resetForm selects, is East.
		facingComboBox.setModel(new DefaultComboBoxModel<String>(new String[] { "East", "South East", "South",
		        "South West", "West", "North West ", "North", "North East" }));
		submitButton.setText("Submit");
		// A mouse click goes to submitButtonActionPerformed; the Ctrl+S binding is registered
		// separately near the end of the constructor.
		submitButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(final java.awt.event.ActionEvent evt) {
				submitButtonActionPerformed(evt);
			}
		});
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new java.awt.event.ActionListener() {
			@Override
			public void actionPerformed(final java.awt.event.ActionEvent evt) {
				cancelButtonActionPerformed(evt);
			}
		});
		balconyLabel.setText("No. of Balcony");
		superAreaLabel.setText("Super Area");
		coverAreaUnitLabel.setText("Sq. feet");
		actualLoadLabel.setText("Actual Load");
		actualLoadUnitLabel.setText("KWh");
		studyRoomsLabel.setText("Study Rooms");
		toiletsLabel.setText("No.of Toilets");
		servantRoomsLabel.setText("Servant Rooms");
		// GroupLayout requires every component to be placed in both the horizontal and the
		// vertical group; a component added to only one of them makes layout throw
		// IllegalStateException.
		final GroupLayout propertiesPanelLayout = new GroupLayout(propertiesPanel);
		propertiesPanel.setLayout(propertiesPanelLayout);
		// Horizontally there is a label column, a 14-pixel gap, the left fields with their unit
		// labels, the right-hand labels, and the right fields with their unit labels. The two
		// buttons share the right column, and the name field stretches across from its label.
		propertiesPanelLayout.setHorizontalGroup(propertiesPanelLayout
		        .createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGroup(propertiesPanelLayout.createSequentialGroup()
		                .addComponent(facingLabel)
		                .addContainerGap(455, Short.MAX_VALUE))
		        .addGroup(propertiesPanelLayout.createSequentialGroup()
		                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		                        .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
		                                .addComponent(propertyNameLabel, GroupLayout.Alignment.LEADING,
		                                        GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		                                .addComponent(carpetAreaLabel, GroupLayout.Alignment.LEADING,
		                                        GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		                                .addComponent(sanctionedLoadLabel, GroupLayout.Alignment.LEADING,
		                                        GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		                                .addComponent(superAreaLabel, GroupLayout.Alignment.LEADING,
		                                        GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		                        .addComponent(roomsLabel, GroupLayout.PREFERRED_SIZE, 90, GroupLayout.PREFERRED_SIZE)
		                        .addComponent(studyRoomsLabel)
		                        .addComponent(servantRoomsLabel))
		                .addGap(14, 14, 14)
		                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		                        .addGroup(propertiesPanelLayout.createSequentialGroup()
		                                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
		                                        .addGroup(propertiesPanelLayout
		                                                .createParallelGroup(GroupLayout.Alignment.TRAILING)
		                                                .addComponent(facingComboBox, GroupLayout.PREFERRED_SIZE, 166,
		                                                        GroupLayout.PREFERRED_SIZE)
		                                                .addGroup(propertiesPanelLayout.createSequentialGroup()
		                                                        .addGroup(propertiesPanelLayout
		                                                                .createParallelGroup(GroupLayout.Alignment.TRAILING)
		                                                                .addComponent(roomsField,
		                                                                        GroupLayout.Alignment.LEADING,
		                                                                        GroupLayout.DEFAULT_SIZE, 87,
		                                                                        Short.MAX_VALUE)
		                                                                .addComponent(sanctionedLoadField,
		                                                                        GroupLayout.DEFAULT_SIZE, 87,
		                                                                        Short.MAX_VALUE)
		                                                                .addComponent(studyRoomsField,
		                                                                        GroupLayout.Alignment.LEADING,
		                                                                        GroupLayout.DEFAULT_SIZE, 87,
		                                                                        Short.MAX_VALUE)
		                                                                .addComponent(servantRoomsField,
		                                                                        GroupLayout.Alignment.LEADING,
		                                                                        GroupLayout.DEFAULT_SIZE, 87,
		                                                                        Short.MAX_VALUE))
		                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		                                                        .addComponent(sanctionedLoadUnitLabel,
		                                                                GroupLayout.PREFERRED_SIZE, 42,
		                                                                GroupLayout.PREFERRED_SIZE)
		                                                        .addGap(33, 33, 33)))
		                                        .addGroup(GroupLayout.Alignment.LEADING,
		                                                propertiesPanelLayout.createSequentialGroup()
		                                                        .addGroup(propertiesPanelLayout
		                                                                .createParallelGroup(GroupLayout.Alignment.LEADING,
		                                                                        false)
		                                                                .addComponent(carpetAreaField)
		                                                                .addComponent(superAreaField,
		                                                                        GroupLayout.DEFAULT_SIZE, 90,
		                                                                        Short.MAX_VALUE))
		                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		                                                        .addGroup(propertiesPanelLayout
		                                                                .createParallelGroup(GroupLayout.Alignment.LEADING)
		                                                                .addComponent(carpetAreaUnitLabel,
		                                                                        GroupLayout.PREFERRED_SIZE, 42,
		                                                                        GroupLayout.PREFERRED_SIZE)
		                                                                .addComponent(coverAreaUnitLabel,
		                                                                        GroupLayout.PREFERRED_SIZE, 42,
		                                                                        GroupLayout.PREFERRED_SIZE))))
		                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		                                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		                                        .addGroup(propertiesPanelLayout.createSequentialGroup()
		                                                .addGroup(propertiesPanelLayout
		                                                        .createParallelGroup(GroupLayout.Alignment.LEADING)
		                                                        .addComponent(coverAreaLabel, GroupLayout.Alignment.TRAILING)
		                                                        .addComponent(actualLoadLabel,
		                                                                GroupLayout.Alignment.TRAILING)
		                                                        .addComponent(balconyLabel, GroupLayout.Alignment.TRAILING,
		                                                                GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE,
		                                                                Short.MAX_VALUE))
		                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED))
		                                        .addGroup(propertiesPanelLayout.createSequentialGroup()
		                                                .addComponent(toiletsLabel)
		                                                .addGap(13, 13, 13)))
		                                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
		                                        .addGroup(GroupLayout.Alignment.LEADING,
		                                                propertiesPanelLayout.createSequentialGroup()
		                                                        .addGroup(propertiesPanelLayout
		                                                                .createParallelGroup(GroupLayout.Alignment.LEADING)
		                                                                .addComponent(toiletsField, GroupLayout.DEFAULT_SIZE,
		                                                                        92, Short.MAX_VALUE)
		                                                                .addComponent(coverAreaField, GroupLayout.DEFAULT_SIZE,
		                                                                        92, Short.MAX_VALUE)
		                                                                .addComponent(actualLoadField,
		                                                                        GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE)
		                                                                .addComponent(balconyField, GroupLayout.DEFAULT_SIZE,
		                                                                        92, Short.MAX_VALUE))
		                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		                                                        .addGroup(propertiesPanelLayout
		                                                                .createParallelGroup(GroupLayout.Alignment.LEADING)
		                                                                .addComponent(superAreaUnitLabel,
		                                                                        GroupLayout.PREFERRED_SIZE, 42,
		                                                                        GroupLayout.PREFERRED_SIZE)
		                                                                .addComponent(actualLoadUnitLabel,
		                                                                        GroupLayout.PREFERRED_SIZE, 42,
		                                                                        GroupLayout.PREFERRED_SIZE)))
		                                        .addGroup(propertiesPanelLayout.createSequentialGroup()
		                                                .addComponent(submitButton)
		                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 8,
		                                                        Short.MAX_VALUE)
		                                                .addComponent(cancelButton))))
		                        .addComponent(propertyNameField, GroupLayout.DEFAULT_SIZE, 382, Short.MAX_VALUE))));
		// Vertically the rows run name, super and cover area, carpet area, sanctioned and actual
		// load, rooms and balcony, study rooms and toilets, servant rooms, then facing. BASELINE
		// groups line up the text across each row, and the buttons sit 16 pixels below the facing
		// label.
		propertiesPanelLayout.setVerticalGroup(propertiesPanelLayout
		        .createParallelGroup(GroupLayout.Alignment.LEADING)
		        .addGroup(propertiesPanelLayout.createSequentialGroup()
		                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                        .addComponent(propertyNameLabel)
		                        .addComponent(propertyNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
		                                GroupLayout.PREFERRED_SIZE))
		                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                        .addComponent(superAreaLabel)
		                        .addComponent(superAreaField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
		                                GroupLayout.PREFERRED_SIZE)
		                        .addComponent(superAreaUnitLabel).addComponent(coverAreaUnitLabel)
		                        .addComponent(coverAreaLabel)
		                        .addComponent(coverAreaField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
		                                GroupLayout.PREFERRED_SIZE))
		                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                        .addComponent(carpetAreaLabel)
		                        .addComponent(carpetAreaField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
		                                GroupLayout.PREFERRED_SIZE)
		                        .addComponent(carpetAreaUnitLabel))
		                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                        .addComponent(sanctionedLoadLabel)
		                        .addComponent(sanctionedLoadField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
		                                GroupLayout.PREFERRED_SIZE)
		                        .addComponent(actualLoadUnitLabel)
		                        .addComponent(actualLoadField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
		                                GroupLayout.PREFERRED_SIZE)
		                        .addComponent(sanctionedLoadUnitLabel)
		                        .addComponent(actualLoadLabel))
		                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                        .addComponent(roomsLabel)
		                        .addComponent(roomsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
		                                GroupLayout.PREFERRED_SIZE)
		                        .addComponent(balconyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
		                                GroupLayout.PREFERRED_SIZE)
		                        .addComponent(balconyLabel))
		                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                        .addComponent(studyRoomsLabel)
		                        .addComponent(studyRoomsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
		                                GroupLayout.PREFERRED_SIZE)
		                        .addComponent(toiletsLabel)
		                        .addComponent(toiletsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
		                                GroupLayout.PREFERRED_SIZE))
		                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                        .addComponent(servantRoomsLabel)
		                        .addComponent(servantRoomsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
		                                GroupLayout.PREFERRED_SIZE))
		                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		                        .addGroup(propertiesPanelLayout.createSequentialGroup()
		                                .addComponent(facingLabel).addGap(16, 16, 16)
		                                .addGroup(propertiesPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                                        .addComponent(cancelButton)
		                                        .addComponent(submitButton)))
		                        .addComponent(facingComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
		                                GroupLayout.PREFERRED_SIZE))));
		// The content pane holds only the properties panel, at its preferred size in both
		// directions.
		final GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(
		        propertiesPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(propertiesPanel,
		        GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
		// pack sizes the window from the preferred sizes above. It runs before the border is
		// replaced, so the window size is based on the first border's title and insets.
		pack();

		// In membership mode the panel is titled "Member Type", otherwise "Apartment Type".
		final String label = FeatureFlags.isMembershipMode() ? "Member Type" : "Apartment Type";
		propertiesPanel.setBorder(SocietyMessageHandler.createTitledBorder(label));
		// A fresh dialog starts with the same values the form gets after an accepted add or a
		// cancel.
		resetForm();

		// WHEN_IN_FOCUSED_WINDOW makes Ctrl+W, and Ctrl+S below, fire while any component in the
		// dialog has focus, not only the buttons they are registered on.
		final KeyStroke cancelKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
		final OwnerActionListener cancelListener = new OwnerActionListener(this);
		cancelButton.registerKeyboardAction(cancelListener, cancelKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

		final KeyStroke submitKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
		final ForwardingActionListener submitListener = new ForwardingActionListener(this);
		submitButton.registerKeyboardAction(submitListener, submitKeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

		// Only the five count fields get the factory's integer key listener; the area and load
		// fields get none. The counts are still parsed at submit, and any text that does not parse
		// stops the send there.
		toiletsField.addKeyListener(KeyListenerFactory.getInstance().getIntegerKeyListener());
		servantRoomsField.addKeyListener(KeyListenerFactory.getInstance().getIntegerKeyListener());
		balconyField.addKeyListener(KeyListenerFactory.getInstance().getIntegerKeyListener());
		studyRoomsField.addKeyListener(KeyListenerFactory.getInstance().getIntegerKeyListener());
		roomsField.addKeyListener(KeyListenerFactory.getInstance().getIntegerKeyListener());

		// The same key is passed to removeAppartmentTypeListener when the dialog closes after a
		// successful modify or a cancel. The reply callbacks below reach this form through this
		// registration.
		owner.addAppartmentTypeListener("appartment_master", this);
		// The name field starts highlighted as if it already had focus; from then on the focus
		// listener keeps the highlight in step.
		ColorPalette.highlight(propertyNameField, true);
	}

	/**
	 * Sets the three areas to "0.000", the loads and counts to "0" except one room, an empty name
	 * and the first facing. It is called by the constructor, after an accepted add and on cancel.
	 * It leaves the submit button's text alone, so a reset does not end modify mode.
	 */
	final void resetForm() {
		coverAreaField.setText("0.000");
		carpetAreaField.setText("0.000");
		superAreaField.setText("0.000");
		sanctionedLoadField.setText("0");
		actualLoadField.setText("0");
		balconyField.setText("0");
		// Rooms defaults to 1, while every other count defaults to 0.
		roomsField.setText("1");
		studyRoomsField.setText("0");
		toiletsField.setText("0");
		servantRoomsField.setText("0");
		propertyNameField.setText("");
		// combo box
		facingComboBox.setSelectedIndex(0);
	}

	@Override
	public final void appartmentTypeEntered(final ApartmentType message) {
		// Replies without the original-client flag are ignored here and in the other handlers, so
		// another client's activity neither clears this form nor re-enables its button.
		if (message.isOriginalClient()) {
			// Only a reply with response id 469 clears the form and re-enables submit. The dialog
			// then stays open for the next entry, unlike a successful modify, which closes it.
			if (message.getResponse_id() == 469) {
				resetForm();
				enableSubmitButton();
			}
		}
	}

	@Override
	public final void appartmentTypeEntryFailed(final ApartmentType message) {
		// Only response id 470 re-enables submit. The entered values stay in the form, so the user
		// can correct them and send again.
		if (message.isOriginalClient()) {
			if (message.getResponse_id() == 470) enableSubmitButton();
		}
	}

	@Override
	public final void appartmentTypeNameExists(final ApartmentType message) {
		// Only response id 499 re-enables submit, again without clearing the entered values.
		if (message.isOriginalClient()) {
			if (message.getResponse_id() == 499) enableSubmitButton();
		}
	}

	@Override
	public final void appartmentTypeDeleted(final ApartmentType message) {
		// Nothing to do
	}

	/**
	 * Called by the three add-reply handlers; the two change handlers set the button's state
	 * directly instead.
	 */
	public final void enableSubmitButton() {
		submitButton.setEnabled(true);
	}

	/**
	 * Fills the form from an existing type and switches to modify mode. The "Modify" button text
	 * is the mode flag: submit reuses currentMessage and skips the duplicate-name check while the
	 * text is "Modify". The balcony field is filled from getBalconies().
	 */
	public final void loadForEdit(final ApartmentType message) {
		currentMessage = message;
		propertyNameField.setText(message.getName());
		// The loads and areas are shown through toString; on the next submit these strings go back
		// through scaleText.
		sanctionedLoadField.setText(message.getSanctionedLoad().toString());
		actualLoadField.setText(message.getActualLoad().toString());
		// If getFacing returns a value that is not one of the eight entries, the combo keeps its
		// previous selection rather than showing that value.
		facingComboBox.setSelectedItem(message.getFacing());
		// Concatenating with "" turns each count into text; on submit it is read back with
		// Integer.parseInt.
		roomsField.setText("" + message.getRooms());
		balconyField.setText("" + message.getBalconies());
		toiletsField.setText("" + message.getToilets());
		studyRoomsField.setText("" + message.getStudyRooms());
		servantRoomsField.setText("" + message.getServantRooms());
		coverAreaField.setText(message.getCoverArea().toString());
		carpetAreaField.setText(message.getCarpetArea().toString());
		superAreaField.setText(message.getSuperArea().toString());
		submitButton.setText("Modify");
	}

	/**
	 * On success the button goes back to "Submit", which ends modify mode. The form's listener is removed
	 * under the same key, and the dialog closes.
	 */
	@Override
	public final void appartmentTypeChanged(final ApartmentType message) {
		if (message.isOriginalClient()) {
			MessageDialogs.showInfo(this, "Type Modified Successfully.");
			submitButton.setEnabled(true);
			submitButton.setText("Submit");
			ClientDataCache.getInstance().removeAppartmentTypeListener("appartment_master");
			dispose();
		}
	}

	/**
	 * On failure the dialog stays open, keeps "Modify" and stays registered. A second submit is
	 * therefore sent as a modify again, and its reply reaches this form.
	 */
	@Override
	public final void appartmentTypeChangeFailed(final ApartmentType message) {
		if (message.isOriginalClient()) {
			MessageDialogs.showError(this, "Type Modification Failed.");
			submitButton.setEnabled(true);
			submitButton.setText("Modify");
		}
	}

	/**
	 * Restores the highlight whenever the name field regains focus.
	 */
	void propertyNameFieldFocusGained(final FocusEvent evt) {
		ColorPalette.highlight(propertyNameField, true);
	}

	/**
	 * Removes the highlight as soon as focus moves to any other component.
	 */
	void propertyNameFieldFocusLost(final FocusEvent evt) {
		ColorPalette.unhighlight(propertyNameField, true);
	}

	/**
	 * The name is validated first. Then, in add mode only, a name already present as a key in
	 * owner.appartmentTypesByName is rejected. The name is trimmed before the lookup and when it is
	 * stored. After that, each field is checked for emptiness in order, and focus moves to the
	 * first empty one.
	 */
	void submitButtonActionPerformed(final ActionEvent evt) {
		// When validate returns false the method ends: nothing is sent and the button stays
		// enabled.
		if (validator.validate(propertyNameField, "name", "Property Name")) {
			// This check is skipped in modify mode, so a loaded type whose name is unchanged is
			// not rejected as a duplicate of itself.
			if (!submitButton.getText().equals("Modify")) {
				final String name = propertyNameField.getText().trim();
				// The lookup uses the trimmed name, so "Flat A " is treated as "Flat A" and is
				// rejected when that name is already present.
				if (!owner.appartmentTypesByName.isEmpty() && owner.appartmentTypesByName.containsKey(name)) {
					MessageDialogs.showWarning(this, "Property name already exist");
					return;
				}
			}
			// The emptiness checks use isEmpty without trimming, so a field holding only spaces
			// passes here. For a count field the parse below then fails and the whole-numbers
			// warning is shown.
			if (superAreaField.getText().isEmpty()) {
				MessageDialogs.showWarning(this, "Please enter the Super Area.");
				superAreaField.requestFocus();
				return;
			}
			if (coverAreaField.getText().isEmpty()) {
				MessageDialogs.showWarning(this, "Please enter the Covered Area");
				coverAreaField.requestFocus();
				return;
			}
			if (carpetAreaField.getText().isEmpty()) {
				MessageDialogs.showWarning(this, "Please enter the Carpet Area");
				carpetAreaField.requestFocus();
				return;
			}
			if (sanctionedLoadField.getText().isEmpty()) {
				MessageDialogs.showWarning(this, "Please enter the Electricity Load(Sanctioned Load).");
				sanctionedLoadField.requestFocus();
				return;
			}
			if (actualLoadField.getText().isEmpty()) {
				MessageDialogs.showWarning(this, "Please enter the Actual Load.");
				actualLoadField.requestFocus();
				return;
			}
			if (roomsField.getText().isEmpty()) {
				MessageDialogs.showWarning(this, "Please enter the No. Of Rooms.");
				roomsField.requestFocus();
				return;
			}
			if (balconyField.getText().isEmpty()) {
				MessageDialogs.showWarning(this, "Please enter the number of Balcony");
				balconyField.requestFocus();
				return;
			}
			if (studyRoomsField.getText().isEmpty()) {
				MessageDialogs.showWarning(this, "Please enter the number of Study Room");
				studyRoomsField.requestFocus();
				return;
			}
			if (toiletsField.getText().isEmpty()) {
				MessageDialogs.showWarning(this, "Please enter the number of Toilets");
				toiletsField.requestFocus();
				return;
			}
			if (servantRoomsField.getText().isEmpty()) {
				MessageDialogs.showWarning(this, "Please enter the Servant Room.");
				servantRoomsField.requestFocus();
				return;
			}
			// All eight entries are non-blank, so this passes for any choice. resetForm selects
			// index 0, so getSelectedItem has a value from construction on.
			if (facingComboBox.getSelectedItem().toString().isEmpty()) {
				MessageDialogs.showWarning(this, "Please enter the Facing.");
				facingComboBox.requestFocus();
				return;
			}
			// The counts are parsed before any message is changed. Non-digit text or values beyond
			// int range, for example "99999999999", show a warning and nothing is sent.
			int rooms, balconies, toilets, studyRooms, servantRooms;
			try {
				rooms = Integer.parseInt(roomsField.getText());
				balconies = Integer.parseInt(balconyField.getText());
				toilets = Integer.parseInt(toiletsField.getText());
				studyRooms = Integer.parseInt(studyRoomsField.getText());
				servantRooms = Integer.parseInt(servantRoomsField.getText());
			} catch (NumberFormatException e) {
				MessageDialogs.showWarning(this, "Please enter whole numbers in the count fields.");
				return;
			}
			// Final and assigned in exactly one branch, chosen by the button text; the text cannot
			// change between this check and the one below.
			final ApartmentType message;
			if (submitButton.getText().equals("Modify")) {
				// Every setter below changes the object that loadForEdit received.
				message = currentMessage;
			} else {
				message = new ApartmentType();
			}
			message.setName(propertyNameField.getText().trim());
			// The two loads and three areas go through the menu state's scaleText with the cache's
			// amount scale, for example superAreaField's "0.000". The counts use the ints parsed
			// above instead.
			message.setSanctionedLoad(ClientDataCache.getInstance().getMenuState()
			        .scaleText(ClientDataCache.getInstance().getAmountScale(), sanctionedLoadField.getText()));
			message.setActualLoad(ClientDataCache.getInstance().getMenuState()
			        .scaleText(ClientDataCache.getInstance().getAmountScale(), actualLoadField.getText()));
			message.setFacing(facingComboBox.getSelectedItem().toString());
			message.setRooms(rooms);
			message.setBalconies(balconies);
			message.setToilets(toilets);
			message.setStudyRooms(studyRooms);
			message.setServantRooms(servantRooms);
			message.setCoverArea(ClientDataCache.getInstance().getMenuState()
			        .scaleText(ClientDataCache.getInstance().getAmountScale(), coverAreaField.getText()));
			message.setCarpetArea(ClientDataCache.getInstance().getMenuState()
			        .scaleText(ClientDataCache.getInstance().getAmountScale(), carpetAreaField.getText()));
			message.setSuperArea(ClientDataCache.getInstance().getMenuState()
			        .scaleText(ClientDataCache.getInstance().getAmountScale(), superAreaField.getText()));
			// Only modify mode calls setModifyRequest; a new ApartmentType is sent without it.
			if (submitButton.getText().equals("Modify")) {
				message.setModifyRequest(true);
			}
			// Every request sent from this form carries the module name "SOC".
			message.setModuleName("SOC");
			// The message goes out through the cache, and the button is disabled only after this
			// call returns.
			ClientDataCache.getInstance().submitRequest(message);
			// The button stays disabled until a reply handler enables it again: id 469, 470 or 499
			// after an add, or either change callback after a modify. A reply without the
			// original-client flag, or with a different id, leaves it disabled.
			submitButton.setEnabled(false);
		}
	}

	void cancelButtonActionPerformed(final ActionEvent evt) {
		// Only a return of 0 from the confirmation closes the form; any other answer leaves the
		// values and the listener registration as they were.
		if (MessageDialogs.confirm(this, "Do you want to close this form", "Cancel") == 0) {
			// The fields are cleared before the listener is removed under the constructor's key
			// and the dialog is disposed.
			resetForm();
			ClientDataCache.getInstance().removeAppartmentTypeListener("appartment_master");
			dispose();
		}
	}
}
