package com.as.common.messages;


/** Production record: the data the explorer builds the production tree from. */
public class ProductionTreeData implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
}
