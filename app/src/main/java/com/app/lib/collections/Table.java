package com.app.lib.collections;

import java.io.Serializable;
import java.util.Collection;
import java.util.Formatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * <p>
 *  A {@link Map} based Table Data Structure
 * </p>
 * @param <R> Represents Row Key
 * @param <C> Represents Column Key
 * @param <V> Represents Contents
 */
public final class Table<R, C, V> implements Serializable {

	/**
	 * Rows keep insertion order; cells within a row do not.
	 */
	private LinkedHashMap<R, Map<C, V>> rows = null;
	/**
	 * <p>
	 * Creates an empty Table
	 * 		-> Uses {@link LinkedHashMap#LinkedHashMap()} for Linking Rows together in Insertion Order
	 * 		-> Uses {@link HashMap#HashMap()} for the Cells of each Row
	 * </p>
	 */
	public Table() {
		super();
		this.rows = new LinkedHashMap<R, Map<C, V>>();
	}
	
	public final void put(R rowKey, C cellKey, V val) {
		
		Map<C, V> rowValue = null;
		// A missing row is created lazily here and stored below.
		if((rowValue = this.rows.get(rowKey)) == null) {
			rowValue = new HashMap<>();
		}
		rowValue.put(cellKey, val);
		this.rows.put(rowKey, rowValue);
	}
	
	/**
	 * Gets entire Row 
	 *   
	 * @param r Row Key
	 * @return Map of Column Key to Cell Contents, or null if the Row is absent
	 */
	public final Map<C, V> row(R r) {
		return this.rows.get(r);
	}
	
	/**
	 * <p>
	 * 	Get Cell with RowKey and ColKey from {@link Table}
	 * </p>
	 * @param r Row Key
	 * @param c Column Key
	 * @return Cell Contents, or null if the Row is absent
	 */
	public final V get(R r, C c) {
		// Null is returned both for a missing row and for a missing or null cell.
		if(this.rows.get(r) != null) {
			return this.rows.get(r).get(c);
		}
		return null;
	}
	
	public final LinkedHashMap<R, Map<C, V>> getRows() {
		// Returns the live map, so callers can change the table directly.
		return this.rows;
	}
	
	/**
	 * <p>
	 * Fetches {@link #rows}{@link Map#values()} Collection of values for the {@link Table} Object
	 * </p>
	 * @return {@link Collection} of Row Maps
	 */
	public final Collection<Map<C, V>> rowCollection() {
		return this.rows.values();
	}
	
	@Override
	public final String toString() {
		// Formatter writes to a StringBuilder, so closing it cannot lose output.
		try(Formatter formatter = new Formatter(new StringBuilder())) {
			
			//Lambda implementation
			this.rows.entrySet().stream()
			.map(row -> {
				
				R rowKey = row.getKey();
				Map<C, V> cols = row.getValue();
				// Each row key is padded to 5 columns, then each cell as key (value).
				formatter.format("%-5s|", rowKey);
			
				//Inner Stream
				cols.entrySet().stream()
				.forEach(col -> formatter.format("%-10s (%-5s)|", col.getKey(), col.getValue()));
				
				return row;
			})
			.forEach(row -> {
				// Ends each row's line after all its cells are written.
				formatter.format("%s", "\n");
			})
			;
			
			return formatter.out().toString();
			
		}
	}

	/** = put (004 AppContext: a voucher print config under its voucher and type). */
	public final void putEntry(R rowKey, C cellKey, V val) {
		put(rowKey, cellKey, val);
	}
}
