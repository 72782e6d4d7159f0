package com.app.lib.collections;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Set;
import java.util.Vector;
import java.util.function.BiConsumer;

/**
* <p>
* 	A {@link java.util.Map} based Bi-Key Data Structure with First Key as Identifier for Second Key and which in-turn contains Data.
* </p>
* @param <I> Indexable Key, {@code Serializable} and {@code Comparable<? super I>}
* @param <K> Data Key
* @param <V> Content Data
*/
public final class BiKeyMap<I extends Serializable & Comparable<? super I>, K, V> implements Serializable {
	/**
	 * Used only by the no-argument constructor.
	 */
	private static int DEFAULT_CAPACITY = 16;
	private HashMap<K, V> valuesByKey = null; //Value Map
	/**
	 * Each id maps to one key; put keeps ids and keys paired one to one.
	 */
	private HashMap<I, K> keysById = null;
	
	/**
	 * <p>
	 * contrusts a Default Initial-Capacity BiKeyMap for General-Purpose Operation whose Underlying {@link #valuesByKey} and {@link #keysById} have Default Capacity
	 * </p>
	 */
	public BiKeyMap() {
		this(BiKeyMap.DEFAULT_CAPACITY); //Constructs a Map of 16 Initial Capacity and 0.75 Load Factor
	}
	
	/**
	 * <p>
	 * Constructor Invokes Underlying {@link #valuesByKey} and {@link #keysById} to be Initialized with
	 * provided initial Capacity{@code int iniCap}, General Purpose Functionality with Default Load
	 * Factor of 0.75f
	 * </p>
	 * @param iniCap initial Capacity of {@link #valuesByKey} and {@link #keysById}
	 */
	private  BiKeyMap(int iniCap) {
		super();
		this.valuesByKey = new HashMap<K, V>(iniCap);
		this.keysById = new HashMap<I, K>(iniCap);
	}
	
	/**
	 * <p>
	 * Puts the Content Data into the Underlying {@link java.util.Map}, Values of which when Retrieved, will be Source of Content
	 * </p>
	 * <p>
	 * {@code Stages: - 1. First Validates the Data Parameters Such that Key and ID are Not Null
	 * 	Then Forwards it to 2.Check - Checks Some Cases of Collision: onId Change mapped to Existing to another Key in Collection
	 * 							  onKey Change mapped to Existing to another Id in Collection
	 * 	Will Throw a IdChangedException In Case Violated
	 * 				then 3.Value Put and Id Insertion in Respective Map: valuesByKey[K=>V] and keysById[I=>K] }
	 * </p>
	 * <p>
	 * NPE: When either of Key or Id is invalidated to be null
	 * IDChangedException: When A Value ID Should be Mapped or moved with a Key which is already Present and Vice-Versa
	 * </p>
	 * @param id Indexable Key With enclosed handle of the Second Key{@code Value K}, Serializable and Comparable
	 * @param key Key to Map Value to{@code Value V}
	 * @param value Content Data
	 */
	public final void put(I id, K key, V value) {
		// Null id or key throws NullPointerException before any map is touched.
		BiKeyMap.checkArgs(id, key); //Validates that Id & Key is not Null
		//Null Check Helps in Restricting Free Key=>null and Key Mapping to null Values
		if( (this.keysById.get(id) != null && !(this.keysById.get(id).equals(key))  ) /*Check Id*/
				|| (this.keysById.get(id) == null && this.valuesByKey.containsKey(key)) /*Check Key*/) /*Reassign Id Over Key until it's Cleaned or Removed*/ {
			// Thrown when the id already holds a different key, or a new id is given a key owned
			// by another id; re-putting the same id and key just replaces the value.
			throw new IdChangedException("Id Changed with Same Key"); //Check Point
		}
		// Value is written before the id, and both only after the collision check passes, so a
		// throw leaves the maps unchanged.
		this.valuesByKey.put(key, value);
		this.keysById.put(id, key);
		
	}
	/**
	 * <p>
	 * Forces the Addition of Value and it's Respective Id/Key
	 * </p>
	 * <p>
	 * Will Always Assign the Value of the Map and Id Forcefully
	 * </p>
	 * @param id Indexable Id/Key
	 * @param key Data Key
	 * @param value Content Data
	 */
	public final void forcePut(I id, K key, V value) {
		BiKeyMap.checkArgs(id, key); //Validates that Id & Key is not Null
		K oldKey = null; //Old Id's Key
		// Same collision test as put; when it hits, the conflicting entries are removed first so
		// the put below cannot throw.
		if( ((oldKey = this.keysById.get(id)) != null && !(oldKey.equals(key))  ) /*Check Id*/
				|| (oldKey == null && this.valuesByKey.containsKey(key))) /*Check Key*/ {
			
			// Drops the id's old pairing, any other id paired with the new key, and any value stored under the new key.
			this.keysById.remove(id); //Removes Record
			this.keysById.values().remove(key); //Removes the other Id mapped to this Key
			this.valuesByKey.remove(key);
			if(oldKey != null) {
				// The old key's value goes too, so no value stays behind without an id.
				this.valuesByKey.remove(oldKey); //Also Removes Old Mapped Data If Exists
			}
			
		}
		
		// Delegating keeps the null checks and storage order in one place.
		this.put(id, key, value);
		
	}
	
	
	/** = forcePut (008 coordinator's qualification list: update, the name may change). */
	public final void update(I id, K key, V value) {
		forcePut(id, key, value);
	}

