package com.as.common.gstMessages;

import java.io.Serializable;

/**
 * Element type of a GST summary's list; no values are read from it.
 */
public class GstItem implements Serializable {

    private static final long serialVersionUID = 1L;
}
