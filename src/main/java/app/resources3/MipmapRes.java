package app.resources3;

public final class MipmapRes {
    /**
     * Prefix 0x7F0F: ic_launcher is 0x7F0F0004 and ic_zenvetia_logo is 0x7F0F0007.
     */
    public static final int ic_launcher = 2131689476;
    public static final int ic_zenvetia_logo = 2131689479;
}
