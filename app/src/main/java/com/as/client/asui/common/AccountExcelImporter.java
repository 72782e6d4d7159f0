/*
 * Reads rows of an Apache POI sheet and turns them into ledger accounts, address updates, tax
 * details, transports, opening balances or agent links, which are sent through the ClientDataCache
 * singleton. Row 0 is always the header, and a cell's meaning is chosen by exact comparison with
 * the header text in the same column. The dialog held in rowContext supplies the row range, the
 * conversion of cells to text or boolean, and the parent for error dialogs. Each import walks rows
 * from getStartRowIndex up to, but not including, getEndRowIndex, and skips row 0 and absent rows.
 * Most lookup or validation failures show an error and return before any request is built, so the
 * whole batch is dropped rather than just the bad row.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.BaseEntry;
import com.as.common.RegexUtil;
import com.as.common.TaxRate2;
import com.as.common.messages.Address;
import com.as.common.messages.City;
import com.as.common.messages.Form;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LedgerContact;
import com.as.common.messages.MessageRequest;
import com.as.common.utils.AccountUtils;
import com.as.interfaces.ExcelImportColumns;

import java.sql.Date;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.openide.util.Exceptions;

/**
 * isApplicableColumn is the overridden interface method. The import methods are separate entry
 * points, one for each kind of sheet, and they share only the dialog, the dealer type and
 * groupColumn.
 */
public final class AccountExcelImporter implements ExcelImportColumns {

    /**
     * Set once in the constructor and used by every method for row bounds, cell reading and as the
     * parent of most error dialogs.
     */
    private ImportFromExcelDialog rowContext;
    /**
     * Written by importAccounts and importOpeningAccounts from findColumnIndex, where -1 means the
     * header has no "Group Name" cell, and then read only within the same call.
     */
    private int groupColumn = 0;
    /**
     * Compared with equals in getColumnNames, so a null value there throws NullPointerException.
     */
    private String dealerType = null;

    /**
     * Only stores both arguments. Nothing is read from the dialog until an import method runs.
     */
    public AccountExcelImporter(final ImportFromExcelDialog textBox, String dealerType) {
        this.dealerType = dealerType;
        this.rowContext = textBox;
    }

    /**
     * Works in two phases. It first gathers the distinct Group Name values and passes them through
     * filterByGroup. If anything comes back, only a type 815 request carrying that list is sent
     * and no accounts are built. Only when the filtered list is empty does createAccounts build
     * the accounts and send them with type 816. saveWorkbook runs in both branches. enableSubmit
     * is called only from the two catch blocks.
     */
    public final void importAccounts(Sheet sheet) {
        Vector groups = null;
        try {
            Row headerRow = sheet.getRow(0);
            // A missing column stops the import with an error before any row is read.
            groupColumn = rowContext.findColumnIndex(headerRow, "Group Name");
            if (groupColumn != -1) {
                // The result is the list returned by filterByGroup for the dialog's account group
                // and the code "A", not the raw distinct values.
                groups = collectUniqueValues(sheet, groupColumn);
                // A non-empty list means the accounts in this sheet are not created by this call;
                // only the list is submitted.
                if (groups.size() > 0) {
                    MessageRequest checkRequest = new MessageRequest();
                    checkRequest.setType(815L);
                    checkRequest.setData(groups);
                    ClientDataCache.getInstance().submitRequest(checkRequest);
                    rowContext.saveWorkbook();
                } else {
                    // Reached only when filterByGroup returned an empty list.
                    createAccounts(sheet, 816);
                    rowContext.saveWorkbook();
                }
            } else {
                MessageDialogs.showError(rowContext, "Group Name column not found");
            }
        } catch (NumberFormatException ex) {
            Exceptions.printStackTrace(ex);
            MessageDialogs.showError(rowContext, "Please Enter Valid Sheet No.\n" + ex);
            rowContext.enableSubmit();
        } catch (Exception ex) {
            MessageDialogs.showError(rowContext, "Format not supported");
            Exceptions.printStackTrace(ex);
            rowContext.enableSubmit();
        }
    }

    /**
     * Keeps values in order of first appearance, checking for duplicates with Vector.contains, so
     * the comparison is exact: "Debtors" and "debtors" count as two values. For the column values
     * Debtors, Creditors, Debtors, the list handed to filterByGroup is [Debtors, Creditors].
     */
    private Vector collectUniqueValues(Sheet sheet, int targetColumn) {
        String itemValue;
        Vector values = new Vector();
        for (int rowIdx = this.rowContext.getStartRowIndex(); rowIdx < this.rowContext.getEndRowIndex(); ++rowIdx) {
            Row currentRow = sheet.getRow(rowIdx);
            // The rowIdx check keeps the header out even when the dialog's start index is 0.
            if (currentRow == null || rowIdx <= 0) continue;
            itemValue = this.rowContext.getCellString(currentRow, targetColumn, false);
            if (values.contains(itemValue)) continue;
            values.add(itemValue);
        }
        return ClientDataCache.getInstance().filterByGroup(values, this.rowContext.getAccountGroup(), "A" );       
    }

