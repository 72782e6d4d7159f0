/*
 * Builds and runs a modal-free Swing form for creating or editing one company (branch) record and
 * sending it to the ClientDataCache manager. The constructor builds the widgets through
 * initComponents and then seeds them from the manager: the country and state lookups, currency
 * defaults, focus order, time zones, the business lists and the stored coordinates. populate, when
 * called after construction, copies an existing BranchInfo into the fields and switches the form
 * into editing mode. The Submit button (or Ctrl+S) validates the fields and copies them into the
 * shared company object before handing it to manager.submitRequest. The country choice drives the
 * state list, the currency and decimal defaults and the pincode key filter, and weekly offs are
 * kept as a comma-separated index string built through a popup menu.
 */
package com.as.client.asui.common;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import com.as.client.asui.commonUI.TaxDetailsDialog;
import com.as.common.KeyedTextField;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CommandMessage;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.CurrencyInfo;
import com.as.common.messages.City;
import com.as.common.messages.TaxDetails;
import com.as.common.utils.AppHelper;
import com.as.interfaces.TaxDetailsOwner;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.UiFiles.FilePreviewAccessory;
import com.as.interfaces.UiFiles.ImageFileFilter;
import com.as.interfaces.UiFiles.UiTextArea;
import com.as.interfaces.UiFiles.UiTextField;
import com.as.interfaces.cellRenderer.KeyListenerFactory;

public final class CompanyDetailsDialog extends JDialog implements TaxDetailsOwner, CompanyDialog, CompanyInfoDialog {

	/**
	 * Source of the country and state lookups, the current company info and the contact list, and
	 * the target of submitRequest and dispatchMessage; it is set once in the constructor.
	 */
	ClientDataCache manager;
	/**
	 * The record Submit fills and sends. populate replaces it with a clone of the record being
	 * edited, and getAdminInfo recreates it (and its TaxDetails) when it is null, so the tax
	 * dialog and Submit work on the same object.
	 */
	BranchInfo company = new BranchInfo();
	/**
	 * Stays false until populate runs. Submit reads it to choose between a new company (default
	 * voucher numbers, no modify flag) and a modify request.
	 */
	boolean editing;
    /**
     * Created lazily on the first buildWeeklyOffMenu call and then reused, so its check items are
     * built only once per dialog.
     */
    JPopupMenu weeklyOffMenu;
    /**
     * The one pincode key filter currently attached, kept so updatePincodeKeyListener can remove
     * it before adding the next; without this, filters would pile up on every country change.
     */
    KeyListener pincodeKeyListener;
	/**
	 * Comma-separated weekday indexes with no spaces, for example "1,3" when the ticked items'
	 * indexes are 1 and 3. It is null until populate or Apply sets it, and Apply writes "" when
	 * nothing is ticked; Submit stores it as is.
	 */
	String selectedWeeklyOffs;
	/**
	 * Seeded from manager.getCompanyInfo() in the constructor and changed only through setLatitude
	 * and setLongitude; Submit copies these values, not the manager's, into company.
	 */
	double latitude, longitude;

