/*
 * Gates web-bridge actions that need storage or image-read permission. A request either runs the
 * activity's action at once or parks it in a static slot and then asks the system, directly or
 * through a rationale. The activity has to forward its permission results to
 * onRequestPermissionsResult, which runs the parked action on a grant, reports never-ask-again on
 * a permanent denial and empties the slot. A parked request holds the activity weakly and carries
 * the JSON data, method name and callback id through to the activity's doWith methods.
 */
package com.zenvetia.dailystudy.usercenter.web;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Routes storage and media permission requests for ZenvetiaWebActivity. Codes 5 and 6 passed to
 * requestPermissions must match the cases in onRequestPermissionsResult, or the result is dropped
 * by the default branch.
 */
final class WebPermissionHelper {

    /**
     * Checked only when a result with code 4 arrives; it lists the same two permissions as
     * STORAGE_PERMISSIONS.
     */
    private static final String[] LEGACY_STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private static final String[] STORAGE_PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private static final String[] MEDIA_PERMISSIONS = new String[]{
            Manifest.permission.READ_MEDIA_IMAGES
    };

    /**
     * One pending slot per request code. A second request for the same kind before the result
     * arrives replaces the first, so only the latest action can run.
     */
    private static GrantableRequest legacyStorageCallback;
    private static GrantableRequest storageCallback;
    private static GrantableRequest mediaCallback;

    /**
     * Used by PendingStoragePermission.proceed so a request re-issued from the rationale asks for
     * the same set as the first attempt.
     */
    static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    static String[] getMediaPermissions() {
        return MEDIA_PERMISSIONS;
    }

    /**
     * When hasSelfPermissions passes, the action runs at once. Otherwise it is parked, and either the rationale
     * is shown or the system request goes out with code 5.
     */
    static void requestStoragePermission(@NonNull ZenvetiaWebActivity activity, JSONObject data,
                                         String methodName, String callbackId) {
        String[] perms = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, perms)) {
            activity.doWithStoragePermission(data, methodName, callbackId);
        } else {
            // The slot is filled before the rationale or system request goes out, so both proceed
            // and the result handler can find it.
            storageCallback = new PendingStoragePermission(activity, data, methodName, callbackId);
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, perms)) {
                // The rationale receives the pending object, and its proceed re-issues the system
                // request with code 5.
                activity.showStorageRationale(storageCallback);
            } else {
                ActivityCompat.requestPermissions(activity, perms, 5);
            }
        }
    }

    /**
     * Does for READ_MEDIA_IMAGES what requestStoragePermission does for storage, using the media
     * slot, the media rationale and code 6.
     */
    static void requestMediaPermission(@NonNull ZenvetiaWebActivity activity, JSONObject data,
                                       String methodName, String callbackId) {
        String[] perms = MEDIA_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(activity, perms)) {
            activity.doWithMediaPermission(data, methodName, callbackId);
        } else {
            mediaCallback = new PendingMediaPermission(activity, data, methodName, callbackId);
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, perms)) {
                activity.showMediaRationale(mediaCallback);
            } else {
                ActivityCompat.requestPermissions(activity, perms, 6);
            }
        }
    }

    /**
     * A pending action runs only when verifyPermissions passes for the results. Otherwise the never-ask-again
     * handler fires when shouldShowRequestPermissionRationale no longer passes. In every case the slot is cleared, so an action
     * runs at most once.
     */
    static void onRequestPermissionsResult(@NonNull ZenvetiaWebActivity activity, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case 4:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (legacyStorageCallback != null) {
                        legacyStorageCallback.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, LEGACY_STORAGE_PERMISSIONS)) {
                    activity.onStorageNeverAskAgain();
                }
                legacyStorageCallback = null;
                break;
            case 5:
                // verifyPermissions checks the grant results passed in. A grant with an empty slot
                // does nothing.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (storageCallback != null) {
                        storageCallback.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                    activity.onStorageNeverAskAgain();
                }
                storageCallback = null;
                break;
            case 6:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (mediaCallback != null) {
                        mediaCallback.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, MEDIA_PERMISSIONS)) {
                    activity.onMediaNeverAskAgain();
                }
                mediaCallback = null;
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the activity in a WeakReference so a parked request does not hold a closed activity in
     * memory. If the activity has been collected, grant and proceed return without doing anything.
     */
    private static final class PendingStoragePermission implements GrantableRequest {
        private final WeakReference<ZenvetiaWebActivity> activityRef;
        private final JSONObject jsonObject;
        /**
         * firstArg and secondArg carry the method name and callback id, in the order passed by
         * requestStoragePermission.
         */
        private final String firstArg;
        private final String secondArg;

        private PendingStoragePermission(@NonNull ZenvetiaWebActivity activity, JSONObject jsonObject,
                                         String firstArg, String secondArg) {
            super();
            this.activityRef = new WeakReference<>(activity);
            this.jsonObject = jsonObject;
            this.firstArg = firstArg;
            this.secondArg = secondArg;
        }

        @Override
        public void grant() {
            ZenvetiaWebActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.doWithStoragePermission(jsonObject, firstArg, secondArg);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void proceed() {
            ZenvetiaWebActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, WebPermissionHelper.getStoragePermissions(), 5);
        }
    }

    /**
     * Mirrors PendingStoragePermission for media: grant calls doWithMediaPermission and proceed
     * re-requests the media set with code 6.
     */
    private static final class PendingMediaPermission implements GrantableRequest {
        private final WeakReference<ZenvetiaWebActivity> activityRef;
        private final JSONObject jsonObject;
        private final String firstArg;
        private final String secondArg;

        private PendingMediaPermission(@NonNull ZenvetiaWebActivity activity, JSONObject jsonObject,
                                       String firstArg, String secondArg) {
            super();
            this.activityRef = new WeakReference<>(activity);
            this.jsonObject = jsonObject;
            this.firstArg = firstArg;
            this.secondArg = secondArg;
        }

        @Override
        public void grant() {
            ZenvetiaWebActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.doWithMediaPermission(jsonObject, firstArg, secondArg);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void proceed() {
            ZenvetiaWebActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, WebPermissionHelper.getMediaPermissions(), 6);
        }
    }
}
