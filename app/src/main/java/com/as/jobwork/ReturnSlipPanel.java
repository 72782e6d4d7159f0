/*
 * A Swing form for recording goods returned against an earlier job-work slip. The user picks a
 * return date, optionally ticks Inward to work from inward slips rather than outward ones, chooses
 * a slip in the lookup field, and edits return quantities in a four-column table before
 * submitting. Each list or detail load goes out as a request through the shared ClientDataCache.
 * The slip lists and slip detail the panel shows are stored through its setters and the
 * package-visible request field, then turned into choices and rows by loadSlips, loadInwardSlips
 * and recalculateReturnQty. The Inward box decides which stored list a lookup index is read from
 * and which item type table rows are cast to, so it must match the data last loaded.
 */
package com.as.jobwork;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.common.utils.AppHelper;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.LookupField;
import com.as.common.InwardSlipItem;
import com.as.common.OutwardSlipInfo;
import com.as.common.OutwardSlipItem;
import com.as.common.ReturnSlipItem;
import com.as.common.messages.InwardSlipInfo;
import com.as.common.messages.InwardSlipListMessage;
import com.as.common.messages.OutwardSlipDetail;
import com.as.common.messages.PurchaseInfoMessage;
import com.as.common.messages.ReturnSlipMessage;
import com.as.common.messages.SlipDetailRequest;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

public final class ReturnSlipPanel extends JPanel {

    /**
     * Used only by loadInwardSlips, which resolves each inward slip's party id into the party name
     * shown in that slip's lookup label.
     */
    LookupService context;

    /**
     * Parent for the panel's message dialogs, and the window closed when the user confirms Cancel.
     */
    JobWorkReturnSlipTopComponent topComponent = null;

    /**
     * Outward slip list read by loadSlips. loadSlips calls getSlips() on it directly, so it must
     * hold a list before loadSlips runs.
     */
    PurchaseInfoMessage request;
    /**
     * Lookup labels for outward slips. It is rebuilt on every loadSlips, and label i describes
     * slipRecords element i.
     */
    private ArrayList displayItems = null;

    /**
     * Lookup labels for inward slips. It is rebuilt on every loadInwardSlips, and label i
     * describes slipMessages element i.
     */
    private ArrayList itemLabels = null;

    /**
     * Taken from the client cache. It formats slip dates inside lookup labels and turns the cached
     * default quantity into a BigDecimal.
     */
    ValueFormatter formatter = null;

    /**
     * Outward slips in the same order as displayItems, so the lookup's selected index maps
     * straight back to the slip object.
     */
    Vector slipRecords = null;
    /**
     * Inward slips in the same order as itemLabels, used the same way as slipRecords when Inward
     * is ticked.
     */
    Vector slipMessages = null;
    /**
     * Detail of the chosen outward slip. recalculateReturnQty builds rows from its items while
     * Inward is unticked.
     */
    private OutwardSlipDetail slipData;

    /**
     * The one model used for the panel's whole life. Its rows are InwardSlipItem or
     * OutwardSlipItem objects depending on the Inward box, and submit casts them by the box's
     * current state.
     */
    SlipTableModel tableModel = new SlipTableModel(this, (byte) 0);
    long selectedSlipId;

    /**
     * Lower bound for the return date. It starts as the panel's creation time and is replaced by
     * the chosen slip's date on each selection.
     */
    Date selectedSlipDate;

    /**
     * Starts as an empty message and is replaced through setInwardRequest. loadInwardSlips builds
     * the inward choices from its slip list.
     */
    private InwardSlipListMessage inwardRequest;

    /**
     * Detail of the chosen inward slip. recalculateReturnQty reads its items while Inward is
     * ticked, so it must be set first.
     */
    private InwardSlipInfo inwardSlip;

    private javax.swing.JButton cancelButton;

    /**
     * Disabled once a return is sent. resetForm, enableSubmit and clearReturnItems turn it back
     * on. The Ctrl+S binding is also registered on it.
     */
    JButton submitButton;

    private javax.swing.JCheckBox autoFillBox;

    /**
     * Switches the whole form between inward and outward slips. Changing it clears the rows and
     * asks for the other kind of slip list.
     */
    JCheckBox inwardBox;

    LookupField slipSelector;

    private javax.swing.JTable table;

