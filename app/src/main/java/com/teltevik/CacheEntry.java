/*
 * Serializable cache record that holds a map of strings and an expiry time in epoch milliseconds.
 */
package com.teltevik;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.concurrent.ConcurrentHashMap;

public final class CacheEntry implements Serializable {

	private long expiryTime;
	private ConcurrentHashMap<String, String> data;

	public CacheEntry(ConcurrentHashMap<String, String> data) {
		super();
		this.data = data;
		Calendar time = Calendar.getInstance();
		time.setTime(new Timestamp(time.getTime().getTime()));
		// Expiry is fixed once, at construction, 30 days after the current time; setData swaps the
		// map but leaves that expiry unchanged.
		time.add(Calendar.DAY_OF_YEAR, 30);
		this.expiryTime = time.getTime().getTime();
	}

	public final long getExpiryTime() {
		return expiryTime;
	}

	public final ConcurrentHashMap<String, String> getData() {
		return data;
	}

	public final void setData(ConcurrentHashMap<String, String> data) {
		this.data = data;
	}

}
