/*
 * Registers two stub module handlers on the shared cache under window ids 5001 and 5015, then
 * sends replies through dispatchMessage. A reply carrying a handled module name must reach only
 * that stub. A reply no stub accepts must end in an error dialog, which under headless AWT
 * surfaces as a HeadlessException thrown from MessageDialogs.showError. The cache's dirty flag is
 * forced on once before all the tests.
 */
package com.as.client.asui.common;

import com.as.common.Message;
import com.as.interfaces.UiFiles.ReportTableModel;
import java.awt.HeadlessException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The central context's dispatch: a reply goes to the module handler that takes it; a reply no
 * handler takes is reported (an error dialog, which headless AWT refuses).
 */
public class ClientDataCacheDispatchTest {

    /** A module's handler that takes the replies carrying its module name. */
    static final class ModuleStub implements ModuleHandler {
        /**
         * Replies this stub accepted, in arrival order.
         */
        final String module;
        final List<Message> received = new ArrayList<>();

        ModuleStub(String module) {
            this.module = module;
        }

        /**
         * Records the message only when its module name equals this stub's, and returns false
         * otherwise; a null module name is declined too, since equals on null is false.
         */
        public boolean handleMessage(Message message) {
            if (!module.equals(message.getModuleName())) {
                return false;
            }
            received.add(message);
            return true;
        }

        /**
         * Lookups and report creation are not exercised by these tests, so they return null.
         */
        public Object invokeByName(String name, int type) {
            return null;
        }

        public Object invokeById(Long id, int type) {
            return null;
        }

        public ReportTableModel createReport(String reportName, AsuiReportPanelTopComponent pane) {
            return null;
        }
    }

    private static ClientDataCache cache;
    private ModuleStub finance;
    private ModuleStub sales;

    @BeforeClass
    public static void loggedIn() throws Exception {
        // Headless mode means the error dialog cannot open and throws instead, which the second
        // test relies on.
        System.setProperty("java.awt.headless", "true");
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        cache = ClientDataCache.getInstance();
        // as after the login's ClientUpdate reply
        Field dirty = ClientDataCache.class.getDeclaredField("dirty");
        dirty.setAccessible(true);
        dirty.setBoolean(cache, true);
    }

    @Before
    public void modulesRegistered() {
        // New stubs are registered before each test, so their received lists start empty.
        finance = new ModuleStub("ADC");
        sales = new ModuleStub("SALES");
        cache.putWindow(5001, finance);
        cache.putWindow(5015, sales);
    }

    private static Message reply(String module) {
        Message m = new Message();
        m.setModuleName(module);
        return m;
    }

    @Test
    public void replyReachesTheHandlerOfItsModule() {
        Message reply = reply("SALES");
        cache.dispatchMessage(reply);

        // The lists are checked right after dispatchMessage returns: the SALES stub holds exactly
        // this reply and the ADC stub holds nothing.
        assertEquals(Arrays.asList(reply), sales.received);
        assertTrue(finance.received.isEmpty());
    }

    @Test
    public void replyNoHandlerTakesIsReported() {
        // The dialog's exception is caught and its stack trace checked for
        // MessageDialogs.showError, which shows it came from reporting the unhandled reply;
        // neither stub records it.
        try {
            cache.dispatchMessage(reply("HOTEL"));
            fail("an unhandled reply must be reported");
        } catch (HeadlessException shown) {
            assertTrue(Arrays.toString(shown.getStackTrace()).contains("MessageDialogs.showError"));
        }
        assertTrue(finance.received.isEmpty());
        assertTrue(sales.received.isEmpty());
    }
}
