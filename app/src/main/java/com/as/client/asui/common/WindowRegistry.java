package com.as.client.asui.common;

import java.awt.Frame;

import javax.swing.JTextField;

import com.as.client.asui.BarcodeTypeStyleDialog;
import com.as.client.asui.commonUI.ActionDialog;
import com.as.client.asui.commonUI.BarCodeConfigDialog;
import com.as.client.asui.commonUI.ChoiceDialog;
import com.as.client.asui.commonUI.ConfigListDialog;
import com.as.client.asui.commonUI.DocumentDialog;
import com.as.client.asui.commonUI.ExportDetailsDialog;
import com.as.client.asui.commonUI.FormWindow;
import com.as.client.asui.commonUI.InputDialog;
import com.as.client.asui.commonUI.QuickEntryDialog;
import com.as.client.asui.commonUI.SalePurchaseOtherDetailsDialog;
import com.as.client.asui.commonUI.SearchDialog;
import com.as.client.asui.commonUI.SelectionDialog;
import com.as.client.asui.commonUI.SummaryDialog;
import com.as.client.asui.commonUI.TwoTextAreaDialog;
import com.as.common.utils.AppHelper;
import com.as.interfaces.DialogOwner;
import com.as.interfaces.ActionHandler3;
import com.as.interfaces.ChoiceCallback;
import com.as.interfaces.DialogCallback2;
import com.as.interfaces.ExportDetailsService;
import com.as.interfaces.InputDialogListener;
import com.as.interfaces.ItemReceiver;
import com.as.interfaces.QuickEntryCallback;
import com.as.interfaces.SearchCallback;
import com.as.interfaces.UiFiles.FieldPopupDialog;

/**
 * Holds one lazily created instance of each dialog. Each getter creates its dialog only when the
 * field is null and registers a window listener on it, so later calls return that same instance.
 */
public final class WindowRegistry {

	CompanyDetailsDialog folderPanel = null;
	ItemSelectionDialog addressPanel = null;
	private ClientDataCache app = null;
	StatusDialog statusPanel = null;
	CurrencyDialog currencyPanel;
	private LookupWindow lookup ;
	OptionsDialog optionsPanel = null;
	ReportDialog reportPanel = null;
	ReportDialog reportPanelAlt = null;
	EntryDialog entryPanel = null;
	MasterDialog masterPanel = null;
	HistoryDialog historyPanel = null;
	TypeStyleMasterDialog typeStylePanel = null;
	TypeStyleMasterDialog typeStylePanelAlt = null;
	QueryDialog queryPanel = null;
	ParentWindow parentPanel = null;
	UserSettingsDialog userSettingsPanel = null;
	ImportFromExcelDialog importExcelPanel = null;
	ExportExcelDialog exportExcelPanel = null;
	ActivityDialog activityPanel = null;
	CustomerDialog customerPanel = null;
	DialogWindow dialogWindowPanel = null;
	SalePurchaseOtherDetailsDialog otherDetailsPanel = null;
	ExportDetailsDialog exportDetailsPanel = null;
	SummaryDialog summaryPanel = null;
	QuickEntryDialog quickEntryPanel = null;
	ToolsDialog toolsPanel = null;
	FieldPopupDialog fieldPopup = null;
	TouchSaleDialog touchSalePanel = null;
	SearchDialog searchPanel = null;
	DocumentDialog documentPanel = null;
	FormWindow formPanel;
	ActionDialog actionPanel = null;
	ConfigListDialog configListPanel = null;
	BarCodeConfigDialog barCodeConfigPanel = null;
	BarcodeTypeStyleDialog barcodeTypeStylePanel = null;
	SelectionDialog selectionPanel = null;
	PickerDialog pickerDialog = null;
	ChoiceDialog choicePanel = null;
	InputDialog inputPanel = null;
	TwoTextAreaDialog twoTextAreaPanel = null;
	SalesManSettingsDialog salesManSettingsPanel = null;
	SuperUserConfirmationDialog superUserDialog = null;
	UserPrdManagerDialog userPrdManagerPanel = null;
	LoginWindow loginWindow = null;
	
	SubItemDialog subItemDialog = null;

	/** The sub-item entry of a purchase line (made once; noChild as the other getters take it). */
	public final SubItemDialog getSubItemDialog(boolean noChild) {
		if (subItemDialog == null) {
			subItemDialog = new SubItemDialog();
		}
		return subItemDialog;
	}

