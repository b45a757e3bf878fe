/*
 * Declares a final class with no fields, methods or behaviour.
 */
package com.zenvetia.dailystudy.usercenter.ui.psychology.play;

public final class PsychologyPlayPlaceholderA {
}
