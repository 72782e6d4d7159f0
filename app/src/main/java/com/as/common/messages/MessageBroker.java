/*
 * Holds edition, module and mode switches, one ledger id and a user id in a Serializable object
 * that does not extend Message. Only four switches can be changed through this class; the rest are
 * read-only here, so a new instance reports false, 0 or null for them until its fields are filled
 * some other way, such as by Java deserialization.
 */
package com.as.common.messages;

import java.io.Serializable;

/** MessageBroker: plain data carried to and from the server, with the fields its callers set and read. */
public class MessageBroker implements Serializable
{
	/**
	 * Fixed at 1 so a serialized instance still reads back after compatible field changes; both
	 * ends must hold a compatible version of this class.
	 */
	private static final long serialVersionUID = 1L;

	private boolean dockMode;
	private boolean tableMode;
	private boolean restaurantModule;
	private boolean restaurantEdition;
	private boolean allocationEnabled;
	private boolean labTest;
	private boolean advanceBookingEnabled;
	private boolean spa;
	private boolean spaModule;
	private boolean steward;
	private int igstLedgerId;
	private boolean restaurant;
	private boolean therapist;
	/**
	 * Kept as Object, unlike the long user id in MessageRequest, so callers must cast or convert
	 * what getUserId returns.
	 */
	private Object userId;
	private boolean dockEdition;

	public boolean isDockMode()
	{
		return dockMode;
	}

	public boolean isTableMode()
	{
		return tableMode;
	}

	public boolean isRestaurantModule()
	{
		return restaurantModule;
	}

	public boolean isRestaurantEdition()
	{
		return restaurantEdition;
	}

	public boolean isAllocationEnabled()
	{
		return allocationEnabled;
	}

	public boolean isLabTest()
	{
		return labTest;
	}

	public boolean isAdvanceBookingEnabled()
	{
		return advanceBookingEnabled;
	}

	public boolean isSpa()
	{
		return spa;
	}

	public boolean isSpaModule()
	{
		return spaModule;
	}

	public boolean isSteward()
	{
		return steward;
	}

	public int getIgstLedgerId()
	{
		return igstLedgerId;
	}

	public boolean isRestaurant()
	{
		return restaurant;
	}

	public boolean isTherapist()
	{
		return therapist;
	}

	public Object getUserId()
	{
		return userId;
	}

	public boolean isDockEdition()
	{
		return dockEdition;
	}

	private boolean quickAllocation;

	public boolean isQuickAllocation()
	{
		return quickAllocation;
	}

	public void setQuickAllocation(boolean quickAllocation)
	{
		this.quickAllocation = quickAllocation;
	}

	public void setTherapist(boolean therapist)
	{
		this.therapist = therapist;
	}

	public void setDockEdition(boolean dockEdition)
	{
		this.dockEdition = dockEdition;
	}

	public void setRestaurant(boolean restaurant)
	{
		this.restaurant = restaurant;
	}
}