	private static void checkArgs(Serializable id, Object key) {
		if(id == null) {
			throw new NullPointerException("Id cannot be Null");
		}
		else if(key == null) {
			throw new NullPointerException("Key can't be Null");
		}
	}
	
	public final V getById(I id) {
		// An id whose key has no value, or no id at all, both give null.
		return this.keysById.containsKey(id) ? this.valuesByKey.get(this.keysById.get(id)) : null;
	}
	
	
	public final V getByKey(K key) {
		return this.valuesByKey.get(key);
	}
	
	public final K keyOf(I id) {
		return this.keysById.get(id);
	}
	
	public final boolean containsKey(K key) {
		return this.valuesByKey.containsKey(key);
	}
	
	public final boolean containsId(I id) {
		return this.keysById.containsKey(id);
	}

	/** = containsKey (004 AppContext's contact index: is the admission number taken). */
	public final boolean containsCode(K key) {
		return containsKey(key);
	}
	
	public final int size() {
		// Counts stored keys; keys added by put always have an id, so this equals the id count.
		return this.valuesByKey.size();
	}
	
	public final boolean isEmpty() {
		return this.valuesByKey.isEmpty();
	}
	
	public final Collection<V> values() {
		// Live view of the values; removing through it skips the id map.
		return this.valuesByKey.values();
	}
	
	public final Vector<V> valueVector() {
		Collection<V> v = null;
		// values() is never null for a HashMap, so this always returns a copy.
		if((v = this.values()) != null) {
			return new Vector<>(v);
		}
		return null;
	}
	
	/** Same as valueVector() (callers of the 014 context). */
	public final Vector<V> getValues() {
		return valueVector();
	}

	/** Same as valueVector() (014 VoucherHeadingTableModel). */
	public final Vector<V> getItems() {
		return valueVector();
	}

	/** Same as valueVector() (014 CompletionUiManager and its list models: getAll / getList). */
	public final Vector<V> getAll() {
		return valueVector();
	}

	/** Same as valueVector(). */
	public final Vector<V> getList() {
		return valueVector();
	}

	/** Same as valueVector() (014 person/ledger/state table models: the configured contact persons). */
	public final Vector<V> getConfiguredIds() {
		return valueVector();
	}

	/** The value under the key, else the value under the id (callers of the 014 context pass either). */
	public final V get(Object keyOrId) {
		V value = this.valuesByKey.get(keyOrId);
		return value != null ? value : this.keysById.containsKey(keyOrId) ? this.valuesByKey.get(this.keysById.get(keyOrId)) : null;
	}

	/** Same as removeById. */
	public final V remove(I id) {
		return removeById(id);
	}

