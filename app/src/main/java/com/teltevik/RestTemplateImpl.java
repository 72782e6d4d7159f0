/*
 * Generic request interface whose three methods share the "{0}" path template and take a String
 * path first.
 */
package com.teltevik;

@Api
@Client(baseUrl = "")
public interface RestTemplateImpl<T> {

    @HttpRequest(path = "{0}", method = HttpMethod.POST)
    RestResponse<T> post(String path, @Required(required = false) String body);

    @HttpRequest(path = "{0}")
    RestResponse<T> get(String path);

    /**
     * Its annotation sets no method; the method comes in as an argument instead.
     */
    @HttpRequest(path = "{0}")
    RestResponse<T> perform(String path, HttpMethod method, @Required(required = false) String body);

}
