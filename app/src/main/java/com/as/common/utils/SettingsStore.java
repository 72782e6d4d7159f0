/*
 * Keeps an application's per-user settings and local data as files in folders under the directory
 * named by the netbeans.user system property, one folder per area such as TableSetting,
 * Coustomview or ADCLocalCall. Most settings live in Properties files. A load method returns a
 * file's contents, empty and never null when the file is missing. A store method sets one key and
 * rewrites the whole file from the Properties it is given, so callers should store into the object
 * they loaded. Offline sales, adjustments, named vectors and per company and year ITD/ITO lists
 * are kept as serialized Java objects instead. Nothing is cached in memory, so every call reads or
 * writes disk.
 */
package com.as.common.utils;

import com.as.common.fileio.ObjectFileIO;
import com.gst.common.messages.Invoice;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Vector;

import javax.swing.JOptionPane;

/**
 * The class has no instance fields, so every instance reads and writes the same files, whether it
 * comes from getInstance or a direct new SettingsStore(); all state lives on disk.
 */
public final class SettingsStore {
    /**
     * Created on the first getInstance call and returned by every later call.
     */
    private static SettingsStore instance = null;
    /**
     * Used both as the local file name in the user directory and as the last part of the download
     * address, so downloadExcelFile and excelFile always agree on the path.
     */
    private static String excelFileName = "GSTR_12.1.xlsx";

    public static SettingsStore getInstance() {
        if (instance == null) {
            instance = new SettingsStore();
        }
        return instance;
    }

    // Wraps the pair key in a 6-character random prefix and a 5-character random suffix.
    private String makeFileKey(long companyCode, long yearCode) {
        // The Random is seeded with the current millisecond, so keys made within the same
        // millisecond get the same padding. The string is requested with length argument 16, of
        // which only positions 0 to 11 are read below.
        String seed = StringUtils.randomString(new Random(System.currentTimeMillis()), 16, 0);
        // Position 6 is skipped: substring(0, 6) takes positions 0–5 and substring(7, 12) takes
        // 7–11. Example: padding abcdefXghijk... around pair key 12IO3 gives abcdef12IO3ghijk.
        String key = seed.substring(0, 6) + pairKey(companyCode, yearCode) + seed.substring(7, 12);
        return key;
    }

    /**
     * Joins the two codes with the literal IO, for example company 12 and year 3 give 12IO3. This
     * is the part that findItdFile and findItoFile compare, ignoring case.
     */
    private static String pairKey(long companyCode, long yearCode) {
        String key = companyCode + "IO" + yearCode;
        return key;
    }

    /**
     * A missing file yields an empty Properties and is not created. On an IOException the trace is
     * printed and the same object is still returned, so callers can call getProperty on the result
     * without a null check.
     */
    public static Properties loadProperties(File file) {
        Properties prop = new Properties();
        InputStream in = null;
        try {
            if (!file.exists()) {
                return prop;
            }
            in = new FileInputStream(file);
            prop.load(in);
            in.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
            return prop;
        }
        return prop;
    }

