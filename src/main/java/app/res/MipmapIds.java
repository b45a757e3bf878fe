/*
 * Holds the single constant ic_launcher, 2131689476, inlined wherever it is used.
 */
package app.res;

public final class MipmapIds {

	public static final int ic_launcher = 2131689476;
}