	public WindowRegistry(ClientDataCache clientDataCache) {
		this.app = clientDataCache;
	}

	/** The work floor master view of the workshop module (a new one per form). */
	public final com.as.client.asui.commonUI.WorkFloorView createWorkFloorView(com.as.interfaces.WorkFloorModifyListener form) {
		return new com.as.client.asui.commonUI.WorkFloorView(form);
	}
	public  final SearchDialog getSearchPanel (SearchCallback parent){
		if( searchPanel == null ){
			 searchPanel = new SearchDialog(parent) ;
			 searchPanel.addWindowListener(new DeleteAction(this));	 
		}
		return searchPanel;
	}
	
	public  final TouchSaleDialog getTouchSalePanel (boolean forTable){
		if( touchSalePanel == null ){
			touchSalePanel = new TouchSaleDialog(app);
			touchSalePanel.addWindowListener(new TouchSaleCloseListener(this));
		}
		return touchSalePanel;
	}
	
	public  final FieldPopupDialog getFieldPopup (JTextField field,boolean noChild){
		
		if( fieldPopup == null ){
			// In restricted mode no popup is ever created, so callers must handle a null return.
			if(AppHelper.isRestricted()){
				return null ;
			}else{
				fieldPopup = new FieldPopupDialog(field);
				fieldPopup.addWindowListener(new FieldPopupCloseListener(this));
			}
		}
		return fieldPopup;
	}
	
	public  final  DialogWindow getDialogWindowPanel (boolean noChild){
		
		if( dialogWindowPanel == null ){
			dialogWindowPanel = new DialogWindow(app);
			dialogWindowPanel.addWindowListener(new DialogWindowCloseListener(this));
		}
		return dialogWindowPanel;
	}
	
	public  final CustomerDialog getCustomerPanel (boolean walkin){
		if( customerPanel == null ){
			customerPanel = new CustomerDialog(app);
			customerPanel.addWindowListener(new CustomerCloseListener(this));
		}
		return customerPanel;
	}
	
	public  final ActivityDialog getActivityPanel (boolean noChild){
		if( activityPanel == null ){
			activityPanel = new ActivityDialog(app);
			activityPanel.addWindowListener(new ActivityCloseListener(this));
		}
		return activityPanel;
	}
	

	
	
	public  final ItemSelectionDialog getAddressPanel (boolean noChild){		
		if( addressPanel == null ){
			addressPanel = new ItemSelectionDialog(this.app);
			addressPanel.addWindowListener(new ItemSelectionCloseListener(this));
		}
		return addressPanel;
	}
	
	/** ActionDialogController's name: the company details dialog, whose location (latitude/longitude) it sets. */
	public final CompanyDetailsDialog getLocation(boolean blnCreate) {
		return getFolderPanel(blnCreate);
	}

	/** The finance context's name for the company details dialog when a company update is answered. */
	public final CompanyInfoDialog getCompanyInfoDialog(boolean blnCreate) {
		return getFolderPanel(blnCreate);
	}

	/** The finance context's name for the company details dialog when a company creation is answered. */
	public final CompanyDialog getCompanyDialog(boolean blnCreate) {
		return getFolderPanel(blnCreate);
	}

	public  final CompanyDetailsDialog getFolderPanel (boolean blnCreate){

		
		// The dialog is created only when blnCreate is true. When it is false the getter only
		// returns an existing dialog, which may be null.
		if( folderPanel == null && blnCreate ){
			folderPanel = new CompanyDetailsDialog(app);
			folderPanel.addWindowListener(new CancelAction(this));
			
		}
		return folderPanel;
	}
	
	public  final SalesManSettingsDialog getSalesManSettingsPanel (boolean noChild){
		if( salesManSettingsPanel == null ){
			salesManSettingsPanel = new SalesManSettingsDialog(this.app);
			salesManSettingsPanel.addWindowListener(new SubmitKeyAction(this));
		}
		return salesManSettingsPanel;
	}
	
	public  final UserPrdManagerDialog getUserPrdManagerPanel (boolean noChild){
		if (userPrdManagerPanel == null) {
			userPrdManagerPanel = new UserPrdManagerDialog(this.app);
			userPrdManagerPanel.addWindowListener(new CancelKeyAction(this));
		}
		return userPrdManagerPanel;
	}
	
