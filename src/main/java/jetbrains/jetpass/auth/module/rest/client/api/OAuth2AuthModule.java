/*
 * A generic OAuth2 module set up by endpoint URLs for token, user info, JWKS, email and avatar.
 * Path strings give the user id, email, email-verified, name, full name, picture id and groups. It
 * also has a picture URL pattern and boxed flags for form client auth and default email
 * verification.
 */
package jetbrains.jetpass.auth.module.rest.client.api;

public interface OAuth2AuthModule extends ExternalOAuth2Module {
    String getScope();

    String getTokenUrl();

    Boolean isFormClientAuth();

    String getUserInfoUrl();

    String getJwksUrl();

    String getUserIdPath();

    String getUserEmailUrl();

    String getUserAvatarUrl();

    String getUserEmailPath();

    String getUserEmailVerifiedPath();

    String getUserNamePath();

    String getFullNamePath();

    String getUserPictureIdPath();

    String getUserPictureUrlPattern();

    String getUserGroupsPath();

    Boolean isEmailVerifiedByDefault();
}
