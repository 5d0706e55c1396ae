/*
 * Builds hub URIs. toApiUri points a server URI at its api endpoint. The documentation getters
 * read URLs from the Documentation resource bundle and remove the version-suffix placeholder; the
 * OAuth error link is then filled in with String.format.
 */
package com.intellij.hub.core;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ResourceBundle;

import org.jetbrains.annotations.NotNull;

public class URIHelper {

  private static final String API_PATH = "api";
  private static final String SLASH = "/";

  private final static ResourceBundle DOCUMENTATION_PROPERTIES = ResourceBundle.getBundle("com.intellij.hub.core.Documentation");

  /**
   * @param given URI that potentially points to a hub server, i.e. something like http://localhost/hub
   * @return {@code given} with "api" appended to its path unless the last path segment already is "api"
   */
  @NotNull
  public static URI toApiUri(@NotNull URI given) {
    URI result = given;

    String path = given.getPath();
    path = path == null ? "" : path;
    // "/hub" splits to ["", "hub"], an empty path to [""], and "/" to an empty array.
    String[] splitted = path.split(SLASH);

    String lastPart = splitted.length > 0 ? splitted[splitted.length - 1] : "";

    // The comparison ignores case, so a URI ending in "/API" is returned unchanged.
    if (lastPart == null || lastPart.length() == 0 || !lastPart.equalsIgnoreCase(API_PATH)) {
      StringBuilder builder = new StringBuilder(SLASH);
      // Starts at index 1 to skip the empty element before the leading slash. For example, "/hub"
      // rebuilds as "/hub/" and becomes "/hub/api". A trailing slash is dropped by split, so
      // "/hub/" gives the same result.
      for (int i = 1; i < splitted.length; i++) {
        builder.append(splitted[i]).append(SLASH);
      }
      try {
        // The five-argument constructor keeps the scheme, authority, query and fragment and swaps
        // only the path.
        result = new URI(given.getScheme(),
                         given.getAuthority(),
                         builder.toString() + API_PATH,
                         given.getQuery(),
                         given.getFragment());
      } catch (URISyntaxException ex) {
        // Wrapped as unchecked so callers need no checked-exception handling.
        throw new RuntimeException(ex);
      }
    }

    return result;
  }

  @NotNull
  public static String getHubDocsURI() {
    return DOCUMENTATION_PROPERTIES.getString("hub.documentation.url").replace("@doc.version.suffix@", "");
  }

  @NotNull
  public static String getHubDocsRestURI() {
    return DOCUMENTATION_PROPERTIES.getString("hub.documentation.rest.url").replace("@doc.version.suffix@", "");
  }

  @NotNull
  public static String getHubDocsOAuthErrorURI(@NotNull String docPrefix, @NotNull String code) {
    String errorURLFormat = DOCUMENTATION_PROPERTIES.getString("hub.documentation.oauth.error.url").replace("@doc.version.suffix@", "");
    // The prefix and code are passed as the first and second format arguments.
    return String.format(errorURLFormat, docPrefix, code);
  }
}
