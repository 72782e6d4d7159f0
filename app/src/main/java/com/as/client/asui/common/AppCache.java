/*
 * Holds one shared set of client lookup data (funds, categories, barcodes, users, cheque fields,
 * plans, rooms and more) for the client screens. Most getters create an empty collection on first
 * call and then return that same object, so data one caller adds is what every other caller reads.
 * A few load, group and set methods replace a collection wholesale instead. Several methods build
 * lists from the loaded company data in ClientDataCache, and applySelection writes a filtered fee
 * list back into it. Some getters are aliases that return the same collection as another getter,
 * so changes made through one show through the other. Static helpers format month, day, gender and
 * semicolon-separated values.
 */
package com.as.client.asui.common;

import com.as.common.BarcodeItem;
import com.as.common.BatchBuffer;
import com.as.common.CategoryInfo;
import com.as.common.Narration;
import com.as.common.PriceEntry;
import com.as.common.RateLine;
import com.as.common.messages.BranchInfo;
import com.as.common.branch.BranchRecord;
import com.as.common.messages.BranchEntry;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.GroupEntry;
import com.as.common.messages.IssueSlip;
import com.as.common.messages.Item;
import com.as.common.messages.Fee;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.ItemQuantity;
import com.as.common.messages.KeyedUnit;
import com.as.common.messages.ManagedProduct;
import com.as.common.messages.NumericValue;
import com.as.common.messages.PlanDetail;
import com.as.common.messages.PlanRecord;
import com.as.common.messages.Shelf;
import com.as.common.messages.SmsRequest;
import com.as.common.messages.UserInfo;
import com.as.common.messages.cart.CartAssignment;
import com.as.common.messages.cart.CartItem;
import com.as.common.messages.crm.CrmContact;
import com.as.common.messages.fund.ExpenseTypeMessage;
import com.as.common.messages.SchemeMessage;
import com.as.common.messages.fund.AgencyMessage;
import com.as.common.messages.fund.ProjectInfo;
import com.app.lib.collections.BiKeyMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import java.util.stream.Collectors;

public final class AppCache {

  private static AppCache instance;
  /**
   * The ClientDataCache singleton, taken at construction; getItemsFromCompany, the lab test and
   * account lists, applySelection and initRooms read company data through it.
   */
  private ClientDataCache client = null;
  /**
   * BiKeyMap fields are filled by put with two keys and a value, such as an id and a name.
   */
  private BiKeyMap<Long, String, ProjectInfo> fundEntries;
  private BiKeyMap<Long, String, ExpenseTypeMessage> expenseTypes;
  private BiKeyMap<Long, String, AgencyMessage> fundTypes;
  private BiKeyMap<Long, String, SchemeMessage> fundSchemes;

  private BiKeyMap<Long, String, KeyedUnit> keyedUnits;
  private BiKeyMap<Integer, String, CategoryInfo> categories;
  private BiKeyMap<Long, String, GroupEntry> groupEntries = null;
  private BiKeyMap<Long, String, NumericValue> numericValues = null;

  private BiKeyMap<Long, String, BranchEntry> branchEntries;
  private BiKeyMap<Integer, Integer, ManagedProduct> managedProducts;
  private HashMap<Long, CartItem> cartItems;

  private HashMap<String, RateLine> rateLinesByName;
  private Hashtable<Long, Shelf> shelvesById;
  private HashMap<Long, BranchRecord> branchRecords;
  private HashMap<Long, BranchInfo> branchInfos;
  private HashMap<Long, Vector<PriceEntry>> priceEntriesByKey;
  private HashMap<Long, Vector<PlanRecord>> planRecordsByKey;
  private HashMap<Long, Vector<PlanDetail>> planDetailsByKey;
  private HashMap<Long, IssueSlip> issueSlipsByKey;
  private HashMap<Long, Vector<String>> stringsByKey;
  private HashMap<Long, Vector<ItemQuantity>> itemQuantitiesByKey;
  private Vector<CartAssignment> cartAssignments;

  private Vector<UserInfo> userList;

  private Vector<CrmContact> crmContacts;
  private Vector<CrmContact> crmContactList;
  private Vector<ChequeFieldMessage> chequeFields;


