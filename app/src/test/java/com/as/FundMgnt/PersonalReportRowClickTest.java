/*
 * Puts one male ReferenceMessage with a birth date in the personnel cache and builds a Personal
 * Info Report on the event thread. It selects row 0, passes a synthetic left click to
 * tableMouseClickedAction, and reads the table's tooltip text.
 */
package com.as.FundMgnt;

import static org.junit.Assert.assertTrue;

import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.ReferenceMessage;
import com.as.report.PrintTestSupport;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.nio.file.Files;

import javax.swing.JTable;

import org.junit.Test;

/**
 * Fund Management > Controls > Personal Report: a click on a person saved by the personnel form
 * (its sex set as male, its birth date given) shows the person's tooltip with the sex (runs under a display).
 */
public class PersonalReportRowClickTest {

    @Test(timeout = 60000)
    public void clickOnASavedPersonShowsTheSex() throws Exception {
        System.setProperty("Server.IP", "127.0.0.1");
        System.setProperty("netbeans.user", Files.createTempDirectory("nbuser").toString());
        BranchInfo branch = new BranchInfo();
        branch.setSettings(new CompanyInfo());
        ClientDataCache.getInstance().configure(branch);
        // companyInfo is set directly on the cache besides the settings passed through configure,
        // and the date format is initialised before any date is shown.
        PrintTestSupport.set(ClientDataCache.getInstance(), "companyInfo", new CompanyInfo());
        ClientDataCache.getInstance().getDateFormatter().initDateFormat();
        ReferenceMessage person = new ReferenceMessage();
        // Id and uid are set reflectively, as a server reply would carry them; the same values key
        // the cache entry below.
        PrintTestSupport.set(person, "id", 1L);
        PrintTestSupport.set(person, "uid", "P001");
        person.setName("Kiran Desai");
        person.setMale(true);
        person.setBirthDate(java.sql.Date.valueOf("1980-01-01"));
        // forcePut stores the person under id 1 and uid P001, making it the report's only row, row
        // 0.
        AppCache2.getInstance().getPersonnelCache().forcePut(1L, "P001", person);

        String[] tip = new String[1];
        EventQueue.invokeAndWait(() -> {
            AsuiReportPanelTopComponent view = new AsuiReportPanelTopComponent();
            PersonalInfoReport report = new PersonalInfoReport(FundMessageHandler.getInstance(), view);
            JTable table = view.getTablePanel().getTable();
            table.setRowSelectionInterval(0, 0);
            // The click is at (5,5) with a click count of 1, is not a popup trigger, and uses
            // button 1; it is handed to the report directly rather than dispatched through the
            // table.
            report.tableMouseClickedAction(new MouseEvent(table, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
            tip[0] = table.getToolTipText();
        });
        // The tooltip text is also the assert's message, so a failure shows what was actually
        // displayed.
        assertTrue(tip[0], tip[0].contains("Sex: </b>Male"));
    }
}