    /**
     * Builds one LedgerAccount from AccountFactory and one Address for each data row. The header
     * text picks the field each cell sets, and the Address is attached after the row's last cell.
     * A fatal check returns at once, so no request is sent for any row. A row that fails
     * validateLedger is only reported; it is left out, and the remaining rows still go out
     * together under requestType.
     */
    private void createAccounts(Sheet sheet, int requestType) {
        MessageRequest saveRequest = new MessageRequest();
        Vector<LedgerAccount> accounts = new Vector<LedgerAccount>();
        ClientDataCache cache = ClientDataCache.getInstance();

        // The header is always row 0, whatever start row the dialog gives.
        Row headerRow = sheet.getRow(0);
        for (int rowIdx = this.rowContext.getStartRowIndex(); rowIdx < this.rowContext.getEndRowIndex(); ++rowIdx) {
            if (rowIdx <= 0) continue;
            Row currentRow = sheet.getRow(rowIdx);
            if (currentRow == null) continue;
            LedgerAccount account = AccountFactory.getInstance().createLedger();
            Address contact = new Address();
            // POI's getLastCellNum is one past the last cell index, so this loop reaches the last
            // cell. For a row with no cells it is -1, and the row then reaches validation with
            // only the factory's default values.
            for (int cellIdx = 0; cellIdx < currentRow.getLastCellNum(); ++cellIdx) {
                String group;
                ItemGroup groupEntry;
                // The variable group holds the text of whatever column is being read, not only the
                // group name. A cell that is missing, null or blank after trimming is skipped
                // here, before its header is examined.
                if (currentRow.getCell(cellIdx) == null || (group = this.rowContext.getCellString(currentRow, cellIdx, false)) == null || group.trim().length() <= 0) continue;
                // Header matching uses equals, so a header must match the spelling in
                // getColumnNames exactly, including case and spacing.
                String cellValue = this.rowContext.getCellString(headerRow, cellIdx, false);
                // "Heading" is accepted as another header for the account name.
                if (cellValue.equals("Heading") || cellValue.equals("Account Name")) {
                    if (group == null || group.trim().length() <= 0) {
                        MessageDialogs.showError(this.rowContext, "Please check column for Account Name. at row " + (rowIdx + 1));
                        return;
                    }
                    account.setName(group);
                    continue;
                }
                if (cellValue.equals("Description")) {
                    account.setDescription(group);
                    continue;
                }
                if (cellValue.equals("Group Name")) {
                    if (group == null || group.trim().length() <= 0) {
                        MessageDialogs.showError(this.rowContext, "Please check column for Group Name Name. at row " + (rowIdx + 1));
                        return;
                    }
                    // The group must already exist under this exact name in the cache. An unknown
                    // name stops the whole import with the same message used for a blank name.
                    groupEntry = (ItemGroup) cache.getGroupsByName().get(group);
                    if (groupEntry == null) {
                        MessageDialogs.showError(this.rowContext, "Please check column for Group Name Name. at row " + (rowIdx + 1));
                        return;
                    }
                    account.setGroupId(groupEntry.getGroupId());
                    // The label is set to the group's path here, but a C/Person cell to the right
                    // overwrites it. In the getColumnNames order, Group Name is index 2 and
                    // C/Person is index 8, so a filled C/Person value wins.
                    account.setLabel(AccountUtils.buildGroupPath(groupEntry.getGroupId(), cache.getLineItems()));
                    account.setGroupType(groupEntry.getGroupType());
                    account.setOwnerId(groupEntry.getOwnerId());
                    continue;
                }
                if (cellValue.equals("Address")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    contact.setAddress(group);
                    continue;
                }
                if (cellValue.equals("City")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    account.setCity(group);
                    continue;
                }
                if (cellValue.equals("Pincode")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    contact.setPincode(group);
                    continue;
                }
                if (cellValue.equals("State")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    account.setState(group);
                    // The state name goes on the account, while the id from
                    // getSecondaryStateIdByName goes on the contact. Country follows the same
                    // split using getTertiaryStateIdByName.
                    contact.setStateId(cache.getSecondaryStateIdByName(group));
                    continue;
                }
                if (cellValue.equals("Country")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    account.setCountry(group);
                    contact.setCountryId(cache.getTertiaryStateIdByName(group));
                    continue;
                }
                if (cellValue.equals("C/Person")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    account.setLabel(group);
                    continue;
                }
                if (cellValue.equals("Contact No")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    contact.setContactNo(group);
                    continue;
                }
                if (cellValue.equals("Mobile")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    contact.setMobile(group);
                    continue;
                }
                if (cellValue.equals("Email Id")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    contact.setEmail(group);
                    continue;
                }
                if (cellValue.equals("Remarks")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    account.setRemarks(group);
                    continue;
                }
                if (cellValue.equals("Birth Day")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    // Date.valueOf accepts only the yyyy-[m]m-[d]d form. "1990-05-12" is stored,
                    // while "12/05/1990" throws IllegalArgumentException and ends the import in
                    // the caller's general handler.
                    account.setBirthDate(Date.valueOf(group));
                    continue;
                }
                if (cellValue.equals("PAN")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    account.getTaxDetails().setPan(group);
                    continue;
                }
                if (cellValue.equals("TAN(Income Tax)")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    account.getTaxDetails().setTan(group);
                    continue;
                }
                if (cellValue.equals("Vat No.")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    account.getTaxDetails().setVatNo(group);
                    continue;
                }
                if (cellValue.equals("CST No.")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    account.getTaxDetails().setCstNo(group);
                    continue;
                }
                if (cellValue.equals("Excise Regn No.")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    account.getTaxDetails().setExciseRegnNo(group);
                    continue;
                }
                if (cellValue.equals("Depriciation Rate")) {
                    // The depreciation, interest, credit limit and opening balance columns pass
                    // their text straight to ValueFormatter.parseDecimal; blank text was already
                    // skipped above.
                    account.setDepreciationRate(ValueFormatter.parseDecimal(group));
                    continue;
                }
                if (cellValue.equals("Intrest Rate")) {
                    account.setRate(ValueFormatter.parseDecimal(group));
                    continue;
                }
                if (cellValue.equals("Credit Days")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    // Must be a whole number: "30" gives 30, while "30.5" throws
                    // NumberFormatException, which is reported by the caller's first handler.
                    account.setCreditDays(Long.parseLong(group));
                    continue;
                }
                if (cellValue.equals("Cr Limit")) {
                    account.getCreditLimit().setAmount(ValueFormatter.parseDecimal(group));
                    continue;
                }
                if (cellValue.equals("Strict")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    // Strict, SMS, Inventory Affection, Taxable Person and Reccuring read their
                    // value as a boolean through getCellBoolean, not from the text held in group.
                    account.getCreditLimit().setStrict(this.rowContext.getCellBoolean(currentRow, cellIdx));
                    continue;
                }
                if (cellValue.equals("SMS")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    if (currentRow == null || currentRow.getCell(cellIdx) == null) {
                        account.setSms(true);
                        continue;
                    }
                    account.setSms(this.rowContext.getCellBoolean(currentRow, cellIdx));
                    continue;
                }
                if (cellValue.equals("O/Bal")) {
                    account.setOpeningBalance(ValueFormatter.parseDecimal(group));
                    continue;
                }
                if (cellValue.equals("Inventory Affection")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    // The boolean is stored as the flag "Y" or "N".
                    if (this.rowContext.getCellBoolean(currentRow, cellIdx)) {
                        account.setInventoryFlag("Y");
                        continue;
                    }
                    account.setInventoryFlag("N");
                    continue;
                }
                if (cellValue.equals("Taxable Person")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    account.getTaxDetails().setTaxable(this.rowContext.getCellBoolean(currentRow, cellIdx));
                    continue;
                }
                if (cellValue.equals("Reccuring")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    account.setRecurring(this.rowContext.getCellBoolean(currentRow, cellIdx));
                    continue;
                }
                if (cellValue.equals("Annotation")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    // The cell text is converted to a title code by DropdownOptions, not stored as
                    // written.
                    account.setAnnotation(DropdownOptions.getInstance().getTitleCode(group != null ? group : "M/s"));
                    continue;
                }
                if (cellValue.equals("GST")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    String formattedStateCode = null;
                    try {
                        // The state code check depends on what account.getStateId() returns at
                        // this point, which is not one of the fields the columns in this loop
                        // write directly.
                        if (account.getStateId() > 0L) {
                            formattedStateCode = DocumentPrintHelper.getInstance().formatStateCode(account.getStateId());
                        }
                        if (formattedStateCode != null) {
                            // The GST number must begin with the formatted state code. If
                            // formatStateCode returned "07", a number starting "07" would pass
                            // this check and one starting "09" would stop the import.
                            if (!group.startsWith(formattedStateCode)) {
                                MessageDialogs.showError(null, "Account State code ( " + formattedStateCode + " ) mismatch with GST No. " + group + "at sr. no " + (rowIdx + 1));
                                return;
                            }
                        } else {
                            // With no state on the ledger, the first two characters of the GST
                            // number are used as a code to look up an entry, and its id becomes
                            // the contact's state. A GST value shorter than two characters makes
                            // substring throw, and that exception is reported by the catch below.
                            City foundCity = DocumentPrintHelper.getInstance().findEntryByCode(group.substring(0, 2));
                            contact.setStateId(foundCity == null ? 0L : foundCity.getId());
                            if (foundCity == null) {
                                MessageDialogs.showError(null, "Account State Not defined. at sr. no " + (rowIdx + 1));
                                return;
                            }
                        }
                        // The format check runs only after the state check, whichever branch above
                        // set the state.
                        if (!RegexUtil.isValidGstin(group)) {
                            MessageDialogs.showError(null, "Not a Valid GST Number. at sr. no " + (rowIdx + 1));
                            return;
                        }
                        account.getTaxDetails().setGstin(group);
                    }
                    catch (Exception exception) {
                        // a failed state lookup is reported and stops the import
                        Exceptions.printStackTrace(exception);
                        MessageDialogs.showError(null, "Not a Valid GST Number. at sr. no " + (rowIdx + 1));
                        return;
                    }
                    // Only a completed try block reaches here, so the GST number, already stored
                    // above, is simply stored a second time.
                    account.getTaxDetails().setGstin(group);
                    continue;
                }
                if (cellValue.equals("Comment")) {
                    if (group == null || group.trim().length() <= 0) continue;
                    account.setRemarks(group);
                    continue;
                }
                // The Branch column exists in the template only for the "HO Dealers" dealer type.
                // Its text must parse as a long, so a name instead of a number throws
                // NumberFormatException.
                if (!cellValue.equals("Branch") || group == null || group.trim().length() <= 0) continue;
                account.setBranchId(Long.parseLong(group));
            }
            // The contact is attached only after all cells have been read, so the Address,
            // Pincode, State and other contact columns may appear in any order.
            account.setAddress(contact);
            if (ValidationHelper.validateLedger(account, true)) {
                accounts.add(account);
                continue;
            }
            MessageDialogs.showFailure(this.rowContext, "Error on Line " + (rowIdx + 1));
        }
        // The request is still sent when every row failed validation, with an empty vector.
        saveRequest.setType(requestType);
        saveRequest.setData(accounts);
        ClientDataCache.getInstance().submitRequest(saveRequest);
    }

