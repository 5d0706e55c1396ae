/*
 * Holds one entry of QueryAssistJSON's suggestion list in eleven nullable fields bound by JAXB
 * field access. Each getter returns its field and each setter overwrites it. Nothing ties the
 * fields to one another, so the class never checks that a start precedes its end or that a
 * position lies inside the query or the option.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * One completion of a query: the option to put between completionStart and completionEnd, the part
 * of it that matches what was typed, and the caret position after it is applied.
 */
@XmlRootElement(name = "querySuggestItem")
@XmlAccessorType(XmlAccessType.FIELD)
public class QuerySuggestItemJSON {

  @XmlElement(name = "prefix")
  private String prefix;

  @XmlElement(name = "option")
  private String option;

  @XmlElement(name = "suffix")
  private String suffix;

  @XmlElement(name = "description")
  private String description;

  /**
   * matchingStart and matchingEnd point into option, not into the query. As stored values they may
   * be null, reversed or out of range, so a reader slicing option has to bound them first.
   */
  @XmlElement(name = "matchingStart")
  private Integer matchingStart;

  @XmlElement(name = "matchingEnd")
  private Integer matchingEnd;

  /**
   * Like every position here, this is a boxed Integer. An absent value stays null, and unboxing it
   * into an int throws NullPointerException.
   */
  @XmlElement(name = "caret")
  private Integer caret;

  /**
   * completionStart and completionEnd are positions in the query and mark the span that option
   * goes between. Unlike the matching bounds, they do not refer to option's own characters.
   */
  @XmlElement(name = "completionStart")
  private Integer completionStart;

  @XmlElement(name = "completionEnd")
  private Integer completionEnd;

  /**
   * group and icon are free strings stored as given. They are null when never set or when set to
   * null.
   */
  @XmlElement(name = "group")
  private String group;

  @XmlElement(name = "icon")
  private String icon;

  public QuerySuggestItemJSON() {
  }

  @Nullable
  public String getPrefix() {
    return prefix;
  }

  @Nullable
  public String getOption() {
    return option;
  }

  @Nullable
  public String getSuffix() {
    return suffix;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  @Nullable
  public Integer getMatchingStart() {
    return matchingStart;
  }

  @Nullable
  public Integer getMatchingEnd() {
    return matchingEnd;
  }

  @Nullable
  public Integer getCaret() {
    return caret;
  }

  @Nullable
  public Integer getCompletionStart() {
    return completionStart;
  }

  @Nullable
  public Integer getCompletionEnd() {
    return completionEnd;
  }

  @Nullable
  public String getGroup() {
    return group;
  }

  @Nullable
  public String getIcon() {
    return icon;
  }

  @XmlTransient
  public void setPrefix(@Nullable String prefix) {
    this.prefix = prefix;
  }

  @XmlTransient
  public void setOption(@Nullable String option) {
    this.option = option;
  }

  @XmlTransient
  public void setSuffix(@Nullable String suffix) {
    this.suffix = suffix;
  }

  @XmlTransient
  public void setDescription(@Nullable String description) {
    this.description = description;
  }

  @XmlTransient
  public void setMatchingStart(@Nullable Integer matchingStart) {
    this.matchingStart = matchingStart;
  }

  @XmlTransient
  public void setMatchingEnd(@Nullable Integer matchingEnd) {
    this.matchingEnd = matchingEnd;
  }

  @XmlTransient
  public void setCaret(@Nullable Integer caret) {
    this.caret = caret;
  }

  @XmlTransient
  public void setCompletionStart(@Nullable Integer completionStart) {
    this.completionStart = completionStart;
  }

  @XmlTransient
  public void setCompletionEnd(@Nullable Integer completionEnd) {
    this.completionEnd = completionEnd;
  }

  @XmlTransient
  public void setGroup(@Nullable String group) {
    this.group = group;
  }

  @XmlTransient
  public void setIcon(@Nullable String icon) {
    this.icon = icon;
  }
}
