package com.as.common;

import java.io.Serializable;

/** MealPlan: plain data carried to and from the server, with the fields its callers set and read. */
public class MealPlan extends ItemCatalog2 implements Serializable
{
	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	private String description;
	private String code;

	public MealPlan()
	{
	}

	/** A hotel meal plan: id, name ("European Plan"), what it includes ("Room Only") and short code ("EP"). */
	public MealPlan(int id, String name, String description, String code)
	{
		this.id = id;
		this.name = name;
		this.description = description;
		this.code = code;
	}

	public int getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	public String getCode()
	{
		return code;
	}

	/** RoomPlanTableModel's columns: Plan = the short code, Plan Desc = what it includes, Plan Name = the name. */
	public String getPlan()
	{
		return code;
	}

	public String getPlanDescription()
	{
		return description;
	}

	public String getPlanName()
	{
		return name;
	}
}