	public final UserSettingsDialog getUserSettingsPanel(boolean noChild) {
		if(userSettingsPanel==null)	{
			userSettingsPanel= new UserSettingsDialog(this.app);
			userSettingsPanel.addWindowListener(new UserSettingsCloseListener(this));
		}
			return userSettingsPanel;
	}
		public final ImportFromExcelDialog getImportExcelPanel(boolean noChild) {
			// Here noChild decides whether to create the dialog. With false the caller gets
			// whatever already exists, possibly null. The same rule holds for every getter that
			// checks "&& noChild".
			if(importExcelPanel==null && noChild)	{
				importExcelPanel= new ImportFromExcelDialog(this.app);
				importExcelPanel.addWindowListener(new ImportExcelCloseListener(this));
			}
			return importExcelPanel;
		}
		
		public final ExportExcelDialog getExportExcelPanel(boolean noChild) {
			if(exportExcelPanel==null)	{
				exportExcelPanel = new ExportExcelDialog(this.app);
				exportExcelPanel.addWindowListener(new ExportExcelCloseListener(this));
			}
			return exportExcelPanel;
		}
		public final CurrencyDialog getCurrencyPanel(boolean noChild) {
			if(currencyPanel==null && noChild)	{
				currencyPanel= new CurrencyDialog(this.app);
				currencyPanel.addWindowListener(new CurrencyCloseListener(this));
			}
			return currencyPanel;
		}
		
		/**
		 * There is no lazy creation here, and nothing in this class assigns the field, so it
		 * returns whatever lookup is stored.
		 */
		public final LookupWindow getLookup(boolean selectField){
			return lookup ;
		}
		
		public final OptionsDialog getOptionsPanel(boolean noChild) {
			if( optionsPanel == null && noChild ){
				optionsPanel = new OptionsDialog() ;
				optionsPanel.addWindowListener(new OptionsCloseListener(this));
			}
			return optionsPanel;
		}
		

		public final ReportDialog getReportPanel(boolean noChild) {
			if( reportPanel == null && noChild ){
				reportPanel = new ReportDialog(this.app.getFrame(),
						this.app.getCurrentUser2().getUserId(),this.app.getCurrentUser2().getCompanyId()) ;
				reportPanel.addWindowListener(new ReportCloseListener(this));
			}
			return reportPanel;
		}
		
		public final ReportDialog getReportAltPanel(boolean noChild) {
			if( reportPanelAlt == null && noChild ){
				// This variant passes null in place of the company id. It is kept apart from
				// reportPanel so both dialogs can exist at once.
				reportPanelAlt = new ReportDialog(this.app.getFrame(),
						this.app.getCurrentUser2().getUserId(),null) ;
				reportPanelAlt.addWindowListener(new ReportAltCloseListener(this));
			}
			return this.reportPanelAlt;
		}
		
		
		public final StatusDialog getStatusPanel(boolean noChild) {
			if(statusPanel==null){
				statusPanel = new StatusDialog(this.app.getFrame());
				statusPanel.addWindowListener(new StatusCloseListener(this));
			}
			return statusPanel;
		}
		
		public final EntryDialog getEntryPanel(boolean noChild, boolean purchase) {
			if(entryPanel==null){
				// The purchase flag is used only when the dialog is first built; later calls
				// return the cached dialog whatever flag they pass.
				entryPanel = new EntryDialog(this.app,purchase);
				entryPanel.addWindowListener(new EntryCloseListener(this));
			}
			return entryPanel;
		}
		
		
		public final MasterDialog getMasterPanel(boolean noChild) {
			if( masterPanel == null && noChild ){
				masterPanel = new MasterDialog(this.app) ;
				masterPanel.addWindowListener(new MasterCloseListener(this));
			}
			return masterPanel;
		}
		
		public final HistoryDialog getHistoryPanel(boolean noChild) {
			if(historyPanel==null){
				historyPanel = new HistoryDialog(this.app);
				historyPanel.addWindowListener(new HistoryCloseListener(this));
			}
			return historyPanel;
		}
		
		public final TypeStyleMasterDialog getTypeStylePanel(boolean noChild) {
			if(typeStylePanel==null && noChild)	{
				typeStylePanel= new TypeStyleMasterDialog(this.app);
				typeStylePanel.addWindowListener(new TypeStyleCloseListener(this));
			}
			return typeStylePanel;
		}
		
