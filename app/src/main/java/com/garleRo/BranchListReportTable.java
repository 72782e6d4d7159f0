/*
 * Supplies the rows and columns of a read-only branches list report. The constructor binds this
 * object to the panel's table as its data source, registers for warehouse-deletion callbacks under
 * the key "Branch", loads the rows and attaches a popup-menu listener. Rows are the cached ledger
 * accounts whose account type is "J", and they are rebuilt whenever update or refreshTable is
 * called. getValueAt maps each column index to a field of the account, or to a lookup through the
 * handler, the client cache or the branch registry. Popup commands act on the first selected row:
 * delete sends a DELETE_BRANCH request through the handler, rename and address open dialogs, and
 * tax details opens a modal dialog that receives this object.
 */
package com.garleRo;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.BranchRegistry;
import com.as.common.messages.CompanyInfo;
import com.as.client.asui.common.TaxCalculator;
import com.as.client.asui.common.DropdownOptions;
import com.as.client.asui.common.AddressFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.commonUI.TaxDetailsDialog;
import com.as.common.Message;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.TaxDetails;
import com.as.common.messages.Form;
import com.as.common.messages.WarehouseDeleteMessage;
import com.as.common.messages.WarehouseMessage;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.OutstandingFormListener;
import com.as.interfaces.WarehouseDeletionListener;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.services.AddressDialog;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;
import java.util.stream.Collectors;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

public final class BranchListReportTable implements ReportTableModel, OutstandingFormListener, WarehouseDeletionListener {
  private final BranchMessageHandler handler;
  private final AsuiReportPanelTopComponent tableModel;
  private final CompanyInfo settings;
  /**
   * Backing list handed to the table. Every refresh replaces it with a new Vector, and getValueAt,
   * getTaxDetails and getStateId index into it by row number.
   */
  private Vector rows;
  private String reportTitle;
  private final ActionListener menuActionListener;

  public BranchListReportTable(BranchMessageHandler handler, AsuiReportPanelTopComponent tableModel) {
    this.handler = handler;
    this.tableModel = tableModel;
    this.settings = ClientDataCache.getInstance().getSettings();
    // Reacts only to menu items that carry a command. Commands are trimmed and compared ignoring
    // case, so " delete branch " also matches Delete Branch.
    this.menuActionListener = e -> {
      if (e.getSource() instanceof JMenuItem && e.getActionCommand() != null) {
        if (e.getActionCommand().trim().equalsIgnoreCase("Delete Branch")) {
          // A negative selected row means nothing is selected, so only a warning is shown.
          if (this.tableModel.getTable().getSelectedRow() < 0) {
            MessageDialogs.showWarning(null, "Please select a row.");
          } else {
            // Only the first selected row is acted on, even when several rows are selected.
            LedgerAccount rec = (LedgerAccount) this.tableModel
                    .getTable().getSelectedRows().elementAt(0);

            // The registry's warehouse map is keyed by the branch's account id. The report's
            // Branch column reads the same entry.
            WarehouseMessage wbm = (WarehouseMessage) 
                    BranchRegistry.getInstance().getWarehouses().get(rec.getAccountId());
            // Without a registered warehouse the request is not sent at all.
            if (wbm == null) {
              MessageDialogs.showError(this.tableModel, "Branch not Define");
              return;
            }
            // The record itself is reused as the request: it carries the warehouse id, the
            // DELETE_BRANCH command and module BRANCH. Because the module is already set,
            // sendMessage keeps it.
            rec.setWarehouseId(wbm.getWarehouseId());
            rec.setCommand("DELETE_BRANCH");
            rec.setModuleName("BRANCH");
            handler.sendMessage(rec);

          }
        } else if (e.getActionCommand().trim().equalsIgnoreCase("Rename Branch")) {
          if (this.tableModel.getTable().getSelectedRow() >= 0) {
            LedgerAccount rec = (LedgerAccount) this.tableModel.getTable().getSelectedRows().elementAt(0);
            Vector vct = new Vector();
            vct.add(rec);
            // The shared rename controller gets the current name first, is opened in
            // "rename_branch" mode, and then receives the selection as a one-element Vector.
            BranchSaleController vtp = BranchSaleController.getInstance();
            vtp.setNewName(rec.getAccountName());
            vtp.open("rename_branch");
            vtp.setSelectedRecords(vct);
          } else {
            MessageDialogs.showWarning(null, "Please select a row.");
          }
        } else if (e.getActionCommand().trim().equalsIgnoreCase("Modify Address")) {
          if (this.tableModel.getTable().getSelectedRow() >= 0) {
            LedgerAccount rec = (LedgerAccount) this.tableModel.getTable().getSelectedRows().elementAt(0);
           
            // Gets the address dialog from the handler's WindowCache and fills it from the
            // selected account before positioning it in the middle of the screen.
            AddressDialog asta = this.handler.getDialogManager().getServiceFrame(true);
            asta.setAccount(rec);
            asta.setVisible(true);
            asta.setTitle("Address Dialog: www.ledgerbooks.example");
            asta.setLocation(ClientUtils.centerInScreen(asta.getSize()));
            asta.setSmsEnabled(rec.isSmsEnabled());
            asta.setResizable(false);
          } else {
            MessageDialogs.showWarning(null, "Please select a row.");
          }
        } else if (e.getActionCommand().trim().equalsIgnoreCase("Modify Tax Details")) {
          if (this.tableModel.getTable().getSelectedRow() >= 0) {
            // The dialog is given this object. getTaxDetails and getStateId below both read the
            // currently selected row.
            TaxDetailsDialog outdreceipt = this.handler.getDialogManager().getOutstandingFrame(this);
            outdreceipt.setFormName("Branch");
            outdreceipt.setLocation(ClientUtils.centerInScreen(outdreceipt.getSize()));
            // Modality is set before setVisible because a modal dialog's setVisible(true) blocks
            // until the dialog closes.
            outdreceipt.setModal(true);
            outdreceipt.setVisible(true);
          } else {
            MessageDialogs.showWarning(null, "Please select a row.");
          }
        }
      }
    };
    this.tableModel.getTable().setDataSource(this);
    // Deletion results come back through WHDeletionSuccess and WHDeletionFailed.
    ClientDataCache.getInstance().addWarehouseDeletionListener("Branch", this);
    // Must come after setDataSource so that the rows reach a table already bound to this model.
    refreshRows();
    // Attaches the table's popup menu and the command listener under toolbar id 625.
    ToolbarRegistry.getInstance().register(625, this.tableModel.getTable().getPopupMenu(), this.menuActionListener);
  }

