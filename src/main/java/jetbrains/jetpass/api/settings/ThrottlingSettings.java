/*
 * Exposes throttling settings as getters: an enabled flag, an address white list, tracking and
 * failure limits, cooldown values and blocked addresses.
 */
package jetbrains.jetpass.api.settings;

public interface ThrottlingSettings extends Settings {
    Boolean isEnabled();

    Iterable<String> getWhiteList();

    Integer getMaxTrackingAddresses();

    Integer getMaxFailuresPerAddress();

    Integer getCooldownValue();

    Long getCooldownPeriodSec();

    String getSuggestedAddress();

    BlockedAddresses getBlockedAddresses();
}
