package com.as.stubs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.as.agency.AgencySalePanel;
import com.as.agency.AgencySaleTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.LookupField;
import com.as.common.FinancialYear;
import com.as.common.Message;
import com.as.common.messages.AgencyEntry;
import com.as.common.messages.AgencySaleMessage;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerReportResponse;
import com.as.common.messages.ReportRequest;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.FocusEvent;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Agency > Data Input > Agency Sale (needs a display): Notebook, Qty 6 and 270 typed in the field beside the label
 * "Amount", Submit: the stand-in keeps the sale, the window's title names it as the last invoice with that amount, and
 * the Agency Register lists it with that amount.
 */
public class AgencySaleAmountStandInTest {

    @Test(timeout = 60000)
    public void typedAmountIsTheRegisterAmount() throws Exception {
        AgencyEntry row = enterSaleAndList(false);
        assertTrue(AgencySaleTopComponent.findInstance().getLastInvoiceAmount(), AgencySaleTopComponent.findInstance().getLastInvoiceAmount().matches(".* : 270(\\.0+)?\\)"));
        assertEquals(0, new BigDecimal("270").compareTo(row.getAmount()));
    }

    /** The sale entered as the user does (with its Other Details typed), kept, and the register's row of it. */
    static AgencyEntry enterSaleAndList(boolean otherDetails) throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        ClientWire.set(branch, "country", "India"); // the login's company and user, as Other Details reads them
        cache.configure(branch);
        ClientWire.set(cache, "pendingRequest", new com.as.common.messages.PendingRequest());
        ClientWire.set(cache, "mode", "A");
        long day = 24L * 3600 * 1000, now = System.currentTimeMillis();
        ClientWire.set(cache, "financialYear", new FinancialYear(1L, new java.sql.Date(now - 30 * day), new java.sql.Date(now + 30 * day), "", false));
        ClientWire.set(cache, "startDate", new java.util.Date(now + day));
        com.as.common.utils.AppHelper.setDateFormat(new java.text.SimpleDateFormat("dd/MM/yyyy"));
        cache.getMenuState().initDateFormat();
        cache.getDetailsById();
        String[] names = {"Sharma Stores", "Mehta & Sons", "Sale Book", "Purchase Book"};
        for (int i = 0; i < names.length; i++) {
            LedgerAccount account = new LedgerAccount();
            account.setId(101L + i);
            account.setName(names[i]);
            cache.getLedgerAccountsById().put(101L + i, account);
            cache.getLedgerAccountsByName().put(names[i], account);
        }
        Item item = new Item();
        ClientWire.set(item, "id", 1L);
        item.setName("Notebook");
        cache.getItemsById().put(1L, item);
        cache.getItemsByCode().put("Notebook", item);
        cache.getItems().add(item);
        new com.as.agency.Installer().restored();
        StandInServer server = new StandInServer(StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties"))));
        ByteArrayOutputStream out = ClientWire.wire();

        EventQueue.invokeAndWait(() -> {
            AgencySalePanel panel = (AgencySalePanel) ClientWire.get(AgencySaleTopComponent.findInstance(), "agencyPanel");
            JFrame frame = new JFrame();
            frame.add(panel);
            frame.pack(); // laid out as shown
            panel.clearForm();
            panel.setDefaultDates();
            ((LookupField) ClientWire.get(panel, "cmbSaleBook")).setSelectedText("Sale Book");
            ((LookupField) ClientWire.get(panel, "cmbPurchaseBook")).setSelectedText("Purchase Book");
            ((LookupField) ClientWire.get(panel, "cmbCustomer")).setSelectedText("Mehta & Sons");
            ((LookupField) ClientWire.get(panel, "cmbSupplier")).setSelectedText("Sharma Stores");
            ((LookupField) ClientWire.get(panel, "cmbItem")).setSelectedText("Notebook");
            ((JTextField) ClientWire.get(panel, "qtyField")).setText("6");
            JTextField amount = fieldBeside(panel, "Amount");
            amount.setText("270");
            amount.dispatchEvent(new FocusEvent(amount, FocusEvent.FOCUS_LOST)); // the user leaves the field
            if (otherDetails) { // Other Details: the delivery mode and GR no typed beside their labels, Submit
                ((javax.swing.JButton) ClientWire.get(panel, "btnOtherDetails")).doClick();
                javax.swing.JDialog dialog = ClientDataCache.getInstance().getDialogs().getOtherDetailsPanel(true, panel);
                fieldBeside(dialog.getContentPane(), "Delivery Mode").setText("By Road");
                fieldBeside(dialog.getContentPane(), "Gr/Vehicle No.").setText("GR-4471");
                ((javax.swing.JButton) ClientWire.get(dialog, "submitButton")).doClick();
            }
            ((javax.swing.JButton) ClientWire.get(panel, "btnSubmit")).doClick();
            frame.dispose();
        });
        AgencySaleMessage sale = null;
        for (Message m : ClientWire.sent(out)) {
            if (m instanceof AgencySaleMessage) {
                sale = (AgencySaleMessage) m;
            }
        }
        for (Message reply : server.answer(sale)) { // kept, back with its number: the window's last invoice names its amount
            EventQueue.invokeAndWait(() -> com.as.agency.AgencyModule.getInstance().handleMessage(reply));
        }

        ReportRequest register = new ReportRequest(); // Agency > Reports > Agency Register (AgencyDialogController)
        register.setModuleName("AGENCY");
        register.setReportType("Agency_Register");
        register.setFromDate(new java.sql.Date(now - day));
        register.setToDate(new java.sql.Date(now + day));
        LedgerReportResponse listed = (LedgerReportResponse) server.answer(register).get(0);
        return (AgencyEntry) listed.getRows().lastElement();
    }

    /** The text field on the row of the label of that text, as the user sees them side by side. */
    private static JTextField fieldBeside(Container panel, String label) {
        JLabel shown = null;
        for (Component c : all(panel, new java.util.ArrayList<>())) {
            if (c instanceof JLabel && label.equals(((JLabel) c).getText())) {
                shown = (JLabel) c;
            }
        }
        java.awt.Point at = SwingUtilities.convertPoint(shown.getParent(), shown.getX(), shown.getY() + shown.getHeight() / 2, panel);
        JTextField beside = null;
        int nearest = Integer.MAX_VALUE;
        for (Component c : all(panel, new java.util.ArrayList<>())) {
            java.awt.Point field = SwingUtilities.convertPoint(c.getParent(), c.getX(), c.getY(), panel);
            if (c instanceof JTextField && field.y <= at.y && at.y <= field.y + c.getHeight() && field.x > at.x && field.x < nearest) {
                beside = (JTextField) c;
                nearest = field.x;
            }
        }
        return beside;
    }

    private static java.util.List<Component> all(Container c, java.util.List<Component> into) {
        for (Component child : c.getComponents()) {
            into.add(child);
            if (child instanceof Container) {
                all((Container) child, into);
            }
        }
        return into;
    }
}
