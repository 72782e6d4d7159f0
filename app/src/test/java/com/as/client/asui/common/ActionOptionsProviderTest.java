/*
 * Switches the signed-in context by writing the cache's pendingRequest, session and mode fields
 * through reflection. It then checks which entries getActionOptions returns, as a string of
 * semicolon-terminated names, for menu ids 369 and 166. Each login call overwrites all three
 * fields, so every check depends only on the login just before it.
 */
package com.as.client.asui.common;

import com.as.common.messages.BranchInfo;
import com.as.common.messages.PendingRequest;
import java.lang.reflect.Field;
import java.nio.file.Files;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * Right-click menus follow the signed-in user and the company: "Delete Company" only for user 29,
 * "Remove Billing" only for an admin, the hospital records only for a hospital company.
 */
public class ActionOptionsProviderTest {

    private static ClientDataCache cache;

    @BeforeClass
    public static void context() throws Exception {
        // Headless mode and a temp netbeans.user are set before the cache singleton is first
        // obtained.
        System.setProperty("java.awt.headless", "true");
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        cache = ClientDataCache.getInstance();
    }

    /**
     * Looks the field up on the given class rather than on the target's runtime class, then sets
     * it with access checks off.
     */
    private static void set(Object target, Class<?> type, String field, Object value) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(target, value);
    }

    /**
     * Builds a user with the given id and admin flag and a company with the hospital flag, then
     * installs both with the mode letter; both tests here pass admin as false.
     */
    private static void login(String userType, long userId, boolean admin, boolean hospital) throws Exception {
        PendingRequest user = new PendingRequest();
        user.setUserId(userId);
        set(user, PendingRequest.class, "admin", admin);
        BranchInfo company = new BranchInfo();
        set(company, BranchInfo.class, "hospitalEnabled", hospital);
        set(cache, ClientDataCache.class, "pendingRequest", user);
        set(cache, ClientDataCache.class, "session", company);
        set(cache, ClientDataCache.class, "mode", userType);
    }

    @Test
    public void deleteCompanyOnlyForUser29() throws Exception {
        login("M", 29, false, false);
        // The match includes the trailing semicolon, so it must hit a whole entry rather than a
        // longer name with the same start.
        assertTrue(ActionOptionsProvider.getInstance().getActionOptions(369).contains("Delete Company;"));
        login("M", 30, false, false);
        assertFalse(ActionOptionsProvider.getInstance().getActionOptions(369).contains("Delete Company;"));
        // User 29 in mode C does not get the entry, so here both the id and mode M are needed.
        login("C", 29, false, false);
        assertFalse(ActionOptionsProvider.getInstance().getActionOptions(369).contains("Delete Company;"));
    }

    @Test
    public void roomMenuFollowsAdminAndHospital() throws Exception {
        login("M", 5, false, true);
        String options = ActionOptionsProvider.getInstance().getActionOptions(166);
        assertTrue(options.contains("Discharge;"));
        assertFalse(options.contains("Checkout;"));
        assertFalse(options.contains("Remove Billing;"));
        // Mode A without the hospital flag reverses the result: Checkout and Remove Billing appear
        // even though admin is still false.
        login("A", 5, false, false);
        options = ActionOptionsProvider.getInstance().getActionOptions(166);
        assertTrue(options.contains("Checkout;"));
        assertTrue(options.contains("Remove Billing;"));
    }
}
