package com.as.client.asui.common;

import com.as.common.messages.City;
import com.as.common.messages.Item;
import com.as.common.messages.ItemGroup;
import com.as.common.messages.LedgerAccount;

/**
 * Names for ids in addresses and lists: cities, states and countries (ClientDataCache's primary,
 * secondary and tertiary tables), accounts, items and groups. An id with no match gives the
 * fallback text.
 */
public final class AddressFormatter {

    private static AddressFormatter instance;

    private AddressFormatter() {
    }

    public static synchronized AddressFormatter getInstance() {
        if (instance == null) {
            instance = new AddressFormatter();
        }
        return instance;
    }

    /** The clinic patient's name with the registration number ("name [reg no]"), or the fallback for an unknown patient. */
    public String formatPatientName(Object patientId, String fallback) {
        com.as.common.messages.Patient patient = patientId == null ? null : PatientCache.getInstance().getPatients().find(Long.valueOf(patientId.toString().trim()));
        if (patient == null) {
            return fallback;
        }
        return patient.getName() + (patient.getRegNo() == null || patient.getRegNo().isEmpty() ? "" : " [" + patient.getRegNo() + "]");
    }

    /** The ledger's name, or the fallback for an unknown ledger. */
    public String formatLedgerName(long ledgerId, String fallback) {
        com.as.common.messages.LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsById().get(ledgerId);
        return ledger == null || ledger.getName() == null ? fallback : ledger.getName();
    }

    /** The placeholder of the clinic's "test suggested" fields. */
    public String getSuggestedTestsHint() {
        return "Tests suggested (comma separated)";
    }

    private static long idOf(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        return 0L;
    }

    private static String nameOf(City city, Object value, String fallback) {
        if (city != null && city.getName() != null) {
            return city.getName();
        }
        if (value instanceof String && !((String) value).trim().isEmpty()) {
            return (String) value;
        }
        return fallback;
    }

    /** The name of the contact person with the id (AppCache2 contacts), or the fallback (004 AdjustmentReportModel). */
    public static String formatContact(Object contactId, String fallback) {
        long id = idOf(contactId);
        com.as.common.messages.ContactPerson contact = id > 0 ? AppCache2.getInstance().getContact(id) : null;
        return contact != null && contact.getName() != null ? contact.getName() : fallback;
    }

    public static String formatCity(Object city, String fallback) {
        long id = idOf(city);
        return nameOf(id > 0 ? ClientDataCache.getInstance().getPrimaryStateById(id) : null, city, fallback);
    }

    /**
     * The place (locality) of an address for the e-way bill and e-invoice: its city's name (a city
     * record, or a city id or text), else the district text.
     */
    public static String formatLocation(Object city, Object district) {
        String place = city instanceof com.as.common.messages.City ? ((com.as.common.messages.City) city).getName()
                : formatCity(city, city == null ? "" : city.toString());
        return place == null || place.trim().isEmpty() ? (district == null ? "" : district.toString()) : place;
    }

    /** = formatLocation (EwayBillService). */
    public String formatPlace(String city, Object district) {
        return formatLocation(city, district);
    }

    public static String formatState(Object state, String fallback) {
        long id = idOf(state);
        return nameOf(id > 0 ? ClientDataCache.getInstance().getSecondaryStateById(id) : null, state, fallback);
    }

    public String formatCountry(Object country, String fallback) {
        long id = idOf(country);
        return nameOf(id > 0 ? ClientDataCache.getInstance().getTertiaryStateById(id) : null, country, fallback);
    }

    public static String getAccountName(Object accountId, String fallback) {
        LedgerAccount a = ClientDataCache.getInstance().getLedgerAccountsById().get(idOf(accountId));
        return a == null ? fallback : a.getName();
    }

    /** Name of the receipt or voucher print format with the id (a cheque book's print format), or the fallback. */
    public String getPrintFormatName(Object formatId, String fallback) {
        long id = idOf(formatId);
        for (com.as.common.PrintFormat f : AppCache2.getInstance().getReceiptFormats()) {
            if (f.getId() == id) {
                return f.getName();
            }
        }
        for (com.as.common.PrintFormat f : AppCache2.getInstance().getVoucherFormats()) {
            if (f.getId() == id) {
                return f.getName();
            }
        }
        return fallback;
    }

