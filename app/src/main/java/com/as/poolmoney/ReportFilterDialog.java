/*
 * Drives one shared filter window for several pool-money reports. showReport hides the filter
 * labels and combos, then reveals and fills only the ones the given report type needs. submit
 * reads those fields back into a PoolMoneyMessage and sends it through the PoolMoneyManager. The
 * object is a lazily created singleton that clearInstance drops. For POOL_ACCOUNT, onDataLoaded
 * receives a vector whose element 1 is a list of meetings and narrows the account choices from it.
 * showReport must run first, because submit does nothing until reportType matches a known type.
 */
package com.as.poolmoney;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.commonUI.ReportFilterWindow;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.PoolGroup;
import com.as.common.messages.PoolMeeting;
import com.as.common.messages.PoolMoneyMessage;
import com.as.interfaces.FilterDialogListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.stream.Collectors;

public final class ReportFilterDialog implements FilterDialogListener
{
    /**
     * Singleton slot; the static initializer and clearInstance set it to null.
     */
    private static ReportFilterDialog instance;
    private final PoolMoneyManager poolStore;
    private final ReportFilterWindow dialog;
    private final ValueFormatter formatter;
    private String reportType;
    /**
     * Vector last passed to onDataLoaded. POOL_ACCOUNT reads element 1 as a meeting list there,
     * and submit reads element 0 as the meeting being changed.
     */
    private Vector selectedItems;

    /**
     * Builds the instance with the manager singleton on the first call; later calls return the
     * same object until clearInstance runs.
     */
    public static ReportFilterDialog getInstance()
    {
        if (ReportFilterDialog.instance == null)
        {
            ReportFilterDialog.instance = new ReportFilterDialog(PoolMoneyManager.getInstance());
        }
        return ReportFilterDialog.instance;
    }

    /**
     * The window comes from the manager's window holder and is centred and shown here, so the
     * first getInstance already displays it before any report type is set.
     */
    private ReportFilterDialog(final PoolMoneyManager ind)
    {
        this.selectedItems = null;
        this.poolStore = ind;
        this.formatter = ClientDataCache.getInstance().getDateFormatter();
        this.dialog = this.poolStore.getWindowHolder()
                .getOrCreateWindow(this);
        this.dialog.setLocation(ClientUtils.centerInScreen(this.dialog.getSize()));
        this.dialog.setVisible(true);
    }

    @Override
    public void onShown()
    {
    }

    @Override
    public void onHidden()
    {
    }

    @Override
    public void onClose()
    {
    }

