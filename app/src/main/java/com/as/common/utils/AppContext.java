package com.as.common.utils;

import com.as.common.messages.CompanyInfo;

/**
 * The company settings that 022's renderers, icon loader and image dialogs read: the image folder
 * and image source (0 image path, 1 custom server, 2 Nimbus server, 3 Google Drive), the
 * debit/credit style and extra settings (CR_DISPLAY), the amount pattern and the icon size. The
 * central client context hands them on after login through setSettings.
 */
public final class AppContext {

    /** Id of the logged-in company; the Nimbus server keeps its images under /view/companyId/. */
    public static long companyId;

    private static final AppContext INSTANCE = new AppContext();
    private static CompanyInfo settings;
    private static boolean imagesEnabled;
    private static int iconSize = 16;
    private static String amountPattern = "#,##0.00";

    private AppContext() {
    }

    public static AppContext getInstance() {
        return INSTANCE;
    }

    /** The session's image settings, or null before the company settings arrive. */
    public static AppContext getSession() {
        return settings == null ? null : INSTANCE;
    }

    public static AppContext getFormatSettings() {
        return INSTANCE;
    }

    /** The company settings (CompanyInfo of the client update); empty ones before login. */
    public static CompanyInfo getSettings() {
        if (settings == null) {
            return new CompanyInfo();
        }
        return settings;
    }

    public static void setSettings(CompanyInfo companySettings, long id) {
        settings = companySettings;
        companyId = id;
    }

    /** True when the company keeps its images in a folder (image path set). */
    public static boolean isUsingBasePath() {
        return settings != null && settings.getImagePath() != null && !settings.getImagePath().isEmpty();
    }

    /** The app-wide switch for item images in tables (action ShowTableImage). */
    public static boolean isImagesEnabled() {
        return imagesEnabled;
    }

    public static void setImagesEnabled(boolean enabled) {
        imagesEnabled = enabled;
    }

    public static void setIconSize(int size) {
        iconSize = size;
    }

    public static void setAmountPattern(String pattern) {
        amountPattern = pattern;
    }

    /** The image source of the company settings. */
    public int getMode() {
        return settings == null ? 0 : settings.getImageSource();
    }

    /** The company's image folder (or server address for image sources 1-3). */
    public String getBasePath() {
        return settings == null ? null : settings.getImagePath();
    }

    public int getIconSize() {
        return iconSize;
    }

    public String getAmountPattern() {
        return amountPattern;
    }
}
