/*
 * A CookieListener implementation that declares no members of its own.
 */
package login;

import cookiestore.CookieListener;

public class EmptyCookieListener implements CookieListener{
}
