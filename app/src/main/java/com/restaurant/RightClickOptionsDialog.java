/*
 * Builds and shows a non-modal popup of six action buttons for one restaurant table, identified by
 * its title string. Each button gets its own listener object that holds this dialog. Those
 * listeners, like transferTable and generateBill here, read the package-visible app, selectedTable
 * and tableStatus fields at click time. The expected order is getInstance, which constructs and
 * shows the dialog, then setSelectedTable and setTableStatus. Each booking lookup in this class
 * goes through app.getBookingByName on extractTableName of the title, and each request sent here
 * carries the "REST" module name.
 */
package com.restaurant;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.common.InvoiceRecord;
import com.as.common.messages.InvoiceRequest;
import com.as.common.messages.TableActionRequest;
import com.as.common.messages.LedgerUpdate;
import com.as.common.messages.TableStatus;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.Date;

/**
 * Popup of actions for one selected table; it is a singleton that disposes itself and clears the
 * static as soon as it loses focus.
 */
public class RightClickOptionsDialog extends javax.swing.JDialog {

    /**
     * Package-visible so the button listeners in this package can reach the message handler
     * through the dialog, for bookings, the parent frame and sending requests.
     */
    RestaurantMessageHandler app;
    /**
     * Holds the one dialog handed out by getInstance; while it is non-null, no new dialog is
     * built.
     */
    static RightClickOptionsDialog instance;

