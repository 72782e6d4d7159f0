/*
 * Backs a user report table: it asks the coordinator for user rows, keeps the rows that come back
 * and maps each UserInfo to sixteen columns. refreshTable sends a USER_INFO ListRequest; onMessage
 * takes the ListRequest reply, refills the shared rows vector and hands it to the table, and
 * getValueAt reads from that vector. The table's popup menu acts on the selected rows by opening a
 * password, role, year or shared config dialog, or by sending a token removal message. saveRole
 * reads the role dialog's choice, turns it into a role key and user type, and sends an edit
 * message.
 */
package com.app.coordinator;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.PasswordDialog;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.UserTypes;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.YearDialog;
import com.as.client.asui.commonUI.RoleDialog;
import com.as.common.Message;
import com.as.common.messages.UserInfo;
import com.as.common.messages.EditMessage;
import com.as.common.messages.ListRequest;
import com.as.common.messages.TokenMessage;
import com.as.interfaces.MessageListener;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.JMenuItem;

final class UserInfoReport implements ReportTableModel, MessageListener, RoleDialog.RoleOwner
{
	private AsuiReportPanelTopComponent view;
	private CoordinatorMessageHandler coordinator;
	/**
	 * Created on the first reply, then cleared and refilled on later ones, so the table keeps the
	 * same vector.
	 */
	private Vector rows;
	private String reportTitle;
	private ListRequest request;
	/**
	 * Set when the role dialog opens; saveRole later reads the chosen role from it.
	 */
	private RoleDialog roleDialog = null;
	
	/**
	 * The first four items are matched by their trimmed menu text and the last two by the action
	 * command, all ignoring case; events whose source is not a JMenuItem are ignored.
	 */
	private final ActionListener menuListener = (ActionEvent event) -> {
		if(event.getSource() instanceof JMenuItem){
			JMenuItem menuItem = (JMenuItem)event.getSource();
			if(menuItem.getText().trim().equalsIgnoreCase("Change Admin Passwords"))
			{
	            Vector vector = view.getTable().getSelectedItems();
				if(vector.size() != 1)
					MessageDialogs.showMessage(view, "Please select only one row.");
				else
				{
					UserInfo bc = (UserInfo) vector.elementAt(0);
					// Allowed only when the type code is "0#A", or when the code is "A" and the
					// user type is below 2; every other user is refused.
					if(bc.getUserTypeCode().equals("0#A") || (bc.getUserType() < 2 && bc.getUserTypeCode().equals("A")))
					{
						PasswordDialog atu = coordinator.getAttributeForm().createPasswordDialog(true);
						atu.setUserDetails(bc.getUserName(), bc.getPhone1(), bc.getPhone2());
						atu.setLocation(ClientUtils.centerOf(atu.getSize()));
						// The dialog is modal, so this handler waits here until it closes.
						atu.setModal(true);
						atu.setTitle("Activate Password Form : Sample.example");
						atu.setVisible(true);
					}
					else
					{
						MessageDialogs.showMessage(view, "Only Admin passwords modification available here.");
						return;
					}
				}
			}
			else if(menuItem.getText().trim().equalsIgnoreCase("Modify User Roll"))
			{
				Vector vector = view.getTable().getSelectedItems();
				if(vector.size() != 1)
					MessageDialogs.showMessage(view, "Please select only one row.");
				else
				{
					UserInfo bc = (UserInfo) vector.elementAt(0);
					// Users with type 2 or higher, or with code "A", are refused; the four roles
					// offered are fixed right here.
					if(bc.getUserType() >= 2 || bc.getUserTypeCode().equals("A"))
					{
						MessageDialogs.showMessage(view, "Admin Role modification not available.");
						return;
					}
					else
					{
						roleDialog = new RoleDialog(this);
						LookupField roleCombo = roleDialog.getRoleCombo();
						ArrayList roles = new ArrayList();
						roles.add("Manager");
						roles.add("Operator");
						roles.add("Mobile");
						roles.add("CoLocation");
						roleCombo.setItems(roles);
						roleDialog.getExtraField().setVisible(false);
						roleDialog.setModal(true);
						roleDialog.setVisible(true);
					}
				}
			}
			else if(menuItem.getText().trim().equalsIgnoreCase("Remove Token"))
			{
				// Only the first selected row is used, even if several are selected.
				if(hasSelectedRow())
				{
					UserInfo bc = (UserInfo) view.getTable().getSelectedItems().elementAt(0);
					TokenMessage pm = new TokenMessage();
					pm.setUserId(bc.getUserId());
					pm.setMsg_key("REMOVE_TOKEN_ID");
					// Sent under module FIN, while the other messages in this class use CORD.
					pm.setModuleName("FIN");
					coordinator.sendMessage(pm);
				}
			}
			else if(menuItem.getText().trim().equalsIgnoreCase("Feedback Duration"))
			{
				sendFeedbackPeriod();
			}
			else if(event.getActionCommand().trim().equalsIgnoreCase("Modify Login Name"))
			{
				if(hasSelectedRow())
				{
					Vector tableData = new Vector();
					UserInfo bc = (UserInfo) view.getTable().getSelectedItems().elementAt(0);
					// Users with code "A" cannot be renamed.
					if(bc.getUserTypeCode().equals("A"))
					{
						MessageDialogs.showError(view, "Adminstrator name can't be changed");
						return;
					}
					tableData.add(bc);
					ConfigDialogController dialogController = ConfigDialogController.getInstance();
					// The data items have to be set before setupDialog, which opens the shared
					// dialog for this action.
					dialogController.setDataItems(tableData);
					dialogController.setupDialog("MOD_LOGIN_NAME");
				}
			}
			else if(event.getActionCommand().trim().equalsIgnoreCase("Set Financial Year"))
			{
				if(hasSelectedRow())
				{
					UserInfo user = (UserInfo) view.getTable().getSelectedItems().elementAt(0);
					// Only user type 6 can have a year set; saveRole assigns the same type for the
					// CoLocation role.
					if(user.getUserType() == 6)
					{
						YearDialog dialog = new YearDialog(ClientDataCache.getInstance().getFrame(), true);
						dialog.setAction("SET_DEACTIVATE_YEAR");
						dialog.setHeading("Enter Year ID");
						dialog.setUser(user);
						dialog.setVisible(true);
					}
					else
					{
						MessageDialogs.showMessage(view, "Not eligible for this user.");
						return;
					}
				}
			}
		}
	};
	
