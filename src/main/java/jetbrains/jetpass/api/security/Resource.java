package jetbrains.jetpass.api.security;

import jetbrains.jetpass.api.KeyItem;
import jetbrains.jetpass.api.NamedItem;
import jetbrains.jetpass.api.Service;

/**
 * A resource of a service in a project, such as a tracker or a wiki. Its type is plain data.
 */
public interface Resource extends NamedItem, KeyItem {

  String getHomeUrl();

  String getType();

  Service getService();

  Project getProject();
}
