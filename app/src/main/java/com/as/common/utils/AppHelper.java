package com.as.common.utils;

import com.app.common.Ledger;
import com.app.common.Store;
import com.gst.common.messages.Session;
import com.gst.common.messages.Account;
import com.gst.common.messages.Config;
import com.gst.common.messages.Attribute;
import com.gst.common.messages.Listener;
import com.app.lib.utility.Base64Codec;

import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.imageio.ImageIO;

public class AppHelper {

    private static long lastSyncTime = 0;
    private static boolean online = false;
    private static boolean debugMode = false;
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MMM/yyyy");
    private static int retryCount = 0;
    private static Hashtable<String, Account> entries;
    private static Vector<String> entryKeys;
    private static Vector<String> tags;
    private static Vector<Listener> listeners;
    private static String currentUser;
    private static int timeout;
    private static Config config;
    private static Session session;
    private static Process appProcess;
    private static Vector pending;
    private static Hashtable<String, Persistable> registry = null;
    private static Store store;
    private static String basePath;
    private static String machineId;
    private static Ledger ledger;
    private static boolean ready;
    public static String appName = null;

    public static int getRetryCount() {
        return retryCount;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debugMode) {
        AppHelper.debugMode = debugMode;
    }

    public static void setRetryCount(int retryCount) {
        AppHelper.retryCount = retryCount;
    }

    public static SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    /**
     * Date pattern for a company's date format index (CompanyInfo.getDateFormatIndex()). The
     * first commit holds no table of those indexes, so every index gives the program's own
     * pattern.
     */
    public static String getDatePattern(int index) {
        return dateFormat.toPattern();
    }

    /** Date and time as prints show them: the program's date pattern followed by the time of day. */
    public static SimpleDateFormat getDateTimeFormat() {
        return new SimpleDateFormat(dateFormat.toPattern() + " hh:mm:ss a");
    }

    public static void setDateFormat(SimpleDateFormat dateFormat) {
        AppHelper.dateFormat = dateFormat;
    }

    /** Running without the server (014 ModuleSettings.isStandalone, ClientUtils.isLicensed): not online. */
    public static boolean isStandalone() {
        return !online;
    }

    /**
     * Whether the company's domain code is one the licence covers (014 ModuleSettings.isSupportedDomain,
     * ClientUtils.isLicensed). The first commit holds no list of covered domains, so none is accepted.
     */
    public static boolean isSupportedDomain(int domainCode) {
        return false;
    }

    public static boolean isOnline() {
        return online;
    }
    
    /**
     * Returns false for type codes 1, 2, 5, 6 and 15, and true for all others. This requires
     * setConfig to have been called first.
     */
    public static boolean isConfigAllowed(){
        if ((AppHelper.getConfig().getTypeCode() != 1) 
            && (AppHelper.getConfig().getTypeCode() != 2) 
            && (AppHelper.getConfig().getTypeCode() != 6)
            && (AppHelper.getConfig().getTypeCode() != 15)
            && (AppHelper.getConfig().getTypeCode() != 5)) {
            return true;
        }
        return false;
    }
    
     /**
      * Only the codes 29 and 37 are rejected.
      */
     public static boolean isAllowedCode(long code){
        if ((code != 29) && (code != 37)) {
            return true;
        }
        return false;
    }

    public static void setOnline(boolean online) {
        AppHelper.online = online;
    }

    public static long getLastSyncTime() {
        return lastSyncTime;
    }

    public static void setLastSyncTime(long lastSyncTime) {
        AppHelper.lastSyncTime = lastSyncTime;
    }

    /**
     * The key list is cleared and refilled from the new map on each call. The map is kept by
     * reference, not copied.
     */
    public static void setEntries(Hashtable map) {
        entries = map;
        if (entryKeys == null) {
            entryKeys = new Vector<>();
        }
        entryKeys.clear();
        Enumeration e = entries.keys();
        while (e.hasMoreElements()) {
            entryKeys.add((String) e.nextElement());
        }

    }

    public static void setPending(Vector pending) {
        AppHelper.pending = pending;
    }

    public static Vector getPending() {
        return AppHelper.pending;
    }

    public static Account findEntry(String key) {
        return entries.get(key);
    }