		public final TypeStyleMasterDialog getTypeStyleAltPanel(boolean noChild) {
			if(typeStylePanelAlt==null)	{
				typeStylePanelAlt= new TypeStyleMasterDialog(this.app);
				typeStylePanelAlt.addWindowListener(new TypeStyleAltCloseListener(this));
			}
			return typeStylePanelAlt;
		}
		
		public final QueryDialog getQueryPanel(boolean noChild) {
			if(queryPanel==null && noChild )	{
				queryPanel= new QueryDialog(this.app);
				queryPanel.addWindowListener(new QueryCloseListener(this));
			}
			return queryPanel;
		}

		public final ParentWindow getParentPanel(boolean forTable) {
			if(parentPanel==null)	{
				parentPanel= new ParentWindow(this.app);
				parentPanel.addWindowListener( new ParentWindowCloseListener(this));
			}

			return parentPanel;
		}

		public final SummaryDialog getSummaryPanel(boolean forTable) {
			if(summaryPanel==null)	{
				summaryPanel= new SummaryDialog(ClientDataCache.getInstance());
				summaryPanel.addWindowListener( new SummaryCloseListener(this));
			}
			return summaryPanel;
		}

		/** = getOtherDetailsPanel (004 stock issue and challan forms). */
		public final SalePurchaseOtherDetailsDialog createOtherDetailsDialog(boolean noChild, ItemReceiver caller) {
			return getOtherDetailsPanel(noChild, caller);
		}

		public final SalePurchaseOtherDetailsDialog getOtherDetailsPanel (boolean noChild, ItemReceiver caller){
			
			if( otherDetailsPanel == null && noChild ){
				// The caller is bound only when the dialog is first created; later callers with a
				// different ItemReceiver still get the dialog tied to the first one. The same
				// applies to every getter that takes a caller.
				otherDetailsPanel = new SalePurchaseOtherDetailsDialog(caller);
				otherDetailsPanel.addWindowListener(new OtherDetailsCloseListener(this));
			}
			return otherDetailsPanel;
		}
		
		
		public final com.as.client.asui.commonUI.ExportDetailsDialog getExportDetailsPanel (boolean noChild, ExportDetailsService caller){
			
			if( exportDetailsPanel == null  ){
				exportDetailsPanel = new ExportDetailsDialog(caller);
				exportDetailsPanel.addWindowListener(new ExportDetailsCloseListener(this));
			}
			return exportDetailsPanel;
		}
		
		public final QuickEntryDialog getQuickEntryPanel (QuickEntryCallback caller){
			
			if( quickEntryPanel == null ){
				quickEntryPanel = new QuickEntryDialog(caller);
				quickEntryPanel.addWindowListener(new QuickEntryCloseListener(this));
			}
			return quickEntryPanel;
		}
		
		public final SelectionDialog getSelectionPanel(ActionHandler3 caller ){
			if(selectionPanel == null ){
				selectionPanel = new SelectionDialog(caller);
				selectionPanel.addWindowListener(new SelectionCloseListener(WindowRegistry.this));
			}
			return selectionPanel;
		}

		
		public final ChoiceDialog getChoicePanel(ChoiceCallback caller ){
			if(choicePanel == null ){
				choicePanel = new ChoiceDialog(caller);
				choicePanel.addWindowListener(new ChoiceCloseListener(WindowRegistry.this));
			}
			return choicePanel;
		}
		
		public final InputDialog getInputPanel(InputDialogListener caller ){
			if(inputPanel == null ){
				inputPanel = new InputDialog(caller);
				inputPanel.addWindowListener(new InputCloseListener(WindowRegistry.this));
			}
			return inputPanel;
		}
		
		public final TwoTextAreaDialog getTwoTextAreaPanel(DialogCallback2 caller){
			if(twoTextAreaPanel==null){
				twoTextAreaPanel = new TwoTextAreaDialog(caller) ;
				twoTextAreaPanel.addWindowListener(new TwoTextAreaCloseListener(this));
			}
			return twoTextAreaPanel;
		}

		public final SuperUserConfirmationDialog getSuperUserDialog(Frame frame,boolean modal) {
			
			if( this.superUserDialog == null ){
				 // The dialog is always built modal, whatever the modal argument says.
				 superUserDialog = new SuperUserConfirmationDialog(frame,true) ;
				 superUserDialog.addWindowListener(new SuperUserCloseListener(WindowRegistry.this));				 
			}
			// The password is cleared on every call, so a reused dialog never shows the value from
			// an earlier confirmation.
			superUserDialog.setPassword("");
			return superUserDialog ;
		}
		
