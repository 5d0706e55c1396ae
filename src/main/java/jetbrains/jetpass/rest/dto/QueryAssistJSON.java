package jetbrains.jetpass.rest.dto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "queryAssist")
@XmlAccessorType(XmlAccessType.FIELD)
public class QueryAssistJSON {

  @XmlElement(name = "query")
  private String query;

  @XmlElement(name = "caret")
  private Integer caret;

  public QueryAssistJSON() {
  }

  @Nullable
  public String getQuery() {
    return query;
  }

  @Nullable
  public Integer getCaret() {
    return caret;
  }

  @XmlTransient
  public void setQuery(@Nullable String query) {
    this.query = query;
  }

  @XmlTransient
  public void setCaret(@Nullable Integer caret) {
    this.caret = caret;
  }
}
