package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import com.as.client.asui.commonUI.ActionDialogController;
import com.as.common.BarcodeItem;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.IpdConfigMessage;
import com.as.common.messages.MessageRequest;
import com.as.common.messages.StyleDeleteMessage;
import com.as.common.messages.StyleMessage;
import com.as.common.messages.TypeDeleteMessage;
import com.as.interfaces.Editable;
import com.as.interfaces.StyleMasterListener;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.UiFiles.UiTextField;
import com.as.interfaces.UiFiles.ImageDisplayDialog;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

/**
 * One dialog serves several master lists. masterType, set by setMode, decides which fields show,
 * which message is sent and how table columns are built. Row objects differ by mode:
 */
public final class MasterWindow extends JDialog implements ReportTableModel, Editable, StyleMasterListener {
   
    /**
     * Set once in the constructor and used throughout. It supplies the owner frame, the type,
     * style and contact-number caches, the remarks suggestions, observer registration and
     * submitRequest, through which every outgoing message leaves the dialog. Local variables named
     * controller in modifyRemarks and the popup menu code shadow it.
     */
    private ClientDataCache controller=null;
    /**
     * Text for the next result dialog. The callbacks fill it just before they show a success or
     * failure message.
     */
    private String statusMessage="";
    /**
     * Id of the row loaded by a double-click; update messages carry it. resetForm sets it back to
     * 0.
     */
    private long selectedId=0;
    /**
     * Empty until setMode runs. Any value that isn't one of the named modes falls into the Style
     * master branch in every method.
     */
    private String masterType="";
    /**
     * Full path of the chosen image. Messages carry only its file name.
     */
    String imagePath;
    /**
     * Created lazily by loadRows and then reused. It is cleared rather than replaced on each
     * reload.
     */
    private Vector rows;
    private JButton addButton;
    private JButton cancelButton;
    /**
     * Package-visible, like imagePath. Its selected look and tooltip follow imagePath: a
     * double-click on a row with an image, or a choice made through imageChooserActionPerformed,
     * marks it selected, and each successful Type or Style save for this client sets it back to
     * the Set Image tooltip.
     */
    ImageButton imageChooser;
    private JButton submitButton;
    /**
     * Shown as Send Sms in ContactNo, relabelled Numeric in Item_Attributes and CreateAsset, and
     * hidden in the other modes. In the attribute modes its state travels as the message's sendSms
     * flag and comes back as the table's Numeric column.
     */
    private JCheckBox sendSmsCheckBox;
    /**
     * Visible only in ContactNo, because every other setMode branch hides it. Its state is sent as
     * sendMail and shown in the Send MAIL column.
     */
    private JCheckBox sendMailCheckBox;
    private JLabel remarksLabel;
    private JLabel emailLabel;
    private JLabel sortOrderLabel;
    /**
     * Labels nameField and is relabelled per mode, for example Name for contacts, Attribute Name
     * for attributes and Style for the style master. nameField keeps the same role, the row's
     * name, in every mode.
     */
    private JLabel typeLabel;
    private JPanel mainPanel;
    /**
     * Table panel shared by every mode. initComponents makes this dialog its data source, so rows,
     * column names, column classes, cell colours and mouse clicks all route through the
     * ReportTableModel methods below.
     */
    private DataTablePanel table;
    
    /**
     * Used only by ContactNo, the one mode that leaves it visible. Create validates its format;
     * modify sends it as typed.
     */
    private JTextField emailField;
    private JTextField nameField;
    /**
     * Auto-complete field seeded from the controller's remarks suggestions. In ContactNo it holds
     * the mobile number instead of remarks, which is why the contact paths check its length.
     */
    private JTextField remarksField;
    /**
     * Parsed differently per path: ValueFormatter.parseDecimal for types and styles,
     * getMenuState().parseLong for item and asset attributes, and new Integer for IPD
     * configuration.
     */
    private JTextField sortOrderField;
   
    
    /**
     * setMode must be called after construction. Until then masterType is empty, so the table
     * callbacks would take the style branch and rows would still be null. The superclass call
     * makes the controller's frame the dialog's owner.
     */
    public MasterWindow(ClientDataCache controller){
        super(controller.getFrame());
        this.controller=controller;
        // initComponents reads controller for the remarks suggestions, so the field must be
        // assigned first.
        initComponents();
    }
    
    /**
     * Every field is first made visible, then each branch hides what its mode does not use.
     * submitButton is hidden in all modes. Call this once per dialog, because it registers
     * observers and popup menu items.
     */
    public final void setMode(String mode) {
        // Assigned before anything else because registerShortcuts, loadRows and the table
        // callbacks that loadRows triggers all choose their branch from this field.
        masterType = mode;
        // Every control starts visible here, so each branch below only has to hide what its mode
        // does not use before it relabels and sizes the dialog.
        emailLabel.setVisible(true);
        emailField.setVisible(true);
        typeLabel.setVisible(true);
        remarksLabel.setVisible(true);
        this.nameField.setVisible(true);
        remarksField.setVisible(true);
        table.setVisible(true);
        table.setFooterVisible(true);
        sendMailCheckBox.setVisible(true);
        sendSmsCheckBox.setVisible(true);
        imageChooser.setVisible(true);
        submitButton.setVisible(false);
        // Only this comparison trims the mode; the other modes must match exactly.
        if (mode.trim().equals("TypeMaster")) {
           // registerShortcuts picks its menu from masterType, so masterType must be assigned
           // before this call.
           registerShortcuts();
            // Types use name, image, remarks and sort order. The email row and both checkboxes
            // belong to contacts and are hidden.
            sendMailCheckBox.setVisible(false);
            sendSmsCheckBox.setVisible(false);
            emailField.setVisible(false);
            emailLabel.setVisible(false);
            table.setFooterVisible(false);
            // This sizes the dialog to the panel as laid out by pack() in initComponents.
            setSize(mainPanel.getSize());
            setTitle("Type Master : www.bookkeeper.example");
            // Registering here makes the Type* callbacks arrive; resetForm removes the
            // registration when the dialog closes.
            controller.registerObserver("TypeMaster", this);
            this.mainPanel.setBorder(ClientDataCache.createTitledBorder("Type Master"));
            // Filled last, once masterType and the observer registration are in place, so the
            // first render already reads rows as ItemCategory objects.
            loadRows();
        } else if (mode.equals("ContactNo")) {
            // Contact numbers keep name, mobile number, email and both checkboxes, hide the image
            // button, and get neither a popup menu nor an observer. handleEntryResponse matches
            // their replies on the keys ContactNo, MOD_ADM_NO and DEL_ADM_NO. This branch never
            // calls setSize, so the dialog keeps the size it had after pack().
            setTitle("Contact Numbers : www.bookkeeper.example");
            this.mainPanel.setBorder(ClientDataCache.createTitledBorder("Contact Numbers"));
            imageChooser.setVisible(false);
            table.setFooterVisible(false);
            // The same two fields are renamed for contacts: nameField holds the person's name and
            // remarksField the number.
            typeLabel.setText("Name");
            remarksLabel.setText("Contact No.");
            loadRows();
        } else if (mode.equals("Item_Attributes")) {
             // Item attributes reuse the SMS checkbox as the Numeric flag and hide both the image
             // button and the email row.
             registerShortcuts();
            sendMailCheckBox.setVisible(false);
            sendSmsCheckBox.setVisible(true);
            sendSmsCheckBox.setText("Numeric");
            emailField.setVisible(false);
            emailLabel.setVisible(false);
            typeLabel.setText("Attribute Name");
            table.setFooterVisible(false);
            setSize(mainPanel.getSize());
            setTitle("Item Attributes Dialog : www.bookkeeper.example");
            this.mainPanel.setBorder(ClientDataCache.createTitledBorder("Item Attributes"));
            imageChooser.setVisible(false);
            loadRows();
        } else if(mode.equals("App_Purpose")) {
            // Application purposes need only name and remarks. No popup menu or observer is
            // registered, and creates go out under module PAYROLL with key CREATE_LOAN_TYPE.
            sendMailCheckBox.setVisible(false);
            sendSmsCheckBox.setVisible(false);
            emailField.setVisible(false);
            emailLabel.setVisible(false);           
            // The label text comes from the Translator's label lookup rather than from a literal,
            // unlike most other modes.
            typeLabel.setText(Translator.getInstance().getLabel("Type"));
            nameField.setText("");           
            table.setFooterVisible(false);
            setSize(mainPanel.getSize());
            setTitle("Application Purpose"+ ": " + "www.bookkeeper.example");
            // The border reuses the title set on the line above, so title and border always match.
            this.mainPanel.setBorder(ClientDataCache.createTitledBorder(this.getTitle()));
            imageChooser.setVisible(false);
            loadRows();
        }  else if(mode.equals("IPDFileConfig")) {
            // IPD file configuration registers its own popup menu set and reads its rows as
            // BarcodeItem objects from AppCache's IPD attributes.
            sendMailCheckBox.setVisible(false);
            sendSmsCheckBox.setVisible(false);
            emailField.setVisible(false);
            emailLabel.setVisible(false);           
            typeLabel.setText(Translator.getInstance().getLabel("Name"));
            nameField.setText("");           
            table.setFooterVisible(false);
            setSize(mainPanel.getSize());
            setTitle("IPD File Config" + ": " + "www.bookkeeper.example");
            this.mainPanel.setBorder(ClientDataCache.createTitledBorder(this.getTitle()));
            imageChooser.setVisible(true);
            submitButton.setVisible(false);
            // registerShortcuts runs after the relabelling here, but it depends only on
            // masterType, which is already set.
            registerShortcuts();
            loadRows();
        }    else if (mode.equals("CreateAsset")) {
            // Asset attributes mirror Item_Attributes: same cache, same columns and the same
            // Numeric checkbox. Only the sort label reads Sort, and requests go to module ASTM.
            sendMailCheckBox.setVisible(false);
            sendSmsCheckBox.setVisible(true);
            sendSmsCheckBox.setText("Numeric");
            emailField.setVisible(false);
            emailLabel.setVisible(false);           
            typeLabel.setText("Attribute Name");
            nameField.setText("");  
            sortOrderLabel.setText("Sort");
            table.setFooterVisible(false);
            setSize(mainPanel.getSize());
            setTitle("Create Asset");
            this.mainPanel.setBorder(ClientDataCache.createTitledBorder(this.getTitle()));
            imageChooser.setVisible(true);
            submitButton.setVisible(false);
            registerShortcuts();
            loadRows();
        }else {
            // Style master is the fallback. It registers the style observer, so the Style*
            // callbacks are the ones that arrive, and its rows are ItemStyle objects.
            registerShortcuts();
            sendMailCheckBox.setVisible(false);
            sendSmsCheckBox.setVisible(false);
            emailField.setVisible(false);
            emailLabel.setVisible(false);
            table.setFooterVisible(false);
            setSize(mainPanel.getSize());
            setTitle("Style Master : www.bookkeeper.example");
            typeLabel.setText(Translator.getInstance().getLabel("Style"));
            this.mainPanel.setBorder(ClientDataCache.createTitledBorder("Style Master"));
            // The casts select the (Object, StyleMasterListener) overload.
            controller.registerStyleObserver((Object) "StyleMaster", (StyleMasterListener) this);
            loadRows();
        }
        ColorPalette.configureField(nameField, true);
        
    }