    /** A patient is a contact person: its name, or the fallback (PatientReportFormatter). */
    public String getPatientName(Object patientId, String fallback) {
        com.as.common.messages.ContactPerson p = AppCache2.getInstance().findContactPersonById(idOf(patientId));
        return p == null || p.getName() == null ? fallback : p.getName();
    }

    /** The patient's (contact person's) mobile number, or the fallback. */
    public String getMobileNo(Object patientId, String fallback) {
        com.as.common.messages.ContactPerson p = AppCache2.getInstance().findContactPersonById(idOf(patientId));
        return p == null || p.getMobile() == null ? fallback : p.getMobile();
    }

    /** The patient's (contact person's) admission number, or the fallback. */
    public String getRegistrationNo(Object patientId, String fallback) {
        com.as.common.messages.ContactPerson p = AppCache2.getInstance().findContactPersonById(idOf(patientId));
        return p == null || p.getAdmissionNumber() == null ? fallback : p.getAdmissionNumber();
    }

    /** Rooms are account sections of type "R" (AppCache.initRooms): the section's name, or the fallback. */
    public String getRoomName(Object roomId, String fallback) {
        return getAccountName(roomId, fallback);
    }

    /** A consultant is a ledger account: its name, or the fallback. */
    public String getConsultantName(Object consultantId, String fallback) {
        return getAccountName(consultantId, fallback);
    }

    /** The consultant's specialty: the group of the consultant's account, or the fallback. */
    public String getSpecialtyName(Object consultantId, String fallback) {
        return getGroupName(consultantId, fallback);
    }

    public static String getItemName(Object itemId, String fallback) {
        Item item = ClientDataCache.getInstance().getItemsById().get(idOf(itemId));
        return item == null ? fallback : item.getItemName();
    }

    /** Same as formatState for a state id (DocumentPrintHelper's address lines). */
    public static String getStateName(long stateId, String fallback) {
        return formatState(Long.valueOf(stateId), fallback);
    }

    /** The name of the district (a region of the primary table, as formatCity) with the id (DocumentPrintHelper's address lines). */
    public String getDistrictName(long districtId, String fallback) {
        return formatCity(Long.valueOf(districtId), fallback);
    }

    /** The name of the flag with the id (ClientDataCache.getFlagsById). */
    public String getFlagName(Object flagId, String fallback) {
        com.as.common.messages.FlagRequest flag = ClientDataCache.getInstance().getFlagsById().get(idOf(flagId));
        return flag == null || flag.getName() == null ? fallback : flag.getName().toString();
    }

    /** The name of the item category (ClientDataCache.getLinesById) with the id. */
    public String getCategoryName(Object categoryId, String fallback) {
        com.as.common.ItemCategory category = ClientDataCache.getInstance().getLinesById().get(idOf(categoryId));
        return category == null || category.getCategoryName() == null ? fallback : category.getCategoryName();
    }

    /** The name of the group with the id. */
    public static String getName(long groupId, String fallback) {
        ItemGroup group = ClientDataCache.getInstance().getGroupsById().get(groupId);
        return group == null ? fallback : group.getDisplayName();
    }

    /** Makes sure the formatter exists before the static format calls (EntityConverter calls it first). */
    /** The address line followed by the region's name, skipping blank parts (ValueFormatter.partyAddress). */
    public static String formatAddress(String addressLine, com.as.common.messages.Region region) {
        String line = addressLine == null ? "" : addressLine.trim();
        String area = region == null || region.getName() == null ? "" : region.getName().toString().trim();
        return line.isEmpty() ? area : (area.isEmpty() ? line : line + ", " + area);
    }

    public static void ensureLoaded() {
        getInstance();
    }

    /** Clinic departments: the name of the AppCache group entry with the id. */
    public static String formatClinicSettings(long id, String fallback) {
        com.as.common.messages.GroupEntry e = AppCache.getInstance().getGroupEntries().get(Long.valueOf(id));
        return e == null || e.getOldName() == null ? fallback : e.getOldName();
    }

    /** A name as printed: the text, or the fallback when it is null (039 LedgerBookReport sort key of the group name). */
    public static String format(String name, String fallback) {
        return name == null ? fallback : name;
    }

    /** A code as printed: its text, or the fallback when it is null (OrderPrinter: the item's account reference). */
    public static String formatCode(Object code, String fallback) {
        return code == null ? fallback : code.toString();
    }

