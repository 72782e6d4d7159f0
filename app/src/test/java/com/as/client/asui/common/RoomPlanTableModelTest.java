package com.as.client.asui.common;

import com.as.common.MealPlan;
import java.nio.file.Files;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.*;

/**
 * The room plan lookup lists the session's fixed meal plans (id, short code, what it includes, name); with "All"
 * the placeholder is row 0, and a plan is found by its id text.
 */
public class RoomPlanTableModelTest {

    @BeforeClass
    public static void started() throws Exception {
        System.setProperty("java.awt.headless", "true");
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
    }

    @Test
    public void plansShownAndFoundById() {
        RoomPlanTableModel model = new RoomPlanTableModel(CompletionUiManager.getInstance());
        assertEquals("All", model.getValueAt(0, 0, true));
        assertEquals(5, model.getRows(true).size());
        assertEquals(2, model.getValueAt(2, 0, true));
        assertEquals("CP", model.getValueAt(2, 1, true));
        assertEquals("Break Fast", model.getValueAt(2, 2, true));
        assertEquals("Continental Plan", model.getValueAt(2, 3, true));
        assertEquals("AP", ((MealPlan) model.findRow("4", false)).getPlan());
        assertNull(model.findRow("07", false));
    }
}
