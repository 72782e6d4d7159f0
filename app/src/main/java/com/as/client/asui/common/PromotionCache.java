/*
 * Keeps one shared in-memory map of promotion messages by student id, filled through put and read
 * back through get.
 */
package com.as.client.asui.common;

import com.as.common.messages.PromotionMessage;

import java.util.Hashtable;

/** Promotions (a student's class, section and roll number in a year) by student id. */
public final class PromotionCache {

    private static PromotionCache instance;

    private final Hashtable<Long, PromotionMessage> promotionsByStudent = new Hashtable<Long, PromotionMessage>();

    public static PromotionCache getInstance() {
        // The single instance is created on the first call, and every later call returns that same
        // instance.
        if (instance == null) {
            instance = new PromotionCache();
        }
        return instance;
    }

    public final PromotionMessage get(Long studentId) {
        return promotionsByStudent.get(studentId);
    }

    public final void put(PromotionMessage promotion) {
        // A later promotion for the same student id replaces the earlier one.
        promotionsByStudent.put(promotion.getStudentId(), promotion);
    }
}