   /**
    * Only a Yes answer closes. resetForm runs before dispose so both observer registrations are
    * dropped.
    */
   final void confirmClose() {
      int choice = MessageDialogs.confirmWithStyle(this, "Do you want to close this form", "Cancel");
      if (choice == JOptionPane.YES_OPTION) {
         resetForm();
         dispose();
      }
   }
    
    /**
     * Parsing only covers the int range. "2147483647" gives true, while "2147483648" or any longer
     * digit string gives false.
     */
    private static boolean isInteger(String input) {
        try {
            Integer.parseInt(input);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }

    }

    /**
     * Block and unblock share one loop for both masters through this helper. Any row that is not
     * an ItemStyle is cast to ItemCategory, so any other row class throws ClassCastException.
     */
    private static String rowName(Object row) {
        if (row instanceof ItemStyle) {
            return ((ItemStyle) row).getName();
        }
        return ((ItemCategory) row).getName();
    }

    /**
     * Returns the id as an Object so it can go straight into the ids Vector. It uses the same
     * ItemStyle-else-ItemCategory rule as rowName.
     */
    private static Object rowId(Object row) {
        if (row instanceof ItemStyle) {
            return ((ItemStyle) row).getId();
        }
        return ((ItemCategory) row).getId();
    }
    /**
     * Validates the form and sends one request for the current mode and button state. Validation
     * failures show an error and return without sending anything. Type and Style saves disable Add
     * and wait for their callback. Attribute saves reset the form at once. IPD, ContactNo and
     * App_Purpose return early with Add still enabled.
     */
    private void handleAddOrUpdate(ActionEvent evt) {
        // Only events whose source is addButton are handled. That covers both a click and the
        // Ctrl+F1 action registered on the button.
        if (evt.getSource() == addButton) {
            // "Add" means create. Any other text (set to "Modify" by a double-click) updates the
            // row loaded into the form.
            if (addButton.getText().equals("Add")) {
                // This checks the untrimmed length, so it rejects only a field with no characters
                // at all.
                if (nameField.getText().length() == 0) {
                    MessageDialogs.showError(this, "Name cannot be left Empty");
                    return;
                } else if (masterType.equals("App_Purpose")) {
                    // Application purposes skip the All check and the duplicate check, and they
                    // leave the form as it is after sending.
                    ChequeFieldMessage chequeMessage = new ChequeFieldMessage();
                    chequeMessage.setName(nameField.getText().trim());
                    chequeMessage.setRemarks(remarksField.getText().trim());
                    chequeMessage.setMessageKey("CREATE_LOAN_TYPE");
                    chequeMessage.setModuleName("PAYROLL");
                    // Only the empty-name test above guards this request.
                    controller.submitRequest(chequeMessage);
                    return;
                }  else if (masterType.equals("IPDFileConfig")) {
                    // The duplicate test compares the trimmed name exactly, case included, against
                    // the cached IPD attributes.
                    for (BarcodeItem data : AppCache.getInstance().getIpdAttributes()) {
                        if(data.getName().equals(nameField.getText().trim())) {
                            MessageDialogs.showError(null, "IPD Attribute Already Exists");
                            return;
                        }
                    }
                    IpdConfigMessage chequeMessage = new IpdConfigMessage();
                    // The new IPD name travels in the oldName field; flag_id 0 is sent on create.
                    chequeMessage.setOldName(nameField.getText().trim());
                    chequeMessage.setRemarks(remarksField.getText().trim());
                    // The sort order must be a plain integer string. The default "999" passes, but
                    // a blank or fractional value throws NumberFormatException.
                    chequeMessage.setSortOrder(new Integer(sortOrderField.getText().trim()));
                    chequeMessage.setFlag_id(0);
                    chequeMessage.setMsg_key("CREATE_IPD");
                    chequeMessage.setModuleName("HOTEL");
                    controller.submitRequest(chequeMessage);
                    nameField.setText("");
                    remarksField.setText("");
                    return;
                }  else if (masterType.equals("ContactNo")) {
                    // The mobile number must be exactly 10 characters after trimming.
                    if ((nameField.getText().trim().length() <= 0)) {
                        MessageDialogs.showError(this, "Name is Empty or Invalid Mobile No.");
                    } else if (((remarksField.getText().trim().length() != 10) || !remarksField.getText().trim().matches("\\d+"))) {
                        MessageDialogs.showError(this, "Invalid Mobile No.");
                    } else {
                        if (emailField.getText().length() != 0) {
                            if (!emailField.getText().contains("@") || !emailField.getText().contains(".")) {
                                MessageDialogs.showError(this, "Enter valid email address");
                                emailField.requestFocus();
                                emailField.selectAll();
                                return;
                            }
                        }
                        // On create the name, number and email are all trimmed before sending.
                        ChequeFieldMessage chequeMessage = new ChequeFieldMessage();
                        chequeMessage.setName(nameField.getText().trim());
                        chequeMessage.setRemarks(remarksField.getText().trim());
                        chequeMessage.setEmail(emailField.getText().trim());
                        chequeMessage.setSendMail(sendMailCheckBox.isSelected());
                        chequeMessage.setSendSms(sendSmsCheckBox.isSelected());
                        // The key ContactNo tells handleEntryResponse to append the reply to the
                        // contact cache.
                        chequeMessage.setMessageKey("ContactNo");
                        controller.submitRequest(chequeMessage);
                    }
                    return;
                } else if (nameField.getText().trim().equals("All")) {
                    MessageDialogs.showError(this, "Enter a valid name");
                    return;
                } else if (nameExists(nameField.getText().trim())) {
                    MessageDialogs.showError(this, nameField.getText() + " already exist");
                    return;
                } else if (masterType.trim().equals("TypeMaster")) {
                    // No message key is set on a Type create, so TypeCreatedSuccessfully sees a
                    // null key and reports "Created". The modify path sends "M" instead.
                    ChequeFieldMessage chequeMessage = new ChequeFieldMessage();
                    chequeMessage.setName(nameField.getText().trim());
                    chequeMessage.setRemarks(remarksField.getText().trim());
                    // parseDecimal's result is cut to a long by longValue, so a sort order of 12.7
                    // is sent as 12.
                    chequeMessage.setSortId(ValueFormatter.parseDecimal(sortOrderField.getText().trim()).longValue());
                    chequeMessage.setModuleName("FIN");
                    // Only the file name part is sent, e.g. "/home/u/imgs/cat.png" becomes
                    // "cat.png".
                    if ((imagePath != null) && (imagePath.trim().length() > 0)) {
                        File imgFile = new File(imagePath);
                        chequeMessage.setImagePath(imgFile.getAbsoluteFile().getName());
                    }
                    // When the company has a positive sis_id and feature 20 is on, the message
                    // carries that sis_id and moves from module FIN to HEADOFFICE.
                    if ((ClientDataCache.getInstance().getCompanyInfo().getSis_id() > 0) && FeatureFlags.isEnabled(20)) {
                        chequeMessage.setSis_id(ClientDataCache.getInstance().getCompanyInfo().getSis_id());
                        chequeMessage.setModuleName("HEADOFFICE");
                    }
                    // Nothing is cleared here. TypeCreatedSuccessfully resets the form when the
                    // reply arrives.
                    controller.submitRequest(chequeMessage);
                } else if (masterType.trim().equals("Item_Attributes")) {
                    // The form is reset straight after submitting, without waiting for the
                    // server's reply.
                    ChequeFieldMessage chequeMessage = new ChequeFieldMessage();
                    chequeMessage.setName(nameField.getText().trim());
                    chequeMessage.setRemarks(remarksField.getText().trim());
                    chequeMessage.setSendSms(sendSmsCheckBox.isSelected());
                    // The untrimmed text is passed to parseLong here, while the types and styles
                    // trim before their decimal parse.
                    chequeMessage.setSortId(controller.getMenuState().parseLong(sortOrderField.getText()));
                    chequeMessage.setMessageKey("ADD_ITEM_ATTRIB");
                    chequeMessage.setModuleName("FIN");
                    controller.submitRequest(chequeMessage);
                    setAddEnabled(true);
                    nameField.setText("");
                    remarksField.setText("");
                    sendSmsCheckBox.setSelected(false);
                    table.setEnabled(true);
                    addButton.setText("Add");
                    return;
                } else if (masterType.trim().equals("CreateAsset")) {
                    ChequeFieldMessage chequeMessage = new ChequeFieldMessage();
                    chequeMessage.setName(nameField.getText().trim());
                    chequeMessage.setRemarks(remarksField.getText().trim());
                    chequeMessage.setSendSms(sendSmsCheckBox.isSelected());
                    chequeMessage.setSortId(controller.getMenuState().parseLong(sortOrderField.getText()));
                    chequeMessage.setMessageKey("ADD_ASSET_ATTRIB");
                     // Asset attributes go to module ASTM; item attributes go to FIN.
                     chequeMessage.setModuleName("ASTM");
                    controller.submitRequest(chequeMessage);
                    setAddEnabled(true);
                    nameField.setText("");
                    remarksField.setText("");
                    sendSmsCheckBox.setSelected(false);
                    table.setEnabled(true);
                    addButton.setText("Add");
                    return;
                } else {
                    // Styles are sent as StyleMessage, the class that the Style* callbacks below
                    // receive.
                    StyleMessage chequeMessage = new StyleMessage();
                    chequeMessage.setName(nameField.getText().trim());
                    chequeMessage.setRemarks(remarksField.getText().trim());
                    chequeMessage.setSortId(ValueFormatter.parseDecimal(sortOrderField.getText().trim()).longValue());
                    if ((imagePath != null) && (imagePath.trim().length() > 0)) {
                        File imgFile = new File(imagePath);
                        chequeMessage.setImagePath(imgFile.getAbsoluteFile().getName());
                    }
                    chequeMessage.setModuleName("FIN");
                    // Same head-office routing as for types: a positive sis_id plus feature 20
                    // switches the module to HEADOFFICE.
                    if ((ClientDataCache.getInstance().getCompanyInfo().getSis_id() > 0) && FeatureFlags.isEnabled(20)) {
                        chequeMessage.setSis_id(ClientDataCache.getInstance().getCompanyInfo().getSis_id());
                        chequeMessage.setModuleName("HEADOFFICE");
                    }
                    // As with types, the form stays filled until the style callback clears it.
                    controller.submitRequest(chequeMessage);

                }
                // Only the Type and Style creates reach this line, because every other create
                // branch has returned. Add stays disabled until a Type or Style callback for this
                // client, or resetForm, enables it again.
                setAddEnabled(false);
            } else {
                // Contact numbers use their own modify path and skip the "All" check.
                if (masterType.equals("ContactNo")) {
                    // On modify only the trimmed name and the length of the trimmed number are
                    // checked.
                    if ((nameField.getText().trim().length() <= 0)) {
                        MessageDialogs.showError(this, "Name is Empty");
                    } else if (remarksField.getText().trim().length() != 10) {
                        MessageDialogs.showError(this, "Invalid Mobile No.");
                    } else {
                        // The row object is edited in place before the server answers. For contact
                        // numbers, rows holds the same objects as the controller's cache, so the
                        // cached entry changes at once. This needs the table to still have the
                        // double-clicked row selected, because selectedId is not set in this mode.
                        ChequeFieldMessage chequeMessage = (ChequeFieldMessage) rows.elementAt(table.getSelectedRow());
                        chequeMessage.setName(nameField.getText().trim());
                        chequeMessage.setEmail(emailField.getText());
                        chequeMessage.setSendMail(sendMailCheckBox.isSelected());
                        chequeMessage.setSendSms(sendSmsCheckBox.isSelected());
                        chequeMessage.setRemarks(remarksField.getText().trim());
                        chequeMessage.setMessageKey("MOD_ADM_NO");
                        controller.submitRequest(chequeMessage);
                        // Add is enabled again at once. The form is cleared when
                        // handleEntryResponse sees code 811 for this client.
                        this.addButton.setText("Add");
                        this.addButton.setEnabled(true);
                    }
                    return;

                } else {
                    if (nameField.getText().length() == 0) {
                        MessageDialogs.showError(this, "Name cannot be left Empty");
                        return;
                    } else if (nameField.getText().trim().equals("All")) {
                        MessageDialogs.showError(this, "Enter a valid name");
                        return;
                    }
                    // The "M" key set below is what the success callback matches to report
                    // "Modified".
                    if (masterType.trim().equals("TypeMaster")) {
                        ChequeFieldMessage chequeMessage = new ChequeFieldMessage();
                        // selectedId was set by the double-click; after resetForm it is 0.
                        chequeMessage.setId(selectedId);
                        chequeMessage.setSortId(ValueFormatter.parseDecimal(sortOrderField.getText().trim()).longValue());
                        chequeMessage.setName(nameField.getText().trim());
                        chequeMessage.setRemarks(remarksField.getText().trim());
                        if ((imagePath != null) && (imagePath.trim().length() > 0)) {
                            File imgFile = new File(imagePath);
                            chequeMessage.setImagePath(imgFile.getAbsoluteFile().getName());
                        }
                        chequeMessage.setMessageKey("M");
                        chequeMessage.setModuleName("FIN");
                        controller.submitRequest(chequeMessage);
                    } else if (masterType.trim().equals("Item_Attributes")) {
                        ChequeFieldMessage chequeMessage = new ChequeFieldMessage();
                        chequeMessage.setName(nameField.getText());
                        chequeMessage.setRemarks(remarksField.getText());
                        chequeMessage.setId(selectedId);
                        chequeMessage.setSendSms(sendSmsCheckBox.isSelected());
                        chequeMessage.setSortId(controller.getMenuState().parseLong(sortOrderField.getText()));
                        chequeMessage.setMessageKey("UPDATE_ITEM_ATTRIB");
                        chequeMessage.setModuleName("FIN");
                        // The attribute update resets the form right away, without waiting for a
                        // reply, just like the attribute create.
                        controller.submitRequest(chequeMessage);
                        setAddEnabled(true);
                        nameField.setText("");
                        remarksField.setText("");
                        sendSmsCheckBox.setSelected(false);
                        table.setEnabled(true);
                        addButton.setText("Add");
                        return;
                    } else if (masterType.trim().equals("CreateAsset")) {
                        ChequeFieldMessage chequeMessage = new ChequeFieldMessage();
                        chequeMessage.setName(nameField.getText());
                        chequeMessage.setRemarks(remarksField.getText());
                        chequeMessage.setId(selectedId);
                        chequeMessage.setSendSms(sendSmsCheckBox.isSelected());
                        chequeMessage.setSortId(controller.getMenuState().parseLong(sortOrderField.getText()));
                        chequeMessage.setMessageKey("UPDATE_ASSET_ATTRIB");
                        chequeMessage.setModuleName("ASTM");
                        controller.submitRequest(chequeMessage);
                        setAddEnabled(true);
                        nameField.setText("");
                        remarksField.setText("");
                        sendSmsCheckBox.setSelected(false);
                        table.setEnabled(true);
                        addButton.setText("Add");
                        return;
                    } 
                    else {
                        // The style update carries selectedId, the id of the double-clicked row,
                        // together with the edited fields.
                        StyleMessage chequeMessage = new StyleMessage();
                        chequeMessage.setName(nameField.getText().trim());
                        chequeMessage.setId(selectedId);
                        chequeMessage.setSortId(ValueFormatter.parseDecimal(sortOrderField.getText().trim()).longValue());
                        chequeMessage.setRemarks(remarksField.getText().trim());
                        if ((imagePath != null) && (imagePath.trim().length() > 0)) {
                            File imgFile = new File(imagePath);
                            chequeMessage.setImagePath(imgFile.getAbsoluteFile().getName());
                        }
                        chequeMessage.setMessageKey("M");
                        chequeMessage.setModuleName("FIN");
                        controller.submitRequest(chequeMessage);

                    }
                }

                // As on create, Add stays disabled until a Type/Style callback re-enables it.
                setAddEnabled(false);
            }
        }
    }

