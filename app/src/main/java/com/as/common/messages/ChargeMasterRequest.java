/*
 * Names the charge masters to act on, either as a Vector of ids or as a single chargeId and name,
 * along with a deletion flag and a request key. All fields can only be set and default to null,
 * false or 0.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.util.Vector;

/**
 * Deletes, blocks or unblocks charge masters by id.
 */
public class ChargeMasterRequest extends Message
{
	private static final long serialVersionUID = 1L;

	private Vector chargeIds;
	private boolean deletionRequest;
	private String requestKey;
	private long chargeId;
	private String chargeName;

	public void setChargeIds(Vector chargeIds)
	{
		this.chargeIds = chargeIds;
	}

	public void setDeletionRequest(boolean deletionRequest)
	{
		this.deletionRequest = deletionRequest;
	}

	public void setRequestKey(String requestKey)
	{
		this.requestKey = requestKey;
	}

	public void setChargeId(long chargeId)
	{
		this.chargeId = chargeId;
	}

	public void setChargeName(String chargeName)
	{
		this.chargeName = chargeName;
	}
}
