package com.as.common.messages;

import com.as.common.Message;

/**
 * SpouseOccupationMessage: the fund personnel form's name for an occupation (PersonalInfoFundDialog
 * casts its spouse occupation picks to it). The other personnel forms of the first commit (003
 * PersonalInfoDialog, 006 PersonnelInfoDialog, 042 PersonnelInfoForm) offer the occupations as the
 * spouse's and file the occupation's id as spouse occupation id, so OccupationMessage is one.
 */
public abstract class SpouseOccupationMessage extends Message
{
	private static final long serialVersionUID = 1L;

	public abstract long getId();

	public abstract String getName();
}
