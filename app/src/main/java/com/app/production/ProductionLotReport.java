/*
 * Drives a production lot location report table. applyCriteria takes a CostSheetMessage, keeps its
 * filter values and copies its ProductionRecord rows into display rows with batch, department and
 * party names filled in. getValueAt then maps each row onto 28 columns. The Consolidate toggle
 * either merges rows that share a key and sums their quantities, or sends a fresh CostSheetMessage
 * built from the stored filters through DataService. Popup menu items, flag actions and a click on
 * the picture column act on the table's current selection and send request messages, while
 * getCellColor marks a lot as delayed when the time since issue exceeds its process stage's line
 * total.
 */
package com.app.production;

import com.as.production.*;
import com.as.interfaces.UiFiles.ReportTableModel;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ClientUtils;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.MenuRegistry;
import com.as.client.asui.common.DateFormatter;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.Translator;
import com.as.client.asui.common.SmsTextBuilder;
import com.as.common.ProductionRecord;
import com.as.common.Message;
import com.as.common.DepartmentRecord;
import com.as.common.CostSheet;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.LotMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.DateMessage;
import com.as.common.messages.JobCardMessage2;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.ColorLegendItem;
import com.as.common.messages.FlagOption;
import com.as.common.messages.FlagUpdateMessage;
import com.as.interfaces.CellColorProvider;
import com.as.interfaces.FlagActionHandler;
import com.as.interfaces.UiFiles.AttachmentChooser;
import com.as.interfaces.UiFiles.ImageDisplayDialog;
import com.as.interfaces.cellRenderer.DateCellRenderer;
import com.as.interfaces.cellRenderer.IconCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.cellRenderer.HighlightCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

/**
 * Acts as the report panel's table model, the colour source for the lot number column and the flag
 * handler at once. The constructor registers the same instance for all three roles, so the fields
 * below are shared by table rendering, menu actions and flag updates.
 */