    /**
     * Resets labels and combos to hidden before configuring them, so fields shown for an earlier
     * type do not carry over. An unknown type leaves all combos, combo labels and date labels
     * hidden.
     */
    public void showReport(final String type)
    {
        this.reportType = type;
        this.dialog.getOptionsPanel().setVisible(false);
        this.dialog.getFromDateLabel().setVisible(false);
        this.dialog.getToDateLabel().setVisible(false);
        this.dialog.getFirstComboLabel().setVisible(false);
        this.dialog.getSecondComboLabel().setVisible(false);
        this.dialog.getThirdComboLabel().setVisible(false);
        this.dialog.getFourthComboLabel().setVisible(false);
        this.dialog.getFirstComboBox().setVisible(false);
        this.dialog.getSecondComboBox().setVisible(false);
        this.dialog.getThirdComboBox().setVisible(false);
        this.dialog.getOptionsPanel().setVisible(false);
        this.dialog.getFourthComboBox().setVisible(false);
        this.dialog.requestFocus();
        this.dialog.getFromDatePicker().textField.requestFocus();
        this.dialog.setVisible(true);
        // Type names are trimmed before comparison, so " PMNY_MEETING_REPORT " still matches.
        if (type.trim().equals("PMNY_MEETING_REPORT"))
        {
            this.dialog.setTitle("Meeting Report");
            this.dialog.getFromDateLabel().setVisible(true);
            this.dialog.getToDateLabel().setVisible(true);
            this.dialog.getFromDatePicker().setVisible(true);
            this.dialog.getToDatePicker().setVisible(true);
            // Sizes the window to the content panel and then packs it, recomputing the size after
            // the visibility changes above.
            this.dialog.setSize(this.dialog.getContentPanel().getSize());
            this.dialog.pack();
        }
        else if (type.trim().equals("PMNY_OUTSTANDING_REPORT"))
        {
            this.dialog.setTitle("Outstanding Report");
            this.dialog.getFromDateLabel().setVisible(true);
            this.dialog.getToDateLabel().setVisible(true);
            this.dialog.getFromDatePicker().setVisible(true);
            this.dialog.getToDatePicker().setVisible(true);
            this.dialog.getFirstComboBox().setItems(this.poolStore.getGroupNames(true));
            // "All" is added to the member names only if it is missing, so it can be preselected
            // below and submit can map it to id 0.
            ArrayList members = AccountListProvider.getInstance().getAccountNames(false);
            if (!members.contains("All"))
            {
                members.add("All");
            }
            this.dialog.getSecondComboBox().setItems(members);
            this.dialog.getFirstComboBox().selectValue("All");
            this.dialog.getSecondComboBox().selectValue("All");
            this.dialog.getFirstComboBox().setVisible(true);
            this.dialog.getSecondComboBox().setVisible(true);
            this.dialog.getFirstComboLabel().setVisible(true);
            this.dialog.getSecondComboLabel().setVisible(true);
            this.dialog.getFirstComboLabel().setText("Group");
            this.dialog.getSecondComboLabel().setText("Member");
            this.dialog.setSize(this.dialog.getContentPanel().getSize());
            this.dialog.pack();
        }
        else if (type.trim().equals("UPCOM_MEET_REPORT"))
        {
            this.dialog.setTitle("UpComing Meeting Report");
            this.dialog.getFromDateLabel().setVisible(true);
            this.dialog.getToDateLabel().setVisible(true);
            this.dialog.getFromDatePicker().setVisible(true);
            this.dialog.getToDatePicker().setVisible(true);
            this.dialog.getFirstComboBox().setVisible(false);
            this.dialog.getFirstComboBox().setVisible(false);
            this.dialog.getSecondComboBox().setVisible(false);
            this.dialog.getFirstComboLabel().setVisible(false);
            this.dialog.getSecondComboLabel().setVisible(false);
            this.dialog.setSize(this.dialog.getContentPanel().getSize());
            this.dialog.pack();
        }
        else if (type.trim().equals("POOL_ACCOUNT"))
        {
            // POOL_ACCOUNT reuses the window to pick an account: only the first combo, labelled
            // Account, is shown, filled with every account name.
            this.dialog.setTitle("Modify Winner");
            this.dialog.getFromDateLabel().setVisible(false);
            this.dialog.getToDateLabel().setVisible(false);
            this.dialog.getFromDatePicker().setVisible(false);
            this.dialog.getToDatePicker().setVisible(false);
            this.dialog.getFirstComboBox().setVisible(true);
            this.dialog.getSecondComboBox().setVisible(false);
            this.dialog.getFirstComboLabel().setVisible(true);
            this.dialog.getFirstComboLabel().setText("Account");
            final ArrayList accountNames = AccountListProvider.getInstance().getAccountNames(false);
            this.dialog.getFirstComboBox().setItems(accountNames);
            this.dialog.getFirstComboBox().selectValue("");
            this.dialog.getSecondComboLabel().setVisible(false);
            this.dialog.setSize(this.dialog.getContentPanel().getSize());
            this.dialog.pack();
        }
    }

    @Override
    public void onDataLoaded(Vector reportData)
    {
        // The incoming vector then replaces selectedItems outright, so later reads see reportData
        // itself.
        if (this.selectedItems == null)
        {
            this.selectedItems = new Vector();
        }
        else
        {
            this.selectedItems.clear();
        }
        this.selectedItems = reportData;
        if (this.reportType != null && this.reportType.equals("POOL_ACCOUNT"))
        {
            // Element 1 is cast to a vector of meetings; a null element skips the filtering and
            // leaves the combo unchanged.
            final Vector<PoolMeeting> data = (Vector<PoolMeeting>) this.selectedItems.get(1);
            if (data != null)
            {
                // accounts that already picked up in a dated meeting are not offered again
            	final List<String> selectedAccount= (List<String>) data.stream()
            			.filter(pa -> {
                    		// A meeting counts as taken only when it has a date; its pick-up
                    		// account id is then resolved to an account name through
                    		// ClientDataCache.
                    		if(pa.getDate() != null)
                    		{
                    			return true;
                    		}
                    		return false;
                	    		})
            			.map(meeting -> ClientDataCache.getInstance()
            	        		.getAccountsById().get(meeting.getPickUpAccountId()).getName())
            	        .collect(Collectors.toList());
                 
				// Names collected above are removed before the list becomes the combo's items; for
				// example, accounts A, B and C with B taken leave A and C.
				ArrayList modifiableList = (ArrayList) ClientUtils.cloneList(AccountListProvider.getInstance().getAccountNames(false));
                 modifiableList.removeAll(selectedAccount);
                 this.dialog.getFirstComboBox().setItems(modifiableList);
            }
            
        }
    }

