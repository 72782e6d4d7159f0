package com.app.lib.utility;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

/**
 * Jackson type token for reading a JSON array as a list of objects.
 */
final class ListTypeReference extends TypeReference<List<Object>> {

}
