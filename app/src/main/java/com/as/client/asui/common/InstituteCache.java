/*
 * Keeps the institute module's masters and listener tables in one process-wide object reached
 * through getInstance. Most master kinds have a by-id and a by-name table, and fee elements,
 * relations and quotas also have an ordered list. Every getter hands back the live collection, not
 * a copy, so whoever adds or removes an entry must update every view of that kind, or lookups by
 * id and by name will disagree. The listener tables have no add or notify methods here; callers
 * put, remove and iterate entries themselves. Wing names are not stored here but read from
 * WingRegistry on each call.
 */
package com.as.client.asui.common;

import com.as.common.messages.EntryInfo;
import com.as.common.messages.FeeElementMessage;
import com.as.common.messages.InstituteInfo;
import com.as.common.messages.QuotaMessage;
import com.as.common.messages.RelationEntry;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The institute module's (INS, 5008) shared masters and the listeners of its screens, kept by key
 * (the screen that registered); the institute handler fills the masters from the server's replies
 * and tells the listeners of each change.
 */
public final class InstituteCache {

    /**
     * Null until the first getInstance call creates it; every later call returns that same object,
     * so all screens share one set of tables.
     */
    private static InstituteCache instance;

    /**
     * Replaced as a whole by setInstituteDetails and null until that is first called, so readers
     * of getInstituteInfo must allow for null.
     */
    private InstituteInfo instituteInfo;
    /**
     * Kept untyped; callers of getConfiguration cast it to whatever they stored through
     * setConfiguration.
     */
    private Object configuration;

    /**
     * The list keeps entry order for display, while the two tables below serve lookups. Nothing
     * here keeps the three in step, so an element removed from the list stays findable by id and
     * by name until it is removed from those tables too.
     */
    private final Vector<FeeElementMessage> feeElementList = new Vector<FeeElementMessage>();
    private final Hashtable<Long, FeeElementMessage> feeElementsById = new Hashtable<Long, FeeElementMessage>();
    private final Hashtable<String, FeeElementMessage> feeElementsByName = new Hashtable<String, FeeElementMessage>();

    private final Vector<RelationEntry> relationList = new Vector<RelationEntry>();
    private final Hashtable<Long, RelationEntry> relationsById = new Hashtable<Long, RelationEntry>();
    private final Hashtable<String, RelationEntry> relationsByName = new Hashtable<String, RelationEntry>();

    private final Vector<QuotaMessage> quotaList = new Vector<QuotaMessage>();
    private final Hashtable<Long, QuotaMessage> quotasById = new Hashtable<Long, QuotaMessage>();
    private final Hashtable<String, QuotaMessage> quotasByName = new Hashtable<String, QuotaMessage>();

    /**
     * Untyped tables: any key and value type goes in, so a lookup must use the same key type that
     * was put. Hashtable also throws NullPointerException on a null key or value.
     */
    private final Hashtable<Object, Object> feesById = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> feesByName = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> formsById = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> formsByName = new Hashtable<Object, Object>();
    private final Hashtable<Long, EntryInfo> entriesById = new Hashtable<Long, EntryInfo>();
    private final Hashtable<Object, Object> yearsById = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> yearsByName = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> mastersByKey = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> infosById = new Hashtable<Object, Object>();
    private final Hashtable<Object, Object> infosByName = new Hashtable<Object, Object>();

    /**
     * Raw Hashtables, one per kind of change. Code that walks one must cast each entry to the
     * listener type it expects.
     */
    private final Hashtable lectureRoomListeners = new Hashtable();
    private final Hashtable termListeners = new Hashtable();
    private final Hashtable chargesListeners = new Hashtable();
    private final Hashtable classListeners = new Hashtable();
    private final Hashtable feeElementListeners = new Hashtable();
    private final Hashtable promotionListeners = new Hashtable();
    private final Hashtable sectionListeners = new Hashtable();
    private final Hashtable studentListeners = new Hashtable();
    private final Hashtable subjectListeners = new Hashtable();
    private final Hashtable subjectTypeListeners = new Hashtable();
    private final Hashtable weightageListeners = new Hashtable();
    private final Hashtable academicYearListeners = new Hashtable();
    private final Hashtable relationListeners = new Hashtable();
    private final Hashtable moduleListeners = new Hashtable();
    private final Hashtable dataListeners = new Hashtable();
    private final Hashtable updateListeners = new Hashtable();

    public static InstituteCache getInstance() {
        if (instance == null) {
            instance = new InstituteCache();
        }
        return instance;
    }

    public final InstituteInfo getInstituteInfo() {
        return instituteInfo;
    }

    public final void setInstituteDetails(InstituteInfo instituteInfo) {
        this.instituteInfo = instituteInfo;
    }

