/*
 * Builds the application's dialogs and windows and keeps most of them in fields, so callers asking
 * for the same window share one instance. Most getters test their field for null, construct the
 * window from the AppContext, the static owner frame, the cached owner window or a caller's owner
 * interface, and attach a window listener that receives this factory; later calls return the
 * stored object unchanged. Some getters build only when their boolean argument is true and
 * otherwise hand back whatever is stored, which may be null. Methods named create, and a few
 * others, return a new dialog on every call with a controller's callbacks wired in. Several
 * windows are cleared from their fields by a windowClosed adapter, so the next request builds a
 * fresh one.
 */
package com.as.finance;
import com.daltavo.finance.SalesBookDialog;
import com.daltavo.finance.GroupTaxRelationDialog;
import com.daltavo.finance.ContactPersonDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ProgressDialog;
import com.as.client.asui.commonUI.AmountDialog;
import com.as.client.asui.commonUI.BalanceDialog;
import com.as.client.asui.commonUI.CalendarDialog;
import com.as.client.asui.commonUI.ChartDialog;
import com.as.client.asui.commonUI.ColumnDialog;
import com.as.client.asui.commonUI.ConfirmDialog;
import com.as.client.asui.commonUI.ConfirmOrderDialog;
import com.as.client.asui.commonUI.DateDialog;
import com.as.client.asui.commonUI.DetailDialog;
import com.as.client.asui.commonUI.DividendDialog;
import com.as.client.asui.commonUI.ErrorDialog;
import com.as.client.asui.commonUI.ExchangeDialog;
import com.as.client.asui.commonUI.FilterDialog;
import com.as.client.asui.commonUI.HoldingsDialog;
import com.as.client.asui.commonUI.InvoiceDialog;
import com.as.client.asui.commonUI.MenuDialog;
import com.as.client.asui.commonUI.MessageDialog;
import com.as.client.asui.commonUI.NotifyDialog;
import com.as.client.asui.commonUI.OrderBookDialog;
import com.as.client.asui.commonUI.PopupDialog;
import com.as.client.asui.commonUI.PreviewDialog;
import com.as.client.asui.commonUI.QuantityDialog;
import com.as.client.asui.commonUI.RateDialog;
import com.as.client.asui.common.ReportDialog;
import com.as.client.asui.commonUI.SortDialog;
import com.as.client.asui.commonUI.StatementDialog;
import com.as.client.asui.commonUI.TickerDialog;
import com.as.client.asui.commonUI.TradeDialog;
import com.as.client.asui.commonUI.TransferDialog;
import com.as.interfaces.AmountDialogOwner;
import com.as.interfaces.BalanceDialogOwner;
import com.as.interfaces.CalendarDialogOwner;
import com.as.interfaces.ColumnDialogOwner;
import com.as.interfaces.ConfirmDialogOwner;
import com.as.interfaces.ConfirmOrderDialogOwner;
import com.as.interfaces.DateDialogOwner;
import com.as.interfaces.DetailDialogOwner;
import com.as.interfaces.ErrorDialogOwner;
import com.as.interfaces.ExchangeDialogOwner;
import com.as.interfaces.FilterDialogOwner;
import com.as.interfaces.HoldingsDialogOwner;
import com.as.interfaces.InvoiceDialogOwner;
import com.as.interfaces.MessageDialogOwner;
import com.as.interfaces.NotifyDialogOwner;
import com.as.interfaces.OrderBookDialogOwner;
import com.as.interfaces.PopupDialogOwner;
import com.as.interfaces.PreviewDialogOwner;
import com.as.interfaces.ProgressDialogOwner;
import com.as.interfaces.QuantityDialogOwner;
import com.as.interfaces.RateDialogOwner;
import com.as.interfaces.ReportDialogOwner;
import com.as.interfaces.SortDialogOwner;
import com.as.interfaces.StatementDialogOwner;
import com.as.interfaces.TradeDialogOwner;
import com.as.interfaces.TransferDialogOwner;
import com.as.services.ServiceDialog;

public final class DialogFactory {
        
    /**
     * Set once by the constructor and passed to every window whose constructor takes the context;
     * windows built from the owner frame or owner window never see it.
     */
    private AppContext context = null;
    /**
     * Each cached window below stays null until its getter first builds it. The fields without the
     * private modifier are package-private, so any class in com.as.finance, the listeners that
     * receive this factory included, can read or reset them directly.
     */
    LedgerAccountDialog ledgerWindow = null;
    SalesBookDialog accountWindow = null;
    ItemFormWindow tradeWindow = null;
    OrderWindow orderWindow = null;
    AllocationWindow settingsWindow = null;
    /**
     * Private, unlike quoteWindow of the same type, so classes in this package cannot set it
     * directly.
     */
    private FinancialYearDialog chartWindow = null;
    InvoiceNumberDialog searchWindow = null;
    FinancialYearDialog quoteWindow = null;
    PortfolioWindow portfolioWindow = null;
    HelpWindow helpWindow = null;
    AlertWindow alertWindow = null;
    NewsWindow newsWindow = null;
    StatementFrame loginWindow = null;
    AboutWindow aboutWindow = null;
    WatchlistWindow watchlistWindow = null;
    MarketWindow marketWindow = null;
    /**
     * Private; getLayoutStore returns it as it stands and no method here builds it.
     */
    private LayoutStore layoutStore = null;
    StatusWindow statusWindow = null;    
    SummaryWindow summaryWindow = null;
    AlternatePartDialog orderEntryWindow = null;
    ConfirmDialog confirmDialog = null;
    TransferDialog transferDialog = null;
    AmountDialog amountDialog = null;
    ProfileWindow profileWindow = null;
    InvoiceDialog invoiceDialog = null;
    UnitFormWindow printWindow = null;
    ServiceDialog serviceClient = null;
    ExportWindow exportWindow = null;
    ErrorDialog errorDialog = null;
    HistoryWindow historyWindow = null;
    TradeDialog tradeDialog = null;
    ContactPersonDialog depositWindow = null;
    WithdrawWindow withdrawWindow = null;
    ChatWindow chatWindow = null;
    NotifyDialog notifyDialog = null;
    ReportDialog reportDialog = null;
    SettingsPanel settingsPanel = null;
    ContactWindow contactWindow = null;
    FilterDialog filterDialog = null;
    SortDialog sortDialog = null;
    ColumnDialog columnDialog = null;
    /**
     * Fields with no initializer, like this one, still start as null under Java's rules for object
     * fields, so their lazy getters work the same as for the explicitly nulled ones.
     */
    PopupDialog popupDialog;
    MenuDialog menuDialog;
    PreviewDialog previewDialog = null;
    ExchangeDialog exchangeDialog = null;
    RateDialog rateDialog = null;
    BalanceDialog balanceDialog = null;
    StatementDialog statementDialog = null;
    HoldingsDialog holdingsDialog = null;
    DepthDialog depthDialog = null;    
    GroupTaxRelationDialog loginDialog = null;
    PasswordDialog passwordDialog = null;
    ProgressDialog progressDialog = null;
    MessageDialog messageDialog = null;
    ConfirmOrderDialog confirmOrderDialog = null;
    DateDialog dateDialog = null;
    BankDialog mainFrame = null;
    DividendDialog dividendDialog = null;
    TickerDialog tickerDialog;
    DetailWindow detailWindow = null;
    ToolbarWindow toolbarWindow = null;
    GridWindow gridWindow;
    TreeWindow treeWindow;
    ListWindow listWindow;
    OrderBookDialog orderBookDialog;
    SideDialog sideDialog;
    /**
     * Private, so its listener cannot null it directly; releaseQuantityDialog gives package code
     * that route.
     */
    private QuantityDialog quantityDialog;
    ChartDialog chartDialog = null;
    ScheduleWindow scheduleWindow = null;
    RatesWindow ratesWindow = null;
    DetailDialog detailDialog = null;
    CalendarDialog calendarDialog = null;
    /**
     * Declared with the DialogOwner type, so it is built and returned as a DialogOwner, not under
     * a window type of its own.
     */
    DialogOwner riskWindow = null;
    