    /**
     * Builds the description followed by each enabled, non-empty attribute value, joined with ';'.
     * For example, "Shop", "A" and "B" give "Shop;A;B", and with no description the result is
     * "A;B". If the attributes vector is null the result is "" even when a description exists. An
     * unknown key throws NullPointerException.
     */
    public static String buildLabel(String key) {
        Account val = entries.get(key);
        StringBuffer label = new StringBuffer();
        if (val.getDetails().getDescription() != null && val.getDetails().getDescription().length() > 0) {
            label.append(val.getDetails().getDescription());
        }
        if (val.getAttributes() != null) {
            for (int i = 0; i < val.getAttributes().size(); i++) {
                Attribute attR = (Attribute) val.getAttributes().elementAt(i);
                if (attR.isEnabled()
                        && attR.getValue() != null
                        && !attR.getValue().isEmpty()) {
                    label.append((label.length() > 0 ? ";" : "") + attR.getValue());
                }
            }
            return label.toString();
        } else {
            return "";
        }
    }

    public static Vector getEntryKeys() {
        return entryKeys;
    }

    public static void setTags(Vector tags) {
        AppHelper.tags = tags;
    }

    public static Vector getTags() {
        return AppHelper.tags;
    }

    public static java.sql.Date toSqlDate(java.util.Date fromDate) {
        long tempDate = fromDate.getTime();
        java.sql.Date sqlDate = new java.sql.Date(tempDate);
        return sqlDate;
    }

    /** Compares the calendar days of two dates: 1 when first is later, -1 when earlier, else 0. */
    public static int compareDates(java.util.Date first, java.util.Date second) {
        return Integer.signum(toSqlDate(first).toLocalDate().compareTo(toSqlDate(second).toLocalDate()));
    }

    /** The date moved by count days ("D"), months ("M") or years ("Y"). */
    public static java.util.Date addToDate(java.util.Date date, int count, String unit) {
        // an empty date field moves to no date (the employee master computes its next increment
        // from the join date field while the form is still empty)
        if (date == null) {
            return null;
        }
        java.time.LocalDate day = toSqlDate(date).toLocalDate();
        return java.sql.Date.valueOf("M".equals(unit) ? day.plusMonths(count) : "Y".equals(unit) ? day.plusYears(count) : day.plusDays(count));
    }

    /** Today's date (no time of day). */
    public static java.sql.Date today() {
        return java.sql.Date.valueOf(java.time.LocalDate.now());
    }

    /** Whole years between two dates, whichever comes first. */
    public static int yearsBetween(java.util.Date first, java.util.Date second) {
        return Math.abs((int) java.time.temporal.ChronoUnit.YEARS.between(toSqlDate(first).toLocalDate(), toSqlDate(second).toLocalDate()));
    }

    /** Whole months from the first date to the second (negative when the second is earlier). */
    public static int monthsBetween(java.util.Date from, java.util.Date to) {
        return (int) java.time.temporal.ChronoUnit.MONTHS.between(toSqlDate(from).toLocalDate(), toSqlDate(to).toLocalDate());
    }

    public static java.sql.Date getMonthStart(java.util.Date date) {
        return java.sql.Date.valueOf(toSqlDate(date).toLocalDate().withDayOfMonth(1));
    }

    public static java.sql.Date getMonthEnd(java.util.Date date) {
        java.time.LocalDate day = toSqlDate(date).toLocalDate();
        return java.sql.Date.valueOf(day.withDayOfMonth(day.lengthOfMonth()));
    }

    /** Time of day as H:mm, e.g. 9:05. */
    public static String formatTime(java.util.Date time) {
        return new SimpleDateFormat("H:mm").format(time);
    }

    /**
     * Accepts 10 digits starting with 7, 8 or 9 once trimmed, or 11 characters starting with 0.
     * Every rejection beeps before returning false.
     */
    public static boolean isValidMobile(String mobile) {
        if (mobile != null && mobile.trim().length() > 0
                && ((mobile.trim().length() == 10 && mobile.trim().startsWith("9"))
                || (mobile.trim().length() == 10 && mobile.trim().startsWith("8"))
                || (mobile.trim().length() == 10 && mobile.trim().startsWith("7"))
                || (mobile.startsWith("0") && mobile.length() == 11))) {
            try {
                // The length checks alone do not rule out letters, so parsing confirms the value
                // is all digits.
                Long.parseLong(mobile.trim());
                return true;
            } catch (Exception exc) {
                Toolkit.getDefaultToolkit().beep();

                return false;
            }
        } else {
            Toolkit.getDefaultToolkit().beep();

            return false;
        }

    }

    /**
     * A null title throws inside the try, so it beeps and returns false like any other non-number.
     */
    public static boolean isNumeric(String title) {
        try {
            Long.parseLong(title.trim());
            return true;
        } catch (Exception exc) {

            Toolkit.getDefaultToolkit().beep();

            return false;
        }
    }

