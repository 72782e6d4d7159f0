/*
 * Keeps each value exactly as a caller sets it: no setter checks a range, and no getter derives
 * one value from another, such as a total area from its parts.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;

/**
 * An apartment (property) type of the society: areas, rooms, loads and facing; sent to add, modify or delete a type and echoed back with the result.
 */
public class ApartmentType extends Message
{
	private static final long serialVersionUID = 1L;

	/**
	 * Loads and areas are BigDecimal and read null until set, so a reader must check for null
	 * before comparing or adding them. The scale is kept as passed in, so 120.50 and 120.5 differ
	 * under equals but match under compareTo.
	 */
	private BigDecimal actualLoad;
	/**
	 * Room, balcony, toilet and vehicle counts are ints with no range check, so a negative count
	 * is stored as given, and an unset count reads 0.
	 */
	private int balconies;
	private BigDecimal carpetArea;
	private BigDecimal coverArea;
	private String facing;
	/**
	 * id is a primitive long, so an object never given an id reads 0.
	 */
	private long id;
	private String name;
	private int rooms;
	private BigDecimal sanctionLoad;
	private BigDecimal sanctionedLoad;
	private int servantRooms;
	private int studyRooms;
	private BigDecimal superArea;
	private int toilets;
	/**
	 * Neither flag clears the other: setting deletionRequest to true leaves modifyRequest as it
	 * was. A caller reusing one object must reset the flag it no longer wants.
	 */
	private boolean deletionRequest;
	private boolean modifyRequest;
	private BigDecimal builtUpArea;
	private int fourWheelerCount;
	private BigDecimal gardenArea;
	private int memberCount;
	private int parkingCount;
	private int roomCount;
	private BigDecimal superBuiltUpArea;
	private BigDecimal terraceArea;
	private int twoWheelerCount;

	public BigDecimal getActualLoad()
	{
		return actualLoad;
	}

	public int getBalconies()
	{
		return balconies;
	}

	public void setBalconies(int balconies)
	{
		this.balconies = balconies;
	}

	public BigDecimal getCarpetArea()
	{
		return carpetArea;
	}

	public BigDecimal getCoverArea()
	{
		return coverArea;
	}

	public String getFacing()
	{
		return facing;
	}

	public void setFacing(String facing)
	{
		this.facing = facing;
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getRooms()
	{
		return rooms;
	}

	public void setRooms(int rooms)
	{
		this.rooms = rooms;
	}

	public BigDecimal getSanctionLoad()
	{
		return sanctionLoad;
	}

	public BigDecimal getSanctionedLoad()
	{
		return sanctionedLoad;
	}

	public int getServantRooms()
	{
		return servantRooms;
	}

	public void setServantRooms(int servantRooms)
	{
		this.servantRooms = servantRooms;
	}

	public int getStudyRooms()
	{
		return studyRooms;
	}

	public void setStudyRooms(int studyRooms)
	{
		this.studyRooms = studyRooms;
	}

	public BigDecimal getSuperArea()
	{
		return superArea;
	}

	public int getToilets()
	{
		return toilets;
	}

	public void setToilets(int toilets)
	{
		this.toilets = toilets;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public BigDecimal getBuiltUpArea()
	{
		return builtUpArea;
	}

	public int getFourWheelerCount()
	{
		return fourWheelerCount;
	}

	public BigDecimal getGardenArea()
	{
		return gardenArea;
	}

	public int getMemberCount()
	{
		return memberCount;
	}

	public int getParkingCount()
	{
		return parkingCount;
	}

	public int getRoomCount()
	{
		return roomCount;
	}

	public BigDecimal getSuperBuiltUpArea()
	{
		return superBuiltUpArea;
	}

	public BigDecimal getTerraceArea()
	{
		return terraceArea;
	}

	public int getTwoWheelerCount()
	{
		return twoWheelerCount;
	}

	public void setSanctionedLoad(BigDecimal sanctionedLoad)
	{
		this.sanctionedLoad = sanctionedLoad;
	}

	public void setActualLoad(BigDecimal actualLoad)
	{
		this.actualLoad = actualLoad;
	}

	public void setCoverArea(BigDecimal coverArea)
	{
		this.coverArea = coverArea;
	}

	public void setCarpetArea(BigDecimal carpetArea)
	{
		this.carpetArea = carpetArea;
	}

	public void setSuperArea(BigDecimal superArea)
	{
		this.superArea = superArea;
	}
}