    /** Ledger groups: the group's display name. */
    public static String formatGroupLabel(long id, String fallback) {
        return getName(id, fallback);
    }

    /** Departments (stores): the name of the scheme/store record with the id. */
    public static String formatDepartment(long id, String fallback) {
        com.as.common.SchemeRef ref = ClientDataCache.getInstance().getSchemeRefsById().get(Long.valueOf(id));
        return ref == null || ref.getName() == null ? fallback : ref.getName();
    }

    /** A value as printed: its text, or the fallback when it is null. */
    public String formatValue(Object value, String fallback) {
        return value == null ? fallback : value.toString();
    }

    /** Clinic departments by an id of any type (0 / none gives the fallback). */
    public static String formatClinicSettings(Object id, String fallback) {
        return formatClinicSettings(idOf(id), fallback);
    }

    /** The names of the clinic services in a ","-separated id list, ", "-joined (the fallback when none is known). */
    public String getServiceNames(Object serviceIds, String fallback) {
        StringBuilder names = new StringBuilder();
        if (serviceIds != null) {
            for (String id : serviceIds.toString().split(",")) {
                com.as.common.messages.ServiceItem service = PatientCache.getInstance().getServices().get(idOf(id.trim().matches("\\d+") ? Long.valueOf(id.trim()) : null));
                if (service != null && service.getName() != null) {
                    names.append(names.length() > 0 ? ", " : "").append(service.getName());
                }
            }
        }
        return names.length() == 0 ? fallback : names.toString();
    }

    /** The group (parent service) of the first service in a ","-separated id list, or the fallback. */
    public String getServiceGroup(Object serviceIds, String fallback) {
        if (serviceIds == null || serviceIds.toString().trim().isEmpty()) {
            return fallback == null ? "" : fallback;
        }
        String firstId = serviceIds.toString().split(",")[0].trim();
        com.as.common.messages.ServiceItem service = PatientCache.getInstance().getServices().get(idOf(firstId.matches("\\d+") ? Long.valueOf(firstId) : null));
        com.as.common.messages.ServiceItem group = service == null ? null : PatientCache.getInstance().getServices().get(service.getParentId());
        // the register sorts its rows by this text, so a service without a group gives "" when no fallback is given
        return group == null || group.getName() == null ? (fallback == null ? "" : fallback) : group.getName();
    }

    /** The name of the clinic's service with this id, or the fallback. */
    public String getServiceName(Object serviceId, String fallback) {
        com.as.common.messages.ServiceItem service = PatientCache.getInstance().getServices().get(idOf(serviceId));
        return service == null || service.getName() == null ? fallback : service.getName();
    }

    /** The name of the group (the parent) of the clinic's service with this id, or the fallback. */
    public String getItemGroupName(Object serviceId, String fallback) {
        com.as.common.messages.ServiceItem service = PatientCache.getInstance().getServices().get(idOf(serviceId));
        return service == null ? fallback : getServiceName(service.getParentId(), fallback);
    }

    /** = getRegistrationNo (the patient's registration number). */
    public String getPatientUid(Object patientId, String fallback) {
        return getRegistrationNo(patientId, fallback);
    }

    /** The clinic doctor's name, or the fallback for an unknown doctor. */
    public String getDoctorName(Object doctorId, String fallback) {
        com.as.common.messages.Doctor doctor = PatientCache.getInstance().getDoctors().find(doctorId);
        return doctor == null ? fallback : doctor.getName();
    }

    /** The name of the clinic doctor's department, the fallback for an unknown doctor or none. */
    public String getDepartmentName(long doctorId, String fallback) {
        com.as.common.messages.Doctor doctor = PatientCache.getInstance().getDoctors().find(doctorId);
        return doctor == null ? fallback : getDepartmentName(doctor.getDepartment(), fallback);
    }

    /** The name of a doctor's (clinic) department, the fallback when it has none. */
    public String getDepartmentName(com.as.common.Department department, String fallback) {
        return department == null || department.getName() == null ? fallback : department.getName();
    }

    /** The name of the branch with the id. */
    public static String formatBranchName(Object branchId, String fallback) {
        long id = idOf(branchId);
        java.util.Vector<com.as.common.Branch> branches = ClientDataCache.getInstance().getBranches();
        if (branches != null) {
            for (com.as.common.Branch b : branches) {
                if (b.getId() == id) {
                    return com.as.common.utils.StringUtils.toText(b.getName());
                }
            }
        }
        return fallback;
    }