	/** The name (key) of the id, = keyOf. */
	public final K getNameById(I id) {
		return keyOf(id);
	}

	/** = findByName. */
	public final V getByName(Object key) {
		return findByName(key);
	}

	/** Same as getByKey. */
	public final V findByName(Object key) {
		return this.valuesByKey.get(key);
	}

	/** Same as getById. */
	public final V findById(I id) {
		return getById(id);
	}

	/** Same as get (the 014 caches look entries up by name or by id). */
	public final V lookup(Object keyOrId) {
		return get(keyOrId);
	}

	/** Same as get. */
	public final V find(Object keyOrId) {
		return get(keyOrId);
	}

	/** Same as forcePut (an entry changed by the server replaces the held one). */
	public final void updateEntry(I id, K key, V value) {
		forcePut(id, key, value);
	}

	/** Same as removeById. */
	public final V removeKey(I id) {
		return removeById(id);
	}

	/** The keys (names), as a list for lookup fields. */
	public final Vector<K> getNames() {
		return new Vector<>(this.valuesByKey.keySet());
	}

	/** Same as put. */
	public final void add(I id, K key, V value) {
		put(id, key, value);
	}

	/** Same as put (011 fund stores). */
	public final void addEntry(I id, K key, V value) {
		put(id, key, value);
	}

	/** Same as put (004 finance caches). */
	public final void putEntry(I id, K key, V value) {
		put(id, key, value);
	}

	/** Same as removeById (011 fund stores). */
	public final V removeEntry(I id) {
		return removeById(id);
	}

	/** Same as removeByKey (011 fund stores). */
	public final V removeEntryByKey(K key) {
		return removeByKey(key);
	}

	/** Same as valueVector() (011 fund stores). */
	public final Vector<V> getEntries() {
		return valueVector();
	}

	/** Same as getById (011 fund stores). */
	public final V getEntry(I id) {
		return getById(id);
	}

	public final Set<K> keys() {
		return this.valuesByKey.keySet();
	}
	
	public final V removeById(I id) {
		K key = null;
		if((key = this.keyOf(id)) != null) {
			this.keysById.remove(id);
			return this.valuesByKey.remove(key);
		}
		return null;
	}
	
	public final V removeByKey(K key) {
		// Removes only the first id found mapping to this key, which is all there is while put
		// keeps the pairing one to one.
		this.keysById.values().remove(key); //Removes the Id mapped to this Key
		return this.valuesByKey.remove(key); //Removes and Returns Map Data
	}
	
	
	/**
	 * <p>
	 * Provides Consumer of Keys and Contents for Overriding Consumer's accept()
	 * </p>
	 * @param cons Bi-Consumer using {@link BiConsumer#accept(Object, Object)}, Implemented with Content and Data Keys
	 */
	public final void forEachEntry(BiConsumer<? super K, ? super V> cons) {
		// Visits keys and values only; ids are not passed to the consumer.
		this.valuesByKey.forEach(cons);
	}
	
	/**
	 * <p>
	 * Provides a Formatted String Representation of the BiKeyMap Object with all the Documented Key=Value Pairs
	 * </p>
	 * @return A {@link String} at best Comma Seperated and Enclosed in {@code "{ }"}
	 */
	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{");
		// Order follows the id map's hashing, not insertion order.
		this.keysById.keySet().stream() //For Every ID
		.forEach(id -> {
			sb
			.append("[")
			.append(id)
			.append(", ")
			.append(this.keyOf(id)) //Key of the Id
			.append("]=")
			.append(this.getById(id))
			.append(", ") ;
		}) ;
		
		// Only strips the separator when at least one entry was written, leaving "{}" for an empty
		// map.
		if(sb.length() > 1) {
			sb.setLength(sb.length() - 2); //Truncates the trailing Comma and Space
		}
		sb.append("}");
		return sb.toString();
	}
	
	/**
	 * <p>
	 * Clears the Entire {@link BiKeyMap} Object
	 * Clears {@link #valuesByKey} and {@link #keysById} by removing all entries
	 * </p>
	 */
	public final void clear() {
		this.valuesByKey.clear();
		this.keysById.clear();
	}
	
}