public final class ProductionLotReport
    implements ReportTableModel, CellColorProvider, FlagActionHandler
{

    /**
     * Source of item, cost sheet, batch, department, party, process and machine lookups, and the
     * channel every outgoing request message goes through.
     */
    private DataService messenger;
    private AsuiReportPanelTopComponent view;
    /**
     * Last CostSheetMessage given to applyCriteria. loadData reads its rows and refreshTable
     * copies its item, group, flag and report options, so both need applyCriteria to have run
     * first.
     */
    private CostSheetMessage criteria;
    private String reportTitle;
    /**
     * Display rows read by getValueAt; loadRows replaces the list, and a consolidating loadData
     * clears it and refills it.
     */
    private Vector rows;
    
    /**
     * Item id taken from the criteria; 0 means all items and also selects the 'All Items' report
     * title.
     */
    private long locationId;
    
    /**
     * Holds the user name resolved from the criteria's user id, or 'All' when that id is negative;
     * refreshTable turns the name back into an id.
     */
    private String departmentName;
    
    /**
     * Holds the cost centre name resolved the same way, with 'All' for a negative id, and
     * refreshTable turns it back into a cost centre id.
     */
    private String workerName;
    
    private Date fromDate;
    
    private Date toDate;
    
    private String notes;
    
    /**
     * Raw row list last passed to loadRows, kept alongside the converted copies in rows.
     */
    private Vector sourceRows;
    private ValueFormatter formatter;
    private long machineId;
    /**
     * Status from the criteria, sent back unchanged when the report is refreshed.
     */
    private int statusCode;
    /**
     * Dispatches popup menu clicks by the item's text, compared without regard to case; events
     * from anything other than a JMenuItem are ignored. Most branches act on the first selected
     * row and send a request message, and they warn and return when no row is selected.
     */
    private final ActionListener menuActions = e -> {
        if(!(e.getSource() instanceof JMenuItem)) return; JMenuItem btn = (JMenuItem)e.getSource();
        if(btn.getText().equalsIgnoreCase("Show Lot Info"))
        {
            if(this.view.getTable().getSelectedRow() >= 0)
            {
                // getSelectedRow gives the selected row's index in rows.
                ProductionRecord row = (ProductionRecord)rows.elementAt(this.view.getTable().getSelectedRow());
                // The lot info request carries the row's lot number, art number and process, with
                // reference id 0.
                DateMessage msg = new DateMessage();
                msg.setLotNo(row.getLotNo());
                msg.setArtNo(row.getArtNo());
                msg.setProcessId(row.getProcessId());
                msg.setReferenceId(0L);
                msg.setRequestType("LInfoIP");
                msg.setModuleName("PRD");
                messenger.send(msg);
            } else
            {
                MessageDialogs.showWarning(this.view, "Please Select a Row First");
                return;
            }
        } else
        if(btn.getText().equalsIgnoreCase("Print Job Card"))
        {
            if(this.view.getTable().getSelectedRow() >= 0)
            {
                // Elements of getSelectedRows are cast to ProductionRecord, so the first element
                // is the record of the first selected row.
                ProductionRecord row = (ProductionRecord)this.view.getTable().getSelectedRows().elementAt(0);
                JobCardMessage2 msg = new JobCardMessage2();
                msg.setJobCardId(row.getJobCardId());
                msg.setLotNo(row.getLotNo());
                msg.setArtNo(row.getArtNo());
                msg.setDepartmentId(row.getDepartmentId());
                msg.setIssuedOn(row.getIssuedOn());
                msg.setRequestType("LJC");
                messenger.send(msg);
            } else
            {
                MessageDialogs.showWarning(this.view, "Please Select a Row First");
                return;
            }
        } else
        if(btn.getText().equalsIgnoreCase("Print Job Card Detaill"))
        {
            // this entry triggers no action
        } else
        if(btn.getText().equalsIgnoreCase("Track Report"))
            sendJobCardDetail(true);
        else
        if(btn.getText().equalsIgnoreCase("Print"))
            sendJobCardDetail(false);
        else
        if(btn.getText().equalsIgnoreCase("Job Card Detail(Done)"))
        {
            if(this.view.getTable().getSelectedRow() >= 0)
            {
                ProductionRecord row = (ProductionRecord)this.view.getTable().getSelectedRows().elementAt(0);
                JobCardMessage2 msg = new JobCardMessage2();
                msg.setJobCardId(row.getJobCardId());
                msg.setDuplicateRequest(false);
                // Unlike the Track Report and Print entries, this one asks for the detail as a
                // background task and never as a duplicate copy.
                msg.setBackgroundTask(true);
                msg.setRequestType("LJC_DETAIL");
                messenger.send(msg);
            } else
            {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
                return;
            }
        } else
        if(btn.getText().equalsIgnoreCase("Send SMS"))
        {
            // Each selected row sends its own SMS to the mobile number on the worker's order slip.
            // Rows with no slip, no formatted text or an empty number are skipped and do not stop
            // the loop.
            final Vector lots = this.view.getTable().getSelectedRows();
            for(int i = 0; i < lots.size(); i++)
            {
                ProductionRecord row = (ProductionRecord)lots.elementAt(i);
                OrderSlipMessage slip = messenger.findOrderSlip(row.getWorkerId());
                if(slip == null)
                    continue;
                // The text combines the slip name, a lot description built from lot name, lot
                // number, batch number and art number, the quantity and the formatted issue date.
                String msg = SmsTextBuilder.getInstance().formatLine(slip.getName(), this.formatter.getLotDescription(row.getLotName(), Long.valueOf(row.getLotNo()), Long.valueOf(row.getBatchNo()), row.getArtNo()), row.getQuantity(), this.formatter.formatDate(row.getIssuedOn()));
                if(msg == null)
                    continue;
                String mobileNo = this.formatter.getMobileNumber(slip);
                if(mobileNo == null || mobileNo.isEmpty())
                    continue;
                Vector sendTo = new Vector();
                sendTo.add(mobileNo);
                ClientDataCache.getInstance().sendSms(msg, sendTo, slip.getId());
            }

        } else
        if(btn.getText().equalsIgnoreCase("Output(JobRate)"))
        {
            if(this.view.getTable().getSelectedRow() >= 0)
            {
                ProductionRecord row = (ProductionRecord)this.view.getTable().getSelectedRows().elementAt(0);
                // The job rate output request works like Print Job Card, but it carries no issue
                // date and sets the duplicate flag off.
                JobCardMessage2 msg = new JobCardMessage2();
                msg.setJobCardId(row.getJobCardId());
                msg.setLotNo(row.getLotNo());
                msg.setArtNo(row.getArtNo());
                msg.setDepartmentId(row.getDepartmentId());
                msg.setDuplicateRequest(false);
                msg.setRequestType("LJC_JOBRATE_DETAIL");
                messenger.send(msg);
            } else
            {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
                return;
            }
        } else
        if(btn.getText().equalsIgnoreCase("Attach Picture"))
        {
            if(this.view.getTable().getSelectedRow() < 0)
            {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first");
                return;
            }
            Vector c = new Vector();
            ProductionRecord row = (ProductionRecord)this.view.getTable().getSelectedRows().elementAt(0);
            // A row whose picture is already set is refused before the chooser opens.
            if(row.getPicture() != null)
            {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Image Already Attached");
                return;
            }
            c.add(Long.valueOf(row.getJobCardId()));
            // The chosen path goes into the message's old name field and the job card id into its
            // id list. A null or blank path only shows a warning.
            String path = AttachmentChooser.getInstance().choosePicture();
            if(path != null && !path.trim().isEmpty())
            {
                LotMessage msg = new LotMessage();
                msg.setOldName(path);
                msg.setIds(c);
                msg.setRequestType("LOT_PICTURE");
                msg.setModuleName("PRD");
                messenger.send(msg);
            } else
            {
                MessageDialogs.showWarning(this.view, "Error in picture.");
            }
        }
    };

    /**
     * Wires this instance into the given panel: the action button is shown as 'Consolidate', this
     * becomes the table's model, colour provider and flag handler, and popup menu 134 is installed
     * with menuActions as its listener.
     */
    public ProductionLotReport(DataService messenger, final AsuiReportPanelTopComponent container)
    {
        this.messenger = null;
        sourceRows = null;
        this.messenger = messenger;
        view = container;
        // Formatter for item names, quantities, dates and phone numbers, taken from the shared
        // client cache.
        formatter = ClientDataCache.getInstance().getItemNameResolver();
        container.getActionButton().setVisible(true);
        container.getActionButton().setText("Consolidate");
        container.getTable().setTableModel(this);
        container.getTable().setColorProvider(this);
        view.getTable().setFlagActionHandler(this);
        MenuRegistry.getInstance().installMenu(134, view.getTable().getPopupMenu(), menuActions);
    }

    /**
     * Builds rows as fresh copies of the non-null records in container and resolves the names the
     * table shows; a null container leaves rows empty. Any exception stops the copying and is
     * printed. The rows copied so far are still shown, because setRows runs after the catch.
     */
    private void loadRows(Vector container)
    {
        sourceRows = container;
        rows = new Vector();
        if(sourceRows != null)
            try
            {
                for(int i = 0; sourceRows.size() > i; i++)
                {
                    ProductionRecord row = (ProductionRecord)container.elementAt(i);
                    if(row != null)
                    {
                        ProductionRecord obj = new ProductionRecord();
                        obj.setItemId(row.getItemId());
                        obj.setFromWorkerId(row.getFromWorkerId());
                        obj.setFlag_id(row.getFlag_id());
                        obj.setFlagMessage(row.getFlagMessage());
                        // The item's cost sheet supplies the unit for quantity conversion. When
                        // the item or its sheet is missing, the copy's quantity is left unset.
                        ItemRecord itm = messenger.getItem(row.getItemId());
                        CostSheet costSheet = itm != null ? messenger.getCostSheet(itm.getCostSheetId()) : null;
                        obj.setItemName(formatter.getItemName(row.getItemId(), row.getTypeId(), row.getStyleId()));
                        obj.setItemId(row.getItemId());
                        obj.setTypeId(row.getTypeId());
                        obj.setRecordId(row.getRecordId());
                        obj.setStyleId(row.getStyleId());
                        obj.setJobCardId(row.getJobCardId());
                        obj.setBatchId(row.getBatchId());
                        // Batch id 0 is shown as 'Finished Stock'; a non-zero id whose batch is
                        // not found leaves the batch name unset.
                        if(row.getBatchId() != 0L)
                        {
                            BatchInfo info = messenger.getBatch(row.getBatchId());
                            if(info != null)
                                obj.setBatchName(info.getName());
                        } else
                        {
                            obj.setBatchName("Finished Stock");
                        }
                        obj.setDepartmentId(row.getDepartmentId());
                        // Department id 0 is shown as 'Store'; an unknown non-zero id leaves the
                        // department name unset.
                        if(row.getDepartmentId() != 0L)
                        {
                            DepartmentRecord dep = messenger.getDepartment(row.getDepartmentId());
                            if(dep != null)
                                obj.setDepartmentName(dep.getName());
                        } else
                        {
                            obj.setDepartmentName("Store");
                        }
                        obj.setPartyName(messenger.getPartyName(row.getWorkerId(), row.getMachineId(), ""));
                        obj.setWorkerId(row.getWorkerId());
                        if(costSheet != null)
                            obj.setQuantity(formatter.convertQuantity(costSheet.getUnit(), row.getQuantity()));
                        obj.setLotNo(row.getLotNo());
                        obj.setBatchNo(row.getBatchNo());
                        obj.setIssuedOn(row.getIssuedOn());
                        obj.setLotName(row.getLotName());
                        // A null art number becomes a single space, so the column never shows
                        // null.
                        obj.setArtNo(row.getArtNo() != null ? row.getArtNo().trim() : " ");
                        obj.setReference(row.getReference());
                        obj.setSlipType(row.getSlipType());
                        obj.setProcessId(row.getProcessId());
                        obj.setProcessStage(row.getProcessStage());
                        obj.setNotes(row.getNotes());
                        obj.setMachineId(row.getMachineId());
                        obj.setRemarks(row.getRemarks());
                        // delay is the time elapsed since issue beyond the allowed time
                        long b = StockHelper.getInstance().getLineTotal(row.getProcessId(), row.getProcessStage());
                        // Delay is set only when the stage has a positive line total. For example,
                        // a line total of 8 with 11 elapsed units gives 3, and 5 elapsed units
                        // give -3.
                        if(b > 0L)
                        {
                            long w = StockHelper.getInstance().getElapsedUnits(row.getIssuedOn());
                            long balDue = w - b;
                            obj.setDelayHours(balDue);
                        }
                        obj.setPicture(row.getPicture());
                        obj.setBalancePercent(row.getBalancePercent());
                        obj.setFirstWorkerId(row.getFirstWorkerId());
                        long lineTotal = StockHelper.getInstance().getLineTotal(obj.getProcessId(), obj.getProcessStage());
                        if(lineTotal > 0L)
                        {
                            long elapsed = StockHelper.getInstance().getElapsedUnits(obj.getIssuedOn());
                            if(elapsed > lineTotal)
                            {
                                if(criteria.getOldName() == null || !criteria.getOldName().equalsIgnoreCase("Delayed"));
                            } else
                            {
                                boolean isAlarmed = criteria.getOldName() != null && criteria.getOldName().equalsIgnoreCase("Time left");
                            }
                        }
                        rows.add(obj);
                    }
                }

            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        view.getTable().setRows(rows);
    }

    @Override
    public void onRowCountChanged(int i)
    {
    }

    /** The report's Consolidate check box (= loadData(Boolean)): ticked merges the rows, cleared asks them again. */
    @Override
    public void onToggle(Boolean selected)
    {
        loadData(selected);
    }

    /**
     * With fromStart true, merges the criteria's rows into rows by a composite key and shows them;
     * with false, requests the report again through refreshTable. fromStart is unboxed, so a null
     * value throws, and criteria must already be set by applyCriteria.
     */
    public void loadData(Boolean fromStart)
    {
        if(fromStart)
        {
            if(rows == null)
            {
                rows = new Vector();
            } else
            {
                rows.clear();
            }
            CostSheetMessage msg = criteria;
            // When the criteria has no rows, rows is left empty and setRows is not called.
            if(msg.getRows() != null && !msg.getRows().isEmpty())
            {
                // rows with the same key are merged by adding up their quantities
                Hashtable<String,ProductionRecord> selectedRecords = new Hashtable<String, ProductionRecord>();
                for(int i = 0; i < msg.getRows().size(); i++)
                {
                    StringBuilder groupCode = new StringBuilder();
                    ProductionRecord row = (ProductionRecord)msg.getRows().elementAt(i);
                    ItemRecord itm = messenger.getItem(row.getItemId());
                    CostSheet costSheet = itm != null ? messenger.getCostSheet(itm.getCostSheetId()) : null;
                    // The key joins item name (without type and style), type name, style name, art
                    // number, lot name, issue date, lot number, batch number and notes, followed
                    // by the batch and department names below, each ending in '#'. Rows that
                    // differ only in worker, machine or quantity therefore share a key.
                    groupCode.append(formatter.getItemName(row.getItemId(), 0L, 0L)).append("#").append(ValueFormatter.getTypeName(row.getTypeId(), true)).append("#").append(ValueFormatter.getStyleName(row.getStyleId(), true)).append("#").append(row.getArtNo()).append("#").append(row.getLotName()).append("#").append(row.getIssuedOn()).append("#").append(row.getLotNo()).append("#").append(row.getBatchNo()).append("#").append(row.getNotes()).append("#");
                    if(row.getBatchId() != 0L)
                    {
                        BatchInfo info = messenger.getBatch(row.getBatchId());
                        if(info != null)
                            groupCode.append(info.getName());
                    } else
                    {
                        groupCode.append("Finished Stock");
                    }
                    groupCode.append("#");
                    if(row.getDepartmentId() != 0L)
                    {
                        DepartmentRecord dep = messenger.getDepartment(row.getDepartmentId());
                        if(dep != null)
                            groupCode.append(dep.getName());
                    } else
                    {
                        groupCode.append("Store");
                    }
                    ProductionRecord value = (ProductionRecord)selectedRecords.get(groupCode.toString().trim());
                    // With a cost sheet, both the stored total and the new quantity pass through
                    // convertQuantity with the sheet's unit before they are added; without one,
                    // the raw quantities are added as BigDecimal. For example, a stored 10 and a
                    // new 5 with no sheet give 15.
                    if(value != null)
                        value.setQuantity(costSheet != null ? ValueFormatter.toBigDecimal(formatter.convertQuantity(costSheet.getUnit(), value.getQuantity())).add(formatter.convertQuantity(costSheet.getUnit(), row.getQuantity())) : ValueFormatter.toBigDecimal(value.getQuantity()).add(ValueFormatter.toBigDecimal(row.getQuantity())));
                    else
                        selectedRecords.put(groupCode.toString().trim(), ClientUtils.cloneObject(row));
                }

                // Hashtable elements come out in no fixed order, so merged rows do not keep the
                // criteria's order. Department, batch and party names are set on each merged row
                // here, because the clone was taken from the raw criteria record.
                Enumeration e = selectedRecords.elements();
                while(e.hasMoreElements())
                {
                    ProductionRecord row = (ProductionRecord)e.nextElement();
                    if(row.getDepartmentId() != 0L)
                    {
                        DepartmentRecord dep = messenger.getDepartment(row.getDepartmentId());
                        if(dep != null)
                            row.setDepartmentName(dep.getName());
                    } else
                    {
                        row.setDepartmentName("Store");
                    }
                    if(row.getBatchId() != 0L)
                    {
                        BatchInfo info = messenger.getBatch(row.getBatchId());
                        if(info != null)
                            row.setBatchName(info.getName());
                    } else
                    {
                        row.setBatchName("Finished Stock");
                    }
                    row.setPartyName(messenger.getPartyName(row.getWorkerId(), row.getMachineId(), ""));
                    rows.add(row);
                }

                view.getTable().setRows(rows);
            }
        } else
        {
            refreshTable();
        }
    }

    public void onDataLoaded()
    {
    }

    
    /**
     * This report offers no filter combo box.
     */
    @Override
    public ComboBoxModel getFilterModel()
    {
        return null;
    }

    /**
     * Only a CostSheetMessage is used; any other message is ignored. It stores the criteria and
     * its filters for refreshTable, builds the title from the item filter and loads the message's
     * rows. Notes must be non-null, since they are trimmed.
     */
    public void applyCriteria(Message criteria)
    {
        if(criteria instanceof CostSheetMessage)
        {
            CostSheetMessage msg = (CostSheetMessage)criteria;
            this.criteria = msg;
            String userName = "All";
            String costCentreName = "All";
            // A negative user or cost centre id means no filter and keeps 'All'; zero or more is
            // looked up to get its name.
            if(msg.getUserId() >= 0L)
                userName = messenger.getUser(msg.getUserId()).getName();
            if(msg.getCostCentreId() >= 0L)
                costCentreName = messenger.getCostCentre(msg.getCostCentreId()).getName();
            Date fromDate = msg.getFromDate();
            Date toDate = msg.getToDate();
            this.fromDate = fromDate;
            this.toDate = toDate;
            locationId = msg.getItemId();
            if(locationId != 0L)
            {
                ItemRecord itemRecord = messenger.getItem(locationId);
                if(itemRecord != null)
                    reportTitle = (new StringBuilder()).append("Location report of ").append(itemRecord.getName()).append(" in production process").toString();
                else
                    reportTitle = "Location report of Items in production process";
            } else
            {
                reportTitle = "Location report of All Items in production process";
            }
            view.setBorder(DataService.titledBorder(reportTitle));
            departmentName = userName;
            workerName = costCentreName;
            statusCode = msg.getStatus();
            notes = msg.getNotes().trim();
            loadRows(msg.getRows());
            // machineId is stored after loadRows, which does not read it.
            machineId = msg.getMachineId();
        }
    }

    /**
     * Totals appear only under the serial number and balance quantity columns.
     */
    @Override
    public boolean showTotalForColumn(int column)
    {
        return column == 0 || column == 7;
    }

    /**
     * 28 names, in the order that getValueAt and getcolumnClass use for their indexes; the type
     * and style labels go through Translator.
     */
    public String[] getColumnNames()
    {
        return (new String[] {
            "S.No", "Item", Translator.label("Type"), Translator.label("Style"), "Job", "Department", "Worker", "Bal Qty", "Lot No.", "Batch No.", 
            "Lot Name", "Art No.", "Issued On", "Process", "Slip_Type", "Notes", "Machine Name", "Delay(Hrs)", "Remarks", "Item Desc.", 
            "From Worker", "Bal %", "First Worker", "Item Comment", "*", "Item Group", Translator.label("Type") + " Remarks", Translator.label("Style") + " Remarks"
        });
    }

    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return false;
    }

    @Override
    public int getVisibleColumnCount()
    {
        // Must match the 28 entries of getColumnNames and getcolumnClass.
        return 28;
    }

    @Override
    public Class getcolumnClass(int index)
    {
        // Column 0 reports SerialNumberCellRenderer as its class. An index outside 0 to 27 throws
        // ArrayIndexOutOfBoundsException.
        return (new Class[] {
            SerialNumberCellRenderer.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.math.BigDecimal.class, java.lang.Long.class, java.lang.Long.class, 
            java.lang.String.class, java.lang.String.class, Date.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.Long.class, java.lang.String.class, java.lang.String.class, 
            java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class, java.lang.String.class
        })[index];
    }

    /**
     * Returns an empty string for a row index outside rows or for an unknown column. Lookups by id
     * run on every call and are not stored in the row.
     */
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        if(rowIndex >= 0 && rowIndex < rows.size())
        {
            ProductionRecord row = (ProductionRecord)rows.elementAt(rowIndex);
            switch(columnIndex)
            {
            case 0: // '\0'
                // The serial number is the 1-based row position, so index 0 shows 1.
                return Integer.valueOf(rowIndex + 1);

            case 1: // '\001'
                return formatter.getItemName(row.getItemId(), 0L, 0L);

            case 2: // '\002'
                return ValueFormatter.getTypeName(row.getTypeId(), false);

            case 3: // '\003'
                return ValueFormatter.getStyleName(row.getStyleId(), false);

            case 4: // '\004'
                return row.getJobName();

            case 5: // '\005'
                return row.getDepartmentName();

            case 6: // '\006'
                return row.getWorkerName();

            case 7: // '\007'
                // The formatter derives the balance quantity from the item and the stored quantity
                // on every read.
                return formatter.getBalanceQuantity(row.getItemId(), row.getQuantity());

            case 8: // '\b'
                return row.getLotNo();

            case 9: // '\t'
                return row.getBatchNo();

            case 10: // '\n'
                return row.getLotName() == null ? "" : row.getLotName();

            case 11: // '\013'
                return row.getArtNo();

            case 12: // '\f'
                return row.getIssuedOn();

            case 13: // '\r'
                // A process id of 0 or below, or a process that is not found, shows an empty name.
                if(row.getProcessId() > 0L)
                    return messenger.getProcess(row.getProcessId()) != null ? messenger.getProcess(row.getProcessId()).getName() : "";
                else
                    return "";

            case 14: // '\016'
                return row.getSlipType();

            case 15: // '\017'
                return row.getNotes();

            case 16: // '\020'
                if(row.getMachineId() > 0L)
                    return messenger.getMachine(row.getMachineId()) != null ? messenger.getMachine(row.getMachineId()).getName() : "";
                else
                    return "";
            case 17: // '\021'
                return row.getDelayHours();

            case 18: // '\022'
                return row.getRemarks() == null ? "" : row.getRemarks();

            case 19: // '\023'
                if(row.getItemId() > 0L)
                    return messenger.getItem(row.getItemId()).getDescription();
                else
                    return "";

            case 20:
                // A from-worker id of 0 or below, or one with no order slip in the client cache,
                // shows 'Store'.
                if(row.getFromWorkerId() > 0L)
                    return ClientDataCache.getInstance().getOrderSlipsById().get(row.getFromWorkerId()) != null ? ((OrderSlipMessage)ClientDataCache.getInstance().getOrderSlipsById().get(row.getFromWorkerId())).getName() : "Store";
                else
                    return "Store";

            case 21:
                // The balance percent is formatted as an amount with '%' appended.
                return (new StringBuilder()).append(AdcNumberFormatter.getDefault().setAmount(row.getBalancePercent())).append("%").toString();

            case 22:
                return messenger.getPartyName(row.getFirstWorkerId(), 0L, "");

            case 23:
                return ValueFormatter.getItemComment(row.getItemId());

            case 24:
                // The picture value is drawn by the icon renderer and opened by
                // tableMouseClickedAction.
                return row.getPicture();

            case 25:
                if(row.getItemId() > 0L)
                    return messenger.getItemGroup(messenger.getItem(row.getItemId()).getGroupId()).getName();
                else
                    return "";

            case 26:
                return ValueFormatter.getTypeRemarks(row.getTypeId());

            case 27:
                return ValueFormatter.getStyleRemarks(row.getStyleId());

            default:
                return "";
            }
        } else
        {
            return "";
        }
    }

    public void setValueAt(Object value, int rowIndex, int columnIndex)
    {
    }

    @Override
    public void tableMouseClickedAction(MouseEvent event)
    {
        // The selected view column is converted to its model index, so picture column 24 is found
        // even after columns are moved; the first test excludes view column 0.
        if(view.getTable().getJTable().getSelectedColumn() > 0 && view.getTable().getJTable().convertColumnIndexToModel(view.getTable().getJTable().getSelectedColumn()) == 24 && view.getTable().getSelectedRow() >= 0)
        {
            ProductionRecord row = (ProductionRecord)view.getTable().getSelectedRows().elementAt(0);
            ImageDisplayDialog.showImage((String) row.getPicture());
        }
    }

    @Override
    public void setTableAttributes()
    {
        // The lot number column is coloured by HighlightCellRenderer with this as its provider, so
        // getCellColor decides its background.
        view.getTable().setColumnRenderer(8, new HighlightCellRenderer(this));
        view.getTable().setColumnRenderer(12, new DateCellRenderer());
        view.getTable().setColumnRenderer(24, new IconCellRenderer());
    }

    /**
     * Builds a new report request from the stored filters, turning the stored user and cost centre
     * names back into ids, and sends it with module 'PRD'. Item and group selection, flag id and
     * report option come from criteria, so applyCriteria must have run first.
     */
    public void refreshTable()
    {
        CostSheetMessage msg = new CostSheetMessage();
        msg.setFromDate(fromDate);
        msg.setToDate(toDate);
        msg.setItemId(locationId);
        msg.setItemSelection(criteria.getItemSelection());
        msg.setGroupSelection(criteria.getGroupSelection());
        msg.setUserId(messenger.getUserId(departmentName));
        msg.setStatus(statusCode);
        msg.setMachineId(machineId);
        msg.setFlag_id(criteria.getFlag_id());
        msg.setNotes(notes);
        msg.setReportOption(criteria.getReportOption());
        msg.setModuleName("PRD");
        msg.setCostCentreId(messenger.getCostCentreId(workerName));
        messenger.send(msg);
    }

    public String getReportTitle()
    {
        return reportTitle;
    }

    public String getParentName()
    {
        return ((Object)this).getClass().getName();
    }

    @Override
    public void getAddBtnAction()
    {
    }

    /**
     * Requests the job card detail for the first selected row. isDuplicateCopy is true for Track
     * Report and false for Print.
     */
    private void sendJobCardDetail(boolean isDuplicateCopy)
    {
        if(view.getTable().getSelectedRow() < 0)
        {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
            return;
        }
        ProductionRecord row = (ProductionRecord)view.getTable().getSelectedRows().elementAt(0);
        JobCardMessage2 msg = new JobCardMessage2();
        msg.setJobCardId(row.getJobCardId());
        msg.setDuplicateRequest(isDuplicateCopy);
        msg.setRequestType("LJC_DETAIL");
        messenger.send(msg);
    }

    /**
     * Colours by the row at index i of getDisplayedRows, not of rows. The result is white when the
     * stage has no positive line total. Otherwise it is the delay colour when elapsed units exceed
     * the line total and the clear colour when they do not. For example, a line total of 24 with
     * 30 elapsed is delayed, and with exactly 24 elapsed it is clear.
     */
    public Color getCellColor(int i, int width)
    {
        Color retCol = Color.WHITE;
        ProductionRecord order = (ProductionRecord)view.getTable().getDisplayedRows().elementAt(i);
        long lineTotal = StockHelper.getInstance().getLineTotal(order.getProcessId(), order.getProcessStage());
        if(lineTotal > 0L)
        {
            long elapsed = StockHelper.getInstance().getElapsedUnits(order.getIssuedOn());
            if(elapsed > lineTotal)
            {
                DateFormatter.getInstance();
                retCol = ColorPalette.getInstance().getDelayColor();
            } else
            {
                DateFormatter.getInstance();
                retCol = ColorPalette.getInstance().getClearColor();
            }
            return retCol;
        } else
        {
            return retCol;
        }
    }

    /**
     * Legend for column 8, using the same two colours as getCellColor, converted to colour codes.
     */
    public Vector getToolTipForColor()
    {
        Vector c = new Vector();
        DateFormatter.getInstance();
        c.add(new ColorLegendItem(8, DateFormatter.getInstance().toColorCode(ColorPalette.getInstance().getDelayColor()), "Lot Delay"));
        DateFormatter.getInstance();
        c.add(new ColorLegendItem(8, DateFormatter.getInstance().toColorCode(ColorPalette.getInstance().getClearColor()), "Lot Clear"));
        return c;
    }

    /**
     * Sets the chosen flag on every selected row whose record id is positive, in a single mode 2
     * update sent with module 'FIN'. With no selection it warns; a null option then returns
     * without a message.
     */
    public void performAction(FlagOption order)
    {
        if(view.getTable().getSelectedRow() < 0)
        {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
            return;
        }
        if(order == null)
            return;
        Vector ids = new Vector();
        Vector lotIds = view.getTable().getSelectedRows();
        FlagUpdateMessage msg = new FlagUpdateMessage();
        msg.setFlag_id(order.getFlagId());
        msg.setMode(2);
        for(int i = 0; i < lotIds.size(); i++)
        {
            ProductionRecord lot = (ProductionRecord)lotIds.elementAt(i);
            // Rows without a positive record id are left out of the update.
            if(lot.getRecordId() > 0L)
                ids.add(Long.valueOf(lot.getRecordId()));
        }

        msg.setIds(ids);
        msg.setFlagValue(order.getFlagValue());
        msg.setModuleName("FIN");
        messenger.send(msg);
    }

    /**
     * Sends a deletion request for the flags of all selected rows. Unlike performAction, it adds
     * record ids without checking that they are positive, and it sets no flag id.
     */
    public void removeFlag()
    {
        if(view.getTable().getSelectedRow() < 0)
        {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select a row first.");
            return;
        }
        Vector ids = new Vector();
        Vector lotIds = view.getTable().getSelectedRows();
        FlagUpdateMessage msg = new FlagUpdateMessage();
        msg.setMode(2);
        for(int i = 0; i < lotIds.size(); i++)
        {
            ProductionRecord lot = (ProductionRecord)lotIds.elementAt(i);
            ids.add(Long.valueOf(lot.getRecordId()));
        }

        msg.setIds(ids);
        msg.setModuleName("FIN");
        msg.setDeletionRequest(true);
        messenger.send(msg);
    }


}
