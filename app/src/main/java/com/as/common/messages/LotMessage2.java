package com.as.common.messages;

/**
 * Production message: the reply to an issue of a lot. It is the issue list reply
 * (IssueListResponse: issue type "MT"/"PT" and the issues) as the production module names it.
 */
public class LotMessage2 extends IssueListResponse {

    private static final long serialVersionUID = 1L;
}
