// Stand-in for Flutter's engine (see io.flutter.plugin.common.BinaryMessenger): it holds the Dart
// executor whose messenger dispatches method calls to the registered handlers.
package io.flutter.embedding.engine;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }
}
