package com.as.client.institute;

import com.as.client.asui.common.AutoCompleteField;
import com.as.client.asui.common.StudentRegistry;
import com.as.client.asui.common.WingRegistry;
import com.as.common.messages.Admission;
import com.as.common.messages.ClassInfo;
import com.as.common.messages.WingMessage;

import java.util.Hashtable;
import java.util.Vector;

/** The institute's wings and the classes each wing holds (its class ids, comma separated). */
public final class InstituteLookup {

    private static InstituteLookup instance;

    public static InstituteLookup getInstance() {
        if (instance == null) {
            instance = new InstituteLookup();
        }
        return instance;
    }

    /** Student ids by the name the student lookups show. */
    private static final Hashtable<String, Long> studentIds = new Hashtable<String, Long>();

    /** Reads the students the client holds again into the name index. */
    public static void refresh() {
        studentIds.clear();
        for (Admission student : StudentRegistry.getInstance().getStudentsById().values()) {
            if (student.getName() != null) {
                studentIds.put(student.getName(), student.getId());
            }
        }
    }

    /** The id of the student of that name, or 0 when none is held. */
    public static long getStudentId(String name) {
        Long id = name == null ? null : studentIds.get(name);
        return id == null ? 0L : id;
    }

    /** The name of the wing that holds the class, or blank. */
    public static String getWingName(long classId) {
        for (WingMessage wing : WingRegistry.getInstance().getWings()) {
            if (wing.getClassIds() != null) {
                for (String id : wing.getClassIds().split(";")) {
                    if (id.trim().equals(String.valueOf(classId))) {
                        return wing.getWingName();
                    }
                }
            }
        }
        return "";
    }

    public static WingMessage findWing(String name) {
        return WingRegistry.getInstance().findByName(name);
    }

    /** Lists in the field the classes of the wing ("All" lists every class). */
    public final void loadClasses(String wingName, AutoCompleteField field) {
        InstituteHandler handler = InstituteHandler.getInstance();
        WingMessage wing = findWing(wingName);
        Vector<String> names = new Vector<String>();
        if (wing == null || wing.getClassIds() == null) {
            for (Object name : handler.getClassNames()) {
                names.add(String.valueOf(name));
            }
        } else {
            for (String id : wing.getClassIds().split(";")) {
                ClassInfo classInfo = findClass(id);
                if (classInfo != null) {
                    names.add(classInfo.getName());
                }
            }
        }
        field.setListItems(true, names);
    }

    /** The class of an id as a wing holds it (";"-separated class ids), or null. */
    private static ClassInfo findClass(String id) {
        if (id.trim().length() == 0 || InstituteHandler.getInstance().getClassesAll() == null) {
            return null;
        }
        long classId = Long.parseLong(id.trim());
        for (ClassInfo classInfo : InstituteHandler.getInstance().getClassesAll()) {
            if (classInfo.getClassId() == classId || (classInfo.getId() != null && classInfo.getId().longValue() == classId)) {
                return classInfo;
            }
        }
        return null;
    }

    /** The class names of ";"-separated class ids, each followed by ";". */
    public static String toClassNames(String classIds) {
        StringBuilder names = new StringBuilder();
        if (classIds != null) {
            for (String id : classIds.split(";")) {
                ClassInfo classInfo = findClass(id);
                if (classInfo != null) {
                    names.append(classInfo.getName()).append(";");
                }
            }
        }
        return names.toString();
    }
}