    /**
     * Dispatches on the trimmed reportType, and each branch sends one request and disposes the
     * window. The exception is POOL_ACCOUNT with no account chosen, which keeps the window open
     * and refocuses the combo.
     */
    @Override
    public void submit()
    {
        if (this.reportType != null && this.reportType.trim().equals("PMNY_MEETING_REPORT"))
        {
            final PoolMoneyMessage nwm = new PoolMoneyMessage();
            nwm.setFromDate(ValueFormatter.toSqlDate(this.dialog.getFromDatePicker().getDate()));
            nwm.setToDate(ValueFormatter.toSqlDate(this.dialog.getToDatePicker().getDate()));
            nwm.setRequestType("GET_MEETING_DETAIL");
            this.poolStore.sendMessage(nwm);
            this.dialog.dispose();
        }
        else if (this.reportType != null && this.reportType.trim().equals("PMNY_OUTSTANDING_REPORT"))
        {
            final PoolMoneyMessage nwm = new PoolMoneyMessage();
            // "All" maps to id 0 for both group and member. Any other group name is looked up in
            // the manager's groups-by-name map, and any other member name in the account cache.
            nwm.setId(
                    this.dialog.getFirstComboBox().getSelectedValue().equals("All") ? 0L
                            : ((PoolGroup) this.poolStore.getGroupsByName().get(this.dialog.getFirstComboBox().getSelectedValue())).getId());
            final long accountId = this.dialog.getSecondComboBox().getSelectedValue().equals("All") ? 0L
                    : AppCache2.getInstance().getAccountsByName()
                            .get(this.dialog.getSecondComboBox().getSelectedValue()).getId();
            nwm.setAccountId(accountId);
            nwm.setFromDate(ValueFormatter.toSqlDate(this.dialog.getFromDatePicker().getDate()));
            nwm.setToDate(ValueFormatter.toSqlDate(this.dialog.getToDatePicker().getDate()));
            nwm.setRequestType("GET_MEETING_MEMBER_OUTSTANDING");
            nwm.setModuleName("PMNY");
            this.poolStore.sendMessage(nwm);
            this.dialog.dispose();
        }
        else if (this.reportType != null && this.reportType.trim().equals("UPCOM_MEET_REPORT"))
        {
            final PoolMoneyMessage nwm = new PoolMoneyMessage();
            nwm.setFromDate(ValueFormatter.toSqlDate(this.dialog.getFromDatePicker().getDate()));
            nwm.setToDate(ValueFormatter.toSqlDate(this.dialog.getToDatePicker().getDate()));
            nwm.setRequestType("GET_UPCOMING_MEETINGS");
            nwm.setModuleName("PMNY");
            this.poolStore.sendMessage(nwm);
            this.dialog.dispose();
        }
        else if (this.reportType != null && this.reportType.trim().equals("POOL_ACCOUNT"))
        {
            // An empty combo value means no account was picked, which sends the flow to the prompt
            // in the else branch.
            if (!this.dialog.getFirstComboBox().getSelectedValue().isEmpty())
            {
                PoolMoneyMessage nwm = new PoolMoneyMessage();
                nwm.setRequestType("MODIFY_ACCOUNT_POOL");
                if (this.selectedItems != null)
                {
                    // Meeting id and current pick-up account come from element 0 of the loaded
                    // data; if nothing was loaded, both stay unset.
                    final PoolMeeting modifyingMeeting = (PoolMeeting) this.selectedItems.elementAt(0);
                    nwm.setMeetingId(modifyingMeeting.getId());
                    nwm.setAccountId(modifyingMeeting.getPickUpAccountId());
                }
                // The id field is filled from the manager's getGroupByName lookup of the selected
                // combo value, using that result's record id.
                nwm.setId(this.poolStore.getGroupByName(this.dialog.getFirstComboBox().getSelectedValue())
                        .getRecordId());
                nwm.setModuleName("PMNY");
                this.poolStore.sendMessage(nwm);
                this.dialog.dispose();
            }
            else
            {
                MessageDialogs.showMessage(this.dialog, "Please select Account First");
                this.dialog.getFirstComboBox().requestFocus();
            }
        }
    }

    /**
     * Only forgets the singleton, so the next getInstance builds a new object; the window is not
     * disposed here.
     */
    @Override
    public void clearInstance()
    {
        ReportFilterDialog.instance = null;
    }

    static
    {
        ReportFilterDialog.instance = null;
    }
}