    /**
     * The dialog's owner is the frame held by the ClientDataCache singleton, not the manager
     * passed in, although both are used afterwards.
     */
    public CompanyDetailsDialog(ClientDataCache manager) {
        super(ClientDataCache.getInstance().getFrame());
    	this.manager=manager;
        // Must run first: every statement below uses widgets that initComponents creates.
        initComponents();
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent evt) {
                formWindowClosing(evt);
            }
        });
        // Each shortcut is registered on its button with WHEN_IN_FOCUSED_WINDOW, so Ctrl+S and
        // Ctrl+W fire from any focused field in the dialog, not only when the button has focus.
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        FormActionListener formListener = new FormActionListener(this);
        submitButton.registerKeyboardAction(formListener, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
        stroke = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        CancelActionListener actionListener = new CancelActionListener(this);
        cancelButton.registerKeyboardAction(actionListener, stroke,
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        // The currency lookup is filled from AppCache2's currency list before
        // updateCurrencyDefaults, further down, selects a symbol in it.
        currencyField.setItems(CompletionUiManager.getInstance().getCurrencySource(AppCache2.getInstance().buildCurrencies()));
        creditDaysField.addKeyListener(KeyListenerFactory.getInstance().getNumericKeyListener(false));
        manager.getTertiaryStateNames();
        // With a non-empty list from getTertiaryStateNames, the country lookup offers those names,
        // and the current company's country is preselected when its id is positive. Otherwise the
        // country field holds a single name chosen from the current user's region.
        if (manager.getTertiaryStateNames().size() > 0) {
            countryField.setItems(manager.getTertiaryStateNames());
            if(manager.getCompanyInfo().getCountryId()>0){
                countryField.setSelectedText(manager.getTertiaryStateById(manager.getCompanyInfo().getCountryId()).getName());
                stateField.setItems(CompletionUiManager.getInstance().getCachedList(0l));
            }
        } else {
            // A region equal to 2 gives "Australia"; any other value gives "India".
            countryField.setSingleItem(manager.getCurrentUser2().getRegion() == 2 ? "Australia" : "India");

        }
        // The state list is chosen by the country text now showing, which replaces any list set
        // just above: Australia uses cached list 13, India 99, Canada 38, and anything else 0. For
        // example, region 2 with no country list gives "Australia" and therefore list 13.
        if (countryField.getText().equals("Australia")) {
            stateField.setItems(CompletionUiManager.getInstance().getCachedList(13l));
        } else if (countryField.getText().equals("India")) {
            stateField.setItems(CompletionUiManager.getInstance().getCachedList(99l));
        } else if (countryField.getText().equals("Canada")) {
            stateField.setItems(CompletionUiManager.getInstance().getCachedList(38l));
        } else {
            stateField.setItems(CompletionUiManager.getInstance().getCachedList(0l));
        }
        // Sets the currency, the decimal places and the pincode filter from the country chosen
        // above; this has to follow the country selection to pick up the right defaults.
        updateCurrencyDefaults();
        currencyField.setItems(CompletionUiManager.getInstance().getCurrencySource(AppCache2.getInstance().buildCurrencies()));
        decimalPlacesCombo.setNextFocusableComponent(submitButton);
        // Replaces the DISPOSE_ON_CLOSE set earlier and in initComponents, so the window close box
        // closes the dialog only through the confirmation in formWindowClosing.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        // The tooltip is built once here from the manager's pending contact list; later changes to
        // that list do not update it.
        adminInfoButton.setToolTipText(buildAdminContactsHtml());
        // Overrides the fixed "Pincode" text from initComponents with the translated label, which
        // Submit also uses in its length error.
        pincodeLabel.setText(Translator.getInstance().getLabel("pincode"));

        // Set up the focus policy of this Form
        Vector<Component> vectorComponents = new Vector<Component>();
        // The order of this list is the Tab order FocusOrderPolicy applies inside detailsPanel,
        // which initComponents makes a focus cycle root.
        vectorComponents.add(companyNameField);
        vectorComponents.add(addressArea);
        vectorComponents.add(cityField);
        vectorComponents.add(pincodeField);
        vectorComponents.add(stateField);
        vectorComponents.add(countryField);
        vectorComponents.add(emailAddressField);
        vectorComponents.add(registeredOfficeArea);
        vectorComponents.add(officeNumberField);
        vectorComponents.add(customerCareField);
        vectorComponents.add(mobileField);
        vectorComponents.add(pickerButton);
        vectorComponents.add(valuationCombo);
        vectorComponents.add(creditDaysField);
        vectorComponents.add(currencyField);
        vectorComponents.add(decimalPlacesCombo);
        vectorComponents.add(profitMarginField);
        vectorComponents.add(shiftHoursCombo);
        vectorComponents.add(shiftsCombo);
        vectorComponents.add(startTimeField);
        vectorComponents.add(timeZoneCombo);
        vectorComponents.add(taxDetailsButton);
        vectorComponents.add(adminInfoButton);
        vectorComponents.add(submitButton);
        vectorComponents.add(cancelButton);
        // companyNameField appears again at the end so traversal wraps from Cancel back to the
        // first field.
        vectorComponents.add(companyNameField);

        // The policy is set on detailsPanel rather than the dialog because the panel is the focus
        // cycle root holding all these components.
        FocusOrderPolicy newPolicy = new FocusOrderPolicy(vectorComponents);
        detailsPanel.setFocusTraversalPolicy(newPolicy);

        // Build the Time Zone Drop down
        Vector<TimeZone> timeZones = AppHelper.getTimeZones();
        // Each zone is added as its formatted string. Submit turns the selected string back into a
        // zone with parseTimeZone, and populate selects through formatTimeZone, so both depend on
        // this one format.
        for (TimeZone timeZone : timeZones) {
            timeZoneCombo.addItem(AppHelper.getInstance().formatTimeZone(timeZone));
        }
        companyTypeField.setStrict(true);
        unitTypeField.setStrict(true);
       BillCalculator.addFocusHandler(creditDaysField, true);
        // JComboBox.setSelectedItem leaves a non-editable combo unchanged when the string is not
        // among the items, so this default takes effect only if formatTimeZone produces exactly
        // this text for one of the zones.
        timeZoneCombo.setSelectedItem("(GMT+5:30) IST");
        // The new-company defaults are "Manufacturing" and, below, "Properitor"; populate
        // overwrites both when editing.
        companyTypeField.setItems(DropdownOptions.getInstance().getBusinessCategories());
        companyTypeField.setSelectedText("Manufacturing");
        DropdownOptions.getInstance();
        // The position of each entry here matches the code Submit's switch assigns: "Properitor" 0
        // through "Co-Operative Society" 7, so "Trust" is saved as 6. Changing a spelling without
        // changing the switch silently saves 0.
        ArrayList<String> businessTypes = new ArrayList<String>();
        businessTypes.add("Properitor");
        businessTypes.add("Partnership");
        businessTypes.add("Services");
        businessTypes.add("Company Limited");
        businessTypes.add("Company Private Limited");
        businessTypes.add("Society");
        businessTypes.add("Trust");
        businessTypes.add("Co-Operative Society");
        unitTypeField.setItems(businessTypes);

        // Set the Properitorship
        unitTypeField.setSelectedText("Properitor");

        // City accepts letters only and the office number accepts phone characters, enforced per
        // keystroke by KeyListenerFactory filters.
        cityField.addKeyListener(KeyListenerFactory.getInstance().getAlphabeticKeyListener());
        officeNumberField.addKeyListener(KeyListenerFactory.getInstance().getPhoneKeyListener());
		// The tooltip shows the raw doubles, so latitude 12.5 and longitude 77.1 read
		// "Lat:12.5;Lon:77.1"; setLatitude and setLongitude rebuild it in the same format.
		latitude=manager.getCompanyInfo().getLatitude();
		longitude=manager.getCompanyInfo().getLongitude();
		// Uses the fields just assigned, so the tooltip matches what Submit will save until a
		// setter changes them.
		locationButton.setToolTipText("Lat:"+latitude+";Lon:"+longitude);
    }

    /**
     * Maps the country text to a currency symbol and a decimalPlacesCombo index. The combo items
     * are "0" to "4", so the index equals the number of places. India and Australia get INR or AUD
     * with 2, Thailand THB with 2, and any other text INR with 4. Called from the constructor and
     * on each country selection.
     */
    final void updateCurrencyDefaults() {
        if (countryField.getText().equals("India")) {
            currencyField.setSelectedText("INR");
            decimalPlacesCombo.setSelectedIndex(2);
        } else if (countryField.getText().equals("Australia")) {
            currencyField.setSelectedText("AUD");
            decimalPlacesCombo.setSelectedIndex(2);
        } else if (countryField.getText().equals("Thailand")) {
            decimalPlacesCombo.setSelectedIndex(2);
            currencyField.setSelectedText("THB");
        } else {
            // Also covers an empty country text, for example after populate found no country id.
            currencyField.setSelectedText("INR");
            decimalPlacesCombo.setSelectedIndex(4);
        }
        // Placed last so that every country change also swaps the pincode filter, for example to
        // letters and digits when the chosen country's id is 38.
        updatePincodeKeyListener();
    }

    /**
     * Returns the tooltip for the admin button. With a null contact list it is the plain text
     * "Admin Contacts"; otherwise it is an HTML table with a header row and one row per contact,
     * so an empty list yields a header-only table.
     */
    private String buildAdminContactsHtml() {
        StringBuffer admins = null;
        // getPendingItems is called again on every loop pass and row, so the table reflects the
        // list as it is during this one build.
        if (manager.getPendingItems() == null) {
            admins = new StringBuffer("Admin Contacts");
        } else {
            admins = new StringBuffer(1024);
            admins.append("<html><body><table border=1>");
            admins.append("<tr><td><b>Name</b></td><td><b>Number</b></td><td><b>E Mail</b></td></tr>");
            for (int i = 0; i < manager.getPendingItems().size(); i++) {
                // Each element is cast to ContactPerson, and its name, number and email are
                // inserted unescaped into the HTML.
                ContactPerson person = (ContactPerson) manager.getPendingItems().elementAt(i);
                admins.append("<tr><td>" + person.getName() + "</td>");
                admins.append("<td>" + person.getNumber() + "</td>");
                admins.append("<td>" + person.getEmail() + "</td></tr>");
            }
            admins.append("</table></body></html>");
        }
        return admins.toString();

    }

    /**
     * Creates every widget, sets texts, defaults, next-focus links and listeners, lays them out
     * with GroupLayout on detailsPanel and packs the dialog. The constructor depends on all fields
     * created here being non-null.
     */
    private void initComponents() {

        detailsPanel = new javax.swing.JPanel();
        companyNameLabel = new javax.swing.JLabel();
        addressLabel = new javax.swing.JLabel();
        addressScroll = new javax.swing.JScrollPane();
        addressArea = new UiTextArea();
        cityLabel = new javax.swing.JLabel();
        stateLabel = new javax.swing.JLabel();
        pincodeLabel = new javax.swing.JLabel();
        countryLabel = new javax.swing.JLabel();
        cityField = new AutoCompleteField(CompletionUiManager.getInstance().getNarrationSource());
        pincodeField = new javax.swing.JTextField();
        emailAddressLabel = new javax.swing.JLabel();
        emailAddressField = new javax.swing.JTextField();
        registeredOfficeLabel = new javax.swing.JLabel();
        registeredOfficeScroll = new javax.swing.JScrollPane();
        registeredOfficeArea = new javax.swing.JTextArea();
        officeNumberLabel = new javax.swing.JLabel();
        officeNumberField = new javax.swing.JTextField();
        customerCareLabel = new javax.swing.JLabel();
        customerCareField = new javax.swing.JTextField();
        inventoryValuationLabel = new javax.swing.JLabel();
        valuationCombo = new javax.swing.JComboBox();
        currencySymbolLabel = new javax.swing.JLabel();
        decimalPlacesLabel = new javax.swing.JLabel();
        decimalPlacesCombo = new javax.swing.JComboBox();
        submitButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        shiftsLabel = new javax.swing.JLabel();
        shiftHoursLabel = new javax.swing.JLabel();
        workingInfoLabel = new javax.swing.JLabel();
        shiftHoursCombo = new javax.swing.JComboBox();
        shiftsCombo = new javax.swing.JComboBox();
        profitMarginLabel = new javax.swing.JLabel();
        profitMarginField = new javax.swing.JTextField();
        percentLabel = new javax.swing.JLabel();
        coordinatesField = new javax.swing.JTextField();
        adminInfoButton = new javax.swing.JButton();
        creditDaysLabel = new javax.swing.JLabel();
        creditDaysField = new javax.swing.JTextField();
        startTimeLabel = new javax.swing.JLabel();
        startTimeField = new KeyedTextField();
        companyNameField = new UiTextField();
        pickerButton = new ImageButton();
        countryField = new LookupField();
        stateField = new LookupField();
        taxDetailsButton = new javax.swing.JButton();
        timeZoneLabel = new javax.swing.JLabel();
        timeZoneCombo = new javax.swing.JComboBox();
        dealsInLabel = new javax.swing.JLabel();
        dealsInField = new UiTextField();
        companyTypeLabel = new javax.swing.JLabel();
        companyTypeField = new LookupField();
        mailSenderLabel = new javax.swing.JLabel();
        mailSenderField = new javax.swing.JTextField();
        mailLogoButton = new ImageButton();
        attachmentField = new javax.swing.JTextField();
        unitTypeField = new LookupField();
        unitTypeLabel = new javax.swing.JLabel();
        weeklyOffButton = new javax.swing.JButton();
        urlCheckBox = new javax.swing.JCheckBox();
        breakInLabel = new javax.swing.JLabel();
        breakInField = new javax.swing.JTextField();
        printButton = new javax.swing.JButton();
        mobileField = new javax.swing.JTextField();
        mobileNumberLabel = new javax.swing.JLabel();
        currencyField = new LookupField();
        dayCashLimitLabel = new javax.swing.JLabel();
        dayCashLimitField = new javax.swing.JTextField();
        perAccountLabel = new javax.swing.JLabel();
        sendSmsCheckBox = new javax.swing.JCheckBox();
        validMachinesLabel = new javax.swing.JLabel();
        validMachinesField = new javax.swing.JTextField();
        locationButton = new javax.swing.JButton();
        coordinatesLabel = new javax.swing.JLabel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
  detailsPanel.setBorder(BorderFactory.createTitledBorder(null, "Company Details", TitledBorder.DEFAULT_JUSTIFICATION,
            TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 11)));
        // Making the panel a focus cycle root keeps Tab inside it and lets the FocusOrderPolicy
        // set in the constructor govern the order.
        detailsPanel.setFocusCycleRoot(true);

        companyNameLabel.setText("Name Of Company");

        addressLabel.setText("Address");

        addressArea.setColumns(20);
        addressArea.setRows(2);
        // These pairwise setNextFocusableComponent links, set across initComponents, form a chain
        // that parallels the list given to FocusOrderPolicy in the constructor.
        addressArea.setNextFocusableComponent(cityField);
        addressScroll.setViewportView(addressArea);

        cityLabel.setText("City");

        stateLabel.setText("State");

        pincodeLabel.setText("Pincode");

        countryLabel.setText("Country");
        cityField.setNextFocusableComponent(pincodeField);
        cityField.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent evt) {
                cityFieldFocusGained(evt);
            }
        });

        pincodeField.setNextFocusableComponent(stateField);

        emailAddressLabel.setText("E-mail Address");

        emailAddressField.setNextFocusableComponent(registeredOfficeArea);

        registeredOfficeLabel.setText("Registered  Office");

        registeredOfficeArea.setColumns(20);
        registeredOfficeArea.setRows(2);
        registeredOfficeArea.setNextFocusableComponent(officeNumberField);
        registeredOfficeScroll.setViewportView(registeredOfficeArea);

        officeNumberLabel.setText("Office Number");

        officeNumberField.setNextFocusableComponent(customerCareField);

        customerCareLabel.setText("Customer Care");

        customerCareField.setNextFocusableComponent(pickerButton);
        customerCareField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });

        inventoryValuationLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        inventoryValuationLabel.setText("Inventory Valuation");

        // Submit stores the selected string itself ("FIFO" or "LIFO"), and populate selects by
        // that same string.
        valuationCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"FIFO", "LIFO"}));
        valuationCombo.setNextFocusableComponent(creditDaysField);
        valuationCombo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });

        currencySymbolLabel.setText("Curr. Symbol");

        decimalPlacesLabel.setText(" Dec. Places");

        // The items are the digits 0 to 4 in order, so an index equals its value: populate picks
        // getItemAt(decimalPlaces), and Submit parses the selected text back into an int.
        decimalPlacesCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"0", "1","2","3","4"}));
        decimalPlacesCombo.setSelectedIndex(2);
        decimalPlacesCombo.setNextFocusableComponent(profitMarginField);
        decimalPlacesCombo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });

        submitButton.setText("Submit");
        submitButton.setNextFocusableComponent(cancelButton);
        submitButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                submitButtonActionPerformed(evt);
            }
        });
        cancelButton.setText("Cancel");
        cancelButton.setNextFocusableComponent(companyNameField);
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });
        shiftsLabel.setText("Shifts");
        shiftHoursLabel.setText("Shift Hours ");

        workingInfoLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        workingInfoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        workingInfoLabel.setText("Working Info");

        // The hours run from 1 to 24, so index 7 is "8" and index = hours - 1; populate depends on
        // this when it selects getShiftHours() - 1, for example 12 hours giving index 11.
        shiftHoursCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24"}));
        shiftHoursCombo.setSelectedIndex(7);
        shiftHoursCombo.setNextFocusableComponent(shiftsCombo);
        shiftHoursCombo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });
        // One to four shifts with the same index = count - 1 rule; the default index 0 is one
        // shift.
        shiftsCombo.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"1", "2", "3", "4"}));
        shiftsCombo.setNextFocusableComponent(startTimeField);
        shiftsCombo.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });
        profitMarginLabel.setText("Profit Margin");

        // Submit first sets the margin to 0 and then replaces it with the absolute value of this
        // text when it parses, so "-5" saves 5 and "abc" saves 0.
        profitMarginField.setText("10");
        profitMarginField.setNextFocusableComponent(shiftHoursCombo);
        percentLabel.setText("%");
        // Holds the path chosen with pickerButton (or typed while the URL box is ticked), and
        // Submit saves this text as the logo path; it is read-only by default.
        coordinatesField.setEditable(false);
        coordinatesField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });
        
        adminInfoButton.setText("Admin Informations");
        adminInfoButton.setNextFocusableComponent(submitButton);
        adminInfoButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                adminInfoButtonActionPerformed(evt);
            }
        });
        creditDaysLabel.setText("Credit Days");

        // Submit treats an empty value as 0 and a non-numeric one as an error.
        creditDaysField.setText("0");

        startTimeLabel.setText("Start Time");

        startTimeField.setNextFocusableComponent(taxDetailsButton);

        pickerButton.setToolTipText("");
        pickerButton.setNextFocusableComponent(valuationCombo);
        pickerButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                pickerButtonActionPerformed(evt);
            }
        });

        countryField.setNextFocusableComponent(emailAddressField);
        countryField.addSelectionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                countryFieldActionPerformed(evt);
            }
        });
        stateField.setName("");
        stateField.setNextFocusableComponent(countryField);
        stateField.addSelectionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });

        taxDetailsButton.setText("Tax Details");
        taxDetailsButton.setNextFocusableComponent(adminInfoButton);
        taxDetailsButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                taxDetailsButtonActionPerformed(evt);
            }
        });

        timeZoneLabel.setText("Time Zone");

        dealsInLabel.setText("Deals In");

        companyTypeLabel.setText("Company Type");

        companyTypeField.addSelectionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                companyTypeFieldActionPerformed(evt);
            }
        });

        mailSenderLabel.setText("Mail Sender");

        mailLogoButton.setIcon(new ImageIcon(getClass().getResource("/com/as/client/asui/icons/mail.png")));
        mailLogoButton.setToolTipText("Mail Logo");
        mailLogoButton.setImagePath("null");
        mailLogoButton.setNextFocusableComponent(valuationCombo);
        mailLogoButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                mailLogoButtonActionPerformed(evt);
            }
        });

        // Filled only by the mail logo file chooser; Submit saves its text as the mail logo path.
        attachmentField.setEditable(false);
        attachmentField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });

        unitTypeLabel.setText("Type Of Unit");

        weeklyOffButton.setText("Weekly Off");
        weeklyOffButton.setNextFocusableComponent(adminInfoButton);
        weeklyOffButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                weeklyOffButtonActionPerformed(evt);
            }
        });

        urlCheckBox.setText("URL");
        urlCheckBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                urlCheckBoxActionPerformed(evt);
            }
        });

        breakInLabel.setText("Break-In");

        breakInField.setNextFocusableComponent(pickerButton);
        breakInField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });

        printButton.setText("Print");
        printButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                printButtonActionPerformed(evt);
            }
        });

        mobileField.setNextFocusableComponent(pickerButton);
        mobileField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });

        mobileNumberLabel.setText("Mobile Number");

        currencyField.addSelectionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                currencyFieldActionPerformed(evt);
            }
        });

        dayCashLimitLabel.setText("Day Cash Limit");

        // Submit reads this through ValueFormatter.parseDecimal.
        dayCashLimitField.setHorizontalAlignment(SwingConstants.RIGHT);
        dayCashLimitField.setText("0");
        dayCashLimitField.setNextFocusableComponent(shiftHoursCombo);

        perAccountLabel.setText("Per Account");

        sendSmsCheckBox.setText("sendSMS");

        validMachinesLabel.setText("Valid Machines");

        validMachinesField.setNextFocusableComponent(pickerButton);
        validMachinesField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
            }
        });

        locationButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/as/client/asui/icons/location.png"))); // NOI18N
        locationButton.setPreferredSize(new java.awt.Dimension(47, 23));
        locationButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                locationButtonActionPerformed(evt);
            }
        });

        coordinatesLabel.setFont(new java.awt.Font("Tahoma", 1, 11));
        coordinatesLabel.setText("Coordinates");

        // GroupLayout needs every component in both the horizontal and the vertical group; a
        // component missing from either one makes layout throw IllegalStateException, so additions
        // must be made in both trees below.
        GroupLayout detailsPanelLayout = new GroupLayout(detailsPanel);
        detailsPanel.setLayout(detailsPanelLayout);
        detailsPanelLayout.setHorizontalGroup(
                detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(detailsPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(detailsPanelLayout.createSequentialGroup()
                            .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(companyNameLabel)
                                .addGroup(GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(dealsInLabel)
                                        .addComponent(cityLabel)
                                        .addComponent(pincodeLabel)
                                        .addComponent(stateLabel)
                                        .addComponent(countryLabel)
                                        .addComponent(emailAddressLabel, GroupLayout.PREFERRED_SIZE, 74, GroupLayout.PREFERRED_SIZE))
                                    .addGap(24, 24, 24)))
                            .addGap(1, 1, 1)
                            .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(dealsInField, GroupLayout.PREFERRED_SIZE, 449, GroupLayout.PREFERRED_SIZE)
                                .addComponent(companyNameField, GroupLayout.PREFERRED_SIZE, 449, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(detailsPanelLayout.createSequentialGroup()
                            .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(detailsPanelLayout.createSequentialGroup()
                                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(addressLabel)
                                        .addComponent(officeNumberLabel)
                                        .addComponent(customerCareLabel)
                                        .addComponent(registeredOfficeLabel)
                                        .addComponent(mobileNumberLabel)
                                        .addComponent(sendSmsCheckBox))
                                    .addGap(12, 12, 12))
                                .addGroup(detailsPanelLayout.createSequentialGroup()
                                    .addComponent(validMachinesLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addGap(30, 30, 30)))
                            .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                                    .addComponent(validMachinesField)
                                    .addGap(2, 2, 2))
                                .addGroup(detailsPanelLayout.createSequentialGroup()
                                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(registeredOfficeScroll)
                                        .addComponent(customerCareField)
                                        .addComponent(emailAddressField)
                                        .addComponent(stateField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(pincodeField)
                                        .addComponent(cityField)
                                        .addComponent(countryField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                                            .addGap(0, 0, Short.MAX_VALUE)
                                            .addComponent(printButton)
                                            .addGap(18, 18, 18)
                                            .addComponent(taxDetailsButton))
                                        .addComponent(addressScroll, GroupLayout.Alignment.TRAILING)
                                        .addComponent(officeNumberField)
                                        .addComponent(mobileField, GroupLayout.PREFERRED_SIZE, 189, GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(detailsPanelLayout.createSequentialGroup()
                                            .addGap(94, 94, 94)
                                            .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(detailsPanelLayout.createSequentialGroup()
                                                    .addComponent(dayCashLimitField, GroupLayout.PREFERRED_SIZE, 97, GroupLayout.PREFERRED_SIZE)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                    .addComponent(perAccountLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                    .addContainerGap())
                                                .addGroup(detailsPanelLayout.createSequentialGroup()
                                                    .addComponent(creditDaysField, GroupLayout.PREFERRED_SIZE, 38, GroupLayout.PREFERRED_SIZE)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addComponent(profitMarginLabel)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                    .addComponent(profitMarginField, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addComponent(percentLabel))))
                                        .addGroup(detailsPanelLayout.createSequentialGroup()
                                            .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(detailsPanelLayout.createSequentialGroup()
                                                    .addGap(10, 10, 10)
                                                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addGroup(detailsPanelLayout.createSequentialGroup()
                                                            .addComponent(currencySymbolLabel)
                                                            .addGap(7, 7, 7)
                                                            .addComponent(currencyField, GroupLayout.PREFERRED_SIZE, 78, GroupLayout.PREFERRED_SIZE)
                                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                            .addComponent(decimalPlacesLabel)
                                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                            .addComponent(decimalPlacesCombo, GroupLayout.PREFERRED_SIZE, 44, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(detailsPanelLayout.createSequentialGroup()
                                                            .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                .addComponent(companyTypeLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                                    .addComponent(mailSenderLabel)
                                                                    .addComponent(unitTypeLabel))
                                                                .addComponent(creditDaysLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                .addComponent(dayCashLimitLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                            .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                                .addComponent(unitTypeField, GroupLayout.DEFAULT_SIZE, 173, Short.MAX_VALUE)
                                                                .addComponent(companyTypeField, GroupLayout.DEFAULT_SIZE, 173, Short.MAX_VALUE)
                                                                .addComponent(mailSenderField)))))
                                                .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                    .addGroup(detailsPanelLayout.createSequentialGroup()
                                                        .addComponent(adminInfoButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(submitButton)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(cancelButton))
                                                    .addGroup(detailsPanelLayout.createSequentialGroup()
                                                        .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                            .addComponent(workingInfoLabel, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)
                                                            .addGroup(detailsPanelLayout.createSequentialGroup()
                                                                .addComponent(shiftHoursLabel)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(shiftHoursCombo, GroupLayout.PREFERRED_SIZE, 37, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(shiftsLabel)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(shiftsCombo, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                                                        .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                            .addGroup(detailsPanelLayout.createSequentialGroup()
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(startTimeLabel)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(startTimeField, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE))
                                                            .addGroup(GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                .addComponent(weeklyOffButton))))
                                                    .addGroup(GroupLayout.Alignment.LEADING, detailsPanelLayout.createSequentialGroup()
                                                        .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                            .addComponent(timeZoneLabel)
                                                            .addComponent(breakInLabel))
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                            .addComponent(breakInField)
                                                            .addGroup(detailsPanelLayout.createSequentialGroup()
                                                                .addComponent(timeZoneCombo, GroupLayout.PREFERRED_SIZE, 187, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(0, 0, Short.MAX_VALUE)))))
                                                .addGroup(detailsPanelLayout.createSequentialGroup()
                                                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addGroup(detailsPanelLayout.createSequentialGroup()
                                                            .addComponent(coordinatesField, GroupLayout.PREFERRED_SIZE, 92, GroupLayout.PREFERRED_SIZE)
                                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                            .addComponent(pickerButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                            .addComponent(urlCheckBox)
                                                            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                            .addComponent(attachmentField, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(detailsPanelLayout.createSequentialGroup()
                                                            .addGap(4, 4, 4)
                                                            .addComponent(inventoryValuationLabel)
                                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                            .addComponent(valuationCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                            .addComponent(coordinatesLabel, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)))
                                                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(mailLogoButton, GroupLayout.PREFERRED_SIZE, 25, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(locationButton, GroupLayout.PREFERRED_SIZE, 1, Short.MAX_VALUE))))
                                            .addGap(0, 0, Short.MAX_VALUE)))))))));

        // Forces Submit and Cancel to the same width; the matching VERTICAL linkSize further down
        // makes them the same height as well.
        detailsPanelLayout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new Component[]{cancelButton, submitButton});

        detailsPanelLayout.setVerticalGroup(
                detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(detailsPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(companyNameLabel)
                        .addComponent(companyNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(dealsInLabel)
                        .addComponent(dealsInField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(addressLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(GroupLayout.Alignment.LEADING, detailsPanelLayout.createSequentialGroup()
                                .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(coordinatesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(pickerButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(attachmentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(urlCheckBox))
                                    .addComponent(mailLogoButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                    .addComponent(inventoryValuationLabel)
                                    .addComponent(valuationCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(locationButton, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(coordinatesLabel))))
                        .addComponent(addressScroll, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(cityLabel)
                        .addComponent(cityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(creditDaysLabel)
                        .addComponent(creditDaysField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(profitMarginLabel)
                        .addComponent(profitMarginField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(percentLabel))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(pincodeLabel)
                        .addComponent(pincodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(dayCashLimitLabel)
                        .addComponent(dayCashLimitField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(perAccountLabel))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(detailsPanelLayout.createSequentialGroup()
                            .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(stateLabel)
                                .addComponent(stateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(countryLabel)
                                .addComponent(countryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addGroup(GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                            .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(companyTypeLabel)
                                .addComponent(companyTypeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(unitTypeLabel)
                                .addComponent(unitTypeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(emailAddressLabel)
                        .addComponent(emailAddressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(mailSenderLabel)
                        .addComponent(mailSenderField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addGap(6, 6, 6)
                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addGroup(detailsPanelLayout.createSequentialGroup()
                            .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(currencyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(currencySymbolLabel)
                                .addComponent(decimalPlacesLabel)
                                .addComponent(decimalPlacesCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                            .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(workingInfoLabel, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                                .addComponent(weeklyOffButton)))
                        .addComponent(registeredOfficeLabel, GroupLayout.PREFERRED_SIZE, 35, GroupLayout.PREFERRED_SIZE)
                        .addGroup(detailsPanelLayout.createSequentialGroup()
                            .addGap(6, 6, 6)
                            .addComponent(registeredOfficeScroll, GroupLayout.DEFAULT_SIZE, 57, Short.MAX_VALUE)))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                            .addComponent(shiftHoursLabel)
                            .addComponent(shiftHoursCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(shiftsLabel)
                            .addComponent(shiftsCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(startTimeLabel)
                            .addComponent(startTimeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addComponent(officeNumberLabel)
                        .addComponent(officeNumberField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                        .addComponent(customerCareLabel)
                        .addComponent(customerCareField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(breakInLabel)
                        .addComponent(breakInField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(validMachinesField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(validMachinesLabel))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(mobileField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(mobileNumberLabel)
                        .addComponent(timeZoneLabel)
                        .addComponent(timeZoneCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(cancelButton)
                        .addComponent(submitButton)
                        .addComponent(adminInfoButton)
                        .addComponent(taxDetailsButton)
                        .addComponent(printButton)
                        .addComponent(sendSmsCheckBox))
                    .addContainerGap()));

        // Ties the pincode label and field to one height so the row lines up.
        detailsPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new Component[]{pincodeLabel, pincodeField});

        detailsPanelLayout.linkSize(javax.swing.SwingConstants.VERTICAL, new Component[]{cancelButton, submitButton});

        // The content pane holds only detailsPanel, fixed at its preferred width and stretching
        // vertically.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(detailsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(detailsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        // Sizes the dialog to the layouts' preferred sizes; callers set location and visibility.
        pack();
    }

    /**
     * When the city still holds BillCalculator's default text, selecting all lets the first
     * keystroke replace it.
     */
    private void cityFieldFocusGained(FocusEvent evt) {
        if (BillCalculator.getInstance().isDefaultText(cityField.getText())) {
            cityField.selectAll();
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure, showing an error, focusing the
     * field and returning without sending. When all checks pass it copies every field into
     * company, hands it to manager.submitRequest and disables Submit. Any exception thrown along
     * the way ends in the outer catch.
     */
    private void submitButtonActionPerformed(ActionEvent evt) {
        try {
            NumberValidator validator = new NumberValidator();
            // Checked on trimmed text, so a name of spaces only counts as empty.
            if (companyNameField.getText().trim().length() == 0) {
                MessageDialogs.showError(this, "The Company Name Cannot Be Left Empty.");
                companyNameField.requestFocus();
                return;
            }
            if (emailAddressField.getText().trim().length() > 0) {
                if (!BillCalculator.getInstance().isValidEmail(emailAddressField)) {
                    MessageDialogs.showError(this, "The email address is not valid.");
                    emailAddressField.requestFocus();
                    return;
                }
            }
            // A non-numeric value is replaced by "30" before returning, so pressing Submit again
            // goes through with 30 days; an empty field is set to "0" and the check passes.
            if (creditDaysField.getText().trim().length() > 0) {
                if (validator.parseNumber(creditDaysField) == null) {
                    MessageDialogs.showError(this, "Please Select a Numeric Value");
                    creditDaysField.setText("30");
                    creditDaysField.requestFocus();
                    return;
                }
            } else {
                creditDaysField.setText("0");
            }
            if (company == null) {
                company = new BranchInfo();
            }
            // The 20-character limits apply to untrimmed text, so surrounding spaces count: 21
            // characters including a trailing space are rejected.
            if (cityField.getText().length() > 20) {
                MessageDialogs.showError(this, "City Name cannot more then 20 Characters ");
                cityField.requestFocus();
                return;
            }
            if (pincodeField.getText().length() > 20) {
                MessageDialogs.showError(this, Translator.getInstance().getLabel("pincode") + " cannot more then 20 Characters");
                pincodeField.requestFocus();
                return;
            }
            if (companyTypeField.getText().length() == 0) {
                MessageDialogs.showError(this, "The Company Type Cannot Be Left Empty.");
                companyTypeField.requestFocus();
                return;
            }
            if (unitTypeField.getText().length() == 0) {
                MessageDialogs.showError(this, "The Company Type Of Unit Cannot Be Left Empty.");
                unitTypeField.requestFocus();
                return;
            }
            // The state must resolve to a City through the manager; typed text that matches no
            // known state stops the submit.
            City state = manager.getSecondaryStateByName(stateField.getText());
            if (state == null) {
                MessageDialogs.showError(this, "Choose a valid state");
                stateField.requestFocus();
                return;
            }
            // This check runs after the others, so a name containing "&" is rejected only once
            // every earlier field is valid.
            if (companyNameField.getText().contains("&")) {
                MessageDialogs.showError(this, "Enter valid Company Name");
                companyNameField.requestFocus();
                return;
            }
            company.setCompanyName(companyNameField.getText().trim());
            company.setDealsIn(dealsInField.getText());
            company.setDayCashLimit(ValueFormatter.parseDecimal(dayCashLimitField.getText()));
            company.setMailSender(mailSenderField.getText());
            // By this point name, deals-in, day cash limit and mail sender are already on company,
            // so a rejected address leaves those values on the object even though nothing is sent.
            if (addressArea.getText().trim().length() > 250) {
                MessageDialogs.showError(this, "Address Length more than allowed.");
                return;
            }
            company.setAddress(addressArea.getText().trim());
            company.setCity(cityField.getText().trim());
            company.setPincode(pincodeField.getText().trim());
            company.setCountryName(countryField.getText().trim());
            String countryName = countryField.getText();
            // With a loaded country list, the id comes from the manager by name. Without one,
            // "Australia" gives 13 and any other text 99, the same numbers the constructor uses
            // for those countries' state lists.
            company.setCountryId(manager.getTertiaryStates() != null && manager.getTertiaryStates().size() > 0
                    ? manager.getTertiaryStateIdByName(countryName)
                    : countryName.equals("Australia") ? 13L : 99L);
            company.setRegisteredOffice(registeredOfficeArea.getText().trim());
            company.setEmail(emailAddressField.getText().trim());
            company.setMobileNumber(mobileField.getText().trim());
            company.setCustomerCare(customerCareField.getText().trim());
            // The combo items are numeric strings, so parseInt always gets a digit string; for
            // example "8" saves 8 shift hours.
            company.setShiftHours(Integer.parseInt(shiftHoursCombo.getSelectedItem().toString()));
            company.setShifts(Integer.parseInt(shiftsCombo.getSelectedItem().toString()));
            company.setOfficeNumber(officeNumberField.getText().trim());
            company.setProfitMargin(new BigDecimal(0));
            // When no currency object is selected, symbol and id keep whatever company already
            // had, such as the values from the clone made in populate.
            CurrencyInfo currency = (CurrencyInfo) currencyField.getSelectedObject();
            if (currency != null) {
                company.setCurrencySymbol(currency.getSymbol());
                company.setCurrencyId(currency.getId());
            }
            company.setDecimalPlaces(Integer.parseInt(decimalPlacesCombo.getSelectedItem().toString()));
            company.setInventoryValuation(valuationCombo.getSelectedItem().toString());
            company.setStateName(stateField.getText());
            company.setStateId(state == null ? 0L : state.getId());
            // When populate found no path these fields show "N.A.", and that text is what gets
            // saved.
            company.setLogoPath(coordinatesField.getText());
            company.setMailLogoPath(attachmentField.getText());
            // Runs after the credit days check; if parseLong still rejects the text, the exception
            // goes to the outer catch and its "Data Entry Error".
            company.setCreditDays(Long.parseLong(creditDaysField.getText()));
            // The selected combo string is turned back into a zone through parseTimeZone, and its
            // ID is what gets stored.
            company.setTimeZoneId(AppHelper.getInstance().parseTimeZone(timeZoneCombo.getSelectedItem().toString()).getID());
            // getAdminInfo guarantees a non-null TaxDetails on company, so the record is never
            // sent without one.
            company.setTaxDetails(getAdminInfo());
            company.setWeeklyOffs(selectedWeeklyOffs);
            company.setBreakIn(breakInField.getText().trim());
            company.setValidMachines(validMachinesField.getText());
            // Only a new company gets the default voucher numbers from AppCache2, and the user is
            // told every series starts at 1.
            if (!editing) {
                MessageDialogs.showMessage(this, "The Intial number of ChallanNo is: 1 \nThe Intial number of Contra is: 1\nThe Intial number of Invoice  is: 1\nThe Intial number of Payment is: 1\nThe Intial number of Receipt is: 1\nThe Intial number of Journal is: 1\nYou can modify the Intial numbers from Voucher Configuration ");
                company.setVoucherNumbers(AppCache2.getInstance().buildDefaultVoucherNumbers());
            }
            // A new company records the manager's current company name as oldName and is sent
            // without a user.
            if (editing) {
                company.setModifyRequest(true);
                company.setTaxDetails(company.getTaxDetails());
            } else {
                company.setModifyRequest(false);
                company.setOldName(manager.getCompanyName());
                ClientDataCache.getInstance().getCurrentUser2();
                company.setUser(null);
            }
            // Runs after the margin was set to 0 above; a parse failure is swallowed and leaves 0,
            // while "12.5" gives 12.5 and "-3" gives 3.
            try {
                company.setProfitMargin(new BigDecimal(profitMarginField.getText().trim()).abs());
            } catch (Exception e) {
            }
            company.setLongitude(longitude);
            company.setLatitude(latitude);
            company.setStartTime(AppHelper.parseTime(startTimeField.getText()));
            company.setCompanyType(DropdownOptions.getInstance().getBusinessCategoryCode(companyTypeField.getText()));
            DropdownOptions.getInstance();
            // The cases mirror the list built in the constructor; an unknown text falls to default
            // and keeps 0, the same code as "Properitor".
            int unitType = 0;
            switch (unitTypeField.getText().trim()) {
                case "Properitor":
                    unitType = 0;
                    break;
                case "Partnership":
                    unitType = 1;
                    break;
                case "Services":
                    unitType = 2;
                    break;
                case "Company Limited":
                    unitType = 3;
                    break;
                case "Company Private Limited":
                    unitType = 4;
                    break;
                case "Society":
                    unitType = 5;
                    break;
                case "Trust":
                    unitType = 6;
                    break;
                case "Co-Operative Society":
                    unitType = 7;
                    break;
                default:
                    break;
            }
            company.setUnitType(unitType);
            company.setProcessed(false);
            manager.submitRequest(company);
            // Disabled after sending, so another click cannot resend; setSubmitEnabled,
            // setControlsEnabled or confirming Cancel turns it back on.
            submitButton.setEnabled(false);
        } catch (Exception e) {
            // An exception before the disable line leaves Submit enabled, so the user can correct
            // the entry and try again.
            e.printStackTrace();
            MessageDialogs.showError(this, "Data Entry Error");
        }
    }

    /**
     * Only a confirm result of 0 closes the dialog; Submit is re-enabled first, and any other
     * answer leaves the form open as it was.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        if (MessageDialogs.showConfirm(this, "Do You want to close this Form ", "cancel") == 0L) {
            submitButton.setEnabled(true);
            dispose();
        }
    }

    /**
     * With a non-empty contact list the command carries those contacts and goes through
     * dispatchMessage; with a null or empty list the bare command goes through submitRequest.
     */
    private void adminInfoButtonActionPerformed(ActionEvent evt) {
        CommandMessage message = new CommandMessage();
        message.setCommand("ADMIN_INFO");
        message.setModuleName("FIN");
        if (manager.getPendingItems() != null && !manager.getPendingItems().isEmpty()) {
            message.setContacts(manager.getPendingItems());
            manager.dispatchMessage(message);
        } else {
            manager.submitRequest(message);
        }
    }

    /**
     * Reads the path the picker button now holds. A non-empty path marks the button and is copied
     * into coordinatesField, while a null or empty path only unmarks it, leaving the field's text
     * as it was. The tooltip is set to the path in both cases.
     */
    private void pickerButtonActionPerformed(ActionEvent evt) {
        String path = pickerButton.getImagePath();
        pickerButton.setToolTipText(path);
        if (path != null && !path.isEmpty()) {
            pickerButton.setMarked(true);
            coordinatesField.setText(path);
        } else {
            pickerButton.setMarked(false);
        }
    }

    /**
     * Currency defaults and the pincode filter are refreshed first, and the state list is reloaded
     * only for a non-empty country, using the id the manager finds for that name.
     */
    private void countryFieldActionPerformed(ActionEvent evt) {
        updateCurrencyDefaults();
        if (countryField.getText() != null && !countryField.getText().isEmpty()) {
            stateField.setItems(CompletionUiManager.getInstance().getCachedList(manager.getTertiaryStateIdByName(countryField.getText())));
        }
    }

    /**
     * This form is passed as the TaxDetailsOwner, so the tax dialog can reach the company's
     * TaxDetails and state id through getAdminInfo and getStateId.
     */
    private void taxDetailsButtonActionPerformed(ActionEvent evt) {
        TaxDetailsDialog taxDialog = manager.getMainHandler().createTaxDetailsDialog(this);
        taxDialog.setFormName("Company");
        taxDialog.setLocation(ClientUtils.centerInScreen(taxDialog.getSize()));
        taxDialog.setVisible(true);
    }

    /**
     * The hint follows the selected list position, not the saved code: position 2 shows "Trading",
     * and position 0 or anything above 5 clears it.
     */
    private void companyTypeFieldActionPerformed(ActionEvent evt) {
        switch (companyTypeField.getSelectedIndex()) {
            case 1:
                companyTypeField.setHint("MANUFACTURING");
                break;
            case 2:
                companyTypeField.setHint("Trading");
                break;
            case 3:
                companyTypeField.setHint("Services");
                break;
            case 4:
                companyTypeField.setHint("Sales Rate Cannot be less than Purchase");
                break;
            case 5:
                companyTypeField.setHint("Sales Rate is defined at the time of Purchase Entry");
                break;
            default:
                companyTypeField.setHint("");
                break;
        }
    }

    /**
     * Lets the user pick an image for the mail logo with a preview, with the accept-all filter
     * removed. showDialog blocks until the chooser closes, and only an approved regular file
     * updates attachmentField and its tooltip.
     */
    private void mailLogoButtonActionPerformed(ActionEvent evt) {
        JFileChooser chooser = new JFileChooser();
        chooser.addChoosableFileFilter(new ImageFileFilter());
        chooser.setAcceptAllFileFilterUsed(false);
        chooser.setAccessory(new FilePreviewAccessory(chooser));
        if (chooser.showDialog(this, "Attach") == JFileChooser.APPROVE_OPTION) {
            File mailLogo = chooser.getSelectedFile();
            // When the chosen path is not a regular file, an error is shown and attachmentField
            // keeps its previous text.
            if (mailLogo.isFile()) {
                attachmentField.setText(mailLogo.getAbsolutePath());
                attachmentField.setToolTipText(mailLogo.getAbsolutePath());
            } else {
                MessageDialogs.showError(getParent(), "Please select a directory");
            }
            chooser.setSelectedFile(null);
        }
    }

    /**
     * Ticking URL makes coordinatesField editable and disables the picker so a path can be typed;
     * unticking reverses this but keeps the typed text, which Submit still saves.
     */
    private void urlCheckBoxActionPerformed(ActionEvent evt) {
        if (urlCheckBox.isSelected()) {
            coordinatesField.setEditable(true);
            pickerButton.enable(false);
        } else {
            coordinatesField.setEditable(false);
            pickerButton.enable(true);
        }
    }

    /**
     * Opens the print dialog for report code "COMP_PRINT"; the report cache is cleared once
     * setVisible returns.
     */
    private void printButtonActionPerformed(ActionEvent evt) {
        SalesManSettingsDialog printDialog = manager.getMainHandler().createPrintDialog(true);
        printDialog.setReportCode("COMP_PRINT");
        printDialog.setVisible(true);
        ReportCache.getInstance().clearReports();
    }

    /**
     * Only the text "AUD" selects index 3, that is "3" places; every other value, INR included,
     * selects index 2. For example "USD" gives 2 places.
     */
    private void currencyFieldActionPerformed(ActionEvent evt) {
        if (!currencyField.getText().equals("INR") && currencyField.getText().equals("AUD")) {
            decimalPlacesCombo.setSelectedIndex(3);
        } else {
            decimalPlacesCombo.setSelectedIndex(2);
        }
    }

    /**
     * Builds the map address from manager.getCompanyInfo(), not from this dialog's latitude and
     * longitude fields, so coordinates set through the setters only show here after the manager's
     * record changes.
     */
    private void locationButtonActionPerformed(ActionEvent evt) {
        String mapUrl;
        // Without stored coordinates the map is searched by the company's city
        if (!(manager.getCompanyInfo().getLatitude() > 0.0) && !(manager.getCompanyInfo().getLongitude() > 0.0)) {
            mapUrl = "https://maps.google.com/maps?q=" + encodeQuery(String.valueOf(manager.getCompanyInfo().getCity()));
        } else {
            // The coordinate form is used as soon as either value is above 0, so latitude 12.5
            // with longitude 0 gives "q=loc:12.5,0.0".
            mapUrl = "https://maps.google.com/maps?q=loc:" + manager.getCompanyInfo().getLatitude() + ","
                    + manager.getCompanyInfo().getLongitude();
        }
        // A browse failure is only printed; no message is shown to the user.
        try {
            Desktop.getDesktop().browse(new URI(mapUrl));
        } catch (IOException | URISyntaxException e) {
            e.printStackTrace();
        }
        // Runs whether or not the browser opened.
        ActionDialogController.getInstance().setupForAction("COMP_COORDINATES");
    }

    /**
     * Form-encodes the text for the query string, so "New Delhi" becomes "New+Delhi"; UTF-8 is a
     * charset every Java runtime must support, and the catch returns the text unencoded.
     */
    private static String encodeQuery(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * Builds the menu on first use from selectedWeeklyOffs, re-syncs the ticks from that string
     * when it is non-null, and shows the popup just inside the button. Ticks changed without
     * pressing Apply are reset the next time the popup opens.
     */
    private void weeklyOffButtonActionPerformed(ActionEvent evt) {
        if (weeklyOffMenu == null) {
            buildWeeklyOffMenu(selectedWeeklyOffs);
        }
        // With a null string the ticks are left as the user last set them.
        if (selectedWeeklyOffs != null) {
            // With a stored "1,3", an item whose index is 3 is unticked while "1" is checked and
            // then ticked on "3"; a stored "" splits into one empty entry, so every item ends
            // unticked.
            String[] offs = selectedWeeklyOffs.split(",");
            for (Component component : weeklyOffMenu.getComponents()) {
                JCheckBoxMenuItem item = (JCheckBoxMenuItem) component;
                if (selectedWeeklyOffs != null) {
                    for (String off : offs) {
                        // Empty entries are skipped, and every other index must parse as an int. A non-numeric entry throws
                        // NumberFormatException. An item stays ticked as soon as one index matches
                        // its weekday.
                        if (!off.isEmpty() && DropdownOptions.getInstance().getWeekdayIndex(item.getText()) == Integer.parseInt(off)) {
                            item.setSelected(true);
                            break;
                        }
                        item.setSelected(false);
                    }
                } else {
                    item.setSelected(false);
                }
            }
        }
        // The offset of 5,5 is relative to the weekly off button's top-left corner.
        weeklyOffMenu.show(weeklyOffButton, 5, 5);
    }

    /** Ctrl+S (FormActionListener): the same as the Submit button. */
    final void handleAction(ActionEvent evt) {
        submitButtonActionPerformed(evt);
    }

    /** Ctrl+W (CancelActionListener): the same as the Cancel button. */
    final void handleCancel(ActionEvent evt) {
        cancelButtonActionPerformed(evt);
    }

    /** The dialog's closing, as FrameClosingAdapter hands it over (= formWindowClosing). */
    static void handleWindowClosing(CompanyDetailsDialog dialog, WindowEvent evt) {
        dialog.formWindowClosing(evt);
    }

    /**
     * Runs for the window close box, since the default close operation is DO_NOTHING_ON_CLOSE.
     * Like Cancel it disposes only on a confirm result of 0, but unlike Cancel it does not
     * re-enable Submit.
     */
    private void formWindowClosing(WindowEvent evt) {
        if (MessageDialogs.showConfirm(this, "Do You want to close this Form ", "cancel") == 0L) {
            dispose();
        }
    }

    /**
     * Rebuilds selectedWeeklyOffs from the ticked check items in menu order, joined by commas
     * without a trailing one; components that are not check items are skipped.
     */
    private void applyWeeklyOffsActionPerformed(ActionEvent evt) {
        selectedWeeklyOffs = "";
        int count = 0;
        for (Component component : weeklyOffMenu.getComponents()) {
            if (component instanceof JCheckBoxMenuItem && ((JCheckBoxMenuItem) component).isSelected()) {
                JCheckBoxMenuItem item = (JCheckBoxMenuItem) component;
                // The first ticked item starts the string and later ones append ",index", so items
                // with indexes 0 and 5 ticked give "0,5"; with none ticked the string stays ""
                // rather than null.
                if (count == 0) {
                    selectedWeeklyOffs = String.valueOf(DropdownOptions.getInstance().getWeekdayIndex(item.getText()));
                } else {
                    selectedWeeklyOffs = selectedWeeklyOffs + "," + DropdownOptions.getInstance().getWeekdayIndex(item.getText());
                }
                count++;
            }
        }
        // Apply hides the popup itself, so the new string takes effect without another click.
        weeklyOffMenu.setVisible(false);
    }

    /**
     * Always stores the given string in selectedWeeklyOffs but builds the menu only once; a later
     * call, such as from a second populate, changes the string and leaves the existing ticks until
     * the popup is opened again.
     */
    private void buildWeeklyOffMenu(String selectedOffs) {
        selectedWeeklyOffs = selectedOffs;
        // Each weekday name from DropdownOptions becomes one check item sharing a single
        // WeeklyOffItemListener, and an Apply entry is added after all of them.
        if (weeklyOffMenu == null) {
            weeklyOffMenu = new JPopupMenu("Weekly Off");
            WeeklyOffItemListener menuListener = new WeeklyOffItemListener(this);
            ArrayList<String> weeklyOffOptionList = DropdownOptions.getInstance().getWeekdayNames();
            JCheckBoxMenuItem weeklyOffOption;
            for (String weeklyOffOptionName : weeklyOffOptionList) {
                weeklyOffOption = new JCheckBoxMenuItem(weeklyOffOptionName);
                weeklyOffOption.addActionListener(menuListener);
                // The commas around both the list and the index keep one index from matching
                // inside another: for ",13," the check for index 3 looks for ",3," and finds
                // nothing.
                if (selectedWeeklyOffs != null) {
                    // The initial ticks are set by looking for the weekday's index inside the
                    // stored list.
                    weeklyOffOption.setSelected(("," + selectedWeeklyOffs + ",").contains("," + DropdownOptions.getInstance().getWeekdayIndex(weeklyOffOptionName) + ","));
                }
                weeklyOffMenu.add(weeklyOffOption);
            }
            // Apply is the last menu entry; its handler rebuilds selectedWeeklyOffs from the ticks
            // and hides the menu.
            MenuButton applyOption = new MenuButton("Apply");
            applyOption.addActionListener(new ActionListener() {
                @Override
                public void actionPerformed(ActionEvent evt) {
                    applyWeeklyOffsActionPerformed(evt);
                }
            });
            weeklyOffMenu.add(applyOption);
        }
    }
    javax.swing.JTextArea addressArea;
    private javax.swing.JLabel addressLabel;
    private javax.swing.JScrollPane addressScroll;
    private javax.swing.JButton adminInfoButton;
    javax.swing.JTextField attachmentField;
    javax.swing.JTextField breakInField;
    private javax.swing.JLabel breakInLabel;
    private javax.swing.JButton cancelButton;
    javax.swing.JTextField cityField;
    private javax.swing.JLabel cityLabel;
    javax.swing.JTextField companyNameField;
    private javax.swing.JLabel companyNameLabel;
    LookupField companyTypeField;
    private javax.swing.JLabel companyTypeLabel;
    LookupField countryField;
    private javax.swing.JLabel countryLabel;
    javax.swing.JTextField creditDaysField;
    private javax.swing.JLabel creditDaysLabel;
    LookupField currencyField;
    private javax.swing.JLabel currencySymbolLabel;
    private javax.swing.JLabel dayCashLimitLabel;
    javax.swing.JTextField dayCashLimitField;
    private javax.swing.JPanel detailsPanel;
    javax.swing.JComboBox decimalPlacesCombo;
    private javax.swing.JLabel decimalPlacesLabel;
    javax.swing.JTextField dealsInField;
    private javax.swing.JLabel dealsInLabel;
    javax.swing.JTextField emailAddressField;
    private javax.swing.JLabel emailAddressLabel;
    javax.swing.JTextField mailSenderField;
    private javax.swing.JLabel mailSenderLabel;
    private javax.swing.JLabel coordinatesLabel;
    javax.swing.JTextField coordinatesField;
    private javax.swing.JLabel startTimeLabel;
    javax.swing.JComboBox shiftsCombo;
    private javax.swing.JLabel shiftsLabel;
    private javax.swing.JLabel shiftHoursLabel;
    private javax.swing.JCheckBox sendSmsCheckBox;
	private javax.swing.JLabel workingInfoLabel;
    javax.swing.JComboBox shiftHoursCombo;
    private javax.swing.JLabel perAccountLabel;
    javax.swing.JTextField pincodeField;
    private javax.swing.JLabel pincodeLabel;
    private javax.swing.JLabel percentLabel;
    javax.swing.JTextField mobileField;
    private javax.swing.JLabel mobileNumberLabel;
    javax.swing.JTextField profitMarginField;
    private javax.swing.JLabel profitMarginLabel;
    private javax.swing.JLabel inventoryValuationLabel;
    private javax.swing.JLabel officeNumberLabel;
    javax.swing.JTextField officeNumberField;
    KeyedTextField startTimeField;
    javax.swing.JTextArea registeredOfficeArea;
    private javax.swing.JLabel registeredOfficeLabel;
    private javax.swing.JScrollPane registeredOfficeScroll;
    private javax.swing.JLabel validMachinesLabel;
    javax.swing.JTextField validMachinesField;
    javax.swing.JComboBox valuationCombo;
    LookupField stateField;
    private javax.swing.JLabel stateLabel;
    javax.swing.JButton submitButton;
    private javax.swing.JButton taxDetailsButton;
    private javax.swing.JLabel customerCareLabel;
    javax.swing.JTextField customerCareField;
    private javax.swing.JButton printButton;
    ImageButton pickerButton;
    javax.swing.JCheckBox urlCheckBox;
    private javax.swing.JButton locationButton;
    private ImageButton mailLogoButton;
    javax.swing.JButton weeklyOffButton;
    LookupField unitTypeField;
    private javax.swing.JLabel unitTypeLabel;
    javax.swing.JComboBox timeZoneCombo;
    private javax.swing.JLabel timeZoneLabel;

    /**
     * Fills every field from the given record and switches the form to editing, so Submit later
     * sends a modify request. The currency list is reloaded here and again before the symbol is
     * selected.
     */
    public final void populate(BranchInfo company) {
        currencyField.setItems(CompletionUiManager.getInstance().getCurrencySource(AppCache2.getInstance().buildCurrencies()));
		// The dialog keeps the clone, not the argument, and Submit fills and sends that clone.
		this.company = (BranchInfo) company.clone();
		validMachinesField.setText(company.getValidMachines());
        stateField.setItems(CompletionUiManager.getInstance().getCachedList(company.getCountryId()));
        addressArea.setText(company.getAddress());
		dayCashLimitField.setText(company.getDayCashLimit() + "");
		valuationCombo.setSelectedItem(company.getInventoryValuation());
        customerCareField.setText(company.getCustomerCare());
        mobileField.setText(company.getMobileNumber());
        companyNameField.setText(company.getCompanyName());
        breakInField.setText(company.getBreakIn());
        officeNumberField.setText(company.getOfficeNumber());
        emailAddressField.setText(company.getEmail());
        registeredOfficeArea.setText(company.getRegisteredOffice());
        // Relies on the combo items being "0" to "4" in order, so 3 decimal places selects the
        // item "3".
        decimalPlacesCombo.setSelectedItem(decimalPlacesCombo.getItemAt(company.getDecimalPlaces()));
        editing = true;
        // A positive state id is resolved to a name through the manager; otherwise the stored
        // state name is shown as it is.
        if (company.getStateId() > 0) {
            stateField.setSelectedText(manager.getSecondaryStateById(company.getStateId()).getName());
        } else {
            stateField.setSelectedText(company.getStateName());
        }
		cityField.setText(company.getCity());
        // A country id of 0 or below clears the country text, which makes the next
        // updateCurrencyDefaults fall to its INR, 4-place branch.
        if (company.getCountryId() > 0) {
            countryField.setSelectedText(manager.getTertiaryStateById(company.getCountryId()).getName());
        } else {
            countryField.setSelectedText("");
        }
        pincodeField.setText(company.getPincode());
		// Values of 0 or below keep the defaults from initComponents (8 hours, 1 shift); otherwise
		// index = value - 1, so 12 hours selects "12".
		if (company.getShiftHours() > 0) {
			shiftHoursCombo.setSelectedIndex(company.getShiftHours() - 1);
		}
        if (company.getShifts() > 0) {
            shiftsCombo.setSelectedIndex(company.getShifts() - 1);
        }
		startTimeField.setValue(company.getStartTime());
		profitMarginField.setText(company.getProfitMargin().toString());
        // A null path is shown as "N.A.", and Submit saves whatever text the field then holds.
        if(company.getLogoPath()==null){
            coordinatesField.setText("N.A.");
        } else {
            coordinatesField.setText(company.getLogoPath());
        }
        if (company.getMailLogoPath() == null) {
            attachmentField.setText("N.A.");
        } else {
            attachmentField.setText(company.getMailLogoPath());
        }
        creditDaysField.setText(company.getCreditDays() + "");
        // A null zone id falls back to "IST". TimeZone.getTimeZone returns GMT for an id it does
        // not know, and if the formatted result is not among the combo items the selection stays
        // where it was.
        timeZoneCombo.setSelectedItem(AppHelper.getInstance().formatTimeZone(TimeZone.getTimeZone(company.getTimeZoneId() != null ? company.getTimeZoneId() : "IST")));
        dealsInField.setText(company.getDealsIn());
        mailSenderField.setText(company.getMailSender());
        DropdownOptions.getInstance();
        String companyType;
        // Turns the stored type code into the lookup text: 1 to 5 map to the names below, and any
        // other code shows "Manufacturing". For example, 4 shows "Trading Strict".
        switch (company.getCompanyType()) {
            case 1:
                companyType = "Manufacturing";
                break;
            case 2:
                companyType = "Trading";
                break;
            case 3:
                companyType = "Services";
                break;
            case 4:
                companyType = "Trading Strict";
                break;
            case 5:
                companyType = "Trading Retail";
                break;
            default:
                companyType = "Manufacturing";
                break;
        }
        companyTypeField.setSelectedText(companyType);
        // The name comes from DropdownOptions, while Submit maps text back to a code with its own
        // switch, so the two must agree for a record to round-trip unchanged.
        unitTypeField.setSelectedText(DropdownOptions.getInstance().getBusinessTypeName(company.getUnitType()));
        currencyField.setItems(CompletionUiManager.getInstance().getCurrencySource(AppCache2.getInstance().buildCurrencies()));
        sendSmsCheckBox.setSelected(company.isSendSms());
        // Selects the saved symbol after the list reload above; the decimal places were already
        // set from the record earlier.
        currencyField.setSelectedText(company.getCurrencySymbol());
        // Stores the record's weekly offs and, on the first call, builds the menu with those days
        // ticked.
        buildWeeklyOffMenu(company.getWeeklyOffs());
        updatePincodeKeyListener();
    }

    /**
     * The chosen country with id 38 accepts letters and digits in the pincode. Every other id,
     * including no country, accepts digits only. Each call replaces the previous key listener on
     * pincodeField.
     */
    private void updatePincodeKeyListener() {
        if (pincodeKeyListener != null) {
            pincodeField.removeKeyListener(pincodeKeyListener);
        }
        // Without a loaded country list, digits only are accepted whatever the country text.
        if (manager.getTertiaryStates() != null && manager.getTertiaryStates().size() > 0
                && manager.getTertiaryStateIdByName(countryField.getText()) == 38) {
            pincodeKeyListener = KeyListenerFactory.getInstance().getAlphanumericKeyListener();
        } else {
            pincodeKeyListener = KeyListenerFactory.getInstance().getNumericKeyListener(false);
        }
        pincodeField.addKeyListener(pincodeKeyListener);
    }

    public final void setSubmitEnabled(boolean isEnabled) {
        // The argument is ignored; the button is always re-enabled.
        submitButton.setEnabled(true);
    }

    /** = setSubmitEnabled (the company update replies re-enable the form). */
    @Override
    public final void setControlsEnabled(boolean enabled) {
        setSubmitEnabled(enabled);
    }

    @Override
    public final TaxDetails getAdminInfo() {
        // Lazily creates the record and its TaxDetails, so callers such as the tax dialog never
        // receive null and Submit saves the same object it returns.
        if (company == null) {
            company = new BranchInfo();
        }
        if (company.getTaxDetails() == null) {
            company.setTaxDetails(new TaxDetails());
        }
        return company.getTaxDetails();
    }

    @Override
    public final long getStateId() {
        // Looks the id up from the state text each time, so it follows unsaved edits rather than
        // the id stored on company.
        return manager.getSecondaryStateIdByName(stateField.getText());

    }

    /**
     * Updates the value Submit will save and rebuilds the tooltip with the current longitude.
     */
    public final void setLatitude(double latitude) {
        this.latitude = latitude;
        locationButton.setToolTipText("Lat:"+latitude+";Lon:"+longitude);
    }

    /**
     * Counterpart of setLatitude; the tooltip always shows the latest pair.
     */
    public final void setLongitude(double longitude) {
        this.longitude = longitude;
        locationButton.setToolTipText("Lat:"+latitude+";Lon:"+longitude);
    }
}