    /**
     * Names are compared trimmed and ignoring case, so "Cotton " matches "cotton".
     */
    private boolean nameExists(String name) {
        // Types are scanned straight from the controller's vector. Every other mode scans a copy
        // of the styles map's values.
        if (masterType.trim().equals("TypeMaster")) {
            Vector nameList = controller.getTypes();
            for (int i = 0; i < nameList.size(); i++) {
                ItemCategory data = (ItemCategory) nameList.elementAt(i);
                if (data.getName().trim().equalsIgnoreCase(name.trim())) {
                    return true;
                }

            }
        } else {
            // Copying the map's values into a Vector gives the index loop below something it can
            // walk.
            Vector nameList = new Vector(controller.getStyles().values());
            for (int i = 0; i < nameList.size(); i++) {
                ItemStyle data = (ItemStyle) nameList.elementAt(i);
                if (data.getName().trim().equalsIgnoreCase(name.trim())) {
                    return true;
                }

            }
        }
        return false;
    }

    private void setAddEnabled(boolean status) {
        addButton.setEnabled(status);
    }
    
    /**
     * Refills the shared rows vector from the current mode's cache and passes it to the table.
     * setMode, refreshTable and the success and failure callbacks call it.
     */
    public final void loadRows() {
        // This re-enables the table, which a double-click disables while a row is being modified.
        table.getTable().setEnabled(true);
        // rows is cleared in place, before any cache is read. If a cache turns out to be null, the
        // method returns with rows empty and setData is not called.
        if ((rows != null) && (!rows.isEmpty())) {
            // The vector is cleared only when it already holds rows. Clearing keeps the same
            // object that the table was given earlier, so the table's reference stays valid.
            rows.clear();
        }
        if (masterType.equals("ContactNo")) {
            Vector cachedVector = controller.getContactNumbers();
            if (cachedVector == null) {
                return;
            }
            for (int i = 0; i < cachedVector.size(); i++) {
                ChequeFieldMessage data = (ChequeFieldMessage) cachedVector.elementAt(i);
                // rows is created inside the loop, on the first cached element, so it stays null
                // until some cache yields one.
                if (rows == null) {
                    rows = new Vector();
                }
                rows.add(data);

            }
            table.setRows(rows); 
        } else if (masterType.equals("TypeMaster")) {
            Vector cachedVector = controller.getTypes();
            if (cachedVector == null) {
                return;
            }
            // An element of the wrong class throws inside the loop. The exception is printed, rows
            // keeps what was added so far and setRows is skipped.
            try {
                for (int i = 0; i < cachedVector.size(); i++) {
                    ItemCategory data = (ItemCategory) cachedVector.elementAt(i);
                    if (rows == null) {
                        rows = new Vector();
                    }
                    rows.add(data);

                }
                table.setRows(rows);
            } catch (Exception er) {
                er.printStackTrace();
            }
        } else if (masterType.equals("Item_Attributes")) {
            // Item attributes come from AppCache2 rather than from the controller.
            Vector cacheData = AppCache2.getInstance().getItemAttributes();
            if (cacheData != null && cacheData.size() > 0) {
                for (int i = 0; i < cacheData.size(); i++) {
                    ChequeFieldMessage data = (ChequeFieldMessage) cacheData.elementAt(i);
                    if (rows == null) {
                        rows = new Vector();
                    }
                    rows.add(data);
                }
                table.setRows(rows);
            }
            table.setRows(cacheData);
        } else if (masterType.equals("CreateAsset")) {
            // CreateAsset reads the same item-attribute cache as Item_Attributes.
            Vector cacheData = AppCache2.getInstance().getItemAttributes();
            if (cacheData != null && cacheData.size() > 0) {
                for (int i = 0; i < cacheData.size(); i++) {
                    ChequeFieldMessage data = (ChequeFieldMessage) cacheData.elementAt(i);
                    if (rows == null) {
                        rows = new Vector();
                    }
                    rows.add(data);
                }
                table.setRows(rows);
            }
            table.setRows(cacheData);
        } else if (masterType.equals("IPDFileConfig")) {
               // The Vector(Collection) constructor copies the cached list, so later changes to
               // the table's vector do not reach AppCache's list.
               Vector cacheData = new Vector(AppCache.getInstance().getIpdAttributes());
            if (cacheData.size() > 0) {
                for (int i = 0; i < cacheData.size(); i++) {
                    BarcodeItem data = (BarcodeItem) cacheData.elementAt(i);
                    if (rows == null) {
                        rows = new Vector();
                    }
                    rows.add(data);
                }
                table.setRows(rows);
            }
            table.setRows(cacheData);
        } else if (masterType.equals("App_Purpose")) {
            // This list must not be null; unlike the other modes there is no null guard before
            // addAll.
            Vector list = AppCache2.getInstance().getApplicationPurposes();
            // Here rows is created before any element is added, so it exists even when the list is
            // empty.
            if(rows == null) {
                rows = new Vector();
            }
            rows.addAll(list);
            table.setRows(rows); 
        }  else {
            // Style rows follow the order in which the styles map returns its values.
            Vector cachedVector = new Vector(controller.getStyles().values());
            if (cachedVector == null) {
                return;
            }
            try {
                for (int i = 0; i < cachedVector.size(); i++) {
                    ItemStyle data = (ItemStyle) cachedVector.elementAt(i);
                    if (rows == null) {
                        rows = new Vector();
                    }
                    rows.add(data);

                }
                table.setRows(rows);
            } catch (Exception er) {
            }
        }
    }
    
