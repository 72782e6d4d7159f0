package com.as.interfaces;

/**
 * Marker: other details owner, implemented by AgencySalePanel.
 */
public interface OtherDetailsOwner {
}
