package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Adjustment;
import com.as.common.Message;
import com.as.common.TaxLine;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerInfo;
import com.as.common.messages.ReportRequest;
import com.as.common.utils.AppHelper;
import com.app.lib.utility.JsonConverter;
import com.rits.cloning.Cloner;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

import org.openide.windows.TopComponent;

public final class ClientUtils
{
    /**
     * Returns true when the module settings are not standalone and accept the
     * domain code of the current session.
     */
    public static boolean isLicensed()
    {
        return (!AppHelper.isStandalone() && AppHelper.isSupportedDomain(ClientDataCache.getInstance().getCompanyInfo().getDomainCode()));
    }

    /** The licence of the signed-in user: user type, FAQ count, company profile flags. */
    public static LicenseInfo getLicenseInfo()
    {
        return LicenseInfo.getInstance();
    }

    /** Only the user with id 29 may delete a client company (as CompanyCoordinator allows). */
    public static boolean canDeleteCompany()
    {
        return ClientDataCache.getInstance().getCurrentUser() != null && ClientDataCache.getInstance().getCurrentUser().getUserId() == 29;
    }

    /**
     * Returns true when the company has a cord (complaint) module type set, as ServerRequests checks getCordType() > 0.
     */
    public static boolean isCordModuleEnabled()
    {
        return ClientDataCache.getInstance().getCompanyInfo().getCordType() > 0;
    }

    /**
     * Returns true if the domain code of the current session is 29.
     */
    public static boolean isManufacturing()
    {
        return ClientDataCache.getInstance().getCompanyInfo().getDomainCode() == 29;
    }

    public final boolean getEnabled()
    {
        return enabled;
    }

    public final void setEnabled(boolean enable)
    {
        this.enabled = enable;
    }

    /**
     * The ledger id is not used; the unit count is added to the running total and the dashboard
     * group data is refreshed on every call.
     */
    public final void addDebitUnits(long ledgerId, int debitUnits) {
    	this.debitUnits += debitUnits;
    	DashBoardWindowTopComponent.findInstance().updateGroupsData();
    }
    public final void addCreditUnits(long ledgerId, int creditUnits) {
    	this.creditUnits += creditUnits;
    	DashBoardWindowTopComponent.findInstance().updateGroupsData();
    }
    /**
     * Sets the dashboard's sale order count (debitUnits), as the dashboard reply starts it: its
     * first value is the count (the reply's id, ResponseDispatcher GET_DASHBOARD), the second added
     * as by addDebitUnits (0 there); the count was dropped, the tile read 0 whatever was saved.
     */
    public final void setPrimaryCount(long count, int debitUnits) {
    	this.debitUnits = (int) count + debitUnits;
    }
    /** Sets the dashboard's purchase order count (creditUnits): the count (the reply's value) and the units added. */
    public final void setSecondaryCount(long count, int creditUnits) {
    	this.creditUnits = (int) count + creditUnits;
    }
public static BigDecimal getTotal() {
		return total;
	}

	public static void setTotal(BigDecimal total) {
		ClientUtils.total = total;
	}

	private static ClientUtils instance = null;

	/**
	 * Lazily created on first call with no synchronization, so it is meant to be reached from one
	 * thread.
	 */
	public static ClientUtils getInstance()
	{
		if (instance == null) {
			instance = new ClientUtils();
		}
		return instance;
	}

	/**
	 * Clamps the caller's size to the screen in place, so the passed Dimension is changed, then
	 * centers it. Example: a 1000x800 window on a 1920x1080 screen is placed at (460, 140).
	 */
	public static Point centerInScreen(Dimension caller)
	{
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension d = toolkit.getScreenSize();

		if (caller.height > d.height) {
			caller.height = d.height;
		}

		if (caller.width > d.width) {
			caller.width = d.width;
		}

		int x = (d.width - caller.width) / 2;
		int y = (d.height - caller.height) / 2;

		Point point;
		return point = new Point(x, y);
	}

	/**
	 * Same clamping as centerInScreen; the window's right edge touches the screen's right edge and
	 * it is centered vertically.
	 */
	public static Point rightCenterInScreen(Dimension caller)
	{
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension d = toolkit.getScreenSize();

		if (caller.height > d.height) {
			caller.height = d.height;
		}

		if (caller.width > d.width) {
			caller.width = d.width;
		}

		int x = d.width - caller.width;
		int y = (d.height - caller.height) / 2;

		Point point;
		return point = new Point(x, y);
	}
	/**
	 * Same clamping as centerInScreen; x is always 0 and the window is centered vertically.
	 */
	public static Point leftCenterInScreen(Dimension caller)
	{
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension d = toolkit.getScreenSize();

		if (caller.height > d.height) {
			caller.height = d.height;
		}

		if (caller.width > d.width) {
			caller.width = d.width;
		}

		int x = 0;
		int y = (d.height - caller.height) / 2;

		Point point;
		return point = new Point(x, y);
	}
	
	public static void fitWidthToScreen(Dialog dialog){
		Toolkit toolkit = Toolkit.getDefaultToolkit();
		Dimension d = toolkit.getScreenSize();
		int height = dialog.getHeight();
		dialog.setSize(d.width, height);
	}

	/**
	 * Relative locations are joined to the server path with a backslash. Values that already
	 * contain the server path or start with "http" are returned unchanged, and so are null or
	 * empty values.
	 */
	public static String toAbsolutePath(String location)
	{
		if (location != null && !location.isEmpty()) {
			if (!location.contains(AppHelper.getBasePath()) && !location.startsWith("http")) {
				location = AppHelper.getBasePath() + "\\" + location;
			}
		}
		return location;
	}