    /**
     * Creates new form RightClickOptionsDialog
     */
    private RightClickOptionsDialog(RestaurantMessageHandler app) {
        // Owned by the parent frame so it stays above it.
        super(app.getParentFrame());
        this.app = app;

        // All components are created before any is configured or laid out, because the group
        // layouts below refer to each of them.
        optionsPanel = new javax.swing.JPanel();
        kotButton = new javax.swing.JButton();
        kotReportButton = new javax.swing.JButton();
        statusButton = new javax.swing.JButton();
        statusAddButton = new javax.swing.JButton();
        transferButton = new javax.swing.JButton();
        generateBillButton = new javax.swing.JButton();

        // Closing the window disposes it instead of only hiding it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Placeholder title from the class's resource bundle; setSelectedTable replaces this
        // border with a header border showing the table title.
        optionsPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, org.openide.util.NbBundle.getMessage(RightClickOptionsDialog.class, "HotelRightClickOptionDialog.jPanel1.border.title"), javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

        kotButton.setBackground(new java.awt.Color(153, 153, 153));
        kotButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        kotButton.setText(org.openide.util.NbBundle.getMessage(RightClickOptionsDialog.class, "HotelRightClickOptionDialog.btnKOT.text")); // NOI18N
        kotButton.setToolTipText(org.openide.util.NbBundle.getMessage(RightClickOptionsDialog.class, "HotelRightClickOptionDialog.btnKOT.toolTipText")); // NOI18N
        // Each listener is given this dialog rather than the table values, so it reads
        // selectedTable and tableStatus when clicked, after the caller has set them.
        kotButton.addActionListener(new KotButtonListener(this));

        kotReportButton.setBackground(new java.awt.Color(153, 153, 153));
        kotReportButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        kotReportButton.setText(org.openide.util.NbBundle.getMessage(RightClickOptionsDialog.class, "HotelRightClickOptionDialog.btnKOTReport.text")); // NOI18N
        kotReportButton.setToolTipText(org.openide.util.NbBundle.getMessage(RightClickOptionsDialog.class, "HotelRightClickOptionDialog.btnKOTReport.toolTipText")); // NOI18N
        // This listener sends a service-data request covering today up to now, and only when a
        // booking is found for the table name.
        kotReportButton.addActionListener(new KotReportButtonListener(this));

        statusButton.setBackground(new java.awt.Color(153, 153, 153));
        statusButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        statusButton.setText(org.openide.util.NbBundle.getMessage(RightClickOptionsDialog.class, "HotelRightClickOptionDialog.btnStatus.text")); // NOI18N
        statusButton.setToolTipText(org.openide.util.NbBundle.getMessage(RightClickOptionsDialog.class, "HotelRightClickOptionDialog.btnStatus.toolTipText")); // NOI18N
        // This listener opens the status dialog with the booking id of this table.
        statusButton.addActionListener(new StatusButtonListener(this));

        statusAddButton.setBackground(new java.awt.Color(153, 153, 153));
        statusAddButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        statusAddButton.setText(org.openide.util.NbBundle.getMessage(RightClickOptionsDialog.class, "HotelRightClickOptionDialog.btnStatusAdd.text")); // NOI18N
        statusAddButton.setToolTipText(org.openide.util.NbBundle.getMessage(RightClickOptionsDialog.class, "HotelRightClickOptionDialog.btnStatusAdd.toolTipText")); // NOI18N
        // This small button beside the status button does not depend on the selected table.
        statusAddButton.addActionListener(new StatusAddButtonListener(this));

        transferButton.setBackground(new java.awt.Color(153, 153, 153));
        transferButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        transferButton.setText(org.openide.util.NbBundle.getMessage(RightClickOptionsDialog.class, "HotelRightClickOptionDialog.btnTransferTable.text")); // NOI18N
        transferButton.setToolTipText(org.openide.util.NbBundle.getMessage(RightClickOptionsDialog.class, "HotelRightClickOptionDialog.btnTransferTable.toolTipText")); // NOI18N
        transferButton.addActionListener(new PrimaryActionListener(this));

        generateBillButton.setBackground(new java.awt.Color(153, 153, 153));
        generateBillButton.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        generateBillButton.setText(org.openide.util.NbBundle.getMessage(RightClickOptionsDialog.class, "HotelRightClickOptionDialog.btnGenerateBill.text")); // NOI18N
        generateBillButton.setToolTipText(org.openide.util.NbBundle.getMessage(RightClickOptionsDialog.class, "HotelRightClickOptionDialog.btnGenerateBill.toolTipText")); // NOI18N
        generateBillButton.addActionListener(new SecondaryActionListener(this));

        javax.swing.GroupLayout optionsPanelLayout = new javax.swing.GroupLayout(optionsPanel);
        optionsPanel.setLayout(optionsPanelLayout);
        // Horizontally, all full-width buttons share one column stretched to its widest member;
        // the status row holds a 190-wide status button and a 30-wide add button, with a gap that
        // absorbs the remaining width.
        optionsPanelLayout.setHorizontalGroup(
            optionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(optionsPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(optionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(kotReportButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(transferButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(generateBillButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(optionsPanelLayout.createSequentialGroup()
                        .addComponent(statusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 190, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(statusAddButton, javax.swing.GroupLayout.PREFERRED_SIZE, 30, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(kotButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        // Vertically, each button row is 40 high, with unrelated-size gaps between rows and a
        // fixed 34 gap at the bottom; the status and add buttons share one row, aligned on their
        // bottom edges.
        optionsPanelLayout.setVerticalGroup(
            optionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(optionsPanelLayout.createSequentialGroup()
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(kotButton, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(kotReportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(optionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(statusButton, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusAddButton, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(transferButton, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(generateBillButton, javax.swing.GroupLayout.PREFERRED_SIZE, 40, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(34, 34, 34))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(optionsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        // The options panel gets a fixed preferred height of 294 inside the content pane, while
        // its width follows its own preferred size.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(optionsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 294, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // Packing must come before centring, since centerInScreen works from the packed size that
        // getSize returns.
        pack();
        // The icon is set after pack(), so it does not affect the packed size.
        statusAddButton.setIcon(com.as.interfaces.UiFiles.IconFactory.loadScaledIcon("/com/as/cellRenderer/icons/Add.png", 23, 18));

        setTitle("Select Action: www.ledgerhub.example");
        setLocation(ClientUtils.centerInScreen(this.getSize()));
        // Resizing is turned off so the button sizes stay as packed.
        setResizable(false);
        // The owner-only JDialog constructor makes a non-modal dialog, so this call returns at
        // once and getInstance hands the shown dialog back for its table and status to be set.
        setVisible(true);
        // Added after setVisible, so losing focus right after display still closes the dialog.
        addWindowFocusListener(new DisposeOnFocusLossListener(this));
    }

    /**
     * Building the instance also shows it; callers then set the table and status on the shown
     * dialog.
     */
    public static RightClickOptionsDialog getInstance() {
        // A later call while the dialog is still held returns it unchanged, keeping the table and
        // status from the previous caller until they are set again.
        if (instance == null) {
            instance = new RightClickOptionsDialog(RestaurantMessageHandler.getInstance());
        }
        return instance;
    }

    /**
     * Drops any "{...}" suffix from a table title, e.g. "T4 {2}" gives "T4"; a title without a
     * brace is returned as is.
     */
    static String extractTableName(String title) {
        // Only the text before the first brace is kept and trimmed, so "A {1}{2}" gives "A";
        // without a brace the title is returned untrimmed, so "T4 " keeps its trailing space. A
        // null title throws NullPointerException.
        if (title.contains("{")) {
            return title.substring(0, title.indexOf("{")).trim();
        } else {
            return title;
        }
    }
    
    /**
     * Both are set by the caller after getInstance(); selectedTable must be non-null before any
     * button is used, since extractTableName dereferences it.
     */
    String selectedTable;
    /**
     * Compared only for equality with TableStatus.OCCUPIED; it stays 0 until setTableStatus is
     * called.
     */
    int tableStatus;
    private javax.swing.JButton generateBillButton;
    private javax.swing.JButton kotButton;
    private javax.swing.JButton kotReportButton;
    private javax.swing.JButton statusButton;
    private javax.swing.JButton statusAddButton;
    private javax.swing.JButton transferButton;
    private javax.swing.JPanel optionsPanel;

    /**
     * The panel border shows the full title, including any brace suffix.
     */
    public final void setSelectedTable(String selectedTable) {
        this.selectedTable = selectedTable;
        // Replaces the bundle-titled border set in the constructor.
        optionsPanel.setBorder(RestaurantMessageHandler.createHeaderBorder(selectedTable));
    }

    public final void setTableStatus(int status) {
        // Any int is accepted; only an exact OCCUPIED value lets the transfer and bill actions
        // proceed.
        this.tableStatus = status;
    }

    /**
     * A transfer is only sent for an occupied table with a booking; otherwise the user gets an
     * error worded with the captioned table term.
     */
    void transferTable(ActionEvent event) {
        // Both conditions must hold: a booked table whose status is not OCCUPIED, or an OCCUPIED
        // title with no booking, falls through to the error below.
        if (this.tableStatus == TableStatus.OCCUPIED && this.app.getBookingByName(extractTableName(this.selectedTable)) != null) {
            TableActionRequest request;
            (request = new TableActionRequest()).setFromTableId(this.app.getBookingByName(extractTableName(this.selectedTable)).getId());
            request.setModuleName("REST");
            request.setRequestKey("REST_TRANSFER_HOTEL");
            this.app.sendRequest(request);
            return;
        }
        // Reached for any table that failed the check above; the message is shown over the parent
        // frame.
        Frame frame = this.app.getParentFrame();
        StringBuilder builder = new StringBuilder("Please select Occupied ");
        // Captions are initialised before the lookup so the caption can be read.
        Translator.getInstance();
        MessageDialogs.showError(frame, builder.append(Translator.getInstance().translate("Table")).toString());
    }

    void generateBill(ActionEvent event) {
        // The null check inside can never pass because this condition already requires a booking.
        if (this.tableStatus == TableStatus.OCCUPIED && this.app.getBookingByName(extractTableName(this.selectedTable)) != null) {
            // The booking is fetched again here for use in either billing branch.
            LedgerUpdate booking;
            if ((booking = this.app.getBookingByName(extractTableName(this.selectedTable))) == null) {
                MessageDialogs.showError(null, "Billing Account Not Valid.");
                return;
            }
            // The company profile decides the flow: invoice billing asks for invoice details,
            // otherwise a check-out request is sent with server time.
            if (com.as.client.asui.common.ClientDataCache.getInstance().getCompanyProfile().isInvoiceBilling()) {
                InvoiceRequest invoiceRequest = new InvoiceRequest();
                InvoiceRecord invoice;
                (invoice = new InvoiceRecord()).setTableId(booking.getId());
                invoice.setCompanyId(com.as.client.asui.common.ClientDataCache.getInstance().getCompanyProfile().getCompanyId());
                // The customer name on the invoice comes from the booking.
                invoice.getCustomer().setName(booking.getCustomerName());
                invoiceRequest.setInvoice(invoice);
                invoiceRequest.setMsg_key("GET_INVOICE_DETAIL");
                invoiceRequest.setModuleName("REST");
                this.app.sendRequest(invoiceRequest);
            } else {
                TableActionRequest request;
                (request = new TableActionRequest()).setTableId(booking.getId());
                // The check-out time is the client's current time converted to server time, as in
                // the report request.
                request.setRequestTime(ClientUtils.toServerTime(new Date()));
                request.setRequestKey("DISC_TABLE_CHECK_OUT");
                request.setModuleName("REST");
                this.app.sendRequest(request);
            }
        } else {
            // Same error as transferTable, shown when the status is not OCCUPIED or no booking
            // matches the title.
            Frame frame = this.app.getParentFrame();
            StringBuilder builder = new StringBuilder("Please select Occupied ");
            Translator.getInstance();
            MessageDialogs.showError(frame, builder.append(Translator.getInstance().translate("Table")).toString());
        }
    }
}
