package res;

import com.zenvetia.dailystudy.R;

/** Layouts that some views inflate by these names. */
public final class LayoutIds {
    public static final int header_smart_refresh = R.layout.header_smart_refresh;
    public static final int common_share_dialog = R.layout.common_share_dialog;

    private LayoutIds() {
    }
}
