package com.teltevik;

/**
 * Generic client whose three methods all take the request path as their first argument, filled
 * into the "{0}" template.
 */
@Api
@Client(baseUrl = "")
public interface RestTemplateImpl<T> {

    @Request(path = "{0}", method = HttpMethod.POST, async = true)
    RestResponse<T> post(String path, @Param(optional = false) String body);

    @Request(path = "{0}", async = true)
    RestResponse<T> get(String path);

    @Request(path = "{0}", async = true)
    RestResponse<T> perform(String path, HttpMethod method, @Param(optional = false) String body);

}
