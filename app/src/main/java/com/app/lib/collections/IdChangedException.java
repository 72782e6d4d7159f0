package com.app.lib.collections;

/**
 * <p>
 * 	Runtime{@link RuntimeException} designed for {@link BiKeyMap#put}, to be thrown if new
 * 	Id is to be mapped to a Key already at a previous Id,
 * 	OR Key is to be Assigned a New Id after it's mapped to another Until it's Remapped
 * </p>
 * @see BiKeyMap
 */
public final class IdChangedException extends RuntimeException {

	/**
	 * Unchecked, so callers of put need not declare it.
	 */
	public IdChangedException(String msg) {
		super(msg);
	}
}
