/*
 * Builds a fixed-size Swing dialog for entering vehicle details: stock, registration, engine and
 * chassis numbers, build month and year, owner, model, country and state. The constructor creates
 * and lays out the components in initComponents, then fills the year list and the country choices,
 * then packs the window. Button and window events go to small listener classes that each hold this
 * dialog. CancelListener and WindowCloseListener2 confirm before disposing the dialog, and
 * CustomerDetailsListener reads vehicleData. vehicleData is package-visible so that listener can
 * read it, and setVehicleData replaces it with a clone of a given message.
 */
package com.as.workshop;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.interfaces.UiFiles.PlaceholderField;
import com.as.common.messages.VehicleMessage;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

/**
 * All widgets are private fields created in initComponents, so code outside the class reaches the
 * dialog only through vehicleData, setVehicleData and the inherited JDialog methods.
 */
public class VehicleDetailsDialog extends JDialog {

    /**
     * Application context handed to the constructor and kept for the dialog's lifetime.
     */
    private ApplicationContext app = null;
    /**
     * Vehicle message shown by the dialog; it is null until setVehicleData is called, and
     * CustomerDetailsListener in the same package reads it directly.
     */
    VehicleMessage vehicleData = null;

    /**
     * Creates new form VehicleDetailsDialog
     */
    public VehicleDetailsDialog(ApplicationContext app) {
        // The owner is the main frame held by ClientDataCache, and getParent() then returns it;
        // the two confirming listeners use that parent for their prompt.
        super(ClientDataCache.getInstance().getMainFrame());
        this.app = app;
        // initComponents must run first because it creates yearComboBox and countryField, which
        // populateYearsAndCountry fills; in the other order those fields would still be null and
        // throw NullPointerException.
        initComponents();
        populateYearsAndCountry();
        setResizable(false);
        // initComponents already packed once while the year list was empty, so packing again lets
        // the year combo box's preferred size reflect its items.
        pack();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created before any of them is configured, because the GroupLayout
        // groups below refer to all of them together.
        contentPanel = new JPanel();
        stockNoLabel = new JLabel();
        regNoLabel = new JLabel();
        yearLabel = new JLabel();
        engineNoLabel = new JLabel();
        chassisNoLabel = new JLabel();
        stockNoField = new JTextField();
        regNoField = new JTextField();
        engineNoField = new JTextField();
        chassisNoField = new JTextField();
        ownerLabel = new JLabel();
        modelLabel = new JLabel();
        countryLabel = new JLabel();
        stateLabel = new JLabel();
        // ownerField and modelField are PlaceholderField instances, and stateField and
        // countryField are LookupField instances from the client UI library; the other inputs are
        // plain Swing components.
        ownerField = new PlaceholderField();
        submitButton = new JButton();
        cancelButton = new JButton();
        stateField = new LookupField();
        monthLabel = new JLabel();
        modelField = new PlaceholderField();
        countryField = new LookupField();
        // The diamond gives typed models, but the fields are raw JComboBox, so selections come
        // back as Object: Strings for the month and Integers for the year.
        monthComboBox = new JComboBox<>();
        yearComboBox = new JComboBox<>();
        customerDetailsButton = new JButton();

        // Closing the window does nothing by itself; the WindowCloseListener2 added next decides
        // whether to dispose after asking the user.
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowCloseListener2(this));