  private Vector<Narration> narrations;
  private Vector<ChequeFieldMessage> chequeFieldsB;
  private Vector<BarcodeItem> barcodeItems;
  private Vector<BarcodeItem> barcodeItemsB;
  private Vector<BarcodeItem> barcodeItemsC;
  private Vector<ChequeFieldMessage> chequeFieldsC;

  private Hashtable<Long, String> nameMap;
  private Hashtable<Long, Hashtable<String, Vector<ChequeFieldMessage>>> chequeFieldsByIdAndName;
  /**
   * The last semicolon-separated id string stored by applySelection; null until then, or when the
   * message carried none.
   */
  private String selectionIds;

  public AppCache() {
    ClientDataCache.getInstance();
    client = ClientDataCache.getInstance();
  }

  /**
   * Creates the cache on the first call and returns that same object afterward, so all callers
   * share one set of collections.
   */
  public static AppCache getInstance() {
    if (instance == null) {
      instance = new AppCache();
    }
    return instance;
  }

  /**
   * Like most getters here, creates an empty map on first call and then returns that object, so
   * entries put by one caller are seen by all.
   */
  public final HashMap<Long, Vector<PriceEntry>> getPriceEntriesByKey() {
    if (this.priceEntriesByKey == null) {
      this.priceEntriesByKey = new HashMap<>();
    }
    return priceEntriesByKey;
  }

  private BiKeyMap<Long, String, com.as.common.messages.TourChart> tourChartStore;
  private BiKeyMap<Long, String, NumericValue> customPrintCache;
  private BiKeyMap<Long, String, com.as.common.CodeLabel> codeLabelCache;
  private HashMap<String, com.as.common.BarcodeMapping> barcodeMappings;

  /** The voucher headings (lookup list of VoucherHeadingTableModel), by id and by name: the login's invoice headings (ClientDataCache.getInventoryHeadCache). */
  public final BiKeyMap<Integer, String, com.as.common.VoucherHeading> getVoucherHeadingStore() {
    return ClientDataCache.getInstance().getInventoryHeadCache();
  }

  /** The salesmen's tour charts, by id and by name. */
  public final BiKeyMap<Long, String, com.as.common.messages.TourChart> getTourChartStore() {
    if (tourChartStore == null) {
      tourChartStore = new BiKeyMap<>();
    }
    return tourChartStore;
  }

  /** Replaces the tour charts (a reply's full list). */
  public final void setTourChartStore(BiKeyMap<Long, String, com.as.common.messages.TourChart> store) {
    tourChartStore = store;
  }

  /** The custom barcode print layouts, by id and by name (the value holds the layout id). */
  public final BiKeyMap<Long, String, NumericValue> getCustomPrintCache() {
    if (customPrintCache == null) {
      customPrintCache = new BiKeyMap<>();
    }
    return customPrintCache;
  }

  /** The barcode layout settings by id and by name: the custom print layouts (BarcodeReportManager). */
  public final BiKeyMap<Long, String, NumericValue> getSettingMap() {
    return getCustomPrintCache();
  }

  /** Code labels (id, code) printed on documents. */
  public final BiKeyMap<Long, String, com.as.common.CodeLabel> getCodeLabelCache() {
    if (codeLabelCache == null) {
      codeLabelCache = new BiKeyMap<>();
    }
    return codeLabelCache;
  }

  /** Barcode texts mapped to their items (alternate barcodes), by barcode text. */
  public final HashMap<String, com.as.common.BarcodeMapping> getBarcodeMappings() {
    if (barcodeMappings == null) {
      barcodeMappings = new HashMap<>();
    }
    return barcodeMappings;
  }

  public final HashMap<String, RateLine> getRateLinesByName() {
    if (rateLinesByName == null) {
      rateLinesByName = new HashMap<>();
    }
    return rateLinesByName;
  }

  public final BiKeyMap<Long, String, ProjectInfo> getFundEntries() {
    if (fundEntries == null) {
      fundEntries = new BiKeyMap<>();
    }
    return fundEntries;
  }

  public final BiKeyMap<Long, String, ExpenseTypeMessage> getExpenseTypes() {
    if (expenseTypes == null) {
      expenseTypes = new BiKeyMap<>();
    }
    return expenseTypes;
  }

  public final BiKeyMap<Long, String, AgencyMessage> getFundTypes() {
    if (fundTypes == null) {
      fundTypes = new BiKeyMap<>();
    }
    return fundTypes;
  }

