/*
 * Opens the Lot Information Report from an LInfoD reply, picks an entry from its popup menu,
 * answers the input dialog that entry opens, and reads back the LotMessage sent to the server. The
 * menu click runs through invokeLater because the JOptionPane dialog blocks the click until it is
 * answered. The test thread polls for the visible dialog and fills it on the event thread. An
 * empty invokeAndWait then lets the resumed action finish before sent is read. One test covers
 * Change Lot Name and the other covers Attach Lot No.
 */
package com.app.production;

import static com.as.report.PrintTestSupport.company;
import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.sent;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.wire;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.LotRow;
import com.as.common.messages.DateMessage;
import com.as.common.messages.LotMessage;
import com.as.production.DataService;

import java.awt.Component;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Lot Information's popup > Change Lot Name: the selected lot's new name goes to the server as a
 * LotMessage of key CHANGE_LOT_NAME with the lot's id (needs a display).
 */
public class LotNameChangeTest {

    @Test(timeout = 60000)
    public void changeLotNameSendsTheNewName() throws Exception {
        // Server.IP and netbeans.user are set before the client starts. netbeans.user points at a
        // new temporary directory on each run.
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        // wire is called before the report opens, so messages sent afterwards are captured in out.
        ByteArrayOutputStream out = wire();
        company("Acme Garments", null);
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        LotRow lot = new LotRow();
        set(lot, "lotId", 2L);
        set(lot, "lotNo", 2L);
        lot.setLotName("L-2");
        Vector lots = new Vector();
        lots.add(lot);
        DateMessage reply = new DateMessage();
        reply.setModuleName("PRD");
        reply.setRequestType("LInfoD");
        set(reply, "lots", lots);
        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));
        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                .findComponent("Lot Information Report");
        JMenuItem change = null;
        // The popup's items are matched by their text, and if several match, the last one is kept.
        for (Component item : window.getReportTable().getPopupMenu().getComponents()) {
            if (item instanceof JMenuItem && "Change Lot Name".equals(((JMenuItem) item).getText())) {
                change = (JMenuItem) item;
            }
        }
        assertNotNull("the popup offers Change Lot Name", change);
        JMenuItem pick = change;
        // A row must be selected before the click, because the action takes the selected lot.
        SwingUtilities.invokeAndWait(() -> window.getReportTable().getTable().setRowSelectionInterval(0, 0));
        // invokeLater is used instead of invokeAndWait because the click would not return until
        // the dialog is answered, and the test thread must stay free to answer it.
        SwingUtilities.invokeLater(pick::doClick);

        JOptionPane prompt = null;
        // Polls every 100 ms until a visible dialog appears. The loop has no bound of its own, so
        // the 60-second test timeout ends it if no dialog shows. Component 0 of the content pane
        // is cast to the JOptionPane.
        while (prompt == null) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isVisible()) {
                    prompt = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                }
            }
        }
        JOptionPane answer = prompt;
        SwingUtilities.invokeAndWait(() -> {
            // Setting the input value and then OK on the event thread closes the dialog as a user
            // typing and pressing OK would.
            answer.setInputValue("L-2 Dyed");
            answer.setValue(JOptionPane.OK_OPTION);
        });
        // This empty task runs only after the events queued before it, so the action resumed after
        // the dialog has had its turn before sent reads out.
        SwingUtilities.invokeAndWait(() -> { });

        LotMessage request = sent(out, LotMessage.class);
        assertNotNull("the change is sent", request);
        assertEquals("CHANGE_LOT_NAME", request.getMsg_key());
        // getOldName carries the new name typed into the prompt.
        assertEquals("L-2 Dyed", request.getOldName());
    }

    /** Attach Lot No with one of two lots selected: only the selected lot's id is sent. */
    @Test(timeout = 60000)
    public void attachLotNoSendsTheSelectedLot() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ByteArrayOutputStream out = wire();
        company("Acme Garments", null);
        ClientDataCache.getInstance().putWindow(5002, DataService.getInstance());
        Vector lots = new Vector();
        // Builds two lots with ids 2 and 3; each lot's lotNo equals its id and its name is "L-"
        // plus the id.
        for (long id = 2; id <= 3; id++) {
            LotRow lot = new LotRow();
            set(lot, "lotId", id);
            set(lot, "lotNo", id);
            lot.setLotName("L-" + id);
            lots.add(lot);
        }
        DateMessage reply = new DateMessage();
        reply.setModuleName("PRD");
        reply.setRequestType("LInfoD");
        set(reply, "lots", lots);
        SwingUtilities.invokeAndWait(() -> DataService.getInstance().handleMessage(reply));
        AsuiReportPanelTopComponent window = (AsuiReportPanelTopComponent) ClientDataCache.getInstance()
                .findComponent("Lot Information Report");
        JMenuItem attach = null;
        for (Component item : window.getReportTable().getPopupMenu().getComponents()) {
            if (item instanceof JMenuItem && "Attach Lot No".equals(((JMenuItem) item).getText())) {
                attach = (JMenuItem) item;
            }
        }
        assertNotNull("the popup offers Attach Lot No", attach);
        JMenuItem pick = attach;
        // Only the second row (lot id 3) is selected.
        SwingUtilities.invokeAndWait(() -> window.getReportTable().getTable().setRowSelectionInterval(1, 1));
        SwingUtilities.invokeLater(pick::doClick);

        JOptionPane prompt = null;
        while (prompt == null) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isVisible()) {
                    prompt = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                }
            }
        }
        JOptionPane answer = prompt;
        SwingUtilities.invokeAndWait(() -> {
            answer.setInputValue("A-1");
            answer.setValue(JOptionPane.OK_OPTION);
        });
        SwingUtilities.invokeAndWait(() -> { });

        LotMessage request = sent(out, LotMessage.class);
        assertNotNull("the attachment is sent", request);
        assertEquals("ATTACH_LOT", request.getMsg_key());
        // lotIds holds only 3, so the unselected lot 2 is left out.
        assertEquals(new Vector(java.util.List.of(3L)), get(request, "lotIds"));
    }
}