	public static void expandAll(javax.swing.JTree tree)
	{
		if (tree != null) {
			for (int i = 0; i < tree.getRowCount(); i++) {
				tree.expandRow(i);
			}
		}
	}

	/**
	 * Deep copy, so editing the copy's elements does not affect the source.
	 */
	public static Vector cloneVector(Vector source)
	{
		Cloner clone = Cloner.standard();
		Vector clonedVector;
		return clonedVector = (Vector) clone.deepClone(source);
	}

	public static List cloneList(List source)
	{
		Cloner clone = Cloner.standard();
		List clonedList;
		return clonedList = (List) clone.deepClone(source);
	}

	public static Message cloneEntry(Message source)
	{

		Cloner clone = Cloner.standard();
		Message clonedEntry;
		return clonedEntry = clone.deepClone(source);
	}

	public static HashMap cloneMap(HashMap source)
	{
		Cloner clone = Cloner.standard();
		HashMap clonedMap;
		return clonedMap = (HashMap) clone.deepClone(source);
	}

	/**
	 * Deep copy of one record of any type (the print engine copies lines and print options before
	 * changing them).
	 */
	public static <T> T cloneObject(T source)
	{
		return Cloner.standard().deepClone(source);
	}

	/**
	 * False for null, blank strings, and empty collections, maps or arrays; any other non-null
	 * object counts as having a value.
	 */
	public static <T> boolean hasValue(T payload)
	{
		if (payload == null) {
			return false;
		}

		if (payload instanceof String) {
			return ((String) payload).trim().isEmpty() ? false : true;
		} else if (payload instanceof Collection) {
			return ((Collection) payload).isEmpty() ? false : true;
		} else if (payload instanceof Map) {
			return ((Map) payload).isEmpty() ? false : true;
		}

		boolean isArray = payload.getClass().isArray();
		if (isArray) {
			return java.lang.reflect.Array.getLength(payload) > 0;
		}

		return true;
	}

	/**
	 * Walks from the last row back to the first so collapsing one row does not shift the rows
	 * still to be visited. Row 0 is never collapsed.
	 */
	public static void collapseAll(javax.swing.JTree tree)
	{
		if (tree != null) {
			for (int i = tree.getRowCount() - 1; i > 0; i--) {
				tree.collapseRow(i);
			}
		}
	}

	/** The value as text, "" for null (PatientReportFormatter's report lines). */
	public static String getValuestr(Object value)
	{
		return value == null ? "" : value.toString();
	}

	public static java.sql.Date asSqlDate(java.util.Date source)
	{
		long dtTime = source.getTime();
		java.sql.Date dt = new java.sql.Date(dtTime);
		return dt;
	}

	public static java.sql.Date asSqlDate(java.sql.Date source)
	{
		return source;
	}

	/** A typed date (program date format) as a SQL date; null when it is not a date. */
	public static java.sql.Date asSqlDate(String text)
	{
		java.util.Date date = com.as.common.utils.AppHelper.parseDate(text);
		return date == null ? null : new java.sql.Date(date.getTime());
	}

	/** The entry date as the batch request carries it (SaleInvoicePanel6; = asSqlDate, null stays null). */
	public static java.sql.Date toBatchDate(java.util.Date source)
	{
		return source == null ? null : asSqlDate(source);
	}

	/**
	 * Masks off the alpha byte and left-pads with zeros to six hex digits. Example: RGB 0,0,255
	 * gives "ff", which becomes "#0000ff".
	 */
	public static String toHex(Color source)
	{
		String code = Integer.toHexString(source.getRGB() & 0xffffff);
		if (code.length() < 6) {
			code = "000000".substring(0, 6 - code.length()) + code;
		}
		return "#" + code;
	}
	
	/**
	 * Recurses into nested JPanels only; other containers are skipped. Date fields are reset to
	 * the current date, not cleared.
	 */
	public static void clearFields(Container content)
	{
		final Component[] components = content.getComponents();

		for (Component c : components) {
			if (c instanceof LookupField) {
				LookupField field = (LookupField) c;
				field.setSelectedText("");
			} else if (c instanceof JTextComponent) {
				JTextComponent field = (JTextComponent) c;
				field.setText("");
			} else if (c instanceof DateField) {
				DateField field = (DateField) c;
				field.setDate(new java.util.Date());
			} else if (c instanceof JPanel) {
				clearFields((JPanel) c);
			}
		}
	}

	/**
	 * Any group name not matched, including a differently cased one, maps to "T". A null group
	 * throws.
	 */
	public static String toCategoryCode(String group)
	{
		if (group.equals("Manufacturing")) {
			return "M";
		} else if (group.equals("Genuine")) {
			return "G";
		} else if (group.equals("Non Genuine")) {
			return "N";
		}

		return "T";
	}

	/**
	 * Values are inserted into the HTML without escaping, so markup inside the description or
	 * remarks will be rendered.
	 */
	public static String buildRemarksHtml(ChequeFieldMessage message, String printRemarsk)
	{
		String remarksRows = message == null
				? ""
				: ("<td>Description</td><td>:</td><td>" + (message.getDescription() != null ? message.getDescription() : "") + "</td>");

		printRemarsk = printRemarsk == null ? "" : printRemarsk;

		String remarks = "<html> <table border=1>"
				+ "<tr>" + remarksRows + "</tr>"
				+ "<tr>"
				+ "<td>Remarks</td>"
				+ "<td>:</td>"
				+ "<td>" + printRemarsk + "</td>"
				+ "</tr>"
				+ "</table>"
				+ "</html>";

		return remarks;
	}

