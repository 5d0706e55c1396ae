/*
 * Read-only view of a REST API error: code string, numeric status, message, and optional developer
 * message, link and field.
 */
package com.intellij.hub.core;

import java.net.URI;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Represents REST API error object.
 */
public interface Error {

  @NotNull String getError();

  int getStatusCode();

  @NotNull String getMessage();

  @Nullable String getDeveloperMessage();

  @Nullable URI getURI();

  @Nullable String getField();

}
