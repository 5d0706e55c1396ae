/*
 * Holds one styled span of a query for QueryAssistJSON in four nullable fields bound by JAXB field
 * access. Each setter overwrites its field without checks, so a negative start, or a span running
 * past the query's end, is stored as given.
 */
package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

/**
 * A range of a query (start and length in characters) and the style to show it in.
 */
@XmlRootElement(name = "queryStyleRange")
@XmlAccessorType(XmlAccessType.FIELD)
public class QueryStyleRangeJSON {

  @XmlElement(name = "start")
  private Integer start;

  /**
   * Counted from start, so start 4 with length 3 covers characters 4, 5 and 6. Both values are
   * boxed, so an unset value reads back as null, never 0.
   */
  @XmlElement(name = "length")
  private Integer length;

  @XmlElement(name = "style")
  private String style;

  @XmlElement(name = "title")
  private String title;

  public QueryStyleRangeJSON() {
  }

  @Nullable
  public Integer getStart() {
    return start;
  }

  @Nullable
  public Integer getLength() {
    return length;
  }

  @Nullable
  public String getStyle() {
    return style;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @XmlTransient
  public void setStart(@Nullable Integer start) {
    this.start = start;
  }

  @XmlTransient
  public void setLength(@Nullable Integer length) {
    this.length = length;
  }

  @XmlTransient
  public void setStyle(@Nullable String style) {
    this.style = style;
  }

  @XmlTransient
  public void setTitle(@Nullable String title) {
    this.title = title;
  }
}
