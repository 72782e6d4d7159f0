/*
 * Runs the dashboard window: a header row of check boxes and a DashBoardPanel that shows a sorted
 * list of selectable report entries plus five summary tiles. The constructor builds the layout,
 * restores the check box states from SettingsStore and asks ServerRequests for the data. The data
 * comes back through setOrderExecution, setExchangeRate, setInvoicesData and setCrmUsersData, and
 * each of these stores it in shared fields before calling updateGroupsData to rebuild the tiles. A
 * click on a tile goes to groupButtonsAction, which matches on the tile label, and a click on a
 * list row goes to itemButtonsAction, which forwards it to the main explorer tree.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

import com.as.common.BarcodeItem;
import com.as.common.InvoiceLine2;
import com.as.common.PanelBinder;
import com.as.common.messages.DashBoardItem;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.FeedbackRequest;
import com.as.common.messages.ItemEntry;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.CrmUser;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.DesignationListener;
import com.as.interfaces.ItemHandler;
import com.as.interfaces.UiFiles.ButtonItem;
import com.as.interfaces.UiFiles.DashBoardPanel;
import com.as.interfaces.cellRenderer.MenuNode;

/**
 * A single instance is kept in a static field and handed out by getDefault and findInstance. It is
 * registered as the "Dash_Board" item handler while open and reloads its list rows when a
 * designation is entered.
 */
public class DashBoardWindowTopComponent extends TopComponent implements ItemHandler, DesignationListener {

    /**
     * Holds the code-to-entry map that loadItems last read from appContext, keyed by the item
     * code.
     */
    private Hashtable<Integer, ItemEntry> itemMap = null;
    ClientDataCache appContext;
    /**
     * Created lazily by getDefault and cleared in componentClosed, so the next getDefault call
     * builds a new window with fresh state.
     */
    private static DashBoardWindowTopComponent instance;

    /**
     * Holds BarcodeItem objects. It is null until the constructor assigns an empty Vector, and
     * setOrderExecution replaces it as a whole. updateGroupsData and groupButtonsAction call
     * size() on it, so it must not be null when they run.
     */
    private Vector orderExecutions = null;
    /**
     * HTML built by setCrmUsersData. While it is null, the last tile reads "Feedback" and a click
     * on it sends a feedback request. Once set, the tile shows this text and a click opens the CRM
     * user dialog.
     */
    private String crmUsersText = null;
    private ValueFormatter rateFormatter;
    /**
     * Currency code to rate, read from AppCache2. updateGroupsData reads only the "AUD", "CAD" and
     * "USD" keys, and only when the value is a Double.
     */
    private HashMap<String, Object> exchangeRates = null;
    private Date exchangeRateDate = null;
    /**
     * Set in the constructor when the order execution section is enabled. While it is true,
     * setExchangeRate does not rebuild the tiles and leaves that to setOrderExecution.
     */
    private boolean orderExecutionEnabled = false;
    private int invoiceCount;
    /**
     * Sum of the invoice balances from the last setInvoicesData call. The tile shows "0.00" while
     * it is null.
     */
    private BigDecimal invoiceBalance;
    private EntriesMessage crmUsers;
    /**
     * The last invoices message. groupButtonsAction sends its entries as the data of the sale
     * report.
     */
    private EntriesMessage invoices;
    
    /**
     * The steps run in this order on purpose. orderExecutions gets an empty Vector before
     * setExchangeRate or updateGroupsData can run, because both end up calling
     * orderExecutions.size().
     */
    private DashBoardWindowTopComponent() {

        appContext = ClientDataCache.getInstance();
        rateFormatter = appContext.getMenuState();

        outerPanel = new JPanel();
        groupPanel = new JPanel();
        titleLabel = new JLabel();
        dashBoardCheckBox = new JCheckBox();
        newOrderCheckBox = new JCheckBox();
        orderExecutionCheckBox = new JCheckBox();
        exchangeRateCheckBox = new JCheckBox();
        invoicesCheckBox = new JCheckBox();
        // The panel gets this component as its constructor argument.
        dashboardPanel = new DashBoardPanel(this);

        addComponentListener(new ResizeListener(this));

        // Gives the header a pink background with a rounded one-pixel black border, so it stands
        // apart from the tile area.
        groupPanel.setBackground(new java.awt.Color(255, 204, 204));
        groupPanel.setBorder(new LineBorder(java.awt.Color.black, 1, true));

        org.openide.awt.Mnemonics.setLocalizedText(titleLabel, org.openide.util.NbBundle.getMessage(DashBoardWindowTopComponent.class, "DashBoardWindowTopComponent.jLabel1.text")); // NOI18N
        titleLabel.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);

