/*
 * Part of the stand-in for the maker's server (which can't be had), used only to run and test the client.
 * Builds the program's own message objects from the stand-in's JSON data files and reads/writes their
 * properties by name. A map with "@type" becomes an object of that class (with "@request", the request
 * object it holds, its other keys set on it); keys starting with "_" are notes.
 */
package com.as.stubs;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

final class DataObjects
{
  // a decimal number in the data is a BigDecimal, as the program's amounts and quantities are
  static final ObjectMapper MAPPER = new ObjectMapper().enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS);

  private DataObjects()
  {
  }

  static Map<String, Object> readFile(File file) throws IOException
  {
    return MAPPER.readValue(file, Map.class);
  }

  /** Builds the value of a data file entry as the given type; "@now" stands for the present time. */
  @SuppressWarnings("unchecked")
  static Object build(Object value, Type type) throws ReflectiveOperationException
  {
    Class<?> raw = rawClass(type);
    if (value == null && raw.isPrimitive())
    {
      // a value none is held for (a held record's property, none meeting its filter): the type's default
      return MAPPER.convertValue(raw == boolean.class ? false : 0, raw);
    }
    if ("@now".equals(value))
    {
      return MAPPER.convertValue(System.currentTimeMillis(), raw);
    }
    if (value != null && !(value instanceof Map || value instanceof List || value instanceof String
			   || value instanceof Number || value instanceof Boolean))
    {
      // an object already built (a held record, a request's value); one of another type (a date as a
      // java.sql.Date) converted to the type asked for
      return raw.isPrimitive() || raw.isInstance(value) ? value : MAPPER.convertValue(value, raw);
    }
    if (value instanceof Map && (((Map<?, ?>) value).containsKey("@type") || ((Map<?, ?>) value).containsKey("@request")))
    {
      Map<String, Object> map = (Map<String, Object>) value;
      Object object = map.get("@request") != null ? map.get("@request") : newInstance(Class.forName((String) map.get("@type")));
      for (Map.Entry<String, Object> e : map.entrySet())
      {
        if (!e.getKey().startsWith("@") && !e.getKey().startsWith("_"))
        {
          set(object, e.getKey(), e.getValue());
        }
      }
      return object;
    }
    if (value instanceof List && raw == Object.class)
    {
      // a list where any value will do (a list within a message's list: 006 EmployeePrinter's items) is a Vector, as the messages keep lists
      return build(value, Vector.class);
    }
    if (value instanceof List && (raw.isArray() || Collection.class.isAssignableFrom(raw)))
    {
      Type element = raw.isArray() ? raw.getComponentType() : typeArgument(type, 0);
      Collection<Object> list = raw.isInterface() || Modifier.isAbstract(raw.getModifiers())
        ? new Vector<>() : (Collection<Object>) raw.getDeclaredConstructor().newInstance();
      for (Object item : (List<?>) value)
      {
        list.add(build(item, element));
      }
      return raw.isArray() ? MAPPER.convertValue(list, raw) : list;
    }
    if (value instanceof Map && Map.class.isAssignableFrom(raw))
    {
      Map<Object, Object> map = raw.isInterface() || Modifier.isAbstract(raw.getModifiers())
        ? new Hashtable<>() : (Map<Object, Object>) raw.getDeclaredConstructor().newInstance();
      for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
      {
        map.put(build(e.getKey(), typeArgument(type, 0)), build(e.getValue(), typeArgument(type, 1)));
      }
      return map;
    }
    return MAPPER.convertValue(value, MAPPER.constructType(type));
  }

  /** Through the constructor with fewest parameters, given their default values; the data sets the rest. */
  private static Object newInstance(Class<?> type) throws ReflectiveOperationException
  {
    Constructor<?> fewest = null;
    for (Constructor<?> c : type.getDeclaredConstructors())
    {
      if (fewest == null || c.getParameterCount() < fewest.getParameterCount())
      {
        fewest = c;
      }
    }
    Object[] args = new Object[fewest.getParameterCount()];
    for (int i = 0; i < args.length; i++)
    {
      Class<?> p = fewest.getParameterTypes()[i];
      args[i] = p.isPrimitive() ? MAPPER.convertValue(p == boolean.class ? false : 0, p) : null;
    }
    fewest.setAccessible(true);
    return fewest.newInstance(args);
  }

  /** Sets a property through its setter, else through the field of that name. */
  static void set(Object object, String name, Object value) throws ReflectiveOperationException
  {
    if (name.contains("."))
    {
      // "a.b": the property b of the object held as a (a saved sale's number within the request)
      set(get(object, name.substring(0, name.indexOf('.'))), name.substring(name.indexOf('.') + 1), value);
      return;
    }
    PropertyDescriptor property = property(object.getClass(), name);
    if (property != null && property.getWriteMethod() != null)
    {
      Method setter = property.getWriteMethod();
      setter.invoke(object, build(value, setter.getGenericParameterTypes()[0]));
      return;
    }
    Field field = field(object.getClass(), name);
    field.setAccessible(true);
    field.set(object, build(value, field.getGenericType()));
  }

  /** Reads a property through its getter, else the field of that name; null where there is none. */
  static Object get(Object object, String name) throws ReflectiveOperationException
  {
    if (name.contains("."))
    {
      // "a.b": the property b of the value a (null where a is null)
      Object holder = get(object, name.substring(0, name.indexOf('.')));
      return holder == null ? null : get(holder, name.substring(name.indexOf('.') + 1));
    }
    if (object instanceof List && name.matches("\\d+"))
    {
      // a list's element by its place ("purchases.0.supplierId"), null past its end
      List<?> list = (List<?>) object;
      return Integer.parseInt(name) < list.size() ? list.get(Integer.parseInt(name)) : null;
    }
    if (object instanceof List && property(object.getClass(), name) == null)
    {
      // a list's property p: the property p of each of its elements ("requests.serialNo")
      List<Object> values = new java.util.ArrayList<>();
      for (Object element : (List<?>) object)
      {
	values.add(element == null ? null : get(element, name));
      }
      return values;
    }
    PropertyDescriptor property = property(object.getClass(), name);
    if (property != null && property.getReadMethod() != null)
    {
      return property.getReadMethod().invoke(object);
    }
    try
    {
      Field field = field(object.getClass(), name);
      field.setAccessible(true);
      return field.get(object);
    }
    catch (NoSuchFieldException ex)
    {
      return null;
    }
  }

  /** Sets each list property (Vector, List, Collection) that reads null to an empty list; returns the object. */
  static <T> T withEmptyLists(T object) throws ReflectiveOperationException
  {
    try
    {
      for (PropertyDescriptor p : Introspector.getBeanInfo(object.getClass()).getPropertyDescriptors())
      {
	Class<?> type = p.getPropertyType();
	if (p.getReadMethod() != null && type != null && Collection.class.isAssignableFrom(type) && type.isAssignableFrom(Vector.class)
	    && readsNull(object, p.getReadMethod()))
	{
	  if (p.getWriteMethod() != null)
	  {
	    p.getWriteMethod().invoke(object, new Vector<>());
	    continue;
	  }
	  try
	  {
	    Field field = field(object.getClass(), p.getName()); // a list the class has no setter for
	    if (field.getType().isAssignableFrom(Vector.class))
	    {
	      field.setAccessible(true);
	      field.set(object, new Vector<>());
	    }
	  }
	  catch (NoSuchFieldException ex)
	  {
	    // a list the class computes, with nothing to set
	  }
	}
      }
      return object;
    }
    catch (java.beans.IntrospectionException ex)
    {
      throw new ReflectiveOperationException(ex);
    }
  }

  /** Whether a getter gives null (one that fails on the unset fields behind it counts as not null: left alone). */
  private static boolean readsNull(Object object, Method getter) throws IllegalAccessException
  {
    try
    {
      return getter.invoke(object) == null;
    }
    catch (java.lang.reflect.InvocationTargetException ex)
    {
      return false;
    }
  }

  /** A deep copy, so that what the store holds is not changed by later sends. */
  @SuppressWarnings("unchecked")
  static <T extends Serializable> T copy(T object) throws IOException, ClassNotFoundException
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes))
    {
      out.writeObject(object);
    }
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())))
    {
      return (T) in.readObject();
    }
  }

  private static PropertyDescriptor property(Class<?> type, String name) throws ReflectiveOperationException
  {
    try
    {
      for (PropertyDescriptor p : Introspector.getBeanInfo(type).getPropertyDescriptors())
      {
        if (p.getName().equals(name))
        {
          return p;
        }
      }
      return null;
    }
    catch (java.beans.IntrospectionException ex)
    {
      throw new ReflectiveOperationException(ex);
    }
  }

  private static Field field(Class<?> type, String name) throws NoSuchFieldException
  {
    for (Class<?> c = type; c != null; c = c.getSuperclass())
    {
      try
      {
        return c.getDeclaredField(name);
      }
      catch (NoSuchFieldException ex)
      {
        // look in the superclass
      }
    }
    throw new NoSuchFieldException(type.getName() + "." + name);
  }

  private static Class<?> rawClass(Type type)
  {
    if (type instanceof ParameterizedType)
    {
      return (Class<?>) ((ParameterizedType) type).getRawType();
    }
    return type instanceof Class ? (Class<?>) type : Object.class;
  }

  private static Type typeArgument(Type type, int index)
  {
    return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[index] : Object.class;
  }
}