		public final PickerDialog getPickerDialog(boolean noChild, boolean closeAfterSelect) {
			if(pickerDialog==null && noChild ){
				this.pickerDialog = PickerDialog.create(ClientDataCache.getInstance(), closeAfterSelect);
				// Unlike the other getters, this one shows the dialog as it creates it, and the
				// close listener is added only after that.
				pickerDialog.setVisible(true);
				pickerDialog.addWindowListener(new PickerCloseListener(this));
			}
			return pickerDialog;
		}

		

		
		public final ToolsDialog getToolsPanel() {

			if(toolsPanel==null){
				toolsPanel = new ToolsDialog(this.app);
				toolsPanel.addWindowListener(new ToolsCloseListener(this));
			}
			return toolsPanel;
		}
		
		/** The document window: built when create is true, else the open one or null (011 personnel documents). */
		public final DocumentDialog getDocumentDialog(boolean create) {
			return create ? getDocumentPanel() : documentPanel;
		}

		public final DocumentDialog getDocumentPanel() {

			if(documentPanel==null){
				documentPanel = new DocumentDialog(this.app);
				documentPanel.addWindowListener(new DocumentCloseListener(this));
			}
			return documentPanel;
		}

		public final FormWindow getFormPanel(boolean forTable) {
			
			if(this.formPanel==null)	{
				formPanel= new FormWindow(this.app);
				formPanel.addWindowListener(new FormWindowCloseListener(this));
			}

			return formPanel;
		}

		
		public final ActionDialog getActionPanel (DialogOwner caller){
			if( actionPanel == null ){
				actionPanel = new ActionDialog(caller);
				actionPanel.addWindowListener( new ActionDialogCloseListener(this));
			}
			return actionPanel;
		}
		
		public final ConfigListDialog getConfigListPanel(boolean noChild) {
			
			if( this.configListPanel == null  && noChild){
				this.configListPanel = new ConfigListDialog() ;
				configListPanel.addWindowListener(new ConfigListCloseListener(this));
			}
			return configListPanel;
		}
		
		public final BarCodeConfigDialog getBarCodeConfigPanel(boolean noChild) {
			
			if( this.barCodeConfigPanel == null  && noChild){
				this.barCodeConfigPanel = new BarCodeConfigDialog() ;
				barCodeConfigPanel.addWindowListener(new BarCodeConfigCloseListener(this));
			}
			return barCodeConfigPanel;
		}
		
		/** The advance settings dialog of BarCodeConfigDialog, made once when create is true. */
		public final com.as.client.asui.commonUI.BarCodeAdvanceDialog getBarCodeAdvanceDialog(boolean create) {
			if (this.barCodeAdvanceDialog == null && create) {
				this.barCodeAdvanceDialog = new com.as.client.asui.commonUI.BarCodeAdvanceDialog();
			}
			return barCodeAdvanceDialog;
		}

		private com.as.client.asui.commonUI.BarCodeAdvanceDialog barCodeAdvanceDialog = null;

		public final BarcodeTypeStyleDialog getBarcodeTypeStylePanel(boolean noChild){
			if( this.barcodeTypeStylePanel == null  && noChild){
				this.barcodeTypeStylePanel = new BarcodeTypeStyleDialog();
				barcodeTypeStylePanel.addWindowListener(new BarcodeTypeStyleCloseListener(this));
			}
			return barcodeTypeStylePanel ;
		}

	public final LoginWindow getLoginWindow(boolean create) {
		if (this.loginWindow == null && create) {
			this.loginWindow = new LoginWindow(app);
		}
		return loginWindow;
	}

	// Other names callers use for the getters above.
	public final TypeStyleMasterDialog getTypeStyleMasterDialog(boolean noChild) {
		return getTypeStylePanel(noChild);
	}

	public final FormWindow getFormWindow(boolean forTable) {
		return getFormPanel(forTable);
	}

	public final SelectionDialog openDialog(ActionHandler3 caller) {
		return getSelectionPanel(caller);
	}

	public final ExportExcelDialog getExportExcelDialog(boolean noChild) {
		return getExportExcelPanel(noChild);
	}

