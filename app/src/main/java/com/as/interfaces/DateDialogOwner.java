package com.as.interfaces;

/**
 * Marker: date dialog owner.
 */
public interface DateDialogOwner {
}
