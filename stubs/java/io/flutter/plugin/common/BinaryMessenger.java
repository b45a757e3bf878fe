// Stand-in for Flutter's message channel transport (Flutter is not served by a registry and its
// engine is native code): handlers are registered by channel name, and a message is answered by
// the handler of its channel.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