	public final TouchSaleDialog createDialog(boolean forTable) {
		return getTouchSalePanel(forTable);
	}

	public final SearchDialog createSearchDialog() {
		return getSearchPanel(null);
	}

	/** A new tax/type-style modify dialog for TaxModifyController (one per controller). */
	public final com.as.client.asui.commonUI.TaxModifyDialog createTaxModifyDialog(com.as.interfaces.ActionHandler caller) {
		return new com.as.client.asui.commonUI.TaxModifyDialog(caller);
	}

	/** A new tax details dialog editing the owner's TaxDetails (CompanyDetailsDialog's tax button). */
	public final com.as.client.asui.commonUI.TaxDetailsDialog createTaxDetailsDialog(com.as.interfaces.TaxDetailsOwner owner) {
		return new com.as.client.asui.commonUI.TaxDetailsDialog(owner);
	}

	/** A new print-options dialog (SalesManSettingsDialog, put in a print mode by setReportCode/setMode). */
	public final SalesManSettingsDialog createPrintDialog(boolean modal) {
		SalesManSettingsDialog dialog = new SalesManSettingsDialog(this.app);
		dialog.setModal(modal);
		return dialog;
	}

	private AttachmentDialog attachmentPanel = null;

	/** The service invoice's dispatch details dialog, built once. */
	public final AttachmentDialog getAttachmentDialog(boolean modal) {
		if (attachmentPanel == null) {
			attachmentPanel = new AttachmentDialog(app);
		}
		return attachmentPanel;
	}

	private com.as.client.asui.commonUI.DeliveryDialog deliveryPanel = null;

	/** The delivery details dialog of an invoice panel (dismantling sale/purchase), built once; its listener is the asking panel. */
	public final com.as.client.asui.commonUI.DeliveryDialog getDeliveryDialog(boolean create, com.as.interfaces.MessageListener listener) {
		if (deliveryPanel == null && create) {
			deliveryPanel = new com.as.client.asui.commonUI.DeliveryDialog(listener);
		} else if (deliveryPanel != null) {
			deliveryPanel.setListener(listener);
		}
		return deliveryPanel;
	}

    private LotInfoDialog lotInfoDialog;

    /** The production lot information dialog: (true) makes it when none is held. */
    public LotInfoDialog getLotInfoDialog(boolean create) {
        if (lotInfoDialog == null && create) {
            lotInfoDialog = new LotInfoDialog();
        }
        return lotInfoDialog;
    }

    private com.as.client.asui.commonUI.OrderTranDetailDialog orderTranDetailDialog;

    /** The sale order transaction detail dialog (GET_SO_TRAN_DETAIL), built once. */
    public final com.as.client.asui.commonUI.OrderTranDetailDialog getOrderTranDetailDialog(boolean modal) {
        if (orderTranDetailDialog == null) {
            orderTranDetailDialog = new com.as.client.asui.commonUI.OrderTranDetailDialog(modal);
        }
        return orderTranDetailDialog;
    }

    private com.as.client.asui.commonUI.LedgerDestinationDialog ledgerDestinationDialog;

    /** The ledger destinations dialog (Led_Dest reply), built once. */
    public final com.as.client.asui.commonUI.LedgerDestinationDialog getLedgerDestinationDialog(boolean modal, DialogParent owner) {
        if (ledgerDestinationDialog == null) {
            ledgerDestinationDialog = new com.as.client.asui.commonUI.LedgerDestinationDialog(modal, owner);
        }
        return ledgerDestinationDialog;
    }

    private com.as.client.asui.BarcodeVerifier barcodeVerifier;

