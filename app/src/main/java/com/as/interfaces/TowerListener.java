package com.as.interfaces;

/**
 * Told when the list of towers (tower account groups) changes.
 */
public interface TowerListener
{
	void towerListChanged();
}