    /**
     * Only stores the context; no window exists until its getter runs, so constructing the factory
     * has no UI side effects.
     */
    public DialogFactory(AppContext context){
        this.context = context;
    }
    
    /**
     * A new one-combo selection dialog for its owner (ActionDialog): heading, label and combo; the
     * value row is hidden. It stays modeless, as the owner fills it after it is shown.
     */
    public final com.as.client.asui.commonUI.ActionDialog createSelectionDialog(com.as.interfaces.SelectionDialogOwner owner) {
        // A new dialog on every call, never stored in a field, so two owners never share one
        // selection dialog.
        com.as.client.asui.commonUI.ActionDialog dialog = new com.as.client.asui.commonUI.ActionDialog(owner);
        // With modality off, showing the dialog does not block the caller, which lets the owner
        // keep running and fill the combo afterwards.
        dialog.setModal(false);
        // The label and the field are hidden together so that no half row remains; both must be
        // hidden before relayout runs.
        dialog.getValueLabel().setVisible(false);
        dialog.getValueField().setVisible(false);
        // Recomputes the layout after the two hides, so the space of the value row is reclaimed;
        // calling it before the hides would keep the gap.
        dialog.relayout();
        return dialog;
    }

    /**
     * A new period selection dialog for a report dialog listener (ReportDialogController2): dates,
     * a selection list, option check boxes and a value row, laid out by the listener per report.
     */
    public final com.as.client.asui.commonUI.PeriodSelectionDialog createSelectionDialog(com.as.interfaces.ReportDialogListener listener) {
        // Not cached: each call yields a fresh dialog bound to the given listener, which then lays
        // out the rows for its report.
        return new com.as.client.asui.commonUI.PeriodSelectionDialog(listener);
    }

    /**
     * A new report parameter dialog for ReportDialogController: Submit sends its report request,
     * and closing the window drops the controller's instance.
     */
    public final com.as.client.asui.commonUI.ReportDialog createReportDialog(final com.daltavo.finance.ReportDialogController controller) {
        // The anonymous handler adapts the ReportDialogHandler interface to the controller,
        // capturing the final controller parameter, so each dialog stays bound to the controller
        // it was made for.
        return new com.as.client.asui.commonUI.ReportDialog(new com.as.interfaces.ReportDialogHandler() {
            @Override
            public void submitRequest() {
                // Forwards the dialog's Submit straight to the controller's report request; the
                // dialog itself sends nothing.
                controller.submitReport();
            }

            @Override
            public void resetInstance() {
                // Forwarded on close so the controller can drop the dialog it holds; the next
                // createReportDialog call then makes a new one.
                controller.reset();
            }
        });
    }

    /**
     * A new detail input dialog for ScreenNavigator (delivery details, OTP entry, renames): the
     * controller shows the rows its mode needs.
     */
    public final com.as.client.asui.commonUI.DetailInputDialog createDetailDialog(com.as.interfaces.DetailInputController controller) {
        // A new dialog per call; the controller passed in decides which rows show for its mode.
        return new com.as.client.asui.commonUI.DetailInputDialog(controller);
    }

    /** Gets mainFrame */
    public final BankDialog getMainFrame(boolean isDemoVersion) {
        // Built on the first call only; the listener is attached once, in the same branch, so
        // repeated calls never stack listeners on the frame.
        if (mainFrame == null) {
            mainFrame = new BankDialog(context); 
            // The listener gets this factory, giving it access to the factory's package-private
            // fields.
            mainFrame.addWindowListener(new MainFrameListener(this));
        }
        return mainFrame;
    }
    