    /** The barcode verifier: (true) makes it when none is held; (false) only the open one, else null. */
    public final com.as.client.asui.BarcodeVerifier getBarcodeVerifier(boolean create) {
        if (barcodeVerifier == null && create) {
            barcodeVerifier = new com.as.client.asui.BarcodeVerifier();
            barcodeVerifier.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    barcodeVerifier = null;
                }
            });
        }
        return barcodeVerifier;
    }

    /** The batch progress window of imports (BusyIndicator = ImportFromExcelDialog): (false) only the open one, else null. */
    public final ImportFromExcelDialog getBusyIndicator(boolean create) {
        return getImportExcelPanel(create);
    }

    public final ImportFromExcelDialog findBusyIndicator(boolean create) {
        return getBusyIndicator(create);
    }

    /** The import window (ImportDialog = ImportFromExcelDialog): (false) only the open one, else null. */
    public final ImportFromExcelDialog getImportDialog(boolean create) {
        return getImportExcelPanel(create);
    }

    private TokenDialog tokenDialog;
    private TokenIdDialog tokenIdDialog;
    private PasswordConfirmDialog passwordConfirmDialog;
    private ResetPasswordDialog resetPasswordDialog;

    /** Disposing a held window drops it, so (false) gives only an open one. */
    private static void dropOnClose(java.awt.Window window, Runnable drop) {
        window.addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                drop.run();
            }
        });
    }

    /** The token window: (true) makes it when none is held; (false) only the open one, else null. */
    public final TokenDialog getTokenDialog(boolean create) {
        return getTokenDialog(this.app.getFrame(), create);
    }

    public final TokenDialog getTokenDialog(Frame owner, boolean create) {
        if (tokenDialog == null && create) {
            tokenDialog = new TokenDialog(owner);
            dropOnClose(tokenDialog, () -> tokenDialog = null);
        }
        return tokenDialog;
    }

    public final TokenIdDialog getTokenIdDialog(boolean create) {
        if (tokenIdDialog == null && create) {
            tokenIdDialog = new TokenIdDialog(this.app.getFrame());
            dropOnClose(tokenIdDialog, () -> tokenIdDialog = null);
        }
        return tokenIdDialog;
    }

    public final PasswordConfirmDialog getPasswordConfirmDialog(boolean create, boolean modal) {
        if (passwordConfirmDialog == null && create) {
            passwordConfirmDialog = new PasswordConfirmDialog(this.app.getFrame(), modal);
            dropOnClose(passwordConfirmDialog, () -> passwordConfirmDialog = null);
        }
        return passwordConfirmDialog;
    }

    /** The password reset form (one window under both names). */
    public final ResetPasswordDialog getResetPasswordDialog(boolean create) {
        if (resetPasswordDialog == null && create) {
            resetPasswordDialog = new ResetPasswordDialog(this.app.getFrame());
            dropOnClose(resetPasswordDialog, () -> resetPasswordDialog = null);
        }
        return resetPasswordDialog;
    }

    public final PasswordResetDialog getPasswordResetDialog(boolean create) {
        return getResetPasswordDialog(create);
    }

    /** The change password form: (true) makes it when none is held; (false) only the open one, else null. */
    public final ChangePasswordDialog getChangePasswordDialog(boolean create) {
        return create ? ChangePasswordDialog.getInstance() : ChangePasswordDialog.getOpenInstance();
    }

    /** The forgotten password form: the change password form (its FORGOT_PASSWORD replies). */
    public final ChangePasswordDialog getForgotPasswordDialog(boolean create) {
        return getChangePasswordDialog(create);
    }

    private UserEditDialog userEditDialog;
    private UserListDialog userListDialog;

    /** The user account form: (true) makes it when none is held; (false) only the open one, else null. */
    public final UserEditDialog getUserEditDialog(boolean create) {
        if (userEditDialog == null && create) {
            userEditDialog = new UserEditDialog(this.app, false);
            userEditDialog.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    userEditDialog = null;
                }
            });
        }
        return userEditDialog;
    }

    /** The user registration / profile form: (true) makes it when none is held; (false) only the open one, else null. */
    public final UserListDialog getUserListDialog(boolean create) {
        if (userListDialog == null && create) {
            userListDialog = new UserListDialog(this.app, false);
            userListDialog.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    userListDialog = null;
                }
            });
        }
        return userListDialog;
    }

    /** The profile modification form (= getUserListDialog). */
    public final UserListDialog getProfileDialog(boolean create) {
        return getUserListDialog(create);
    }

    private SessionInfoDialog sessionInfoDialog;

    /** The current user's sessions: (true) makes the window when none is held; (false) only the open one, else null. */
    public final SessionInfoDialog getSessionInfoDialog(boolean create) {
        if (sessionInfoDialog == null && create) {
            sessionInfoDialog = new SessionInfoDialog();
            sessionInfoDialog.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    sessionInfoDialog = null;
                }
            });
        }
        return sessionInfoDialog;
    }

    /** The salesman master window (= getSalesManSettingsPanel: it sends the user master settings as "Sales_Man"). */
    public final SalesManSettingsDialog getSalesmanMasterWindow(boolean create) {
        return getSalesManSettingsPanel(create);
    }

    private ContentWindow contentWindow;
    private ItemValuePanel itemValuePanel;
    private com.as.client.asui.commonUI.BarcodePreviewDialog barcodePreview;

    /** The window the server asks to show (ShowWindowMessage): (true) creates it when none is held; closing drops it. */
    public final ContentWindow getContentWindow(boolean create) {
        if (contentWindow == null && create) {
            contentWindow = new ContentWindow();
            contentWindow.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    contentWindow = null;
                }
            });
        }
        return contentWindow;
    }

    /** The item values window: (false) gives only the open one, else null; closing drops it. */
    public final ItemValuePanel getItemValuePanel(boolean create) {
        if (itemValuePanel == null && create) {
            itemValuePanel = new ItemValuePanel();
            itemValuePanel.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    itemValuePanel = null;
                }
            });
        }
        return itemValuePanel;
    }

    /**
     * The barcode preview the I_BARCODE_PREV reply shows: the reply opens it, so one is created
     * when none is held whatever the flag; closing drops it.
     */
    public final com.as.client.asui.commonUI.BarcodePreviewDialog getBarcodePreview(boolean create) {
        if (barcodePreview == null) {
            barcodePreview = new com.as.client.asui.commonUI.BarcodePreviewDialog();
            barcodePreview.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    barcodePreview = null;
                }
            });
        }
        return barcodePreview;
    }

    /** The barcode configuration form under the finance context's name (= getBarCodeConfigPanel: (false) only the open one). */
    public final BarCodeConfigDialog getBarcodeConfigDialog(boolean create) {
        return getBarCodeConfigPanel(create);
    }

    /** The user master window (= getUserSettingsPanel: the user master settings form, UserMasterSettingsAction's window). */
    public final UserSettingsDialog getUserMasterWindow(boolean create) {
        return getUserSettingsPanel(create);
    }

    /** The production manager's user master window (= getLotInfoDialog, see ProductionManagerWindow). */
    public final LotInfoDialog getProductionManagerWindow(boolean create) {
        return getLotInfoDialog(create);
    }

    /** ActionDialog's user windows under the names it calls: the same three windows. */
    public final SpecialUserDialog getSpecialUserDialog(boolean create) {
        return getSalesmanMasterWindow(create);
    }

    public final ProductionManagerDialog getProductionManagerDialog(boolean create) {
        return getProductionManagerWindow(create);
    }

    public final UserMasterDialog getUserMasterDialog(boolean create) {
        return getUserMasterWindow(create);
    }

    /** The master settings window (= getParentPanel: the window of MasterSettingsPanel2 and MasterSettingsPanel). */
    public final ParentWindow getMasterSettingWindow(boolean create) {
        return getParentPanel(create);
    }

    private MasterWindow masterWindow;

    /** The master window of plain-name masters (contact numbers ...): (true) makes it when none is held; closing drops it. */
    public final MasterWindow getMasterWindow(boolean create) {
        if (masterWindow == null && create) {
            masterWindow = new MasterWindow(app);
            masterWindow.addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosed(java.awt.event.WindowEvent e) {
                    masterWindow = null;
                }
            });
        }
        return masterWindow;
    }

    /** The refresher of the master window's contact number list: null when no master window is held and create is false. */
    public final TypeListRefresher getTypeListRefresher(boolean create) {
        MasterWindow window = getMasterWindow(create);
        return window == null ? null : new TypeListRefresher(window);
    }

    /**
     * The journal invoice pad of the finance context's "G" invoice info reply: the journal
     * invoice window open under "JInvoice" (the key both journal invoice windows register their
     * ClientDataListener with); with create set and none open, the journal invoice window is
     * opened (it registers itself when opened). Null when none is open and create is false.
     */
    public final InvoicePad getPad(boolean create) {
        com.as.interfaces.ClientDataListener listener = (com.as.interfaces.ClientDataListener) ClientDataCache.getInstance().getClientDataListeners().get("JInvoice");
        if (listener == null && create) {
            JournalInvoiceTopComponent window = JournalInvoiceTopComponent.findInstance();
            window.open();
            window.requestActive();
            listener = window;
        }
        if (listener == null) {
            return null;
        }
        final com.as.interfaces.ClientDataListener target = listener;
        return info -> target.setInvoiceInfo(info);
    }
}
