/*
 * Static helpers for reflection and value conversion: calling a method by name, keeping the list
 * elements of one type, turning a value into a target Java type through its string form, parsing
 * numbers with fallbacks, giving primitive default values and reading a field. Among these members
 * only convertValue calls others, namely toBigDecimal, toInt and parseDate.
 */
package com.app.lib.utility;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Vector;
import java.util.stream.Stream;

public final class ReflectHelper {

	/**
	 * Copies a {@link List} into a new {@link Vector}.
	 */
	public static <T> Vector<T> toVector(List<T> list) {
		return new Vector<T>(list);
	}

	/**
	 * Invokes the first declared method of the given class whose name matches
	 * (ignoring case) and whose parameter count equals the number of arguments.
	 */
	public static Object invokeMethod(Class<?> target, Object cls, String method, Object... args) {
		Object result = null;
		// Only methods declared on target itself are searched, not inherited ones. When overloads
		// share a name and argument count, findFirst takes whichever comes first in
		// getDeclaredMethods, whose order is unspecified.
		Method display = Stream.of(target.getDeclaredMethods()).filter(m -> {
			return (m.getName().equalsIgnoreCase(method) && m.getParameterCount() == args.length);
		}).findFirst().orElse(null);
		// No match returns null, just as a void method or a null result does.
		if (display != null) {
			display.setAccessible(true);
			try {
				result = display.invoke(cls, args); // call method
			} catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
				// Failures are rethrown unchecked, and in that case accessibility is not reset.
				throw new IllegalStateException(e);
			}
			display.setAccessible(false);
		}
		return result;
	}

	/**
	 * Returns the elements of the list that are instances of the given class,
	 * cast to it; an empty stream for a null list.
	 */
	public static <R> Stream<R> filterInstances(List<?> list, Class<R> clazz) {
		return (list == null) ? Stream.empty() : list.stream().flatMap(t -> {
			if (clazz.isInstance(t)) {
				return Stream.of(clazz.cast(t)); // filter R objects
			} else {
				return Stream.empty();
			}
		});

	}

	/**
	 * Every branch converts through String.valueOf, so a null result becomes "null": String gives
	 * "null", BigDecimal 0.0000, int 0 and boolean false, while Long, Float and Double throw
	 * NumberFormatException.
	 */
	public static <T> Object convertValue(Class<T> clazz, Object result, String format) throws ParseException {
		if (clazz.getName().equals(String.class.getName())) {
			return String.valueOf(result);

		} else if (clazz.getName().equals(BigDecimal.class.getName())) {
			return toBigDecimal(String.valueOf(result));

		} else if (int.class.equals(clazz) || clazz.getName().equals(Integer.class.getName())) {
			// Integer targets use the lenient toInt, which falls back to 0, unlike the throwing
			// Long, Float and Double parses.
			return toInt(String.valueOf(result));

		} else if (long.class.equals(clazz) || clazz.getName().equals(Long.class.getName())) {
			return Long.valueOf(String.valueOf(result));

		} else if (float.class.equals(clazz) || Float.class.equals(clazz)) {
			return Float.valueOf(String.valueOf(result));

		} else if (double.class.equals(clazz) || Double.class.equals(clazz) || Number.class.equals(clazz)) {
			return Double.valueOf(String.valueOf(result));

		} else if (boolean.class.equals(clazz) || clazz.getName().equals(Boolean.class.getName())) {
			// Both primitive boolean and Boolean targets are converted here.
			return Boolean.valueOf(String.valueOf(result));

		} else if (clazz.getName().equals(java.sql.Date.class.getName())) {
			// format must be a valid SimpleDateFormat pattern; the parsed instant is carried over
			// as milliseconds.
			return new Date(parseDate(format, String.valueOf(result)).getTime());

		} else if (clazz.getName().equals(java.util.Date.class.getName())) {
			return parseDate(format, String.valueOf(result));

		} else {
			return result;
		}
	}

	public static BigDecimal toBigDecimal(String value) {
		BigDecimal result;
		try {
			// The scale is always 4 with HALF_UP, so "2.34565" gives 2.3457; null or unparsable
			// text gives 0.0000.
			result = new BigDecimal(value == null ? "0" : value.trim()).setScale(4, RoundingMode.HALF_UP);
		} catch (Exception er) {
			result = BigDecimal.ZERO.setScale(4, RoundingMode.HALF_UP);
		}
		return result;
	}

	public static int toInt(String value) {
		int result = 0;
		// Null, blank, non-numeric or out-of-range text gives 0; for example "3000000000" exceeds
		// the int range and yields 0.
		if (value != null && value.trim().length() > 0) {
			try {
				// Trimmed before parsing, so " 5" yields 5.
				result = Integer.parseInt(value.trim());
			} catch (Exception ex) {
				result = 0;
			}
		}
		return result;
	}

	private static java.util.Date parseDate(String format, String date) throws ParseException {
		// Parsing starts at the start of the text and may ignore trailing characters; text that
		// does not match the pattern throws ParseException.
		return new SimpleDateFormat(format).parse(date);
	}

	@SuppressWarnings("unchecked")
	public static <T> T defaultValue(Class<T> clazz) {
		if (clazz == boolean.class) {
			return (T) Boolean.FALSE;
		} else if (clazz == char.class) {
			return (T) Character.valueOf('\0');
		} else if (clazz == byte.class) {
			return (T) Byte.valueOf((byte) 0);
		} else if (clazz == short.class) {
			return (T) Short.valueOf((short) 0);
		} else if (clazz == int.class) {
			return (T) Integer.valueOf(0);
		} else if (clazz == long.class) {
			return (T) Long.valueOf(0);
		} else if (clazz == float.class) {
			return (T) Float.valueOf(0f);
		} else if (clazz == double.class) {
			return (T) Double.valueOf(0d);
		}

		return null;
	}

	public static <T> Object getFieldValue(Class<?> clazz, Field field, Object obj) {
		Object result = null;
		try {
			// A null field, a null field value and a failed read, whose stack trace is printed,
			// all return null.
			if (field != null) {
				field.setAccessible(true);
				result = field.get(obj);
				field.setAccessible(false);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}
}
