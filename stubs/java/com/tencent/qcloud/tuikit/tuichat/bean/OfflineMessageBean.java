// Stand-in for TUIKit's offline push message (TUIChat source module, not served): what an IM
// offline push hands the launch. The app only keeps it (CacheStore "push_data") and passes it on.
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class OfflineMessageBean implements Serializable {
}