	public static Vector listToVector(List source)
	{
		Vector vector = new Vector();
		for (Object obj : source) {
			vector.add(obj);
		}

		return vector;
	}

	/**
	 * Ledgers with a null name are skipped, and "All" is appended last when requested.
	 */
	public static ArrayList collectLabels(Vector source, boolean includeAll)
	{

		ArrayList labels = new ArrayList();

		for (int i = 0; i < source.size(); i++) {

			LedgerAccount ledger = (LedgerAccount) source.elementAt(i);
			if (ledger.getName() != null) {
				labels.add(ledger.getName());
			}
		}

		if (includeAll) {
			labels.add("All");
		}

		return labels;
	}

	public static java.util.Date addPeriod(java.util.Date source, int value, String unit)
	{

		return AppHelper.addToDate(source, value, unit);
	}

	/**
	 * Climbs the parent chain and attaches the listener to the first BasePanel ancestor, or to the
	 * container sitting directly inside a JDialog or TopComponent. If none is found, no listener
	 * is attached.
	 */
	public final void attachCloseListener(JPanel panel, JDialog dialog)
	{

		DialogCloseListener listener = new DialogCloseListener(this, dialog);

		Container parent = panel.getParent();

		while (parent != null) {

			if (parent instanceof BasePanel) {
				((BasePanel) parent).addAncestorListener(listener);
				break;
			} else if (parent.getParent() != null && parent.getParent() instanceof JDialog) {
				((JComponent) parent).addAncestorListener(listener);
				break;
			} else if (parent.getParent() != null && parent.getParent() instanceof TopComponent) {
				((JComponent) parent).addAncestorListener(listener);
				break;
			}
			parent = parent.getParent();
		}
	}

	public static String getLedgerName(Long ledgerId)
	{
		// Ledger id 1 is answered locally and never sent to the cache lookup.
		if(ledgerId.longValue() == 1L) {
			return "Manufacturing";
		}
		return ((LedgerInfo) ClientDataCache.getInstance().invokeById(ledgerId, 56, Integer.valueOf(5002))).getName();
	}

	/**
	 * Nothing happens if no ledger named "Depriciation" exists, and the lookup uses that exact
	 * spelling. The value is added as a new entry and then subtracted from the first entry whose
	 * group is a child of group 71, so the total stays the same.
	 */
	public static void addDepreciationEntry(Vector<LedgerAccount> adjusted, BigDecimal value)
	{
		Map groups;
		ClientDataCache.getInstance();
		LedgerAccount ledger = ClientDataCache.getLedgerByName("Depriciation");
		if (ledger != null) {
			groups = ClientDataCache.getInstance().getGroupsById();
			ItemGroup group = (ItemGroup) groups.get(ledger.getGroupId());

			LedgerAccount depLedger = new LedgerAccount();
			depLedger.setId(ledger.getId());
			depLedger.setOpeningBalance(BigDecimal.ZERO);
			depLedger.setBalance(value);
			depLedger.setName(ledger.getName());
			depLedger.setGroupId(group.getId());
			depLedger.setGroupNature(group.getNature());
			depLedger.setGroupName(group.getName());

			adjusted.add(depLedger);
			Vector<Long> ids = ClientDataCache.getInstance().getChildLedgerIds(
					ClientDataCache.getInstance().getGroupsById().get(Long.valueOf(71L)).getId());

			for (LedgerAccount adjustment : adjusted) {
				if (ids.contains(adjustment.getGroupId())) {
					BigDecimal adjustedAmount = adjustment.getBalance().subtract(value);
					adjustment.setBalance(adjustedAmount);
					break;
				}
			}
		}
	}

	/**
	 * The clone is shallow, so the LedgerAccount objects in the source are updated too. Each
	 * adjustment changes at most one ledger matching its ledger id (added for type "P", subtracted
	 * otherwise) and one ledger matching its contra id (added for type "S", subtracted otherwise).
	 */
	public static Vector applyAdjustments(Vector<LedgerAccount> source, Vector<Adjustment> adjustment)
	{

		Vector adjusted = (Vector) source.clone();

		if (adjustment != null && adjustment.size() > 0) {

			for (Adjustment item : adjustment) {

				for (LedgerAccount ledger : (Vector<LedgerAccount>) adjusted) {
					LedgerAccount update = ledger;
					// Compares ids with != and ==; this is a numeric comparison only when the
					// getters return primitives.
					if (update.getId() != item.getLedgerId()) {
						continue;
					}

					if (item.getType().equals("P")) {
						BigDecimal adjustedAmount = update.getBalance().add(item.getAmount());
						update.setBalance(adjustedAmount);
					} else {
						BigDecimal adjustedAmount = update.getBalance().subtract(item.getAmount());
						update.setBalance(adjustedAmount);
					}
					break;
				}

				for (LedgerAccount ledger : (Vector<LedgerAccount>) adjusted) {
					LedgerAccount update = ledger;
					if (update.getId() == item.getContraLedgerId()) {
						if (item.getType().equals("S")) {
							BigDecimal adjustedAmount = update.getBalance().add(item.getAmount());
							update.setBalance(adjustedAmount);
						}
						else {
							BigDecimal adjustedAmount = update.getBalance().subtract(item.getAmount());
							update.setBalance(adjustedAmount);
						}
						break;
					}
				}

			}
		}

		return adjusted;
	}

