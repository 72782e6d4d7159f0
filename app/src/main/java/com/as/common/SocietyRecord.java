/*
 * Has no fields of its own beyond its serialization version id.
 */
package com.as.common;

import java.io.Serializable;

/**
 * A society record.
 */
public class SocietyRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

}
