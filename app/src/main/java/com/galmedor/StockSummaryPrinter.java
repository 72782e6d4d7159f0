/*
 * Prepares and shows a stock summary for a list of stock entries. The report type decides which
 * display fields print writes into each entry and which viewer title appears, while every type
 * fills the same template through a StockSummaryDataSource over the same list. The title given to
 * setTitle goes in as a report parameter, so it must be set before print or the parameter is null.
 */
package com.galmedor;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.StockEntry;
import com.as.report.ReportLoader;
import com.as.report.ReportViewer;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Stock printer which prints all stock elements.
 */
public final class StockSummaryPrinter
{

    /**
     * Package-visible because the data source reads it through its owner reference.
     */
    GalmeDorData data;
    /**
     * Entries are changed in place by print, so the caller's vector also sees the filled texts.
     */
    private Vector items;
    private String title;
    /**
     * Compared with equals in print, so a null type fails inside the try and ends in the
     * unable-to-show message.
     */
    private String reportType;
    private ValueFormatter formatter;

    /**
     * Takes the next voucher number before printing, as the restaurant stock summary printer does.
     */
    public StockSummaryPrinter(Vector vector, String reportType)
    {
        data = GalmeDorData.getInstance();
        items = vector;
        this.reportType = reportType;
        formatter = data.client.getMenuState();
        data.client.getNextVoucherNo();
    }

    /**
     * Fills display text on each entry, then loads, fills and shows the summary report. An empty
     * list shows a message instead. Any failure during the build is logged and reported to the user.
     */
    public final void print()
    {
        if (items.size() > 0)
        {
            try
            {
                StockEntry stock;
                for (int i = 0; i < items.size(); i++)
                {
                    stock = (StockEntry) items.elementAt(i);
                    // A positive source id becomes the reference id; otherwise the reference is
                    // left as it was.
                    if (stock.getSourceId() > 0)
                    {
                        stock.setReferenceId(stock.getSourceId());
                    }
                    if (reportType.equals("Rest_Table"))
                    {
                        // Entries with neither a table nor an item id are left untouched yet still
                        // appear as report rows.
                        if (stock.getTableId() > 0 || stock.getItemId() > 0)
                        {
                            stock.setItemName(formatter.formatItemName(stock.getItemId(), null, null));
                            // For table reports the category is the table's name, so every positive
                            // table id here must exist in the table map.
                            if (stock.getTableId() > 0)
                            {
                                stock.setCategory(data.getTaxById(stock.getTableId()).getName());
                            }
                            stock.setInwardText(formatter.formatQuantity(data.getItemType(stock.getItemId()), stock.getInward()));
                            stock.setOutwardText(formatter.formatQuantity(data.getItemType(stock.getItemId()), stock.getOutward()));
                        }
                    } else if (reportType.equals("Rest_Item"))
                    {
                        if (stock.getTableId() > 0 || stock.getItemId() > 0)
                        {
                            stock.setItemName(formatter.formatItemName(stock.getItemId(), null, null));
                            // Item reports use the unit name as category, going item id to item,
                            // then the item's unit id to unit; both must exist.
                            stock.setCategory(data.getUnitById(data.getGroupById(stock.getItemId()).getUnitId()).getName());
                            stock.setInwardText(formatter.formatQuantity(data.getItemType(stock.getItemId()), stock.getInward()));
                            stock.setOutwardText(formatter.formatQuantity(data.getItemType(stock.getItemId()), stock.getOutward()));
                        }
                    } else if (reportType.equals("Rest_Status"))
                    {
                        // Status reports set no category, keeping whatever the entry already
                        // holds.
                        if (stock.getTableId() > 0 || stock.getItemId() > 0)
                        {
                            stock.setItemName(formatter.formatItemName(stock.getItemId(), null, null));
                            stock.setInwardText(formatter.formatQuantity(data.getItemType(stock.getItemId()), stock.getInward()));
                            stock.setOutwardText(formatter.formatQuantity(data.getItemType(stock.getItemId()), stock.getOutward()));
                        }
                    } else
                    {
                        // Any other report type gets the same handling as Rest_Item.
                        if (stock.getTableId() > 0 || stock.getItemId() > 0)
                        {
                            stock.setItemName(formatter.formatItemName(stock.getItemId(), null, null));
                            stock.setCategory(data.getUnitById(data.getGroupById(stock.getItemId()).getUnitId()).getName());
                            stock.setInwardText(formatter.formatQuantity(data.getItemType(stock.getItemId()), stock.getInward()));
                            stock.setOutwardText(formatter.formatQuantity(data.getItemType(stock.getItemId()), stock.getOutward()));
                        }
                    }
                }
                // Every report type fills this one template; only the viewer title differs.
                final String path = "/com/as/report/objects/stock_summaryTypeTable.rep";
                StockSummaryDataSource datasource;
                datasource = new StockSummaryDataSource(this, items);
                JasperReport report;
                ReportLoader creator;
                creator = new ReportLoader();
                report = creator.loadReport(path);
                Map map;
                map = new HashMap();
                map.put("CompName", data.client.getCompanyName());
                map.put("CompAddress", data.client.getCompanyAddress());
                // The separator comes from the company settings in the cache.
                map.put("Seprator", data.client.getCompanyInfo().getSettings().getSeparator());
                map.put("title", title);
                JasperPrint printer;
                printer = JasperFillManager.fillReport(report, map, datasource);

                ReportViewer viewer;
                // Viewer access is gated by the "R" view and edit checks.
                viewer = new ReportViewer(data.isNameUsed("R"), data.isCodeUsed("R"), printer);
                // The title follows the same report type choice as the loop above, with the
                // general stock summary title for any other type.
                if (reportType.equals("Rest_Item"))
                {
                    viewer.setTitle("Item Summary : www.ledgerbook.example");
                } else
                {
                    if (reportType.equals("Rest_Status"))
                    {
                        viewer.setTitle("Status Wise Summary : www.ledgerbook.example");
                    } else
                    {
                        if (reportType.equals("Rest_Table"))
                        {
                            viewer.setTitle("Table Wise Summary : www.ledgerbook.example");
                        } else
                        {
                            viewer.setTitle("Stock Summary : www.ledgerbook.example");
                        }
                    }
                }
                viewer.setVisible(true);
            } catch (Exception e)
            {
                // Errors go to the stack trace and the user is told the report could not be shown.
                e.printStackTrace();
                MessageDialogs.showInfo(data.client.getFrame(), "Unable to show the report.");
            }
        } else
        {
            MessageDialogs.showInfo(data.client.getFrame(), "There is no data to show.");
        }
    }

    /**
     * Stored only for the next print call, where it becomes the title parameter.
     */
    public final void setTitle(String title)
    {
        this.title = title;
    }
}
