// Stand-in for the cloud-mall SDK's page (its app key comes from AppConfig.wdCloudMallAppKey).
// The SDK is not served, so the page opens empty under the mall's title.
package com.zenvetia.mall.wdcloud;

import android.app.Activity;
import android.os.Bundle;

public class WDCloudMallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("商城");
    }
}