    /**
     * Returns the template headers in the order shown, 33 names, with a 34th, "Branch", added when
     * the dealer type is "HO Dealers". The importers compare against these exact spellings.
     */
    public final String[] getColumnNames() {
        String[] cols =  new String[]{"Account Name", "Description", "Group Name", "Address", "City", "Pincode", "State", "Country", "C/Person",
                    "Contact No", "Mobile", "Email Id", "Remarks", "Birth Day", "Ann. Date", "PAN", "TAN(Income Tax)", "Vat No.", "CST No.", 
                    "Excise Regn No.", "Depriciation Rate", "Intrest Rate", "Credit Days", "Cr Limit", "Strict", "SMS", "O/Bal", "Inventory Affection", "Taxable Person", "Reccuring", 
                    "Annotation", "Comment", "GST"
                    };
        if (dealerType.equals("HO Dealers")) {
            // Arrays.copyOf makes a new array one slot longer with the last slot null, and that
            // slot is then filled with "Branch".
            cols = Arrays.copyOf(cols, cols.length + 1);
            cols[cols.length-1] = "Branch";
        }
        return cols;
    }

    @Override
    public final boolean isApplicableColumn(String colName, String sectionName) {
        if (sectionName.equalsIgnoreCase("Account Master")) {
            if (colName.equalsIgnoreCase("Account Name") || colName.equalsIgnoreCase("Group Name")) {
                return true;
            }
            return false;
        }
        if (sectionName.equalsIgnoreCase("HO Dealers")) {
            if (colName.equalsIgnoreCase("Account Name") 
                    || colName.equalsIgnoreCase("Group Name")) {
                return true;
            }
            return false;
        }
        // Both modify sections key rows by account name only, which matches the first-column
        // ledger lookup in importAddressUpdates and importTaxDetails.
        if (sectionName.equalsIgnoreCase("Modify Address") || sectionName.equalsIgnoreCase("Modify Account Tax Detail")) {
            if (colName.equalsIgnoreCase("Account Name")) {
                return true;
            }
            return false;
        }
        if (sectionName.equalsIgnoreCase("Import Transport")) {
            if (colName.equalsIgnoreCase("Transport")) {
                return true;
            }
            return false;
        }
        if (sectionName.equalsIgnoreCase("Update Account Op Bal")) {
            if (colName.equalsIgnoreCase("Account") || colName.equalsIgnoreCase("Opening Bal")) {
                return true;
            }
            return false;
        }
        if (sectionName.equalsIgnoreCase("Agent Master")) {
            if (colName.equalsIgnoreCase("Agent Name") || colName.equalsIgnoreCase("Expenses Ledger") || colName.equalsIgnoreCase("Group Name")) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Follows the same steps as importAccounts, including the type 815 check request, but creates
     * the accounts with request type 985 instead of 816.
     */
    public final void importOpeningAccounts(Sheet sheet) {
        Vector groups = null;
        try {
            Row headerRow = sheet.getRow(0);
            groupColumn = rowContext.findColumnIndex(headerRow, "Group Name");
            if (groupColumn != -1) {
                groups = collectUniqueValues(sheet, groupColumn);
                if (groups.size() > 0) {
                    MessageRequest checkRequest = new MessageRequest();
                    checkRequest.setType(815L);
                    checkRequest.setData(groups);
                    ClientDataCache.getInstance().submitRequest(checkRequest);
                    rowContext.saveWorkbook();
                } else {
                    createAccounts(sheet, 985);
                    rowContext.saveWorkbook();
                }
            } else {
                MessageDialogs.showError(rowContext, "Group Name column not found");
            }
        } catch (NumberFormatException ex) {
            Exceptions.printStackTrace(ex);
            MessageDialogs.showError(rowContext, "Please Enter Valid Sheet No.\n" + ex);
            rowContext.enableSubmit();
        } catch (Exception ex) {
            MessageDialogs.showError(rowContext, "Format not supported");
            Exceptions.printStackTrace(ex);
            rowContext.enableSubmit();
        }
    }

    /**
     * Updates the addresses of existing ledgers. Column 0 of each row must hold a ledger name
     * found by findLedger. Rows with no match are collected into one message, and the matched rows
     * are still sent together under the procedure "Mod_Address_Excel". A state name not found by
     * findState, or a mobile number that fails the company pattern, stops the whole import
     * instead.
     */
    public final void importAddressUpdates(Sheet sheet) {
        MessageRequest request = new MessageRequest();
        Vector data = new Vector();
        StringBuffer skipped = new StringBuffer();

        ClientDataCache cache = ClientDataCache.getInstance();

        Row headerRow = sheet.getRow(0);
        for (int rowIdx = this.rowContext.getStartRowIndex(); rowIdx < this.rowContext.getEndRowIndex(); ++rowIdx) {
            if (rowIdx <= 0) continue;
            Row currentRow = sheet.getRow(rowIdx);
            if (currentRow == null) continue;

            LedgerContact contact = new LedgerContact();
            LedgerAccount account = null;

            for (int cellIdx = 0; cellIdx < currentRow.getLastCellNum(); ++cellIdx) {
                if (currentRow.getCell(cellIdx) == null) continue;

                String cellValue = this.rowContext.getCellString(currentRow, cellIdx, false);
                // The ledger is looked up only at column 0 and reused for the rest of the row. If
                // the first cell is missing, account stays null for the whole row.
                if (cellIdx == 0) {
                    account = ClientDataCache.getInstance().findLedger(cellValue);
                }
                if (account == null) {
                    // The row number is appended once for each present cell of an unmatched row,
                    // before the blank check. A row with three present cells therefore adds ", 7"
                    // three times for row 7.
                    skipped.append(", " + (rowIdx + 1));
                    continue;
                }

                String headerName = this.rowContext.getCellString(headerRow, cellIdx, false);
                if (cellValue == null || cellValue.trim().length() <= 0) continue;

                // The account id is set only when the header of a filled cell is "Account Name".
                // Otherwise the contact goes out without it.
                if (headerName.equals("Account Name")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) {
                        MessageDialogs.showError(this.rowContext, "Please check column for Account Name. at row " + (rowIdx + 1));
                        return;
                    }
                    contact.setAccountId(account.getId());
                    continue;
                }
                if (headerName.equals("Address")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    contact.setAddress(cellValue);
                    continue;
                }
                if (headerName.equals("City")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    contact.setCity(cellValue);
                    continue;
                }
                if (headerName.equals("Pincode")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    contact.setPincode(cellValue);

                    continue;
                }
                if (headerName.equals("State")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    // The state must resolve through findState. Its name and id are stored
                    // together on the contact, so they always agree.
                    City entry = ClientDataCache.getInstance().findState(cellValue);
                    if (entry == null) {
                        MessageDialogs.showError(this.rowContext, "Please check State. at row " + (rowIdx + 1));
                        return;
                    }
                    contact.setState(cellValue);
                    contact.setStateId(entry.getId());
                    continue;
                }
                if (headerName.equals("Country")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    contact.setCountry(cellValue);
                    contact.setCountryId(cache.getTertiaryStateIdByName(cellValue));
                    continue;
                }
                if (headerName.equals("C/Person")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    contact.setContactPerson(cellValue);
                    continue;
                }
                if (headerName.equals("Mobile")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    // The pattern comes from the company information in the cache. A failure stops
                    // the import, and the message does not include the row number.
                    if (!RegexUtil.isValidMobile(cellValue, cache.getCompanyInfo().getMobilePattern())) {
                        MessageDialogs.showError(null, "Mobile Number is not valid.");
                        return;
                    }
                    contact.setMobile(cellValue);

                    continue;
                }
                if (headerName.equals("Email Id")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    contact.setEmail(cellValue);
                    continue;
                }
                if (!headerName.equals("Contact No") || cellValue == null || cellValue.trim().length() <= 0) continue;
                contact.setContactNo(cellValue);
            }

            // The contact is added only for rows whose ledger was found.
            if (account != null) {
                data.add(contact);
            }
        }
        // Unmatched rows only trigger this message; the request below is still sent with the rows
        // that did match.
        if (skipped.length() > 0) {
            MessageDialogs.showError(this.rowContext, " Ledger not found - " + skipped.toString());
        }
        System.out.println(data);

        request.setData(data);
        // This path sets a procedure name instead of a numeric type on the request.
        request.setProcedure("Mod_Address_Excel");
        ClientDataCache.getInstance().submitRequest(request);
    }

    /**
     * Sets tax fields on ledgers found by name in column 0 and sends them under the procedure
     * "tax_details_Excel". The ledger object from findLedger is changed directly, without the
     * cloneEntry call used in updateOpeningBalances. Rows with no match are reported together at
     * the end, but an unknown tax name or a failed GSTIN check stops the import.
     */
    public final void importTaxDetails(Sheet sheet) {
        MessageRequest request = new MessageRequest();
        Vector<LedgerAccount> data = new Vector<LedgerAccount>();
        StringBuffer skipped = new StringBuffer();
        ValueFormatter state = ClientDataCache.getInstance().getMenuState();

        Row headerRow = sheet.getRow(0);
        for (int rowIdx = this.rowContext.getStartRowIndex(); rowIdx < this.rowContext.getEndRowIndex(); ++rowIdx) {
            if (rowIdx <= 0) continue;
            Row currentRow = sheet.getRow(rowIdx);
            if (currentRow == null) continue;

            LedgerAccount account = null;
            for (int cellIdx = 0; cellIdx < currentRow.getLastCellNum(); ++cellIdx) {
                if (currentRow.getCell(cellIdx) == null) continue;
                String cellValue = this.rowContext.getCellString(currentRow, cellIdx, false);
                if (cellIdx == 0) {
                    account = ClientDataCache.getInstance().findLedger(cellValue);
                }
                if (account == null) {
                    skipped.append(", " + (rowIdx + 1));
                    continue;
                }

                String headerName = this.rowContext.getCellString(headerRow, cellIdx, false);
                if (cellValue == null || cellValue.trim().length() <= 0) continue;

                if (headerName.equals("Account Name")) {
                    // The Account Name column copies the ledger's own id into its code field.
                    account.setCode(account.getId());
                    continue;
                }
                if (headerName.equals("PAN(Income Tax)")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    account.getTaxDetails().setPan(cellValue);
                    continue;
                }
                if (headerName.equals("TAN(Income Tax)")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    account.getTaxDetails().setTan(cellValue);
                    continue;
                }
                if (headerName.equals("Service Tax No.")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    account.getTaxDetails().setServiceTaxNo(cellValue);
                    continue;
                }
                if (headerName.equals("Central Sales Tax No.")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    account.getTaxDetails().setCstNo(cellValue);

                    continue;
                }
                if (headerName.equals("TIN/TOT(Vat No.)")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    account.getTaxDetails().setVatNo(cellValue);
                    continue;
                }
                if (headerName.equals("Excise License No.")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    account.getTaxDetails().setExciseLicenseNo(cellValue);
                    continue;
                }
                if (headerName.equals("Excise Regn No.")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    account.getTaxDetails().setExciseRegnNo(cellValue);
                    continue;
                }
                if (headerName.equals("Range")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    account.getTaxDetails().setRange(cellValue);
                    continue;
                }
                if (headerName.equals("Division")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    account.getTaxDetails().setDivision(cellValue);
                    continue;
                }
                if (headerName.equals("Import Export No.")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    account.getTaxDetails().setImportExportNo(cellValue);
                    continue;
                }
                if (headerName.equals("Drug Lic No. 1")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    account.getTaxDetails().setDrugLicense1(cellValue);
                    continue;
                }
                if (headerName.equals("Drug Lic No. 2")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    account.getTaxDetails().setDrugLicense2(cellValue);
                    continue;
                }
                if (headerName.equals("Drug Lic No. 3")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    account.getTaxDetails().setDrugLicense3(cellValue);
                    continue;
                }
                if (headerName.equals("Drug Lic No. 4")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    account.getTaxDetails().setDrugLicense4(cellValue);
                    continue;
                }
                if (headerName.equals("Tax-1")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    // A tax name must exist in getDetailsByName. Its id is then fetched separately
                    // through getTaxIdByName using the same text. Tax-2 and TDS follow the same
                    // pattern.
                    TaxRate2 tax = (TaxRate2) ClientDataCache.getInstance().getDetailsByName().get(cellValue);
                    if (tax == null) {
                        MessageDialogs.showError(null, "Tax-1 not found at sr no." + (rowIdx + 1));
                        return;
                    }
                    account.getTaxDetails().setTax1Id(ClientDataCache.getInstance().getTaxIdByName(cellValue));
                    continue;
                }
                if (headerName.equals("Tax-2")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    TaxRate2 tax = (TaxRate2) ClientDataCache.getInstance().getDetailsByName().get(cellValue);
                    if (tax == null) {
                        MessageDialogs.showError(null, "Tax-2 not found at sr no." + (rowIdx + 1));
                        return;
                    }
                    account.getTaxDetails().setTax2Id(ClientDataCache.getInstance().getTaxIdByName(cellValue));
                    continue;
                }
                if (headerName.equals("TDS")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    TaxRate2 tax = (TaxRate2) ClientDataCache.getInstance().getDetailsByName().get(cellValue);
                    if (tax == null) {
                        MessageDialogs.showError(null, "TDS not found at sr no." + (rowIdx + 1));
                        return;
                    }
                    account.getTaxDetails().setTdsId(ClientDataCache.getInstance().getTaxIdByName(cellValue));
                    continue;
                }
                if (headerName.equals("Applicable Amt.")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    // The parsed decimal is passed through AdcNumberFormatter before it is stored.
                    account.getTaxDetails().setApplicableAmount(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.parseDecimal(cellValue)));

                    continue;
                }
                if (headerName.equals("Aadhar Number")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    account.getTaxDetails().setAadhar(cellValue);
                    continue;
                }
                if (headerName.equals("CIN")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    account.getTaxDetails().setCin(cellValue);
                    continue;
                }
                if (headerName.equals("GSTIN Regn Number")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    String formattedStateCode = null;
                    try {
                        // Unlike the GST column in createAccounts, a ledger without a state code
                        // is rejected here instead of taking its state from the number's prefix.
                        if (account != null && account.getStateId() > 0L) {
                            formattedStateCode = DocumentPrintHelper.getInstance().formatStateCode(account.getStateId());
                        }
                        if (formattedStateCode == null) {
                            MessageDialogs.showError(null, "Account State Not defined. at sr. no " + (rowIdx + 1));
                            return;
                        }
                        if (!cellValue.startsWith(formattedStateCode)) {
                            MessageDialogs.showError(null, "Account State code ( " + formattedStateCode + " ) mismatch with GST No. " + cellValue + "at sr. no " + (rowIdx + 1));
                            return;
                        }
                        if (!RegexUtil.isValidGstin(cellValue)) {
                            MessageDialogs.showError(null, "Not a Valid GST Number. at sr. no " + (rowIdx + 1));
                            return;
                        }
                        account.getTaxDetails().setGstin(cellValue);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    continue;
                }
                if (headerName.equals("GST Prov No.")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    account.getTaxDetails().setGstProvNo(cellValue);
                    continue;
                }
                if (headerName.equals("GST Type")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    // The GST Type text is turned into a taxpayer type code by TaxCalculator.
                    account.getTaxDetails().setTaxpayerType(TaxCalculator.getInstance().getTaxpayerTypeCode(cellValue));
                }
            }

            // account is added as it stands after the cell loop, unless the first column matched
            // no ledger.
            if (account != null) {
                data.add(account);
            }
        }
        if (skipped.length() > 0) {
            MessageDialogs.showError(this.rowContext, " Ledger not found - " + skipped.toString());
        }
        System.out.println(data);
        request.setData(data);
        request.setProcedure("tax_details_Excel");
        ClientDataCache.getInstance().submitRequest(request);
    }

    /**
     * Builds one Form for each data row from the Transport, UID, Remarks and Mobile No. columns,
     * and sends them all under the procedure "CREATE_MULTI_TRANSPORT". No existing record is
     * looked up, so each non-null row is added even if it has no Transport cell. An invalid mobile
     * number stops the whole import.
     */
    public final void importTransports(Sheet sheet) {
        MessageRequest request = new MessageRequest();
        Vector data = new Vector();
        Row headerRow = sheet.getRow(0);

        for (int rowIdx = this.rowContext.getStartRowIndex(); rowIdx < this.rowContext.getEndRowIndex(); ++rowIdx) {
            if (rowIdx <= 0) continue;
            Row currentRow = sheet.getRow(rowIdx);
            if (currentRow == null) continue;

            Form form = new Form();

            for (int cellIdx = 0; cellIdx < currentRow.getLastCellNum(); ++cellIdx) {
                String headerName;
                if (currentRow.getCell(cellIdx) == null) continue;

                String cellValue = this.rowContext.getCellString(currentRow, cellIdx, false);
                if (cellValue == null || cellValue.trim().length() <= 0) continue;

                headerName = this.rowContext.getCellString(headerRow, cellIdx, false);
                if (headerName.equals("Transport")) {
                    if (cellValue.trim().isEmpty()) {
                        MessageDialogs.showError(this.rowContext, "Please check column for Transport Name. at row " + (rowIdx + 1));
                        return;
                    }
                    form.setName(cellValue);
                    continue;
                }
                if (headerName.equals("UID")) {
                    if (cellValue == null || cellValue.trim().length() <= 0) continue;
                    form.setUid(cellValue);
                    continue;
                }
                if (headerName.equals("Remarks")) {
                    // Remarks has no check of its own; blank text was already skipped above.
                    form.setRemarks(cellValue);
                    continue;
                }
                if (!headerName.equals("Mobile No.") || cellValue == null || cellValue.trim().length() <= 0) continue;
                // Uses the same company mobile pattern as importAddressUpdates.
                if (!RegexUtil.isValidMobile(cellValue, ClientDataCache.getInstance().getCompanyInfo().getMobilePattern())) {
                    MessageDialogs.showError(this.rowContext, "Mobile Number is not valid.");
                    return;
                }
                form.setMobile(cellValue);
            }

            data.add(form);
        }
        request.setProcedure("CREATE_MULTI_TRANSPORT");
        request.setData(data);
        ClientDataCache.getInstance().submitRequest(request);
    }

    /**
     * For each row, finds the ledger named in the Account column, sets the value of the Opening
     * Bal column on it, and sends all rows under the procedure "UPDATE_MULTI_LED_OPBAL". A name
     * that is not in getLedgerAccountsByName stops the import.
     */
    public final void updateOpeningBalances(Sheet sheet) {
        MessageRequest request = new MessageRequest();
        Vector<LedgerAccount> data = new Vector<LedgerAccount>();
        ValueFormatter state = ClientDataCache.getInstance().getMenuState();

        Row headerRow = sheet.getRow(0);

        for (int rowIdx = this.rowContext.getStartRowIndex(); rowIdx < this.rowContext.getEndRowIndex(); ++rowIdx) {
            if (rowIdx <= 0) continue;

            Row currentRow = sheet.getRow(rowIdx);
            if (currentRow == null) continue;
            LedgerAccount account = null;

            for (int cellIdx = 0; cellIdx < currentRow.getLastCellNum(); ++cellIdx) {
                String headerName;
                if (currentRow.getCell(cellIdx) == null) continue;

                String cellValue = this.rowContext.getCellString(currentRow, cellIdx, false);
                if (cellValue == null || cellValue.trim().length() <= 0) continue;

                headerName = this.rowContext.getCellString(headerRow, cellIdx, false);
                if (headerName.equals("Account")) {
                    if (cellValue.trim().isEmpty()) {
                        MessageDialogs.showError(this.rowContext, "Please check column for Account Name. at row " + (rowIdx + 1));
                        return;
                    }
                    // The lookup is an exact-name get on the cache map, and the result is passed
                    // through ClientUtils.cloneEntry before it is used.
                    account = (LedgerAccount)ClientUtils.cloneEntry((BaseEntry) ClientDataCache.getInstance().getLedgerAccountsByName().get(cellValue));
                    if (account != null) continue;
                    MessageDialogs.showError(this.rowContext, "Please check column for Account Name. at row " + (rowIdx + 1));
                    return;
                }
                if (!headerName.equals("Opening Bal")) continue;
                // The Account column must come before Opening Bal in the row, because account is
                // only set once that column has been read; otherwise the import stops. The cell
                // text is read here with the third argument true, unlike the other reads in this class.
                if (account == null) {
                    MessageDialogs.showError(this.rowContext, "Please check column for Account Name. at row " + (rowIdx + 1));
                    return;
                }
                account.setOpeningBalance(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.parseDecimal(this.rowContext.getCellString(currentRow, cellIdx, true))));
            }

            data.add(account);
        }

        request.setProcedure("UPDATE_MULTI_LED_OPBAL");
        request.setData(data);
        ClientDataCache.getInstance().submitRequest(request);
    }

