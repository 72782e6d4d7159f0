package com.as.common.messages;


/** Production record: user master settings kept between two windows. */
public class UserMasterSetting implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
}
