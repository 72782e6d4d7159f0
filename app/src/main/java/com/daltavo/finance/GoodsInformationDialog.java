/*
 * Lays out a grid form for one goods-received transport entry and keeps a single
 * TransportGrRequest as the pending request; on Submit every field is copied into that object and
 * handed to the AppContext. The account, delivery mode and city lists are read from the client
 * cache only when a dialog is built. reset and populate both replace the pending request, so other
 * details written onto the previous one are dropped. The static instance is cleared when the
 * window closes, so the next getInstance builds a fresh dialog with freshly loaded lists.
 */
package com.daltavo.finance;

import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.City;
import com.as.common.messages.Form;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TransportGrRequest;
import com.as.finance.AppContext;
import com.as.finance.ScreenNavigator;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * The goods received (GR transport) form: GR date and number, party, delivery mode, cases, way
 * form, the invoice it carries and its amounts; "Other Details" opens the detail input (delivery
 * and payment terms, vehicle, gross weight, reference, commission balance) through ScreenNavigator,
 * which writes them back into the pending request (setCurrentRequest). Submit sends the request as
 * ADD_TRANSPORT_GR, or UPDATE_TRANSPORT_GR for a row opened from the report (populate); the finance
 * context answers with reset (another entry) or close. One window (getInstance) until it is closed.
 */
public final class GoodsInformationDialog extends JDialog {

    /**
     * Set by getInstance and cleared by the windowClosed listener once the dialog is disposed.
     */
    private static GoodsInformationDialog instance;

    /**
     * Receives the finished request in submit and is fixed at construction.
     */
    private final AppContext context;
    /** The request being entered or modified (its other details are kept on it). */
    private TransportGrRequest currentRequest;

    private final DateField grDateField = new DateField();
    private final JTextField grNoField = new JTextField(12);
    private final LookupField accountField = new LookupField();
    private final LookupField deliveryModeField = new LookupField();
    private final JTextField casesField = new JTextField(8);
    private final JTextField wayFormField = new JTextField(12);
    private final JTextField invoiceNoField = new JTextField(12);
    private final DateField invoiceDateField = new DateField();
    private final JTextField invoiceAmountField = new JTextField(10);
    private final JTextField quantityField = new JTextField(10);
    private final LookupField cityField = new LookupField();
    private final JTextField destinationField = new JTextField(15);
    private final JTextField rateField = new JTextField(10);
    /**
     * Separate from casesField: this field fills the request's caseCount, while casesField fills
     * noOfCases.
     */
    private final JTextField caseCountField = new JTextField(8);
    private final JTextField amountField = new JTextField(10);
    private final JTextField salePersonField = new JTextField(15);
    private final JTextField griNoField = new JTextField(12);
    private final JTextField remarksField = new JTextField(25);
    private final JButton otherDetailsButton = new JButton("Other Details");
    private final JButton submitButton = new JButton("Submit");
    private final JButton closeButton = new JButton("Close");