	/**
	 * Shallow copy; the copy shares its element objects with the source.
	 */
	public static Vector copyVector(Vector<LedgerAccount> source)
	{
		Vector clone;
		return clone = (Vector) source.clone();
	}

	private Hashtable<Long, BigDecimal> interestByLedger;
	private boolean busy = false;
	public int debitUnits = 0;
	public int creditUnits = 0;
	public static boolean ready;
	private static BigDecimal total;
	private boolean enabled = true;
	
	/**
	 * Builds running balances per ledger, then adds interest computed over each balance period to
	 * that ledger and to one of two interest ledgers in the trial balance. The trial balance is
	 * changed in place and also returned.
	 */
	public final Vector calculateInterest(ReportRequest request, Vector trialBalance)
	{
		Vector trans = request.getTransactions();
		ClientDataCache master = ClientDataCache.getInstance();
		Hashtable transactions = new Hashtable();

		for (Iterator it = trans.iterator(); it.hasNext();) {
			TaxLine element = (TaxLine) it.next();
			LedgerAccount account = master.getLedgerAccountsById().get(element.getLedgerId());

			if (account == null) {
				System.out.println("lid not found " + element.getLedgerId());
				continue;
			}
			// A line with an unknown ledger id is printed and skipped above.
			if (transactions.get(account.getId()) != null) {
				final Vector entries = (Vector) transactions.get(account.getId());
				final TaxLine prevTransaction = (TaxLine) entries.lastElement();
				BigDecimal prevBalance = ValueFormatter.nonNullAmount(prevTransaction.getAmount());
				// Each later line stores the running balance: debits ("D") add, anything else
				// subtracts. Example: opening 100, then D 50 and C 30, gives 150 and then 120.
				element.setAmount(prevBalance.add(ValueFormatter.nonNullAmount(element.getEntryType()
						.equals("D") ? element.getAmount() : element.getAmount().negate())));
				entries.add(element);

			} else {
				// The first line seen for a ledger is preceded by a synthetic opening line dated
				// at the financial year start and carrying the opening balance.
				TaxLine t = new TaxLine();
				t.setLedgerId(account.getId());
				t.setDate(master.getFinancialYear().getStartDate());
				t.setAmount(ValueFormatter.nonNullAmount(account.getOpeningBalance()));

				Vector vec = new Vector();

				vec.add(t);

				// An opening ("OP") line, or one with no voucher type, takes the opening balance
				// instead of adding to it, so the opening amount is not counted twice.
				if (element.getVoucherType() == null || element.getVoucherType().equals("OP")) {
					element.setAmount(t.getAmount());
				} else {
					BigDecimal prevBalance = ValueFormatter.nonNullAmount(t.getAmount());
					element.setAmount(prevBalance.add(ValueFormatter.nonNullAmount(element.getEntryType().equals("D")
							? element.getAmount()
							: element.getAmount().negate())));
				}

				vec.add(element);
				transactions.put(account.getId(), vec);
			}

		}

		Vector ids = master.getChildLedgerIds(master.getGroupsById()
				.get(Long.valueOf(16L)).getId());

		LedgerAccount interestOnUnseced = null;
		ClientDataCache.getInstance();
		interestOnUnseced = ClientDataCache.findLedgerIn("Interest On Unsecured Loans", trialBalance);
		LedgerAccount interestOnCapital = null;
		ClientDataCache.getInstance();
		interestOnCapital = ClientDataCache.findLedgerIn("Interest On Capital", trialBalance);
		if (interestOnUnseced == null) {
			ClientDataCache.getInstance();
			LedgerAccount ledger = (LedgerAccount) ClientDataCache.getLedgerByName("Interest On Unsecured Loans")
					.clone();
			ledger.setBalance(BigDecimal.ZERO);
			interestOnUnseced = ledger;
			trialBalance.add(ledger);
		}
		if (interestOnCapital == null) {
			ClientDataCache.getInstance();
			LedgerAccount ledger = (LedgerAccount) ClientDataCache
					.getLedgerByName("Interest On Capital")
					.clone();
			ledger.setBalance(BigDecimal.ZERO);
			interestOnCapital = ledger;
			trialBalance.add(ledger);
		}
		for (Enumeration e = transactions.keys(); e.hasMoreElements();) {
			long ledgerId = (Long) e.nextElement();
			final Vector entries = (Vector) transactions.get(ledgerId);
			// A shallow copy used only to look up the next line's date.
			Vector entries1 = (Vector) entries.clone();

			BigDecimal interestOnUnseced1 = BigDecimal.ZERO;
			BigDecimal interestOnCapital1 = BigDecimal.ZERO;

			LedgerAccount ledger1 = master.getLedgerAccountsById().get(ledgerId);
			for (int i = 0; i < entries.size(); i++) {
				TaxLine cur = (TaxLine) entries.elementAt(i);
				long days = 0;
				try {
					// The last line has no next line; the out-of-bounds catch measures its period
					// up to one day after the report's end date instead.
					TaxLine next = (TaxLine) entries1.elementAt(i + 1);
					days = ValueFormatter.daysBetween(cur.getDate(), next.getDate());
				} catch (ArrayIndexOutOfBoundsException ae) {
					days = ValueFormatter.daysBetween(cur.getDate(),
							addPeriod(request != null ? request.getToDate() : new java.util.Date(), 1, "D"));
				}

				// Ledgers under group 16 accrue interest on capital; all others accrue interest on
				// unsecured loans.
				if (ids.contains(ledger1.getGroupId())) {
					BigDecimal value = master.getMenuState().computeInterest(cur.getAmount(),
							cur.getLedgerId(), days, true);
					interestOnCapital1 = interestOnCapital1.add(value);
				} else {
					BigDecimal value = master.getMenuState().computeInterest(cur.getAmount(),
							cur.getLedgerId(), days, true);
					interestOnUnseced1 = interestOnUnseced1.add(value);
				}
			}
			// Only one interest bucket is applied per ledger, and the unsecured bucket is checked
			// first. A ledger whose interest totals exactly zero is left out of the interest map.
			if (interestOnUnseced1.doubleValue() != 0d) {
				getInterestByLedger().put(ledgerId, interestOnUnseced1);
				interestOnUnseced.setBalance(interestOnUnseced.getBalance().add(AdcNumberFormatter.getDefault().setAmount(interestOnUnseced1)));

				for (LedgerAccount ledger : (Vector<LedgerAccount>) trialBalance) {
					LedgerAccount trb = ledger;
					if (trb.getId() == ledgerId) {
						trb.setBalance(trb.getBalance().add(interestOnUnseced1));
						break;
					}
				}

			} else if (interestOnCapital1.doubleValue() != 0d) {
				getInterestByLedger().put(ledgerId, interestOnCapital1);
				interestOnCapital.setBalance(interestOnCapital.getBalance().add(AdcNumberFormatter.getDefault().setAmount(interestOnCapital1)));

				for (LedgerAccount ledger : (Vector<LedgerAccount>) trialBalance) {
					LedgerAccount trb = ledger;
					if (trb.getId() == ledgerId) {
						trb.setBalance(trb.getBalance().add(interestOnCapital1));
						break;
					}
				}
			}
		}
		// The interest ledgers end up holding the negated, formatted totals, the opposite sign to
		// the amounts added to the individual ledgers.
		BigDecimal tot = interestOnUnseced.getBalance();
		tot = AdcNumberFormatter.getDefault().setAmount(tot);
		interestOnUnseced.setBalance(tot.negate());

		tot = interestOnCapital.getBalance();
		tot = AdcNumberFormatter.getDefault().setAmount(tot);
		interestOnCapital.setBalance(tot.negate());

		return trialBalance;
	}
	
