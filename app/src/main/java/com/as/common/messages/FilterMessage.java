package com.as.common.messages;

/**
 * Production message: a production report reply with its filters (printed as the reply). Its report type
 * and the lots' cost sheet lines (materials = issued, jobs = received) are SlipCriteria's, as a
 * CostSheetMessage's; it is no CostSheetMessage, since DataService takes those first.
 */
public class FilterMessage extends SlipCriteria {

    private static final long serialVersionUID = 1L;
}
