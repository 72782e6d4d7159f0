package com.lanriza;

import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.common.DataRecord;
import com.as.common.messages.ItemRateResponse;
import com.as.common.messages.ReportPrintMessage;
import com.as.common.VoucherEntry;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

/**
 * The print of 004's account summary (AccountSummaryReport "Print Monthly" / "Print
 * Yearly": the reply's DataRecord rows, an amount per account and period column). The rows are laid
 * out as the list shows them, one row per account and one column per column key
 * (AccountSummary.rep, a cross table with row and column totals): monthly, the key is the record's
 * column group and label ("group-label", the list's columns); yearly, the column group alone, its
 * labels summed. For summary type 3 each key has a "Dr" and a "Cr" column of the debit and credit
 * amounts, as the list keeps them. The title is the one the list gave the reply (its old name).
 */
public final class ReportPrinter {

    private final ReportFacade context = ReportFacade.getInstance();
    private final ItemRateResponse report;

    public ReportPrinter(ItemRateResponse report) {
        this.report = report;
    }

    /** 004 BookConfigPanel's print of a ReportPrintMessage reply with the book's print options. */
    public ReportPrinter() {
        this(null);
    }

    private ReportPrintMessage message;

    /** Keeps the report print reply to print (BookConfigPanel passes false, false). */
    public final void load(ReportPrintMessage message, boolean preview, boolean direct) {
        this.message = message;
    }

    /** Prints the loaded reply with these print options: the reply carries no rows of its own, so it shows that there is no data. */
    public final void print(VoucherEntry options) {
        print(0);
    }

    /** 0 monthly, 1 yearly. */
    public final void print(int mode) {
        Vector records = report == null ? null : report.getRecords();
        if (records == null || records.isEmpty()) {
            MessageDialogs.showMessage(context.session.getMainFrame(), "There is no data to show.");
            return;
        }
        List<Map<String, ?>> cells = new ArrayList<Map<String, ?>>();
        for (Object row : records) {
            DataRecord record = (DataRecord) row;
            String key = mode == 1 ? String.valueOf(record.getColumnGroup())
                    : record.getColumnGroup() + "-" + record.getColumnLabel();
            if (report.getSummaryType() == 3) {
                if (ValueFormatter.compareAmount(record.getDebit(), null) != 0) {
                    cells.add(cell(record.getAccountName(), "Dr " + key, record.getDebit()));
                }
                if (ValueFormatter.compareAmount(record.getCredit(), null) != 0) {
                    cells.add(cell(record.getAccountName(), "Cr " + key, record.getCredit()));
                }
            } else {
                cells.add(cell(record.getAccountName(), key, record.getAmount()));
            }
        }
        try {
            JasperReport layout = new ReportLoader().readReport(getClass().getResourceAsStream("/com/as/lanriza/objects/AccountSummary.rep"));
            HashMap parameters = new HashMap();
            parameters.put("CompName", context.session.getCompanyName());
            parameters.put("CompAddress", context.session.getCompanyAddress());
            parameters.put("RTitle", report.getOldName());
            JasperPrint print = JasperFillManager.fillReport(layout, parameters, new JRMapCollectionDataSource(cells));
            ReportViewer viewer = new ReportViewer(context.accountExists("R"), context.codeExists("R"), print);
            viewer.setTitle(report.getOldName() == null ? "Account Summary Report" : report.getOldName());
            viewer.setVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(context.session.getMainFrame(), e.getMessage());
        }
    }

    private static Map<String, ?> cell(String account, String column, BigDecimal amount) {
        Map<String, Object> cell = new HashMap<String, Object>();
        cell.put("account", account);
        cell.put("column", column);
        cell.put("amount", amount == null ? BigDecimal.ZERO : amount);
        return cell;
    }
}
