/*
 * Checks two paths of user administration through the client cache's dispatcher. A USER_SETTINGS
 * AttribRelRequest carrying two AppSession users must leave only the user whose status is not "A"
 * in the combo held in ActionDialog's "view" field. A UserMasterResponse with id 553 must then
 * raise a message dialog with the success text. The cache's dirty flag and pending request are set
 * first to reproduce the state after a login. The second dispatch goes through invokeLater so that
 * the modal dialog it opens does not block the test thread, which waits for it with
 * shownMessageDialog.
 */
package com.as.finance;

import static com.as.report.PrintTestSupport.get;
import static com.as.report.PrintTestSupport.set;
import static com.as.report.PrintTestSupport.shownMessageDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.as.client.asui.common.ClientDataCache;
import com.as.common.AppSession;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.PendingRequest;
import com.as.common.messages.UserMasterResponse;
import com.as.report.PrintTestSupport;
import com.daltavo.finance.ActionDialog;

import java.util.Arrays;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Admin > Modify User (needs a display): the company's users the server sends (AttribRelRequest USER_SETTINGS) are
 * offered in ActionDialog's Users List, but for the type-A ones; the user master save's answer (UserMasterResponse 553)
 * reaches the finance context's handler, which confirms it.
 */
public class UserMasterListedAndSavedTest {

    @Test(timeout = 60000)
    public void theUsersAreListedAndTheSaveIsConfirmed() throws Exception {
        ClientDataCache cache = FinanceLogin.start();
        set(cache, "dirty", true); // the login's company data has come
        set(cache, "pendingRequest", new PendingRequest()); // the signed-in user's settings
        AttribRelRequest users = new AttribRelRequest();
        users.setModuleName("FIN");
        users.setCommand("USER_SETTINGS");
        // The two users have statuses "A" and "M". The assertion below expects only "clerk" to
        // remain, so a status of A is what keeps a user out of the list.
        users.setData(new Vector(Arrays.asList(user(1L, "admin", "A"), user(2L, "clerk", "M"))));
        SwingUtilities.invokeAndWait(() -> cache.dispatchMessage(users));
        com.as.client.asui.commonUI.ActionDialog list = (com.as.client.asui.commonUI.ActionDialog) get(ActionDialog.getInstance(), "view");
        assertEquals(Arrays.asList("clerk"), list.getCombo().getComboModel().getNames());

        UserMasterResponse saved = new UserMasterResponse();
        saved.setModuleName("ADC");
        saved.setResponse_id(553);
        saved.setUserId(2L);
        set(saved, "originalClient", true);
        SwingUtilities.invokeLater(() -> cache.dispatchMessage(saved));
        JDialog shown = shownMessageDialog();
        assertNotNull(shown);
        assertEquals("User Master Settings Entered Successfully", ((JOptionPane) shown.getContentPane().getComponent(0)).getMessage());
        SwingUtilities.invokeAndWait(shown::dispose);
        PrintTestSupport.disposeWindows();
    }

    /**
     * Builds an AppSession with the given id and status through its setters, and writes the name
     * by field name through PrintTestSupport.set.
     */
    private static AppSession user(long id, String name, String status) throws Exception {
        AppSession user = new AppSession();
        user.setUserId(id);
        set(user, "name", name);
        user.setStatus(status);
        return user;
    }
}
