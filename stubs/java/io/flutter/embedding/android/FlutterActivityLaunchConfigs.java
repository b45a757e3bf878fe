// Stand-in for Flutter's activity launch settings (see io.flutter.plugin.common.BinaryMessenger).
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    public enum BackgroundMode {
        opaque,
        transparent
    }
}