        dashBoardCheckBox.setBackground(new java.awt.Color(255, 255, 255));
        org.openide.awt.Mnemonics.setLocalizedText(dashBoardCheckBox, org.openide.util.NbBundle.getMessage(DashBoardWindowTopComponent.class, "DashBoardWindowTopComponent.chkDashBoard.text")); // NOI18N
        dashBoardCheckBox.addActionListener(new DashBoardCheckListener(this));

        newOrderCheckBox.setBackground(new java.awt.Color(255, 255, 255));
        org.openide.awt.Mnemonics.setLocalizedText(newOrderCheckBox, org.openide.util.NbBundle.getMessage(DashBoardWindowTopComponent.class, "DashBoardWindowTopComponent.chkNewOrder.text")); // NOI18N
        newOrderCheckBox.addActionListener(new NewOrderCheckListener(this));

        orderExecutionCheckBox.setBackground(new java.awt.Color(255, 255, 255));
        org.openide.awt.Mnemonics.setLocalizedText(orderExecutionCheckBox, org.openide.util.NbBundle.getMessage(DashBoardWindowTopComponent.class, "DashBoardWindowTopComponent.chkOrderExecution.text")); // NOI18N
        orderExecutionCheckBox.addActionListener(new OrderExecutionCheckListener(this));

        exchangeRateCheckBox.setBackground(new java.awt.Color(255, 255, 255));
        org.openide.awt.Mnemonics.setLocalizedText(exchangeRateCheckBox, org.openide.util.NbBundle.getMessage(DashBoardWindowTopComponent.class, "DashBoardWindowTopComponent.chkExchangeRate.text")); // NOI18N
        exchangeRateCheckBox.addActionListener(new ExchangeRateCheckListener(this));

        invoicesCheckBox.setBackground(new java.awt.Color(255, 255, 255));
        org.openide.awt.Mnemonics.setLocalizedText(invoicesCheckBox, org.openide.util.NbBundle.getMessage(DashBoardWindowTopComponent.class, "DashBoardWindowTopComponent.chkInvoices.text")); // NOI18N
        invoicesCheckBox.addActionListener(new InvoicesCheckListener(this));

