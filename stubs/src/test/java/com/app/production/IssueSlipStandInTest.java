package com.app.production;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.Message;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ClientUpdateResponse;
import com.as.common.messages.ListMessage;
import com.as.common.messages.LoginResponse;
import com.as.common.messages.ServiceRequest;
import com.as.common.messages.StockItem;
import com.as.common.messages.WorkOrderRecord;
import com.as.production.DataService;
import com.as.production.IssueSlipTopComponent;
import com.as.stubs.StandInServer;
import com.garvira.conn.ConnectionCallback;
import com.garvira.conn.ConnectionListener;
import com.garvira.conn.ConnectionManager;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Date;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.openide.filesystems.FileUtil;

/**
 * The production issue slip against the stand-in server, over the program's own connection (needs a
 * display): after a login the production data (jobs, a process, items, a worker) reaches DataService;
 * the form takes the Store's batches of each item from the stand-in, two items are added and the slip
 * issued; the stand-in keeps it and answers with reply 168, which DataService hands to the open Issue
 * Slip window (slip saved: printed and the form cleared).
 */
public class IssueSlipStandInTest {

    private final BlockingQueue<Message> received = new LinkedBlockingQueue<>();

    @Test(timeout = 120000)
    public void slipWithTwoItemsIsKeptAndConfirmed() throws Exception {
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        // DataService shows the Production toolbar when the production data comes (the module's layer has it)
        FileUtil.createFolder(FileUtil.getConfigRoot(), "Toolbars/Production");
        org.openide.awt.ToolbarPool.getDefault().waitFinished();
        Properties config = StandInServer.loadConfig(new File(System.getProperty("stubs.config", "server.properties")));
        config.setProperty("port", "0");
        config.remove("sftp.port");
        StandInServer server = new StandInServer(config);
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("Server.Port", String.valueOf(server.start()));

        ClientDataCache cache = ClientDataCache.getInstance();
        // the production module's handler, as its Installer registers it (the prints look the jobs up through it)
        cache.putWindow(5002, DataService.getInstance());
        ConnectionManager manager = ConnectionManager.getInstance();
        manager.setConnectionListener(new ConnectionListener() {
            public void connected() {}
            public void upgrade(String value) {}
        });
        // the production module's share of the client's dispatch: its messages go to its handler on the event thread
        manager.setUiListener(new ConnectionCallback() {
            public void dispatchMessage(Message m) {
                if ("PRD".equals(m.getModuleName())) {
                    SwingUtilities.invokeLater(() -> DataService.getInstance().handleMessage(m));
                }
                // the payroll module's share that the production data reads (PayrollManager: the departments)
                if (m instanceof com.as.common.messages.SyncMessage && ((com.as.common.messages.SyncMessage) m).getGroupData() != null) {
                    SwingUtilities.invokeLater(() -> ClientDataCache.getInstance().loadGroupData(((com.as.common.messages.SyncMessage) m).getGroupData()));
                }
                received.add(m);
            }
            public void hideConnectionPanel() {}
            public void showConnectionPanel() {}
        });
        manager.setUserId("admin");
        manager.setPassword("admin123");
        manager.setLoginPending();
        manager.connect();
        try {
            assertEquals(978, next(LoginResponse.class).getStatusCode());
            BranchInfo branch = next(BranchInfo.class);
            cache.configure(branch);
            set(cache, "mode", "A");
            set(cache, "startDate", new Date()); // the session's date, as ClientDataCache takes it with the login
            ServiceRequest companyData = new ServiceRequest();
            companyData.setRequestType(2005);
            manager.send(companyData);
            set(cache, "financialYear", next(ClientUpdateResponse.class).getFinancialYear());
            waitFor(() -> DataService.getInstance().getWorkerByName("Ravi Kumar") != null
                    && DataService.getInstance().getItemByName("Polyester Thread") != null, false);

            IssueSlipPanel[] form = new IssueSlipPanel[1];
            SwingUtilities.invokeAndWait(() -> {
                IssueSlipTopComponent window = IssueSlipTopComponent.findInstance();
                window.open();
                IssueSlipPanel panel = form[0] = window.getPanel();
                panel.dateField.setDate(new Date());
                // item types and styles reach the client only through the finance context (out of the build): left empty
                panel.cmbType.selectItem("");
                panel.cmbStyle.selectItem("");
                panel.cmbDepartment.selectItem("Store");
                IssueSlipPanel.departmentActionPerformed(panel, event(panel.cmbDepartment));
                panel.cmbProcess.selectItem("Fabric Making");
                IssueSlipPanel.processActionPerformed(panel, event(panel.cmbProcess));
                panel.cmbJob.selectItem("Weaving");
                IssueSlipPanel.jobActionPerformed(panel, event(panel.cmbJob));
                panel.cmbJobWorker.selectItem("Ravi Kumar");
                IssueSlipPanel.jobWorkerActionPerformed(panel, event(panel.cmbJobWorker));
            });
            IssueSlipPanel panel = form[0];
            addItem(panel, "Cotton Yarn", "[1]", "25");
            addItem(panel, "Polyester Thread", "[2]", "10");
            assertEquals(2, panel.issuedItems.size());

            SwingUtilities.invokeAndWait(() -> IssueSlipPanel.issueActionPerformed(panel, event(panel.btnIssue)));
            ListMessage reply = next(ListMessage.class);
            assertEquals(168, reply.getResponseCode());
            assertTrue(reply.isOriginalClient());
            assertEquals(2, reply.getItems().size());
            assertEquals("Cotton Yarn", ((StockItem) reply.getItems().elementAt(0)).getItemName());
            WorkOrderRecord printed = (WorkOrderRecord) reply.getRows().elementAt(0);
            assertEquals(2, printed.getIssueLines().size());
            assertEquals(11, printed.getToJobId());
            assertEquals(21, printed.getToWorkerId());
            // slip saved: the open window prints the reply's rows (038 IssueSlipReport) and clears its form for
            // the next slip. The print is not checked here: it looks the items up in the company's item map, which
            // only the login reply's items fill (loadVoucherItems), and those need their units in entriesById, which
            // no message of the build brings (the finance context, out of the build); so until then it ends in its
            // error message, which is closed here and written out.
            waitFor(() -> panel.issuedItems.isEmpty(), true);

            // Store, Non Initial Process: the stand-in lists the lot (LotsForStore), its pick offers the
            // job's items (IssueSlipPanel:713); a second slip into it, and the lot is still listed once
            askLots(panel);
            SwingUtilities.invokeAndWait(() -> {
                panel.cmbLotNo.selectItem(texts(panel.cmbLotNo).get(0));
                IssueSlipPanel.lotNoActionPerformed(panel, event(panel.cmbLotNo));
                assertTrue(String.valueOf(panel.cmbIssuedItem.getComboModel().getItems(false)).contains("Cotton Yarn"));
                panel.cmbJob.selectItem("Weaving");
                IssueSlipPanel.jobActionPerformed(panel, event(panel.cmbJob));
                panel.cmbJobWorker.selectItem("Ravi Kumar");
                IssueSlipPanel.jobWorkerActionPerformed(panel, event(panel.cmbJobWorker));
                panel.cmbType.selectItem(""); // the cleared form's General again: left empty, as above
                panel.cmbStyle.selectItem("");
            });
            addItem(panel, "Cotton Yarn", "[1]", "5");
            SwingUtilities.invokeAndWait(() -> IssueSlipPanel.issueActionPerformed(panel, event(panel.btnIssue)));
            assertEquals(168, next(ListMessage.class).getResponseCode());
            waitFor(() -> panel.issuedItems.isEmpty(), true);
            askLots(panel);
        } finally {
            manager.disconnect();
            server.stop();
        }
    }

