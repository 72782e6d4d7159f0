package com.as.common.utils;

import com.as.common.messages.CompanyInfo;
import com.as.common.messages.CustomerRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Settings of the logged-in session that the report part (viewer, loader, mail dialog) reads. The
 * central client context hands them on after login through setSession; the report font offset is
 * the user's own setting in the SettingsStore table bundle (key "ReportFontOffset").
 */
public final class AppSettings {

    /** The viewer rights of the logged-in user. */
    public static final class Permissions implements java.io.Serializable {
        private final boolean toolbarAllowed, sidePanelAllowed;

        public Permissions(boolean toolbarAllowed, boolean sidePanelAllowed) {
            this.toolbarAllowed = toolbarAllowed;
            this.sidePanelAllowed = sidePanelAllowed;
        }

        public boolean isToolbarAllowed() {
            return toolbarAllowed;
        }

        public boolean isSidePanelAllowed() {
            return sidePanelAllowed;
        }
    }

    /** The logged-in user as the report part sees it. */
    public static final class User implements java.io.Serializable {
        private final Permissions permissions;

        public User(Permissions permissions) {
            this.permissions = permissions;
        }

        public Permissions getPermissions() {
            return permissions;
        }
    }

    private static final AppSettings INSTANCE = new AppSettings();
    private static String mode = "";
    private static User user = new User(new Permissions(false, false));
    private static CompanyInfo company;
    private static boolean mailAllowed;
    private static String senderName = "", senderNumber = "";
    private static Hashtable<String, CustomerRecord> customers = new Hashtable<String, CustomerRecord>();

    private AppSettings() {
    }

    /** Called by the central client context once the user has logged in. */
    public static void setSession(String userMode, User loggedUser, CompanyInfo companyInfo, boolean canMail,
            String sender, String senderNo, Hashtable<String, CustomerRecord> customersByName) {
        mode = userMode == null ? "" : userMode;
        user = loggedUser;
        company = companyInfo;
        mailAllowed = canMail;
        senderName = sender;
        senderNumber = senderNo;
        customers = customersByName;
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public boolean hasLogo() {
        return company != null && company.isLogoEnabled();
    }

    public String getImagePath() {
        return company == null ? "" : company.getImagePath();
    }

    public static CompanyInfo getCompanyInfo() {
        return company;
    }

    public static int getFontSizeOffset() {
        try {
            return Integer.parseInt(SettingsStore.getInstance().loadTableBundle().getProperty("ReportFontOffset", "0").trim());
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    public static String getMode() {
        return mode;
    }

    public static User getUser() {
        return user;
    }

    public static boolean canSendMail() {
        return mailAllowed;
    }

    public static String getSenderName() {
        return senderName;
    }

    public static String getSenderNumber() {
        return senderNumber;
    }

    /** Names offered by the mail dialog's account field. */
    public static Vector<Object> getCustomerLookupData() {
        return new Vector<Object>(customers.keySet());
    }

    /** Customers offered as recipients of the mail dialog. */
    public static Vector<CustomerRecord> getRecipientRecords() {
        return new Vector<CustomerRecord>(customers.values());
    }

    public static CustomerRecord findCustomer(String name) {
        return name == null ? null : customers.get(name.trim());
    }

    public static String findCustomerEmail(String name) {
        CustomerRecord record = findCustomer(name);
        return record == null ? "" : record.getEmail();
    }

    /** Font of the mail dialog's message text: the look and feel's text area font, enlarged by the report font offset. */
    public static java.awt.Font getMessageAreaConfig() {
        java.awt.Font font = javax.swing.UIManager.getFont("TextArea.font");
        return font == null ? null : font.deriveFont(font.getSize2D() + getFontSizeOffset());
    }

    public static String formatDate(Date date) {
        return date == null ? "" : new SimpleDateFormat("dd/MM/yyyy").format(date);
    }
}