  public final BiKeyMap<Long, String, SchemeMessage> getFundSchemes() {
    if (fundSchemes == null) {
      fundSchemes = new BiKeyMap<>();
    }
    return fundSchemes;
  }

  /** The fund scheme details (= getFundSchemes; SchemeExpenseTableModel, ProjectSchemeTableModel). */
  public final BiKeyMap<Long, String, SchemeMessage> getSchemeDetails() {
    return getFundSchemes();
  }

  /** CompletionUiManager.getRequestList's rows: the expense types (its model is ExpenseTypeTableModel). */
  public final BiKeyMap<Long, String, ExpenseTypeMessage> getFundDeposits() {
    return getExpenseTypes();
  }

  /** CompletionUiManager.getSettingsList's rows: the fund scheme details (its model is ProjectSchemeTableModel). */
  public final BiKeyMap<Long, String, SchemeMessage> getFundBalances() {
    return getFundSchemes();
  }

  public final BiKeyMap<Integer, String, CategoryInfo> getCategories() {
    if (categories == null) {
      categories = new BiKeyMap<>();
    }
    return categories;
  }

  public final HashMap<Long, IssueSlip> getIssueSlipsByKey() {
    if (issueSlipsByKey == null) {
      this.issueSlipsByKey = new HashMap<>();
    }
    return issueSlipsByKey;
  }

  /**
   * Being a Hashtable, this map rejects null keys and null values, which the HashMap-based caches
   * here accept.
   */
  public final Hashtable<Long, Shelf> getShelvesById() {
    if (shelvesById == null) {
      this.shelvesById = new Hashtable<>();
    }
    return shelvesById;
  }

  public final Vector<BarcodeItem> getBarcodeItems() {
    if (barcodeItems == null) {
      barcodeItems = new Vector<>();
    }
    return barcodeItems;
  }

  public final Vector<BarcodeItem> getBarcodeItemsB() {
    if (barcodeItemsB == null) {
      barcodeItemsB = new Vector<>();
    }
    return barcodeItemsB;
  }

  public final Vector<BarcodeItem> getBarcodeItemsC() {
    if (barcodeItemsC == null) {
      barcodeItemsC = new Vector<>();
    }
    return barcodeItemsC;
  }

  /**
   * Returns the raw id-to-name table, creating it on first call; getNameById and findIdByName read
   * the field directly, so this must have run before they are called.
   */
  public final Hashtable getNameMap() {
    if (this.nameMap == null) {
      this.nameMap = new Hashtable<>();
    }
    return nameMap;
  }

  /**
   * Null when the id has no name.
   */
  public final String getNameById(long itemId) {
    return nameMap.get(itemId);
  }

  /**
   * Scans the id-to-name table and returns the first id whose name equals itemName exactly
   * (case-sensitive), in Hashtable iteration order; returns 0 when no name matches.
   */
  public final long findIdByName(String itemName) {
    for (Map.Entry<Long, String> element : nameMap.entrySet()) {
      Map.Entry<Long, String> elem = element;
      if (elem.getValue().equals(itemName)) {
        return elem.getKey();
      }
    }
    return 0;
  }

  /**
   * Returns the first barcode item with this id whose code equals the given code ignoring case, so
   * "ab12" matches "AB12". Items with a null code are skipped, and null is returned when nothing
   * matches.
   */
  public final BarcodeItem findBarcodeItem(String code, long itemId) {
    return getBarcodeItems().stream().filter((item)
            -> (item.getCode() != null
            && item.getId() == itemId
            && item.getCode().equalsIgnoreCase(code))).findFirst().orElse(null);
  }

  /**
   * Returns a new Vector of every barcode item with this id, in list order; adding to or removing
   * from the result leaves the cached list as it is.
   */
  public final Vector<BarcodeItem> findBarcodeItemsById(long id) {
    return new Vector<>(getBarcodeItems().stream().filter((item)
            -> (item.getId() == id)).collect(Collectors.toList()));
  }

  /**
   * Collects, in voucher order, the names of the client's voucher items whose unit id is 21; the
   * result is a raw Vector of names.
   */
  public final Vector getItemsFromCompany() {
    Vector names = new Vector();
    Vector<Item> voucherItems = this.client.getVoucherItems();
    for (Item entry : voucherItems) {
      Item item = entry;
      if (item.getUnitId() == 21) {
        names.add(item.getName());
      }
    }
    return names;
  }