    /**
     * Observer callback; it may carry another client's request. loadRows runs first so every open
     * dialog shows the new list.
     */
    public final void TypeCreatedSuccessfully(ChequeFieldMessage msg) {
        loadRows();
        // Code 811 clears the form whichever client sent the request.
        if (msg.getCode() == 811) {
            // This branch and the original-client branch exclude each other. A reply with code 811
            // clears the fields but shows no dialog and leaves Add's state and text as they were.
            nameField.setText("");            
            remarksField.setText("");
            emailField.setText("");
            sendMailCheckBox.setSelected(false);
            sendSmsCheckBox.setSelected(false);
            
        } else if (msg.isOriginalClient()) {
            // A null key means create and "M" means modify. Any other key shows no message but
            // still resets the form.
            if (msg.getMessageKey() == null) {
                statusMessage = "Type Created Successfully";
                MessageDialogs.showSuccess(this, statusMessage);
            } else if (msg.getMessageKey().trim().equals("M")) {
                statusMessage = "Type Modified Successfully";
                MessageDialogs.showSuccess(this, statusMessage);
                this.addButton.setText("Add");
            }
            // After any reply for this client, Add is enabled again and the form, image choice and
            // table return to their idle state, ready for the next entry.
            setAddEnabled(true);
            nameField.setText("");
            // Set to empty rather than null. The save paths test the trimmed length, so both
            // values mean no image.
            imagePath = "";            
            imageChooser.setImageSelected(false);
            imageChooser.setToolTipText("Set Image");
            remarksField.setText("");            
            table.setEnabled(true);
        }
    }
    

    /**
     * Code 146 is reported as a duplicate; any other code is a generic failure.
     */
    public final void TypeCreatedFailed(ChequeFieldMessage msg) {
        // Replies for other clients are ignored here, so only the sender's Add button is enabled
        // again.
        if (msg.isOriginalClient()) {
            if (msg.getCode() == 146) {
                statusMessage = "Duplicate Type entered.";
            } else {
                statusMessage = "Type entry failed.";
            }
            MessageDialogs.showFailure(this, statusMessage);
            setAddEnabled(true);
        }
    }

    /**
     * Every open dialog reloads. Only the sender sees the message and gets its table enabled
     * again.
     */
    public final void TypeDeletedSuccessfully(TypeDeleteMessage msg) {
        loadRows();
        if (msg.isOriginalClient()) {

            statusMessage = "Type Deleted Successfully";
            MessageDialogs.showSuccess(this, statusMessage);
            table.setEnabled(true);
        }
    }

    public final void TypeDeletedfailed(TypeDeleteMessage msg) {
        if (msg.isOriginalClient()) {

            // The server's own failure text wins. response_id picks a fallback only when that text
            // is null or empty.
            statusMessage = msg.getFailMessage();
             if (statusMessage == null || statusMessage.isEmpty()) {
                 // For example, an empty fail message with response_id 205 shows the General text,
                 // while an id that has no case, say 42, shows the default text.
                 switch (msg.getResponse_id()) {
                    case 0:
                        statusMessage = "Data exists against this Type\nType cannot be deleted";
                        break;
                    case 197:
                        statusMessage = "Type cannot be deleted\n Due to selected type not found";
                        break;
                    case 205:
                        statusMessage = "General type cannot be deleted";
                        break;
                    default:
                        statusMessage = "Type cannot be deleted";
                }
            }
            MessageDialogs.showFailure(this, statusMessage);
            table.setEnabled(true);
        }
    }

    /**
     * Unlike the type callback there is no code check. Every dialog reloads, and only the sender's
     * form is reset.
     */
    public final void StyleCreatedSuccessfully(StyleMessage msg) {
        loadRows();
        if (msg.isOriginalClient()) {

            if (msg.getMessageKey() == null) {
                statusMessage = "Style Created Successfully";
                MessageDialogs.showSuccess(this, statusMessage);
            } else if (msg.getMessageKey().trim().equals("M")) {
                statusMessage = "Style Modified Successfully";
                MessageDialogs.showSuccess(this, statusMessage);
                this.addButton.setText("Add");
            }
            setAddEnabled(true);
            nameField.setText("");
            imagePath = "";            
            imageChooser.setImageSelected(false);
            imageChooser.setToolTipText("Set Image");
            remarksField.setText("");            
            table.setEnabled(true);
        }
    }

    public final void StyleCreatedFailed(StyleMessage msg) {
        if (msg.isOriginalClient()) {
            // Code 149 is reported as a duplicate; any other code is a generic failure.
            if (msg.getCode() == 149) {
                statusMessage = "Duplicate Style entered.";
            } else {
                statusMessage = "Style entry failed.";
            }
            MessageDialogs.showFailure(this, statusMessage);
            setAddEnabled(true);
        }
    }

    /**
     * Mirrors TypeDeletedSuccessfully for styles: every dialog reloads, and only the sender is
     * told.
     */
    public final void StyleDeletedSuccessfully(StyleDeleteMessage msg) {
        loadRows();
        if (msg.isOriginalClient()) {

            statusMessage = "Style Deleted Successfully";
            MessageDialogs.showSuccess(this, statusMessage);
            table.setEnabled(true);
        }
    }

    public final void StyleDeletedfailed(StyleDeleteMessage msg) {
        if (msg.isOriginalClient()) {
            // The server's text wins. Styles use response ids 198/204 where types use 197/205.
            statusMessage = msg.getFailMessage();
             if (statusMessage == null || statusMessage.isEmpty()) {
                 switch (msg.getResponse_id()) {
                    case 0:
                        statusMessage = "Data exists against this Style\nStyle cannot be deleted";
                        break;
                    case 198:
                        statusMessage = "Style cannot be deleted\n Due to selected type not found";
                        break;
                    case 204:
                        statusMessage = "General style cannot be deleted";
                        break;
                    default:
                        statusMessage = "Style cannot be deleted";
                }
            }

            MessageDialogs.showFailure(this, statusMessage);
            table.setEnabled(true);
        }
    }