	public UserInfoReport(CoordinatorMessageHandler coordinator, AsuiReportPanelTopComponent view)
	{
		this.coordinator = coordinator;
		this.view = view;
		ClientDataCache.getInstance().getMenuState();
		// Makes this object the table's data source, so the table pulls column names, classes and
		// values from the methods below.
		view.getTable().setDataSource(this);
		reportTitle = "User Info Report";
		view.getAddButton().setVisible(false);
		// Connects menuListener to the table's popup menu through the toolbar registry under id
		// 378.
		ToolbarRegistry.getInstance().register(378, this.view.getTable().getPopupMenu(), menuListener);
	}
	@Override
	public final void tableMouseClickedAction(MouseEvent e)
	{
	}
	@Override
	public final void setTableAttributes()
	{
		// Sets the serial-number column to a width of 45 in both width arguments.
		view.getTable().setColumnWidth(0,45,45);
	}
	@Override
	public final void refreshTable()
	{
		// The reply is not returned here; onMessage picks it up when it arrives as a ListRequest.
		ListRequest gm = new ListRequest();
		gm.setAction("USER_INFO");
		gm.setModuleName("CORD");
		coordinator.sendMessage(gm);
	}
	@Override
	public final String getParentName()
	{
		return this.getClass().getName();
	}
	@Override
	public final void setValueAt(Object aValue, int rowIndex, int columnIndex)
	{
	}
	@Override
	public final String getReportTitle()
	{
		return reportTitle;
	}

	@Override
	public final void onIndexChanged(int ri)
	{
	}

	@Override
	public final void onMessage(Message message)
	{
		// Messages of any other type are ignored.
		if(message instanceof ListRequest)
		{
			request = (ListRequest) message;
			if(rows == null)
			{
				rows = new Vector();
			}
			else
			{
				rows.clear();
			}
			// The reply's items are copied into rows, so rows never shares the reply's own vector.
			rows.addAll((Vector) request.getItems().clone());
			view.getTable().setData(rows);
		}
	}

	@Override
	public final void getAddBtnAction()
	{
		
	}

	@Override
	public final ComboBoxModel getComboBoxModel()
	{
		return null;
	}

	@Override
	public final void setValidate(Boolean validate)
	{
	}

	@Override
	public final void onActivate()
	{
	}

	@Override
	public final boolean showTotalForColumn(int column)
	{
		// Only the serial-number column shows a total.
		if(column == 0)
			return true;
		return false;
	}
	@Override
	public final String[] getColumnNames()
	{
		String columns[] = new String[]{"S.No",
										"User Id",
										"Comp Id",
										"Machine Id",
										"User Name",
										"User Type",
										"DBPool Id",
										"Phone 1",
										"Phone 2",
										"Email",
										"Login Time",
										"Mobile",
										"Actual Name",
										"Token Id",
										"Feedback",
										"Machine No."};
		return columns;
	}

