/*
 * Builds a VisitorTableModel over visitors put straight into AppCache2's visitor store and checks
 * one cell after each refreshTable. The look-ahead window, days, is set to 30. Each visitor's
 * anniversary or birthday is placed a few days after today, so it falls inside that window.
 */
package com.restaurant;

import static org.junit.Assert.assertEquals;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.messages.Visitor;
import com.as.report.PrintTestSupport;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/** Restaurant visitors whose anniversary or birthday is coming (Upcoming Anvy/DOB). */
public class VisitorTableModelTest {

    @Test
    public void visitingDateColumnShowsTheVisitDate() throws Exception {
        Date visited = java.sql.Date.valueOf("2025-11-20");
        Visitor visitor = new Visitor();
        PrintTestSupport.set(visitor, "id", 41L);
        visitor.setName("Meera Nair");
        visitor.setJoiningDate(visited);
        Calendar married = Calendar.getInstance();
        // Going back five years and forward two days puts the anniversary two days from today,
        // inside the 30-day window.
        married.add(Calendar.YEAR, -5);
        married.add(Calendar.DATE, 2);
        visitor.setAnniversaryDate(married.getTime());
        AppCache2.getInstance().getVisitorStore().put(41L, "Meera Nair", visitor);

        VisitorTableModel model = new VisitorTableModel(null, new AsuiReportPanelTopComponent());
        // Set by reflection after construction and before refreshTable, so the refresh runs with a
        // 30-day window.
        PrintTestSupport.set(model, "days", 30);
        model.refreshTable();

        // Column 7 must hold the joining date set above.
        assertEquals(visited, model.getValueAt(0, 7));
    }

    @Test
    public void visitorWithAComingBirthdayIsListedWithIt() throws Exception {
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -30);
        born.add(Calendar.DATE, 3);
        Visitor visitor = new Visitor();
        PrintTestSupport.set(visitor, "id", 42L);
        visitor.setName("Arun Das");
        visitor.setBirthDate(born.getTime()); // as the personal info form saves it
        AppCache2.getInstance().getVisitorStore().put(42L, "Arun Das", visitor);

        VisitorTableModel model = new VisitorTableModel(null, new AsuiReportPanelTopComponent());
        PrintTestSupport.set(model, "days", 30);
        model.refreshTable();

        // The visitor store is shared between tests, so the row is found by the visitor's position
        // in rows rather than taken as 0.
        int row = ((java.util.Vector) PrintTestSupport.get(model, "rows")).indexOf(visitor);
        // Column 12 must show the birth date itself (thirty years back, three days ahead), not the
        // coming birthday.
        assertEquals(born.getTime(), model.getValueAt(row, 12));
    }
}
