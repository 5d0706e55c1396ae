/*
 * An invalid-token failure that also keeps the two instants an expiry check compared, so a handler
 * can report both when the token was checked and until when it was granted.
 */
package com.intellij.hub.auth;

import com.intellij.hub.auth.oauth2.error.VerifyTokenErrorCode;

import java.util.Date;

/**
 * The token was checked after the time it was granted till.
 */
public class TokenExpiredException extends InvalidTokenException {
    private final Date checkedAt;
    private final Date grantedTill;

    TokenExpiredException(VerifyTokenErrorCode code, String description, Date checkedAt, Date grantedTill) {
        super(code, description);
        this.checkedAt = checkedAt;
        this.grantedTill = grantedTill;
    }

    public Date getCheckedAt() {
        return checkedAt;
    }

    public Date getGrantedTill() {
        return grantedTill;
    }
}