        // Lays the header out as one horizontal row with fixed gaps between the controls. The
        // trailing container gap can stretch up to Short.MAX_VALUE, so it takes up any extra
        // width.
        javax.swing.GroupLayout groupPanelLayout = new javax.swing.GroupLayout(groupPanel);
        groupPanel.setLayout(groupPanelLayout);
        groupPanelLayout.setHorizontalGroup(
                groupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, groupPanelLayout.createSequentialGroup()
                                .addGap(19, 19, 19)
                                .addComponent(dashBoardCheckBox)
                                .addGap(18, 18, 18)
                                .addComponent(newOrderCheckBox)
                                .addGap(18, 18, 18)
                                .addComponent(orderExecutionCheckBox)
                                .addGap(18, 18, 18)
                                .addComponent(exchangeRateCheckBox)
                                .addGap(27, 27, 27)
                                .addComponent(titleLabel)
                                .addGap(18, 18, 18)
                                .addComponent(invoicesCheckBox)
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        groupPanelLayout.setVerticalGroup(
                groupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(groupPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(groupPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(titleLabel)
                                        .addComponent(dashBoardCheckBox)
                                        .addComponent(newOrderCheckBox)
                                        .addComponent(orderExecutionCheckBox)
                                        .addComponent(exchangeRateCheckBox)
                                        .addComponent(invoicesCheckBox))
                                .addContainerGap(17, Short.MAX_VALUE))
        );

        // Stacks the header above the dashboard panel. The header stays at its preferred height,
        // and the dashboard panel (preferred 1250 wide and 415 tall) grows to fill the rest.
        javax.swing.GroupLayout outerPanelLayout = new javax.swing.GroupLayout(outerPanel);
        outerPanel.setLayout(outerPanelLayout);
        outerPanelLayout.setHorizontalGroup(
                outerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(dashboardPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 1250, Short.MAX_VALUE)
                        .addComponent(groupPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        outerPanelLayout.setVerticalGroup(
                outerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(outerPanelLayout.createSequentialGroup()
                                .addComponent(groupPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(dashboardPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 415, Short.MAX_VALUE))
        );

        // The window itself holds only the outer panel and lets it stretch both ways.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(DashBoardWindowTopComponent.this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(outerPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(outerPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        setName("DashBoard Window");
        setToolTipText("DashBoard Window");

        // Restores the dashboard check box from the "DashBoard" key.
        // dashBoardCheckBoxActionPerformed writes that same key.
        if (SettingsStore.getInstance().isDashBoardVisible("DashBoard")) {
            dashBoardCheckBox.setSelected(true);
        } else {
            dashBoardCheckBox.setSelected(false);
        }

        // Fills the list rows before reset is called on the panel and before any tiles are built.
        loadItems();
        dashboardPanel.reset();
        orderExecutions = new Vector();

        // Only access level "A" gets the header and the PanelBinder handlers. For any other level
        // the header is hidden and disabled, but the section flags below are still read and the
        // tiles are still built.
        if (appContext.getAccessLevel().equals("A")) {
            new PanelBinder(outerPanel, new OuterPanelHandler(this));
            new PanelBinder(groupPanel, new GroupPanelHandler(this));
        } else {
            groupPanel.setEnabled(false);
            groupPanel.setVisible(false);
        }

        // Records whether setExchangeRate ran. It decides at the end whether this constructor must
        // build the tiles itself.
        boolean exchangeSET = false;

        // The invoices section defaults to off, so pending invoices are requested only if the user
        // has turned them on.
        if (SettingsStore.getInstance().isEnabledOrDefault("DashBoard_Invoices", false)) {
            ServerRequests.getInstance().requestPendingInvoiceDashboard();
        }
        // Exchange rates default to on. setExchangeRate reads the cached rates at once instead of
        // sending a server request.
        if (SettingsStore.getInstance().isEnabledOrDefault("DashBoard_ExchangeRate", true)) {
            exchangeSET = true;
            setExchangeRate();
        }
        if (SettingsStore.getInstance().isEnabledOrDefault("DashBoard_OrderExecution", true)) {
            orderExecutionEnabled = true;
            ServerRequests.getInstance().requestOrderExecutions();
        }
        ServerRequests.getInstance().requestUserSummary();
        // Makes sure the tiles get built in every case. With exchange rates on and order execution
        // off, setExchangeRate builds them. With order execution on, they wait for
        // setOrderExecution. With both off, neither path runs, so they are built here.
        if (!exchangeSET && !orderExecutionEnabled) {
            updateGroupsData();
        }
    }

    @Override
    public void designationEnterSuccessfully(com.as.common.messages.Designation designation) {
        // A null designation is ignored. The rows are reloaded only when the designation id,
        // narrowed to int, is a selectable code.
        if (designation != null) {
            int code = (int) designation.getId();
            if (!appContext.isSelectable(code)) {
                return;
            }
            loadItems();
        }
    }

    @Override
    public void designationEnterFailed(com.as.common.messages.Designation designation) {
        // do nothing
    }

    /**
     * Replaces the whole order list and rebuilds the tiles. The argument must not be null, because
     * the percent label calls size() on it.
     */
    public void setOrderExecution(Vector orders) {
        orderExecutions = orders;
        updateGroupsData();
    }

    /**
     * Rebuilds at once only when order execution is off. Otherwise the tiles are built when the
     * orders arrive. For example, at construction with both sections on, no tiles exist until
     * setOrderExecution is called.
     */
    public void setExchangeRate() {
        exchangeRates = AppCache2.getInstance().getSettings();
        exchangeRateDate = AppCache2.getInstance().getDate();
        if (!orderExecutionEnabled) {
            updateGroupsData();
        }
    }

    /**
     * Dispatches a summary tile by substring of its label, tested in this order. Any other label
     * falls to the CRM branch, except the new-orders tile and the order-execution tile with no
     * orders loaded, which take no action.
     */
    public void groupButtonsAction(ButtonItem button) {
        if (button == null) {
            return;
        }

        if (button.getLabel().isEmpty()) {
            return;
        }

        // The tests are substring matches, so their order matters: the order execution tile is
        // checked before the general fallback at the end.
        if (button.getLabel().contains("Orders Execution") && orderExecutions.size() > 0) {
            OrderExecutionDialog orderExecutionDialog = OrderExecutionDialog.create(appContext, null);
            orderExecutionDialog.setOrders(orderExecutions);
        } else if (button.getLabel().contains("Feedback")) {
            // Sends a dashboard feedback check for the "CORD" module through appContext.
            FeedbackRequest request = new FeedbackRequest();
            request.setMsg_key("CHECK_FEEDBACK_DASH");
            request.setModuleName("CORD");
            appContext.submitRequest(request);
        } else if (button.getLabel().contains("INR")) {
            Vector entries = new Vector();
            entries.add(exchangeRates);
            EntriesMessage entriesMessage = new EntriesMessage();
            entriesMessage.setEntries(entries);
            ExchangeRateWindow dialog = (ExchangeRateWindow) appContext.getDialog("Exchange Rate");
            if (dialog == null) {
                dialog = new ExchangeRateWindow();
                dialog.setWindowName("Exchange Rate");
            }
            dialog.setEntries(entriesMessage);
            dialog.setVisible(true);
            // The dialog is centred after it is shown, using its current size.
            dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        } else if (button.getLabel().contains("Invoices")) {
            // Does nothing unless an invoices message with at least one entry has arrived. A
            // report window already registered as "Sale Detail Report" is reused.
            if (invoices != null && invoices.getEntries() != null && invoices.getEntries().size() > 0) {
                ReportRequest report = new ReportRequest();
                report.setReportCode("DASHBOARD_SALE_REPORT");
                report.setData(invoices.getEntries());

                AsuiReportPanelTopComponent dialog = (AsuiReportPanelTopComponent) appContext.getComponent("Sale Detail Report");
                if (dialog == null) {
                    dialog = new AsuiReportPanelTopComponent();
                    dialog.setReportType("Sale Detail Report");
                }
                dialog.setResponse(report);
                dialog.open();
                dialog.requestActive();
                dialog.setVisible(true);
            }
        } else if (!button.getLabel().contains("Orders Execution") && !button.getLabel().contains("New Orders")) {
            if (crmUsersText != null) {
                OrderExecutionDialog crmUsersDialog = OrderExecutionDialog.create(appContext, "crm_user");
                crmUsersDialog.setCrmUsers(ClientUtils.cloneVector(crmUsers.getEntries()));
            }
        }
    }

    /**
     * Builds exactly five tiles in a fixed order: new orders, order execution, exchange rate,
     * invoices, then feedback or CRM. Every branch adds one item, so positions never shift, even
     * for a disabled section. Each check box is also set to match its section flag.
     */
    public void updateGroupsData() {
        DashBoardPanel panel = dashboardPanel;

        Vector items = new Vector();

        if (SettingsStore.getInstance().isEnabledOrDefault("DashBoard_NewOrder", false)) {
            // Takes the counts from the debitUnits and creditUnits fields of ClientUtils. When the
            // section is off, both counts show 0.
            items.add(new DashBoardItem(DashBoardItem.TYPE_SUMMARY, "New Orders <br><html>Sale Order: "
                    + ClientUtils.getInstance().debitUnits + " ,  Pur Order: " + ClientUtils.getInstance().creditUnits + "</html>"));
            newOrderCheckBox.setSelected(true);
        } else {
            items.add(new DashBoardItem(DashBoardItem.TYPE_SUMMARY, "New Orders <br><html>Sale Order: 0 "
                    + ",  Pur Order: 0" + "</html>"));
            newOrderCheckBox.setSelected(false);
        }

        // The tile text is the same in both branches; the flag only decides the check box state.
        if (SettingsStore.getInstance().isEnabledOrDefault("DashBoard_OrderExecution", true)) {
            items.add(new DashBoardItem(DashBoardItem.TYPE_SUMMARY, "Orders Execution"
                    + "<br><html>" + (orderExecutions.size() > 0 ? "( SO- "
                            + getOrderExecutionPercent() + " % )" : "No Orders") + "</html>"));
            orderExecutionCheckBox.setSelected(true);
        } else {
            items.add(new DashBoardItem(DashBoardItem.TYPE_SUMMARY,
                    "Orders Execution" + "<br><html>" + (orderExecutions.size() > 0 ? "( SO- "
                                    + getOrderExecutionPercent() + " % )" : "No Orders") + "</html>"));
            orderExecutionCheckBox.setSelected(false);
        }

        // The configured list is read as LedgerAccount objects, each with a code and a rate.
        Vector showCurrency = SettingsStore.getInstance().loadVectorFrom("showCurrency");

        // The configured currency list is used only when the section is enabled and the list has
        // at least two entries. Otherwise the fixed AUD/CAD/USD line or an empty slot is used.
        if (showCurrency != null && showCurrency.size() > 1
                && SettingsStore.getInstance().isEnabledOrDefault("DashBoard_ExchangeRate", true)) {

            StringBuilder sb = new StringBuilder();

            // Each account rate is inverted to get INR per unit. For example, a rate of 0.0125
            // gives 1 / 0.0125 = 80, which is then passed through rateFormatter.
            for (int i = 0; i < showCurrency.size(); i++) {
                LedgerAccount acc = (LedgerAccount) showCurrency.elementAt(i);
                sb.append("1 ").append(acc.getCode()).append(" = ");
                Double exrate = 1.0 / acc.getRate().doubleValue();
                sb.append(rateFormatter.formatDoubleAmount(exrate));
                sb.append(" INR <br>");
            }
            items.add(new DashBoardItem(DashBoardItem.TYPE_SUMMARY, "Exchange Rate <br>"
                    + sb.toString() + (exchangeRateDate != null ? "{" + exchangeRateDate + " }" : "")));
            exchangeRateCheckBox.setSelected(true);
        } else {
            if (SettingsStore.getInstance().isEnabledOrDefault("DashBoard_ExchangeRate", true)) {
                // Each of the three rates stays 0.0 unless the map holds a Double for that code.
                BigDecimal AUDRate = new BigDecimal("0.0");
                BigDecimal USDRate = new BigDecimal("0.0");
                BigDecimal CADRate = new BigDecimal("0.0");

                if (exchangeRates != null) {
                    if ((exchangeRates.get("AUD") != null) && (exchangeRates.get("AUD") instanceof Double)) {
                        Double iAUDRate = (Double) exchangeRates.get("AUD");
                        // Inverts the stored rate as the list path does. For example, 0.015 gives
                        // about 66.67 INR per AUD once formatted.
                        AUDRate = rateFormatter.formatDoubleAmount(1 / iAUDRate);
                    }
                    if ((exchangeRates.get("CAD") != null) && (exchangeRates.get("CAD") instanceof Double)) {
                        Double iCADRate = (Double) exchangeRates.get("CAD");
                        CADRate = rateFormatter.formatDoubleAmount(1 / iCADRate);
                    }
                    if ((exchangeRates.get("USD") != null) && (exchangeRates.get("USD") instanceof Double)) {
                        Double iUSDRate = (Double) exchangeRates.get("USD");
                        USDRate = rateFormatter.formatDoubleAmount(1 / iUSDRate);
                    }
                }

                items.add(new DashBoardItem(DashBoardItem.TYPE_SUMMARY, "Exchange Rate <br>1 AUD = "
                        + AdcNumberFormatter.getDefault().setAmount(AUDRate) + " INR <br> 1 CAD = "
                        + AdcNumberFormatter.getDefault().setAmount(CADRate) + " INR <br> 1 USD = "
                        + AdcNumberFormatter.getDefault().setAmount(USDRate) + " INR <br> {" + exchangeRateDate + " }"));
                exchangeRateCheckBox.setSelected(true);
            } else {
                // A disabled section still adds an empty tile, so the invoices and CRM tiles keep
                // their positions.
                exchangeRateCheckBox.setSelected(false);
                items.add(new DashBoardItem(DashBoardItem.TYPE_SUMMARY, ""));
            }
        }

        if (SettingsStore.getInstance().isEnabledOrDefault("DashBoard_Invoices", false)) {
            // Shows the count and total kept by setInvoicesData. A null balance shows as "0.00".
            items.add(new DashBoardItem(DashBoardItem.TYPE_SUMMARY, "Invoices<br><html>No. Of Invoices: "
                    + invoiceCount + " <br>  Balance Amount: "
                    + (invoiceBalance == null ? "0.00" : invoiceBalance) + "</html>"));
            invoicesCheckBox.setSelected(true);
        } else {
            items.add(new DashBoardItem(DashBoardItem.TYPE_SUMMARY, "Invoices<br><html>No. Of Invoices: "
                    + 0 + " <br>  Balance Amount: " + 0.0 + "</html>"));
            invoicesCheckBox.setSelected(false);
        }

        if (crmUsersText == null) {
            items.add(new DashBoardItem(DashBoardItem.TYPE_SUMMARY, "Feedback"));
        } else {
            items.add(new DashBoardItem(DashBoardItem.TYPE_SUMMARY, crmUsersText));
        }

        panel.setItems(items);
    }

    /**
     * Turns the row label into a report code, looks up the matching ItemEntry in appContext, and
     * passes a MenuNode with that entry's code and name to the main explorer, as if the user had
     * picked the tree node.
     */
    public void itemButtonsAction(ButtonItem button) {
        ReportMenuBuilder builder = ReportMenuBuilder.getInstance();
        int code = ReportMenuBuilder.getReportCode(button.getLabel());
        ItemEntry entry = (ItemEntry) appContext.getItemEntryMap().get(code);
        MenuNode request = new MenuNode(button.getLabel());
        request.setNodeCode(entry.getCode());
        request.setName(entry.getName());

        MainExplorerTopComponent mainExplorer = MainExplorerTopComponent.getDefault();
        mainExplorer.performTreeEventByMouseOrKeyBoard(request);
    }

    /**
     * Collects only the codes that appContext marks as selectable and whose report name is
     * non-empty, then sorts them case-insensitively using the menu state comparator before setting
     * them as the panel rows.
     */
    private void loadItems() {
        itemMap = appContext.getItemEntryMap();
        Vector list = new Vector();
        for (Map.Entry<Integer, ItemEntry> entry : itemMap.entrySet()) {
            int code = entry.getKey();

            if (appContext.isSelectable(code)) {
                String name = ReportMenuBuilder.getInstance().getReportName(code);
                if (name != null && !name.isEmpty()) {
                    list.add(new DashBoardItem(DashBoardItem.TYPE_LIST, name));
                }
            }
        }

        Collections.sort(list, (Object o1, Object o2) -> appContext.getMenuState().compareTextIgnoreCase(((DashBoardItem) o1).getText(), ((DashBoardItem) o2).getText()));

        dashboardPanel.setRows(list);
    }

    /**
     * Returns the singleton instance, creating it on first use.
     */
    static synchronized DashBoardWindowTopComponent getDefault() {
        if (instance == null) {
            instance = new DashBoardWindowTopComponent();
        }
        return instance;
    }

    /**
     * Looks up the instance registered in the window system, falling back to
     * {@link #getDefault}.
     */
    public static synchronized DashBoardWindowTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent("DashBoardWindowTopComponent");
        if (win == null) {
            Logger.getLogger(DashBoardWindowTopComponent.class.getName()).warning(
                    "Cannot find DashBoardWindowTopComponent component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof DashBoardWindowTopComponent) {
            return (DashBoardWindowTopComponent) win;
        }
        Logger.getLogger(DashBoardWindowTopComponent.class.getName()).warning(
                "There seem to be multiple components with the 'DashBoardWindowTopComponent' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    public void componentOpened() {
        // After registering, moves the focus to the first sibling button with a non-empty label.
        // getButtons must return at least one button, because index 0 is read.
        appContext.registerItemHandler("Dash_Board", this);

        ButtonItem[] buttons = dashboardPanel.getButtons();
        Component[] components = buttons[0].getParent().getComponents();

        if (components != null) {
            for (Component comp : components) {
                if (comp != null) {
                    if (comp instanceof ButtonItem) {
                        if (((ButtonItem) comp).getLabel() != null && !((ButtonItem) comp).getLabel().isEmpty()) {
                            comp.requestFocus();
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void componentClosed() {
        // Clearing instance makes the next getDefault call build a new window that requests its
        // data again.
        appContext.unregisterItemHandler("Dash_Board");
        instance = null;
        close();
    }

    /**
     * Serialization writes a DashBoardResolver in place of this component.
     */
    public Object writeReplace() {
        DashBoardResolver resolver = new DashBoardResolver();
        return resolver;
    }

    @Override
    protected String preferredID() {
        return "DashBoardWindowTopComponent";
    }

    /**
     * setSelected does not fire an ActionEvent, so this changes only the check box and does not
     * write the "DashBoard" setting.
     */
    public void check(boolean enable) {
        if (enable) {
            dashBoardCheckBox.setSelected(true);
        } else {
            dashBoardCheckBox.setSelected(false);
        }
    }

    /**
     * Adds up the order and executed amounts over all orders. When something has been executed, it
     * returns (order - executed) * 100 / order, rounded HALF_UP to two places; for example 1000
     * and 250 give 75.00. With nothing executed, it returns 100 through rateFormatter and
     * AdcNumberFormatter.
     */
    private BigDecimal getOrderExecutionPercent() {
        BigDecimal invoicedAmount = new BigDecimal("0.0");
        BigDecimal orderAmount = new BigDecimal("0.0");
        for (int i = 0; i < orderExecutions.size(); i++) {
            BarcodeItem barcodeItem = (BarcodeItem) orderExecutions.elementAt(i);
            BigDecimal baseorderAmount = barcodeItem.getOrderAmount();
            orderAmount = (BigDecimal) orderAmount.add(AdcNumberFormatter.getDefault().setAmount(baseorderAmount));
            BigDecimal baseinvoicedAmount = barcodeItem.getExecutedAmount();
            invoicedAmount = (BigDecimal) invoicedAmount.add(AdcNumberFormatter.getDefault().setAmount(baseinvoicedAmount));
        }

        if (invoicedAmount.doubleValue() > 0) {
            return orderAmount.subtract(invoicedAmount).multiply(new BigDecimal(100)).divide(orderAmount, 2, RoundingMode.HALF_UP);
        }
        return AdcNumberFormatter.getDefault().setAmount(rateFormatter.nonNullAmount(new BigDecimal(100)));
    }

    /**
     * The entry count replaces the previous one. invoiceCount counts every entry, null ones
     * included. invoiceBalance is reset here, so each call totals only the balances it
     * receives.
     */
    public void setInvoicesData(EntriesMessage entries) {
        // The message is kept so the invoices tile click can build its report from the same
        // entries.
        invoices = entries;
        invoiceCount = entries.getEntries().size();
        invoiceBalance = null;
        for (int i = 0; i < entries.getEntries().size(); i++) {
            InvoiceLine2 beanObj = (InvoiceLine2) entries.getEntries().elementAt(i);
            if (beanObj != null) {
                BigDecimal balance = invoiceBalance;
                balance = AdcNumberFormatter.getDefault().setAmount(balance);
                BigDecimal amount = beanObj.getBalance();
                invoiceBalance = (BigDecimal) balance.add(AdcNumberFormatter.getDefault().setAmount(amount));
            }
        }
        updateGroupsData();
    }

    /**
     * Writes one HTML line per non-null user: the name part from textEqualsIgnoreCase, then the
     * department and the branch in parentheses. A null or empty entry list sets the text back to
     * null, which brings back the "Feedback" tile.
     */
    public void setCrmUsersData(EntriesMessage crmUsers) {
        StringBuilder sb = new StringBuilder("<html>");
        this.crmUsers = crmUsers;
        if (crmUsers.getEntries() != null && crmUsers.getEntries().size() > 0) {
            for (int i = 0; i < crmUsers.getEntries().size(); i++) {
                CrmUser crmUser = (CrmUser) crmUsers.getEntries().elementAt(i);
                if (crmUser != null) {
                    sb.append(ValueFormatter.textEqualsIgnoreCase(crmUser.getDisplayName(), crmUser.getUserName())).append(" ").append(crmUser.getDepartment()).append(" (").append(crmUser.getBranch()).append(")<br>");
                }
            }
            sb.append("</html>");
            crmUsersText = sb.toString();
        } else {
            crmUsersText = null;
        }
        updateGroupsData();
    }

    // Check box handlers, invoked by the listeners; they store the selection in the settings.
    void dashBoardCheckBoxActionPerformed(ActionEvent evt) {
        if (dashBoardCheckBox.isSelected()) {
            Properties properties = SettingsStore.getInstance().loadDashBoardSettings();
            SettingsStore.getInstance().storeDashBoardSetting(properties, "visible", "DashBoard");
        } else {
            Properties properties = SettingsStore.getInstance().loadDashBoardSettings();
            SettingsStore.getInstance().storeDashBoardSetting(properties, "invisible", "DashBoard");
        }
    }

    /**
     * The section flags take effect on the next updateGroupsData call. Changing a box does not
     * rebuild the tiles or request any data by itself.
     */
    void newOrderCheckBoxActionPerformed(ActionEvent evt) {
        SettingsStore.getInstance().setTableBundleFlag("DashBoard_NewOrder", newOrderCheckBox.isSelected());
    }

    void orderExecutionCheckBoxActionPerformed(ActionEvent evt) {
        SettingsStore.getInstance().setTableBundleFlag("DashBoard_OrderExecution", orderExecutionCheckBox.isSelected());
    }

    void exchangeRateCheckBoxActionPerformed(ActionEvent evt) {
        SettingsStore.getInstance().setTableBundleFlag("DashBoard_ExchangeRate", exchangeRateCheckBox.isSelected());
    }

    void invoicesCheckBoxActionPerformed(ActionEvent evt) {
        SettingsStore.getInstance().setTableBundleFlag("DashBoard_Invoices", invoicesCheckBox.isSelected());
    }

    /**
     * The check boxes are package-private, while the panels and the label are private.
     */
    javax.swing.JCheckBox dashBoardCheckBox;
    private DashBoardPanel dashboardPanel;
    javax.swing.JCheckBox exchangeRateCheckBox;
    javax.swing.JCheckBox invoicesCheckBox;
    private javax.swing.JPanel groupPanel;
    javax.swing.JCheckBox newOrderCheckBox;
    private javax.swing.JPanel outerPanel;
    javax.swing.JCheckBox orderExecutionCheckBox;
    private javax.swing.JLabel titleLabel;
    
}