  /**
   * Turns a semicolon-separated string into a comma-and-space list, so "3;7;9" becomes "3, 7, 9",
   * and null or empty input gives "". String.split drops trailing empty tokens, so "3;7;" gives
   * "3, 7", but an inner empty token stays, so "3;;9" gives "3, , 9".
   */
  public static String formatSemicolonList(String selectedIds) {
    String formattedList = "";
    if (selectedIds != null && !selectedIds.isEmpty()) {
      String[] tokens = selectedIds.split(";");
      StringBuffer buf = new StringBuffer("");
      boolean b = true;
      String str = null;
      String[] arrayOfString1;

      for (int j = (arrayOfString1 = tokens).length, i = 0; i < j; i++) {
        String s = arrayOfString1[i];
        str = s;
        // The first token is appended bare; each later token gets a ", " prefix.
        if (b) {
          b = false;
          buf.append(s);
        } else {
          buf.append(", " + str);
        }
      }
      formattedList = buf.toString();
    }
    return formattedList;
  }

  /**
   * Rebuilds the managed products from a raw vector whose elements must all be ManagedProduct,
   * putting each under its product id and its code. A null source returns early and keeps the
   * previous map; an empty source leaves an empty map.
   */
  public final void loadManagedProducts(Vector source) {
    if (source == null) {
      return;
    }
    managedProducts = new BiKeyMap<>();
    for (int i = 0; i < source.size(); i++) {
      ManagedProduct product = (ManagedProduct) source.elementAt(i);
      managedProducts.put(product.getProductId(), product.getCode(), product);
    }
  }

  /**
   * Both keys are Integer: the product id and the code.
   */
  public final BiKeyMap<Integer, Integer, ManagedProduct> getManagedProducts() {
    if (managedProducts == null) {
      managedProducts = new BiKeyMap<>();
    }
    return managedProducts;
  }

  public final HashMap<Long, CartItem> getCartItems() {
    if (cartItems == null) {
      this.cartItems = new HashMap<>();
    }
    return cartItems;
  }

  /**
   * Unlike the lazily created collections, this returns null until setCartAssignments stores a
   * vector.
   */
  public final Vector<CartAssignment> getCartAssignments() {
    return cartAssignments;
  }

  public final void setCartAssignments(Vector<CartAssignment> assignments) {
    this.cartAssignments = assignments;
  }

  public final BiKeyMap<Long, String, NumericValue> getNumericValues() {
    if (numericValues == null) {
      numericValues = new BiKeyMap<>();
    }
    return numericValues;
  }

  /**
   * Maps a zero-based month index to its English name: 0 gives "January" and 11 gives "December".
   * Any other value, such as 12 or -1, also gives "January".
   */
  public static String monthName(int index) {
    String month;
    switch (index) {
      case 0:
        month = "January";
        break;
      case 1:
        month = "February";
        break;
      case 2:
        month = "March";
        break;
      case 3:
        month = "April";
        break;
      case 4:
        month = "May";
        break;
      case 5:
        month = "June";
        break;
      case 6:
        month = "July";
        break;
      case 7:
        month = "August";
        break;
      case 8:
        month = "September";
        break;
      case 9:
        month = "October";
        break;
      case 10:
        month = "November";
        break;
      case 11:
        month = "December";
        break;
      default:
        month = "January";
    }
    return month;
  }

  /**
   * Maps a zero-based day index that starts at Sunday: 0 gives "Sunday" and 6 gives "Saturday".
   * Any value outside 0 to 6 also gives "Sunday".
   */
  public static String dayName(int index) {
    String name;
    switch (index) {
      case 0:
        name = "Sunday";
        break;
      case 1:
        name = "Monday";
        break;
      case 2:
        name = "Tuesday";
        break;
      case 3:
        name = "Wednesday";
        break;
      case 4:
        name = "Thursday";
        break;
      case 5:
        name = "Friday";
        break;
      case 6:
        name = "Saturday";
        break;
      default:
        name = "Sunday";
    }
    return name;
  }

  public final HashMap<Long, BranchRecord> getBranchRecords() {
    if (branchRecords == null) {
      branchRecords = new HashMap<>();
    }
    return branchRecords;
  }

