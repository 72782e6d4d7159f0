/*
 * Marker interface with no members, so implementers gain no behaviour.
 */
package com.as.interfaces.UiFiles;

public interface MenuButton {
}
