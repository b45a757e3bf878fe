/*
 * Fills the activity's message field from the launching intent. inject casts the target to
 * ChatFileDownloadActivity and reads the parcelable "chatMsgEntity" extra, which is null when the
 * extra is absent. prepareDownload then falls back to the separate fileUrl extras.
 */
package com.zenvetia.dailystudy.usercenter.course_data_download;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvetia.core.greendao.dao.ChatMessageToUserEntity;

public class ChatFileDownloadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatFileDownloadActivity substitute = (ChatFileDownloadActivity)target;
    substitute.message = substitute.getIntent().getParcelableExtra("chatMsgEntity");
  }
}