  public final HashMap<Long, BranchInfo> getBranchInfos() {
    if (branchInfos == null) {
      branchInfos = new HashMap<>();
    }
    return branchInfos;
  }

  /**
   * Builds user entries from ClientDataCache's context list, whose elements must be BatchBuffer.
   * Only buffers with a positive count and type "4" yield a UserInfo carrying the buffer's user
   * name and id. A null list gives an empty vector, and a user with several matching buffers
   * appears once per buffer.
   */
  public static Vector<UserInfo> loadCartItems() {
    Vector<UserInfo> identities = new Vector<>();
    Vector vector = new Vector();
    vector = ClientDataCache.getInstance().getContextList();
    if (vector != null) {
      for (int i = 0; i < vector.size(); i++) {
        BatchBuffer buffer = (BatchBuffer) vector.elementAt(i);
        if (buffer.getCount() > 0 && "4".equals(buffer.getType())) {
          UserInfo user = new UserInfo();
          user.setUserName(buffer.getUserName());
          user.setUserId(buffer.getUserId());
          identities.add(user);
        }
      }
    }
    return identities;
  }

  /** Warehouse name of each user (by user id), as loaded with the user settings. */
  private static final Hashtable<Long, String> warehouseNames = new Hashtable<>();

  /**
   * Returns the live static table, shared by every instance, so puts made by callers are what
   * getWarehouseName reads.
   */
  public static Hashtable<Long, String> getWarehouseNames() {
    return warehouseNames;
  }

  /** The warehouse the user works from, "" when the user has none. */
  public static String getWarehouseName(long userId) {
    String name = warehouseNames.get(userId);
    return name == null ? "" : name;
  }

  public final Vector<UserInfo> getUserList() {
    if (userList == null) {
      userList = new Vector<>();
    }
    return userList;
  }

  /** The user of this id from the user list, null when not listed. */
  public final UserInfo getUser(long userId) {
    for (UserInfo user : getUserList()) {
      if (user.getUserId() == userId) {
        return user;
      }
    }
    return null;
  }

  /** = getUser (the user cache's lookup by id). */
  public final UserInfo lookup(Long userId) {
    // A null id throws NullPointerException when it is unboxed.
    return getUser(userId.longValue());
  }

  /**
   * Returns a new list of user names in user-list order, so editing it does not change the cached
   * users.
   */
  public final ArrayList<String> getUserNames() {
    return new ArrayList<String>(getUserList().stream()
            .map((uin) -> uin.getUserName())
            .collect(Collectors.toList()));
  }

  public final Vector<CrmContact> getCrmContacts() {
    if (crmContacts == null) {
      crmContacts = new Vector<>();
    }
    return crmContacts;
  }

  public final Vector<CrmContact> getCrmContactList() {
    if (crmContactList == null) {
      crmContactList = new Vector<>();
    }
    return crmContactList;
  }

  public final BiKeyMap<Long, String, GroupEntry> getGroupEntries() {
    if (groupEntries == null) {
      groupEntries = new BiKeyMap<>();
    }
    return groupEntries;
  }

  /** The clinic departments (UserSettingsPanel in clinic mode) = the group entries EntityConverter.toLedgerGroupIds resolves them in. */
  public final BiKeyMap<Long, String, GroupEntry> getDepartmentSettings() {
    return getGroupEntries();
  }

  /** The group entries (by group id or by name), as EntityConverter reads them. */
  public final BiKeyMap<Long, String, GroupEntry> getGroupEntryMap() {
    return getGroupEntries();
  }

  /**
   * Puts the entry under its group id and its old name. When the old name is null, it is first set
   * on the entry itself to rows + "#" + index (rows 4 and index 2 give "4#2"), so the second key
   * is never null.
   */
  public final void addGroupEntry(GroupEntry entry) {
    if (entry.getOldName() == null) {
      entry.setOldName(entry.getRows() + "#" + entry.getIndex());
    }
    getGroupEntries().put(entry.getGroupId(), entry.getOldName(), entry);
  }

  public final Vector<Narration> getNarrations() {
    if (this.narrations == null) {
      this.narrations = new Vector<>();
    }
    return narrations;
  }

  /**
   * Replaces the whole list; if the argument is null, the next getNarrations call creates a fresh
   * empty list.
   */
  public final void setNarrations(Vector<Narration> narrationList) {
    this.narrations = narrationList;
  }

