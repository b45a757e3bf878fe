package com.zenvetia.course;

/**
 * The live chat's default emoji pictures, by the code a message writes them as ("[aha]" is
 * melsanor_aha): the same drawables EmojiHelper draws into the messages.
 */
public final class DefaultEmojiIds {
    public static final int aha = R.drawable.melsanor_aha;
    public static final int hard = R.drawable.melsanor_hard;
    public static final int good = R.drawable.melsanor_good;
    public static final int love = R.drawable.melsanor_love;
    public static final int flower = R.drawable.melsanor_flower;
    public static final int cool = R.drawable.melsanor_cool;
    public static final int why = R.drawable.melsanor_why;
    public static final int pitiful = R.drawable.melsanor_pitiful;
    public static final int amaz = R.drawable.melsanor_amaz;
    public static final int bye = R.drawable.melsanor_bye;

    private DefaultEmojiIds() {
    }
}
