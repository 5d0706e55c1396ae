/*
 * Checks that URIHelper.toApiUri adds a single "api" path segment while keeping scheme, host, port
 * and query, and that the documentation links join a base address with page names and anchors.
 */
package com.intellij.hub.core;

import java.net.URI;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class URIHelperTest {
    @Test
    void apiIsAppendedOnceKeepingTheRestOfTheUri() {
        assertEquals(URI.create("http://h:8080/hub/api"), URIHelper.toApiUri(URI.create("http://h:8080/hub")));
        // A trailing slash does not double the separator, and the query stays after the new
        // segment.
        assertEquals(URI.create("http://h/hub/api?q=1"), URIHelper.toApiUri(URI.create("http://h/hub/?q=1")));
        // With an empty path the new segment becomes the whole path.
        assertEquals(URI.create("http://h/api"), URIHelper.toApiUri(URI.create("http://h")));
        // A path already ending in "API" is left as it is, so the check for an existing segment
        // ignores case.
        assertEquals(URI.create("http://h/hub/API"), URIHelper.toApiUri(URI.create("http://h/hub/API")));
    }

    @Test
    void documentationAddressesComeFromTheBundle() {
        assertEquals("https://docs.hub-server.local/", URIHelper.getHubDocsURI());
        assertEquals("https://docs.hub-server.local/rest-api.html", URIHelper.getHubDocsRestURI());
        assertEquals("https://docs.hub-server.local/oauth-errors.html#token-invalid_grant",
                URIHelper.getHubDocsOAuthErrorURI("token", "invalid_grant"));
    }
}
