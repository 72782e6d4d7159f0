package com.app.lib.utility;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.Map;

/**
 * Jackson type token for reading a JSON object as a string-keyed map.
 */
final class MapTypeReference extends TypeReference<Map<String, Object>> {

}
