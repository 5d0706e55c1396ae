/*
 * Declares a mutable DAO for hub features with two boxed Boolean checks of whether a feature id is
 * enabled.
 */
package jetbrains.jetpass.dao.api.feature;

import jetbrains.jetpass.api.feature.HubFeature;
import jetbrains.jetpass.dao.api.MutableDAO;

public interface HubFeatureDAO extends MutableDAO<HubFeature> {
  Boolean isEnabled(String featureId);
  Boolean isEnabledSafe(String featureId);
}
