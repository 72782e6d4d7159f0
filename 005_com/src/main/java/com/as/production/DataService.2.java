package com.as.production;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.DateFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReportWindow;
import com.as.common.Message;
import com.as.common.messages.ActionMessage;
import com.as.common.messages.AlertMessage;
import com.as.common.messages.BatchInfo;
import com.as.common.messages.BatchMessage;
import com.as.common.messages.BatchSetting;
import com.as.common.messages.ConfirmMessage;
import com.as.common.messages.ControlMessage;
import com.as.common.messages.CostSheetMessage;
import com.as.common.messages.DateMessage;
import com.as.common.messages.DeliveryModeMessage;
import com.as.common.messages.DisallowMessage;
import com.as.common.messages.FilterMessage;
import com.as.common.messages.ItemListMessage;
import com.as.common.messages.ItemMessage;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.JobCardMessage2;
import com.as.common.messages.JobsQualityMessage;
import com.as.common.messages.ListMessage;
import com.as.common.messages.ListingMessage;
import com.as.common.messages.LotInfoMessage;
import com.as.common.messages.LotMessage;
import com.as.common.LotRecord;
import com.as.common.messages.NotifyMessage;
import com.as.common.messages.OptionalItemsMessage;
import com.as.common.messages.OrderSlipMessage;
import com.as.common.messages.PrintRequest;
import com.as.common.messages.ProcessMessage;
import com.as.common.messages.ProcessRecord;
import com.as.common.messages.ProductionDataMessage;
import com.as.common.messages.RefreshMessage;
import com.as.common.messages.SaveMessage;
import com.as.common.messages.SlipItemsMessage;
import com.teltevik.StatusMessage;
import com.as.common.messages.StockMessage;
import com.as.common.messages.TransferMessage;
import com.as.common.messages.WagesMessage;
import com.as.common.messages.WorkOrderResponse;
import com.as.common.messages.WorkerChangeResponse;
import com.as.interfaces.cellRenderer.CellRendererData;
import com.as.landetec.JobCardDetailPrinter;
import com.as.landetec.JobCardPrinter;
import com.as.landetec.MultipleWorkOrderHandler;
import com.as.landetec.SimpleReportPrinter;
import com.as.landetec.UnclearMaterialPrinter;
import com.as.landetec.WagesPrinter;
import com.as.landetec.WorkReportPrinter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.SwingUtilities;

/**
 * Dispatches production module messages to the matching screens and reports.
 */
public final class DataService implements ModuleHandler 
{
	private static DataService instance;
	private BigDecimal amount;
	private ReportFactory reportFactory;
	public String currentName = "";
	public Hashtable<Long, ProcessRecord> processesById = new Hashtable<>();
	private ArrayList<String> processNames = null;
	public Hashtable<String, ProcessRecord> processesByName = new Hashtable<>();
	private Vector<ProcessRecord> processList = null;
	private Hashtable lookupTable;
	private Hashtable cacheTable;
	private Hashtable mappingTable;
	private Vector records;
	private Hashtable<Long, ItemRecord> itemRecordsById;
	private ArrayList<String> labels;
	public Hashtable<Long, BatchInfo> batchInfoById;
	private Vector entries;
	public Hashtable<Long, CellRendererData> renderersById;

