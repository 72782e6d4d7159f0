/*
 * Builds and runs a Swing form for entering one person's details: name, date of birth, sex,
 * marital status, home and office address, phone numbers, PAN/TAN, apartment, relation and
 * occupation. The constructor lays out every widget with two GroupLayouts and registers the panel
 * under the key "personal_Detail" with both ClientDataCache and the session handler. refresh fills
 * the relation, apartment and occupation lookups, and preselects the apartment of the record set
 * through setRecordId, so setRecordId should come first. Submit checks the fields in a fixed
 * order, builds a PersonalDetailMessage, sends it through ClientDataCache.sendRequest and disables
 * itself until a reply arrives. onSaveSuccess and onSaveFailure act only for the sending client:
 * success either unsubscribes and closes the dialog, or clears the form for another entry.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.EmailValidator;
import com.as.common.messages.ChargeItem;
import com.as.common.messages.OccupationMessage;
import com.as.common.messages.PersonalDetailMessage;
import com.as.common.messages.RelationMessage;
import com.as.interfaces.cellRenderer.KeyListenerFactory;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

/**
 * This panel display Personal detail screen.In this screen user can enter the Personal detail information.
 * 
 */
public final class PersonalDetailPanel extends JPanel implements com.as.interfaces.PersonalDetailListener , com.as.interfaces.OccupationListener , com.as.interfaces.RelationListener , com.as.interfaces.LogListener {
    /**
     * Handler for society messages and listener registration.
     * 
     */
    SocietyMessageHandler session;

    /**
     * Represent object of frame.
     * 
     */
    PersonalInfoDialog      frame;

    /**
     * Id of the record whose apartment is preselected on refresh.
     * 
     */
    private long recordId = 0L;

    /**
     * Groups the marital status radio buttons.
     * 
     */
    private ButtonGroup maritalGroup;

    /**
     * Represent female radio button.
    */
    private JRadioButton femaleButton;
    
    /**
     * Represent male radio button.
    */
    private JRadioButton maleButton;
    
    /**
     * Represent married radio button.
    */
    private JRadioButton marriedButton;
    
    /**
     * Represent unmarried radio button.
    */
    private JRadioButton unmarriedButton;

    /**
     * Groups the sex radio buttons.
     * 
     */
    private ButtonGroup sexGroup;
    
    /**
     * Represent address text area for input address.
     * 
     */
    JTextArea         addressArea;

    /**
     * Represent contact number field object for input number.
     */
    JTextField        contactNoField;

    /**
     * Represent email field object for input email.
     * 
     */
    JTextField        emailField;

    /**
     * Represent mobile number field object for input number.
     * 
     */
    JTextField        mobileNoField;

    /**
     * Represent name field object for input name.
     * 
     */
    JTextField        nameField;

    /**
     * Represent pincode field object for input number.
     * 
     */
    JTextField        pincodeField;

    /**
     * Represent state field object for input text.
     * 
     */
    JTextField        stateField;

    /**
     * Represent status field object for input status.
     * 
     */
    JTextField        statusField;

    /**
     * Represent Nationality field.
     * 
     */
    JTextField        nationalityField;

    /**
     * Represent cancel button for cancel the panel.
     * 
     */
    private JButton   cancelButton;