  public final Vector<ChequeFieldMessage> getChequeFields() {
    if (this.chequeFields == null) {
      this.chequeFields = new Vector<>();
    }
    return chequeFields;
  }

  public final void setChequeFields(Vector<ChequeFieldMessage> fields) {
    this.chequeFields = fields;
  }

  /**
   * Returns the cheque field labels in list order, as a new list.
   */
  public final ArrayList<String> getChequeFieldLabels() {
    return new ArrayList<String>(getChequeFields().stream()
            .map((field) -> field.getLabel())
            .collect(Collectors.toList()));
  }

  /**
   * Returns whatever setKeyedUnits stored; this getter creates nothing, so the value is null until
   * that setter is called.
   */
  public final BiKeyMap<Long, String, KeyedUnit> getKeyedUnits() {
    return keyedUnits;
  }

  public final void setKeyedUnits(BiKeyMap<Long, String, KeyedUnit> keyedUnits) {
    this.keyedUnits = keyedUnits;
  }

  public final Vector<ChequeFieldMessage> getChequeFieldsB() {
    if (this.chequeFieldsB == null) {
      this.chequeFieldsB = new Vector<>();
    }
    return chequeFieldsB;
  }

  /**
   * Looks up the group named "Lab Tests" among the client's groups and returns the names of the
   * voucher items in that group, in the client's order. Returns null when no group has that name.
   */
  public final ArrayList<String> getLabTestNames() {
    ItemGroup group = (ItemGroup) this.client.getGroupsByName().get("Lab Tests");
    if (group != null) {
      Vector<Item> items = this.client.getVouchersForGroup(group.getId());
      return new ArrayList(items.stream()
              .map((item) -> item.getName())
              .collect(Collectors.toList()));
    }
    return (ArrayList) null;
  }

  /**
   * Lists the display names of the "Lab Tests" group's descendant groups, followed by the group
   * itself, and skips ids that have no group entry. "All" is always added last, so without the
   * group the result is just ["All"].
   */
  public final ArrayList<String> getLabTestNamesWithAll(boolean flag) {
    ArrayList<String> names = new ArrayList();
    ItemGroup group = (ItemGroup) this.client.getGroupsByName().get("Lab Tests");
    if (group != null) {
      Vector<Long> groupKeys = this.client.getDescendantIds(group.getId());
      // The group's own id is added after its descendants, so its name comes after theirs.
      groupKeys.add(Long.valueOf(group.getId()));
      for (Long id : groupKeys) {
        Long long1 = id;
        ItemGroup temp = this.client.getGroupsById().get(long1);
        if (temp != null) {
          names.add(temp.getDisplayName());
        }
      }
    }
    names.add("All");
    return names;
  }

  /**
   * Returns the account names in the order of the client's account list, as a new list.
   */
  public final ArrayList<String> getAccountNames() {
    return new ArrayList(this.client.getAccountList().stream()
            .map((account) -> account.getName())
            .collect(Collectors.toList()));
  }

  /**
   * Returns a fresh list of the eight ABO/Rh blood groups in a fixed order on each call, so
   * callers may change it.
   */
  public static ArrayList getBloodGroups() {
    ArrayList<String> names = new ArrayList();
    names.add("AB+");
    names.add("AB-");
    names.add("B+");
    names.add("B-");
    names.add("O-");
    names.add("O+");
    names.add("A+");
    names.add("A-");
    return names;
  }

  public final String getSelectionIds() {
    return selectionIds;
  }

  /**
   * Stores the message's selected ids. When they are non-empty, it filters a copy of the client's
   * line-item index values and passes the result to setAccountItemGroupTaxes. A fee is kept when
   * its parent id is 0 or when its parent id, as text, is one of the ids: with "5;9", parents 0
   * and 9 are kept and parent 7 is dropped. Null or empty ids are stored, but the client's taxes
   * are left unchanged.
   */
  public final void applySelection(EntriesMessage message) {
    this.selectionIds = message.getSelectedIds();
    if (this.selectionIds != null && !this.selectionIds.isEmpty()) {
      Vector<Fee> items = new Vector();
      Vector<Fee> source = ClientUtils.cloneVector(this.client.getLineItemIndex().getValues());
      String[] tokens = this.selectionIds.split(";");
      ArrayList<String> ids = new ArrayList(Arrays.asList(tokens));
      source.stream().filter((item) -> {
        // Ids are compared as strings, so a token such as "09" or " 9" does not match parent id 9.
        if (item.getParentId() != 0L && !ids.contains(item.getParentId() + "")) {
          return false;
        }
        return true;
      }).forEachOrdered((item) -> {
        items.add(item);
      });

      this.client.setAccountItemGroupTaxes(items);
    }
  }

