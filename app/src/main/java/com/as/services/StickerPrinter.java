/*
 * Fills a module's sticker template with the rows last handed to setStickers and opens the result
 * in a report viewer. The rows stay on the one shared printer between prints, and the company name
 * goes in as the CompName parameter.
 */
package com.as.services;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;
import com.as.report.VectorDataSource;

import java.util.HashMap;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Prints lot stickers (com.as.common.StickerBean: date, lot no., worker, art no., notes, remarks,
 * quantity, item; 005 BatchSlipPanel) on the sticker template of the module that asks
 * (/com/as/report/objects/MODULE_sticker.rep, e.g. PRD_sticker.rep).
 */
public final class StickerPrinter {

    private static StickerPrinter instance;

    /**
     * Starts empty, so a print before any setStickers fills the template with no rows.
     */
    private Vector stickers = new Vector();

    public static StickerPrinter getInstance() {
        if (instance == null) {
            instance = new StickerPrinter();
        }
        return instance;
    }

    public void setStickers(Vector stickers) {
        // Keeps the caller's own Vector, not a copy.
        this.stickers = stickers;
    }

    public void print(String module) {
        try {
            HashMap params = new HashMap();
            params.put("CompName", ClientDataCache.getInstance().getCompanyInfo().getName());
            // The module code picks the template: "PRD" gives
            // /com/as/report/objects/PRD_sticker.rep.
            JasperReport report = new ReportLoader().loadReport("/com/as/report/objects/" + module + "_sticker.rep");
            JasperPrint print = JasperFillManager.fillReport(report, params, new VectorDataSource(stickers));
            ReportViewer viewer = new ReportViewer(print);
            viewer.setTitle("Sticker");
            viewer.setVisible(true);
        } catch (Exception e) {
            // Any failure ends here, shown as an error dialog; nothing reaches the caller.
            e.printStackTrace();
            MessageDialogs.showError(null, e.getMessage());
        }
    }
}
