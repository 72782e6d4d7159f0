package com.selnetro.client.society;

import java.io.Serializable;

/**
 * Replaces a deserialized instance with the singleton.
 */
final class SocietyMasterReportResolver
	implements Serializable
{

	SocietyMasterReportResolver()
	{
	}

	/**
	 * Returns the singleton, so deserializing never creates a second report component.
	 */
	public final Object readResolve()
	{
		return SocietyMasterReport.getInstance();
	}
}
