package com.as.common.utils;

import com.app.lib.annotations.validate.Length;
import com.app.lib.annotations.validate.NotEmpty;
import com.app.lib.annotations.validate.NotNull;
import com.app.lib.annotations.validate.Range;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Checks a message's fields against their validation annotations (NotNull, NotEmpty, Length,
 * Range of com.app.lib.annotations.validate) before it is sent.
 */
public class MessageValidator {

    protected MessageValidator() {
    }

    /**
     * The texts of the failed checks, fields of the base classes first; empty when every check
     * passes. In a text, {field} and {0} stand for the field name, {min} and {max} for the bounds.
     */
    /** True when every check of the purchase passes. */
    public static boolean validatePurchase(Object purchase) {
        return validate(purchase).isEmpty();
    }

    /** True when every check of the sale passes. */
    public static boolean validateSale(Object sale) {
        return validate(sale).isEmpty();
    }

    public static ArrayList<String> validate(Object message) {
        ArrayList<String> errors = new ArrayList<>();
        LinkedList<Class<?>> classes = new LinkedList<>();
        for (Class<?> c = message.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            classes.addFirst(c);
        }
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Object value;
                try {
                    field.setAccessible(true);
                    value = field.get(message);
                } catch (IllegalAccessException e) {
                    continue;
                }
                NotNull notNull = field.getAnnotation(NotNull.class);
                if (notNull != null && value == null) {
                    errors.add(text(notNull.message(), field, "", ""));
                }
                NotEmpty notEmpty = field.getAnnotation(NotEmpty.class);
                if (notEmpty != null && (value == null || value.toString().trim().isEmpty())) {
                    errors.add(text(notEmpty.message(), field, "", ""));
                }
                Length length = field.getAnnotation(Length.class);
                if (length != null && value != null) {
                    int size = value.toString().length();
                    if (size < Integer.parseInt(length.min().trim()) || size > Integer.parseInt(length.max().trim())) {
                        errors.add(text(length.message(), field, length.min(), length.max()));
                    }
                }
                Range range = field.getAnnotation(Range.class);
                if (range != null && value instanceof Number) {
                    double number = ((Number) value).doubleValue();
                    if (number < range.min() || number > range.max()) {
                        errors.add(text(range.message(), field, String.valueOf(range.min()), String.valueOf(range.max())));
                    }
                }
            }
        }
        return errors;
    }

    private static String text(String template, Field field, String min, String max) {
        return template.replace("{field}", field.getName()).replace("{0}", field.getName())
                .replace("{min}", min).replace("{max}", max);
    }
}
