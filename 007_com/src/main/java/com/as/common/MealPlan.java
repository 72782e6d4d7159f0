package com.as.common;

import java.io.Serializable;

/** MealPlan: plain data carried to and from the server, with the fields its callers set and read. */
public class MealPlan implements Serializable
{
	private static final long serialVersionUID = 1L;
}
