package jetbrains.jetpass.api.authority.profile;

/**
 * A value of a user profile, typed by its prototype.
 */
public interface ProfileAttribute {
    String getId();

    String getValue();

    ProfileAttributePrototype getPrototype();
}
