/*
 * Carries a query-assist response: the query text, a caret value, the style ranges laid over the
 * query and the suggestions offered for it. JAXB binds the four fields directly under their
 * @XmlElement names. The getters and the @XmlTransient setters are plain Java access and play no
 * part in the wire format.
 */
package jetbrains.jetpass.rest.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.Nullable;

@XmlRootElement(name = "queryAssist")
@XmlAccessorType(XmlAccessType.FIELD)
public class QueryAssistJSON {

  @XmlElement(name = "query")
  private String query;

  @XmlElement(name = "caret")
  private Integer caret;

  @XmlElement(name = "styleRanges")
  private List<QueryStyleRangeJSON> styleRanges;

  @XmlElement(name = "suggestions")
  private List<QuerySuggestItemJSON> suggestions;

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

  @Nullable
  public Iterable<QueryStyleRangeJSON> getStyleRanges() {
    return styleRanges;
  }

  @Nullable
  public Iterable<QuerySuggestItemJSON> getSuggestions() {
    return suggestions;
  }

  @XmlTransient
  public void setQuery(@Nullable String query) {
    this.query = query;
  }

  @XmlTransient
  public void setCaret(@Nullable Integer caret) {
    this.caret = caret;
  }

  @XmlTransient
  public void setStyleRanges(@Nullable Iterable<QueryStyleRangeJSON> styleRanges) {
    // Accepts any Iterable but stores the List that JsonUtils.iterableToList returns, because the
    // bound field is a List. getStyleRanges hands back that same stored List, typed as Iterable;
    // setSuggestions below works the same way.
    this.styleRanges = JsonUtils.iterableToList(styleRanges);
  }

  @XmlTransient
  public void setSuggestions(@Nullable Iterable<QuerySuggestItemJSON> suggestions) {
    this.suggestions = JsonUtils.iterableToList(suggestions);
  }
}