        // The border title and the labels take their text from NbBundle keys looked up against
        // this class, so changing the displayed text means editing the bundle. The title is drawn
        // in bold 14-point Tahoma in dark blue (RGB 0,0,153).
        contentPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(VehicleDetailsDialog.class, "VehicleDetailsDailog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        stockNoLabel.setText(org.openide.util.NbBundle.getMessage(VehicleDetailsDialog.class, "VehicleDetailsDailog.jLabel1.text")); // NOI18N

        regNoLabel.setText(org.openide.util.NbBundle.getMessage(VehicleDetailsDialog.class, "VehicleDetailsDailog.jLabel2.text")); // NOI18N

        yearLabel.setText(org.openide.util.NbBundle.getMessage(VehicleDetailsDialog.class, "VehicleDetailsDailog.jLabel3.text")); // NOI18N

        engineNoLabel.setText(org.openide.util.NbBundle.getMessage(VehicleDetailsDialog.class, "VehicleDetailsDailog.jLabel4.text")); // NOI18N

        chassisNoLabel.setText(org.openide.util.NbBundle.getMessage(VehicleDetailsDialog.class, "VehicleDetailsDailog.jLabel5.text")); // NOI18N

        // The four text fields also start with text from bundle keys, so their initial content
        // depends on the resource values.
        stockNoField.setText(org.openide.util.NbBundle.getMessage(VehicleDetailsDialog.class, "VehicleDetailsDailog.txtStockNo.text")); // NOI18N

        regNoField.setText(org.openide.util.NbBundle.getMessage(VehicleDetailsDialog.class, "VehicleDetailsDailog.txtRegNo.text")); // NOI18N

        engineNoField.setText(org.openide.util.NbBundle.getMessage(VehicleDetailsDialog.class, "VehicleDetailsDailog.txtEngineNO.text")); // NOI18N

        chassisNoField.setText(org.openide.util.NbBundle.getMessage(VehicleDetailsDialog.class, "VehicleDetailsDailog.txtChasisNo.text")); // NOI18N

        ownerLabel.setText(org.openide.util.NbBundle.getMessage(VehicleDetailsDialog.class, "VehicleDetailsDailog.jLabel6.text")); // NOI18N

        modelLabel.setText(org.openide.util.NbBundle.getMessage(VehicleDetailsDialog.class, "VehicleDetailsDailog.jLabel7.text")); // NOI18N

        countryLabel.setText(org.openide.util.NbBundle.getMessage(VehicleDetailsDialog.class, "VehicleDetailsDailog.jLabel8.text")); // NOI18N

        stateLabel.setText(org.openide.util.NbBundle.getMessage(VehicleDetailsDialog.class, "VehicleDetailsDailog.jLabel9.text")); // NOI18N

        submitButton.setText(org.openide.util.NbBundle.getMessage(VehicleDetailsDialog.class, "VehicleDetailsDailog.btnSubmit.text")); // NOI18N
        // Each button gets its own listener, built with this dialog as its form, through which the
        // listener reaches the dialog.
        submitButton.addActionListener(new SubmitListener(this));

        cancelButton.setText(org.openide.util.NbBundle.getMessage(VehicleDetailsDialog.class, "VehicleDetailsDailog.btnCancel.text")); // NOI18N
        cancelButton.addActionListener(new CancelListener(this));

        monthLabel.setText(org.openide.util.NbBundle.getMessage(VehicleDetailsDialog.class, "VehicleDetailsDailog.jLabel10.text")); // NOI18N

        // Month names are fixed English strings, not bundle keys; index 0 is January and index 11
        // is December.
        monthComboBox.setModel(new javax.swing.DefaultComboBoxModel<>(
                new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"}));

        customerDetailsButton.setText(org.openide.util.NbBundle.getMessage(VehicleDetailsDialog.class, "VehicleDetailsDailog.btnCustomerDetails.text")); // NOI18N
        customerDetailsButton.addActionListener(new CustomerDetailsListener(this));

        // contentPanel holds every widget under its own GroupLayout, and the dialog's content pane
        // holds only contentPanel.
        GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        // Horizontally the panel has four columns in sequence: left labels, left inputs, right
        // labels and right inputs, separated by fixed gaps of 21, 18 and 19 pixels. Most inputs
        // prefer a width of 160 and may stretch. The right-input group is created non-resizable,
        // so it keeps its preferred width and the stretchable inputs fill it, while stateField
        // stays at its own preferred size. Submit and Cancel form a separate row aligned to the
        // trailing edge.
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(chassisNoLabel)
                                                        .addComponent(engineNoLabel)
                                                        .addComponent(stockNoLabel)
                                                        .addComponent(yearLabel)
                                                        .addComponent(regNoLabel))
                                                .addGap(21, 21, 21)
                                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                        .addComponent(chassisNoField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                                                        .addComponent(stockNoField, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                                                        .addComponent(yearComboBox, 0, 160, Short.MAX_VALUE)
                                                        .addComponent(regNoField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                                                        .addComponent(engineNoField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                                                        .addComponent(customerDetailsButton, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE))
                                                .addGap(18, 18, 18)
                                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(stateLabel)
                                                        .addComponent(countryLabel)
                                                        .addComponent(monthLabel)
                                                        .addComponent(ownerLabel)
                                                        .addComponent(modelLabel))
                                                .addGap(19, 19, 19)
                                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(monthComboBox, 0, -1, Short.MAX_VALUE)
                                                        .addComponent(stateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                        .addComponent(modelField, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                                                        .addComponent(countryField, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                                                        .addComponent(ownerField, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)))
                                        .addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                                                .addComponent(submitButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(cancelButton)))
                                .addContainerGap())
        );
        // Vertically there are five centre-aligned rows, so each label sits level with its field:
        // stock/owner, registration/model, year/month, engine/country and chassis/state.
        // ownerField and modelField are fixed at 20 pixels high. The Customer Details button
        // follows after an unrelated gap. Then comes a gap of at least 11 pixels that absorbs any
        // extra height, above the Cancel and Submit row.
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(contentPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(stockNoLabel)
                                        .addComponent(stockNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(ownerLabel)
                                        .addComponent(ownerField, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(regNoLabel)
                                        .addComponent(regNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(modelLabel)
                                        .addComponent(modelField, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(yearLabel)
                                        .addComponent(monthLabel)
                                        .addComponent(monthComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(yearComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(engineNoLabel)
                                        .addComponent(engineNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(countryLabel)
                                        .addComponent(countryField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(chassisNoLabel)
                                        .addComponent(chassisNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(stateLabel)
                                        .addComponent(stateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(customerDetailsButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 11, Short.MAX_VALUE)
                                .addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(cancelButton)
                                        .addComponent(submitButton))
                                .addContainerGap())
        );

        // The content pane sizes contentPanel at exactly its preferred size in both directions, so
        // pack() takes the dialog size from the panel's layout.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
        );

        // This pack runs before the year list is filled, which is why the constructor packs a
        // second time.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private PlaceholderField ownerField;
    private JButton cancelButton;
    private JButton customerDetailsButton;
    private JButton submitButton;
    /**
     * Holds the twelve month-name strings set in initComponents.
     */
    private JComboBox monthComboBox;
    /**
     * Country choices are loaded from ClientDataCache by setItems in populateYearsAndCountry.
     */
    private LookupField countryField;
    /**
     * Its items are the Integer years added by populateYearsAndCountry, so getSelectedItem returns
     * an Integer, not a String.
     */
    private JComboBox yearComboBox;
    private PlaceholderField modelField;
    private JLabel stockNoLabel;
    private JLabel monthLabel;
    private JLabel regNoLabel;
    private JLabel yearLabel;
    private JLabel engineNoLabel;
    private JLabel chassisNoLabel;
    private JLabel ownerLabel;
    private JLabel modelLabel;
    private JLabel countryLabel;
    private JLabel stateLabel;
    private JPanel contentPanel;
    /**
     * Laid out at its preferred width, unlike the right-column inputs that stretch.
     */
    private LookupField stateField;
    /**
     * Plain text fields whose initial text comes from the bundle keys set in initComponents.
     */
    private JTextField chassisNoField;
    private JTextField engineNoField;
    private JTextField regNoField;
    private JTextField stockNoField;
    // End of variables declaration//GEN-END:variables

    private void populateYearsAndCountry() {
        // Adds each year from 1950 through 2011, 62 Integer items in all, because the bound is i <
        // 2012. The first item added to the empty model, 1950, becomes the initial selection.
        for (int i = 1950; i < 2012; i++) {
            yearComboBox.addItem(i);
        }
        // Looks up the id for the name "India" with getTertiaryStateIdByName, then loads the names
        // that getPrimaryStateNamesForId returns for that id into the country field; both calls go
        // through the ClientDataCache singleton.
        countryField.setItems(ClientDataCache.getInstance().getPrimaryStateNamesForId(ClientDataCache.getInstance().getTertiaryStateIdByName("India")));
    }

    /**
     * Package-private setter that ends with vehicleData holding the object returned by
     * data.clone(), cast to VehicleMessage; a null data throws NullPointerException.
     */
    final void setVehicleData(VehicleMessage data) {
        if(vehicleData == null){
            vehicleData = new VehicleMessage();
        }
        vehicleData = (VehicleMessage) data.clone();
    }
}
