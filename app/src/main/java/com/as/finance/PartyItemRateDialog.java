package com.as.finance;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.messages.Item;
import com.as.common.messages.ItemRate;
import com.as.common.messages.LedgerAccount;
import com.as.interfaces.ClientUpdateListener;

/**
 * The party item rate window of a ledger (the ledger list's "Party Item Rate" / "Party Item
 * Target", configure("PIR") / configure("PIT")): the party's item rates, as the finance context
 * keeps them - "PIR" the ledger's own item rates (LedgerAccount.getItemRates, added by the 551
 * reply), "PIT" the party item rates held by party id (ClientDataCache.getPartyItemRates, added by
 * ADD_PIT and removed by DELETE_PIT, both answered with 1314). A new rate is sent as an ItemRate
 * of the party and item; the window lists the rates again when the reply comes (updateRate, or
 * the update listeners the finance context tells).
 */
public class PartyItemRateDialog extends JDialog implements ClientUpdateListener {

    private final AppContext context;
    private long partyId;
    private String mode = "PIR";
    private Vector<ItemRate> rows = new Vector<>();
    private final DefaultTableModel model = new DefaultTableModel(new Object[] { "S.No.", "Item", "Rate" }, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JTable table = new JTable(model);
    private final LookupField itemField = new LookupField();
    private final JTextField rateField = new JTextField(10);
    private final JButton addButton = new JButton("Add");
    private final JButton deleteButton = new JButton("Delete");
    private final JButton closeButton = new JButton("Close");

    public PartyItemRateDialog(AppContext context) {
        super(ClientDataCache.getInstance().getFrame(), false);
        this.context = context;
        JPanel entry = new JPanel(new FlowLayout(FlowLayout.LEFT));
        entry.add(new JLabel("Item"));
        itemField.setColumns(24);
        entry.add(itemField);
        entry.add(new JLabel("Rate"));
        entry.add(rateField);
        entry.add(addButton);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(deleteButton);
        buttons.add(closeButton);
        getContentPane().add(entry, BorderLayout.NORTH);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        addButton.addActionListener(e -> addRate());
        deleteButton.addActionListener(e -> deleteRate());
        closeButton.addActionListener(e -> dispose());
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                ClientDataCache.getInstance().getUpdateListeners().remove(PartyItemRateDialog.class.getName());
            }
        });
        pack();
    }

    /** The party (ledger) whose rates the window shows. */
    public final void setLedgerId(long ledgerId) {
        this.partyId = ledgerId;
    }

    /** "PIR" the ledger's item rates, "PIT" the party item rates: lists them and readies the entry. */
    public final void configure(String mode) {
        this.mode = mode;
        ArrayList<String> names = new ArrayList<>(ClientDataCache.getInstance().getItemsByCode().keySet());
        Collections.sort(names);
        itemField.setItems(names);
        rateField.setText("");
        // Only the party item rates have a delete request (DELETE_PIT).
        deleteButton.setVisible("PIT".equals(mode));
        ClientDataCache.getInstance().getUpdateListeners().put(PartyItemRateDialog.class.getName(), this);
        loadRows();
        setControlsEnabled(true);
    }

    /** A reply on a party rate (DELETE_PIT done or refused): the rates are listed again. */
    public final void updateRate(ItemRate rate) {
        if (rate == null || rate.getPartyId() == partyId) {
            loadRows();
        }
        setControlsEnabled(true);
    }

    @Override
    public void itemRateUpdated(ItemRate rate) {
        updateRate(rate);
    }

    @Override
    public void itemRateFailed(ItemRate rate) {
        if (rate == null || rate.getPartyId() == partyId) {
            MessageDialogs.showError(this, "Party Item Rate entry failed");
        }
        setControlsEnabled(true);
    }

    private void setControlsEnabled(boolean enabled) {
        addButton.setEnabled(enabled);
        deleteButton.setEnabled(enabled);
    }

    private void loadRows() {
        Vector held = null;
        if ("PIT".equals(mode)) {
            held = (Vector) ClientDataCache.getInstance().getPartyItemRates().get(partyId);
        } else {
            LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(partyId);
            held = ledger == null ? null : ledger.getItemRates();
        }
        rows = new Vector<>();
        model.setRowCount(0);
        if (held != null) {
            ValueFormatter formatter = ClientDataCache.getInstance().getMenuState();
            for (Object row : held) {
                ItemRate rate = (ItemRate) row;
                rows.add(rate);
                String item = rate.getItemId() == 0L ? "" : formatter.itemName(rate.getItemId(), null, null);
                model.addRow(new Object[] { rows.size(), item, rate.getRate() });
            }
        }
    }

    private void addRate() {
        Item item = ClientDataCache.getInstance().getItemsByCode().get(itemField.getSelectedText());
        if (item == null) {
            MessageDialogs.showError(this, "Please select a valid item");
            itemField.requestFocus();
            return;
        }
        BigDecimal rate = ValueFormatter.parseDecimal(rateField.getText());
        if (rate == null || rate.signum() <= 0) {
            MessageDialogs.showError(this, "Please enter a valid rate");
            rateField.requestFocus();
            return;
        }
        ItemRate request = new ItemRate();
        request.setPartyId(partyId);
        request.setLedgerId(partyId);
        request.setItemId(Long.valueOf(item.getId()));
        request.setRate(rate);
        if ("PIT".equals(mode)) {
            request.setMsg_key("ADD_PIT");
        }
        request.setModuleName("FIN");
        setControlsEnabled(false);
        ClientDataCache.getInstance().submitRequest(request);
        rateField.setText("");
    }

    private void deleteRate() {
        int row = table.getSelectedRow();
        if (row < 0) {
            MessageDialogs.showError(this, "Please select a rate");
            return;
        }
        ItemRate selected = rows.elementAt(table.convertRowIndexToModel(row));
        ItemRate request = new ItemRate();
        request.setPartyId(partyId);
        request.setRateId(selected.getRateId());
        request.setItemId(selected.getItemId());
        request.setMsg_key("DELETE_PIT");
        request.setModuleName("FIN");
        setControlsEnabled(false);
        ClientDataCache.getInstance().submitRequest(request);
    }
}