    /**
     * Walks the tree depth first and deletes every plain file. Directories are entered but not
     * removed themselves, so the folder structure stays. The results of File.delete are not
     * checked, so true only means the walk ended without an exception. A path that is not a
     * directory gives null from listFiles and returns true at once.
     */
    public final boolean deleteRecursively(File path) {
        boolean status = false;
        try {
            File[] files = path.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        deleteRecursively(file);
                    } else {
                        file.delete();
                    }
                }
            }
            status = true;
        } catch (Exception e) {
            status = false;
        }
        return status;
    }

    /** Sets the key and writes the properties to the file; false when the file could not be opened. */
    public static boolean storeProperty(File file, String valueStr, Properties prop, String key) {
        OutputStream out = null;
        try {
            // Opening the stream truncates the file at once. The key is set only after the open
            // succeeds, so when opening fails prop is left unchanged.
            out = new FileOutputStream(file);
            prop.setProperty(key, valueStr);
            // Writes every entry of prop, not just key, so prop should come from loadProperties on
            // the same file, or keys already in the file are lost. The deprecated save reports no
            // write errors, so true means only that the stream opened and closed.
            prop.save(out, "");
            out.close();
            return true;
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Resolves TableSetting/TableBundle.properties under the user directory and creates the folder
     * if needed. mkdir makes only the last level and its result is not checked, so a missing
     * parent shows up later as an IOException when writing. Several methods below build this same
     * path inline, and all of them share one file.
     */
    private static File tableBundleFile() {
        File tableBundleFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "TableSetting");
        if (!tableBundleFolder.exists()) {
            tableBundleFolder.mkdir();
        }
        File file = new File(tableBundleFolder.getAbsoluteFile() + System.getProperty("file.separator") + "TableBundle" + ".properties");
        return file;
    }

    /**
     * Reads the Keyboard key from a folder and file name the caller chooses, creating the folder
     * when missing. An absent key, a missing file or any exception gives KeyPad. Unlike
     * getKeyboardType, the location is not fixed.
     */
    public final String readKeyboardSetting(File path, String file11) {
        String keyboard = "KeyPad";
        try {
            String fileNAme = file11;
            File path1 = path;
            if (!path1.exists()) {
                path1.mkdir();
            }
            File file = new File(path1.getAbsoluteFile() + System.getProperty("file.separator") + fileNAme);
            Properties prop = loadProperties(file);
            String valueStr = prop.getProperty("Keyboard");
            if (valueStr == null) {
                return keyboard;
            }
            keyboard = prop.getProperty("Keyboard");
        } catch (Exception e) {
            keyboard = "KeyPad";
        }
        return keyboard;
    }

    /**
     * Returns the TableBundle contents for a later store call. Changes to the returned object
     * reach disk only when it is passed to one of the store methods.
     */
    public final Properties loadTableBundle() {
        Properties prop = loadProperties(tableBundleFile());
        return prop;
    }

    /**
     * Same write pattern as storeProperty, with the file fixed to the table bundle. Failures are
     * printed and not reported to the caller.
     */
    public final void storeTableBundleValue(Properties prop, String value, String key) {
        OutputStream out = null;
        try {
            File file = tableBundleFile();
            out = new FileOutputStream(file);
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /** A chosen list value (its text; null as "") stored as storeTableBundleValue stores text (004 BulkModifyController's round-off choice). */
    public final void storeTableBundleValue(Properties prop, Object value, String key) {
        // A null value is stored as the empty string. A later getProperty then returns "" rather
        // than null, so default-filling readers such as isStretch do not treat the key as missing.
        storeTableBundleValue(prop, value == null ? "" : value.toString(), key);
    }

    /**
     * Builds the same TableBundle.properties path as tableBundleFile, so it returns the same data
     * as loadTableBundle.
     */
    public final Properties loadTableSettings() {
        File tableBundleFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "TableSetting");
        if (!tableBundleFolder.exists()) {
            tableBundleFolder.mkdir();
        }
        File file = new File(tableBundleFolder.getAbsoluteFile() + System.getProperty("file.separator") + "TableBundle" + ".properties");
        Properties prop = loadProperties(file);
        return prop;
    }

    /**
     * Writes the same TableBundle file as storeTableBundleValue, storeBundleValue and
     * storeTableSetting, so any of them can be given a Properties from loadTableBundle.
     */
    public final void storeTableSettingValue(Properties prop, String value, String key) {
        OutputStream out = null;
        try {
            File tableBundleFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "TableSetting");
            if (!tableBundleFolder.exists()) {
                tableBundleFolder.mkdir();
            }
            File file = new File(tableBundleFolder.getAbsoluteFile() + System.getProperty("file.separator") + "TableBundle" + ".properties");
            out = new FileOutputStream(file);

            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * The current bundle is loaded first so that the rewrite in storeBooleanProperty keeps the
     * other keys. Example: with Stretch=Tick stored, setting Foo to true leaves Stretch=Tick and
     * adds Foo=true.
     */
    public final void setTableBundleFlag(String key, boolean flag) {
        Properties prop = loadProperties(tableBundleFile());
        storeBooleanProperty(prop, flag, key);
    }

    /**
     * Stores the flag as the text true or false, which isEnabledOrDefault reads back ignoring
     * case.
     */
    public final void storeBooleanProperty(Properties prop, boolean value, String key) {
        OutputStream out = null;
        try {
            File tableBundleFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "TableSetting");
            if (!tableBundleFolder.exists()) {
                tableBundleFolder.mkdir();
            }
            File file = new File(tableBundleFolder.getAbsoluteFile() + System.getProperty("file.separator") + "TableBundle" + ".properties");
            out = new FileOutputStream(file);
            prop.setProperty(key, String.valueOf(value));
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * An absent key, an unreadable file and any exception all read as false.
     */
    public final boolean isEnabled(String string) {
        return isEnabledOrDefault(string, false);
    }

    /**
     * The default applies only when the key is absent or an exception occurs. A present value
     * other than true, in any case, gives false. Example: TRUE gives true, yes gives false, and an
     * absent key with defaultFlag true gives true.
     */
    public final boolean isEnabledOrDefault(String string, boolean defaultFlag) {
        try {
            File tableBundleFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "TableSetting");
            if (!tableBundleFolder.exists()) {
                tableBundleFolder.mkdir();
            }
            File file = new File(tableBundleFolder.getAbsoluteFile() + System.getProperty("file.separator") + "TableBundle" + ".properties");
            Properties prop = loadProperties(file);
            String valueStr = prop.getProperty(string);
            if (valueStr == null) {
                return defaultFlag;
            }
            if (valueStr.equalsIgnoreCase("true")) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return defaultFlag;
        }
    }

    /**
     * Reads TaxSetting/TaxSetting.properties. A missing file gives an empty Properties.
     */
    public final Properties loadTaxSettings() {
        Properties prop = loadProperties(taxSettingsFile());
        return prop;
    }

    private static File taxSettingsFile() {
        File fileFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "TaxSetting");
        if (!fileFolder.exists()) {
            fileFolder.mkdir();
        }
        File file = new File(fileFolder.getAbsoluteFile() + System.getProperty("file.separator") + "TaxSetting" + ".properties");
        return file;
    }

    /**
     * Rewrites the tax file from prop. Pass the object returned by loadTaxSettings to keep the
     * other tax keys.
     */
    public final void storeTaxSettingValue(Properties prop, String value, String key) {
        OutputStream out = null;
        try {
            File fileFolder13 = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "TaxSetting");
            if (!fileFolder13.exists()) {
                fileFolder13.mkdir();
            }
            File file = new File(fileFolder13.getAbsoluteFile() + System.getProperty("file.separator") + "TaxSetting" + ".properties");
            out = new FileOutputStream(file);
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Returns the empty string both for an absent key and for any exception, so an empty stored
     * value cannot be told apart from a missing one.
     */
    public final String getTaxSetting(String key) {
        try {
            File fileFolder131 = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "TaxSetting");
            if (!fileFolder131.exists()) {
                fileFolder131.mkdir();
            }
            File file = new File(fileFolder131.getAbsoluteFile() + System.getProperty("file.separator") + "TaxSetting" + ".properties");
            Properties prop = loadProperties(file);
            String valueStr = prop.getProperty(key);
            if (valueStr == null) {
                return "";
            }
            return valueStr;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Goes through loadPropertiesQuietly, which takes the same steps as loadProperties: empty when
     * the file is missing, and never null.
     */
    public final Properties loadPaymentSettings() {
        Properties prop = loadPropertiesQuietly(paymentSettingsFile());
        return prop;
    }

    /**
     * The Coustomview folder also holds the receipt, sale panel, purchase panel, keyboard, cheque,
     * login and sale-order files, each created on demand.
     */
    private static File paymentSettingsFile() {
        File fileFolder2 = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "Coustomview");
        if (!fileFolder2.exists()) {
            fileFolder2.mkdir();
        }
        File file = new File(fileFolder2.getAbsoluteFile() + System.getProperty("file.separator") + "Payment" + ".properties");
        return file;
    }

    /**
     * Sets key and rewrites Payment.properties from prop as a whole. checkPaymentFlag calls this
     * on every check of a known key.
     */
    public final void storePaymentSetting(Properties prop, String value, String key) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(paymentSettingsFile());
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Holds a serialized Vector despite its .properties suffix. It must be read with
     * loadSaleUiItems, never with loadProperties.
     */
    private static File saleUiOfflineFile() {
        File settingFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "ADCLocalCall");
        if (!settingFolder.exists()) {
            settingFolder.mkdir();
        }
        File file = new File(settingFolder.getAbsoluteFile() + System.getProperty("file.separator") + "SaleUiOffline" + ".properties");
        return file;
    }

    /**
     * Each call reads the whole list, appends one invoice and writes the whole list back, so the
     * work grows with the number of stored items. Invoice must be serializable for writeObject to
     * succeed.
     */
    public final void addSaleUiItem(Invoice invoice) {
        try {
            // A missing file gives null, so the list starts empty. An existing file that cannot be
            // read is left untouched and the item is not added.
            Vector items = loadSaleUiItems();
            if (items == null) {
                if (saleUiOfflineFile().exists()) {
                    System.out.println("Offline sales could not be read; item not added.");
                    return;
                }
                items = new Vector();
            }
            items.add(invoice);
            // The file is truncated when this stream opens, and writeObject then writes the
            // complete list including the new item.
            FileOutputStream fos = new FileOutputStream(saleUiOfflineFile());
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(items);
            oos.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Serializes the vector to ADCLocalCall/<fileName>.properties and replaces any earlier
     * content. loadVectorFrom with the same name reads it back.
     */
    public final void saveVectorTo(Vector items, String fileName) {
        try {
            FileOutputStream fos = new FileOutputStream(vectorFile(fileName));
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(items);
            oos.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the file is missing, cannot be deserialized or names a class that is not
     * available, so callers must check for null. The name goes through vectorFile, so it must
     * match the one given to saveVectorTo.
     */
    public final Vector loadVectorFrom(String fileName) {
        Vector v = null;
        try {
            FileInputStream fis = new FileInputStream(vectorFile(fileName));
            ObjectInputStream ois = new ObjectInputStream(fis);
            // An object in the file that is not a Vector makes this cast throw ClassCastException,
            // which is not caught here.
            v = (Vector) ois.readObject();
            ois.close();
            fis.close();
        } catch (IOException ioex) {
            System.out.println("File not Found " + ioex);
        } catch (ClassNotFoundException cnfce) {
            System.out.println("File not Found " + cnfce);
        }
        return v;
    }

    /**
     * Uses the same folder as the offline sales, the ITD/ITO files and the flags. For example, the
     * name SaleUiOffline would address the offline sales file itself.
     */
    private static File vectorFile(String fileName) {
        File settingFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "ADCLocalCall");
        if (!settingFolder.exists()) {
            settingFolder.mkdir();
        }
        File file = new File(settingFolder.getAbsoluteFile() + System.getProperty("file.separator") + fileName + ".properties");
        return file;
    }

    /**
     * Returns the first file in ADCLocalCall whose name, after ITD.adc is removed and the
     * 6-character head and 5-character tail are cut, equals the pair key ignoring case. Example:
     * abcdef12IO3ghijkITD.adc becomes abcdef12IO3ghijk and then 12IO3, which matches company 12
     * and year 3. With no match, it returns a new file with fresh random padding that does not yet
     * exist.
     */
    private File findItdFile(long coCode, long yearCode) {
        File settingFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "ADCLocalCall");
        if (!settingFolder.exists()) {
            settingFolder.mkdir();
        }
        // Every file in the folder is checked, including the .properties files and the ITO files,
        // and those fail the comparison. listFiles has no defined order, so if two files carry the
        // same pair key, which one is returned is not fixed.
        File[] files = settingFolder.listFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                // Strip the extension and the random prefix/suffix to get the pair key back.
                String fileKey = f.getName().replace("ITD" + ".adc", "");
                String key = fileKey.substring(6, fileKey.length() - 5);
                if (key.equalsIgnoreCase(pairKey(coCode, yearCode))) {
                    return f;
                }
            }
        }
        File file = new File(settingFolder.getAbsoluteFile() + System.getProperty("file.separator") + makeFileKey(coCode, yearCode) + "ITD" + ".adc");
        return file;
    }

    /**
     * Same lookup as findItdFile, but with the ITO.adc ending. The ITD and ITO lists for one pair
     * therefore live in separate files with different random padding.
     */
    private File findItoFile(long coCode, long yearCode) {
        File settingFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "ADCLocalCall");
        if (!settingFolder.exists()) {
            settingFolder.mkdir();
        }
        File[] files = settingFolder.listFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                String fileKey = f.getName().replace("ITO" + ".adc", "");
                String key = fileKey.substring(6, fileKey.length() - 5);
                if (key.equalsIgnoreCase(pairKey(coCode, yearCode))) {
                    return f;
                }
            }
        }
        File file = new File(settingFolder.getAbsoluteFile() + System.getProperty("file.separator") + makeFileKey(coCode, yearCode) + "ITO" + ".adc");
        return file;
    }

    /**
     * Writes through ObjectFileIO to the file chosen by findItdFile. The first save for a pair
     * creates the padded name, and later saves and loads find that file by its middle part.
     * Exceptions are printed and not rethrown.
     */
    public final void saveItdVector(Vector p, long coCode, long yearCode) {
        try {
            ObjectFileIO.write(p, findItdFile(coCode, yearCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any exception from the lookup or from ObjectFileIO.read leaves the result null, so callers
     * must handle null.
     */
    public final Vector loadItdVector(long coCode, long yearCode) {
        Vector v = null;
        try {
            v = (Vector) ObjectFileIO.read(findItdFile(coCode, yearCode), Vector.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Same as saveItdVector, but for the ITO file of the pair.
     */
    public final void saveItoVector(Vector p, long coCode, long yearCode) {
        try {
            ObjectFileIO.write(p, findItoFile(coCode, yearCode));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as loadItdVector, but for the ITO file. The result is null when anything throws.
     */
    public final Vector loadItoVector(long coCode, long yearCode) {
        Vector v = null;
        try {
            v = (Vector) ObjectFileIO.read(findItoFile(coCode, yearCode), Vector.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Returns null when the file is missing, since FileNotFoundException is an IOException, or
     * when it cannot be deserialized. The trace is printed in both cases.
     */
    public final Vector loadSaleUiItems() {
        Vector items = null;
        try {
            FileInputStream fis = new FileInputStream(saleUiOfflineFile());
            ObjectInputStream ois = new ObjectInputStream(fis);
            items = (Vector) ois.readObject();
            ois.close();
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return items;
    }

    /** The stored offline sales, an empty vector where none is stored (ServerRequests.resendOfflineSales, AppContext's Sale_Offline answer). */
    public final Vector getOfflineSales() {
        // Checking exists first skips the printed trace in the common case where no file exists. A
        // file that exists but cannot be read also ends as an empty vector. A fresh empty vector
        // is returned each time, so changes to it are kept only if saved.
        Vector items = saleUiOfflineFile().exists() ? loadSaleUiItems() : null;
        return items == null ? new Vector() : items;
    }

    /**
     * Replaces the whole stored list with items. An empty vector leaves a file holding an empty
     * list and does not remove the file.
     */
    public final void saveSaleUiItems(Vector items) {
        try {
            FileOutputStream fos = new FileOutputStream(saleUiOfflineFile());
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(items);
            oos.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds a serialized Hashtable despite its .properties suffix, so it is read only with
     * ObjectInputStream in loadAdjustments.
     */
    private static File adjustmentsFile() {
        File settingFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "Adjustments");
        if (!settingFolder.exists()) {
            settingFolder.mkdir();
        }
        File file = new File(settingFolder.getAbsoluteFile() + System.getProperty("file.separator") + "Adjustments" + ".properties");
        return file;
    }

    /**
     * Loads the table, replaces the value of each entry whose key after the fifth character equals
     * key, or else adds key itself, and then serializes the whole table back. A missing or
     * unreadable file starts from an empty table, which is then written over the file. key must be
     * non-null, since Hashtable rejects null keys.
     */
    public final void saveAdjustment(String key, Hashtable reference) {
        try {
            Hashtable adjustments = loadAdjustments();
            if (adjustments == null) {
                adjustments = new Hashtable();
            }
            Hashtable adjustments1 = adjustments;
            boolean isDone = false;
            Iterator iterator = adjustments1.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                String slipBook = (String) entry.getKey();
                // Stored keys are expected to carry a 5-character prefix, and only the part after
                // it is compared with the caller's key. A stored key shorter than 5 chars never
                // matches. Example: stored "ABCDEX12" has book "X12", so key "X12" replaces its
                // value.
                String book = slipBook.length() >= 5 ? slipBook.substring(5) : null;
                if (key.equals(book)) {
                    // Replacing the value of an existing key is not a structural change, so
                    // calling put here while iterating entrySet does not throw
                    // ConcurrentModificationException.
                    adjustments1.put(slipBook, reference);
                    isDone = true;
                }
            }
            if (!isDone) {
                // The caller's key is stored without a prefix. Example: a stored X12 is too short
                // to yield a book on the next call, so no entry matches, and put then overwrites
                // the same X12 entry.
                adjustments.put(key, reference);
            }
            FileOutputStream fos1 = new FileOutputStream(adjustmentsFile());
            ObjectOutputStream oos1 = new ObjectOutputStream(fos1);

            oos1.writeObject(adjustments);
            oos1.close();
            fos1.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The declared generic types are not checked at run time: the table holds whatever
     * saveAdjustment was given. Returns null when the file is missing or unreadable.
     */
    public final Hashtable<String, Hashtable<Long, Integer>> loadAdjustments() {
        Hashtable adjustments = null;
        try {
            FileInputStream fis = new FileInputStream(adjustmentsFile());
            ObjectInputStream ois = new ObjectInputStream(fis);
            adjustments = (Hashtable) ois.readObject();
            ois.close();
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return adjustments;
    }

    /**
     * Same steps as loadProperties, including the printed message on an IOException. Only the
     * payment file is read this way.
     */
    private static Properties loadPropertiesQuietly(File file) {
        Properties prop = new Properties();
        InputStream in = null;
        try {
            if (!file.exists()) {
                return prop;
            }
            in = new FileInputStream(file);
            prop.load(in);
            in.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
            return prop;
        }
        return prop;
    }

    /**
     * Only the keys Payment and InvAdjust are recognized; any other key returns false and leaves
     * the file alone. For a recognized key, the current or default value is written back on every
     * call, so the first call stores the default. Example: with no file, Payment stores UnCheck
     * and returns false, while InvAdjust stores Advance and returns true.
     */
    public final boolean checkPaymentFlag(String key) {
        try {
            Properties prop = loadPaymentSettings();

            String valueStr;
            valueStr = prop.getProperty(key);

            if (key.equals("Payment")) {
                if (valueStr == null) {
                    valueStr = "UnCheck";
                }
                storePaymentSetting(prop, valueStr, key);
                // The comparison ignores case, so CHECK also returns true. Any other text,
                // including UnCheck, returns false.
                if (valueStr.equalsIgnoreCase("Check")) {
                    return true;
                } else {
                    return false;
                }
            } else if (key.equals("InvAdjust")) {
                if (valueStr == null) {
                    valueStr = "Advance";
                }
                storePaymentSetting(prop, valueStr, key);
                if (valueStr.equalsIgnoreCase("Advance")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads Coustomview/Receipt.properties. A missing file gives an empty Properties.
     */
    public final Properties loadReceiptSettings() {
        Properties prop = loadProperties(receiptSettingsFile());
        return prop;
    }

    private static File receiptSettingsFile() {
        File fileFolder21 = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "Coustomview");
        if (!fileFolder21.exists()) {
            fileFolder21.mkdir();
        }
        File file = new File(fileFolder21.getAbsoluteFile() + System.getProperty("file.separator") + "Receipt" + ".properties");
        return file;
    }

    /**
     * Follows the same steps as checkPaymentFlag on Receipt.properties, with Receipt in place of
     * Payment. Its InvAdjust key lives in the receipt file and is separate from the InvAdjust key
     * in the payment file.
     */
    public final boolean checkReceiptFlag(String key) {
        try {
            Properties prop = loadReceiptSettings();

            String valueStr;
            valueStr = prop.getProperty(key);

            if (key.equals("Receipt")) {
                if (valueStr == null) {
                    valueStr = "UnCheck";
                }
                storeReceiptSetting(prop, valueStr, key);
                if (valueStr.equalsIgnoreCase("Check")) {
                    return true;
                } else {
                    return false;
                }
            } else if (key.equals("InvAdjust")) {
                if (valueStr == null) {
                    valueStr = "Advance";
                }
                storeReceiptSetting(prop, valueStr, key);
                if (valueStr.equalsIgnoreCase("Advance")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Rewrites Receipt.properties from prop as a whole. Pass the object returned by
     * loadReceiptSettings to keep the other keys.
     */
    public final void storeReceiptSetting(Properties prop, String value, String key) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(receiptSettingsFile());
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Reads Coustomview/Sale_Panel.properties. A missing file gives an empty Properties.
     */
    private Properties loadSaleSettings() {
        Properties prop = loadProperties(salePanelFile());
        return prop;
    }

    private static File salePanelFile() {
        File fileFolder2 = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "Coustomview");
        if (!fileFolder2.exists()) {
            fileFolder2.mkdir();
        }
        File file = new File(fileFolder2.getAbsoluteFile() + System.getProperty("file.separator") + "Sale_Panel" + ".properties");
        return file;
    }

    /**
     * Handles Remember_Remarks, matched exactly, and Remember_SO_Remarks, matched in any case.
     * Other keys return false. Unlike checkPaymentFlag, the default UnCheck is written only when
     * the key is absent, through storeSaleSetting, which reloads the file itself.
     */
    public final boolean isRememberRemarks(String key) {
        try {
            Properties prop = loadSaleSettings();

            String valueStr;
            valueStr = prop.getProperty(key);

            if (key.equals("Remember_Remarks") || key.equalsIgnoreCase("Remember_SO_Remarks")) {
                if (valueStr == null) {
                    valueStr = "UnCheck";
                    storeSaleSetting(key, valueStr);
                }
                // Only Check, in any case, counts as true.
                if (valueStr.equalsIgnoreCase("Check")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reloads ADCLocalCall/boolean.properties before writing, so the other flags survive the
     * rewrite. The value is stored as the text true or false.
     */
    public final void storeFlag(String key, boolean value) {
        Properties prop = loadProperties(booleanSettingsFile());
        OutputStream out = null;
        try {
            out = new FileOutputStream(booleanSettingsFile());
            prop.setProperty(key, Boolean.toString(value));
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Boolean.valueOf accepts only true, in any case. An absent key, any other text and any
     * exception all give false.
     */
    public final boolean getFlag(String key) {
        boolean valueBol = false;
        try {
            Properties prop = loadProperties(booleanSettingsFile());
            String valueStr = prop.getProperty(key);
            if (valueStr == null) {
                return valueBol;
            }
            valueBol = Boolean.valueOf(valueStr);
            return valueBol;
        } catch (Exception e) {
        }
        return valueBol;
    }

    /**
     * This file lives in ADCLocalCall, so deleteAllSettings clears every flag.
     */
    private static File booleanSettingsFile() {
        File settingFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "ADCLocalCall");
        if (!settingFolder.exists()) {
            settingFolder.mkdir();
        }
        File file = new File(settingFolder.getAbsoluteFile() + System.getProperty("file.separator") + "boolean" + ".properties");
        return file;
    }

    /**
     * Loads Sale_Panel.properties itself, so callers pass only key and value, and the other keys
     * in the file are kept.
     */
    public final void storeSaleSetting(String key, String value) {
        Properties prop = loadSaleSettings();
        OutputStream out = null;
        try {
            out = new FileOutputStream(salePanelFile());
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Reads Coustomview/Purchase_Panel.properties. A missing file gives an empty Properties.
     */
    private Properties loadPurchaseSettings() {
        Properties prop = loadProperties(purchasePanelFile());
        return prop;
    }

    private static File purchasePanelFile() {
        File fileFolder2 = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "Coustomview");
        if (!fileFolder2.exists()) {
            fileFolder2.mkdir();
        }
        File file = new File(fileFolder2.getAbsoluteFile() + System.getProperty("file.separator") + "Purchase_Panel" + ".properties");
        return file;
    }

    /**
     * Returns a Boolean for Remember_Remarks, and null for any other key or on an exception, so a
     * caller can tell an unknown key apart from false. A missing value stores UnCheck through
     * storePurchaseSetting.
     */
    private Object readPurchaseFlag(String key) {
        try {
            Properties prop = loadPurchaseSettings();

            String valueStr;
            valueStr = prop.getProperty(key);

            if (key.equals("Remember_Remarks")) {
                if (valueStr == null) {
                    valueStr = "UnCheck";
                    storePurchaseSetting(key, valueStr);
                }
                if (valueStr.equalsIgnoreCase("Check")) {
                    // Autoboxing turns these literals into Boolean objects to fit the Object
                    // return type.
                    return true;
                } else {
                    return false;
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Turns the Boolean back into a primitive through its text: true and false parse back to the
     * same value, and null maps to false.
     */
    public final boolean shouldRememberRemarks() {
        Object object = readPurchaseFlag("Remember_Remarks");
        boolean booValue = false;
        if (object != null && object instanceof Boolean) {
            booValue = Boolean.valueOf(object + "");
        }

        return booValue;
    }

    /**
     * Loads Purchase_Panel.properties before writing, so only key and value are needed and the
     * other keys are kept.
     */
    public final void storePurchaseSetting(String key, String value) {
        Properties prop = loadPurchaseSettings();
        OutputStream out = null;
        try {
            out = new FileOutputStream(purchasePanelFile());
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Reads Coustomview/keyboard.properties. A missing file gives an empty Properties.
     */
    public final Properties loadKeyboardSettings() {
        Properties prop = loadProperties(keyboardFile());
        return prop;
    }

    private static File keyboardFile() {
        File fileFolder2 = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "Coustomview");
        if (!fileFolder2.exists()) {
            fileFolder2.mkdir();
        }
        File file = new File(fileFolder2.getAbsoluteFile() + System.getProperty("file.separator") + "keyboard" + ".properties");
        return file;
    }

    /**
     * Key and value are the caller's choice, but getKeyboardType reads only the Keyboard key.
     */
    public final void storeKeyboardSetting(Properties prop, String value, String key) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(keyboardFile());
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Reads Keyboard from the fixed Coustomview/keyboard.properties. An absent key, a missing file
     * or any exception gives KeyPad.
     */
    public final String getKeyboardType() {
        String keyboard = "KeyPad";
        try {
            Properties prop = loadProperties(keyboardFile());
            String valueStr = prop.getProperty("Keyboard");
            if (valueStr == null) {
                return keyboard;
            }
            keyboard = prop.getProperty("Keyboard");
        } catch (Exception e) {
        }
        return keyboard;
    }

    /**
     * Login and sale-order settings share Coustomview/settings.properties, so loadLoginSettings
     * and loadSaleOrderSettings return the same data.
     */
    public final Properties loadLoginSettings() {
        Properties prop = loadProperties(loginSettingsFile());
        return prop;
    }

    public final Properties loadSaleOrderSettings() {
        Properties prop = loadProperties(saleOrderSettingsFile());
        return prop;
    }

    /**
     * Reads Coustomview/Chequeprinting.properties, the file shared by all of the cheque checks
     * below.
     */
    public final Properties loadChequeSettings() {
        Properties prop = loadProperties(chequePrintingFile());
        return prop;
    }

    private static File chequePrintingFile() {
        File fileFolder2 = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "Coustomview");
        if (!fileFolder2.exists()) {
            fileFolder2.mkdir();
        }
        File file = new File(fileFolder2.getAbsoluteFile() + System.getProperty("file.separator") + "Chequeprinting" + ".properties");
        return file;
    }

    /**
     * Rewrites Chequeprinting.properties from prop as a whole. Each cheque check passes the object
     * it loaded, so the other cheque keys are kept.
     */
    public final void storeChequeSetting(Properties prop, String value, String key) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(chequePrintingFile());
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Each cheque check handles only its own key and fills a missing value with its own code. It
     * writes the value back on every call and returns true only when the stored value equals that
     * code, ignoring case. Example: with no file, Cheque Date stores CDT and returns true, while a
     * stored value of X returns false. Any other key returns false and writes nothing.
     */
    public final boolean isChequeDate(String key) {
        try {
            Properties prop = loadChequeSettings();

            String valueStr;
            valueStr = prop.getProperty(key);

            if (key.equals("Cheque Date")) {
                if (valueStr == null) {
                    valueStr = "CDT";
                }
                storeChequeSetting(prop, valueStr, key);
                if (valueStr.equalsIgnoreCase("CDT")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same steps as isChequeDate, with key For Stamp and code FST.
     */
    public final boolean isForStamp(String key) {
        try {
            Properties prop = loadChequeSettings();

            String valueStr;
            valueStr = prop.getProperty(key);

            if (key.equals("For Stamp")) {
                if (valueStr == null) {
                    valueStr = "FST";
                }
                storeChequeSetting(prop, valueStr, key);
                if (valueStr.equalsIgnoreCase("FST")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same steps as isChequeDate, with key Account Payee and code APT.
     */
    public final boolean isAccountPayee(String key) {
        try {
            Properties prop = loadChequeSettings();

            String valueStr;
            valueStr = prop.getProperty(key);

            if (key.equals("Account Payee")) {
                if (valueStr == null) {
                    valueStr = "APT";
                }
                storeChequeSetting(prop, valueStr, key);
                if (valueStr.equalsIgnoreCase("APT")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same steps as isChequeDate, with key Account No and code ANT.
     */
    public final boolean isAccountNo(String key) {
        try {
            Properties prop = loadChequeSettings();

            String valueStr;
            valueStr = prop.getProperty(key);

            if (key.equals("Account No")) {
                if (valueStr == null) {
                    valueStr = "ANT";
                }
                storeChequeSetting(prop, valueStr, key);
                if (valueStr.equalsIgnoreCase("ANT")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same steps as isChequeDate, with key Multicity and code MT.
     */
    public final boolean isMulticity(String key) {
        try {
            Properties prop = loadChequeSettings();

            String valueStr;
            valueStr = prop.getProperty(key);

            if (key.equals("Multicity")) {
                if (valueStr == null) {
                    valueStr = "MT";
                }
                storeChequeSetting(prop, valueStr, key);
                if (valueStr.equalsIgnoreCase("MT")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same steps as isChequeDate, with key Include Annotation and code IAT.
     */
    public final boolean isIncludeAnnotation(String key) {
        try {
            Properties prop = loadChequeSettings();

            String valueStr;
            valueStr = prop.getProperty(key);

            if (key.equals("Include Annotation")) {
                if (valueStr == null) {
                    valueStr = "IAT";
                }
                storeChequeSetting(prop, valueStr, key);
                if (valueStr.equalsIgnoreCase("IAT")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Resolves to the same path as saleOrderSettingsFile: Coustomview/settings.properties.
     */
    private static File loginSettingsFile() {
        File fileFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "Coustomview");
        if (!fileFolder.exists()) {
            fileFolder.mkdir();
        }
        File file = new File(fileFolder.getAbsoluteFile() + System.getProperty("file.separator") + "settings" + ".properties");
        return file;
    }

    private static File saleOrderSettingsFile() {
        File fileFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "Coustomview");
        if (!fileFolder.exists()) {
            fileFolder.mkdir();
        }
        File file = new File(fileFolder.getAbsoluteFile() + System.getProperty("file.separator") + "settings" + ".properties");
        return file;
    }

    /**
     * Writes the shared settings file. Pass a Properties loaded from that file, or the login keys
     * in it are lost.
     */
    public final void storeSaleOrderSetting(Properties prop, String value, String key) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(saleOrderSettingsFile());

            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Writes the same shared settings file as storeSaleOrderSetting. Pass a Properties loaded from
     * that file so the sale-order keys survive.
     */
    public final void storeLoginSetting(Properties prop, String value, String key) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(loginSettingsFile());
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Fills a missing Login value with Mask and writes the value back on each call. Returns true
     * only when the stored value is UnMask in any case, so the default gives false. Other keys
     * return false.
     */
    public final boolean isLoginMasked(String key) {
        try {
            Properties prop = loadLoginSettings();

            String valueStr;
            valueStr = prop.getProperty(key);

            if (key.equals("Login")) {
                if (valueStr == null) {
                    valueStr = "Mask";
                }
                storeLoginSetting(prop, valueStr, key);
                if (valueStr.equalsIgnoreCase("UnMask")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Fills a missing SALE_ORDER_TRAN value with YES and writes it back on each call. Returns true
     * only for NO in any case, so the default gives false.
     */
    public final boolean isSaleOrderTran(String key) {
        try {
            Properties prop = loadSaleOrderSettings();

            String valueStr;
            valueStr = prop.getProperty(key);

            if (key.equals("SALE_ORDER_TRAN")) {
                if (valueStr == null) {
                    valueStr = "YES";
                }
                storeSaleOrderSetting(prop, valueStr, key);
                if (valueStr.equalsIgnoreCase("NO")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads Startupview/satrtupsettings.properties. Changing either name would leave the existing
     * stored settings unread.
     */
    public final Properties loadStartupSettings() {
        Properties prop = loadProperties(startupFile());
        return prop;
    }

    private static File startupFile() {
        File fileFolder2 = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "Startupview");
        if (!fileFolder2.exists()) {
            fileFolder2.mkdir();
        }
        File file = new File(fileFolder2.getAbsoluteFile() + System.getProperty("file.separator") + "satrtupsettings" + ".properties");
        return file;
    }

    /**
     * Rewrites the startup file from prop as a whole. Pass the object returned by
     * loadStartupSettings.
     */
    public final void storeStartupSetting(Properties prop, String value, String key) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(startupFile());
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Reads DashBoardView/DashBoardsettings.properties. A missing file gives an empty Properties.
     */
    public final Properties loadDashBoardSettings() {
        Properties prop = loadProperties(dashBoardFile());
        return prop;
    }

    /**
     * Fills a missing DashBoard value with visible and writes it back on each call. Only
     * invisible, in any case, gives false, so any other text, such as hidden, shows the dashboard.
     * Other keys return false.
     */
    public final boolean isDashBoardVisible(String key) {
        try {
            Properties prop = loadDashBoardSettings();

            String valueStr;
            valueStr = prop.getProperty(key);

            if (key.equals("DashBoard")) {
                if (valueStr == null) {
                    valueStr = "visible";
                }
                storeDashBoardSetting(prop, valueStr, key);
                if (valueStr.equalsIgnoreCase("invisible")) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Rewrites the dashboard file from prop. isDashBoardVisible passes the object it loaded, so
     * the other keys are kept.
     */
    public final void storeDashBoardSetting(Properties prop, String value, String key) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(dashBoardFile());
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    private static File dashBoardFile() {
        File fileFolder12 = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "DashBoardView");
        if (!fileFolder12.exists()) {
            fileFolder12.mkdir();
        }
        File file = new File(fileFolder12.getAbsoluteFile() + System.getProperty("file.separator") + "DashBoardsettings" + ".properties");
        return file;
    }

    /**
     * Reads an integer from TableBundle.properties. An absent key, text that Integer.parseInt
     * rejects such as 12px, or any other exception all give 0, so a stored 0 looks the same as a
     * failure.
     */
    public final int getIntSetting(String valueOfStr) {
        int valueOf = 0;
        try {
            File fileFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "TableSetting");
            if (!fileFolder.exists()) {
                fileFolder.mkdir();
            }
            File file = new File(fileFolder.getAbsoluteFile() + System.getProperty("file.separator") + "TableBundle" + ".properties");
            Properties prop = loadProperties(file);

            String valueStr = prop.getProperty(valueOfStr);
            if (valueStr == null) {
                return valueOf;
            }
            valueOf = Integer.parseInt(valueStr);
        } catch (Exception e) {
            valueOf = 0;
        }
        return valueOf;
    }

    /**
     * Returns the raw value or null. Unlike getTaxSetting, it has no empty-string fallback.
     */
    public final String getStringSetting(String str) {
        String valueStr = null;
        try {
            File fileFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "TableSetting");
            if (!fileFolder.exists()) {
                fileFolder.mkdir();
            }
            File file = new File(fileFolder.getAbsoluteFile() + System.getProperty("file.separator") + "TableBundle" + ".properties");
            Properties prop = loadProperties(file);

            valueStr = prop.getProperty(str);
            if (valueStr == null) {
                return valueStr;
            }
        } catch (Exception e) {
            valueStr = null;
        }
        return valueStr;
    }

    /**
     * One more writer of TableBundle.properties, the same file used by storeBundleValue and
     * storeTableBundleValue.
     */
    public final void storeTableSetting(Properties prop, String value, String key) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(tableBundleFile());
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Writes the UnTick default only when Stretch is absent. After that, any value other than
     * UnTick in any case means true, including an empty string.
     */
    public final boolean isStretch(String key) {
        try {
            Properties prop = loadTableBundle();

            String valueStr;
            valueStr = prop.getProperty(key);

            if (key.equals("Stretch")) {
                if (valueStr == null) {
                    valueStr = "UnTick";
                    storeBundleValue(prop, valueStr, key);
                }
                if (valueStr.equalsIgnoreCase("UnTick")) {
                    return false;
                } else {
                    return true;
                }

            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Sets key and rewrites TableBundle.properties from prop. isStretch and the renderer-width
     * methods call this with the object they loaded.
     */
    public final void storeBundleValue(Properties prop, String value, String key) {
        OutputStream out = null;
        try {
            File file = tableBundleFile();
            out = new FileOutputStream(file);
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * JobWages.properties sits in the TableSetting folder next to TableBundle.properties, but it
     * is a separate file.
     */
    public final Properties loadJobWages() {
        Properties prop = loadProperties(jobWagesFile());
        return prop;
    }

    /**
     * Reads SalePanelTaxInclusive/SalePanelTaxInclusive.properties. A missing file gives an empty
     * Properties.
     */
    public final Properties loadSalePanelTaxInclusive() {
        Properties prop = loadProperties(salePanelTaxInclusiveFile());
        return prop;
    }

    private static File jobWagesFile() {
        File fileFolder2 = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "TableSetting");
        if (!fileFolder2.exists()) {
            fileFolder2.mkdir();
        }
        File file = new File(fileFolder2.getAbsoluteFile() + System.getProperty("file.separator") + "JobWages" + ".properties");
        return file;
    }

    private static File salePanelTaxInclusiveFile() {
        File fileFolder2 = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "SalePanelTaxInclusive");
        if (!fileFolder2.exists()) {
            fileFolder2.mkdir();
        }
        File file = new File(fileFolder2.getAbsoluteFile() + System.getProperty("file.separator") + "SalePanelTaxInclusive" + ".properties");
        return file;
    }

    /**
     * Stores true or false under key, rewriting the tax-inclusive file from prop as a whole.
     */
    public final void storeTaxInclusive(Properties prop, boolean value, String key) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(salePanelTaxInclusiveFile());
            prop.setProperty(key, String.valueOf(value));
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Only true, in any case, counts. An absent key and any other text give false.
     */
    public final boolean isTaxInclusive(String key) {
        try {
            boolean flag = false;
            Properties prop = loadProperties(salePanelTaxInclusiveFile());
            String valueStr = prop.getProperty(key);
            if (valueStr == null || !valueStr.equalsIgnoreCase("true")) {
                return flag;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Rewrites JobWages.properties from prop. isHidden calls this only when it fills the default.
     */
    public final void storeJobWages(Properties prop, String value, String key) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(jobWagesFile());
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Writes UnCheck when Hide is absent. Any stored value other than UnCheck, in any case,
     * returns true.
     */
    public final boolean isHidden(String key) {
        try {
            Properties prop = loadJobWages();

            String valueStr;
            valueStr = prop.getProperty(key);

            if (key.equals("Hide")) {
                if (valueStr == null) {
                    valueStr = "UnCheck";
                    storeJobWages(prop, valueStr, key);
                }
                if (valueStr.equalsIgnoreCase("UnCheck")) {
                    return false;
                } else {
                    return true;
                }

            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads TableSetting/form.properties through settingFile. A missing file gives an empty
     * Properties.
     */
    public final Properties loadFormSettings() {
        Properties prop = loadProperties(SettingsStore.settingFile("TableSetting", "form"));
        return prop;
    }

    /**
     * Rewrites TableSetting/form.properties from prop as a whole.
     */
    public final void storeFormSetting(Properties prop, String value, String key) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(SettingsStore.settingFile("TableSetting", "form"));
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Writes false when Barcode is absent. Only false, in any case, gives false, so values such as
     * no or 0 return true.
     */
    public final boolean isBarcode(String key) {
        try {
            Properties prop = loadProperties(SettingsStore.settingFile("TableSetting", "form"));

            String valueStr;
            valueStr = prop.getProperty(key);

            if (key.equals("Barcode")) {
                if (valueStr == null) {
                    valueStr = "false";
                    storeFormSetting(prop, valueStr, key);
                }
                if (valueStr.equalsIgnoreCase("false")) {
                    return false;
                } else {
                    return true;
                }

            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Reads TStringSetting/Strings.properties. This is a different file from
     * ADCLocalCall/Strings.properties, which storeStringsSetting and getStringsSetting use.
     */
    public final Properties loadStringSettings() {
        Properties prop = loadProperties(stringsFile());
        return prop;
    }

    private static File stringsFile() {
        File fileFolder2 = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "TStringSetting");
        if (!fileFolder2.exists()) {
            fileFolder2.mkdir();
        }
        File file = new File(fileFolder2.getAbsoluteFile() + System.getProperty("file.separator") + "Strings" + ".properties");
        return file;
    }

    /**
     * The comparison is case-sensitive, so only true counts and TRUE returns false, unlike
     * isEnabledOrDefault.
     */
    public final boolean isStringEnabled(String key) {
        try {
            Properties prop = loadStringSettings();
            String valueStr = prop.getProperty(key);
            if (valueStr == null || !valueStr.equals("true")) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Rewrites TStringSetting/Strings.properties from prop. Pass the object returned by
     * loadStringSettings.
     */
    public final void storeStringSetting(Properties prop, String value, String key) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(stringsFile());
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Deletes each top-level entry in ADCLocalCall, which removes the offline sales, named
     * vectors, ITD/ITO files, flags and ADCLocalCall strings, and then deletes the TableBundle
     * file. File.delete leaves non-empty subfolders in place, and other folders such as
     * Coustomview and TaxSetting are not touched. Any exception is shown in a message dialog.
     */
    public final void deleteAllSettings() {
        try {
            File settingFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "ADCLocalCall");
            if (settingFolder.exists()) {
                String[] files = settingFolder.list();
                for (String file : files) {
                    File currentFile = new File(settingFolder.getPath(), file);
                    currentFile.delete();
                }
            }
            File file1 = tableBundleFile();
            if (file1.exists()) {
                file1.delete();
            }
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e + "");
        }
    }

    /**
     * Builds <folder>/<name>.properties under the user directory and creates the folder if needed,
     * but not the file.
     */
    private static File settingFile(String fileFolderName, String fileName) {
        File fileFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + fileFolderName);
        if (!fileFolder.exists()) {
            fileFolder.mkdir();
        }
        File file = new File(fileFolder.getAbsoluteFile() + System.getProperty("file.separator") + fileName + ".properties");
        return file;
    }

    /**
     * Unlike settingFile, it adds no .properties suffix, so getSettingFile(CompletionUIPane,
     * PaneWidth) names a file called just PaneWidth.
     */
    public static File getSettingFile(String fileFolderName, String fileName) {
        File fileFolder = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + fileFolderName);
        if (!fileFolder.exists()) {
            fileFolder.mkdir();
        }
        File file = new File(fileFolder.getAbsoluteFile() + System.getProperty("file.separator") + fileName);
        return file;
    }

    /**
     * Returns ConvertObject/<name>.properties and creates only the folder. The file itself is not
     * created.
     */
    public static File convertObjectFile(String fileName) {
        File fileFolder2 = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "ConvertObject");
        if (!fileFolder2.exists()) {
            fileFolder2.mkdir();
        }
        File file = new File(fileFolder2.getAbsoluteFile() + System.getProperty("file.separator") + fileName + ".properties");
        return file;
    }

    /**
     * Returns CompletionUI_Width as an int. defaultWidth is returned when the key is absent, when
     * the text is not a valid int, or when reading fails.
     */
    public final int getCompletionPaneWidth(int defaultWidth) {
        try {
            int retWidth;
            File file = SettingsStore.getSettingFile("CompletionUIPane", "PaneWidth");

            Properties prop = loadProperties(file);
            String valueStr = prop.getProperty("CompletionUI_Width");
            if (valueStr == null) {
                return defaultWidth;
            }
            retWidth = Integer.parseInt(valueStr);
            return retWidth;
        } catch (Exception e) {
            return defaultWidth;
        }
    }

    /**
     * Reads PrintImagesOnPage. The fallback for an absent key, unparseable text or any exception
     * is 4.
     */
    public final int getImagesOnPage(int defaultWidth) {
        try {
            int retWidth;
            File file = SettingsStore.getSettingFile("PrintImageNosAction", "imagesOnPage");

            Properties prop = loadProperties(file);
            String valueStr = prop.getProperty("PrintImagesOnPage");
            if (valueStr == null) {
                return 4;
            }
            retWidth = Integer.parseInt(valueStr);
            return retWidth;
        } catch (Exception e) {
            return 4;
        }
    }

    /**
     * Boolean.parseBoolean gives true only for true in any case. An absent key or any exception
     * gives false.
     */
    public final boolean isAttributeRemember() {
        try {
            boolean retWidth;
            File file = SettingsStore.getSettingFile("AssetAttributeRemember", "isCheck");

            Properties prop = loadProperties(file);
            String valueStr = prop.getProperty("AttributeRemember");
            if (valueStr == null) {
                return false;
            }
            retWidth = Boolean.parseBoolean(valueStr);
            return retWidth;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Loads the file first so other keys are kept. The result of storeProperty and any exception
     * are ignored.
     */
    public final void setAttributeRemember(boolean isCheck) {
        try {
            Properties prop = loadProperties(SettingsStore.getSettingFile("AssetAttributeRemember", "isCheck"));
            storeProperty(SettingsStore.getSettingFile("AssetAttributeRemember", "isCheck"), String.valueOf(isCheck), prop, "AttributeRemember");
        } catch (Exception e) {
        }
    }

    /**
     * Reads TableSetting/OnAc.properties. A missing file gives an empty Properties.
     */
    public final Properties loadOnAcSettings() {
        Properties prop = loadProperties(SettingsStore.settingFile("TableSetting", "OnAc"));
        return prop;
    }

    /**
     * Rewrites TableSetting/OnAc.properties from prop as a whole.
     */
    public final void storeOnAcSetting(Properties prop, String value, String key) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(SettingsStore.settingFile("TableSetting", "OnAc"));
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Fills a missing ONAC value with UnCH and writes it back on each call. Only CH in any case
     * returns true; UnCH does not equal CH even ignoring case, so the default gives false.
     */
    public final boolean isOnAc(String key) {
        try {
            Properties prop = loadProperties(SettingsStore.settingFile("TableSetting", "OnAc"));

            String valueStr;
            valueStr = prop.getProperty(key);

            if (key.equals("ONAC")) {
                if (valueStr == null) {
                    valueStr = "UnCH";
                }
                storeOnAcSetting(prop, valueStr, key);
                if (valueStr.equalsIgnoreCase("CH")) {
                    return true;
                } else {
                    return false;
                }

            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Only the four known renderer names are stored; any other name is ignored and nothing is
     * written. The width is stored as given, with no check that it is numeric.
     */
    public final void setRendererWidth(String rendererName, String width) {
        Properties prop = loadTableBundle();

        if (rendererName.equals("DateCellRenderer")) {
            storeBundleValue(prop, width, rendererName);
        } else if (rendererName.equals("AmountDrCrCellRenderer")) {
            storeBundleValue(prop, width, rendererName);
        } else if (rendererName.equals("ImageCellRender")) {
            storeBundleValue(prop, width, rendererName);
        } else if (rendererName.equals("SerialNumberClass")) {
            storeBundleValue(prop, width, rendererName);
        }
    }

    /**
     * Each known renderer has its own default (75, 115, 30 and 50), written back only when absent.
     * An unknown name or an exception returns 30 and writes nothing. Example: a first call for
     * AmountDrCrCellRenderer stores and returns 115.
     */
    public final String getRendererWidth(String rendererName) {
        try {
            Properties prop = loadTableBundle();

            String valueStr;
            valueStr = prop.getProperty(rendererName);
            if (rendererName.equals("DateCellRenderer")) {
                if (valueStr == null) {
                    valueStr = "75";
                    storeBundleValue(prop, valueStr, rendererName);

                }
                return valueStr;
            } else if (rendererName.equals("AmountDrCrCellRenderer")) {
                if (valueStr == null) {
                    valueStr = "115";
                    storeBundleValue(prop, valueStr, rendererName);

                }
                return valueStr;
            } else if (rendererName.equals("ImageCellRender")) {
                if (valueStr == null) {
                    valueStr = "30";
                    storeBundleValue(prop, valueStr, rendererName);

                }
                return valueStr;
            } else if (rendererName.equals("SerialNumberClass")) {
                if (valueStr == null) {
                    valueStr = "50";
                    storeBundleValue(prop, valueStr, rendererName);

                }
                return valueStr;
            } else {
                return "30";
            }
        } catch (Exception e) {
            return "30";
        }
    }

    /**
     * Loads Clearing_Statement_Panel.properties before rewriting it, so the other keys are kept.
     */
    public final void setClearingStatement(String key, String value) {
        Properties prop = loadProperties(settingFile("Coustomview", "Clearing_Statement_Panel"));

        OutputStream out = null;
        try {
            out = new FileOutputStream(settingFile("Coustomview", "Clearing_Statement_Panel"));
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * For Summary_Panel, 3D Bar Chart is stored and returned when the value is absent.
     * batch_Regiter_Lots returns the stored value or null. Every other key returns Waterfall
     * Chart, whatever is stored. An exception gives 3D Bar Chart.
     */
    public final String getSummaryChartType(String key) {
        try {
            String valueStr = null;
            Properties prop = loadProperties(settingFile("Coustomview", "SummaryPanel"));

            valueStr = prop.getProperty(key);

            if (key.equals("Summary_Panel")) {
                if (valueStr == null) {
                    valueStr = "3D Bar Chart";
                    setSummaryChartType(key, valueStr);
                }
                return valueStr;
            } else {
                if (key.equals("batch_Regiter_Lots")) {
                    return valueStr;
                } else {
                    return "Waterfall Chart";
                }
            }
        } catch (Exception e) {
            return "3D Bar Chart";
        }
    }

    /**
     * Loads SummaryPanel.properties before rewriting it, so the other keys are kept.
     */
    public final void setSummaryChartType(String key, String value) {
        Properties prop = loadProperties(settingFile("Coustomview", "SummaryPanel"));
        OutputStream out = null;
        try {
            out = new FileOutputStream(settingFile("Coustomview", "SummaryPanel"));
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Reloads ADCLocalCall/Strings.properties before writing, so other keys are kept. The file
     * lives in ADCLocalCall, so deleteAllSettings removes these values.
     */
    public final void storeStringsSetting(String key, String value) {
        Properties prop = loadProperties(SettingsStore.stringsFileAdc());
        OutputStream out = null;
        try {
            out = new FileOutputStream(SettingsStore.stringsFileAdc());
            prop.setProperty(key, value);
            prop.save(out, "");
            out.close();
        } catch (IOException e) {
            System.out.println("I/O Exception.");
            e.printStackTrace();
        }
    }

    /**
     * Returns the empty string for an absent key or any exception.
     */
    public final String getStringsSetting(String key) {
        try {
            Properties prop = loadProperties(SettingsStore.stringsFileAdc());
            String valueStr = prop.getProperty(key);
            if (valueStr == null) {
                return "";
            }
            return valueStr;
        } catch (Exception e) {
            return "";
        }
    }

    private static File stringsFileAdc() {
        File fileFolder2 = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + "ADCLocalCall");
        if (!fileFolder2.exists()) {
            fileFolder2.mkdir();
        }
        File file = new File(fileFolder2.getAbsoluteFile() + System.getProperty("file.separator") + "Strings" + ".properties");
        return file;
    }

    /**
     * Static. Copies the spreadsheet named by excelFileName from the network into the user
     * directory. It blocks the calling thread until the copy ends or fails.
     */
    public static void downloadExcelFile() {
        // Downloaded only when absent. An existing file is never refreshed.
        File file = new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + excelFileName);
        if (file.exists()) {
            return;
        }
        // try-with-resources closes the network stream on both success and failure.
        try (InputStream in = new URL("https://files.example/download/" + excelFileName).openStream()) {
            // Files.copy without options fails if the target appears meanwhile. On an IOException
            // any partial file is removed, so callers must check excelFile().exists().
            Files.copy(in, Paths.get(System.getProperty("netbeans.user") + System.getProperty("file.separator") + excelFileName));
        } catch (IOException e) {
            // Deleting a file that was never created just returns false, so this call is harmless
            // when openStream itself failed.
            file.delete();
            e.printStackTrace();
        }
    }

    /**
     * Returns the path that downloadExcelFile writes to, whether or not the file exists yet.
     */
    public static File excelFile() {
        return new File(System.getProperty("netbeans.user") + System.getProperty("file.separator") + excelFileName);
    }

}
