/*
 * A facade with no state of its own: every getter reads UserManager's fields afresh and every
 * setter writes through them, so its values stay in step with code that uses UserManager directly.
 */
package app.userinfo;

import java.util.List;

/** The signed-in user as one object, read from and written to UserManager's fields. */
public class UserSession {
    /**
     * The single instance that UserManager's getInstance, get and similar accessors return.
     */
    static final UserSession INSTANCE = new UserSession();

    public int getUserId() { return UserManager.getUserId().get(); }

    public int getValue() { return getUserId(); }

    public int userIdOr(int defaultValue) {
        int userId = getUserId();
        // Ids of 0 or below count as no user. With nothing stored, the id reads its default of 0,
        // so userIdOr(-1) returns -1.
        return userId > 0 ? userId : defaultValue;
    }

    public String getNickname() { return UserManager.getNickName().get(); }

    public String getNickName() { return getNickname(); }

    public String getAvatar() { return UserManager.getAvatarUrl().get(); }

    public String getAvatarUrl() { return getAvatar(); }

    public String getAvatarUri() { return getAvatar(); }

    public String getImId() { return UserManager.imUserId().get(); }

    public String getSignature() { return UserManager.signature().get(); }

    /**
     * Passing null removes the key, and the signature then reads as its default, the empty string.
     */
    public void setSignature(String signature) { UserManager.signature().set(signature); }

    public List<String> getStudentTypes() { return UserManager.studentTypes().get(); }

    public String getPhone() { return UserManager.getPhone().get(); }

    public void saveToken(String token) { UserManager.userToken.set(token); }

    public void saveNickname(String nickname) { UserManager.getNickName().set(nickname); }

    public void setLoginInfo(String openId) { UserManager.openId.set(openId); }

    /** The member type whose page the user last opened; the VIP screen opens on it. */
    public void setVipCache(int memberType) { UserManager.memberType().set(memberType); }
}
