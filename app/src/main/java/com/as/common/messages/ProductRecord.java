package com.as.common.messages;


/** Production record: a production product (department record of the product list). */
public class ProductRecord implements java.io.Serializable {

    private static final long serialVersionUID = 1L;
}
