package com.app.lib.collections;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * <p>
 *  List based MultiMap Class For Implementing a {@link Map} based Multi Value Data Structure
 * </p>
 *
 * @param <K> Represents MultiMap's Key Type
 * @param <E> Represents MultiMap's Content Data Type
 * @see Map
 * @see Collection
 * @see List
 */
public class ListMultiMap<K, E> implements Serializable, Cloneable {
	/**
	 * Each key maps to its own list; a key only appears once put has added a value.
	 */
	private Map<K, List<E>> map = null;


	public ListMultiMap() {
		super();
		this.map = new HashMap<K, List<E>>();
	}

	/**
	 * <p>
	 *  Put an Element{@link E} into a Key{@link K}'s value List in MultiMap.
	 * </p>
	 *
	 * @param key Key for Value List
	 * @param val Value to be put in Value List using {@link List#add(Object)}
	 * @return {@link List}<{@link E}> previous Value List mapped to the Key in MultiMap, or null
	 * @see List#add(Object)
	 * @see List
	 */
	public final List<E> put(K key, E val) {
		// For an absent key this is a fresh list not yet in the map, so it must be stored below.
		List<E> list = listFor(key);
		list.add(val); //Adding Elements
		// Re-putting the same list for an existing key returns that same, already grown list, not
		// an older copy.
		return map.put(key, list);
	}

	/**
	 * <p>
	 * 	Provides a List of Contents for the Key provided{@link K}. It automatically provides a New List if no list present in MultiMap for the Key Argument Provided
	 * </p>
	 * @param key {@link K}
	 * @return {@link List} of At the Key Provided and if not present returns new Empty List
	 */
	private List<E> listFor(K key) {
		// Never stores the new list, so lookups for absent keys leave the map unchanged.
		List<E> list = null;
		if((list = this.map.get(key)) == null) {
			list = new ArrayList<>();
		}
		return list;
	}


	/**
	 * <p>
	 *  Get the List of Elements{@link E} for the Key mentioned{@link K}.Value List from MultiMap.
	 * </p>
	 *
	 * @param key Key for Value List
	 * @return Value List for the Key, or null if not present
	 * @see List
	 */
	public final List<E> get(K key) {
		// Returns the live list, so changes by the caller alter the map; null for an absent key.
		return this.map.get(key);
	}

	/**
	 * <p>
	 * 	Provides a {@link Set} of Key Value Pair[{@link K}=>{@link List}<{@link E}>] as {@link Map.Entry} to be iterated over
	 * </p>
	 * @return {@link Set}<{@link Map.Entry}<{@link K}, {@link List}<{@link E}>>> for Key to Entry Values Set
	 */
	public final Set<Map.Entry<K, List<E>>> entries() {
		// Live view of the map; removals through it change this MultiMap.
		return this.map.entrySet();
	}

	/**
	 * <p>
	 * 	Clear the Whole Underlying{@link Map} of MultiMap
	 * </p>
	 */
	public final void clear() {
		this.map.clear();
	}

	/**
	 * <p>
	 * 	Provides an {@link Iterator}<{@link E}> for Content Entries for A Key<{@link K}> Provided
	 * </p>
	 * @param key {@link K} to get Content for
	 * @return {@link Iterator}<{@link E}> of Contents
	 */
	public final Iterator<E> iteratorFor(K key) {
		// An absent key yields an iterator over an empty list rather than null.
		List<E> list = listFor(key);
		return list.iterator();
	}

	/**
	 * <p>
	 * 	Provides a {@link Stream}<{@link E}> Content Stream for Given Key{@link K}
	 * </p>
	 * @param key {@link K} of Contents
	 * @return {@link Stream}<{@link E}> Object containing Stream of Contents at Key provided
	 * @see Stream
	 * @see Stream#forEach(java.util.function.Consumer)
	 */
	public final Stream<E> streamOf(K key) {
		// An absent key yields an empty stream rather than null.
		List<E> list = listFor(key);
		return list.stream();
	}
	
	/**
	 * <p>
	 * 	Provides a Flat{@link Stream} of All Contents for the MultiMap's Elements[{@link Map} Entries]
	 * </p>
	 * @return {@link Stream}<{@link E}>MultiMap's Combined Content's Stream
	 * @see Stream
	 * @see Stream#forEach(java.util.function.Consumer)
	 */
	public final Stream<E> flatStream() {
		// Collected into a list first, so later map changes do not affect the returned stream.
		List<E> list = this.map.values().stream().flatMap(java.util.Collection::stream).collect(Collectors.toList());
		return list.stream();
	}

	/**
	 * <p>
	 * 	Override {@link Object#toString()} of MultiMap and Implement it according to {@link Map}'s toString
	 * </p>
	 * @return {@link String}
	 * @see Object#toString()
	 */
	@Override
	public String toString() {
		return this.map.toString();
	}

	/**
	 * <p>
	 * 	Get Number of Keys in MultiMap
	 * </p>
	 * @return List Size{@link Map#size()} of MultiMap(Number of Mapping unique Keys)
	 */
	public final int size() {
		// Counts keys, not elements; a key with three values counts once.
		return this.map.size();
	}

	/**
	 * <p>
	 * Checks if a Key is Present in the MultiMap{@link #map}
	 * </p>
	 * @param k Key{@link K} to check Availability Present or Not
	 * @return {@link Boolean} value of Key's Availability, True if present, else false
	 */
	public final boolean containsKey(K k) {
		return this.map.containsKey(k);
	}

	/** = iteratorFor (004 AppContext: the foreign currency entries under a linked id). */
	public final Iterator<E> iterator(K key) {
		return iteratorFor(key);
	}

	/** Adds a value under its key (= put), as 004's foreign currency replies fill the currency map. */
	public final List<E> add(K key, E val) {
		return put(key, val);
	}
}