    /** Gets progressDialog */
    public final ProgressDialog getProgressDialog(ProgressDialogOwner owner) {
        // The owner matters only on the first call: a second call with a different owner gets the
        // dialog that was built for the first one. The same holds for every getter below that
        // takes an owner.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(owner); 
            progressDialog.addWindowListener(new ProgressDialogListener(this));
        }
        return progressDialog;
    }
    
    /** Gets loginDialog */
    public final GroupTaxRelationDialog getLoginDialog(boolean isDemoVersion) {
        // Built only when isDemoVersion is true; a first call with false returns null, so callers
        // must check the result. Once built, later calls return it whatever the flag is.
        if (loginDialog == null && isDemoVersion) {
            loginDialog = new GroupTaxRelationDialog(context); 
            loginDialog.addWindowListener(new LoginDialogListener(this));
        }
        return loginDialog;
    }
    
    /** Gets passwordDialog */
    public final PasswordDialog getPasswordDialog(boolean isDemoVersion) {
        // Unlike the login dialog, this one is built on the first call whatever the flag.
        if (passwordDialog == null) {
            passwordDialog = new PasswordDialog(context); 
            passwordDialog.addWindowListener(new PasswordDialogListener(this));
        }
        return passwordDialog;
    }
    
    /** Gets depthDialog */
    public final DepthDialog getDepthDialog(boolean isDemoVersion) {
        if (depthDialog == null) {
            // Built from the shared context, so it sees the same application state as the other
            // context-based windows.
            depthDialog = new DepthDialog(context);  
            depthDialog.addWindowListener(new DepthDialogListener(this));
        }
        return depthDialog;
    }
    
  
    /** Gets holdingsDialog */
    public final HoldingsDialog getHoldingsDialog(HoldingsDialogOwner owner) {
        // The first owner passed in stays attached for as long as the dialog is cached.
        if (holdingsDialog == null) {
            holdingsDialog = new HoldingsDialog(owner);  
            holdingsDialog.addWindowListener(new HoldingsDialogListener(this));
        }
        return holdingsDialog;
    }
  
    /** Gets statementDialog */
    public final StatementDialog getStatementDialog(StatementDialogOwner owner) {
        // Lazily built around the first owner given; later owners are not used while it stays
        // cached.
        if (statementDialog == null) {
            statementDialog = new StatementDialog(owner);  
            statementDialog.addWindowListener(new StatementDialogListener(this));
        }
        return statementDialog;
    }  
    
    /**
     * Returns the one calendar dialog, built on the first call around that call's owner; later
     * owners are not passed to it.
     */
    public final CalendarDialog getCalendarDialog(CalendarDialogOwner owner) {
        if (calendarDialog == null) {
            calendarDialog = new CalendarDialog(owner);
            calendarDialog.addWindowListener(new CalendarDialogListener(this));
        }
        return calendarDialog;
    }
    
    
    
     /** Gets confirmOrderDialog */
    public final ConfirmOrderDialog getConfirmOrderDialog(ConfirmOrderDialogOwner owner) {
        // Same lazy pattern; the listener, built with this factory, is registered once when the
        // dialog is made.
        if (confirmOrderDialog == null) {
            confirmOrderDialog = new ConfirmOrderDialog(owner);
            confirmOrderDialog.addWindowListener(new ConfirmOrderDialogListener(this));
        }
        return confirmOrderDialog;
    }
    
    
    /** Gets balanceDialog */
    public final BalanceDialog getBalanceDialog(BalanceDialogOwner owner) {
        // The balance dialog built around the first owner is the one every later caller receives.
        if (balanceDialog == null) {
            balanceDialog = new BalanceDialog(owner);
            balanceDialog.addWindowListener(new BalanceDialogListener(this));
        }
        return balanceDialog;
    }
    
     /** Gets exchangeDialog */
    public final ExchangeDialog getExchangeDialog(ExchangeDialogOwner owner) {
        // Built once; its window listener goes on at creation time only.
        if (exchangeDialog == null) {
            exchangeDialog = new ExchangeDialog(owner);
            exchangeDialog.addWindowListener(new ExchangeDialogListener(this));
        }
        return exchangeDialog;
    }
    
    
    /** Gets columnDialog */
    public final ColumnDialog getColumnDialog(ColumnDialogOwner owner) {
        // Built on the first request around that request's owner; later requests reuse it.
        if (columnDialog == null) {
            columnDialog = new ColumnDialog(owner);
            columnDialog.addWindowListener(new ColumnDialogListener(this));
        }
        return columnDialog;
    }
    
     /** Gets filterDialog */
    public final FilterDialog getFilterDialog(FilterDialogOwner owner) {
        // A single filter dialog is shared by every caller after the first.
        if (filterDialog == null) {
            filterDialog = new FilterDialog(owner);
            filterDialog.addWindowListener(new FilterDialogListener(this));
        }
        return filterDialog;
    }
    
    /** Gets contactWindow */
    public final ContactWindow getContactWindow(boolean isDemoVersion) {
        // Built from the shared context on the first request whatever the flag.
        if (contactWindow == null) {
            contactWindow = new ContactWindow(context);
            contactWindow.addWindowListener(new ContactWindowListener(this));
        }
        return contactWindow;
    }
    
    /** Gets chartDialog */
    public final ChartDialog getChartDialog(boolean isDemoVersion) {
        if (chartDialog == null) {
            // The owner window is read from ClientDataCache at the moment of first creation; a
            // later change of that window does not reach the dialog already built.
            chartDialog = new ChartDialog(ClientDataCache.getOwnerWindow());
            chartDialog.addWindowListener(new ChartDialogListener(this));
        }
        return chartDialog;
    }
    
    /** Gets withdrawWindow */
    public final WithdrawWindow getWithdrawWindow(boolean isDemoVersion) {
        if (withdrawWindow == null) {
            // Built from the context on the first call; the boolean argument does not gate it.
            withdrawWindow = new WithdrawWindow(context);
            withdrawWindow.addWindowListener(new WithdrawWindowListener(this));
        }
        return withdrawWindow;
    }
    
    /** Gets notifyDialog */
    public final NotifyDialog getNotifyDialog(NotifyDialogOwner owner) {
        if (notifyDialog == null) {
            // One notify dialog for all owners; the first owner is the one it keeps.
            notifyDialog = new NotifyDialog(owner);
            notifyDialog.addWindowListener(new NotifyDialogListener(this));
        }
        return notifyDialog;
    }
    
    /** Gets reportDialog */
    public final ReportDialog getReportDialog(ReportDialogOwner owner) {
        if (reportDialog == null) {
            // Built around the first owner passed; this is the ReportDialog from the common
            // package, distinct from the commonUI one made by createReportDialog.
            reportDialog = new ReportDialog(owner);
            reportDialog.addWindowListener(new ReportDialogListener(this));
        }
        return reportDialog;
    }
    
    
     /** Gets depositWindow */
    public final ContactPersonDialog getDepositWindow(boolean isDemoVersion) {
        // Only created when isDemoVersion is true; otherwise the field, possibly null, is
        // returned.
        if (depositWindow == null && isDemoVersion) {
            depositWindow = new ContactPersonDialog(context);
            depositWindow.addWindowListener(new DepositWindowListener(this));
        }
        return depositWindow;
    }
    
    
    
    /** Gets chatWindow */
    public final ChatWindow getChatWindow(boolean isDemoVersion) {
        if (chatWindow == null) {
            // Created from the context on the first call and kept afterwards.
            chatWindow = new ChatWindow(context);
            chatWindow.addWindowListener(new ChatWindowListener(this));
        }
        return chatWindow;
    }
    
    /** Gets tradeDialog */
    public final TradeDialog getTradeDialog(TradeDialogOwner owner) {
        if (tradeDialog == null) {
            // The trade dialog built for the first owner serves every later call.
            tradeDialog = new TradeDialog(owner);
            tradeDialog.addWindowListener(new TradeDialogListener(this));
        }
        return tradeDialog;
    }
    
    /** Gets historyWindow */
    public final HistoryWindow getHistoryWindow(boolean isDemoVersion) {
        // Needs isDemoVersion true to be created; a false flag before creation gives null.
        if (historyWindow == null && isDemoVersion) {
            historyWindow = new HistoryWindow(context);
            historyWindow.addWindowListener(new HistoryWindowListener(this));
        }
        return historyWindow;
    }  
    
    /** Gets errorDialog */
    public final ErrorDialog getErrorDialog(ErrorDialogOwner owner) {
        if (errorDialog == null) {
            // Lazily built; a later caller with a different owner still gets the dialog made for
            // the first.
            errorDialog = new ErrorDialog(owner);
            errorDialog.addWindowListener(new ErrorDialogListener(this));
        }
        return errorDialog;
    }
    
    
    /** Gets exportWindow */
    public final ExportWindow getExportWindow(boolean isDemoVersion) {
        // Created only under isDemoVersion true; with false and nothing cached the result is null.
        if (exportWindow == null && isDemoVersion) {
            exportWindow = new ExportWindow(context);
            exportWindow.addWindowListener(new ExportWindowListener(this));
        }
        return exportWindow;
    }
    
    /** Gets serviceClient */
    public final ServiceDialog getServiceClient(boolean isDemoVersion) {
        if (serviceClient == null) {
            // Owned by the window ClientDataCache reports at first creation; getAddressDialog
            // returns this same instance.
            serviceClient = new ServiceDialog(ClientDataCache.getOwnerWindow());
            serviceClient.addWindowListener(new ServiceClientListener(this));
        }
        return serviceClient;
    }
    
    /** Gets printWindow */
    public final UnitFormWindow getPrintWindow(boolean isDemoVersion) {
        // Conditional creation: false before the first build yields null. The window is made with
        // no owner argument.
        if (printWindow == null && isDemoVersion) {
            printWindow = new UnitFormWindow();
            printWindow.addWindowListener(new PrintWindowListener(this));
        }
        return printWindow;
    }
    
    /** Gets invoiceDialog */
    public final InvoiceDialog getInvoiceDialog(InvoiceDialogOwner owner) {
        // Built once around the first owner given.
        if (invoiceDialog == null) {
            invoiceDialog = new InvoiceDialog(owner);
            invoiceDialog.addWindowListener(new InvoiceDialogListener(this));
        }
        return invoiceDialog;
    }
    

    
    /** Gets profileWindow */
    public final ProfileWindow getProfileWindow(boolean isDemoVersion) {
        if (profileWindow == null) {
            // Owned by the static owner frame of AppContext, read at creation, not by the context
            // instance this factory holds.
            profileWindow = new ProfileWindow(AppContext.getOwnerFrame());
            profileWindow.addWindowListener(new ProfileWindowListener(this));
        }
        return profileWindow;
    }
    
    /** Gets amountDialog */
    public final AmountDialog getAmountDialog(AmountDialogOwner owner) {
        // Shared amount dialog; the first owner stays bound to it.
        if (amountDialog == null) {
            amountDialog = new AmountDialog(owner);
            amountDialog.addWindowListener(new AmountDialogListener(this));
        }
        return amountDialog;
    }
    
    /** Gets previewDialog */
    public final PreviewDialog getPreviewDialog(PreviewDialogOwner owner) {
        if (previewDialog == null) {
            // Built on the first call; the listener is attached in the same branch.
            previewDialog = new PreviewDialog(owner);
            previewDialog.addWindowListener(new PreviewDialogListener(this));
        }
        return previewDialog;
    }
    

    /**
     * Returns the one transfer dialog, built around the first owner passed; a listener built with
     * this factory is attached at creation.
     */
    public final TransferDialog getTransferDialog(TransferDialogOwner owner) {
        if (transferDialog == null) {
            transferDialog = new TransferDialog(owner);
            transferDialog.addWindowListener(new TransferDialogListener(this));
        }
        return transferDialog;
    }
    
    /**
     * Returns the one order book dialog, built around the first owner passed and kept for later
     * calls.
     */
    public final OrderBookDialog getOrderBookDialog(OrderBookDialogOwner owner) {
        if (orderBookDialog == null) {
            orderBookDialog = new OrderBookDialog(owner);
            orderBookDialog.addWindowListener(new OrderBookDialogListener(this));
        }
        return orderBookDialog;
    }
      
     /** Gets confirmDialog */
    public final ConfirmDialog getConfirmDialog(ConfirmDialogOwner owner) {
        // The first owner given is the one the confirm dialog keeps.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(owner);
            confirmDialog.addWindowListener(new ConfirmDialogListener(this));
        }
        return confirmDialog;
    }
    
     /** Gets detailDialog */
    public final DetailDialog getDetailDialog(DetailDialogOwner owner) {
        // Built once around the first owner; later owners go unused while it is cached.
        if (detailDialog == null) {
            detailDialog = new DetailDialog(owner);
            detailDialog.addWindowListener(new DetailDialogListener(this));
        }
        return detailDialog;
    }
    
    
     /** Gets aboutWindow */
    public final AboutWindow getAboutWindow(boolean isDemoVersion) {
        if (aboutWindow == null) {
            // Made with no argument, so it depends on neither the context nor an owner frame.
            aboutWindow = new AboutWindow();
            aboutWindow.addWindowListener(new AboutWindowListener(this));
        }
        return aboutWindow;
    }
    
     /** Gets helpWindow */
    public final HelpWindow getHelpWindow(boolean isDemoVersion) {
        if (helpWindow == null) {
            // Same no-argument construction as the about window, built once.
            helpWindow = new HelpWindow();
            helpWindow.addWindowListener(new HelpWindowListener(this));
        }
        return helpWindow;
    }   
    
    /** Gets alertWindow */
    public final AlertWindow getAlertWindow(boolean isDemoVersion) {
        if (alertWindow == null) {
            // Owned by the static owner frame at the time of first creation.
            alertWindow = new AlertWindow(AppContext.getOwnerFrame());
            alertWindow.addWindowListener(new AlertWindowListener(this));
        }
        return alertWindow;
    }   
    
    /** Gets newsWindow */
    public final NewsWindow getNewsWindow(boolean isDemoVersion) {
        if (newsWindow == null) {
            // Built from the context on the first call, regardless of the flag.
            newsWindow = new NewsWindow(context);
            newsWindow.addWindowListener(new NewsWindowListener(this));
        }
        return newsWindow;
    }   
    
    /** Gets loginWindow */
    public final StatementFrame getLoginWindow(boolean isDemoVersion) {
        if (loginWindow == null) {
            // Made with no argument on the first call; the field name and the StatementFrame type
            // differ, and the type is what is built.
            loginWindow = new StatementFrame();
            loginWindow.addWindowListener(new LoginWindowListener(this));
        }
        return loginWindow;
    }
    
    /** Gets summaryWindow */
    public final SummaryWindow getSummaryWindow(boolean isDemoVersion) {
        if (summaryWindow == null) {
            // Owned by the static owner frame; built on the first call whatever the flag.
            summaryWindow = new SummaryWindow(AppContext.getOwnerFrame());
            summaryWindow.addWindowListener(new SummaryWindowListener(this));
        }
        return summaryWindow;
    }   
    
     /** Gets portfolioWindow */
    public final PortfolioWindow getPortfolioWindow(boolean isDemoVersion) {
        // Created only when isDemoVersion is true; with false and nothing cached the caller gets
        // null.
        if (portfolioWindow == null && isDemoVersion) {
            portfolioWindow = new PortfolioWindow(AppContext.getOwnerFrame());
            portfolioWindow.addWindowListener(new PortfolioWindowListener(this));
        }
        return portfolioWindow;
    }
    
      /** Gets quoteWindow */
    public final FinancialYearDialog getQuoteWindow(boolean isDemoVersion) {
        // Conditional on isDemoVersion like the portfolio window; it fills quoteWindow, not
        // chartWindow, though both have the same type.
        if (quoteWindow == null && isDemoVersion) {
            quoteWindow = new FinancialYearDialog(AppContext.getOwnerFrame());
            quoteWindow.addWindowListener(new QuoteWindowListener(this));
        }
        return quoteWindow;
    }   
    
      /** Gets searchWindow */
    public final InvoiceNumberDialog getSearchWindow(boolean isDemoVersion) {
        // Created only under a true flag, owned by the static owner frame.
        if (searchWindow == null && isDemoVersion) {
            searchWindow = new InvoiceNumberDialog(AppContext.getOwnerFrame());
            searchWindow.addWindowListener(new SearchWindowListener(this));
        }
        return searchWindow;
    }   
    
     /** Gets settingsWindow */
    public final AllocationWindow getSettingsWindow(boolean isDemoVersion) {
        // Created only under a true flag, with no owner argument.
        if (settingsWindow == null && isDemoVersion) {
            settingsWindow = new AllocationWindow();
            settingsWindow.addWindowListener(new SettingsWindowListener(this));
        }
        return settingsWindow;
    }  
    
     /** Gets chartWindow */
    public final FinancialYearDialog getChartWindow(boolean isDemoVersion) {
        return chartWindow;
    }  


     /** Gets ledgerWindow */
    public final LedgerAccountDialog getLedgerWindow(boolean isDemoVersion) {
        // Built only under a true flag; getLedgerDialog reaches this method with its create flag
        // in that place.
        if (ledgerWindow == null && isDemoVersion) {
            ledgerWindow = new LedgerAccountDialog(AppContext.getOwnerFrame());
            ledgerWindow.addWindowListener(new LedgerWindowListener(this));
        }
        return ledgerWindow;
    }  

    /**
     * A date as the voucher log shows it (the display date format, as the sale reply's log
     * line formats it with ValueFormatter.IDateToThreadDisplayFormat).
     */
    public final String formatDate(java.util.Date date) {
        // Looks the menu state up through the ClientDataCache singleton on every call, so the
        // format follows whatever state the cache holds at that moment.
        return ClientDataCache.getInstance().getMenuState().IDateToThreadDisplayFormat(date);
    }

    /**
     * The party name the voucher publisher shows for a reply's name text (the payment,
     * receipt and purchase replies of other clients), as the sale reply's log line resolves it:
     * = ValueFormatter.resolveName(String) (a ledger id text -> the ledger's name, else the text).
     */
    public final String resolveName(String nameText) {
        // Resolved afresh on each call through the cached menu state; nothing is stored here.
        return ClientDataCache.getInstance().getMenuState().resolveName(nameText);
    }

    /** The ledger window under the name the ledger creation uses (= getLedgerWindow). */
    public final LedgerDialog getLedgerDialog(boolean create) {
        // The create flag becomes isDemoVersion of getLedgerWindow, so false returns only an
        // already-built window or null; the return works because a LedgerAccountDialog is a
        // LedgerDialog.
        return getLedgerWindow(create);
    }
    
     /** Gets accountWindow */
    public final SalesBookDialog getAccountWindow(boolean isDemoVersion) {
        // Created only when the flag is true, owned by the static owner frame.
        if (accountWindow == null && isDemoVersion) {
            accountWindow = new SalesBookDialog(AppContext.getOwnerFrame());
            accountWindow.addWindowListener(new AccountWindowListener(this));
        }
        return accountWindow;
    }  
    
     /** Gets orderWindow */
    public final OrderWindow getOrderWindow(boolean isDemoVersion) {
        // Built on the first call, owned by the static owner frame.
        if (orderWindow == null) {
            orderWindow = new OrderWindow(AppContext.getOwnerFrame());
            orderWindow.addWindowListener(new OrderWindowListener(this));
        }
        return orderWindow;
    }  
    
     /** Gets orderEntryWindow */
    public final AlternatePartDialog getOrderEntryWindow(boolean isDemoVersion) {
        if (orderEntryWindow == null) {
            // Built from the context rather than an owner frame, on the first call whatever the
            // flag.
            orderEntryWindow = new AlternatePartDialog(context);
            orderEntryWindow.addWindowListener(new OrderEntryWindowListener(this));
        }
        return orderEntryWindow;
    }  
  
      /** Gets ratesWindow */
    public final RatesWindow getRatesWindow(boolean isDemoVersion) {
        // Built on the first call and then returned to every caller.
        if (ratesWindow == null) {
            ratesWindow = new RatesWindow(AppContext.getOwnerFrame());
            ratesWindow.addWindowListener(new RatesWindowListener(this));
        }
        return ratesWindow;
    }  
    
     /** Gets riskWindow */
    public final DialogOwner getRiskWindow(boolean isDemoVersion) {
        if (riskWindow == null) {
            // A DialogOwner window owned by the static owner frame, cached like the other windows.
            riskWindow = new DialogOwner(AppContext.getOwnerFrame());
            riskWindow.addWindowListener(new RiskWindowListener(this));
        }
        return riskWindow;
    } 
    
     /** Gets scheduleWindow */
    public final ScheduleWindow getScheduleWindow(boolean isDemoVersion) {
        if (scheduleWindow == null) {
            // Built once, owned by the static owner frame.
            scheduleWindow = new ScheduleWindow(AppContext.getOwnerFrame());
            scheduleWindow.addWindowListener(new ScheduleWindowListener(this));
        }
        return scheduleWindow;
    }  
      
      /** Gets statusWindow */
    public final StatusWindow getStatusWindow(boolean isDemoVersion) {
        if (statusWindow == null) {
            // Built once, owned by the static owner frame read at that moment.
            statusWindow = new StatusWindow(AppContext.getOwnerFrame());
            statusWindow.addWindowListener(new StatusWindowListener(this));
        }
        return statusWindow;
    }  
    
     /** Gets layoutStore */
    public final LayoutStore getLayoutStore(boolean isDemoVersion) {
  
        return layoutStore;
    }  
    
    
    /** Gets marketWindow */
    public final MarketWindow getMarketWindow(boolean isDemoVersion) {
        // Built on the first call and shared afterwards.
        if (marketWindow == null) {
            marketWindow = new MarketWindow(AppContext.getOwnerFrame());
            marketWindow.addWindowListener(new MarketWindowListener(this));
        }
        return marketWindow;
    }  
    
    /** Gets watchlistWindow */
    public final WatchlistWindow getWatchlistWindow(boolean isDemoVersion) {
        if (watchlistWindow == null) {
            // Same lazy pattern, owned by the static owner frame.
            watchlistWindow = new WatchlistWindow(AppContext.getOwnerFrame());
            watchlistWindow.addWindowListener(new WatchlistWindowListener(this));
        }
        return watchlistWindow;
    } 
    
     /** Gets tradeWindow */
    public final ItemFormWindow getTradeWindow(boolean isDemoVersion) {
        // Needs a true flag for creation; before that, false gives null.
        if (tradeWindow == null && isDemoVersion) {
            tradeWindow = new ItemFormWindow(AppContext.getOwnerFrame());
            tradeWindow.addWindowListener(new TradeWindowListener(this));
        }
        return tradeWindow;
    } 
    
   /** Gets settingsPanel */
    public final SettingsPanel getSettingsPanel(boolean isDemoVersion) {
        if (settingsPanel == null) {
            // A SettingsPanel here is a window: it takes the owner frame and a window listener
            // like the others.
            settingsPanel = new SettingsPanel(AppContext.getOwnerFrame());
            settingsPanel.addWindowListener(new SettingsPanelListener(this));
        }
        return settingsPanel;
    }  
    
    /** Gets sortDialog */
    public final SortDialog getSortDialog(SortDialogOwner owner) {
        // The sort dialog is built around the first owner passed and shared after that.
        if (sortDialog == null) {
            sortDialog = new SortDialog(owner);
            sortDialog.addWindowListener(new SortDialogListener(this));
        }
        return sortDialog;
    }    
    
    /** Gets popupDialog */
    public final PopupDialog getPopupDialog(PopupDialogOwner owner) {
        if (popupDialog == null) {
            // Built once; the owner is a PopupDialogOwner, the same interface the menu and
            // dividend dialogs take.
            popupDialog = new PopupDialog(owner);
            popupDialog.addWindowListener(new PopupDialogListener(this));
        }
        return popupDialog;
    } 
    
    /** Gets menuDialog */
    public final MenuDialog getMenuDialog(PopupDialogOwner owner) {
        if (menuDialog == null) {
            // Takes a PopupDialogOwner too, but is stored in its own field, so the popup and menu
            // dialogs are separate instances.
            menuDialog = new MenuDialog(owner);
            menuDialog.addWindowListener(new MenuDialogListener(this));
        }
        return menuDialog;
    }  
    
    /** Gets dividendDialog */
    public final DividendDialog getDividendDialog(PopupDialogOwner owner) {
        if (dividendDialog == null) {
            // Also built from a PopupDialogOwner, kept in its own field apart from the popup and
            // menu dialogs.
            dividendDialog = new DividendDialog(owner);
            dividendDialog.addWindowListener(new DividendDialogListener(this));
        }
        return dividendDialog;
    } 
    
     /** Gets rateDialog */
    public final RateDialog getRateDialog(RateDialogOwner owner) {
        if (rateDialog == null) {
            // Built once around the first owner passed.
            rateDialog = new RateDialog(owner);
            rateDialog.addWindowListener(new RateDialogListener(this));
        }
        return rateDialog;
    } 
    
    
     /** Gets messageDialog */
    public final MessageDialog getMessageDialog(MessageDialogOwner owner) {
        if (messageDialog == null) {
            // The message dialog made for the first owner serves all later calls.
            messageDialog = new MessageDialog(owner);
            messageDialog.addWindowListener(new MessageDialogListener(this));
        }
        return messageDialog;
    } 
    
     /** Gets dateDialog */
    ModifyDateDialog modifyDateDialog = null;

    /** The dialog that moves a saved voucher to another date (the voucher forms' "Modify Date"). */
    public final ModifyDateDialog getDateDialog(boolean isDemoVersion) {
        // Built on the first call whatever the flag, with no argument; no listener is attached
        // here, so no method of this class clears it once built.
        if (modifyDateDialog == null) {
            modifyDateDialog = new ModifyDateDialog();
        }
        return modifyDateDialog;
    }

    /** = getDateDialog (ReceiptVoucherPanel's "Modify Date"). */
    public final ModifyDateDialog createModifyDateDialog(boolean isDemoVersion) {
        // Returns the same cached instance as getDateDialog, not a new one, so every caller shares
        // its state.
        return getDateDialog(isDemoVersion);
    }

    /**
     * An overload picked by argument type: an owner argument yields the cached DateDialog, a
     * boolean yields the ModifyDateDialog.
     */
    public final DateDialog getDateDialog(DateDialogOwner owner) {
        if (dateDialog == null) {
            dateDialog = new DateDialog(owner);
            dateDialog.addWindowListener(new DateDialogListener(this));
        }
        return dateDialog;
    }     
    
     /** Gets tickerDialog */
    public final TickerDialog getTickerDialog(boolean isDemoVersion) {
        // Created only under a true flag, owned by the cached owner window.
        if (tickerDialog == null && isDemoVersion) {
            tickerDialog = new TickerDialog(ClientDataCache.getOwnerWindow());
            tickerDialog.addWindowListener(new TickerDialogListener(this));
        }
        return tickerDialog;
    }     
    
     /** Gets detailWindow */
    public final DetailWindow getDetailWindow(boolean isDemoVersion) {
        if (detailWindow == null) {
            // Built from the context on the first call whatever the flag.
            detailWindow = new DetailWindow(context);
            detailWindow.addWindowListener(new DetailWindowListener(this));
        }
        return detailWindow;
    }     
    
   /** Gets gridWindow */
    public final GridWindow getGridWindow(boolean isDemoVersion) {
        if (gridWindow == null) {
            // Built from the context on the first call and kept afterwards.
            gridWindow = new GridWindow(context);
            gridWindow.addWindowListener(new GridWindowListener(this));
        }
        return gridWindow;
    }    
    
      /** Gets treeWindow */
    public final TreeWindow getTreeWindow(boolean isDemoVersion) {
        // Needs isDemoVersion true to be created; otherwise the stored value, maybe null, comes
        // back.
        if (treeWindow == null && isDemoVersion) {
            treeWindow = new TreeWindow(context);
            treeWindow.addWindowListener(new TreeWindowListener(this));
        }
        return treeWindow;
    }    
    
    
     /** Gets toolbarWindow */
    public final ToolbarWindow getToolbarWindow(boolean isDemoVersion) {
        if (toolbarWindow == null) {
            // Built from the context on the first call, regardless of the flag.
            toolbarWindow = new ToolbarWindow(context);
            toolbarWindow.addWindowListener(new ToolbarWindowListener(this));
        }
        return toolbarWindow;
    }    
    
     /** Gets listWindow */
    public final ListWindow getListWindow(boolean isDemoVersion) {
        // Created only under a true flag, built from the context.
        if (listWindow == null && isDemoVersion) {
            listWindow = new ListWindow(context);
            listWindow.addWindowListener(new ListWindowListener(this));
        }
        return listWindow;
    }    
    
     /** Gets sideDialog */
    public final SideDialog getSideDialog(boolean isDemoVersion) {
        if (sideDialog == null) {
            // Built from the context on the first call whatever the flag.
            sideDialog = new SideDialog(context);
            sideDialog.addWindowListener(new SideDialogListener(this));
        }
        return sideDialog;
    }   
    
     /** Gets quantityDialog */
    public final QuantityDialog getQuantityDialog(QuantityDialogOwner owner) {
        // Rebuilt with the new owner only after releaseQuantityDialog has set the field back to
        // null.
        if (quantityDialog == null) {
            quantityDialog = new QuantityDialog(owner);
            quantityDialog.addWindowListener(new QuantityDialogListener(this));
        }
        return quantityDialog;
    }

    /** The credit/limit/interest/target/cost-sheet form of CreditDialogPresenter (Submit = its submit). */
    public final com.as.client.asui.commonUI.ModifyDialog createDialog(final com.daltavo.finance.CreditDialogPresenter presenter) {
        // A new form per call; the bound method reference presenter::submit ties its Submit to
        // this presenter alone.
        return new com.as.client.asui.commonUI.ModifyDialog(presenter, presenter::submit);
    }

    /** The value/date (narration, amount, round-off) form of BulkModifyController. */
    public final com.as.client.asui.commonUI.ModifyValueDialog createDialog(final com.daltavo.finance.BulkModifyController controller) {
        // The owner frame is read from the ClientDataCache singleton on each call. The handler
        // forwards each of its four callbacks to the controller: closing clears the controller's
        // instance, configure passes the action on, and selection and submit go straight through.
        return new com.as.client.asui.commonUI.ModifyValueDialog(com.as.client.asui.common.ClientDataCache.getInstance().getFrame(),
                new com.as.interfaces.ValueDialogHandler() {
                    public void clearInstance() { controller.resetInstance(); }
                    public void configure(String action) { controller.setupDialog(action); }
                    // The raw Vector is handed over as is; its element type is not checked here.
                    public void setSelection(java.util.Vector values) { controller.setSelectedItems(values); }
                    public void submit() { controller.submit(); }
                });
    }

    private com.daltavo.finance.CrmAccountDialog crmAccountDialog = null;

    /** The CRM account dialog (CRM_ACCOUNT reply), built once. */
    public final com.daltavo.finance.CrmAccountDialog getCrmAccountDialog(boolean create) {
        // Made on a true create only and never cleared by this class, since no listener is
        // attached.
        if (crmAccountDialog == null && create) {
            crmAccountDialog = new com.daltavo.finance.CrmAccountDialog();
        }
        return crmAccountDialog;
    }

    /** The one-value/one-choice input form of EntryDialog (InputDialog's listener is the entry dialog). */
    public final com.as.client.asui.commonUI.InputDialog createDialog(final com.daltavo.finance.EntryDialog entryDialog) {
        // A new input form per call, with the entry dialog passed to it as its listener.
        return new com.as.client.asui.commonUI.InputDialog(entryDialog);
    }

    /** The master form of MasterFormController (Submit = its save; closing drops its instance). */
    public final com.as.client.asui.commonUI.MasterFormView createView(final com.daltavo.finance.MasterFormController controller) {
        // Each view is new; controller::save and controller::release are bound to this controller,
        // so a second view calls the same controller.
        return new com.as.client.asui.commonUI.MasterFormView(controller::save, controller::release);
    }

    /**
     * Drops the quantity dialog (its field is private), as its window listener does once the
     * dialog is disposed.
     */
    final void releaseQuantityDialog() {
        // After this, the next getQuantityDialog call builds a new dialog around the owner that
        // call passes.
        quantityDialog = null;
    }

    /** = getServiceClient: the address form of a ledger (004 account list "Modify Address"; ServiceDialog is an AddressDialog). */
    public final com.as.services.AddressDialog getAddressDialog(boolean isDemoVersion) {
        // Returns the cached service dialog typed as its AddressDialog supertype; the flag passes
        // through unchanged.
        return getServiceClient(isDemoVersion);
    }

    private com.daltavo.finance.PartyItemDialog partyItemDialog = null;

    /** The party item rate window of the ledger list (configure "PIR"/"PIT"): made once when create is set; closing drops it. */
    public final com.daltavo.finance.PartyItemDialog getPartyItemDialog(boolean create) {
        // Made once when create is true; a false create returns the current instance or null.
        if (partyItemDialog == null && create) {
            partyItemDialog = new com.daltavo.finance.PartyItemDialog(context);
            // AWT fires windowClosed once the window is disposed, so a window only hidden keeps
            // its cached instance.
            partyItemDialog.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    // Clearing the field lets the next true create build a fresh dialog instead of
                    // reusing a disposed one.
                    partyItemDialog = null;
                }
            });
        }
        return partyItemDialog;
    }

    /** The same window under the name the finance context's party rate replies use. */
    public final PartyItemRateDialog getPartyItemRateDialog(boolean create) {
        // Returns the same cached dialog typed as PartyItemRateDialog, which a PartyItemDialog
        // must therefore be.
        return getPartyItemDialog(create);
    }

    private DiscountSchemeDialog discountSchemeDialog = null;

    /** The discount scheme modification window: made once when create is set; closing drops it. */
    public final DiscountSchemeDialog getDiscountSchemeDialog(boolean create) {
        // Built from the context only under a true create.
        if (discountSchemeDialog == null && create) {
            discountSchemeDialog = new DiscountSchemeDialog(context);
            // Disposal triggers windowClosed, which clears the field; only hiding the window keeps
            // it.
            discountSchemeDialog.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    discountSchemeDialog = null;
                }
            });
        }
        return discountSchemeDialog;
    }

    private RateModifyPanel rateModifyPanel = null;

    /** The receiver of the sale rate modify replies (596/597 of other than PUR/EXCISE rates): made once when create is set. */
    public final RateModifyPanel getRateModifyPanel(boolean create) {
        // Built from the context on a true create; with no listener attached, it stays cached once
        // made.
        if (rateModifyPanel == null && create) {
            rateModifyPanel = new RateModifyPanel(context);
        }
        return rateModifyPanel;
    }

    /**
     * The sticker print window of the sale register's "Print Bill Sticker"
     * (SaleInvoiceTable): the one BarcodeStickerDialog the purchase register's "Print Sticker"
     * opens too (it keeps its own single instance).
     */
    public final com.daltavo.finance.StickerPrintDialog getStickerDialog(boolean create) {
        // Delegates to BarcodeStickerDialog.getInstance with this factory's context; that class,
        // not a field here, keeps the single instance.
        return com.daltavo.finance.BarcodeStickerDialog.getInstance(context);
    }

    private ItemGradeWindow itemGradeWindow = null;

    /** The item list's "Specify Grades" window: made once when create is set; closing drops it. */
    public final ItemGradeWindow getItemGradeWindow(boolean create) {
        if (itemGradeWindow == null && create) {
            // Made with no argument on a true create only.
            itemGradeWindow = new ItemGradeWindow();
            // Cleared on windowClosed, so the next true create after disposal builds a new window.
            itemGradeWindow.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    itemGradeWindow = null;
                }
            });
        }
        return itemGradeWindow;
    }

    private ItemGradeModifyWindow itemGradeModifyWindow = null;

    /** The item list's "Modify/Delete Item Grade" window: made once when create is set; closing drops it. */
    public final ItemGradeModifyWindow getItemGradeModifyWindow(boolean create) {
        if (itemGradeModifyWindow == null && create) {
            // Built with no argument on a true create only.
            itemGradeModifyWindow = new ItemGradeModifyWindow();
            // The adapter nulls the field once the window is disposed.
            itemGradeModifyWindow.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    itemGradeModifyWindow = null;
                }
            });
        }
        return itemGradeModifyWindow;
    }

    private com.daltavo.finance.ContactDetailsDialog contactDetailsDialog = null;

    /** The contact person's further details window (ContactPersonDialog): made once when create is set; closing drops it. */
    public final com.daltavo.finance.ContactDetailsDialog getContactDetailsDialog(boolean create) {
        if (contactDetailsDialog == null && create) {
            // No-argument construction on a true create.
            contactDetailsDialog = new com.daltavo.finance.ContactDetailsDialog();
            // Disposal clears the field, so a later true create starts a fresh window.
            contactDetailsDialog.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    contactDetailsDialog = null;
                }
            });
        }
        return contactDetailsDialog;
    }

    private com.daltavo.finance.SelectionDialog selectionDialog = null;

    /** The accounts list's ledger grade window ("SpecAc"/"ModAc"): made once when create is set; closing drops it. */
    public final com.daltavo.finance.SelectionDialog getSelectionDialog(boolean create) {
        if (selectionDialog == null && create) {
            // Built with no argument only when create is true.
            selectionDialog = new com.daltavo.finance.SelectionDialog();
            // Cleared on windowClosed so that a disposed window is never returned.
            selectionDialog.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    selectionDialog = null;
                }
            });
        }
        return selectionDialog;
    }

    private com.daltavo.finance.VoucherModifyDialog modifyDialog = null;

    /** The registers' "Modify Account" window (sale register): made once when create is set; closing drops it. */
    public final com.daltavo.finance.VoucherModifyDialog getModifyDialog(boolean create) {
        if (modifyDialog == null && create) {
            // No-argument construction on a true create; getModifyAccountDialog reaches the same
            // field.
            modifyDialog = new com.daltavo.finance.VoucherModifyDialog();
            // windowClosed clears the field, so both getters see null after disposal.
            modifyDialog.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    modifyDialog = null;
                }
            });
        }
        return modifyDialog;
    }

    /** = getModifyDialog: the same window as the purchase register asks for it. */
    public final com.daltavo.finance.ModifyAccountDialog getModifyAccountDialog(boolean create) {
        // The same instance as getModifyDialog, typed as ModifyAccountDialog, which
        // VoucherModifyDialog must therefore extend or implement.
        return getModifyDialog(create);
    }

    private com.daltavo.finance.AdjustmentSchemeDialog schemeDialog = null;

    /** ActionDialog's "Modify_Scheme" window: made once when create is set; closing drops it. */
    public final com.daltavo.finance.AdjustmentSchemeDialog getSchemeDialog(boolean create) {
        if (schemeDialog == null && create) {
            // Built with no argument on a true create only.
            schemeDialog = new com.daltavo.finance.AdjustmentSchemeDialog();
            // Disposal clears the field so that the next true create builds anew.
            schemeDialog.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    schemeDialog = null;
                }
            });
        }
        return schemeDialog;
    }

    /**
     * The account list's "Tax Details" window for its selected ledger
     * (AccountListReport): a new dialog each time, as WindowRegistry.createTaxDetailsDialog, over
     * the ledger tax details owner of the list.
     */
    public final com.as.client.asui.commonUI.TaxDetailsDialog getTaxDetailsDialog(com.daltavo.finance.AccountListReport report) {
        // Never cached: each call wraps the report in a new LedgerTaxDetailsOwner and gives it to
        // a new dialog, so the dialog reads the ledger selected when it is made.
        return new com.as.client.asui.commonUI.TaxDetailsDialog(new com.daltavo.finance.LedgerTaxDetailsOwner(report));
    }
}