    /**
     * Links accounts to agents. Each row names an Account and an Agent, both looked up by exact
     * name, and the account ids are grouped by agent id. Each distinct agent then gets its own
     * submitAccount call, not one batch. Rows (A1, G1), (A2, G1) and (A3, G2) give two calls: G1
     * with [A1, A2] and G2 with [A3].
     */
    public final void linkAgents(Sheet sheet) {
        HashMap mapAgents = new java.util.HashMap();
        ClientDataCache cache = ClientDataCache.getInstance();
        Row headerRow = sheet.getRow(0);

        for (int rowIdx = this.rowContext.getStartRowIndex(); rowIdx < this.rowContext.getEndRowIndex(); ++rowIdx) {
            if (rowIdx <= 0) continue;
            Row currentRow = sheet.getRow(rowIdx);
            if (currentRow == null) continue;

            LedgerAccount account = null;
            LedgerAccount agent = null;

            for (int cellIdx = 0; cellIdx < currentRow.getLastCellNum(); ++cellIdx) {
                if (currentRow.getCell(cellIdx) == null) continue;
                String cellValue = this.rowContext.getCellString(currentRow, cellIdx, false);
                if (cellValue == null || cellValue.trim().length() <= 0) continue;

                String headerName = this.rowContext.getCellString(headerRow, cellIdx, false);
                if (headerName.equals("Account")) {
                    if (cellValue.trim().isEmpty()) {
                        MessageDialogs.showError(this.rowContext, "Please check column for Account Name. at row " + (rowIdx + 1));
                        return;
                    }
                    account = (LedgerAccount)ClientUtils.cloneEntry((BaseEntry) cache.getLedgerAccountsByName().get(cellValue));
                    continue;
                        }
                if (!headerName.equals("Agent")) 
                    continue;
                agent = (LedgerAccount)ClientUtils.cloneEntry((BaseEntry) cache.getLedgerAccountsByName().get(cellValue));
            }

            // A row where either name was missing or gave no entry is dropped without any message.
            if (account == null || agent == null) 
                continue;
            Vector<Long> accountList = (Vector<Long>)mapAgents.get(agent.getId());
            if (accountList == null) {
                accountList = new Vector<Long>();
            }
            accountList.add(account.getId());
            // The put also stores a list created just above. Putting back an existing list changes
            // nothing.
            mapAgents.put(agent.getId(), accountList);
        }

        // HashMap defines no iteration order, so the agents are submitted in no particular order.
        for (Map.Entry e : (Set<Map.Entry>) mapAgents.entrySet()) {                    
            Long key = (Long)e.getKey(); 
            Vector<Long> linkedIds = (Vector<Long>)e.getValue();
            // A new, otherwise empty LedgerAccount is built for each agent, carrying only the
            // linked ids, the agent id and the type "agent".
            LedgerAccount linkAgent = new LedgerAccount();
            linkAgent.setLinkedIds(linkedIds);
            linkAgent.setAgentId(key);
            linkAgent.setType("agent");
            cache.submitAccount(linkAgent);
        }
    }