	/**
	 * Routes one incoming message to the screen, report window or printer that handles it.
	 * Messages whose module name is not "PRD" are refused before any type check, so a null module
	 * name throws here. The return value tells the caller whether this handler consumed the
	 * message: false for another module or for a type not listed below, true for every listed type
	 * even when the branch does nothing.
	 */
	public boolean dispatchMessage(Message message)
	{
		// it is necessary to check the module type
		if (!message.getModuleName().equals("PRD"))
			return false;
		
		// now act on message type
		if (message instanceof JobCardMessage2)
		{
			// Within this branch most report keys are tested with getReportKey().trim() and no
			// null check first, so a null key only passes the first test and then throws at the
			// "ES_DETAIL" comparison. Keys are matched in order and the first match wins.
			JobCardMessage2 msg = (JobCardMessage2) message;
			String noData = "There is no data to show.";
			
			// For "WA_INPUT" only the empty case is handled: a message is shown and nothing is
			// opened. A null data vector throws here because size() is called without a null
			// check.
			if ((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("WA_INPUT")))
			{
				if (msg.getData().size() <= 0)
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}					
			}
			else if (msg.getReportKey().trim().equals("ES_DETAIL"))
			{
				if ((msg.getData() != null) && (msg.getData().size() > 0))
					showReport("Expense Sheet Detail Report", msg);
				else
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
			}
			else if (msg.getReportKey().trim().equals("PB"))
			{
				if ((msg.getData() != null) && (msg.getData().size() > 0))
					showReport("Production Balance", msg);
				else
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
			}
			else if ((msg.getReportKey() != null) && ((msg.getReportKey().trim().equals("LJC_EC"))))
			{	
				// Sends the "LJC_EC" key through the shared sender with its own key "EC", so the
				// printer sees "EC" and not the key that came in.
				if (msg.getData().size() > 0)
				{
					EcReportSender sender = EcReportSender.getInstance();
					sender.setReportKey("EC");
					sender.print(msg);
				}
				else
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
			}
			else if ((msg.getReportKey() != null) && ((msg.getReportKey().trim().equals("LJC_DETAIL")) ||
										   (msg.getReportKey().trim().equals("LJC_ORDER_DETAIL")) ||
										   (msg.getReportKey().trim().equals("LJC_JOBRATE_DETAIL"))))
			{	
				// A duplicate request shows the job card details in a reusable window. Any other
				// request prints straight away with the incoming key, so one printer serves all
				// three detail keys.
				if (msg.isDuplicateRequest())
				{
					// Reuses the window registered under this name when there is one. A fresh
					// window gets the same name so that later lookups can find it.
					ReportWindow report = (ReportWindow) getDialog("Print Job Card Details");
					if (report == null)
					{
						report = new ReportWindow();
						report.setReportName("Print Job Card Details");
					}
					report.setResponse(msg);
					report.setVisible(true);
					// The window is centred after it is made visible, using its size at that
					// point.
					report.setLocation(DateFormatter.getCenteredLocation(report.getSize()));
				}
				else
				{
					JobCardDetailPrinter j = new JobCardDetailPrinter();
					j.setReportKey(msg.getReportKey());
					j.print(msg);
				}
			}
			else if ((msg.getReportKey() != null) && ((msg.getReportKey().trim().equals("LJC"))))
			{	
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					JobCardPrinter j = new JobCardPrinter();
					j.print(msg);
				}
				else
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
			}
			else if (msg.getReportKey().trim().equals("Transfer_Slip"))
			{
				if (!msg.getData().isEmpty())
					showReport("Transfer Slip Report", msg);
				else
					MessageDialogs.showMessage(getFrame(), noData);					
			}			
			else if (msg.getReportKey().trim().equals("JRCR"))
			{
				if (!msg.getData().isEmpty())
					showReport("Job Rate Comparison Report", msg);
				else				
					MessageDialogs.showMessage(getFrame(), noData);
			}
			else if ((msg.getReportKey().trim().equals("PDCR")) || (msg.getReportKey().trim().equals("CS_Detail")))
			{
				// "PDCR" and "CS_Detail" share one consumption frame. The true argument is passed
				// on every call, and the frame is shown even when the data is empty.
				ConsumptionReportFrame report = getHandler().getConsumptionReportFrame(true);
				report.setResponse(msg);
				report.setVisible(true);
				report.setLocation(DateFormatter.getCenteredLocation(report.getSize()));
				report.setTitle("Consumption Report:www.vendor.example");
			}
			else if ((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("PDCR_LOTNO")))
			{
				ReportWindow report = (ReportWindow) getDialog("getCostSheetReport");
				if (report == null)
				{
					report = new ReportWindow();
					report.setReportName("getCostSheetReport");
				}
				report.setResponse(msg);
				report.setVisible(true);
				report.setLocation(DateFormatter.getCenteredLocation(report.getSize()));
			}
			else if (msg.getReportKey().trim().equals("PDCR_JOBRATE"))
			{
				JobRateReportFrame job = getHandler().getJobRateReportFrame(true);
				job.setResponse(msg);
				job.setVisible(true);
				job.setLocation(DateFormatter.getCenteredLocation(job.getSize()));
				job.setTitle("Job Rate Report:www.vendor.example");
			}
			else if ((msg.getReportKey().trim().equals("IR")) || (msg.getReportKey().trim().equals("RTR")) || (msg.getReportKey().trim().equals("TR")) ||
					 (msg.getReportKey().trim().equals("DR")) || (msg.getReportKey().trim().equals("SS")) || (msg.getReportKey().trim().equals("QR")) ||
					 (msg.getReportKey().trim().equals("CR")) || (msg.getReportKey().trim().equals("RR")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					// Every key in this group opens a new panel with report type
					// "IssueRegisterReportClass". The panel is never looked up first, so each
					// response opens another one.
					AsuiReportPanelTopComponent tc = new AsuiReportPanelTopComponent();
					tc.open();
					tc.setReportType("IssueRegisterReportClass");
					tc.setResponse(msg);
					tc.requestActive();
					tc.setVisible(true);
				}
				else
					MessageDialogs.showMessage(getFrame(), noData);	
			}
			else if ((msg.getReportKey().trim().equals("OSI")) || (msg.getReportKey().trim().equals("OTI")) || (msg.getReportKey().trim().equals("OII")))
			{
				if (!msg.getData().isEmpty())
					showReport("Consumption Report", msg);
				else
					MessageDialogs.showMessage(getFrame(), noData);
			}
			else if (msg.getReportKey().trim().equals("WOD"))
			{
				// Builds the work order screen later on the Swing event thread through
				// invokeLater. This lets dispatch return before the screen is updated.
				if (!msg.getData().isEmpty())
					SwingUtilities.invokeLater(new WorkOrderUpdate(this, msg));
				else 
					MessageDialogs.showMessage(getFrame(), noData);
			}
			else if (msg.getReportKey().trim().equals("CS"))
			{
				// Builds the cost sheet screen later on the event thread, in the same way as the
				// work order branch above.
				if (!msg.getData().isEmpty())
					SwingUtilities.invokeLater(new CostSheetUpdate(this, msg));
				else 
					MessageDialogs.showMessage(getFrame(), noData);
			}
			else if (msg.getReportKey().trim().equals("RSD"))
			{
				DetailFrame job = getHandler().getDetailFrame(true);
				job.setLocation(DateFormatter.getCenteredLocation(job.getSize()));
				// The frame's table model is given the response data directly and refreshed before
				// the frame is shown. An empty result is not checked in this branch.
				job.model.data = msg.getData();
				job.model.refresh();
				job.setVisible(true);
			}
			else if (msg.getReportKey().trim().equals("WODetails"))
			{				
				// Data goes to the detail screen only when it is already open. When the result is
				// empty the print button is enabled again so the user can retry.
				Work_Order_Detail_TopComponent topComponent = Work_Order_Detail_TopComponent.findInstance();
				if (!msg.getData().isEmpty())
				{
					if (topComponent.isOpened())
						topComponent.setDetailResponse(msg);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), noData);
					topComponent.EnablePrintButton(true);
				}
			}
			else if (msg.getReportKey().trim().equals("WOPRD"))
			{
				IssueSlipTopComponent tc = IssueSlipTopComponent.findInstance();
				if (tc.isOpened())
					tc.setWODetailByProcessBatch(msg);
			}
			else if (com.as.common.utils.StringUtils.equalsAny(msg.getReportKey(), new String[] {"JRI", "JRT", "JRS",
																			  "JRA", "JRIS", "JRTS",
																			  "JRSS", "JRAS"}))
			{
				if (!msg.getData().isEmpty())
					showReport("Job Rate Input Report", msg);
				else
					MessageDialogs.showMessage(getFrame(), noData);
			}						
			else if (msg.getReportKey().trim().equals("PODetails"))
			{
				// Enables the print button on the purchase order report when that panel exists,
				// then prints whether or not it was found.
				AsuiReportPanelTopComponent tc = (AsuiReportPanelTopComponent) getManager().findComponent("Purchase Order Report");
				if (tc != null)
					tc.getPanel().getPrintButton().setEnabled(true);
				SimpleReportPrinter p = new SimpleReportPrinter(msg);
				p.print();
			}
			else if (msg.getReportKey().trim().equals("SODetails"))
			{
				SimpleReportPrinter p = new SimpleReportPrinter(msg);
				p.print();
			}
			else if (msg.getReportKey().trim().equals("Consumption"))
			{
				SimpleReportPrinter p = new SimpleReportPrinter(msg);
				p.print();
			}
			else if (msg.getReportKey().trim().equals("ES"))
			{
				if ((msg.getData() != null) && (msg.getData().size() > 0))
				{
					// Reuses the panel already registered under the report name. A missing panel
					// is created with that name as its report type, so the next response finds it.
					// Many branches below follow this same pattern.
					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) getManager().findComponent("Expense Sheet Report");
					if(topComponent == null)
					{
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("Expense Sheet Report");
					}
					topComponent.setResponse(msg);
					topComponent.open();
					topComponent.requestActive();                                        
					topComponent.setVisible(true);
				}
				else
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
			}
			else if (msg.getReportKey().trim().equals("WA"))
			{
				if ((msg.getData() != null) && (msg.getData().size() > 0))
				{
					AsuiReportPanelTopComponent topComponent = (AsuiReportPanelTopComponent) getManager().findComponent("Worker Account Report");
					if(topComponent == null)
					{
						topComponent = new AsuiReportPanelTopComponent();
						topComponent.setReportType("Worker Account Report");
					}
					topComponent.setResponse(msg);
					topComponent.open();
					topComponent.requestActive();                                        
					topComponent.setVisible(true);
				}
				else
					MessageDialogs.showMessage(getFrame(), noData);
			}
		}
		else if (message instanceof CostSheetMessage)
		{
			CostSheetMessage msg = (CostSheetMessage) message;
		
			if ((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("UNCLEAR_STOCK")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent tc = (AsuiReportPanelTopComponent) getManager().findComponent("Unclear Stock Report");
					if(tc == null)
					{
						tc = new AsuiReportPanelTopComponent();
						tc.setReportType("Unclear Stock Report");
					}
					tc.setResponse(msg);
					tc.open();
					tc.requestActive();
					tc.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			else if((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("CLEAR_PROCESS_LIST")))
			{
				// Setting the cached process name list to null makes it empty, so it has to be
				// filled again before it is next used.
				processNames = null;
			}
			else if((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("GET_DATE_LOT_TRACK")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent tc = (AsuiReportPanelTopComponent) getManager().findComponent("Date Wise Lot Track");
					if(tc == null)
					{
						tc = new AsuiReportPanelTopComponent();
						tc.setReportType("Date Wise Lot Track");
					}
					tc.setResponse(msg);
					tc.open();
					tc.requestActive();
					tc.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			else if((msg.getReportKey() != null) && (msg.getReportKey().equals("IN_OUT_REPORT")))
			{
				JobCardPrinter j = new JobCardPrinter();
				j.print(msg);
			}
			// IP dashboard
			else if((msg.getReportKey() != null) && (msg.getReportKey().equals("IP_DASHBOARD")))
			{
			}
			// Item type style remark wise consolidate report
			else if((msg.getReportKey() != null) && ((msg.getReportKey().trim().equals("ITSRemarks_Wise_Consolidate")) || (msg.getReportKey().trim().equals("ITStyle_Wise_Consolidate"))))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					// These consolidate reports look their panel up through getTopComponent. Most
					// other branches use getManager().findComponent instead.
					AsuiReportPanelTopComponent tc = (AsuiReportPanelTopComponent) getTopComponent("Item Type Style Remark Wise Consolidate Report");
					if(tc == null)
					{
						tc = new AsuiReportPanelTopComponent();
						tc.setReportType("Item Type Style Remark Wise Consolidate Report");
					}
					tc.setResponse(msg);
					tc.open();
					tc.requestActive();
					tc.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			// Item type wise consolidate report
			else if((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("ITWise_Consolidate")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent tc = (AsuiReportPanelTopComponent) getTopComponent("Item Type Wise Consolidate Report");
					if(tc == null)
					{
						tc = new AsuiReportPanelTopComponent();
						tc.setReportType("Item Type Wise Consolidate Report");
					}
					tc.setResponse(msg);
					tc.open();
					tc.requestActive();
					tc.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			// Item type style remark date lot wise consolidate report
			else if((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("DLITSWise_Consolidate")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent tc = (AsuiReportPanelTopComponent) getTopComponent("Item Type Style Remark date lot Wise Consolidate Report");
					if(tc == null)
					{
						tc = new AsuiReportPanelTopComponent();
						tc.setReportType("Item Type Style Remark date lot Wise Consolidate Report");
					}
					tc.setResponse(msg);
					tc.open();
					tc.requestActive();
					tc.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			
			//Auto Quality Slip Response
			else if ((msg.getReportKey() != null) && ((msg.getReportKey().trim().equals("AutoQualitySlip")) || (msg.getReportKey().trim().equals("AutoQualitySlip_lot"))))
			{
				AutoQualitySlipTopComponent tc = AutoQualitySlipTopComponent.findInstance();
				// Opens the screen only when it is closed, then passes the response on and
				// activates it in both cases.
				if(!tc.isOpened())
					tc.open();
				tc.setResponse(msg);
				tc.requestActive();
			}
			//Auto Return Slip Response
			else if ((msg.getReportKey() != null) && ((msg.getReportKey().trim().equals("AutoReturnSlip")) || (msg.getReportKey().trim().equals("AutoWorkerReturn"))))
			{
				AutoReturnSlipTopComponent tc = AutoReturnSlipTopComponent.findInstance();
				if(!tc.isOpened())
					tc.open();
				tc.setResponse(msg);
				tc.requestActive();
			}
			else if ((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("PRD_BARCODE")))
			{
				IssueSlipTopComponent tc = IssueSlipTopComponent.findInstance();
				if(!tc.isOpened())
					tc.open();
				tc.setResponse(msg);
				tc.requestActive();
			}
			else if ((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("PURCHASE_ITEM_SLIP")))
			{
				IssueSlipTopComponent tc = IssueSlipTopComponent.findInstance();
				if(!tc.isOpened())
					tc.open();
				tc.setResponse(msg);
				tc.requestActive();
			}
			// Set response for TWR detail and TWR disallow detail
			else if ((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("TWRDetails")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent tc = (AsuiReportPanelTopComponent) getManager().findComponent("Disallow Report");
					if(tc == null)
					{
						tc = new AsuiReportPanelTopComponent();
						tc.setReportType("Disallow Report");
					}
					tc.setResponse(msg);
					tc.open();
					tc.requestActive();
					tc.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			else if ((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("TWRDetails_DISALLOW")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent tc = (AsuiReportPanelTopComponent) getManager().findComponent("Disallow Details");
					if(tc == null)
					{
						tc = new AsuiReportPanelTopComponent();
						tc.setReportType("Disallow Details");
					}
					tc.setResponse(msg);
					tc.open();
					tc.requestActive();
					tc.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}

			else if ((msg.getReportKey().trim().equals("BM")) || (msg.getReportKey().trim().equals("WMR")) || (msg.getReportKey().trim().equals("LJC_ORDER_LOT")) || (msg.getReportKey().trim().equals("BM_TRACK")))
			{
				if (!msg.getData().isEmpty())
				{
					AsuiReportPanelTopComponent bmReportTopComponent = (AsuiReportPanelTopComponent) getManager().findComponent("Batch Material Report");
					if(bmReportTopComponent == null)
					{
						bmReportTopComponent = new AsuiReportPanelTopComponent();
						bmReportTopComponent.setReportType("Batch Material Report");
					}
					bmReportTopComponent.setResponse(msg);
					bmReportTopComponent.open();
					bmReportTopComponent.requestActive();	
					bmReportTopComponent.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			//Show Batch Position Report
			else if(msg.getReportKey().trim().equals("BPR"))
			{
				if((!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent bpr = (AsuiReportPanelTopComponent)getManager().findComponent("Batch Position Report");
					if(bpr == null)	{
						bpr = new AsuiReportPanelTopComponent();
						bpr.setReportType("Batch Position Report");
					}
					bpr.setResponse(msg);
					bpr.open();
					bpr.requestActive();
					bpr.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			
			else if(msg.getReportKey().trim().equals("WMT"))
			{
				if((!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent wmt = (AsuiReportPanelTopComponent)getManager().findComponent("Worker Material Tracking");
					if(wmt == null)	{
						wmt = new AsuiReportPanelTopComponent();
						wmt.setReportType("Worker Material Tracking");
					}
					wmt.setResponse(msg);
					wmt.open();
					wmt.requestActive();
					wmt.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			// Adjust batch items on the issue slip
			else if(msg.getReportKey().trim().equals("IssueSlip"))
			{
				if((! msg.getData().isEmpty()))
				{
					IssueSlipTopComponent bmTopComponent = IssueSlipTopComponent.findInstance();
					if(bmTopComponent.isOpened())
						bmTopComponent.setAdjustBatchitems(msg.getData());
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			
			//Show Wages Register
			else if(msg.getReportKey().trim().equals("TWR"))
			{
				if((!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent bpr = (AsuiReportPanelTopComponent)getManager().findComponent("Wages Register");
					if(bpr == null)	{
						bpr = new AsuiReportPanelTopComponent();
						bpr.setReportType("Wages Register");
					}
					bpr.setResponse(msg);
					bpr.open();
					bpr.requestActive();
					bpr.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			
			//Show Wages Register With TAX
			else if(msg.getReportKey().trim().equals("TWR_TAX_DETAIL"))
			{
				if((!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent bpr = (AsuiReportPanelTopComponent)getManager().findComponent("Wages Register With Tax Detail");
					if(bpr == null)	{
						bpr = new AsuiReportPanelTopComponent();
						bpr.setReportType("Wages Register With Tax Detail");
					}
					bpr.setResponse(msg);
					bpr.open();
					bpr.requestActive();
					bpr.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			
			//Show Wages Detail
			else if(msg.getReportKey().trim().equals("W"))
			{
				WagesPrinter printer = new WagesPrinter();
				printer.setReportKey("W");
				// Only the first element is stamped with the message key and the from-date, as an
				// ItemMessage. The whole vector is then printed. An empty result prints nothing
				// and shows no message.
				Vector vec = msg.getData();
				if(vec.size() >0)
				{
					ItemMessage bmsg = (ItemMessage) vec.elementAt(0);
					bmsg.setMsg_key(msg.getMsg_key());
					bmsg.setMessageInTime(msg.getFromDate());
					printer.print(null, null, vec);
				}
			}
			//Show Job Wages Detail
			else if(msg.getReportKey().trim().equals("JWR") || msg.getReportKey().trim().equals("PV"))
			{
				if((!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent bpr = (AsuiReportPanelTopComponent)getManager().findComponent("Job Wages Register");
					if(bpr == null)	{
						bpr = new AsuiReportPanelTopComponent();
						bpr.setReportType("Job Wages Register");
					}
					bpr.setResponse(msg);
					bpr.open();
					bpr.requestActive();
					bpr.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			else if(msg.getReportKey().trim().equals("BR") || msg.getReportKey().trim().equals("BRP") 
					|| msg.getReportKey().trim().equals("BR_DEL_MODE"))
			{
				if((!msg.getData().isEmpty()))
				{
					BatchRegisterTopComponent bpr = BatchRegisterTopComponent.findInstance();
					// The batch register receives the key, table, detail flag, interest flag, date
					// range and the department and lot ids from one response. All of these are set
					// before the screen is opened.
					bpr.setKey(msg.getReportKey().trim());
					bpr.setTableInfo(msg.getData());
					bpr.setDetail(msg.getDetail());
					bpr.setIncInterest(msg.getIncInterest());
					bpr.setFromToDate(msg.getFromDate(), msg.getToDate());
					bpr.setdepIdLotId(msg);
					bpr.open();
					bpr.requestActive();
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}

			// Batch audit report response
			if(msg.getReportKey().trim().equals("BR_ALL"))
			{
				if((!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent bpr = (AsuiReportPanelTopComponent)getManager().findComponent("Batch Audit Report");
					if(bpr == null)	{
						bpr = new AsuiReportPanelTopComponent();
						bpr.setReportType("Batch Audit Report");
					}
					bpr.setResponse(msg);
					bpr.open();
					bpr.requestActive();
					bpr.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			else if((msg.getReportKey().trim().equals("DWPW")) || (msg.getReportKey().trim().equals("DWPWR")) || (msg.getReportKey().trim().equals("WAGES_SOA")) || (msg.getReportKey().trim().equals("DISALLOW_SOA")) ||
					(msg.getReportKey().trim().equals("DWPWSD")))
			{
				// An old name equal to "Work" sends a non-empty result to the work report printer
				// instead of the window. A null old name counts as not "Work".
				if((!msg.getData().isEmpty()) && (msg.getOldName() == null || !msg.getOldName().equals("Work")))
				{
					// Each key gets its own window, named after the key itself.
					ReportWindow d = (ReportWindow) getDialog(msg.getReportKey());
					if (d == null)
					{
						d = new ReportWindow();
						d.setReportName(msg.getReportKey());
					}
					d.setResponse(msg);
		            d.setTitle("Production Detail");
		            DateFormatter.adjustWindow(d);
		            d.setLocation(DateFormatter.getCenteredLocation(d.getSize()));
		            d.setVisible(true);
				}	
				else if((msg.getOldName() != null) && (msg.getOldName().equals("Work")))
				{
					new WorkReportPrinter(msg);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			else if((msg.getReportKey().trim().equals("DWPW_ALL")) || (msg.getReportKey().trim().equals("DWPW_ALL_NOT_GENERATED")) ||
					(msg.getReportKey().trim().equals("DWPW_ALL_BAL")) || (msg.getReportKey().trim().equals("DWPW_ITS_ALL")) ||
					(msg.getReportKey().trim().equals("DWPW_ITS_ALL_NOT_GENERATED")) || (msg.getReportKey().trim().equals("DWPW_IT_ALL")))
			{
				if((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					// In this group only the "Work" variant produces output. getOldName() is not
					// checked for null here, so a null old name throws.
					if(msg.getOldName().equals("Work"))
						new WorkReportPrinter(msg);
					else	
						MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			// Order slip detail and order receipt
			else if ((msg.getReportKey().trim().equals("OB")) || (msg.getReportKey().trim().equals("R")))
			{
				if ((!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent tc;
					// "OB" opens the order slip detail panel, and "R" opens the order receipt
					// frame.
					if(msg.getReportKey().trim().equals("OB"))
					{
						tc = (AsuiReportPanelTopComponent) getManager().findComponent("Order Slip Detail");
						if(tc == null)
						{
							tc = new AsuiReportPanelTopComponent();
							tc.setReportType("Order Slip Detail");
						}
						tc.setResponse(msg);
						tc.open();
						tc.requestActive();
						tc.setVisible(true);
					}
					else
					{
						OrderReceiptFrame report = getHandler().getOrderReceiptFrame(true);
						report.setData(msg.getData());
						report.setTitle("Order Receipt");
						report.setLocation(DateFormatter.getCenteredLocation(report.getSize()));
						report.setVisible(true);
					}
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}	
			}
			// Work Production
			else if ((msg.getReportKey().trim().equals("WP")))
			{
				if (!msg.getData().isEmpty())
				{
					AsuiReportPanelTopComponent job;
					job = (AsuiReportPanelTopComponent) getManager().findComponent("Work Production");
					if(job == null){
						job = new AsuiReportPanelTopComponent();
						job.setReportType("Work Production");
					}
					job.setResponse(msg);
					job.open();
					job.requestActive();
					job.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			// Item in production report
			else if ((msg.getReportKey().trim().equals("IP")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent job = (AsuiReportPanelTopComponent) getManager().findComponent("Item In Production Report");
					if(job == null){
						job = new AsuiReportPanelTopComponent();
						job.setReportType("Item In Production Report");
					}
					job.setResponse(msg);
					job.open();
					job.requestActive();
					job.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			else if ((msg.getReportKey().trim().equals("LSR")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent job = (AsuiReportPanelTopComponent) getManager().findComponent("Lot Sold Report");
					if(job == null){
						job = new AsuiReportPanelTopComponent();
						job.setReportType("Lot Sold Report");
					}
					job.setResponse(msg);
					job.open();
					job.requestActive();
					job.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			else if ((msg.getReportKey().trim().equals("BR_DETAIL")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					StockHelper.getInstance().showIssueSlip(msg.getData());
				}
			}
			else if ((msg.getReportKey().trim().equals("BR_DETAIL_DISALLOW")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					StockHelper.getInstance().showDisallowDetail(msg.getData());
				}
			}
			else if ((msg.getReportKey() != null) && ((msg.getReportKey().trim().equals("SO_Detail")) || (msg.getReportKey().trim().equals("SO_Detail_Multi"))))
			{
				// These branches act only on the client that sent the request, so other clients
				// that receive the same response stay quiet.
				if (msg.isOriginalClient())
				{
					if (msg.getReportKey().trim().equals("SO_Detail"))
					{
						MergeBatchReport job = MergeBatchReport.getInstance();
						job.showDetail(msg);
					}
					else if (msg.getReportKey().trim().equals("SO_Detail_Multi"))
					{
						SoMultiDetailSender job = reportFactory.getSoMultiDetailSender(false);
						job.showDetail(msg);
					}
				}
			}
			else if ((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("PRD_COMPOSITION")))
			{
				if (msg.isOriginalClient())
				{
					// Response 940 passes the composition to the open issue slip. Response 939
					// warns that stock is short and appends the server's failure text when it has
					// one.
					if (msg.getResponse_id() == 940)
					{
						IssueSlipTopComponent tc = IssueSlipTopComponent.findInstance();
						if(tc.isOpened())
							tc.setResponse(msg);
					}
					else if (msg.getResponse_id() == 939)
					{
						String s = "Required Stock of " + getSession().getItemName(msg.getItemTypeId(), msg.getStyleId(), msg.getRemarkId()) + " is not available. \n"; 
						s += (msg.getFailMessage() != null) ? msg.getFailMessage() : "";
						MessageDialogs.showWarning(getFrame(), s);
					}
				}
			}
			else if ((msg.getReportKey() != null) && (msg.getReportKey().trim().equals("UMR")))
			{
				if (msg.isOriginalClient())
				{
					if ((msg.getData() != null) && (!msg.getData().isEmpty()))
					{
						UnclearMaterialPrinter job = new UnclearMaterialPrinter(msg);
						job.print();
					}
					else
					{
						String s = "There is no data to show. \n";
						s += (msg.getFailMessage() != null) ? msg.getFailMessage() : ""; 
						MessageDialogs.showWarning(getFrame(), s);
					}
				}
			}
			else if ((msg.getReportKey().trim().equals("GET_WORK_ORDER_REP")))
			{
				if ((msg.getData() != null) && (!msg.getData().isEmpty()))
				{
					AsuiReportPanelTopComponent tc = (AsuiReportPanelTopComponent) getManager().findComponent("Work Order Report");
					if(tc == null)
					{
						tc = new AsuiReportPanelTopComponent();
						tc.setReportType("Work Order Report");
					}
					tc.setResponse(msg);
					tc.open();
					tc.requestActive();
					tc.setVisible(true);
				}
				else
				{
					MessageDialogs.showMessage(getFrame(), "There is no data to show");
				}
			}
			else if ((msg.getReportKey().trim().equals("WORKORDER_ISSUE")) || (msg.getReportKey().trim().equals("WORKORDER_ISSUE_LIFO")) ||
					 (msg.getReportKey().trim().equals("WORKORDER_ISSUE_FIFO")))
			{
				ReportWindow report = (ReportWindow) getDialog("Work Order Issue Report");
				if (report == null)
				{
					report = new ReportWindow();
					report.setReportName("Work Order Issue Report");
				}
				report.setResponse(msg);
				report.setVisible(true);
				report.setLocation(DateFormatter.getCenteredLocation(report.getSize()));
			}
		}
		else if (message instanceof WorkOrderResponse)
		{
			WorkOrderResponse msg = (WorkOrderResponse) message;
			// The result of trim() is never null, so this check does not guard anything. A null
			// message key has already thrown at the call to trim().
			if ((msg.getMsg_key().trim() != null) && (msg.getMsg_key().equals("SET_WORK_ORDER")))
			{
				PrdWorkOrderTopComponent tc = PrdWorkOrderTopComponent.findInstance();
				// Responses 447 and 448 report success and failure for this work order request.
				// Other ids are ignored.
				if (msg.getResponse_id() == 447)
				{
					if(tc.isOpened())
						tc.workOrderEnteredSuccessfully();
				}
				else if (msg.getResponse_id() == 448)
				{
					if(tc.isOpened())
						tc.workOrderEnteredFailed();
				}
			}
			else if ((msg.getMsg_key().trim() != null) && (msg.getMsg_key().equals("MULTIPLE_WORK_ORDER")))
			{
				MultipleWorkOrderHandler job = new MultipleWorkOrderHandler();
				job.process(msg);
			}
			else if ((msg.getMsg_key().trim() != null) && (msg.getMsg_key().equals("MODIFY_WORK_ORDER_DT")))
			{
				if (msg.getResponse_id() == 447)
				{
					if (msg.isOriginalClient())
						MessageDialogs.showInfo(getFrame(), "Date Modify Successfully");
				}
				else if (msg.getResponse_id() == 448)
				{
					if (msg.isOriginalClient())
					{
						String s = "Date Modify failed \n";
						s += (msg.getFailMessage() != null) ? msg.getFailMessage() : "";
						MessageDialogs.showError(getFrame(), s);
					}
				}
			}
			else if ((msg.getMsg_key().trim() != null) && (msg.getMsg_key().equals("DUPLICATE_WORK_ORDER")))
			{
				if (msg.getResponse_id() == 447)
				{
					if (msg.isOriginalClient())
					{
						// Opens the work order screen if it is closed, then always gives it the
						// duplicated order and activates it.
						PrdWorkOrderTopComponent tc = PrdWorkOrderTopComponent.findInstance();
						if(tc.isOpened())
							tc.setResponse(msg);
						else
						{
							tc.open();
							tc.setResponse(msg);
						}
						tc.requestActive();
					}
				}
				else if (msg.getResponse_id() == 448)
				{
					if (msg.isOriginalClient())
					{
						String s = "Duplicate failed \n";
						s += (msg.getFailMessage() != null) ? msg.getFailMessage() : "";
						MessageDialogs.showError(getFrame(), s);
					}
				}
			}
			else
			{
				// Any message key not matched above is treated as an order slip response. In that
				// case 319 means success, with mode "M" meaning modify, and 318 and 320 both mean
				// failure.
				OrderSlipTopComponent tc = OrderSlipTopComponent.findInstance();
				if (msg.getResponse_id() == 319)
				{
					if(tc.isOpened())
					{
						if((msg.getMode() != null) && (msg.getMode().trim().equals("M")))
							tc.orderModifiedSuccessfully();
						else
							tc.orderEnteredSuccessfully();
					}
				}
				else if (msg.getResponse_id() == 320)
				{
					if (tc.isOpened())
						tc.orderEnteredFailed(msg);
				}
				else if (msg.getResponse_id() == 318)
				{
					if(tc.isOpened())
						tc.orderEnteredFailed(msg);
				}
				// This is a separate if, so a response id of 221 is checked even after the tests
				// above. The mode is trimmed without a null check, so a null mode throws when the
				// id is 221.
				if ((msg.getResponse_id() == 221) && (msg.getMode().trim().equals("P")))
				{
					tc = OrderSlipTopComponent.findInstance();
					if(tc.isOpened())
						tc.setOrderAndIssueData(msg.getOrderData(), msg.getIssueData());
				}
			}
		}
		else if (message instanceof ActionMessage)
		{
			processMessage((ActionMessage) message);
		}
		else if (message instanceof ControlMessage)
		{
			handleMessage((ControlMessage) message);
		}
		else if (message instanceof SlipItemsMessage)
		{
			SlipItemsMessage slipMsg = (SlipItemsMessage) message;
		    // Status 187 carries the items for the slip type named in the message. Status 212 also
		    // closes the quality slip detail frame. Every other status reports that no data was
		    // found.
		    switch(slipMsg.getStatus())
		    {
				case 187:{
					if(slipMsg.getSlipType().trim().equals("TransferSlip"))
					{
						TransferSlipTopComponent tc = TransferSlipTopComponent.findInstance();
						if(tc.isOpened())
							tc.setItemsInfo(slipMsg.getItems());
					}
					else if(slipMsg.getSlipType().trim().equals("RejectionSlip"))
					{
						RejectionSlipTopComponent tc = RejectionSlipTopComponent.findInstance();
						if(tc.isOpened())
							tc.setItemsInfo(slipMsg.getItems());
					}
					else if(slipMsg.getSlipType().trim().equals("ReturnSlip"))
					{
						ReturnSlipTopComponent tc = ReturnSlipTopComponent.findInstance();
						if(tc.isOpened())
							tc.setItemsInfo(slipMsg.getItems());
					}
					else if((slipMsg.getSlipType().trim().equals("QualitySlip")) || (slipMsg.getSlipType().trim().equals("QualitySlipO")))
					{
						// The quality slip screen gets its items before it is opened, so the data
						// is already in place when it first appears.
						QualitySlipTopComponent tc = QualitySlipTopComponent.findInstance();
						if(tc.isOpened())
						{
							tc.setItems_info(slipMsg);
							tc.requestActive();
						}
						else
						{
							tc.setItems_info(slipMsg);
							tc.open();
							tc.requestActive();
						}
					}
					else if((slipMsg.getSlipType().trim().equals("QualitySlipD")))
					{
						QualitySlipDetailFrame job = getHandler().getQualitySlipDetailFrame(true);
						job.setResponse(slipMsg);
						job.setLocation(DateFormatter.getCenteredLocation(job.getSize()));
						job.setVisible(true);
					}
					else if(slipMsg.getSlipType().trim().equals("ConversionSlip"))
					{
						ConversionSlipTopComponent tc = ConversionSlipTopComponent.findInstance();
						if(tc.isOpened())
							tc.setItemsInfo(slipMsg.getItems());
					}
					else if((slipMsg.getSlipType().trim().equals("BarcodeEntry")))
					{
						QualitySlipTopComponent tc = QualitySlipTopComponent.findInstance();
						if(tc.isOpened())
						{
							tc.setBarcodeInfo(slipMsg);
							tc.requestActive();
						}
						else
						{
							tc.setBarcodeInfo(slipMsg);
							tc.open();
							tc.requestActive();
						}
					}
					else
					{
						if(slipMsg.getSlipType().trim().equals("ShiftSlip"))
						{
							ShiftSlipTopComponent tc = ShiftSlipTopComponent.findInstance();
							if(tc.isOpened())
							{
								tc.setItemsInfo(slipMsg.getItems());
							}
						}
					}
					break;
				}
				case 189:{
					// The transaction frame is only requested here with true. Its return value is
					// not used.
					getHandler().getTransactionFrame(true);
					MessageDialogs.showError(getFrame(), "Data does not found against this transaction");
					
					break;
				}
		
				case 212:{
					MessageDialogs.showError(getFrame(), "Data does not found against this batch");
					// The detail frame is requested with false and disposed. Any exception thrown
					// while doing this is ignored.
					try{
						QualitySlipDetailFrame job = getHandler().getQualitySlipDetailFrame(false);
						job.dispose();
					}
					catch(Exception ex)
					{
					}
					break;
				}
				default:{
					MessageDialogs.showError(getFrame(), "Data does not found against this batch");
					break;
				}
		    }
		}
		else if (message instanceof NotifyMessage)
		{
			handleMessage((NotifyMessage) message);
		}
		else if (message instanceof StatusMessage)
		{
			handleMessage((StatusMessage) message);
		}
		else if (message instanceof LotInfoMessage)
		{
			handleMessage((LotInfoMessage) message);
		}
		else if (message instanceof ListMessage)
		{
			handleMessage((ListMessage) message);
		}
		else if (message instanceof ProcessRecord)
		{
			handleMessage((ProcessRecord) message);
		}
		else if (message instanceof FilterMessage)
		{
			handleMessage((FilterMessage) message);
		}
		else if (message instanceof LotMessage)
		{
			handleMessage((LotMessage) message);
		}
		else if (message instanceof JobsQualityMessage)
		{
			JobsQualityMessage gs = (JobsQualityMessage) message;
			// Only response code 180 with no error updates the open issue slip. Every other code
			// is ignored.
			switch(gs.getResponseCode())
			{
				case 180:{
					if (gs.getError() == null)
					{
						IssueSlipTopComponent tc = IssueSlipTopComponent.findInstance();
						if(tc.isOpened())
						{
							tc.setJobsQualityChkInfo(gs.getQualityInfo());
						}
					}
					
					break;
				}
			}
		}
		else if (message instanceof BatchInfo)
		{
			handleMessage((BatchInfo) message);
		}
		else if (message instanceof ItemRecord)
		{
			handleMessage((ItemRecord) message);
		}
		else if (message instanceof WorkerChangeResponse)
		{
			WorkerChangeResponse wrc = (WorkerChangeResponse) message;
			if (wrc.getResponse_id() == 605){
				if (wrc.isOriginalClient()) {
					int choice = MessageDialogs.showConfirm(getFrame(), "Worker Changed successfully. \n Do you want to print slip again ?", "PRINT");
					// Choice 0 is the first option of the confirm dialog. Only that choice sends a
					// print request with report key "IS" for the changed slip.
					if (choice == 0) {
						PrintRequest pr = new PrintRequest();
						pr.setReference(wrc.getReference());
						// This second setReference call replaces the reference set on the line
						// before, so the request carries the old name.
						pr.setReference(wrc.getOldName());
						pr.setModuleName("PRD");
						pr.setReportKey("IS");
						pr.setPrintRequest(true);
						 sendRequest(pr);
					 }
					// The batch register is given the worker change whether or not the user asked
					// to print again.
					BatchRegisterTopComponent co = BatchRegisterTopComponent.findInstance();
					co.setChangeName(wrc);
				}
			}
			else if (wrc.getResponse_id() == 700) {
				if (wrc.isOriginalClient())
					MessageDialogs.showError(getFrame(), "change Worker name failed");
			}
		}
		else if (message instanceof StockMessage)
		{
			handleMessage((StockMessage) message);
		}
		else if (message instanceof BatchSetting)
		{
			handleMessage((BatchSetting) message);
		}
		else if (message instanceof DateMessage)
		{
			handleMessage((DateMessage) message);
		}
		else if (message instanceof OrderSlipMessage)
		{
			handleMessage((OrderSlipMessage) message);
		}
		else if (message instanceof RefreshMessage)
		{
			processMessage((RefreshMessage) message);
		}
		else if (message instanceof ConfirmMessage)
		{
			handleMessage((ConfirmMessage) message);
		}
		else if (message instanceof AlertMessage)
		{
			handleMessage((AlertMessage) message);
		}
		else if (message instanceof ItemListMessage)
		{
			handleMessage((ItemListMessage) message);
		}
		else if (message instanceof SaveMessage)
		{
			handleMessage((SaveMessage) message);	
		}
		else if (message instanceof OptionalItemsMessage)
		{
			OptionalItemsMessage msg = (OptionalItemsMessage) message;
			// The optional items are given to the issue slip screen whether or not it is open.
			IssueSlipTopComponent tc = IssueSlipTopComponent.findInstance();
			tc.setGetOptionalItems(msg);
		}
		else if (message instanceof ListingMessage)
		{
			handleMessage((ListingMessage) message);	
		}
		else if (message instanceof LotRecord)
		{
			handleMessage((LotRecord) message);
		}
		else if (message instanceof ProcessMessage)
		{
			handleMessage((ProcessMessage) message);
		}
		else if (message instanceof ProductionDataMessage)
		{
			handleMessage((ProductionDataMessage) message);
		}
		else if (message instanceof BatchMessage)
		{
			handleMessage((BatchMessage) message);
		}
		else if (message instanceof DisallowMessage)
		{
			handleMessage((DisallowMessage) message);			
		}
		else if (message instanceof TransferMessage)
		{
			handleMessage((TransferMessage) message);
		}
		else if (message instanceof WagesMessage)
		{
			handleMessage((WagesMessage) message);
		}
		else if (message instanceof DeliveryModeMessage)
		{
			handleMessage((DeliveryModeMessage) message);			
		}
		else
		{
			// not a production message this handler knows
			return false;
		}
		return true;
	}
}