    /**
     * Order matters: initComponents creates the fields and layout, loadLists then fills the
     * lookups, and reset puts in a new pending request and default values before pack sizes the
     * window.
     */
    private GoodsInformationDialog(AppContext context) {
        super(ClientDataCache.getInstance().getFrame());
        this.context = context;
        setTitle("Goods Received Information");
        // DISPOSE_ON_CLOSE makes the title-bar close dispose the dialog too, which fires
        // windowClosed and clears the static instance.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        initComponents();
        loadLists();
        reset();
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                // Lets the next getInstance build a new dialog after this one is disposed, whether
                // by close or by the title bar.
                instance = null;
            }
        });
        pack();
    }

    /**
     * The context argument is used only when a new dialog is built; while one exists it is
     * ignored.
     */
    public static GoodsInformationDialog getInstance(AppContext context) {
        if (instance == null) {
            instance = new GoodsInformationDialog(context);
        }
        return instance;
    }

    private void initComponents() {
        JPanel form = new JPanel(new GridBagLayout());
        form.setBorder(BorderFactory.createTitledBorder("GR Transport Detail"));
        // row++ gives each addRow call its own grid row, 0 to 8.
        int row = 0;
        addRow(form, row++, "Gr Date", grDateField, "Gr. No.", grNoField);
        addRow(form, row++, "Account", accountField, "Del. Mode", deliveryModeField);
        addRow(form, row++, "No of Cases", casesField, "Way Form No.", wayFormField);
        addRow(form, row++, "Inv No", invoiceNoField, "Inv Date", invoiceDateField);
        addRow(form, row++, "Inv Amt", invoiceAmountField, "Qty", quantityField);
        addRow(form, row++, "City", cityField, "Destination", destinationField);
        addRow(form, row++, "Rate", rateField, "Case", caseCountField);
        addRow(form, row++, "Amount", amountField, "Sale Person", salePersonField);
        addRow(form, row++, "GRI No.", griNoField, "Remarks", remarksField);

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(otherDetailsButton);
        buttons.add(submitButton);
        buttons.add(closeButton);
        // Other Details has two listeners, this one and the lambda on the next line, and both run
        // on each press.
        otherDetailsButton.addActionListener(new GoodsInformationActionListener(this));
        otherDetailsButton.addActionListener(e -> showOtherDetails());
        submitButton.addActionListener(e -> submit());
        closeButton.addActionListener(e -> close());

        getContentPane().setLayout(new BorderLayout());
        // Registered before the form and button panels are added, so the listener sees both
        // additions.
        getContentPane().addContainerListener(new GoodsInformationContainerListener(this));
        getContentPane().add(form, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
    }

    /**
     * Places one row as label, field, label, field in columns 0 to 3. The labels get no fill and
     * zero weight; both fields get weightx 1, so they share any extra width equally.
     */
    private static void addRow(JPanel panel, int row, String caption1, JComponent field1, String caption2, JComponent field2) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = row;
        c.insets = new Insets(2, 4, 2, 4);
        c.anchor = GridBagConstraints.WEST;
        c.gridx = 0;
        panel.add(new JLabel(caption1), c);
        c.gridx = 2;
        panel.add(new JLabel(caption2), c);
        // Set only after both labels are added, because one constraints object is reused;
        // GridBagLayout copies the constraints on each add.
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        c.gridx = 1;
        panel.add(field1, c);
        c.gridx = 3;
        panel.add(field2, c);
    }

    /** Parties (the account names), delivery modes (the transports) and cities to choose from. */
    private void loadLists() {
        // submit looks the selected name up in getLedgerAccountsByName, so only names found there
        // pass its check.
        accountField.setItems(AccountListProvider.getInstance().getAccountNames(false));
        // Delivery modes are the sorted keys of the transports-by-name map; submit maps the chosen
        // name back through the same map.
        ArrayList<String> modes = new ArrayList<String>(ClientDataCache.getInstance().getTransportsByName().keySet());
        Collections.sort(modes);
        deliveryModeField.setItems(modes);
        ArrayList<String> cities = new ArrayList<String>();
        // Entries that are not City objects, and cities without a name, are skipped; submit finds
        // the id again with getCityByName.
        for (Object o : ClientDataCache.getInstance().getCityList()) {
            if (o instanceof City && ((City) o).getCityName() != null) {
                cities.add(((City) o).getCityName());
            }
        }
        Collections.sort(cities);
        cityField.setItems(cities);
    }

    /** A new, empty entry. */
    public void reset() {
        // A fresh request means a row loaded by populate, and any other details set on it, are no
        // longer what submit sends.
        currentRequest = new TransportGrRequest();
        grDateField.setDate(ClientDataCache.getInstance().getDate());
        invoiceDateField.setDate(ClientDataCache.getInstance().getDate());
        grNoField.setText("");
        accountField.setSelectedText("");
        deliveryModeField.setSelectedText("");
        casesField.setText("");
        wayFormField.setText("");
        invoiceNoField.setText("");
        // Amount and quantity start as 0.00 and 0, so submit gets numeric text if they are left
        // untouched.
        invoiceAmountField.setText("0.00");
        quantityField.setText("0");
        cityField.setSelectedText("");
        destinationField.setText("");
        rateField.setText("0.00");
        caseCountField.setText("");
        amountField.setText("0.00");
        salePersonField.setText("");
        griNoField.setText("");
        remarksField.setText("");
    }

    public void close() {
        dispose();
    }

    /** The pending request, with the other details ScreenNavigator wrote into it. */
    public void setCurrentRequest(TransportGrRequest request) {
        this.currentRequest = request;
    }

    public TransportGrRequest getCurrentRequest() {
        return currentRequest;
    }

    /** Fills the form from a report row to modify it (the row's modify flag is set). */
    public void populate(TransportGrRequest gr) {
        // The row object itself becomes the pending request, so submit edits it in place and its
        // modify flag selects UPDATE_TRANSPORT_GR.
        this.currentRequest = gr;
        grDateField.setDate(toDate(gr.getGrDate()));
        grNoField.setText(text(gr.getGrNo()));
        // An account id of 0 or less, or one missing from the cache, shows an empty party; submit
        // then refuses until a valid account is chosen.
        LedgerAccount account = gr.getAccountId() > 0
                ? ClientDataCache.getInstance().getLedgerAccountsById().get(Long.valueOf(gr.getAccountId())) : null;
        accountField.setSelectedText(account == null ? "" : account.getName());
        // For example, mode id 3 is found by scanning the transports for a Form whose id is 3; no
        // match, or an id of 0, gives an empty field.
        deliveryModeField.setSelectedText(deliveryModeName(gr.getDeliveryModeId()));
        casesField.setText(text(gr.getNoOfCases()));
        wayFormField.setText(text(gr.getWayFormNo()));
        invoiceNoField.setText(text(gr.getInvoiceNo()));
        invoiceDateField.setDate(toDate(gr.getInvoiceDate()));
        invoiceAmountField.setText(amountText(gr.getInvoiceAmount()));
        // Quantity is a BigDecimal shown with toPlainString, so a value of 1E+3 appears as 1000
        // and not in exponent form.
        quantityField.setText(amountText(gr.getQuantity()));
        City city = gr.getCityId() > 0 ? ClientDataCache.getInstance().getCityById(gr.getCityId()) : null;
        cityField.setSelectedText(city == null ? "" : city.getCityName());
        destinationField.setText(text(gr.getDestination()));
        rateField.setText(amountText(gr.getRate()));
        caseCountField.setText(text(gr.getCaseCount()));
        amountField.setText(amountText(gr.getAmount()));
        salePersonField.setText(text(gr.getSalePerson()));
        griNoField.setText(text(gr.getGriNo()));
        remarksField.setText(text(gr.getRemarks()));
    }

    /**
     * Linear scan over the transports, since the cache is keyed by name and not by id.
     */
    private static String deliveryModeName(int id) {
        if (id <= 0) {
            return "";
        }
        for (Form f : ClientDataCache.getInstance().getTransportsByName().values()) {
            if (f.getId() == id) {
                return f.getName();
            }
        }
        return "";
    }

    /**
     * null becomes an empty string; any other value uses its toString.
     */
    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    private static String amountText(BigDecimal value) {
        // null shows as 0.00, the same default reset uses.
        return value == null ? "0.00" : value.toPlainString();
    }

    /**
     * Any value that is not a java.util.Date, null included, falls back to the cache's current
     * date; java.sql.Date values pass because they extend java.util.Date.
     */
    private static java.util.Date toDate(Object value) {
        if (value instanceof java.util.Date) {
            return (java.util.Date) value;
        }
        return ClientDataCache.getInstance().getDate();
    }

    /** Opens the other detail input for the pending request (ScreenNavigator's GOODS_INFORMATION mode). */
    private void showOtherDetails() {
        // The navigator gets the current request object itself, so details written onto it travel
        // with the next submit unless setCurrentRequest replaces it.
        ScreenNavigator navigator = ScreenNavigator.getInstance();
        navigator.setPendingMessage(currentRequest);
        navigator.configureForMode("GOODS_INFORMATION");
    }

    private void submit() {
        // Only the Gr. No. and the account are checked; the other fields are sent as typed, empty
        // text included.
        if (grNoField.getText().trim().isEmpty()) {
            MessageDialogs.showError(this, "Please enter the Gr. No.");
            grNoField.requestFocus();
            return;
        }
        // The account text must be an exact key of the by-name map; any text not found there gives
        // null and the error below.
        LedgerAccount account = ClientDataCache.getInstance().getLedgerAccountsByName().get(accountField.getSelectedText());
        if (account == null) {
            MessageDialogs.showError(this, "Please select a valid account.");
            accountField.requestFocus();
            return;
        }
        // Reuses the pending request so that values set elsewhere, such as other details or a
        // populated row's modify flag, are kept. A new request is made only when it is null.
        TransportGrRequest gr = currentRequest == null ? new TransportGrRequest() : currentRequest;
        // Both dates are sent as java.sql.Date values built from the picker's millisecond time.
        gr.setGrDate(new java.sql.Date(grDateField.getDate().getTime()));
        gr.setGrNo(grNoField.getText().trim());
        // The same trimmed number fills both grNo and grNumber.
        gr.setGrNumber(grNoField.getText().trim());
        gr.setAccountId((int) account.getId());
        Form mode = ClientDataCache.getInstance().getTransportsByName().get(deliveryModeField.getSelectedText());
        // An empty or unknown delivery mode sends id 0 and a null transporter name.
        gr.setDeliveryModeId(mode == null ? 0 : (int) mode.getId());
        gr.setTransporter(mode == null ? null : mode.getName());
        gr.setNoOfCases(casesField.getText().trim());
        gr.setWayFormNo(wayFormField.getText().trim());
        gr.setInvoiceNo(invoiceNoField.getText().trim());
        gr.setInvoiceDate(new java.sql.Date(invoiceDateField.getDate().getTime()));
        gr.setInvoiceAmount(ValueFormatter.toAmount(invoiceAmountField.getText().trim()));
        // Quantity also goes through toAmount, matching populate, which shows it with amountText.
        gr.setQuantity(ValueFormatter.toAmount(quantityField.getText().trim()));
        City city = ClientDataCache.getInstance().getCityByName(cityField.getSelectedText());
        // An unknown city sends id 0, which populate later shows as an empty city.
        gr.setCityId(city == null ? 0 : (int) city.getId());
        gr.setDestination(destinationField.getText().trim());
        gr.setRate(ValueFormatter.toAmount(rateField.getText().trim()));
        gr.setCaseCount(caseCountField.getText().trim());
        gr.setAmount(ValueFormatter.toAmount(amountField.getText().trim()));
        gr.setSalePerson(salePersonField.getText().trim());
        gr.setGriNo(griNoField.getText().trim());
        gr.setRemarks(remarksField.getText().trim());
        // The same key is set as both the action and the request type: ADD_TRANSPORT_GR for a new
        // entry, UPDATE_TRANSPORT_GR for a row loaded by populate with its modify flag set.
        String key = gr.isModifyRequest() ? "UPDATE_TRANSPORT_GR" : "ADD_TRANSPORT_GR";
        gr.setAction(key);
        gr.setRequestType(key);
        gr.setModuleName("FIN");
        // The form keeps its values after this call, so a refused entry can be corrected and sent
        // again.
        context.submitRequest(gr);
    }
}
