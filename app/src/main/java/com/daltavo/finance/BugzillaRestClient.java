/*
 * Declares the REST calls to a Bugzilla-style bug tracker as annotated interface methods, with a
 * shared base URL and JSON Accept/Content-Type headers set at the type level. The calls read the
 * bug field definitions, create bugs, list bugs for a component and status, read comments, post
 * attachments and update a bug. Each path containing {0} is paired with a method whose first
 * parameter is the bug id.
 */
package com.daltavo.finance;

import com.as.common.bugzillaMessages.Attachment;
import com.as.common.bugzillaMessages.BugFields;
import com.as.common.bugzillaMessages.BugList;
import com.as.common.bugzillaMessages.NewBug;
import com.teltevik.Api;
import com.teltevik.Client;
import com.teltevik.Headers;
import com.teltevik.HttpMethod;
import com.teltevik.HttpRequest;
import com.teltevik.Option;
import com.teltevik.Params;
import com.teltevik.Required;
import com.teltevik.Server;

@Client(baseUrl = "https://bugs.tracker.example/rest.cgi/")
@Headers(headers = { "Accept:application/json", "Content-Type:application/json" })
@Server(name = "{netbeans.user}{file.separator}bugsCache{file.separator}")
@Api
public interface BugzillaRestClient {

    @HttpRequest(path = "field/bug")
    @Option
    BugFields getFieldDetails();

    @HttpRequest(path = "bug", method = HttpMethod.POST)
    int createBug(@Required NewBug bug);

    @HttpRequest(path = "bug")
    @Option(value = "BugDetails")
    BugList getAllBugs(
            @Params(params = "cf_comp_id", encoded = true) String componentId,
            @Params(params = "status", encoded = true) String status,
            @Params(params = "include_fields", name = "id,cf_location,cf_str,summary,status,qa_contact,component,cf_s_comp,creation_time,last_change_time,cf_ref_by,cf_ref_boy,cf_release_update,resolution,cf_comp_id,assigned_to,cf_credits") String includeFields);

    @HttpRequest(path = "bug/{0}/comment")
    String getComment(int fileName);

    @HttpRequest(path = "bug/{0}/attachment", method = HttpMethod.POST)
    int AttachImage(int bugId, @Required final Attachment attachments);

    // The id here is a String, while the other per-bug calls take an int; the message body is
    // marked not required.
    @HttpRequest(path = "bug/{0}", method = HttpMethod.PUT)
    String updateReleaseNumber(String id, @Required(required = false) final String message);
}