  public final BiKeyMap<Long, String, BranchEntry> getBranchEntries() {
    if (branchEntries == null) {
      branchEntries = new BiKeyMap<>();
    }
    return branchEntries;
  }

  /**
   * Maps "M" to "Male" and "F" to "Female", case-sensitive, so "m" or any other non-null code
   * gives "Other". A null code returns the letter "M".
   */
  public static String genderName(String code) {
    String name;
    if (code == null) {
      name = "M";
    } else {
      switch (code) {
        case "M":
          name = "Male";
          break;
        case "F":
          name = "Female";
          break;
        default:
          name = "Other";
      }
    }
    return name;
  }

  public final HashMap<Long, Vector<PlanRecord>> getPlanRecordsByKey() {
    if (this.planRecordsByKey == null) {
      this.planRecordsByKey = new HashMap<>();
    }
    return planRecordsByKey;
  }

  public final HashMap<Long, Vector<PlanDetail>> getPlanDetailsByKey() {
    if (planDetailsByKey == null) {
      planDetailsByKey = new HashMap<>();
    }
    return planDetailsByKey;
  }

  /**
   * Groups the records by getKey into a new map, with each vector in source order, then replaces
   * the whole map. Records keyed 1, 2, 1 give {1: [first, third], 2: [second]}. A null source
   * keeps the previous map; an empty one leaves an empty map.
   */
  public final void groupPlanRecords(Vector<PlanRecord> source) {
    if (source != null) {
      HashMap<Long, Vector<PlanRecord>> map = new HashMap<>();
      for (PlanRecord entry : source) {
        PlanRecord record = entry;
        Vector<PlanRecord> vet = map.get(record.getKey());
        if (vet == null) {
          vet = new Vector<>();
          vet.add(record);
        } else {
          vet.add(record);
        }
        map.put(record.getKey(), vet);
      }
      planRecordsByKey = map;
    }
  }

  /**
   * Groups plan details the same way groupPlanRecords groups records: it replaces the map and
   * ignores a null source.
   */
  public final void groupPlanDetails(Vector<PlanDetail> source) {
    if (source != null) {
      HashMap<Long, Vector<PlanDetail>> map = new HashMap<>();
      source.forEach((detail) -> {
        Vector<PlanDetail> vet = map.get(detail.getKey());
        if (vet == null) {
          vet = new Vector<>();
          vet.add(detail);
        } else {
          vet.add(detail);
        }
        map.put(detail.getKey(), vet);
      });
      planDetailsByKey = map;
    }
  }

  /**
   * True only when the company info is loaded and is both active and enabled; missing company info
   * gives false before the other two checks run.
   */
  public static boolean isReady() {
    return ClientDataCache.getInstance().getCompanyInfo() != null
            && ClientDataCache.getInstance().getCompanyInfo().isActive()
            && ClientDataCache.getInstance().getCompanyInfo().isEnabled();
  }

  /**
   * Each slip in the request's items, which must be IssueSlip, is marked "Occupied" and stored
   * under its room number. Then each client account record of type "R" whose id has no slip yet
   * gets a new "UnOccupied" slip, stored under that slip's key. Occupied slips go in first, so the
   * vacant default never replaces them. Slips from earlier calls stay in the map.
   */
  public final void initRooms(SmsRequest request) {
    for (int i = 0; i < request.getItems().size(); i++) {
      IssueSlip slip = (IssueSlip) request.getItems().elementAt(i);
      slip.setRoomNo(slip.getRoomNo());
      slip.setStatus("Occupied");
      getIssueSlipsByKey().put(slip.getRoomNo(), slip);
    }
    client.getAccountRecords().stream()
            .filter((section) -> (section.getType().equals("R")))
            .forEach((section) -> {
              if (!getIssueSlipsByKey().containsKey(section.getId())) {
                IssueSlip slip = new IssueSlip();
                slip.setRoomNo(section.getId());
                slip.setStatus("UnOccupied");
                getIssueSlipsByKey().put(slip.getKey(), slip);
              }
            });
  }

