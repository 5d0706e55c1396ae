/*
 * Exposes two avatar URLs and names the size, dpr and default query parameters as interface
 * constants.
 */
package jetbrains.jetpass.api.authority.profile;

public interface Avatar {

  // parameters names in avatar url
  static final String SIZE_PARAMETER = "size";
  static final String DPR_PARAMETER = "dpr";
  static final String REQUIRE_DEFAULT = "default";

  String getPictureUrl();

  String getUrl();
}