    /** A document code as text (the record's old name); the fallback when there is none. */
    public static String formatOldName(Object code, String fallback) {
        String text = com.as.common.utils.StringUtils.toText(code);
        return text.isEmpty() ? fallback : text;
    }

    /** Other name of getAccountName (ImportBankStatementDialog). */
    public static String getNameOrDefault(long accountId, String fallback) {
        return getAccountName(accountId, fallback);
    }

    // 004 EntryUtils aliases (EntryUtils = AddressFormatter)
    /** Agents, parties and ledgers are ledger accounts: their name, or the fallback (= getAccountName). */
    public static String getAgentName(Object agentId, String fallback) {
        return getAccountName(agentId, fallback);
    }

    public static String getPartyName(Object partyId, String fallback) {
        return getAccountName(partyId, fallback);
    }

    public static String getLedgerName(Object ledgerId, String fallback) {
        return getAccountName(ledgerId, fallback);
    }

    /** The party's (ledger account's) alias, or the fallback (004 SaleInvoiceTable's party column). */
    public static String getPartyAlias(Object partyId, String fallback) {
        LedgerAccount a = ClientDataCache.getInstance().getLedgerAccountsById().get(idOf(partyId));
        return a == null || a.getAlias() == null ? fallback : a.getAlias();
    }

    /** A contact is a contact person: its name, or the fallback (= getPatientName). */
    public String getContactName(Object contactId, String fallback) {
        return getPatientName(contactId, fallback);
    }

    /** The contact person's mobile number, or the fallback (= getMobileNo). */
    public String getContactMobile(Object contactId, String fallback) {
        return getMobileNo(contactId, fallback);
    }

    /** The name of the employee of this person id (006 employee list); the fallback when none. */
    public String getEmployeeName(Object personId, String fallback) {
        com.as.common.messages.EmployeeLedgerRecord employee = ClientDataCache.getInstance().getEmployeesByPersonId().get(Long.valueOf(idOf(personId)));
        return employee == null || employee.getName() == null ? fallback : employee.getName();
    }

    /** The registration number (employee code) of the employee of this person id; the fallback when none. */
    public String getPersRegNo(Object personId, String fallback) {
        com.as.common.messages.EmployeeLedgerRecord employee = ClientDataCache.getInstance().getEmployeesByPersonId().get(Long.valueOf(idOf(personId)));
        return employee == null || employee.getEmployeeCode() == null ? fallback : String.valueOf(employee.getEmployeeCode());
    }

    public static String findAccountName(Object ledgerId, String fallback) {
        return getAccountName(ledgerId, fallback);
    }

    /** The HSN code of that HSN id (SalesEntryPanel's line grid), or the fallback when there is none. */
    public static String getHsnCode(Object hsnId, String fallback) {
        com.as.common.messages.HsnCode hsn = AppCache2.getInstance().findHsnCodeById(idOf(hsnId));
        return hsn == null ? fallback : hsn.getCode();
    }

    /** The name of the ledger's group (ledger id given), or the fallback. */
    public static String getGroupName(Object ledgerId, String fallback) {
        LedgerAccount a = ClientDataCache.getInstance().getLedgerAccountsById().get(idOf(ledgerId));
        return a == null ? fallback : getName(a.getGroupId(), fallback);
    }

    public static String getLedgerGroupName(Object ledgerId, String fallback) {
        return getGroupName(ledgerId, fallback);
    }

    /** The party ledger of an invoice row's party info (a PartyInfo, or the party's ledger id). */
    private static LedgerAccount partyOf(Object partyInfo) {
        long id = partyInfo instanceof com.as.common.messages.PartyInfo
                ? ((com.as.common.messages.PartyInfo) partyInfo).getPartyId() : idOf(partyInfo);
        return id > 0 ? ClientDataCache.getInstance().getLedgerAccountsById().get(id) : null;
    }

    /** InvoiceTableModel's "Reg No" column: the party's registration id, or the fallback. */
    public static String formatRegNo(Object partyInfo, String fallback) {
        LedgerAccount a = partyOf(partyInfo);
        return a == null || a.getRegistrationId() <= 0 ? fallback : String.valueOf(a.getRegistrationId());
    }

