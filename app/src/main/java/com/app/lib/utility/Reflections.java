package com.app.lib.utility;

import com.app.lib.Bindable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;

public final class Reflections {
	
	private static Reflections instance = null;
	
	private Reflections() {
		
	}
	
	/**
	 * Lazy creation is unsynchronized, so concurrent first calls may build more than one instance.
	 */
	public static Reflections getInstance() {
		if(Reflections.instance == null) {
			Reflections.instance = new Reflections();
		}
		return Reflections.instance;
	}
	
	/**
	 * <p>
	 * 	  Injects a Value into the Field or Setter of the Object whose {@link Bindable} key matches
	 * </p>
	 * <p>
	 * {@code Stages : - Looks up for {@link Bindable} Annotations in Fields of Object
	 * 					Found -> Inject Respective Field
	 * 					Not Found -> Tries Looking for {@link Bindable} in Setters 
	 * 						Found in Setter -> Invokes Setter (Not Injected if it takes no Parameter)
	 * 						Not Found in Setter -> Check Super Class For Key Further 
	 * 		    Check For Super -> Found/!Null -> Same As Above
	 * 					        -> Not Found/Null -> Return Not Injected}
	 * </p>
	 * @param obj Object to Inject Field Data at
	 * @param key Field Serialization Key Target
	 * @param val Value Data to Be injected into Field
	 * @return <li>true -> Value Injected</li>
	 * 		   <li>false -> Value Not Injected</li>
	 */
	public static boolean injectValue(Object obj, String key, Object val) { 
		
		Class<? extends Object> oClass = null;
		Class<? extends Object> fClass = null;
		
		try {
			// A null obj throws here and is caught below, giving false.
			oClass = obj.getClass(); //Gets Object Class
			//Looks Up for Field having Annotation
			do {
				
				// Declared fields of each class level, including private ones, are searched before
				// that level's methods.
				for(Field f : oClass.getDeclaredFields()) {
					
					if(f.isAnnotationPresent(Bindable.class)) {
						Bindable b = f.getAnnotation(Bindable.class);
						if(b.key() != null) {
							// Matching ignores case unless caseSensitive is set, so "Name" and
							// "name" both bind by default.
							if((!b.caseSensitive()) 
									? (b.key().equalsIgnoreCase(key)) 
							        : (b.key().equals(key))) {
								fClass = f.getType();
								// Access is opened only around the set and then closed again.
								f.setAccessible(true);
								// The annotation's format, by default dd-MM-yyyy, is passed for
								// date conversion.
								f.set(obj, ReflectHelper.convertValue(fClass, val, b.format())); 
								f.setAccessible(false);
								return true;
							}// Else Searches for Next {@link Bindable} Annotation in Fields
						}
					}
					
				}
				
				//Failed Injection from Field, Sequential Search By Method and then in Super Class
				for(Method m : oClass.getDeclaredMethods()) {
					
					if(m.isAnnotationPresent(Bindable.class)) {
						Bindable b = m.getAnnotation(Bindable.class);
						if(b.key() != null) {
							
							if((!b.caseSensitive()) ? b.key().equalsIgnoreCase(key) : b.key().equals(key)) {
								Class<?>[] mParamTypes = m.getParameterTypes();
								// A matching annotated method with no parameters stops the whole
								// search with false.
								if(mParamTypes == null || mParamTypes.length == 0) {
									return false;
								}
								
								fClass = mParamTypes[0];
								// Only the first parameter is filled; a setter with more
								// parameters fails in invoke.
								m.setAccessible(true);
								m.invoke(obj, ReflectHelper.convertValue(fClass, val, b.format()));
								return true;
								
							}// Else Searches for Next {@link Bindable} Annotation in Methods
						}
					}
					
				}
				
			} while((oClass = oClass.getSuperclass()) != null);
			
		} catch(Exception  e) {
			// Any reflection or conversion failure is printed and reported as false.
			e.printStackTrace();
		}
		
		return false;
		
	}
	
	/**
	 * <p>
	 * 	Use Case : - Looks Up the Type of the Field or Setter Parameter mapped by Key
	 * 	Stages : - Looks up for {@link Bindable} Annotations in Fields of Object
	 * 					Found -> Returns the Field's Type
	 * 					Not Found -> Tries Looking for {@link Bindable} in Setters 
	 * 						Found in Setter -> Returns the Type of its first Parameter
	 * 						Not Found in Setter -> Check Super Class Of Object For Key Further
	 * </p>
	 * @param obj Object to Look the Type up in
	 * @param key Serialization Key Target
	 * @return Generic Type for Parameterized Fields, else the Class; null if not Found
	 */
	public static <T> Object findType(Object obj, String key) {
		// Walks the same search order as injectValue, so both resolve the same target for a key.
		Class<?> oClass = null;
			
		try {
			oClass = obj.getClass(); //Gets Object Class
			//Looks Up for Field having Annotation
			do {
				
				for(Field f : oClass.getDeclaredFields()) {
					
					if(f.isAnnotationPresent(Bindable.class)) { //Annotated Fields of Class
						Bindable b = f.getAnnotation(Bindable.class);
						if(b.key() != null) {
							
							if((!b.caseSensitive()) ? (b.key().equalsIgnoreCase(key)) : (b.key().equals(key))) {
								// A parameterized field, such as a List of String, returns its
								// generic Type so element types stay visible.
								if(f.getGenericType() != null && f.getGenericType() instanceof ParameterizedType) {
									return f.getGenericType(); //Generic Types with Parameter Data Type
								}
								return f.getType(); //Simple Class Type
							}// Else Searches for Next {@link Bindable} Annotation
							
						}
					}
					
				}
				
				//Fields Not Found
				for(Method m : oClass.getDeclaredMethods()) {
					
					if(m.isAnnotationPresent(Bindable.class)) { //Annotated Methods of Class
						Bindable b = m.getAnnotation(Bindable.class);
						if(b.key() != null) {
							
							if((!b.caseSensitive()) ? b.key().equalsIgnoreCase(key) : b.key().equals(key)) {
								Class<?>[] mParamTypes = null;
								if((mParamTypes = m.getParameterTypes()) != null && mParamTypes.length != 0) {
									return mParamTypes[0]; //First Parameter of the Setter
								}
									// A matching annotated method without parameters ends the
									// search with null.
									return null;
							}// Else Searches for Next {@link Bindable} Annotation
							
						}
					}
					
				}
				
				
			} while((oClass = oClass.getSuperclass()) != null);
			
		} catch(Exception  e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