    public static boolean isValidEmail(String email) {
        // An empty or blank address counts as valid. Otherwise it only needs an '@' and a '.'
        // anywhere in the text.
        if (email != null
                && (email.trim().length() == 0
                || email.trim().length() > 0
                && email.contains("@")
                && email.contains("."))) {
            return true;
        } else {
            Toolkit.getDefaultToolkit().beep();
            return false;
        }

    }

    private static final AppHelper INSTANCE = new AppHelper();

    /** The company's date types (MasterSettingsPanel2): a code is the position in this list. */
    public final java.util.ArrayList<String> getDateTypes() {
        java.util.ArrayList<String> types = new java.util.ArrayList<>();
        types.add("Date with Time");
        types.add("Date without Time");
        return types;
    }

    /** The name of a date type code, the first type for an unknown code. */
    public final String getDateTypeName(int code) {
        java.util.ArrayList<String> types = getDateTypes();
        return code >= 0 && code < types.size() ? types.get(code) : types.get(0);
    }

    /** The code of a date type name, 0 for an unknown name. */
    public final int getDateTypeCode(String name) {
        int code = getDateTypes().indexOf(name);
        return code < 0 ? 0 : code;
    }

    /**
     * The full path of a file named in the settings: a relative name lies under the base path
     * when resolve is set (MasterSettingsPanel2's signature file, checked by the finance module).
     */
    public static String readFile(String path, boolean resolve) {
        java.io.File file = new java.io.File(path);
        if (resolve && !file.isAbsolute() && getBasePath() != null) {
            file = new java.io.File(getBasePath(), path);
        }
        return file.getAbsolutePath();
    }

    /** Callers that reach the static helpers through an instance. */
    public static AppHelper getInstance() {
        return INSTANCE;
    }