	/**
	 * Created lazily; it accumulates across calls because it is never cleared here.
	 */
	public final Hashtable<Long, BigDecimal> getInterestByLedger()
	{
		if (interestByLedger == null) {
			interestByLedger = new Hashtable<>();
		}
		return interestByLedger;
	}
	
	/**
	 * Every listed character, including control characters, is replaced by an underscore. Example:
	 * "a/b:c" becomes "a_b_c".
	 */
	/**
	 * The table (sheet) name of an export file name: the name without its extension.
	 */
	public static String toTableName(String fileName) {
		if (fileName == null) {
			return "";
		}
		int dot = fileName.lastIndexOf('.');
		return dot > 0 ? fileName.substring(0, dot) : fileName;
	}

	public static String sanitizeFileName(String name) {
	    char[] invalidChars = {'/', '\n', '\r', '\t', '\0', '\f', '`', '?', '*', '\\', '<', '>', '|', '\"', ':'};
	    for (char invalidChar : invalidChars) {
	        name = name.replace(invalidChar, '_');
	    }
	    return name;
	}
	public static String appendText(String s1, String s2) {
		return s1.concat(s2 != null ? s2 : "");
	}

	/** Name of a payment gateway type code (033 cart) = DropdownOptions.getPaymentGatewayName. */
	public final String getGatewayTypeName(int type) {
		return DropdownOptions.getPaymentGatewayName(type);
	}

	// other names of the members above (042 UiUtils, ScreenLocator)
	public static String joinMessage(String s1, String s2) {
		return appendText(s1, s2);
	}

	public static Point centerLocation(Dimension caller) {
		return centerInScreen(caller);
	}

	public static Point center(Dimension caller) {
		return centerInScreen(caller);
	}

	public static java.sql.Date toMessageDate(java.util.Date source) {
		return asSqlDate(source);
	}

