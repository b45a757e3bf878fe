/*
 * Four int constants with the consecutive values 2131820548 through 2131820551, one per name.
 */
package app.res2;

/** @noinspection all*/
public final class JsonRes {
	public static final int json_complete = 2131820548;

	public static final int json_error = 2131820549;

	public static final int json_load = 2131820550;

	public static final int json_warning = 2131820551;
}
