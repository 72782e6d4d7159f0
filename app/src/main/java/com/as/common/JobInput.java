package com.as.common;


/** Production record: an input of a job. */
public class JobInput implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private long id;

    public long getId() {
        return id;
    }
    private java.util.Vector relations;

    public java.util.Vector getRelations() {
        return relations;
    }
}