    /** InvoiceTableModel's party column: the party's name (PartyInfo's own name when no ledger matches), or the fallback. */
    public static String formatContactPerson(Object partyInfo, String fallback) {
        LedgerAccount a = partyOf(partyInfo);
        if (a != null && a.getName() != null) {
            return a.getName();
        }
        return partyInfo instanceof com.as.common.messages.PartyInfo && ((com.as.common.messages.PartyInfo) partyInfo).getPartyName() != null
                ? ((com.as.common.messages.PartyInfo) partyInfo).getPartyName() : fallback;
    }

    /** InvoiceTableModel's mobile column: the party's mobile number, or the fallback. */
    public static String formatMobileNo(Object partyInfo, String fallback) {
        LedgerAccount a = partyOf(partyInfo);
        return a == null || a.getMobile() == null || a.getMobile().isEmpty() ? fallback : a.getMobile();
    }

    /** The value as text, or the fallback when it is null (= formatCode). */
    public static String valueOrDefault(Object value, String fallback) {
        return formatCode(value, fallback);
    }

    /** = formatCity / formatState / formatCountry with an id and the text kept on the record. */
    public static String getCityName(Object cityId, String fallback) {
        return formatCity(cityId, fallback);
    }

    public String getStateText(Object stateId, String fallback) {
        return formatState(stateId, fallback);
    }

    /** The name of the area with the id (ValueFormatter.areaName), else the fallback (004 ContactPersonDialog). */
    public String getAreaText(long areaId, String fallback) {
        String name = ValueFormatter.areaName(areaId);
        return name.isEmpty() ? (fallback == null ? "" : fallback) : name;
    }

    public String getCountryText(Object countryId, String fallback) {
        return formatCountry(countryId, fallback);
    }

    /**
     * The name of the state whose (GST) state code is the given number, as DocumentPrintHelper
     * compares state codes; "" when none has it. The country is not part of the match.
     */
    public static String getStateName(Object country, int stateCode) {
        java.util.Vector states = ClientDataCache.getInstance().getSecondaryStateList();
        if (states != null) {
            for (Object o : states) {
                City state = (City) o;
                String code = state.getCode();
                if (code != null && code.trim().matches("\\d+") && Integer.parseInt(code.trim()) == stateCode) {
                    return state.getName() == null ? "" : state.getName().toString();
                }
            }
        }
        return "";
    }

    /** = ensureLoaded. */
    public static void load() {
        ensureLoaded();
    }

    /** 003 bill's name of getLedgerName: the name of the ledger with the id, or the fallback. */
    public static String findLedger(Object ledgerId, String fallback) {
        return getLedgerName(ledgerId, fallback);
    }

    /** The id of the book (ledger) with the name; 0 when there is none. */
    public static long findBook(String name) {
        LedgerAccount book = name == null ? null : ClientDataCache.getInstance().getLedgerAccountsByName().get(name);
        return book == null ? 0L : book.getId();
    }

    /** An item and its HSN code for a message, e.g. " Bolt (HSN 7318)" (GstReturnValidator). */
    public String describeItem(Object itemName, String hsnCode) {
        return " " + itemName + " (HSN " + hsnCode + ")";
    }

    /** The UID the ledger account holds, empty when none (004's cash book UID column). */
    public String getUid(long accountId) {
        com.as.common.messages.LedgerAccount account = ClientDataCache.getInstance().getAccountMap().get(accountId);
        return account != null && account.getUid() != null ? String.valueOf(account.getUid()) : "";
    }

    /** The remarks (detail) of an item type; the fallback when the type has none (004 item type/style report). */
    public static String getTypeRemarks(long typeId, String fallback) {
        Object type = typeId > 0 ? ClientDataCache.getInstance().getLinesById().get(typeId) : null;
        String detail = type instanceof com.as.common.ItemCategory ? ((com.as.common.ItemCategory) type).getDetail() : null;
        return detail == null ? fallback : detail;
    }

    /** The remarks (detail) of an item style; the fallback when the style has none. */
    public static String getStyleRemarks(long styleId, String fallback) {
        Object style = styleId > 0 ? ClientDataCache.getInstance().getStylesById().get(styleId) : null;
        String detail = style instanceof com.as.common.ItemStyle ? ((com.as.common.ItemStyle) style).getDetail() : null;
        return detail == null ? fallback : detail;
    }
}
