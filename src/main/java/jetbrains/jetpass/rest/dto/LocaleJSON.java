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

  public LocaleJSON() {
  }

  public LocaleJSON(@NotNull Locale that) {
    setName(that.getName());
  }

  @Override
  @Nullable
  public String getName() {
    return name;
  }

  @XmlTransient
  public void setName(@Nullable String name) {
    this.name = name;
  }

  @NotNull
  public static LocaleJSON wrap(@NotNull Locale that) {
    if (that instanceof LocaleJSON)
      return (LocaleJSON) that;
    return new LocaleJSON(that);
  }
}
