package app.res.common;

import com.zenvetia.dailystudy.R;

/**
 * String resource ids of the core module that its callers name; the ids are aapt's.
 */
public final class CoreStringRes {
    public static final int ProtocolViewModel_string_network_error = R.string.ProtocolViewModel_string_network_error;
}