  /**
   * Walks AppCache2's entry collection. An entry with a sis id of 0 or less takes the sis id of
   * the item found under its item key in ClientDataCache's items by code, if there is one. Every
   * entry is then put back under its group key and item key.
   */
  public static void loadItems() {
    AppCache2.getInstance().getEntryCollection().getEntries().stream().forEach((entry) -> {
      Item item;
      // The item lookup runs only when the sis id is not positive, because && stops at the first
      // false test.
      if (entry.getSis_id() <= 0
              && (item = (Item) ClientDataCache.getInstance()
              .getItemsByCode().get(entry.getItemKey())) != null) {
        entry.setSis_id(item.getSisId());
      }
      AppCache2.getInstance().getEntryCollection()
              .putEntry(entry.getGroupKey(), entry.getItemKey(), entry);
    });
  }

  public final Vector<ChequeFieldMessage> getChequeFieldsC() {
    if (this.chequeFieldsC == null) {
      this.chequeFieldsC = new Vector<>();
    }
    return chequeFieldsC;
  }

  /**
   * Nested tables go from id to name to a vector of cheque fields; only the outer table is created
   * here, so callers add the inner tables themselves.
   */
  public final Hashtable<Long, Hashtable<String, Vector<ChequeFieldMessage>>> getChequeFieldsByIdAndName() {
    if (this.chequeFieldsByIdAndName == null) {
      this.chequeFieldsByIdAndName = new Hashtable<>();
    }
    return chequeFieldsByIdAndName;
  }

  private HashMap<Long, Vector<ItemQuantity>> getItemQuantitiesByKeyMap() {
    if (this.itemQuantitiesByKey == null) {
      itemQuantitiesByKey = new HashMap<>();
    }
    return itemQuantitiesByKey;
  }

  /**
   * Stores the whole vector under its first element's key, replacing any vector already held for
   * that key; an empty vector is ignored. The other elements' keys are not checked.
   */
  public final void putItemQuantities(Vector<ItemQuantity> source) {
    if (source.size() > 0) {
      long key = source.get(0).getKey();
      getItemQuantitiesByKeyMap().put(key, source);
    }
  }

  /**
   * Appends each quantity to the vector for its own key, creating that vector on first use; unlike
   * putItemQuantities, it keeps earlier entries and sorts mixed keys apart.
   */
  public final void addItemQuantities(Vector<ItemQuantity> source) {
    source.forEach((quantity) -> {
      Vector<ItemQuantity> set = getItemQuantitiesByKeyMap().getOrDefault(quantity.getKey(), new Vector<>());
      set.add(quantity);
      getItemQuantitiesByKeyMap().put(quantity.getKey(), set);
    });
  }

  /**
   * Null when nothing has been stored for this id.
   */
  public final Vector<ItemQuantity> getItemQuantities(long itemId) {
    return getItemQuantitiesByKeyMap().get(itemId);
  }

  public final HashMap<Long, Vector<String>> getStringsByKey() {
    if (this.stringsByKey == null) {
      stringsByKey = new HashMap<>();
    }
    return stringsByKey;
  }

  private BiKeyMap<Long, String, com.as.common.messages.fund.FundSchemeMaster> fundSchemeMasters;

  /** The fund scheme masters by id and name (a scheme's getMasterId points here). */
  public final BiKeyMap<Long, String, com.as.common.messages.fund.FundSchemeMaster> getFundDs() {
    if (fundSchemeMasters == null) {
      fundSchemeMasters = new BiKeyMap<>();
    }
    return fundSchemeMasters;
  }

  private Vector<BarcodeItem> ipdAttributes;

  /** The IPD file components (BarcodeItem rows of MasterWindow's IPDFileConfig). */
  public final Vector<BarcodeItem> getIpdAttributes() {
    if (ipdAttributes == null) {
      ipdAttributes = new Vector<>();
    }
    return ipdAttributes;
  }

  private Vector<ChequeFieldMessage> tableAttributes;

  /** The table attributes of the IPD components (ChequeFieldMessage rows, code = component id). */
  public final Vector<ChequeFieldMessage> getTableAttributes() {
    if (tableAttributes == null) {
      tableAttributes = new Vector<>();
    }
    return tableAttributes;
  }
}
