/*
 * Describes a locale for REST transfer with a name, label, language, region and community flag.
 * The copy constructor takes only the name from a Locale, and wrap returns an existing LocaleJSON
 * unchanged. There is no equals or hashCode, so instances compare by identity.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.settings.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "locale")
@XmlAccessorType(XmlAccessType.FIELD)
public class LocaleJSON implements Locale {

  @XmlElement(name = "name")
  private String name;

  @XmlElement(name = "label")
  private String label;

  @XmlElement(name = "language")
  private String language;

  @XmlElement(name = "region")
  private String region;

  @XmlElement(name = "community")
  private Boolean community;

  public LocaleJSON() {
  }

  /**
   * Only the name is copied; label, language, region and community stay null and must be set
   * separately.
   */
  public LocaleJSON(@NotNull Locale that) {
    setName(that.getName());
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @Nullable
  public String getLabel() {
    return label;
  }

  @Nullable
  public String getLanguage() {
    return language;
  }

  @Nullable
  public String getRegion() {
    return region;
  }

  @Nullable
  public Boolean isCommunity() {
    return community;
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @XmlTransient
  public void setLabel(@Nullable String label) {
    this.label = label;
  }

  @XmlTransient
  public void setLanguage(@Nullable String language) {
    this.language = language;
  }

  @XmlTransient
  public void setRegion(@Nullable String region) {
    this.region = region;
  }

  @XmlTransient
  public void setCommunity(@Nullable Boolean community) {
    this.community = community;
  }

  @NotNull
  public static LocaleJSON wrap(@NotNull Locale that) {
    // When the argument is already a LocaleJSON it is returned itself, so no copy is made and its
    // label, language, region and flag are kept.
    if (that instanceof LocaleJSON)
      return (LocaleJSON) that;
    return new LocaleJSON(that);
  }
}
