/*
 * Converts between Java objects and JSON text in both directions. Output is built by hand:
 * serializeValue writes arrays, lists, strings, boxed values and objects whose fields carry
 * @Bindable, and appendList and appendMap pretty-print ArrayList and Map values, indenting from
 * the shared depth field. Input is parsed by Jackson into maps and lists, and mapToObject then
 * creates the target class and fills its fields through Reflections, recursing for nested maps and
 * lists. One instance is shared through getInstance, so its depth and dateFormat fields carry over
 * between calls on it.
 */
package com.app.lib.utility;

import com.app.lib.Bindable;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class JsonConverter {


	// Created on the first getInstance call, with no locking around the null check.
	private static JsonConverter instance;

	// Built on first use with the pattern dd-MM-yyyy and reused for every date formatted without
	// an explicit pattern.
	private SimpleDateFormat dateFormat = null;

	// indentation level while pretty-printing nested lists and maps
	private int depth = 0;

	public static JsonConverter getInstance() {
		if (instance == null) {
			instance = new JsonConverter();
		}
		return instance;
	}

	public final String toJson(Object bind) throws IllegalAccessException {
		// Reset so indentation starts at column zero even after an earlier call. ArrayList and Map
		// values take the pretty-printed path, and anything else, including arrays and other List
		// types, goes to serializeValue.
		depth = 0;
		if (bind instanceof ArrayList) {
			return appendList((ArrayList) bind);
		}
		if (bind instanceof Map) {
			return appendMap((Map) bind);
		}

		return serializeValue(bind);

	}

	// For arrays and lists this returns only the comma-separated elements, without brackets, and
	// the bean-field branch below adds them. Null elements are skipped, so an array of 1, null, 2
	// gives "1,2 ".
	private String serializeValue(Object bind) throws IllegalAccessException {
		StringBuilder jsonResult = new StringBuilder();
		Object value;
		Field[] field;
		if (bind == null) {
			return "null";
		}
		Class cls = bind.getClass();
		if (bind.getClass().isArray()) {
			int length = Array.getLength(bind);
			for (int i = 0; i < length; i++) {
				if ((value = Array.get(bind, i)) != null) {
					jsonResult.append(serializeValue(value));
					jsonResult.append(",");
				}
			}
			// Overwrites the trailing comma with a space, so "1,2," becomes "1,2 ". When no
			// element was appended the result stays empty.
			if (jsonResult.length() > 0) {
				jsonResult.setCharAt(jsonResult.length() - 1, ' ');
			}
		} else if (List.class.isAssignableFrom(cls)) {
			List listArray = (List) bind;
			if (listArray != null && listArray.size() > 0) {
				for (int i = 0; i < listArray.size(); i++) {
					if ((value = listArray.get(i)) != null) {
						jsonResult.append(serializeValue(value));
						jsonResult.append(",");
					}
				}
				if (jsonResult.length() > 0) {
					jsonResult.setCharAt(jsonResult.length() - 1, ' ');
				}
			} else {
				// An empty list yields no elements here, so a bean field of that type is written
				// as [].
				return "";
			}
		} else {
			if (cls.isAssignableFrom(String.class)) {
				jsonResult.append("\"");
				jsonResult.append(escapeString(bind));
				jsonResult.append("\"");
				return jsonResult.toString();
			}
			// Boxed values are written unquoted through toString, so a Character 'x' comes out as
			// x.
			boolean primitive = cls.isPrimitive() && (cls != void.class);
			primitive = primitive
					|| (cls == Double.class || cls == Float.class || cls == Long.class || cls == Integer.class
							|| cls == Short.class || cls == Character.class || cls == Byte.class
							|| cls == Boolean.class || cls == String.class);

			if (primitive) {
				jsonResult.append(bind);
				return jsonResult.toString();
			}
			// Any other object becomes a JSON object whose members are its @Bindable fields, keyed
			// by the annotation's key rather than the field name.
			jsonResult.append("{");
			// walk the class hierarchy and serialize every annotated field
			do {

				// Declared fields are read class by class up to Object, so inherited annotated
				// fields are included, after the subclass's own fields.
				field = cls.getDeclaredFields();
				for (Field f : field) {
					if (f.isAnnotationPresent(Bindable.class)) {
						Bindable bindField = f.getAnnotation(Bindable.class);
						// Allows private fields to be read; access is switched back off once the
						// value is appended.
						f.setAccessible(true);
						jsonResult.append("\"");
						jsonResult.append(bindField.key());
						jsonResult.append("\"");
						jsonResult.append(":");
						// Brackets are added here because serializeValue returns bare elements; a
						// null array or list field gives [null], and an empty one gives [].
						if (f.getType().isArray() || List.class.isAssignableFrom(f.getType())) {
							jsonResult.append("[");
							jsonResult.append(serializeValue(f.get(bind)));
							jsonResult.append("]");
							jsonResult.append(",");
						} else {
							// format is used only for dates, and description replaces a null
							// value, so a null field whose description is "0" is written as "0" in
							// quotes.
							String format = bindField.format();
							Object description = bindField.description();
							Object fieldValue = f.get(bind);
							jsonResult.append(formatValue(fieldValue, format, description));
							jsonResult.append(",");
						}
						f.setAccessible(false);
					}

				}
				cls = cls.getSuperclass();
			} while (cls != null);
			// Replaces the last field's comma; with no @Bindable field at all the "{" is kept
			// and the output is "{}".
			if (jsonResult.charAt(jsonResult.length() - 1) == ',') {
				jsonResult.setCharAt(jsonResult.length() - 1, ' ');
			}
			jsonResult.append("}");
		}
		return jsonResult.toString();
	}

	// Pretty-prints a list, indenting two spaces per depth level. Null elements are skipped, and
	// the remaining elements, nested lists included, are separated by commas.
	private String appendList(ArrayList<Object> list) throws IllegalAccessException {
		StringBuilder builder = new StringBuilder();
		// Only nested calls start on a new line; the outermost list begins at the start of the
		// text.
		if (depth != 0)
			builder.append("\n");
		for (int j = 0; j < depth; j++) {

			builder.append("  ");
		}
		// Incremented before the children are written so they indent one level deeper, and
		// decremented before the closing bracket is placed.
		depth++;
		builder.append("[");
		Object obj;
		boolean first = true;
		for (int i = 0; i < list.size(); i++) {
			if ((obj = list.get(i)) != null) {
				// Only ArrayList and HashMap values recurse; other List or Map classes go to
				// formatValue.
				if (obj instanceof ArrayList) {
					if (!first)
						builder.append(",");
					first = false;
					builder.append(appendList((ArrayList) obj));
				} else if (obj instanceof HashMap) {
					if (!first)
						builder.append(",");
					first = false;
					builder.append(appendMap((HashMap) obj));

				} else {
					if (!first)
						builder.append(",");
					first = false;
					builder.append(formatValue(obj, null, null));
				}
			}
		}
		// For a top-level list of 1 and 2 the result is "[1,2" then a newline and "]".
		builder.append("\n");
		depth--;
		for (int j = 0; j < depth; j++) {
			builder.append("  ");
		}
		builder.append("]");
		return builder.toString();
	}

	// Entries follow the map's iteration order, each on its own line indented depth+1 levels after
	// the increment, so a top-level {"a":1} becomes "{", a line of four spaces plus "a":1, then
	// "}". Keys are written without escaping.
	private String appendMap(Map<String, Object> bind) throws IllegalAccessException {
		StringBuilder result = new StringBuilder();

		if (depth != 0)
			result.append("\n");

		for (int i = 0; i < depth; i++)
			result.append("  ");
		depth++;
		result.append("{");
		result.append("\n");
		boolean first = true;

		for (Map.Entry<String, Object> entry : bind.entrySet()) {
			if (!first) {
				result.append(",");
				result.append("\n");
			}
			first = false;
			String key = entry.getKey();
			Object value = entry.getValue();
			for (int i = 0; i < depth + 1; i++)
				result.append("  ");
			result.append("\"");
			result.append(key);
			result.append("\"");
			result.append(":");
			// Null values are written as null here, whereas appendList drops null elements.
			if (value != null) {
				if (value instanceof ArrayList) {
					result.append(appendList((ArrayList) value));
				} else if (value instanceof HashMap) {
					result.append(appendMap((Map<String, Object>) value));

				} else {
					result.append(formatValue(value, null, null));
				}
			} else {
				result.append("null");
			}

		}
		result.append("\n");
		depth--;
		for (int i = 0; i < depth; i++)
			result.append("  ");
		result.append("}");

		return result.toString();
	}

	public final Object parseJson(String value) {
		// Chooses by the first non-blank character; null, blank or any other start yields null,
		// and parse failures also yield null.
		if (trimOrEmpty(value).startsWith("{")) {
			return parseMap(value);
		} else {
			if (trimOrEmpty(value).startsWith("[")) {
				return parseList(value);
			}

		}
		return null;
	}

	public final List<Object> parseList(String source) {
		try {
			// A new ObjectMapper per call; any parse failure is swallowed and reported only as
			// null.
			ObjectMapper mapper = new ObjectMapper();
			return mapper.readValue(source, new ListTypeReference());
		} catch (Exception ex) {
			return null;
		}
	}

	// Each object of the JSON array becomes a T through mapToObject; unparsable input gives an
	// empty list.
	public final <T> List<T> parseList(String source, Class<T> clazz) {
		List<T> result = new ArrayList<>();
		try {
			// An element that is not a JSON object ends the loop; elements converted before it
			// stay in the returned list.
			for (Object item : parseList(source)) {
				result.add(mapToObject((Map<String, Object>) item, clazz));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	public final Map<String, Object> parseMap(String source) {
		try {
			ObjectMapper mapper = new ObjectMapper();
			// Same contract as parseList: null on any failure.
			return mapper.readValue(source, new MapTypeReference());
		} catch (Exception ex) {
			return null;
		}
	}

	private static String trimOrEmpty(String input) {
		if (input == null) {
			return "";
		}

		return input.trim();
	}

	private SimpleDateFormat getDateFormat() {
		if (dateFormat == null) {
			dateFormat = new SimpleDateFormat("dd-MM-yyyy");
		}
		return dateFormat;
	}

	public static String formatDate(Date date) {
		// Uses a fresh formatter with slashes, unlike the dd-MM-yyyy pattern used for serialized
		// dates.
		return new SimpleDateFormat("dd/MM/yyyy").format(date);
	}

	public final String formatSqlDate(java.sql.Date date) {
		return getDateFormat().format(date);
	}

	// The target class needs an accessible no-arg constructor. A null class returns null, so a
	// nested map whose field type findType cannot give is injected as null.
	public final <T> T mapToObject(Map<String, Object> map, Class<T> clazz) throws Exception {
		if (clazz == null) {
			return null;
		}
		T mapped = clazz.newInstance();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			String key = entry.getKey();
			Object value = entry.getValue();
			// Nested objects recurse with the field type that Reflections reports for the key.
			if (value instanceof Map) {
				Reflections.getInstance().injectValue(mapped, key,
						mapToObject((Map<String, Object>) value, (Class) Reflections.getInstance().findType(mapped, key)));
			} else if (value instanceof List) {
				List valueAsList = (List) value;
				// findType may give a Class, for array fields, or a ParameterizedType, for generic
				// collections; a null result leaves converted null, so the field is set to null.
				final Object genericTypes = Reflections.getInstance().findType(mapped, key);
				Object converted = null;
				if (genericTypes != null) {
					Class listType = null;
					if (genericTypes instanceof Class) {
						listType = (Class) genericTypes;
					} else {
						listType = genericTypes.getClass();
					}
					Object[] genericListType = null;
					List result = null;
					// The array is sized to the whole JSON list, so skipped items leave null slots
					// at their positions.
					if (listType.isArray()) {
						genericListType = (Object[]) java.lang.reflect.Array.newInstance(listType.getComponentType(),
								valueAsList.size());
					}

					for (int i = 0; i < valueAsList.size(); i++) {
						Object item = valueAsList.get(i);
						// A null item is skipped. Items that are neither maps nor strings are
						// dropped silently.
						if (item instanceof Map || (item != null && item.getClass().isAssignableFrom(String.class))) {

							if (listType.isArray()) {
								// A string item is stored as it is.
								genericListType[i] = item instanceof Map
										? mapToObject((Map<String, Object>) item, listType.getComponentType()) : item;

							} else if (genericTypes instanceof ParameterizedType) {
								ParameterizedType type = (ParameterizedType) genericTypes;
								Class clazzList = (Class) type.getActualTypeArguments()[0];
								// The collection is created on the first usable item: a plain List
								// gets an ArrayList, other raw types use their no-arg constructor.
								// If no item qualifies it stays null, so an empty JSON array sets
								// a List field to null but an array field to a zero-length array.
								if (result == null && List.class.isAssignableFrom((Class) type.getRawType())) {
									if (((Class) type.getRawType()).getName().equals(List.class.getName())) {
										result = new ArrayList();
									} else {
										result = ((List) ((Class) type.getRawType()).newInstance());
									}

								}
								if (item instanceof Map) {
									result.add(mapToObject((Map<String, Object>) item, clazzList));
								} else {
									if (!(item instanceof String)) {
										throw new Exception("Unimplement json Convert Class");
									}
									result.add(item);
								}
							}
						}
					}
					// An array target takes precedence over the collection.
					converted = genericListType != null ? genericListType : result;
				}
				Reflections.getInstance().injectValue(mapped, key, converted);

			} else {
				// Scalars are passed as Jackson parsed them; any conversion to the field's type is
				// left to injectValue.
				Reflections.getInstance().injectValue(mapped, key, value);
			}
		}
		return mapped;
	}

	// Expects a JSON object at top level; unparsable input gives a null map, which is reported
	// as an Exception.
	public final <T> T fromJson(String value, Class<T> clazz) throws Exception {
		Map<String, Object> mapJson = parseMap(value);
		if (mapJson == null) {
			throw new Exception("Json could not be parsed as an object");
		}
		return mapToObject(mapJson, clazz);
	}

	public final <T> T readObject(String json, Class<T> clazz) throws Exception {
		// Same as fromJson.
		return fromJson(json, clazz);
	}

	private static Object escapeString(Object value) {
		if (value.getClass().isAssignableFrom(String.class)) {
			// Backslashes are doubled first so the backslashes added for quotes and control
			// characters are not doubled again; a"b becomes a\"b.
			return (value.toString()).replace("\\", "\\\\").replace("\"", "\\\"").replace("\b", "\\b")
					.replace("\f", "\\f").replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
		}
		return value;
	}

	private String formatValue(Object value, String format, Object defValue) throws IllegalAccessException {
		StringBuilder result = new StringBuilder();
		if (value == null) {
			// A non-empty description stands in for a null value and is formatted the same way;
			// the recursive call passes a null default so the substitution happens once.
			if (defValue != null && !defValue.equals("")) {

				result.append(formatValue(defValue, format, null));
			} else {
				result.append("null");
			}
			return result.toString();
		} else if (value instanceof String) {
			result.append("\"");
			result.append(escapeString(value));
			result.append("\"");
		} else if (value instanceof BigDecimal || value instanceof Double || value instanceof Long
				|| value instanceof Integer || value instanceof Boolean || value instanceof Float) {
			result.append(value);
		} else if (value instanceof Date) {

			result.append("\"");
			result.append(formatDateWithPattern(format, (Date) value));
			result.append("\"");
		} else if (value instanceof java.sql.Date) {
			result.append("\"");
			result.append(formatDateWithPattern(format, (java.sql.Date) value));
			result.append("\"");
		} else if (value instanceof Class || hasBindableField(value)) {
			result.append(serializeValue(value));
		} else {
			// Unsupported types print a warning and contribute an
			// empty string, which leaves "key":, in the output.
			System.out.println("Json Convert Object Data Type Not Implemented yet" + value);
		}
		return result.toString();
	}

	private static boolean hasBindableField(Object value) {
		// Stops at the first annotated field found while walking from the runtime class up to
		// Object.
		for (Class c = value.getClass(); c != null; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.isAnnotationPresent(Bindable.class)) {
					return true;
				}
			}
		}
		return false;
	}

	private String formatDateWithPattern(String decodeFormat, Date date) {
		String resultDate = null;
		// An explicit pattern gets a new formatter on each call; without one the shared dd-MM-yyyy
		// formatter is used.
		if (decodeFormat != null) {
			resultDate = new SimpleDateFormat(decodeFormat).format(date);
		} else {
			resultDate = getDateFormat().format(date);
		}
		return resultDate;
	}


	/** = parseMap (004 AppContext: GST portal replies read as maps). Raw, as its callers cast or assign it. */
	@SuppressWarnings("rawtypes")
	public final Map toMap(String source) {
		return parseMap(source);
	}

	/** = parseList (004 AppContext: the e-way bill list reply). Raw, as its caller casts it. */
	@SuppressWarnings("rawtypes")
	public final List toList(String source) {
		return parseList(source);
	}
}
