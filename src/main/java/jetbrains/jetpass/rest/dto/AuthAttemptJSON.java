package jetbrains.jetpass.rest.dto;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

import jetbrains.jetpass.api.authority.login.AuthAttempt;

@XmlRootElement(name = "authAttempt")
@XmlAccessorType(XmlAccessType.FIELD)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY,
    property = "type", defaultImpl = AuthAttemptJSON.class)
public class AuthAttemptJSON extends UuidJSON implements AuthAttempt {

  public AuthAttemptJSON() {
  }
}
