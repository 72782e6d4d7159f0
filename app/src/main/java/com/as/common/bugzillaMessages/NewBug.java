package com.as.common.bugzillaMessages;

import java.io.Serializable;

/**
 * Body type of the bug tracker REST client (BugzillaRestClient); no fields are read or set by
 * the program.
 */
public class NewBug implements Serializable {

    private static final long serialVersionUID = 1L;
}
