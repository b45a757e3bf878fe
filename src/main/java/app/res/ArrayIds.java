/*
 * Named int constants; as static final primitives with constant initialisers they are copied into
 * each caller at compile time, so a changed value needs those callers rebuilt.
 */
package app.res;

public final class ArrayIds {

	public static final int al_five_elements = 2130903040;

	public static final int al_prize = 2130903041;

	public static final int al_prize_person = 2130903042;

	public static final int lunar_hours = 2130903051;

	public static final int sport_level = 2130903057;

	public static final int times = 2130903058;
}
