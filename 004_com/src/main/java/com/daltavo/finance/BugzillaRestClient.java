package com.daltavo.finance;

import com.as.common.bugzillaMessages.Attachment;
import com.as.common.bugzillaMessages.BugFields;
import com.as.common.bugzillaMessages.BugList;
import com.as.common.bugzillaMessages.NewBug;
import com.as.easyhttp.BaseUrl;
import com.as.easyhttp.Body;
import com.as.easyhttp.CacheDirectory;
import com.as.easyhttp.Cached;
import com.as.easyhttp.Endpoint;
import com.as.easyhttp.Headers;
import com.as.easyhttp.HttpMethod;
import com.as.easyhttp.QueryParam;
import com.as.easyhttp.RestService;

/**
 * Every endpoint path below is resolved against this base URL, so paths must not start with a
 * slash.
 */
@BaseUrl(url = "https://bugs.tracker.example/rest.cgi/")
@Headers(values = { "Accept:application/json", "Content-Type:application/json" })
@CacheDirectory(path = "{netbeans.user}{file.separator}bugsCache{file.separator}")
@RestService
public interface BugzillaRestClient {

    @Endpoint(path = "field/bug")
    @Cached
    BugFields getFieldDetails();

    // Sent with credentials; returns the new bug's id as an int.
    @Endpoint(path = "bug", method = HttpMethod.POST, authenticated = true)
    int createBug(@Body NewBug bug);

    // Results are cached under the "BugDetails" name; both filters are optional and are left out
    // of the query when null.
    @Endpoint(path = "bug")
    @Cached(name = "BugDetails")
    BugList getAllBugs(
            @QueryParam(name = "cf_comp_id", optional = true) String componentId,
            @QueryParam(name = "status", optional = true) String status,
            @QueryParam(name = "include_fields", defaultValue = "id,cf_location,cf_str,summary,status,qa_contact,component,cf_s_comp,creation_time,last_change_time,cf_ref_by,cf_ref_boy,cf_release_update,resolution,cf_comp_id,assigned_to,cf_credits") String includeFields);

    // The {0} placeholder is filled from the first argument, the bug id, despite the parameter
    // name.
    @Endpoint(path = "bug/{0}/comment")
    String getComment(int fileName);

    @Endpoint(path = "bug/{0}/attachment", method = HttpMethod.POST, authenticated = true)
    int AttachImage(int bugId, @Body final Attachment attachments);

    // The body string is sent as given, without serialization, so the caller must supply ready
    // JSON.
    @Endpoint(path = "bug/{0}", method = HttpMethod.PUT, authenticated = true)
    String updateReleaseNumber(String id, @Body(serialize = false) final String message);
}