	@Override
	public final boolean isCellEditable(int row, int col)
	{
		return false;
	}

	@Override
	public final int getVisibleColumnCount()
	{
		// Matches the sixteen names in getColumnNames and the sixteen classes in getcolumnClass.
		return 16;
	}

	@Override
	public final Class getcolumnClass(int column)
	{
		// Column 0 uses the serial-number renderer class, not a value type. The order follows
		// getColumnNames, and any index of 16 or more is outside the array.
		Class col[] = new Class[]{	SerialNumberCellRenderer.class,
									Long.class,
									Long.class,
									Long.class,
									String.class,
									String.class,
									String.class,
									String.class,
									String.class,
									String.class,
									Timestamp.class,
									Boolean.class,
									String.class,
									Boolean.class,
									Integer.class,
									String.class};
		return col[column];
	}

	@Override
	public final Object getValueAt(int rowIndex, int columnIndex)
	{
		// A row outside the range returns an empty string; column 0 gives a serial number counted
		// from 1, so row index 0 shows 1.
		if(rowIndex >= 0 && rowIndex < rows.size())
		{
			UserInfo userInfo = (UserInfo) rows.elementAt(rowIndex);
			switch(columnIndex)
			{
				case 0:
					return rowIndex+1;
				case 1:
					return userInfo.getUserId();
				case 2:
					return userInfo.getCompId();
				case 3:
					return userInfo.getMachineId();
				case 4:
					return userInfo.getUserName();
				case 5:
					// The type name comes from the numeric user type together with the type code.
					return UserTypes.getTypeName(userInfo.getUserType(), userInfo.getUserTypeCode());
				case 6:
					return userInfo.getDbPoolId();
				case 7:
					return userInfo.getPhone1();
				case 8:
					return userInfo.getPhone2();
				case 9:
					return userInfo.getEmail();
				case 10:
					return userInfo.getLoginTime();
				case 11:
					return userInfo.isMobile();
				case 12:
					return userInfo.getActualName();
				case 13:
					// Shows only whether a token is present, never the token itself.
					return userInfo.getTokenId() != null ? true : false;
				case 14:
					return userInfo.getFeedback();
				case 15:
					return userInfo.getMachineNo();
			}
		}
		return "";
	}
	@Override
	public final void onWindowClosed()
	{
	}
	private void sendFeedbackPeriod()
	{
		// Unlike the other menu actions, this one uses every selected row; for example, three
		// selected users give a list of their three user ids.
		if(hasSelectedRow())
		{
			Vector uData = view.getTable().getSelectedItems();
			Vector temp = new Vector();
			for(int i = 0; i < uData.size();i++)
			{
				UserInfo bc = (UserInfo) uData.elementAt(i);
				temp.add(bc.getUserId());
			}
			ConfigDialogController dialogController = ConfigDialogController.getInstance();
			dialogController.setDataItems(temp);
			dialogController.setupDialog("FeedBackPeriod");
		}
	}
	public final void saveRole()
	{
		// Expects at least one selected row and uses the first. Mobile maps to key B and Operator
		// to O; Manager and CoLocation fall through to M. CoLocation also sets user type 6 and
		// Mobile sets type 2, while Manager and Operator leave the type unset. Users flagged as
		// mobile, or a missing role dialog, get an error message instead.
		UserInfo bc = (UserInfo) view.getTable().getSelectedItems().elementAt(0);
		if(bc != null && roleDialog != null && !bc.isMobile())
		{
			EditMessage msg = new EditMessage();
			msg.setTargetUserId(bc.getUserId());
			msg.setTargetCompanyId(bc.getCompId());
			String key = "M";
			if(roleDialog!=null)
			{
				if(roleDialog.getRoleCombo().getSelectedText().equals("Mobile"))
					key = "B";
				else if(roleDialog.getRoleCombo().getSelectedText().equals("Operator"))
					key = "O";
				else
					key = "M";
			}
			msg.setRoleKey(key);
			msg.setAction("Modify_User_Roll");
			if(roleDialog.getRoleCombo().getSelectedText().equals("CoLocation"))
				msg.setUserType(6);
			else if(roleDialog.getRoleCombo().getSelectedText().equals("Mobile"))
				msg.setUserType(2);
			coordinator.sendMessage(msg);
		}
		else
			MessageDialogs.showMessage(view, "Error in Role modification.");
	}
	private boolean hasSelectedRow()
	{
		// Checks only that some row is selected, not how many; when none is, it shows a prompt and
		// returns false.
		if(view.getTable().getSelectedIndex() < 0 )
		{
			MessageDialogs.showMessage(view, "Please Select a row first.");
			return false;
		}
		return true;
	}
}