    private javax.swing.JLabel dateLabel;
    private javax.swing.JLabel slipNoLabel;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JPanel titledPanel;

    /**
     * The instance created in the constructor is replaced inside initComponents. The component
     * laid out and read by submit is the one created there.
     */
    DateField dateChooser;

    /**
     * Sets up the fields the handlers read, builds the widgets, binds Ctrl+S and Ctrl+W, then puts
     * the four-column slip model on the table in place of the placeholder.
     */
    public ReturnSlipPanel(LookupService context, JobWorkReturnSlipTopComponent returnSlipTopComponent) {

        new FieldValidator();
        selectedSlipId = -1L;

        this.context = context;
        // The formatter must be set before any slip list is loaded, since every label and default
        // quantity goes through it.
        formatter = ClientDataCache.getInstance().getMenuState();

        dateChooser = new DateField();  // Use custom DateField component
        selectedSlipDate = new Date();

        inwardRequest = new InwardSlipListMessage();

        this.topComponent = returnSlipTopComponent;

        // This must run before the key bindings and table setup below, because submitButton,
        // cancelButton and table are created inside it.
        initComponents();

        // WHEN_IN_FOCUSED_WINDOW makes Ctrl+S fire whichever component in the window has focus,
        // not only when the button itself is focused.
        KeyStroke key = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        SubmitKeyAction submitAction = new SubmitKeyAction(this);
        submitButton.registerKeyboardAction(submitAction, key, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+W is bound the same way on the cancel button, also with window-wide focus.
        key = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        CancelKeyAction cancelAction = new CancelKeyAction(this);
        cancelButton.registerKeyboardAction(cancelAction, key, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);

        // Item, ordered quantity, balance still out, and the quantity being returned now. Column
        // count and names are set together so the model reports all four headers.
        String[] columnNames = {"Item", "Qty", "Balance Qty", "Return Qty"};
        tableModel.setColumnNames(columnNames);
        tableModel.setColumnCount(4);
        // Replaces the 4x4 placeholder DefaultTableModel installed in initComponents.
        table.setModel(tableModel);
    }


                        /**
                         * Creates every widget, forwards each button, check box and lookup event
                         * to its handler method, and lays everything out with GroupLayout inside a
                         * titled panel.
                         */
                        private void initComponents() {

                            titledPanel = new javax.swing.JPanel();
                            dateLabel = new javax.swing.JLabel();
                            slipNoLabel = new javax.swing.JLabel();
                            scrollPane = new javax.swing.JScrollPane();
                            table = new javax.swing.JTable();
                            inwardBox = new javax.swing.JCheckBox();
                            submitButton = new javax.swing.JButton();
                            cancelButton = new javax.swing.JButton();
                            slipSelector = new com.as.client.asui.common.LookupField();
                            autoFillBox = new javax.swing.JCheckBox();
                            dateChooser = new com.as.client.asui.common.DateField();

                            titledPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Return Slip", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 14), new java.awt.Color(0, 0, 153))); // NOI18N

                            dateLabel.setText("Date");

                            slipNoLabel.setText("Slip No");

                            // Placeholder model only. The constructor swaps in tableModel once
                            // this method returns.
                            table.setModel(new javax.swing.table.DefaultTableModel(
                                new Object [][] {
                                    {null, null, null, null},
                                    {null, null, null, null},
                                    {null, null, null, null},
                                    {null, null, null, null}
                                },
                                new String [] {
                                    "Title 1", "Title 2", "Title 3", "Title 4"
                                }
                            ));
                            scrollPane.setViewportView(table);

                            inwardBox.setText("Inward");
                            inwardBox.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
                            inwardBox.setMargin(new java.awt.Insets(0, 0, 0, 0));
                            inwardBox.addActionListener(new java.awt.event.ActionListener() {
                                public void actionPerformed(java.awt.event.ActionEvent evt) {
                                    inwardBoxActionPerformed(evt);
                                }
                            });

                            submitButton.setText("Submit");
                            submitButton.addActionListener(new java.awt.event.ActionListener() {
                                public void actionPerformed(java.awt.event.ActionEvent evt) {
                                    submitButtonActionPerformed(evt);
                                }
                            });

                            cancelButton.setText("Cancel");
                            cancelButton.addActionListener(new java.awt.event.ActionListener() {
                                public void actionPerformed(java.awt.event.ActionEvent evt) {
                                    cancelButtonActionPerformed(evt);
                                }
                            });

                            // Selection in the lookup, not typing, triggers the slip detail
                            // request.
                            slipSelector.addSelectionListener(new java.awt.event.ActionListener() {
                                public void actionPerformed(java.awt.event.ActionEvent evt) {
                                    slipSelectorActionPerformed(evt);
                                }
                            });

                            autoFillBox.setText("Auto fill");
                            autoFillBox.addActionListener(new java.awt.event.ActionListener() {
                                public void actionPerformed(java.awt.event.ActionEvent evt) {
                                    autoFillBoxActionPerformed(evt);
                                }
                            });

                            // Top row holds date label, date field, Inward box, slip label and
                            // lookup, and only the lookup stretches. The table below has a fixed
                            // width of 534. The bottom row has Auto fill on the left and Submit
                            // and Cancel pushed right.
                            javax.swing.GroupLayout titledPanelLayout = new javax.swing.GroupLayout(titledPanel);
                            titledPanel.setLayout(titledPanelLayout);
                            titledPanelLayout.setHorizontalGroup(
                                titledPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(titledPanelLayout.createSequentialGroup()
                                    .addContainerGap()
                                    .addGroup(titledPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(titledPanelLayout.createSequentialGroup()
                                            .addComponent(dateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(dateChooser, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addGap(30, 30, 30)
                                            .addComponent(inwardBox, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(slipNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(slipSelector, javax.swing.GroupLayout.DEFAULT_SIZE, 170, Short.MAX_VALUE))
                                        .addComponent(scrollPane, javax.swing.GroupLayout.PREFERRED_SIZE, 534, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, titledPanelLayout.createSequentialGroup()
                                            .addComponent(autoFillBox)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 329, Short.MAX_VALUE)
                                            .addComponent(submitButton)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(cancelButton)
                                            .addGap(8, 8, 8)))
                                    .addContainerGap())
                            );
                            // Vertically the top-row widgets are centred on each other, the table
                            // takes any extra height (at least 180), and the buttons sit under it.
                            titledPanelLayout.setVerticalGroup(
                                titledPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(titledPanelLayout.createSequentialGroup()
                                    .addGap(33, 33, 33)
                                    .addGroup(titledPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.CENTER)
                                        .addComponent(dateLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(dateChooser, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(inwardBox, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(slipNoLabel, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(slipSelector, javax.swing.GroupLayout.PREFERRED_SIZE, 25, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                    .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                                    .addGroup(titledPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(titledPanelLayout.createSequentialGroup()
                                            .addGap(15, 15, 15)
                                            .addComponent(autoFillBox, javax.swing.GroupLayout.PREFERRED_SIZE, 20, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addGroup(titledPanelLayout.createSequentialGroup()
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addGroup(titledPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(cancelButton)
                                                .addComponent(submitButton))))
                                    .addContainerGap())
                            );

                            // The outer layout keeps the titled panel at its preferred width and
                            // lets it grow in height with the panel.
                            javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
                            this.setLayout(layout);
                            layout.setHorizontalGroup(
                                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                    .addContainerGap()
                                    .addComponent(titledPanel, javax.swing.GroupLayout.PREFERRED_SIZE, -1, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                            );
                            layout.setVerticalGroup(
                                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                    .addContainerGap()
                                    .addComponent(titledPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addContainerGap())
                            );
                        }



                        /**
                         * Rebuilds the table rows from the stored slip detail for the current
                         * mode. It first empties the model, then sets each item's return quantity
                         * and adds only items whose balance is above zero. For example, with
                         * balances 5, 0 and 2.5 and Auto fill ticked, the table gets two rows
                         * returning 5 and 2.5. With Auto fill unticked, both rows get the cached
                         * default quantity instead. The zero-balance item is left out either way,
                         * and so is any negative balance.
                         */
                        public final void recalculateReturnQty() {

                            if (inwardBox.isSelected()) {
                                if ((tableModel.items != null) && (tableModel.items.size() > 0)) {
                                    tableModel.clearRows();
                                }

                                // The table is notified right after clearing, so old rows
                                // disappear even when the detail has no items to add.
                                tableModel.fireTableChanged(null);

                                if ((inwardSlip.getItems() != null) && (inwardSlip.getItems().size() > 0)) {

                                    for (int i = 0; i < inwardSlip.getItems().size(); i++) {
                                        InwardSlipItem item = (InwardSlipItem) inwardSlip.getItems().elementAt(i);

                                        if (autoFillBox.isSelected()) {
                                            // With Auto fill, the whole outstanding balance is
                                            // proposed for return.
                                            item.setReturnQty(item.getBalanceQty());
                                        } else {
                                            // The cached default quantity is converted with the
                                            // "0.00" pattern before it becomes the proposed
                                            // return.
                                            item.setReturnQty(formatter.toDecimal(ClientDataCache.getInstance().getDefaultQuantity(), "0.00"));
                                        }

                                        // compareTo is used because BigDecimal equality would also
                                        // compare scale. Only items with something still
                                        // outstanding are shown.
                                        if (item.getBalanceQty().compareTo(BigDecimal.ZERO)> 0) {
                                            tableModel.addItem(item);
                                        }

                                    }
                                }
                            } else {

                                if ((tableModel.items != null) && (tableModel.items.size() > 0)) {
                                    tableModel.clearRows();
                                }

                                tableModel.fireTableChanged(null);

                                // Outward mode reads slipData, which must have been set through
                                // setSlipData before this call.
                                if ((slipData.getItems() != null) && (slipData.getItems().size() > 0)) {

                                    for (int i = 0; i < slipData.getItems().size(); i++) {
                                        OutwardSlipItem item = (OutwardSlipItem) slipData.getItems().elementAt(i);

                                        if (autoFillBox.isSelected()) {
                                            item.setReturnQty(item.getBalanceQty());
                                        } else {
                                            item.setReturnQty(formatter.toDecimal(ClientDataCache.getInstance().getDefaultQuantity(), "0.00"));
                                        }

                                        if (item.getBalanceQty().compareTo(BigDecimal.ZERO) > 0) {
                                            tableModel.addItem(item);
                                        }
                                    }

                                    table.setModel(tableModel);

                                }
                            }
                        }


                        /**
                         * Uses the lookup's selected index to pick the slip from the list for the
                         * current mode. It remembers the slip's id and date for submit, then
                         * requests that slip's detail. The index is only meaningful while the list
                         * was loaded in the same mode the Inward box now shows.
                         */
                        private void slipSelectorActionPerformed(java.awt.event.ActionEvent evt) {

                            if (inwardBox.isSelected()) {
                                InwardSlipInfo slip = (InwardSlipInfo) slipMessages.get(slipSelector.getSelectedItemIndex());
                                SlipDetailRequest detailRequest = new SlipDetailRequest();
                                selectedSlipId = slip.getSlipId();
                                selectedSlipDate = slip.getSlipDate();
                                detailRequest.setSlipId(selectedSlipId);
                                detailRequest.setModuleName("JW");
                                detailRequest.setRequestType("MISMR");
                                ClientDataCache.getInstance().submitRequest(detailRequest);
                                // Returning here keeps the outward branch below from also sending
                                // a request.
                                return;
                            }

                            SlipDetailRequest detailRequest = new SlipDetailRequest();
                            OutwardSlipInfo record = (OutwardSlipInfo) slipRecords.get(slipSelector.getSelectedItemIndex());
                            selectedSlipId = record.getSlipId();
                            selectedSlipDate = record.getSlipDate();
                            detailRequest.setSlipId(selectedSlipId);
                            detailRequest.setModuleName("JW");
                            detailRequest.setRequestType("MOSMR");
                            ClientDataCache.getInstance().submitRequest(detailRequest);
                        }

                        /**
                         * Empties the table, then requests the slip list for the newly chosen
                         * mode. The inward request carries the working date and the chosen return
                         * date; the outward request carries neither.
                         */
                        protected void inwardBoxActionPerformed(java.awt.event.ActionEvent evt) {

                            if ((tableModel.items != null) && (tableModel.items.size() > 0)) {
                                tableModel.clearRows();
                            }

                            tableModel.fireTableChanged(null);

                            if (inwardBox.isSelected()) {
                                InwardSlipListMessage listRequest = new InwardSlipListMessage();
                                listRequest.setCurrentDate(ClientDataCache.getInstance().getWorkingDate());
                                // The date chosen on the form is sent as an SQL date, converted by
                                // AppHelper.
                                listRequest.setSlipDate(AppHelper.toSqlDate(dateChooser.getDate()));
                                listRequest.setRequestType("MIRR");
                                listRequest.setModuleName("JW");
                                ClientDataCache.getInstance().submitRequest(listRequest);
                                return;
                            }

                            PurchaseInfoMessage slipRequest = new PurchaseInfoMessage();
                            slipRequest.setRequestType("OSR");
                            slipRequest.setModuleName("JW");
                            ClientDataCache.getInstance().submitRequest(slipRequest);
                        }

                        /**
                         * Turns the outward slip list into lookup choices of the form slip number,
                         * then the formatted date in brackets. A slip numbered A7 with formatted
                         * date d becomes "A7 [ d ]". A null or empty list gives an empty choice
                         * list. slipRecords is rebuilt in the same order so indexes line up.
                         */
                        public final void loadSlips() {
                            displayItems = new ArrayList();
                            slipRecords = new Vector();

                            if ((request.getSlips() != null) && (request.getSlips().size() > 0)) {

                                for (int i = 0; i < request.getSlips().size(); i++) {
                                    OutwardSlipInfo record = (OutwardSlipInfo) request.getSlips().elementAt(i);
                                    displayItems.add(record.getSlipNo() + " " + "[" + " "
                                            + formatter.formatDate(record.getSlipDate())
                                            + " " + "]");

                                    slipRecords.add(record);
                                }
                            }

                            slipSelector.setItems(displayItems);
                            // Clears any text left from the previous list so filtering starts from
                            // nothing.
                            slipSelector.setInputText("");
                            slipSelector.setFilterEnabled(true);
                        }

                        /**
                         * Turns the inward slip list into lookup choices holding the trimmed slip
                         * number, then the party name and the formatted date in braces. A null
                         * slip number becomes empty, so that label starts with "{". Every party id
                         * must resolve through context, since the name is read directly.
                         */
                        public final void loadInwardSlips() {
                            itemLabels = new ArrayList();
                            slipMessages = new Vector();

                            for (int i = 0; i < inwardRequest.getSlips().size(); i++) {
                                InwardSlipInfo slip = (InwardSlipInfo) inwardRequest.getSlips().elementAt(i);
                                itemLabels.add(
                                        (((slip.getSlipNo() == null) ? "" : slip.getSlipNo().trim())
                                        + "{" + " " + context.findParty(slip.getPartyId()).getName().trim()
                                        + " " + "[" + " " + formatter.formatDate(slip.getSlipDate())
                                        + " " + "]"
                                        + " " + "}").trim());

                                slipMessages.add(slip);
                            }

                            slipSelector.setItems(itemLabels);
                            slipSelector.setInputText("");

                        }

                        /**
                         * Re-proposes quantities only when rows are already shown. With an empty
                         * table the box's state is simply picked up by the next
                         * recalculateReturnQty.
                         */
                        private void autoFillBoxActionPerformed(java.awt.event.ActionEvent evt) {

                            if ((tableModel.items != null) && (tableModel.items.size() > 0)) {
                                recalculateReturnQty();
                            }
                        }

                        /**
                         * Only stores the detail. The table changes when recalculateReturnQty runs
                         * afterwards.
                         */
                        public final void setSlipData(OutwardSlipDetail slipData) {
                            this.slipData = slipData;
                        }

                        /**
                         * Closes the form only when the confirm dialog returns 0. Any other result
                         * leaves it open.
                         */
                        void cancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
                            int choice = MessageDialogs.showConfirmDialog((Component) this, (Object) "Do You want to close this Form ", "cancel");
                            if (choice == 0) {
                                this.topComponent.close();
                            }
                        }

                        /**
                         * Checks that a slip is chosen and that the return date is not before the
                         * slip's date. It then sends one return message holding every row whose
                         * return quantity is above zero.
                         */
                        void submitButtonActionPerformed(java.awt.event.ActionEvent evt) {
                            // selectedSlipId starts at -1 and is set only from a chosen slip, so
                            // this check fires while no slip has been chosen.
                            if (selectedSlipId < 0L) {
                                MessageDialogs.showMessage(topComponent, "Please select slip ");
                                return;
                            }

                            // Date.before is strict, so a return dated exactly at the slip's date
                            // passes.
                            if (dateChooser.getDate().before(selectedSlipDate)) {
                                MessageDialogs.showMessage(topComponent, "Date connot be less from selected slip's date ");
                                return;
                            }

                            Vector returnItems = new Vector();
                            ReturnSlipMessage message = new ReturnSlipMessage();
                            message.setSlipId(selectedSlipId);
                            ClientDataCache.getInstance().getMenuState();
                            message.setReturnDate(AppHelper.toSqlDate(dateChooser.getDate()));
                            // Records which mode the rows and slip id came from.
                            message.setInward(inwardBox.isSelected());
                            message.setModuleName("JW");

                            // Rows are cast by the box's current state, so they must have been
                            // built in that same mode.
                            if (inwardBox.isSelected()) {
                                for (int i = 0; i < tableModel.items.size(); i++) {
                                    InwardSlipItem item = (InwardSlipItem) tableModel.items.elementAt(i);
                                    ReturnSlipItem returnItem = new ReturnSlipItem();
                                    // Rows returning zero are skipped. For example, return
                                    // quantities 3, 0 and 1.5 produce two items, for 3 and 1.5.
                                    if (item.getReturnQty().compareTo(BigDecimal.ZERO) > 0) {
                                        returnItem.setItemId(item.getItemId());
                                        returnItem.setQuantity(item.getReturnQty());
                                        returnItems.add(returnItem);
                                    }
                                }
                            } else {
                                for (int i = 0; i < tableModel.items.size(); i++) {
                                    OutwardSlipItem item = (OutwardSlipItem) tableModel.items.elementAt(i);
                                    ReturnSlipItem returnItem = new ReturnSlipItem();
                                    if (item.getReturnQty().compareTo(BigDecimal.ZERO) > 0) {
                                        returnItem.setItemId(item.getItemId());
                                        returnItem.setQuantity(item.getReturnQty());
                                        returnItems.add(returnItem);
                                    }
                                }
                            }

                            // The button stays disabled after sending until enableSubmit,
                            // resetForm or clearReturnItems turns it back on.
                            if (returnItems.size() > 0) {
                                message.setItems(returnItems);
                                ClientDataCache.getInstance().submitRequest(message);
                                submitButton.setEnabled(false);
                                return;
                            }

                            // Reached when no row has a positive return quantity, including when
                            // the table is empty.
                            MessageDialogs.showMessage(topComponent, "Return Qty should be greater than zero ");
                        }

        /**
         * Empties the rows, slip choices and both boxes and turns Submit back on. The rows are
         * cleared without firing a table change; the selected slip id is reset and the date kept.
         */
        public final void resetForm() {
            if ((tableModel.items != null) && (tableModel.items.size() > 0)) {
                tableModel.items.clear();
            }

            slipSelector.setInputText("");

            // Only the lookup's choices are emptied. slipRecords and slipMessages still hold the
            // old slips until the next load.
            slipSelector.setItems(new ArrayList());
            selectedSlipId = -1L;

            submitButton.setEnabled(true);

            autoFillBox.setSelected(false);
            inwardBox.setSelected(false);
        }

        /**
         * Turns Submit back on after submitButtonActionPerformed disabled it.
         */
        public final void enableSubmit(boolean enabled) {
            submitButton.setEnabled(true);
        }

        public final void refreshSlipList() {
           slipSelector.refresh();
        }

        /**
         * Unlike resetForm, this notifies the table. It also keeps the slip choices, the selected
         * slip id and both check boxes. tableModel.items must not be null here.
         */
        public final void clearReturnItems() {
            tableModel.items.clear();

            tableModel.fireTableChanged(null);

            slipSelector.setInputText("");

            submitButton.setEnabled(true);
        }

        /**
         * Only stores the list. loadInwardSlips turns it into lookup choices.
         */
        public final void setInwardRequest(InwardSlipListMessage inwardRequest) {
            this.inwardRequest = inwardRequest;
        }

        /**
         * Only stores the detail. recalculateReturnQty builds rows from it while Inward is ticked.
         */
        public final void setInwardSlip(InwardSlipInfo inwardSlip) {
            this.inwardSlip = inwardSlip;
        }

    }