	/**
	 * Uploads only when the deployment mode is 2. In any other mode it returns just the file's
	 * bare name; after an exception it returns null.
	 */
	public static String uploadFile(String fileName, boolean addUserLabel) {
		int serverM = ClientDataCache.getInstance().getServerConfig().getDeploymentMode();
		if(serverM == 2) {
			try {
				File file = new File(fileName);
				boolean addUser = addUserLabel;
				String storedName;
				// A user name and timestamp prefix keeps stored names from different uploads from
				// colliding.
				if (addUser) {
					storedName = ClientDataCache.getInstance().getCompanyInfo().getUserName() + "_"
							+ System.currentTimeMillis()
							+ "_" + file.getName();
				} else {
					storedName = file.getName();
				}

				if (file.exists()) {

					FileInputStream in = new FileInputStream(file);
					String url = ClientDataCache.getInstance()
							.getServerConfig().getServerPath() + "/upload";
					MultipartUtility multipartUtility =
							new MultipartUtility(url);
					multipartUtility.addFormField("TOKEN", AppCache2.getInstance().getToken());
					// The file is zipped into a temp.zip under the NetBeans user directory before
					// the upload. That temp file is deleted before finish() sends the request, so
					// the zip must be read when addFilePart is called.
					File call = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator")
							+ "ADCLocalCall");
					File outFile = new File(
							call.getAbsoluteFile() + System.getProperty("file.separator") + "temp.zip");
					ZipOutputStream out = new ZipOutputStream(new FileOutputStream(outFile));
					out.putNextEntry(new ZipEntry(storedName));
					int c;
					byte[] bytes = new byte[1024];
					while ((c = in.read(bytes)) != -1) {
						out.write(bytes, 0, c);
					}
					in.close();
					out.closeEntry();
					out.close();
					multipartUtility.addFilePart("zip_file",
							outFile);
					outFile.delete();
					String upload = multipartUtility.finish();
					HashMap hm;
					// A failure response shows an error and returns null. An unparsable response
					// (null map) still returns the stored name.
					if ((hm = ((HashMap) JsonConverter.getInstance().parseJson(upload))) != null) {
						if (hm.get("success") != null && hm.get("success").equals("1")) {
							MessageDialogs.showSuccess(ClientDataCache.getInstance().getFrame(), hm.get("response").toString());
						}else {
							MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), hm.get("response").toString());
							return null;
						}
					}
					
					System.out.println(hm);
					return storedName;

				} else {
					MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "File does not exists");
					return null;
				}
			} catch (Exception e) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), e.getMessage());
				return null;
			}
		}
		File  file = new File(fileName);
		return file.getName();
	}
	
	/**
	 * Each contact is one HTML line with a bold title and name followed by the details; null parts
	 * are left out.
	 */
	public static void showItemsDialog(Vector v) {
		String msg = "<html>";
		for (int i = 0; i < v.size(); i++) {
			ContactPerson cp = (ContactPerson) v.elementAt(i);
			msg += (i > 0 ? "<br>" : "");
			msg += (cp.getTitle() != null ? ("<b>" + cp.getTitle() + "</b>") : "");
			msg += (cp.getName() != null ? ("<b>  " + cp.getName() + "</b> ") : "");
			msg += (cp.getDetails() != null ? cp.getDetails() : "");
		}
		msg += "</html>";
		MessageDialogs.showInfo(ClientDataCache.getInstance().getFrame(), msg);
	}

	public final boolean getBusy() {
		return busy;
	}

	public final void setBusy(boolean b) {
		this.busy = b;
	}

	/**
	 * = setBusy: the finance context's book configuration reply (307, book type "R") sets it
	 * from the new configuration's mode (mode 8 = off), as ClientDataCache.addOrders does for its
	 * "R" orders.
	 */
	public final void setAutoRefresh(boolean b) {
		setBusy(b);
	}

	/** Other name of getInstance (ImportFromExcelDialog, before reading the highlight colour). */
	public static ClientUtils initTheme() {
		return getInstance();
	}

	/** The location that centres a window of this size on the screen (= centerInScreen). */
	public static Point getCenterLocation(Dimension caller) {
		return centerInScreen(caller);
	}

	/** The date as a java.sql.Date (= asSqlDate). */
	public static java.sql.Date toDateValue(java.util.Date source) {
		return asSqlDate(source);
	}

	/** SaleInvoicePanel6's name of centerInScreen. */
	public static java.awt.Point centerOnScreen(java.awt.Dimension caller) {
		return centerInScreen(caller);
	}

	// 004 WindowPlacement aliases (M2)
	/** Centres the window on the screen (004 ReportDialogFactory's WindowPlacement.place). */
	public static void place(java.awt.Window window) {
		window.setLocation(centerInScreen(window.getSize()));
	}

	/** The date as text in the program's date format (004 SaleInvoiceTable request series). */
	public static String toDateText(java.util.Date date) {
		return AppHelper.formatDate(date);
	}

	/**
	 * The trimmed name, or null when it is blank (004 MasterFormController's alias check; the
	 * caller stops saving on null). showMessage tells the user why.
	 */
	public static String validateName(String name, boolean showMessage) {
		String text = name == null ? "" : name.trim();
		if (text.isEmpty()) {
			if (showMessage) {
				MessageDialogs.showError(ClientDataCache.getInstance().getFrame(), "Name cannot be blank.");
			}
			return null;
		}
		return text;
	}

	// 004 WindowPlacement aliases (M1)
	/** The instance (004 callers' WindowPlacement.getDefault()). */
	public static ClientUtils getDefault() {
		return getInstance();
	}

	/** Top-left point that centres a window of this size on the screen (= centerInScreen). */
	public static Point centered(Dimension caller) {
		return centerInScreen(caller);
	}

	public static Point centeredLocation(Dimension caller) {
		return centerInScreen(caller);
	}

	public static Point getCenteredLocation(Dimension caller) {
		return centerInScreen(caller);
	}

	public static Point locationFor(Dimension caller) {
		return centerInScreen(caller);
	}

	/** = leftCenterInScreen. */
	public static Point leftLocation(Dimension caller) {
		return leftCenterInScreen(caller);
	}

	/** = rightCenterInScreen. */
	public static Point rightLocation(Dimension caller) {
		return rightCenterInScreen(caller);
	}

	/** Colour as "#rrggbb" for the colour legends (= toHex). */
	public static String colorCode(Color source) {
		return toHex(source);
	}

	/** The file's bytes as Base64 text (a patient's file sent to the server); null when it cannot be read (told to the user when showError). */
	public String encodeFile(String path, boolean showError) {
		try {
			return java.util.Base64.getEncoder().encodeToString(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(path)));
		} catch (java.io.IOException | RuntimeException ex) {
			if (showError) {
				MessageDialogs.showError(null, "Cannot read the file " + path);
			}
			return null;
		}
	}

	public static String encodeColor(Color source) {
		return toHex(source);
	}

	public static String toColorCode(Color source) {
		return toHex(source);
	}

	public static String toColorString(Color source) {
		return toHex(source);
	}

	/** = appendText (message text followed by the server's fail message). */
	public static String concat(String s1, String s2) {
		return appendText(s1, s2);
	}

	public static String join(String s1, String s2) {
		return appendText(s1, s2);
	}

	/** Request dates as java.sql.Date (= asSqlDate). */
	public static java.sql.Date convertDate(java.util.Date source) {
		return asSqlDate(source);
	}

	public static java.sql.Date toServerDate(java.util.Date source) {
		return asSqlDate(source);
	}

	/** A copy of the list with the element type the caller reads it as. */
	@SuppressWarnings("unchecked")
	public static <T> Vector<T> convertVector(Vector source) {
		return source == null ? new Vector<>() : new Vector<>(source);
	}

	/** = toSqlDate (the clinic's date pickers to request dates). */
	public static java.sql.Date toDate(java.util.Date source) {
		return toSqlDate(source);
	}

	public static java.sql.Date toSqlDate(java.util.Date source) {
		return asSqlDate(source);
	}

	/** Deep copies (= cloneObject). */
	public static <T> T copy(T source) {
		return cloneObject(source);
	}

	public static <T> T copyOf(T source) {
		return cloneObject(source);
	}

	public static <T> T copyRecord(T source) {
		return cloneObject(source);
	}

	public static <T> T copyContact(T source) {
		return cloneObject(source);
	}

	public static <T> T deepCopy(T source) {
		return cloneObject(source);
	}

	public static <T> T copyAll(T source) {
		return cloneObject(source);
	}

	public static <T> T copyRows(T source) {
		return cloneObject(source);
	}

	public static <T> T copyList(T source) {
		return cloneObject(source);
	}

	/** The rows as a Vector (null gives an empty one). */
	public static Vector toVector(Collection source) {
		return source == null ? new Vector() : new Vector(source);
	}

	/** = hasValue (non-null, not empty). */
	public static boolean hasElements(Object source) {
		return hasValue(source);
	}

	/** = centerInScreen (008 coordinator's WindowPositioner.centerOf). */
	public static Point centerOf(Dimension caller) {
		return centerInScreen(caller);
	}

	/** The user has the administrator's access (access level A): no coordinator limits apply. */
	public static boolean hasFullAccess() {
		return "A".equals(ClientDataCache.getInstance().getAccessLevel());
	}

	/** Small screens (under 1280 pixels wide) show report tables in their compact form (fewer columns). */
	public static boolean isCompactView() {
		return Toolkit.getDefaultToolkit().getScreenSize().width < 1280;
	}

	/** Demo mode (started with -Ddemo=true): reports show sample names in place of the users' names. */
	public static boolean isDemo() {
		return Boolean.getBoolean("demo");
	}

	/** Readies a report or entry dialog before it is placed and shown: as wide as the screen (= fitWidthToScreen; 008's UiUtils.prepareDialog). */
	public static void prepareDialog(Dialog dialog) {
		fitWidthToScreen(dialog);
	}

	/** Window as wide as the screen (= fitWidthToScreen for any window). */
	public static void fitToScreen(java.awt.Window window) {
		window.setSize(Toolkit.getDefaultToolkit().getScreenSize().width, window.getHeight());
	}

	/** = centerInScreen (006 payroll dialogs: LocationUtil.centerPoint). */
	public static Point centerPoint(Dimension caller) {
		return centerInScreen(caller);
	}

	/** = toDateOnly (the diagnose's next appointment date). */
	public static java.sql.Date normalizeDate(java.util.Date source) {
		return toDateOnly(source);
	}

	/** The date without its time, as java.sql.Date (006: LocationUtil.toDateOnly) = convertDate. */
	public static java.sql.Date toDateOnly(java.util.Date source) {
		return convertDate(source);
	}

	/** = AppHelper.addToDate (unit "D", "M", "Y"; 006: LocationUtil.addToDate). */
	public static java.util.Date addToDate(java.util.Date source, int value, String unit) {
		return addPeriod(source, value, unit);
	}

	/** = cloneEntry (006: LocationUtil.copyMessage / cloneMessage). */
	public static Message copyMessage(Message source) {
		return cloneEntry(source);
	}

	public static Message cloneMessage(Message source) {
		return cloneEntry(source);
	}

	/** The color as its code text (006 colour legends: toColorIcon) = toColorCode. */
	public final String toColorIcon(Color source) {
		return toColorCode(source);
	}

	/** A copy of the map ordered by key (006 dashboard groups, LocationUtil.sortMap). */
	public static <V> java.util.HashMap<String, V> sortMap(java.util.Map<String, V> source) {
		java.util.LinkedHashMap<String, V> sorted = new java.util.LinkedHashMap<>();
		if (source != null) {
			new java.util.TreeMap<>(source).forEach(sorted::put);
		}
		return sorted;
	}

	/** Opens the file with the desktop's program for it; a failure is printed. */
	public static void openFile(String path, boolean wait) {
		try {
			java.awt.Desktop.getDesktop().open(new java.io.File(path));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/** The moment as a java.sql.Timestamp for a request's time fields (003 KOT report, table actions). */
	public static java.sql.Timestamp toServerTime(java.util.Date time) {
		return time == null ? null : new java.sql.Timestamp(time.getTime());
	}

	/** = toServerTime (042 personnel dates). */
	public static java.sql.Timestamp toTimestamp(java.util.Date time) {
		return toServerTime(time);
	}

	/** = ValueFormatter.compareAmounts (004 FinanceTotals; null counts as zero). */
	public static int compare(BigDecimal x, BigDecimal y) {
		return ValueFormatter.compareAmounts(x, y);
	}

	/** = ValueFormatter.nonNullAmount (004 FinanceTotals). */
	public static BigDecimal zeroIfNull(BigDecimal amount) {
		return ValueFormatter.nonNullAmount(amount);
	}

	/** = ValueFormatter.getTypeName (004 ConsumptionReport: the item's type column). */
	public static String getTypeName(long typeId, boolean detailFlag) {
		return ValueFormatter.getTypeName(typeId, detailFlag);
	}

	/** = ValueFormatter.getStyleName (004 ConsumptionReport: the item's style column). */
	public static String getStyleName(long styleId, boolean detailFlag) {
		return ValueFormatter.getStyleName(styleId, detailFlag);
	}

	/** A number held as number or text as long (= ValueFormatter.parseLong of its text; 004 ConsumptionReport's job card no). */
	public static long toLong(Object value) {
		return value == null ? 0L : ValueFormatter.parseLong(value.toString().trim());
	}

	/** = ValueFormatter.getItemName(itemId, typeId, styleId) (004 ConsumptionReport). */
	public String getItemName(long itemId, long typeId, long styleId) {
		return ClientDataCache.getInstance().getMenuState().getItemName(itemId, typeId, styleId);
	}

	/** = appendText (004 AppContext: a failure text followed by the server's fail message). */
	public static String withDetail(String s1, String s2) {
		return appendText(s1, s2);
	}

	// ---- lists of 004's group tax relation form ----

	/** The rounding choices of a relation's rows (= RoundOffHelper.getRoundOffOptions). */
	public final java.util.ArrayList getRoundingOptions(boolean manual) {
		return RoundOffHelper.getRoundOffOptions(manual);
	}

	/** The choice text of a rounding step (= DropdownOptions.getAdjustmentName). */
	public final String formatRounding(double step, boolean manual) {
		return DropdownOptions.getAdjustmentName(step, manual);
	}

	/** The rounding step of a choice text (= RoundOffHelper.toRoundOffValue). */
	public final Double parseRounding(String choice) {
		return Double.valueOf(RoundOffHelper.toRoundOffValue(choice));
	}

	/** = ClientDataCache.getBranchNames. */
	public final java.util.ArrayList getBranchNames() {
		return ClientDataCache.getInstance().getBranchNames();
	}

	/** The item group names, "All" first when asked (= ClientDataCache.groupOptions). */
	public final java.util.ArrayList getItemGroupNames(boolean withAll) {
		return ClientDataCache.getInstance().groupOptions(withAll);
	}

	/** The account (ledger) group names (= AppCache2.getGroupNames). */
	public final java.util.ArrayList getLedgerGroupNames() {
		return AppCache2.getInstance().getGroupNames();
	}

	/** A quantity of the item at the item's quantity decimals (004 consumption report); none is zero. */
	public final java.math.BigDecimal toDisplayQty(long itemId, Object quantity) {
		java.math.BigDecimal qty = quantity instanceof java.math.BigDecimal ? (java.math.BigDecimal) quantity
				: quantity == null ? java.math.BigDecimal.ZERO : ValueFormatter.parseDecimal(quantity.toString());
		return qty.setScale(Math.max(0, ClientDataCache.getInstance().getQuantityDecimals(itemId)), java.math.RoundingMode.HALF_UP);
	}

	/** The article shown for a consumed item: its article number, else its design number; "" for none (004 consumption report). */
	public final String getArticleNo(Object artNo, Object groupId, Object subGroupId, Object designNo) {
		if (artNo != null && !artNo.toString().trim().isEmpty()) {
			return artNo.toString().trim();
		}
		return designNo == null ? "" : designNo.toString().trim();
	}

	/** The text with the extra value added (on a new line when newLine); unchanged when there is no extra value (004 consumption report). */
	public final String joinText(String text, Object extra, boolean newLine) {
		String base = text == null ? "" : text;
		if (extra == null || extra.toString().trim().isEmpty()) {
			return base;
		}
		return base.isEmpty() ? extra.toString() : base + (newLine ? "\n" : " ") + extra;
	}

	// ---- 004 GroupTaxRelationDialog's "Applicable On" (= DropdownOptions' transaction sides) ----

	/** The sides a group tax row applies on: Both, Sale, Purchase (= DropdownOptions.getTransactionSides). */
	public final java.util.ArrayList<String> getApplicableOnOptions() {
		return DropdownOptions.getTransactionSides();
	}

	/** The code of a side (0 Both, 1 Sale, 2 Purchase; = DropdownOptions.getTransactionSideCode). */
	public final int toApplicableOnCode(String side) {
		return DropdownOptions.getTransactionSideCode(side);
	}

	/** The side of a code (= DropdownOptions.getTransactionSideName). */
	public final String toApplicableOnName(int code) {
		return DropdownOptions.getTransactionSideName(code);
	}

	/** The code of an item nature (= toCategoryCode: Manufacturing M, Genuine G, Non Genuine N, else Trading T; 004 ActionDialog "ITEM_NATURE"). */
	public static String toCode(String nature) {
		return toCategoryCode(nature == null ? "" : nature.trim());
	}
}
