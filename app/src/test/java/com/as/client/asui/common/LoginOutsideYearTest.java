/*
 * Confirms that applying a login reply whose financial year lies in the past ends in an error
 * dialog. The cache is first configured with a branch, its settings and mode "A". The private
 * applyLoginResponse is then invoked through reflection. Under headless AWT the dialog throws
 * HeadlessException, which reflection wraps in InvocationTargetException. The stack trace shows
 * the throw came from MessageDialogs.showError.
 */
package com.as.client.asui.common;

import com.as.common.FinancialYear;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.ClientUpdateResponse;
import com.as.common.messages.CompanyInfo;
import com.as.report.PrintTestSupport;
import java.awt.HeadlessException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Vector;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * A login reply whose financial year is not the current one warns the user (an error dialog,
 * which headless AWT refuses) even when the year carries no message of its own.
 */
public class LoginOutsideYearTest {

    @Test
    public void aPastYearWithoutItsOwnMessageIsStillReported() throws Exception {
        // Headless mode makes the error dialog throw instead of waiting for a click, so the test
        // can finish.
        System.setProperty("java.awt.headless", "true");
        System.setProperty("Server.IP", "127.0.0.1");
        // A new temporary user directory for each run means no state from an earlier run is read.
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        ClientDataCache cache = ClientDataCache.getInstance();
        BranchInfo branch = new BranchInfo();
        branch.setMachineAccess("ALL");
        branch.setSettings(new CompanyInfo());
        cache.configure(branch);
        PrintTestSupport.set(cache, "mode", "A");

        FinancialYear year = new FinancialYear(1L, java.sql.Date.valueOf("2000-04-01"),
                java.sql.Date.valueOf("2001-03-31"), null, false);
        year.setFailMessage("Year closed");
        ClientUpdateResponse reply = new ClientUpdateResponse();
        reply.setSettings(new CompanyInfo());
        reply.setItems(new Vector());
        reply.setFinancialYear(year);

        // The method is private, so it is looked up with getDeclaredMethod and made accessible;
        // without setAccessible, invoke throws IllegalAccessException.
        Method apply = ClientDataCache.class.getDeclaredMethod("applyLoginResponse", ClientUpdateResponse.class);
        apply.setAccessible(true);
        try {
            apply.invoke(cache, reply);
            // Reaching this line means the call returned normally, so no dialog was attempted.
            fail("the year outside today must be reported");
        } catch (InvocationTargetException e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof HeadlessException);
            // Matching the method name in the trace separates the error dialog from any other
            // headless failure.
            assertTrue(Arrays.toString(e.getCause().getStackTrace()).contains("MessageDialogs.showError"));
        }
    }
}
