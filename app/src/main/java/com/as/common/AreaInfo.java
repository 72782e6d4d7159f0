package com.as.common;

import com.as.common.messages.CityRecord;

/**
 * An area (locality) of the area list the login data carries (ClientDataCache.setAreaInfo /
 * getAreasById): id and name, and the state and country it lies in (CityRecord's names). 004
 * ContactPersonDialog looks an area up by name (ClientDataCache.findArea) as a CityRecord.
 */
public class AreaInfo extends CityRecord
{
	private static final long serialVersionUID = 1L;
}