    /**
     * Creates agent ledgers from named columns chosen by a string switch, and sends all of them
     * with request type 816, the same type createAccounts uses for new accounts. Each row must end
     * with both an Expenses Ledger and a Group Name resolved to positive ids; otherwise the import
     * stops and every row collected so far is dropped.
     */
    public final void importAgents(Sheet sheet) {
        MessageRequest request = new MessageRequest();
        Vector<LedgerAccount> data = new Vector<LedgerAccount>();
        ValueFormatter state = ClientDataCache.getInstance().getMenuState();
        ClientDataCache cache = ClientDataCache.getInstance();
        Row headerRow = sheet.getRow(0);
        for (int rowIdx = this.rowContext.getStartRowIndex(); rowIdx < this.rowContext.getEndRowIndex(); ++rowIdx) {
            if (rowIdx <= 0) continue;
            Row currentRow = sheet.getRow(rowIdx);
            if (currentRow == null) continue;
            LedgerAccount account = new LedgerAccount();
            Address contact = new Address();
            for (int cellIdx = 0; cellIdx < currentRow.getLastCellNum(); ++cellIdx) {
                LedgerAccount expLedger;
                ItemGroup itemGroup;
                if (currentRow.getCell(cellIdx) == null) continue;
                String cellValue = this.rowContext.getCellString(currentRow, cellIdx, false);
                if (cellValue == null || cellValue.trim().length() <= 0) continue;
                String headerName = this.rowContext.getCellString(headerRow, cellIdx, false);
                // A switch on a String uses equals, so a null header would throw
                // NullPointerException. Headers that match no case are ignored.
                switch (headerName) {
                    case "Reffered By": {
                        account.setDescription(cellValue);
                        break;
                    }
                    case "Agent Name": {
                        if (cellValue.trim().isEmpty()) {
                            MessageDialogs.showError(this.rowContext, "Please check column for Agent Name. at row " + (rowIdx + 1));
                            return;
                        }
                        account.setName(cellValue);
                        break;
                    }
                    case "Expenses Ledger": {
                        if (cellValue.trim().isEmpty()) {
                            MessageDialogs.showError(this.rowContext, "Please check column for Expenses Ledger at row " + (rowIdx + 1));
                            return;
                        }
                        // The expenses ledger must already exist under this exact name. Only its
                        // id is stored on the agent.
                        expLedger = cache.getLedgerAccountsByName().get(cellValue);
                        if (expLedger == null) {
                            MessageDialogs.showError(this.rowContext, "Expenses Ledger not Created at row " + (rowIdx + 1));
                            return;
                        }
                        account.setExpenseLedgerId(expLedger.getId());
                        break;
                    }
                    case "Address": {
                        contact.setAddress(cellValue);
                        break;
                    }
                    case "City": {
                        account.setCity(cellValue);
                        break;
                    }
                    case "State": {
                        account.setState(cellValue);
                        break;
                    }
                    case "Country": {
                        if (cellValue.length() == 0) {
                            contact.setCountryId(0L);
                            break;
                        }
                        // The country name is trimmed before its id is looked up; only the id is
                        // kept on the contact.
                        contact.setCountryId(cache.getTertiaryStateIdByName(cellValue.trim()));
                        break;
                    }
                    case "Contact Number": {
                        contact.setContactNo(cellValue);
                        break;
                    }
                    case "E-mail ID": {
                        contact.setEmail(cellValue);
                        break;
                    }
                    case "Commission": {
                        // Commission, Credit Limit and OverPaid Interst parse the text and pass it
                        // through AdcNumberFormatter. Credit Days takes the longValue of the same
                        // kind of result.
                        account.setRate(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.parseDecimal(cellValue)));
                        break;
                    }
                    case "Credit Days": {
                        account.setCreditDays(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.parseDecimal(cellValue)).longValue());
                        break;
                    }
                    case "Credit Limit": {
                        account.getCreditLimit().setAmount(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.parseDecimal(cellValue)));
                        break;
                    }
                    case "Group Name": {
                        if (cellValue.trim().isEmpty()) {
                            MessageDialogs.showError(this.rowContext, "Please check column for Group Name at row " + (rowIdx + 1));
                            return;
                        }
                        itemGroup = (ItemGroup)cache.getGroupsByName().get(cellValue);
                        if (itemGroup == null) {
                            MessageDialogs.showError(this.rowContext, "Group Name not Created at row " + (rowIdx + 1));
                            return;
                        }
                        account.setGroupId(itemGroup.getGroupId());
                        account.setLabel(AccountUtils.buildGroupPath(itemGroup.getGroupId(), cache.getLineItems()));
                        account.setOwnerId(itemGroup.getOwnerId());
                        // The group type is always "C", whatever the group holds, unlike
                        // createAccounts, which copies the group's own type.
                        account.setGroupType("C");
                        // The inventory flag is "Y" only when ValueFormatter.hasMatchingCode
                        // matches the group id against the code 85.
                        account.setInventoryFlag(ValueFormatter.hasMatchingCode(itemGroup.getGroupId(), 85L) ? "Y" : "N");
                        break;
                    }
                    case "Note": {
                        account.setRemarks(cellValue);
                        break;
                    }
                    case "OverPaid Interst": {
                        account.setOverPaidInterest(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.parseDecimal(cellValue)));
                        break;
                    }
                }
            }

            account.setAddress(contact);
            // Both ids are positive only when their columns were present and resolved. The check
            // runs after the cell loop, so the two columns may appear in any order.
            if (account.getExpenseLedgerId() <= 0L || account.getGroupId() <= 0L) {
                MessageDialogs.showError(this.rowContext, "Error in Group with Agent Name " + account.getAccountName());
                return;
            }
            // Every agent is given category "A" before being added.
            account.setCategory("A");
            data.add(account);
        }

        request.setType(816L);
        request.setData(data);
        ClientDataCache.getInstance().submitRequest(request);
    }

}
