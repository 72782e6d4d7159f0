package com.as.client.institute;

import com.as.common.messages.PromotionMessage;

import java.util.Vector;

/** The students (their promotions) of a class and section in the current academic year. */
public final class StudentCache {

    private static StudentCache instance;

    public static StudentCache getInstance() {
        if (instance == null) {
            instance = new StudentCache();
        }
        return instance;
    }

    /** The promotions of the class and section; a section of 0 takes every section of the class. */
    public final Vector<PromotionMessage> getStudents(Long classId, Long sectionId) {
        Vector<PromotionMessage> students = new Vector<PromotionMessage>();
        Vector<PromotionMessage> promotions = InstituteHandler.getInstance().getPromotions();
        if (promotions == null) {
            return students;
        }
        for (PromotionMessage promotion : promotions) {
            if (classId != null && classId.equals(promotion.getClassId())
                    && (sectionId == null || sectionId.longValue() == 0L || sectionId.equals(promotion.getSectionId()))) {
                students.add(promotion);
            }
        }
        return students;
    }
}