    /**
     * Represent submit button for save the entry.
     * 
     */
    JButton           submitButton;
    private JCheckBox occupantCheckBox;
    /**
     * When selected, submit demands a home or an office address before it sends anything. The
     * occupant box beside it only takes part in layout here.
     */
    JCheckBox ownerCheckBox;
    /**
     * Filled by refresh with the names of apartments whose status is "T". It is required at
     * submit, and the chosen name is turned into an id through session.getBillByName.
     */
    com.as.client.asui.common.LookupField       apartmentBox;
    /**
     * Filled by refresh from the occupation list in ClientDataCache. It is optional at submit, and
     * a typed name must match a cached occupation.
     */
    com.as.client.asui.common.LookupField       occupationBox;
    /**
     * Filled by refresh with relation names from the session. It is required at submit, and the
     * name maps to an id through session.relationsByName.
     */
    com.as.client.asui.common.LookupField       relationBox;
    private JLabel nameLabel;
    private JLabel panLabel;
    private JLabel tanLabel;
    private JLabel officeAddressLabel;
    private JLabel contactNoLabel;
    private JLabel mobileNoLabel;
    private JLabel officeNoLabel;
    private JLabel statusLabel;
    private JLabel emailLabel;
    private JLabel occupationLabel;
    private JLabel licenceNoLabel;
    private JLabel dobLabel;
    private JLabel apartmentLabel;
    private JLabel relationLabel;
    private JLabel sexLabel;
    private JLabel addressLabel;
    private JLabel maritalStatusLabel;
    private JLabel nationalityLabel;
    private JLabel pincodeLabel;
    private JLabel stateLabel;
    private JPanel detailPanel;
    private JScrollPane addressScroll;
    private JScrollPane officeAddressScroll;
    /**
     * The chosen date must fall before the server date at submit, and it is sent converted by
     * ValueFormatter.toSqlDate.
     */
    com.as.client.asui.common.DateField dobPicker;
    private JTextField licenceNoField;
    JTextArea officeAddressArea ;
    JTextField officeNoField ;
    /**
     * PAN and TAN are sent trimmed, with no format check.
     */
    JTextField panField;
    JTextField tanField;
    /**
     * Creates new form PersonalDetail
     */
    public PersonalDetailPanel(final SocietyMessageHandler session , final PersonalInfoDialog frame) {
        // The session supplies relations, bills and listener registration. The frame is the dialog
        // this panel disposes of on cancel and on a closing success.
        this.session = session;
        this.frame = frame;
        // Each ButtonGroup keeps its radio buttons mutually exclusive. The defaults, unmarried and
        // male, are set further down so each group starts with one choice.
        sexGroup = new ButtonGroup();
        maritalGroup = new ButtonGroup();
		dobPicker = new DateField();
        detailPanel = new JPanel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        dobLabel = new JLabel();
        sexLabel = new JLabel();
        addressLabel = new JLabel();
        addressScroll = new JScrollPane();
        addressArea = new JTextArea();
        maritalStatusLabel = new JLabel();
        nationalityLabel = new JLabel();
        nationalityField = new JTextField();
        pincodeLabel = new JLabel();
        pincodeField = new JTextField();
        stateLabel = new JLabel();
        stateField = new JTextField();
        panLabel = new JLabel();
        panField = new JTextField();
        tanLabel = new JLabel();
        tanField = new JTextField();
        submitButton = new JButton();
        contactNoLabel = new JLabel();
        contactNoField = new JTextField();
        mobileNoLabel = new JLabel();
        mobileNoField = new JTextField();
        officeNoLabel = new JLabel();
        officeNoField = new JTextField();
        statusLabel = new JLabel();
        statusField = new JTextField();
        cancelButton = new JButton();
        emailField = new JTextField();
        emailLabel = new JLabel();
        marriedButton = new JRadioButton();
        unmarriedButton = new JRadioButton();
        maleButton = new JRadioButton();
        femaleButton = new JRadioButton();
        officeAddressLabel = new JLabel();
        licenceNoField = new JTextField();
        licenceNoLabel = new JLabel();
        apartmentBox = new com.as.client.asui.common.LookupField();
        occupationBox  = new com.as.client.asui.common.LookupField();
        occupationLabel = new JLabel();
        apartmentLabel = new JLabel();
        relationLabel = new JLabel();
        relationBox = new com.as.client.asui.common.LookupField();
        ownerCheckBox = new JCheckBox();
        occupantCheckBox = new JCheckBox();
        officeAddressScroll = new JScrollPane();
        officeAddressArea = new JTextArea();
        dobPicker = new DateField();

        // A titled border with a bold 14-point Tahoma caption in dark blue frames the whole form.
        detailPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null , "Personal Information Detail", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION , javax.swing.border.TitledBorder.DEFAULT_POSITION ,
            new java.awt.Font("Tahoma", 1, 14) ,new java.awt.Color(0, 0, 153)));
        detailPanel.addFocusListener(new java.awt.event.FocusAdapter() {
                @Override
                public void focusGained(final java.awt.event.FocusEvent evt) {
                    detailPanelFocusGained(evt);
                }
        });

        // Labels get displayed mnemonic letters, but no setLabelFor call links them to their
        // fields here.
        nameLabel.setDisplayedMnemonic('h');
        nameLabel.setText("Name");

        // The name field is highlighted while focused and unhighlighted when focus leaves. Its
        // text is also selected on entry so typing replaces it.
        nameField.addFocusListener(new java.awt.event.FocusAdapter() {
                @Override
                public void focusGained(final java.awt.event.FocusEvent evt) {
                    nameFieldFocusGained(evt);
                }
                @Override
                public void focusLost(final java.awt.event.FocusEvent evt) {
                    nameFieldFocusLost(evt);
                }
        });

        dobLabel.setDisplayedMnemonic('d');
        dobLabel.setText("D.O.B");

        sexLabel.setDisplayedMnemonic('g');
        sexLabel.setText("Sex");

        addressLabel.setDisplayedMnemonic('a');
        addressLabel.setText("Address");

        // The address area wraps long lines and prefers 3 rows of 20 columns. It is scrolled
        // inside addressScroll, which is also the component placed in the layout.
        addressArea.setColumns(20);
        addressArea.setLineWrap(true);
        addressArea.setRows(3);
        addressArea.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(final java.awt.event.FocusEvent evt) {
                addressAreaFocusGained(evt);
            }
        });
        addressScroll.setViewportView(addressArea);

        maritalStatusLabel.setDisplayedMnemonic('c');
        maritalStatusLabel.setText("Marital Status");

        nationalityLabel.setDisplayedMnemonic('y');
        nationalityLabel.setText("Nationality");

        nationalityField.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(final java.awt.event.FocusEvent evt) {
                nationalityFieldFocusGained(evt);
            }
        });

        pincodeLabel.setDisplayedMnemonic('i');
        pincodeLabel.setText("Pincode");

        // Pincode, state, PAN, TAN, contact, mobile, office and nationality fields select all
        // their text on focus, so typing overwrites the old value.
        pincodeField.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(final java.awt.event.FocusEvent evt) {
                pincodeFieldFocusGained(evt);
            }
        });

        stateLabel.setDisplayedMnemonic('o');
        stateLabel.setText("State");
        stateField.addActionListener(new java.awt.event.ActionListener() {
            
            public void actionPerformed(final ActionEvent evt) {
            }
        });
        stateField.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(final java.awt.event.FocusEvent evt) {
                stateFieldFocusGained(evt);
            }
        });

        panLabel.setDisplayedMnemonic('n');
        panLabel.setText("PAN (Income Tax)");
        panField.addFocusListener(new java.awt.event.FocusAdapter() {
        	public void focusGained(final java.awt.event.FocusEvent evt) {
        		panFieldFocusGained(evt);
        	}
        });

        tanLabel.setDisplayedMnemonic('m');
        tanLabel.setText("TAN (Income Tax)");
        tanField.addFocusListener(new java.awt.event.FocusAdapter() {
        	public void focusGained(final java.awt.event.FocusEvent evt) {
        		tanFieldFocusGained(evt);
            }
        });
        // Submit runs the validation and send path in submitButtonActionPerformed.
        submitButton.setText("Submit");
        submitButton.addActionListener(new java.awt.event.ActionListener() {
            
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });

        contactNoLabel.setDisplayedMnemonic('p');
        contactNoLabel.setText("Contact No");

        contactNoField.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(final java.awt.event.FocusEvent evt) {
                contactNoFieldFocusGained(evt);
            }
        });

        mobileNoLabel.setDisplayedMnemonic('t');
        mobileNoLabel.setText("Mobile No");
        mobileNoField.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(final java.awt.event.FocusEvent evt) {
                mobileNoFieldFocusGained(evt);
            }
        });
        officeNoLabel.setDisplayedMnemonic('b');
        officeNoLabel.setText("Office No");
        officeNoField.addFocusListener(new java.awt.event.FocusAdapter() {
        	public void focusGained(final java.awt.event.FocusEvent evt) {
        		officeNoFieldFocusGained(evt);
            }
        });

        statusLabel.setDisplayedMnemonic('r');
        statusLabel.setText("Status");
        
        statusField.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusGained(final java.awt.event.FocusEvent evt) {
                statusFieldFocusGained(evt);
            }
            @Override
            public void focusLost(final java.awt.event.FocusEvent evt) {
                statusFieldFocusLost(evt);
            }
        });

        cancelButton.setText("Cancel");
        // Cancel asks for confirmation before unsubscribing and closing.
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        emailField.addFocusListener(new java.awt.event.FocusAdapter() {
            @Override
            public void focusLost(final java.awt.event.FocusEvent evt) {
                emailFieldFocusLost(evt);
            }
        });

        emailLabel.setDisplayedMnemonic('e');
        emailLabel.setText("E-mail Address");

        // Married and unmarried share maritalGroup, so selecting one clears the other.
        maritalGroup.add(marriedButton);
        marriedButton.setText("Married");
        marriedButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        marriedButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        marriedButton.addActionListener(new java.awt.event.ActionListener() {
            
            public void actionPerformed(final java.awt.event.ActionEvent evt) {
                marriedButtonActionPerformed(evt);
            }
        });
        maritalGroup.add(unmarriedButton);
        // Unmarried is preselected, so the marital group never starts empty.
        unmarriedButton.setSelected(true);
        unmarriedButton.setText("Unmarried");
        unmarriedButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        unmarriedButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        sexGroup.add(maleButton);
        // Male is preselected in sexGroup for the same reason.
        maleButton.setSelected(true);
        maleButton.setText("Male");
        maleButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        maleButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        sexGroup.add(femaleButton);
        femaleButton.setText("Female");
        femaleButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        femaleButton.setMargin(new java.awt.Insets(0, 0, 0, 0));
        officeAddressLabel.setText("Office Address");
        licenceNoLabel.setText("Licence No.");
        occupationLabel.setText("Occupation"); 

        apartmentLabel.setText("Appartment");

        relationLabel.setText("Relation");

        // Empty borders and zero margins let the check boxes line up with the plain labels around
        // them.
        ownerCheckBox.setText("Owner");
        ownerCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        ownerCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));

        occupantCheckBox.setText("Occupant");
        occupantCheckBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        occupantCheckBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // The office address area is 5 rows high but does not wrap lines, unlike the home address
        // area.
        officeAddressArea.setColumns(20);
        officeAddressArea.setRows(5);
        officeAddressScroll.setViewportView(officeAddressArea);
        // The inner layout has two label/input column pairs. The left pair covers name, date of
        // birth, sex, apartment, relation, address, office address, marital status and pincode.
        // The right pair covers contact, mobile and office numbers, occupation, nationality,
        // status, state, PAN, TAN, email, licence, the owner/occupant boxes and the submit/cancel
        // buttons.
        final GroupLayout layout = new GroupLayout(detailPanel);
        detailPanel.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addContainerGap()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(maritalStatusLabel, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                .addComponent(addressLabel)
                                .addComponent(relationLabel)
                                .addComponent(apartmentLabel)
                                .addComponent(sexLabel, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(dobLabel, GroupLayout.DEFAULT_SIZE, 71,Short.MAX_VALUE)
                                .addComponent(nameLabel, GroupLayout.DEFAULT_SIZE, 71,Short.MAX_VALUE)
                                .addComponent(officeAddressLabel))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            		.addGroup(layout.createSequentialGroup()
                            				.addComponent(maleButton,GroupLayout.PREFERRED_SIZE,68,GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(femaleButton))
                            		
                            	    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING , false)
                            				.addComponent(relationBox, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            				.addComponent(addressScroll, GroupLayout.Alignment.LEADING))
                            		.addComponent(officeAddressScroll, GroupLayout.PREFERRED_SIZE, 153, GroupLayout.PREFERRED_SIZE)
                            		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING , false)
                            				.addComponent(dobPicker, GroupLayout.Alignment.LEADING,GroupLayout.DEFAULT_SIZE,GroupLayout.DEFAULT_SIZE,Short.MAX_VALUE)		
                                            .addComponent(nameField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)
                                            .addComponent(apartmentBox, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 158, Short.MAX_VALUE))
                            		.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            		.addGroup(GroupLayout.Alignment.LEADING,layout.createSequentialGroup()
                            				.addComponent(marriedButton)
                            				.addGap(38, 38, 38)
                            				.addComponent(unmarriedButton, GroupLayout.DEFAULT_SIZE, 75, Short.MAX_VALUE))
                                    
                            		.addComponent(pincodeField, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 89, GroupLayout.PREFERRED_SIZE)))
                    .addGap(42, 42, 42)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(licenceNoLabel, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
                        .addComponent(emailLabel, GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE)
                        .addComponent(tanLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(panLabel)
                        .addComponent(stateLabel, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                        .addComponent(statusLabel)
                        .addComponent(nationalityLabel)
                        .addComponent(occupationLabel, GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE)
                        .addComponent(officeNoLabel)
                        .addComponent(mobileNoLabel, GroupLayout.DEFAULT_SIZE, 87, Short.MAX_VALUE)
                        .addComponent(contactNoLabel))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(contactNoField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                        .addComponent(mobileNoField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                        .addComponent(officeNoField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                        .addComponent(occupationBox, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE)
                        .addComponent(nationalityField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                        .addComponent(statusField, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                        .addComponent(stateField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                        .addComponent(panField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                        .addComponent(tanField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                        .addComponent(emailField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                        
                        .addComponent(licenceNoField, GroupLayout.DEFAULT_SIZE, 145, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                            .addComponent(ownerCheckBox)
                            .addGap(18, 18, 18)
                            .addComponent(occupantCheckBox))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(4, 4, 4)
                            .addComponent(submitButton)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addComponent(cancelButton))))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(pincodeLabel, GroupLayout.PREFERRED_SIZE, 57, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );

        // Every right-column input is linked to one width, the widest preferred width among them,
        // so the column edges stay straight.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {contactNoField, emailField, mobileNoField, stateField, statusField, nationalityField, occupationBox,licenceNoField,officeNoField,panField,tanField});

        // The name, pincode, apartment and relation inputs in the left column share one width in
        // the same way.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {nameField, pincodeField, apartmentBox, relationBox});

        // Both address scroll panes get equal width, and further down equal height, so the two
        // address boxes look alike.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[] {addressScroll, officeAddressScroll});

        // The vertical group builds rows that pair a left-column item with a right-column item,
        // aligned on centre. The status to licence fields stack beside the two address boxes.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(nameLabel, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                        .addComponent(nameField, GroupLayout.PREFERRED_SIZE, 19, GroupLayout.PREFERRED_SIZE)
                        .addComponent(contactNoLabel)
                        .addComponent(contactNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(dobLabel, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                        .addComponent(mobileNoLabel)
                        .addComponent(mobileNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(dobPicker, GroupLayout.PREFERRED_SIZE,GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(sexLabel)
                        .addComponent(maleButton)
                        .addComponent(femaleButton)
                        .addComponent(officeNoLabel)
                        .addComponent(officeNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(apartmentLabel, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                        .addComponent(apartmentBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(occupationLabel)
                        .addComponent(occupationBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(relationLabel)
                        .addComponent(relationBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(nationalityLabel)
                        .addComponent(nationalityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addGroup(layout.createSequentialGroup()
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                    .addComponent(addressScroll, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(officeAddressScroll, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE))
                                .addGroup(layout.createSequentialGroup()
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(statusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(statusLabel))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(stateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(stateLabel))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    		.addComponent(panLabel)
                                    		.addComponent(panField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                    		.addComponent(tanLabel)
                                    		.addComponent(tanField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(emailLabel)
                                        .addComponent(emailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                    
                                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(licenceNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(licenceNoLabel))))
                            .addGap(14, 14, 14))
                        .addGroup(layout.createSequentialGroup()
                            .addGap(34, 34, 34)
                            .addComponent(addressLabel)
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(officeAddressLabel)
                            .addGap(59, 59, 59)))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(maritalStatusLabel)
                        .addComponent(marriedButton)
                        .addComponent(unmarriedButton)
                        .addComponent(ownerCheckBox)
                        .addComponent(occupantCheckBox))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(pincodeLabel)
                            .addComponent(pincodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(cancelButton)
                        .addComponent(submitButton)))
        );

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {addressScroll, officeAddressScroll});

        // The left single-line inputs, plus occupationBox, share one height. nameField asks for 19
        // pixels, so the linked height is at least that.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {nameField, pincodeField, apartmentBox, occupationBox, relationBox});

        // The outer layout places detailPanel on this panel at its preferred size, both
        // horizontally and vertically.
        final GroupLayout layout1 = new GroupLayout(this);
        setLayout(layout1);
        layout1.setHorizontalGroup(
            layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(detailPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout1.setVerticalGroup(
            layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(detailPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        
        // The date of birth can be typed as well as picked.
        dobPicker.setDateEditable(true);

        // All four registrations use the key "personal_Detail". unsubscribe removes entries under
        // that same key when the form closes.
        ClientDataCache.getInstance().addLogListener("personal_Detail", this);
        session.addPersonalDetailListener("personal_Detail", this);
        session.addRelationListener("personal_Detail", this);
        ClientDataCache.getInstance().addOccupationListener("personal_Detail", this);

        // The name field starts highlighted because it is the first field the user fills.
        ColorPalette.highlight(nameField, true);
        // Relation and apartment lookups are put in strict mode. Occupation is not, which is why
        // its text is checked against the cache at submit.
        relationBox.setStrict(true);
        apartmentBox.setStrict(true);
        // Relation text is capped at 34 characters and occupation at 30.
        relationBox.setMaxLength(34);
        
        occupationBox.setMaxLength(30);
        // Mobile, pincode, contact and office number accept only digits through the shared numeric
        // key listener.
        mobileNoField.addKeyListener(KeyListenerFactory.getInstance().getNumericKeyListener());
        pincodeField.addKeyListener(KeyListenerFactory.getInstance().getNumericKeyListener());
        contactNoField.addKeyListener(KeyListenerFactory.getInstance().getNumericKeyListener());
        officeNoField.addKeyListener(KeyListenerFactory.getInstance().getNumericKeyListener());
    }

    private void detailPanelFocusGained(final java.awt.event.FocusEvent evt) {
    }

    /**
     * Highlights the name field and selects its text.
     * 
     */
    void nameFieldFocusGained(final java.awt.event.FocusEvent evt) {
        // Highlight and select-all together show the user the field is active and let new input
        // replace the old name.
        ColorPalette.highlight(nameField, true);
        nameField.selectAll();
    }

    /**
     * Restores the name field style.
     * 
     */
    private void nameFieldFocusLost(final java.awt.event.FocusEvent evt) {
        // Undoes the highlight from focus gain and from the constructor.
        ColorPalette.unhighlight(nameField, true);
    }

    void addressAreaFocusGained(final java.awt.event.FocusEvent evt) {
        addressArea.selectAll();
    }

    private void pincodeFieldFocusGained(final java.awt.event.FocusEvent evt) {
        pincodeField.selectAll();
    }

    private void emailFieldFocusLost(final java.awt.event.FocusEvent evt) {

    }
    
    private void statusFieldFocusGained(final java.awt.event.FocusEvent evt) {
        ColorPalette.unhighlight(statusField, true);
        statusField.selectAll();
    }

    private void statusFieldFocusLost(final java.awt.event.FocusEvent evt) {
        ColorPalette.unhighlight(statusField, true);
    }
    
    private void stateFieldFocusGained(final java.awt.event.FocusEvent evt) {
        stateField.selectAll();
    }
    
    void panFieldFocusGained(final java.awt.event.FocusEvent evt) {
    	panField.selectAll();
    }
    private void tanFieldFocusGained(final java.awt.event.FocusEvent evt) {
    	tanField.selectAll();
    }
    private void officeNoFieldFocusGained(final java.awt.event.FocusEvent evt) {
    	officeNoField.selectAll();
    }

    private void nationalityFieldFocusGained(final java.awt.event.FocusEvent evt) {
        nationalityField.selectAll();
    }

    void contactNoFieldFocusGained(final java.awt.event.FocusEvent evt) {
        contactNoField.selectAll();
    }

    void mobileNoFieldFocusGained(final java.awt.event.FocusEvent evt) {
        mobileNoField.selectAll();
    }

    /**
     * Respond to nothing. 
     * 
     */
    private void marriedButtonActionPerformed(final java.awt.event.ActionEvent evt) {

    }

    /**
     * Asks for confirmation, then unregisters the listeners and closes the form.
     * 
     */
    private void cancelButtonActionPerformed(final java.awt.event.ActionEvent evt) {
        // A return of 0 is the confirming answer. Any other answer leaves the form open with its
        // listeners still registered.
        if (MessageDialogs.showConfirm(this, "Do You want to close this Form ", "cancel") == 0) {
            unsubscribe();
            frame.dispose();
        }
    }

    /**
     * Validates the entered detail and sends it.
     */
    private void submitButtonActionPerformed(final java.awt.event.ActionEvent event) {
        // Checks run top to bottom. The first failing check shows a warning, moves focus to the
        // offending input and returns, so nothing is sent and submit stays enabled.
        if (nameField.getText().trim().length() == 0) {
            MessageDialogs.showWarning(this, "The Name Cannot Left Empty.");
            nameField.requestFocus();
            return;
        }
        // The comparison is trimmed and lowercased, so " ALL " or "All" is refused just like
        // "all".
        if (nameField.getText().trim().toLowerCase().equals("all")) {
            MessageDialogs.showWarning(this, "Please enter another name");
            nameField.requestFocus();
            return;
        }
        // An empty email passes. Non-empty text is judged by EmailValidator.isValidEmail, which is
        // given the field itself, and its text is selected on failure for easy retyping.
        if (emailField.getText().length() != 0) {
            EmailValidator.getInstance();
            if (!EmailValidator.isValidEmail(emailField)) {
                MessageDialogs.showWarning(this, "Enter valid email address");
                emailField.requestFocus();
                emailField.selectAll();
                return;
            }
        }
        if (contactNoField.getText().length() != 0 && contactNoField.getText().length() <= 10) {
            MessageDialogs.showWarning(this, "Enter Valid Contact No");
            contactNoField.requestFocus();
            return;
        }
        if (officeNoField.getText().length() != 0 && officeNoField.getText().length() <= 10) {
            MessageDialogs.showWarning(this, "Enter Valid Office No");
            officeNoField.requestFocus();
            return;
        }
        // Mobile number: empty passes, 1 to 9 characters are refused, 10 or more pass.
        if (mobileNoField.getText().length() != 0 && mobileNoField.getText().length() < 10) {
            MessageDialogs.showWarning(this, "Enter Valid Mobile No");
            mobileNoField.requestFocus();
            return;
        }
        // The apartment is required. Text that is empty after trimming is refused before any
        // lookup by name happens further down.
        if (apartmentBox.getSelectedText().trim().length() == 0) {
            MessageDialogs.showWarning(this, "Please select appartment");
            apartmentBox.requestFocus();
            return;
        }
        // The relation is required, so the relation branch after the message is built always runs.
        if (relationBox.getSelectedText().trim().length() == 0) {
            MessageDialogs.showWarning(this, "Please select Relation");
            relationBox.requestFocus();
            return;
        }
        if (ownerCheckBox.isSelected()) {
            // An owner needs at least one of the two addresses. For example, an empty home address
            // with "Plot 4" as office address passes.
            if (addressArea.getText().trim().length() == 0 && officeAddressArea.getText().trim().length() == 0) {
                MessageDialogs.showWarning(this, "Please enter address in case of ownwer");
                addressArea.requestFocus();
                return;
            }
            if (mobileNoField.getText().trim().length() == 0 && mobileNoField.getText().trim().length() <= 10) {
                MessageDialogs.showWarning(this, "Please enter valid mobile in case of Owner");
                mobileNoField.requestFocus();
                return;
            }
        }
        // The date must be strictly before the server date. compareTo >= 0 means a date equal to
        // the server date is refused, as is any later one.
        final Date date = dobPicker.getDate();
        if (date.compareTo(com.garvira.conn.ServerTime.getInstance().getServerDate()) >= 0) {
            MessageDialogs.showWarning(this, "Please enter valid date of birth");
            dobPicker.requestFocus();
            return;
        }
        // A non-empty pincode must have exactly 6 characters; an empty field passes. For example
        // "4000011" (7) and "4000" are both refused.
        if (pincodeField.getText().length() != 0 && pincodeField.getText().length() != 6) {
            MessageDialogs.showWarning(this, "Please enter valid Pin No.");
            pincodeField.requestFocus();
            return;
        }
        // All text values are copied trimmed into the message. Address, contact, email, mobile and
        // pincode go into its contact info; the rest go onto the message itself.
        final PersonalDetailMessage detail = new PersonalDetailMessage();
        detail.setName(nameField.getText().trim());
        detail.getContactInfo().setAddress(addressArea.getText().trim());
        detail.getContactInfo().setContactNo(contactNoField.getText().trim());
        detail.getContactInfo().setEmail(emailField.getText().trim());
        detail.getContactInfo().setMobile(mobileNoField.getText().trim());
        detail.setNationality(nationalityField.getText().trim());
        // Occupation is optional. When a name is chosen it is looked up in the client context by
        // its exact, untrimmed text; a name not found in the list is refused.
        if (occupationBox.getSelectedText().trim().length() != 0) {
            final String occupation = occupationBox.getSelectedText();
            if (ClientDataCache.getInstance().getOccupationByName(occupation) == null) {
                MessageDialogs.showWarning(this, "Please select valid occupation");
                occupationBox.requestFocus();
                return;
            }
            // A second cache lookup by the same untrimmed name supplies the id, and it is known
            // non-null from the check just above.
            detail.setOccupationId(ClientDataCache.getInstance().getOccupationByName(occupation).getId());
        }
        if (relationBox.getSelectedText().trim().length() != 0) {
            final String relation = relationBox.getSelectedText();
            // The relation name is used untrimmed as the key into session.relationsByName to fetch
            // the relation id.
            detail.setRelationId(session.relationsByName.get(relation).getRelationId());
        }
        detail.setOfficeAddress(officeAddressArea.getText().trim());
        detail.setOfficeNo(officeNoField.getText().trim());
        detail.setPan(panField.getText().trim());
        detail.getContactInfo().setPincode(pincodeField.getText().trim());
        detail.setState(stateField.getText().trim());
        // The same picker date that passed the server-date check is converted to an SQL date for
        // the message.
        detail.setDateOfBirth(ValueFormatter.toSqlDate(dobPicker.getDate()));
        // The apartment id comes from looking up the selected apartment name, untrimmed, in the
        // session bills.
        detail.setApartmentId(session.getBillByName(apartmentBox.getSelectedText()).getId());
        detail.setTan(tanField.getText().trim());
        // The module name "SOC" is fixed for every message sent from this form.
        detail.setModuleName("SOC");
        // The request goes out through the client data cache. The outcome arrives later through
        // onSaveSuccess or onSaveFailure.
        ClientDataCache.getInstance().sendRequest(detail);
        // Submit stays disabled until a success reply is handled, which blocks double submission.
        // It is enabled again on the "keep open" branch of onSaveSuccess and in onSaveFailure for
        // the sending client.
        submitButton.setEnabled(false);
    }
    
    /**
     * Reloads the relation, apartment and occupation lists and preselects the apartment of the record.
     */
    public void refresh() {
        String item, itemValue;
        String apartment;
        Vector apartmentList;
        Vector relationList;
        Vector occupationList;
		
        // When the session has no relation list, the relation lookup is left as it was instead of
        // being emptied.
        if (session.getRelations() != null) {
            relationList = session.getRelations();
            final ArrayList tempRelation = new ArrayList();
            if (relationList != null) {
                for (int i = 0; relationList.size() > i; i++) {
                    final RelationMessage entry = (RelationMessage) relationList.elementAt(i);
                    item = entry.getRelationName();
                    tempRelation.add(item);
                }
            }
            relationBox.setItems(tempRelation);
        }
		
        // Only apartments whose status equals "T" are offered. For example, statuses T, F and T
        // yield a list of two names. A null list leaves the lookup unchanged and skips the
        // preselection.
        if (ClientDataCache.getInstance().getAppartments() != null) {
            apartmentList = ClientDataCache.getInstance().getAppartments();
            final ArrayList tempEntity = new ArrayList();
            for (int i = 0; apartmentList.size() > i; i++) {
                final ChargeItem entry = (ChargeItem) apartmentList.elementAt(i);
                itemValue = entry.getStatus();
                if (itemValue.equals("T")) {
                    item = entry.getApartmentName();
                    tempEntity.add(item);
                }
            }
            apartmentBox.setItems(tempEntity);
            // The apartment of the bill with id recordId is preselected. recordId stays 0 unless
            // setRecordId was called before this refresh.
            apartment = session.getBillById(recordId).getApartmentName().trim();
            apartmentBox.setSelectedText(apartment);
        }
       
        // Occupation names are copied in cache order with no filtering. A null list leaves the
        // lookup unchanged.
        if (ClientDataCache.getInstance().getOccupations() != null) {
            occupationList = ClientDataCache.getInstance().getOccupations();
            final ArrayList tempOccupation = new ArrayList();
            for (int i = 0; occupationList.size() > i; i++) {
                final OccupationMessage entry = (OccupationMessage) occupationList.elementAt(i);
                item = entry.getOccupationName();
                tempOccupation.add(item);
            }
            occupationBox.setItems(tempOccupation);
        }
		
    }

    
    /** 
     * This function is called when saving the Personal detail fails.
     * @param message
     */
    @Override
    public void onSaveFailure(final PersonalDetailMessage message) {
    	// Replies reach every registered client, but only the one that sent the request shows the
    	// error and re-enables submit.
    	if (message.isOriginalClient()) {
			MessageDialogs.showError(frame, "Personal Information entered failed ");
			submitButton.setEnabled(true);
		}
    }

    
    /** 
     * This function is called when the Personal detail is saved successfully.
     * @param message
     */
    @Override
    public void onSaveSuccess(final PersonalDetailMessage message) {
    	// Only the sending client reacts. Other clients receiving the same success message do
    	// nothing here.
    	if (message.isOriginalClient()) {
			int choice = MessageDialogs.showConfirm(this,
					"Detail entered sucess \nDo you want to close this Form ",
					"Success");

			// Choosing 0 closes the form: listeners are removed first, the saved message is
			// appended to the shared society list, then the dialog is disposed.
			if (choice == 0) {
				unsubscribe();
				SocietyMessageHandler.getSocietyList().addElement(message);
				frame.dispose();
			} else {
				// Keeping the form open clears every text field and lookup for a fresh entry. The
				// radio buttons, check boxes and date picker keep their current values.
				addressArea.setText("");
				contactNoField.setText("");
				emailField.setText("");
				mobileNoField.setText("");
				nameField.setText("");
				pincodeField.setText("");
				stateField.setText("");
				statusField.setText("");
				nationalityField.setText("");
				officeNoField.setText("");
				panField.setText("");
				tanField.setText("");
				officeAddressArea.setText("");
				licenceNoField.setText("");
				occupationBox.setSelectedText("");
				relationBox.setSelectedText("");
				apartmentBox.setSelectedText("");
				
				// Re-enabling submit here ends the lock set after sending, so a second person can
				// be entered.
				submitButton.setEnabled(true);
			}
		}
    }

    /**
     * @param billId id of the record whose apartment is preselected
     */
    public void setRecordId(final long billId) {
        // Must be called before refresh for the matching apartment to be preselected.
        this.recordId = billId;
    }


	@Override
	public void reload() {
		// A reload request simply rebuilds the three lookup lists through refresh.
		this.refresh();
		
	}
    
	/** This is listener of message event.
	 * @param message object
	 */
	@Override
	public void relationEntryFailed(final RelationMessage message) {
		// Both a failed and a successful relation entry rebuild the lists, so the relation lookup
		// matches the session state.
		this.refresh();
		
	}

	/** This is listener of message event.
	 * @param message object.
	 */
	@Override
	public void relationDeleted(final RelationMessage message) {
		
	}

	/** This is listener of message event.
	 * @param message.
	 */
	@Override
	public void relationNameExists(final RelationMessage message) {
		
	}

	/** This is listener of message event.
	 * @param message.
	 */
	@Override
	public void relationEntered(final RelationMessage message) {
		// A newly entered relation becomes selectable once refresh reloads the relation names.
		this.refresh();
		
	}

	/** This is listener of message event.
	 * @param message.
	 */
	@Override
	public void relationDeletionFailed(final RelationMessage message) {
		
	}
	 /**
	  * A change to the occupation list triggers refresh, so new occupations appear in
	  * occupationBox.
	  */
	 public void onFundListChanged(final OccupationMessage message) {
	    	this.refresh();
	    }

	
	    public void onFundListIgnored(final OccupationMessage message) {
	    	
	    }
	    
	    /**
	     * Called before the dialog is disposed on cancel and on a closing success. It removes the
	     * log, personal detail, relation and occupation registrations keyed "personal_Detail" from
	     * ClientDataCache.
	     */
	    final void unsubscribe() {
	        ClientDataCache.getInstance().removeLogListener("personal_Detail");
	        ClientDataCache.getInstance().removePersonalDetailListener("personal_Detail");
	        ClientDataCache.getInstance().removeRelationListener("personal_Detail");
	        ClientDataCache.getInstance().removeOccupationListener("personal_Detail");
	    }
   
}
