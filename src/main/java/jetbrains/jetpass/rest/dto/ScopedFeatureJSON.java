/*
 * Extends HubFeatureJSON with a list of AuthorityHolderJSON scopes, bound by JAXB field access.
 * Jackson picks the concrete class from the "type" property and reads a payload that lacks it as
 * ScopedFeatureJSON.
 */
package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "scopedFeature")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = ScopedFeatureJSON.class)
public class ScopedFeatureJSON extends HubFeatureJSON {

  @XmlElement(name = "scopes")
  private List<AuthorityHolderJSON> scopes;

  public ScopedFeatureJSON() {
  }

  @Nullable
  public Iterable<AuthorityHolderJSON> getScopes() {
    return scopes;
  }

  @XmlTransient
  public void setScopes(@Nullable Iterable<AuthorityHolderJSON> scopes) {
    // Any Iterable is stored as the List that JsonUtils.iterableToList returns, and getScopes
    // returns that same List.
    this.scopes = JsonUtils.iterableToList(scopes);
  }
}