    public final Object getConfiguration() {
        return configuration;
    }

    public final void setConfiguration(Object configuration) {
        this.configuration = configuration;
    }

    /** The names of the wings (sections of the institute) held by WingRegistry. */
    /** Student status codes and their names (the student list's status column). */
    private final Hashtable<Integer, com.as.common.messages.CodeEntry> statusesById = new Hashtable<Integer, com.as.common.messages.CodeEntry>();

    /**
     * Keyed by Integer, so a lookup must pass an Integer: get(Long.valueOf(3)) returns null even
     * when Integer 3 is present, because Long and Integer keys are never equal.
     */
    public final Hashtable<Integer, com.as.common.messages.CodeEntry> getStatusesById() {
        return statusesById;
    }

    /**
     * Nothing is cached here, so each call returns whatever WingRegistry holds at that moment.
     */
    public final Vector<String> getWingNames() {
        return WingRegistry.getInstance().getWingNames();
    }

    public final Vector<FeeElementMessage> getFeeElementList() {
        return feeElementList;
    }

    public final Hashtable<Long, FeeElementMessage> getFeeElementsById() {
        return feeElementsById;
    }

    public final Hashtable<String, FeeElementMessage> getFeeElementsByName() {
        return feeElementsByName;
    }

    public final Vector<RelationEntry> getRelationList() {
        return relationList;
    }

    public final Hashtable<Long, RelationEntry> getRelationsById() {
        return relationsById;
    }

    public final Hashtable<String, RelationEntry> getRelationsByName() {
        return relationsByName;
    }

    /**
     * Same as getRelationsById().get(id): null when no relation has that id. A null id throws
     * NullPointerException, because Hashtable.get does not accept null.
     */
    public final RelationEntry getRelationById(Long id) {
        return relationsById.get(id);
    }

    public final Vector<QuotaMessage> getQuotaList() {
        return quotaList;
    }

    public final Hashtable<Long, QuotaMessage> getQuotasById() {
        return quotasById;
    }

    public final Hashtable<String, QuotaMessage> getQuotasByName() {
        return quotasByName;
    }

    public final Hashtable<Object, Object> getFeesById() {
        return feesById;
    }

    public final Hashtable<Object, Object> getFeesByName() {
        return feesByName;
    }

    public final Hashtable<Object, Object> getFormsById() {
        return formsById;
    }

    public final Hashtable<Object, Object> getFormsByName() {
        return formsByName;
    }

    /**
     * Lookups must pass a Long: an Integer with the same value finds nothing. A null id throws
     * NullPointerException from Hashtable.get.
     */
    public final EntryInfo getEntryById(Long id) {
        return entriesById.get(id);
    }

    public final Hashtable<Long, EntryInfo> getEntriesById() {
        return entriesById;
    }

    public final Hashtable<Object, Object> getYearsById() {
        return yearsById;
    }

    public final Hashtable<Object, Object> getYearsByName() {
        return yearsByName;
    }

    /**
     * Like the other untyped tables, it has no by-id or by-name twin here, so it is the only view
     * of what is put into it.
     */
    public final Hashtable<Object, Object> getMastersByKey() {
        return mastersByKey;
    }

    public final Hashtable<Object, Object> getInfosById() {
        return infosById;
    }

    public final Hashtable<Object, Object> getInfosByName() {
        return infosByName;
    }

    public final Hashtable getLectureRoomListeners() {
        return lectureRoomListeners;
    }

    public final Hashtable getTermListeners() {
        return termListeners;
    }

    public final Hashtable getChargesListeners() {
        return chargesListeners;
    }

    public final Hashtable getClassListeners() {
        return classListeners;
    }

    public final Hashtable getFeeElementListeners() {
        return feeElementListeners;
    }

    public final Hashtable getPromotionListeners() {
        return promotionListeners;
    }

    public final Hashtable getSectionListeners() {
        return sectionListeners;
    }

    public final Hashtable getStudentListeners() {
        return studentListeners;
    }

    public final Hashtable getSubjectListeners() {
        return subjectListeners;
    }

    public final Hashtable getSubjectTypeListeners() {
        return subjectTypeListeners;
    }

    public final Hashtable getWeightageListeners() {
        return weightageListeners;
    }

    public final Hashtable getAcademicYearListeners() {
        return academicYearListeners;
    }

    /** The institute screens that follow relation and quota masters (FormListener). */
    public final Hashtable getRelationListeners() {
        return relationListeners;
    }

    public final Hashtable getModuleListeners() {
        return moduleListeners;
    }

    public final Hashtable getDataListeners() {
        return dataListeners;
    }

    public final Hashtable getUpdateListeners() {
        return updateListeners;
    }
}
