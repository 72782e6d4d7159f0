package com.as.common.messages;


/**
 * The user master settings record of a user as the windows hand it on (004 ActionDialog stores the
 * chosen user under "USER_MST_SETTING", 005 DataService gives it to LotInfoDialog.setUserSetting):
 * a user's settings record (PendingRequest); the users list's rows (UserRecord) are these.
 */
public class UserMasterSetting extends PendingRequest {

    private static final long serialVersionUID = 1L;
}
