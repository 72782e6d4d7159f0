/*
 * Shows a payroll dashboard window with a column of group buttons and a list of item buttons. The
 * group buttons sum upcoming retirements and birthdays per month, and once server dashboard data
 * is set they also show pending work, approvals and attendance. Group totals are computed on the
 * client from the cached employees into two month→department→count maps, and clicking a group
 * expands them into one item per department. Clicking an item either sends a report or work
 * request for that department, or opens the matching report node in the main explorer.
 * groupButtonsAction sets the selected group and itemButtonsAction reads it, so a group click must
 * come first.
 */
package com.app.payroll;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.MainExplorerTopComponent;
import com.as.client.asui.common.ReportMenuBuilder;
import com.as.common.DataItem;
import com.as.common.PanelBinder;
import com.as.common.messages.DashboardItem;
import com.as.common.messages.Designation;
import com.as.common.messages.Employee;
import com.as.common.messages.EmployeeRecord;
import com.as.common.messages.ModuleItem;
import com.as.common.messages.ReportRequestMessage;
import com.as.common.messages.ServerRequest;
import com.as.common.messages.payroll.DashboardData;
import com.as.interfaces.DashboardListener;
import com.as.interfaces.DesignationListener;
import com.as.interfaces.UiFiles.ButtonGroupPanel;
import com.as.interfaces.UiFiles.GroupButton;
import com.as.interfaces.cellRenderer.MenuNode;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

public class DashBoardWindowTopComponent extends TopComponent implements DesignationListener, DashboardListener, com.as.interfaces.RegisteredComponent {

	/**
	 * Shared payroll bridge used to look up departments and to send every request this window
	 * makes.
	 */
	final PayrollManager dataBridge = PayrollManager.getInstance();
	/**
	 * Single instance built lazily by getInstance; componentClosed sets it back to null so the
	 * next call builds a fresh window.
	 */
	private static DashBoardWindowTopComponent instance;

	private final ValueFormatter collator;


	/**
	 * Outer key is a month name and inner key a department name, mapped to how many retirements
	 * fall in that pair; null until first built, and rebuilt from scratch on each count.
	 */
	private HashMap<String, HashMap<String, Integer>> retirementCounts = null;
	/**
	 * Same month→department→count shape as retirementCounts, for birthdays.
	 */
	private HashMap<String, HashMap<String, Integer>> birthdayCounts = null;

	/**
	 * One of "Retirement", "Birthday", "Pending Work" or "Approvals", set by groupButtonsAction;
	 * itemButtonsAction uses it to decide what a clicked item sends.
	 */
	private String selectedGroup;

	/**
	 * Null until setBookData stores server data; while null, buildGroupItems shows only the
	 * retirement and birthday groups.
	 */
	private DashboardData dashboardData;

	private Hashtable<Integer, ModuleItem> moduleItems = null;

	private ButtonGroupPanel itemList;

	private JButton refreshButton;
	private JPanel contentPanel;
	private JPanel toolbarPanel;

	private DashBoardWindowTopComponent() {

		collator = com.as.client.asui.common.ClientDataCache.getInstance().getDateUtils();

		contentPanel = new JPanel();
		toolbarPanel = new JPanel();
		refreshButton = new JButton();
		itemList = new ButtonGroupPanel(this);

		this.addComponentListener(new DashBoardComponentListener(this));

		toolbarPanel.setBackground(new Color(255, 204, 204));

		toolbarPanel.setBorder(new LineBorder(new Color(0, 0, 0), 1, true));

		org.openide.awt.Mnemonics.setLocalizedText(refreshButton,
		                org.openide.util.NbBundle.getMessage(DashBoardWindowTopComponent.class, "DashBoardWindowTopComponent.btnRefresh.text")); // NOI18N
		refreshButton.addActionListener(new RefreshButtonListener(this));

		javax.swing.GroupLayout toolbarPanelLayout = new javax.swing.GroupLayout(toolbarPanel);
		toolbarPanel.setLayout(toolbarPanelLayout);
		toolbarPanelLayout.setHorizontalGroup(toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING,
				                toolbarPanelLayout.createSequentialGroup().addContainerGap(1009, Short.MAX_VALUE)
						                .addComponent(refreshButton)
						                .addGap(168, 168, 168)));
		toolbarPanelLayout.setVerticalGroup(toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
		                .addGroup(toolbarPanelLayout.createSequentialGroup().addContainerGap().addComponent(refreshButton)
				                .addContainerGap(17, Short.MAX_VALUE)));

		javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		contentPanelLayout.setHorizontalGroup(
				contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addComponent(itemList, javax.swing.GroupLayout.DEFAULT_SIZE, 1250, Short.MAX_VALUE)
						.addComponent(toolbarPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		contentPanelLayout.setVerticalGroup(
				contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING).addGroup(contentPanelLayout.createSequentialGroup()
						.addComponent(toolbarPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE).addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(itemList, javax.swing.GroupLayout.DEFAULT_SIZE, 411, Short.MAX_VALUE)));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(contentPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		layout.setVerticalGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(contentPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		setName("PayRoll DashBoard Window");
		setToolTipText("PayRoll DashBoard Window");
		// Starts from an empty item list, then fills it with the report items the user has rights
		// to.
		updateItemData(new Vector<DashboardItem>());
		loadItems();
		itemList.refresh();

		// Binders are attached only when the cached access level equals "A"; otherwise the toolbar
		// is hidden, which also hides the refresh button.
		if (com.as.client.asui.common.ClientDataCache.getInstance().getAccessLevel().equals("A")) {
			new PanelBinder(contentPanel, new ContentPanelAction(this));
			new PanelBinder(toolbarPanel, new ToolbarPanelAction(this));

		} else {
			toolbarPanel.setEnabled(false);
			toolbarPanel.setVisible(false);
		}
	}

	// <editor-fold defaultstate="collapsed" desc="Initailize">


	private void loadItems() {

		// Keeps a reference to the cached module items; keys are report ids checked against the
		// user's rights.
		moduleItems = com.as.client.asui.common.ClientDataCache.getInstance().getModuleItems();

		Vector<DashboardItem> items = new Vector<DashboardItem>();

		for (Map.Entry<Integer, ModuleItem> pair : moduleItems.entrySet()) {

			Integer id = pair.getKey();

			// Items the user has no right to are left out, so the list can be empty.
			if (com.as.client.asui.common.ClientDataCache.getInstance().hasRight(id)) {
				ReportMenuBuilder.getInstance();
				String itemName = ReportMenuBuilder.getReportName(id);

				// These labels contain no "<br>", so a click on them takes the explorer branch of
				// itemButtonsAction.
				items.add(new DashboardItem(DashboardItem.ITEM, itemName));
			}
		}
		// The items are sorted by label text using the session's ValueFormatter comparator.
		Collections.sort(items, (ab, bb) -> com.as.client.asui.common.ClientDataCache.getInstance().getDateUtils().compare(ab.getText(), bb.getText()));
		itemList.setItems(items);

	}

	/**
	 * Replaces the whole item list with the given vector; callers pass a new vector, never an
	 * appended one.
	 */
	public final void updateItemData(Vector<DashboardItem> items1) {
		itemList.setItems(items1);
	}


	/**
	 * Turns a server result into one item per department with its pending count; results whose
	 * department id is unknown to the bridge are skipped. A null result list leaves the current
	 * items as they are.
	 */
	public void setPendingWork(ServerRequest request) {
		if (request.getResults() != null) {
			Vector<DashboardItem> items = new Vector<DashboardItem>();

			for (int i = 0; i < request.getResults().size(); i++) {
				// Each result element is cast to ReportRequestMessage, so the request must carry
				// only that type.
				ReportRequestMessage reportRequestMessage = (ReportRequestMessage) request.getResults().elementAt(i);
				DataItem department;
				if ((department = dataBridge.getDepartment(Long.valueOf(reportRequestMessage.getDepartmentId()))) != null) {
					// The label holds "<br>", so clicking it goes to the Pending Work branch of
					// itemButtonsAction while that group is selected.
					String itemlabel = department.getName() + "<br> Pending " + reportRequestMessage.getPendingCount();
					items.add(new DashboardItem(DashboardItem.ITEM, itemlabel));
				}
			}
			updateItemData(items);
		}
	}

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="Group Buttons Actions">


	public void groupButtonsAction(GroupButton item) {
		Vector<DashboardItem> items = new Vector<DashboardItem>();
		if (item.getText() != null) {
			// Group labels put their title before the first "<br>", and only that segment is
			// matched against the titles below.
			String[] department = item.getText().split("<br>");
			if (department[0] != null && department[0].contains("Upcoming Retirement's")) {
				selectedGroup = "Retirement";
				// In this branch the outer key (named firstDeptName) is a month and the inner key
				// (deptData) is a department.
				HashMap<String, HashMap<String, Integer>> originalMap =
				                ClientUtils.sortMap(retirementCounts);
				ArrayList<String> addedDepartments = new ArrayList<>();
				originalMap.entrySet().forEach(entry -> {
					String firstDeptName = entry.getKey();
					HashMap<String, Integer> data = entry.getValue();
					for (Map.Entry<String, Integer> valueMap : data.entrySet()) {
						// nextDeptName is always the second key of the sorted map, or "" when
						// there is only one, whatever entry is being visited.
						String nextDeptName = originalMap.keySet().stream()
								.skip(1).findFirst().orElse("");
						String deptData = valueMap.getKey();
						// Department/month pairs already folded into an earlier item are skipped,
						// so a department is listed once even when it appears under both months.
						if (!addedDepartments.contains(firstDeptName + deptData)) {
							// the same department's count from the second key is shown in the same item
							int count = 0;
							// When the visited entry is itself the second key, count stays 0 and
							// no second month is appended.
							if (!firstDeptName.equals(nextDeptName)) {
								count = Optional.ofNullable(originalMap.get(nextDeptName))
										.filter(innerMap -> innerMap.containsKey(deptData))
										.map(innerMap -> innerMap.get(deptData))
										.orElse(0);
							}
							Integer value = valueMap.getValue();
							// Example with keys "March" then "April", March {Sales:2}, April
							// {Sales:1, HR:3}: visiting March gives "Sales<br>March 2<br>April 1"
							// and records "AprilSales"; visiting April skips Sales and gives
							// "HR<br>April 3".
							String itemlabel = deptData + "<br>" + firstDeptName + " " + value
									+ (count > 0 ? "<br>" + nextDeptName + " " + count : "");
							items.add(new DashboardItem(DashboardItem.ITEM, itemlabel));

							// The pair is recorded under the second month even when count was 0,
							// which is harmless because the second month has no such department
							// then.
							if (originalMap.get(nextDeptName) != null) {
								addedDepartments.add(nextDeptName + deptData);
							}
						}
					}
				});
				updateItemData(items);
				return;
			} else if (department[0] != null && department[0].contains("Upcoming Birthday's")) {
				selectedGroup = "Birthday";
				// Same merging as the retirement branch, applied to the birthday counts.
				HashMap<String, HashMap<String, Integer>> originalMap = ClientUtils.sortMap(birthdayCounts);
				ArrayList<String> addedDepartments = new ArrayList<>();
				originalMap.entrySet().forEach(entry -> {
					String firstDeptName = entry.getKey();
					HashMap<String, Integer> data = entry.getValue();
					for (Map.Entry<String, Integer> valueMap : data.entrySet()) {
						String nextDeptName = originalMap.keySet().stream()
								.skip(1).findFirst().orElse("");

						String deptData = valueMap.getKey();
						if (!addedDepartments.contains(firstDeptName + deptData)) {

							int count = 0;
							if (!firstDeptName.equals(nextDeptName)) {
								count = Optional.ofNullable(originalMap.get(nextDeptName))
										.filter(innerMap -> innerMap.containsKey(deptData))
										.map(innerMap -> innerMap.get(deptData))
										.orElse(0);
							}
							Integer value = valueMap.getValue();

							String itemlabel = deptData + "<br>" + firstDeptName + " " + value + (count > 0 ? "<br>" + nextDeptName + " " + count : "");
							items.add(new DashboardItem(DashboardItem.ITEM, itemlabel));
							if (originalMap.get(nextDeptName) != null) {
								addedDepartments.add(nextDeptName + deptData);
							}
						}
					}
				});
				updateItemData(items);
				return;
			} else if (department[0] != null && department[0].contains("Pending Work")) {
				selectedGroup = "Pending Work";
				// Only sends the request and returns; the item list is left unchanged until
				// setPendingWork is called with the results.
				ServerRequest request = new ServerRequest();
				request.setRequestType("GET_PENDING_WORK_DASHBOARD");
				dataBridge.sendMessage(request);
				return;
			} else if (department[0] != null && department[0].contains("Pending Approvals")) {
				selectedGroup = "Approvals";

				ServerRequest request = new ServerRequest();
				// The approval request covers the span from the cached start date up to now.
				request.setFromDate(ValueFormatter.convertDate(com.as.client.asui.common.ClientDataCache.getInstance().getStartDate()));
				request.setToDate(ValueFormatter.convertDate(new java.util.Date()));
				request.setRequestType("GET_APPROVAL_TRACK");
				dataBridge.sendMessage(request);

			} else if (department[0] != null && department[0].contains("Attendence")) {

			}
		}
	}

	public final void updateGroupsData() {
		// Rebuilding groups also recomputes both count maps, because buildGroupItems calls the
		// counting methods.
		itemList.setGroups(buildGroupItems());
	}

	private Vector<DashboardItem> buildGroupItems() {
		Vector<DashboardItem> items = new Vector<DashboardItem>();

		String retirementLabel = "Upcoming Retirement's <br>";
		// Refills retirementCounts first, since the loop below reads it.
		getEmpRetirementdaysCount();
		for (Map.Entry<String, HashMap<String, Integer>> pair : retirementCounts.entrySet()) {
			String month = pair.getKey();
			HashMap<String, Integer> values = pair.getValue();
			int countInMonth = 0;
			for (Map.Entry<String, Integer> pair1 : values.entrySet()) {
				// Each month's total is the sum over its departments; for example {Sales:2, HR:3}
				// shows "5".
				countInMonth = countInMonth + pair1.getValue();
			}

			retirementLabel = retirementLabel + month + " " + countInMonth + "<br>";
		}
		items.add(new DashboardItem(DashboardItem.GROUP, retirementLabel));

		// Refills birthdayCounts before it is read.
		getEmpBDaysCount(0);

		String birthdayLabel = "Upcoming Birthday's <br>";

		for (Map.Entry<String, HashMap<String, Integer>> pair : birthdayCounts.entrySet()) {
			String month = pair.getKey();

			HashMap<String, Integer> values = pair.getValue();
			int countInMonth = 0;

			for (Map.Entry<String, Integer> pair1 : values.entrySet()) {
				countInMonth = countInMonth + pair1.getValue();
			}

			birthdayLabel = birthdayLabel + month + " " + countInMonth + "<br>";
		}
		items.add(new DashboardItem(DashboardItem.GROUP, birthdayLabel));

		if (dashboardData != null) {
			String pendingWorkLabel = "Pending Work <br>" + dashboardData.getPendingWork();
			items.add(new DashboardItem(DashboardItem.GROUP, pendingWorkLabel));

			String approval = "Pending Approvals  " + dashboardData.getPendingApprovals();
			// The overdue line is added only when the extra map holds an "OVER_DUE_APPROVALS"
			// entry.
			if (dashboardData.getExtra().get("OVER_DUE_APPROVALS") != null) {
				approval = approval + "<br>" + "Over Due  " + dashboardData.getExtra().get("OVER_DUE_APPROVALS").toString();
			}
			items.add(new DashboardItem(DashboardItem.GROUP, approval));

			// Percentage of present employees over all cached employees, in integer division; 37
			// present of 120 gives 3700 / 120 = 30 %. When the present count is 0 the label is "0"
			// with no percent sign.
			String attendenceLabel = "Attendence <br>" + (dashboardData.getPresentCount() > 0 ? ((dashboardData.getPresentCount() * 100) / com.as.client.asui.common.ClientDataCache.getInstance().getEmployees().size()) + " %" : "0");
			items.add(new DashboardItem(DashboardItem.GROUP, attendenceLabel));

		}
		return items;
	}

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="Item Buttons Actions">

	/**
	 * Handles a click on an item button. Items of the selected group send a report or work
	 * request; other items open the matching node in the main explorer tree.
	 *
	 * @param item The button that was clicked.
	 */

	public void itemButtonsAction(final GroupButton item) {
		// Department items built from the counts or from pending work contain "<br>"; report items
		// from loadItems do not.
		if (item.getText() != null && item.getText().contains("<br>")) {
			String[] content = item.getText().split("<br>");
			// The first segment loses its first 14 characters, and the rest is used as the
			// department code for both the map match and getDepartmentByCode.
			String docName = content[0].substring(14);

			List list = new ArrayList<>();

			if (selectedGroup != null && selectedGroup.equals("Retirement")) {
				// Collects every month whose inner map has this department, in the map's iteration
				// order; there are at most two months, the current and the next.
				retirementCounts.entrySet().forEach((entry) -> {
					String key = entry.getKey();
					HashMap<String, Integer> values = entry.getValue();
					values.entrySet().stream()
							.map(valueMap -> valueMap.getKey())
							.filter(value -> value.equals(docName))
							.forEachOrdered((matchedValue) -> {
								list.add(key);
							});
				});

				ReportRequestMessage reportRequest = new ReportRequestMessage();

				reportRequest.setReportType("DASHBOARD_EMPLOYEE");
				if (docName != null) {
					reportRequest.setDepartmentId(dataBridge.getDepartmentByCode(docName.trim()).getId());
				}
				reportRequest.setModuleName("PAYROLL");
				// The first collected month becomes the report's start month and, when two were
				// found, the second becomes its end month, each reduced by one.
				reportRequest.setFromMonth(ValueFormatter.getMonthNumber((String) list.get(0)) - 1);
				if (list.size() == 2) {
					reportRequest.setToMonth(ValueFormatter.getMonthNumber((String) list.get(1)) - 1);
				}
				dataBridge.sendMessage(reportRequest);
			} else if (selectedGroup != null && selectedGroup.equals("Birthday")) {

				// Same month collection as the retirement branch, read from the birthday counts.
				birthdayCounts.entrySet().forEach((entry) -> {
					String key = entry.getKey();
					HashMap<String, Integer> values = entry.getValue();
					values.entrySet().stream()
							.map(valueMap -> valueMap.getKey())
							.filter(value -> value.equals(docName))
							.forEachOrdered((matchedValue) -> {
								list.add(key);
							});
				});

				ReportRequestMessage reportRequest = new ReportRequestMessage();
				if (docName != null) {
					reportRequest.setDepartmentId(dataBridge.getDepartmentByCode(docName.trim()).getId());
				}
				reportRequest.setFromMonth(ValueFormatter.getMonthNumber((String) list.get(0)) - 1);
				if (list.size() == 2) {
					reportRequest.setToMonth(ValueFormatter.getMonthNumber((String) list.get(1)) - 1);
				}
				// Differs from the retirement request only in its report type.
				reportRequest.setReportType("DASHBOARD_PERSON");
				reportRequest.setModuleName("PAYROLL");
				dataBridge.sendMessage(reportRequest);

			} else if (selectedGroup != null && selectedGroup.equals("Pending Work")) {

				ServerRequest request = new ServerRequest();

				if (docName != null) {
					request.setDepartmentId(dataBridge.getDepartmentByCode(docName.trim()).getId());
				}

				request.setRequestType("GET_ASSIGN_WORK");
				dataBridge.sendMessage(request);

			} else {
				// Items clicked while Approvals, or no group, is selected do nothing.
				return;
			}

		} else {
			ReportMenuBuilder.getInstance();
			// The item key is mapped back to its report code, which indexes the cached module
			// items.
			int id = ReportMenuBuilder.getReportCode(item.getItemKey());
			ModuleItem node = com.as.client.asui.common.ClientDataCache.getInstance().getModuleItems().get(id);
			MenuNode treeItem = null;
			treeItem = (new MenuNode(item.getItemKey()));
			treeItem.setParentName(node.getParentName());
			treeItem.setName(node.getNodeName());
			// Hands the built node to the main explorer as if the user had picked it in the tree.
			MainExplorerTopComponent.getDefault().performTreeEventByMouseOrKeyBoard(treeItem);

		}
	}

	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="Initailize">


	static synchronized DashBoardWindowTopComponent getInstance() {
		// Synchronized so concurrent callers cannot build two windows.
		if (instance == null) {
			instance = new DashBoardWindowTopComponent();
		}
		return instance;
	}


	public static synchronized DashBoardWindowTopComponent findInstance() {
		// Looks the window up by the same ID that preferredID returns; when it is missing or held
		// by another type, the local singleton is returned instead.
		TopComponent win = WindowManager.getDefault().findTopComponent("PayRoll_DashBoardWindowTopComponent");
		if (win == null) {
			Logger.getLogger(DashBoardWindowTopComponent.class.getName()).warning("Cannot find PayRoll_DashBoardWindowTopComponent component. It will not be located properly in the window system.");
			return getInstance();
		}
		if (win instanceof DashBoardWindowTopComponent) {
			return (DashBoardWindowTopComponent) win;
		}
		Logger.getLogger(DashBoardWindowTopComponent.class.getName()).warning("There seem to be multiple components with the 'PayRoll_DashBoardWindowTopComponent' ID. That is a potential source of errors and unexpected behavior.");
		return getInstance();
	}

	@Override
	public int getPersistenceType() {
		// The window is not stored by the window system between sessions.
		return TopComponent.PERSISTENCE_NEVER;
	}

	@Override
	public void componentOpened() {
		// Resets the retirement counts and clears the items before recounting, so a reopened
		// window shows no stale data.
		retirementCounts = new HashMap<>();
		updateItemData(new Vector<DashboardItem>());
		// The returned groups are not applied here; the call is made for its side effect of
		// refilling both count maps.
		buildGroupItems();
		// Registered under "PayRoll_DashBoard", the same key componentClosed removes.
		dataBridge.registerComponent("PayRoll_DashBoard", this);

	}

	@Override
	public void componentClosed() {
		com.as.client.asui.common.ClientDataCache.getInstance().getRegisteredComponents().remove("PayRoll_DashBoard");
		// Dropping the singleton means the next getInstance builds a new window with fresh state.
		instance = null;
		close();
	}

	/**
	 * Returns the object that is written in place of this component when it is serialized.
	 *
	 * @return the replacement object
	 */

	@Override
	public Object writeReplace() {
		// Serialization writes a DashBoardReplacement in place of this window.
		return new DashBoardReplacement();
	}

	@Override
	protected String preferredID() {
		return "PayRoll_DashBoardWindowTopComponent";
	}
	// </editor-fold>
	// <editor-fold defaultstate="collapsed" desc="Gets Updates">

	@Override
	public void designationEnterSuccessfully(Designation record) {
		if (record != null) {
			// Records for items the user has no right to are ignored; otherwise the report item
			// list is rebuilt.
			if (!com.as.client.asui.common.ClientDataCache.getInstance().hasRight(record.getItemId())) {
				return;
			}
			loadItems();
		}

	}

	@Override
	public void designationEnterFailed(Designation record) {
	}

	public void setBookData(DashboardData data) {
		// Stores the new server data, then rebuilds the groups (now including pending work,
		// approvals and attendance) and reloads the report items.
		retirementCounts = new HashMap<>();
		this.dashboardData = data;
		updateGroupsData();
		loadItems();
	}

	public void getEmpRetirementdaysCount() {
		// Always starts from an empty map, so counts never carry over between calls.
		retirementCounts = new HashMap<>();
		Date currentDate = new java.util.Date();
		for (Employee empobj : (Vector<Employee>) (Vector) com.as.client.asui.common.ClientDataCache.getInstance().getEmployees().getList()) {
			// Employees with a department id of 0 or less are counted under an empty department
			// name.
			String deptname = empobj.getDepartmentId() > 0 ? ((DataItem) com.as.client.asui.common.ClientDataCache.getInstance().getDepartmentsById().get(empobj.getDepartmentId())).getName() : "";
			// Only retirements in the current month or the next are counted, each in its own
			// calendar year; in December the next month is January of the next year.
			// Date.getMonth is zero-based.
			if (empobj.getRetirementDate() != null && ((empobj.getRetirementDate().getMonth() == currentDate.getMonth() && empobj.getRetirementDate().getYear() == currentDate.getYear()) || (empobj.getRetirementDate().getMonth() == (currentDate.getMonth() + 1) % 12 && empobj.getRetirementDate().getYear() == currentDate.getYear() + (currentDate.getMonth() + 1) / 12)) && deptname != null) {
				setMonthsRetirement(empobj, deptname);
			}
		}
	}

	public void setMonthsRetirement(Employee emp, String deptname) {
		// getMonth is zero-based, so adding one gives 1–12 for the month name lookup.
		String month = ValueFormatter.getMonthName(emp.getRetirementDate().getMonth() + 1);
		HashMap<String, Integer> deptcount = retirementCounts.get(month);
		// Increments the count for this month/department pair, creating the inner map and entry at
		// 1 when missing.
		if (deptcount == null) {
			deptcount = new HashMap<>();
			deptcount.put(deptname, 1);
			retirementCounts.put(month, deptcount);
		} else {
			Integer data = deptcount.get(deptname);
			if (data == null) {
				deptcount.put(deptname, 1);
			} else {
				deptcount.put(deptname, deptcount.get(deptname) + 1);
			}
			retirementCounts.put(month, deptcount);
		}
	}

	public void getEmpBDaysCount(int cnt) {
		// Rebuilt from scratch on every call, like retirementCounts.
		birthdayCounts = new HashMap<>();
		EmployeeRecord employeerecord;
		Date currentDate = new java.util.Date();

		for (Employee empobj : (Collection<Employee>) (Collection) com.as.client.asui.common.ClientDataCache.getInstance().getEmployees().values()) {

			// Birthdays match on month alone with no year check, covering the current month and
			// the next; in December the next month is January.
			if ((employeerecord = PayrollCache.getInstance().getEmployeeRecords().get(empobj.getPersonId())) != null && employeerecord.getDateOfBirth() != null && (employeerecord.getDateOfBirth().getMonth() == currentDate.getMonth() || employeerecord.getDateOfBirth().getMonth() == (currentDate.getMonth() + 1) % 12)) {

				String deptname = empobj.getDepartmentId() > 0 ? ((DataItem) com.as.client.asui.common.ClientDataCache.getInstance().getDepartmentsById().get(empobj.getDepartmentId())).getName() : "";
				String month = ValueFormatter.getMonthName(employeerecord.getDateOfBirth().getMonth() + 1);

				HashMap<String, Integer> deptcount = birthdayCounts.get(month);
				// Same increment-or-create logic as setMonthsRetirement, applied to
				// birthdayCounts.
				if (deptcount == null) {
					deptcount = new HashMap<>();
					deptcount.put(deptname, 1);
					birthdayCounts.put(month, deptcount);
				} else {
					Integer data = deptcount.get(deptname);
					if (data == null) {
						deptcount.put(deptname, 1);
					} else {
						deptcount.put(deptname, deptcount.get(deptname) + 1);
					}
					birthdayCounts.put(month, deptcount);
				}
			}
		}
	}

	/**
	 * Called by the refresh button; asks for fresh dashboard data.
	 */
	void refreshButtonActionPerformed(ActionEvent evt) {
		// Submits the dashboard request through the client cache and does not change the view
		// itself.
		DashboardData request = new DashboardData();
		request.setMsg_key("MC_DASHBOARD");
		request.setModuleName("PAYROLL");
		com.as.client.asui.common.ClientDataCache.getInstance().submitRequest(request);
	}

}
