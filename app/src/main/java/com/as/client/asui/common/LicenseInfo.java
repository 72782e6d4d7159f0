package com.as.client.asui.common;

import com.as.common.messages.BranchInfo;
import com.as.common.messages.CompanyInfo;
import com.as.common.messages.crm.FaqEntry;
import java.util.Vector;

/**
 * What the signed-in licence allows, read fresh on each call: the user type (access level "A",
 * "M", "C" from the login reply), the number of FAQs held, and the company profile flags (the
 * modules enabled in the company's session data).
 */
public final class LicenseInfo {

    private static LicenseInfo instance;

    private final Profile profile = new Profile();

    private LicenseInfo() {
    }

    public static synchronized LicenseInfo getInstance() {
        if (instance == null) {
            instance = new LicenseInfo();
        }
        return instance;
    }

    /** The user type of the login ("A" super user, "M", "C"); null before login. */
    public String getType() {
        return ClientDataCache.getInstance().getAccessLevel();
    }

    /** The number of FAQ entries held over all categories. */
    public int getFaqCount() {
        int count = 0;
        for (Vector<FaqEntry> entries : AppCache2.getInstance().getCrmCollection().getAll()) {
            if (entries != null) {
                count += entries.size();
            }
        }
        return count;
    }

    public Profile getProfile() {
        return profile;
    }

    /** The company profile flags: the modules and settings of the company's session data. */
    public static final class Profile {

        private Profile() {
        }

        private static BranchInfo company() {
            return ClientDataCache.getInstance().getCompanyInfo();
        }

        /** Institute module (INS). */
        public boolean isInstitute() {
            return company() != null && company().isInsEnabled();
        }

        public boolean hasInventory() {
            return company() != null && company().isInventoryEnabled();
        }

        /** Payroll module: ledgers may be made employees. */
        public boolean isEmployeeEnabled() {
            return company() != null && company().isPayrollEnabled();
        }

        /** Agency trade: orders go out to stockists. */
        public boolean isStockistEnabled() {
            return company() != null && company().isAgencyEnabled();
        }

        public boolean isProductionEnabled() {
            return company() != null && company().isProductionEnabled();
        }

        public boolean isSaleEnabled() {
            return company() != null && company().isSalesEnabled();
        }

        /** Shelves: stock moves between shelves. */
        public boolean isShelfTransferEnabled() {
            return company() != null && company().isShelfEnabled();
        }

        public boolean isHospital() {
            return company() != null && company().isHospitalEnabled();
        }

        public boolean isBarcodeEnabled() {
            return company() != null && company().isBarcodeEnabled();
        }

        public boolean isBranchEnabled() {
            return company() != null && company().isBranchEnabled();
        }

        /** A check-out option (date, date & time, effective date ...) is set in the company settings. */
        public boolean isCheckoutEnabled() {
            CompanyInfo settings = ClientDataCache.getInstance().getCompanyData();
            return settings != null && settings.getCheckOutOption() > 0;
        }

        public boolean isSmsEnabled() {
            return company() != null && company().isSendSms();
        }
    }
}