  @Override
  public void onColumnSelected(int column) {
  }

  @Override
  public ComboBoxModel getComboBoxModel() {
    return null;
  }

  @Override
  public void update(Message abm) {
    refreshRows();
  }

  @Override
  public void onActivate() {
  }

  @Override
  public boolean showTotalForColumn(int col) {
    // Totals are shown only for S.No. (0), O/Bal (4) and C/Bal (5).
    if (col == 0 || col == 4 || col == 5) {
      return true;
    }
    return false;
  }

  @Override
  public int getVisibleColumnCount() {
    // Equals the 42 names returned by getColumnNames and the 42 classes returned by
    // getcolumnClass, covering indices 0 to 41.
    return 42;
  }

  @Override
  public void setFlag(Boolean isFlag) {
  }
 
  @Override
  public boolean isCellEditable(int row, int col) {
    return false;
  }

  @Override
  public Class getcolumnClass(int col) {
    // Holds one class per column, in the same order as getColumnNames, and is built afresh on each
    // call. An index outside 0 to 41 throws ArrayIndexOutOfBoundsException.
    Class[] types = new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class,
              BigDecimal.class, BigDecimal.class, String.class, String.class, String.class,
              String.class, String.class, String.class, String.class, String.class,
              String.class, String.class, String.class, Date.class, String.class, String.class,
              String.class, Long.class, Long.class, BigDecimal.class,
              String.class, String.class, Boolean.class, String.class, BigDecimal.class,
              BigDecimal.class, String.class, Boolean.class, String.class, String.class, String.class, Boolean.class, String.class, String.class, Boolean.class, String.class, String.class,String.class};
    return types[col];
  }

  @Override
  public String[] getColumnNames() {
    String[] columnNames = {"S.No.","*","Account Name", "Group Name", "O/Bal", "C/Bal",
              "Address", "City", "State", "Pincode", "Description", "Mobile", "Contact No",
              "Email Id", "Vat No.", "CST No.", "Grade", "C/Date", "Agent Name",
              "Transport", "Comment", "Cr Days In", "Cr Days Adv", "Cr Limit",
              "Strict", "SMS", "Block","C/Person","Interest Rate","Overpaid Interest","PAN","Inv Order","Annotation","GST","GST Type","Strict Days","Provisional GST","Currency","Taxable","Aadhar No","P Marka","Branch"};
    return columnNames;
  }

  @Override
  public String getParentName() {
    return this.getClass().getName();
  }

  @Override
  public Object getValueAt(int row, int col) {
    // An out-of-range row yields an empty string instead of an exception.
    if(row >= 0 && row < rows.size()){
    LedgerAccount rec = (LedgerAccount) rows
            .elementAt(row);
    switch (col) {
      case 0:
        // The serial number is 1-based, so row 0 shows 1.
        return row + 1;
      case 1:
        return rec.getAttachment();
      case 2:
        return rec.getAccountName();
      case 3:
        return rec.getGroupName();
      case 4:
        BigDecimal openingBalBeforeConvers = rec.getOpeningBalance();
        // Both balance columns return whatever the default number formatter's setAmount yields for
        // the raw BigDecimal.
        return AdcNumberFormatter.getDefault().setAmount(openingBalBeforeConvers);
      case 5:
        BigDecimal closingBalBeforeConversion = rec.getClosingBalance();
        return AdcNumberFormatter.getDefault().setAmount(closingBalBeforeConversion);
      case 6:
        if (rec.getAddressLine() != null) {
          return rec.getAddressLine();
        } else {
          return "";
        }
      case 7:
        if (rec.getCity() != null) {
    			return rec.getCity();
    		} else {
    			return "";
    		}
      case 8:
        AddressFormatter.getInstance();
        // The state name is resolved from both the state id and the stored state text.
        return AddressFormatter.getStateName(rec.getStateId(), rec.getState());
      case 9:
				if (rec.getPincode() != null) {
					// Concatenating with "" turns the pincode into a String.
					return rec.getPincode() + "";
				} else {
					return "";
				}
      case 10:
        return rec.getDescription();
      case 11:
        return rec.getMobile();
      case 12:
        return rec.getContactNo();
      case 13:
        return rec.getEmail();
      case 14:
        if (rec.getTaxDetails() != null) {
          return rec.getTaxDetails().getVatNo();
				} else {
					return "";
				}
      case 15:
				if (rec.getTaxDetails() != null) {
					return rec.getTaxDetails().getCstNo();
				} else {
					return "";
				}
			case 16:
				// The grade is looked up by grade id through the handler, which reads the client
				// cache's grades, and the lookup is done twice.
				if (this.handler.getBranchConfigById(rec.getGradeId()) != null) {
					return this.handler.getBranchConfigById(rec.getGradeId()).getGradeName();
				} else {
					return "";
				}
      case 17:
        return rec.getCreationDate();
      case 18:
        // Agent ids of zero or less show blank. Otherwise the agent's account name comes from the
        // cached account map.
        if (rec.getAgentId() > 0) {
    			if (this.handler.getBranchById(rec.getAgentId()) != null) {
    				return this.handler.getBranchById(rec.getAgentId()).getAccountName();
    			} else {
    				return "";
    			}
    		} else {
    			return "";
    		}
      case 19:
        if (rec.getTransportId() > 0) {
    			// The transport id is widened to long and looked up in the cache's
    			// stock-groups-by-id map. A missing entry shows blank.
    			if (ClientDataCache.getInstance().getStockGroupsById().get((long) rec.getTransportId()) != null) {
    				return ClientDataCache.getInstance().getStockGroupsById().get((long) rec.getTransportId()).getName();
    			} else {
    				return "";
    			}
    		} else {
    			return "";
    		}
      case 20:
        if (rec.getAccountId() > 0) {
          // The comment is read from the cache's account for this id, not from the row object
          // itself.
          return this.handler.getBranchById(rec.getAccountId()).getComment();                    
    		} else {
    			return "";
    		}
      case 21:
        return rec.getCreditDaysIn();
      case 22:
        return rec.getCreditDaysAdv();
      case 23:
        return rec.getCreditInfo().getCreditLimit();
      case 24:
        // Boolean flags in the Strict and SMS columns are rendered as the letters "T" or "F".
        if (rec.getCreditInfo().isStrict()) {
          return "T";
        } else {
          return "F";
        }
      case 25:
        if (rec.isSmsEnabled()) {
    			return "T";
    		} else {
    			return "F";
    		}
      case 26:
        return rec.isBlocked();
      case 27:
    			return rec.getContactPerson();
    		case 28:
          return rec.getInterestRate();
      case 29:
          return rec.getOverpaidInterest();
      case 30:
        if (rec.getTaxDetails() != null) {
          return rec.getTaxDetails().getPan();
        } else {
          return "";
        }
      case 31:
          return rec.isInvoiceOrder();
      case 32:
        DropdownOptions.getInstance();
        return DropdownOptions.getTitleName(rec.getAnnotation());
      case 33:
        if (rec.getTaxDetails() != null) {
            return rec.getTaxDetails().getGstNo();
        } else {
            return "";
        }
      case 34:
        if (rec.getTaxDetails() != null) {
            return TaxCalculator.getTaxpayerTypeName(rec.getTaxDetails().getTaxpayerType());
        } else {
            return "";
        }
      case 35:
				return rec.isStrictDays();
      case 36:
        // Uses the same null check as the neighbouring tax columns.
        if (rec.getTaxDetails() != null) {
          return rec.getTaxDetails().getProvisionalGst();
        } else {
          return "";
        }
      case 37:
				return rec.getCurrency();
      case 38:
        if (rec.getTaxDetails() != null) {
          return rec.getTaxDetails().getTaxable();
        } else {
          // Unlike the neighbouring tax columns, Taxable falls back to false rather than an empty
          // string.
          return false;
        }
      case 39:
        if (rec.getTaxDetails() != null) {
          return rec.getTaxDetails().getAadharNo();
				} else {
					return "";
				}   
      case 40:
        return rec.getMarka();
      case 41:
        if (rec.getAccountId() > 0) {
          // Reads the same account-id-keyed warehouse map that Delete Branch uses.
          if(BranchRegistry.getInstance().getWarehouses().get(rec.getAccountId()) != null){
            return ((WarehouseMessage) BranchRegistry.getInstance().getWarehouses().get(rec.getAccountId())).getWarehouseName();
          }else{
            return "";
          }
    		} else {
    			return "";
    		}
      default:
        return "";
    }
    }else{
        return "";
    }
  }

  @Override
  public void setValueAt(Object value, int row, int col) {
  }

  @Override
  public void tableMouseClickedAction(MouseEvent mouseEvent) {
  }

  @Override
  public void setTableAttributes() {
  }

  @Override
  public void refreshTable() {
    refreshRows();
  }

  @Override
  public String getReportTitle() {
    return "";
  }

  @Override
  public void getAddBtnAction() {
  }

  @Override
  public TaxDetails getTaxDetails() {
    // Indexes rows by the table's selected row. The menu only opens the tax dialog after checking
    // that a row is selected.
    LedgerAccount rec = (LedgerAccount) rows.elementAt(this.tableModel
            .getTable().getSelectedRow());
    // A branch without tax details gets empty ones, so the form opens with blank fields.
    if (rec.getTaxDetails() == null) {
      rec.setTaxDetails(new TaxDetails());
    }
    // An account id of 0 is treated as unset and is filled in with the branch's id. This changes
    // the cached record in place.
    if (rec.getTaxDetails().getAccountId() == 0) {
      rec.getTaxDetails().setAccountId(rec.getAccountId());
    }
    return rec.getTaxDetails();
  }

  @Override
  public long getStateId() {
    LedgerAccount rec = (LedgerAccount) rows.elementAt(this.tableModel
            .getTable().getSelectedRow());
    return rec.getStateId();
  }
  
  private void refreshRows() {
    if (rows != null) {
      // Empties the Vector the table currently holds before a new one is built.
      rows.clear();
    }
    // Takes a snapshot of every cached account. Only those whose type equals "J" are kept, so
    // accounts with a null type are dropped.
    Vector arecord = ClientUtils.toVector(ClientDataCache.getInstance().getAccounts().values());
    rows = new Vector((Collection) arecord.stream().filter((rec) -> {            
        if (((LedgerAccount) rec).getAccountType() != null && ((LedgerAccount) rec).getAccountType().equals("J")) {            
            return true;
        }        
        return false;
    }).collect(Collectors.toList()));
    // The new Vector is passed to the table, and the title is set again on every refresh.
    this.tableModel.getTable().setRows(rows);
    this.reportTitle = "Branches List ";
    this.tableModel.setReportTitle(this.reportTitle);    
  }
 
  public void WHDeletionSuccess(WarehouseDeleteMessage dmd) {
    // Nothing happens for a null message, and only the client that sent the request sees the
    // dialog.
    if (dmd != null && dmd.isOriginalClient()) {
      MessageDialogs.showSuccess(this.tableModel, "Branch Delete Successfully");
    }
  }

  public void WHDeletionFailed(WarehouseDeleteMessage dmd) {
    if (dmd != null && dmd.isOriginalClient()) {
      MessageDialogs.showError(this.tableModel, "Branch Delete Failed");
    }
  }
}
