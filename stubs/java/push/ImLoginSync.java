// Stand-in for the offline-push binding of TUIKit (push): after an IM login it would bind this
// device's push token to the IM user, and unbind it on logout. No push service is here: it keeps
// which IM user is bound, and a logout of that user clears it.
package push;

public final class ImLoginSync {
    private static String boundImUserId;

    private ImLoginSync() {
    }

    public static void sync(String imUserId) {
        boundImUserId = imUserId;
    }

    public static void onLogout(String imUserId) {
        if (imUserId != null && imUserId.equals(boundImUserId)) boundImUserId = null;
    }

    public static String getBoundImUserId() {
        return boundImUserId;
    }
}