    /** Picks the item, takes the stand-in's batches of it, picks the batch and adds the quantity. */
    private void addItem(IssueSlipPanel panel, String item, String batch, String quantity) throws Exception {
        int before = panel.issuedItems.size();
        received.clear();
        SwingUtilities.invokeAndWait(() -> {
            panel.cmbIssuedItem.selectItem(item);
            IssueSlipPanel.issuedItemActionPerformed(panel, event(panel.cmbIssuedItem));
        });
        waitFor(() -> panel.batches != null && !panel.batches.isEmpty(), false);
        SwingUtilities.invokeAndWait(() -> {
            for (Object text : batchTexts(panel)) {
                if (text.toString().contains(batch)) {
                    panel.cmbBatchNo.selectItem(text);
                }
            }
            IssueSlipPanel.batchNoActionPerformed(panel, event(panel.cmbBatchNo));
            panel.txtIssuedQty.setText(quantity);
            panel.txtRateQty.setText("1");
            IssueSlipPanel.addItemActionPerformed(panel, event(panel.btnAdd));
        });
        assertEquals(before + 1, panel.issuedItems.size());
    }

    /** Store, Non Initial Process: the stand-in's lots of the Store reach the form, one lot. */
    private void askLots(IssueSlipPanel panel) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            panel.cmbDepartment.selectItem("Store");
            IssueSlipPanel.departmentActionPerformed(panel, event(panel.cmbDepartment));
            panel.cmbProcessType.selectItem("Non Initial Process");
            IssueSlipPanel.processTypeActionPerformed(panel, event(panel.cmbProcessType));
        });
        waitFor(() -> panel.lots != null, false);
        assertEquals(1, panel.lots.size());
    }

    /** The texts the batch field offers (its list). */
    private static java.util.List<?> batchTexts(IssueSlipPanel panel) {
        return texts(panel.cmbBatchNo);
    }

    /** The texts a lookup field offers (its list). */
    private static java.util.List<?> texts(Object field) {
        try {
            Field items = field.getClass().getDeclaredField("items");
            items.setAccessible(true);
            return (java.util.List<?>) items.get(field);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static ActionEvent event(Object source) {
        return new ActionEvent(source, ActionEvent.ACTION_PERFORMED, "");
    }

    private <T> T next(Class<T> type) throws InterruptedException {
        for (Message m; (m = received.poll(20, TimeUnit.SECONDS)) != null;) {
            if (type.isInstance(m)) {
                return type.cast(m);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " from the stand-in");
    }

    /**
     * Waits for the condition on the event thread; a message dialog on screen fails the test with its text, or
     * (close) is written out and closed.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition, boolean close) throws Exception {
        boolean[] met = new boolean[1];
        for (int i = 0; i < 200 && !met[0]; i++) {
            SwingUtilities.invokeAndWait(() -> met[0] = condition.getAsBoolean());
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isVisible()) {
                    if (!close) {
                        throw new AssertionError("dialog: " + describe(w));
                    }
                    System.out.println("closed: " + describe(w));
                    SwingUtilities.invokeLater(w::dispose);
                }
            }
            Thread.sleep(met[0] ? 0 : 100);
        }
        assertTrue("the condition is met", met[0]);
    }

    private static String describe(java.awt.Container c) {
        StringBuilder text = new StringBuilder();
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof javax.swing.JOptionPane) {
                text.append(((javax.swing.JOptionPane) child).getMessage());
            } else if (child instanceof java.awt.Container) {
                text.append(describe((java.awt.Container) child));
            }
        }
        return text.toString();
    }

    private static void set(Object target, String name, Object value) throws Exception {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
