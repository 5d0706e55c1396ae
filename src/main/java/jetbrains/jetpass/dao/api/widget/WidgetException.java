/*
 * Builds data-access exceptions for widget archive, manifest and repository problems. Each
 * exception carries a string code, a readable message and an optional map of named parameters. The
 * constructors are private, so instances come only from the static factories, which fill the map
 * in insertion order and pick the matching code. Factories that take a cause pass it on as the
 * exception's cause, and three of the four also copy its message into a "cause" parameter.
 */
package jetbrains.jetpass.dao.api.widget;

import java.util.LinkedHashMap;
import java.util.Map;

import jetbrains.jetpass.dao.api.DataAccessException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WidgetException extends DataAccessException {
  /**
   * These strings become the exception code through setCode, so callers can match the code instead
   * of parsing the message text.
   */
  public static final String METADATA_EMPTY_FIELD_CODE = "widget-metadata-empty-field";
  public static final String FILE_NOT_FOUND_CODE = "widget-file-not-found";
  public static final String UNEXPECTED_MANIFEST_LOCATION_CODE = "widget-manifest-not-at-root";
  public static final String FILE_SIZE_EXCEEDED_CODE = "widget-file-size-exceeded";
  public static final String ARCHIVE_MALFORMED_CODE = "widget-archive-malformed";
  public static final String KEY_DOES_NOT_MATCH_CODE = "widget-key-does-not-match";
  public static final String METADATA_MALFORMED_CODE = "widget-metadata-malformed";
  public static final String DOWNLOAD_FAILED_CODE = "widget-download-failed";
  public static final String CAPABILITIES_WRONG_FORMAT_CODE = "widget-metadata-capabilities-wrong-format";
  public static final String REPOSITORY_FAILURE_CODE = "widget-repository-failure";
  public static final String REPOSITORY_ERROR_CODE = "widget-repository-error";

  /**
   * Code and parameters are set through the inherited setters. Parameters may be null, as
   * keyDoesNotMatch and downloadFailed pass.
   */
  private WidgetException(@NotNull String code, @NotNull String message, @Nullable Map<String, String> parameters) {
    super(message);
    setCode(code);
    setParameters(parameters);
  }

  private WidgetException(@NotNull String code, @NotNull String message, @Nullable Map<String, String> parameters, @NotNull Throwable cause) {
    super(message, cause);
    setCode(code);
    setParameters(parameters);
  }

  @NotNull
  public static WidgetException emptyMetadataFieldException(@NotNull String metadataFileName, @NotNull String fieldName) {
    // Keys stay in order "file", "field"; for "manifest.json" and "name" the message reads "The
    // name field in the manifest.json is empty".
    Map<String, String> parameters = new LinkedHashMap<>(2);
    parameters.put("file", metadataFileName);
    parameters.put("field", fieldName);
    return new WidgetException(METADATA_EMPTY_FIELD_CODE,
        "The " + fieldName + " field in the " + metadataFileName + " is empty",
        parameters);
  }

  @NotNull
  public static WidgetException fileNotFound(@NotNull String fileName) {
    // The missing file's name goes both into the message and into the "file" parameter.
    Map<String, String> parameters = new LinkedHashMap<>(1);
    parameters.put("file", fileName);
    return new WidgetException(FILE_NOT_FOUND_CODE,
        "The archive package does not contain the required " + fileName + " file",
        parameters);
  }

  @NotNull
  public static WidgetException manifestNotAtRoot(@NotNull String directory) {
    // The directory where the manifest was found is reported in the message and in the "directory"
    // parameter.
    Map<String, String> parameters = new LinkedHashMap<>(1);
    parameters.put("directory", directory);
    return new WidgetException(UNEXPECTED_MANIFEST_LOCATION_CODE,
        "The manifest.json file that was found in the " + directory + " folder must be stored in the top-most directory of the archive package",
        parameters);
  }

  @NotNull
  public static WidgetException fileSizeExceeded(@NotNull String fileName, long maxAllowedSize, long actualSize) {
    // Sizes are stored as decimal strings, actualSize before maxAllowedSize. For "index.html" with
    // max 1024 and actual 2048, the message ends "(2048B) exceeds the maximum allowed value
    // (1024B)".
    Map<String, String> parameters = new LinkedHashMap<>(3);
    parameters.put("file", fileName);
    parameters.put("actualSize", String.valueOf(actualSize));
    parameters.put("maxAllowedSize", String.valueOf(maxAllowedSize));
    return new WidgetException(FILE_SIZE_EXCEEDED_CODE,
        "The uncompressed size of the " + fileName + " file in the archive package (" + actualSize + "B) " +
            "exceeds the maximum allowed value (" + maxAllowedSize + "B)",
        parameters);
  }

  @NotNull
  public static WidgetException archiveIsMalformed(@NotNull Throwable cause) {
    Map<String, String> parameters = new LinkedHashMap<>(1);
    // If the cause has no message, the parameter holds null and string concatenation puts "null"
    // in the text.
    parameters.put("cause", cause.getMessage());
    return new WidgetException(ARCHIVE_MALFORMED_CODE, "The archive package is formatted incorrectly: " + cause.getMessage(), parameters, cause);
  }

  @NotNull
  public static WidgetException keyDoesNotMatch() {
    // No parameter map is attached, so the parameters are null.
    return new WidgetException(KEY_DOES_NOT_MATCH_CODE, "The key does not match the key from the previous version", null);
  }

  @NotNull
  public static WidgetException metadataIsMalformed(@NotNull Throwable cause) {
    Map<String, String> parameters = new LinkedHashMap<>(1);
    // The cause's message is appended to the fixed text and also stored under "cause".
    parameters.put("cause", cause.getMessage());
    return new WidgetException(METADATA_MALFORMED_CODE, "The manifest.json file is formatted incorrectly: " + cause.getMessage(), parameters, cause);
  }

  @NotNull
  public static WidgetException downloadFailed() {
    return new WidgetException(DOWNLOAD_FAILED_CODE, "Widget download failed", null);
  }

  @NotNull
  public static WidgetException capabilitiesWrongFormat(@NotNull Throwable cause) {
    // Unlike the other cause-taking factories, no parameters are attached and the cause's message
    // is not added to the text.
    return new WidgetException(CAPABILITIES_WRONG_FORMAT_CODE, "The capabilities attribute in the manifest.json file is formatted incorrectly", null, cause);
  }

  @NotNull
  public static WidgetException repositoryFailed(@NotNull Exception cause) {
    Map<String, String> parameters = new LinkedHashMap<>(1);
    // The message text is fixed; the underlying reason is available only through the "cause"
    // parameter and the chained exception.
    parameters.put("cause", cause.getMessage());
    return new WidgetException(REPOSITORY_FAILURE_CODE, "Failed to retrieve widget list from repository", parameters, cause);
  }

  @NotNull
  public static WidgetException reposirotyError(@NotNull String message) {
    Map<String, String> parameters = new LinkedHashMap<>(1);
    // The given message is stored under "reason" and appended after the fixed sentence, so
    // "timeout" yields "Cannot retrieve widgets from repository. timeout".
    parameters.put("reason", message);
    return new WidgetException(REPOSITORY_ERROR_CODE, "Cannot retrieve widgets from repository. " + message, parameters);
  }
}
