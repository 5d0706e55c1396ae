/*
 * Carries an outgoing mail message over REST: subject, HTML text, an unsubscribe URL and a list of
 * "to" strings, bound by JAXB field access. wrap turns any SMTPMessage into this class. The class
 * has no equals or hashCode, so instances compare by reference.
 */
package jetbrains.jetpass.rest.dto;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import jetbrains.jetpass.api.settings.SMTPMessage;
import jetbrains.jetpass.rest.dto.utils.JsonUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A message to send through the configured SMTP server.
 */
@XmlRootElement(name = "smtpMessage")
@XmlAccessorType(XmlAccessType.FIELD)
public class SmtpMessageJSON implements SMTPMessage {

  @XmlElement(name = "subject")
  private String subject;

  @XmlElement(name = "htmlText")
  private String htmlText;

  @XmlElement(name = "unsubscribeURL")
  private String unsubscribeURL;

  /**
   * The class does not check the form of these strings.
   */
  @XmlElement(name = "to")
  private List<String> to;

  public SmtpMessageJSON() {
  }

  public SmtpMessageJSON(@NotNull SMTPMessage that) {
    // SMTPMessage declares no getters, so a copy carries no content; only an SmtpMessageJSON
    // passed to wrap keeps its fields.
  }

  @Nullable
  public String getSubject() {
    return subject;
  }

  @Nullable
  public String getHtmlText() {
    return htmlText;
  }

  @Nullable
  public String getUnsubscribeURL() {
    return unsubscribeURL;
  }

  @Nullable
  public Iterable<String> getTo() {
    return to;
  }

  @XmlTransient
  public void setSubject(@Nullable String subject) {
    this.subject = subject;
  }

  @XmlTransient
  public void setHtmlText(@Nullable String htmlText) {
    this.htmlText = htmlText;
  }

  @XmlTransient
  public void setUnsubscribeURL(@Nullable String unsubscribeURL) {
    this.unsubscribeURL = unsubscribeURL;
  }

  /**
   * Any Iterable is stored as the List that JsonUtils.iterableToList returns, and getTo hands back
   * that List.
   */
  @XmlTransient
  public void setTo(@Nullable Iterable<String> to) {
    this.to = JsonUtils.iterableToList(to);
  }

  /**
   * Returns an SmtpMessageJSON argument itself, so setting fields on the result changes the
   * caller's message. Any other SMTPMessage gives a new object from the constructor above.
   */
  @NotNull
  public static SmtpMessageJSON wrap(@NotNull SMTPMessage that) {
    if (that instanceof SmtpMessageJSON)
      return (SmtpMessageJSON) that;
    return new SmtpMessageJSON(that);
  }
}
