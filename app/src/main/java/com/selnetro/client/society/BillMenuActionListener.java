/*
 * Handles the popup menu of the apartment bill report: one invoice for the selected row's bill,
 * invoices for every row, or SMS per apartment. Invoices group lines with the same apartment, bill
 * date and bill number into the first such line, which collects one InvoiceItem per line before
 * ChargesVoucherPrinter receives it. The owning model's bills, view and session fields are read
 * directly.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.BillLine;
import com.as.common.messages.ChargeItem;
import com.as.common.messages.ChargeType;
import com.as.common.messages.InvoiceItem;
import com.lanriza.ChargesVoucherPrinter;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JMenuItem;

final class BillMenuActionListener
        implements ActionListener {
    final ApartmentBillTableModel owner;

    BillMenuActionListener(ApartmentBillTableModel model) {
        this.owner = model;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof JMenuItem) {
            JMenuItem item = (JMenuItem) e.getSource();
            if (item.getText().equalsIgnoreCase("Print Invoice")) {
                // The selected index is used against owner.bills, so the table must show rows in
                // that vector's order.
                if (this.owner.view.getTable().getSelectedRow() >= 0) {
                    BillLine line = (BillLine) this.owner.bills.elementAt(this.owner.view.getTable().getSelectedRow());
                    // Vector.clone copies only the vector; the BillLine objects stay shared, so
                    // setItems below changes the lines the model holds.
                    Vector vbill = (Vector) this.owner.bills.clone();
                    BillLine nline = null;
                    // lines of the same apartment, bill date and bill number form one invoice
                    for (BillLine xline : (Vector<BillLine>) vbill) {
                        if (xline.getApartmentId() != line.getApartmentId() || xline.getBillDate().compareTo(line.getBillDate()) != 0 || xline.getBillNo() != line.getBillNo())
                            continue;
                        if (nline == null) {
                            nline = xline;
                            // The first matching line gets a fresh item list, so printing the same
                            // bill twice does not double its items.
                            nline.setItems(new Vector());
                        }
                        if (nline.getItems() == null) {
                            nline.setItems(new Vector());
                        }
                        ChargeItem chg = this.owner.session.getBillById(xline.getChargeId());
                        // One unresolved charge aborts the whole print; nothing reaches the
                        // printer.
                        if (chg == null) {
                            MessageDialogs.showMessage(this.owner.view, "Charge not define");
                            return;
                        }
                        InvoiceItem item2 = new InvoiceItem();
                        // Description is period, two spaces, charge name: period "Apr" and charge
                        // "Water" give "Apr  Water".
                        item2.setDescription(xline.getPeriod() + "  " + chg.getName());
                        item2.setAmount(ValueFormatter.toBigDecimal(xline.getAmount()));
                        nline.getItems().add(item2);
                    }
                    Vector<BillLine> vec = new Vector<BillLine>();
                    vec.addElement(nline);
                    new ChargesVoucherPrinter(vec);
                } else {
                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row first");
                }
            } else if (item.getText().equalsIgnoreCase("Print Invoice For All")) {
                this.printAllInvoices();
            } else if (item.getText().equalsIgnoreCase("Send SMS")) {
                this.sendSms();
            }
        }
    }

    private void sendSms() {
        // Works from the table's row data, and each apartment gets one sendBillSms call carrying
        // all its lines; Hashtable order is unspecified, so calls need not follow table order.
        Vector bills = this.owner.view.getTable().getRowData();
        Hashtable<Long, Vector> map = new Hashtable<Long, Vector>();
        for (BillLine bl : (Vector<BillLine>) bills) {
            Vector<BillLine> v = map.get(bl.getApartmentId());
            if (v == null) {
                v = new Vector();
            }
            v.add(bl);
            map.put(bl.getApartmentId(), v);
        }
        for (Map.Entry<Long, Vector> entry : map.entrySet()) {
            this.owner.session.sendBillSms(entry.getKey().longValue(), entry.getValue());
        }
    }

    private void printAllInvoices() {
        // A selection is required before anything prints, though every row of the table goes into
        // the output.
        if (this.owner.view.getTable().getSelectedRow() >= 0) {
            Hashtable<String, BillLine> vbill = new Hashtable<String, BillLine>();
            Vector billLines = this.owner.view.getTable().getRowData();
            for (BillLine bl : (Vector<BillLine>) billLines) {
                boolean flag = true;
                // Group key joins the string forms, e.g. apartment 12 and bill 5 give "12-" + the
                // date's toString + "-5".
                String key = bl.getApartmentId() + "-" + bl.getBillDate() + "-" + bl.getBillNo();
                BillLine nline = vbill.get(key);
                if (nline == null) {
                    nline = bl;
                    nline.setItems(new Vector());
                    // flag false marks a new group; only new groups are put into the table, later
                    // lines just add items to the stored line.
                    flag = false;
                }
                if (nline.getItems() == null) {
                    nline.setItems(new Vector());
                }
                ChargeItem ci = this.owner.session.getBillById(bl.getChargeId());
                if (ci == null) {
                    MessageDialogs.showMessage(this.owner.view, "Charge not define");
                    // Returning here prints nothing, but lines already visited keep the item lists
                    // set on them.
                    return;
                }
                // Unlike the single-invoice path, the description uses the charge type's name, not
                // the charge's own name.
                ChargeType ct = this.owner.session.getCharge(ci.getChargeTypeId());
                InvoiceItem chg2 = new InvoiceItem();
                chg2.setDescription(bl.getPeriod() + "  " + ct.getName());
                chg2.setAmount(ValueFormatter.toBigDecimal(bl.getAmount()));
                nline.getItems().add(chg2);
                if (flag) continue;
                vbill.put(key, nline);
            }
            Vector<BillLine> vec = new Vector<BillLine>();
            Enumeration<BillLine> lines = vbill.elements();
            while (lines.hasMoreElements()) {
                vec.addElement(lines.nextElement());
            }
            // Sorting by apartment account name gives a stable print order, since Hashtable
            // enumeration order is unspecified.
            Collections.sort(vec, new BillNameComparator(this));
            new ChargesVoucherPrinter(vec);
        } else {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row first");
        }
    }
}