    /**
     * Both observers are removed whatever mode registered. Remarks and the image selection are not
     * cleared here.
     */
    final void resetForm() {
        // Email, checkboxes and sort order keep their values too. Only the name, the button's mode
        // and selectedId return to the create state.
        nameField.setText("");        
        addButton.setText("Add");
        // With selectedId back at 0, an update sent without a new double-click carries id 0.
        selectedId = 0;
        setAddEnabled(true);
        controller.removeTypeObserver((Object) "TypeMaster");
        controller.removeStyleObserver((Object) "StyleMaster");
    }
    
    
    

    /**
     * Builds every control once, attaches listener objects constructed with this dialog, lays both
     * panels out with GroupLayout, packs, and binds Ctrl+W and Ctrl+F1. Values set here, such as
     * the 999 sort order, are the defaults every mode starts from.
     */
    private void initComponents() {
        mainPanel = new JPanel();
        typeLabel = new JLabel();
        nameField = new UiTextField();
        addButton = new JButton();
        cancelButton = new JButton();
        remarksLabel = new JLabel();
        imageChooser = new ImageButton();
        emailLabel = new JLabel();
        emailField = new JTextField();
        sendSmsCheckBox = new JCheckBox();
        sendMailCheckBox = new JCheckBox();
        table = new DataTablePanel();
        // The suggestions come from the controller, which must be set before this method runs.
        remarksField = new AutoCompleteField(controller.getRemarksSuggestions());
        sortOrderLabel = new JLabel();
        sortOrderField = new JTextField();
        submitButton = new JButton();
        // The close box does nothing by itself; closing is left to the window listener added
        // below.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        // Minimum and preferred size are both 710 by 347 and resizing is off. setMode later sizes
        // the dialog to mainPanel's packed size instead.
        setMinimumSize(new java.awt.Dimension(710, 347));
        setPreferredSize(new java.awt.Dimension(710, 347));
        setResizable(false);
        addWindowListener(new MasterWindowCloseAdapter(MasterWindow.this));
        // Placeholder border; every setMode branch replaces it.
        mainPanel.setBorder(BorderFactory.createTitledBorder(null, "Type-Style Master", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153)));
        mainPanel.setMinimumSize(new java.awt.Dimension(700, 347));
        typeLabel.setText("Type");
        nameField.addFocusListener(new NameFieldFocusHandler(this));
        nameField.addActionListener(new ReportNoopListener(this));
        addButton.setText("Add");
        // Tabbing on from Add returns focus to nameField, so keyboard entry cycles through the
        // form.
        addButton.setNextFocusableComponent(nameField);
        addButton.addActionListener(new ReportActionForwarder(this));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ReportActionForwarderB(this));
        remarksLabel.setText("Remarks");
        imageChooser.addActionListener(new ReportActionForwarderC(this));
        emailLabel.setText("Email Id");
        sendSmsCheckBox.setText("Send Sms");
        sendMailCheckBox.setText("Send Mail");
        remarksField.addFocusListener(new RemarksFieldFocusHandler(this));
        remarksField.addActionListener(new RemarksFieldActionHandler(this));
        sortOrderLabel.setText("Sort Order");
        // The default "999" parses for every sort-order path, both the integer one and the decimal
        // ones.
        sortOrderField.setText("999");
        submitButton.setText("Submit");
        submitButton.addActionListener(new SubmitButtonActionHandler(this));
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        // Labels share one column and fields another. sortOrderField is fixed at 205 pixels wide,
        // Add at 69, the image button at 31 and the table at 687.
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(mainPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                                .addGap(0, 0, Short.MAX_VALUE)
                                .addComponent(submitButton)
                                .addGap(18, 18, 18)
                                .addComponent(cancelButton))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addComponent(sortOrderLabel)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(sortOrderField, GroupLayout.PREFERRED_SIZE, 205, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(sendMailCheckBox)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(sendSmsCheckBox)
                                .addGap(18, 18, 18)
                                .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 181, Short.MAX_VALUE))
                            .addGroup(mainPanelLayout.createSequentialGroup()
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addComponent(remarksLabel)
                                    .addComponent(typeLabel, GroupLayout.PREFERRED_SIZE, 42, GroupLayout.PREFERRED_SIZE)
                                    .addComponent(emailLabel))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                    .addGroup(mainPanelLayout.createSequentialGroup()
                                        .addComponent(nameField)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(imageChooser, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE))
                                    .addComponent(emailField)
                                    .addComponent(remarksField)))))
                    .addComponent(table, GroupLayout.PREFERRED_SIZE, 687, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
        );
        // Both checkboxes share one width, and later one height, so swapping their labels keeps
        // the row aligned.
        mainPanelLayout.linkSize(SwingConstants.HORIZONTAL, new Component[] {sendMailCheckBox, sendSmsCheckBox});
        // Top to bottom: the name row with the image button, remarks, email, the sort order row
        // with the checkboxes and Add, the table, then Cancel and Submit.
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(mainPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(typeLabel)
                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(imageChooser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(remarksLabel)
                    .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(emailLabel)
                    .addComponent(emailField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(sendMailCheckBox, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
                    .addComponent(sendSmsCheckBox, GroupLayout.PREFERRED_SIZE, 22, GroupLayout.PREFERRED_SIZE)
                    .addComponent(addButton)
                    .addComponent(sortOrderLabel)
                    .addComponent(sortOrderField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(table, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(submitButton))
                )
        );
        mainPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {sendMailCheckBox, sendSmsCheckBox});
        // The content pane holds only mainPanel, at its preferred size.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(mainPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        // pack() fixes the panel size that setMode copies into setSize.
        pack();
        // This is the idle tooltip that the success callbacks restore after a save.
        imageChooser.setToolTipText("Set Image");
        // Ctrl+W asks before closing while any part of the window has focus.
        KeyStroke escape = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener escapeListener = (ActionEvent e) -> {
            confirmClose();
        };
        cancelButton.registerKeyboardAction(escapeListener,
                escape, JComponent.WHEN_IN_FOCUSED_WINDOW);
       
        KeyStroke insert = KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK);
        // Ctrl+F1 runs the same add/modify handler as clicking the button.
        KeyStroke add = KeyStroke.getKeyStroke(KeyEvent.VK_F1, InputEvent.CTRL_MASK);
        ActionListener addKeyListener = this::handleAddOrUpdate;
        
        addButton.registerKeyboardAction(addKeyListener,
                add, JComponent.WHEN_IN_FOCUSED_WINDOW);
        // The table reads its columns, values and colours back from this dialog.
        table.setDataSource(this);
    }

    /**
     * Column 0 (the serial) is totalled only for attributes, application purposes, IPD config and
     * assets. It is never totalled for types, styles or contacts.
     */
    @Override
    public final boolean showTotalForColumn(int col) {
        if (masterType.trim().equals("TypeMaster")) {
        } else if (masterType.trim().equals("Item_Attributes") || masterType.trim().equals("App_Purpose")
                || masterType.trim().equals("CreateAsset")) {
            if (col == 0) {
                return true;
            }
        } else if (masterType.trim().equals("IPDFileConfig")) {
            if (col == 0) {
                return true;
            }        
        }
        return false;
    }

    @Override
    public final String[] getColumnNames() {
        // The names must line up with getValueAt and getcolumnClass for the same mode.
        // Item_Attributes and CreateAsset share one header set.
        switch (masterType.trim()) {
            case "TypeMaster":
                return new String[]{"Sr.", "Type", "Image Path", "Remarks", "Block", "Sort Id"};
            case "ContactNo":
                return new String[]{"Sr.", "Name", "Contact Number", "Email", "Send MAIL", "Send SMS", ""};
            case "Item_Attributes":
            case "CreateAsset":
                return new String[]{"Sr.", "Name", "Remarks", "Numeric", "Sort Id"};
            case "App_Purpose":
                return new String[]{"Sr.", "Type", "Remarks"};
            case "IPDFileConfig":
                return new String[]{"Sr.", "Name", "Type", "Sort Id", "Remarks"};
            default:
                return new String[]{"Sr.", "Styles", "Image Path", "Remarks", "Block", "Sort Id"};
        }
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int colIndex) {
        // All cells are read-only. Changes go through the form after a double-click.
        return false;
    }

    /**
     * ContactNo reports 6 of its 7 column names, leaving the trailing blank header out of view.
     * TypeMaster takes the default count.
     */
    @Override
    public final int getVisibleColumnCount() {
        switch (masterType.trim()) {
            case "ContactNo":
                return 6;
            case "Item_Attributes":
            case "CreateAsset":
                // Attribute modes show all five of their columns.
                return 5;
            case "App_Purpose":
                // Application purposes show all three of their columns.
                return 3;
            case "IPDFileConfig":
                // IPD shows five columns, matching its header array and its column classes.
                return 5;
            default:
                return 6;
        }
    }

    /**
     * Each array is indexed by col, so col must stay below the visible column count for the mode.
     */
    @Override
    public final Class getcolumnClass(int col) {
        // Column 0 reports SerialNumberCellRenderer.class in every mode except ContactNo, which
        // reports String.
        switch (masterType.trim()) {
            case "ContactNo":
                return (new Class[]{String.class, String.class, String.class, String.class, Boolean.class, Boolean.class})[col];
            case "Item_Attributes":
            case "CreateAsset":
                return (new Class[]{SerialNumberCellRenderer.class, String.class, String.class, Boolean.class, Long.class})[col];
            case "App_Purpose":
                return (new Class[]{SerialNumberCellRenderer.class, String.class, String.class})[col];
            case "IPDFileConfig":
                return (new Class[]{SerialNumberCellRenderer.class, String.class, Long.class, Long.class, String.class})[col];
            default:
                return (new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class, Boolean.class, Long.class})[col];
        }
    }

    @Override
    public final Object getValueAt(int rowIndex, int colIndex) {
        // An out-of-range row yields "" instead of throwing. rows must already be loaded, though.
        if ((rowIndex < 0) || (rowIndex >= rows.size())) {
            return "";
        }
        // Each case casts rows to the class that loadRows stored for the same mode, so masterType
        // must not change between loading and reading.
        switch (masterType.trim()) {
            case "ContactNo": {
                ChequeFieldMessage data = (ChequeFieldMessage) rows.elementAt(rowIndex);
                switch (colIndex) {
                    case 0:
                        // The serial is 1-based: row 0 shows 1.
                        return (rowIndex + 1);
                    case 1:
                        return data.getName();
                    case 2:
                        return data.getRemarks();
                    case 3:
                        return data.getEmail();
                    case 4:
                        // These Booleans match the Boolean classes that getcolumnClass declares
                        // for columns 4 and 5.
                        return data.isSendMail();
                    case 5:
                        return data.isSendSms();
                    default:
                        break;
                }
                break;
            }
            case "TypeMaster": {
                ItemCategory data = (ItemCategory) rows.elementAt(rowIndex);
                switch (colIndex) {
                    case 0:
                        return (rowIndex + 1);
                    case 1:
                        return data.getName();
                    case 2:
                        // A null image path shows as an empty cell.
                        if (data.getImagePath() != null) {
                            return data.getImagePath();
                        } else {
                            return "";
                        }
                    case 3:
                        return data.getRemarks();
                    case 4:
                        // A row shows as blocked only when its status is exactly "B"; the status
                        // must not be null.
                        return data.getStatus().equals("B");
                    case 5:
                        return data.getSortId();
                    default:
                        break;
                }
                break;
            }
            case "IPDFileConfig": {
                // IPD rows are the BarcodeItem objects copied from AppCache's list.
                BarcodeItem data = (BarcodeItem) rows.elementAt(rowIndex);
                switch (colIndex) {
                    case 0:
                        return (rowIndex + 1);
                    case 1:
                        return data.getName();
                    case 2:
                        // Type 0 shows "Text Area" and type 1 "Table"; any other type shows blank.
                        switch (data.getType()) {
                            case 0:
                                return "Text Area";
                            case 1:
                                return "Table";
                            default:
                                return "";
                        }
                    case 3:
                        // Column 3 holds the sort id and column 4 the remarks, in the order of the
                        // headers Sort Id and Remarks.
                        return data.getSortId();
                    case 4:
                        return data.getRemarks();
                    case 5:
                        return data.getDetail();

                    default:
                        break;
                }
                break;
            }
            case "Item_Attributes": {
                ChequeFieldMessage data = (ChequeFieldMessage) rows.elementAt(rowIndex);
                switch (colIndex) {
                    case 0:
                        return (rowIndex + 1);
                    case 1:
                        return data.getName();
                    case 2:
                        return data.getRemarks();
                    case 3:
                        // The Numeric column reads the sendSms flag that the relabelled checkbox
                        // sets.
                        return data.isSendSms();
                    case 4:
                        return data.getSortId();
                    default:
                        break;
                }
                break;
            }
            case "CreateAsset": {
                ChequeFieldMessage data = (ChequeFieldMessage) rows.elementAt(rowIndex);
                switch (colIndex) {
                    case 0:
                        return (rowIndex + 1);
                    case 1:
                        return data.getName();
                    case 2:
                        return data.getRemarks();
                    case 3:
                        return data.isSendSms();
                    case 4:
                        return data.getSortId();
                    default:
                        break;
                }
                break;
            }
            case "App_Purpose": {
                ChequeFieldMessage data = (ChequeFieldMessage) rows.elementAt(rowIndex);
                switch (colIndex) {
                    case 0:
                        return (rowIndex + 1);
                    case 1:
                        return data.getName();
                    case 2:
                        return data.getRemarks();
                    default:
                        break;
                }
                break;
            }
            default: {
                // Every unnamed mode reads ItemStyle rows, the same fallback that loadRows uses.
                ItemStyle data = (ItemStyle) rows.elementAt(rowIndex);
                switch (colIndex) {
                    case 0:
                        return (rowIndex + 1);
                    case 1:
                        return data.getName();
                    case 2:
                        if (data.getImagePath() != null) {
                            return data.getImagePath();
                        } else {
                            return "";
                        }
                    case 3:
                        return data.getRemarks();
                    case 4:
                        return data.getStatus().equals("B");
                    case 5:
                        return data.getSortId();
                    default:
                        break;
                }
                break;
            }
        }
        // Columns that a case does not handle fall through to an empty string.
        return "";
    }

    /**
     * Nothing is stored, because isCellEditable returns false for every cell.
     */
    @Override
    public final void setValueAt(Object value, int rowIndex, int colIndex) {
    }

    /**
     * Copies the selected row into the form for the current mode, freezes the table and turns Add
     * into Modify. Any exception along the way is printed, and the form keeps whatever was filled
     * in before it.
     */
    @Override
    public final void tableMouseClickedAction(java.awt.event.MouseEvent evt) {
        // Only a left double-click loads a row into the form for modification.
        if ((evt.getClickCount() == 2) && (evt.getButton() == java.awt.event.MouseEvent.BUTTON1)) {
            try {
                // The selected index is used directly to pick an element from rows.
                int selectedRow = table.getSelectedRow();
                if (masterType.equals("ContactNo")) {
                    ChequeFieldMessage data = (ChequeFieldMessage) rows.elementAt(selectedRow);
                    nameField.setText(data.getName());                   
                    remarksField.setText(data.getRemarks());
                    emailField.setText(data.getEmail());
                    sendMailCheckBox.setSelected(data.isSendMail());
                    sendSmsCheckBox.setSelected(data.isSendSms());
                } else if (masterType.trim()
                        .equals("TypeMaster")) {
                    ItemCategory data = (ItemCategory) rows.elementAt(selectedRow);
                    // selectedId is set before the General check, so for the refused General row
                    // it becomes 0.
                    selectedId = data.getId();
                    // The built-in General entry, with id 0, cannot be edited. Another row named
                    // General with a different id can.
                    if (data.getName().trim().equals("General") && data.getId() == 0) {
                        MessageDialogs.showError(this, "General Entry cannot be modified");
                        return;
                    }
                    // File is used only to take the file name for the tooltip, so imgs/red.png
                    // shows red.png, while imagePath keeps the full stored value.
                    if ((data.getImagePath() != null) && (data.getImagePath().trim().length() > 0)) {
                        try {
                            File imgFile = new File(data.getImagePath());
                            imageChooser.setImageSelected(true);
                            imageChooser.setToolTipText(imgFile.getName());
                            imagePath = data.getImagePath();
                        } catch (Exception er) {
                            MessageDialogs.showError(this, er.getMessage());
                        }

                    }
                    nameField.setText(data.getName());                   
                    remarksField.setText(data.getRemarks());
                    // The sort id is shown as its decimal text, for example 999.
                    sortOrderField.setText("" + data.getSortId());
                } else if (masterType.trim()
                        .equals("Item_Attributes")) {
                    ChequeFieldMessage data = (ChequeFieldMessage) rows.elementAt(selectedRow);
                    sendSmsCheckBox.setSelected(data.isSendSms());
                    nameField.setText(data.getName());
                    remarksField.setText(data.getRemarks());
                    sortOrderField.setText("" + data.getSortId());
                    // Attributes set selectedId after filling the form. The update path sends it
                    // as the row id.
                    selectedId = data.getId();
                } else if (masterType.trim()
                        .equals("CreateAsset")) {
                    ChequeFieldMessage data = (ChequeFieldMessage) rows.elementAt(selectedRow);
                    sendSmsCheckBox.setSelected(data.isSendSms());
                    nameField.setText(data.getName());
                    remarksField.setText(data.getRemarks());
                    sortOrderField.setText("" + data.getSortId());
                    selectedId = data.getId();
                } else {
                    // Styles fill the image fields first and then apply the General rule.
                    ItemStyle data = (ItemStyle) rows.elementAt(selectedRow);
                    selectedId = data.getId();
                    if ((data.getImagePath() != null) && (data.getImagePath().trim().length() > 0)) {
                        try {
                            File imgFile = new File(data.getImagePath());
                            imageChooser.setImageSelected(true);
                            imageChooser.setToolTipText(imgFile.getName());
                            imagePath = data.getImagePath();
                        } catch (Exception er) {
                            MessageDialogs.showError(this, er.getMessage());
                        }

                    }
                    // The same rule holds for styles. This check runs after the image fields
                    // were filled from the row, so it clears them again.
                    if (data.getName().trim().equals("General") && data.getId() == 0) {
                        MessageDialogs.showError(this, "General Entry cannot be modified");
                        imagePath = "";
                        imageChooser.setImageSelected(false);
                        imageChooser.setToolTipText("Set Image");
                        return;
                    }
                    nameField.setText(data.getName());                    
                    remarksField.setText(data.getRemarks());
                }
                // The table stays disabled until loadRows runs again. That keeps the selection
                // fixed while the form holds the row being modified.
                table.getTable().setEnabled(false);
                // The button's text is the only create/modify flag. handleAddOrUpdate and
                // refreshTable both branch on it.
                addButton.setText("Modify");
            } catch (Exception er) {
                er.printStackTrace();
            }
        }
    }

    @Override
    public final void setTableAttributes() {
        // Only App_Purpose sets a width, giving the serial column 45 and 45.
        if (masterType.trim().equals("App_Purpose")) {
            table.setColumnWidth(0, 45, 45);
        }
    }

    @Override
    public final void refreshTable() {
        // A refresh is refused while a modification is pending, so reloading cannot replace the
        // row being edited.
        if (addButton.getText().trim().equals("Modify")) {
            MessageDialogs.showInfo(this, "First modify the entry.");
            table.setRefreshBlocked(true);
        } else {
            loadRows();
        }
    }

    @Override
    public final void getAddBtnAction() {
    }

    @Override
    public final String getReportTitle() {
        // The title is the raw mode string, for example TypeMaster.
        return masterType;
    }

    @Override
    public final String getParentName() {
        // The concrete class name serves as the parent name.
        return ((Object) this).getClass().getName();
    }

    /**
     * Handles replies to contact-number requests. On code 811 every client edits the shared
     * contact cache; the sender also sees a dialog, gets Add back, reloads and clears the form.
     */
    public final void handleEntryResponse(ChequeFieldMessage msg) {
        if (msg.getCode() == 811) {
            statusMessage = "Entry successful";
            // The server's code decides the outcome: 811 is success, 812 is "Entry failed" and 813
            // is "Duplicate entry". On success the key picks the cache edit. "ContactNo" appends,
            // "MOD_ADM_NO" replaces by id and "DEL_ADM_NO" removes by id.
            if ((msg.getMessageKey() != null) && msg.getMessageKey().equals("ContactNo")) {
                // The reply message itself becomes the cache entry.
                controller.getContactNumbers().add(msg);
            } else if ((msg.getMessageKey() != null) && msg.getMessageKey().equals("MOD_ADM_NO")) {
                // For example, code 811 with key MOD_ADM_NO and id 7 removes the cached entry with
                // id 7 and appends the reply, so the modified contact moves to the end of the
                // list.
                for (int i = 0; i < controller.getContactNumbers().size(); i++) {
                    ChequeFieldMessage data = (ChequeFieldMessage) controller.getContactNumbers().elementAt(i);
                    if (data.getId() == msg.getId()) {
                        controller.getContactNumbers().remove(i);
                    }
                }
                controller.getContactNumbers().add(msg);
            } else if ((msg.getMessageKey() != null) && msg.getMessageKey().equals("DEL_ADM_NO")) {
                for (int i = 0; i < controller.getContactNumbers().size(); i++) {
                    ChequeFieldMessage data = (ChequeFieldMessage) controller.getContactNumbers().elementAt(i);
                    if (data.getId() == msg.getId()) {
                        controller.getContactNumbers().remove(i);
                    }
                }
                // A delete reply replaces the success text; append and modify keep Entry
                // successful.
                statusMessage = "Delete successfully";
            }
            // Every client updates the shared contact cache above. Only the client that sent the
            // request reloads the table and clears the form here.
            if (msg.isOriginalClient()) {
                MessageDialogs.showSuccess(this, statusMessage);
                setAddEnabled(true);
                loadRows();
                 emailField.setText(""); 
                 nameField.setText("");
                remarksField.setText("");
                sendMailCheckBox.setSelected(false);
                sendSmsCheckBox.setSelected(false);
            }
        } else {
            if (msg.getCode() == 812) {
                statusMessage = "Entry failed";
            } else if (msg.getCode() == 813) {
                statusMessage = "Duplicate entry";
            }
            // On failure the cache is left alone. The sender sees the failure text, gets Add back
            // and reloads rows.
            if (msg.isOriginalClient()) {
                MessageDialogs.showFailure(this, statusMessage);
                setAddEnabled(true);
                loadRows();
            }
        }
    }
   
    // Fills the table's popup menu for the current mode
    private void registerShortcuts() {
        // Every mode not named here, including CreateAsset and App_Purpose, gets the Style master
        // menu set.
        if (masterType.trim().equals("TypeMaster")){
            ToolbarRegistry.getInstance().register(119 , table.getPopupMenu() , menuListener);
        } else if (masterType.trim().equals("Item_Attributes")) {
            ToolbarRegistry.getInstance().register(577 , table.getPopupMenu() , menuListener);
         } else if (masterType.trim().equals("IPDFileConfig")) {
            ToolbarRegistry.getInstance().register(708 , table.getPopupMenu() , menuListener);
        } else{
          ToolbarRegistry.getInstance().register(120 , table.getPopupMenu() , menuListener);  
        }
    }
    
            
    /**
     * A row named General, whatever its id, cancels the whole batch. Otherwise the selected ids go
     * to the action dialog.
     */
    private void modifyRemarks() {
        if (table.getSelectedRow() < 0) {
            MessageDialogs.showError(table.getParent(), "Please select Atleast one row");
            return;
        }
        Vector ids = new Vector();
        // This local rows shadows the field. It holds only the selected rows, not the table's full
        // list.
        Vector rows = table.getSelectedRows();
        for (int k = 0; k < rows.size(); k++) {
            if (((ItemCategory) rows.get(k)).getName().equals("General")) {
                MessageDialogs.showInfo(table.getParent(), "General Cannot be Change Remarks");
                return;
            } else {
                ids.add(((ItemCategory) rows.get(k)).getId());
            }
        }
        // This local controller shadows the field and refers to the action dialog's controller.
        ActionDialogController controller = ActionDialogController.getInstance();
        if (masterType.trim().equals("TypeMaster")) {
            controller.setMode("TypeRemarks");
        } else {
            controller.setMode("StyleRemarks");
        }
        controller.setIds(ids);
    }
    
    /**
     * All selected ids go in one request; there is no General check here.
     */
    private void  removeImages() {
        if (table.getSelectedRow() < 0) {
            MessageDialogs.showError(table.getParent(), "Please select Atleast one row");
            return;
        }
        Vector ids = new Vector();
        // This local rows shadows the field and holds only the selected rows.
        Vector rows = table.getSelectedRows();
        if (masterType.trim().equals("TypeMaster")) {
            // One request carries the ids of every selected row, read from the selected row
            // objects themselves.
            MessageRequest req = new MessageRequest();
            for (int k = 0; k < rows.size(); k++) {
                ids.add(((ItemCategory) rows.elementAt(k)).getId());
            }
            req.setItems(ids);
            // Types send DELETE_TYPE_IMG and every other mode sends DELETE_STYLE_IMG, both under
            // module FIN.
            req.setMessageKey("DELETE_TYPE_IMG");
            req.setModuleName("FIN");
            controller.submitRequest(req);
        } else {
            MessageRequest req = new MessageRequest();
            for (int k = 0; k < rows.size(); k++) {
                ids.add(((ItemStyle) rows.elementAt(k)).getId());
            }
            req.setItems(ids);
            req.setMessageKey("DELETE_STYLE_IMG");
            req.setModuleName("FIN");
            controller.submitRequest(req);
        }
    }
    
    /**
     * Types and styles go as one batch request, and a General row with id 0 cancels the whole
     * batch. Attribute modes delete only the first selected row, after a confirmation.
     */
    private void deleteSelected() {
        if (table.getSelectedRow() < 0) {
            MessageDialogs.showError(table.getParent() , "Please select Atleast one row");
            return;
        }
        // Type and style deletes send delete messages that hold both id and name, not the bare ids
        // that block and unblock send.
        Vector kws = new Vector();
        // This local rows shadows the field and holds only the selected rows.
        Vector rows = table.getSelectedRows();
        if (masterType.trim().equals("TypeMaster")) {

            MessageRequest req = new MessageRequest();
            for (int k = 0; k < rows.size(); k++) {
                ItemCategory data = (ItemCategory) rows.elementAt(k);
                // Every row is checked before anything is sent, so a General row with id 0
                // anywhere in the selection stops the whole request.
                if (data.getName().trim().equals("General") && data.getId() == 0) {
                    MessageDialogs.showError(this , "General Entry Cannot be deleted");
                    return;
                }

                TypeDeleteMessage keyword = new TypeDeleteMessage();
                keyword.setId(data.getId());
                keyword.setName(data.getName());
                kws.add(keyword);
            }
            req.setItems(kws);
            req.setMessageKey("DELETE_TYPE");
            req.setModuleName("FIN");
            controller.submitRequest(req);
        }  else if (masterType.trim().equals("Item_Attributes")) {
            ChequeFieldMessage msg = (ChequeFieldMessage) table.getSelectedRows().elementAt(0);
            int option = MessageDialogs.confirmInformation(table.getParent() , "Are you Sure want to delete ?" , "Confirm");
            // 0 is JOptionPane.YES_OPTION.
            if (option == 0) {
                ChequeFieldMessage chequeMessage = new ChequeFieldMessage();
                chequeMessage.setId(msg.getId());
                chequeMessage.setMessageKey("DELETE_ITEM_ATTRIB");
                controller.submitRequest(chequeMessage);
            }
        } else if (masterType.trim().equals("CreateAsset")) {
            ChequeFieldMessage msg = (ChequeFieldMessage) table.getSelectedRows().elementAt(0);
            int option = MessageDialogs.confirmInformation(table.getParent() , "Are you Sure want to delete ?" , "Confirm");
            if (option == 0) {
                ChequeFieldMessage chequeMessage = new ChequeFieldMessage();
                chequeMessage.setId(msg.getId());
                chequeMessage.setMessageKey("DELETE_ASSET_ATTRIB");
                controller.submitRequest(chequeMessage);
            }
        } else if (masterType.trim().equals("IPDFileConfig")) {
           // IPD repeats the selection check on the inner table and shows an info dialog over the
           // main frame.
           if (table.getTable().getSelectedRow() < 0) {
            MessageDialogs.showInfo(controller.getFrame(), "Please select at least One row");
            return;
        }
        int selRow = table.getTable().getSelectedRow();
        BarcodeItem msg = (BarcodeItem) table.getSelectedRows().elementAt(0);
           // Components with id 0 or less are built in. They are refused here, and getCellColor
           // highlights those with id 0.
           if (msg.getComponentId() <= 0) {
                MessageDialogs.showError(null, "Cannot modified this component!");
                return;
            }
            IpdConfigMessage chequeMessage = new IpdConfigMessage();
            chequeMessage.setId(msg.getId());
            // The server receives the selected view row index along with the id.
            chequeMessage.setRows(selRow);
            chequeMessage.setMsg_key("DELETE_IPD_DATA");
            chequeMessage.setModuleName("HOTEL");
            controller.submitRequest(chequeMessage);
        }else{
           // Style deletes follow the type rules, using StyleDeleteMessage and the key
           // DELETE_STYLE.
           MessageRequest req = new MessageRequest();
            for (int k = 0; k < rows.size(); k++) {
                ItemStyle data = (ItemStyle) rows.elementAt(k);
                if (data.getName().trim().equals("General") && data.getId() == 0) {
                    MessageDialogs.showError(this, "General Entry Cannot be deleted");
                    return;
                }

                StyleDeleteMessage keyword = new StyleDeleteMessage();
                keyword.setId(data.getId());
                keyword.setName(data.getName());
                kws.add(keyword);
            }
            req.setItems(kws);
            req.setMessageKey("DELETE_STYLE");
            req.setModuleName("FIN");
            controller.submitRequest(req);  
        }
    }
    
     /**
      * A row named General, whatever its id, cancels the whole batch.
      */
     private void unblockSelected() {
        if (table.getSelectedRow() < 0) {
            MessageDialogs.showError(table.getParent() , "Please select Atleast one row");
            return;
        }
        Vector ids = new Vector();
        // This local rows shadows the field and holds only the selected rows.
        Vector rows = table.getSelectedRows();
        for (int k = 0; k < rows.size(); k++) {
            if (rowName(rows.get(k)).equals("General")) {
                MessageDialogs.showInfo(table.getParent() , "General Cannot be Blocked");
                return;
            } else {
                ids.add(rowId(rows.get(k)));
            }
        }
        // Every mode other than TypeMaster sends STYLE_UNBLOCK.
        MessageRequest req = new MessageRequest();
        req.setModuleName("FIN");
        req.setItems(ids);
        if (masterType.trim().equals("TypeMaster")) {
            req.setMessageKey("TYPE_UNBLOCK");
        } else {
            req.setMessageKey("STYLE_UNBLOCK");
        }
        controller.submitRequest(req);
    }

    // Callbacks used by the listener classes attached in initComponents
    void formWindowClosing(WindowEvent evt) {
        // Unlike Cancel and Ctrl+W, this path closes without asking.
        resetForm();
        dispose();
    }

    /**
     * Passes the event on unchanged, so its source must be addButton for anything to happen.
     */
    void addButtonActionPerformed(ActionEvent evt) {
        handleAddOrUpdate(evt);
    }

    /**
     * Routes to the same Yes prompt that Ctrl+W uses.
     */
    void cancelButtonActionPerformed(ActionEvent evt) {
        confirmClose();
    }

    void imageChooserActionPerformed(ActionEvent evt) {
        String path = imageChooser.chooseImage();
        // The tooltip takes the returned path even when it is empty. When nothing is chosen the
        // earlier imagePath is kept; only the selected look is cleared.
        imageChooser.setToolTipText(path);
        if (path != null && !path.isEmpty()) {
            imageChooser.setImageSelected(true);
            imagePath = path;
            return;
        }
        imageChooser.setImageSelected(false);
    }

     /**
      * The branches match some items by their text and others by action command. A JMenuItem with
      * no command set returns its text as the command, so both forms compare against the same
      * label.
      */
     private final ActionListener menuListener = (ActionEvent evt) -> {// Listener for the table's popup menu items
        // Only JMenuItem sources are handled; events from other sources do nothing.
        if (evt.getSource() instanceof JMenuItem) {
            JMenuItem item = (JMenuItem) evt.getSource();
            // Show Image reads the field rows at the selected index. A row whose image path is
            // null shows nothing and gives no message.
            if (item.getText().trim().equalsIgnoreCase("Show Image")) {
                if (masterType.trim().equals("TypeMaster")) {
                    if (table.getSelectedRow() < 0) {
                        MessageDialogs.showError(((Component) table.getParent()), "Please Select a row First");
                    } else {
                        // Type rows are read as ItemCategory; rows in every other mode are read as
                        // ItemStyle.
                        ItemCategory category = (ItemCategory) rows.elementAt(table.getSelectedRow());
                        if ((category != null) && (category.getImagePath() != null)) {
                            ImageDisplayDialog.showImage(category.getImagePath());
                        }

                    }
                } else {
                    if (table.getSelectedRow() < 0) {
                        MessageDialogs.showError(((Component) table.getParent()), "Please Select a row First");
                    } else {
                        ItemStyle category = (ItemStyle) rows.elementAt(table.getSelectedRow());
                        if ((category != null) && (category.getImagePath() != null)) {
                            ImageDisplayDialog.showImage(category.getImagePath());
                        }

                    }
                }
            } else if (evt.getActionCommand().equalsIgnoreCase("Block")) {
                if (table.getSelectedRow() < 0) {
                    MessageDialogs.showError(table.getParent(), "Please select Atleast one row");
                    return;
                }
                Vector ids = new Vector();
                // This local rows shadows the field and holds only the selected rows.
                Vector rows = table.getSelectedRows();
                for (int k = 0; k < rows.size(); k++) {
                    // A row named General, whatever its id, cancels the whole block request.
                    if (rowName(rows.get(k)).equals("General")) {
                        MessageDialogs.showInfo(table.getParent(), "General Cannot be Blocked");
                        return;
                    } else {
                        ids.add(rowId(rows.get(k)));
                    }
                }
                // Block sends the boxed ids from rowId under module FIN.
                MessageRequest req = new MessageRequest();
                req.setModuleName("FIN");
                req.setItems(ids);
                if (masterType.trim().equals("TypeMaster")) {
                    req.setMessageKey("TYPE_BLOCK");
                } else {
                    req.setMessageKey("STYLE_BLOCK");
                }
                controller.submitRequest(req);
            } else if (evt.getActionCommand().equalsIgnoreCase("UnBlock")) {
                unblockSelected();
            }

            else if (evt.getActionCommand().equalsIgnoreCase("Delete")) {
                deleteSelected();
            } else if (evt.getActionCommand().equalsIgnoreCase("Remove Image")) {
                removeImages();
            } else {
                if (item.getText().trim().equalsIgnoreCase("Modify")){
                    if (table.getSelectedRow() < 0) {
                        MessageDialogs.showError(table.getParent(), "Please Select atleast one row");
                       
                    } else {
                        Vector rwList = new Vector();
                        rwList.add(this.table.getSelectedRows().elementAt(0));
                       
                    }
                } else if (item.getText().trim().equalsIgnoreCase("Delete")) {
                    deleteSelected();
                } else if (item.getText().trim().equalsIgnoreCase("Modify Remarks")) {
                    modifyRemarks();
                } else if (item.getText().trim().equalsIgnoreCase("Change Type")){
                    if (table.getTable().getSelectedRow() < 0) {
                        MessageDialogs.showInfo(this.controller.getFrame(), "Please select at least One row");
                        return;
                    }
                    // Here the row comes from the table panel's own rows at the selected view
                    // index.
                    int selRow = this.table.getTable().getSelectedRow();
                    BarcodeItem msg = (BarcodeItem) this.table.getRows().elementAt(selRow);
                    if (msg.getComponentId() <= 0) {
                        MessageDialogs.showError(null, "Cannot modified this component!");
                        return;
                    }
                    // The selected IPD component goes to the action dialog in Change_Type mode,
                    // once built-in components with id 0 or less have been refused above.
                    ActionDialogController action = ActionDialogController.getInstance();
                    action.setComponent(msg);
                    action.setMode("Change_Type");
                }  else if (item.getText().trim().equalsIgnoreCase("Set Table Attributes")){
                     BarcodeItem msg = (BarcodeItem) this.table.getSelectedRows().elementAt(0);
                        if (msg.getComponentId() > 0) {
                            // Only components with an id above 0 get here. The entries message
                            // carries the component's name and id under module HOTEL, with the
                            // title Table Attribute.
                            EntriesMessage msgc = new EntriesMessage();
                            msgc.setName(msg.getName());
                            msgc.setTitle("Table Attribute");
                            msgc.setModuleName("HOTEL");
                            msgc.setId(msg.getId());
                            Vector<ChequeFieldMessage> data = AppCache.getInstance().getTableAttributes();
                            // Only table attributes whose code equals this component's id are
                            // passed to the screen.
                            msgc.setEntries(new Vector(data.stream().filter((entry) -> {
                                if (entry.getCode() == msg.getId()) {
                                    return true;
                                }
                                return false;
                            }).collect(Collectors.toList())));
                            // Only type 1 ("Table" in the Type column) can have table attributes.
                            if (msg.getType() != 1) {
                                MessageDialogs.showError(null, "Type ID does not belong to Table");
                                return;
                            }
                            ClientDataCache.getInstance().openScreen(msgc, 5006);
                        } else {
                            MessageDialogs.showError(null, "Cannot modified this component!");
                        }
                }
                   
             
                
            }
        }
    };
    
    /**
     * Picks the background of one cell. Only IPDFileConfig varies it; every other mode returns
     * white.
     */
    public final Color getCellColor(int rowIndex, int colIndex) {
        if (masterType.trim().equals("IPDFileConfig")) {
            // The view column is converted to the model index so the Name highlight follows that
            // column when the user reorders columns.
            colIndex = table.getTable().convertColumnIndexToModel(colIndex);
            // The view row is used directly as an index into the table panel's rows.
            BarcodeItem data = (BarcodeItem) table.getRows().elementAt(rowIndex);
            // The Name cell is highlighted for built-in components (id 0); every other cell stays
            // white.
            if (colIndex == 1 && data.getComponentId() == 0) {
                ColorPalette.getInstance();
                ColorPalette.getInstance();
                return ColorPalette.getHighlightColor();
            }  else {
                return Color.WHITE;
            }
        } else {
            return Color.WHITE;
        }

    }
     @Override
    public final Vector getToolTipForColor() {
      return null;
    }
}
