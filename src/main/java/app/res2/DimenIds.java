/*
 * Holds int constants as public static final fields of a final class that declares no methods.
 * Each value is a compile-time constant, so javac copies it into every class that reads it, and a
 * changed value reaches those classes only once they are recompiled. All values are distinct and
 * rise in declaration order, so any of them can share one switch statement as case labels.
 */
package app.res2;

/**
 * Marked final so it cannot be subclassed; Java supplies a public no-argument constructor, but an
 * instance would carry no data because every field is static.
 */
public final class DimenIds {
    /**
     * From here through dimen_size_9 the values form one unbroken run of 74, from 2131165424 to
     * 2131165497, each one more than the entry above.
     */
    public static final int dimen1 = 2131165424;

    public static final int dimen10 = 2131165425;

    public static final int dimen11 = 2131165426;

    public static final int dimen12 = 2131165427;

    public static final int dimen13 = 2131165428;

    public static final int dimen130 = 2131165429;

    public static final int dimen14 = 2131165430;

    public static final int dimen15 = 2131165431;

    public static final int dimen16 = 2131165432;

    public static final int dimen17 = 2131165433;

    public static final int dimen18 = 2131165434;

    public static final int dimen19 = 2131165435;

    /**
     * The names are ordered as text, so dimen10 to dimen19 come before dimen2; dimen2 is therefore
     * twelve above dimen1, and the digits in a name do not give its place in the run.
     */
    public static final int dimen2 = 2131165436;

    public static final int dimen20 = 2131165437;

    public static final int dimen21 = 2131165438;

    public static final int dimen22 = 2131165439;

    public static final int dimen23 = 2131165440;

    public static final int dimen24 = 2131165441;

    public static final int dimen25 = 2131165442;

    public static final int dimen26 = 2131165443;

    public static final int dimen27 = 2131165444;

    public static final int dimen28 = 2131165445;

    public static final int dimen29 = 2131165446;

    public static final int dimen3 = 2131165447;

    public static final int dimen30 = 2131165448;

    public static final int dimen31 = 2131165449;

    public static final int dimen33 = 2131165450;

    public static final int dimen34 = 2131165451;

    public static final int dimen35 = 2131165452;

    public static final int dimen37 = 2131165453;

    public static final int dimen4 = 2131165454;

    public static final int dimen40 = 2131165455;

    public static final int dimen42 = 2131165456;

    public static final int dimen43 = 2131165457;

    public static final int dimen44 = 2131165458;

    public static final int dimen45 = 2131165459;

    public static final int dimen47 = 2131165460;

    public static final int dimen48 = 2131165461;

    public static final int dimen5 = 2131165462;

    public static final int dimen50 = 2131165463;

    public static final int dimen52 = 2131165464;

    public static final int dimen54 = 2131165465;

    public static final int dimen6 = 2131165466;

    public static final int dimen60 = 2131165467;

    public static final int dimen62 = 2131165468;

    public static final int dimen63 = 2131165469;

    public static final int dimen7 = 2131165470;

    public static final int dimen70 = 2131165471;

    public static final int dimen76 = 2131165472;

    public static final int dimen79 = 2131165473;

    public static final int dimen8 = 2131165474;

    public static final int dimen9 = 2131165475;

    /**
     * The dimen_size_ entries carry on the same run, starting one above dimen9.
     */
    public static final int dimen_size_10 = 2131165476;

    public static final int dimen_size_11 = 2131165477;

    public static final int dimen_size_12 = 2131165478;

    public static final int dimen_size_13 = 2131165479;

    public static final int dimen_size_14 = 2131165480;

    public static final int dimen_size_15 = 2131165481;

    public static final int dimen_size_16 = 2131165482;

    public static final int dimen_size_17 = 2131165483;

    public static final int dimen_size_18 = 2131165484;

    public static final int dimen_size_19 = 2131165485;

    public static final int dimen_size_20 = 2131165486;

    public static final int dimen_size_22 = 2131165487;

    public static final int dimen_size_23 = 2131165488;

    public static final int dimen_size_24 = 2131165489;

    public static final int dimen_size_25 = 2131165490;

    public static final int dimen_size_28 = 2131165491;

    public static final int dimen_size_29 = 2131165492;

    public static final int dimen_size_30 = 2131165493;

    public static final int dimen_size_35 = 2131165494;

    public static final int dimen_size_44 = 2131165495;

    public static final int dimen_size_50 = 2131165496;

    /**
     * By the same text ordering, dimen_size_9 comes after dimen_size_50 and holds the run's
     * highest value.
     */
    public static final int dimen_size_9 = 2131165497;

    /**
     * The only value outside the run: 2131166077 is 580 above dimen_size_9.
     */
    public static final int universe_toolbar_height = 2131166077;
}