    /** Week of the year of the date (1 to 53). */
    public static int getWeekNumber(java.util.Date date) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);
        return c.get(java.util.Calendar.WEEK_OF_YEAR);
    }

    /** Name of the day of the week, e.g. "Monday". */
    public static String getWeekday(java.util.Date date) {
        return new SimpleDateFormat("EEEE").format(date);
    }

    /** Quarter of the calendar year with its year, e.g. "Q1(2021)" for a February 2021 date. */
    public static String getQuarter(java.util.Date date) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);
        return "Q" + (c.get(java.util.Calendar.MONTH) / 3 + 1) + "(" + c.get(java.util.Calendar.YEAR) + ")";
    }

    /** Half of the calendar year with its year, e.g. "H2(2021)" for an August 2021 date. */
    public static String getHalfYear(java.util.Date date) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);
        return "H" + (c.get(java.util.Calendar.MONTH) / 6 + 1) + "(" + c.get(java.util.Calendar.YEAR) + ")";
    }

    /** Every time zone the platform knows, in id order. */
    public static Vector<java.util.TimeZone> getTimeZones() {
        Vector<java.util.TimeZone> zones = new Vector<java.util.TimeZone>();
        String[] ids = java.util.TimeZone.getAvailableIDs();
        java.util.Arrays.sort(ids);
        for (String id : ids) {
            zones.add(java.util.TimeZone.getTimeZone(id));
        }
        return zones;
    }

    /** A time zone as shown in lists: "(GMT+05:30) Asia/Kolkata". */
    public String formatTimeZone(java.util.TimeZone zone) {
        int minutes = zone.getRawOffset() / 60000;
        return String.format("(GMT%s%02d:%02d) %s", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60, zone.getID());
    }

    /** The time zone of a list text made by formatTimeZone (or of a plain zone id). */
    public java.util.TimeZone parseTimeZone(String text) {
        int i = text.indexOf(") ");
        return java.util.TimeZone.getTimeZone(i >= 0 ? text.substring(i + 2).trim() : text.trim());
    }

    /** The day of the date at the typed H:mm time; null when either is missing or the text is not a time. */
    public static java.sql.Timestamp toTimestamp(java.util.Date date, String time) {
        java.sql.Time t = parseTime(time);
        if (date == null || t == null) {
            return null;
        }
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.setTime(date);
        java.util.Calendar at = java.util.Calendar.getInstance();
        at.setTime(t);
        day.set(java.util.Calendar.HOUR_OF_DAY, at.get(java.util.Calendar.HOUR_OF_DAY));
        day.set(java.util.Calendar.MINUTE, at.get(java.util.Calendar.MINUTE));
        day.set(java.util.Calendar.SECOND, at.get(java.util.Calendar.SECOND));
        day.set(java.util.Calendar.MILLISECOND, 0);
        return new java.sql.Timestamp(day.getTimeInMillis());
    }

    /** A time of day typed as H:mm or H:mm:ss; null when the text is not a time. */
    public static java.sql.Time parseTime(String text) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        String t = text.trim();
        try {
            return new java.sql.Time(new SimpleDateFormat(t.split(":").length > 2 ? "H:mm:ss" : "H:mm").parse(t).getTime());
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    /** Reads a date written in the program's date format; null when the text is not such a date. */
    public static java.util.Date parseDate(String text) {
        if (text == null) {
            return null;
        }
        try {
            return getDateFormat().parse(text.trim());
        } catch (java.text.ParseException e) {
            return null;
        }
    }

    public static String formatDate(java.util.Date fromDate) {
        if (fromDate == null) {
            return "";
        }
        return formatSqlDate(toSqlDate(fromDate));
    }

    public static String formatSqlDate(java.sql.Date sqlDate) {
        if (sqlDate == null) {
            return "";
        }
        return dateFormat.format(sqlDate);
    }

    public static void beep2() {
        Toolkit.getDefaultToolkit().beep();
    }

    /**
     * Check if a string list contains a string, ignoring the case.
     *
     * @param arrStr List in which we search
     * @param str String to be searched
     * @return True if found, false otherwise (or wrong input)
     */
    public static boolean containsIgnoreCase(ArrayList arrStr, String str) {
        try {
            // Check for null or empty String
            if ((arrStr == null) || (str == null) || (arrStr.size() <= 0) || (str.length() <= 0)) {
                return false;
            }

            // A non-String element throws ClassCastException, which is caught and logged, so the
            // method returns false.
            for (Object anArrStr : arrStr) {
                    if (((String) anArrStr).toLowerCase().equals(str.toLowerCase())) {
                            return true;
                    }
            }
        } catch (Exception e) {
            e.printStackTrace();

        } // Unable to find the string in the loop
        return false;
    }

    public static String getCurrentUser() {
        return AppHelper.currentUser;
    }

    public static void setCurrentUser(String currentUser) {
        AppHelper.currentUser = currentUser;
    }

    public static int getTimeout() {
        return timeout;
    }

    public static void setTimeout(int timeout) {
        AppHelper.timeout = timeout;
    }

    public static Session getSession() {
        return session;
    }

    public static void setSession(Session session) {
        AppHelper.session = session;
    }

    public static Object getSessionValue() {
        return session.getValue();
    }

    public static Config getConfig() {
        return config;
    }

    public static void setConfig(Config config) {
        AppHelper.config = config;
    }

    public static boolean launchExternalApp() {
        String path = "C:\\Apps\\FVK.exe";
        File f = new File(path);
        if (!f.exists()) {
            return false;
        }

        // destroy previously started process
        if (appProcess != null) {
            try {
                appProcess.destroy();
            } catch (Exception exc) {
            }
        }

        try {
            appProcess = new ProcessBuilder(path).start();
        } catch (IOException ex) {
            ex.printStackTrace();
            return false;
        }
        // Returns true once the process has started.
        return true;
    }

    public static java.util.Date shiftToIst(java.util.Date utilDate) {
        // Subtracts the local zone offset plus 330 minutes, in minutes times 60000 ms.
        // getTimezoneOffset is negative east of UTC, so at offset -330 the time is unchanged. At
        // offset 0 it moves back 330 minutes. The argument is modified in place and also returned.
        utilDate.setTime(utilDate.getTime() - (utilDate.getTimezoneOffset() + 330) * 60000);// to IST conversion
        return utilDate;
    }

    private static Hashtable<String, Persistable> getRegistry() {
        if (registry == null) {
            registry = new Hashtable<>();
        }
        return registry;
    }

    public static void register(String key, Persistable node) {
        getRegistry().put(key, node);
    }

    /**
     * The map is dropped once it is empty, and getRegistry recreates it lazily on the next use.
     */
    public static void unregister(String key) {
        getRegistry().remove(key);
        if (getRegistry().isEmpty()) {
            registry = null;
        }
    }

    /**
     * Lets callers pass null and use the returned map, which is a fresh one in that case.
     */
    public static Hashtable putValue(Hashtable map, Object key, Object value) {
        if (map == null) {
            map = new Hashtable();
        }
        map.put(key, value);
        return map;
    }

    /**
     * On an I/O error the failure is only printed.
     */
    public static void saveObject(Object object, File path) {
        try (FileOutputStream fos = new FileOutputStream(path);
             ObjectOutputStream oos = new ObjectOutputStream(fos)) {
            oos.writeObject(object);
        } catch (FileNotFoundException e) {
            System.out.println("writeObject " + e.toString() + " " + path);
        } catch (IOException e) {
            System.out.println("writeObject " + e.toString() + " " + path);
        }
    }

    /**
     * Returns null when the file is missing, unreadable or holds an unknown class.
     */
    public static Object loadObject(File path) {

        Object oResult = null;

        try (FileInputStream fis = new FileInputStream(path);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            oResult = ois.readObject();
        } catch (FileNotFoundException e) {
            System.out.println("readObject " + e.toString() + " " + path);
        } catch (IOException e) {
            System.out.println("readObject " + e.toString() + " " + path);
        } catch (ClassNotFoundException e) {
            System.out.println("readObject " + e.toString() + " " + path);
        } catch (Throwable e) {
            // any other failure silently yields what was read so far
        }
        return oResult;
    }

    /**
     * Writes every registered Persistable in the registry's enumeration order. An exception from
     * one entry stops the rest from being written.
     */
    public static void saveAll() {
        Enumeration<Persistable> plist = getRegistry().elements();
        while (plist.hasMoreElements()) {
            Persistable p = plist.nextElement();
            p.writeObject();
        }
    }

    public static String getBasePath() {
        return basePath;
    }

    public static void setBasePath(String basePath) {
        AppHelper.basePath = basePath;
    }

    public static Store getStore() {
        return store;
    }

    public static void setStore(Store store) {
        AppHelper.store = store;
    }

    // Session state handed over by the central client context (ClientDataCache) at connect and
    // login, read by the parts that have no reference to it.
    private static long sessionId;
    private static com.as.common.messages.PendingRequest user;
    private static String branchCode;
    private static Object branchInfo;
    private static boolean privileged;
    private static com.as.common.messages.UserProfile userProfile;
    private static String userType;
    private static com.as.common.FinancialYear financialYear;
    private static boolean touchScreen;
    private static Vector appliedList;
    private static Hashtable moduleConfig;
    private static com.as.common.messages.CompanyInfo companyInfo;

    public static long getSessionId() {
        return sessionId;
    }

    public static void setSessionId(long id) {
        sessionId = id;
    }

    /** The logged-in user's settings/rights record. */
    public static com.as.common.messages.PendingRequest getUser() {
        return user;
    }

    public static void setUser(com.as.common.messages.PendingRequest u) {
        user = u;
    }

    public static String getBranchCode() {
        return branchCode;
    }

    public static void setBranchCode(Object code) {
        branchCode = code == null ? null : code.toString();
    }

    /** The branch (BranchInfo) the user works in. */
    public static Object getBranchInfo() {
        return branchInfo;
    }

    public static void setBranchInfo(Object info) {
        branchInfo = info;
    }

    public static boolean isPrivileged() {
        return privileged;
    }

    public static void setPrivileged(boolean p) {
        privileged = p;
    }

    public static com.as.common.messages.UserProfile getUserProfile() {
        return userProfile;
    }

    public static void setUserProfile(com.as.common.messages.UserProfile profile) {
        userProfile = profile;
    }

    /** Access level of the user: "A" administrator, "M", "C". */
    public static String getUserType() {
        return userType;
    }

    public static void setUserType(String type) {
        userType = type;
    }

    public static com.as.common.FinancialYear getFinancialYear() {
        return financialYear;
    }

    public static void setFinancialYear(com.as.common.FinancialYear year) {
        financialYear = year;
    }

    public static boolean isTouchScreen() {
        return touchScreen;
    }

    private static boolean restricted;

    /** Restricted mode (ModuleSettings.isRestricted in 014): no field popups are opened. */
    public static boolean isRestricted() {
        return restricted;
    }

    public static void setRestricted(boolean r) {
        restricted = r;
    }

    public static void setTouchScreen(boolean t) {
        touchScreen = t;
    }

    public static Vector getAppliedList() {
        return appliedList;
    }

    /** Keeps a copy of the given texts (company module list, narrations). Null is ignored. */
    public static void applyList(Vector list) {
        if (list != null) {
            appliedList = new Vector(list);
        }
    }

    public static Hashtable getModuleConfig() {
        return moduleConfig;
    }

    public static void apply(Hashtable config) {
        moduleConfig = config;
    }

    public static com.as.common.messages.CompanyInfo getCompanyInfo() {
        return companyInfo;
    }

    public static void apply(com.as.common.messages.CompanyInfo info) {
        companyInfo = info;
    }

    /** True when the company charges a tax by default (default tax type above 0). */
    public static boolean isTaxEnabled() {
        return companyInfo != null && companyInfo.getDefaultTaxType() > 0;
    }

    /**
     * The address without its "http://" or "https://" prefix (unless keepProtocol) and without a
     * trailing "/".
     */
    public static String formatUrl(String url, boolean keepProtocol) {
        if (url == null) {
            return null;
        }
        String s = url.trim();
        if (!keepProtocol) {
            s = s.replaceFirst("^(?i)https?://", "");
        }
        while (s.endsWith("/")) {
            s = s.substring(0, s.length() - 1);
        }
        return s;
    }

    /** A website as shown to the user: formatUrl without the protocol. */
    public static String formatWebsite(String website) {
        return formatUrl(website, false);
    }

    private static boolean fullTimestamp = false;

    /** Whether dates keep their time of day (else "today" is taken at midnight). */
    public static boolean isFullTimestamp() {
        return fullTimestamp;
    }

    public static void setFullTimestamp(boolean full) {
        fullTimestamp = full;
    }

    /** The last millisecond of the given date's day (23:59:59.999); null stays null. */
    public static java.util.Date toEndOfDay(java.util.Date date) {
        if (date == null) {
            return null;
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(date);
        c.set(java.util.Calendar.HOUR_OF_DAY, 23);
        c.set(java.util.Calendar.MINUTE, 59);
        c.set(java.util.Calendar.SECOND, 59);
        c.set(java.util.Calendar.MILLISECOND, 999);
        return c.getTime();
    }

    public static boolean isModifyTax1() {
        // A missing key defaults to true. Any stored value other than "true", ignoring case, reads
        // as false.
        return Boolean.parseBoolean(
                AppHelper.getStore().getSettings().getExtra(true).getOrDefault("MODIFY_TAX_1", true).toString());
    }

    /**
     * Name of the tax the Tax-1 fields start with (014 CommonUtils.getDefaultTax1): user setting
     * "DEFAULT_TAX_1", null when not stored (the field keeps its text).
     */
    public static String getDefaultTax1() {
        return defaultTax("DEFAULT_TAX_1");
    }

    /** As getDefaultTax1 for the Tax-2 fields ("DEFAULT_TAX_2"). */
    public static String getDefaultTax2() {
        return defaultTax("DEFAULT_TAX_2");
    }

    private static String defaultTax(String key) {
        if (store == null || store.getSettings() == null) {
            return null;
        }
        Object value = store.getSettings().getExtra(true).get(key);
        return value == null ? null : value.toString();
    }

    public static boolean isModifyTax2() {
        return Boolean.parseBoolean(
                AppHelper.getStore().getSettings().getExtra(true).getOrDefault("MODIFY_TAX_2", true).toString());
    }

    /** Batch selection locked on sale lines (014 ModuleSettings.isBatchLocked): user setting "BATCH_LOCKED", off when not stored. */
    public static boolean isBatchLocked() {
        return Boolean.parseBoolean(
                AppHelper.getStore().getSettings().getExtra(true).getOrDefault("BATCH_LOCKED", false).toString());
    }

    /**
     * Quick print (014 ModuleSettings.isQuickPrint): on a touch-screen setup a saved sale return
     * goes straight back to the touch sale dialog instead of the print choices.
     */
    public static boolean isQuickPrint() {
        return touchScreen;
    }

    /** Outside debug mode (014 ModuleSettings.isReleaseBuild). */
    public static boolean isReleaseBuild() {
        return !debugMode;
    }

    /** The company's image directory (company settings), "" before the company data arrived. */
    public String getImageDir() {
        return companyInfo == null || companyInfo.getImageDirectory() == null ? ""
                : companyInfo.getImageDirectory().toString();
    }

    public static String getMachineId() {
        return machineId;
    }

    public static void setMachineId(String machineId) {
        AppHelper.machineId = machineId;
    }

    public static Ledger getLedger() {
        return ledger;
    }

    public static void setLedger(Ledger ledger) {
        AppHelper.ledger = ledger;
    }

    public static boolean isReady() {
        return ready;
    }

    public static void setReady(boolean ready) {
        AppHelper.ready = ready;
    }

    public static Vector<Listener> getListeners() {
        if (listeners == null) {
            listeners = new Vector<>();
        }
        return listeners;
    }

    public static void setListeners(Vector<Listener> _listeners) {
        listeners = _listeners;
    }

    public static void setWindowTitle(java.awt.Frame frame, String version, String profile) {
        if (frame != null && profile != null && version != null) {
            switch (profile) {
                case "Local": {
                    frame.setTitle("Accounts Deck (L) " + version);
                    break;
                }
                case "Server": {
                    frame.setTitle("Accounts Deck (S) " + version);
                    break;
                }
                // This is the last case, so no break is needed. Any other profile leaves the title
                // unchanged.
                case "Alternate": {
                    frame.setTitle("Accounts Deck (A) " + version);
                }
            }
        }
    }
       /**
        * The cache file name is the MD5 hex of the Base64 form of the URL, with '/' and '+' mapped
        * to '-'. The result is always 32 lowercase hex characters. On any exception it returns
        * null, and callers then build a path ending in "null".
        */
       private static String hashFileName(String msgDigest) {
        try {
            MessageDigest
                    digest = MessageDigest.getInstance("MD5");
            byte[] hash
                    = digest.digest(Base64Codec.encode(msgDigest.getBytes()).replace('/','-').replace('+','-')
                            .getBytes(StandardCharsets.UTF_8));
            StringBuilder hexString = new StringBuilder();
            for (byte b : hash) {
                hexString.append(String.format("%02x", b));
            }
            return hexString.toString();
        } catch (Exception e) {
            return null;
        }
    }

        /**
         * The cache is keyed only by the hashed URL text. Once a file exists under that name it is
         * reused and never fetched again. Failures return the literal "N.A." rather than a path,
         * so callers must check for it.
         */
        public static String cacheRemoteFile(String remoteDocumentUrl, boolean insertFileUri) {
        try {
            // Requires the netbeans.user property to be set; otherwise the directory is created
            // under a path starting with "null". mkdir does not create missing parent directories.
            File destinationDirectory = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "ADCLocalCall");
            if (!destinationDirectory.exists()) {
                destinationDirectory.mkdir();
            }
            String remoteFilePath = destinationDirectory.getAbsoluteFile()
                    + System.getProperty("file.separator") + hashFileName(remoteDocumentUrl);
            File targetFile = new File(remoteFilePath);
            if (!targetFile.exists()) {
                // The prefix is added after the file name is hashed, so the cache name depends on
                // the raw argument, not the final URL.
                if (insertFileUri) { 
                    remoteDocumentUrl = "file:///" + remoteDocumentUrl;
                }
                URL documentUrl = new URL(remoteDocumentUrl);
                try (InputStream inStream = documentUrl.openStream()) {
                    // REPLACE_EXISTING covers a file created between the exists check and the
                    // copy.
                    Files.copy(inStream, targetFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException e) {
                    targetFile.delete();
                    throw e;
                }
            }
            return remoteFilePath;

        } catch (Exception ea) {
            System.out.println("Write error for getting file from URL" + ea.getMessage());
            return "N.A.";
        }
    }
         /**
          * This shares the directory and naming scheme with cacheRemoteFile, so the same URL
          * passed to both maps to one file. Whichever call comes first decides its contents. Only
          * IOException is caught here, so other exceptions propagate to the caller.
          */
         public static String cacheLogoImage(String remoteDocumentUrl) {
        try {
            File destinationDirectory = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "ADCLocalCall");
            if (!destinationDirectory.exists()) {
                destinationDirectory.mkdir();
            }
            String remoteFilePath = destinationDirectory.getAbsoluteFile()
                    + System.getProperty("file.separator") + hashFileName(remoteDocumentUrl);
            File targetFile = new File(remoteFilePath);
            if (!targetFile.exists()) {
                URL documentUrl = new URL(remoteDocumentUrl);
                // ImageIO.read returns null when no reader handles the data; in that case, or when
                // no writer takes the image, "N.A." is returned.
                BufferedImage bim = ImageIO.read(documentUrl);
                if (bim == null || !ImageIO.write(bim, "jpg", targetFile)) {
                    return "N.A.";
                }
            }                        
            return remoteFilePath;
        } catch (IOException ea) {
            System.out.println("Write error for logo Image from URL" + ea.getMessage());
            return "N.A.";
        }
    }
         
    public static String getOperatingSystem() {
        String OS = System.getProperty("os.name").toLowerCase();

        if (OS.indexOf("win") >= 0) {
            return "Windows";
        } else if (OS.indexOf("mac") >= 0) {
            return "Mac OS";
        } else if (OS.indexOf("nix") >= 0 || OS.indexOf("nux") >= 0 || OS.indexOf("aix") > 0) {
            return "Linux";
        } else {
            return "Others";
        }
    }    
    
    public static boolean isLicenseFilePresent(){        
        if (AppHelper.getConfig().getLicenseFilePath() != null){
            File f = new File(AppHelper.getConfig().getLicenseFilePath());            
            return f.exists();
        }
        return false;
    }

    private static Vector groupRecords;
    private static boolean compoundTaxEnabled;
    private static boolean simpleTaxMode;

    /** The group records (messages.GroupRecord: member ids joined by ";") of the session (ModuleSettings.getGroupRecords). */
    public static Vector getGroupRecords() {
        return groupRecords;
    }

    public static void setGroupRecords(Vector records) {
        groupRecords = records;
    }

    /** Whether a tax is charged on the amount plus the taxes before it (ModuleSettings.isCompoundTaxEnabled; DocumentPrintHelper's tax base). */
    public static boolean isCompoundTaxEnabled() {
        return compoundTaxEnabled;
    }

    public static void setCompoundTaxEnabled(boolean enabled) {
        compoundTaxEnabled = enabled;
    }

    /** Simple tax mode (ModuleSettings.isSimpleTaxMode; OrderPrinter): taxes are added into the item total instead of being listed by tax. */
    public static boolean isSimpleTaxMode() {
        return simpleTaxMode;
    }

    public static void setSimpleTaxMode(boolean simple) {
        simpleTaxMode = simple;
    }

    // Report switches the print engine (039) reads while it builds a print; set by the central client context.
    private static boolean liteMode;
    private static boolean detailedTaxMode;
    private static boolean costShown = true;

    /** Added to the font size of the address slip text fields. */
    public static int getFontSizeDelta() {
        return AppSettings.getFontSizeOffset();
    }

    /** Lite mode: the voucher print does not group its lines by ledger. */
    public static boolean isLiteMode() {
        return liteMode;
    }

    public static void setLiteMode(boolean lite) {
        liteMode = lite;
    }

    /** Statements list special/trade discounts and extra deduction of each bill. */
    public static boolean isDetailedTaxMode() {
        return detailedTaxMode;
    }

    public static void setDetailedTaxMode(boolean detailed) {
        detailedTaxMode = detailed;
    }

    /** Statements show discount, discount tax and charges of the adjusted items. */
    public static boolean showCost() {
        return costShown;
    }

    public static void setShowCost(boolean shown) {
        costShown = shown;
    }

    /** The company's currency as a map holding "currSymbol", or null before login. */
    public static Object getCurrencySettings() {
        if (AppSettings.getCompanyInfo() == null) {
            return null;
        }
        java.util.HashMap<String, String> settings = new java.util.HashMap<String, String>();
        settings.put("currSymbol", AppSettings.getCompanyInfo().getCurrencySymbol());
        return settings;
    }

    // DateUtils (= this class, 004 finance context): printer configurations, narration order, upload token.
    private static Vector printerConfigurations = new Vector();

    /** The printer configurations (PrinterConfiguration rows) the PRINTER_CONF list sets and the CREATE/MODIFY/DELETE_CONF replies keep. */
    public static Vector getPrinterConfigurations() {
        return printerConfigurations;
    }

    public static void setPrinterConfig(java.util.Collection configurations) {
        printerConfigurations = configurations == null ? new Vector() : new Vector(configurations);
    }

    /** The upload token of the last GET_UPLOAD_TOKEN reply (AppCache2 keeps the same token). */
    public static String uploadToken;

    /** Orders the narration list by its text (after a narration is added or removed). */
    public static void sort(Vector narrations) {
        if (narrations == null) {
            return;
        }
        java.util.Collections.sort(narrations, (a, b) -> String.valueOf(a instanceof com.as.common.Narration ? ((com.as.common.Narration) a).getText() : a)
                .compareToIgnoreCase(String.valueOf(b instanceof com.as.common.Narration ? ((com.as.common.Narration) b).getText() : b)));
    }
    /** = parseDate (004 GstReverseChargeDialog: the voucher date from the date chooser's text). */
    public static java.util.Date toDate(String text) {
        return parseDate(text);
    }
    /** = formatDate (004 BillWiseReportModel's title, as DateUtils.format). */
    public static String format(java.util.Date date) {
        return formatDate(date);
    }

    /** The GST return period of the date: month and year as MMyyyy, e.g. "032024" (004 Gstr1ReportModel's summary request). */
    public final String toReturnPeriod(java.util.Date date) {
        return date == null ? "" : new java.text.SimpleDateFormat("MMyyyy").format(date);
    }
}
